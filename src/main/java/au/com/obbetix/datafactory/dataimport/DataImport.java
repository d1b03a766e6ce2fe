package au.com.obbetix.datafactory.dataimport;

import au.com.obbetix.datafactory.data.SourceTypeMetaData;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.reader.IDataReader;
import au.com.obbetix.datafactory.smart.builder.SolrJStorageRetrieval;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * The start. "import &lt;source settings&gt; &lt;file&gt;...": reads the files with the reader
 * that the settings name (setting reader) and stores their records in Solr.
 */
public class DataImport {

	public static void main(String[] args) throws Exception {
		Configuration conf = new PropertiesConfiguration(args[1]);
		List<File> files = new ArrayList<File>();
		for (int i = 2; i < args.length; i++) {
			files.add(new File(args[i]));
		}
		try {
			if ("import".equals(args[0])) {
				importFiles(conf, files);
			} else {
				throw new IllegalArgumentException("Unknown command " + args[0]);
			}
		} finally {
			SolrJStorageRetrieval.closeClients();
		}
	}

	public static void importFiles(Configuration conf, List<File> files) throws Exception {
		IDataReader reader = (IDataReader) Class.forName(conf.getString("reader"))
				.getConstructor(Configuration.class, IBuildersFactory.class, SourceProcessMonitor.class, boolean.class)
				.newInstance(conf, new BuildersFactory(conf), new SourceProcessMonitor(), true);
		reader.readData(files, new SourceTypeMetaData(conf.getString("source.type"), conf.getString("source.region")));
		reader.close(true);
	}
}
