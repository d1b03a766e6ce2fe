package au.com.obbetix.datafactory.parser;

import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;

import java.io.IOException;

/**
 * Turns one line of a source into a data record.
 */
public interface IRecordParser {

	IDataRecord parseRecord(String recordString, int fieldLength, String catalogueSourceType, String recordType, int recordNbr,
			IBuildersFactory factory, boolean reflectionRequired, String requiredFields) throws RecordParseException, IOException;
}
