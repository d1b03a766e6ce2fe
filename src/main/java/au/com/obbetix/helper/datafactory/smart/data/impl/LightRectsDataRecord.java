/*
 * Carries a catalogue code and an illustration code, bound to the Solr fields "CatalogueCode" and
 * "IllustrationCode". It is Serializable but has no record id or document type, unlike the classes
 * here that extend AbstractSmartRecord.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl;

import java.io.Serializable;

import org.apache.solr.client.solrj.beans.Field;

public class LightRectsDataRecord implements Serializable {

	private static final long serialVersionUID = 1L;

	@Field("CatalogueCode")
	private String catalogueCode;
	
	@Field("IllustrationCode")
	private String illustrationCode;

	public String getCatalogueCode() {
		return catalogueCode;
	}

	public void setCatalogueCode(String catalogueCode) {
		this.catalogueCode = catalogueCode;
	}

	public String getIllustrationCode() {
		return illustrationCode;
	}

	public void setIllustrationCode(String illustrationCode) {
		this.illustrationCode = illustrationCode;
	}
	
}
