/*
 * Holds a product type and an AVS family code as SolrJ-bound strings and joins the two, in that
 * order, into the identity string.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class ProdFeatureDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;

	@Field("ProductType")
	private String productType;

	@Field("AVSFamilyCode")
	private String avsFamilyCode;

	public ProdFeatureDataRecord(MetaData metaData) {
		super(metaData);
	}

	public ProdFeatureDataRecord() {
		super();
	}


	public void appendReconstructibleId(StringBuilder id) {
		// No separator is added, so product type X with family code 7 appends X7; a null value
		// appends the text null.
		id.append(productType).append(avsFamilyCode);
	}

	/**
	 * @return the productType
	 */
	public String getProductType() {
		return productType;
	}

	/**
	 * @param productType the productType to set
	 */
	public void setProductType(String productType) {
		this.productType = productType;
	}

	/**
	 * @return the avsFamilyCode
	 */
	public String getAvsFamilyCode() {
		return avsFamilyCode;
	}

	/**
	 * @param avsFamilyCode the avsFamilyCode to set
	 */
	public void setAvsFamilyCode(String avsFamilyCode) {
		this.avsFamilyCode = avsFamilyCode;
	}

}
