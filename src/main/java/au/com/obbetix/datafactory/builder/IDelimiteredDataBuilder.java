package au.com.obbetix.datafactory.builder;

import java.text.ParseException;

/**
 * Builder fed one delimited text line at a time.
 */
public interface IDelimiteredDataBuilder extends IBuilder {

	void addRecord(String record) throws ParseException, Exception;
}
