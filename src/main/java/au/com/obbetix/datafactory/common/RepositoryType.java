package au.com.obbetix.datafactory.common;

/**
 * The Solr store a source is kept in: parsed records (INFOSTORE) or smart records (SMARTSTORE).
 */
public enum RepositoryType {
	INFOSTORE,
	SMARTSTORE
}
