/*
 * Carries one section-hierarchy document between Java code and a Solr index, with each value in a
 * field whose SolrJ @Field annotation names the index field it maps to. The getters and setters
 * only read and write those fields, with no checks and no derived values. A binder that honours
 * the annotations can create a record through the no-argument constructor and fill its fields
 * directly. The index name in each annotation, not the Java name, is what must match the index
 * schema.
 */
package au.com.obbetix.datafactory.data.ford;

import org.apache.solr.client.solrj.beans.Field;

public class SectionHierarchyDataRecord {

	/**
	 * These four fields are protected rather than private, so subclasses and classes in this
	 * package can assign them directly without going through the setters.
	 */
	@Field("recordId")
	protected String recordId;

	@Field("meta_sourceregion")
	protected String sourceRegion;

	@Field("meta_documenttype")
	protected String metaDocumentType;

	/**
	 * A primitive int, so a record whose document lacks this value reads as 0, which cannot be
	 * told apart from a stored 0.
	 */
	@Field("id")
	protected int id;

	@Field("CatalogueCode")
	private String catalogueCode;

	@Field("AvsCatalogue")
	private String avsCatalogue;

	@Field("SectionCode")
	private String sectionCode;

	@Field("Suffix")
	 private String suffix;

	@Field("MajorGroupIndex")
	private String majorGroupIndex;

	@Field("AvsMajorGroup")
	private String avsMajorGroup;

	@Field("MajorGroupLex")
	private String majorGroupLex;

	@Field("GroupIndex")
	private String groupIndex;

	@Field("AvsGroup")
	private String avsGroup;

	@Field("AvsSubGroup")
	private String avsSubGroup;

	@Field("AvsSection")
	private String avsSection;

	@Field("IllustrationCode")
	private String illustrationCode;

	@Field("AvsIllustration")
	private String avsIllustration;

	@Field("GroupLex")
	private String groupLex;

	@Field("SubGroupIndex")
	private String subGroupIndex;

	@Field("SubGroupLex")
	private String subGroupLex;

	/**
	 * The Java names acCodes and scCodes differ from their index names; renaming the Java field is
	 * harmless, but changing the annotation text changes which index field is read and written.
	 */
	@Field("ApplicationComments")
	private String acCodes;

	@Field("SpecificationComments")
	private String scCodes;

	/**
	 * Two separate values: this one maps to the metadata source-type field and sourceType below to
	 * the plain SourceType field, and neither setter touches the other.
	 */
	@Field("meta_sourcetype")
	private String smartSourceType;

	@Field("SourceType")
	private String sourceType;



	@Field("AuxCatLex")
	private String auxCatLex;

	@Field("ApplicationLex")
	private String applicationLex;

	@Field("USSection")
	private String usSection;

	@Field("USMajor")
	private String usMajor;

	@Field("USMinor")
	private String usMinor;

	@Field("USRevision")
	private String usRevision;

	@Field("USSuffix")
	private String usSuffix;

	@Field("USAutoPrefix")
	private String usAutoPrefix;

	/**
	 * Boxed Double so an absent sort key stays null rather than becoming 0.0.
	 */
	@Field("USSectionSortkey")
	private Double usSectionSortkey;

	/**
	 * Held independently of the singular catalogueCode above; nothing in this class keeps the two
	 * consistent.
	 */
	@Field("CatalogueCodes")
	private String catalogueCodes;


	/**
	 * Boxed Boolean with three states: true, false, or null when never set or bound.
	 */
	@Field("AnyPart")
	private Boolean anyPart;

	@Field("MajorGroupGI")
	private String majorGroupGI;

	@Field("GroupGI")
	private String groupGI;

	/**
	 * Kept public and empty so reflective binders can create an instance before filling its
	 * fields.
	 */
	public SectionHierarchyDataRecord() {
	}


	public String getRecordId() {
		return recordId;
	}


	/**
	 * Nothing checks or builds this identifier; whatever the caller sets is the value written to
	 * the recordId index field.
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


	public String getCatalogueCode() {
		return catalogueCode;
	}


	public void setCatalogueCode(String catalogueCode) {
		this.catalogueCode = catalogueCode;
	}


	public String getAvsCatalogue() {
		return avsCatalogue;
	}


	public void setAvsCatalogue(String avsCatalogue) {
		this.avsCatalogue = avsCatalogue;
	}


	public String getSectionCode() {
		return sectionCode;
	}


	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}


	public String getSuffix() {
		return suffix;
	}


	public void setSuffix(String suffix) {
		this.suffix = suffix;
	}


	public String getMajorGroupIndex() {
		return majorGroupIndex;
	}


	public void setMajorGroupIndex(String majorGroupIndex) {
		this.majorGroupIndex = majorGroupIndex;
	}


	public String getAvsMajorGroup() {
		return avsMajorGroup;
	}


	public void setAvsMajorGroup(String avsMajorGroup) {
		this.avsMajorGroup = avsMajorGroup;
	}


	public String getMajorGroupLex() {
		return majorGroupLex;
	}


	public void setMajorGroupLex(String majorGroupLex) {
		this.majorGroupLex = majorGroupLex;
	}


	public String getGroupIndex() {
		return groupIndex;
	}


	public void setGroupIndex(String groupIndex) {
		this.groupIndex = groupIndex;
	}


	public String getAvsGroup() {
		return avsGroup;
	}


	public void setAvsGroup(String avsGroup) {
		this.avsGroup = avsGroup;
	}


	public String getAvsSubGroup() {
		return avsSubGroup;
	}


	public void setAvsSubGroup(String avsSubGroup) {
		this.avsSubGroup = avsSubGroup;
	}

	public String getAvsSection() {
		return avsSection;
	}

	public void setAvsSection(String avsSection) {
		this.avsSection = avsSection;
	}

	public String getIllustrationCode() {
		return illustrationCode;
	}


	public void setIllustrationCode(String illustrationCode) {
		this.illustrationCode = illustrationCode;
	}


	public String getAvsIllustration() {
		return avsIllustration;
	}


	public void setAvsIllustration(String avsIllustration) {
		this.avsIllustration = avsIllustration;
	}


	public String getGroupLex() {
		return groupLex;
	}


	public void setGroupLex(String groupLex) {
		this.groupLex = groupLex;
	}


	public String getSubGroupIndex() {
		return subGroupIndex;
	}


	public void setSubGroupIndex(String subGroupIndex) {
		this.subGroupIndex = subGroupIndex;
	}


	public String getSubGroupLex() {
		return subGroupLex;
	}


	public void setSubGroupLex(String subGroupLex) {
		this.subGroupLex = subGroupLex;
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

	public String getAuxCatLex() {
		return auxCatLex;
	}


	public void setAuxCatLex(String auxCatLex) {
		this.auxCatLex = auxCatLex;
	}


	public String getApplicationLex() {
		return applicationLex;
	}


	public void setApplicationLex(String applicationLex) {
		this.applicationLex = applicationLex;
	}


	public String getUsSection() {
		return usSection;
	}


	public void setUsSection(String usSection) {
		this.usSection = usSection;
	}


	public String getUsMajor() {
		return usMajor;
	}


	public void setUsMajor(String usMajor) {
		this.usMajor = usMajor;
	}


	public String getUsMinor() {
		return usMinor;
	}


	public void setUsMinor(String usMinor) {
		this.usMinor = usMinor;
	}


	public String getUsRevision() {
		return usRevision;
	}


	public void setUsRevision(String usRevision) {
		this.usRevision = usRevision;
	}


	public String getUsSuffix() {
		return usSuffix;
	}


	public void setUsSuffix(String usSuffix) {
		this.usSuffix = usSuffix;
	}


	public String getUsAutoPrefix() {
		return usAutoPrefix;
	}


	public void setUsAutoPrefix(String usAutoPrefix) {
		this.usAutoPrefix = usAutoPrefix;
	}


	/**
	 * May return null, and unboxing that result straight into a double throws
	 * NullPointerException.
	 */
	public Double getUsSectionSortkey() {
		return usSectionSortkey;
	}


	public void setUsSectionSortkey(Double usSectionSortkey) {
		this.usSectionSortkey = usSectionSortkey;
	}


	public String getCatalogueCodes() {
		return catalogueCodes;
	}


	public void setCatalogueCodes(String catalogueCodes) {
		this.catalogueCodes = catalogueCodes;
	}


	/**
	 * May return null, and using it directly in an if condition or assigning it to a boolean
	 * throws NullPointerException when unset.
	 */
	public Boolean getAnyPart() {
		return anyPart;
	}


	public void setAnyPart(Boolean anyPart) {
		this.anyPart = anyPart;
	}


	public String getMajorGroupGI() {
		return majorGroupGI;
	}


	public void setMajorGroupGI(String majorGroupGI) {
		this.majorGroupGI = majorGroupGI;
	}


	/**
	 * Like the other index-mapped Strings, this returns whatever was last set or bound, and null
	 * if neither happened.
	 */
	public String getGroupGI() {
		return groupGI;
	}


	public void setGroupGI(String groupGI) {
		this.groupGI = groupGI;
	}

}
