package au.com.obbetix.datafactory.common;

import java.util.UUID;

/**
 * Gives each source file its own meta record id.
 */
public class RecordIdGenerator {

	public static String nextId() {
		return UUID.randomUUID().toString();
	}
}
