/*
 * Holds one catalogue commodity entry as a SolrJ bean, with each field bound to the Solr name in
 * its @Field string. The entry is placed under a section, catalogue and product type. Getters and
 * setters are plain. appendReconstructibleId keys the record on type, commodity, section and
 * catalogue codes, their suffixes and product type. lexiconCode, illustratedFlag and
 * sequenceNumber stay out of the key.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class GCatCommodityDataRecord extends BaseAbstractDataRecord {
	
	private static final long serialVersionUID = 1L;

	@Field("RecordTypeCode")
	private String recordTypeCode;
	
	@Field("CommodityCode")
	private String commodityCode;
	
	/**
	 * Bound to "CommoditySuffix", while sectionSuffix below uses the bare Solr name "Suffix"; the
	 * two must not be swapped.
	 */
	@Field("CommoditySuffix")
	private String commoditySuffix;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	@Field("IllustratedFlag")
	private String illustratedFlag;
	
	@Field("SequenceNumber")
	private int sequenceNumber;
	
	@Field("SectionCode")
	private String sectionCode;
	
	@Field("Suffix")
	private String sectionSuffix;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("ProductType")
	private String productType;
	
	
	/**
	 * Needed for SolrJ bean binding, which builds instances with a no-argument constructor.
	 */
	public GCatCommodityDataRecord() {
	}
	
	public GCatCommodityDataRecord(MetaData metaData) {
		super(metaData);
	}

	/**
	 * recordTypeCode, commodityCode, sectionCode and catalogueCode are concatenated bare, so a
	 * null one appears as the text null. The two suffixes and productType go through
	 * Utils.notNull. No int field is included, and the parts are joined with no separator in this
	 * fixed order.
	 */
	@Override
	public void appendReconstructibleId(StringBuilder id) {
		id.append(this.recordTypeCode + this.commodityCode + Utils.notNull(this.commoditySuffix) + this.sectionCode + Utils.notNull(this.sectionSuffix) + this.catalogueCode + Utils.notNull(this.productType));
	}

	public String getSectionSuffix() {
		return this.sectionSuffix;
	}

	public void setSectionSuffix(String sectionSuffix) {
		this.sectionSuffix = sectionSuffix;
	}

	public String getRecordTypeCode() {
		return this.recordTypeCode;
	}

	public void setRecordTypeCode(String recordTypeCode) {
		this.recordTypeCode = recordTypeCode;
	}

	public String getSectionCode() {
		return this.sectionCode;
	}

	public void setSectionCode(String sectionCode) {
		this.sectionCode = sectionCode;
	}

	public String getCatalogueCode() {
		return this.catalogueCode;
	}

	public void setCatalogueCode(String catalogueCode) {
		this.catalogueCode = catalogueCode;
	}

	public String getCommodityCode() {
		return this.commodityCode;
	}

	public void setCommodityCode(String commodityCode) {
		this.commodityCode = commodityCode;
	}

	public String getCommoditySuffix() {
		return this.commoditySuffix;
	}

	public void setCommoditySuffix(String commoditySuffix) {
		this.commoditySuffix = commoditySuffix;
	}

	public String getLexiconCode() {
		return this.lexiconCode;
	}

	public void setLexiconCode(String lexiconCode) {
		this.lexiconCode = lexiconCode;
	}

	public String getIllustratedFlag() {
		return this.illustratedFlag;
	}

	public void setIllustratedFlag(String illustratedFlag) {
		this.illustratedFlag = illustratedFlag;
	}

	public int getSequenceNumber() {
		return this.sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public String getProductType() {
		return this.productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}
}
