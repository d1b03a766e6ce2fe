package au.com.obbetix.helper.datafactory.smart.data.impl.vdf;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.smart.SmartDocumentType;

import org.apache.solr.client.solrj.beans.Field;

/**
 * Smart document for VehicleFeatures record Type
 *
 */
public class VehicleFeatureCodesSmartRecord extends AbstractSmartRecord {

	private static final long serialVersionUID = 1L;

	/**
	 * Equals the enum constant name VFC. It serves as both the id prefix and the document type.
	 */
	public static final String SMART_RECORD_TYPE_ID = SmartDocumentType.VFC.name();

	@Field("CatalogueCode")
	private String catalogueCode;

    @Field("AVSCode")
	private String avsCode;

	@Field("SourceType")
	private String sourceType;

	@Field("AVSType")
	private String avsType;

	/**
	 * Held as lexiconCode but stored in the Solr field ApplicationLex. It is not part of the
	 * record id.
	 */
	@Field("ApplicationLex")
	private String lexiconCode;

	@Override
	public String getMetaDocumenttype() {
		return SMART_RECORD_TYPE_ID;
	}

	@Override
	public String getRecordId() {
		// Returns the cached id. Fields changed after the first call leave it unchanged.
		if(recordId != null){
			return recordId;
		}
		// Joins the type prefix, source type, catalogue code, AVS type and AVS code, e.g.
		// "CATMAN", "C1", "T" and "99" give "VFCCATMANC1T99".
		recordId = SMART_RECORD_TYPE_ID + Utils.notNull(getSourceType()) + Utils.notNull(getCatalogueCode()) + Utils.notNull(getAvsType()) + Utils.notNull(getAvsCode());
		return recordId;
	}

	/**
	 * @return the sourceType
	 */
	public String getSourceType() {
		return sourceType;
	}

	/**
	 * @param sourceType the sourceType to set
	 */
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	/**
	 * @return the catalogueCode
	 */
	public String getCatalogueCode() {
		return catalogueCode;
	}

	/**
	 * @param catalogueCode the catalogueCode to set
	 */
	public void setCatalogueCode(String catalogueCode) {
		this.catalogueCode = catalogueCode;
	}

    /**
     * @return the avsCode
     */
    public String getAvsCode() {
        return avsCode;
    }

    /**
     * @param avsCode
     *            the avsCode to set
     */
    public void setAvsCode(String avsCode) {
        this.avsCode = avsCode;
    }

    /**
     * @return the avsType
     */
    public String getAvsType() {
        return avsType;
    }

    /**
     * @param avsType
     *            the avsType to set
     */
    public void setAvsType(String avsType) {
        this.avsType = avsType;
    }

    /**
     * @return the lexiconCode
     */
    public String getLexiconCode() {
        return lexiconCode;
    }

    /**
     * @param lexiconCode
     *            the lexiconCode to set
     */
    public void setLexiconCode(String lexiconCode) {
        this.lexiconCode = lexiconCode;
    }

    /**
     * @return the serialVersionUID
     */
    public static long getSerialVersionUID() {
        // Static accessor for the serialization constant, which is always 1.
        return serialVersionUID;
    }

}
