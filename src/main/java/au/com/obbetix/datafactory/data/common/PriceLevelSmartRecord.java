/*
 * Holds one price-level row as a search-index document, with each field bound by its SolrJ @Field
 * annotation to the index field named there. The class fits the shared record base by supplying
 * its document type and an identifier built from its own values. That identifier is computed on
 * first request and then kept, so set the location and level before getRecordId is first called.
 */
package au.com.obbetix.datafactory.data.common;

import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.smart.SmartDocumentType;

import org.apache.solr.client.solrj.beans.Field;

public class PriceLevelSmartRecord extends AbstractSmartRecord {

	/**
	 * Taken from the enum constant's declared name, so it is the text PRICELEVEL; it both tags the
	 * document type and prefixes each identifier this class builds.
	 */
	public static final String SMART_RECORD_TYPE_ID = SmartDocumentType.PRICELEVEL.name();

	private static final long serialVersionUID = 1L;
	@Field("LocationRef")
	private String locationRef;
	@Field("PriceLevel")
	private String priceLevel;
	@Field("PriceLevelLex")
	private String priceLevelLex;
	@Field("SortOrder")
	private String sortOrder;
	@Field("PriceFieldName")
	private String priceFieldName;
	@Field("CountryName")
	private String countryName;
	@Field("PriceFields")
	private String priceFields;
	@Field("PriceFieldPosition")
	private String priceFieldPosition;
	@Field("Currency")
	private String currency;


	@Override
	public String getRecordId(){
		// Built once and cached in the inherited recordId field, so later setter calls do not
		// change it. The parts are joined with no separator: type PRICELEVEL, location "L1" and
		// level "A" give "PRICELEVELL1A", and an unset part appears as the text "null".
		if(recordId == null){
			recordId = SMART_RECORD_TYPE_ID+locationRef+priceLevel;
		}
		return recordId;
	}
	
	@Override
	public String getMetaDocumenttype(){
		return SMART_RECORD_TYPE_ID;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPriceFieldPosition() {
		return priceFieldPosition;
	}

	public void setPriceFieldPosition(String priceFieldPosition) {
		this.priceFieldPosition = priceFieldPosition;
	}

	public String getLocationRef() {
		return locationRef;
	}

	public void setLocationRef(String locationRef) {
		this.locationRef = locationRef;
	}

	public String getPriceLevel() {
		return priceLevel;
	}

	public void setPriceLevel(String priceLevel) {
		this.priceLevel = priceLevel;
	}

	public String getPriceLevelLex() {
		return priceLevelLex;
	}

	public void setPriceLevelLex(String priceLevelLex) {
		this.priceLevelLex = priceLevelLex;
	}

	public String getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(String sortOrder) {
		this.sortOrder = sortOrder;
	}

	public String getPriceFieldName() {
		return priceFieldName;
	}

	public void setPriceFieldName(String priceFieldName) {
		this.priceFieldName = priceFieldName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getPriceFields() {
		return priceFields;
	}

	public void setPriceFields(String priceFields) {
		this.priceFields = priceFields;
	}


}
