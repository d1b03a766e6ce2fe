/*
 * Ties an attachment file and type to a catalogue hierarchy code and to an AVS code at a sequence
 * and code type. The six values are string fields bound to Solr by @Field. Its key text uses every
 * field, while AttachDefDataRecord keys on the file name alone.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatAttachAppDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("CatalogueHierarchyCode")
	private String catalogueHierarchyCode;
	
	@Field("AttachFileName")
	private String attachFileName;
	
	@Field("AttachType")
	private String attachType;
	
	@Field("AVSSequence")
	private String avsSequence;
	
	@Field("AVSCodeType")
	private String avsCodeType;
	
	@Field("AVSCode")
	private String avsCode;
	
	/**
	 * Hands the MetaData to the base constructor and leaves all six fields null until set.
	 */
	public CatAttachAppDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public CatAttachAppDataRecord()
	{
		super();
	}
	
	/**
	 * Appends all six fields in a fixed order (hierarchy code, file name, attach type, sequence,
	 * code type, AVS code) without separators. So "H1", "a.png", "IMG", "1", "T" and "A7" give
	 * "H1a.pngIMG1TA7", and a null field shows up as the text null.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id				.append(catalogueHierarchyCode)
						.append(attachFileName)
						.append(attachType)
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
	
	public String getAttachFileName()
	{
		return attachFileName;
	}
	
	public void setAttachFileName(String attachFileName)
	{
		this.attachFileName = attachFileName;
	}
	
	public String getAttachType()
	{
		return attachType;
	}
	
	public void setAttachType(String attachType)
	{
		this.attachType = attachType;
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
