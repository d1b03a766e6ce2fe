/*
 * Lists the product kinds. Each kind has a numeric code string, a description and a one-letter
 * prefix, and getByNumericCode maps a code back to its constant.
 */
package au.com.obbetix.helper.datafactory.data.vdf;

public enum ProductType {

	Car("1","Car", "C"), 
	LightTruck("2","Light Truck"  ,     "T"), 
	Generic("3","Generic"   ,     "G");

	private String numericCode;
	private String description;
	private String prefix;
	
	
	ProductType(String numericCode, String description, String prefix)
	{
		this.numericCode = numericCode;
		this.description = description;
		this.prefix = prefix;
	}


	public String getNumericCode() {
		return numericCode;
	}


	/**
	 * Enum constants exist once per class loader, so a change made here also changes what
	 * getByNumericCode matches for the whole program.
	 */
	public void setNumericCode(String numericCode) {
		this.numericCode = numericCode;
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		this.description = description;
	}


	public String getPrefix() {
		return prefix;
	}


	/**
	 * Compares codes exactly and returns null for null or unknown input; for example, "2" gives
	 * LightTruck, but " 2" gives null because the code is not trimmed first.
	 */
	public static ProductType getByNumericCode(String numericCode)
	{
		if(numericCode != null)
		{
			for(ProductType value : values())
			{
				if(value.getNumericCode().equals(numericCode))
					return value;
			}
		}
		return null;
	}
}
