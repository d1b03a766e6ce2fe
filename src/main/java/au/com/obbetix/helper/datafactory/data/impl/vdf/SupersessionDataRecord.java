package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.helper.datafactory.util.Utils;

import org.apache.commons.lang.StringUtils;
import org.apache.solr.client.solrj.beans.Field;

public class SupersessionDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;

	@Field("OldServicePartNumber")
	private String oldServicePartNumber;

	@Field("NewServicePartNumber")
	private String newServicePartNumber;

	@Field("Quantity")
	private String quantity;

	@Field("MarketCode")
	private String marketCode;

	@Field("Group")
	private String group;

	@Field("OsiIndicator")
	private String osiIndicator;

	@Field("LexiconCode")
	private String lexiconCode;

	private String uniqueKey;

	public SupersessionDataRecord(MetaData metaData) {
		super(metaData);
	}

	public SupersessionDataRecord() {
		super();
	}

	/**
	 * The id also covers market and lexicon codes, so records that are equal under equals can
	 * still build different ids.
	 */
	public void appendReconstructibleId(StringBuilder id) {
		id.append(oldServicePartNumber)
				.append(newServicePartNumber)
				.append(Utils.notNull(marketCode))
				.append(Utils.notNull(lexiconCode));
	}

	/**
	 * @return the oldServicePartNumber
	 */
	public String getOldServicePartNumber() {
		return oldServicePartNumber;
	}

	/**
	 * @param oldServicePartNumber the oldServicePartNumber to set
	 */
	public void setOldServicePartNumber(String oldServicePartNumber) {
		this.oldServicePartNumber = oldServicePartNumber;
	}

	/**
	 * @return the newServicePartNumber
	 */
	public String getNewServicePartNumber() {
		return newServicePartNumber;
	}

	/**
	 * @param newServicePartNumber the newServicePartNumber to set
	 */
	public void setNewServicePartNumber(String newServicePartNumber) {
		this.newServicePartNumber = newServicePartNumber;
	}

	/**
	 * @return the quantity
	 */
	public String getQuantity() {
		return quantity;
	}

	/**
	 * @param quantity the quantity to set
	 */
	public void setQuantity(String quantity) {
		this.quantity = quantity;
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
	 * @return the group
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * @param group the group to set
	 */
	public void setGroup(String group) {
		this.group = group;
	}

	/**
	 * @return the osiIndicator
	 */
	public String getOsiIndicator() {
		return osiIndicator;
	}

	/**
	 * @param osiIndicator the osiIndicator to set
	 */
	public void setOsiIndicator(String osiIndicator) {
		this.osiIndicator = osiIndicator;
	}

	/**
	 * @return the lexiconCode
	 */
	public String getLexiconCode() {
		return lexiconCode;
	}

	/**
	 * @param lexiconCode the lexiconCode to set
	 */
	public void setLexiconCode(String lexiconCode) {
		this.lexiconCode = lexiconCode;
	}

	/**
	 * @return the key built from the old and new service part numbers
	 */
	public String getUniqueKey() {
		// The key is built on the first call and then kept, so later changes to either part number
		// do not alter the key, hashCode or equals. Nulls append as "null", e.g. old "A1" and new
		// null give "A1null".
		if (uniqueKey == null) {
			StringBuilder sb = new StringBuilder();
			sb.append(oldServicePartNumber).append(newServicePartNumber);
			uniqueKey = sb.toString();
		}
		return uniqueKey;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Uses the same key as equals, so equal records always hash alike.
		return getUniqueKey().hashCode();
	}

	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		/*
		 * Supersessions must match on Old and New parts (not necessarily quantity).
		 */
		if (obj != null && obj instanceof SupersessionDataRecord) {
			// Market code, group, OSI indicator and lexicon code are also ignored.
			SupersessionDataRecord a = (SupersessionDataRecord) obj;
			return StringUtils.equals(a.getUniqueKey(), getUniqueKey());
		}
		return false;
	}

}
