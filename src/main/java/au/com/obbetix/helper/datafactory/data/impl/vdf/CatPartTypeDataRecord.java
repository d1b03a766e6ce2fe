/*
 * Holds a show-part value and a preferred-type value for one catalogue code and part number type.
 * Each is a string bound to Solr through @Field.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatPartTypeDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("PartNumberType")
	private String partNumberType;
	
	/**
	 * Held as a string rather than a boolean, so whatever text the Solr field holds is returned
	 * unchanged.
	 */
	@Field("ShowPart")
	private String showPart;
	
	@Field("PreferredType")
	private String preferredType;
	
	public CatPartTypeDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public CatPartTypeDataRecord()
	{
		super();
	}
	
	/**
	 * The catalogue code, then the part number type, form the key text, so "C1" and "OEM" give
	 * "C1OEM". The show-part and preferred-type values are left out.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id			.append(catalogueCode)
					.append(partNumberType);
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
	
	public String getPartNumberType()
	{
		return partNumberType;
	}
	
	public void setPartNumberType(String partNumberType)
	{
		this.partNumberType = partNumberType;
	}
	
	public String getShowPart()
	{
		return showPart;
	}
	
	public void setShowPart(String showPart)
	{
		this.showPart = showPart;
	}
	
	public String getPreferredType()
	{
		return preferredType;
	}
	
	public void setPreferredType(String preferredType)
	{
		this.preferredType = preferredType;
	}


}
