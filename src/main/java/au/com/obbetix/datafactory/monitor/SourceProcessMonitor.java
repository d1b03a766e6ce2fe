package au.com.obbetix.datafactory.monitor;

import java.util.Set;
import java.util.TreeSet;

/**
 * Follows one source load: the catalogue codes that its records touch.
 */
public class SourceProcessMonitor {

	private final Set<String> affectedCatalogueCodes = new TreeSet<String>();

	public synchronized void addAffectedCatalogueCode(String catalogueCode) {
		if (catalogueCode != null) {
			affectedCatalogueCodes.add(catalogueCode);
		}
	}

	public synchronized Set<String> getAffectedCatalogueCodes() {
		return new TreeSet<String>(affectedCatalogueCodes);
	}
}
