/*
 * Parses fixed-width catalogue text records and stores them through StorageBuilder. startNewSource
 * keeps the parser it is given and passes the metadata to the superclass. Each addRecord then
 * hands all of its arguments, in the same order, to that parser's parseRecord, and passes the
 * parsed record to StorageBuilder.addRecord. startNewSource must run before addRecord, because the
 * parser field is set nowhere else and is null until then.
 */
package au.com.obbetix.helper.datafactory.builder.impl;

import au.com.obbetix.datafactory.builder.impl.StorageBuilder;
import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.IRecordParser;
import au.com.obbetix.helper.datafactory.builder.ICatalogueTextFixedDataBuilder;
import au.com.obbetix.helper.datafactory.parser.CatalogueTextFixedRecordParser;

import java.text.ParseException;

import org.apache.commons.configuration.Configuration;

public class CatalogueTextFixedDataBuilder extends StorageBuilder implements ICatalogueTextFixedDataBuilder
{
	private CatalogueTextFixedRecordParser parser;
			
	public CatalogueTextFixedDataBuilder(
			Configuration conf, 
			IBuildersFactory buildersFactory,
			SourceProcessMonitor monitor,
			boolean canBuildBranchPostings ) throws Exception 
	{
		super(conf, buildersFactory, monitor, canBuildBranchPostings);
	}

	@Override
	public void startNewSource(IRecordParser parser, MetaData metaData) throws Exception
	{
		// The cast comes before the superclass call, so a parser of another type fails here with
		// ClassCastException and the new source is never started.
		this.parser = (CatalogueTextFixedRecordParser)parser;
		super.startNewSource(metaData);
	}

	@Override
	public void addRecord(
			String recStr, 
			int recordLength, 
			String catalogueSourceType, 
			String recordType,
			int lineNumber, 
			IBuildersFactory buildersFactory, 
			boolean isNumeric,
			String recordTypeValue) throws ParseException, Exception
	{
		IDataRecord dataRecord = this.parser.parseRecord(recStr, recordLength, catalogueSourceType, recordType, lineNumber, buildersFactory, isNumeric, recordTypeValue);
		// The parsed record is passed on without any check, so a null result from the parser
		// reaches StorageBuilder.addRecord unchanged.
		super.addRecord(dataRecord);
	}

}
