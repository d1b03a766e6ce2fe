/*
 * Record base that adds a source-franchise value, bound by the Solr @Field annotation to the
 * meta_sourcefranchise field. The MetaData constructor copies the id, source type, update time and
 * region from the metadata. It also reuses the source type as the document type.
 * appendReconstructibleId contributes only the franchise to an id being built.
 */
package au.com.obbetix.helper.datafactory.data;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class BaseFordAbstractDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;
	
	@Field(value="meta_sourcefranchise")
	protected String metaSourceFranchise;

	public BaseFordAbstractDataRecord() 
	{
		super();
	}
	
	public BaseFordAbstractDataRecord(MetaData metaData) 
	{
		super();
		
		this.metaRecordId = metaData.getId();
		this.metaSourceType = metaData.getMetaSourceType();
		this.metaDocumentType = this.metaSourceType;
		this.metaUpdated = metaData.getMetaUpdated();
		this.metaSourceRegion = metaData.getMetaSourceRegion();
		this.metaSourceFranchise = metaData.getMetaSourceRegion();
	}
	
	public void appendReconstructibleId(StringBuilder id) 
	{
		// StringBuilder appends a null franchise as the four letters null, so an unset franchise
		// still adds text to the id.
		id.append(this.metaSourceFranchise);
	}
	
	public String getMetaSourceFranchise() 
	{
		return metaSourceFranchise;
	}



	public void setMetaSourceFranchise(String metaSourceFranchise) 
	{
		this.metaSourceFranchise = metaSourceFranchise;
	}
}
