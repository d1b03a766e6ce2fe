/*
 * Holds one catalogue illustration entry as a SolrJ bean, linking an illustration code to a
 * section, catalogue and product type. Each field is bound to the Solr name in its @Field string.
 * appendReconstructibleId builds the key from all six fields, so every setter here affects the
 * key.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class GCatIllustrationDataRecord extends BaseAbstractDataRecord {
	
	private static final long serialVersionUID = 1L;
	
	@Field("RecordTypeCode")
	private String recordTypeCode;

	@Field("IllustrationCode")
	private String illustrationCode;
	
	@Field("SectionCode")
	private String sectionCode;
	
	/**
	 * Stored under the Solr name "Suffix".
	 */
	@Field("Suffix")
	private String sectionSuffix;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("ProductType")
	private String productType;
	
	
	/**
	 * SolrJ's bean binding instantiates through this no-argument constructor.
	 */
	public GCatIllustrationDataRecord() {
	}
	
	public GCatIllustrationDataRecord(MetaData metaData) {
		super(metaData);
	}

	/**
	 * recordTypeCode, illustrationCode, sectionCode and catalogueCode are concatenated bare:
	 * illustrationCode null after type "I" yields "Inull". Only sectionSuffix and productType pass
	 * through Utils.notNull.
	 */
	@Override
	public void appendReconstructibleId(StringBuilder id) {
		id.append(this.recordTypeCode + this.illustrationCode + this.sectionCode + Utils.notNull(this.sectionSuffix) + this.catalogueCode + Utils.notNull(this.productType));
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

	public String getIllustrationCode() {
		return this.illustrationCode;
	}

	public void setIllustrationCode(String illustrationCode) {
		this.illustrationCode = illustrationCode;
	}

	public String getProductType() {
		return this.productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}
}
