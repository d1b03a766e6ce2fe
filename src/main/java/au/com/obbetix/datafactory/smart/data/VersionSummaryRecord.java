package au.com.obbetix.datafactory.smart.data;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Summary of the smart store's versions: the latest section parts source file date and the
 * version of the program that built it.
 */
public class VersionSummaryRecord extends AbstractSmartRecord {

	private static final long serialVersionUID = 1L;

	public static final String DOCUMENT_TYPE = "VERSIONSUMMARY";

	@Field("SourceFileDate")
	private String souceFileDate;

	@Field("WebtoolsVersion")
	private String webtoolsVersion;

	@Override
	public String getRecordId() {
		if (recordId == null) {
			recordId = DOCUMENT_TYPE;
		}
		return recordId;
	}

	@Override
	public String getMetaDocumenttype() {
		return DOCUMENT_TYPE;
	}

	public String getSouceFileDate() {
		return souceFileDate;
	}

	public void setSouceFileDate(String souceFileDate) {
		this.souceFileDate = souceFileDate;
	}

	public String getWebtoolsVersion() {
		return webtoolsVersion;
	}

	public void setWebtoolsVersion(String webtoolsVersion) {
		this.webtoolsVersion = webtoolsVersion;
	}
}
