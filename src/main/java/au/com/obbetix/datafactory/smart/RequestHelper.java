/*
 * Builds a core URL by joining solr.url and the chosen core name with a slash. The two methods
 * that take a context ignore it and both lead to resolveUrl; resolveURL always uses the INFOSTORE
 * repository.
 */
package au.com.obbetix.datafactory.smart;

import au.com.obbetix.datafactory.common.ApplicationPropertiesReader;
import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;

/**
 * Resolves the Solr core URL of a source from the application settings: solr.url, then
 * solr.core.&lt;source&gt; or, without it, solr.core.&lt;repository&gt;.
 */
public class RequestHelper {

	public static String resolveURL(String sourceType, BuilderContext context) throws Exception {
		return resolveUrlBySourceType(sourceType, RepositoryType.INFOSTORE, context);
	}

	public static String resolveUrlBySourceType(String sourceType, RepositoryType repository, BuilderContext context) throws Exception {
		return resolveUrl(sourceType, repository);
	}

	public static String resolveUrl(String sourceType, RepositoryType repository) {
		// The setting for the source wins. For source ABC in INFOSTORE with no solr.core.ABC,
		// solr.core.INFOSTORE names the core.
		String core = ApplicationPropertiesReader.getProperty("solr.core." + sourceType);
		if (core == null) {
			core = ApplicationPropertiesReader.getProperty("solr.core." + repository.name());
		}
		return ApplicationPropertiesReader.getProperty("solr.url") + "/" + core;
	}
}
