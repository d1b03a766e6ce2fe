/*
 * Describes one catalogue section: its catalogue, the major group, group and subgroup hierarchy
 * with index, label and AVS codes, the illustration, comment codes and a parallel set of US
 * section fields, all bound to Solr by @Field. As a JPA mapped superclass, its columns are
 * inherited by entity subclasses, and avsSection is the only field with an explicit column
 * definition. getRecordId chooses the shape of its key from sourceType: CATMAN sources are keyed
 * by the three hierarchy indexes and other sources by sectionCode. sourceType and the fields that
 * branch uses must therefore be set before the id is first read.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.data.SourceType;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

import org.apache.solr.client.solrj.beans.Field;

@MappedSuperclass
public class SectionHierarchySmartRecord extends AbstractSmartRecord {
	private static final long serialVersionUID = 1L;

	/**
	 * Type code for getMetaDocumenttype and the first characters of every id from getRecordId.
	 */
	public static final String SMART_RECORD_TYPE_ID = "SH";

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

	/**
	 * The "text" column definition lets the database column hold long values instead of using the
	 * provider's default string column length.
	 */
	@Field("AvsSection")
	@Column(name = "AvsSection", columnDefinition = "text")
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
	 * The Java name differs from the Solr name "ApplicationComments"; scCodes below likewise binds
	 * to "SpecificationComments".
	 */
	@Field("ApplicationComments")
	private String acCodes;

	@Field("SpecificationComments")
	private String scCodes;

	/**
	 * Bound to "meta_sourcetype", separate from sourceType, which binds to "SourceType" and is the
	 * only one that decides the id shape in getRecordId.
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
	 * This field and anyPart use wrapper types, so an unset value stays null rather than 0 or
	 * false.
	 */
	@Field("USSectionSortkey")
	private Double usSectionSortkey;
	
	/**
	 * Separate from catalogueCode; only catalogueCode takes part in the record id.
	 */
	@Field("CatalogueCodes")
	private String catalogueCodes;
	
	@Field("AnyPart")
	private Boolean anyPart;
	
	public String getMetaDocumenttype() {
		return SMART_RECORD_TYPE_ID;
	}

	public String getRecordId() {
		// The id is computed once into the inherited recordId and returned unchanged while it is
		// non-null.
		if (recordId == null) {
			// The null check comes first, so a missing sourceType falls through to the else branch
			// instead of failing; equalsIgnoreCase means "catman" also matches. Example:
			// sourceType "CATMAN", catalogueCode "C1", indexes "1", "2", "3", suffix "A" and
			// auxCatLex "X" give "SHCATMANC1123AX".
			if (sourceType != null && sourceType.equalsIgnoreCase(SourceType.CATMAN.name())) {
				recordId = SMART_RECORD_TYPE_ID + sourceType + catalogueCode + Utils.notNull(majorGroupIndex)
						+ Utils.notNull(groupIndex) + Utils.notNull(subGroupIndex) + Utils.notNull(suffix)
						+ Utils.notNull(auxCatLex);
			} else {
				// sourceType, catalogueCode and sectionCode are joined without Utils.notNull, so a
				// null one appears as "null" in the id. Example: sourceType "OTHER", catalogueCode
				// "C1", sectionCode "S5", suffix "A" and auxCatLex "X" give "SHOTHERC1S5AX".
				recordId = SMART_RECORD_TYPE_ID + sourceType + catalogueCode + sectionCode + Utils.notNull(suffix)
						+ Utils.notNull(auxCatLex);
			}
		}
		return recordId;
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

	public String getAvsCatalogue() {
		return avsCatalogue;
	}

	public void setAvsCatalogue(String avsCatalogue) {
		this.avsCatalogue = avsCatalogue;
	}

	public String getAvsMajorGroup() {
		return avsMajorGroup;
	}

	public void setAvsMajorGroup(String avsMajorGroup) {
		this.avsMajorGroup = avsMajorGroup;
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

	public String getSuffix() {
		return suffix;
	}

	public void setSuffix(String suffix) {
		this.suffix = suffix;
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

	public void setSmartSourceType(String smartSourceName) {
		this.smartSourceType = smartSourceName;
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

	public Boolean getAnyPart() {
		return anyPart;
	}

	public void setAnyPart(Boolean anyPart) {
		this.anyPart = anyPart;
	}
}
