package au.com.obbetix.helper.datafactory.builder;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;

import java.text.ParseException;

public interface ILexiconTextFixedDataBuilder extends IBuilder
{
	/**
	 * Takes one raw lexicon record with its overlap offset and parse type, and adds the parsed
	 * record to the builder.
	 */
	public void addRecord( 
			String result, 
			int overlapOffset, 
			IBuildersFactory buildersFactory,
			String sParseType ) throws ParseException, Exception;
}
