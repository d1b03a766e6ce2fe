package au.com.obbetix.helper.datafactory.builder;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;

import java.text.ParseException;

public interface ICatalogueTextFixedDataBuilder extends IBuilder
{
	/**
	 * Takes one raw catalogue record with its error code, parse type and source position, and adds
	 * the parsed record to the builder.
	 */
	public void addRecord( 
			String recStr, 
			int nErrorCode, 
			String sParseType, 
			String recordIdentifier,
			int lineNumber,
			IBuildersFactory buildersFactory,
			boolean Override,
			String PrevFileName ) throws ParseException, Exception;
}
