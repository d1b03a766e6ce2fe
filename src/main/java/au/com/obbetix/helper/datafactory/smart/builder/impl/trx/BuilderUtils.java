/*
 * Groups parts-catalogue records of two families, GCat and CatMan, into keyed lookup maps and
 * turns those maps into delimited code strings; it also has helpers for vehicle-line AVS codes,
 * CSV part lists and language descriptions. Most map builders cast each generic record to its
 * concrete type, compute a string key with one of the generate...Key methods, and either collect
 * every record under that key in input order or keep a single record per key. The build...Codes
 * methods later build a key from another record, look it up and join what they find with "|" or
 * spaces, so the key method used to fill a map and the one used to query it must produce the same
 * layout. Comment lookups sort the found list in place by sequence number, which also reorders the
 * map the caller passed in. The section-with-parts lists come from paging through Solr until a
 * page returns fewer rows than requested.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.trx;

import au.com.obbetix.datafactory.common.DataSourcePropertiesReader;
import au.com.obbetix.datafactory.common.Language;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.builder.SolrJSegmentedStorageRetrieval;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.data.DocumentType;
import au.com.obbetix.helper.datafactory.data.impl.CatManAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCalloutDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManMajorGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManPartDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManSubGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatCommodityDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatPartDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GcatCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GcatSectionDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.LexiconAVSGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.LexiconDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.SupersessionDataRecord;
import au.com.obbetix.helper.datafactory.smart.builder.impl.BuilderRetrievalUtils;
import au.com.obbetix.helper.datafactory.smart.dao.SectionHierarchyLexDAO;
import au.com.obbetix.helper.datafactory.smart.data.SmartQueries;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchyLexSmartRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchySmartRecord;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.skife.csv.CSVReader;
import org.skife.csv.SimpleReader;

/**
 * Static helpers only, no state besides the logger. Inside this class the simple name BuilderUtils
 * means this class, so calls written as BuilderUtils.x resolve here and not to the superclass of
 * the same name.
 */
public class BuilderUtils extends au.com.obbetix.helper.datafactory.smart.builder.impl.BuilderUtils {

	private static final Logger logger = Logger.getLogger(BuilderUtils.class);

	/**
	 * Loads the section hierarchy lexicon rows through BuilderRetrievalUtils with the given
	 * builders factory and indexes them by section code. Same keying as the two-argument overload
	 * further down, which reads the rows from an auxiliary file instead.
	 */
	public static final Map<String, SectionHierarchyLexSmartRecord> createSectionHierarchyLexMap(Configuration conf, String sectionHierarchyLexDataAuxSourceName, IBuildersFactory factory) throws Exception {

		List<SectionHierarchyLexSmartRecord> sectionHierarchyLexList = BuilderRetrievalUtils.retriveSectionHierarchyLexListFromDB(conf, sectionHierarchyLexDataAuxSourceName, factory);
		Map<String, SectionHierarchyLexSmartRecord> sectionHierarchyLexMap = new HashMap<String, SectionHierarchyLexSmartRecord>();

		for (SectionHierarchyLexSmartRecord sHLDataRecord : sectionHierarchyLexList) {
			// The key is the three indexes joined with no separator, for example major "01", group
			// "02", sub group "03" give "010203".
			String sectionCode = sHLDataRecord.getMajorGroupIndex() + sHLDataRecord.getGroupIndex() + sHLDataRecord.getSubGroupIndex();

			if (sectionCode != null) {
				// On a repeated section code the later row replaces the earlier one and a warning
				// is logged, so the map holds the last row per code in list order.
				SectionHierarchyLexSmartRecord previousRecord = sectionHierarchyLexMap.put(sectionCode, sHLDataRecord);
				if (previousRecord != null) {
					logger.warn("Two record for same catalogue: " + sectionCode);
				}
			}
		}
		return sectionHierarchyLexMap;
	}

	/**
	 * Groups catalogue records under product type plus catalogue code, keeping every record for a
	 * key in input order. A null list gives an empty map; every element must be a
	 * GcatCatalogueDataRecord or the cast throws ClassCastException.
	 */
	public static final Map<String, List<GcatCatalogueDataRecord>> createGCatCatalogueMap(List<BaseAbstractDataRecord> abstractGCatCatalogueList) throws Exception {
		HashMap<String, List<GcatCatalogueDataRecord>> gCatCatalogueMap = new HashMap<String, List<GcatCatalogueDataRecord>>();

		if (abstractGCatCatalogueList != null) {
			// initialize HashMap
			for (int j = 0; j < abstractGCatCatalogueList.size(); j++) {
				GcatCatalogueDataRecord gCatCatalogueHelperDataRecord = (GcatCatalogueDataRecord) abstractGCatCatalogueList.get(j);
				// The key is built from the source record's raw catalogue code, before the
				// blank-to-null step applied to the copy below, so product "X" and code "C1" give
				// "XC1".
				String key = gCatCatalogueHelperDataRecord.getProductType() + gCatCatalogueHelperDataRecord.getCatalogueCode();

				List<GcatCatalogueDataRecord> values = gCatCatalogueMap.get(key);
				// Only catalogue code, catalogue type, lexicon code and record type code are
				// copied into a fresh record; any other field of the source is left unset on the
				// value stored in the map.
				GcatCatalogueDataRecord optimizedObject = new GcatCatalogueDataRecord();
				optimizedObject.setCatalogueCode(Utils.ifBlankNull(gCatCatalogueHelperDataRecord.getCatalogueCode()));
				optimizedObject.setCatalogueType(gCatCatalogueHelperDataRecord.getCatalogueType());
				optimizedObject.setLexiconCode(gCatCatalogueHelperDataRecord.getLexiconCode());
				optimizedObject.setRecordTypeCode(gCatCatalogueHelperDataRecord.getRecordTypeCode());
				if (values == null) {
					values = new ArrayList<GcatCatalogueDataRecord>();
					gCatCatalogueMap.put(key, values);
				}
				values.add(optimizedObject);
			}
		}
		return gCatCatalogueMap;
	}

	/**
	 * Groups reduced AVS records by the vehicle-line code found in their AVS string. A null list
	 * gives an empty map, and each record's AVS codes must be non-null because split is called on
	 * them.
	 */
	public static final Map<String, List<GCatAVSDataRecord>> createGCatAvsMapSectionPartsForCatCodes(List<BaseAbstractDataRecord> abstractGCatAvsGroupList) throws Exception {
		HashMap<String, List<GCatAVSDataRecord>> gCatAvsMap = new HashMap<String, List<GCatAVSDataRecord>>();

		if (abstractGCatAvsGroupList != null) {
			// initialize HashMap
			for (int j = 0; j < abstractGCatAvsGroupList.size(); j++) {
				GCatAVSDataRecord gCatAvsHelperDataRecord = (GCatAVSDataRecord) abstractGCatAvsGroupList.get(j);
				String key = gCatAvsHelperDataRecord.getAvsCodes();

				// The codes are split on single spaces and commas; two delimiters in a row yield
				// empty tokens, which cannot start with VL and so are ignored.
				String[] avsCodesSpaceDelimitedArray = key.split("[ ,]");
				for (int k = 0; k < avsCodesSpaceDelimitedArray.length; k++) {
					String avsCode = avsCodesSpaceDelimitedArray[k];
					// Each VL token overwrites the key, so the last one wins: "AB,VL1 VL2" gives
					// key "VL2". With no VL token the key stays the whole original string, so "AB
					// CD" is grouped under "AB CD".
					if (avsCode.startsWith("VL")) {
						key = avsCode;
					}
				}

				GCatAVSDataRecord optimizedObject = new GCatAVSDataRecord();
				optimizedObject.setAvsCodes(gCatAvsHelperDataRecord.getAvsCodes());
				optimizedObject.setCatalogueCode(Utils.ifBlankNull(gCatAvsHelperDataRecord.getCatalogueCode()));

				// The stored copy keeps the full AVS string and the catalogue code after
				// Utils.ifBlankNull; other fields are not copied.
				List<GCatAVSDataRecord> values = gCatAvsMap.get(key);
				if (values == null) {
					values = new ArrayList<GCatAVSDataRecord>();
					gCatAvsMap.put(key, values);
				}
				values.add(optimizedObject);
			}
		}
		return gCatAvsMap;
	}

	/**
	 * Maps each AVS group code to the single codes of the first record seen for it. A null entry
	 * list throws on iteration.
	 */
	public static final HashMap<String, String> createVehicleLinesToGroupAvs(List<LexiconAVSGroupDataRecord> vehicleLineGroups) {
		HashMap<String, String> vehicleLineMap = new HashMap<String, String>();
		for (LexiconAVSGroupDataRecord vehicleLinesGroup : vehicleLineGroups) {
			String key = vehicleLinesGroup.getAvsGroupCode();
			String value = vehicleLineMap.get(key);
			// The test is on the stored value, not on the key, so a group whose first record has
			// null single codes stays open and a later record for the same group can still fill it
			// in.
			if (value == null) {
				vehicleLineMap.put(key, vehicleLinesGroup.getSingleCodes());
			}
		}
		return vehicleLineMap;
	}

	/**
	 * Same as createVehicleLinesToGroupAvs, but takes the generic record list and casts each
	 * element to LexiconAVSGroupDataRecord, throwing ClassCastException on any other type.
	 */
	public static final HashMap<String, String> createAbstractVehicleLinesToGroupAvs(List<BaseAbstractDataRecord> vehicleLineGroups) {
		HashMap<String, String> vehicleLineMap = new HashMap<String, String>();
		for (BaseAbstractDataRecord rec : vehicleLineGroups) {
			LexiconAVSGroupDataRecord vehicleLinesGroup = (LexiconAVSGroupDataRecord) rec;
			String key = vehicleLinesGroup.getAvsGroupCode();
			String value = vehicleLineMap.get(key);
			if (value == null) {
				vehicleLineMap.put(key, vehicleLinesGroup.getSingleCodes());
			}
		}
		return vehicleLineMap;
	}

	/**
	 * Collects the distinct sections that have at least one GCat part, reading only the listed
	 * fields from Solr in pages of SOLRJ_QUERY_ROWS. The result keeps the order in which each
	 * section was first seen.
	 */
	public static final ArrayList<String> getGCatSectionsWithParts(BuilderContext context, int SOLRJ_QUERY_ROWS) throws Exception {
		ArrayList<String> sectionsWithPartsList = new ArrayList<String>();

		String[] gCatPartsFields = { "CatalogueCode", "SectionCode", "ProductType", "Suffix", "meta_documenttype" };

		SolrJSegmentedStorageRetrieval<GCatPartDataRecord> abstractGCatPartsSegmentedList = BuilderRetrievalUtils.retrieveGCatPartsSegmentedDocument(context, Utils.convertDelimitedStringToStringArray(DocumentType.GCAT_PART.name()), SmartQueries.getSolrQuery(DocumentType.GCAT_PART.name()));
		List<GCatPartDataRecord> abstractGCatPartsList = null;

		do {
			// Each call returns the next page. The do-while ends on the first page shorter than
			// SOLRJ_QUERY_ROWS; when the total is an exact multiple of the page size, one extra
			// fetch returns the short or empty page that stops it.
			abstractGCatPartsList = abstractGCatPartsSegmentedList.getNextSegmentSelectedFields(GCatPartDataRecord.class, SOLRJ_QUERY_ROWS, gCatPartsFields);
			if (abstractGCatPartsList != null) {
				for (int i = 0; i < abstractGCatPartsList.size(); i++) {
					GCatPartDataRecord gCatPartHelperDataRecord = abstractGCatPartsList.get(i);

					// Entries look like productType + catalogueCode + "|" + sectionCode + suffix,
					// for example "X" "C1" "S2" "A" give "XC1|S2A", the same layout as
					// generateGcatSectionKeyWithCatalogue. Product type, catalogue code and
					// section code must be non-null because concat is called on or with them.
					String listElement = gCatPartHelperDataRecord.getProductType().concat(gCatPartHelperDataRecord.getCatalogueCode()).concat("|").concat(gCatPartHelperDataRecord.getSectionCode()).concat(Utils.notNull(gCatPartHelperDataRecord.getSectionSuffix()));
					// Deduplication is a linear search of the list, which also keeps first-seen
					// order.
					if (!sectionsWithPartsList.contains(listElement)) {
						sectionsWithPartsList.add(listElement);
					}
				}
			}
		} while (abstractGCatPartsList.size() == SOLRJ_QUERY_ROWS);

		return sectionsWithPartsList;
	}

	/**
	 * CatMan counterpart of getGCatSectionsWithParts: pages through the part documents with the
	 * same stop rule and returns the distinct sections that have parts, in first-seen order.
	 */
	public static final ArrayList<String> getCatManSectionsWithParts(BuilderContext context, int SOLRJ_QUERY_ROWS) throws Exception {
		ArrayList<String> sectionsWithPartsList = new ArrayList<String>();

		String[] catManPartFields = { "CatalogueCode", "MajorGroupCode", "GroupCode", "SubGroupCode", "meta_documenttype" };

		SolrJSegmentedStorageRetrieval<CatManPartDataRecord> abstractCatmanPartsSegmentedList = BuilderRetrievalUtils.retrieveCatmanSegmentedDocument(context, Utils.convertDelimitedStringToStringArray(DocumentType.CATMAN_PART.name()), SmartQueries.getSolrQuery(DocumentType.CATMAN_PART.name()));
		List<CatManPartDataRecord> abstractCatmanPartsList = null;

		do {
			abstractCatmanPartsList = abstractCatmanPartsSegmentedList.getNextSegmentSelectedFields(CatManPartDataRecord.class, SOLRJ_QUERY_ROWS, catManPartFields);
			for (int j = 0; j < abstractCatmanPartsList.size(); j++) {
				CatManPartDataRecord catManPartHelperDataRecord = abstractCatmanPartsList.get(j);
				// Entries look like catalogueCode + "|" + major group + group + sub group, for
				// example "C1", "A", "B", "C" give "C1|ABC", the layout
				// generateCatmanSectionWithCatalogueKey builds. The catalogue code must be
				// non-null since concat is called on it.
				String listElement = catManPartHelperDataRecord.getCatalogueCode().concat("|").concat(Utils.notNull(catManPartHelperDataRecord.getMajorGroup())).concat(Utils.notNull(catManPartHelperDataRecord.getGroupCode())).concat(Utils.notNull(catManPartHelperDataRecord.getSubGroupCode()));
				if (!sectionsWithPartsList.contains(listElement)) {
					sectionsWithPartsList.add(listElement);
				}
			}
		} while (abstractCatmanPartsList.size() == SOLRJ_QUERY_ROWS);
		return sectionsWithPartsList;
	}

	/**
	 * Maps each section code to one vehicle-line string per AVS record, in input order. A record's
	 * own VL codes are used when it has any; otherwise the string is taken from sectionAvsMap, as
	 * built by createGcatAvsMapForAvsFromSection.
	 */
	public static final HashMap<String, ArrayList<String>> createGcatAvsMapForVehicleLine(List<BaseAbstractDataRecord> gCatAvsList, HashMap<String, ArrayList<String>> sectionAvsMap) {

		HashMap<String, ArrayList<String>> gCatAvsMap = new HashMap<String, ArrayList<String>>();
		for (BaseAbstractDataRecord rec : gCatAvsList) {
			GCatAVSDataRecord gCatAVSDataRecord = (GCatAVSDataRecord) rec;
			String sectionCodeKey = gCatAVSDataRecord.getSectionCode();
			String avsCodes = gCatAVSDataRecord.getAvsCodes();

			// Split on single spaces only, so comma-separated codes stay joined in one token and a
			// token like "VL1," is kept with its comma.
			String[] avsCodeArray = avsCodes.split(" ");
			String avsCodesDelimited = isVehicleLine(avsCodeArray);
			// The fallback runs when the record names no VL code at all, for example codes "AB
			// CD".
			if (avsCodesDelimited == null || avsCodesDelimited.equals("")) {
				if (logger.isInfoEnabled()) {
					logger.info("avsCodesDelimited is null");
				}
				// This lookup key is section code plus section suffix, matching
				// createGcatAvsMapForAvsFromSection, whereas the result map below is keyed by
				// section code alone. If the key is absent the joined result is "", and if
				// sectionAvsMap is null the value stays "".
				String key = gCatAVSDataRecord.getSectionCode() + gCatAVSDataRecord.getSectionSuffix();
				if (sectionAvsMap != null) {
					avsCodesDelimited = createDelimitedStringFromArrayList(sectionAvsMap.get(key));
				}
				if (logger.isInfoEnabled()) {
					logger.info("avsCodesDelimited " + avsCodesDelimited);
				}
			}
			// Records of the same section code but different suffixes land in the same list here.
			ArrayList<String> value = gCatAvsMap.get(sectionCodeKey);
			if (value == null) {
				value = new ArrayList<String>();
				gCatAvsMap.put(sectionCodeKey, value);
			}
			value.add(avsCodesDelimited);
		}
		return gCatAvsMap;
	}

	/**
	 * Case-sensitive prefix test: "VL12" passes, "vl12" and " VL1" do not.
	 */
	private static final boolean isVehicleLine(String line) {
		return line.startsWith("VL");
	}

	/**
	 * Returns the distinct VL tokens in input order, each followed by a space, for example
	 * ["AB","VL1","VL1","VL2"] gives "VL1 VL2 ". Null, empty or VL-free input gives "", never
	 * null.
	 */
	public static final String isVehicleLine(String[] values) {
		String returnedValue = "";
		if (values != null && values.length > 0) {
			for (int i = 0; i < values.length; i++) {
				String value = values[i];
				// Duplicates are tested as whole words against the text built so far, so
				// ["VL12","VL1"] gives "VL12 VL1 ".
				if (isVehicleLine(value) && !(" " + returnedValue).contains(" " + value + " ")) {
					returnedValue = returnedValue + value + " ";
				}
			}
		}
		return returnedValue;
	}

	/**
	 * Joins distinct list entries with a trailing space after each; a null or empty list gives "".
	 * Because entries are appended untrimmed, ["VL1 ","VL2 "] gives "VL1  VL2  " with doubled
	 * spaces.
	 */
	public static final String createDelimitedStringFromArrayList(ArrayList<String> values) {
		String returnedValue = "";
		if (values != null && values.size() > 0) {
			for (int i = 0; i < values.size(); i++) {
				String value = values.get(i);
				// Duplicates are skipped as whole words, as in isVehicleLine(String[]). Elements must
				// be non-null.
				if (!(" " + returnedValue + " ").contains(" " + value.trim() + " ")) {
					// An entry holding several words, such as "VL1 VL2", is tested as one phrase,
					// so it is skipped only when that exact phrase already appears.
					returnedValue = returnedValue + value + " ";
				}
			}
		}
		return returnedValue;
	}

	/**
	 * Maps section code plus section suffix to the VL codes of each AVS record in that section,
	 * one string per record and possibly "" for records without a VL code. Each record's AVS codes
	 * must be non-null.
	 */
	public static final HashMap<String, ArrayList<String>> createGcatAvsMapForAvsFromSection(List<BaseAbstractDataRecord> gCatAvsList) {
		HashMap<String, ArrayList<String>> gCatAvsMapForAvsFromSectionMap = new HashMap<String, ArrayList<String>>();
		for (BaseAbstractDataRecord rec : gCatAvsList) {
			GCatAVSDataRecord gCatAVSDataRecord = (GCatAVSDataRecord) rec;

			// Plain string concatenation, so a null suffix is appended as the text "null".
			String key = gCatAVSDataRecord.getSectionCode() + gCatAVSDataRecord.getSectionSuffix();
			String avsCode = gCatAVSDataRecord.getAvsCodes();

			String[] avsCodeArray = avsCode.split(" ");
			String avsCodesDelimited = isVehicleLine(avsCodeArray);

			ArrayList<String> value = gCatAvsMapForAvsFromSectionMap.get(key);
			if (value == null) {
				value = new ArrayList<String>();
				gCatAvsMapForAvsFromSectionMap.put(key, value);
			}
			value.add(avsCodesDelimited);
		}
		return gCatAvsMapForAvsFromSectionMap;
	}

	/**
	 * Groups major group records under catalogue code plus major group code, keeping all records
	 * per key in input order.
	 */
	public static final Map<String, List<CatManMajorGroupDataRecord>> createCatManMGMap(List<BaseAbstractDataRecord> catManMGDataRecords) throws Exception {
		HashMap<String, List<CatManMajorGroupDataRecord>> catManMGMap = new HashMap<String, List<CatManMajorGroupDataRecord>>();
		for (BaseAbstractDataRecord rec : catManMGDataRecords) {
			CatManMajorGroupDataRecord catManMGDataRecord = (CatManMajorGroupDataRecord) rec;
			// The key is concatenated twice, once to look up and once to store, and both must stay
			// identical for grouping to work.
			List<CatManMajorGroupDataRecord> values = catManMGMap.get(catManMGDataRecord.getCatalogueCode() + catManMGDataRecord.getMajorGroupCode());
			if (values == null) {
				values = new ArrayList<CatManMajorGroupDataRecord>();
				catManMGMap.put(catManMGDataRecord.getCatalogueCode() + catManMGDataRecord.getMajorGroupCode(), values);
			}
			values.add(catManMGDataRecord);
		}
		return catManMGMap;
	}

	/**
	 * Groups group records under catalogue code, major group code and group code joined with no
	 * separator, keeping input order.
	 */
	public static final Map<String, List<CatManGroupDataRecord>> createCatManGMap(List<BaseAbstractDataRecord> catManGDataRecords) throws Exception {
		HashMap<String, List<CatManGroupDataRecord>> catManGMap = new HashMap<String, List<CatManGroupDataRecord>>();
		for (BaseAbstractDataRecord rec : catManGDataRecords) {
			CatManGroupDataRecord catManGDataRecord = (CatManGroupDataRecord) rec;
			String key = catManGDataRecord.getCatalogueCode() + catManGDataRecord.getMajorGroupCode() + catManGDataRecord.getGroupCode();
			List<CatManGroupDataRecord> values = catManGMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManGroupDataRecord>();
				catManGMap.put(key, values);
			}
			values.add(catManGDataRecord);
		}
		return catManGMap;
	}

	/**
	 * Groups CatMan AVS records by the section key from
	 * generateCatmanSectionKey(CatManAVSDataRecord), which also includes the illustration code.
	 */
	public static final Map<String, List<CatManAVSDataRecord>> createCatmanSectionAvsMap(List<BaseAbstractDataRecord> catmanAvsDataRecords) throws Exception {
		HashMap<String, List<CatManAVSDataRecord>> catmanAvsMap = new HashMap<String, List<CatManAVSDataRecord>>();
		for (BaseAbstractDataRecord rec : catmanAvsDataRecords) {
			CatManAVSDataRecord catmanAvsDataRecord = (CatManAVSDataRecord) rec;
			// Because this key has the illustration code on the end, it matches keys from the
			// illustration or comment overloads only when that code adds nothing.
			String key = generateCatmanSectionKey(catmanAvsDataRecord);
			List<CatManAVSDataRecord> values = catmanAvsMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManAVSDataRecord>();
				catmanAvsMap.put(key, values);
			}
			values.add(catmanAvsDataRecord);
		}
		return catmanAvsMap;
	}

	/**
	 * Joins catalogue, major group, group, sub group and illustration codes with no separator, the
	 * group and illustration parts passed through Utils.notNull, then trims whitespace at the two
	 * ends of the whole key only.
	 */
	public static final String generateCatmanSectionKey(CatManAVSDataRecord record) {
		StringBuilder key = new StringBuilder();
		key.append(record.getCatalogueCode()).append(Utils.notNull(record.getMajorGroupCode())).append(Utils.notNull(record.getGroupCode())).append(Utils.notNull(record.getSubGroupCode())).append(Utils.notNull(record.getIllustrationCode()));
		return key.toString().trim();
	}

	/**
	 * GCat section key: product type, catalogue code, section code and section suffix with no
	 * separator. A null record gives "". The illustration, comment and section overloads use the
	 * same order, so their keys can be compared with these.
	 */
	public static final String generateGcatSectionKey(GCatAVSDataRecord avsDataRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (avsDataRecord != null) {
			key.append(avsDataRecord.getProductType()).append(avsDataRecord.getCatalogueCode()).append(avsDataRecord.getSectionCode()).append(Utils.notNull(avsDataRecord.getSectionSuffix()));
		}
		return key.toString();
	}

	/**
	 * This overload orders the parts differently from the other section keys: source type, suffix,
	 * section code, catalogue code. Its keys are only comparable with keys built by this same
	 * overload, as in createSectionHierachyMapCatCodes.
	 */
	public static final String generateGcatSectionKey(SectionHierarchySmartRecord record) throws Exception {
		StringBuilder key = new StringBuilder();
		if (record != null) {
			key.append(record.getSourceType())
				.append(Utils.notNull(record.getSuffix()))
				.append(record.getSectionCode())
				.append(record.getCatalogueCode());
		}
		return key.toString();
	}

	public static final String generateGcatSectionKey(GCatIllustrationDataRecord illustDataRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (illustDataRecord != null) {
			key.append(illustDataRecord.getProductType()).append(illustDataRecord.getCatalogueCode()).append(illustDataRecord.getSectionCode()).append(Utils.notNull(illustDataRecord.getSectionSuffix()));
		}
		return key.toString();
	}

	public static final String generateGcatSectionKey(GCatCommentDataRecord commentDataRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (commentDataRecord != null) {
			key.append(commentDataRecord.getProductType()).append(commentDataRecord.getCatalogueCode()).append(commentDataRecord.getSectionCode()).append(Utils.notNull(commentDataRecord.getSectionSuffix()));
		}
		return key.toString();
	}

	/**
	 * Commodity key for a part: the section key followed by commodity code and commodity suffix.
	 * It uses the same layout as the GCatCommodityDataRecord overload, so a part finds its
	 * commodity in createGcatCommodityMap.
	 */
	public static final String generateGcatCommodityKey(GCatPartDataRecord record) throws Exception {
		StringBuilder key = new StringBuilder();
		if (record != null) {
			key.append(record.getProductType()).append(record.getCatalogueCode()).append(record.getSectionCode()).append(Utils.notNull(record.getSectionSuffix())).append(record.getCommodityCode()).append(Utils.notNull(record.getCommoditySuffix()));
		}
		return key.toString();
	}

	/**
	 * Same layout as the AVS section key, taking the suffix from getSuffix; does not declare
	 * Exception, unlike its sibling overloads.
	 */
	public static final String generateGcatSectionKey(GcatSectionDataRecord sectionDataRecord) {
		StringBuilder key = new StringBuilder();
		if (sectionDataRecord != null) {
			key.append(sectionDataRecord.getProductType()).append(sectionDataRecord.getCatalogueCode()).append(sectionDataRecord.getSectionCode()).append(Utils.notNull(sectionDataRecord.getSuffix()));
		}
		return key.toString();
	}

	public static final String generateGcatCommodityKey(GCatCommodityDataRecord commodityDataRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (commodityDataRecord != null) {
			key.append(commodityDataRecord.getProductType()).append(commodityDataRecord.getCatalogueCode()).append(commodityDataRecord.getSectionCode()).append(Utils.notNull(commodityDataRecord.getSectionSuffix())).append(commodityDataRecord.getCommodityCode()).append(Utils.notNull(commodityDataRecord.getCommoditySuffix()));
		}
		return key.toString();
	}

	/**
	 * Section key for an illustration: catalogue, major group, group and sub group codes without
	 * the illustration code, trimmed at both ends.
	 */
	public static final String generateCatmanSectionKey(CatManIllustrationDataRecord record) {
		StringBuilder key = new StringBuilder();
		key.append(record.getCatalogueCode()).append(Utils.notNull(record.getMajorGroup())).append(Utils.notNull(record.getGroupCode())).append(Utils.notNull(record.getSubGroupCode()));
		return key.toString().trim();
	}

	/**
	 * Callout key for a part: catalogue, major group, group, sub group and callout codes in the
	 * same order as the callout overload, so parts can be matched against
	 * createCatmanCalloutMapTrx. Null parts are appended as the text "null"; a null record gives
	 * "".
	 */
	public static final String generateCatmanCalloutKey(CatManPartDataRecord partRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (partRecord != null) {
			key.append(partRecord.getCatalogueCode()).append(partRecord.getMajorGroup()).append(partRecord.getGroupCode()).append(partRecord.getSubGroupCode()).append(partRecord.getCalloutCode());
		}
		return key.toString();
	}

	/**
	 * Callout side of the key pair built by the part overload above.
	 */
	public static final String generateCatmanCalloutKey(CatManCalloutDataRecord calloutRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (calloutRecord != null) {
			key.append(calloutRecord.getCatalogueCode()).append(calloutRecord.getMajorGroup()).append(calloutRecord.getGroupCode()).append(calloutRecord.getSubGroupCode()).append(calloutRecord.getCalloutCode());
		}
		return key.toString();
	}

	/**
	 * Sub group section key; unlike the illustration and comment overloads the parts are appended
	 * directly, so a null part appears as "null".
	 */
	public static final String generateCatmanSectionKey(CatManSubGroupDataRecord record) {
		StringBuilder key = new StringBuilder();
		key.append(record.getCatalogueCode()).append(record.getMajorGroupCode()).append(record.getGroupCode()).append(record.getSubGroupCode());
		return key.toString().trim();
	}

	/**
	 * Same parts as the sub group section key with "|" after the catalogue code, the layout used
	 * in getCatManSectionsWithParts results, so membership can be checked with contains.
	 */
	public static final String generateCatmanSectionWithCatalogueKey(CatManSubGroupDataRecord record) {
		StringBuilder key = new StringBuilder();

		key.append(record.getCatalogueCode()).append("|").append(record.getMajorGroupCode()).append(record.getGroupCode()).append(record.getSubGroupCode());
		return key.toString().trim();
	}
	
	public static final String generateGcatSectionKeyWithCatalogue(GcatSectionDataRecord gcatSectionDataRecord){

		if (gcatSectionDataRecord == null) {
			System.out.println();
		}
		// Builds productType + catalogueCode + "|" + sectionCode + suffix, matching the strings
		// from getGCatSectionsWithParts.
		return gcatSectionDataRecord.getProductType().concat(gcatSectionDataRecord.getCatalogueCode()).concat("|").concat(gcatSectionDataRecord.getSectionCode()).concat(Utils.notNull(gcatSectionDataRecord.getSuffix()));
	}
	
	/**
	 * Product type plus catalogue code, the same key used by createGCatCatalogueMap and
	 * createGcatCatMap.
	 */
	public static final String generateGcatCatalogueCode(GcatSectionDataRecord gcatSectionDataRecord){
		return gcatSectionDataRecord.getProductType()+gcatSectionDataRecord.getCatalogueCode();
	}


	/**
	 * Comment section key with the same parts and trimming as the illustration overload, so
	 * section comments and illustrations share keys.
	 */
	public static final String generateCatmanSectionKey(CatManCommentDataRecord record) {
		StringBuilder key = new StringBuilder();
		key.append(record.getCatalogueCode()).append(Utils.notNull(record.getMajorGroupCode())).append(Utils.notNull(record.getGroupCode())).append(Utils.notNull(record.getSubGroupCode()));
		return key.toString().trim();
	}

	/**
	 * Part-level AVS key: the four CatMan codes plus the part sequence, built in the same order as
	 * the AVS overload so a part can be looked up in createCatmanPartsAvsMap.
	 */
	public static final String generateCatmanPartsAVSKey(CatManPartDataRecord partRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (partRecord != null) {
			key.append(partRecord.getCatalogueCode()).append(partRecord.getMajorGroup()).append(partRecord.getGroupCode()).append(partRecord.getSubGroupCode()).append(partRecord.getPartSequence());
		}
		return key.toString();
	}

	/**
	 * AVS side of the part-level key; here the group codes go through Utils.notNull while the part
	 * overload appends them directly.
	 */
	public static final String generateCatmanPartsAVSKey(CatManAVSDataRecord avsRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (avsRecord != null) {
			key.append(avsRecord.getCatalogueCode()).append(Utils.notNull(avsRecord.getMajorGroupCode())).append(Utils.notNull(avsRecord.getGroupCode())).append(Utils.notNull(avsRecord.getSubGroupCode())).append(avsRecord.getPartSequence());
		}
		return key.toString();
	}

	/**
	 * Groups GCat AVS records under the section key from generateGcatSectionKey, for lookups by
	 * buildGcatAvsCodes(String, Map).
	 */
	public static final Map<String, List<GCatAVSDataRecord>> createGcatSectionAvsMap(List<BaseAbstractDataRecord> gcatAvsDataRecords) throws Exception {
		HashMap<String, List<GCatAVSDataRecord>> gcatAvsMap = new HashMap<String, List<GCatAVSDataRecord>>();
		for (BaseAbstractDataRecord rec : gcatAvsDataRecords) {
			GCatAVSDataRecord gcatAvsDataRecord = (GCatAVSDataRecord) rec;
			String key = generateGcatSectionKey(gcatAvsDataRecord);
			List<GCatAVSDataRecord> values = gcatAvsMap.get(key);
			if (values == null) {
				values = new ArrayList<GCatAVSDataRecord>();
				gcatAvsMap.put(key, values);
			}
			values.add(gcatAvsDataRecord);
		}
		return gcatAvsMap;
	}

	/**
	 * Groups CatMan illustrations under their section key, keeping every illustration of a section
	 * in input order.
	 */
	public static final Map<String, List<CatManIllustrationDataRecord>> createCatmanIllustMap(List<BaseAbstractDataRecord> catmanIllustDataRecords) throws Exception {
		HashMap<String, List<CatManIllustrationDataRecord>> catmanIllustMap = new HashMap<String, List<CatManIllustrationDataRecord>>();
		for (BaseAbstractDataRecord rec : catmanIllustDataRecords) {
			CatManIllustrationDataRecord catmanIllustDataRecord = (CatManIllustrationDataRecord) rec;
			String key = generateCatmanSectionKey(catmanIllustDataRecord);
			List<CatManIllustrationDataRecord> values = catmanIllustMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManIllustrationDataRecord>();
				catmanIllustMap.put(key, values);
			}
			values.add(catmanIllustDataRecord);
		}
		return catmanIllustMap;
	}

	/**
	 * Groups GCat illustrations under the same section key used for GCat AVS and comment records.
	 */
	public static final Map<String, List<GCatIllustrationDataRecord>> createGcatIllustMap(List<BaseAbstractDataRecord> gcatIllustDataRecords) throws Exception {
		HashMap<String, List<GCatIllustrationDataRecord>> gcatIllustMap = new HashMap<String, List<GCatIllustrationDataRecord>>();
		for (BaseAbstractDataRecord rec : gcatIllustDataRecords) {
			GCatIllustrationDataRecord gcatIllustDataRecord = (GCatIllustrationDataRecord) rec;
			String key = generateGcatSectionKey(gcatIllustDataRecord);
			List<GCatIllustrationDataRecord> values = gcatIllustMap.get(key);
			if (values == null) {
				values = new ArrayList<GCatIllustrationDataRecord>();
				gcatIllustMap.put(key, values);
			}
			values.add(gcatIllustDataRecord);
		}
		return gcatIllustMap;
	}

	/**
	 * Groups CatMan comments by section key; the body is the same as createCatmanSectionACMap,
	 * which differs only in the records the caller passes.
	 */
	public static final Map<String, List<CatManCommentDataRecord>> createCatmanSectionSCMap(List<BaseAbstractDataRecord> catmanSCDataRecords) throws Exception {
		HashMap<String, List<CatManCommentDataRecord>> catmanSCMap = new HashMap<String, List<CatManCommentDataRecord>>();
		for (BaseAbstractDataRecord rec : catmanSCDataRecords) {
			CatManCommentDataRecord catmanSCDataRecord = (CatManCommentDataRecord) rec;
			String key = generateCatmanSectionKey(catmanSCDataRecord);
			List<CatManCommentDataRecord> values = catmanSCMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManCommentDataRecord>();
				catmanSCMap.put(key, values);
			}
			values.add(catmanSCDataRecord);
		}
		return catmanSCMap;
	}

	/**
	 * Same grouping by section key as createCatmanSectionSCMap.
	 */
	public static final Map<String, List<CatManCommentDataRecord>> createCatmanSectionACMap(List<BaseAbstractDataRecord> catmanACDataRecords) throws Exception {
		HashMap<String, List<CatManCommentDataRecord>> catmanACMap = new HashMap<String, List<CatManCommentDataRecord>>();
		for (BaseAbstractDataRecord rec : catmanACDataRecords) {
			CatManCommentDataRecord catmanACDataRecord = (CatManCommentDataRecord) rec;
			String key = generateCatmanSectionKey(catmanACDataRecord);
			List<CatManCommentDataRecord> values = catmanACMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManCommentDataRecord>();
				catmanACMap.put(key, values);
			}
			values.add(catmanACDataRecord);
		}
		return catmanACMap;
	}

	/**
	 * Groups CatMan comments by the part-level comment key, the map that
	 * buildCatmanPartsCommentCodes reads.
	 */
	public static final Map<String, List<CatManCommentDataRecord>> createCatmanCommentsMap(List<BaseAbstractDataRecord> catmanACDataRecords) throws Exception {
		HashMap<String, List<CatManCommentDataRecord>> catmanACMap = new HashMap<String, List<CatManCommentDataRecord>>();
		for (BaseAbstractDataRecord rec : catmanACDataRecords) {
			CatManCommentDataRecord catmanACDataRecord = (CatManCommentDataRecord) rec;
			String key = generateCatmanPartCommentKey(catmanACDataRecord);
			List<CatManCommentDataRecord> values = catmanACMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManCommentDataRecord>();
				catmanACMap.put(key, values);
			}
			values.add(catmanACDataRecord);
		}
		return catmanACMap;
	}

	/**
	 * Groups GCat comments by section key, the map that buildGcatCommentCodes reads.
	 */
	public static final Map<String, List<GCatCommentDataRecord>> creategcatSectionSCMap(List<BaseAbstractDataRecord> gcatSCDataRecords) throws Exception {
		HashMap<String, List<GCatCommentDataRecord>> gcatSCMap = new HashMap<String, List<GCatCommentDataRecord>>();
		for (BaseAbstractDataRecord rec : gcatSCDataRecords) {
			GCatCommentDataRecord gcatSCDataRecord = (GCatCommentDataRecord) rec;
			String key = generateGcatSectionKey(gcatSCDataRecord);
			List<GCatCommentDataRecord> values = gcatSCMap.get(key);
			if (values == null) {
				values = new ArrayList<GCatCommentDataRecord>();
				gcatSCMap.put(key, values);
			}
			values.add(gcatSCDataRecord);
		}
		return gcatSCMap;
	}

	/**
	 * Same grouping by section key as creategcatSectionSCMap.
	 */
	public static final Map<String, List<GCatCommentDataRecord>> creategcatSectionACMap(List<BaseAbstractDataRecord> gcatACDataRecords) throws Exception {
		HashMap<String, List<GCatCommentDataRecord>> gcatACMap = new HashMap<String, List<GCatCommentDataRecord>>();
		for (BaseAbstractDataRecord rec : gcatACDataRecords) {
			GCatCommentDataRecord gcatACDataRecord = (GCatCommentDataRecord) rec;
			String key = generateGcatSectionKey(gcatACDataRecord);
			List<GCatCommentDataRecord> values = gcatACMap.get(key);
			if (values == null) {
				values = new ArrayList<GCatCommentDataRecord>();
				gcatACMap.put(key, values);
			}
			values.add(gcatACDataRecord);
		}
		return gcatACMap;
	}

	/**
	 * Keeps one catalogue record per product type plus catalogue code: the first one in list
	 * order, later duplicates are dropped.
	 */
	public static final Map<String, GcatCatalogueDataRecord> createGcatCatMap(List<BaseAbstractDataRecord> gcatRecList) throws Exception {
		HashMap<String, GcatCatalogueDataRecord> gcatCatMap = new HashMap<String, GcatCatalogueDataRecord>();

		for (BaseAbstractDataRecord rec : gcatRecList) {
			GcatCatalogueDataRecord gcatCatDataRecord = (GcatCatalogueDataRecord) rec;
			String key = gcatCatDataRecord.getProductType() + gcatCatDataRecord.getCatalogueCode();
			GcatCatalogueDataRecord values = gcatCatMap.get(key);
			if (values == null) {
				gcatCatMap.put(key, gcatCatDataRecord);
			}
		}
		return gcatCatMap;
	}

	/**
	 * Keyed by catalogue code alone; for a repeated code the last record in list order is the one
	 * left in the map.
	 */
	public static final Map<String, CatManCatalogueDataRecord> createCatmanCatMap(List<BaseAbstractDataRecord> catmanRecList) throws Exception {
		HashMap<String, CatManCatalogueDataRecord> catmanCatMap = new HashMap<String, CatManCatalogueDataRecord>();

		for (BaseAbstractDataRecord rec : catmanRecList) {
			CatManCatalogueDataRecord catmanCatDataRecord = (CatManCatalogueDataRecord) rec;
			CatManCatalogueDataRecord values = catmanCatMap.get(catmanCatDataRecord.getCatalogueCode());
			if (values == null) {
				catmanCatMap.put(catmanCatDataRecord.getCatalogueCode(), values);
			}
			catmanCatMap.put(catmanCatDataRecord.getCatalogueCode(), catmanCatDataRecord);
		}
		return catmanCatMap;
	}

	/**
	 * Builds a CatMan key to a chosen depth: type 0 gives catalogue + major group, 1 adds the
	 * group, 4 adds the sub group; any other type gives "". For example "C1","A","B","C" with type
	 * 1 give "C1AB".
	 */
	public static final String buildCatmanKey(CatManSubGroupDataRecord record, int type) {
		String codes = "";

		if (type == 1)
		{
			codes = record.getCatalogueCode() + record.getMajorGroupCode() + record.getGroupCode();
		}
		else if (type == 4)
		{
			codes = record.getCatalogueCode() + record.getMajorGroupCode() + record.getGroupCode() + record.getSubGroupCode();
		}
		else if (type == 0)
		{
			codes = record.getCatalogueCode() + record.getMajorGroupCode();
		}
		return codes;
	}

	/**
	 * Joins the non-empty AVS strings of the list with "|", skipping null records; a null or empty
	 * list gives "". For example "A B", a null record, "" and "C" give "A B|C".
	 */
	public static final String buildGcatAvsCodes(List<GCatAVSDataRecord> gcatList) throws Exception {
		StringBuilder codes = new StringBuilder();

		if (gcatList != null) {
			for (GCatAVSDataRecord gcatAvsRec : gcatList) {
				if (gcatAvsRec != null && !Utils.isNullAndEmpty(gcatAvsRec.getAvsCodes())) {
					codes.append(gcatAvsRec.getAvsCodes()).append("|");
				}
			}
		}
		// Removes the trailing "|" left by the loop.
		if (codes.toString().length() > 0) {
			return codes.toString().substring(0, (codes.length() - 1));
		}
		return "";
	}

	/**
	 * Returns the lexicon codes of a section's comments, ordered by sequence number and joined
	 * with "|", or "" when the section has none. gcatMap must be non-null.
	 */
	public static final String buildGcatCommentCodes(GcatSectionDataRecord record, Map<String, List<GCatCommentDataRecord>> gcatMap) {
		String sectionCode = "";
		try {
			// If key building throws, the error is logged and the lookup goes ahead with the key
			// "".
			sectionCode = BuilderUtils.generateGcatSectionKey(record);
		}
		catch (Exception e) {
			logger.info("comment codes concatenation failed for section " + sectionCode, e);
		}
		// The key layout is the one used by creategcatSectionSCMap and creategcatSectionACMap.
		List<GCatCommentDataRecord> gcatList = gcatMap.get(sectionCode);
		StringBuilder codes = new StringBuilder();

		if (gcatList != null) {
			Collections.sort(gcatList, new Comparator<GCatCommentDataRecord>() {
				@Override
				public int compare(GCatCommentDataRecord o1, GCatCommentDataRecord o2) {
					// Sequence numbers compare as numbers. The sort happens in place on the list
					// held by gcatMap, so the caller's map is reordered too.
					return Integer.compare(o1.getSequenceNumber(), o2.getSequenceNumber());
				}
			});
			for (int i = 0; i < gcatList.size(); i++) {
				GCatCommentDataRecord gcatRec = gcatList.get(i);
				// Comments with a null or empty lexicon code are skipped, so they add no empty
				// entries between the pipes.
				if (gcatRec != null && !Utils.isNullAndEmpty(gcatRec.getLexiconCode())) {
					codes.append(gcatRec.getLexiconCode()).append("|");
				}
			}
		}
		if (codes.toString().length() > 0) {
			return codes.toString().substring(0, (codes.length() - 1));
		}
		return "";
	}

	/**
	 * Keeps the first commodity record per commodity key; later duplicates are dropped.
	 */
	public static final Map<String, GCatCommodityDataRecord> createGcatCommodityMap(List<BaseAbstractDataRecord> gcatDataRecords) throws Exception {
		HashMap<String, GCatCommodityDataRecord> gcatMap = new HashMap<String, GCatCommodityDataRecord>();
		for (BaseAbstractDataRecord rec : gcatDataRecords) {
			GCatCommodityDataRecord gcatDataRecord = (GCatCommodityDataRecord) rec;
			String key = generateGcatCommodityKey(gcatDataRecord);
			GCatCommodityDataRecord value = gcatMap.get(key.toString());
			if (value == null) {
				gcatMap.put(key, gcatDataRecord);
			}
		}
		return gcatMap;
	}

	/**
	 * Keeps the first callout record per callout key; parts query it with
	 * generateCatmanCalloutKey(CatManPartDataRecord).
	 */
	public static final Map<String, CatManCalloutDataRecord> createCatmanCalloutMapTrx(List<BaseAbstractDataRecord> catmanDataRecords) throws Exception {
		HashMap<String, CatManCalloutDataRecord> catmanMap = new HashMap<String, CatManCalloutDataRecord>();
		for (BaseAbstractDataRecord rec : catmanDataRecords) {
			CatManCalloutDataRecord catmanDataRecord = (CatManCalloutDataRecord) rec;
			String key = generateCatmanCalloutKey(catmanDataRecord);
			CatManCalloutDataRecord value = catmanMap.get(key);
			if (value == null) {
				catmanMap.put(key, catmanDataRecord);
			}
		}
		return catmanMap;
	}

	/**
	 * Groups section hierarchy records by the SectionHierarchySmartRecord key overload, whose part
	 * order differs from the other GCat section keys. Each element must be a
	 * SectionHierarchySmartRecord.
	 */
	public static final HashMap<String, List<SectionHierarchySmartRecord>> createSectionHierachyMapCatCodes(java.util.Collection<AbstractSmartRecord> sectionHierarchyList) throws Exception {
		HashMap<String, List<SectionHierarchySmartRecord>> sectionHierarchyMap = new HashMap<String, List<SectionHierarchySmartRecord>>();
		for (AbstractSmartRecord rec : sectionHierarchyList) {
			SectionHierarchySmartRecord sectionHierarchySmartRecord = (SectionHierarchySmartRecord) rec;
			String key = generateGcatSectionKey(sectionHierarchySmartRecord);
			List<SectionHierarchySmartRecord> values = sectionHierarchyMap.get(key);
			if (values == null) {
				values = new ArrayList<SectionHierarchySmartRecord>();
				sectionHierarchyMap.put(key, values);
			}
			values.add(sectionHierarchySmartRecord);
		}
		return sectionHierarchyMap;
	}

	/**
	 * Groups CatMan AVS records by part-level key (section codes plus part sequence), for lookups
	 * by part.
	 */
	public static final Map<String, List<CatManAVSDataRecord>> createCatmanPartsAvsMap(List<BaseAbstractDataRecord> catmanAvsDataRecords) throws Exception {
		HashMap<String, List<CatManAVSDataRecord>> catmanAvsMap = new HashMap<String, List<CatManAVSDataRecord>>();
		for (BaseAbstractDataRecord rec : catmanAvsDataRecords) {
			CatManAVSDataRecord catmanAvsDataRecord = (CatManAVSDataRecord) rec;
			String key = generateCatmanPartsAVSKey(catmanAvsDataRecord);
			List<CatManAVSDataRecord> values = catmanAvsMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManAVSDataRecord>();
				catmanAvsMap.put(key, values);
			}
			values.add(catmanAvsDataRecord);
		}
		return catmanAvsMap;
	}

	/**
	 * Used by buildGcatPartsCommentCodes before it joins the codes.
	 */
	private static final void sortGcatCommentList(List<GCatCommentDataRecord> recordsList) {
		Collections.sort(recordsList, new Comparator<GCatCommentDataRecord>() {
			@Override
			public int compare(GCatCommentDataRecord o1, GCatCommentDataRecord o2) {
				// Sequence numbers compare as numbers. The list is sorted in place, so its order
				// also changes inside the map it came from.
				return Integer.compare(o1.getSequenceNumber(), o2.getSequenceNumber());
			}
		});
	}

	/**
	 * Returns the lexicon codes of a part's comments, sorted by sequence number and separated by
	 * single spaces, or "" when none are found. For example codes "L2" (sequence 2) and "L1"
	 * (sequence 1) give "L1 L2".
	 */
	public static final String buildGcatPartsCommentCodes(GCatPartDataRecord gcatPart, Map<String, List<GCatCommentDataRecord>> gcatMap) throws Exception {
		String key = BuilderUtils.generateGCatPartKey(gcatPart);
		List<GCatCommentDataRecord> gcatList = gcatMap.get(key);
		StringBuilder codes = new StringBuilder();

		if (gcatList != null) {
			sortGcatCommentList(gcatList);
			for (GCatCommentDataRecord gcatRec : gcatList) {
				// Only the exact empty string is skipped here; trim below removes the final space.
				if (!"".equals(gcatRec.getLexiconCode())) {
					codes.append(gcatRec.getLexiconCode()).append(" ");
				}
			}
		}
		return codes.toString().trim();
	}

	/**
	 * Part key: product type, catalogue code, section code, section suffix and part sequence, for
	 * example "X","C1","S2","A",7 give "XC1S2A7". The AVS and comment overloads use the same
	 * order, so all three share keys for the same part.
	 */
	public static final String generateGCatPartKey(GCatPartDataRecord partRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (partRecord != null) {
			key.append(partRecord.getProductType()).append(partRecord.getCatalogueCode()).append(partRecord.getSectionCode()).append(Utils.notNull(partRecord.getSectionSuffix())).append(Integer.toString(partRecord.getPartSequence()));
		}
		return key.toString();
	}

	public static final String generateGCatPartKey(GCatAVSDataRecord avsRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (avsRecord != null) {
			key.append(avsRecord.getProductType()).append(avsRecord.getCatalogueCode()).append(avsRecord.getSectionCode()).append(Utils.notNull(avsRecord.getSectionSuffix())).append(Integer.toString(avsRecord.getPartSequence()));
		}
		return key.toString();
	}

	public static final String generateGCatPartKey(GCatCommentDataRecord commentRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (commentRecord != null) {
			key.append(commentRecord.getProductType()).append(commentRecord.getCatalogueCode()).append(commentRecord.getSectionCode()).append(Utils.notNull(commentRecord.getSectionSuffix())).append(Integer.toString(commentRecord.getPartSequence()));
		}
		return key.toString();
	}

	/**
	 * CatMan part comment key: catalogue, major group, group and sub group codes plus part
	 * sequence, matching the comment overload below; a null record gives "".
	 */
	public static final String generateCatmanPartCommentKey(CatManPartDataRecord partRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (partRecord != null) {
			key.append(partRecord.getCatalogueCode()).append(partRecord.getMajorGroup()).append(partRecord.getGroupCode()).append(partRecord.getSubGroupCode()).append(partRecord.getPartSequence());
		}
		return key.toString();
	}

	/**
	 * Comment side of the part comment key, read by createCatmanCommentsMap and
	 * createCatmanPartsSCMap.
	 */
	public static final String generateCatmanPartCommentKey(CatManCommentDataRecord commentRecord) throws Exception {
		StringBuilder key = new StringBuilder();
		if (commentRecord != null) {
			key.append(commentRecord.getCatalogueCode()).append(commentRecord.getMajorGroup()).append(commentRecord.getGroupCode()).append(commentRecord.getSubGroupCode()).append(commentRecord.getPartSequence());
		}
		return key.toString();
	}

	/**
	 * Returns the comment codes of a part, sorted by sequence number and separated by spaces, or
	 * "" when the map has no entry for the part. catmanMap must be non-null.
	 */
	public static final String buildCatmanPartsCommentCodes(CatManPartDataRecord partRecord, Map<String, List<CatManCommentDataRecord>> catmanMap) throws Exception {
		String key = generateCatmanPartCommentKey(partRecord);
		List<CatManCommentDataRecord> catmanList = catmanMap.get(key);
		StringBuilder codes = new StringBuilder();
		if (catmanList != null) {
			sortCatmanComments(catmanList);
			for (CatManCommentDataRecord catmanRec : catmanList) {
				// Every comment code is appended, with no check for empty values.
				codes.append(catmanRec.getCommentCode());
				codes.append(" ");
			}
		}
		return codes.toString().trim();
	}

	private static final void sortCatmanComments(List<CatManCommentDataRecord> recordsList) {
		Collections.sort(recordsList, new Comparator<CatManCommentDataRecord>() {
			@Override
			public int compare(CatManCommentDataRecord o1, CatManCommentDataRecord o2) {
				// Numeric comparison of sequence numbers. The list passed in is reordered in
				// place.
				return Integer.compare(o1.getSequenceNumber(), o2.getSequenceNumber());
			}
		});
	}

	/**
	 * Groups already-typed CatMan comments by part comment key, so no cast is needed.
	 */
	public static final Map<String, List<CatManCommentDataRecord>> createCatmanPartsSCMap(List<CatManCommentDataRecord> catmanSCDataRecords) throws Exception {
		HashMap<String, List<CatManCommentDataRecord>> catmanSCMap = new HashMap<String, List<CatManCommentDataRecord>>();
		for (CatManCommentDataRecord catmanSCDataRecord : catmanSCDataRecords) {
			String key = generateCatmanPartCommentKey(catmanSCDataRecord);
			List<CatManCommentDataRecord> values = catmanSCMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManCommentDataRecord>();
				catmanSCMap.put(key, values);
			}
			values.add(catmanSCDataRecord);
		}
		return catmanSCMap;
	}

	/**
	 * Groups GCat comments by part key, the map buildGcatPartsCommentCodes reads.
	 */
	public static final Map<String, List<GCatCommentDataRecord>> createGcatCommentsMap(List<BaseAbstractDataRecord> commentDataRecords) throws Exception {
		HashMap<String, List<GCatCommentDataRecord>> gcatSCMap = new HashMap<String, List<GCatCommentDataRecord>>();
		for (BaseAbstractDataRecord rec : commentDataRecords) {
			GCatCommentDataRecord gcatSCDataRecord = (GCatCommentDataRecord) rec;
			String key = generateGCatPartKey(gcatSCDataRecord);
			List<GCatCommentDataRecord> values = gcatSCMap.get(key);
			if (values == null) {
				values = new ArrayList<GCatCommentDataRecord>();
				gcatSCMap.put(key, values);
			}
			values.add(gcatSCDataRecord);
		}
		return gcatSCMap;
	}

	/**
	 * Groups GCat AVS records by part key, for buildGcatAvsCodes(String, Map) lookups with a key
	 * from generateGCatPartKey.
	 */
	public static final Map<String, List<GCatAVSDataRecord>> createGcatPartsAvsMap(List<BaseAbstractDataRecord> gcatAvsDataRecords) throws Exception {
		HashMap<String, List<GCatAVSDataRecord>> gcatAvsMap = new HashMap<String, List<GCatAVSDataRecord>>();
		for (BaseAbstractDataRecord rec : gcatAvsDataRecords) {
			GCatAVSDataRecord gcatAvsDataRecord = (GCatAVSDataRecord) rec;
			String key = generateGCatPartKey(gcatAvsDataRecord);
			List<GCatAVSDataRecord> values = gcatAvsMap.get(key);
			if (values == null) {
				values = new ArrayList<GCatAVSDataRecord>();
				gcatAvsMap.put(key, values);
			}
			values.add(gcatAvsDataRecord);
		}
		return gcatAvsMap;
	}

	/**
	 * Groups GCat parts by part key; several parts with the same key share one list in input
	 * order.
	 */
	public static final Map<String, List<GCatPartDataRecord>> createGcatPartsMap(List<BaseAbstractDataRecord> gcatParts) throws Exception {
		HashMap<String, List<GCatPartDataRecord>> gcatPartsMap = new HashMap<String, List<GCatPartDataRecord>>();
		for (BaseAbstractDataRecord rec : gcatParts) {
			GCatPartDataRecord gcatPart = (GCatPartDataRecord) rec;
			String key = generateGCatPartKey(gcatPart);
			List<GCatPartDataRecord> values = gcatPartsMap.get(key);
			if (values == null) {
				values = new ArrayList<GCatPartDataRecord>();
				gcatPartsMap.put(key, values);
			}
			values.add(gcatPart);
		}
		return gcatPartsMap;
	}

	/**
	 * Same indexing as the three-argument overload, but the rows come from an auxiliary data file
	 * read through SectionHierarchyLexDAO.
	 */
	public static final Map<String, SectionHierarchyLexSmartRecord> createSectionHierarchyLexMap(Configuration conf, String sectionHierarchyLexDataAuxSourceName) throws Exception {
		List<SectionHierarchyLexSmartRecord> sectionHierarchyLexList = retriveSectionHierarchyLexListFromDB(conf, sectionHierarchyLexDataAuxSourceName);
		Map<String, SectionHierarchyLexSmartRecord> sectionHLMap = new HashMap<String, SectionHierarchyLexSmartRecord>();

		for (SectionHierarchyLexSmartRecord sHLDataRecord : sectionHierarchyLexList) {
			// Key is the three indexes joined with no separator; a later row with the same key
			// replaces the earlier one, with a warning.
			String sectionCode = sHLDataRecord.getMajorGroupIndex() + sHLDataRecord.getGroupIndex() + sHLDataRecord.getSubGroupIndex();
			if (sectionCode != null) {
				SectionHierarchyLexSmartRecord previousRecord = sectionHLMap.put(sectionCode, sHLDataRecord);
				if (previousRecord != null) {
					logger.warn("Two LreCDataRecord  for same catalogue: " + sectionCode);
				}
			}
		}
		return sectionHLMap;
	}

	/**
	 * Resolves the auxiliary subdirectory and the single auxiliary file named by the configuration
	 * and hands both to a new DAO, which returns the rows.
	 */
	public static final List<SectionHierarchyLexSmartRecord> retriveSectionHierarchyLexListFromDB(Configuration conf, String sectionHierarchyLexDataAuxSourceName) throws Exception {
		String auxiliarySourceSubDir = DataSourcePropertiesReader.getAuxSubdirectory(conf, sectionHierarchyLexDataAuxSourceName);
		File sectionHierarchyLexAuxiliarySource = DataSourcePropertiesReader.getAuxDataSingleSource(conf, sectionHierarchyLexDataAuxSourceName, null);

		SectionHierarchyLexDAO sectionHierarchyLexDAO = new SectionHierarchyLexDAO();
		return sectionHierarchyLexDAO.getSectionHierarchyLexList(auxiliarySourceSubDir, sectionHierarchyLexAuxiliarySource);
	}

	/**
	 * Groups supersession records under the part they replace, keeping every record for that part
	 * in input order; a null replaced part becomes the null key.
	 */
	public static final Map<String, List<SupersessionDataRecord>> createSuperSessionMap(List<SupersessionDataRecord> superSessionDataRecords) throws Exception {
		HashMap<String, List<SupersessionDataRecord>> superSessionMap = new HashMap<String, List<SupersessionDataRecord>>();

		for (SupersessionDataRecord dataRecord : superSessionDataRecords) {
			String keyReplacedPart = dataRecord.getReplacedPart();

			List<SupersessionDataRecord> values = superSessionMap.get(keyReplacedPart);

			if (values == null) {

				values = new ArrayList<SupersessionDataRecord>();
				superSessionMap.put(keyReplacedPart, values);
			}
			values.add(dataRecord);
		}

		return superSessionMap;
	}

	/**
	 * Keeps the "|"-separated AVS clauses that contain vehicleLine and joins them back with "|";
	 * returns null, not "", when none match. For example "VL1 A|VL2 B|VL1 C" with "VL1" gives "VL1
	 * A|VL1 C".
	 */
	public static final String getAvsForVehicleLine(String avs, String vehicleLine) {
		String clause = null;
		String[] avsCodesPipeLineArray = avs.split("[|]");
		for (String avsClause : avsCodesPipeLineArray) {
			// contains is a plain substring test, so "VL1" also matches a clause holding "VL12".
			if (avsClause.contains(vehicleLine)) {
				if (clause != null) {
					clause = clause + "|" + avsClause;
				} else {
					clause = avsClause;
				}
			}
		}
		return clause;
	}

	/**
	 * Splits the string with Utils.getStringArrayFromString and returns Utils.isVehicleLine's
	 * result for the tokens.
	 */
	public static final String checkForVehicleLine(String avsString) {
		String[] avs = Utils.getStringArrayFromString(avsString);
		return Utils.isVehicleLine(avs);
	}

	/**
	 * Splits on single spaces after trimming; a null or empty input gives a new empty list. Runs
	 * of spaces yield empty entries: "A  B" gives ["A","","B"].
	 */
	public static final ArrayList<String> stringToArrayList(String returnString) {
		ArrayList<String> list = new ArrayList<String>();
		if (!Utils.isNullAndEmpty(returnString)) {
			list = new ArrayList<String>(Arrays.asList(returnString.trim().split(" ")));
		}
		return list;
	}

	/**
	 * Replaces VL codes ending in 3, 4, 5 or 6 with the single codes mapped to them, for example
	 * by createVehicleLinesToGroupAvs, and returns the rewritten string. Tokens are taken from the
	 * original string, while each replacement acts on the string as already rewritten.
	 */
	public static final String expandVehicleLine(String avsStringToCheck, HashMap<String, String> vehicleLinesMap) {
		String[] avs = Utils.getStringArrayFromString(avsStringToCheck);
		for (int i = 0; i < avs.length; i++) {
			String vehicleLineFromAvsStringToCheck = avs[i];
			// Only the last character of the trimmed token is checked, so tokens ending in other
			// digits are left as they are.
			if (Utils.isVehicleLine(avs[i]) && (vehicleLineFromAvsStringToCheck.trim().endsWith("3") || vehicleLineFromAvsStringToCheck.trim().endsWith("4") || vehicleLineFromAvsStringToCheck.trim().endsWith("5") || vehicleLineFromAvsStringToCheck.trim().endsWith("6"))) {
				String singleCodes = vehicleLinesMap.get(vehicleLineFromAvsStringToCheck);

				if (singleCodes != null && Utils.isVehicleLine(singleCodes)) {
					// String.replace swaps every literal occurrence, including ones inside longer
					// tokens, and only when the mapped codes pass Utils.isVehicleLine.
					avsStringToCheck = avsStringToCheck.replace(avs[i], singleCodes);
				}

			}
		}
		return avsStringToCheck;
	}

	/**
	 * Reads each CSV file in turn and collects the distinct part numbers of rows flagged as new,
	 * in first-seen order across files.
	 */
	public static final List<String> createNewPartsListLre(File[] newParts) throws Exception {

		CSVReader csvReader = new SimpleReader();
		List<String> newPartsList = new ArrayList<String>();
		for (File file : newParts) {
			List<String[]> fieldsList = csvReader.parse(file);
			for (String[] fields : fieldsList) {
				// Rows need at least four fields; shorter rows are skipped.
				if (fields.length > 3) {
					String partNumber = null;
					String ammendDelCode = StringUtils.trimToEmpty(fields[3]);

					// The fourth field is trimmed and compared ignoring case, so " NEW " counts;
					// the part number is the trimmed third field, for example ["a","b"," P1
					// ","new"] gives "P1".
					if (ammendDelCode.equalsIgnoreCase("new")) {
						partNumber = StringUtils.trimToEmpty(fields[2]);

					}
					// partNumber stays null for rows not flagged new, and repeated part numbers
					// are added once.
					if (partNumber != null && !newPartsList.contains(partNumber))
						newPartsList.add(partNumber);
				}
			}
		}

		return newPartsList;

	}

	/**
	 * Parses one CSV file and returns its rows with at least two fields, unchanged and in file
	 * order.
	 */
	public static final List<String[]> createRemanPartsList(File remanParts) throws Exception {
		CSVReader csvReader = new SimpleReader();
		List<String[]> fieldsList = csvReader.parse(remanParts);
		List<String[]> initialRemanPartsList = new ArrayList<String[]>();
		for (String[] fields : fieldsList) {
			if (fields.length > 1 && fields!=null) {
				initialRemanPartsList.add(fields);
			}
		}

		return initialRemanPartsList;

	}

	/**
	 * Copies the record's description into the per-language field whose ISO code matches
	 * languageCode, ignoring case; an unknown code leaves the record unchanged. The same record is
	 * changed and returned, and languageCode must be non-null.
	 */
	public  static final LexiconDataRecord setLanguageSpecificField(LexiconDataRecord record,String languageCode) throws UnsupportedEncodingException{
		String description = record.getDescription();
		if (languageCode.equalsIgnoreCase(Language.Russian.getIsoCode())) {
			record.setDescription_ru(description);
		} else if (languageCode.equalsIgnoreCase(Language.German.getIsoCode())) {
			record.setDescription_de(description);
		} else if (languageCode.equalsIgnoreCase(Language.Italian.getIsoCode())) {
			record.setDescription_it(description);
		} else if (languageCode.equalsIgnoreCase(Language.Spanish.getIsoCode())) {
			record.setDescription_es(description);
		} else if (languageCode.equalsIgnoreCase(Language.Portuguese.getIsoCode())) {
			record.setDescription_pt(description);
		} else if (languageCode.equalsIgnoreCase(Language.Japanese.getIsoCode())) {
			record.setDescription_ja(description);
		} else if (languageCode.equalsIgnoreCase(Language.ChineseSimplified.getIsoCode())) {
			record.setDescription_cn(description);
		} else if (languageCode.equalsIgnoreCase(Language.Dutch.getIsoCode())) {
			record.setDescription_nl(description);
		} else if (languageCode.equalsIgnoreCase(Language.French.getIsoCode())) {
			record.setDescription_fr(description);
		} else if (languageCode.equalsIgnoreCase(Language.English.getIsoCode())) {
			record.setDescription_en(description);
		}
		return record;
	}
	/**
	 * Looks up the AVS records under key and joins their non-empty AVS strings with "|", skipping
	 * null records; returns "" when the key is absent. catmanAvsMap must be non-null.
	 */
	public static final String buildCatmanAvsCodes(String key,Map<String, List<CatManAVSDataRecord>> catmanAvsMap) throws Exception {
		List<CatManAVSDataRecord> catmanList = catmanAvsMap.get(key);

		StringBuilder codes = new StringBuilder();
		if (catmanList != null) {
			for (CatManAVSDataRecord catmanAvsRec : catmanList) {
				if (catmanAvsRec != null && !Utils.isNullAndEmpty(catmanAvsRec.getAvsCodes())) {
					codes.append(catmanAvsRec.getAvsCodes()).append("|");
				}
			}
		}

		if (codes.toString().length() > 0) {
			return codes.toString().substring(0, (codes.length() - 1));
		}

		return "";
	}
	
	/**
	 * Same as the CatMan version for GCat maps, such as those from createGcatSectionAvsMap or
	 * createGcatPartsAvsMap, queried with the matching key method.
	 */
	public static final String buildGcatAvsCodes(String key,Map<String, List<GCatAVSDataRecord>> gcatAvsMap) throws Exception {
		StringBuilder codes = new StringBuilder();
		List<GCatAVSDataRecord> avsList = gcatAvsMap.get(key);

		if (avsList != null) {
			for (GCatAVSDataRecord gcatAvsRec : avsList) {
				if (gcatAvsRec != null && !Utils.isNullAndEmpty(gcatAvsRec.getAvsCodes())) {
					codes.append(gcatAvsRec.getAvsCodes()).append("|");
				}
			}
		}
		
		if (codes.toString().length() > 0) {
			return codes.toString().substring(0, (codes.length() - 1));
		}

		return "";
	}


}
