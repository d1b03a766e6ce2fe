/*
 * Shared Solr access. One HTTP/2 client per URL is cached for the whole process. Every query joins
 * its terms with AND and sorts by recordId. queryAll pages with a cursor until nothing is left,
 * queryPage reads one start/rows window, and bind maps documents onto beans. closeClients ends the
 * cached clients, and a later getClient builds new ones.
 */
package au.com.obbetix.datafactory.smart.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.client.solrj.beans.DocumentObjectBinder;
import org.apache.solr.client.solrj.impl.Http2SolrClient;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.apache.solr.common.params.CursorMarkParams;

/**
 * Reads beans from one Solr core. Every matching document is read, and the clauses of a query
 * all apply. The static members are shared by the other retrievals.
 */
public class SolrJStorageRetrieval<T> {

	static final int PAGE_SIZE = 1000;

	/**
	 * Keyed by the exact URL text, so two spellings of one core get separate clients.
	 */
	private static final Map<String, SolrClient> clients = new ConcurrentHashMap<String, SolrClient>();

	protected final String url;

	public SolrJStorageRetrieval(String url) {
		this.url = url;
	}

	public List<T> getBeans(String query, Class<T> type) throws Exception {
		return bind(type, queryAll(url, query, null, null));
	}

	public static SolrClient getClient(String url) {
		// computeIfAbsent builds at most one client per key, even when threads race.
		return clients.computeIfAbsent(url, u -> new Http2SolrClient.Builder(u).build());
	}

	public static void closeClients() throws Exception {
		for (SolrClient client : clients.values()) {
			client.close();
		}
		// Clearing after closing makes the next getClient build a fresh client instead of handing
		// back a closed one.
		clients.clear();
	}

	static SolrQuery createQuery(String query, String filter, String[] fields) {
		SolrQuery solrQuery = new SolrQuery(query);
		// Makes every clause of the query required, whatever the default operator of the core is.
		solrQuery.set("q.op", "AND");
		if (filter != null) {
			solrQuery.addFilterQuery(filter);
		}
		if (fields != null) {
			solrQuery.setFields(fields);
		}
		// The fixed sort keeps the order of documents stable from page to page, for both the
		// cursor in queryAll and the start/rows windows in queryPage.
		solrQuery.setSort("recordId", SolrQuery.ORDER.asc);
		return solrQuery;
	}

	/**
	 * Every document matching query (and filter, when not null), with only fields (all when null).
	 */
	public static SolrDocumentList queryAll(String url, String query, String filter, String[] fields) throws Exception {
		SolrQuery solrQuery = createQuery(query, filter, fields);
		solrQuery.setRows(PAGE_SIZE);
		SolrDocumentList all = new SolrDocumentList();
		String cursor = CursorMarkParams.CURSOR_MARK_START;
		while (true) {
			solrQuery.set(CursorMarkParams.CURSOR_MARK_PARAM, cursor);
			org.apache.solr.client.solrj.response.QueryResponse response = getClient(url).query(solrQuery);
			all.addAll(response.getResults());
			String next = response.getNextCursorMark();
			// Solr hands back the cursor it was sent once nothing is left. So 2500 matches take
			// four requests: 1000, 1000, 500, then an empty one.
			if (next == null || next.equals(cursor)) {
				return all;
			}
			cursor = next;
		}
	}

	public static SolrDocumentList queryPage(String url, String query, String filter, String[] fields, int rows, int start) throws Exception {
		SolrQuery solrQuery = createQuery(query, filter, fields);
		solrQuery.setStart(start);
		solrQuery.setRows(rows);
		return getClient(url).query(solrQuery).getResults();
	}

	public static <B> List<B> bind(Class<B> type, List<SolrDocument> documents) {
		SolrDocumentList list = new SolrDocumentList();
		// getBeans takes a SolrDocumentList, so a plain list is copied into one first; the caller
		// gets a mutable ArrayList.
		list.addAll(documents);
		return new ArrayList<B>(new DocumentObjectBinder().getBeans(type, list));
	}
}
