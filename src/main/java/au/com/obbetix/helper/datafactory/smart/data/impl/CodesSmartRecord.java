/*
 * Persists a code list as a JPA entity keyed by a database-generated pgId, with locationRef and
 * codes also bound to Solr fields. The record type is not fixed: setSmartRecordType writes it to
 * both smartRecordType and the inherited metaDocumentType, and getRecordId puts it in front of
 * locationRef, so the type must be set before the id is first read.
 */
package au.com.obbetix.helper.datafactory.smart.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;

import org.apache.solr.client.solrj.beans.Field;

@Entity
public class CodesSmartRecord extends AbstractSmartRecord {

	private static final long serialVersionUID = 1L;

	/**
	 * With the IDENTITY strategy the database assigns this value on insert, so a new object holds
	 * 0 until then.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "pgId", unique = true, nullable = false)
	private int pgId;

	@Field("LocationRef")
	private String locationRef;

	@Field("Codes")
	private String codes;
	
	private String smartRecordType;
	
	public String getLocationRef() {
		return locationRef;
	}
	
	public void setLocationRef(String locationRef) {
		this.locationRef = locationRef;
	}
	
	public String getCodes() {
		return codes;
	}
	
	public void setCodes(String codes) {
		this.codes = codes;
	}
	
	public String getSmartRecordType() {
		return smartRecordType;
	}
	
	public void setSmartRecordType(String smartRecordType) {
		this.smartRecordType = smartRecordType;
		this.metaDocumentType = smartRecordType;
	}

	public String getMetaDocumenttype() {
		return smartRecordType;
	}
	
	/**
	 * Example: type "AC" and locationRef "L1" give "ACL1". The first result is stored in recordId
	 * and reused. If the type is still null, concatenation starts the id with "null".
	 */
	public String getRecordId() {
		if (recordId == null) {
			recordId = smartRecordType + Utils.notNull(locationRef);
		}
		return recordId;
	}
}
