package au.com.obbetix.datafactory.smart.builder;

/**
 * Replaces the strings of a record by pooled instances, so that large record lists share them.
 */
public interface IStringPoolContainer<T> {

	void internStrings(T record);
}
