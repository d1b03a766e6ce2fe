/*
 * Holds one catalogue-list entry as a JPA mapped superclass whose fields SolrJ also binds to the
 * Solr names in each @Field annotation. Entity subclasses inherit its column mappings, and the
 * three fields marked @Index get named database indexes. getRecordId builds the key from the fixed
 * type code and catalogueCode, and getMetaDocumenttype reports that same code, so catalogueCode
 * should be set before the id is first read. The remaining members are plain accessors.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl;

import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;

import javax.persistence.MappedSuperclass;

import org.apache.solr.client.solrj.beans.Field;
import org.hibernate.annotations.Index;

@MappedSuperclass
public class CatalogListSmartRecord extends AbstractSmartRecord {

	private static final long serialVersionUID = 1L;
	/**
	 * Type code returned by getMetaDocumenttype and used as the prefix of every record id built
	 * here.
	 */
	public static final String SMART_RECORD_TYPE_ID = "CL";
	
	/**
	 * The Java field name starts upper case, unlike the others; its accessors are setAvsCatalogue
	 * and getAvsCatalogue, and the index and the Solr field both use this same spelling.
	 */
	@Index(name = "AvsCatalogue")
	@Field("AvsCatalogue")
	private String AvsCatalogue;

	@Index(name = "VehicleLine")
	@Field("VehicleLine")
	private String vehicleLine;
	
	@Index(name = "CatalogueCode")
	@Field("CatalogueCode")
	private String catalogueCode;

	@Field("catName")
	private String catName;
	
	/**
	 * Primitive int, so it reads 0 when never set and cannot hold a missing value; menuCategory,
	 * catFranchise, catDataType and catIsFinal behave the same way.
	 */
	@Field("catNumber")
	private int catNumber;

	@Field("catMenuStr")
	private String catMenuStr;

	@Field("catModelStrs")
	private String catModelStrs;
	
	@Field("catModelStrsShort")
	private String catModelStrsShort;

	@Field("catSearchableModels")
	private String catSearchableModels;

	/**
	 * Dates are kept as plain strings, so this class does no parsing or date comparison;
	 * pubDateTo, catStartDate and catEndDate follow the same rule.
	 */
	@Field("pubDateFrom")
	private String pubDateFrom;

	@Field("pubDateTo")
	private String pubDateTo;
	
	@Field("menuCategory")
	private int menuCategory;
	
	@Field("catFranchise")
	private int catFranchise;
	
	@Field("catDataType")
	private int catDataType;
	
	@Field("catIsFinal")
	private int catIsFinal;

	@Field("catNoModels")
	private String catNoModels;
	
	/**
	 * Bound to "meta_sourcetype", a different Solr field from sourceType below, which binds to
	 * "SourceType"; the two are set independently.
	 */
	@Field("meta_sourcetype")
	private String smartSourceType;

	@Field("SourceType")
	private String sourceType;
	
	@Field("catStartDate")
	private String catStartDate;
	
	@Field("catEndDate")
	private String catEndDate;
	
	@Field("VISort")
	private String viSort;
	
	public String getMetaDocumenttype() {
		return SMART_RECORD_TYPE_ID;
	}

	/**
	 * The id is built lazily: the first call stores "CL" + catalogueCode in the inherited
	 * recordId, and later calls return that stored value while it is non-null, so changing
	 * catalogueCode afterwards does not change the id. Example: catalogueCode "A100" gives
	 * "CLA100"; if catalogueCode is still null, Java string concatenation gives "CLnull".
	 */
	public String getRecordId() {
		if(recordId==null) {
			recordId = SMART_RECORD_TYPE_ID + catalogueCode;
		}
		return recordId;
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

	public String getCatName() {
		return catName;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public String getCatMenuStr() {
		return catMenuStr;
	}

	public void setCatMenuStr(String catMenuStr) {
		this.catMenuStr = catMenuStr;
	}

	public int getCatNumber() {
		return catNumber;
	}

	public void setCatNumber(int catNumber) {
		this.catNumber = catNumber;
	}

	public String getVehicleLine() {
		return vehicleLine;
	}

	public void setVehicleLine(String vehicleLine) {
		this.vehicleLine = vehicleLine;
	}

	public int getMenuCategory() {
		return menuCategory;
	}

	public void setMenuCategory(int menuCategory) {
		this.menuCategory = menuCategory;
	}

	public int getCatFranchise() {
		return catFranchise;
	}

	public void setCatFranchise(int catFranchise) {
		this.catFranchise = catFranchise;
	}

	public int getCatDataType() {
		return catDataType;
	}

	public void setCatDataType(int catDataType) {
		this.catDataType = catDataType;
	}

	public int getCatIsFinal() {
		return catIsFinal;
	}

	public void setCatIsFinal(int catIsFinal) {
		this.catIsFinal = catIsFinal;
	}

	public String getCatNoModels() {
		return catNoModels;
	}

	public void setCatNoModels(String catNoModels) {
		this.catNoModels = catNoModels;
	}
	
	public String getCatModelStrs() {
		return catModelStrs;
	}

	public void setCatModelStrs(String catModelStrs) {
		this.catModelStrs = catModelStrs;
	}

	public String getCatModelStrsShort() {
		return catModelStrsShort;
	}

	public void setCatModelStrsShort(String catModelStrsShort) {
		this.catModelStrsShort = catModelStrsShort;
	}

	public String getCatSearchableModels() {
		return catSearchableModels;
	}

	public void setCatSearchableModels(String catSearchableModels) {
		this.catSearchableModels = catSearchableModels;
	}

	public String getPubDateFrom() {
		return pubDateFrom;
	}

	public void setPubDateFrom(String pubDateFrom) {
		this.pubDateFrom = pubDateFrom;
	}

	public String getPubDateTo() {
		return pubDateTo;
	}

	public void setPubDateTo(String pubDateTo) {
		this.pubDateTo = pubDateTo;
	}

	public String getSmartSourceType() {
		return smartSourceType;
	}

	public void setSmartSourceType(String smartSourceName) {
		this.smartSourceType = smartSourceName;
	}
	
	public String getCatStartDate() {
		return catStartDate;
	}

	public void setCatStartDate(String catStartDate) {
		this.catStartDate = catStartDate;
	}

	public String getCatEndDate() {
		return catEndDate;
	}

	public void setCatEndDate(String catEndDate) {
		this.catEndDate = catEndDate;
	}

	public String getViSort() {
		return viSort;
	}

	public void setViSort(String viSort) {
		this.viSort = viSort;
	}
	
	public void setAvsCatalogue(String avsCatalogue) {
		this.AvsCatalogue = avsCatalogue;
	}

	public String getAvsCatalogue() {
		return AvsCatalogue;
	}
}
