/*
 * Maps one AVS code row to Solr fields through @Field annotations. The row holds a group type, a
 * family code, a lexicon code and an attachment file name next to the code, all as strings.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class AvsCodeDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("AVSCode")
	private String avsCode;
	
	@Field("AVSGroupType")
	private String avsGroupType;
	
	@Field("AVSFamilyCode")
	private String avsFamilyCode;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	@Field("AttachFileName")
	private String attachFileName;
	
	/**
	 * The MetaData argument goes straight to the base constructor, and nothing else is set here.
	 */
	public AvsCodeDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public AvsCodeDataRecord()
	{
		super();
	}
	
	/**
	 * The key text is the AVS code alone, appended as is. The group, family, lexicon and
	 * attachment fields do not affect it, so two records with the same code give the same text.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id				.append(avsCode);
	}
	
	public String getAvsCode()
	{
		return avsCode;
	}
	
	public void setAvsCode(String avsCode)
	{
		this.avsCode = avsCode;
	}
	
	public String getAvsGroupType()
	{
		return avsGroupType;
	}
	
	public void setAvsGroupType(String avsGroupType)
	{
		this.avsGroupType = avsGroupType;
	}
	
	public String getAvsFamilyCode()
	{
		return avsFamilyCode;
	}
	
	public void setAvsFamilyCode(String avsFamilyCode)
	{
		this.avsFamilyCode = avsFamilyCode;
	}
	
	public String getLexiconCode()
	{
		return lexiconCode;
	}
	
	public void setLexiconCode(String lexiconCode)
	{
		this.lexiconCode = lexiconCode;
	}
	
	public String getAttachFileName()
	{
		return attachFileName;
	}
	
	public void setAttachFileName(String attachFileName)
	{
		this.attachFileName = attachFileName;
	}

}
