package au.com.obbetix.helper.datafactory.smart.data.impl.vdf;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Adds the Solr fields MajorGroupGI and GroupGI to the parent section hierarchy record. Record id
 * and document type come unchanged from the parent.
 */
public class SectionHierarchySmartRecord extends au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchySmartRecord {

    private static final long serialVersionUID = 1L;

    @Field("MajorGroupGI")
    private String majorGroupGI;

    @Field("GroupGI")
    private String groupGI;

    /**
     * @return the majorGroupGI
     */
    public String getMajorGroupGI() {
        return majorGroupGI;
    }

    /**
     * @param majorGroupGI
     *            the majorGroupGI to set
     */
    public void setMajorGroupGI(String majorGroupGI) {
        this.majorGroupGI = majorGroupGI;
    }

    /**
     * @return the groupGI
     */
    public String getGroupGI() {
        return groupGI;
    }

    /**
     * @param groupGI
     *            the groupGI to set
     */
    public void setGroupGI(String groupGI) {
        this.groupGI = groupGI;
    }

}
