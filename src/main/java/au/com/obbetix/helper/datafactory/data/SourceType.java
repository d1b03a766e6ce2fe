package au.com.obbetix.helper.datafactory.data;

/**
 * Source types of the catalogue data; the names are the values stored and queried.
 */
public enum SourceType {
	AUX,
	CATALOGUE,
	CATMAN,
	GCAT,
	LX,
	RCT,
	SPECCODE,
	VINREGO
}
