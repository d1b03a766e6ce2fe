package au.com.obbetix.datafactory.smart.data;

import java.io.Serializable;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Base of the smart-store records. Each subclass builds and caches its record id in
 * getRecordId() and names its document type in getMetaDocumenttype().
 */
public abstract class AbstractSmartRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	@Field("recordId")
	protected String recordId;

	@Field("meta_sourceregion")
	protected String sourceRegion;

	@Field("meta_documenttype")
	protected String metaDocumentType;

	public abstract String getRecordId();

	public abstract String getMetaDocumenttype();

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	public String getSourceRegion() {
		return sourceRegion;
	}

	public void setSourceRegion(String sourceRegion) {
		this.sourceRegion = sourceRegion;
	}

	public String getMetaDocumentType() {
		return metaDocumentType;
	}

	public void setMetaDocumentType(String metaDocumentType) {
		this.metaDocumentType = metaDocumentType;
	}
}
