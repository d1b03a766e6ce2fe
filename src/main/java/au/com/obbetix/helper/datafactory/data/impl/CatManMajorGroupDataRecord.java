/*
 * Holds one catalogue major-group row as a SolrJ-bound bean and builds its key from the record
 * type, catalogue code, major group code and lexicon code.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatManMajorGroupDataRecord extends BaseAbstractDataRecord
{

	private static final long serialVersionUID = 1L;

	@Field("RecordTypeCode")
	private String recordTypeCode;

	@Field("MajorGroupCode")
	private String majorGroupCode;

	@Field("LexiconCode")
	private String lexiconCode;

	/**
	 * publicationCode is bound but excluded from the key, so records differing only here share an
	 * id.
	 */
	@Field("PublicationCode")
	private String publicationCode;

	@Field("CatalogueCode")
	private String catalogueCode;

	/**
	 * Runs the base no-argument constructor; SolrJ's binder instantiates beans this way.
	 */
	public CatManMajorGroupDataRecord()
	{
		super();
	}

	public CatManMajorGroupDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	/**
	 * recordTypeCode and catalogueCode are concatenated directly, so an unset one becomes the text
	 * null, while majorGroupCode and lexiconCode pass through Utils.notNull. The joined String is
	 * appended after the builder's existing content with no separators.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		// Adds the reconstructible id for a CatManMajorGroupDataRecord
		// RecordTypeCode + Catalogue + MajorGroupCode + LexiconCode
		id.append(this.recordTypeCode + this.catalogueCode + Utils.notNull(this.majorGroupCode) + Utils.notNull(this.lexiconCode));
	}

	public String getMajorGroupCode()
	{
		return majorGroupCode;
	}

	public void setMajorGroupCode(String majorGroupCode)
	{
		this.majorGroupCode = majorGroupCode;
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

}
