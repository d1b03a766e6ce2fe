/*
 * Narrows the inherited parts record to type code "NP" by overriding getMetaDocumenttype and
 * getRecordId. It reads all of its data through inherited getters.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.helper.datafactory.data.SourceType;

public class NewPartsSmartRecord extends SectionPartsSmartRecord {
	private static final long serialVersionUID = 1L;
	public static final String SMART_RECORD_TYPE_ID = "NP";

	@Override
	public String getRecordId() {
		if (recordId == null) {
			String sectionCodeRecordId = "";
			if (getSourceType().equalsIgnoreCase(SourceType.CATMAN.name())) {
				sectionCodeRecordId = Utils.notNull(getMajorGroupIndex()) + Utils.notNull(getGroupIndex())
						+ Utils.notNull(getSubGroupIndex());
			} else {
				sectionCodeRecordId = Utils.notNull(getSectionCode());
			}
			recordId = SMART_RECORD_TYPE_ID + Utils.notNull(metaSourceFranchise) + getSourceType()
					+ getCatalogueCode() + Utils.notNull(sectionCodeRecordId) + Utils.notNull(getPartSequenceNo())
					+ getPartSequence() + Utils.notNull(getCounter()) + Utils.notNull(getPartnerParts())
					+ Utils.notNull(getEngineeringParts());
		}
		return recordId;
	}

	@Override
	public String getMetaDocumenttype() {
		return SMART_RECORD_TYPE_ID;
	}
}
