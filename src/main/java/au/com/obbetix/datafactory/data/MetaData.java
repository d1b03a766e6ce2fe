package au.com.obbetix.datafactory.data;

/**
 * Meta data of one source file.
 */
public class MetaData {

	private String id;

	private String metaSourceType;

	private String metaSourceRegion;

	private String metaUpdated;

	private String metaReceived;

	public MetaData(SourceTypeMetaData sourceTypeMetaData) {
		this.metaSourceType = sourceTypeMetaData.getSourceType();
		this.metaSourceRegion = sourceTypeMetaData.getSourceRegion();
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMetaSourceType() {
		return metaSourceType;
	}

	public String getMetaSourceRegion() {
		return metaSourceRegion;
	}

	public String getMetaUpdated() {
		return metaUpdated;
	}

	public void setMetaUpdated(String metaUpdated) {
		this.metaUpdated = metaUpdated;
	}

	/**
	 * The date the file was received, yyyyMMdd, so that names made from it sort by date.
	 */
	public String getMetaReceived() {
		return metaReceived;
	}

	public void setMetaReceived(String metaReceived) {
		this.metaReceived = metaReceived;
	}
}
