/*
 * Carries the definition of one attachment (file name, type, size, lexicon code and language code)
 * as string fields. SolrJ binds each field to the Solr field named in its @Field annotation, and
 * the record adds key text to a builder the caller passes in.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class AttachDefDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("AttachFileName")
	private String attachFileName;
	
	@Field("AttachType")
	private String attachType;
	
	/**
	 * Size is kept as text exactly as bound, so a caller must parse it before any numeric use.
	 */
	@Field("Size")
	private String size;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	@Field("LanguageCode")
	private String languageCode;

	public AttachDefDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public AttachDefDataRecord()
	{
		super();
	}
	
	/**
	 * Only the attachment file name goes into the key text, so "map.png" gives "map.png". A null
	 * name appends "null", and the type, size, lexicon and language fields never change the
	 * result.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id				.append(attachFileName);
	}
	
	public String getAttachFileName()
	{
		return attachFileName;
	}
	
	public void setAttachFileName(String attachFileName)
	{
		this.attachFileName = attachFileName;
	}
	
	public String getAttachType()
	{
		return attachType;
	}
	
	public void setAttachType(String attachType)
	{
		this.attachType = attachType;
	}
	
	public String getSize()
	{
		return size;
	}
	
	public void setSize(String size)
	{
		this.size = size;
	}
	
	public String getLexiconCode()
	{
		return lexiconCode;
	}
	
	public void setLexiconCode(String lexiconCode)
	{
		this.lexiconCode = lexiconCode;
	}
	
	public String getLanguageCode()
	{
		return languageCode;
	}
	
	public void setLanguageCode(String languageCode)
	{
		this.languageCode = languageCode;
	}


}
