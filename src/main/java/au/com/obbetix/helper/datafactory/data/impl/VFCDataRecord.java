/*
 * Holds one VFC row as a SolrJ bean, with each annotated field bound to the Solr field named in
 * its @Field value. The record builds its identity from five of those codes joined end to end.
 * Territory code and applicationlex are carried but left out of that identity.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

/**
 * VFC data record
 */
public class VFCDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("SourceType")
	private String sourceType;
	
	@Field("AVSCode")
	private String avsCode;
	
	@Field("AVSType")
	private String avsType;
	
	@Field("ProductType")
	private String productType;
	
	@Field("ApplicationLex")
	private String applicationlex;
	
	@Field("TerritoryCode")
	private String territoryCode;
	
	/**
	 * The no-argument form lets SolrJ create the bean when it binds query results; the other form
	 * passes metadata to the base record.
	 */
	public VFCDataRecord() {
		super();
	}
	
	public VFCDataRecord(MetaData metadata) {
		super(metadata);
	}

	/**
	 * Appends sourceType, catalogueCode, productType, avsType and avsCode in that order with no
	 * separator, so S, C1, P, T, A gives SC1PTA. Through string concatenation, a null part becomes
	 * the text null.
	 */
	@Override
	public void appendReconstructibleId(StringBuilder id) {
		id.append(this.sourceType + this.catalogueCode + this.productType + this.avsType + this.avsCode);
	}

	public String getTerritoryCode() {
		return territoryCode;
	}

	public void setTerritoryCode(String territoryCode) {
		this.territoryCode = territoryCode;
	}

	public String getApplicationlex() {
		return applicationlex;
	}

	public void setApplicationlex(String applicationlex) {
		this.applicationlex = applicationlex;
	}

	/**
	 * Overrides the base getter, so code holding the base type reads this record's catalogue code.
	 */
	@Override
	public String getCatalogueCode() {
		return catalogueCode;
	}

	public void setCatalogueCode(String catalogueCode) {
		this.catalogueCode = catalogueCode;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getAvsCode() {
		return avsCode;
	}

	public void setAvsCode(String avsCode) {
		this.avsCode = avsCode;
	}

	public String getAvsType() {
		return avsType;
	}

	public void setAvsType(String avsType) {
		this.avsType = avsType;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}
	

}
