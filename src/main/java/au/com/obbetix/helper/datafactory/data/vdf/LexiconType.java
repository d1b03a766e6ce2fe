/*
 * Lists the lexicon kinds. Each kind pairs a numeric code, held as a string, with a readable
 * description, and getByNumericCode turns a code back into its constant.
 */
package au.com.obbetix.helper.datafactory.data.vdf;

public enum LexiconType {

	CatHierarchy("4", "Catalogue Hierarchy"),
	CatComment("5","Catalogue Comment"),
	Avs("18","Applicable Vehicle Specification"),
	AvsFamily("19","Avs Family"),
	ServicePartSupersession("3","Supersession Lexicon");

	private String numericCode;
	private String description;
	
	/**
	 * Scans values() in declaration order and returns the first exact, case-sensitive match;
	 * returns null for a null code or an unknown one, so "04" finds nothing, while "4" finds
	 * CatHierarchy.
	 */
	public static LexiconType getByNumericCode(String numericCode)
	{
		if(numericCode != null)
		{
			for(LexiconType value : values())
			{
				if(value.getNumericCode().equals(numericCode))
					return value;
			}
		}
		return null;
	}

	LexiconType(String numericCode, String description)
	{
		this.numericCode = numericCode;
		this.description = description;
	}

	public String getNumericCode() {
		return numericCode;
	}

	/**
	 * Enum constants exist once per class loader, so a change made here is seen by every user of
	 * that constant and by later getByNumericCode lookups.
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
}
