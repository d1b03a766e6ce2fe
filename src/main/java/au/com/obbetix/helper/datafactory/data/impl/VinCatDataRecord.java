/*
 * Holds one VIN-to-catalogue row as a SolrJ bean, linking a VIN and territory code to PCV
 * catalogue and global codes, each bound to the Solr field named in its @Field value.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

/**
 * VIN CAT data record
 */
public class VinCatDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;
	
	@Field("VIN")
	private String vin;
	
	@Field("TerritoryCode")
	private String territoryCode;
	
	@Field("PcvCatalogueCode")
	private String pcvCatalogueCode;
	
	@Field("PcvGlobalCode")
	private String pcvGlobalCode;
	
	public VinCatDataRecord() {
		super();
	}
	
	public VinCatDataRecord(MetaData metadata) {
		super(metadata);
	}

	/**
	 * Identity is the VIN alone, so two rows with the same VIN but different territories or codes
	 * give the same id. A null VIN appends the text null.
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

	public String getPcvCatalogueCode() {
		return pcvCatalogueCode;
	}

	public void setPcvCatalogueCode(String pcvCatalogueCode) {
		this.pcvCatalogueCode = pcvCatalogueCode;
	}

	public String getPcvGlobalCode() {
		return pcvGlobalCode;
	}

	public void setPcvGlobalCode(String pcvGlobalCode) {
		this.pcvGlobalCode = pcvGlobalCode;
	}

	public String getTerritoryCode() {
		return territoryCode;
	}

	public void setTerritoryCode(String territoryCode) {
		this.territoryCode = territoryCode;
	}

	/**
	 * Exposes the fixed serialization version.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}
	
}
