package au.com.obbetix.helper.datafactory.builder;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;

import java.text.ParseException;

public interface ICatalogueTextFixedDataBuilder extends IBuilder
{
	/**
	 * Takes one raw catalogue record with its record length, catalogue source type, record type and
	 * row number, and adds the parsed record to the builder.
	 */
	public void addRecord( 
			String recStr, 
			int recordLength, 
			String catalogueSourceType, 
			String recordType,
			int lineNumber,
			IBuildersFactory buildersFactory,
			boolean isNumeric,
			String recordTypeValue ) throws ParseException, Exception;
}
