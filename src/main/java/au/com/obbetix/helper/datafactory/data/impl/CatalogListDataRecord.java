/*
 * Holds one entry of a catalogue list as a SolrJ bean. Several fields are String arrays bound to
 * multi-valued Solr fields, and the rest are single strings or ints. The getters and setters store
 * and return values as given, and array getters hand back the held array itself.
 * appendReconstructibleId keys the record only on catNumber and the first short model string, so
 * every other field can change without changing the key.
 */
package au.com.obbetix.helper.datafactory.data.impl;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatalogListDataRecord extends BaseAbstractDataRecord {
	private static final long serialVersionUID = 1L;
	
	@Field("catName")
    private String catName;
	
	@Field("catNumber")
	private int catNumber;
	
	@Field("catMenuStr")
	private String catMenuStr;
	
	/**
	 * Arrays map to multi-valued Solr fields; each element is one value of "catModelStrs".
	 */
	@Field("catModelStrs")
	private String[] catModelStrs;
	
	/**
	 * Only element 0 of this array feeds the key.
	 */
	@Field("catModelStrsShort")
	private String[] catModelStrsShort;
	
	@Field("catSearchableModels")
	private String[] catSearchableModels;
	
	@Field("pubDateFrom")
	private String[] pubDateFrom;
	
	@Field("pubDateTo")
	private String[] pubDateTo;
	
	@Field("menuCategory")
	private int menuCategory;
	
	@Field("catFranchise")
	private int catFranchise;
	
	@Field("catDataType")
	private int catDataType;
	
	@Field("catIsFinal")
	private int catIsFinal;
	
	@Field("catNoModels")
	private int catNoModels;
	
	@Field("rects")
	private String rects;
	
	/**
	 * The Java name is rectsRef but the Solr field is "rectRefs"; queries and stored documents use
	 * the annotation string.
	 */
	@Field("rectRefs")
	private String[] rectsRef;
	
	@Field("flags")
	private String[] flags;
	
	@Field("catalogueStyle")
	private int catalogueStyle;
	
	@Field("catSource")
	private int catSource;
	
	@Field("spare")
	private String spare;

    
	/**
	 * SolrJ's bean binding needs this no-argument constructor to build instances from query
	 * results.
	 */
	public CatalogListDataRecord() {
		
	}
	
	public CatalogListDataRecord(MetaData metaData) {
		super(metaData);
	}
	
	/**
	 * Requires catModelStrsShort to be set with at least one element: a null array throws
	 * NullPointerException and an empty one throws ArrayIndexOutOfBoundsException. catNumber comes
	 * first as decimal digits, so catNumber 12 starts the key with "12". Arrays {"A","B"} and
	 * {"A","C"} give the same key because only index 0 is read.
	 */
	@Override
	protected void appendReconstructibleId(StringBuilder id) {
		id.append(this.catNumber + Utils.notNull(this.catModelStrsShort[0]));
	}
    
	public String getRects() {
		return this.rects;
	}

	public void setRects(String rects) {
		this.rects = rects;
	}
	
	/**
	 * Returns the stored array reference, so a caller that edits its elements edits this record.
	 */
	public String[] getRectsRef() {
		return this.rectsRef;
	}

	public void setRectsRef(String[] rectsRef) {
		this.rectsRef = rectsRef;
	}
	
	public String[] getFlags() {
		return this.flags;
	}

	public void setFlags(String[] flags) {
		this.flags = flags;
	}
	
	public int getCatSource() {
		return this.catSource;
	}

	public void setCatSource(int catSource) {
		this.catSource = catSource;
	}

    public String getCatName() {
        return this.catName;
    }
    
    public void setCatName(String catName) {
        this.catName = catName;
    }
    
    public String getCatMenuStr() {
		return this.catMenuStr;
	}

	public void setCatMenuStr(String catMenuStr) {
		this.catMenuStr = catMenuStr;
	}
	
	public int getCatNumber() {
		return this.catNumber;
	}

	public void setCatNumber(int catNumber) {
		this.catNumber = catNumber;
	}
	
	public String[] getCatModelStrs() {
		return this.catModelStrs;
	}

	public void setCatModelStrs(String[] catModelStrs) {
		this.catModelStrs = catModelStrs;
	}
	
	public String[] getCatModelStrsShort() {
		return this.catModelStrsShort;
	}

	/**
	 * The stored array is kept as passed, so later edits through the caller's reference also
	 * change the key's first-element input.
	 */
	public void setCatModelStrsShort(String[] catModelStrsShort) {
		this.catModelStrsShort = catModelStrsShort;
	}
	
	public String[] getCatSearchableModels() {
		return this.catSearchableModels;
	}

	public void setCatSearchableModels(String[] catSearchableModels) {
		this.catSearchableModels = catSearchableModels;
	}
	
	public int getMenuCategory() {
		return this.menuCategory;
	}

	public void setMenuCategory(int menuCategory) {
		this.menuCategory = menuCategory;
	}
	
	public int getCatFranchise() {
		return this.catFranchise;
	}

	public void setCatFranchise(int catFranchise) {
		this.catFranchise = catFranchise;
	}

	public int getCatDataType() {
		return this.catDataType;
	}

	public void setCatDataType(int catDataType) {
		this.catDataType = catDataType;
	}
	
	public int getCatIsFinal() {
		return this.catIsFinal;
	}

	public void setCatIsFinal(int catIsFinal) {
		this.catIsFinal = catIsFinal;
	}

	public int getCatNoModels() {
		return this.catNoModels;
	}

	public void setCatNoModels(int catNoModels) {
		this.catNoModels = catNoModels;
	}
	
	public int getCatalogueStyle() {
		return this.catalogueStyle;
	}

	public void setCatalogueStyle(int catalogueStyle) {
		this.catalogueStyle = catalogueStyle;
	}

	public String getSpare() {
		return this.spare;
	}

	public void setSpare(String spare) {
		this.spare = spare;
	}

	/**
	 * Like the other array getters, this returns the held array rather than a copy.
	 */
	public String[] getPubDateFrom() {
		return this.pubDateFrom;
	}

	public void setPubDateFrom(String[] pubDateFrom) {
		this.pubDateFrom = pubDateFrom;
	}

	public String[] getPubDateTo() {
		return this.pubDateTo;
	}

	public void setPubDateTo(String[] pubDateTo) {
		this.pubDateTo = pubDateTo;
	}
}
