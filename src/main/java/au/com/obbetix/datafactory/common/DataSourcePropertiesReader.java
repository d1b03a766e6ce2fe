package au.com.obbetix.datafactory.common;

import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.configuration.Configuration;

/**
 * Reads the settings of one data source.
 */
public class DataSourcePropertiesReader {

	private static final Pattern RECEIVED_DATE = Pattern.compile("\\d{8}");

	public static int getRecordLength(Configuration conf) throws Exception {
		return conf.getInt("record.length");
	}

	public static boolean isRecordLengthStrict(Configuration conf) throws Exception {
		return conf.getBoolean("record.length.strict", false);
	}

	public static String getAuxSubdirectory(Configuration conf, String auxSourceName) throws Exception {
		return conf.getString("aux." + auxSourceName + ".subdirectory");
	}

	/**
	 * The one file in the auxiliary source's subdirectory of aux.directory.
	 */
	public static File getAuxDataSingleSource(Configuration conf, String auxSourceName, IBuildersFactory factory) throws Exception {
		File directory = new File(conf.getString("aux.directory"), getAuxSubdirectory(conf, auxSourceName));
		File[] files = directory.listFiles(File::isFile);
		if (files == null || files.length != 1) {
			throw new IllegalStateException("Auxiliary source " + auxSourceName + " needs exactly one file in " + directory);
		}
		return files[0];
	}

	/**
	 * Checks that the source can be read, and fills the file's meta data: the received date
	 * (the first yyyyMMdd in its name, else the day it was last modified) and the update time.
	 */
	public static void validateMetaDataSourceName(MetaData metaData, File source) throws Exception {
		if (!source.isFile() || !source.canRead()) {
			throw new ParseException("Source cannot be read: " + source, 0);
		}
		Matcher matcher = RECEIVED_DATE.matcher(source.getName());
		metaData.setMetaReceived(matcher.find() ? matcher.group()
				: new SimpleDateFormat("yyyyMMdd").format(new Date(source.lastModified())));
		metaData.setMetaUpdated(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
	}
}
