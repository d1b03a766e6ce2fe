/*
 * Holds one AVS family row (family code, family type, eliminator and lexicon code), bound field by
 * field to the Solr fields named in @Field.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class AvsFamilyDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	/**
	 * AvsCodeDataRecord uses the same Solr field name, AVSFamilyCode, for one of its fields.
	 */
	@Field("AVSFamilyCode")
	private String avsFamilyCode;
	
	@Field("AVSFamilyType")
	private String avsFamilyType;
	
	@Field("Eliminator")
	private String eliminator;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	public AvsFamilyDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public AvsFamilyDataRecord()
	{
		super();
	}
	
	/**
	 * Appends only the family code, so family "F2" gives "F2" whatever the type, eliminator or
	 * lexicon values are.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id			.append(avsFamilyCode);
	}
	
	public String getAvsFamilyCode()
	{
		return avsFamilyCode;
	}
	
	public void setAvsFamilyCode(String avsFamilyCode)
	{
		this.avsFamilyCode = avsFamilyCode;
	}
	
	public String getAvsFamilyType()
	{
		return avsFamilyType;
	}
	
	public void setAvsFamilyType(String avsFamilyType)
	{
		this.avsFamilyType = avsFamilyType;
	}
	
	public String getEliminator()
	{
		return eliminator;
	}
	
	public void setEliminator(String eliminator)
	{
		this.eliminator = eliminator;
	}
	
	public String getLexiconCode()
	{
		return lexiconCode;
	}
	
	public void setLexiconCode(String lexiconCode)
	{
		this.lexiconCode = lexiconCode;
	}
	
	
}
