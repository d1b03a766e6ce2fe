/*
 * Holds a service part number, a part number and a part number type, each bound by SolrJ to the
 * Solr field named in its annotation. The first two are joined to form the identity string.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class PartNumDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;

	@Field("ServicePartNumber")
	private String servicePartNumber;

	@Field("PartNumber")
	private String partNumber;

	@Field("PartNumberType")
	private String partNumberType;

	public PartNumDataRecord(MetaData metaData) {
		super(metaData);
	}

	public PartNumDataRecord() {
		super();
	}

	public void appendReconstructibleId(StringBuilder id) {
		// The two numbers are joined with no separator, so service part 12 with part 34 gives
		// 1234. The type is left out, so records that differ only in partNumberType give the same
		// identity, and a null field appends the text null.
		id.append(servicePartNumber)
				.append(partNumber);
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
	 * @return the partNumber
	 */
	public String getPartNumber() {
		return partNumber;
	}

	/**
	 * @param partNumber the partNumber to set
	 */
	public void setPartNumber(String partNumber) {
		this.partNumber = partNumber;
	}

	/**
	 * @return the partNumberType
	 */
	public String getPartNumberType() {
		return partNumberType;
	}

	/**
	 * @param partNumberType the partNumberType to set
	 */
	public void setPartNumberType(String partNumberType) {
		this.partNumberType = partNumberType;
	}

}
