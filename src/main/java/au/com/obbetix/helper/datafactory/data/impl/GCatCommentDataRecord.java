/*
 * Holds one catalogue comment entry as a SolrJ bean, with fields bound to the Solr names in their
 * @Field strings. It uses the same section, commodity, part and catalogue fields as the AVS
 * record, plus a lexicon code and section remarks. Getters and setters are plain.
 * appendReconstructibleId keys the record on type, lexicon, part sequence, part, commodity,
 * section, catalogue and product values. sequenceNumber, parentRecordType and sectionRemarks stay
 * out of the key.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class GCatCommentDataRecord extends BaseAbstractDataRecord {
	
	private static final long serialVersionUID = 1L;
	
	@Field("RecordTypeCode")
	private String recordTypeCode;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	@Field("SequenceNumber")
	private int sequenceNumber;
	
	@Field("PartNumber")
	private String partNumber;
	
	@Field("SectionCode")
	private String sectionCode;
	
	/**
	 * Stored under the Solr name "Suffix" rather than the Java name.
	 */
	@Field("Suffix")
	private String sectionSuffix;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("CommodityCode")
	private String commodityCode;
	
	@Field("ParentRecordType")
	private String parentRecordType;
	
	@Field("PartSequence")
	private int partSequence;
	
	@Field("ProductType")
	private String productType;
	
	/**
	 * Not part of the key, so two records differing only in remarks get the same key.
	 */
	@Field("SectionRemarks")
	private String sectionRemarks;
	
	/**
	 * SolrJ's bean binding creates instances through this no-argument constructor.
	 */
	public GCatCommentDataRecord() {
	}
	
	public GCatCommentDataRecord(MetaData metaData) {
		super(metaData);
	}

	/**
	 * Unlike the AVS record, lexiconCode and catalogueCode are concatenated bare here, next to
	 * recordTypeCode. A null among them becomes the text null: type "C", lexiconCode null and
	 * partSequence 4 start the key as "Cnull4". partSequence is written as decimal digits.
	 */
	@Override
	public void appendReconstructibleId(StringBuilder id) {
		id.append(this.recordTypeCode + this.lexiconCode + this.partSequence + Utils.notNull(this.partNumber) + Utils.notNull(this.commodityCode) + Utils.notNull(this.sectionCode) + Utils.notNull(this.sectionSuffix) + this.catalogueCode + Utils.notNull(this.productType));
	}

	public int getPartSequence() {
		return this.partSequence;
	}

	public void setPartSequence(int partSequence) {
		this.partSequence = partSequence;
	}

	public String getSectionSuffix() {
		return this.sectionSuffix;
	}

	public void setSectionSuffix(String sectionSuffix) {
		this.sectionSuffix = sectionSuffix;
	}

	public String getParentRecordType() {
		return this.parentRecordType;
	}

	public void setParentRecordType(String parentRecordType) {
		this.parentRecordType = parentRecordType;
	}

	public String getLexiconCode() {
		return this.lexiconCode;
	}

	public void setLexiconCode(String lexiconCode) {
		this.lexiconCode = lexiconCode;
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

	public int getSequenceNumber() {
		return this.sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public String getPartNumber() {
		return this.partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	public String getProductType() {
		return this.productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getSectionRemarks() {
		return this.sectionRemarks;
	}

	public void setSectionRemarks(String sectionRemarks) {
		this.sectionRemarks = sectionRemarks;
	}
}
