/*
 * Reads fixed-width lexicon text files in which header lines starting with HA, HC, HF, HL, HP or
 * HS set the lexicon type for the data lines that follow. For each file, readData creates fresh
 * MetaData with a new id, gets a parser from the factory and calls builder.startNewSource before
 * any addRecord. Each data line goes to the LexiconTextFixedDataBuilder with its own length and a
 * type: "HAVX" after a cross-reference header, otherwise the four-character type of the latest
 * other header. Strict length checking applies to data lines only. close completes the builder
 * once reading is done.
 */
package au.com.obbetix.helper.datafactory.reader.impl;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.common.DataSourcePropertiesReader;
import au.com.obbetix.datafactory.common.RecordIdGenerator;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.data.SourceTypeMetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.IRecordParser;
import au.com.obbetix.datafactory.reader.BadFileFormatException;
import au.com.obbetix.datafactory.reader.IDataReader;
import au.com.obbetix.helper.datafactory.builder.ILexiconTextFixedDataBuilder;
import au.com.obbetix.helper.datafactory.builder.impl.LexiconTextFixedDataBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.io.IOUtils;
import org.apache.log4j.Logger;

/**
 * <p>
 * InfomediaDataReader for data intended to process using IDataBuilder.
 */
public class LexiconTextFixedDataReader implements IDataReader {

    private static final Logger logger = Logger.getLogger(LexiconTextFixedDataReader.class);

    /**
     * One builder instance serves every file read and is the object that getBuilder and close
     * operate on.
     */
    protected ILexiconTextFixedDataBuilder builder;

    protected SourceProcessMonitor sourceProcessMonitor;
    
    /**
     * The configured width is used only for the strict length check; addRecord receives each
     * line's actual length instead.
     */
    protected final int recordLength;
    
    protected final IBuildersFactory factory;
    
    private boolean recordLengthStrict;
    
    /**
     * Constructor
     * 
     * @param conf
     * @param factory
     * @param sourceProcessMonitor
     * @param doPost
     * @throws Exception
     */
    public LexiconTextFixedDataReader(Configuration conf, IBuildersFactory factory, SourceProcessMonitor sourceProcessMonitor, boolean doPost) 
                                                                                                                             throws Exception {
        
        this.factory = factory;
        this.recordLength = DataSourcePropertiesReader.getRecordLength(conf);
        this.recordLengthStrict = DataSourcePropertiesReader.isRecordLengthStrict(conf);
        this.builder = new LexiconTextFixedDataBuilder(conf, factory, sourceProcessMonitor, doPost);
        this.sourceProcessMonitor = sourceProcessMonitor;
    }

    /**
     * @see au.com.obbetix.datafactory.reader.IDataReader#readData(java.util.List,
     *      au.com.obbetix.datafactory.data.SourceTypeMetaData)
     */
    public void readData(List<File> sources, SourceTypeMetaData sourceMetaData) throws BadFileFormatException, IOException, Exception {

        for (File source : sources) {
            // The reader is opened per file and closed in finally; it stays null until the file is
            // opened, which closeQuietly accepts.
            BufferedReader reader = null;
            try {
                // Create metadata
                MetaData metaData = new MetaData(sourceMetaData);
                metaData.setId(RecordIdGenerator.nextId());
                DataSourcePropertiesReader.validateMetaDataSourceName(metaData, source);

                // Start to parse source
                IRecordParser parser = factory.createRecordParser(source, metaData, sourceProcessMonitor, builder);
                builder.startNewSource(parser, metaData);

                reader = new BufferedReader(new FileReader(source));
                String record;
                // Both header states are reset for each file, so a type set in one file never
                // carries into the next; before any header, data lines are sent with a null type.
                boolean isCrossReferenceLexicon = false;
                String lexiconType = null;
                while ((record = reader.readLine()) != null) {
                    try {
                        // Record validation
                        int realRecordLength = record.length();

                        // Check if it comment line
                        if (record.startsWith("//")) {
                            // Comment lines are skipped before the header and length checks, so
                            // the strict length rule does not apply to them.
                            continue;
                        }
                        
                        if ((record.startsWith("HA") || 
                                record.startsWith("HC") ||
                                record.startsWith("HF") || 
                                record.startsWith("HL") ||
                                record.startsWith("HP") || 
                                record.startsWith("HS")) &&
                                record.equalsIgnoreCase("HAVX")) {
                            // This branch matches only a line that equals "HAVX" ignoring case and
                            // also starts with uppercase "HA", so "HAVX" or "HAvx" qualifies but
                            // "havx" does not. lexiconType is left unchanged, because data lines
                            // use "HAVX" while the flag is set.
                            isCrossReferenceLexicon = true;
                        } else if (record.startsWith("HA") || 
                                   record.startsWith("HC") ||
                                   record.startsWith("HF") || 
                                   record.startsWith("HL") ||
                                   record.startsWith("HP") || 
                                   record.startsWith("HS") && !record.equalsIgnoreCase("HAVX")) {
                            // Because && binds tighter than ||, the HAVX exclusion applies only to
                            // the HS test. This branch therefore treats every other line starting
                            // with HA, HC, HF, HL, HP or HS as a header and clears the
                            // cross-reference flag.
                            isCrossReferenceLexicon = false;
                            // The first four characters become the type, so "HPAV..." gives
                            // "HPAV". A header shorter than four characters, such as "HC", makes
                            // substring throw StringIndexOutOfBoundsException, which the outer
                            // catch logs and rethrows.
                            lexiconType = record.substring(0, 4);
                         } else if (recordLengthStrict && realRecordLength != recordLength) {
                            // In strict mode only data lines must match the configured length.
                            throw new BadFileFormatException("File format is incorrect for record: " + record);
                         } else if (isCrossReferenceLexicon) {
                            // Every data line after an HAVX header is sent as "HAVX" until another
                            // header clears the flag.
                            builder.addRecord(record, realRecordLength, factory, "HAVX");
                        } else {
                           builder.addRecord(record, realRecordLength, factory, lexiconType);
                        }
                    } catch (ParseException e) {
                        // Only the file name is logged for a failed line, and reading continues
                        // with the next line.
                        logger.error("Error during record processing, Record is skipped, file:" + source.getName());
                    }
                }
            } catch (ParseException e) {
                String errorMessage = "Failed to process file: " + source.getAbsolutePath() + ". File skipped";
                // Only this file is skipped; the other sources are still read.
                logger.error(errorMessage, e);
            } catch (Exception e) {
                String errorMessage = "Failed to process file: " + source.getAbsolutePath();
                logger.error(errorMessage, e);
                // The exception is rethrown after logging, which ends the run for the remaining
                // sources; finally still closes the reader.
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
        // Completion is delegated to the builder, since each file's reader was already closed in
        // readData.
        builder.complete(completeSource);
    }

    /**
     * @see au.com.obbetix.datafactory.reader.IDataReader#getBuilder()
     */
    public IBuilder getBuilder() {
        return builder;
    }
}
