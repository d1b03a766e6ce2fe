package au.com.obbetix.helper.datafactory.parser;

import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.AbstractRecordParser;
import au.com.obbetix.datafactory.parser.RecordParseException;

/**
 * <p>
 * RecordParser for lexicon data.
 */
public abstract class LexiconTextFixedRecordParser extends AbstractRecordParser {

    /**
     * Constructor
     * 
     * @param metaData
     * @param parentDirectoryName
     * @param sourceProcessMonitor
     */
    public LexiconTextFixedRecordParser(MetaData metaData, String parentDirectoryName, SourceProcessMonitor sourceProcessMonitor) {
        // Shares the record parser base state, including metaData and the catalogue code
        // monitoring flag read by parseRecord.
        super(metaData, parentDirectoryName, sourceProcessMonitor);
    }

    /**
     * Parses a lexicon record; "HAVX" records are parsed as cross reference lexicon,
     * all others as parts and AV lexicon.
     */
    public IDataRecord parseRecord(String record, int recordLength, String recordType, IBuildersFactory factory) throws RecordParseException {
        
        IDataRecord dataRecord = null;
        
        // Only "HAVX", in any letter case, selects the cross reference parser; a null or any other
        // record type goes to the parts and AV parser.
        if (recordType != null && recordType.equalsIgnoreCase("HAVX")) {
           dataRecord = parseCrossReferenceLexicon(record, recordLength, recordType);
        } else {
            dataRecord = parsePartsAndAvsLexicon(record, recordLength, recordType, factory);
        }

        // A parser may return null for a record that yields no data; then no meta id is set and no
        // catalogue code is tracked.
        if (dataRecord != null) {
            dataRecord.setMetaRecordId(metaData.getId());
        }
        // Catalogue codes are recorded only when monitoring is enabled for this parser and a
        // record was produced.
        if (super.catalogueCodeMonitored && dataRecord != null) {
            super.addAffectedCatalogueCode(dataRecord.getCatalogueCode()); 
        }
        return dataRecord;
    }
    
    /**
     * Parse cross reference lexicon 
     * 
     * @param record from catalogue
     * @param recordLength length of record
     * @param recordType record type
     * 
     * @throws RecordParseException
     * 
     * @return parsed record.
     */
    abstract protected IDataRecord parseCrossReferenceLexicon(String record, int recordLength, String recordType) throws RecordParseException;
    
    /**
     * Parse part & AV lexicon 
     * 
     * @param record from catalogue
     * @param recordLength length of record
     * @param recordType record type
     * @param factory data builders factory
     * 
     * @throws RecordParseException
     * 
     * @return parsed record.
     */
    abstract protected IDataRecord parsePartsAndAvsLexicon(String record, int recordLength, String recordType, IBuildersFactory factory)
                                                                                                                        throws RecordParseException;
}
