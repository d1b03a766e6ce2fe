/*
 * Serializable bean carrying only a catalogue code bound by SolrJ @Field. It has no MetaData and
 * no id method, and its implicit no-argument constructor lets the binder create it.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import java.io.Serializable;

import org.apache.solr.client.solrj.beans.Field;

public class LightCatManCatalogueDataRecord implements Serializable
{
    private static final long serialVersionUID = 1L;

    @Field("CatalogueCode")
    private String catalogueCode;

    public String getCatalogueCode()
    {
        return catalogueCode;
    }

    public void setCatalogueCode(String catalogueCode)
    {
        this.catalogueCode = catalogueCode;
    }
}
