/*
 * Enumerates catalogue hierarchy levels, from catalogue down to physical and historical parts,
 * each keyed by a numeric code string from 1 to 9. getByNumericCode turns a code into a constant.
 * A second description is set only for Catalogue (BODY) and SharedCatalogue (AUX).
 */
package au.com.obbetix.helper.datafactory.data.vdf;

public enum CatalogueHierarchyType {
	Catalogue("1", "Catalogue", "BODY"),
	MajorGroup("2", "Major Group"),
	Group("3", "Group"),
	Section("4", "Section"),
	LogicalPart("5", "Logical Part"),
	PhysicalPart("6", "Physical Part"),
	VirtualMajorGroup("7", "Virtual Major Group"),
	SharedCatalogue("8", "Shared Catalogue", "AUX"),
	HistoricalPart("9", "Historical Part");

	private String numericCode;
	private String description;
	/**
	 * Stays null for every constant built with the two-argument constructor, so getDescription2
	 * returns null for MajorGroup through VirtualMajorGroup and for HistoricalPart.
	 */
	private String description2;

	private CatalogueHierarchyType(String numericCode, String description) {
		this.numericCode = numericCode;
		this.description = description;
	}

	private CatalogueHierarchyType(String numericCode, String description, String description2) {
		this.numericCode = numericCode;
		this.description = description;
		this.description2 = description2;
	}

	/**
	 * Returns the first constant whose code equals the argument, so "6" gives PhysicalPart; an
	 * unknown code or null gives null.
	 */
	public static CatalogueHierarchyType getByNumericCode(String numericCode) {
		if (numericCode != null) {
			for (CatalogueHierarchyType value : values()) {
				if (value.numericCode.equals(numericCode)) return value;
			}
		}
		return null;
	}

	/**
	 * @return the numericCode
	 */
	public String getNumericCode() {
		return numericCode;
	}

	/**
	 * @param numericCode the numericCode to set
	 */
	public void setNumericCode(String numericCode) {
		this.numericCode = numericCode;
	}

	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return the description2
	 */
	public String getDescription2() {
		return description2;
	}

	/**
	 * @param description2 the description2 to set
	 */
	public void setDescription2(String description2) {
		this.description2 = description2;
	}

}
