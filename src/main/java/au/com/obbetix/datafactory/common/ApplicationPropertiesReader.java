package au.com.obbetix.datafactory.common;

import java.io.File;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

/**
 * The application settings: datafactory.properties from the classpath, or the file that the
 * system property datafactory.config names. A system property of the same name overrides a key.
 */
public class ApplicationPropertiesReader {

	public static final String CONFIG_PROPERTY = "datafactory.config";

	private static PropertiesConfiguration properties;

	private static synchronized PropertiesConfiguration getProperties() {
		if (properties == null) {
			try {
				String file = System.getProperty(CONFIG_PROPERTY);
				properties = file != null ? new PropertiesConfiguration(file)
						: new PropertiesConfiguration(ApplicationPropertiesReader.class.getResource("/datafactory.properties"));
			} catch (ConfigurationException e) {
				throw new IllegalStateException("Cannot read the application settings", e);
			}
		}
		return properties;
	}

	public static String getProperty(String key) {
		return System.getProperty(key, getProperties().getString(key));
	}

	public static String getUserOperatingSystem() {
		return getProperty("user.operating.system");
	}

	/**
	 * The folder of VTT.csv, ending with a separator.
	 */
	public static String getFapVttPath() {
		return getProperty("fap.vtt.path");
	}

	/**
	 * The folder that keeps the FEU NewParts&lt;received&gt;.csv copies; it is made when missing.
	 */
	public static String getNewPartsFeuPath() {
		String path = getProperty("newparts.feu.path");
		new File(path).mkdirs();
		return path;
	}
}
