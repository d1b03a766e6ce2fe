/*
 * Maps one VIN decode entry (catalogue code, VIN mask, element code and element position) to an
 * AVS code. Each value is bound to the Solr field named in its @Field annotation.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatVinDecodeDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("AVSCode")
	private String avsCode;
	
	@Field("VinMask")
	private String vinMask;
	
	@Field("ElementCode")
	private String elementCode;
	
	/**
	 * This is the only int field among these records, so an unset position stays 0 and is appended
	 * as 0.
	 */
	@Field("ElementPosition")
	private int elementPosition;
	
	public CatVinDecodeDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public CatVinDecodeDataRecord()
	{
		super();
	}
	
	/**
	 * The key text order differs from the field order: catalogue code, mask, element code,
	 * position, then AVS code. The int is appended as decimal digits, so "C1", "M", "E", 4 and
	 * "A7" give "C1ME4A7".
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id				.append(catalogueCode)
						.append(vinMask)
						.append(elementCode)
						.append(elementPosition)
						.append(avsCode);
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
	
	public String getAvsCode()
	{
		return avsCode;
	}
	
	public void setAvsCode(String avsCode)
	{
		this.avsCode = avsCode;
	}
	
	public String getVinMask()
	{
		return vinMask;
	}
	
	public void setVinMask(String vinMask)
	{
		this.vinMask = vinMask;
	}

	public String getElementCode()
	{
		return elementCode;
	}
	
	public void setElementCode(String elementCode)
	{
		this.elementCode = elementCode;
	}
	
	public int getElementPosition()
	{
		return elementPosition;
	}
	
	public void setElementPosition(int elementPosition)
	{
		this.elementPosition = elementPosition;
	}
	
	
}
