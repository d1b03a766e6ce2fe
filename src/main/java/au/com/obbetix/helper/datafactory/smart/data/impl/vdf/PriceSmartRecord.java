package au.com.obbetix.helper.datafactory.smart.data.impl.vdf;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.smart.SmartDocumentType;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Smart Record for Price document type
 *
 */
public class PriceSmartRecord extends AbstractSmartRecord {

    private static final long serialVersionUID = 1L;

    public static final String SMART_RECORD_TYPE_ID = SmartDocumentType.PRICE.name();

    @Field("PartNumber")
    private String partNumber;

    @Field("PriceValues")
    private String priceValues;

    @Field("CountryCode")
    private String countryCode;

    @Field("MarketCode")
    private String marketCode;

    @Field("CurrencyCode")
    private String currencyCode;

    /**
     * Returns the unique identifier for each of the indexed documents. Unique record id is built up from the record type, source region, part number, market code and currency code. If the id is
     * empty then it's constructed otherwise it's simply returned.
     */
    @Override
    public String getRecordId() {
        // Built once and cached, so set source region, part number, market and currency before the
        // first call.
        if (recordId == null) {
            StringBuilder recordIdBuilder = new StringBuilder();
            // Fields are joined with no separator, e.g. region "AU", part "123", market "M1" and
            // currency "USD" give "PRICEAU123M1USD". Country code and price values do not affect
            // the id.
            recordIdBuilder.append(SMART_RECORD_TYPE_ID).append(Utils.notNull(this.getSourceRegion())).append(Utils.notNull(this.partNumber)).append(Utils.notNull(this.marketCode))
                    .append(Utils.notNull(this.currencyCode));
            recordId = recordIdBuilder.toString();
        }

        return recordId;
    }

    @Override
    public String getMetaDocumenttype() {
        return SMART_RECORD_TYPE_ID;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getMarketCode() {
        return marketCode;
    }

    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public void setPartNumber(String partNumber) {
        this.partNumber = partNumber;
    }

    public String getPriceValues() {
        return priceValues;
    }

    public void setPriceValues(String priceValues) {
        this.priceValues = priceValues;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

}
