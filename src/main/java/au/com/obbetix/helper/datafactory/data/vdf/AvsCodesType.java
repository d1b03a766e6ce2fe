/*
 * Enumerates AVS code kinds, each carrying a numeric code string, a readable description and a
 * SQL-style column type such as VARCHAR(15) or DATE. Callers turn an incoming code string into a
 * constant with getByNumericCode and then read its description or type. Most codes come in
 * begin/end pairs that share a tens digit, for example 31 and 32 for the engine serial range.
 */
package au.com.obbetix.helper.datafactory.data.vdf;

public enum AvsCodesType {
	Filtered("1","Filtered AVS Code","VARCHAR(10)"),
	NonFiltered("2","Non-Filtered AVS Code","VARCHAR(10)"),
	BeginDate("11","Begin Date","DATE"),
	EndDate("12","End Date","DATE"),
	VinBeginChange("21","VIN Begin Change Point","VARCHAR(25)"),
	VinEndChange("22","VIN End Change Point","VARCHAR(25)"),
	VinChangePlant("23","VIN Change Point Plant Code","VARCHAR(1)"),
	EngineBeginSerial("31","Engine Begin Serial Number","VARCHAR(15)"),
	EngineEndSerial("32","Engine End Serial Number","VARCHAR(15)"),
	ChasisBeginSerial("41","Chasis Begin Serial Number","VARCHAR(15)"),
	ChasisEndSerial("42","Chasis End Serial Number","VARCHAR(15)"),
	BodyBeginSerial("51","Body Begin Serial Number","VARCHAR(15)"),
	BodyEndSerial("52","Body End Serial Number","VARCHAR(15)"),
	GearBeginSerial("61","Gearbox Begin Serial Number","VARCHAR(15)"),
	GearEndSerial("62","Gearbox End Serial Number","VARCHAR(15)"),
	AxleBeginSerial("71","Axel Begin Serial Number","VARCHAR(15)"),
	AxelEndSerial("72","Axel End Serial Number","VARCHAR(15)"),
	TransferBeginSerial("81","Transfer Box Begin Serial Number","VARCHAR(15)"),
	TransferEndSerial("82","Transfer Box End Serial Number","VARCHAR(15)");

	/**
	 * Lookup key matched by getByNumericCode; no two constants share a value, so the first match
	 * is the only match.
	 */
	private String numericCode;
	private String description;
	private String dataType;

	private AvsCodesType(String numericCode, String description, String dataType) {
		this.numericCode = numericCode;
		this.description = description;
		this.dataType = dataType;
	}

	/**
	 * Scans values() in declaration order and compares with equals, so "12" returns EndDate, while
	 * "5", "012" or null return null, which callers must handle.
	 */
	public static AvsCodesType getByNumericCode(String numericCode) {
		if (numericCode != null) {
			for (AvsCodesType value : values()) {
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
		// Each enum constant is a single shared instance, so this changes the code for every user
		// and for all later getByNumericCode lookups.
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
	 * @return the dataType
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * @param dataType the dataType to set
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

}
