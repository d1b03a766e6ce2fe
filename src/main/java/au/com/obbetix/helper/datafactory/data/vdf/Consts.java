/*
 * Adds three string constants to those inherited from the shared Consts class.
 */
package au.com.obbetix.helper.datafactory.data.vdf;

public class Consts extends au.com.obbetix.helper.datafactory.data.Consts {

	public static final String FEU_DATA_SOURCE_DIR = "data.source.dir";
	public static final String FEU_STORAGE_END_URL = "-FEU";
	public static final String FNA_STORAGE_END_URL = "-FNA";
}
