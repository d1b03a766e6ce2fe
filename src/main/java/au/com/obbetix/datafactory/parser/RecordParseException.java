package au.com.obbetix.datafactory.parser;

import java.text.ParseException;

/**
 * A record that cannot be parsed; the readers log it and skip the line.
 */
public class RecordParseException extends ParseException {

	private static final long serialVersionUID = 1L;

	public RecordParseException() {
		super("Record could not be parsed", 0);
	}

	public RecordParseException(String message) {
		super(message, 0);
	}
}
