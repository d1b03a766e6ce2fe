/*
 * Extends the shared lexicon record with two string fields, lexiconType and marketCode, each bound
 * by SolrJ to the Solr field named in its annotation. appendReconstructibleId builds the record's
 * identity string from lexiconType and codes read through inherited getters.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class LexiconDataRecord extends au.com.obbetix.helper.datafactory.data.impl.LexiconDataRecord {

	private static final long serialVersionUID = 1L;

	@Field("LexiconType")
	private String lexiconType;

	@Field("MarketCode")
	private String marketCode;

	public LexiconDataRecord(MetaData metaData) {
		super(metaData);
	}

	public LexiconDataRecord() {
		super();
	}

	@Override
	public void appendReconstructibleId(StringBuilder id) {
		// The parts are joined with no separator in this order: type, dictionary code, lexicon
		// code, language code. The language code alone skips Utils.notNull, and
		// StringBuilder.append adds the text null for a null String.
		id.append(Utils.notNull(lexiconType))
				.append(Utils.notNull(getDictionaryCode()))
				.append(Utils.notNull(getLexiconCode()))
				.append(getLanguageCode());
	}

	/**
	 * @return the lexiconType
	 */
	public String getLexiconType() {
		return lexiconType;
	}

	/**
	 * @param lexiconType the lexiconType to set
	 */
	public void setLexiconType(String lexiconType) {
		this.lexiconType = lexiconType;
	}

	/**
	 * @return the marketCode
	 */
	public String getMarketCode() {
		return marketCode;
	}

	/**
	 * @param marketCode the marketCode to set
	 */
	public void setMarketCode(String marketCode) {
		this.marketCode = marketCode;
	}

}
