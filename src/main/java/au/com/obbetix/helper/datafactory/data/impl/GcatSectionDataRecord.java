/*
 * Holds one section row as a bean that Solr can bind to, using the same annotated-field pattern as
 * the other records. All six fields, including catalogueCode, feed appendReconstructibleId, so
 * changing any bound value changes the id this record contributes.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class GcatSectionDataRecord extends BaseAbstractDataRecord
{
    private static final long serialVersionUID = 1L;

    @Field("RecordTypeCode")
    private String recordTypeCode;
    
    @Field("SectionCode")
    private String sectionCode;

    /**
     * Bound to the Solr field "Suffix"; binding follows this annotation text, not the Java field
     * name.
     */
    @Field("Suffix")
    private String suffix;

    @Field("LexiconCode")
    private String lexiconCode;    

    @Field("CatalogueCode")
    private String catalogueCode;
    
    @Field("ProductType")
    private String productType;    
    
    public GcatSectionDataRecord()
    {

    }

    public GcatSectionDataRecord(MetaData metaData)
    {
        super(metaData);
    }

    public void appendReconstructibleId(StringBuilder id)
    {
        // recordTypeCode, sectionCode, lexiconCode and catalogueCode are concatenated directly, so
        // each yields "null" when unset; suffix and productType pass through Utils.notNull.
        // Example: recordTypeCode "S", sectionCode "10", lexiconCode "L5" and catalogueCode "C1"
        // give "S10", then the suffix part, then "L5C1", then the productType part.
        id.append(recordTypeCode + 
                sectionCode+
                Utils.notNull(suffix)+
                lexiconCode+
                catalogueCode+
                Utils.notNull(productType));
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

    public String getSuffix()
    {
        return suffix;
    }

    public void setSuffix(String suffix)
    {
        this.suffix = suffix;
    }

    public String getLexiconCode()
    {
        return lexiconCode;
    }

    public void setLexiconCode(String lexiconCode)
    {
        this.lexiconCode = lexiconCode;
    }

    /**
     * Overrides the base accessor so generic code reads this section's catalogue code.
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

    public String getProductType()
    {
        return productType;
    }

    public void setProductType(String productType)
    {
        this.productType = productType;
    }

}
