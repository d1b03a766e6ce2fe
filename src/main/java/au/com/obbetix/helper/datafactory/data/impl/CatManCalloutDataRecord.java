/*
 * Holds one catalogue callout row as a SolrJ-bound bean and derives a text key from its codes.
 * Fields map to Solr document fields through their @Field strings, not their Java names.
 * appendReconstructibleId reads the fields in a fixed order, so the relevant setters must run
 * before the key is built.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatManCalloutDataRecord extends BaseAbstractDataRecord
{

	private static final long serialVersionUID = 1L;

	@Field("RecordTypeCode")
	private String recordTypeCode;
	@Field("CalloutCode")
	private String calloutCode;
	@Field("LexiconCode")
	private String lexiconCode;
	/**
	 * illustratedFlag and sequenceNumber are bound but not part of the key, so rows differing only
	 * in them share an id.
	 */
	@Field("IllustratedFlag")
	private String illustratedFlag;
	@Field("SequenceNumber")
	private int sequenceNumber;
	/**
	 * The Java name majorGroup differs from the Solr field MajorGroupCode; binding follows the
	 * annotation, while the accessors keep the Java name.
	 */
	@Field("MajorGroupCode")
	private String majorGroup;
	@Field("GroupCode")
	private String groupCode;
	@Field("SubGroupCode")
	private String subGroupCode;
	@Field("CatalogueCode")
	private String catalogueCode;
	@Field("CatmanCallout")
	private String catmanCallout;

	/**
	 * SolrJ's bean binder instantiates records through this no-argument constructor.
	 */
	public CatManCalloutDataRecord()
	{
	}

	public CatManCalloutDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	/**
	 * Joins recordTypeCode, catalogueCode, majorGroup, groupCode, subGroupCode and calloutCode as
	 * they are, then lexiconCode and catmanCallout through Utils.notNull, and appends the result
	 * after the builder's existing content. The six direct fields become the text null when unset.
	 * No separator is written, so group 12 with subgroup 3 gives the same characters as group 1
	 * with subgroup 23.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		// Adds the reconstructible id for a CatManCalloutDataRecord
		// RecordTypeCode + Catalogue + MajorGroup + GroupCode + SubGroup +
		// CalloutCode + LexiconCode + CatmanCallout
		id.append(this.recordTypeCode + this.catalogueCode + this.majorGroup + this.groupCode + this.subGroupCode + this.calloutCode + Utils.notNull(this.lexiconCode)+ Utils.notNull(this.catmanCallout));
	}

	public String getCalloutCode()
	{
		return calloutCode;
	}

	public void setCalloutCode(String calloutCode)
	{
		this.calloutCode = calloutCode;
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

	public String getRecordTypeCode()
	{
		return recordTypeCode;
	}

	public void setRecordTypeCode(String recordTypeCode)
	{
		this.recordTypeCode = recordTypeCode;
	}

	/**
	 * Implements a method declared higher in the hierarchy, so calls through the base type return
	 * this catalogueCode.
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

	public String getLexiconCode()
	{
		return lexiconCode;
	}

	public void setLexiconCode(String lexiconCode)
	{
		this.lexiconCode = lexiconCode;
	}

	public String getIllustratedFlag()
	{
		return illustratedFlag;
	}

	public void setIllustratedFlag(String illustratedFlag)
	{
		this.illustratedFlag = illustratedFlag;
	}

	public int getSequenceNumber()
	{
		return sequenceNumber;
	}

	public void setSequenceNumber(int sequenceNumber)
	{
		this.sequenceNumber = sequenceNumber;
	}

	public String getCatmanCallout()
	{
		return catmanCallout;
	}

	public void setCatmanCallout(String catmanCallout)
	{
		this.catmanCallout = catmanCallout;
	}

}
