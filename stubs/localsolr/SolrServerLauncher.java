/*
 * Launcher of the real Solr 9 server (JettySolrRunner from solr-test-framework) on 127.0.0.1.
 * It stands in for the Solr installation the program posts to: the solr home shipped in the
 * main resources is copied into a working folder and served from there. main() serves it on
 * the port of the setting solr.port until the process is stopped; the tests start it on a free port.
 */
package localsolr;

import au.com.obbetix.datafactory.common.ApplicationPropertiesReader;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.apache.solr.embedded.JettyConfig;
import org.apache.solr.embedded.JettySolrRunner;

public class SolrServerLauncher {

	private static final String[] HOME_FILES = { "solr.xml", "infostore/core.properties", "infostore/conf/solrconfig.xml",
			"infostore/conf/schema.xml", "smartstore/core.properties", "smartstore/conf/solrconfig.xml", "smartstore/conf/schema.xml" };

	public static JettySolrRunner start(File home, int port) throws Exception {
		for (String name : HOME_FILES) {
			File target = new File(home, name);
			if (!target.exists()) {
				target.getParentFile().mkdirs();
				try (InputStream in = SolrServerLauncher.class.getResourceAsStream("/solrhome/" + name)) {
					Files.copy(in, target.toPath());
				}
			}
		}
		if (System.getProperty("solr.log.dir") == null) {
			System.setProperty("solr.log.dir", home.getAbsolutePath());
		}
		JettySolrRunner jetty = new JettySolrRunner(home.getAbsolutePath(), JettyConfig.builder().setPort(port).build());
		jetty.start();
		return jetty;
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(ApplicationPropertiesReader.getProperty("solr.port"));
		JettySolrRunner jetty = start(new File(ApplicationPropertiesReader.getProperty("solr.home")), port);
		Runtime.getRuntime().addShutdownHook(new Thread(() -> {
			try {
				jetty.stop();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}));
		System.out.println("Solr serving " + jetty.getBaseUrl());
	}
}
