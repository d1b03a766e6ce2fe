package au.com.obbetix.datafactory.builder;

import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.parser.IRecordParser;

/**
 * Receives the records of a source and stores them.
 */
public interface IBuilder {

	void startNewSource(IRecordParser parser, MetaData metaData) throws Exception;

	void addRecord(IDataRecord record) throws Exception;

	void complete(boolean completeSource) throws Exception;
}
