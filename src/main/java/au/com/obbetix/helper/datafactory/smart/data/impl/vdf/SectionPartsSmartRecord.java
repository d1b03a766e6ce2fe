/*
 * Solr-mapped section-parts record that adds an AvsCallout field to the base record and builds its
 * own record id. The id is computed on the first getRecordId call from inherited fields and cached
 * in the inherited recordId, so those fields must be set before the id is first read.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl.vdf;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.helper.datafactory.data.SourceType;
import au.com.obbetix.helper.datafactory.smart.SmartDocumentType;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Smart Record for Section Parts document type
 *
 */
public class SectionPartsSmartRecord extends au.com.obbetix.helper.datafactory.smart.data.impl.SectionPartsSmartRecord {

    private static final long serialVersionUID = 1L;

    public static final String SMART_RECORD_TYPE_ID_PS = SmartDocumentType.PS.name();

    public static final String SMART_RECORD_TYPE_ID_PH = SmartDocumentType.PH.name();

    @Field("AvsCallout")
    private String avsCallout;

    /**
     * @return the avsCallout
     */
    public String getAvsCallout() {
        return avsCallout;
    }

    /**
     * @param avsCallout
     *            the avsCallout to set
     */
    public void setAvsCallout(String avsCallout) {
        this.avsCallout = avsCallout;
    }

    @Override
    public String getRecordId() {
        // Once cached, the id does not change when the key fields change later.
        if (recordId == null) {
            String sectionCodeRecordId = "";
            // Source type must be non-null here and is matched case-insensitively; for CATMAN,
            // group indexes 01, 02 and 03 give the section part 010203.
            if (getSourceType().equalsIgnoreCase(SourceType.CATMAN.name())) {
                sectionCodeRecordId = Utils.notNull(getMajorGroupIndex()) + Utils.notNull(getGroupIndex()) + Utils.notNull(getSubGroupIndex());
            } else {
                sectionCodeRecordId = Utils.notNull(getSectionCode());
            }
            String metaDocumentType = SMART_RECORD_TYPE_ID_PS;
            // Only a PH document type keeps PH as the prefix; any other non-null value gives PS.
            if (super.metaDocumentType.equals(SMART_RECORD_TYPE_ID_PH)) {
                metaDocumentType = SMART_RECORD_TYPE_ID_PH;
            }
            // Parts are joined without separators, and a null value not wrapped in notNull appears
            // as the text null.
            recordId = metaDocumentType + Utils.notNull(this.metaSourceFranchise) + getSourceType() + getCatalogueCode() + Utils.notNull(sectionCodeRecordId) + Utils.notNull(getCalloutCode()) + Utils.notNull(getPartSequenceNo()) + getPartSequence()
                    + Utils.notNull(getFinis());
        }

        return recordId;
    }

}
