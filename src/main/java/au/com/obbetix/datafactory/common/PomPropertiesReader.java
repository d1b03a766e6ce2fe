package au.com.obbetix.datafactory.common;

import java.io.InputStream;
import java.util.Properties;

/**
 * The version of this build, written into version.properties by Maven.
 */
public class PomPropertiesReader {

	public static String getVersion() throws Exception {
		Properties properties = new Properties();
		try (InputStream in = PomPropertiesReader.class.getResourceAsStream("/version.properties")) {
			properties.load(in);
		}
		return properties.getProperty("version");
	}
}
