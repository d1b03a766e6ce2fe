package au.com.obbetix.helper.datafactory.smart.data.impl.vdf;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.helper.datafactory.data.SourceType;

/**
 * Smart Record for New Parts document type.
 *
 */
public class NewPartsSmartRecord extends au.com.obbetix.helper.datafactory.smart.data.impl.NewPartsSmartRecord {

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the unique identifier for each of the indexed documents. Unique record id is built up from source franchise, source type, catalogue code, section code, callout code, part sequence and finis. If the id is empty then it's constructed otherwise it's simply returned.
	 */
	@Override
	public String getRecordId() {
		// Built once and cached. Later setter calls do not change the id, so set every field it
		// uses before the first call.
		if (recordId == null) {
			StringBuilder sectionCodeRecordId = new StringBuilder();
			// Compared case-insensitively with the CATMAN enum name. Any other source type uses
			// the section code.
			if (Utils.notNull(this.getSourceType()).equalsIgnoreCase(SourceType.CATMAN.name())) {
				// CATMAN joins the three indexes, e.g. 1, 2 and 3 give 123.
				sectionCodeRecordId.append(Utils.notNull(this.getMajorGroupIndex())).append(Utils.notNull(this.getGroupIndex()))
						.append(Utils.notNull(this.getSubGroupIndex()));
			} else {
				sectionCodeRecordId.append(Utils.notNull(this.getSectionCode()));
			}
			StringBuilder recordIdBuilder = new StringBuilder();
			// The NP prefix matches getMetaDocumenttype.
			recordIdBuilder.append(SMART_RECORD_TYPE_ID).append(Utils.notNull(this.metaSourceFranchise)).append(this.getSourceType()).append(this.getCatalogueCode())
					.append(sectionCodeRecordId.toString()).append(Utils.notNull(this.getCalloutCode())).append(Utils.notNull(this.getPartSequenceNo())).append(this.getPartSequence())
					.append(Utils.notNull(this.getFinis()));
			recordId = recordIdBuilder.toString();
		}
		return recordId;
	}

	@Override
	public String getMetaDocumenttype() {
		return SMART_RECORD_TYPE_ID;
	}

}
