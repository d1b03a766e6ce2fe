package au.com.obbetix.datafactory.smart.builder;

import java.util.List;

/**
 * Reads the documents of one query page by page, in a stable order; a short or empty page is
 * the last.
 */
public class SolrJSegmentedStorageRetrieval<T> extends SolrJStorageRetrieval<T> {

	private final String query;

	private int start;

	public SolrJSegmentedStorageRetrieval(String url, String query) {
		super(url);
		this.query = query;
	}

	public List<T> getNextSegmentSelectedFields(Class<T> type, int rows, String[] fields) throws Exception {
		List<T> segment = bind(type, queryPage(url, query, null, fields, rows, start));
		start += segment.size();
		return segment;
	}
}
