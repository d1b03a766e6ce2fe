/*
 * Bound to one core URL, it reads, for each document type, every document that matches a query,
 * with all fields, and keys the results by type.
 */
package au.com.obbetix.datafactory.smart.builder;

import java.util.HashMap;
import java.util.List;

import org.apache.solr.common.SolrDocument;

/**
 * Reads raw documents grouped by document type.
 */
public class SolrJAbstractDocumentStorageRetrieval {

	private final String url;

	public SolrJAbstractDocumentStorageRetrieval(String url) {
		this.url = url;
	}

	public HashMap<String, List<SolrDocument>> getSolrAbstractDocuments(String[] documentTypes, String query) throws Exception {
		return BuilderAbstractRetrievalUtils.retrieveByType(url, documentTypes, query, null);
	}
}
