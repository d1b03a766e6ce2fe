package au.com.obbetix.datafactory.reader;

/**
 * A source file whose lines do not have the configured layout.
 */
public class BadFileFormatException extends Exception {

	private static final long serialVersionUID = 1L;

	public BadFileFormatException(String message) {
		super(message);
	}
}
