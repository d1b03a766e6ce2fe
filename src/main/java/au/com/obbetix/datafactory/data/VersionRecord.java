/*
 * Smart-store record naming one document type and its version descriptors. Its id and document
 * type are fixed by code rather than taken from meta data.
 */
package au.com.obbetix.datafactory.data;

import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;

import org.apache.solr.client.solrj.beans.Field;

/**
 * The version of one smart document type in the smart store (meta_documenttype VERSION).
 * Each descriptor reads "a^b^c^&lt;source file date yyyyMMddhhmmss&gt;^...".
 */
public class VersionRecord extends AbstractSmartRecord {

	private static final long serialVersionUID = 1L;

	public static final String DOCUMENT_TYPE = "VERSION";

	@Field("VersionDocType")
	private String versionDocType;

	@Field("VersionDescriptors")
	private String[] versionDescriptors;

	@Override
	public String getRecordId() {
		// The id ignores the meta fields: versionDocType LX gives VERSIONLX, one id per document
		// type. A null versionDocType gives VERSIONnull.
		if (recordId == null) {
			recordId = DOCUMENT_TYPE + versionDocType;
		}
		return recordId;
	}

	/**
	 * DataImport.storeSmartRecords copies this value into metaDocumentType when that field is
	 * unset.
	 */
	@Override
	public String getMetaDocumenttype() {
		return DOCUMENT_TYPE;
	}

	public String getVersionDocType() {
		return versionDocType;
	}

	public void setVersionDocType(String versionDocType) {
		this.versionDocType = versionDocType;
	}

	public String[] getVersionDescriptors() {
		return versionDescriptors;
	}

	public void setVersionDescriptors(String[] versionDescriptors) {
		this.versionDescriptors = versionDescriptors;
	}
}
