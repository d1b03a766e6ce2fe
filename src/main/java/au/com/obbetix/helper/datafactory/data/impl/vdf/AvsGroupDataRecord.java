/*
 * Pairs an AVS group code with one AVS code as a Solr-bound bean and supplies the pair as key
 * text.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class AvsGroupDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("AVSGroupCode")
	private String avsGroupCode;
	
	@Field("AVSCode")
	private String avsCode;
	
	public AvsGroupDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public AvsGroupDataRecord()
	{
		super();
	}
	
	/**
	 * The group code comes first, then the AVS code, joined without a separator, so group "G1" and
	 * code "A7" give "G1A7".
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id			.append(avsGroupCode)
					.append(avsCode);
	}
	
	public String getAvsGroupCode()
	{
		return avsGroupCode;
	}
	
	public void setAvsGroupCode(String avsGroupCode)
	{
		this.avsGroupCode = avsGroupCode;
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
