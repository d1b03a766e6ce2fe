/*
 * Holds one catalogue AVS-code entry as a SolrJ bean, with each field bound to the Solr field in
 * its @Field string. Section, catalogue, commodity and part values tie it to other catalogue
 * records. The getters and setters are plain. appendReconstructibleId builds the key from every
 * field except sequenceNumber and parentRecordType.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class GCatAVSDataRecord extends BaseAbstractDataRecord {
	
	private static final long serialVersionUID = 1L;
	
	@Field("RecordTypeCode")
	private String recordTypeCode;
	
	@Field("AVSCodes")
	private String avsCodes;
	
	@Field("SequenceNumber")
	private int sequenceNumber;
	
	@Field("PartNumber")
	private String partNumber;
	
	@Field("SectionCode")
	private String sectionCode;
	
	/**
	 * The Java name is sectionSuffix but the Solr field is "Suffix", the same name the other
	 * section-keyed records use.
	 */
	@Field("Suffix")
	private String sectionSuffix;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("CommodityCode")
	private String commodityCode;
	
	@Field("ParentRecordType")
	private String parentRecordType;
	
	/**
	 * This int, not sequenceNumber, is the one that goes into the key, as decimal digits right
	 * after the AVS codes.
	 */
	@Field("PartSequence")
	private int partSequence;
	
	@Field("ProductType")
	private String productType;
	
	/**
	 * Required by SolrJ's bean binding, which instantiates with a no-argument constructor.
	 */
	public GCatAVSDataRecord() {
	}
	
	public GCatAVSDataRecord(MetaData metaData) {
		super(metaData);
	}

	/**
	 * Only recordTypeCode is concatenated bare, so a null type writes the text null at the front.
	 * Every other string goes through Utils.notNull. With no separators, partSequence 12 followed
	 * by partNumber "3" produces the same digits "123" as partSequence 1 followed by "23".
	 */
	@Override
	public void appendReconstructibleId(StringBuilder id) {
		id.append(this.recordTypeCode + Utils.notNull(this.avsCodes) + this.partSequence + Utils.notNull(this.partNumber) + Utils.notNull(this.commodityCode) + Utils.notNull(this.sectionCode) + Utils.notNull(this.sectionSuffix) + Utils.notNull(this.catalogueCode) + Utils.notNull(this.productType));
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

	public String getAvsCodes() {
		return this.avsCodes;
	}

	public void setAvsCodes(String avsCodes) {
		this.avsCodes = avsCodes;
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
}
