/*
 * Pairs a service part number with a lexicon code as SolrJ-bound strings; only the part number
 * forms the identity string.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class ServPartDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;

	@Field("ServicePartNumber")
	private String servicePartNumber;

	@Field("LexiconCode")
	private String lexiconCode;

	public ServPartDataRecord(MetaData metaData) {
		super(metaData);
	}

	public ServPartDataRecord() {
		super();
	}

	public void appendReconstructibleId(StringBuilder id) {
		// Records that share a service part number but differ in lexicon code give the same
		// identity string, and a null part number appends the text null.
		id.append(servicePartNumber);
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
	 * @return the lexiconCode
	 */
	public String getLexiconCode() {
		return lexiconCode;
	}

	/**
	 * @param lexiconCode the lexiconCode to set
	 */
	public void setLexiconCode(String lexiconCode) {
		this.lexiconCode = lexiconCode;
	}

}
