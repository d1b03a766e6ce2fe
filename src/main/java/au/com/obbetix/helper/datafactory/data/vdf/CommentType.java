package au.com.obbetix.helper.datafactory.data.vdf;

/**
 * Catalogue comment types: the code stored in CatComment's CommentType, a description, and the
 * short label that keys section comments.
 */
public enum CommentType {
	Application("1", "Application Comment", "AC"),
	Specification("2", "Specification Comment", "SC"),
	LogicalSelector("3", "Logical Selector", "LS");

	private final String numericCode;
	private final String description;
	private final String description2;

	private CommentType(String numericCode, String description, String description2) {
		this.numericCode = numericCode;
		this.description = description;
		this.description2 = description2;
	}

	/**
	 * Returns null for null or an unknown code.
	 */
	public static CommentType getByNumericCode(String numericCode) {
		for (CommentType value : values()) {
			if (value.numericCode.equals(numericCode)) return value;
		}
		return null;
	}

	public String getNumericCode() {
		return numericCode;
	}

	public String getDescription() {
		return description;
	}

	public String getDescription2() {
		return description2;
	}
}
