/*
 * Stand-in for the CSVReader interface of the skife csv library, which no registry serves.
 * Only the member this project calls is declared.
 */
package org.skife.csv;

import java.io.File;
import java.io.IOException;
import java.util.List;

public interface CSVReader {

	/**
	 * Every row of the file, each as a String[] of its comma-separated fields.
	 */
	@SuppressWarnings("rawtypes")
	List parse(File in) throws IOException;
}
