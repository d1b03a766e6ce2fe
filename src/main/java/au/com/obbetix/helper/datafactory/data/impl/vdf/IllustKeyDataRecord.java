/*
 * Pairs an attachment file name with an illustration key as a Solr-bound bean.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class IllustKeyDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("AttachFileName")
	private String attachFileName;
	
	@Field("IllustrationKey")
	private String illustrationKey;
	
	public IllustKeyDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public IllustKeyDataRecord()
	{
		super();
	}
	
	/**
	 * The file name, then the illustration key, are joined with no separator to form the key text,
	 * so "a.png" and "K1" give "a.pngK1". A null value appends the text null.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id				.append(attachFileName)
						.append(illustrationKey);
	}
	
	public String getAttachFileName()
	{
		return attachFileName;
	}
	
	public void setAttachFileName(String attachFileName)
	{
		this.attachFileName = attachFileName;
	}
	
	public String getIllustrationKey()
	{
		return illustrationKey;
	}
	
	public void setIllustrationKey(String illustrationKey)
	{
		this.illustrationKey = illustrationKey;
	}


}
