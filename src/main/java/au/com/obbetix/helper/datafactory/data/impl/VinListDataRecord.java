/*
 * Holds one entry of a VIN list as a SolrJ bean, combining the VIN with registration, territory,
 * country, status and model details, each bound to the Solr field named in its @Field value. Its
 * identity joins the VIN with the territory code, so the same VIN can give a distinct id for each
 * territory.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

/**
 * VIN list data record
 */
public class VinListDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;
	
	@Field("VIN")
	private String vin;
	
	/**
	 * Set independently of vin, and nothing here keeps the two in step.
	 */
	@Field("VinReverse")
	private String vinReverse;

	@Field("Rego")
	private String rego;
	
	@Field("SidoNum")
	private String sidoNum;
	
	@Field("TerritoryCode")
	private String territoryCode;
	
	@Field("TerritorySrc")
	private String territorySrc;
		
	@Field("CountryCode")
	private String countryCode;
	
	/**
	 * The registration date is kept as text and never parsed here.
	 */
	@Field("RegoDate")
	private String regoDate;
	
	@Field("RegoSource")
	private String regoSource;
	
	@Field("VehicleStatus")
	private String vehicleStatus;
	
	@Field("Model")
	private String model;
	
	@Field("ModelYear")
	private String modelYear;

	/**
	 * The no-argument constructor lets SolrJ create the bean during binding.
	 */
	public VinListDataRecord() {
		super();
	}
	
	public VinListDataRecord(MetaData metadata) {
		super(metadata);
	}

	/**
	 * Appends the VIN and then the territory code with no separator, so VIN 1ABC with territory
	 * code 20 gives 1ABC20. Only the territory code passes through Utils.notNull first; the VIN is
	 * appended as is, so a null VIN becomes the text null.
	 */
	@Override
	public void appendReconstructibleId(StringBuilder id) {
		id.append(this.vin).append(Utils.notNull(territoryCode));
	}

	public String getVin() {
		return vin;
	}
	
	public String getVinReverse() {
		return vinReverse;
	}
	

	public void setVinReverse(String vinReverse) {
		this.vinReverse = vinReverse;
	}

	public void setVin(String vin) {
		this.vin = vin;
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

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getRegoDate() {
		return regoDate;
	}

	public void setRegoDate(String regoDate) {
		this.regoDate = regoDate;
	}

	public String getRegoSource() {
		return regoSource;
	}

	public void setRegoSource(String regoSource) {
		this.regoSource = regoSource;
	}

	public String getVehicleStatus() {
		return vehicleStatus;
	}

	public void setVehicleStatus(String vehicleStatus) {
		this.vehicleStatus = vehicleStatus;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getModelYear() {
		return modelYear;
	}

	public void setModelYear(String modelYear) {
		this.modelYear = modelYear;
	}

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	
}
