package au.com.obbetix.datafactory.dataimport;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.IRecordParser;

import java.io.File;
import java.lang.reflect.Constructor;

import org.apache.commons.configuration.Configuration;

/**
 * The builders factory of one data source: its type (setting datasource.type: FOA, FOJ, FAP,
 * FEU ...) and its parser (setting parser, a class name). A parser constructor that also takes
 * the Configuration is preferred.
 */
public class BuildersFactory implements IBuildersFactory {

	private final Configuration conf;

	public BuildersFactory(Configuration conf) {
		this.conf = conf;
	}

	public String getDataSourceType() {
		return conf.getString("datasource.type");
	}

	public IRecordParser createRecordParser(File source, MetaData metaData, SourceProcessMonitor monitor, IBuilder builder) throws Exception {
		Class<?> parserClass = Class.forName(conf.getString("parser"));
		String directory = source.getAbsoluteFile().getParentFile().getName();
		try {
			Constructor<?> constructor = parserClass.getConstructor(MetaData.class, String.class, SourceProcessMonitor.class, Configuration.class);
			return (IRecordParser) constructor.newInstance(metaData, directory, monitor, conf);
		} catch (NoSuchMethodException e) {
			Constructor<?> constructor = parserClass.getConstructor(MetaData.class, String.class, SourceProcessMonitor.class);
			return (IRecordParser) constructor.newInstance(metaData, directory, monitor);
		}
	}
}
