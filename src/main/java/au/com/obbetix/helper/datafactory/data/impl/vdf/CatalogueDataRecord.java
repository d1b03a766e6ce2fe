/*
 * Describes one catalogue (its code, catalogue type, product type, lexicon code and extended
 * lexicon code) as strings bound to Solr fields through @Field.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatalogueDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("CatalogueType")
	private String catalogueType;
	
	@Field("ProductType")
	private String productType;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	@Field("ExtendedLexiconCode")
	private String extendedLexiconCode;
	
	public CatalogueDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	/**
	 * SolrJ bean binding uses this no-arg form to create the record. The MetaData form passes its
	 * argument to the base constructor instead.
	 */
	public CatalogueDataRecord()
	{
		super();
	}
	
	/**
	 * The catalogue code alone is the key text. CatFeatureDataRecord, CatPartTypeDataRecord and
	 * CatVinDecodeDataRecord also carry this CatalogueCode field name.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id				.append(catalogueCode);
	}
	
	/**
	 * Overrides the supertype's accessor, so callers that hold the base type get this record's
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
	
	public String getCatalogueType()
	{
		return catalogueType;
	}
	
	public void setCatalogueType(String catalogueType)
	{
		this.catalogueType = catalogueType;
	}
	
	public String getProductType()
	{
		return productType;
	}
	
	public void setProductType(String productType)
	{
		this.productType = productType;
	}
	
	public String getLexiconCode()
	{
		return lexiconCode;
	}
	
	public void setLexiconCode(String lexiconCode)
	{
		this.lexiconCode = lexiconCode;
	}
	
	public String getExtendedLexiconCode()
	{
		return extendedLexiconCode;
	}
	
	public void setExtendedLexiconCode(String extendedLexiconCode)
	{
		this.extendedLexiconCode = extendedLexiconCode;
	}

}
