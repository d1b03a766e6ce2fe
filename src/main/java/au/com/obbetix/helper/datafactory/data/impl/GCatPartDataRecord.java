/*
 * Holds one part row as a bean that Solr can bind to. Each private field carries a SolrJ @Field
 * annotation whose text is the Solr document field name, and the getters and setters are plain
 * accessors with no checks. appendReconstructibleId writes key text into a builder the caller
 * owns, using thirteen of the seventeen fields. partnerPartNumber, finis, usServicePart and
 * partSequence are stored and bound but never reach that id. The MetaData constructor passes its
 * argument to BaseAbstractDataRecord, and the no-argument constructor leaves base state to the
 * superclass default.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class GCatPartDataRecord extends BaseAbstractDataRecord
{
    /**
     * Java serialization rejects a stream whose stored UID differs from this value, so it stays
     * fixed at 1 while fields are added or removed.
     */
    private static final long serialVersionUID = 1L;

    @Field("RecordTypeCode")
    private String recordTypeCode;

    @Field("Quantity")
    private String quantity;

    @Field("PartTypeCode")
    private String partTypeCode;

    @Field("PartNumber")
    private String partNumber;

    @Field("PartnerPartNumber")
    private String partnerPartNumber;

    @Field("Finis")
    private String finis;

    @Field("UsServicePart")
    private String usServicePart;
    
    @Field("MotorcraftPartNumber")
    private String motorcraftPartNumber;

    @Field("OSICode")
    private String osiCode;

    /**
     * Held as an int, so a record whose sequence was never set holds 0 and adds the text "0" to
     * the id rather than being skipped.
     */
    @Field("SequenceNumber")
    private int sequenceNumber;
    
    @Field("SectionCode")
    private String sectionCode;
    
    /**
     * The Java name is sectionSuffix but Solr sees "Suffix". Binding follows the annotation text,
     * so renaming the field or its accessors leaves the mapping intact, while editing the string
     * changes which Solr field fills it.
     */
    @Field("Suffix")
    private String sectionSuffix;

    @Field("CatalogueCode")
    private String catalogueCode;

    @Field("CommodityCode")
    private String commodityCode;

    @Field("CommoditySuffix")
    private String commoditySuffix;
    
    /**
     * Also an int defaulting to 0. Unlike sequenceNumber, it is left out of
     * appendReconstructibleId, so changing it never alters the id.
     */
    @Field("PartSequence")
    private int partSequence;
    
    @Field("ProductType")
    private String productType;

    /**
     * SolrJ's document binder creates beans through a no-argument constructor, so this one must
     * stay public and take no arguments.
     */
    public GCatPartDataRecord()
    {

    }

    public GCatPartDataRecord(MetaData metaData)
    {
        super(metaData);
    }

    public void appendReconstructibleId(StringBuilder id)
    {
        // Builds one String from thirteen fields in a fixed order with no separators, then appends
        // it once. recordTypeCode, sequenceNumber and catalogueCode are joined directly, so a null
        // recordTypeCode or catalogueCode appears as the text "null"; the other ten pass through
        // Utils.notNull first. With no separators, the id depends on each value's exact length and
        // on this order: sequenceNumber 12 adds "12" between partNumber and the osiCode part, and
        // moving any term changes every id produced.
        id.append(recordTypeCode +
                Utils.notNull(motorcraftPartNumber) +
                Utils.notNull(partTypeCode)+
                Utils.notNull(partNumber)+
                sequenceNumber+
                Utils.notNull(osiCode)+
                Utils.notNull(quantity)+
                Utils.notNull(commodityCode)+
                Utils.notNull(commoditySuffix)+
                Utils.notNull(sectionCode)+
                Utils.notNull(sectionSuffix)+
                catalogueCode+
                Utils.notNull(productType));
    }
    
    public String getCommoditySuffix()
    {
        return commoditySuffix;
    }

    public void setCommoditySuffix(String commoditySuffix)
    {
        this.commoditySuffix = commoditySuffix;
    }

    public int getPartSequence()
    {
        return partSequence;
    }

    public void setPartSequence(int partSequence)
    {
        this.partSequence = partSequence;
    }

    public String getMotorcraftPartNumber()
    {
        return motorcraftPartNumber;
    }

    public void setMotorcraftPartNumber(String motorcraftPartNumber)
    {
        this.motorcraftPartNumber = motorcraftPartNumber;
    }

    public String getSectionSuffix()
    {
        return sectionSuffix;
    }

    public void setSectionSuffix(String sectionSuffix)
    {
        this.sectionSuffix = sectionSuffix;
    }

    public String getQuantity()
    {
        return quantity;
    }

    public void setQuantity(String quantity)
    {
        this.quantity = quantity;
    }

    public String getPartTypeCode()
    {
        return partTypeCode;
    }

    public void setPartTypeCode(String partTypeCode)
    {
        this.partTypeCode = partTypeCode;
    }

    public String getPartNumber()
    {
        return partNumber;
    }

    public void setPartNumber(String partNumber)
    {
        this.partNumber = partNumber;
    }

    public String getPartnerPartNumber()
    {
        return partnerPartNumber;
    }

    public void setPartnerPartNumber(String partnerPartNumber)
    {
        this.partnerPartNumber = partnerPartNumber;
    }

    public String getOsiCode()
    {
        return osiCode;
    }

    public void setOsiCode(String osiCode)
    {
        this.osiCode = osiCode;
    }

    public String getRecordTypeCode()
    {
        return recordTypeCode;
    }

    public void setRecordTypeCode(String recordTypeCode)
    {
        this.recordTypeCode = recordTypeCode;
    }

    public String getSectionCode()
    {
        return sectionCode;
    }

    public void setSectionCode(String sectionCode)
    {
        this.sectionCode = sectionCode;
    }

    /**
     * Overrides the base class accessor, so code that only knows BaseAbstractDataRecord reads this
     * record's own catalogueCode field.
     */
    @Override
    public String getCatalogueCode()
    {
        return catalogueCode;
    }

    public void setCatalogueCode(String catalogueCode)
    {
        this.catalogueCode = catalogueCode;
    }

    public String getCommodityCode()
    {
        return commodityCode;
    }

    public void setCommodityCode(String commodityCode)
    {
        this.commodityCode = commodityCode;
    }

    public int getSequenceNumber()
    {
        return sequenceNumber;
    }

    public void setSequenceNumber(int sequenceNumber)
    {
        this.sequenceNumber = sequenceNumber;
    }

    public String getProductType()
    {
        return productType;
    }

    public void setProductType(String productType)
    {
        this.productType = productType;
    }

    public String getFinis()
    {
        return finis;
    }

    public void setFinis(String finis)
    {
        this.finis = finis;
    }

    public String getUsServicePart()
    {
        return usServicePart;
    }

    public void setUsServicePart(String usServicePart)
    {
        this.usServicePart = usServicePart;
    }
}
