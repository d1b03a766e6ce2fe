/*
 * Stand-in for the SimpleReader class of the skife csv library, which no registry serves.
 * It hands the parsing (quoted fields included) to opencsv.
 */
package org.skife.csv;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import com.opencsv.exceptions.CsvException;

public class SimpleReader implements CSVReader {

	@SuppressWarnings("rawtypes")
	public List parse(File in) throws IOException {
		try (com.opencsv.CSVReader reader = new com.opencsv.CSVReader(new FileReader(in))) {
			return reader.readAll();
		} catch (CsvException e) {
			throw new IOException("Bad CSV row in " + in, e);
		}
	}
}
