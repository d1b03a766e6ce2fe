/*
 * Holds one supersession entry as string fields with getters and setters on top of
 * BaseFordAbstractDataRecord: replaced and replacing part data, two quantity values, country and
 * market codes, type, identifiers, comments and descriptions in three languages. Every field
 * except uniqueKey carries a SolrJ @Field name, so SolrJ binding fills all of them but that one.
 * appendReconstructibleId builds this record's identifier text from the inherited
 * metaSourceFranchise followed by ten of these fields in a fixed order. It reads their current
 * values, so those fields must be set before the identifier is requested.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.helper.datafactory.data.BaseFordAbstractDataRecord;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Implementation of the {@code BaseFordAbstractDataRecord} class.
 */
public class SupersessionDataRecord extends BaseFordAbstractDataRecord {

    /**
     * Kept at 1; serialized records with added or removed fields still load, with missing fields
     * left null.
     */
    private static final long serialVersionUID = 1L;
    /**
     * <code>The part you are supersessing</code>
     */
    @Field("ReplacedPart")
    protected String replacedPart;

    /**
     * <code>The part you replace by</code>
     */
    @Field("ReplacingPart")
    protected String replacingPart;

    /**
     * Protected like the fields above it, so subclasses and classes in this package can read it
     * directly. The private fields from oldServicePartNumber on are reached only through their
     * accessors.
     */
    @Field("SSQty")
    protected String ssQty;

    /**
     * Part of the identifier text, placed after newServicePartNumber.
     */
    @Field("ReplacingPartCode")
    protected String replacingPartCode;

    /**
     * Appended right after metaSourceFranchise, so it is the first field in the identifier text.
     */
    @Field("CountryCode")
    protected String countryCode;

    @Field("SupersessionType")
    protected String supersessionType;
    
    /**
     * Not part of the identifier text; two records differing only in this value produce the same
     * identifier.
     */
    @Field("SupersessionId")
    protected String supersessionId;

    /**
     * <code>Comments</code>
     */
    @Field("Comments")
    protected String comments;

    /**
     * This field and newServicePartNumber are separate from replacedPart and replacingPart, and
     * all four go into the identifier text.
     */
    @Field("OldServicePartNumber")
    private String oldServicePartNumber;

    @Field("NewServicePartNumber")
    private String newServicePartNumber;

    /**
     * Unlike ssQty, this quantity is not part of the identifier text.
     */
    @Field("Quantity")
    private String quantity;

    @Field("MarketCode")
    private String marketCode;

    /**
     * Stored and bound under "Group" but left out of the identifier text, as is osiIndicator.
     */
    @Field("Group")
    private String group;

    @Field("OsiIndicator")
    private String osiIndicator;

    /**
     * The last field appended to the identifier text.
     */
    @Field("LexiconCode")
    private String lexiconCode;
    
    private String uniqueKey;
     /**
      * The three description fields are bound separately by language and are not part of the
      * identifier text.
      */
     @Field("PortugeseDesc")
    private String portugeseDescription;

    @Field("EnglishDesc")
    private String englishDescription;

    @Field("SpanishDesc")
    private String spanishDescription;

    /**
     * The description accessors store and return values as given, with no trimming or null
     * handling.
     */
    public String getPortugeseDescription() {
        return portugeseDescription;
    }

    public void setPortugeseDescription(String portugeseDescription) {
        this.portugeseDescription = portugeseDescription;
    }

    public String getEnglishDescription() {
        return englishDescription;
    }

    public void setEnglishDescription(String englishDescription) {
        this.englishDescription = englishDescription;
    }

    public String getSpanishDescription() {
        return spanishDescription;
    }

    public void setSpanishDescription(String spanishDescription) {
        this.spanishDescription = spanishDescription;
    }
    
    /**
     * Default constructor
     */
    public SupersessionDataRecord() {
    }

    /**
     * Constructor.
     *
     * @param metaData the meta data
     */
    public SupersessionDataRecord(MetaData metaData) {
        // Passes metaData to BaseFordAbstractDataRecord; this class keeps no copy.
        super(metaData);
    }

    @Override
    public void appendReconstructibleId(StringBuilder id) {
        // Concatenates, with no separator, metaSourceFranchise and then ten fields through
        // Utils.notNull: countryCode, supersessionType, replacedPart, replacingPart,
        // oldServicePartNumber, newServicePartNumber, replacingPartCode, ssQty, marketCode and
        // lexiconCode. metaSourceFranchise is joined by plain string concatenation without that
        // wrapper, so a null there becomes the text "null". Reordering these terms changes every
        // identifier produced.
        id.append(metaSourceFranchise + 
                Utils.notNull(countryCode) +
                Utils.notNull(supersessionType) +
                Utils.notNull(replacedPart) +
                Utils.notNull(replacingPart) +
                Utils.notNull(oldServicePartNumber) +
                Utils.notNull(newServicePartNumber) +
                Utils.notNull(replacingPartCode) +
                Utils.notNull(ssQty) +
                Utils.notNull(marketCode) +
                Utils.notNull(lexiconCode)
        );
    }

    /**
     * @return the replacedPart
     */
    public String getReplacedPart() {
        return replacedPart;
    }

    /**
     * @param replacedPart the replacedPart to set
     */
    public void setReplacedPart(String replacedPart) {
        this.replacedPart = replacedPart;
    }

    /**
     * @return the replacingPart
     */
    public String getReplacingPart() {
        return replacingPart;
    }

    /**
     * @param replacingPart the replacingPart to set
     */
    public void setReplacingPart(String replacingPart) {
        this.replacingPart = replacingPart;
    }

    /**
     * @return the ssQty
     */
    public String getSsQty() {
        return ssQty;
    }

    /**
     * @param ssQty the ssQty to set
     */
    public void setSsQty(String ssQty) {
        this.ssQty = ssQty;
    }

    /**
     * @return the replacingPartCode
     */
    public String getReplacingPartCode() {
        return replacingPartCode;
    }

    /**
     * @param replacingPartCode the replacingPartCode to set
     */
    public void setReplacingPartCode(String replacingPartCode) {
        this.replacingPartCode = replacingPartCode;
    }

    /**
     * @return the countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    /**
     * @param countryCode the countryCode to set
     */
    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * @return the supersessionType
     */
    public String getSupersessionType() {
        return supersessionType;
    }

    /**
     * @param supersessionType the supersessionType to set
     */
    public void setSupersessionType(String supersessionType) {
        this.supersessionType = supersessionType;
    }

    /**
     * @return the comments
     */
    public String getComments() {
        return comments;
    }

    /**
     * @param comments the comments to set
     */
    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * @return the supersessionId
     */
    public String getSupersessionId() {
        return supersessionId;
    }

    /**
     * @param supersessionId the supersessionId to set
     */
    public void setSupersessionId(String supersessionId) {
        this.supersessionId = supersessionId;
    }

    /**
     * These accessors have no Javadoc but behave like those above: plain reads and writes, storing
     * null as given.
     */
    public String getOldServicePartNumber() {
        return oldServicePartNumber;
    }
    
    public void setOldServicePartNumber(String oldServicePartNumber) {
        this.oldServicePartNumber = oldServicePartNumber;
    }
    
    public String getNewServicePartNumber() {
        return newServicePartNumber;
    }
    
    public void setNewServicePartNumber(String newServicePartNumber) {
        this.newServicePartNumber = newServicePartNumber;
    }
    
    public String getQuantity() {
        return quantity;
    }
    
    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
    
    public String getMarketCode() {
        return marketCode;
    }
    
    public void setMarketCode(String marketCode) {
        this.marketCode = marketCode;
    }
    
    public String getGroup() {
        return group;
    }
    
    public void setGroup(String group) {
        this.group = group;
    }
    
    public String getOsiIndicator() {
        return osiIndicator;
    }
    
    public void setOsiIndicator(String osiIndicator) {
        this.osiIndicator = osiIndicator;
    }
    
    public String getLexiconCode() {
        return lexiconCode;
    }
    
    public void setLexiconCode(String lexiconCode) {
        this.lexiconCode = lexiconCode;
    }

    /**
     * @return the uniqueKey
     */
    public String getUniqueKey() {
        return uniqueKey;
    }

    /**
     * @param uniqueKey the uniqueKey to set
     */
    public void setUniqueKey(String uniqueKey) {
        this.uniqueKey = uniqueKey;
    }

}
