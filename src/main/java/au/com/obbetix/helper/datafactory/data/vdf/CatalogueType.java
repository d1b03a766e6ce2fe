/*
 * Maps code 1 to Gcat and code 2 to Catman, each taking its description from the name of the
 * matching SourceType constant.
 */
package au.com.obbetix.helper.datafactory.data.vdf;

import au.com.obbetix.helper.datafactory.data.SourceType;

public enum CatalogueType {
	/**
	 * Enum name() returns the declared constant name, so the descriptions are GCAT and CATMAN and
	 * follow any rename of those SourceType constants.
	 */
	Gcat("1", SourceType.GCAT.name()),
	Catman("2", SourceType.CATMAN.name());

	private String numericCode;
	private String description;

	private CatalogueType(String numericCode, String description) {
		this.numericCode = numericCode;
		this.description = description;
	}

	/**
	 * Returns null for null or for any code other than 1 or 2.
	 */
	public static CatalogueType getByNumericCode(String numericCode) {
		if (numericCode != null) {
			for (CatalogueType value : values()) {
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
}
