/*
 * Starts one embedded Solr server per JVM the first time start is called, publishes its base URL
 * as the solr.url system property, and stops it from a shutdown hook. Every call, first or later,
 * then empties the INFOSTORE and SMARTSTORE repositories, so each test begins with no documents.
 * client resolves a repository's URL and hands back a SolrJ client for it.
 */
package au.com.obbetix.datafactory;

import au.com.obbetix.datafactory.common.ApplicationPropertiesReader;
import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.SolrJStorageRetrieval;

import java.io.File;
import java.nio.file.Files;

import localsolr.SolrServerLauncher;

import org.apache.solr.client.solrj.SolrClient;
import org.apache.solr.embedded.JettySolrRunner;

/**
 * One real Solr server on a free 127.0.0.1 port for the whole test run; solr.url points at it.
 */
public class SolrTestServer {

	private static JettySolrRunner jetty;

	public static synchronized void start() throws Exception {
		if (jetty == null) {
			File home = Files.createTempDirectory("solrhome").toFile();
			// Port 0 is passed, so the actual address is read back from the runner's base URL on
			// the next line.
			jetty = SolrServerLauncher.start(home, 0);
			System.setProperty("solr.url", jetty.getBaseUrl().toString());
			Runtime.getRuntime().addShutdownHook(new Thread(() -> {
				try {
					jetty.stop();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}));
		}
		// Clearing runs on every call, not only the first, so documents stored by an earlier test
		// are gone before the next one.
		clear(RepositoryType.INFOSTORE);
		clear(RepositoryType.SMARTSTORE);
	}

	private static void clear(RepositoryType repository) throws Exception {
		SolrClient client = client(repository);
		// Deleting by *:* removes every document, and the commit makes the deletion visible to the
		// queries that follow.
		client.deleteByQuery("*:*");
		client.commit();
	}

	public static SolrClient client(RepositoryType repository) {
		return SolrJStorageRetrieval.getClient(RequestHelper.resolveUrl(repository.name(), repository));
	}

	public static String property(String key) {
		return ApplicationPropertiesReader.getProperty(key);
	}
}
