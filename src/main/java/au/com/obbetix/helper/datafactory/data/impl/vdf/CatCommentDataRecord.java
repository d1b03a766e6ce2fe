/*
 * Attaches a lexicon code of a given comment type to a catalogue hierarchy code. Each string maps
 * to the Solr field named in its @Field annotation.
 */
package au.com.obbetix.helper.datafactory.data.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;

import org.apache.solr.client.solrj.beans.Field;

public class CatCommentDataRecord extends BaseAbstractDataRecord
{
	private static final long serialVersionUID = 1L;

	@Field("CatalogueHierarchyCode")
	private String catalogueHierarchyCode;
	
	@Field("LexiconCode")
	private String lexiconCode;
	
	@Field("CommentType")
	private String commentType;
	
	public CatCommentDataRecord(MetaData metaData)
	{
		super(metaData);
	}

	public CatCommentDataRecord()
	{
		super();
	}
	
	/**
	 * The key text is the hierarchy code, then the lexicon code, so "H1" and "L9" give "H1L9". The
	 * comment type is left out, so the same pair with two comment types gives one key text.
	 */
	public void appendReconstructibleId(StringBuilder id)
	{
		id					.append(catalogueHierarchyCode)
							.append(lexiconCode);
	}
	
	public String getCatalogueHierarchyCode()
	{
		return catalogueHierarchyCode;
	}
	
	public void setCatalogueHierarchyCode(String catalogueHierarchyCode)
	{
		this.catalogueHierarchyCode = catalogueHierarchyCode;
	}
	
	public String getLexiconCode()
	{
		return lexiconCode;
	}
	
	public void setLexiconCode(String lexiconCode)
	{
		this.lexiconCode = lexiconCode;
	}
	
	public String getCommentType()
	{
		return commentType;
	}
	
	public void setCommentType(String commentType)
	{
		this.commentType = commentType;
	}

}
