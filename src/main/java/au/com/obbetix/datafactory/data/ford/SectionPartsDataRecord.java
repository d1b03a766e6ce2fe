/*
 * Carries one part-line document of a catalogue section between Java code and a Solr index, with
 * each field tied by a SolrJ @Field annotation to the index field named in it. The accessors only
 * store and return values, and no field is derived from another. Whoever fills the record must
 * therefore keep the plain and stripped part numbers, the text and numeric sequence values and the
 * date strings consistent. The index name in each annotation is what binds to the schema, and a
 * public no-argument constructor lets reflective binders create instances.
 */
package au.com.obbetix.datafactory.data.ford;

import org.apache.solr.client.solrj.beans.Field;

public class SectionPartsDataRecord {

	/**
	 * Protected, like metaSourceFranchise further down, so subclasses and package classes can
	 * assign them without the setters.
	 */
	@Field("recordId")
	protected String recordId;

	@Field("meta_sourceregion")
	protected String sourceRegion;

	@Field("meta_documenttype")
	protected String metaDocumentType;

	/**
	 * Primitive int, so an unset or missing id reads as 0.
	 */
	@Field("id")
	protected int id;

	@Field("meta_sourcetype")
	private String smartSourceType;

	@Field("SourceType")
	private String sourceType;

	@Field("CatalogueCode")
	private String catalogueCode;

	@Field("SectionCode")
	private String sectionCode;

	/**
	 * These three index values are Strings, so comparing or sorting them as text puts "10" before
	 * "9" unless a caller parses them.
	 */
	@Field("MajorGroupIndex")
	private String majorGroupIndex;

	@Field("GroupIndex")
	private String groupIndex;

	@Field("SubGroupIndex")
	private String subGroupIndex;

	/**
	 * The Java names acCodes, scCodes and lsCodes differ from their index names; only the
	 * annotation text decides which index field is bound.
	 */
	@Field("ApplicationComments")
	private String acCodes;

	@Field("SpecificationComments")
	private String scCodes;

	/**
	 * Stored as text here, while partSequence below is an int; the two are separate fields and
	 * neither setter updates the other.
	 */
	@Field("PartSequenceNo")
	private String partSequenceNo;

	/**
	 * Quantity is text rather than a number, so a caller must parse it before doing arithmetic.
	 */
	@Field("Quantity")
	private String quantity;

	@Field("PartnerParts")
	private String partnerParts;

	@Field("EngineeringParts")
	private String engineeringParts;

	@Field("PartNumber")
	private String partNumber;

	/**
	 * Each Stripped field is stored independently of its unstripped partner, so setting one leaves
	 * the other unchanged.
	 */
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

	/**
	 * Held as a String rather than a boolean, so its values are whatever text the source stores.
	 */
	@Field("IllustratedFlag")
	private String illustratedFlag;

	@Field("AvsPart")
	private String avsPart;

	@Field("MotorcraftPartNumber")
	private String motorcraftPartNumber;

	/**
	 * Primitive int, so a document without this value binds as 0.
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

	/**
	 * Both dates are held as plain Strings with no parsing, so their format is whatever the source
	 * supplied, and ordering them compares characters.
	 */
	@Field("PartBeginDate")
	private String partBeginDate;

	@Field("PartEndDate")
	private String partEndDate;

	/**
	 * Protected, unlike its private neighbours, so subclasses and package classes can reach it
	 * directly.
	 */
	@Field("meta_sourcefranchise")
	protected String metaSourceFranchise;

	@Field("CatalogueCodes")
	private String catalogueCodes;

	@Field("Mli")
	private String mli;

	/**
	 * Another primitive int that defaults to 0 when absent, unlike the String fields, which
	 * default to null.
	 */
	@Field("Nfw")
	private int nfw;

	@Field("Eurocode")
	private String eurocode;

	@Field("MaterialSpecification")
	private String materialSpecification;

	@Field("RationalisedPart")
	private String rationalisedPart;

	@Field("LogicalSelectorComments")
	private String lsCodes;

	@Field("SectionRemarksAvs")
	private String sectionRemarksAvs;

	@Field("AvsCallout")
	private String avsCallout;

	/**
	 * Boxed Boolean: null means never set, which differs from false.
	 */
	@Field("AnyHPart")
	private Boolean anyHPart;


	/**
	 * May return null, and unboxing it into a boolean, as in an if condition, throws
	 * NullPointerException when unset.
	 */
	public Boolean getAnyHPart() {
		return anyHPart;
	}

	public void setAnyHPart(Boolean anyHPart) {
		this.anyHPart = anyHPart;
	}

	public String getSectionRemarksAvs() {
		return sectionRemarksAvs;
	}

	public void setSectionRemarksAvs(String sectionRemarksAvs) {
		this.sectionRemarksAvs = sectionRemarksAvs;
	}

	/**
	 * Public and empty so reflective binders can instantiate the record before filling its fields.
	 */
	public SectionPartsDataRecord() {
	}


	public String getSmartSourceType() {
		return smartSourceType;
	}


	public void setSmartSourceType(String smartSourceType) {
		this.smartSourceType = smartSourceType;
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


	public String getPartNumber() {
		return partNumber;
	}


	/**
	 * Does not refresh strippedPartNumber; set that separately when the part number changes.
	 */
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}


	public String getStrippedEngineeringParts() {
		return strippedEngineeringParts;
	}


	public void setStrippedEngineeringParts(String strippedEngineeringParts) {
		this.strippedEngineeringParts = strippedEngineeringParts;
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


	public String getCalloutCode() {
		return calloutCode;
	}


	public void setCalloutCode(String calloutCode) {
		this.calloutCode = calloutCode;
	}


	public String getCatmanCallout() {
		return catmanCallout;
	}


	public void setCatmanCallout(String catmanCallout) {
		this.catmanCallout = catmanCallout;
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


	public String getAvsPart() {
		return avsPart;
	}


	public void setAvsPart(String avsPart) {
		this.avsPart = avsPart;
	}


	public String getMotorcraftPartNumber() {
		return motorcraftPartNumber;
	}


	public void setMotorcraftPartNumber(String motorcraftPartNumber) {
		this.motorcraftPartNumber = motorcraftPartNumber;
	}


	/**
	 * Returns 0 when no value was set or bound.
	 */
	public int getPartSequence() {
		return partSequence;
	}


	public void setPartSequence(int partSequence) {
		this.partSequence = partSequence;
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


	public String getStrippedUsServicePart() {
		return strippedUsServicePart;
	}


	public void setStrippedUsServicePart(String strippedUsServicePart) {
		this.strippedUsServicePart = strippedUsServicePart;
	}


	public String getAsiaPartNumber() {
		return asiaPartNumber;
	}


	public void setAsiaPartNumber(String asiaPartNumber) {
		this.asiaPartNumber = asiaPartNumber;
	}


	public String getStrippedAsiaPartNumber() {
		return strippedAsiaPartNumber;
	}


	public void setStrippedAsiaPartNumber(String strippedAsiaPartNumber) {
		this.strippedAsiaPartNumber = strippedAsiaPartNumber;
	}


	public String getStrippedPartNumber() {
		return strippedPartNumber;
	}


	/**
	 * Stores the value as given; nothing here checks that it matches partNumber.
	 */
	public void setStrippedPartNumber(String strippedPartNumber) {
		this.strippedPartNumber = strippedPartNumber;
	}


	public String getPartTypeCode() {
		return partTypeCode;
	}


	public void setPartTypeCode(String partTypeCode) {
		this.partTypeCode = partTypeCode;
	}


	public String getExchangePartNumber() {
		return exchangePartNumber;
	}


	public void setExchangePartNumber(String exchangePartNumber) {
		this.exchangePartNumber = exchangePartNumber;
	}


	public String getPartBeginDate() {
		return partBeginDate;
	}


	public void setPartBeginDate(String partBeginDate) {
		this.partBeginDate = partBeginDate;
	}


	public String getPartEndDate() {
		return partEndDate;
	}


	public void setPartEndDate(String partEndDate) {
		this.partEndDate = partEndDate;
	}


	public String getMetaSourceFranchise() {
		return metaSourceFranchise;
	}


	public void setMetaSourceFranchise(String metaSourceFranchise) {
		this.metaSourceFranchise = metaSourceFranchise;
	}

	public String getCatalogueCodes() {
		return catalogueCodes;
	}


	public void setCatalogueCodes(String catalogueCodes) {
		this.catalogueCodes = catalogueCodes;
	}

	public String getMli() {
		return mli;
	}

	public void setMli(String mli) {
		this.mli = mli;
	}

	/**
	 * Returns 0 both for a stored zero and for a document that lacked the value.
	 */
	public int getNfw() {
		return nfw;
	}


	public void setNfw(int nfw) {
		this.nfw = nfw;
	}


	public String getEurocode() {
		return eurocode;
	}


	public void setEurocode(String eurocode) {
		this.eurocode = eurocode;
	}


	public String getMaterialSpecification() {
		return materialSpecification;
	}


	public void setMaterialSpecification(String materialSpecification) {
		this.materialSpecification = materialSpecification;
	}


	public String getRationalisedPart() {
		return rationalisedPart;
	}


	public void setRationalisedPart(String rationalisedPart) {
		this.rationalisedPart = rationalisedPart;
	}

	public String getLsCodes() {
		return lsCodes;
	}


	public void setLsCodes(String lsCodes) {
		this.lsCodes = lsCodes;
	}


	public String getRecordId() {
		return recordId;
	}


	/**
	 * Whatever is set here is written as the recordId index value; no identifier is built from the
	 * other fields.
	 */
	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}


	public String getSourceRegion() {
		return sourceRegion;
	}


	public void setSourceRegion(String sourceRegion) {
		this.sourceRegion = sourceRegion;
	}


	public String getMetaDocumentType() {
		return metaDocumentType;
	}


	public void setMetaDocumentType(String metaDocumentType) {
		this.metaDocumentType = metaDocumentType;
	}


	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}

	public String getAvsCallout() {
		return avsCallout;
	}

	/**
	 * Stored separately from calloutCode, catmanCallout and calloutLex, and none of them is
	 * derived from another.
	 */
	public void setAvsCallout(String avsCallout) {
		this.avsCallout = avsCallout;
	}

}
