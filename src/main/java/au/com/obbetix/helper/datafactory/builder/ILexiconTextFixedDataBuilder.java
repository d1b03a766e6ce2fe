package au.com.obbetix.helper.datafactory.builder;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;

import java.text.ParseException;

public interface ILexiconTextFixedDataBuilder extends IBuilder
{
	/**
	 * Takes one raw lexicon record with its length and record type, and adds the parsed record to
	 * the builder.
	 */
	public void addRecord( 
			String record, 
			int recordLength, 
			IBuildersFactory buildersFactory,
			String recordType ) throws ParseException, Exception;
}
