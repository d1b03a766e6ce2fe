/*
 * Static readers that resolve the core URL of a source through RequestHelper and query it through
 * SolrJStorageRetrieval, limiting each query to one document type. The array forms run one query
 * per type and key the results by type. The Segmented forms read one start/rows window, while the
 * others read every match with cursor paging. Info-store reads resolve against the INFOSTORE
 * repository, and smart-store reads against SMARTSTORE.
 */
package au.com.obbetix.datafactory.smart.builder;

import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.smart.RequestHelper;

import java.util.HashMap;
import java.util.List;

import org.apache.solr.common.SolrDocument;

/**
 * Reads raw documents of given document types, with only the fields asked for (all when
 * fields is null), from the core of a source in the info store or the smart store.
 */
public class BuilderAbstractRetrievalUtils {

	/**
	 * Default source name for smart-store reads; it equals the SMARTSTORE repository name, so both
	 * keys that resolveUrl tries name the same setting.
	 */
	private static final String SMARTSTORE_SOURCE = "SMARTSTORE";

	/**
	 * Used as a filter query, so it narrows the main query to one document type; "PART" gives
	 * meta_documenttype:PART.
	 */
	static String typeFilter(String documentType) {
		return "meta_documenttype:" + documentType;
	}

	static HashMap<String, List<SolrDocument>> retrieveByType(String url, String[] documentTypes, String query, String[] fields) throws Exception {
		HashMap<String, List<SolrDocument>> map = new HashMap<String, List<SolrDocument>>();
		// An empty array gives an empty map; a type listed twice is queried twice, and the later
		// result replaces the first in the map.
		for (String documentType : documentTypes) {
			map.put(documentType, SolrJStorageRetrieval.queryAll(url, query, typeFilter(documentType), fields));
		}
		return map;
	}

	public static HashMap<String, List<SolrDocument>> retrieveDocumentSelectedFields(BuilderContext context, String[] documentTypes, String query,
			String[] fields, String sourceType) throws Exception {
		return retrieveByType(RequestHelper.resolveURL(sourceType, context), documentTypes, query, fields);
	}

	public static List<SolrDocument> retrieveDocumentSelectedFields(BuilderContext context, String documentType, String query, String[] fields,
			String sourceType) throws Exception {
		return SolrJStorageRetrieval.queryAll(RequestHelper.resolveURL(sourceType, context), query, typeFilter(documentType), fields);
	}

	public static List<SolrDocument> retrieveDocumentSelectedFields(BuilderContext context, String documentType, String query, String[] fields,
			String sourceType, int retrieveSize) throws Exception {
		// Reads only the first retrieveSize matches in recordId order, starting at 0, not every
		// match.
		return retrieveDocumentSelectedFieldsSegmented(context, documentType, query, fields, retrieveSize, 0, sourceType);
	}

	public static HashMap<String, List<SolrDocument>> retrieveDocumentSelectedFieldsSegmented(BuilderContext context, String[] documentTypes,
			String query, String[] fields, int rows, int startFrom, String sourceType) throws Exception {
		HashMap<String, List<SolrDocument>> map = new HashMap<String, List<SolrDocument>>();
		for (String documentType : documentTypes) {
			// Every type gets the same window, so startFrom and rows count within each type on its
			// own.
			map.put(documentType, retrieveDocumentSelectedFieldsSegmented(context, documentType, query, fields, rows, startFrom, sourceType));
		}
		return map;
	}

	public static List<SolrDocument> retrieveDocumentSelectedFieldsSegmented(BuilderContext context, String documentType, String query,
			String[] fields, int rows, int startFrom, String sourceType) throws Exception {
		// Offset paging: start 2000 with rows 1000 returns matches 2001 to 3000 in recordId order.
		return SolrJStorageRetrieval.queryPage(RequestHelper.resolveURL(sourceType, context), query, typeFilter(documentType), fields, rows,
				startFrom);
	}

	public static HashMap<String, List<SolrDocument>> retrieveSmartstoreDocumentSelectedFields(BuilderContext context, String[] documentTypes,
			String query, String[] fields) throws Exception {
		return retrieveSmartstoreDocumentSelectedFields(context, documentTypes, query, fields, SMARTSTORE_SOURCE);
	}

	public static HashMap<String, List<SolrDocument>> retrieveSmartstoreDocumentSelectedFields(BuilderContext context, String[] documentTypes,
			String query, String[] fields, String sourceName) throws Exception {
		// The SMARTSTORE repository is the fallback core when the source name has no solr.core
		// setting.
		return retrieveByType(RequestHelper.resolveUrlBySourceType(sourceName, RepositoryType.SMARTSTORE, context), documentTypes, query, fields);
	}

	public static List<SolrDocument> retrieveSmartstoreDocumentSelectedFields(BuilderContext context, String documentType, String query,
			String[] fields, String sourceName) throws Exception {
		return SolrJStorageRetrieval.queryAll(RequestHelper.resolveUrlBySourceType(sourceName, RepositoryType.SMARTSTORE, context), query,
				typeFilter(documentType), fields);
	}
}
