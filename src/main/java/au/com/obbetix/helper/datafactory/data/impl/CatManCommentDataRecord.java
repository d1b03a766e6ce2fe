/*
 * Holds one catalogue comment row as a SolrJ-bound bean and derives a text key from its codes.
 * Binding follows the @Field strings, and appendReconstructibleId reads the type, catalogue, group
 * levels, callout, part numbers, part sequence and comment code in fixed order. Two accessor
 * pairs, getMajorGroupCode/setMajorGroupCode and getMajorGroup/setMajorGroup, read and write the
 * same majorGroupCode field, so a write through either is seen by both and by the key.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatManCommentDataRecord extends BaseAbstractDataRecord
{

	private static final long serialVersionUID = 1L;

	@Field("RecordTypeCode")
	private String recordTypeCode;

	@Field("CommentCode")
	private String commentCode;

	/**
	 * alignmentIndicator is bound but not part of the key.
	 */
	@Field("AlignmentIndicator")
	private String alignmentIndicator;

	/**
	 * sequenceNumber is excluded from the key, while partSequence below is included.
	 */
	@Field("SequenceNumber")
	private int sequenceNumber;

	@Field("EngineeringPartNumber")
	private String engineeringPartNumber;

	@Field("PartNumber")
	private String partNumber;
	
	@Field("CalloutCode")
	private String calloutCode;
	
	@Field("MajorGroupCode")
	private String majorGroupCode;
	
	@Field("GroupCode")
	private String groupCode;
	
	@Field("SubGroupCode")
	private String subGroupCode;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	/**
	 * parentRecordType and sectionRemarks are bound but do not enter the key.
	 */
	@Field("ParentRecordType")
	private String parentRecordType;
	
	/**
	 * Defaults to 0 when unset and is written into the key as decimal text.
	 */
	@Field("PartSequence")
	private int partSequence;
	
	@Field("SectionRemarks")
	private String sectionRemarks;

	/**
	 * No-argument constructor used by SolrJ's bean binder to create instances.
	 */
	public CatManCommentDataRecord()
	{
	}

	public CatManCommentDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	/**
	 * Only partNumber and engineeringPartNumber go through Utils.notNull; every other String here,
	 * commentCode included, is concatenated as it is, so an unset one contributes the text null.
	 * partSequence sits between the engineering part number and the comment code with no
	 * separator, so partSequence 1 with comment code 23 produces the same characters 123 as
	 * partSequence 12 with comment code 3. The whole String is appended after the builder's
	 * existing content.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		// Adds the reconstructible id for a CatManCommentDataRecord
		// RecordType + Catalogue +MajorGroupCode + GroupCode + SubGroupCode + CalloutCode + PartNumber + EngineeringPartNumber + PartSequence + CommentCode
		id.append(this.recordTypeCode + this.catalogueCode + this.majorGroupCode + this.groupCode + this.subGroupCode + this.calloutCode + Utils.notNull(this.partNumber) + Utils.notNull(this.engineeringPartNumber) + this.partSequence + this.commentCode);
	}

	public String getMajorGroupCode()
	{
		return majorGroupCode;
	}

	public void setMajorGroupCode(String majorGroupCode)
	{
		this.majorGroupCode = majorGroupCode;
	}

	public int getPartSequence()
	{
		return partSequence;
	}

	public void setPartSequence(int partSequence)
	{
		this.partSequence = partSequence;
	}

	public String getParentRecordType()
	{
		return parentRecordType;
	}

	public void setParentRecordType(String parentRecordType)
	{
		this.parentRecordType = parentRecordType;
	}

	public String getCommentCode()
	{
		return commentCode;
	}

	public void setCommentCode(String commentCode)
	{
		this.commentCode = commentCode;
	}

	public String getAlignmentIndicator()
	{
		return alignmentIndicator;
	}

	public void setAlignmentIndicator(String alignmentIndicator)
	{
		this.alignmentIndicator = alignmentIndicator;
	}

	public String getCalloutCode()
	{
		return calloutCode;
	}

	public void setCalloutCode(String calloutCode)
	{
		this.calloutCode = calloutCode;
	}

	/**
	 * Second getter over majorGroupCode, returning the same value as getMajorGroupCode.
	 */
	public String getMajorGroup()
	{
		return majorGroupCode;
	}

	/**
	 * Writes majorGroupCode, so the value is also seen by getMajorGroupCode and by the key.
	 */
	public void setMajorGroup(String majorGroup)
	{
		this.majorGroupCode = majorGroup;
	}

	public String getGroupCode()
	{
		return groupCode;
	}

	public void setGroupCode(String groupCode)
	{
		this.groupCode = groupCode;
	}

	public String getSubGroupCode()
	{
		return subGroupCode;
	}

	public void setSubGroupCode(String subGroupCode)
	{
		this.subGroupCode = subGroupCode;
	}

	public String getRecordTypeCode()
	{
		return recordTypeCode;
	}

	public void setRecordTypeCode(String recordTypeCode)
	{
		this.recordTypeCode = recordTypeCode;
	}

	/**
	 * Implements an inherited declaration, so base-type callers read this catalogueCode.
	 */
	@Override
	public String getCatalogueCode()
	{
		return catalogueCode;
	}

	public void setCatalogueCode(String catalogueCode)
	{
		this.catalogueCode = catalogueCode;
	}

	public int getSequenceNumber()
	{
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber)
	{
		this.sequenceNumber = sequenceNumber;
	}

	public String getEngineeringPartNumber()
	{
		return engineeringPartNumber;
	}

	public void setEngineeringPartNumber(String engineeringPartNumber)
	{
		this.engineeringPartNumber = engineeringPartNumber;
	}

	public String getPartNumber()
	{
		return partNumber;
	}

	public void setPartNumber(String partNumber)
	{
		this.partNumber = partNumber;
	}

	public String getSectionRemarks()
	{
		return sectionRemarks;
	}

	public void setSectionRemarks(String sectionRemarks)
	{
		this.sectionRemarks = sectionRemarks;
	}

}
