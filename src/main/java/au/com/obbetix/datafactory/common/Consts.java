package au.com.obbetix.datafactory.common;

/**
 * Constants common to every data source.
 */
public class Consts {
}
