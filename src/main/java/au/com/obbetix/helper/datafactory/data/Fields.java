package au.com.obbetix.helper.datafactory.data;

/**
 * Field names common to every data source.
 */
public class Fields {
}
