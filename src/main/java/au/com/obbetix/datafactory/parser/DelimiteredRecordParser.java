package au.com.obbetix.datafactory.parser;

import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;

/**
 * Turns the fields of one delimited line into a data record.
 */
public abstract class DelimiteredRecordParser extends AbstractRecordParser {

	public DelimiteredRecordParser(MetaData metaData, String parentDirectoryName, SourceProcessMonitor sourceProcessMonitor) {
		super(metaData, parentDirectoryName, sourceProcessMonitor);
	}

	public abstract IDataRecord parseFields(String[] fields) throws RecordParseException;
}
