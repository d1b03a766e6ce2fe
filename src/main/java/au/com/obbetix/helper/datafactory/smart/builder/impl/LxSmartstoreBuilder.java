/*
 * Builds the lexicon records for six part dictionaries and attaches to each a space-separated list
 * of vehicle-line codes gathered from catalogue, section, part and hierarchy data. createLexicons
 * fetches those sources through SharedBuilderRetrievalUtils and turns them into maps from lexicon
 * code to sorted sets of codes. createLexiconRecords then fetches the lexicon records one
 * dictionary code at a time and merges the matching map entries into each record. The field maps
 * are state shared between the helper methods. createCataloguesListMaps must run before the
 * section-parts and section-hierarchy passes that read its vehicle lines, and all of them must run
 * before createLexiconRecords. Records of the HAVS dictionary group are appended at the end as
 * retrieved.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl;

import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.builder.SolrJSmartStorageRetrieval;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.data.DocumentType;
import au.com.obbetix.helper.datafactory.data.SourceType;
import au.com.obbetix.helper.datafactory.data.impl.CatManAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManMajorGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManSubGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.LexiconDataRecord;
import au.com.obbetix.helper.datafactory.smart.SmartDocumentType;
import au.com.obbetix.helper.datafactory.smart.data.SmartQueries;
import au.com.obbetix.helper.datafactory.smart.data.impl.CatalogListSmartRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchyLexSmartRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchySmartRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionPartsSmartRecord;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class LxSmartstoreBuilder 
{
	/**
	 * Each code is queried separately, in this order, by createLexiconRecords and selects the maps
	 * that feed its records: PAPC, PSPC and PCOT take the section-parts application, specification
	 * and callout maps, while PMJG, PGRP and PSBG take the major-group, group and sub-group maps.
	 */
	private static final String [] DICTIONARY_CODES_TO_PROCESS = {"PMJG","PGRP","PSBG","PAPC","PSPC","PCOT"};

	/**
	 * Lexicon records of this group are added after the six codes' records, without vehicle lines
	 * or language-specific fields being set on them.
	 */
	private final String DICTIONARY_GROUP_HAVS = "HAVS";
	
	private static final Logger logger = Logger.getLogger(LxSmartstoreBuilder.class);
	
	private final Set<String> dictionaryCodeSet;
	
	/**
	 * Filled only for the FAP data source, by createGroupLexiconMaps. Each maps the lexicon code
	 * of a major group, group or sub-group to a sorted set in which each element is the joined
	 * AVS-code string of one GCAT section.
	 */
	HashMap <String, TreeSet<String>> gcatMajorGroupLexiconToAvsCodes= new HashMap<String, TreeSet<String>>();
	HashMap <String, TreeSet<String>> gcatGroupLexiconToAvsCodes= new HashMap<String, TreeSet<String>>();
	HashMap <String, TreeSet<String>> gcatSubGroupLexiconToAvsCodes= new HashMap<String, TreeSet<String>>();	
	
	/**
	 * Lexicon codes cited in a section part's application comments, specification comments and
	 * callout field, each mapped to the vehicle lines of the parts that cite it.
	 */
	HashMap <String, TreeSet<String>> sectionPartsAcLexiconToAvsCodes= new HashMap<String, TreeSet<String>>();	
	HashMap <String, TreeSet<String>> sectionPartsScLexiconToAvsCodes= new HashMap<String, TreeSet<String>>();		
	HashMap <String, TreeSet<String>> sectionPartsCallOutLexiconToAvsCodes= new HashMap<String, TreeSet<String>>();
	
	/**
	 * Group and sub-group lexicon codes of section hierarchy records mapped to their vehicle
	 * lines; only the PGRP and PSBG branches read these.
	 */
	HashMap <String, TreeSet<String>> sectionHierarchyGroupLexiconToAvsCodes= new HashMap<String, TreeSet<String>>();	
	HashMap <String, TreeSet<String>> sectionHierarchySubGroupLexiconToAvsCodes= new HashMap<String, TreeSet<String>>();	
	
	/**
	 * Catalogue code to its catalogue-list vehicle line plus every VL-prefixed token in its
	 * AvsCatalogue field; it must be filled before the section-parts and section-hierarchy passes
	 * read it.
	 */
	HashMap <String, TreeSet<String>> catalogueCodeToVehicleLines= new HashMap<String, TreeSet<String>>();	
    
	private BuilderContext context;
	private Configuration conf;

	/**
	 * Suffixes appended to the CATMAN_AVS document type name before it goes to
	 * SmartQueries.getSolrQuery, narrowing the records by ParentRecordType for the catalogue,
	 * major-group, group and sub-group passes in createLexicons.
	 */
	private static final String subQueryCatalog = " AND ParentRecordType:10";
	private static final String subQueryCatManAvsMajorGroup = " AND ParentRecordType:15";
	private static final String subQueryCatManAvsGroup = " AND ParentRecordType:20";
	private static final String subQueryCatManAvsSubGroup = " AND ParentRecordType:25";

	/**
	 * The context supplies the data-source type and the store URLs, and conf supplies the database
	 * access used by createGroupLexiconMaps.
	 */
	public LxSmartstoreBuilder(BuilderContext context,Configuration conf) throws Exception
	{
		this.context                 = context;
		this.conf                    = conf;
		this.dictionaryCodeSet       = new HashSet<>(DICTIONARY_CODES_TO_PROCESS.length);
		for (int i=0;i<DICTIONARY_CODES_TO_PROCESS.length ; i++) 
		{
			dictionaryCodeSet.add(DICTIONARY_CODES_TO_PROCESS[i]);	
		}	
	}
	
	/**
	 * Each pass fetches only the listed fields, builds a lookup map from them and drops the
	 * fetched list reference before the next fetch.
	 */
	public ArrayList<LexiconDataRecord> createLexicons() throws Exception
	{
		String gCatAvsFields [] = {"SectionCode", "AVSCodes", "Suffix"};
		List<BaseAbstractDataRecord> gCatAvsList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,DocumentType.GCAT_AVS.name(),SmartQueries.getSolrQuery(DocumentType.GCAT_AVS.name()),GCatAVSDataRecord.class,gCatAvsFields,SourceType.CATALOGUE.name());
		HashMap <String,ArrayList<String>> gCatAvsMap = new HashMap<String,ArrayList<String>>();
		// With no GCAT_AVS records the map stays empty, so createGroupLexiconMaps finds no section
		// codes.
		if (gCatAvsList != null && gCatAvsList.size() > 0)
		{
			gCatAvsMap = BuilderUtils.createGcatAvsMapForVehicleLine(gCatAvsList);
		}
		gCatAvsList   = null;

        // create the lexicon to AvsCodes map to be used for the propagated fields 	
		if (context.getBuilderFactory().getDataSourceType().equalsIgnoreCase("FAP"))
		{
		    // Only the FAP source fills the three gcat maps; for any other source they stay empty
		    // and give nothing to the PMJG, PGRP and PSBG branches.
		    createGroupLexiconMaps(gCatAvsMap);
		}
		
		String catManAvsFields [] = {"CatalogueCode", "AVSCodes"};
 		List<BaseAbstractDataRecord> catManAvsCatalogueList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,DocumentType.CATMAN_AVS.name(),SmartQueries.getSolrQuery(DocumentType.CATMAN_AVS.name() + subQueryCatalog),CatManAVSDataRecord.class,catManAvsFields,SourceType.CATALOGUE.name());
 		// Catalogue code to its AVS codes, looked up by each CATMAN_AVS record in the three loops
 		// below.
 		HashMap <String,ArrayList<String>> catManAvsMap = BuilderUtils.createCatManCatalogForVehicleLine(catManAvsCatalogueList);
 		catManAvsCatalogueList = null;
		
		String catManMajorGroupFields []= {"MajorGroupCode","LexiconCode"};
		List<BaseAbstractDataRecord> catManMajorGroupList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,DocumentType.CATMAN_MAJOR_GROUP.name(),SmartQueries.getSolrQuery(DocumentType.CATMAN_MAJOR_GROUP.name()),CatManMajorGroupDataRecord.class,catManMajorGroupFields,SourceType.CATALOGUE.name());
		// Major-group code to lexicon code, read in the loop below.
		HashMap<String,String> catManMajorGroupMap = BuilderUtils.createCatManMajorGroup(catManMajorGroupList);
 		catManMajorGroupList = null;
		// Unlike the gcat field maps, the three catman lexicon maps are String-valued locals,
		// filled through Utils.addValuesToMap and passed to createLexiconRecords as parameters.
		HashMap <String, String> catManMajorGroupLexiconToAvsCodes= new HashMap<String, String>();

		String catManAvsMajorGroupFields [] = {"MajorGroupCode","CatalogueCode"};
		List<BaseAbstractDataRecord> catManAvsMajorGroupList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,DocumentType.CATMAN_AVS.name(),SmartQueries.getSolrQuery(DocumentType.CATMAN_AVS.name() + subQueryCatManAvsMajorGroup),CatManAVSDataRecord.class,catManAvsMajorGroupFields,SourceType.CATALOGUE.name());
        ArrayList<String> avsCodesArrayList = null;
        String avsCodes = "";
        String key = ""; // Code
        String lexiconCode = ""; // lexicon code	
 		// For each CATMAN_AVS record at ParentRecordType 15, the AVS codes of its catalogue are
 		// joined into one delimited string and stored under the lexicon code of its major group.
 		// The string stays empty when the catalogue has no codes, and the lexicon code is null
 		// when the major group has no entry.
 		for (int i=0;i<catManAvsMajorGroupList.size();i++) 
 		{
 			avsCodesArrayList = null;
 			avsCodes = "";
 			key = ""; // Code
 			lexiconCode = ""; // lexicon code	
 			
 			CatManAVSDataRecord catManAVSDataRecord = (CatManAVSDataRecord)catManAvsMajorGroupList.get(i);
 			avsCodesArrayList = catManAvsMap.get(catManAVSDataRecord.getCatalogueCode());
 			if (avsCodesArrayList != null)
 			{
 				avsCodes = Utils.createDelimitedStringFromArrayList(avsCodesArrayList);
 			}
 			
 			key = catManAVSDataRecord.getMajorGroupCode();
 			lexiconCode = catManMajorGroupMap.get(key);

 			Utils.addValuesToMap(catManMajorGroupLexiconToAvsCodes, lexiconCode, avsCodes);
 		}
		catManAvsMajorGroupList = null;
 		
		String catManGroupFields []= {"MajorGroupCode","GroupCode","LexiconCode"};
		List<BaseAbstractDataRecord> catManGroupList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,DocumentType.CATMAN_GROUP.name(),SmartQueries.getSolrQuery(DocumentType.CATMAN_GROUP.name()),CatManGroupDataRecord.class,catManGroupFields,SourceType.CATALOGUE.name());
		HashMap<String,String> catManGroupMap = BuilderUtils.createCatManGroup(catManGroupList);
		catManGroupList = null;
		HashMap <String, String> catManGroupLexiconToAvsCodes= new HashMap<String, String>();
		
		String catManAvsGroupFields [] = {"MajorGroupCode","GroupCode","CatalogueCode"};
		List<BaseAbstractDataRecord> catManAvsGroupList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,DocumentType.CATMAN_AVS.name(),SmartQueries.getSolrQuery(DocumentType.CATMAN_AVS.name() + subQueryCatManAvsGroup),CatManAVSDataRecord.class,catManAvsGroupFields,SourceType.CATALOGUE.name());
 		for (int i=0;i<catManAvsGroupList.size();i++) 
 		{
 			avsCodesArrayList = null;
 			avsCodes = "";
 			key = ""; // Code
 			lexiconCode = ""; // lexicon code	
 			
 			CatManAVSDataRecord catManAVSDataRecord = (CatManAVSDataRecord)catManAvsGroupList.get(i);
 			avsCodesArrayList = catManAvsMap.get(catManAVSDataRecord.getCatalogueCode());
 			if (avsCodesArrayList != null)
 			{
 				avsCodes = Utils.createDelimitedStringFromArrayList(avsCodesArrayList);
 			}
 			// The key joins the major-group and group codes end to end, so A and 12 give A12; it
 			// finds a lexicon code only if catManGroupMap is keyed in the same joined form.
 			key = catManAVSDataRecord.getMajorGroupCode() + catManAVSDataRecord.getGroupCode();
 			lexiconCode = catManGroupMap.get(key);

 			Utils.addValuesToMap(catManGroupLexiconToAvsCodes, lexiconCode, avsCodes);
 		}
		catManAvsGroupList = null;
 		
		String catManSubGroupFields []= {"MajorGroupCode","GroupCode","SubGroupCode","LexiconCode"};
		List<BaseAbstractDataRecord> catManSubGroupList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,DocumentType.CATMAN_SUB_GROUP.name(),SmartQueries.getSolrQuery(DocumentType.CATMAN_SUB_GROUP.name()),CatManSubGroupDataRecord.class,catManSubGroupFields,SourceType.CATALOGUE.name());
		HashMap<String,String> catManSubGroupMap = BuilderUtils.createCatManSubGroup(catManSubGroupList);
		catManSubGroupList = null;
		HashMap <String, String> catManSubGroupLexiconToAvsCodes= new HashMap<String, String>();
		
		String catManAvsSubGroupFields [] = {"MajorGroupCode","GroupCode","SubGroupCode","CatalogueCode"};
		List<BaseAbstractDataRecord> catManAvsSubGroupList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,DocumentType.CATMAN_AVS.name(),SmartQueries.getSolrQuery(DocumentType.CATMAN_AVS.name() + subQueryCatManAvsSubGroup),CatManAVSDataRecord.class,catManAvsSubGroupFields,SourceType.CATALOGUE.name());
 		for (int i=0;i<catManAvsSubGroupList.size();i++) 
 		{
 			avsCodesArrayList = null;
 			avsCodes = "";
 			key = ""; // Code
 			lexiconCode = ""; // lexicon code	

 			CatManAVSDataRecord catManAVSDataRecord = (CatManAVSDataRecord)catManAvsSubGroupList.get(i);
 			avsCodesArrayList = catManAvsMap.get(catManAVSDataRecord.getCatalogueCode());
 			if (avsCodesArrayList != null)
 			{
 				avsCodes = Utils.createDelimitedStringFromArrayList(avsCodesArrayList);
 			}
 			// Same scheme with three codes: A, 12 and 3 give A123.
 			key = catManAVSDataRecord.getMajorGroupCode() + catManAVSDataRecord.getGroupCode() + catManAVSDataRecord.getSubGroupCode();
 			lexiconCode = catManSubGroupMap.get(key);

 			Utils.addValuesToMap(catManSubGroupLexiconToAvsCodes, lexiconCode, avsCodes);
 		}
		catManAvsSubGroupList = null;
 		
		String sectionPartsFields []= {"ApplicationComments","SpecificationComments","CalloutLex","AvsPart","SourceType","SectionCode","CatalogueCode"};
		// Section parts come from the sectionparts-catman store, limited to the fields the lexicon
		// maps need.
		List<AbstractSmartRecord> sectionPartsList = SharedBuilderRetrievalUtils.getAbstractSmartRecordSelectedFields(context,SmartDocumentType.PS.name(),SmartQueries.getSolrQuery(SmartDocumentType.PS.name()),SectionPartsSmartRecord.class,sectionPartsFields,"sectionparts-catman");
		
		String sectionHierarchyFields []= {"SourceType","SectionCode","CatalogueCode","AvsSection","AvsCatalogue","AvsMajorGroup","AvsGroup","AvsSubGroup","GroupLex","SubGroupLex"};
		String catalogueListFields [] = {"AvsCatalogue", "VehicleLine", "CatalogueCode"};
		List<AbstractSmartRecord> catalogueList = SharedBuilderRetrievalUtils.getAbstractSmartRecordSelectedFields(context,SmartDocumentType.CL.name(),SmartQueries.getSolrQuery(SmartDocumentType.CL.name()),CatalogListSmartRecord.class,catalogueListFields,"cataloglist");
		
		List<AbstractSmartRecord> sectionHierarchyList = SharedBuilderRetrievalUtils.getAbstractSmartRecordSelectedFields(context,SmartDocumentType.SH.name(),SmartQueries.getSolrQuery(SmartDocumentType.SH.name()),SectionHierarchySmartRecord.class,sectionHierarchyFields,"sectionhierarchy");

		// Groups the hierarchy records by a key that createSectionPartsLexiconMaps rebuilds from
		// source type, section code and catalogue code.
		HashMap<String,List<SectionHierarchySmartRecord>> sectionHierarchyMap =  BuilderUtils.createSectionHierachyMap(sectionHierarchyList);

		// Order matters: the two passes after this call read catalogueCodeToVehicleLines, which
		// this call fills.
		this.createCataloguesListMaps(catalogueList);
		this.createSectionPartsLexiconMaps(sectionPartsList,sectionHierarchyMap);
		this.createSectionHierarchyMaps(sectionHierarchyList);
		
		ArrayList<LexiconDataRecord> lexRecords = createLexiconRecords(catManMajorGroupLexiconToAvsCodes, catManGroupLexiconToAvsCodes,	catManSubGroupLexiconToAvsCodes);
		
		// createLexiconRecords has already read these maps, so the references are dropped here.
		gcatMajorGroupLexiconToAvsCodes = null; 
		gcatGroupLexiconToAvsCodes = null; 
		gcatSubGroupLexiconToAvsCodes = null; 
		sectionPartsAcLexiconToAvsCodes = null; 
		sectionPartsScLexiconToAvsCodes = null; 
		sectionPartsCallOutLexiconToAvsCodes = null; 
		sectionPartsList = null;
		sectionHierarchyList = null;
		
		return lexRecords;
	}
	
	/**
	 * Each record's VehicleLine is added as is. Its AvsCatalogue is split first on the pipe
	 * character and then on spaces, so VLAB X1|VLCD adds VLAB and VLCD but not X1.
	 */
	private void createCataloguesListMaps(List<AbstractSmartRecord> catalogueList) {

		if (catalogueList == null) return;
		
		for (AbstractSmartRecord rec : catalogueList) {
			
			CatalogListSmartRecord cl = (CatalogListSmartRecord)rec;
			
			String avsCatalogue = cl.getAvsCatalogue();
			String catalogueCode = cl.getCatalogueCode();
			String vehicleLine = cl.getVehicleLine();
			
			// The adder trims the value, so each record must carry a non-null VehicleLine.
			addValuesToMap(catalogueCodeToVehicleLines, catalogueCode, vehicleLine);     // include normal Vehicle line in Catalogue list
			
			if (!StringUtils.isEmpty(avsCatalogue)) {

				String [] avsCatRecs = StringUtils.split(avsCatalogue, '|');
				for (String avsCatRec : avsCatRecs) {

					String [] lexVals = StringUtils.split(avsCatRec, ' ');
					for (String lexVal : lexVals) {

						// StringUtils.split drops empty tokens, so the VL prefix test is the check
						// that actually filters tokens.
						if (!StringUtils.isEmpty(lexVal) && StringUtils.startsWith(lexVal, "VL")) { // start with VL

							addValuesToMap(catalogueCodeToVehicleLines, catalogueCode, lexVal);
						}
					}
				}
				
			}
		}
	}

	private void printMap(HashMap<String, ArrayList<String>> map) {
		
		if (logger.isInfoEnabled()) {
			
			logger.info("GCAT_AVS map size "+map.size());
			for (Map.Entry<String,ArrayList<String>> entry : map.entrySet()) {
				
				String sectionCodeKey = entry.getKey();
				ArrayList<String> avsCodes= entry.getValue();
				for (int i=0;i<avsCodes.size();i++) {
				}
			}
		}
	}
	
	/**
	 * Reads the SECTIONHIERARCHYLEX records and joins each record's major-group, group and
	 * sub-group indexes into a section code. When gCatAvsMap holds that code, the section's AVS
	 * codes, joined into one string, are added alike under its major-group, group and sub-group
	 * lexicon codes. Sections absent from the map contribute nothing.
	 */
	private void createGroupLexiconMaps(HashMap <String,ArrayList<String>> gCatAvsMap) throws Exception
	{
		List<SectionHierarchyLexSmartRecord> sectionHierarchyLexicons = BuilderRetrievalUtils.retriveSectionHierarchyLexListFromDB(conf,"SECTIONHIERARCHYLEX",context.getBuilderFactory());
        ArrayList<String> avsCodesArrayList = null;
        String sectionCodeFromSectionHierarchyLex;
        String avsCodes;
		for (SectionHierarchyLexSmartRecord shLexicon : sectionHierarchyLexicons) 
		{
			avsCodesArrayList = null;
			avsCodes = "";
			sectionCodeFromSectionHierarchyLex = shLexicon.getMajorGroupIndex() + shLexicon.getGroupIndex() + shLexicon.getSubGroupIndex();
			
			avsCodesArrayList = gCatAvsMap.get(sectionCodeFromSectionHierarchyLex);
		    if (avsCodesArrayList != null)
		    {
			    avsCodes = Utils.createDelimitedStringFromArrayList(avsCodesArrayList);
				addValuesToMap(gcatMajorGroupLexiconToAvsCodes, shLexicon.getMajorGroupLex(), avsCodes);
				addValuesToMap(gcatGroupLexiconToAvsCodes, shLexicon.getGroupLex(), avsCodes);
			    addValuesToMap(gcatSubGroupLexiconToAvsCodes, shLexicon.getSubGroupLex(), avsCodes);
	         }
		}
	}
	
	/**
	 * Creates the sorted set for a key on first use and adds the trimmed value, so duplicates
	 * collapse into one element. val must not be null because it is trimmed; key may be null,
	 * which HashMap allows.
	 */
	private void addValuesToMap(HashMap<String,TreeSet<String>> map, String key, String val) {
		
		TreeSet<String> set = map.get(key);
		if (set==null) {
			set = new TreeSet<String>();
			map.put(key, set);
		}
		set.add(val.trim());
	}
	
	/**
	 * The set for the key is created even when vals is null, which adds nothing.
	 */
	private void addValuesToMap(HashMap<String,TreeSet<String>> map, String key, TreeSet<String> vals) {

		TreeSet<String> set = map.get(key);
		if (set==null) {
			set = new TreeSet<String>();
			map.put(key, set);
		}
		// Elements are copied without trimming, unlike in the String overload.
		if (vals != null) set.addAll(vals);
	}
	
	/**
	 * For each part, collects the lexicon codes the part cites and links them to one vehicle-line
	 * value found for the part and to all catalogue-list vehicle lines of its catalogue.
	 */
	private void createSectionPartsLexiconMaps(List<AbstractSmartRecord> sectionPartsList, HashMap<String,List<SectionHierarchySmartRecord>> sectionHierarchyMap)
	{
		for (int i=0;i<sectionPartsList.size();i++) 
		{
			ArrayList<String> lexiconCodesAcArray = new ArrayList<>();
			ArrayList<String> lexiconCodesScArray = new ArrayList<>();
			ArrayList<String> lexiconCodesCallOutArray = new ArrayList<>();
			
			SectionPartsSmartRecord sectionPartSmartRecord = (SectionPartsSmartRecord)sectionPartsList.get(i);

			if (sectionPartSmartRecord.getCatalogueCode().equals("PB"))
			{
				System.out.println("PB Catalogue found..");
			}
			   
			// Each of the three lexicon-code lists stays empty when its field is null, so that
			// kind of lexicon gets nothing from this part.
			String applicationComments = sectionPartSmartRecord.getAcCodes();
			if (applicationComments != null)
			{
				String [] lexiconCodes = Utils.getStringArrayFromString(applicationComments);
                lexiconCodesAcArray = Utils.getArrayListFromStringArray(lexiconCodesAcArray, lexiconCodes);
			}
			   
			String specificationComments = sectionPartSmartRecord.getScCodes();
			if (specificationComments != null)
			{
				String [] lexiconCodes = Utils.getStringArrayFromString(specificationComments);
                lexiconCodesScArray = Utils.getArrayListFromStringArray(lexiconCodesScArray, lexiconCodes);
			}
			   
			String calloutLex = sectionPartSmartRecord.getCalloutLex();
			if (calloutLex != null)
			{
				String [] lexiconCodes = Utils.getStringArrayFromString(calloutLex);
                lexiconCodesCallOutArray = Utils.getArrayListFromStringArray(lexiconCodesCallOutArray, lexiconCodes);
			}
			   
			String avsCode = sectionPartSmartRecord.getAvsPart();
			String avsCodes [] = null;
			String avsCodeSingleString = "";
			// A missing AvsPart becomes empty so that the split below gets a string. The
			// isVehicleLine result is treated as the part's vehicle line, and null or empty means
			// the part has none.
			if (avsCode == null) avsCode = "";

			avsCodes = Utils.getStringArrayFromString(avsCode);
			avsCodeSingleString = Utils.isVehicleLine(avsCodes);
			 
			// Rebuilds the key that sectionHierarchyMap is looked up by: source type, section code
			// and catalogue code joined, so GCAT, S1 and C2 give GCATS1C2.
			String keyForSectionHierarchyMaps = sectionPartSmartRecord.getSourceType() + sectionPartSmartRecord.getSectionCode() + sectionPartSmartRecord.getCatalogueCode();
			List<SectionHierarchySmartRecord> sectionHierarchySmartRecordList = sectionHierarchyMap.get(keyForSectionHierarchyMaps);
			
			/*
			 * if the part has no vehicle line, go through section hierarchy and see if there are vehicle lines in avsSection or avsCatalogue fields
			 */
			
			if (sectionHierarchySmartRecordList != null && Utils.isNullAndEmpty(avsCodeSingleString))
			{
				// GCAT parts fall back on the hierarchy's AvsSection and CATMAN parts on its
				// AvsCatalogue. Each loop stops at the first record that yields a value, and parts
				// of any other source type get no fallback.
				if (SourceType.GCAT.name().equals(sectionPartSmartRecord.getSourceType()))
				{
					for (int k=0;k<sectionHierarchySmartRecordList.size() && Utils.isNullAndEmpty(avsCodeSingleString);k++) 
					{
						SectionHierarchySmartRecord record = sectionHierarchySmartRecordList.get(k);
						String avsSection = record.getAvsSection();
						String [] avsSections = Utils.getStringArrayFromString(avsSection);
						avsCodeSingleString = Utils.isVehicleLine(avsSections);
					}
				}
				else if (SourceType.CATMAN.name().equals(sectionPartSmartRecord.getSourceType()))
				{
					for (int k=0;k<sectionHierarchySmartRecordList.size() && Utils.isNullAndEmpty(avsCodeSingleString);k++) 
					{
						SectionHierarchySmartRecord record = sectionHierarchySmartRecordList.get(k);
						String avsCatalogue = record.getAvsCatalogue();
						String [] avsCatalogues = Utils.getStringArrayFromString(avsCatalogue);
						avsCodeSingleString = Utils.isVehicleLine(avsCatalogues);
					}				
				}
			}
			
			/*
			 * then check the map to see if there are vehicle line codes associated from Catalogue table
			 */
			
			TreeSet<String> vehicleLinesFromCL = catalogueCodeToVehicleLines.get(sectionPartSmartRecord.getCatalogueCode());
			
			/*
			 * now populate maps
			 */
			
			if (avsCodeSingleString != null && !avsCodeSingleString.equals("")) 
			{
                for (int j=0;j<lexiconCodesAcArray.size();j++)
	            {
		           String lexiconCode = lexiconCodesAcArray.get(j);
		           addValuesToMap(sectionPartsAcLexiconToAvsCodes, lexiconCode, avsCodeSingleString);
	            }
		
			    for (int j=0;j<lexiconCodesScArray.size();j++)
	            {
		            String lexiconCode = lexiconCodesScArray.get(j);
		            addValuesToMap(sectionPartsScLexiconToAvsCodes, lexiconCode, avsCodeSingleString);
	            }
		
			    for (int j=0;j<lexiconCodesCallOutArray.size();j++)
	            {
		           String lexiconCode = lexiconCodesCallOutArray.get(j);
		           addValuesToMap(sectionPartsCallOutLexiconToAvsCodes, lexiconCode, avsCodeSingleString);
	            }
			}
			

			/*
			 * now add more vehicle lines from Catalogue list
			 */
			
			for (int j=0;j<lexiconCodesAcArray.size();j++)
	        {
		           // Runs whether or not a vehicle line was found; with a null catalogue set, each
		           // cited lexicon code still gets an empty set in the map.
		           String lexiconCode = lexiconCodesAcArray.get(j);
		           addValuesToMap(sectionPartsAcLexiconToAvsCodes, lexiconCode, vehicleLinesFromCL);
	        }
		
			for (int j=0;j<lexiconCodesScArray.size();j++)
	        {
		            String lexiconCode = lexiconCodesScArray.get(j);
		            addValuesToMap(sectionPartsScLexiconToAvsCodes, lexiconCode, vehicleLinesFromCL);
	        }
		
			for (int j=0;j<lexiconCodesCallOutArray.size();j++)
	        {
		           String lexiconCode = lexiconCodesCallOutArray.get(j);
		           addValuesToMap(sectionPartsCallOutLexiconToAvsCodes, lexiconCode, vehicleLinesFromCL);
	        }
			
			String [] lexiconCodes = null;
			avsCodes = null;
			lexiconCodesAcArray = null;
			lexiconCodesScArray = null;
			lexiconCodesCallOutArray = null;
			avsCodeSingleString = null;
		}
	}
	
	/**
	 * Each record adds its GroupLex and SubGroupLex entries, together with the catalogue-list
	 * vehicle lines for its catalogue code, if the catalogue list has any.
	 */
	private void createSectionHierarchyMaps(List<AbstractSmartRecord> sectionHierarchyList)
	{
		for (int i=0;i<sectionHierarchyList.size();i++) 
		{
			SectionHierarchySmartRecord smartRecord = (SectionHierarchySmartRecord)sectionHierarchyList.get(i);

			if (smartRecord.getCatalogueCode().equals("PB"))
			{
				System.out.println("PB Catalogue found..");
			}
			
			// Null when the catalogue has no catalogue-list entry; the set overload then adds
			// nothing.
			TreeSet<String> vehicleLinesFromCL = catalogueCodeToVehicleLines.get(smartRecord.getCatalogueCode());
			
			// Records whose source type is neither GCAT nor CATMAN add nothing.
			if (SourceType.GCAT.name().equals(smartRecord.getSourceType()))
			{
				String avsCode = smartRecord.getAvsSection();
				if (avsCode == null) avsCode = "";
				String [] avsCodes = Utils.getStringArrayFromString(avsCode);
				String avsCodeSingleString = Utils.isVehicleLine(avsCodes);
				// Unlike the section-parts pass, this adds the vehicle-line value without checking
				// that it is non-empty. The value must not be null, because the adder trims it.
				addValuesToMap(sectionHierarchyGroupLexiconToAvsCodes, smartRecord.getGroupLex(), avsCodeSingleString);
				addValuesToMap(sectionHierarchyGroupLexiconToAvsCodes, smartRecord.getGroupLex(), vehicleLinesFromCL);  // append entries from Catalogue list
				addValuesToMap(sectionHierarchySubGroupLexiconToAvsCodes, smartRecord.getSubGroupLex(), avsCodeSingleString);
				addValuesToMap(sectionHierarchySubGroupLexiconToAvsCodes, smartRecord.getSubGroupLex(), vehicleLinesFromCL);  // append entries from Catalogue list
			}
			else if (SourceType.CATMAN.name().equals(smartRecord.getSourceType()))
			{
				String avsCode = smartRecord.getAvsCatalogue();
				if (avsCode == null) avsCode = "";
				String [] avsCodes = Utils.getStringArrayFromString(avsCode);
				String avsCodeSingleString = Utils.isVehicleLine(avsCodes);
				addValuesToMap(sectionHierarchyGroupLexiconToAvsCodes, smartRecord.getGroupLex(), avsCodeSingleString);
				addValuesToMap(sectionHierarchyGroupLexiconToAvsCodes, smartRecord.getGroupLex(), vehicleLinesFromCL);  // append entries from Catalogue list
				addValuesToMap(sectionHierarchySubGroupLexiconToAvsCodes, smartRecord.getSubGroupLex(), avsCodeSingleString);
				addValuesToMap(sectionHierarchySubGroupLexiconToAvsCodes, smartRecord.getSubGroupLex(), vehicleLinesFromCL);  // append entries from Catalogue list
			}
		}
	}

	/**
	 * For each dictionary code, fetches the lexicon records and unions the entries kept under each
	 * record's lexicon code in the maps its code selects. It then writes the union as
	 * space-separated vehicle lines and sets the record's language-specific field.
	 */
	private ArrayList<LexiconDataRecord> createLexiconRecords(HashMap<String, String> catManMajorGroupLexiconToAvsCodes, HashMap<String, String> catManGroupLexiconToAvsCodes, HashMap<String, String> catManSubGroupLexiconToAvsCodes) throws Exception
	{
		ArrayList<LexiconDataRecord> lexRecords = new ArrayList<LexiconDataRecord>();
		
		// first go through the LX records of each dictionary code
		for (int i=0;i<DICTIONARY_CODES_TO_PROCESS.length;i++) 
		{
			List<LexiconDataRecord> lexicons = retrieveLexiconsByDictCode(DICTIONARY_CODES_TO_PROCESS[i], context);
			
			for (LexiconDataRecord lexicon : lexicons) {
				
				TreeSet<String> avsCodes = new TreeSet<String>();
				
				String lexiconCode = lexicon.getLexiconCode();
				
				// The branch follows the record's own dictionary code, not the code that was
				// queried; a record whose code matches no branch keeps an empty set.
				if ("PAPC".equals(lexicon.getDictionaryCode())) {
					TreeSet<String> set = sectionPartsAcLexiconToAvsCodes.get(lexiconCode);
					if (set!=null) {
						avsCodes.addAll(set);
					}
				}
				else if ("PSPC".equals(lexicon.getDictionaryCode())) {
					TreeSet<String> set = sectionPartsScLexiconToAvsCodes.get(lexiconCode);
					if (set!=null)
					avsCodes.addAll(set);
				}
				else if ("PCOT".equals(lexicon.getDictionaryCode())) {
					
					TreeSet<String> set = sectionPartsCallOutLexiconToAvsCodes.get(lexiconCode);
					if (set!=null)
					avsCodes.addAll(set);
				}
				else if ("PMJG".equals(lexicon.getDictionaryCode())) {
					
					TreeSet<String> avsCode = gcatMajorGroupLexiconToAvsCodes.get(lexiconCode);
					if (avsCode != null)
					avsCodes.addAll(avsCode);
					// The catman maps hold one string per lexicon code, which is added as a single
					// element.
					String avsCode2 = catManMajorGroupLexiconToAvsCodes.get(lexiconCode);
					if (!StringUtils.isEmpty(avsCode2)) {
						
						avsCodes.add(avsCode2);
					}
				}
				else if ("PGRP".equals(lexicon.getDictionaryCode())) {
					
					TreeSet<String> avsCode = gcatGroupLexiconToAvsCodes.get(lexiconCode);
					if (avsCode != null)
					avsCodes.addAll(avsCode);
					String avsCode2 = catManGroupLexiconToAvsCodes.get(lexiconCode);
					if (!StringUtils.isEmpty(avsCode2)) {
						avsCodes.add(avsCode2);
					}
					// populating Group Lexicon fields from Section Hierarchy
					avsCode = sectionHierarchyGroupLexiconToAvsCodes.get(lexiconCode);
					if (avsCode != null) {
						avsCodes.addAll(avsCode);
					}
				}
				else if ("PSBG".equals(lexicon.getDictionaryCode())) {
					
					TreeSet<String> avsCode = gcatSubGroupLexiconToAvsCodes.get(lexiconCode);
					if (avsCode != null)
					avsCodes.addAll(avsCode);
					String avsCode2 = catManSubGroupLexiconToAvsCodes.get(lexiconCode);
					if (!StringUtils.isEmpty(avsCode2)) {
						avsCodes.add(avsCode2);
					}
					// populating Sub-Group Lexicon fields from Section Hierarchy
					avsCode = sectionHierarchySubGroupLexiconToAvsCodes.get(lexiconCode);
					if (avsCode != null) {
						avsCodes.addAll(avsCode);
					}
				}
				
				// An element spelled null is dropped here so that it never reaches the
				// vehicle-line text.
				avsCodes.remove("null");
				
				// With no codes, the record keeps whatever vehicle lines it was retrieved with.
				if (avsCodes.size()>0) {
					
					lexicon.setVehicleLines(getCsvString(avsCodes));
				}
				
				// The FOA source uses its own language-field setter. The record the setter returns
				// replaces the fetched one and is the record added to the list.
				if(context.getBuilderFactory().getDataSourceType().equalsIgnoreCase("FOA")){
					
					lexicon = (LexiconDataRecord)Utils.setLanguageSpecificFieldForFoa( lexicon,lexicon.getLanguageCode(),lexicon.getDescription());
				}
				else{
					lexicon = (LexiconDataRecord)Utils.setLanguageSpecificField( lexicon,lexicon.getLanguageCode(),lexicon.getDescription());
				}
									
				lexRecords.add(lexicon);
			}
		}

		// HAVS records are appended as retrieved, after the records of all six dictionary codes.
		List<LexiconDataRecord> lexiconsHavs = retrieveLexiconsByDictGroup(DICTIONARY_GROUP_HAVS, context);
		for(LexiconDataRecord rec: lexiconsHavs){
			lexRecords.add(rec);
		}
		
		return lexRecords;
	}
	
	/**
	 * Joins the trimmed values with single spaces in the set's sorted order, so the elements VL2
	 * and "VL1 " give VL1 VL2; a null set returns null.
	 */
	private static String getCsvString(TreeSet<String> vals) {
		
		if (vals == null) return null;
		
		StringBuilder sb = new StringBuilder();
		boolean sep = false;
		
		for (String v : vals) {
			
			if (sep) {
				sb.append(" ");
			}
			else {
				sep = true;
			}
			sb.append(v.trim());
		}
		
		// The final trim removes the leading space left when an empty element sorts first: the
		// elements "" and VL1 build " VL1", and the method returns VL1.
		return sb.toString().trim();
	}
	
	/**
	 * Queries the LX URL resolved for the infostore repository with two space-joined clauses, for
	 * example meta_documenttype:LX DictionaryCode:PAPC. How the two clauses combine depends on
	 * Solr's default operator.
	 */
	private static List<LexiconDataRecord> retrieveLexiconsByDictCode(String dictionaryCode, BuilderContext context) throws Exception 
	{ 
		String urlString = RequestHelper.resolveUrlBySourceType(DocumentType.LX.name(),RepositoryType.INFOSTORE,context); 
		StringBuilder query = new StringBuilder(); 
		query.append("meta_documenttype").append(':').append(DocumentType.LX.name()); 
		query.append(' ').append("DictionaryCode").append(':').append(dictionaryCode); 
		SolrJSmartStorageRetrieval<LexiconDataRecord> retrieval = new SolrJSmartStorageRetrieval<LexiconDataRecord>(urlString); 
		return retrieval.getBeansByQuery(LexiconDataRecord.class,query.toString()); 
	}
	
	/**
	 * Same query form keyed by DictionaryGroup, for example meta_documenttype:LX
	 * DictionaryGroup:HAVS.
	 */
	private static List<LexiconDataRecord> retrieveLexiconsByDictGroup(String dictionaryGroup, BuilderContext context) throws Exception 
	{ 
		String urlString = RequestHelper.resolveUrlBySourceType(DocumentType.LX.name(),RepositoryType.INFOSTORE,context); 
		StringBuilder query = new StringBuilder(); 
		query.append("meta_documenttype").append(':').append(DocumentType.LX.name()); 
		query.append(' ').append("DictionaryGroup").append(':').append(dictionaryGroup); 
		SolrJSmartStorageRetrieval<LexiconDataRecord> retrieval = new SolrJSmartStorageRetrieval<LexiconDataRecord>(urlString); 
		return retrieval.getBeansByQuery(LexiconDataRecord.class,query.toString()); 
	}
}
