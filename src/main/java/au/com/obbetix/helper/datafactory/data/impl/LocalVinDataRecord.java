/*
 * Holds one vehicle row as twelve string fields, each bound to Solr through its @Field name and
 * reached through plain accessors. appendReconstructibleId is empty, so this record adds no text
 * to any id the caller assembles. The static getSerialVersionUID exposes the class's serialization
 * constant.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class LocalVinDataRecord extends BaseAbstractDataRecord
{

    private static final long serialVersionUID = 1L;

    @Field("Body")
    private String body;

    @Field("Rego")
    private String rego;

    @Field("EngineNumber")
    private String engineNumber;

    @Field("AVSStream")
    private String avsStream;

    @Field("ModelCode")
    private String modelCode;

    @Field("BuildDate")
    private String buildDate;

    /**
     * buildDate and buildDateWhole are separate raw strings; nothing here parses them or keeps
     * them consistent, so their format is whatever the setters receive.
     */
    @Field("BuildDateWhole")
    private String buildDateWhole;

    /**
     * Stored as unparsed text like the build dates; no ordering against buildDate is checked.
     */
    @Field("RetailDate")
    private String retailDate;

    @Field("TerritorySrc")
    private String territorySrc;

    @Field("TerritoryCode")
    private String territoryCode;

    /**
     * vin and vinReverse are independent fields: setVin does not fill vinReverse, so a writer must
     * set both for them to agree.
     */
    @Field("VIN")
    private String vin;

    @Field("VinReverse")
    private String vinReverse;

    /**
     * No-argument constructor kept for SolrJ's binder, which instantiates the bean before setting
     * fields.
     */
    public LocalVinDataRecord()
    {

    }

    public LocalVinDataRecord(MetaData metaData)
    {
        super(metaData);
    }

    /**
     * Leaves the caller's builder untouched, so records with different VINs or plates contribute
     * identical (empty) id text.
     */
    @Override
    public void appendReconstructibleId(StringBuilder id)
    {

    }

    public String getBody()
    {
        return body;
    }

    public void setBody(String body)
    {
        this.body = body;
    }

    public String getRego()
    {
        return rego;
    }

    public void setRego(String rego)
    {
        this.rego = rego;
    }

    public String getEngineNumber()
    {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber)
    {
        this.engineNumber = engineNumber;
    }

    public String getAvsStream()
    {
        return avsStream;
    }

    public void setAvsStream(String avsStream)
    {
        this.avsStream = avsStream;
    }

    public String getModelCode()
    {
        return modelCode;
    }

    public void setModelCode(String modelCode)
    {
        this.modelCode = modelCode;
    }

    public String getBuildDate()
    {
        return buildDate;
    }

    public void setBuildDate(String buildDate)
    {
        this.buildDate = buildDate;
    }

    public String getBuildDateWhole()
    {
        return buildDateWhole;
    }

    public void setBuildDateWhole(String buildDateWhole)
    {
        this.buildDateWhole = buildDateWhole;
    }

    public String getRetailDate()
    {
        return retailDate;
    }

    public void setRetailDate(String retailDate)
    {
        this.retailDate = retailDate;
    }

    public String getTerritorySrc()
    {
        return territorySrc;
    }

    public void setTerritorySrc(String territorySrc)
    {
        this.territorySrc = territorySrc;
    }

    public String getTerritoryCode()
    {
        return territoryCode;
    }

    public void setTerritoryCode(String territoryCode)
    {
        this.territoryCode = territoryCode;
    }

    public String getVin()
    {
        return vin;
    }

    public void setVin(String vin)
    {
        this.vin = vin;
    }

    public String getVinReverse()
    {
        return vinReverse;
    }

    public void setVinReverse(String vinReverse)
    {
        this.vinReverse = vinReverse;
    }

    public static long getSerialVersionUID()
    {
        return serialVersionUID;
    }
    
}
