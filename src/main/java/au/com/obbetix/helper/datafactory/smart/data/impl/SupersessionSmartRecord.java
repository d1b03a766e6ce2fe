/*
 * Carries a supersession record of type "SS" as a bean whose fields are bound to Solr document
 * fields through @Field. Apart from getter and setter pairs, its only logic is getRecordId. That
 * method joins the type id, the franchise and seven supersession fields into a key and caches it
 * in the inherited recordId field. As a result, fields set after the first getRecordId call do not
 * change the key.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;

import org.apache.solr.client.solrj.beans.Field;

public class SupersessionSmartRecord extends AbstractSmartRecord {

    private static final long serialVersionUID = 1L;

    /**
     * Returned as the document type and written first in every record id.
     */
    public static final String SMART_RECORD_TYPE_ID = "SS";

    @Field("ReplacedPart")
    protected String replacedPart;

    /**
     * The formatted variants of the replaced and replacing parts are indexed but not used in the
     * id.
     */
    @Field("ReplacedPartFormatted")
    protected String replacedPartFormatted;

    @Field("ReplacingPart")
    protected String replacingPart;

    @Field("ReplacingPartFormatted")
    protected String replacingPartFormatted;

    @Field("SSQty")
    protected String ssQty;

    @Field("ReplacingPartCode")
    protected String replacingPartCode;

    @Field("CountryCode")
    protected String countryCode;

    @Field("Supersession")
    protected String superSession;

    @Field("SupersessionType")
    protected String supersessionType;

    @Field("meta_sourcefranchise")
    protected String metaSourceFranchise;

    /**
     * comments and marketCode are indexed but left out of the id. marketCode is private, while the
     * other fields are protected for subclasses.
     */
    @Field("Comments")
    protected String comments;

    @Field("MarketCode")
    private String marketCode;

    public String getMetaDocumenttype() {
        return SMART_RECORD_TYPE_ID;
    }

    /**
     * Each part goes through Utils.notNull and is appended with no separator, in the order shown.
     * The id is built only while recordId is null, so later setter calls leave it unchanged.
     */
    public String getRecordId() {
        if (recordId == null) {
            StringBuilder sbRecordId = new StringBuilder();

            sbRecordId
                    .append(SMART_RECORD_TYPE_ID)
                    .append(Utils.notNull(metaSourceFranchise))
                    .append(Utils.notNull(replacedPart))
                    .append(Utils.notNull(replacingPart))
                    .append(Utils.notNull(ssQty))
                    .append(Utils.notNull(replacingPartCode))
                    .append(Utils.notNull(countryCode))
                    .append(Utils.notNull(superSession))
                    .append(Utils.notNull(supersessionType));

            recordId = sbRecordId.toString();
        }

        return recordId;
    }

    public String getReplacedPart() {
        return replacedPart;
    }

    public void setReplacedPart(String replacedPart) {
        this.replacedPart = replacedPart;
    }

    public String getReplacingPart() {
        return replacingPart;
    }

    public void setReplacingPart(String replacingPart) {
        this.replacingPart = replacingPart;
    }

    public String getSsQty() {
        return ssQty;
    }

    public void setSsQty(String ssQty) {
        this.ssQty = ssQty;
    }

    public String getReplacingPartCode() {
        return replacingPartCode;
    }

    public void setReplacingPartCode(String replacingPartCode) {
        this.replacingPartCode = replacingPartCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSuperSession() {
        return superSession;
    }

    public void setSuperSession(String superSession) {
        this.superSession = superSession;
    }

    public String getSupersessionType() {
        return supersessionType;
    }

    public void setSupersessionType(String supersessionType) {
        this.supersessionType = supersessionType;
    }

    public String getMetaSourceFranchise() {
        return metaSourceFranchise;
    }

    public void setMetaSourceFranchise(String metaSourceFranchise) {
        this.metaSourceFranchise = metaSourceFranchise;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * Changing marketCode never affects the record id, because it is not one of the appended
     * fields.
     */
    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getReplacedPartFormatted() {
        return replacedPartFormatted;
    }

    public void setReplacedPartFormatted(String replacedPartFormatted) {
        this.replacedPartFormatted = replacedPartFormatted;
    }

    /**
     * Like replacedPartFormatted, this value is indexed only; getRecordId reads replacingPart
     * instead.
     */
    public String getReplacingPartFormatted() {
        return replacingPartFormatted;
    }

    public void setReplacingPartFormatted(String replacingPartFormatted) {
        this.replacingPartFormatted = replacingPartFormatted;
    }
}
