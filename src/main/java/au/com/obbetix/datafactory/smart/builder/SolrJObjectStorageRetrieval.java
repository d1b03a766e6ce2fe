package au.com.obbetix.datafactory.smart.builder;

import java.util.List;

/**
 * Reads the selected fields of many beans and pools their strings.
 */
public class SolrJObjectStorageRetrieval<T> extends SolrJStorageRetrieval<T> {

	public SolrJObjectStorageRetrieval(String url) {
		super(url);
	}

	public List<T> getObjects(String query, Class<T> type, IStringPoolContainer<T> stringPool, String[] fields) throws Exception {
		List<T> objects = bind(type, queryAll(url, query, null, fields));
		for (T object : objects) {
			stringPool.internStrings(object);
		}
		return objects;
	}
}
