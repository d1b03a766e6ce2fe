package au.com.obbetix.datafactory.parser;

import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;

import java.io.IOException;

/**
 * Turns one line of a source into a data record.
 */
public interface IRecordParser {

	IDataRecord parseRecord(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			IBuildersFactory factory, boolean isNumeric, String recordTypeValue) throws RecordParseException, IOException;
}
