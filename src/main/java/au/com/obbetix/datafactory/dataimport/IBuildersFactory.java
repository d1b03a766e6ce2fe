/*
 * Reports the name of the data source type it serves and builds, for one source file, a record
 * parser bound to the file's meta data, monitor and builder.
 */
package au.com.obbetix.datafactory.dataimport;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.IRecordParser;

import java.io.File;

/**
 * Creates the parsers of one data source.
 */
public interface IBuildersFactory {

	String getDataSourceType();

	IRecordParser createRecordParser(File source, MetaData metaData, SourceProcessMonitor monitor, IBuilder builder) throws Exception;
}
