/*
 * Holds one catalogue AVS row as a plain bean whose fields SolrJ binds to and from documents by
 * their @Field names, and builds a text key for the row from its codes. The no-argument
 * constructor serves bean binding, while the MetaData constructor hands metadata to the base
 * record. appendReconstructibleId reads the fields in a fixed order, so the setters for every
 * field it uses must run before it is called for the key to reflect those values.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatManAVSDataRecord extends BaseAbstractDataRecord
{

	private static final long serialVersionUID = 1L;

	@Field("RecordTypeCode")
	private String recordTypeCode;

	@Field("AVSCodes")
	private String avsCodes;

	/**
	 * sequenceNumber is bound but left out of the key, so two rows that differ only here yield the
	 * same id.
	 */
	@Field("SequenceNumber")
	private int sequenceNumber;

	@Field("EngineeringPartNumber")
	private String engineeringPartNumber;

	@Field("PartNumber")
	private String partNumber;

	@Field("MajorGroupCode")
	private String majorGroupCode;

	@Field("GroupCode")
	private String groupCode;

	@Field("SubGroupCode")
	private String subGroupCode;

	@Field("CatalogueCode")
	private String catalogueCode;

	/**
	 * parentRecordType is likewise bound but not part of the key.
	 */
	@Field("ParentRecordType")
	private String parentRecordType;

	@Field("CalloutCode")
	private String calloutCode;

	@Field("IllustrationCode")
	private String illustrationCode;

	/**
	 * As an int, partSequence is 0 when never set and then adds the character 0 to the key; a
	 * value of 12 adds the two characters 12.
	 */
	@Field("PartSequence")
	private int partSequence;

	/**
	 * SolrJ's bean binder creates instances through a no-argument constructor.
	 */
	public CatManAVSDataRecord()
	{
	}

	public CatManAVSDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	/**
	 * Concatenates eleven values into one String and appends it after whatever the builder already
	 * holds, with no separator between them. recordTypeCode, catalogueCode and avsCodes are joined
	 * as they are, so a null among them appears as the text null, since Java string concatenation
	 * renders a null reference that way; the other strings pass through Utils.notNull first. The
	 * order here defines the key, so reordering or adding a field changes every id built from it.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		// Adds the reconstructible id for a CatManAVSDataRecord
		// RecordType + Catalogue +MajorGroupCode+ GroupCode + SubGroupCode +CalloutCode + PartNumber+ EngineeringPartNumber + PartSequence + AVSCodes + IllustrationCode 
		id.append(this.recordTypeCode + this.catalogueCode + Utils.notNull(this.majorGroupCode) + Utils.notNull(this.groupCode) + Utils.notNull(this.subGroupCode) + Utils.notNull(this.calloutCode) + Utils.notNull(this.partNumber) + Utils.notNull(this.engineeringPartNumber) + this.partSequence + this.avsCodes + Utils.notNull(this.illustrationCode));
	}

	public String getAvsCodes()
	{
		return avsCodes;
	}

	public void setAvsCodes(String avsCodes)
	{
		this.avsCodes = avsCodes;
	}

	public int getPartSequence()
	{
		return partSequence;
	}

	public void setPartSequence(int partSequence)
	{
		this.partSequence = partSequence;
	}

	public String getIllustrationCode()
	{
		return illustrationCode;
	}

	public void setIllustrationCode(String illustrationCode)
	{
		this.illustrationCode = illustrationCode;
	}

	public String getRecordTypeCode()
	{
		return recordTypeCode;
	}

	public void setRecordTypeCode(String recordTypeCode)
	{
		this.recordTypeCode = recordTypeCode;
	}

	@Override
	public String getCatalogueCode()
	{
		return catalogueCode;
	}

	public void setCatalogueCode(String catalogueCode)
	{
		this.catalogueCode = catalogueCode;
	}

	public String getMajorGroupCode()
	{
		return majorGroupCode;
	}

	public void setMajorGroupCode(String majorGroupCode)
	{
		this.majorGroupCode = majorGroupCode;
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

	public String getCalloutCode()
	{
		return calloutCode;
	}

	public void setCalloutCode(String calloutCode)
	{
		this.calloutCode = calloutCode;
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

	public String getParentRecordType()
	{
		return parentRecordType;
	}

	public void setParentRecordType(String parentRecordType)
	{
		this.parentRecordType = parentRecordType;
	}

	public String getPartNumber()
	{
		return partNumber;
	}

	public void setPartNumber(String partNumber)
	{
		this.partNumber = partNumber;
	}

}
