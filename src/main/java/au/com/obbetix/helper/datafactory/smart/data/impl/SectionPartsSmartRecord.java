/*
 * Carries a parts record of type "PS" as a bean whose fields are bound to Solr document fields
 * through @Field, with JPA mapping their persistent state through @MappedSuperclass. Most members
 * are plain getter and setter pairs. The logic lives in getRecordId, which builds a key from the
 * type id, franchise, source type, catalogue code, a section part, sequence values, counter,
 * partner parts and engineering parts. It caches that key in the inherited recordId field. Because
 * of this caching, every field that feeds the key must be set before getRecordId is first called.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.data.SourceType;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.apache.solr.client.solrj.beans.Field;

/**
 * As a JPA mapped superclass it is not an entity itself; its fields become columns of each entity
 * class that extends it.
 */
@MappedSuperclass
public class SectionPartsSmartRecord extends AbstractSmartRecord {

    private static final long serialVersionUID = 1L;

    /**
     * Returned as the document type and also written as the first characters of every record id
     * built here.
     */
    public static final String SMART_RECORD_TYPE_ID = "PS";

    /**
     * Bound to the Solr field meta_sourcetype and separate from sourceType below, which is the one
     * getRecordId reads.
     */
    @Field("meta_sourcetype")
    private String smartSourceType;

    /**
     * Compared case-insensitively with the CATMAN constant to choose how the id's section part is
     * built. It must be non-null when getRecordId first runs, because equalsIgnoreCase is called
     * on it.
     */
    @Field("SourceType")
    private String sourceType;

    @Field("CatalogueCode")
    private String catalogueCode;

    /**
     * Used as the id's section part for every source type other than CATMAN.
     */
    @Field("SectionCode")
    private String sectionCode;

    /**
     * With a CATMAN source type, this index and the two below replace sectionCode in the id,
     * joined in the order major, group, sub group.
     */
    @Field("MajorGroupIndex")
    private String majorGroupIndex;

    @Field("GroupIndex")
    private String groupIndex;

    @Field("SubGroupIndex")
    private String subGroupIndex;

    @Field("ApplicationComments")
    private String acCodes;

    @Field("SpecificationComments")
    private String scCodes;

    @Field("PartSequenceNo")
    private String partSequenceNo;

    @Field("Quantity")
    private String quantity;

    @Field("PartnerParts")
    private String partnerParts;

    @Field("EngineeringParts")
    private String engineeringParts;

    @Field("PartNumber")
    private String partNumber;

    @Field("StrippedEngineeringParts")
    private String strippedEngineeringParts;

    @Field("PartnerPartOSI")
    private String partnerPartOSI;

    @Field("EngineeringPartOSI")
    private String engineeringPartOSI;

    @Field("CalloutCode")
    private String calloutCode;

    @Field("CatmanCallout")
    private String catmanCallout;

    @Field("CalloutLex")
    private String calloutLex;

    @Field("IllustratedFlag")
    private String illustratedFlag;

    /**
     * Like catalogueCodes, given a text column definition instead of JPA's default string column;
     * the other fields keep the default mapping.
     */
    @Column(columnDefinition = "text")
    @Field("AvsPart")
    private String avsPart;

    @Field("SectionRemarksAvs")
    private String sectionRemarksAvs;

    @Field("MotorcraftPartNumber")
    private String motorcraftPartNumber;

    /**
     * A primitive int, so it defaults to 0 and is always written into the id. For example, an
     * unset value adds "0" between partSequenceNo and counter.
     */
    @Field("PartSequence")
    private int partSequence;

    @Field("Finis")
    private String finis;

    @Field("UsServicePart")
    private String usServicePart;

    @Field("StrippedUsServicePart")
    private String strippedUsServicePart;

    @Field("AsiaPartNumber")
    private String asiaPartNumber;

    @Field("StrippedAsiaPartNumber")
    private String strippedAsiaPartNumber;

    @Field("StrippedPartNumber")
    private String strippedPartNumber;

    @Field("PartTypeCode")
    private String partTypeCode;

    @Field("ExchangePartNumber")
    private String exchangePartNumber;

    @Field("PartBeginDate")
    private String partBeginDate;

    @Field("PartEndDate")
    private String partEndDate;

    /**
     * Protected, like basicNumber, lsCodes and counter, so subclasses can assign it directly. It
     * follows the type id as the second part of the record id.
     */
    @Field("meta_sourcefranchise")
    protected String metaSourceFranchise;

    @Field("BasicNumber")
    protected String basicNumber;
    
    @Field("LogicalSelectorComments")
    protected String lsCodes;

    /**
     * Held separately from catalogueCode, and only catalogueCode goes into the record id.
     */
    @Column(columnDefinition = "text")
    @Field("CatalogueCodes")
    private String catalogueCodes;
    
    protected String counter;

    public String getMetaDocumenttype() {
        return SMART_RECORD_TYPE_ID;
    }

    /**
     * Builds the id only while recordId is null and then returns the stored value, so setter calls
     * after the first call never change the result. The parts are joined with no separator in this
     * order: type id, franchise, sourceType, catalogueCode, section part, partSequenceNo,
     * partSequence, counter, partnerParts, engineeringParts.
     */
    public String getRecordId() {
        if (recordId == null) {
            String sectionCodeRecordId = "";

            // SourceType.CATMAN.name() gives the enum constant's name, and the comparison ignores
            // case, so any capitalisation of that name selects the group-index branch.
            if (sourceType.equalsIgnoreCase(SourceType.CATMAN.name())) {
                sectionCodeRecordId = Utils.notNull(majorGroupIndex) + Utils.notNull(groupIndex) + Utils.notNull(subGroupIndex);
            } else {
                sectionCodeRecordId = Utils.notNull(sectionCode);
            }

            // sourceType and catalogueCode are concatenated directly, while the other string parts
            // pass through Utils.notNull first. partSequence, being an int, is appended as its
            // decimal text.
            recordId = SMART_RECORD_TYPE_ID + Utils.notNull(metaSourceFranchise) + sourceType + catalogueCode + Utils.notNull(sectionCodeRecordId) + Utils.notNull(partSequenceNo) + partSequence + Utils.notNull(counter) + Utils.notNull(partnerParts) + Utils.notNull(engineeringParts);
        }

        return recordId;
    }

    public String getLsCodes() {
    	return lsCodes;
    }
    
    /**
     * The parameter name differs from the field; the value stored here is the one the Solr field
     * LogicalSelectorComments carries.
     */
    public void setLsCodes(String logicalSelectorComments) {
    	this.lsCodes = logicalSelectorComments;
    }
    
    public String getStrippedPartNumber() {
        return strippedPartNumber;
    }

    public void setStrippedPartNumber(String strippedPartNumber) {
        this.strippedPartNumber = strippedPartNumber;
    }

    public String getCalloutLex() {
        return calloutLex;
    }

    public void setCalloutLex(String calloutLex) {
        this.calloutLex = calloutLex;
    }

    public String getIllustratedFlag() {
        return illustratedFlag;
    }

    public void setIllustratedFlag(String illustratedFlag) {
        this.illustratedFlag = illustratedFlag;
    }

    public int getPartSequence() {
        return partSequence;
    }

    public void setPartSequence(int partSequence) {
        this.partSequence = partSequence;
    }

    public String getMotorcraftPartNumber() {
        return motorcraftPartNumber;
    }

    public void setMotorcraftPartNumber(String motorcraftPartNumber) {
        this.motorcraftPartNumber = motorcraftPartNumber;
    }

    public String getPartSequenceNo() {
        return partSequenceNo;
    }

    public void setPartSequenceNo(String partSequenceNo) {
        this.partSequenceNo = partSequenceNo;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getCalloutCode() {
        return calloutCode;
    }

    public void setCalloutCode(String calloutCode) {
        this.calloutCode = calloutCode;
    }

    public String getAvsPart() {
        return avsPart;
    }

    public void setAvsPart(String avsPart) {
        this.avsPart = avsPart;
    }

    public String getAcCodes() {
        return acCodes;
    }

    public void setAcCodes(String acCodes) {
        this.acCodes = acCodes;
    }

    public String getScCodes() {
        return scCodes;
    }

    public void setScCodes(String scCodes) {
        this.scCodes = scCodes;
    }

    public String getSectionCode() {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public String getMajorGroupIndex() {
        return majorGroupIndex;
    }

    public void setMajorGroupIndex(String majorGroupIndex) {
        this.majorGroupIndex = majorGroupIndex;
    }

    public String getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(String groupIndex) {
        this.groupIndex = groupIndex;
    }

    public String getSubGroupIndex() {
        return subGroupIndex;
    }

    public void setSubGroupIndex(String subGroupIndex) {
        this.subGroupIndex = subGroupIndex;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getCatalogueCode() {
        return catalogueCode;
    }

    public void setCatalogueCode(String catalogueCode) {
        this.catalogueCode = catalogueCode;
    }

    public String getSmartSourceType() {
        return smartSourceType;
    }

    /**
     * Stores into smartSourceType, the meta_sourcetype field. It does not change sourceType, so it
     * has no effect on the record id.
     */
    public void setSmartSourceType(String smartSourceName) {
        this.smartSourceType = smartSourceName;
    }

    public String getPartnerParts() {
        return partnerParts;
    }

    public void setPartnerParts(String partnerParts) {
        this.partnerParts = partnerParts;
    }

    public String getEngineeringParts() {
        return engineeringParts;
    }

    public void setEngineeringParts(String engineeringParts) {
        this.engineeringParts = engineeringParts;
    }

    public String getPartnerPartOSI() {
        return partnerPartOSI;
    }

    public void setPartnerPartOSI(String partnerPartOSI) {
        this.partnerPartOSI = partnerPartOSI;
    }

    public String getEngineeringPartOSI() {
        return engineeringPartOSI;
    }

    public void setEngineeringPartOSI(String engineeringPartOSI) {
        this.engineeringPartOSI = engineeringPartOSI;
    }

    public String getPartTypeCode() {
        return partTypeCode;
    }

    public void setPartTypeCode(String partTypeCode) {
        this.partTypeCode = partTypeCode;
    }

    public String getExchangePartNumber() { return exchangePartNumber;  }

    public void setExchangePartNumber(String exchangePartNumber) {
        this.exchangePartNumber = exchangePartNumber;
    }

    public String getPartBeginDate() { return partBeginDate; }

    public void setPartBeginDate(String partBeginDate) { this.partBeginDate = partBeginDate; }

    public String getPartEndDate() { return partEndDate; }

    public void setPartEndDate(String partEndDate) { this.partEndDate = partEndDate; }

    public String getMetaSourceFranchise() {
        return metaSourceFranchise;
    }

    public void setMetaSourceFranchise(String metaSourceFranchise) {
        this.metaSourceFranchise = metaSourceFranchise;
    }

    /**
     * The stripped part-number fields, such as this one, are indexed but not used in the id; only
     * partnerParts and engineeringParts are.
     */
    public String getStrippedEngineeringParts() {
        return strippedEngineeringParts;
    }

    public void setStrippedEngineeringParts(String strippedEngineeringParts) {
        this.strippedEngineeringParts = strippedEngineeringParts;
    }

    public String getCounter() {
        return counter;
    }

    /**
     * Must be set before the first getRecordId call for its value to appear in the id.
     */
    public void setCounter(String counter) {
        this.counter = counter;
    }

    public String getCatmanCallout() {
        return catmanCallout;
    }

    public void setCatmanCallout(String catmanCallout) {
        this.catmanCallout = catmanCallout;
    }

	public String getFinis() {
		return finis;
	}

	public void setFinis(String finis) {
		this.finis = finis;
	}

	public String getUsServicePart() {
		return usServicePart;
	}

	public void setUsServicePart(String usServicePart) {
		this.usServicePart = usServicePart;
	}

	public String getAsiaPartNumber() {
		return asiaPartNumber;
	}

	public void setAsiaPartNumber(String asiaPartNumber) {
		this.asiaPartNumber = asiaPartNumber;
	}

    public String getPartNumber() { return partNumber; }


    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

	public String getStrippedUsServicePart() {
		return strippedUsServicePart;
	}

	public void setStrippedUsServicePart(String strippedUsServicePart) {
		this.strippedUsServicePart = strippedUsServicePart;
	}

	public String getStrippedAsiaPartNumber() {
		return strippedAsiaPartNumber;
	}

	public void setStrippedAsiaPartNumber(String strippedAsiaPartNumber) {
		this.strippedAsiaPartNumber = strippedAsiaPartNumber;
	}

    /**
     * A change here has no effect on the record id, which uses only the single catalogueCode.
     */
    public String getCatalogueCodes() {
        return catalogueCodes;
    }

    public void setCatalogueCodes(String catalogueCodes) {
        this.catalogueCodes = catalogueCodes;
    }

    public void setSectionRemarksAvs(String sectionRemarksAvs) {
        this.sectionRemarksAvs = sectionRemarksAvs;
    }
    
    public String getSectionRemarksAvs() {
        return sectionRemarksAvs;
    }

    /**
     * basicNumber is indexed under BasicNumber but is not part of the record id.
     */
    public String getBasicNumber() {
        return basicNumber;
    }

    public void setBasicNumber(String basicNumber) {
        this.basicNumber = basicNumber;
    }
}
