/*
 * Reads delimited text files decoded as UTF-16 and passes each non-empty line to a
 * DelimiteredDataBuilder built in the constructor. For each file, readData creates MetaData with a
 * new id, obtains a record parser from the factory and calls builder.startNewSource before the
 * first addRecord. A ParseException on one line skips that line, and one raised elsewhere in the
 * file's processing skips the file. Any other exception is logged and rethrown, which stops
 * further sources. close forwards completion to the builder that getBuilder returns.
 */
package au.com.obbetix.helper.datafactory.reader.impl;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.builder.IDelimiteredDataBuilder;
import au.com.obbetix.datafactory.builder.impl.DelimiteredDataBuilder;
import au.com.obbetix.datafactory.common.DataSourcePropertiesReader;
import au.com.obbetix.datafactory.common.RecordIdGenerator;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.data.SourceTypeMetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.IRecordParser;
import au.com.obbetix.datafactory.reader.BadFileFormatException;
import au.com.obbetix.datafactory.reader.IDataReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.ParseException;
import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * <p>
 *  Data Reader for UTF-16 input delimited data files 
 */
public class UnicodeDelimiteredDataReader implements IDataReader {
    
    private static final Logger LOG = Logger.getLogger(UnicodeDelimiteredDataReader.class);
    
    /**
     * Factory for instantiation of builders and parsers.
     */
    private final IBuildersFactory factory;
    
    /**
     * IDataBuilder for Reader.
     */
    private final IDelimiteredDataBuilder builder;
    
    
    protected SourceProcessMonitor sourceProcessMonitor;
    
    
    /**
     * Constructor
     * 
     * @param conf
     * @param factory
     * @param sourceProcessMonitor
     * @param doPost
     * @throws Exception
     */
    public UnicodeDelimiteredDataReader(Configuration conf, IBuildersFactory factory, SourceProcessMonitor sourceProcessMonitor, boolean doPost) 
                                                                                                                             throws Exception {
        this.factory = factory;
        this.builder = new DelimiteredDataBuilder(conf, factory, sourceProcessMonitor, doPost);
        this.sourceProcessMonitor = sourceProcessMonitor;
    }
    
    /**
     * @see au.com.obbetix.datafactory.reader.IDataReader#readData(java.util.List, au.com.obbetix.datafactory.data.SourceTypeMetaData)
     */
    public void readData(List<File> sources, SourceTypeMetaData sourceMetaData) throws BadFileFormatException, IOException, Exception {
        // This single variable is reused across files and holds the most recently opened reader,
        // which the finally block closes.
        BufferedReader reader = null;

        for (File source : sources) {
            try {
                LOG.info("Start processing file: " + source.toString());
                
                // Create metadata
                MetaData metaData = new MetaData(sourceMetaData);
                metaData.setId(RecordIdGenerator.nextId());
                DataSourcePropertiesReader.validateMetaDataSourceName(metaData, source);
                
                // Start to parse source
                IRecordParser parser = factory.createRecordParser(source, metaData, sourceProcessMonitor, builder);
                // The source must be started on the builder before any of its lines are added, so
                // that records attach to this file's parser.
                builder.startNewSource(parser, metaData);
                String record;
                FileInputStream in = new FileInputStream(source);
                // Java's UTF-16 decoder uses a leading byte-order mark to pick the byte order and
                // assumes big-endian when there is none. Closing this reader also closes the
                // wrapped stream.
                reader = new BufferedReader(new InputStreamReader(in, "UTF-16"));

                while ((record = reader.readLine()) != null) {
                    try {
                        // Empty lines are dropped here, while whitespace-only lines still reach
                        // the builder.
                        if (record.length() != 0) {
                            builder.addRecord(record);
                        }
                    } catch (ParseException e) {
                        // The logged record is limited to 120 characters plus "...", so a
                        // 500-character line adds only its first 120 characters to the log.
                        LOG.error("Error during record processing \n" + 
                                  "Record is skipped, file:" + 
                                  source.getName() + 
                                  "\nRecord: " + 
                                  ((record.length() > 120) ? record.substring(0, 120) + "..." : record), 
                                  e);
                    }
                }
            } catch (ParseException e) {
                String errorMessage = "Failed to process file: " + source.getAbsolutePath() + ". File skipped";
                // After logging, this source is abandoned and processing moves on to the next
                // file.
                LOG.error(errorMessage, e);
            } catch (Exception e) {
                String errorMessage = "Failed to process file: " + source.getAbsolutePath();
                LOG.error(errorMessage, e);
                // Rethrowing means no later file in the list is read; the reader is still closed
                // in finally.
                throw e;
            } finally {
                IOUtils.closeQuietly(reader); 
            }
        }
    }
    
    /**
     * @see au.com.obbetix.datafactory.reader.IDataReader#close(boolean)
     */
    public void close(boolean completeSource) throws Exception {
        // completeSource is passed straight through to the builder's complete method.
        builder.complete(completeSource); 
    }
    
    /**
     * @see au.com.obbetix.datafactory.reader.IDataReader#getBuilder()
     */
    public IBuilder getBuilder() {
        return builder;
    }
}
