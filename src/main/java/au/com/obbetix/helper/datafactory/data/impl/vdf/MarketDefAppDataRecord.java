/*
 * Holds a market code and an AVS code as SolrJ-bound string fields; only the market code takes
 * part in the identity string.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class MarketDefAppDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;

	@Field("MarketCode")
	private String marketCode;

	@Field("AVSCode")
	private String avsCode;

	public MarketDefAppDataRecord(MetaData metaData) {
		super(metaData);
	}

	public MarketDefAppDataRecord() {
		super();
	}

	public void appendReconstructibleId(StringBuilder id) {
		// The identity is the market code alone, so two records with the same market but different
		// AVS codes give the same string; a null market code appends the text null.
		id.append(marketCode);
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

	/**
	 * @return the avsCode
	 */
	public String getAvsCode() {
		return avsCode;
	}

	/**
	 * @param avsCode the avsCode to set
	 */
	public void setAvsCode(String avsCode) {
		this.avsCode = avsCode;
	}

}
