/*
 * Holds one catalogue sub-group entry as a SolrJ bean whose fields are bound to the Solr fields
 * named in their @Field strings. Plain getters and setters expose each field.
 * appendReconstructibleId builds the record's key from six of the eight fields; publicationCode
 * and catalogueReference are left out and can change without changing it.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatManSubGroupDataRecord extends BaseAbstractDataRecord {
	
	private static final long serialVersionUID = 1L;
	
	@Field("RecordTypeCode")
	private String recordTypeCode;
	
	@Field("SubGroupCode")
	private String subGroupCode;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	@Field("PublicationCode")
	private String publicationCode;
	
	/**
	 * Bound to the Solr field "catRef", which differs from the Java name and is the only lowercase
	 * name here, so queries must use "catRef".
	 */
	@Field("catRef")
	private String catalogueReference;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("MajorGroupCode")
	private String majorGroupCode;
	
	@Field("GroupCode")
	private String groupCode;
	
	/**
	 * Needed by SolrJ's bean binding, which creates instances with a no-argument constructor.
	 */
	public CatManSubGroupDataRecord() {
	}
	
	public CatManSubGroupDataRecord(MetaData metaData) {
		super(metaData);
	}

	/**
	 * The record type, catalogue, major group and group codes are concatenated bare, so a null
	 * among them appears as the text null. For example, "S" with catalogueCode null gives a key
	 * that starts "Snull". Only subGroupCode and lexiconCode pass through Utils.notNull, and no
	 * separator is inserted between the parts.
	 */
	@Override
	public void appendReconstructibleId(StringBuilder id) {
		id.append(this.recordTypeCode + this.catalogueCode + this.majorGroupCode + this.groupCode + Utils.notNull(this.subGroupCode) + Utils.notNull(this.lexiconCode));
	}

	public String getMajorGroupCode() {
		return this.majorGroupCode;
	}

	public void setMajorGroupCode(String majorGroupCode) {
		this.majorGroupCode = majorGroupCode;
	}

	public String getGroupCode() {
		return this.groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getSubGroupCode() {
		return this.subGroupCode;
	}

	public void setSubGroupCode(String subGroupCode) {
		this.subGroupCode = subGroupCode;
	}
	
	public String getPublicationCode() {
		return this.publicationCode;
	}

	public void setPublicationCode(String publicationCode) {
		this.publicationCode = publicationCode;
	}

	public String getCatalogueReference() {
		return this.catalogueReference;
	}

	public void setCatalogueReference(String catalogueReference) {
		this.catalogueReference = catalogueReference;
	}

	public String getRecordTypeCode() {
		return this.recordTypeCode;
	}

	public void setRecordTypeCode(String recordTypeCode) {
		this.recordTypeCode = recordTypeCode;
	}

	public String getLexiconCode() {
		return this.lexiconCode;
	}

	public void setLexiconCode(String lexiconCode) {
		this.lexiconCode = lexiconCode;
	}

	public String getCatalogueCode() {
		return this.catalogueCode;
	}

	public void setCatalogueCode(String catalogueCode) {
		this.catalogueCode = catalogueCode;
	}
}
