/*
 * Serializable bean holding just a catalogue code and product type, each bound to Solr through
 * @Field. It has no MetaData or id logic, and the implicit constructor lets SolrJ create it.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import java.io.Serializable;

import org.apache.solr.client.solrj.beans.Field;

public class LightGcatCatalogueDataRecord implements Serializable
{
    private static final long serialVersionUID = 1L;

    @Field("CatalogueCode")
    private String catalogueCode;

    @Field("ProductType")
    private String productType;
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
