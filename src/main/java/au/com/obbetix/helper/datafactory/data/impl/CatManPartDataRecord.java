/*
 * Holds one catalogue part entry as a SolrJ bean, where each annotated field is bound to the Solr
 * field named in its @Field string when beans are written to or read from Solr. The getters and
 * setters only read and write those fields. The one piece of logic is appendReconstructibleId,
 * which joins a fixed subset of the fields into a key. Quantity, finis, asiaPartNumber,
 * partSequence and catmanCallout are outside that subset, so changing them never changes the key.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatManPartDataRecord extends BaseAbstractDataRecord {
	
	private static final long serialVersionUID = 1L;
	
	@Field("RecordTypeCode")
	private String recordTypeCode;
	
	@Field("PartSequenceNo")
	private String partSequenceNo;
	
	@Field("Quantity")
	private String quantity;

	@Field("EngineeringPartNumber")
	private String engineeringPartNumber;

	@Field("PartNumber")
	private String partNumber;
	
	@Field("Finis")
	private String finis;
	
	@Field("AsiaPartNumber")
	private String asiaPartNumber;
	
	/**
	 * Appended last in the key as decimal digits; an int that was never set adds "0".
	 */
	@Field("SequenceNumber")
	private int sequenceNumber;
	
	/**
	 * The Java name drops the Code suffix but the Solr field is MajorGroupCode, so renaming this
	 * Java field leaves the stored name alone, while editing the annotation string moves the value
	 * to another Solr field.
	 */
	@Field("MajorGroupCode")
	private String majorGroup;
	
	@Field("GroupCode")
	private String groupCode;
	
	@Field("SubGroupCode")
	private String subGroupCode;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("CalloutCode")
	private String calloutCode;
	
	/**
	 * A separate value from partSequenceNo and sequenceNumber, and unlike them it is not part of
	 * the key.
	 */
	@Field("PartSequence")
	private int partSequence;
	
	@Field("CatmanCallout")
	private String catmanCallout;
	
	/**
	 * SolrJ's bean binding creates instances through a no-argument constructor when it turns query
	 * results into beans.
	 */
	public CatManPartDataRecord() {
	}
	
	public CatManPartDataRecord(MetaData metaData) {
		super(metaData);
	}

	/**
	 * Joins the values with no separators in a fixed order, so reordering the terms changes every
	 * key already produced. The first six codes are concatenated bare, and a null one becomes the
	 * literal text null: recordTypeCode "P" with catalogueCode null starts the key as "Pnull".
	 * Only the three part-number fields go through Utils.notNull.
	 */
	@Override
	public void appendReconstructibleId(StringBuilder id) {
		id.append(this.recordTypeCode + this.catalogueCode + this.majorGroup + this.groupCode + this.subGroupCode + this.calloutCode + Utils.notNull(this.partNumber) + Utils.notNull(this.engineeringPartNumber) + Utils.notNull(this.partSequenceNo) + this.sequenceNumber);
	}

	public int getPartSequence() {
		return this.partSequence;
	}

	public void setPartSequence(int partSequence) {
		this.partSequence = partSequence;
	}

	public String getPartSequenceNo() {
		return this.partSequenceNo;
	}

	public void setPartSequenceNo(String partSequenceNo) {
		this.partSequenceNo = partSequenceNo;
	}
	
	public String getMajorGroup() {
		return this.majorGroup;
	}

	public void setMajorGroup(String majorGroup) {
		this.majorGroup = majorGroup;
	}

	public String getGroupCode() {
		return this.groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getSubGroupCode() {
		return this.subGroupCode;
	}

	public void setSubGroupCode(String subGroupCode) {
		this.subGroupCode = subGroupCode;
	}
	
	public String getCalloutCode() {
		return this.calloutCode;
	}

	public void setCalloutCode(String calloutCode) {
		this.calloutCode = calloutCode;
	}

	public String getQuantity() {
		return this.quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getEngineeringPartNumber() {
		return this.engineeringPartNumber;
	}

	public void setEngineeringPartNumber(String engineeringPartNumber) {
		this.engineeringPartNumber = engineeringPartNumber;
	}

	public String getRecordTypeCode() {
		return this.recordTypeCode;
	}

	public void setRecordTypeCode(String recordTypeCode) {
		this.recordTypeCode = recordTypeCode;
	}
	
	public String getCatalogueCode() {
		return this.catalogueCode;
	}

	public void setCatalogueCode(String catalogueCode) {
		this.catalogueCode = catalogueCode;
	}

	/**
	 * Setting this changes the tail of the key, so records that differ only here still get
	 * distinct keys.
	 */
	public int getSequenceNumber() {
		return this.sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	public String getCatmanCallout() {
		return this.catmanCallout;
	}

	public void setCatmanCallout(String catmanCallout) {
		this.catmanCallout = catmanCallout;
	}

	public String getFinis() {
		return this.finis;
	}

	public void setFinis(String finis) {
		this.finis = finis;
	}

	public String getAsiaPartNumber() {
		return this.asiaPartNumber;
	}

	public void setAsiaPartNumber(String asiaPartNumber) {
		this.asiaPartNumber = asiaPartNumber;
	}

	public String getPartNumber() {
		return this.partNumber;
	}

	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}
}
