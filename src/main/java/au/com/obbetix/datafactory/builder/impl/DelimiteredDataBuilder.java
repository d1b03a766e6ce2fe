/*
 * Adapts StorageBuilder to delimited text lines. startNewSource must come first, because it keeps
 * the source's parser, and each later addRecord(String) uses that parser. Every parsed record then
 * goes through the inherited batching and storing.
 */
package au.com.obbetix.datafactory.builder.impl;

import au.com.obbetix.datafactory.builder.IDelimiteredDataBuilder;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.DelimiteredRecordParser;
import au.com.obbetix.datafactory.parser.IRecordParser;

import java.text.ParseException;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.lang.StringUtils;

/**
 * Splits each line on the source's delimiter (setting "delimiter") and stores the record that
 * the source's parser makes of its fields.
 */
public class DelimiteredDataBuilder extends StorageBuilder implements IDelimiteredDataBuilder {

	private final String delimiter;

	private DelimiteredRecordParser parser;

	public DelimiteredDataBuilder(Configuration conf, IBuildersFactory factory, SourceProcessMonitor monitor, boolean doPost) throws Exception {
		super(conf, factory, monitor, doPost);
		// Matched as a whole string, so a multi-character delimiter is never broken into single
		// characters.
		this.delimiter = conf.getString("delimiter", "|");
	}

	public void startNewSource(IRecordParser parser, MetaData metaData) throws Exception {
		// The cast needs a DelimiteredRecordParser. The parser is set before super.startNewSource
		// flushes the previous source's pending records.
		this.parser = (DelimiteredRecordParser) parser;
		super.startNewSource(metaData);
	}

	public void addRecord(String record) throws ParseException, Exception {
		// Empty fields are kept: "A||B" with "|" gives A, an empty string and B, so each field
		// keeps its position for parseFields.
		addRecord(parser.parseFields(StringUtils.splitByWholeSeparatorPreserveAllTokens(record, delimiter)));
	}
}
