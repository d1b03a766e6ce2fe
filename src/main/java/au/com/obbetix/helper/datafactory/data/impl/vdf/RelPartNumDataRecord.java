/*
 * Links a service part number to a related part number of a given type, all three bound by SolrJ
 * to the Solr fields named in their annotations. Every field takes part in the identity string.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class RelPartNumDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;

	@Field("ServicePartNumber")
	private String servicePartNumber;

	@Field("RelatedPartNumber")
	private String relatedPartNumber;

	@Field("RelatedPartNumberType")
	private String relatedPartNumberType;

	public RelPartNumDataRecord(MetaData metaData) {
		super(metaData);
	}

	public RelPartNumDataRecord() {
		super();
	}

	public void appendReconstructibleId(StringBuilder id) {
		// The order is service part, related part, then related type, with no separators, so A1,
		// B2 and T give A1B2T. Unlike PartNumDataRecord, the type here does change the identity,
		// and a null field appends the text null.
		id.append(servicePartNumber)
				.append(relatedPartNumber)
				.append(relatedPartNumberType);
	}

	/**
	 * @return the servicePartNumber
	 */
	public String getServicePartNumber() {
		return servicePartNumber;
	}

	/**
	 * @param servicePartNumber the servicePartNumber to set
	 */
	public void setServicePartNumber(String servicePartNumber) {
		this.servicePartNumber = servicePartNumber;
	}

	/**
	 * @return the relatedPartNumber
	 */
	public String getRelatedPartNumber() {
		return relatedPartNumber;
	}

	/**
	 * @param relatedPartNumber the relatedPartNumber to set
	 */
	public void setRelatedPartNumber(String relatedPartNumber) {
		this.relatedPartNumber = relatedPartNumber;
	}

	/**
	 * @return the relatedPartNumberType
	 */
	public String getRelatedPartNumberType() {
		return relatedPartNumberType;
	}

	/**
	 * @param relatedPartNumberType the relatedPartNumberType to set
	 */
	public void setRelatedPartNumberType(String relatedPartNumberType) {
		this.relatedPartNumberType = relatedPartNumberType;
	}

}
