/*
 * Pairs a related part number type with a lexicon code, both SolrJ-bound strings; the identity
 * string uses the type alone.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class RelPartTypeDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;

	@Field("RelatedPartNumberType")
	private String relatedPartNumberType;

	@Field("LexiconCode")
	private String lexiconCode;

	public RelPartTypeDataRecord(MetaData metaData) {
		super(metaData);
	}

	public RelPartTypeDataRecord() {
		super();
	}

	public void appendReconstructibleId(StringBuilder id) {
		// The lexicon code is left out, so two records with the same type but different lexicon
		// codes give the same identity string; a null type appends the text null.
		id.append(relatedPartNumberType);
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
