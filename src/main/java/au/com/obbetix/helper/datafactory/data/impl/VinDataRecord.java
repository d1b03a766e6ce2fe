/*
 * Holds one vehicle's build details as a SolrJ bean: VIN, build date, model year and a long set of
 * specification, colour and territory attributes, each bound to the Solr field named in its @Field
 * value. Every attribute is a plain String with a matching getter and setter, and no value is
 * parsed, checked or derived inside the class. Identity comes from the VIN alone.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

/**
 * VIN data record
 */
public class VinDataRecord extends BaseAbstractDataRecord {

	/**
	 * Kept at 1, so Java serialization reads older serialized records as long as this value
	 * matches, and fields absent from the stream are left null.
	 */
	private static final long serialVersionUID = 1L;
	
	@Field("VIN")
	private String vin;
	
	/**
	 * Stored separately from vin and never derived from it here, so whoever fills the record must
	 * set both to keep them consistent.
	 */
	@Field("VinReverse")
	private String vinReverse;
	
	/**
	 * Build date and model year are held as text, so any format check or date arithmetic happens
	 * outside this class.
	 */
	@Field("BuildDate")
	private String buildDate;
	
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
	
	/**
	 * Territory, TerritoryCode and TerritorySrc are three independent Solr fields, and setting one
	 * leaves the others unchanged.
	 */
	@Field("Territory")
	private String territory;
	
	@Field("Paint")
	private String paint;
	
	@Field("InteriorColour")
	private String interiorColour;
	
	@Field("InteriorFabricType")
	private String interiorFabricType;
	
	@Field("MFCStream")
	private String mfcStream;
	
	@Field("SidoNum")
	private String sidoNum;
	
	@Field("TerritoryCode")
	private String territoryCode;
	
	@Field("TerritorySrc")
	private String territorySrc;
	
	@Field("Rego")
	private String rego;
	
	/**
	 * The no-argument constructor lets SolrJ instantiate the bean when binding documents; the
	 * MetaData form hands metadata to the base record.
	 */
	public VinDataRecord() {
		super();
	}
	
	public VinDataRecord(MetaData metadata) {
		super(metadata);
	}

	/**
	 * Identity is the VIN only, unlike the VIN list record, which adds the territory code. Two
	 * rows that share a VIN but differ in any other attribute yield the same id, and a null VIN
	 * appends the text null.
	 */
	@Override
	public void appendReconstructibleId(StringBuilder id) {
		id.append(this.vin);
	}

	public String getVin() {
		return vin;
	}

	public void setVin(String vin) {
		this.vin = vin;
	}

	public String getVinReverse() {
		return vinReverse;
	}

	public void setVinReverse(String vinReverse) {
		this.vinReverse = vinReverse;
	}

	public String getBuildDate() {
		return buildDate;
	}

	public void setBuildDate(String buildDate) {
		this.buildDate = buildDate;
	}

	public String getModelYear() {
		return modelYear;
	}

	public void setModelYear(String modelYear) {
		this.modelYear = modelYear;
	}

	public String getVehicleLine() {
		return vehicleLine;
	}

	public void setVehicleLine(String vehicleLine) {
		this.vehicleLine = vehicleLine;
	}

	public String getBodyStyle() {
		return bodyStyle;
	}

	public void setBodyStyle(String bodyStyle) {
		this.bodyStyle = bodyStyle;
	}

	public String getCabStyle() {
		return cabStyle;
	}

	public void setCabStyle(String cabStyle) {
		this.cabStyle = cabStyle;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSeries() {
		return series;
	}

	public void setSeries(String series) {
		this.series = series;
	}

	public String getEngine() {
		return engine;
	}

	public void setEngine(String engine) {
		this.engine = engine;
	}

	public String getTransmission() {
		return transmission;
	}

	public void setTransmission(String transmission) {
		this.transmission = transmission;
	}

	public String getWheelBase() {
		return wheelBase;
	}

	public void setWheelBase(String wheelBase) {
		this.wheelBase = wheelBase;
	}

	public String getDrive() {
		return drive;
	}

	public void setDrive(String drive) {
		this.drive = drive;
	}

	public String getAxleRatio() {
		return axleRatio;
	}

	public void setAxleRatio(String axleRatio) {
		this.axleRatio = axleRatio;
	}

	public String getEmission() {
		return emission;
	}

	public void setEmission(String emission) {
		this.emission = emission;
	}

	public String getAirConditioning() {
		return airConditioning;
	}

	public void setAirConditioning(String airConditioning) {
		this.airConditioning = airConditioning;
	}

	public String getTerritory() {
		return territory;
	}

	public void setTerritory(String territory) {
		this.territory = territory;
	}

	public String getPaint() {
		return paint;
	}

	public void setPaint(String paint) {
		this.paint = paint;
	}

	public String getInteriorColour() {
		return interiorColour;
	}

	public void setInteriorColour(String interiorColour) {
		this.interiorColour = interiorColour;
	}

	public String getInteriorFabricType() {
		return interiorFabricType;
	}

	public void setInteriorFabricType(String interiorFabricType) {
		this.interiorFabricType = interiorFabricType;
	}

	public String getMfcStream() {
		return mfcStream;
	}

	public void setMfcStream(String mfcStream) {
		this.mfcStream = mfcStream;
	}

	public String getSidoNum() {
		return sidoNum;
	}

	public void setSidoNum(String sidoNum) {
		this.sidoNum = sidoNum;
	}

	public String getTerritoryCode() {
		return territoryCode;
	}

	public void setTerritoryCode(String territoryCode) {
		this.territoryCode = territoryCode;
	}

	public String getTerritorySrc() {
		return territorySrc;
	}

	public void setTerritorySrc(String territorySrc) {
		this.territorySrc = territorySrc;
	}

	public String getRego() {
		return rego;
	}

	public void setRego(String rego) {
		this.rego = rego;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
