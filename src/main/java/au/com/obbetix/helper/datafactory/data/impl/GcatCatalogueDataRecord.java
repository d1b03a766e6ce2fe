/*
 * Holds one catalogue row as a bean that Solr can bind to, with SolrJ @Field names on protected
 * fields so subclasses can read and set them directly. appendReconstructibleId adds key text from
 * recordTypeCode, vehicleLine, sectionPrefix, lexiconCode and productType. catalogueCode and
 * catalogueType are bound but take no part in the id, so two records that differ only there
 * produce the same id text.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class GcatCatalogueDataRecord extends BaseAbstractDataRecord
{
    @Field("RecordTypeCode")
    protected String recordTypeCode;

    @Field("VehicleLine")
    protected String vehicleLine;
    
    @Field("SectionPrefix")
    protected String sectionPrefix;
    
    @Field("LexiconCode")
    protected String lexiconCode;
    
    @Field("ProductType")
    protected String productType;    

    @Field("CatalogueCode")
    protected String catalogueCode;

    @Field("CatalogueType")
    protected String catalogueType;

    /**
     * Public no-argument constructor that SolrJ's binder uses to create instances before filling
     * the annotated fields.
     */
    public GcatCatalogueDataRecord()
    {

    }

    public GcatCatalogueDataRecord(MetaData metaData)
    {
        super(metaData);
    }

    public void appendReconstructibleId(StringBuilder id)
    {
        // recordTypeCode and lexiconCode are concatenated directly, so a null in either becomes
        // the text "null": an unset recordTypeCode makes the id start with "null". vehicleLine,
        // sectionPrefix and productType go through Utils.notNull. No separators are inserted, so
        // the order here fixes the id's layout.
        id.append(recordTypeCode +
                Utils.notNull(vehicleLine) +
                Utils.notNull(sectionPrefix)+
                lexiconCode+
                Utils.notNull(productType));
    }

    public String getCatalogueType()
    {
        return catalogueType;
    }

    public void setCatalogueType(String catalogueType)
    {
        this.catalogueType = catalogueType;
    }

    /**
     * Overrides the base accessor so generic record code sees this catalogue's own code.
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

    public String getRecordTypeCode()
    {
        return recordTypeCode;
    }

    public void setRecordTypeCode(String recordTypeCode)
    {
        this.recordTypeCode = recordTypeCode;
    }

    public String getVehicleLine()
    {
        return vehicleLine;
    }

    public void setVehicleLine(String vehicleLine)
    {
        this.vehicleLine = vehicleLine;
    }

    public String getSectionPrefix()
    {
        return sectionPrefix;
    }

    public void setSectionPrefix(String sectionPrefix)
    {
        this.sectionPrefix = sectionPrefix;
    }

    public String getLexiconCode()
    {
        return lexiconCode;
    }

    public void setLexiconCode(String lexiconCode)
    {
        this.lexiconCode = lexiconCode;
    }

    public String getProductType()
    {
        return productType;
    }

    public void setProductType(String productType)
    {
        this.productType = productType;
    }

}
