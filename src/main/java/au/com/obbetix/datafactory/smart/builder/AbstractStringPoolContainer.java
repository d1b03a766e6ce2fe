/*
 * Gives subclasses a string pool for each instance: internInternal returns the first instance
 * stored for each distinct value, so equal strings across records share one object.
 */
package au.com.obbetix.datafactory.smart.builder;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractStringPoolContainer<T> implements IStringPoolContainer<T> {

	private final Map<String, String> pool = new HashMap<String, String>();

	/**
	 * The pooled instance equal to value; null stays null.
	 */
	protected String internInternal(String value) {
		if (value == null) {
			return null;
		}
		String pooled = pool.putIfAbsent(value, value);
		return pooled == null ? value : pooled;
	}
}
