package au.com.obbetix.datafactory.reader;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.data.SourceTypeMetaData;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Reads source files and hands their records to a builder.
 */
public interface IDataReader {

	void readData(List<File> sources, SourceTypeMetaData sourceMetaData) throws BadFileFormatException, IOException, Exception;

	void close(boolean completeSource) throws Exception;

	IBuilder getBuilder();
}
