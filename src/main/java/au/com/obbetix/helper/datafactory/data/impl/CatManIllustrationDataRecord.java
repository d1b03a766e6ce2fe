/*
 * Holds one catalogue illustration row as a SolrJ-bound bean and builds its key from the record
 * type, catalogue, group levels and illustration code. Unlike the sibling records it does not use
 * Utils, so every key field is concatenated as it is.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatManIllustrationDataRecord extends BaseAbstractDataRecord
{

	private static final long serialVersionUID = 1L;

	@Field("RecordTypeCode")
	private String recordTypeCode;
	@Field("IllustrationCode")
	private String illustrationCode;
	/**
	 * Binds to the Solr field PlateID; the annotation's exact case is what binding matches.
	 * plateId is not part of the key.
	 */
	@Field("PlateID")
	private String plateId;
	/**
	 * The Java name majorGroup maps to the Solr field MajorGroupCode.
	 */
	@Field("MajorGroupCode")
	private String majorGroup;
	@Field("GroupCode")
	private String groupCode;
	@Field("SubGroupCode")
	private String subGroupCode;
	@Field("CatalogueCode")
	private String catalogueCode;



	/**
	 * SolrJ's bean binder creates instances through this no-argument constructor.
	 */
	public CatManIllustrationDataRecord()
	{
	}

	public CatManIllustrationDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public void appendReconstructibleId(StringBuilder id)
	{
		// Adds the reconstructible id for a CatManIllustrationDataRecord
		// RecordType + Catalogue +MajorGroupCode + GroupCode + SubGroupCode +IllustrationCode
		id.append(this.recordTypeCode + this.catalogueCode + this.majorGroup + this.groupCode + this.subGroupCode + this.illustrationCode);
	}

	public String getMajorGroup()
	{
		return majorGroup;
	}

	public void setMajorGroup(String majorGroup)
	{
		this.majorGroup = majorGroup;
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

	public String getPlateId()
	{
		return plateId;
	}

	public void setPlateId(String plateId)
	{
		this.plateId = plateId;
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

	public String getIllustrationCode()
	{
		return illustrationCode;
	}

	public void setIllustrationCode(String illustrationCode)
	{
		this.illustrationCode = illustrationCode;
	}

}
