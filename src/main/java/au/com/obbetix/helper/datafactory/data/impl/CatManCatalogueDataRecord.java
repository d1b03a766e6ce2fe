/*
 * Holds one catalogue header row as a SolrJ-bound bean and builds its key from the record type,
 * catalogue code and lexicon code.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatManCatalogueDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;
	
	@Field("RecordTypeCode")
	private String recordTypeCode;
	@Field("LexiconCode")
	private String lexiconCode;
	/**
	 * publicationCode and catalogueType are bound to Solr but excluded from the key, so they do
	 * not distinguish records by id.
	 */
	@Field("PublicationCode")
	private String publicationCode;
	@Field("CatalogueCode")
	private String catalogueCode;
	@Field("CatalogueType")
	private String catalogueType;
	
	
	/**
	 * Runs the base record's no-argument constructor; SolrJ's binder creates beans this way.
	 */
	public CatManCatalogueDataRecord()
	{
		super();
	}
	public CatManCatalogueDataRecord(MetaData metaData)
	{
		super(metaData);
	}
	


	/**
	 * Appends recordTypeCode, catalogueCode and Utils.notNull(lexiconCode) as one String after the
	 * builder's current content, with no separators; an unset recordTypeCode or catalogueCode
	 * appears as the text null.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		// Adds the reconstructible id for a CatManCatalogueDataRecord
		// RecordTypeCode + Catalogue + LexiconCode  
		id.append(this.recordTypeCode + this.catalogueCode + Utils.notNull(this.lexiconCode));
	}
	
	
	public String getCatalogueType()
	{
		return catalogueType;
	}

	public void setCatalogueType(String catalogueType)
	{
		this.catalogueType = catalogueType;
	}

	public String getPublicationCode()
	{
		return publicationCode;
	}

	public void setPublicationCode(String publicationCode)
	{
		this.publicationCode = publicationCode;
	}

	public String getRecordTypeCode()
	{
		return recordTypeCode;
	}

	public void setRecordTypeCode(String recordTypeCode)
	{
		this.recordTypeCode = recordTypeCode;
	}

	public String getLexiconCode()
	{
		return lexiconCode;
	}

	public void setLexiconCode(String lexiconCode)
	{
		this.lexiconCode = lexiconCode;
	}

	@Override
	public String getCatalogueCode()
	{
		return catalogueCode;
	}

	public void setCatalogueCode(String catalogueCode)
	{
		this.catalogueCode = catalogueCode;
	}
	
	

}
