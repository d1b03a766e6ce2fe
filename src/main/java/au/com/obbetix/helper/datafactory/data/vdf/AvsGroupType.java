/*
 * Maps the numeric group codes 1, 3 and 4 to single, positive and negative group kinds with
 * descriptions, resolved through getByNumericCode.
 */
package au.com.obbetix.helper.datafactory.data.vdf;

public enum AvsGroupType {
	SingleValue("1","Single Value"),
	PositiveGroup("3","Positive Group"),
	NegativeGroup("4","Negative Group");

	private String numericCode;
	private String description;

	private AvsGroupType(String numericCode, String description) {
		this.numericCode = numericCode;
		this.description = description;
	}

	/**
	 * Does a linear scan over the three constants; no constant has code 2, so "2", any other
	 * unknown code, or null yields null.
	 */
	public static AvsGroupType getByNumericCode(String numericCode) {
		if (numericCode != null) {
			for (AvsGroupType value : values()) {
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
