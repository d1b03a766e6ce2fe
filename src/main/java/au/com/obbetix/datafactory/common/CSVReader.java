package au.com.obbetix.datafactory.common;

import java.io.Reader;

/**
 * Reads comma-separated rows (quoted fields allowed); readNext() gives null at the end.
 */
public class CSVReader extends com.opencsv.CSVReader {

	public CSVReader(Reader reader) {
		super(reader);
	}
}
