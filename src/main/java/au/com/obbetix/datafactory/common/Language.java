/*
 * Each constant pairs an ISO 639-1 code with the code of its description field. The one-argument
 * constructor uses the ISO code for both, so Danish gives da and da.
 */
package au.com.obbetix.datafactory.common;

/**
 * Catalogue languages: the ISO 639-1 code, and the code that names the record's description
 * field (description_&lt;langCode&gt;) where it differs.
 */
public enum Language {
	/**
	 * ChineseSimplified and ChineseTraditional share zh, so only langCode (cn, t1) tells them
	 * apart.
	 */
	ChineseSimplified("zh", "cn"),
	ChineseTraditional("zh", "t1"),
	Czech("cs", "cz"),
	Danish("da"),
	Dutch("nl"),
	English("en"),
	EnglishAustralia("en", "au"),
	EnglishUnitedStates("en", "us"),
	Finnish("fi"),
	French("fr"),
	German("de"),
	GermanAustria("de", "at"),
	Greek("el", "gr"),
	Hungarian("hu"),
	Italian("it"),
	Japanese("ja"),
	Norwegian("no"),
	Polish("pl", "po"),
	Portuguese("pt"),
	Romanian("ro"),
	Russian("ru"),
	Spanish("es"),
	Swedish("sv"),
	Thai("th"),
	Turkish("tr"),
	Vietnamese("vi");

	private final String isoCode;
	private final String langCode;

	private Language(String isoCode) {
		this(isoCode, isoCode);
	}

	private Language(String isoCode, String langCode) {
		this.isoCode = isoCode;
		this.langCode = langCode;
	}

	public String getIsoCode() {
		return isoCode;
	}

	public String getLangCode() {
		return langCode;
	}
}
