/*
 * Records an AVS code against a catalogue code, together with a group value, as a Solr-bound bean.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatFeatureDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("AVSCode")
	private String avsCode;
	
	@Field("Group")
	private String group;
	
	public CatFeatureDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public CatFeatureDataRecord()
	{
		super();
	}
	
	/**
	 * The catalogue code, then the AVS code, form the key text, for example "C1A7". The group is
	 * left out.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id			.append(catalogueCode)
					.append(avsCode);
	}
	
	/**
	 * Overrides a supertype accessor, so code that holds the base type reads this record's
	 * catalogue code through it.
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
	
	public String getAvsCode()
	{
		return avsCode;
	}
	
	public void setAvsCode(String avsCode)
	{
		this.avsCode = avsCode;
	}
	
	public String getGroup()
	{
		return group;
	}
	
	public void setGroup(String group)
	{
		this.group = group;
	}

}
