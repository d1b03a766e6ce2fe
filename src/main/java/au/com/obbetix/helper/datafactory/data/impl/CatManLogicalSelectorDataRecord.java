/*
 * Holds one catalogue logical-selector row as a SolrJ-bound bean and builds its key from record
 * type, catalogue, group levels, callout, lexicon, catman callout and selector level. The level
 * field is reached through getLevel and setLevel, whose names differ from the field name, and
 * binds to the Solr field LogicalSelectorLevel. The setters must run before
 * appendReconstructibleId for the key to reflect them.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatManLogicalSelectorDataRecord extends BaseAbstractDataRecord
{

	private static final long serialVersionUID = 1L;

	@Field("RecordTypeCode")
	private String recordTypeCode;
	@Field("CalloutCode")
	private String calloutCode;
	@Field("LexiconCode")
	private String lexiconCode;
	/**
	 * sequenceNumber and publicationCode are bound but excluded from the key.
	 */
	@Field("SequenceNumber")
	private int sequenceNumber;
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
	@Field("CatmanCallout")
	private String catmanCallout;
	@Field("PublicationCode")
	private String publicationCode;
	/**
	 * Last element of the key, appended without Utils.notNull, so an unset level ends the key with
	 * the text null.
	 */
	@Field("LogicalSelectorLevel")
	private String logicalSelectorLevel;


	/**
	 * No-argument constructor used by SolrJ's bean binder.
	 */
	public CatManLogicalSelectorDataRecord()
	{
	}

	public CatManLogicalSelectorDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	/**
	 * Joins recordTypeCode, catalogueCode, majorGroup, groupCode, subGroupCode and calloutCode
	 * directly, then lexiconCode and catmanCallout through Utils.notNull, then
	 * logicalSelectorLevel directly, and appends the String after the builder's content. No
	 * separator is written, so adjacent values can run together, e.g. callout 1 with lexicon 23
	 * matches callout 12 with lexicon 3.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		// Adds the reconstructible id for a CatManLogicalSelectorDataRecord
		// RecordType + Catalogue + MajorGroup + GroupCode + SubGroupCode + CalloutCode + LexiconCode + CatmanCallout + LogicalSelectorLevel
		id.append(this.recordTypeCode + this.catalogueCode + this.majorGroup + this.groupCode + this.subGroupCode + this.calloutCode + Utils.notNull(this.lexiconCode)+Utils.notNull(this.catmanCallout)+ this.logicalSelectorLevel);
	}

	/**
	 * Returns logicalSelectorLevel; bean-property tools see this as a property named level, not
	 * logicalSelectorLevel.
	 */
	public String getLevel()
	{
		return logicalSelectorLevel;
	}

	public void setLevel(String logicalSelectorLevel)
	{
		this.logicalSelectorLevel = logicalSelectorLevel;
	}

	public String getPublicationCode()
	{
		return publicationCode;
	}

	public void setPublicationCode(String publicationCode)
	{
		this.publicationCode = publicationCode;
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

	public String getLexiconCode()
	{
		return lexiconCode;
	}

	public void setLexiconCode(String lexiconCode)
	{
		this.lexiconCode = lexiconCode;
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
