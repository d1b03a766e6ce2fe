package au.com.obbetix.datafactory.smart.builder;

import java.util.List;

/**
 * Reads beans from a core by query.
 */
public class SolrJSmartStorageRetrieval<T> extends SolrJStorageRetrieval<T> {

	public SolrJSmartStorageRetrieval(String url) {
		super(url);
	}

	public List<T> getBeansByQuery(Class<T> type, String query) throws Exception {
		return getBeans(query, type);
	}
}
