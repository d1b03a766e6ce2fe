/*
 * Holds the meta fields copied from a source file's MetaData. On first request it derives a record
 * id by putting the document type before the fields a subclass appends. Every field binds to a
 * Solr field through its @Field name.
 */
package au.com.obbetix.datafactory.data;

import au.com.obbetix.datafactory.common.Utils;

import java.io.Serializable;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Base of the stored data records: the meta fields of the source and the record id, which is
 * rebuilt from appendReconstructibleId whenever it is null.
 */
public abstract class BaseAbstractDataRecord implements IDataRecord, Serializable {

	private static final long serialVersionUID = 1L;

	@Field("recordId")
	protected String recordId;

	@Field("id")
	protected String id;

	@Field("meta_recordid")
	protected String metaRecordId;

	@Field("meta_sourcetype")
	protected String metaSourceType;

	@Field("meta_documenttype")
	protected String metaDocumentType;

	@Field("meta_updated")
	protected String metaUpdated;

	@Field("meta_sourceregion")
	protected String metaSourceRegion;

	public BaseAbstractDataRecord() {
	}

	public BaseAbstractDataRecord(MetaData metaData) {
		this.metaRecordId = metaData.getId();
		this.metaSourceType = metaData.getMetaSourceType();
		// The document type starts equal to the source type, so it leads the record id unless
		// setMetaDocumentType changes it before getRecordId is first called.
		this.metaDocumentType = this.metaSourceType;
		this.metaUpdated = metaData.getMetaUpdated();
		this.metaSourceRegion = metaData.getMetaSourceRegion();
	}

	/**
	 * Appends the fields that identify the record within its document type.
	 */
	protected abstract void appendReconstructibleId(StringBuilder id);

	public String getRecordId() {
		// The id is cached: later changes to the document type or to the appended fields leave it
		// as it is, unless setRecordId(null) clears it. SolrJ binds the recordId field itself,
		// which is why StorageBuilder calls getRecordId before posting.
		if (recordId == null) {
			StringBuilder builder = new StringBuilder();
			// A null document type adds nothing; with type FAP and appended 123 the id is FAP123.
			builder.append(Utils.notNull(metaDocumentType));
			appendReconstructibleId(builder);
			recordId = builder.toString();
		}
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getCatalogueCode() {
		return null;
	}

	public boolean isAddFlag() {
		return true;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMetaRecordId() {
		return metaRecordId;
	}

	public void setMetaRecordId(String metaRecordId) {
		this.metaRecordId = metaRecordId;
	}

	public String getMetaSourceType() {
		return metaSourceType;
	}

	public void setMetaSourceType(String metaSourceType) {
		this.metaSourceType = metaSourceType;
	}

	public String getMetaDocumentType() {
		return metaDocumentType;
	}

	public void setMetaDocumentType(String metaDocumentType) {
		this.metaDocumentType = metaDocumentType;
	}

	public String getMetaUpdated() {
		return metaUpdated;
	}

	public void setMetaUpdated(String metaUpdated) {
		this.metaUpdated = metaUpdated;
	}

	public String getMetaSourceRegion() {
		return metaSourceRegion;
	}

	public void setMetaSourceRegion(String metaSourceRegion) {
		this.metaSourceRegion = metaSourceRegion;
	}
}
