/*
 * Routes one fixed-format catalogue text record to the parsing method for its catalogue source and
 * record type, leaving the field-level parsing to subclasses through the abstract hooks.
 * parseRecord compares the source type (GCAT or CATMAN) and the record type code, both
 * case-insensitively. For CATMAN part records of type 50 and PN it also checks the factory's data
 * source type. It then passes the raw record and its context unchanged to the one hook that
 * matches. Record type 10 is handled for any source type, and a record that matches no branch
 * produces null rather than an exception.
 */
package au.com.obbetix.helper.datafactory.parser;

import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.AbstractRecordParser;
import au.com.obbetix.datafactory.parser.RecordParseException;

import java.io.IOException;
import java.util.HashMap;

/**
 * A concrete subclass must implement every hook below, because parseRecord can reach each of them.
 */
public abstract class CatalogueTextFixedRecordParser extends AbstractRecordParser {
	
	private HashMap<String, String> sectionRemarksMap;

	/**
	 * Passes all three arguments straight to AbstractRecordParser and sets nothing else.
	 */
	public CatalogueTextFixedRecordParser(MetaData metaData, String parentDirectoryName, SourceProcessMonitor sourceProcessMonitor) {
		super(metaData, parentDirectoryName, sourceProcessMonitor);		
		    	    
	}
		
	/**
	 * recordType must not be null: the last test calls equalsIgnoreCase on it even when
	 * catalogueSourceType is null. factory is read only for CATMAN records of type 50 or PN, and
	 * there getDataSourceType() must not return null. factory itself is not handed to any hook.
	 */
	@Override
	public IDataRecord parseRecord(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,IBuildersFactory factory, boolean isNumeric, String recordTypeValue)
			throws RecordParseException, IOException {
		// Stays null when no branch matches, and the caller then gets that null back.
		IDataRecord record = null;
		
		// Every branch repeats the null check on catalogueSourceType, so a null source skips all
		// GCAT and CATMAN tests without an exception and reaches only the record type 10 test.
		if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("27")) {
			record = parseGCatSectionDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric,recordTypeValue);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("32")) {
			// Code 32 is also used by CATMAN below; the source type decides which illustration
			// hook runs.
			record = parseGCatIllustraionDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric,recordTypeValue);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("35")) {
			// Code 35 goes to the commodity hook for GCAT but to the callout hook for CATMAN.
			record = parseGCatCommodityDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric,recordTypeValue);
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("50")) {
			// GCAT part records are routed without looking at the factory, unlike CATMAN type 50
			// records further down.
			record = parseGCatPartDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric,recordTypeValue);
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("PR")) {
			// PR is tested for GCAT here and for CATMAN next, and each source has its own remark
			// hook.
			record = parseGCatPartRemark(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric,recordTypeValue);
			
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("PR")) {
			record = parseCatmanPartRemark(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric,recordTypeValue);
		
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("PN")) {
			record = parseGCatPartNumberDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric,recordTypeValue);
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& (recordType.equalsIgnoreCase("AC") || recordType.equalsIgnoreCase("SC"))) {
			// AC and SC records share one hook; recordType is passed through, so the hook still
			// receives which of the two it was given.
			record = parseGCatApplicationCommentDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& (recordType.equalsIgnoreCase("AV") || recordType.equalsIgnoreCase("AA"))) {
			// AV and AA records likewise share one hook, with recordType passed through.
			record = parseGCatApplicationVehicleSpecDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("15")) {
			record = parseCatmanMajorGroupDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("20")) {
			record = parseCatmanGroupDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("25")) {
			record = parseCatmanSubGroupDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("32")) {
			record = parseCatmanIllustraionDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("35")) {
			record = parseCatmanCalloutDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("40")) {
			record = parseCatmanLogicalSelectorsDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
			
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("50") && factory.getDataSourceType().equalsIgnoreCase("FOA")) {
			// CATMAN type 50 records are split by factory.getDataSourceType(): FOA goes here, and
			// FOJ or FAP go two branches further down. Any other data source type matches no
			// branch, so such a record returns null.
			record = parseCatmanPartDataRecordsForFoa(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
			
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("PN") && factory.getDataSourceType().equalsIgnoreCase("FOA")) {
			// Example: source "Catman", record "pn" and data source "FAP" fail this FOA test and
			// the FOJ/FAP type 50 test, then match the FOJ/FAP PN branch below.
			record = parseCatmanPartNumberDataRecordsForFoa(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
			
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("50") && (factory.getDataSourceType().equalsIgnoreCase("FOJ") 
						|| factory.getDataSourceType().equalsIgnoreCase("FAP"))) 
		{
			// FOJ and FAP records share one part hook; the comparison ignores case, so "foj"
			// selects it too.
			record = parseCatmanPartDataRecordsForFoj(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
			
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("PN")  && (factory.getDataSourceType().equalsIgnoreCase("FOJ") 
						|| factory.getDataSourceType().equalsIgnoreCase("FAP"))) 
		{
			// FOJ and FAP also share this part-number parser.
			record = parseCatmanPartNumberDataRecordsForFoj(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& (recordType.equalsIgnoreCase("AC") || recordType.equalsIgnoreCase("SC"))) {
			// Taken for CATMAN AC or SC records whatever the data source type, because the factory
			// is not checked here.
			record = parseCatmanApplicationCommentDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
			
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& (recordType.equalsIgnoreCase("AV") || recordType.equalsIgnoreCase("AA"))) {
			record = parseCatmanApplicationVehicleSpecDataRecords(recordString, recordLength, catalogueSourceType, recordType, recordNbr,isNumeric, recordTypeValue);
		
		}  else if (recordType.equalsIgnoreCase("10")) {
			// Tested last, and for any source type including null. No GCAT or CATMAN branch uses
			// code 10, so every type 10 record ends up here, and this hook gets no
			// catalogueSourceType argument.
			record = parseCatalogueDataRecords(recordString, recordLength, recordType, recordNbr,isNumeric,recordTypeValue);
		
		}

		// Returns whatever the chosen hook returned, which may itself be null.
		return record;
	}
	/**
	 * Both remark hooks declare no checked exceptions, so an implementation cannot throw
	 * RecordParseException or IOException from them.
	 */
	protected abstract IDataRecord parseCatmanPartRemark(String recordString, int recordLength, String catalogueSourceType,
			String recordType, int recordNbr, boolean isNumeric, String recordTypeValue);

	protected abstract IDataRecord parseGCatPartRemark(String recordString, int recordLength, String catalogueSourceType,
			String recordType, int recordNbr, boolean isNumeric, String recordTypeValue);

	/**
	 * Called for GCAT type 27 records, with the raw record string, its length and the record type
	 * text exactly as parseRecord received them.
	 */
	protected abstract IDataRecord parseGCatSectionDataRecords(String recordString, int recordLength,
	                                                           String catalogueSourceType,
	                                                           String recordType,
	                                                           int recordNbr,
	                                                           boolean isNumeric,
	                                                           String recordTypeValue) throws RecordParseException, IOException;
	protected abstract IDataRecord parseGCatIllustraionDataRecords(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,
            boolean isNumeric,
            String recordTypeValue) throws RecordParseException, IOException;
	protected abstract IDataRecord parseGCatCommodityDataRecords(String recordString, int recordLength,
																 String catalogueSourceType,
																 String recordType,
																 int recordNbr,boolean isNumeric,
																 String recordTypeValue)
			throws RecordParseException, IOException;
	
	protected abstract IDataRecord parseGCatPartDataRecords(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseGCatPartNumberDataRecords(String recordString, int recordLength,
	            String catalogueSourceType,
	            String recordType,
	            int recordNbr,boolean isNumeric,
	            String recordTypeValue)
	throws RecordParseException, IOException;


	protected abstract IDataRecord parseGCatApplicationCommentDataRecords(String recordString, int recordLength,
			String catalogueSourceType,
			String recordType,
			int recordNbr,boolean isNumeric,
			String recordTypeValue)
	throws RecordParseException, IOException;
	/**
	 * Declares only RecordParseException, so an implementation cannot throw IOException from this
	 * hook.
	 */
	protected abstract IDataRecord parseGCatApplicationVehicleSpecDataRecords(String recordString, int recordLength,
			String catalogueSourceType,
			String recordType,
			int recordNbr,boolean isNumeric,
			String recordTypeValue)
	throws RecordParseException;
	protected abstract IDataRecord parseCatmanMajorGroupDataRecords(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseCatmanGroupDataRecords(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseCatmanSubGroupDataRecords(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseCatmanIllustraionDataRecords(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseCatmanCalloutDataRecords(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseCatmanLogicalSelectorsDataRecords(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	
	/**
	 * Has no catalogueSourceType parameter because it serves type 10 records from every source; it
	 * declares only RecordParseException.
	 */
	protected abstract IDataRecord parseCatalogueDataRecords(String recordString, int recordLength,
	                                                         String recordType, int recordNbr,boolean isNumeric,
	                                                         String recordTypeValue)
			throws RecordParseException;
	
	/**
	 * Called only for CATMAN type 50 records whose data source type is FOA.
	 */
	protected  abstract IDataRecord parseCatmanPartDataRecordsForFoa(String recordString, int recordLength,String catalogueSourceType, String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	
	/**
	 * Serves CATMAN type 50 records for both the FOJ and the FAP data source types.
	 */
	protected  abstract IDataRecord parseCatmanPartDataRecordsForFoj(String recordString, int recordLength,String catalogueSourceType, String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	
	/**
	 * Serves CATMAN PN records for both the FOJ and the FAP data source types.
	 */
	protected abstract IDataRecord parseCatmanPartNumberDataRecordsForFoj(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	
	/**
	 * Called only for CATMAN PN records whose data source type is FOA.
	 */
	protected abstract IDataRecord parseCatmanPartNumberDataRecordsForFoa(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
	
	/**
	 * Receives CATMAN AC and SC records for any data source type.
	 */
	protected abstract IDataRecord parseCatmanApplicationCommentDataRecords(String recordString, int recordLength,
			String catalogueSourceType,
			String recordType,
			int recordNbr,boolean isNumeric,
			String recordTypeValue)
	throws RecordParseException, IOException;
	
	/**
	 * Receives CATMAN AV and AA records for any data source type.
	 */
	protected abstract IDataRecord parseCatmanApplicationVehicleSpecDataRecords(String recordString, int recordLength,
            String catalogueSourceType,
            String recordType,
            int recordNbr,boolean isNumeric,
            String recordTypeValue)
	throws RecordParseException, IOException;
}
