/*
 * Adds one description field per catalogue language to the base record. Each is a private field
 * with a plain getter and setter, bound by its @Field name when SolrJ turns the record into a Solr
 * document. The field codes take the codes of the Language enum, such as cn for ChineseSimplified
 * and t1 for ChineseTraditional, rather than the bare ISO codes where the two differ.
 */
package au.com.obbetix.datafactory.data;

import org.apache.solr.client.solrj.beans.Field;

/**
 * A record holding one description per catalogue language (description_&lt;code&gt;).
 */
public abstract class LanguagesDataRecord extends BaseAbstractDataRecord {

	private static final long serialVersionUID = 1L;

	/**
	 * at is GermanAustria's langCode, a field separate from German's de.
	 */
	@Field("description_at")
	private String description_at;

	/**
	 * cn is ChineseSimplified's langCode, not an ISO code.
	 */
	@Field("description_cn")
	private String description_cn;

	/**
	 * cz is Czech's langCode; its ISO code is cs.
	 */
	@Field("description_cz")
	private String description_cz;

	/**
	 * da is both the ISO code and the langCode of Danish.
	 */
	@Field("description_da")
	private String description_da;

	@Field("description_de")
	private String description_de;

	@Field("description_el")
	private String description_el;

	/**
	 * Plain English; the Australian variant has its own field, description_au.
	 */
	@Field("description_en")
	private String description_en;

	@Field("description_es")
	private String description_es;

	@Field("description_fi")
	private String description_fi;

	@Field("description_fr")
	private String description_fr;

	@Field("description_hu")
	private String description_hu;

	@Field("description_it")
	private String description_it;

	@Field("description_ja")
	private String description_ja;

	@Field("description_nl")
	private String description_nl;

	@Field("description_no")
	private String description_no;

	/**
	 * po is Polish's langCode; no field is named after its ISO code pl.
	 */
	@Field("description_po")
	private String description_po;

	@Field("description_pt")
	private String description_pt;

	@Field("description_ru")
	private String description_ru;

	@Field("description_sv")
	private String description_sv;

	/**
	 * t1 is ChineseTraditional's langCode; both Chinese constants share ISO code zh.
	 */
	@Field("description_t1")
	private String description_t1;

	@Field("description_th")
	private String description_th;

	@Field("description_tr")
	private String description_tr;

	@Field("description_vi")
	private String description_vi;

	/**
	 * Placed after vi, but field order does not matter, since binding goes by name.
	 */
	@Field("description_ro")
	private String description_ro;

	/**
	 * au is EnglishAustralia's langCode.
	 */
	@Field("description_au")
	private String description_au;

	/**
	 * SolrJ builds beans from stored documents through a no-argument constructor, so a concrete
	 * subclass read back that way needs this one.
	 */
	public LanguagesDataRecord() {
	}

	/**
	 * Copies the source file's meta fields through the base constructor. The descriptions start
	 * null and are filled through the setters.
	 */
	public LanguagesDataRecord(MetaData metaData) {
		super(metaData);
	}

	/**
	 * None of these accessors converts or checks its value, so a null or empty description is kept
	 * exactly as set.
	 */
	public String getDescription_at() {
		return description_at;
	}

	/**
	 * A setter overwrites the earlier value, so each record holds at most one description per
	 * language.
	 */
	public void setDescription_at(String description_at) {
		this.description_at = description_at;
	}

	public String getDescription_cn() {
		return description_cn;
	}

	public void setDescription_cn(String description_cn) {
		this.description_cn = description_cn;
	}

	public String getDescription_cz() {
		return description_cz;
	}

	public void setDescription_cz(String description_cz) {
		this.description_cz = description_cz;
	}

	public String getDescription_da() {
		return description_da;
	}

	public void setDescription_da(String description_da) {
		this.description_da = description_da;
	}

	public String getDescription_de() {
		return description_de;
	}

	public void setDescription_de(String description_de) {
		this.description_de = description_de;
	}

	public String getDescription_el() {
		return description_el;
	}

	public void setDescription_el(String description_el) {
		this.description_el = description_el;
	}

	public String getDescription_en() {
		return description_en;
	}

	public void setDescription_en(String description_en) {
		this.description_en = description_en;
	}

	public String getDescription_es() {
		return description_es;
	}

	public void setDescription_es(String description_es) {
		this.description_es = description_es;
	}

	public String getDescription_fi() {
		return description_fi;
	}

	public void setDescription_fi(String description_fi) {
		this.description_fi = description_fi;
	}

	public String getDescription_fr() {
		return description_fr;
	}

	public void setDescription_fr(String description_fr) {
		this.description_fr = description_fr;
	}

	public String getDescription_hu() {
		return description_hu;
	}

	public void setDescription_hu(String description_hu) {
		this.description_hu = description_hu;
	}

	public String getDescription_it() {
		return description_it;
	}

	public void setDescription_it(String description_it) {
		this.description_it = description_it;
	}

	public String getDescription_ja() {
		return description_ja;
	}

	public void setDescription_ja(String description_ja) {
		this.description_ja = description_ja;
	}

	public String getDescription_nl() {
		return description_nl;
	}

	public void setDescription_nl(String description_nl) {
		this.description_nl = description_nl;
	}

	public String getDescription_no() {
		return description_no;
	}

	public void setDescription_no(String description_no) {
		this.description_no = description_no;
	}

	public String getDescription_po() {
		return description_po;
	}

	public void setDescription_po(String description_po) {
		this.description_po = description_po;
	}

	public String getDescription_pt() {
		return description_pt;
	}

	public void setDescription_pt(String description_pt) {
		this.description_pt = description_pt;
	}

	public String getDescription_ru() {
		return description_ru;
	}

	public void setDescription_ru(String description_ru) {
		this.description_ru = description_ru;
	}

	public String getDescription_sv() {
		return description_sv;
	}

	public void setDescription_sv(String description_sv) {
		this.description_sv = description_sv;
	}

	public String getDescription_t1() {
		return description_t1;
	}

	public void setDescription_t1(String description_t1) {
		this.description_t1 = description_t1;
	}

	public String getDescription_th() {
		return description_th;
	}

	public void setDescription_th(String description_th) {
		this.description_th = description_th;
	}

	public String getDescription_tr() {
		return description_tr;
	}

	public void setDescription_tr(String description_tr) {
		this.description_tr = description_tr;
	}

	public String getDescription_vi() {
		return description_vi;
	}

	public void setDescription_vi(String description_vi) {
		this.description_vi = description_vi;
	}

	public String getDescription_ro() {
		return description_ro;
	}

	public void setDescription_ro(String description_ro) {
		this.description_ro = description_ro;
	}

	public String getDescription_au() {
		return description_au;
	}

	public void setDescription_au(String description_au) {
		this.description_au = description_au;
	}

}
