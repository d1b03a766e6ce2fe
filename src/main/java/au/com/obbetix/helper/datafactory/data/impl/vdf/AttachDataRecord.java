/*
 * Holds one attachment row as a SolrJ bean: each string field maps to the Solr field named in its
 * @Field annotation. The record adds its key text to a builder that the caller passes in.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class AttachDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("AttachFileName")
	private String attachFileName;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	@Field("LanguageCode")
	private String languageCode;
	
	public AttachDataRecord(MetaData metaData)
	{
		super(metaData);
	}
	
	/**
	 * SolrJ bean binding uses this no-arg form to create the record before it fills the annotated
	 * fields.
	 */
	public AttachDataRecord()
	{
		super();
	}
	
	/**
	 * Appends the file name, then the lexicon code, with no separator, so "a.png" and "EN" give
	 * "a.pngEN". The language code is left out of the key text. A null field appends the text
	 * null.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id				.append(attachFileName)
						.append(lexiconCode);
	}
	
	public String getAttachFileName()
	{
		return attachFileName;
	}
	
	public void setAttachFileName(String attachFileName)
	{
		this.attachFileName = attachFileName;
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
