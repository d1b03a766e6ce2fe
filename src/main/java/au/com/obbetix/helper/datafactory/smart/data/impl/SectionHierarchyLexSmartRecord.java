/*
 * Holds one template's major group, group and subgroup, each as an index plus a text label, bound
 * to Solr fields of the same names. getRecordId joins the type code "SHL" with all seven values,
 * so the labels form part of the key as well as the indexes. getMetaDocumenttype reports the same
 * type code.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;

import org.apache.solr.client.solrj.beans.Field;

public class SectionHierarchyLexSmartRecord extends AbstractSmartRecord {

	public static final String SMART_RECORD_TYPE_ID = "SHL";
	private static final long serialVersionUID = 1L;

	@Field("TemplateNo")
	private String templateNo;

	@Field("MajorGroupIndex")
	private String majorGroupIndex;

	@Field("MajorGroupLex")
	private String majorGroupLex;

	@Field("GroupIndex")
	private String groupIndex;

	@Field("GroupLex")
	private String groupLex;

	@Field("SubGroupIndex")
	private String subGroupIndex;

	@Field("SubGroupLex")
	private String subGroupLex;

	/**
	 * Example: templateNo "T1", indexes "10", "20", "30" and labels "Engine", "Block", "Head" give
	 * "SHLT110Engine20Block30Head". No separators are placed between the parts, so only the joined
	 * characters matter: group indexes "1" and "23" give the same id as "12" and "3". The first
	 * result is stored in recordId and reused.
	 */
	public String getRecordId() {
		if (recordId == null) {
			StringBuilder id = new StringBuilder();
			id.append(SMART_RECORD_TYPE_ID).append(Utils.notNull(templateNo));
			id.append(Utils.notNull(majorGroupIndex)).append(Utils.notNull(majorGroupLex));
			id.append(Utils.notNull(groupIndex)).append(Utils.notNull(groupLex));
			id.append(Utils.notNull(subGroupIndex)).append(Utils.notNull(subGroupLex));
			recordId = id.toString();
		}
		return recordId;
	}

	@Override
	public String getMetaDocumenttype() {
		return SMART_RECORD_TYPE_ID;
	}

	public String getTemplateNo() {
		return templateNo;
	}

	public void setTemplateNo(String templateNo) {
		this.templateNo = templateNo;
	}

	public String getMajorGroupIndex() {
		return majorGroupIndex;
	}

	public void setMajorGroupIndex(String majorGroupIndex) {
		this.majorGroupIndex = majorGroupIndex;
	}

	public String getMajorGroupLex() {
		return majorGroupLex;
	}

	public void setMajorGroupLex(String majorGroupLex) {
		this.majorGroupLex = majorGroupLex;
	}

	public String getGroupIndex() {
		return groupIndex;
	}

	public void setGroupIndex(String groupIndex) {
		this.groupIndex = groupIndex;
	}

	public String getGroupLex() {
		return groupLex;
	}

	public void setGroupLex(String groupLex) {
		this.groupLex = groupLex;
	}

	public String getSubGroupIndex() {
		return subGroupIndex;
	}

	public void setSubGroupIndex(String subGroupIndex) {
		this.subGroupIndex = subGroupIndex;
	}

	public String getSubGroupLex() {
		return subGroupLex;
	}

	public void setSubGroupLex(String subGroupLex) {
		this.subGroupLex = subGroupLex;
	}

}
