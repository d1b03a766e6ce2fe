/*
 * Links a catalogue hierarchy code to an AVS code at a given sequence and code type. Each value is
 * a string bound to its Solr field by @Field.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatAppDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("CatalogueHierarchyCode")
	private String catalogueHierarchyCode;
	
	/**
	 * The sequence is a string, so it is appended exactly as bound, and "02" and "2" give
	 * different key text.
	 */
	@Field("AVSSequence")
	private String avsSequence;
	
	@Field("AVSCodeType")
	private String avsCodeType;
	
	@Field("AVSCode")
	private String avsCode;
	
	public CatAppDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public CatAppDataRecord()
	{
		super();
	}
	
	/**
	 * All four fields form the key text in the order hierarchy code, sequence, code type, code,
	 * with no separators, so "H1", "2", "T" and "A7" give "H12TA7". Reordering these calls changes
	 * every key text produced.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id				.append(catalogueHierarchyCode)
						.append(avsSequence)
						.append(avsCodeType)
						.append(avsCode);
	}
	
	public String getCatalogueHierarchyCode()
	{
		return catalogueHierarchyCode;
	}
	
	public void setCatalogueHierarchyCode(String catalogueHierarchyCode)
	{
		this.catalogueHierarchyCode = catalogueHierarchyCode;
	}
	
	public String getAvsSequence()
	{
		return avsSequence;
	}
	
	public void setAvsSequence(String avsSequence)
	{
		this.avsSequence = avsSequence;
	}
	
	public String getAvsCodeType()
	{
		return avsCodeType;
	}
	
	public void setAvsCodeType(String avsCodeType)
	{
		this.avsCodeType = avsCodeType;
	}
	
	public String getAvsCode()
	{
		return avsCode;
	}
	
	public void setAvsCode(String avsCode)
	{
		this.avsCode = avsCode;
	}

}
