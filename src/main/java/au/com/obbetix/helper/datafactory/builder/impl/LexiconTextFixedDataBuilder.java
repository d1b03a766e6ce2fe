/*
 * Parses fixed-width lexicon text records and stores them through StorageBuilder. startNewSource
 * stores the parser it receives, which must be a LexiconTextFixedRecordParser, and then forwards
 * the metadata to the superclass. Each addRecord parses one record with that parser and adds the
 * result through the superclass. A builder can therefore be reused across sources by calling
 * startNewSource again, which replaces the parser used by later records.
 */
package au.com.obbetix.helper.datafactory.builder.impl;

import au.com.obbetix.datafactory.builder.impl.StorageBuilder;
import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.IRecordParser;
import au.com.obbetix.helper.datafactory.builder.ILexiconTextFixedDataBuilder;
import au.com.obbetix.helper.datafactory.parser.LexiconTextFixedRecordParser;

import java.text.ParseException;

import org.apache.commons.configuration.Configuration;

public class LexiconTextFixedDataBuilder extends StorageBuilder implements ILexiconTextFixedDataBuilder {


	private LexiconTextFixedRecordParser parser;
			
	public LexiconTextFixedDataBuilder(
			Configuration conf, 
			IBuildersFactory buildersFactory,
			SourceProcessMonitor monitor,
			boolean canBuildBranchPostings ) throws Exception 
	{
		super(conf, buildersFactory, monitor, canBuildBranchPostings);
	}
	
	@Override
	public void addRecord(
			String record,
			int recordLength, 
			IBuildersFactory buildersFactory, 
			String recordType) throws ParseException, Exception {

		
		// The parser takes recordType before buildersFactory, which is the reverse of this
		// method's own order. The call needs startNewSource first, since parser is only set there.
		IDataRecord dataRecord = this.parser.parseRecord(record, recordLength, recordType, buildersFactory);
		// Whatever the parser returns is passed on unchecked, so a null record reaches
		// StorageBuilder.addRecord as it is.
		super.addRecord(dataRecord);
		
	}

	@Override
	public void startNewSource(IRecordParser parser, MetaData metaData) throws Exception
	{
		// Casting before super.startNewSource means a parser of the wrong type throws
		// ClassCastException here, and the superclass never sees the new metadata.
		this.parser = (LexiconTextFixedRecordParser)parser;
		super.startNewSource(metaData);
	}

}
