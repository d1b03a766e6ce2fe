/*
 * Pairs the numeric code stored for an attachment with a readable description. Only the catalogue
 * section illustration type is defined.
 */
package au.com.obbetix.helper.datafactory.data.vdf;

/**
 * Attachment types of CatAttachApp records.
 */
public enum AttachmentType {
	CatSectionIllust("1", "Catalogue Section Illustration");

	private final String numericCode;
	private final String description;

	private AttachmentType(String numericCode, String description) {
		this.numericCode = numericCode;
		this.description = description;
	}

	public String getNumericCode() {
		return numericCode;
	}

	public String getDescription() {
		return description;
	}
}
