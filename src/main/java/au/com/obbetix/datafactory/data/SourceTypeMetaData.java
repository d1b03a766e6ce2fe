package au.com.obbetix.datafactory.data;

/**
 * What every file of one source type shares: the source type and its region (franchise).
 */
public class SourceTypeMetaData {

	private final String sourceType;

	private final String sourceRegion;

	public SourceTypeMetaData(String sourceType, String sourceRegion) {
		this.sourceType = sourceType;
		this.sourceRegion = sourceRegion;
	}

	public String getSourceType() {
		return sourceType;
	}

	public String getSourceRegion() {
		return sourceRegion;
	}
}
