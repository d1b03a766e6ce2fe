/*
 * Pairs a usSection with a euroSection for one catalogue and vehicle line, together with the US
 * major, minor, revision and suffix parts, an auto prefix and an illustration count. Unlike the
 * other records here it has no annotations, does not implement Serializable and has no record id,
 * so neither JPA nor SolrJ maps it through annotations. It is a plain holder with accessors.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl;

public class SectionMapUSSmartRecord {

	private String catalogueCode;
	private String vehicleLine;
	
	private String usSection;
	private String euroSection;
	/**
	 * Primitive int, so it reads 0 until it is set.
	 */
	private int qtyIllustration;
	private String autoPrefix;
	
	/**
	 * These four share their names with the US fields of SectionHierarchySmartRecord, where the
	 * prefix field is called usAutoPrefix rather than autoPrefix.
	 */
	private String usMajor;
	private String usMinor;
	private String usRevision;
	private String usSuffix;
	
	public String getCatalogueCode() {
		return catalogueCode;
	}
	
	public void setCatalogueCode(String catalogueCode) {
		this.catalogueCode = catalogueCode;
	}
	
	public String getVehicleLine() {
		return vehicleLine;
	}
	
	public void setVehicleLine(String vehicleLine) {
		this.vehicleLine = vehicleLine;
	}
	
	public String getUsSection() {
		return usSection;
	}
	
	public void setUsSection(String usSection) {
		this.usSection = usSection;
	}
	
	public String getEuroSection() {
		return euroSection;
	}
	
	public void setEuroSection(String euroSection) {
		this.euroSection = euroSection;
	}
	
	public int getQtyIllustration() {
		return qtyIllustration;
	}
	
	public void setQtyIllustration(int qtyIllustration) {
		this.qtyIllustration = qtyIllustration;
	}
	
	public String getAutoPrefix() {
		return autoPrefix;
	}
	
	public void setAutoPrefix(String autoPrefix) {
		this.autoPrefix = autoPrefix;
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
}
