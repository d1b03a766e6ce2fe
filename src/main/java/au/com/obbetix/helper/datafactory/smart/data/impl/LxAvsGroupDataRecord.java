/*
 * Maps an AVS group code and its single codes to Solr fields, with a record id built from the
 * group code. The type code comes from the name of SmartDocumentType.LX_AVS_GROUP, so renaming
 * that enum constant changes both getMetaDocumenttype and every id built here.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.smart.SmartDocumentType;

import org.apache.solr.client.solrj.beans.Field;

public class LxAvsGroupDataRecord extends AbstractSmartRecord {

	private static final long serialVersionUID = 1L;

	/**
	 * Enum name() returns the constant's declared name, so this value is "LX_AVS_GROUP".
	 */
	public final static String SMART_RECORD_TYPE_ID = SmartDocumentType.LX_AVS_GROUP.name();

	@Field("AVSGroupCode")
	private String avsGroupCode;

	@Field("SingleCodes")
	private String singleCodes;

	public String getMetaDocumenttype() {
		return SMART_RECORD_TYPE_ID;
	}

	/**
	 * Example: avsGroupCode "G7" gives "LX_AVS_GROUPG7". The first result is kept in recordId and
	 * returned on later calls.
	 */
	public String getRecordId() {
		if (recordId == null) {
			recordId = SMART_RECORD_TYPE_ID + Utils.notNull(avsGroupCode);
		}
		return recordId;
	}

	public String getAvsGroupCode() {
		return avsGroupCode;
	}

	public void setAvsGroupCode(String avsGroupCode) {
		this.avsGroupCode = avsGroupCode;
	}

	public String getSingleCodes() {
		return singleCodes;
	}

	public void setSingleCodes(String singleCodes) {
		this.singleCodes = singleCodes;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
}
