/*
 * Reads fixed-width catalogue text files line by line, works out a type for each line from its
 * leading characters and position, and hands it to a CatalogueTextFixedDataBuilder created in the
 * constructor. For each source file, readData creates fresh MetaData with a new id and asks the
 * factory for a record parser. It then calls builder.startNewSource before any addRecord, so every
 * record is bound to that file's parser. Lines starting with "30" open remarks sections whose AV,
 * SC and AC lines are collected in a per-file map and later spliced into "PR" lines that name the
 * section. close delegates completion to the same builder that getBuilder exposes.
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
import au.com.obbetix.helper.datafactory.builder.ICatalogueTextFixedDataBuilder;
import au.com.obbetix.helper.datafactory.builder.impl.CatalogueTextFixedDataBuilder;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.text.ParseException;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * <p>
 * InfomediaDataReader for data intended to process using IDataBuilder.
 */
public class CatalogueTextFixedDataReader implements IDataReader {

    private static final Logger logger = Logger.getLogger(CatalogueTextFixedDataReader.class);

    /**
     * One builder instance is created in the constructor and reused for every file; getBuilder and
     * close operate on this same object.
     */
    protected ICatalogueTextFixedDataBuilder builder;

    protected SourceProcessMonitor sourceProcessMonitor;
    
    /**
     * The configured width is compared with each line only when recordLengthStrict is set, and it
     * is passed unchanged to every addRecord call whatever the line's real length.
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
    public CatalogueTextFixedDataReader(Configuration conf, IBuildersFactory factory, SourceProcessMonitor sourceProcessMonitor, boolean doPost) 
                                                                                                                             throws Exception {
        
        this.factory = factory;
        // Both length settings are read from the configuration once, so the reader keeps the
        // values it was built with.
        this.recordLength = DataSourcePropertiesReader.getRecordLength(conf);
        this.recordLengthStrict = DataSourcePropertiesReader.isRecordLengthStrict(conf);
        this.builder = new CatalogueTextFixedDataBuilder(conf, factory, sourceProcessMonitor, doPost);
        this.sourceProcessMonitor = sourceProcessMonitor;
    }

    /**
     * @see au.com.obbetix.datafactory.reader.IDataReader#close(boolean)
     */
    public void close(boolean completeSource) throws Exception {
        // This only finalises the builder; the file readers have already been closed one by one in
        // readData.
        builder.complete(completeSource);
    }

    /**
     * @see au.com.obbetix.datafactory.reader.IDataReader#getBuilder()
     */
    public IBuilder getBuilder() {
        return builder;
    }

    /**
     * @see au.com.obbetix.datafactory.reader.IDataReader#readData(java.util.List,
     *      au.com.obbetix.datafactory.data.SourceTypeMetaData)
     */
    public void readData(List<File> sources, SourceTypeMetaData sourceMetaData) throws BadFileFormatException, IOException, Exception {

        for (File source : sources) {
            // The reader is declared per file so the finally block closes only this file's reader;
            // it stays null if setup fails before the file is opened, and IOUtils.closeQuietly
            // accepts null.
            BufferedReader reader = null;
            try {
                // Create metadata
                MetaData metaData = new MetaData(sourceMetaData);
                metaData.setId(RecordIdGenerator.nextId());
                DataSourcePropertiesReader.validateMetaDataSourceName(metaData, source);

                // Start to parse source
                IRecordParser parser = factory.createRecordParser(source, metaData, sourceProcessMonitor, builder);
                // startNewSource must run before the first addRecord so that the following records
                // are attributed to this file's parser and metadata.
                builder.startNewSource(parser, metaData);
                reader = new BufferedReader(new FileReader(source));
                String record;
                // This counts lines from 0, including comment lines and "30" headers, and it
                // drives the row-based typing and markers below. For example, with no comment
                // lines the first line is row 0 and the second is row 1.
                int rowNumber = 0;
                // The flag is set once the line at row 2 starts with "27" and is never cleared
                // within the file, so every later record is sent with the GCAT marker.
                boolean isGCatRecords = false;
                String recordType = "DEFAULT";
                // This holds the last positive two-digit prefix across lines, so a non-numeric
                // line such as "AV..." carries the numeric type of the group above it.
                String recordValue = "";
                // The map is created per file, so remark sections from one file are never visible
                // to "PR" lines of another file.
                HashMap<String, String> sectionRemarksMap = new HashMap<String, String>();
                String currentSectionRemarksKey = null;
                while ((record = reader.readLine()) != null) {
                    try {
                        // Record validation
                        int realRecordLength = record.length();
                        // The strict check runs before the comment and remarks tests, so in strict
                        // mode comment lines and "30" headers must also have exactly the
                        // configured length.
                        if (recordLengthStrict && realRecordLength != recordLength) {
                            throw new BadFileFormatException("File format is incorrect for record: " + record);
                        }

                        // Check if it comment line
                        if (record.startsWith("//")) {
                            // Comment lines still advance rowNumber, so row positions count
                            // physical lines rather than data lines.
                            rowNumber++;
                            continue;
                        }
                        
                        if(record.startsWith("30")){
                            rowNumber++;
                            // A "30" line opens a remarks section keyed by its text from position
                            // 3, trimmed; for example "30 K1 " gives "K1", and "30" alone gives "".
                            currentSectionRemarksKey = StringUtils.substring(record, 3).trim();
                            continue;
                        }
                        //The section is end
                        if (realRecordLength < 1){
                            // Only a truly empty line closes a section; a line of spaces does not.
                            // The empty line then falls through and is passed to the builder with
                            // isNumeric false and a null recordTypeValue.
                            currentSectionRemarksKey = null;
                        }
                        
                        // While a section is open, every line is consumed here and never reaches
                        // the builder. Only AV, SC and AC lines are stored, and nothing is stored
                        // when the key is empty.
                        if(currentSectionRemarksKey != null){
                            if(record.startsWith("AV") || record.startsWith("SC") || record.startsWith("AC")){
                                if(currentSectionRemarksKey.length() > 0){
                                    // Values build up as the key followed by the first trimmed
                                    // line, then "|" and each further line. For example, section
                                    // "K1" containing "AV 12" and "SC 7" stores "K1AV 12|SC 7".
                                    String currVal = sectionRemarksMap.get(currentSectionRemarksKey);
                                    if(currVal == null){
                                        sectionRemarksMap.put(currentSectionRemarksKey, currentSectionRemarksKey + record.trim());
                                    } else {
                                        sectionRemarksMap.put(currentSectionRemarksKey, currVal + "|" + record.trim());
                                    }  
                                }
                            }
                            continue;
                        }
                        boolean isNumeric = false;
                        String recordTypeValue = null;
                        if(record != null && record.trim().length() > 0){                          
                          // This takes the first two characters; a one-character line yields a
                          // one-character value.
                          String value = StringUtils.left(record, 2);
                          try {
                            // Only a positive value becomes the type value. For example, "15" sets
                            // recordTypeValue and recordValue to "15", while "00" parses but
                            // leaves recordTypeValue null with isNumeric still true.
                            if(Integer.parseInt(value) > 0){
                                recordTypeValue = value;
                                recordValue = recordTypeValue;
                              }
                             isNumeric = true;
                          } catch(Exception e){
                            // A non-numeric prefix such as "AV" makes parseInt throw here. The
                            // line then carries the last positive numeric prefix seen in this
                            // file, or recordValue's initial value if there has been none.
                            isNumeric = false;
                            recordTypeValue = recordValue;
                          }
                        }
                        
                        // The row-position checks run first, and the prefix checks below may
                        // overwrite the type. Because those checks test distinct two-character
                        // prefixes, at most one of them matches any line.
                        if (rowNumber == 1 && record.startsWith("10")) {
                            recordType = "10";
                        }
                        if (rowNumber == 2 && record.startsWith("27")) {
                            isGCatRecords = true;
                            recordType = "27";
                        }
                        if (rowNumber == 2 && record.startsWith("AV")) {
                            recordType = "AV";
                        }
                        if(record.startsWith("32"))recordType="32";
                        if(record.startsWith("35"))recordType="35";
                        if(record.startsWith("40"))recordType="40";
                        if(record.startsWith("50"))recordType="50";
                        if(record.startsWith("PN"))recordType="PN";
                        
                        if(record.startsWith("PR")){
                            recordType="PR";
                            StringBuilder sb = new StringBuilder();
                            sb.append("PR");
                            sb.append(" ");
                            // The PR line is replaced by "PR " plus the remarks stored for the key
                            // taken from position 3, so "PR K1" becomes "PR K1AV 12|SC 7". A key
                            // with no entry makes StringBuilder append the text "null".
                            sb.append(sectionRemarksMap.get(StringUtils.substring(record, 3).trim()));
                            record = sb.toString();
                        }
                        
                        if(record.startsWith("AC"))recordType="AC";
                        if(record.startsWith("SC"))recordType= "SC";
                        if(record.startsWith("AV"))recordType= "AV";
                        if(record.startsWith("AA"))recordType="AA";
                      
                        if(record.startsWith("15"))recordType="15";
                        if(record.startsWith("20"))recordType="20";
                        if(record.startsWith("25"))recordType="25";
                       
                        
                        // The marker is GCAT once the flag is set. Otherwise row 1 gets NONE and
                        // every other row, row 0 included, gets CATMAN, so the three branches
                        // together cover every line.
                        if (isGCatRecords) {
                            // Pass the GCAT marker on the third position
                            builder.addRecord(record, recordLength, "GCAT", recordType, rowNumber, factory,isNumeric,recordTypeValue);
                        } else if (rowNumber != 1 && !isGCatRecords) {
                            // Pass the CATMAN marker on the third position for normal records
                            builder.addRecord(record, recordLength, "CATMAN", recordType, rowNumber, factory,isNumeric,recordTypeValue);
                        } else if (rowNumber == 1) {
                            // Marker for beginning of a source file
                            builder.addRecord(record, recordLength, "NONE", recordType, rowNumber, factory,isNumeric,recordTypeValue);
                        }
                        // Row and type advance only after a successful addRecord. A ParseException
                        // from the builder skips both, so the next line reuses the same row number
                        // and, unless it matches a prefix, keeps the previous type.
                        rowNumber++;
                        recordType = "DEFAULT";
                    } catch (ParseException e) {
                        // A failed line is logged with only the file name, and the loop carries on
                        // with the next line.
                        logger.error("Error during record processing, Record is skipped, file:" + source.getName());
                    }
                }
            } catch (ParseException e) {
                // A ParseException raised outside the per-line handler skips only this file; the
                // loop continues with the next source.
                String errorMessage = "Failed to process file: " + source.getAbsolutePath() + ". File skipped";
                logger.error(errorMessage, e);
            } catch (Exception e) {
                String errorMessage = "Failed to process file: " + source.getAbsolutePath();
                logger.error(errorMessage, e);
                // Any other exception is logged with the path and rethrown, so later sources in
                // the list are not read; the finally block still closes this file's reader.
                throw e;
            } finally {
                IOUtils.closeQuietly(reader);
            }
        }
    }
}
