/*
 * Describes one node of a catalogue hierarchy as strings bound to Solr through @Field. The node
 * holds its own code, a parent code, a type, a catalogue code, a lexicon code, an illustration
 * key, a quantity, a service part number and a shared hierarchy code. Only the node's own code
 * goes into its key text, and getCatalogueCode overrides the supertype's accessor.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatHierarchyDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("CatalogueHierarchyCode")
	private String catalogueHierarchyCode;
	
	/**
	 * Stored as given, with no check here that it matches any other record's hierarchy code.
	 */
	@Field("ParentHierarchyCode")
	private String parentHierarchyCode;
	
	@Field("CatalogueHierarchyType")
	private String catalogueHierarchyType;
	
	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	/**
	 * IllustKeyDataRecord uses the same Solr field name, IllustrationKey, and pairs that key with
	 * an attachment file name.
	 */
	@Field("IllustrationKey")
	private String illustrationKey;
	
	/**
	 * Quantity is kept as text, not a number, so it is bound and returned exactly as stored.
	 */
	@Field("Quantity")
	private String quantity;
	
	@Field("ServicePartNumber")
	private String servicePartNumber;
	
	@Field("SharedHierarchyCode")
	private String sharedHierarchyCode;
	
	public CatHierarchyDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public CatHierarchyDataRecord()
	{
		super();
	}
	
	/**
	 * Appends only this node's hierarchy code, so parent, catalogue and every other field leave
	 * the key text unchanged: "H1" gives "H1".
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id				.append(catalogueHierarchyCode);
	}
	
	public String getCatalogueHierarchyCode()
	{
		return catalogueHierarchyCode;
	}
	
	public void setCatalogueHierarchyCode(String catalogueHierarchyCode)
	{
		this.catalogueHierarchyCode = catalogueHierarchyCode;
	}
	
	public String getParentHierarchyCode()
	{
		return parentHierarchyCode;
	}
	
	public void setParentHierarchyCode(String parentHierarchyCode)
	{
		this.parentHierarchyCode = parentHierarchyCode;
	}
	
	public String getCatalogueHierarchyType()
	{
		return catalogueHierarchyType;
	}
	
	public void setCatalogueHierarchyType(String catalogueHierarchyType)
	{
		this.catalogueHierarchyType = catalogueHierarchyType;
	}
	
	/**
	 * Overrides the supertype's accessor, so callers that hold the base type get this node's
	 * catalogue code.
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
	
	public String getIllustrationKey()
	{
		return illustrationKey;
	}
	
	public void setIllustrationKey(String illustrationKey)
	{
		this.illustrationKey = illustrationKey;
	}
	
	public String getQuantity()
	{
		return quantity;
	}
	
	public void setQuantity(String quantity)
	{
		this.quantity = quantity;
	}
	
	public String getServicePartNumber()
	{
		return servicePartNumber;
	}
	
	public void setServicePartNumber(String servicePartNumber)
	{
		this.servicePartNumber = servicePartNumber;
	}
	
	public String getSharedHierarchyCode()
	{
		return sharedHierarchyCode;
	}
	
	public void setSharedHierarchyCode(String sharedHierarchyCode)
	{
		this.sharedHierarchyCode = sharedHierarchyCode;
	}

}
