package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Implementation of the {@link BaseAbstractDataRecord} class.
 */
public class PCVDataRecord extends BaseAbstractDataRecord
{
    /** Serial version. */
    private static final long serialVersionUID = 1L;

    /**
     * Only the annotation strings decide the index field names. Renaming a Java field here leaves
     * the mapping intact, while changing an annotation value stops existing documents from binding
     * to that field.
     */
    @Field("ModelName")
    private String modelName;

    @Field("Description")
    private String description;

    /**
     * The Java name differs from the index name, so queries must use PcvVehicleLine rather than
     * vehicleLine.
     */
    @Field("PcvVehicleLine")
    private String vehicleLine;

    /**
     * Bound to PcvModelYear, which is a different index field from the plain ModelYear used by
     * other records.
     */
    @Field("PcvModelYear")
    private String modelYear;

    @Field("TerritoryCode")
    private String territoryCode;

    /**
     * Bound to PcvCatalogueCode, which is kept apart from the Panda and Mips catalogue codes that
     * follow.
     */
    @Field("PcvCatalogueCode")
    private String pcvCatalogueCode;

    @Field("PandaCatCode")
    private String pandaCatCode;

    @Field("MipsCatCode")
    private String mipsCatCode;

    @Field("FoaModel")
    private String foaModel;

    /**
     * Stored under ProductionSource, not under the Java name productionSrc.
     */
    @Field("ProductionSource")
    private String productionSrc;

    /**
     * Constructor.
     */
    public PCVDataRecord()
    {
    }

    /**
     * Constructor.
     * 
     * @param metaData
     *            the meta data.
     */
    public PCVDataRecord(final MetaData metaData)
    {
        super(metaData);
    }

    /**
     * Appends nothing, so no field value of this record contributes to its reconstructible id.
     */
    @Override
    public void appendReconstructibleId(final StringBuilder id)
    {
    }

    /**
     * @return the modelName
     */
    public String getModelName()
    {
        return this.modelName;
    }

    /**
     * @param modelName
     *            the modelName to set
     */
    public void setModelName(String modelName)
    {
        this.modelName = modelName;
    }

    /**
     * @return the description
     */
    public String getDescription()
    {
        return this.description;
    }

    /**
     * @param description
     *            the description to set
     */
    public void setDescription(String description)
    {
        this.description = description;
    }

    /**
     * @return the vehicleLine
     */
    public String getVehicleLine()
    {
        return this.vehicleLine;
    }

    /**
     * @param vehicleLine
     *            the vehicleLine to set
     */
    public void setVehicleLine(String vehicleLine)
    {
        this.vehicleLine = vehicleLine;
    }

    /**
     * @return the pcvCatalogueCode
     */
    public String getPcvCatalogueCode()
    {
        return this.pcvCatalogueCode;
    }

    /**
     * @param pcvCatalogueCode
     *            the pcvCatalogueCode to set
     */
    public void setPcvCatalogueCode(String pcvCatalogueCode)
    {
        this.pcvCatalogueCode = pcvCatalogueCode;
    }

    /**
     * @return the modelYear
     */
    public String getModelYear()
    {
        return this.modelYear;
    }

    /**
     * @param modelYear
     *            the modelYear to set
     */
    public void setModelYear(String modelYear)
    {
        this.modelYear = modelYear;
    }

    /**
     * @return the territoryCode
     */
    public String getTerritoryCode()
    {
        return this.territoryCode;
    }

    /**
     * @param territoryCode
     *            the territoryCode to set
     */
    public void setTerritoryCode(String territoryCode)
    {
        this.territoryCode = territoryCode;
    }

    /**
     * @return the pandaCatCode
     */
    public String getPandaCatCode()
    {
        return this.pandaCatCode;
    }

    /**
     * @param pandaCatCode
     *            the pandaCatCode to set
     */
    public void setPandaCatCode(String pandaCatCode)
    {
        this.pandaCatCode = pandaCatCode;
    }

    /**
     * @return the foaModel
     */
    public String getFoaModel()
    {
        return this.foaModel;
    }

    /**
     * @param foaModel
     *            the foaModel to set
     */
    public void setFoaModel(String foaModel)
    {
        this.foaModel = foaModel;
    }

    /**
     * @return the mipsCatCode
     */
    public String getMipsCatCode()
    {
        return this.mipsCatCode;
    }

    /**
     * @param mipsCatCode
     *            the mipsCatCode to set
     */
    public void setMipsCatCode(String mipsCatCode)
    {
        this.mipsCatCode = mipsCatCode;
    }

    /**
     * @return the productionSrc
     */
    public String getProductionSrc()
    {
        return this.productionSrc;
    }

    /**
     * @param productionSrc
     *            the productionSrc to set
     */
    public void setProductionSrc(String productionSrc)
    {
        this.productionSrc = productionSrc;
    }

    /**
     * Method for <code>serialVersionUID</code>. Usually when modifications are
     * made to the class it is beneficial to increment.
     * 
     * @return <code>long</code> version.
     */
    public static long getSerialVersionUID()
    {
        return serialVersionUID;
    }
}
