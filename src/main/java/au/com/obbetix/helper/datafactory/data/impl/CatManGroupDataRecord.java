/*
 * Holds one catalogue group row as a SolrJ-bound bean and builds its key from the record type,
 * catalogue, major group, group and lexicon codes. The setters for those fields must run before
 * appendReconstructibleId for the key to reflect them.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatManGroupDataRecord extends BaseAbstractDataRecord{

	
	private static final long serialVersionUID = 1L;

	@Field("RecordTypeCode")
	private String recordTypeCode;
	
	@Field("GroupCode")
	private String groupCode;
	
	@Field("MajorGroupCode")
	private String majorGroupCode;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	/**
	 * publicationCode is bound but excluded from the key.
	 */
	@Field("PublicationCode")
	private String publicationCode;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	
	
	/**
	 * Runs the base no-argument constructor; SolrJ's binder instantiates beans this way.
	 */
	public CatManGroupDataRecord()
	{
		super();
	}
	public CatManGroupDataRecord(MetaData metadata)
	{
		super(metadata);
	}
	
	
	
	
	/**
	 * recordTypeCode, catalogueCode and majorGroupCode are concatenated directly, so an unset one
	 * becomes the text null, while groupCode and lexiconCode pass through Utils.notNull. The
	 * result is appended after whatever the builder holds, with no separators.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		// Adds the reconstructible id for a CatManGroupDataRecord
		// RecordTypeCode + Catalogue +MajorGroupCode + GroupCode + LexiconCode 
		id.append(this.recordTypeCode + this.catalogueCode + this.majorGroupCode + Utils.notNull(this.groupCode) + Utils.notNull(this.lexiconCode));
	}
	
	public String getGroupCode()
	{
		return groupCode;
	}
	public void setGroupCode(String groupCode)
	{
		this.groupCode = groupCode;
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
	/**
	 * Implements an inherited declaration, so calls through the base type return this
	 * catalogueCode.
	 */
	@Override
	public String getCatalogueCode()
	{
		return catalogueCode;
	}
	public void setCatalogueCode(String catalogueCode)
	{
		this.catalogueCode = catalogueCode;
	}
	public String getMajorGroupCode()
	{
		return majorGroupCode;
	}
	public void setMajorGroupCode(String majorGroupCode)
	{
		this.majorGroupCode = majorGroupCode;
	}

	
	
	
}
