package au.com.obbetix.helper.datafactory.smart.data.impl.vdf;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.smart.SmartDocumentType;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Smart Record for Part Sales Substitute document type
 *
 */
public class PartSubsSalesSmartRecord extends AbstractSmartRecord {

	private static final long serialVersionUID = 1L;

	/**
	 * Equals the enum constant name PARTSUBSSALES. It serves as both the id prefix and the
	 * document type.
	 */
	public static final String SMART_RECORD_TYPE_ID = SmartDocumentType.PARTSUBSSALES.name();

	@Field("Finis")
	private String finis; // Used for PartSubs

	@Field("AlternativeFinis")
	private String alternativeFinis;

	@Field("Quantity")
	private String quantity;

	@Field("LexiconCode")
	private String lexiconCode;

	/**
	 * Returns the unique identifier for each of the indexed documents. Unique record id is built up from the record type, finis, alternative finis and lexicon code. If the id is empty then it's constructed otherwise it's simply returned.
	 */
	@Override
	public String getRecordId() {
		// Built once and cached, so set finis, alternative finis and lexicon code before the first
		// call.
		if (recordId == null) {
			StringBuilder sb = new StringBuilder();
			// Both finis values are trimmed but the lexicon code is not, e.g. " 12 ", "34" and
			// "L1" give "PARTSUBSSALES1234L1". Quantity is not part of the id.
			sb.append(SMART_RECORD_TYPE_ID).append(Utils.notNull(this.finis).trim()).append(Utils.notNull(this.alternativeFinis).trim()).append(Utils.notNull(this.lexiconCode));
			recordId = sb.toString();
		}
		return recordId;
	}

	@Override
	public String getMetaDocumenttype() {
		return SMART_RECORD_TYPE_ID;
	}

	/**
	 * @return the finis
	 */
	public String getFinis() {
		return finis;
	}

	/**
	 * @param finis
	 *            the finis to set
	 */
	public void setFinis(String finis) {
		this.finis = finis;
	}

	public String getAlternativeFinis() {
		return alternativeFinis;
	}

	public void setAlternativeFinis(String alternativeFinis) {
		this.alternativeFinis = alternativeFinis;
	}

	/**
	 * @return the quantity
	 */
	public String getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity
	 *            the quantity to set
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getLexiconCode() {
		return lexiconCode;
	}

	public void setLexiconCode(String lexiconCode) {
		this.lexiconCode = lexiconCode;
	}

}
