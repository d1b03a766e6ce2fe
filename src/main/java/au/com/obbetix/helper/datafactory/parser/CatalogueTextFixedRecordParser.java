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
 * Routes one fixed-width catalogue text line to a type-specific parser. The parser is chosen by
 * catalogue source type and record type, and for CATMAN part records also by the factory's data
 * source type. Subclasses supply every parser.
 */
public abstract class CatalogueTextFixedRecordParser extends AbstractRecordParser {
	
	private HashMap<String, String> sectionRemarksMap;

	public CatalogueTextFixedRecordParser(MetaData metaData, String parentDirectoryName, SourceProcessMonitor sourceProcessMonitor) {
		super(metaData, parentDirectoryName, sourceProcessMonitor);		
		    	    
	}
		
	/**
	 * Returns the parsed record, or null when no branch matches. Examples are a GCAT record of
	 * type "15", or a CATMAN "50" whose data source is not FOA, FOJ or FAP. All comparisons ignore
	 * case. recordType must be non-null, because every path tests it, ending at the "10" check.
	 * factory is read only for CATMAN "50" and "PN" records, and there both it and
	 * getDataSourceType() must be non-null.
	 */
	@Override
	public IDataRecord parseRecord(String recordString, int fieldLength, String catalogueSourceType, String recordType, int recordNbr,IBuildersFactory factory, boolean reflectionRequired, String requiredFields)
			throws RecordParseException, IOException {
		IDataRecord record = null;
		
		// Each branch tests a distinct combination of source type, record type and data source. No
		// two branches can match the same input, so their order does not change the result.
		if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("27")) {
			record = parseGCatSectionDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired,requiredFields);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("32")) {
			record = parseGCatIllustraionDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired,requiredFields);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("35")) {
			record = parseGCatCommodityDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired,requiredFields);
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("50")) {
			record = parseGCatPartDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired,requiredFields);
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("PR")) {
			record = parseGCatPartRemark(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired,requiredFields);
			
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("PR")) {
			record = parseCatmanPartRemark(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired,requiredFields);
		
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& recordType.equalsIgnoreCase("PN")) {
			record = parseGCatPartNumberDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired,requiredFields);
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& (recordType.equalsIgnoreCase("AC") || recordType.equalsIgnoreCase("SC"))) {
			// AC and SC records share one parser. The record type passed through is the only thing
			// that differs between the two calls.
			record = parseGCatApplicationCommentDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("GCAT")
				&& (recordType.equalsIgnoreCase("AV") || recordType.equalsIgnoreCase("AA"))) {
			// AV and AA records likewise share one parser, with the record type passed through.
			record = parseGCatApplicationVehicleSpecDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("15")) {
			record = parseCatmanMajorGroupDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("20")) {
			record = parseCatmanGroupDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("25")) {
			record = parseCatmanSubGroupDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("32")) {
			record = parseCatmanIllustraionDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("35")) {
			record = parseCatmanCalloutDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
		
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("40")) {
			record = parseCatmanLogicalSelectorsDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
			
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("50") && factory.getDataSourceType().equalsIgnoreCase("FOA")) {
			// The argument order here differs from the other calls; see the FOA part parser's
			// declaration below.
			record = parseCatmanPartDataRecordsForFoa(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
			
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("PN") && factory.getDataSourceType().equalsIgnoreCase("FOA")) {
			record = parseCatmanPartNumberDataRecordsForFoa(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
			
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("50") && (factory.getDataSourceType().equalsIgnoreCase("FOJ") 
						|| factory.getDataSourceType().equalsIgnoreCase("FAP"))) 
		{
			// FOJ and FAP data sources share the same part parser.
			record = parseCatmanPartDataRecordsForFoj(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
			
		} else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& recordType.equalsIgnoreCase("PN")  && (factory.getDataSourceType().equalsIgnoreCase("FOJ") 
						|| factory.getDataSourceType().equalsIgnoreCase("FAP"))) 
		{
			// FOJ and FAP also share this part-number parser, which takes arguments in the usual
			// order.
			record = parseCatmanPartNumberDataRecordsForFoj(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
		
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& (recordType.equalsIgnoreCase("AC") || recordType.equalsIgnoreCase("SC"))) {
			record = parseCatmanApplicationCommentDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
			
		}  else if (catalogueSourceType!=null && catalogueSourceType.equalsIgnoreCase("CATMAN")
				&& (recordType.equalsIgnoreCase("AV") || recordType.equalsIgnoreCase("AA"))) {
			record = parseCatmanApplicationVehicleSpecDataRecords(recordString, fieldLength, catalogueSourceType, recordType, recordNbr,reflectionRequired, requiredFields);
		
		}  else if (recordType.equalsIgnoreCase("10")) {
			// Record type "10" is handled for any catalogue source type, including null. Its
			// parser is not given the source type.
			record = parseCatalogueDataRecords(recordString, fieldLength, recordType, recordNbr,reflectionRequired,requiredFields);
		
		}

		return record;
	}
	/**
	 * These two remark parsers declare no throws clause, so implementations may raise only
	 * unchecked exceptions.
	 */
	protected abstract IDataRecord parseCatmanPartRemark(String recordString, int fieldLength, String catalogueSourceType,
			String recordType, int recordNbr, boolean reflectionRequired, String requiredFields);

	protected abstract IDataRecord parseGCatPartRemark(String recordString, int fieldLength, String catalogueSourceType,
			String recordType, int recordNbr, boolean reflectionRequired, String requiredFields);

	/**
	 * In every parser below that has a parameter named gCat, that parameter receives the record
	 * type from parseRecord.
	 */
	protected abstract IDataRecord parseGCatSectionDataRecords(String recordString, int fieldLength,
	                                                           String catalogueSourceType,
	                                                           String gCat,
	                                                           int recordNbr,
	                                                           boolean reflectionRequired,
	                                                           String requiredFields) throws RecordParseException, IOException;
	protected abstract IDataRecord parseGCatIllustraionDataRecords(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,
            boolean reflectionRequired,
            String requiredFields) throws RecordParseException, IOException;
	protected abstract IDataRecord parseGCatCommodityDataRecords(String recordString, int fieldLength,
																 String catalogueSourceType,
																 String gCat,
																 int recordNbr,boolean reflectionRequired,
																 String requiredFields)
			throws RecordParseException, IOException;
	
	protected abstract IDataRecord parseGCatPartDataRecords(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseGCatPartNumberDataRecords(String recordString, int fieldLength,
	            String catalogueSourceType,
	            String gCat,
	            int recordNbr,boolean reflectionRequired,
	            String requiredFields)
	throws RecordParseException, IOException;


	protected abstract IDataRecord parseGCatApplicationCommentDataRecords(String recordString, int fieldLength,
			String catalogueSourceType,
			String gCat,
			int recordNbr,boolean reflectionRequired,
			String requiredFields)
	throws RecordParseException, IOException;
	/**
	 * Declares RecordParseException but not IOException, so implementations cannot throw
	 * IOException.
	 */
	protected abstract IDataRecord parseGCatApplicationVehicleSpecDataRecords(String recordString, int fieldLength,
			String catalogueSourceType,
			String gCat,
			int recordNbr,boolean reflectionRequired,
			String requiredFields)
	throws RecordParseException;
	protected abstract IDataRecord parseCatmanMajorGroupDataRecords(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseCatmanGroupDataRecords(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseCatmanSubGroupDataRecords(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseCatmanIllustraionDataRecords(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseCatmanCalloutDataRecords(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	protected abstract IDataRecord parseCatmanLogicalSelectorsDataRecords(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	
	/**
	 * Like the vehicle-spec parser above, this one cannot throw IOException.
	 */
	protected abstract IDataRecord parseCatalogueDataRecords(String recordString, int fieldLength,
	                                                         String gCat, int recordNbr,boolean reflectionRequired,
	                                                         String requiredFields)
			throws RecordParseException;
	
	/**
	 * For this method and the FOJ variant below, parseRecord passes the catalogue source type into
	 * parserType and the record type into catalogueSourceType.
	 */
	protected  abstract IDataRecord parseCatmanPartDataRecordsForFoa(String recordString, int fieldLength,String parserType, String catalogueSourceType,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	
	protected  abstract IDataRecord parseCatmanPartDataRecordsForFoj(String recordString, int fieldLength,String parserType, String catalogueSourceType,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	
	protected abstract IDataRecord parseCatmanPartNumberDataRecordsForFoj(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	
	protected abstract IDataRecord parseCatmanPartNumberDataRecordsForFoa(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
	
	protected abstract IDataRecord parseCatmanApplicationCommentDataRecords(String recordString, int fieldLength,
			String catalogueSourceType,
			String gCat,
			int recordNbr,boolean reflectionRequired,
			String requiredFields)
	throws RecordParseException, IOException;
	
	protected abstract IDataRecord parseCatmanApplicationVehicleSpecDataRecords(String recordString, int fieldLength,
            String catalogueSourceType,
            String gCat,
            int recordNbr,boolean reflectionRequired,
            String requiredFields)
	throws RecordParseException, IOException;
}
