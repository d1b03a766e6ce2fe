/*
 * Solr-mapped catalog-list record that extends the base catalog-list record with market, extended
 * lexicon, AVS catalogue and help-context string fields, each read and written through plain
 * accessors.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl.vdf;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Smart Record for CatalogList document type
 *
 */
public class CatalogListSmartRecord extends au.com.obbetix.helper.datafactory.smart.data.impl.CatalogListSmartRecord {

	private static final long serialVersionUID = 1L;

	public static final String SMART_RECORD_TYPE_ID = "CL";

	@Field("catMarket")
    private String catMarket;

    @Field("ExtendedLexiconCode")
    private String extendedLexiconCode;

    @Field("AvsCatalogue")
    private String avsCatalogue;

    /**
     * Stored under the Solr name HelpContext even though the Java field is called catHelpContext.
     */
    @Field("HelpContext")
    private String catHelpContext;

	public String getExtendedLexiconCode() {
		return extendedLexiconCode;
	}

	public void setExtendedLexiconCode(String extendedLexiconCode) {
		this.extendedLexiconCode = extendedLexiconCode;
	}

	public String getCatMarket() {
		return catMarket;
	}

	public void setCatMarket(String catMarket) {
		this.catMarket = catMarket;
	}

	/**
	 * Overrides the base accessors, so base-class code calling them reads and writes this field.
	 */
	@Override
	public String getAvsCatalogue() {
		return avsCatalogue;
	}

	@Override
	public void setAvsCatalogue(String avsCatalogue) {
		this.avsCatalogue = avsCatalogue;
	}

	public String getCatHelpContext() {
		return catHelpContext;
	}

	public void setCatHelpContext(String catHelpContext) {
		this.catHelpContext = catHelpContext;
	}

}
