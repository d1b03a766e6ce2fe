package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.helper.datafactory.data.BaseFordAbstractDataRecord;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Implementation of the {@link BaseFordAbstractDataRecord} class.
 */
public class RectDataRecord extends BaseFordAbstractDataRecord
{
    /** The smart record type identifier. */
    public static final String SMART_RECORD_TYPE_ID = "RCT"; 
    
    /** Serial version. */
    private static final long serialVersionUID = 1L;

    /**
     * Rectangle bounds are stored as Strings. Nothing here checks that they are numeric or that
     * they describe a valid rectangle.
     */
    @Field("Top")
    private String top;

    @Field("Left")
    private String left;

    @Field("Bottom")
    private String bottom;

    @Field("Right")
    private String right;

    @Field("CalloutType")
    private String calloutType;

    @Field("CalloutCode")
    private String calloutCode;

    @Field("IllustrationCode")
    private String illustrationCode;

    /**
     * The Java name calloutSuffix maps to the index field Suffix.
     */
    @Field("Suffix")
    private String calloutSuffix;

    @Field("CatalogueCode")
    private String catalogueCode;

    @Field("MajorGroupCode")
    private String majorGroupCode;

    @Field("GroupCode")
    private String groupCode;

    @Field("SubGroupCode")
    private String subGroupCode;

    @Field("SourceType")
    private String sourceType;

    @Field("SectionCode")
    private String sectionCode;

    /**
     * Constructor.
     */
    public RectDataRecord()
    {
    }

    /**
     * Constructor.
     * 
     * @param metaData
     *            the meta data.
     */
    public RectDataRecord(final MetaData metaData)
    {
        super(metaData);
    }
    
    /**
     * Calls getRecordId only for its effect; the returned value is discarded.
     */
    public void initConstractableFields()
    {
        this.getRecordId();
    }

    /**
     * Id layout is franchise, source type, catalogue code, callout code, illustration code, then
     * 'T' with top and 'L' with left. For example, top "120" and left "45" end the id with
     * "T120L45". Bottom, right, suffix and the group and section codes are not part of it, so
     * rectangles that share the included values and the same top-left corner get the same id.
     */
    @Override
    public void appendReconstructibleId(final StringBuilder id)
    {
        // Only franchise and source type pass through Utils.notNull. A null in any other appended
        // field is written as "null" by StringBuilder.
        id    .append(Utils.notNull(this.metaSourceFranchise))
              .append(Utils.notNull(this.sourceType))
              .append(this.catalogueCode)
                  .append(this.calloutCode)
                  .append(this.illustrationCode)
              .append('T')
                  .append(this.top).append('L')
                  .append(this.left);
    }

    /**
     * @return the sourceType
     */
    public String getSourceType()
    {
        return this.sourceType;
    }

    /**
     * @param sourceType
     *            the sourceType to set
     */
    public void setSourceType(String sourceType)
    {
        this.sourceType = sourceType;
    }

    /**
     * @return the calloutSuffix
     */
    public String getCalloutSuffix()
    {
        return this.calloutSuffix;
    }

    /**
     * @param calloutSuffix
     *            the calloutSuffix to set
     */
    public void setCalloutSuffix(String calloutSuffix)
    {
        this.calloutSuffix = calloutSuffix;
    }

    /**
     * @return the catalogueCode
     */
    @Override
    public String getCatalogueCode()
    {
        // Overrides the base class accessor, so callers going through the base type get this
        // record's catalogueCode.
        return this.catalogueCode;
    }

    /**
     * @param catalogueCode
     *            the catalogueCode to set
     */
    public void setCatalogueCode(String catalogueCode)
    {
        this.catalogueCode = catalogueCode;
    }

    /**
     * @return the majorGroupCode
     */
    public String getMajorGroupCode()
    {
        return this.majorGroupCode;
    }

    /**
     * @param majorGroupCode
     *            the majorGroupCode to set
     */
    public void setMajorGroupCode(String majorGroupCode)
    {
        this.majorGroupCode = majorGroupCode;
    }

    /**
     * @return the groupCode
     */
    public String getGroupCode()
    {
        return this.groupCode;
    }

    /**
     * @param groupCode
     *            the groupCode to set
     */
    public void setGroupCode(String groupCode)
    {
        this.groupCode = groupCode;
    }

    /**
     * @return the subGroupCode
     */
    public String getSubGroupCode()
    {
        return this.subGroupCode;
    }

    /**
     * @param subGroupCode
     *            the subGroupCode to set
     */
    public void setSubGroupCode(String subGroupCode)
    {
        this.subGroupCode = subGroupCode;
    }

    /**
     * @return the top
     */
    public String getTop()
    {
        return this.top;
    }

    /**
     * @param top
     *            the top to set
     */
    public void setTop(String top)
    {
        this.top = top;
    }

    /**
     * @return the left
     */
    public String getLeft()
    {
        return this.left;
    }

    /**
     * @param left
     *            the left to set
     */
    public void setLeft(String left)
    {
        this.left = left;
    }

    /**
     * @return the bottom
     */
    public String getBottom()
    {
        return this.bottom;
    }

    /**
     * @param bottom
     *            the bottom to set
     */
    public void setBottom(String bottom)
    {
        this.bottom = bottom;
    }

    /**
     * @return the right
     */
    public String getRight()
    {
        return this.right;
    }

    /**
     * @param right
     *            the right to set
     */
    public void setRight(String right)
    {
        this.right = right;
    }

    /**
     * @return the calloutType
     */
    public String getCalloutType()
    {
        return this.calloutType;
    }

    /**
     * @param calloutType
     *            the calloutType to set
     */
    public void setCalloutType(String calloutType)
    {
        this.calloutType = calloutType;
    }

    /**
     * @return the calloutCode
     */
    public String getCalloutCode()
    {
        return this.calloutCode;
    }

    /**
     * @param calloutCode
     *            the calloutCode to set
     */
    public void setCalloutCode(String calloutCode)
    {
        this.calloutCode = calloutCode;
    }

    /**
     * @return the illustrationCode
     */
    public String getIllustrationCode()
    {
        return this.illustrationCode;
    }

    /**
     * @param illustrationCode
     *            the illustrationCode to set
     */
    public void setIllustrationCode(String illustrationCode)
    {
        this.illustrationCode = illustrationCode;
    }

    /**
     * @return the sectionCode
     */
    public String getSectionCode()
    {
        return this.sectionCode;
    }

    /**
     * @param sectionCode
     *            the sectionCode to set
     */
    public void setSectionCode(String sectionCode)
    {
        this.sectionCode = sectionCode;
    }
}
