package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Vehicle record keyed on its VIN. Every attribute, including dates and years, is kept as the raw
 * String, with no parsing or checks in this class.
 */
public class PFCDataRecord extends BaseAbstractDataRecord
{
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @Field("VIN")
    private String vin;

    /**
     * Set independently of vin. setVin never updates this field, so callers that change the VIN
     * must set both.
     */
    @Field("VinReverse")
    private String vinReverse;

    /**
     * Held as a String, not a date. This class enforces no format, so comparisons on it are
     * textual.
     */
    @Field("BuildDate")
    private String buildDate;

    /**
     * Also a String, so a value such as "2015" compares textually rather than numerically.
     */
    @Field("ModelYear")
    private String modelYear;

    @Field("VehicleLine")
    private String vehicleLine;

    @Field("BodyStyle")
    private String bodyStyle;

    @Field("CabStyle")
    private String cabStyle;

    @Field("Version")
    private String version;

    @Field("Series")
    private String series;

    @Field("Engine")
    private String engine;

    @Field("Transmission")
    private String transmission;

    @Field("WheelBase")
    private String wheelBase;

    @Field("Drive")
    private String drive;

    @Field("AxleRatio")
    private String axleRatio;

    @Field("Emission")
    private String emission;

    @Field("AirConditioning")
    private String airConditioning;

    @Field("Territory")
    private String territory;

    @Field("Paint")
    private String paint;

    @Field("InteriorColour")
    private String interiorColour;

    @Field("InteriorFabricType")
    private String interiorFabricType;
    
    @Field("ProductType")
    private String productType;
    
    /**
     * A separate field from vehicleLine and bound to its own index field. Setting one never
     * changes the other.
     */
    @Field("AvsVehicleLine")
    private String avsVehicleLine;

    /**
     * Constructor.
     */
    public PFCDataRecord()
    {
    }

    /**
     * Constructor.
     * 
     * @param metaData
     *            the meta data.
     */
    public PFCDataRecord(final MetaData metaData)
    {
        super(metaData);
    }

    /**
     * The id is the VIN alone, so two records with the same VIN produce the same id, and anything
     * keyed on that id treats them as one. A null VIN is appended as the text "null" by
     * StringBuilder.
     */
    @Override
    public void appendReconstructibleId(final StringBuilder id)
    {
        id.append(vin);
    }

    /**
     * @return the vin
     */
    public String getVin()
    {
        return this.vin;
    }

    /**
     * @param vin
     *            the vin to set
     */
    public void setVin(String vin)
    {
        this.vin = vin;
    }

    /**
     * @return the vinReverse
     */
    public String getVinReverse()
    {
        return this.vinReverse;
    }

    /**
     * @param vinReverse
     *            the vinReverse to set
     */
    public void setVinReverse(String vinReverse)
    {
        this.vinReverse = vinReverse;
    }

    /**
     * @return the buildDate
     */
    public String getBuildDate()
    {
        return this.buildDate;
    }

    /**
     * @param buildDate
     *            the buildDate to set
     */
    public void setBuildDate(String buildDate)
    {
        this.buildDate = buildDate;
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
     * @return the bodyStyle
     */
    public String getBodyStyle()
    {
        return this.bodyStyle;
    }

    /**
     * @param bodyStyle
     *            the bodyStyle to set
     */
    public void setBodyStyle(String bodyStyle)
    {
        this.bodyStyle = bodyStyle;
    }

    /**
     * @return the cabStyle
     */
    public String getCabStyle()
    {
        return this.cabStyle;
    }

    /**
     * @param cabStyle
     *            the cabStyle to set
     */
    public void setCabStyle(String cabStyle)
    {
        this.cabStyle = cabStyle;
    }

    /**
     * @return the version
     */
    public String getVersion()
    {
        return this.version;
    }

    /**
     * @param version
     *            the version to set
     */
    public void setVersion(String version)
    {
        this.version = version;
    }

    /**
     * @return the series
     */
    public String getSeries()
    {
        return this.series;
    }

    /**
     * @param series
     *            the series to set
     */
    public void setSeries(String series)
    {
        this.series = series;
    }

    /**
     * @return the engine
     */
    public String getEngine()
    {
        return this.engine;
    }

    /**
     * @param engine
     *            the engine to set
     */
    public void setEngine(String engine)
    {
        this.engine = engine;
    }

    /**
     * @return the transmission
     */
    public String getTransmission()
    {
        return this.transmission;
    }

    /**
     * @param transmission
     *            the transmission to set
     */
    public void setTransmission(String transmission)
    {
        this.transmission = transmission;
    }

    /**
     * @return the wheelBase
     */
    public String getWheelBase()
    {
        return this.wheelBase;
    }

    /**
     * @param wheelBase
     *            the wheelBase to set
     */
    public void setWheelBase(String wheelBase)
    {
        this.wheelBase = wheelBase;
    }

    /**
     * @return the drive
     */
    public String getDrive()
    {
        return this.drive;
    }

    /**
     * @param drive
     *            the drive to set
     */
    public void setDrive(String drive)
    {
        this.drive = drive;
    }

    /**
     * @return the axleRatio
     */
    public String getAxleRatio()
    {
        return this.axleRatio;
    }

    /**
     * @param axleRatio
     *            the axleRatio to set
     */
    public void setAxleRatio(String axleRatio)
    {
        this.axleRatio = axleRatio;
    }

    /**
     * @return the emission
     */
    public String getEmission()
    {
        return this.emission;
    }

    /**
     * @param emission
     *            the emission to set
     */
    public void setEmission(String emission)
    {
        this.emission = emission;
    }

    /**
     * @return the airConditioning
     */
    public String getAirConditioning()
    {
        return this.airConditioning;
    }

    /**
     * @param airConditioning
     *            the airConditioning to set
     */
    public void setAirConditioning(String airConditioning)
    {
        this.airConditioning = airConditioning;
    }

    /**
     * @return the territory
     */
    public String getTerritory()
    {
        return this.territory;
    }

    /**
     * @param territory
     *            the territory to set
     */
    public void setTerritory(String territory)
    {
        this.territory = territory;
    }

    /**
     * @return the paint
     */
    public String getPaint()
    {
        return this.paint;
    }

    /**
     * @param paint
     *            the paint to set
     */
    public void setPaint(String paint)
    {
        this.paint = paint;
    }

    /**
     * @return the interiorColour
     */
    public String getInteriorColour()
    {
        return this.interiorColour;
    }

    /**
     * @param interiorColour
     *            the interiorColour to set
     */
    public void setInteriorColour(String interiorColour)
    {
        this.interiorColour = interiorColour;
    }

    /**
     * @return the interiorFabricType
     */
    public String getInteriorFabricType()
    {
        return this.interiorFabricType;
    }

    /**
     * @param interiorFabricType
     *            the interiorFabricType to set
     */
    public void setInteriorFabricType(String interiorFabricType)
    {
        this.interiorFabricType = interiorFabricType;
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

    /**
     * @param productType
     *            the productType to set
     */
    public void setProductType(String productType)
    {
        this.productType = productType;
    }

    /**
     * @return the productType
     */
    public String getProductType()
    {
        return this.productType;
    }

    /**
     * @param avsVehicleLine
     *            the avsVehicleLine to set
     */
    public void setAvsVehicleLine(String avsVehicleLine)
    {
        this.avsVehicleLine = avsVehicleLine;
    }

    /**
     * @return the avsVehicleLine
     */
    public String getAvsVehicleLine()
    {
        return this.avsVehicleLine;
    }
}
