package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import au.com.obbetix.datafactory.common.ApplicationPropertiesReader;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.data.SourceType;
import au.com.obbetix.helper.datafactory.data.impl.CatalogListDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GcatCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsCodeDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsFamilyDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatAppDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatAttachAppDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatFeatureDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatHierarchyDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.LexiconDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.PartNumDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.RelPartNumDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.SupersessionDataRecord;
import au.com.obbetix.helper.datafactory.data.vdf.AttachmentType;
import au.com.obbetix.helper.datafactory.data.vdf.AvsCodesType;
import au.com.obbetix.helper.datafactory.data.vdf.AvsGroupType;
import au.com.obbetix.helper.datafactory.data.vdf.CatalogueHierarchyType;
import au.com.obbetix.helper.datafactory.data.vdf.CatalogueType;
import au.com.obbetix.helper.datafactory.data.vdf.CommentType;
import au.com.obbetix.helper.datafactory.data.vdf.LexiconType;
import au.com.obbetix.helper.datafactory.data.vdf.ProductType;
import au.com.obbetix.helper.datafactory.smart.builder.impl.SharedBuilderRetrievalUtils;
import au.com.obbetix.helper.datafactory.smart.data.impl.SupersessionSmartRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.vdf.SectionHierarchySmartRecord;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.io.File;
import java.io.FileFilter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;

import org.apache.commons.beanutils.BeanUtils;

/**
 * Holds only static helpers and the page-size constant used by
 * createAbstractCommentLexiconsSegmented; no instance is needed and no method keeps data between
 * calls.
 */
public class BuilderUtils 
{    					
	
	/**
	 * Constant for solr query number of rows
	 */
	private static final int SOLRJ_QUERY_ROWS = 100000;
	
	
	/**
	 * Groups catalogue-list records under a key made of the prepared catalogue code, a colon and
	 * the record's first short model string, so records for the same catalogue and model share one
	 * list in input order. The catalogues list supplies the G.Cat records used to rewrite the
	 * codes of data type 3.
	 */
	public static Map<String, List<CatalogListDataRecord>> createAbstractCatalogListMap(List<BaseAbstractDataRecord> catalogListDataRecords, List<BaseAbstractDataRecord> catalogues)
	{
		Map<String, List<CatalogListDataRecord>> catalogListMap = new HashMap<String, List<CatalogListDataRecord>>();
		
		// Built once before the loop, so prepareAbstractCatalogueCode needs only a map lookup for
		// each record.
		Map<String, GcatCatalogueDataRecord> gCatCataloguesMap = createAbstractGCatCataloguesBasicMap(extractAbstractGcatCatalogues(catalogues));											
		
		for (int j = 0; j < catalogListDataRecords.size(); j++)
		{
			CatalogListDataRecord catalogListDataRecord = (CatalogListDataRecord) catalogListDataRecords.get(j);
			
			// The first element is read below, so every record must carry at least one short model
			// string.
			String[] catModelStrsShort = catalogListDataRecord.getCatModelStrsShort();	
			
			StringBuffer catKey = new StringBuffer();
			// For example, a prepared code P123 and a first short model string AB give the key
			// P123:AB.
			catKey.append(prepareAbstractCatalogueCode(catalogListDataRecord.getCatNumber(), catalogListDataRecord.getCatDataType(), gCatCataloguesMap));
			catKey.append(":").append(catModelStrsShort[0]);
			
			String key = catKey.toString();

			List<CatalogListDataRecord> values = catalogListMap.get(key);
			// A new list is created only for the first record of a key; later records with the
			// same key are appended, and the put stores the same list object again.
			if (values == null) values = new ArrayList<CatalogListDataRecord>();
						
			values.add(catalogListDataRecord);
			catalogListMap.put(key, values);
		}			
		
		return catalogListMap;
	}
	
    /**
     * Groups hierarchy records by lexicon code into the caller's map; lists already in the map are
     * extended, not replaced, so repeated calls accumulate records across catalogues. Records with
     * a null lexicon code are grouped under a null key.
     */
    public static void createAbstractCatHierarchyLexiconMap(List <BaseAbstractDataRecord> list,
    		HashMap<String, List<CatHierarchyDataRecord>> map) 
    {
		 
		for (BaseAbstractDataRecord record : list) 
		{
			CatHierarchyDataRecord rec = (CatHierarchyDataRecord) record;
			String key = rec.getLexiconCode();
			
	        //
	        // The key is the Lexicon Code
	        //
	        
			List<CatHierarchyDataRecord> values = map.get(key);
	        
	        if (values == null) 
	        {
	            // The list is put into the map as soon as it is created, so the add below updates
	            // the stored list directly.
	            values = new ArrayList<CatHierarchyDataRecord>();
	            map.put(key, values);
	        }
	        //
	        // Add the CatHierarchy record to the list which Lexicon
	        // Code corresponds to the Map key
	        //
	        values.add(rec);
		}
	}
    
	// Builds a map for the descriptions for Lexicons
    public static HashMap<String, String> buildAbstractLexDescriptionMap(List<BaseAbstractDataRecord> list)
	{
		// Maps each lexicon code to one description; the first record for a code fixes it, and a
		// later record replaces it only when the stored description is null, because get then
		// returns null.
		HashMap<String, String> map = new HashMap<String, String>();
		
		for (BaseAbstractDataRecord rec : list) 
		{
			LexiconDataRecord record = (LexiconDataRecord) rec;
			
			String key = record.getLexiconCode();
			
			String values = map.get(key);
	        
	        if (values == null) 
	        {
	            map.put(key, record.getDescription());
	        }	        
		}
		
		return map;
	}
    
    
    /**
     * Groups hierarchy records by catalogue hierarchy code, keeping at most one record per
     * hierarchy type for each code; the type comparison ignores case and the first record of a
     * type wins. A null list leaves the map unchanged.
     */
    public static void createAbstractCatHierarchyPartLexMap(List <BaseAbstractDataRecord> list,
    		HashMap<String, List<CatHierarchyDataRecord>> map) 
    {
    	if (list!=null){
    	
			for (BaseAbstractDataRecord record : list) 
			{
				CatHierarchyDataRecord rec = (CatHierarchyDataRecord) record;
				String key = rec.getCatalogueHierarchyCode();
				
				boolean add = true;
				List<CatHierarchyDataRecord> values = map.get(key);
		        
		        if (values == null) 
		        {
		            values = new ArrayList<CatHierarchyDataRecord>();
		            map.put(key, values);
		        }
		        else
		        {
		        	// The whole existing list is scanned, so for a code already holding types A
		        	// and B, a further record of type b is dropped while one of type C is added.
		        	for(CatHierarchyDataRecord listItem: values)
		        	{
		        		if(listItem.getCatalogueHierarchyType().equalsIgnoreCase(rec.getCatalogueHierarchyType())){
		        			add = false;
		        		}
		        	}
		        }
		        
		        if(add){
		            values.add(rec);
		        }
			}
    	}
	}
	

	 /**
	  * Groups comment records by lexicon code into the caller's map, appending to lists already
	  * present; a null list leaves the map unchanged.
	  */
	 public static void createAbstractCatCommentLexiconMap(List <BaseAbstractDataRecord> list,
	    		HashMap<String, List<CatCommentDataRecord>> map) 
	    {
	    	if (list!=null){
				for (BaseAbstractDataRecord record : list) 
				{
					CatCommentDataRecord rec = (CatCommentDataRecord) record;
					String key = rec.getLexiconCode();
					
					List<CatCommentDataRecord> value = map.get(key);
			        
			        if (value == null) {
			            value = new ArrayList<CatCommentDataRecord>();
			            map.put(key, value);
			        }
			        value.add(rec);
				}
	    	}
		}
	 
	 /**
	  * Adds the AVS code of every cat app record to the caller's set, so a code named by many
	  * records is held once. A null list adds nothing.
	  */
	 public static void buildAbstractCatalogueVehicleLinesCatApp(List<BaseAbstractDataRecord> recordsList, HashSet<String> vehicleLines)
	 {
		 if (recordsList!=null){
			for (BaseAbstractDataRecord record : recordsList)
			{
				CatAppDataRecord rec = (CatAppDataRecord) record;
				if(!vehicleLines.contains(rec.getAvsCode())){
					vehicleLines.add(rec.getAvsCode());
				}
			}
		 }
	 }
	 
	 /**
	  * Same collection as buildAbstractCatalogueVehicleLinesCatApp but for cat attach app records,
	  * so both sources can feed one set of vehicle lines.
	  */
	 public static void buildAbstractCatalogueVehicleLinesCatAttachApp(List<BaseAbstractDataRecord> recordsList, HashSet<String> vehicleLines)
	 {
		 if (recordsList!=null){
		
			for (BaseAbstractDataRecord record : recordsList)
			{
				CatAttachAppDataRecord rec = (CatAttachAppDataRecord) record;
				if(!vehicleLines.contains(rec.getAvsCode())){
					vehicleLines.add(rec.getAvsCode());
				}
			}
		 }
	 }
	 
	 /**
	  * Adds the vehicle lines to every lexicon code currently in catHierarchyMap. Empty or null
	  * codes are skipped. When a code has no entry yet, a copy of the given set is stored.
	  */
	 public static void createAbstractLexToVehicleLinesMap(Set<String> vls, HashMap<String, List<CatHierarchyDataRecord>> catHierarchyMap, HashMap<String, Set<String>> lexToVLMap){
		 
		
		 // Without vehicle lines or hierarchy codes there is nothing to merge and lexToVLMap is
		 // left as it was.
		 if(vls != null && catHierarchyMap!=null){
			 
			for (String lexCode:catHierarchyMap.keySet()){		
				Set<String> old = lexToVLMap.get(lexCode);	
				if(!Utils.isNullAndEmpty(lexCode)){
					if(old !=null ){
						// The stored set is changed in place; the put stores the same object
						// again.
						old.addAll(vls);
						lexToVLMap.put(lexCode, old);			
					}
					else{
						// Each code gets its own copy, so a later addAll for one code cannot
						// change the set of another code or the caller's vls.
						lexToVLMap.put(lexCode, new HashSet<String>(vls));
					}
				}
			}
		 }

	 }
	 
	 /**
	  * Same merge as createAbstractLexToVehicleLinesMap, keyed by each comment's lexicon code.
	  */
	 public static void createAbstractCommentLextoVLMap(Set<String> vls, List<BaseAbstractDataRecord> catCommentList, HashMap<String, Set<String>> lexToVLMap){
		 
		 // A null comment list or null vehicle lines leave lexToVLMap unchanged.
		 if(catCommentList != null && vls != null){
			 
			for (BaseAbstractDataRecord record:catCommentList){	
				CatCommentDataRecord rec = (CatCommentDataRecord) record;
				String lexCode = rec.getLexiconCode();
				Set<String> old = lexToVLMap.get(lexCode);
				if(!Utils.isNullAndEmpty(lexCode)){
					if(old !=null ){
						for(String string: vls){
							if(!old.contains(string)){
								old.add(string);
							}
						}
						lexToVLMap.put(lexCode, old);			
					}
					else{
						// A fresh copy keeps the sets of different codes independent, since the
						// branch above changes stored sets in place.
						lexToVLMap.put(lexCode, new HashSet<String>(vls));
					}					
				}	
			}		
		 }	
	 }
	 
	 /**
	  * Joins every value of avsMap into one string separated by "|", each value trimmed first; the
	  * order follows HashMap iteration and is not sorted. Values "VLA1 X " and "VLB2 " give "VLA1
	  * X|VLB2" in some order, and an empty map gives "".
	  */
	 public static String getStringAvs(HashMap<String, String> avsMap)
	 {		 
		 String avsString ="";
		 
		 for (String mapElement: avsMap.values())
		 { 				
			// Trimming removes the trailing space that getAvsMapForAbstract leaves after the last
			// code of each sequence.
			mapElement=mapElement.trim();
			avsString = avsString.concat(mapElement).concat("|");
		 }
		 
		 if(avsString.length()>0)
		 {
			 // Removes the separator added after the last value.
			 avsString = avsString.substring(0, avsString.length()-1);			
		 }		 		 
		 
		 return avsString;
	 }
	 
	 /**
	  * Builds, in the caller's avsMap, one AVS string per AVS sequence number by appending each
	  * record's formatted code and a space. Two records with sequence 1 and codes VLA1 and X give
	  * "VLA1 X "; begin and end date codes are first rewritten by getAvsFormatted.
	  */
	 public static void getAvsMapForAbstract(HashMap<String, String> avsMap, ArrayList<CatAppDataRecord> catAppList)
	 {		 
		 for (CatAppDataRecord catAppRecord: catAppList) 
		 {
			 String avsSequence = catAppRecord.getAvsSequence();
			 String avsCodeType = catAppRecord.getAvsCodeType();
			 String avsCode = catAppRecord.getAvsCode();	
			 
			 String avsString = "";
			 
			 // An existing string for the sequence is continued, so records of one sequence may
			 // sit anywhere in the list; their codes appear in list order.
			 if (avsMap.containsKey(avsSequence))
			 {
				 avsString = avsMap.get(avsSequence);
			 }		 
			 
			 String avsFormatted = getAvsFormatted(avsCode, avsCodeType);
			 
			 avsString = avsString.concat(avsFormatted).concat(" ");			 
			 avsMap.put(avsSequence, avsString);		 
		 }
		 
		 return;
	 } 
	 
	 /**
	  * Groups cat app records by catalogue hierarchy code, keeping list order within each group; a
	  * null input gives an empty map.
	  */
	 public static HashMap<String, ArrayList<CatAppDataRecord>>  getAbstractCatAppByCatHierarchyMap(List<BaseAbstractDataRecord> abstractList)  throws Exception
	 {
		 HashMap<String, ArrayList<CatAppDataRecord>> map = new HashMap<String, ArrayList<CatAppDataRecord>>();
		 
		 if(abstractList!= null)
		 {
			 for(BaseAbstractDataRecord record : abstractList){
				 
				 CatAppDataRecord rec = (CatAppDataRecord) record;
				 
				 ArrayList<CatAppDataRecord> list = new ArrayList<CatAppDataRecord>();
				 String catHierarchyCode = rec.getCatalogueHierarchyCode();
	             // Only the lookup depends on the if; the add and put run for every record, so the
	             // first record of a code starts a new list.
	             if (map.containsKey(catHierarchyCode))
	            	 list = map.get(catHierarchyCode);
					list.add(rec);
					map.put(catHierarchyCode, list);				 
			 }
		 }
		
		 return map;		
	 }

	 /**
	  * For each catalogue in catalogueMap, builds the expanded AVS strings of its catalogue-level
	  * applications: records are fetched per catalogue, grouped by hierarchy code, and only the
	  * group whose hierarchy code equals the catalogue code is used. Catalogues without such
	  * records get no entry, so getAbstractApplicableCatalogues, which scans only this map's keys,
	  * never considers them.
	  */
	 public static HashMap<String, String[]>  getAbstractAvsBodyCataloguesMap(BuilderContext context, HashMap<String, CatalogueDataRecord> catalogueMap, HashMap<String, AvsCodeDataRecord> avsCodeMap, HashMap<String, ArrayList<String>> avsGroupCodeMap) throws Exception
	 {
		 HashMap<String, String[]> avsBodyCataloguesMap = new HashMap<String, String[]>();
		 
		 for(String catalogueCode : catalogueMap.keySet()){
			 
			// One retrieval is made per catalogue code, so the cost grows with the number of
			// catalogues.
			List<BaseAbstractDataRecord> abstractList = BuilderRetrievalUtils.retrieveAbstractCatApp(context, catalogueCode, false,  CatAppDataRecord.class);
			
			//hashmap mapping catalogue code to cat app records
	    	HashMap<String, ArrayList<CatAppDataRecord>> appCatalogueMap = BuilderUtils.getAbstractCatAppByCatHierarchyMap(abstractList);				
			
			// Records at deeper hierarchy codes are grouped too, but only the catalogue-level
			// group is read here.
			ArrayList<CatAppDataRecord> catalogueCatAppList = appCatalogueMap.get(catalogueCode);
			
			if(catalogueCatAppList != null)
			{
				HashMap<String, String> avsCatalogueMap = new HashMap<String, String>();
								
				BuilderUtils.getAvsMapForAbstract(avsCatalogueMap, catalogueCatAppList);				
				
				// Each sequence string becomes one entry per vehicle line after group expansion,
				// so a sequence whose vehicle line is a group of two members yields three strings.
				String[] avsCatalogue = getAbstractStringArrayAvs(avsCatalogueMap, avsCodeMap, avsGroupCodeMap);
				
				avsBodyCataloguesMap.put(catalogueCode, avsCatalogue);				
			}		
		 }		
		
		return avsBodyCataloguesMap;
	 }
	 
	 /**
	  * Maps catalogue code to catalogue record; with duplicate codes the last record wins, and a
	  * null list gives an empty map.
	  */
	 public static HashMap<String, CatalogueDataRecord> getAbstractCatalogueMap(List<BaseAbstractDataRecord>abstractCatalogList)  throws Exception
	 {
		 HashMap<String, CatalogueDataRecord> map = new HashMap<String, CatalogueDataRecord>();
		 
		 if(abstractCatalogList!= null)
		 {
			 for(BaseAbstractDataRecord record : abstractCatalogList){			 
				 map.put(record.getCatalogueCode(), (CatalogueDataRecord) record);				
			 }
		 }				 	
		 return map;
	 }
	 
	 /**
	  * Maps AVS code to its record, the last record winning for duplicate codes; expandAbstractAvs
	  * and getAbstractApplicableCatalogues read group types from it.
	  */
	 public static HashMap<String, AvsCodeDataRecord> getAbstractAvsCodeMap(List<BaseAbstractDataRecord> records) throws Exception
	 {
		 HashMap<String, AvsCodeDataRecord> map = new HashMap<String, AvsCodeDataRecord>();
		 
		 for(BaseAbstractDataRecord record : records){
			 AvsCodeDataRecord avsRec = (AvsCodeDataRecord) record;
			 String avsCode = avsRec.getAvsCode();
			 map.put(avsCode, avsRec);					 
		 }			 
		 return map;
	 }
	 
	 /**
	  * Works out which body catalogues an item applies to from its AVS sequences at each hierarchy
	  * level, from catalogue down to part. Each level computes its own candidate list and
	  * mergeApplicableCatalogues combines it with the result so far, so a vehicle line found at a
	  * deeper level narrows the catalogues found higher up. The catalogue, group and section maps
	  * must not be null; the major group and part maps may be null or empty and are then skipped.
	  */
	 public static ArrayList<String> getAbstractCatalogueCodesList(HashMap<String, String[]> avsBodyCataloguesMap, HashMap<String, String> avsSequenceMapCat, HashMap<String, String> avsSequenceMapMaj,  HashMap<String, String> avsSequenceMapGroup, HashMap<String, String> avsSequenceMapSection,
	            HashMap<String, String> avsSequenceMapPart, ArrayList<String> sequencesList, HashMap<String, AvsCodeDataRecord> avsCodeMap, HashMap<String, ArrayList<String>> avsGroupCodeMap, String catalogueType, HashMap<String, CatalogueDataRecord> catalogueMap)
	 {	
		 ArrayList<String> applicableCatalogues = new ArrayList<String>();
		 ArrayList<String> applicableCataloguesNeg = new ArrayList<String>();
		 
		 // Becomes true once any level has a sequence whose vehicle line is a known, non-negative
		 // AVS code; from then on, later levels with such a vehicle line intersect with the result
		 // instead of adding to it.
		 boolean anyVehicleLine = false;

		 if(! avsSequenceMapCat.isEmpty())
		 {			 
			 boolean anyVehicleLineRet = false;
			 ArrayList<String> applicableCataloguesAux = new ArrayList<String>();
			
			 for (String sequenceNo : avsSequenceMapCat.keySet())
			 {
				 String avsSequence = avsSequenceMapCat.get(sequenceNo);
				 // Candidates for this level go to applicableCataloguesAux, while
				 // applicableCatalogues, the result of the levels above, is what a sequence
				 // without a vehicle line inherits.
				 boolean aux = getAbstractApplicableCatalogues(applicableCataloguesAux,applicableCatalogues, applicableCataloguesNeg, avsSequence, avsBodyCataloguesMap, avsCodeMap, avsGroupCodeMap, catalogueType, catalogueMap, anyVehicleLine);
				 anyVehicleLineRet = anyVehicleLineRet || aux;
			 }		
			
			 // At the catalogue level anyVehicleLine is still false, so the candidates are
			 // appended to the empty result.
			 mergeApplicableCatalogues(applicableCatalogues, applicableCataloguesAux, anyVehicleLine, anyVehicleLineRet);			
			 
			 anyVehicleLine = anyVehicleLine || anyVehicleLineRet;		
		 }
	 
		 // The major group level is optional; a null or empty map skips it.
		 if(avsSequenceMapMaj != null && !avsSequenceMapMaj.isEmpty())
		 {			 
			
			 boolean anyVehicleLineRet = false;
			 ArrayList<String> applicableCataloguesAux = new ArrayList<String>();				
			 
			 for (String sequenceNo : avsSequenceMapMaj.keySet())
			 {		
				 String avsSequence = avsSequenceMapMaj.get(sequenceNo);
				 boolean aux = getAbstractApplicableCatalogues(applicableCataloguesAux, applicableCatalogues, applicableCataloguesNeg, avsSequence, avsBodyCataloguesMap, avsCodeMap, avsGroupCodeMap, catalogueType, catalogueMap, anyVehicleLine);
				 anyVehicleLineRet = anyVehicleLineRet || aux;
			 }
			
			 mergeApplicableCatalogues(applicableCatalogues, applicableCataloguesAux, anyVehicleLine, anyVehicleLineRet);			 
			 
			 anyVehicleLine = anyVehicleLine || anyVehicleLineRet;	
		 }
	
		 if(! avsSequenceMapGroup.isEmpty())
		 {			 
			
			 boolean anyVehicleLineRet = false;
			 ArrayList<String> applicableCataloguesAux = new ArrayList<String>();				
			 
			 for (String sequenceNo : avsSequenceMapGroup.keySet())
			 {
				 String avsSequence = avsSequenceMapGroup.get(sequenceNo);
				 boolean aux = getAbstractApplicableCatalogues(applicableCataloguesAux, applicableCatalogues, applicableCataloguesNeg, avsSequence, avsBodyCataloguesMap, avsCodeMap, avsGroupCodeMap, catalogueType, catalogueMap, anyVehicleLine);
				 anyVehicleLineRet = anyVehicleLineRet || aux;
			 }
			
			 mergeApplicableCatalogues(applicableCatalogues, applicableCataloguesAux, anyVehicleLine, anyVehicleLineRet);			 
			 
			 anyVehicleLine = anyVehicleLine || anyVehicleLineRet;	
		 }
		
		 if(! avsSequenceMapSection.isEmpty())
		 {	
			
			 boolean anyVehicleLineRet = false;
			 ArrayList<String> applicableCataloguesAux = new ArrayList<String>();				
			 
			 for (String sequenceNo : avsSequenceMapSection.keySet())
			 {
				 String avsSequence = avsSequenceMapSection.get(sequenceNo);
				 boolean aux = getAbstractApplicableCatalogues(applicableCataloguesAux, applicableCatalogues, applicableCataloguesNeg, avsSequence, avsBodyCataloguesMap, avsCodeMap, avsGroupCodeMap, catalogueType, catalogueMap, anyVehicleLine);
				 anyVehicleLineRet = anyVehicleLineRet || aux;
			 }
		
			 mergeApplicableCatalogues(applicableCatalogues, applicableCataloguesAux, anyVehicleLine, anyVehicleLineRet);			 
			 
			 anyVehicleLine = anyVehicleLine || anyVehicleLineRet;	
		 }
		 
		 // Parts are walked in the order of sequencesList rather than map order, and every listed
		 // sequence number must have an entry in avsSequenceMapPart. convertToGCatSection passes
		 // null here, which skips the level.
		 if(avsSequenceMapPart != null && !avsSequenceMapPart.isEmpty())
		 {
			
			 boolean anyVehicleLineRet = false;
			 ArrayList<String> applicableCataloguesAux = new ArrayList<String>();				
			 
			 for (String sequenceNo : sequencesList)
			 {
				 String avsSequence = avsSequenceMapPart.get(sequenceNo);
				 	
				 boolean aux = getAbstractApplicableCatalogues(applicableCataloguesAux, applicableCatalogues, applicableCataloguesNeg, avsSequence, avsBodyCataloguesMap, avsCodeMap, avsGroupCodeMap, catalogueType, catalogueMap, anyVehicleLine);
				 anyVehicleLineRet = anyVehicleLineRet || aux;
			 }
		
			 mergeApplicableCatalogues(applicableCatalogues, applicableCataloguesAux, anyVehicleLine, anyVehicleLineRet);			 
			 
			 anyVehicleLine = anyVehicleLine || anyVehicleLineRet;	
		 }

		 Utils.removeElementsFromList(applicableCataloguesNeg, applicableCatalogues);
		 
		 return applicableCatalogues;
	 }	 
	 
	 /**
	  * Builds, per attachment file and per AVS sequence, the string of AVS codes that apply to
	  * that illustration, with parentheses removed. A code is kept only when its family eliminator
	  * is "" or "1"; a code missing from avsCodeMap keeps the empty eliminator and is kept.
	  */
	 public static HashMap<String, HashMap<String, String>> getAbstractAvsIllustrationMap(HashMap<String, AvsCodeDataRecord> avsCodeMap, HashMap<String, String> avsFamilyMap, HashMap<String, HashMap<String, ArrayList<CatAttachAppDataRecord>>> attachFileMap)
	 {
		 HashMap<String, HashMap<String, String>> avsIllustrationMap = new HashMap<String, HashMap<String,String>>();		 
		 
		 for (String attachFileName : attachFileMap.keySet())
		 {
			 HashMap<String, ArrayList<CatAttachAppDataRecord>> mapBySequence = attachFileMap.get(attachFileName);
			 HashMap<String, String> avsIllustrationSeqMap = new HashMap<String, String>();		 
			 
			 for (String avsSequence : mapBySequence.keySet())
			 {
				 ArrayList<CatAttachAppDataRecord> list = mapBySequence.get(avsSequence);
				 String avsIllustFile = ""; 
													
				 for (CatAttachAppDataRecord record : list)
				 {
					 // Records with a blank sequence or code add nothing; their sequence key still
					 // receives a possibly empty string below.
					 if (!Utils.notNull(record.getAvsSequence()).equals("") && !Utils.notNull(record.getAvsCode()).equals(""))
					 {
						 AvsCodeDataRecord avsRecord = avsCodeMap.get(record.getAvsCode());
						 String avsEliminator = ""; 
						
						 if (avsRecord !=null)							 
							 avsEliminator = Utils.notNull(avsFamilyMap.get(avsRecord.getAvsFamilyCode()));				
							
						 if ((avsEliminator.equals("")) || (avsEliminator.equals("1")))
						 {
							 // A begin date code becomes (DB) plus DDMMYYYY in getAvsFormatted and
							 // then loses its parentheses here, giving DB followed by the digits;
							 // each code is followed by a space.
							 avsIllustFile = avsIllustFile.concat(getAvsFormatted(record.getAvsCode(), record.getAvsCodeType()).replaceAll("\\(", "").replaceAll("\\)", "")).concat(" ");		
						 }
					 }
				 }
				
				 avsIllustrationSeqMap.put(avsSequence, avsIllustFile);					
			 }
		
			 avsIllustrationMap.put(attachFileName, avsIllustrationSeqMap);
		 }			
		
		 return avsIllustrationMap;
	 }
	 
	 /**
	  * Picks the section-illustration attachments of one hierarchy code and groups them by file
	  * name and then by AVS sequence; a code with no attachments, or only other attachment types,
	  * gives an empty map.
	  */
	 public static HashMap<String, HashMap<String, ArrayList<CatAttachAppDataRecord>>> getAttachAppForSection(String sectionCode, HashMap<String, ArrayList<CatAttachAppDataRecord>> attachAppCatalogueMap)
	 {
		 HashMap<String, HashMap<String, ArrayList<CatAttachAppDataRecord>>> attachFileMap = new HashMap<String, HashMap<String, ArrayList<CatAttachAppDataRecord>>>();		
		
		 if (attachAppCatalogueMap.containsKey(sectionCode))
		 {				 
			 for (CatAttachAppDataRecord attachAppRecord : attachAppCatalogueMap.get(sectionCode))
			 {
				 String attachType = attachAppRecord.getAttachType();
				
				 // attachType must not be null, since equals is called on it.
				 if (attachType.equals(AttachmentType.CatSectionIllust.getNumericCode()))
				 {
					 HashMap<String, ArrayList<CatAttachAppDataRecord>> mapBySequence = new HashMap<String, ArrayList<CatAttachAppDataRecord>>();	
					 ArrayList<CatAttachAppDataRecord> list = new ArrayList<CatAttachAppDataRecord>();
						
					 String attachFileName = attachAppRecord.getAttachFileName();
					 String avsSequence = attachAppRecord.getAvsSequence();	
					
					 // The nested map and list are reused when the file or sequence was seen
					 // before; the fresh ones made above are then discarded.
					 if (attachFileMap.containsKey(attachFileName))
					 {
						 mapBySequence = attachFileMap.get(attachFileName);
					 }					
						
					 if (mapBySequence.containsKey(avsSequence))
					 {				
						 list = mapBySequence.get(avsSequence);
					 }				
					
					 list.add(attachAppRecord);
					 mapBySequence.put(avsSequence, list);
					 attachFileMap.put(attachFileName, mapBySequence);
				 }
			 }
		 }
		
		 return attachFileMap;
	 }
	 
	 /**
	  * Lists the illustration codes of all attachment files, sorted by full file name and joined
	  * with commas. Each code is the name after the last '/' up to the first '.', so
	  * "img/AB12.png" and "img/CD34.png" give "AB12,CD34"; an empty map gives "".
	  */
	 public static String getIllustrationCode(HashMap<String, HashMap<String, ArrayList<CatAttachAppDataRecord>>> attachFileMap)
	 {
		 SortedSet<String> sortedSet = new TreeSet<String>(attachFileMap.keySet());			
		 String illustrationCode = "";		
		
		 for (String attachFileName : sortedSet)
		 {			
			 // The first '.' of the name must come after its last '/', or substring receives an
			 // end index before its start.
			 String illustCodeFromFile = attachFileName.substring(attachFileName.lastIndexOf('/') + 1, attachFileName.indexOf('.'));
			 illustrationCode = illustrationCode.concat(illustCodeFromFile).concat(",");			 
		 }		
		
		 if (illustrationCode.length() > 0)			 
			 illustrationCode = illustrationCode.substring(0, illustrationCode.length() - 1);					
		
		 return illustrationCode;		
	 }

	 /**
	  * Groups cat attach app records by catalogue hierarchy code in list order; unlike
	  * getAbstractCatAppByCatHierarchyMap, it does not check for a null list.
	  */
	 public static  HashMap<String, ArrayList<CatAttachAppDataRecord>>  getAbstractCatAttachAppByCatHierarchyMap(List<BaseAbstractDataRecord> recs) throws Exception
	 {	
		 HashMap<String, ArrayList<CatAttachAppDataRecord>> map = new HashMap<String, ArrayList<CatAttachAppDataRecord>>();
		
		 for(BaseAbstractDataRecord record : recs){				
			 CatAttachAppDataRecord catattRec = (CatAttachAppDataRecord) record;
				
			 ArrayList<CatAttachAppDataRecord> list = new ArrayList<CatAttachAppDataRecord>();
			 String catHierarchyCode = catattRec.getCatalogueHierarchyCode();									
								
			 if (map.containsKey(catHierarchyCode)){					
				 list = map.get(catHierarchyCode);
			 }				
			
			 list.add(catattRec);
			 map.put(catHierarchyCode, list);				
		 }			
		
		 return map;
	 }
	 
	 /**
	  * Collects the distinct service part numbers after Utils.stripPartNumber, so two records
	  * whose numbers strip to the same value count once.
	  */
	 public static HashSet<String> getAbstractPartNumList(List<BaseAbstractDataRecord> records) throws Exception
	 {
		 HashSet<String> list = new HashSet<String>();
		 
		 for (BaseAbstractDataRecord  record :records)
		 {
			 PartNumDataRecord rec = (PartNumDataRecord)record;
			 list.add(Utils.stripPartNumber(rec.getServicePartNumber()));
		 }
		return list;
	 }
	 
	 /**
	  * Groups part-number records by their unstripped service part number into the caller's map
	  * and returns that same map, so several record lists can be merged by repeated calls.
	  */
	 public static HashMap<String, List<PartNumDataRecord>> getAbstractPartNumMap(List<BaseAbstractDataRecord> records, HashMap<String, List<PartNumDataRecord>> partNumMap) throws Exception
	 {		 
		 for (BaseAbstractDataRecord record : records)
		 {
			 PartNumDataRecord rec = (PartNumDataRecord)record;
			 List<PartNumDataRecord> partNumList = partNumMap.get(rec.getServicePartNumber());
			 
			 if(partNumList == null)
			 {
				 partNumList = new ArrayList<PartNumDataRecord>();
				 partNumMap.put(rec.getServicePartNumber(), partNumList);
			 }
			 
			 partNumList.add(rec);
		 }		 
		 
		 return partNumMap;
	 }
	 
	 /**
	  * Groups related part-number records by service part number into a new map, keeping list
	  * order within each group.
	  */
	 public static HashMap<String, List<RelPartNumDataRecord>> getAbstractRelPartNumMap(List<BaseAbstractDataRecord> records) throws Exception
	 {
		 HashMap<String, List<RelPartNumDataRecord>> map = new HashMap<String, List<RelPartNumDataRecord>>();
		 
		 for (BaseAbstractDataRecord record : records)
		 {
			 RelPartNumDataRecord rec = (RelPartNumDataRecord)record;
			 List<RelPartNumDataRecord> partNumList = map.get(rec.getServicePartNumber());
			 
			 if(partNumList == null)
			 {
				 partNumList = new ArrayList<RelPartNumDataRecord>();
				 map.put(rec.getServicePartNumber(), partNumList);
			 }
			 
			 partNumList.add(rec);
		 }		 
		 
		 return map;
	 }	 
	 
	 /**
	  * Lists, for each AVS group code, the AVS codes of its members in record order, duplicates
	  * included; expandAbstractAvs reads group members from this map.
	  */
	 public static HashMap<String, ArrayList<String>> getAbstractAvsGroupCodeMap(List<BaseAbstractDataRecord> recs) throws Exception	 
	 {
		 HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
	
		 for(BaseAbstractDataRecord record : recs)
		 {
			 AvsGroupDataRecord avsRec = (AvsGroupDataRecord) record;
			 String avsGroupCode = avsRec.getAvsGroupCode();				
			 ArrayList<String> avsGroupList = new ArrayList<String>();				 
				
			 if (map.containsKey(avsGroupCode))
			 {					
			 	avsGroupList = map.get(avsGroupCode);
			 }				
			
			avsGroupList.add(avsRec.getAvsCode());
			map.put(avsGroupCode, avsGroupList);
		 }			
		
		 return map;
	 }
	 
	 /**
	  * Maps an AVS family's lexicon code to the family code, the last record winning; the family
	  * lexicon builders use it to rename lexicons to their family code.
	  */
	 public static HashMap<String, String> getAbstractAvsFamilyLexiconsMap(List<BaseAbstractDataRecord> recs)  throws Exception
	 {		
		 HashMap<String, String> map = new HashMap<String, String>();			 
		
		 for(BaseAbstractDataRecord rec : recs)
		 {
			 AvsFamilyDataRecord record = (AvsFamilyDataRecord) rec;	
			 String avsFamilyLexiconCode =  record.getLexiconCode();
			 map.put(avsFamilyLexiconCode, record.getAvsFamilyCode());				
		 }
		
		 return map;
	 }
	 
	 /**
	  * Maps AVS family code to its eliminator value, which getAbstractAvsIllustrationMap checks
	  * before keeping a code.
	  */
	 public static HashMap<String, String> getAbstractAvsFamilyMap(List<BaseAbstractDataRecord> recs)  throws Exception
	 {
		 HashMap<String, String> map = new HashMap<String, String>();
		
		 for(BaseAbstractDataRecord record : recs)
		 {			
			 AvsFamilyDataRecord famRecs = (AvsFamilyDataRecord) record;	
			 map.put(famRecs.getAvsFamilyCode(),famRecs.getEliminator());
		 }
		
		 return map;		
	 }	
	 
	    /**
	     * Groups hierarchy records under a composite key of hierarchy type, "|" and parent
	     * hierarchy code, so all children of one type under one parent share a list.
	     */
	    public static HashMap<String, ArrayList<CatHierarchyDataRecord>> getAbstractCatHierarchyMapCompositeKey(List<BaseAbstractDataRecord> records) throws Exception
	    {
	    	HashMap<String, ArrayList<CatHierarchyDataRecord>> map = new HashMap<String, ArrayList<CatHierarchyDataRecord>>();
	    	
			for(BaseAbstractDataRecord record : records){
				CatHierarchyDataRecord catRec = (CatHierarchyDataRecord) record;
				
				
				ArrayList<CatHierarchyDataRecord> list = new ArrayList<CatHierarchyDataRecord>();
				StringBuilder keyMap = new StringBuilder();
				// For type 4 and parent ZEB12 the key is "4|ZEB12"; a null part is written as
				// "null" by StringBuilder.
				keyMap.append(catRec.getCatalogueHierarchyType()).append("|").append(catRec.getParentHierarchyCode());

	            if (map.containsKey(keyMap.toString())){
	            	list = map.get(keyMap.toString());
	            }
	            
				list.add(catRec);
				map.put(keyMap.toString(), list);
			}		
	        return map;
	    }

	
		/**
		 * Builds, per hierarchy code and comment type, the list of comment lexicon codes each
		 * followed by a space. The key is the hierarchy code, "|" and the type's description2, so
		 * comments L1 and L2 of one type at one code give "L1 L2 ". A null list gives an empty
		 * map.
		 */
		public static HashMap<String, String> getAbstractCommentsMap(List<BaseAbstractDataRecord> recs) throws Exception{	
		
			HashMap<String, String> map = new HashMap<String, String>();
			
			// Only if there are occurrences
			if (recs!=null){
				
				for(BaseAbstractDataRecord record : recs){
					CatCommentDataRecord rec = (CatCommentDataRecord) record;
					
					String comments = "";
					// getByNumericCode must find the comment type, since description2 is read from
					// its result for the key.
					String commentType = CommentType.getByNumericCode(rec.getCommentType()).getDescription2();
					
					StringBuilder keyMap = new StringBuilder();
					keyMap.append(rec.getCatalogueHierarchyCode()).append("|").append(commentType);
					
			        if (map.containsKey(keyMap.toString()))
			        {
			        	comments = map.get(keyMap.toString());
			        }
			        
			        comments = comments.concat(rec.getLexiconCode()).concat(" ");				                
					map.put(keyMap.toString(), comments);
				}			
			}		
	        return map;
		}
		
		/**
		 * This method takes a list of CatFeatureDataRecord objects 
		 * and returns a HashMap containing avsCode and a list of Catalogue Codes. 
		 * @param catFeatureList
		 * @return HashMap<String,ArrayList<String>> 
		 * 		   Mapping between avsCode and a list of Catalogue Codes
		 */
		public static HashMap<String,ArrayList<String>> createAbstractAvsToCatCodesMap(List<BaseAbstractDataRecord> catFeatureList){

			HashMap<String, ArrayList<String>> avsToCatCodeMap = new HashMap<String, ArrayList<String>>();
			
			for(BaseAbstractDataRecord record : catFeatureList){
				CatFeatureDataRecord rec = (CatFeatureDataRecord) record;
				
				String avsCode = rec.getAvsCode();
				String catCode = rec.getCatalogueCode();
				
				// The lists stored here are handed out; createAvsLexicons and createAvsLexiconsFeu
				// later edit them in place when swapping catalogue codes. Duplicate catalogue
				// codes for one AVS code are kept.
				if(avsToCatCodeMap.keySet().contains(avsCode)){
					avsToCatCodeMap.get(avsCode).add(catCode);
				} else {
					ArrayList<String> list = new ArrayList<String>();
					list.add(catCode);
					avsToCatCodeMap.put(avsCode, list);
				}								
			}			
			return avsToCatCodeMap;
		}
		
		/**
		 * This method converts a Catman Catalogue Hierarchy Code 
		 * to a G.Cat Catalogue Hierarchy Code. 
		 * @param catalogueCode
		 * @param catalogueHierarchyCode
		 * @param gCatMajorSection
		 * @return Catman Catalogue Hierarchy Code converted to G.Cat Catalogue Hierarchy Code.
		 */
		public static String getGCatCatalogueHierarchyCode(String catalogueCode, String catalogueHierarchyCode, String gCatMajorSection){
			
			String gCatCatalogueHierarchyCode = "";
			String gCatGroupCode = "";
			
			// Two characters map to the catalogue code alone, so ZE with CZZ gives CZZ; three
			// characters give the catalogue code plus the major section, so ZEB gives CZZ9.
			if (catalogueHierarchyCode.length() == 2){
				gCatCatalogueHierarchyCode = catalogueCode;			
			} else if (catalogueHierarchyCode.length() == 3) {
				gCatCatalogueHierarchyCode = catalogueCode.concat(gCatMajorSection);
			} else {
				// Longer codes keep characters 2 to 4 as the group, converted by getGCatGroupCode,
				// and everything from index 6 as the remainder; the character at index 5 is not
				// carried over. With CZZ and 9, ZEB12 gives CZZ90112 and ZEB12X34 gives
				// CZZ9011234; a four-character code is too short for substring(2, 5).
				gCatGroupCode = getGCatGroupCode(catalogueHierarchyCode.substring(2, 5));
				gCatCatalogueHierarchyCode = catalogueCode.concat(gCatMajorSection).concat(gCatGroupCode);			
				if (catalogueHierarchyCode.length() > 6){
					gCatCatalogueHierarchyCode = gCatCatalogueHierarchyCode.concat(catalogueHierarchyCode.substring(6));
				}
			}								
			return gCatCatalogueHierarchyCode;
		}
		

		/**
		 * Maps each lexicon code to the set of AVS codes that use it. Records with a blank lexicon
		 * code are skipped; a record with a blank AVS code still makes sure its lexicon code has a
		 * set, which may stay empty.
		 */
		public static HashMap<String, Set<String>> getAbstractLexiconAvsMap(
				List<BaseAbstractDataRecord> avsList) {
			HashMap<String, Set<String>> map = new HashMap<String, Set<String>>();
			
			for(BaseAbstractDataRecord record : avsList){
				AvsCodeDataRecord rec = (AvsCodeDataRecord) record;
			
				String avs = rec.getAvsCode();
				String lexCode = rec.getLexiconCode();
				
				if(!Utils.isNullAndEmpty(lexCode)){				
					Set<String> avsCodes = map.get(lexCode);
					
					if (avsCodes == null){
						avsCodes = new HashSet<String>();				
					}
					if(!Utils.isNullAndEmpty(avs)){
						if (!avsCodes.contains(avs)){
							avsCodes.add(avs);
						}
					}					
					map.put(lexCode, avsCodes);
				}
			}
			return map;
		}
		
		/**
		 * Gives the description of a catalogue's type: from its record when catalogueMap knows the
		 * code, otherwise Catman for a two-character code and Gcat for any other length.
		 */
		public static String getCatalogueType (String catalogueCode, HashMap<String, CatalogueDataRecord> catalogueMap){
			
			String catalogueType = "";
			
			if (catalogueMap.containsKey(catalogueCode)){
				catalogueType = CatalogueType.getByNumericCode(catalogueMap.get(catalogueCode).getCatalogueType()).getDescription();
			}
			else{
				if (catalogueCode.length() == 2){
					catalogueType = CatalogueType.Catman.getDescription();
				}
				else{
					catalogueType = CatalogueType.Gcat.getDescription();
				}
			}			
			return catalogueType;
		}
		
		/**
		 * Joins the trimmed AVS strings of the listed sequence numbers with "|", in list order;
		 * each listed number must have an entry in avsMap, and an empty list gives "".
		 */
		public static String getStringAvsParts(HashMap<String, String> avsMap, ArrayList<String> sequenceList)
		{		 
			 String avsString ="";
			 
			 for (String sequenceNo : sequenceList)
			 { 				
				String mapElement = avsMap.get(sequenceNo);
				mapElement=mapElement.trim();
				avsString = avsString.concat(mapElement).concat("|");
			 }
			 
			 if(avsString.length()>0)
			 {
				 avsString = avsString.substring(0, avsString.length()-1);			
			 }	
			
			 return avsString;
		 }
		
		/**
		 * Returns the first whitespace-separated token of sequence that starts with elementType,
		 * with the prefix removed through Utils.searchAndReplace except for VL, whose prefix stays
		 * part of the code. For "VLA1 (DB)x X", VL gives "VLA1" and (DB) gives "x"; no matching
		 * token gives "".
		 */
		private static String getAvsElementFromSequence(String sequence, String elementType)
		{
			String strReturn = ""; 
			
			StringTokenizer avsElements = new StringTokenizer(sequence);
			
			while (avsElements.hasMoreTokens())
			{
				String avsElement = avsElements.nextToken();
				
				if (avsElement.startsWith(elementType))
				{
					if(!elementType.equals("VL"))
				          avsElement = Utils.searchAndReplace(avsElement, elementType, "");	
					
					return avsElement;
				}
			}
			
			return strReturn;
		}
		
		/**
		 * Convert CatMan Group Code to G.Cat group code. 
		 * @param catmanGroupCode
		 * @return converted group code
		 */
		private static String getGCatGroupCode(String catmanGroupCode){
			String gCatGroupCode = "";
			// Subtracting 65 turns the first letter into a number counted from 'A', so A gives 0
			// and L gives 11; values below ten get a leading zero, so B12 becomes 0112 and L12
			// becomes 1112.
			int newValue = catmanGroupCode.charAt(0) - 65;
			
			if (newValue > 9 ){
				gCatGroupCode = Integer.toString(newValue).concat(catmanGroupCode.substring(1));				
			}
			else{
				gCatGroupCode = "0".concat(Integer.toString(newValue)).concat(catmanGroupCode.substring(1));
			} 			
			
			return gCatGroupCode;
		}
		
		/**
		 * Same grouping as getAbstractAvsGroupCodeMap with List values: each AVS group code maps
		 * to its member AVS codes in record order.
		 */
		public static HashMap<String, List<String>> createAbstractAvsGroupCodeMapForSingleCodes(List<BaseAbstractDataRecord>avsRecordList){
			
			HashMap<String, List<String>> avsGroupCodeMapForSingleCodes = new HashMap<String, List<String>>();
						
			for (BaseAbstractDataRecord avsRecord : avsRecordList){
				AvsGroupDataRecord rec = (AvsGroupDataRecord) avsRecord;
				
				String key = rec.getAvsGroupCode();
				String value = rec.getAvsCode();
								
				if (avsGroupCodeMapForSingleCodes.containsKey(key)){
					avsGroupCodeMapForSingleCodes.get(key).add(value);
				}
				else{
					List<String> values = new ArrayList<String>();
					values.add(value);
					avsGroupCodeMapForSingleCodes.put(key, values);
				}
			}
			return avsGroupCodeMapForSingleCodes;
		}
		
		/**
		 * Matches one AVS sequence against the catalogue-level AVS strings of the body catalogues
		 * of the requested type, skipping Generic products, and passes each catalogue that shares
		 * an expanded vehicle line with an overlapping date range to Utils.addUniqueStringToArray
		 * with applicableCatalogues. A sequence without a vehicle line takes over every catalogue
		 * in applicableCataloguesUpper. The result is true only when the vehicle line is a known
		 * AVS code whose group type is not negative, telling the caller whether this level narrows
		 * the result.
		 */
		private static boolean getAbstractApplicableCatalogues(ArrayList<String> applicableCatalogues, ArrayList<String> applicableCataloguesUpper, ArrayList<String> applicableCataloguesNeg, String avsSequence, HashMap<String, String[]> avsBodyCataloguesMap, HashMap<String, AvsCodeDataRecord> avsCodeMap, HashMap<String, ArrayList<String>> avsGroupCodeMap, String catalogueType, HashMap<String, CatalogueDataRecord> catalogueMap, boolean anyVehicleLine)
		{	
			boolean anyVehicleLineRet = false;
			
			String vehicleLine = getAvsElementFromSequence(avsSequence,"VL");
					
			if (!vehicleLine.isEmpty())
			{	
				String beginDate = getAvsElementFromSequence(avsSequence,"(DB)");			
				
				if (beginDate.isEmpty())
				{
			    	  // A missing begin or end date falls back to an extreme bound, so an undated
			    	  // side of the range overlaps everything.
			    	  beginDate = "01011600";
				}
				
				String endDate = getAvsElementFromSequence(avsSequence,"(DE)");			
				
				if (endDate.isEmpty())
				{			 
					endDate = "31129999";
				}
				
				String groupType = null;
				
				// A vehicle line absent from avsCodeMap leaves groupType null: its catalogues
				// still match below, but the return value stays false.
				if(avsCodeMap.get(vehicleLine)!=null){
					groupType  = avsCodeMap.get(vehicleLine).getAvsGroupType();
				}
				
				if ((groupType!=null) && (!groupType.equals(AvsGroupType.NegativeGroup.getNumericCode())))
				{
					anyVehicleLineRet = true;
				}
								
				// Expansion lets group members be compared as well, so a sequence naming a group
				// matches catalogues that list any of its members.
				ArrayList<String> vehicleLines = expandAbstractAvs(vehicleLine, avsCodeMap, avsGroupCodeMap); 	
						
				for (String vl :  vehicleLines)
				{				 
					for (String bodyCatalogue :  avsBodyCataloguesMap.keySet())
					{
						CatalogueDataRecord catalogueRecord = catalogueMap.get(bodyCatalogue);									 
						String bodyCatalogueType = catalogueRecord.getCatalogueType();										
						  
						// Only catalogues whose type description equals catalogueType and whose
						// product type is not Generic are matched; every key of
						// avsBodyCataloguesMap must be present in catalogueMap.
						if (catalogueType.equals(CatalogueType.getByNumericCode(bodyCatalogueType).getDescription()) && !(catalogueMap.get(bodyCatalogue).getProductType().equals(ProductType.Generic.getNumericCode())))
						{							
							String[]  sequencesCat = avsBodyCataloguesMap.get(bodyCatalogue);							
								for (String sequenceCat : sequencesCat)
								{															
									String vehicleLineCat =  getAvsElementFromSequence(sequenceCat, "VL");
									String beginDateCat  = getAvsElementFromSequence(sequenceCat,"(DB)");			
									
									if (beginDateCat.isEmpty())
									{
								    	  beginDateCat = "01011600";
									}
									
									String endDateCat  = getAvsElementFromSequence(sequenceCat,"(DE)");			
									
									if (endDateCat.isEmpty())
									{			 
										endDateCat = "31129999";
									}																										
									
									// Vehicle lines must match exactly, VL prefix included.
									if (vl.equals(vehicleLineCat))
									{
										// Together the two checks test that the sequence's date
										// range and the catalogue string's range overlap; ranges
										// that only touch count as overlapping.
										if (Utils.compareStringDatesDDMMYYYY(beginDate, endDateCat) <= 0 
												&& Utils.compareStringDatesDDMMYYYY(endDate, beginDateCat) >= 0)
										{
											// A negative group never adds catalogues, even when
											// its lines and dates match.
											if (groupType == null || !groupType.equals(AvsGroupType.NegativeGroup.getNumericCode()))
											{
												applicableCatalogues = Utils.addUniqueStringToArray(applicableCatalogues, bodyCatalogue);
											}
										}
									}
								}
							}
						}
				}
			}
			else
			{
				// Without a vehicle line the level adds no restriction, so its candidates are the
				// result of the levels above.
				applicableCatalogues.addAll(applicableCataloguesUpper);
			}		
			
			return anyVehicleLineRet;
      }	
			
	/**
	 * Copies each catalogue record of type Gcat into a new GcatCatalogueDataRecord by bean
	 * properties; other types are skipped. A copy failure is printed and the partly filled record
	 * is still added.
	 */
	private static List<GcatCatalogueDataRecord> extractAbstractGcatCatalogues(List<BaseAbstractDataRecord> catalogues) {
		List<GcatCatalogueDataRecord> gcatCatalogueRecords = new ArrayList<GcatCatalogueDataRecord>();
		for (BaseAbstractDataRecord catRec : catalogues) {
			CatalogueDataRecord rec = (CatalogueDataRecord) catRec;
			if (rec.getCatalogueType().equals(CatalogueType.Gcat.getNumericCode())) {
				GcatCatalogueDataRecord gCatRec = new GcatCatalogueDataRecord();
				
				try {
					BeanUtils.copyProperties(gCatRec, catRec);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}			
				
				gcatCatalogueRecords.add(gCatRec);
			}
		}
		return gcatCatalogueRecords;
	}
	
	/**
	 * Builds a catalogue code from its number through Utils; for data type 3 the name is looked up
	 * among the G.Cat catalogues and, if found, its first two characters are replaced by the
	 * product type's prefix. With the key GC123 made for catalogue P123 whose prefix is P, the
	 * name GC123 becomes P123. Types 1, 2 and any other keep the name unchanged.
	 */
	private static String prepareAbstractCatalogueCode(int catNumber, int catDataType, Map<String, GcatCatalogueDataRecord> catCataloguesMap) {
		StringBuilder catCode = new StringBuilder();
		catCode.append(Utils.catNumToNameFord(catNumber));
		
		switch(catDataType){

			case 3:				
				GcatCatalogueDataRecord gCatRec = catCataloguesMap.get(catCode.toString());
		
				if (gCatRec!=null){
					// Every key starts with the GC that prepareCatalogueCodeForCataloguesMap puts
					// in front, so deleting two characters removes it before the prefix goes in.
					catCode.delete(0,2);
					catCode.insert(0, ProductType.getByNumericCode(gCatRec.getProductType()).getPrefix());
				}
				
			break;
			case 1:
			case 2:				
			default:
		}
		
		return catCode.toString();
	}
	
	/**
	 * Keys each G.Cat record by its prepared code; records whose codes prepare alike leave only
	 * the last one.
	 */
	private static Map<String, GcatCatalogueDataRecord> createAbstractGCatCataloguesBasicMap(List<GcatCatalogueDataRecord> list){
		HashMap<String, GcatCatalogueDataRecord> map = new HashMap<String, GcatCatalogueDataRecord>();
		
		for(BaseAbstractDataRecord gCatCatalogueRecord : list){
			GcatCatalogueDataRecord gcatRec = (GcatCatalogueDataRecord) gCatCatalogueRecord;
			
			map.put(prepareCatalogueCodeForCataloguesMap(gcatRec), gcatRec);
		}
		
		return map;
	}
	
	/**
	 * For G.Cat catalogues, drops the first character of the code when it equals the first
	 * character of the product type's prefix and then puts GC in front, so P123 with prefix P
	 * becomes GC123 while X123 becomes GCX123; other types keep their code.
	 */
	private static String prepareCatalogueCodeForCataloguesMap(GcatCatalogueDataRecord catRec) {
		StringBuilder catCode = new StringBuilder();
		catCode.append(catRec.getCatalogueCode());	
		
		if(isGcat(catRec)) {
			ProductType productType = ProductType.getByNumericCode(catRec.getProductType());
			
			// Only the first character of the prefix is compared.
			if (productType.getPrefix().charAt(0) == catCode.charAt(0)) {
				catCode.delete(0, 1);
			}
			catCode.insert(0, "GC");			
		}
		
		return catCode.toString();
	}
	
	private static boolean isGcat(GcatCatalogueDataRecord catRec) {
		return CatalogueType.getByNumericCode(catRec.getCatalogueType()).equals(CatalogueType.Gcat);
	}
	
	/**
	 * Rewrites begin and end date codes into a (DB) or (DE) token with the date as DDMMYYYY,
	 * taking the day from index 8, the month from 5 to 7 and the year from 0 to 4, which fits a
	 * code laid out as YYYY-MM-DD; other codes are returned unchanged.
	 */
	private static String getAvsFormatted (String avsCode, String avsCodeType)
	{
		String avsFormatted ="";
		 
		if (avsCodeType.equals(AvsCodesType.BeginDate.getNumericCode()))
		{
			avsFormatted = "(DB)".concat(avsCode.substring(8)).concat(avsCode.substring(5, 7)).concat(avsCode.substring(0, 4));                        			
		}
		else if (avsCodeType.equals(AvsCodesType.EndDate.getNumericCode()))
		{
			avsFormatted = "(DE)".concat(avsCode.substring(8)).concat(avsCode.substring(5, 7)).concat(avsCode.substring(0, 4));                        			
		}
		else
		{
			avsFormatted = avsCode;
		}
		
		return avsFormatted;
	}

	/**
	 * Turns each per-sequence AVS string into one string per vehicle line after expandAbstractAvs,
	 * replacing the vehicle-line text with each expanded line. The first string for a sequence is
	 * the original, since expansion lists the original line first.
	 */
	private static String[] getAbstractStringArrayAvs(HashMap<String, String> avsMap, HashMap<String, AvsCodeDataRecord> avsCodeMap, 
						HashMap<String, ArrayList<String>> avsGroupCodeMap)
	{		 	
		ArrayList<String> avsStringList = new ArrayList<String>(); 
		
		for (String mapElement: avsMap.values())
		{ 				
			mapElement=mapElement.trim();
			String vehicleLine = getAvsElementFromSequence(mapElement,"VL");		
			
			if (vehicleLine!=null)
			{
				ArrayList<String> vehicleLines = expandAbstractAvs(vehicleLine, avsCodeMap, avsGroupCodeMap); 	
				
				for (String expandedVL : vehicleLines)
				{
					// String.replace swaps every occurrence of the vehicle-line text, so "VLG X"
					// with members VLA and VLB yields "VLG X", "VLA X" and "VLB X".
					String expandedElement = mapElement.replace(vehicleLine, expandedVL);
					avsStringList.add(expandedElement);
				}
			}
			else
			{
				avsStringList.add(mapElement);		
			}
	    }		
			
		String[] avsString = new String[avsStringList.size()];
		avsStringList.toArray(avsString);
		
		return avsString;		
	}
	
	/**
	 * Returns the vehicle line followed by the members of its group when avsCodeMap marks it as a
	 * positive or negative group, duplicates left out. A group code must then have an entry in
	 * avsGroupCodeMap; a plain or unknown code gives a one-element list.
	 */
	private static ArrayList<String> expandAbstractAvs(String vehicleLine, HashMap<String, AvsCodeDataRecord> avsCodeMap, HashMap<String, ArrayList<String>> avsGroupCodeMap)
	{
		AvsCodeDataRecord avsRecord = avsCodeMap.get(vehicleLine);
		ArrayList<String> vehicleLines = new ArrayList<String>();
		
		vehicleLines.add(vehicleLine);
		
		if (avsRecord!=null && (avsRecord.getAvsGroupType().equals(AvsGroupType.PositiveGroup.getNumericCode()) || (avsRecord.getAvsGroupType().equals(AvsGroupType.NegativeGroup.getNumericCode()))))
		{
			ArrayList<String> vehicleLinesGroup = avsGroupCodeMap.get(avsRecord.getAvsCode()); 
			
			for (String vehicleLineGroup : vehicleLinesGroup)
			{
				if (!vehicleLines.contains(vehicleLineGroup))  
					vehicleLines.add(vehicleLineGroup); 
				
			}
		}
		return vehicleLines;
	}
	
	/**
	 * Combines a level's candidates with the result so far, in place. When no earlier level had a
	 * vehicle line, the candidates are appended; when one did and this level has one too, only
	 * catalogues also among the candidates are kept; when this level has none, the result stays as
	 * it is.
	 */
	private static void mergeApplicableCatalogues(ArrayList<String> applicableCatalogues, ArrayList<String> applicableCataloguesAux, boolean anyVehicleLine, boolean anyVehicleLineAux)
	{
		// Iterating a copy lets elements be removed from the original without a
		// ConcurrentModificationException.
		ArrayList<String> applicableCataloguesClone = (ArrayList<String>) applicableCatalogues.clone();
				
		if (anyVehicleLine) 
		{	
			for(String element : applicableCataloguesClone)
			{
			  if (!applicableCataloguesAux.contains(element))
			  {
				 if (anyVehicleLineAux)
				 {
					applicableCatalogues.remove(element);
				 }
			  }							
			}
		}
	    else 
	    {	    	
	      for (String element : applicableCataloguesAux) 
	      {
	    	  applicableCatalogues.add(element);
	      }
	    }
	}
	
	/**
	 * Maps catalogue code to record, the last record winning for a repeated code.
	 */
	public static Map<String, BaseAbstractDataRecord> createCLMapByCatalogueCode(List<BaseAbstractDataRecord> catalogues)
	{
		Map<String, BaseAbstractDataRecord> catMap = new HashMap<String, BaseAbstractDataRecord>();
		
		for (BaseAbstractDataRecord cat : catalogues)
			catMap.put(cat.getCatalogueCode(), cat);
		
		return catMap;
	}
	
	/**
	 * Flattens both vehicle-line maps into space-separated strings with a trailing space, so
	 * {VLA1, VLB2} gives "VLA1 VLB2 " in set order. Comment entries are written second, so for a
	 * lexicon code in both maps the comment value replaces the hierarchy value.
	 */
	public static HashMap<String,String> expandVehicleLines(HashMap<String, Set<String>> hierarchyLextoVLMap, HashMap<String, Set<String>> commentLextoVLMap){
		HashMap<String, String> map= new HashMap<String, String>();
		
		for(Map.Entry<String, Set<String>> entry : hierarchyLextoVLMap.entrySet()){
			Set<String> vls = entry.getValue();
			String key = entry.getKey();
			
			StringBuilder sb = new StringBuilder();
			
			for (String string: vls){
				sb.append(string).append(" ");				
			}
			map.put(key, sb.toString());
		}
		
		for(Map.Entry<String, Set<String>> entry : commentLextoVLMap.entrySet()){
			Set<String> vls = entry.getValue();
			String key = entry.getKey();
			
			StringBuilder sb = new StringBuilder();
			
			for (String string: vls){
				sb.append(string).append(" ");
			}
			map.put(key, sb.toString());
		}
		
		return map;		
	}
	
	/**
	 * Collects the distinct dictionary codes for the hierarchy types of the given records; a type
	 * without a mapping contributes "".
	 */
	public static Set<String> getAbstractChDictionaryCodes(List<CatHierarchyDataRecord> cathierarchies) throws Exception
	{
		int chSize = cathierarchies.size();
		Set<String> dictCodes = new HashSet<String>();
		
		for (int i=0; i<chSize; i++)
		{
			
			CatHierarchyDataRecord cathierarchy = cathierarchies.get(i);
			String code = getChDictionaryCode(cathierarchy.getCatalogueHierarchyType());
			
			if (!dictCodes.contains(code))
				dictCodes.add(code);
		}
		
		return dictCodes;
	}
	
	/**
	 * Maps a hierarchy type code, compared without regard to case, to its dictionary code;
	 * catalogue and shared catalogue both give PCAT, and any other unlisted type gives "".
	 */
	public static String getChDictionaryCode(String type)
	{
		String dictCode = "";
		
		if (type.equalsIgnoreCase(CatalogueHierarchyType.Catalogue.getNumericCode()) || type.equalsIgnoreCase(CatalogueHierarchyType.SharedCatalogue.getNumericCode()))
		{
			dictCode = "PCAT";
		}
        else if (type.equalsIgnoreCase(CatalogueHierarchyType.MajorGroup.getNumericCode()))
        {
        	dictCode = "PMJG";
		}
        else if (type.equalsIgnoreCase(CatalogueHierarchyType.Group.getNumericCode()))
        {
        	dictCode = "PGRP";		
        }
        else if (type.equalsIgnoreCase(CatalogueHierarchyType.Section.getNumericCode()))
        {
             dictCode = "PSBG";
        }
        else if (type.equalsIgnoreCase(CatalogueHierarchyType.LogicalPart.getNumericCode()))
        {
        	dictCode = "PCOT";   
        }
	      
	    return dictCode;
	}	
	
	/**
	 * Collects the distinct dictionary codes of the comments' types, with "" for an unmapped type.
	 */
	public static Set<String> getAbstractCommDictionaryCodes(List<CatCommentDataRecord> comments) throws Exception
	{
		int chSize = comments.size();
		Set<String> dictCodes = new HashSet<String>();
		
		for (int i=0; i<chSize; i++)
		{
			
			CatCommentDataRecord record = comments.get(i);
			String code = getCommDictionaryCode(record.getCommentType());
			
			if (!dictCodes.contains(code))
				dictCodes.add(code);
		}
		
		return dictCodes;
	}
	
	/**
	 * Maps a comment type code, ignoring case, to PSPC, PAPC or PLPS; other types give "".
	 */
	public static String getCommDictionaryCode(String type)
	{
		String dictCode = "";
		
		if (type.equalsIgnoreCase(CommentType.Specification.getNumericCode()))
		{
			dictCode = "PSPC";
		}
        else if (type.equalsIgnoreCase(CommentType.Application.getNumericCode()))
        {
        	dictCode = "PAPC";
		}
        else if (type.equalsIgnoreCase(CommentType.LogicalSelector.getNumericCode()))
        {
        	dictCode = "PLPS";		
        }	    
	    return dictCode;
	}	
	
	/**
	 * Makes a new lexicon record with the source's field values copied one by one, so later setter
	 * calls on the source, such as a new dictionary code or vehicle lines, do not change the copy.
	 * Catalogue codes are not among the copied fields.
	 */
	public static LexiconDataRecord cloneLexiconRecord(LexiconDataRecord sourceRecord)
	{
		LexiconDataRecord record = new LexiconDataRecord();
		
		record.setLexiconCode(sourceRecord.getLexiconCode());
		record.setLanguageCode(sourceRecord.getLanguageCode());
		record.setDescription(sourceRecord.getDescription());
		record.setLexiconType(sourceRecord.getLexiconType());
		record.setDescription_at(sourceRecord.getDescription_at());
		record.setDescription_cn(sourceRecord.getDescription_cn());
		record.setDescription_cz(sourceRecord.getDescription_cz());
		record.setDescription_da(sourceRecord.getDescription_da());
		record.setDescription_de(sourceRecord.getDescription_de());
		record.setDescription_el(sourceRecord.getDescription_el());
		record.setDescription_en(sourceRecord.getDescription_en());
		record.setDescription_es(sourceRecord.getDescription_es());
		record.setDescription_fi(sourceRecord.getDescription_fi());
		record.setDescription_fr(sourceRecord.getDescription_fr());
		record.setDescription_hu(sourceRecord.getDescription_hu());
		record.setDescription_it(sourceRecord.getDescription_it());
		record.setDescription_ja(sourceRecord.getDescription_ja());
		record.setDescription_nl(sourceRecord.getDescription_nl());
		record.setDescription_no(sourceRecord.getDescription_no());
		record.setDescription_po(sourceRecord.getDescription_po());
		record.setDescription_pt(sourceRecord.getDescription_pt());
		record.setDescription_ru(sourceRecord.getDescription_ru());
		record.setDescription_sv(sourceRecord.getDescription_sv());
		record.setDescription_t1(sourceRecord.getDescription_t1());
		record.setDescription_th(sourceRecord.getDescription_th());
		record.setDescription_tr(sourceRecord.getDescription_tr());
		record.setDescription_vi(sourceRecord.getDescription_vi());
		record.setDictionaryCode(sourceRecord.getDictionaryCode());
		record.setDictionaryGroup(sourceRecord.getDictionaryGroup());
		record.setId(sourceRecord.getId());
		record.setMarketCode(sourceRecord.getMarketCode());
		record.setMetaDocumentType(sourceRecord.getMetaDocumentType());
		record.setMetaRecordId(sourceRecord.getMetaRecordId());
		record.setMetaSourceRegion(sourceRecord.getMetaSourceRegion());
		record.setMetaSourceType(sourceRecord.getMetaSourceType());
		record.setMetaUpdated(sourceRecord.getMetaUpdated());
		record.setRecordId(sourceRecord.getRecordId());
		record.setVehicleLines(sourceRecord.getVehicleLines());
		
		return record;
	}
	
	/**
	 * Prepares a lexicon record for one AVS code. The language-specific field is set while the
	 * language code still has its original case, and only then is the code upper-cased. The record
	 * id is rebuilt from the record's own fields, and the lexicon code is spliced in after the AVS
	 * code. For example, lexicon code "V1" (the avs) with lex "ABC" gives "LXV1ABCEN". A null avs
	 * leaves the rebuilt id as it is.
	 */
	public static LexiconDataRecord addAVSRecord(LexiconDataRecord newLexicon,String avs,String lex , String catalogueCodes) throws Exception{
		try {
			/* Set the language specific description field
			 * for the record's language code.
			 */
			Utils.setLanguageSpecificField(newLexicon, newLexicon.getLanguageCode(),  newLexicon.getDescription());
		   	newLexicon.setLanguageCode(newLexicon.getLanguageCode().toUpperCase());
		   	 
			// Marks the record as a lexicon document with the LX source type name.
			newLexicon.setMetaDocumentType(SourceType.LX.name());									
			
			// set record id
		    newLexicon.setRecordId(null);
		    String recordId = newLexicon.getRecordId();
		    newLexicon.setRecordId(null);
            // A blank catalogue code string is stored as null through Utils.ifBlankNull.
            newLexicon.setCatalogueCodes(Utils.ifBlankNull(catalogueCodes));
			if(avs != null && recordId.contains(avs))
			{
				newLexicon.setRecordId(Utils.searchAndReplace(recordId, avs, avs+lex));
			}
			else
			{
				newLexicon.setRecordId(Utils.searchAndReplace(recordId, lex, avs+lex));
			}
		} catch (UnsupportedEncodingException e) {
			// The encoding failure from setting the language field is rethrown as a ParseException
			// at offset 0 naming the description.
			throw new ParseException(
					"Language specific description setting failed for description:"
							+ newLexicon.getDescription(), 0);
		} 
		
		return newLexicon;
	}
	/**
	 * Makes the lexicon records for comment lexicons. A lexicon whose code has comments in
	 * catcommentMap yields one record per distinct comment dictionary code, each a clone carrying
	 * that code and the lexicon's vehicle lines; a lexicon without comments is added once as it
	 * is.
	 */
	public static ArrayList<LexiconDataRecord> createAbstractCommentLexicons(List<BaseAbstractDataRecord> catcommentsLex, HashMap<String, List<CatCommentDataRecord>> catcommentMap, HashMap<String, String> commentLextoVLMap) throws Exception{
		
		ArrayList<LexiconDataRecord> records= new ArrayList<LexiconDataRecord>();
		
		for(BaseAbstractDataRecord lexicon : catcommentsLex){			
			 LexiconDataRecord lex = (LexiconDataRecord) lexicon;		
			 
			 String lexiconCode = lex.getLexiconCode();
    		    
			try {    	 
	    	        if(catcommentsLex != null && catcommentMap != null)
	    	        {                
	    		        int counter = 0;	   
	    		
			 
	    		        List<CatCommentDataRecord> catcomments = catcommentMap.get(lexiconCode);
	    		        if(catcomments != null)
	    		        {
	    		        Set<String> dictCodes = getAbstractCommDictionaryCodes(catcomments);
	    		        for (String code : dictCodes)
	    		        {
	    		        	// The dictionary code is set on the shared source record and then
	    		        	// cloned, so records added in earlier rounds keep their own code.
	    		        	lex.setDictionaryCode(code);
	    		        	// Vehicle lines are set only when commentLextoVLMap has a non-blank
	    		        	// string for the code; otherwise the record keeps what it had.
	    		        	if(!Utils.isNullAndEmpty(commentLextoVLMap.get(lexiconCode)))
	    		        	{
	    		        		lex.setVehicleLines(commentLextoVLMap.get(lexiconCode));
	    		                                        		                                       	
	    		        	}
	    		        	// Both branches add a fresh clone, so the first dictionary code is
	    		        	// handled like the rest.
	    		        	if (counter == 0)
	    		        	{
	    		        		records.add(addLexiconRecord(cloneLexiconRecord(lex)));
	    		        		counter++;	    		        		
	    		        	}
	    		        	else
	    		        	{	    		        		
	    		        		LexiconDataRecord moreLex = cloneLexiconRecord(lex);
	    		        		records.add(addLexiconRecord(moreLex));
	    		          	}
	    		        }	    		        	
	    		        }
	    		        else
	    		        {
	    		        	records.add(addLexiconRecord(lex));	    			        	
	    			    }  	    		
	           }
	    	        else
	    		    {
	    	        	// Without a comment map each lexicon is added once, with its vehicle lines
	    	        	// when any are known.
	    	        	if(!Utils.isNullAndEmpty(commentLextoVLMap.get(lexiconCode)))
		    		        {
		    		        	lex.setVehicleLines(commentLextoVLMap.get(lexiconCode));
		    		        }
	    		        records.add(addLexiconRecord(lex));
	    		    }
			} catch (Exception e) {
				// A failure for one lexicon leaves it out and the loop carries on with the next.
				System.out.println();
			}
	    	    		
		}
		
		return records;
	}
	
	
	/**
	 * Builds the AVS family lexicon records: lexicons whose code is the lexicon code of an AVS
	 * family are renamed to that family's code, given group HAVS and dictionary code AMCF, and
	 * finished by addLexiconRecord; other lexicons are left out.
	 */
	public static ArrayList<LexiconDataRecord> createAvsFamilyLexicons(BuilderContext context) throws Exception {
		ArrayList<LexiconDataRecord> records = new ArrayList<LexiconDataRecord>();
			
		List<BaseAbstractDataRecord> avsLex = BuilderRetrievalUtils.retrieveAbstractAvsFamilyLexicons(
				context, LexiconDataRecord.class);
		
		List<BaseAbstractDataRecord> recs = BuilderRetrievalUtils.retrieveAbstractAvsFamily(context,
				AvsFamilyDataRecord.class);
		HashMap<String, String> avsFamilyLexiconsMap = BuilderUtils.getAbstractAvsFamilyLexiconsMap(recs);
		
		if (avsLex !=null){
		
		for(BaseAbstractDataRecord lex : avsLex){			
			 LexiconDataRecord lexicon = (LexiconDataRecord) lex;		
				String lexiconCode = lexicon.getLexiconCode();
    		    if(avsFamilyLexiconsMap.containsKey(lexiconCode)){
    		    	lexicon.setDictionaryGroup("HAVS");
    		    	lexicon.setDictionaryCode("AMCF");
    		    	lexicon.setLexiconCode(avsFamilyLexiconsMap.get(lexiconCode));
    		    	records.add(addLexiconRecord(lexicon));
    		    }    		    			
		}
		
		avsLex = null;	
		}
		return records;
	}
	/**
	 * Builds AVS lexicon records. Each AVS lexicon is copied once per AVS code that uses it, the
	 * copy taking the AVS code as its lexicon code and the catalogue codes of that AVS code's
	 * features; a lexicon that no AVS code uses is added once under its own code.
	 */
	public static ArrayList<LexiconDataRecord> createAvsLexicons(BuilderContext context) throws Exception {
		ArrayList<LexiconDataRecord> records = new ArrayList<LexiconDataRecord>();		
		List<BaseAbstractDataRecord> avsLex = BuilderRetrievalUtils.retrieveAbstractAvsLexicons(
				context, LexiconDataRecord.class);
		
		List<BaseAbstractDataRecord> avsList = BuilderRetrievalUtils.retrieveAbstractAvsCodes(context,
				AvsCodeDataRecord.class);
		// Reverse lookup from lexicon code to the AVS codes that use it.
		HashMap<String, Set<String>> lexiconAvsMap = BuilderUtils.getAbstractLexiconAvsMap(avsList);
		
		List<BaseAbstractDataRecord> catFeatureList = BuilderRetrievalUtils
				.retrieveAbstractCatFeatures(context, CatFeatureDataRecord.class);
		// AVS code to the catalogue codes of its features, used to fill each record's catalogue
		// codes.
		HashMap<String, ArrayList<String>> catFeatureAvsMap = BuilderUtils.createAbstractAvsToCatCodesMap(catFeatureList);
		
		
		if (avsLex !=null){
		
		for(BaseAbstractDataRecord lxRec : avsLex){			
			 LexiconDataRecord lexicon = (LexiconDataRecord) lxRec;		
				String lex = lexicon.getLexiconCode();
				// HAVS is set before any cloning, so every copy inherits it.
				lexicon.setDictionaryGroup("HAVS");
				int counter = 0;	
    		    if(lexiconAvsMap != null)
    		    {
    		    	String catalogueCodes = "";
    		    	
    		    	if(!Utils.isNullAndEmpty(lex))
    		    	{
    		    		Set<String> avsCodes = lexiconAvsMap.get(lex);    		    		
    		    		if (avsCodes!=null){
    		    		// The AVS codes come from a HashSet, so their order is not sorted and
    		    		// decides which code renames the source record.
    		    		for(String avs : avsCodes){
    		    			counter++;
    		    			ArrayList<String> catCodesList = catFeatureAvsMap.get(avs);
    		    			 // ZM is replaced by ZF and ZD by ZB, each replacement appended at the
    		    			 // end; the list belongs to catFeatureAvsMap, so the change stays for
    		    			 // later lookups of the same AVS code.
    		    			 if (catCodesList!=null &&  catCodesList.indexOf("ZM") >= 0){
    				        		catCodesList.remove(catCodesList.indexOf("ZM"));
    				        		catCodesList.add("ZF");
    				        	 }
    				        	if (catCodesList!=null && catCodesList.indexOf("ZD") >= 0){
    				        		catCodesList.remove(catCodesList.indexOf("ZD"));
    				        		catCodesList.add("ZB");
    				        	}    				       
    				        	 // The codes are joined through Utils.concatArrayValuesToString
    				        	 // with a space separator.
    				        	 if (catCodesList != null && catCodesList.size() > 0){
    				        		 catalogueCodes = Utils.concatArrayValuesToString(catCodesList, " ");
    				        	 }
    				        	// The first AVS code renames the source lexicon itself before it
    				        	// is cloned, and later ones clone it and rename the clone; in both
    				        	// cases a clone reaches addAVSRecord.
    				        	if(counter >1)    	
    				        	{
    				        		LexiconDataRecord moreLexicons = cloneLexiconRecord(lexicon);
    				        		moreLexicons.setLexiconCode(avs);
    				        		records.add(addAVSRecord(moreLexicons,avs,lex,catalogueCodes));
    				        	}
    				        	else{
    				        		lexicon.setLexiconCode(avs);
    				        		records.add(addAVSRecord(cloneLexiconRecord(lexicon),avs,lex,catalogueCodes));
    				        	}
    		    		}    		    		
    		    	}
    		    	}
    		    	
    		    	// A lexicon that no AVS code uses is added as it is.
    		    	if(counter==0)
    		    	{    	    	    
    		    		// The uncloned source record is passed with its own code as avs, so both
    		    		// record-id branches of addAVSRecord look for that same code.
    		    		records.add(addAVSRecord(lexicon,lexicon.getLexiconCode(),lex, catalogueCodes));
    		    	}
    		    }
    		    avsLex = null;    		    			
		}		
		}
		return records;
	}
	/**
	 * Finishes every remaining lexicon through addLexiconRecord without further changes; a null
	 * retrieval gives an empty list.
	 */
	public static ArrayList<LexiconDataRecord> createOtherLexicons(BuilderContext context) throws Exception {
		ArrayList<LexiconDataRecord> records = new ArrayList<LexiconDataRecord>();
			
		List<BaseAbstractDataRecord> otherLex = BuilderRetrievalUtils.retrieveAbstractRemainingLexicons(
				context, LexiconDataRecord.class);
		
		if (otherLex !=null){
		for(BaseAbstractDataRecord lexicon : otherLex){			
			LexiconDataRecord lex = (LexiconDataRecord) lexicon;
	    		    records.add(addLexiconRecord(lex));    		    			
		}
		
		otherLex = null;	
		}
		return records;
	}
	
	/**
	 * Makes lexicon records for hierarchy lexicons the same way createAbstractCommentLexicons does
	 * for comments: one clone per distinct hierarchy dictionary code of the records that use the
	 * lexicon, with vehicle lines from hierarchyLextoVLMap, or the lexicon itself once when no
	 * hierarchy record uses it.
	 */
	public static ArrayList<LexiconDataRecord> createAbstractCatHierarchyLexicons(List<BaseAbstractDataRecord> cathierarchyLex, 
			HashMap<String, List<CatHierarchyDataRecord>> cathierarchyMap, HashMap<String, String> hierarchyLextoVLMap) throws Exception, IllegalAccessException, InvocationTargetException{	
		ArrayList<LexiconDataRecord> records= new ArrayList<LexiconDataRecord>();		
		for(BaseAbstractDataRecord lexicon : cathierarchyLex){			
			 LexiconDataRecord lex = (LexiconDataRecord) lexicon;
			    String lexiconCode = lex.getLexiconCode();
		    
	        if(cathierarchyLex != null && cathierarchyMap != null)
	        {                
		        int counter = 0;	   
		
		 
		        List<CatHierarchyDataRecord> cathierarchies = cathierarchyMap.get(lexiconCode);
		        if(cathierarchies != null)
		        {
		        Set<String> dictCodes = BuilderUtils.getAbstractChDictionaryCodes(cathierarchies);
		        for (String code : dictCodes)
		        {
		        	// Each clone takes the dictionary code set here; the source record keeps the
		        	// last code once the loop ends.
		        	lex.setDictionaryCode(code);
		        	if(!Utils.isNullAndEmpty(hierarchyLextoVLMap.get(lexiconCode)))
		        	{
		        		lex.setVehicleLines(hierarchyLextoVLMap.get(lexiconCode));		                                        		                                       	
		        	}
		        	if (counter == 0)
		        	{
		        		records.add(addLexiconRecord(cloneLexiconRecord(lex)));
		        		counter++;
		        	}
		        	else
		        	{
		        		LexiconDataRecord moreLex = cloneLexiconRecord(lex);
		        		records.add(addLexiconRecord(moreLex));
		         	}
		        }	    		        	
		        }
		        else
		        {
		        	// A lexicon no hierarchy record uses is added once, without its vehicle lines
		        	// being set.
		        	records.add(addLexiconRecord(lex));
		        }  	    		
           }
	        else
		    {
	        	if(!Utils.isNullAndEmpty(hierarchyLextoVLMap.get(lexiconCode)))
    		        {
    		        	lex.setVehicleLines(hierarchyLextoVLMap.get(lexiconCode));
    		        }
		        records.add(addLexiconRecord(lex));
		    }
		}		
		return records;
	}
	/**
	 * Prepares a lexicon record in place and returns it: fills the language-specific description
	 * for its language code before that code is upper-cased, sets the LX document type, and stores
	 * a fresh record id.
	 */
	public static LexiconDataRecord addLexiconRecord(LexiconDataRecord newLexicon) throws Exception{
				
		try {
			/* Set the language specific description field
			 * for the record's language code.
			 */
			Utils.setLanguageSpecificField(newLexicon, newLexicon.getLanguageCode(),  newLexicon.getDescription());
		   	newLexicon.setLanguageCode(newLexicon.getLanguageCode().toUpperCase());
		   	 
			newLexicon.setMetaDocumentType(SourceType.LX.name());									
			
			// set record id
			newLexicon.setRecordId(null);
			// The id is cleared and then read back and stored, so the record keeps whatever
			// getRecordId yields once no id is set.
			String id = newLexicon.getRecordId();
			newLexicon.setRecordId(id);

		} catch (UnsupportedEncodingException e) {
			// An encoding failure while setting the language field is rethrown as a ParseException
			// at offset 0 that names the description.
			throw new ParseException(
					"Language specific description setting failed for description:"
							+ newLexicon.getDescription(), 0);
		} 
		
		return newLexicon;
	}
		
	/**
	 * Turns a Catman section with its major group and group into G.Cat form and builds its section
	 * document. Copies of the three hierarchy records get converted codes, under CZZ with major
	 * section 9 when the catalogue is ZE and under CZY with 8 otherwise, while the input records
	 * stay unchanged. Applicable catalogues are worked out for the Gcat type with no part level,
	 * and section attachments are still looked up through the original section code.
	 */
	public static SectionHierarchySmartRecord convertToGCatSection(
			String catalogueCode,
			HashMap<String, String[]> avsBodyCataloguesMap,
			HashMap<String, String> avsCatalogueMap,
			HashMap<String, String> avsMajorGroupMap,
			HashMap<String, String> avsGroupMap,
			HashMap<String, String> avsSectionMap,
			HashMap<String, AvsCodeDataRecord> avsCodeMap,
			HashMap<String, ArrayList<String>> avsGroupCodeMap,
			HashMap<String, CatalogueDataRecord> catalogueMap,
			HashMap<String, String> sectionCommentsMap,
			HashMap<String, ArrayList<CatAttachAppDataRecord>> attachAppCatalogueMap,
			HashMap<String, String> avsFamilyMap,
			CatHierarchyDataRecord majorGroupRecord,
			CatHierarchyDataRecord groupRecord,
			CatHierarchyDataRecord sectionRecord, 
			String smartSourceType, 
			String avsCatalogue,
			String avsMajorGroup,
			String avsGroup,
			String avsSection,
			String catalogueLexicon,
			HashSet<String> catSectionsWithParts
			) throws Exception {
							
		String catalogueType = CatalogueType.Gcat.getDescription();
		String gCatMajorSection = "";
		
		// With ZE a major group ZEB becomes CZZ9 with parent CZZ, a group ZEB12 becomes CZZ90112,
		// and a section ZEB12X34 becomes CZZ9011234.
		if (catalogueCode.equals("ZE")) {
			gCatMajorSection = "9";
			catalogueCode = "CZZ";
		}
		else {
			gCatMajorSection = "8";
			catalogueCode = "CZY";
		}
		
		String gCatCatalogueHierarchyCode = "";
		String gCatParentHierarchyCode = "";		
		
		CatHierarchyDataRecord gCatMajorGroupRecord = new CatHierarchyDataRecord();
		// BeanUtils copies the bean properties into new records, so rewriting codes does not touch
		// the caller's records.
		BeanUtils.copyProperties(gCatMajorGroupRecord, majorGroupRecord);		
		
		CatHierarchyDataRecord gCatGroupRecord = new CatHierarchyDataRecord();
		BeanUtils.copyProperties(gCatGroupRecord, groupRecord);
		
		CatHierarchyDataRecord gCatSectionRecord = new  CatHierarchyDataRecord();
		BeanUtils.copyProperties(gCatSectionRecord, sectionRecord);	
		
		//Convertion for major group record
		gCatCatalogueHierarchyCode = getGCatCatalogueHierarchyCode(catalogueCode, majorGroupRecord.getCatalogueHierarchyCode(), gCatMajorSection);
		gCatMajorGroupRecord.setCatalogueHierarchyCode(gCatCatalogueHierarchyCode);
		
		gCatParentHierarchyCode = getGCatCatalogueHierarchyCode(catalogueCode, majorGroupRecord.getParentHierarchyCode(), gCatMajorSection);
		// Parent codes are converted the same way, so the converted records still point at each
		// other.
		gCatMajorGroupRecord.setParentHierarchyCode(gCatParentHierarchyCode);
		
		// Convertion for group record
		
		gCatCatalogueHierarchyCode = getGCatCatalogueHierarchyCode(catalogueCode, groupRecord.getCatalogueHierarchyCode(), gCatMajorSection);
		gCatGroupRecord.setCatalogueHierarchyCode(gCatCatalogueHierarchyCode);
		
		gCatParentHierarchyCode = getGCatCatalogueHierarchyCode(catalogueCode, groupRecord.getParentHierarchyCode(), gCatMajorSection);
		gCatGroupRecord.setParentHierarchyCode(gCatParentHierarchyCode);
		
		//Convertion for section record
		gCatCatalogueHierarchyCode = getGCatCatalogueHierarchyCode(catalogueCode, sectionRecord.getCatalogueHierarchyCode(), gCatMajorSection);
		gCatSectionRecord.setCatalogueHierarchyCode(gCatCatalogueHierarchyCode);
		
		gCatParentHierarchyCode = getGCatCatalogueHierarchyCode(catalogueCode, sectionRecord.getParentHierarchyCode(), gCatMajorSection);
		gCatSectionRecord.setParentHierarchyCode(gCatParentHierarchyCode);
		
		//update any part list
		if (catSectionsWithParts.contains(sectionRecord.getCatalogueHierarchyCode()))
		{
			// The converted section code is registered as having parts when the source code has
			// them, so the anyPart flag read in buildSectionHierarchyDocument also holds for the
			// converted section.
			catSectionsWithParts.add(gCatSectionRecord.getCatalogueHierarchyCode());
		}
		
		//get applicable catalogue codes
		ArrayList<String> catalogueCodes  = getAbstractCatalogueCodesList(avsBodyCataloguesMap, avsCatalogueMap, avsMajorGroupMap, avsGroupMap, avsSectionMap, null, null, avsCodeMap, avsGroupCodeMap, catalogueType, catalogueMap);
		
		//Attachments of major group and group
		
		//for major group
		if (attachAppCatalogueMap.containsKey(majorGroupRecord.getCatalogueHierarchyCode()))
		{
			ArrayList<CatAttachAppDataRecord> auxMajor = new ArrayList<CatAttachAppDataRecord>(); 
			auxMajor = attachAppCatalogueMap.get(majorGroupRecord.getCatalogueHierarchyCode());
			
			// The converted major group code is mapped to the same attachment list object, so
			// buildSectionHierarchyDocument finds the illustration under the new code; the added
			// entry stays in the caller's map.
			attachAppCatalogueMap.put(gCatMajorGroupRecord.getCatalogueHierarchyCode(), auxMajor);
		}
		
		//for group
        if (attachAppCatalogueMap.containsKey(groupRecord.getCatalogueHierarchyCode()))
		{
			ArrayList<CatAttachAppDataRecord> auxGroup = new ArrayList<CatAttachAppDataRecord>(); 
			auxGroup = attachAppCatalogueMap.get(groupRecord.getCatalogueHierarchyCode());
			
			// Same aliasing for the group, under its converted code.
			attachAppCatalogueMap.put(gCatGroupRecord.getCatalogueHierarchyCode(),auxGroup);
		}
								
		// The original section code is passed separately because the section-illustration
		// attachments are still keyed by it.
		return buildSectionHierarchyDocument(
				catalogueCode,
				sectionCommentsMap, 
				attachAppCatalogueMap, 
				avsCodeMap, 
				avsFamilyMap,
				gCatMajorGroupRecord, 
				gCatGroupRecord,
				gCatSectionRecord,
				catalogueType,
				smartSourceType,
				avsCatalogue,
				avsMajorGroup, 
				avsGroup, 
				avsSection, 
				catalogueCodes,
				avsGroupCodeMap, 
				catalogueLexicon,
				sectionRecord.getCatalogueHierarchyCode(),
				catSectionsWithParts);																		
	}		
	
	/**
	 * Builds a section smart record from its major group, group and section records. Index fields
	 * are the hierarchy codes with their known prefixes stripped, illustration fields come from
	 * the attachments of the source section, AVS strings lose their parentheses, and
	 * shared-catalogue sources also get the applicable catalogue codes and the catalogue lexicon.
	 */
	public static SectionHierarchySmartRecord buildSectionHierarchyDocument(
			String catalogueCode,
			HashMap<String, String> sectionCommentsMap,
			HashMap<String, ArrayList<CatAttachAppDataRecord>> attachAppCatalogueMap,
			HashMap<String, AvsCodeDataRecord> avsCodeMap,
			HashMap<String, String> avsFamilyMap,	
			CatHierarchyDataRecord majorGroupRecord,
			CatHierarchyDataRecord groupRecord, 
			CatHierarchyDataRecord sectionRecord,
			String catalogueType, 
			String smartSourceType,
			String avsCatalogue,
			String avsMajorGroup,
			String avsGroup,
			String avsSection,
			ArrayList<String> catalogueCodesList,
			HashMap<String, ArrayList<String>> avsGroupCodeMap,
			String catalogueLexicon,
			String sourceSectionCatalogueHierarchyCode,
			HashSet<String> catSectionsWithParts) throws Exception
	{
		
		String majorGroupIndex = "";
		String groupIndex = "";
		String sectionCode = "";
		String subGroupIndex = "";		
		String regEx = "";
		String avsIllustration = "";
		
		HashMap<String, HashMap<String, ArrayList<CatAttachAppDataRecord>>> attachFileMap;
		
		// Prefixes are removed by replaceFirst with "^" plus the codes, so they are read as
		// regular expressions anchored at the start. With catalogue CZZ, major group CZZ9, group
		// CZZ90112 and section CZZ9011234, the major group index is 9, the group index 0112, the
		// section code 9011234 and the sub group index 34.
		regEx = "^".concat(catalogueCode);
		majorGroupIndex = (majorGroupRecord.getCatalogueHierarchyCode()).replaceFirst(regEx, "");
		
		regEx = "^".concat(catalogueCode).concat(majorGroupIndex);
		groupIndex = (groupRecord.getCatalogueHierarchyCode()).replaceFirst(regEx, "");

		regEx = "^".concat(catalogueCode);
		sectionCode = (sectionRecord.getCatalogueHierarchyCode()).replaceFirst(regEx, "");
		
		regEx = "^".concat(catalogueCode).concat(majorGroupIndex).concat(groupIndex);
		subGroupIndex = (sectionRecord.getCatalogueHierarchyCode()).replaceFirst(regEx, "");
	
		SectionHierarchySmartRecord smartRecord = new SectionHierarchySmartRecord();
		
		smartRecord.setCatalogueCode(Utils.ifBlankNull(catalogueCode));
		smartRecord.setGroupIndex(groupIndex);		
		smartRecord.setGroupLex(groupRecord.getLexiconCode());
		smartRecord.setMajorGroupIndex(majorGroupIndex);
		smartRecord.setMajorGroupLex(majorGroupRecord.getLexiconCode());
		
		if (attachAppCatalogueMap.containsKey(majorGroupRecord.getCatalogueHierarchyCode()))
		{	
			// Only the first attachment of the major group is used; its file name loses the path
			// and extension, so "img/MG1.png" gives MG1.
			String majorGroupGIFile = attachAppCatalogueMap.get(majorGroupRecord.getCatalogueHierarchyCode()).get(0).getAttachFileName();			
			smartRecord.setMajorGroupGI(majorGroupGIFile.substring(majorGroupGIFile.lastIndexOf('/') + 1, majorGroupGIFile.indexOf('.')));			
		}	
		
		if (attachAppCatalogueMap.containsKey(groupRecord.getCatalogueHierarchyCode()))
		{	
			String groupGIFile = attachAppCatalogueMap.get(groupRecord.getCatalogueHierarchyCode()).get(0).getAttachFileName();			
			smartRecord.setGroupGI(groupGIFile.substring(groupGIFile.lastIndexOf('/') + 1, groupGIFile.indexOf('.')));			
		}	
		
		smartRecord.setSectionCode(sectionCode);
		smartRecord.setSourceType(catalogueType);				
		smartRecord.setSubGroupIndex(subGroupIndex);		
		smartRecord.setSubGroupLex(sectionRecord.getLexiconCode());
		
		// For G.Cat sources the section's AVS string is always set, and the catalogue, major
		// group, group and sub group strings only for CZZ and CZY; other sources set all four.
		// Each string used must be non-null.
		if (smartRecord.getSourceType().equals(CatalogueType.Gcat.getDescription())){			
			smartRecord.setAvsSection(avsSection.replaceAll("\\(", "").replaceAll("\\)", ""));
			
			subGroupIndex = subGroupIndex.substring(0, 2);
			
			if (catalogueCode.equals("CZZ") || catalogueCode.equals("CZY"))
			   {
				smartRecord.setAvsCatalogue(avsCatalogue.replaceAll("\\(", "").replaceAll("\\)", ""));
				smartRecord.setAvsMajorGroup(avsMajorGroup.replaceAll("\\(", "").replaceAll("\\)", ""));
				smartRecord.setAvsGroup(avsGroup.replaceAll("\\(", "").replaceAll("\\)", ""));
				smartRecord.setAvsSubGroup(avsSection.replaceAll("\\(", "").replaceAll("\\)", ""));
			  }
			
		}else{
			smartRecord.setAvsCatalogue(avsCatalogue.replaceAll("\\(", "").replaceAll("\\)", ""));
			smartRecord.setAvsMajorGroup(avsMajorGroup.replaceAll("\\(", "").replaceAll("\\)", ""));
			smartRecord.setAvsGroup(avsGroup.replaceAll("\\(", "").replaceAll("\\)", ""));
			smartRecord.setAvsSubGroup(avsSection.replaceAll("\\(", "").replaceAll("\\)", ""));
		}				
		
		// A null source code falls back to the section record's own code, as for sections that
		// were not converted.
		if (sourceSectionCatalogueHierarchyCode == null)
		{
			sourceSectionCatalogueHierarchyCode	= sectionRecord.getCatalogueHierarchyCode();	
		}
		
		attachFileMap = BuilderUtils.getAttachAppForSection(sourceSectionCatalogueHierarchyCode, attachAppCatalogueMap);
		
		smartRecord.setIllustrationCode(getIllustrationCode(attachFileMap));
		
		HashMap<String, HashMap<String, String>> avsIllustrationMap = BuilderUtils.getAbstractAvsIllustrationMap(avsCodeMap, avsFamilyMap, attachFileMap);				
		avsIllustration = getAvsIllustration(avsIllustrationMap);
			
		// The AVS illustration is set only when the joined string is not empty.
		if (avsIllustration!=null && avsIllustration.length() > 0)			
			smartRecord.setAvsIllustration(avsIllustration);
		
		// Null is stored when the comments map has no AC or SC entry.
		smartRecord.setAcCodes(sectionCommentsMap.get("AC"));
		smartRecord.setScCodes(sectionCommentsMap.get("SC"));
		
		smartRecord.setSmartSourceType(smartSourceType);
		
		// Catalogue codes and the catalogue lexicon are set only when the source type equals the
		// shared catalogue's description2; a blank joined list is stored as null.
		if (smartSourceType.equals(CatalogueHierarchyType.SharedCatalogue.getDescription2()))
		{
			String catalogueCodes = Utils.concatArrayValuesToString(catalogueCodesList, " ");
			
			smartRecord.setCatalogueCodes(Utils.ifBlankNull(catalogueCodes));
			smartRecord.setAuxCatLex(catalogueLexicon);
		}		
		smartRecord.setAnyPart(catSectionsWithParts.contains(sectionRecord.getCatalogueHierarchyCode()));
		
		return smartRecord;
	}
	
	/**
	 * Joins the per-file AVS illustration strings into one: files in name order separated by ",",
	 * and within a file the non-empty per-sequence strings in map order separated by "|". With
	 * file A holding "X " and "" and file B holding "Y ", the result is "X ,Y ".
	 */
	public static String getAvsIllustration(HashMap<String, HashMap<String, String>> avsIllustrationMap)
	{
		SortedSet<String> sortedSet = new TreeSet<String>(avsIllustrationMap.keySet());		
		String avsIllustFile = ""; 
		
		for (String attachFileName : sortedSet)
		{
			HashMap<String, String> mapBySequence = avsIllustrationMap.get(attachFileName);						
				
			for (String avsSequence : mapBySequence.keySet())
			{
				if (!mapBySequence.get(avsSequence).isEmpty())
				{
					avsIllustFile = avsIllustFile.concat(mapBySequence.get(avsSequence)).concat("|");	
				}				
			}
			
			// Only a trailing "|" is removed; a file that added nothing leaves the string ending
			// in ",", so nothing is cut.
			if ((!avsIllustFile.isEmpty()) && (avsIllustFile.charAt(avsIllustFile.length()-1) == "|".charAt(0)))
			{	
				avsIllustFile = avsIllustFile.substring(0, avsIllustFile.length()-1);
			}					
			
			avsIllustFile = avsIllustFile.concat(","); 
		}		
		
		// Drops the comma added after the last file.
		if (!avsIllustFile.equals(""))		
			avsIllustFile = avsIllustFile.substring(0, avsIllustFile.length()-1);
			
		return avsIllustFile;
	}
	
	/**
	 * Returns the regular file whose name sorts first. Returns null when the directory cannot be
	 * listed or holds no file.
	 */
	public static File getLastMonthsNewPartsFile() {
		// The directory path comes from ApplicationPropertiesReader.getNewPartsFeuPath.
		File dir = new File(ApplicationPropertiesReader.getNewPartsFeuPath());
		
		// The filter keeps regular files only, so subdirectories never count.
		File[] files = dir.listFiles(new FileFilter() {			
			@Override
			public boolean accept(File pathname) {
				return pathname != null && pathname.isFile();
			}
		});
		
		if (files != null && files.length > 0) {
			ArrayList<File> fileSet = new ArrayList<File>();
			fileSet.addAll(Arrays.asList(files));
			// Names are compared with String.compareTo, so the order is by character code and
			// case-sensitive.
			Collections.sort(fileSet, new Comparator<File>() {
				@Override
				public int compare(File o1, File o2) {
					return o1.getName().compareTo(o2.getName());
				}
			});			
			return fileSet.get(0);			
		}
		return null;	
	}
	
    /**
     * Extracts the begin and end date tokens of an AVS string as a key. Tokens are split on single
     * spaces and sorted, so (DB) tokens come before (DE) tokens and the key does not depend on
     * token order: "VLA1 (DE)y (DB)x" gives "(DB)x|(DE)y", and a string without dates gives "".
     */
    public static String getKeyDate(String avsString)
    {    	
    	String keyDate = "";    	
    	String [] avsArray = avsString.split(" ");
    	
    	Arrays.sort(avsArray); 
    	
        for (int i=0; i<avsArray.length; i++)
        {
            if (avsArray[i].startsWith("(DB)") || avsArray[i].startsWith("(DE)"))
            {
            	keyDate = keyDate + avsArray[i] + "|"; 
            }
        }
       
        if (!keyDate.equals(""))
        	keyDate = keyDate.substring(0, keyDate.length()-1);
        
        return keyDate;
    }
    
    /**
     * Groups sequence numbers by the date key of their AVS strings, so sequences with the same
     * begin and end dates share a list; sequences with no dates share the "" key.
     */
    public static HashMap<String, ArrayList<String>> getSequencesByDateMap(HashMap<String, String> avsMap)
    {
    	HashMap<String, ArrayList<String>> sequencesByDateMap = new HashMap<String, ArrayList<String>>();
    		
    	for (String sequenceNo : avsMap.keySet())
    	{
    		String avsString = avsMap.get(sequenceNo);
    	
    		// Key built by begin date and end date
            String keyDate = getKeyDate(avsString);	            	                    			
    	    	
	    	ArrayList<String> sequenceList = new ArrayList<String>();
	    			
	    	// An existing list is extended in place; the put then stores the same list again.
	    	if(sequencesByDateMap.containsKey(keyDate))
	    		sequenceList = sequencesByDateMap.get(keyDate);
	    	
	    	sequenceList.add(sequenceNo);
	    	sequencesByDateMap.put(keyDate, sequenceList);
    	}
    	return sequencesByDateMap;
    }

    /**
     * Builds supersession smart records. For each replaced part, the chain reachable from its
     * records is collected, turned into one space-separated chain string, and one smart record is
     * made per link in the chain, all carrying that string. Comments come from supersession
     * lexicon descriptions.
     */
    public static ArrayList<SupersessionSmartRecord> buildSupersessionDocumentVdf(HashMap<String, List<SupersessionDataRecord>> superSessionMap, BuilderContext context) throws Exception{
		ArrayList<SupersessionSmartRecord> smartRecords= new ArrayList<SupersessionSmartRecord>();
			
		List<BaseAbstractDataRecord> supersessionLexList = BuilderRetrievalUtils
			.retrieveAbstractSupersessionLexicons(context, LexiconDataRecord.class);
		// Lexicon code to description, the first description per code kept, used for the comments
		// field.
		Map<String, String> ssLexMap = BuilderUtils.buildAbstractLexDescriptionMap(supersessionLexList);												
				
		// A LinkedHashSet keeps links in the order they are reached, which fixes the order of
		// parts in the chain string, and skips records already collected.
		Set<SupersessionDataRecord> supersessionTree = new LinkedHashSet<SupersessionDataRecord>();
				
		for (Map.Entry<String, List<SupersessionDataRecord>> dataRecord: superSessionMap.entrySet()){
			List<SupersessionDataRecord> superSessionDataRecords = dataRecord.getValue();
					
			for (SupersessionDataRecord superSessionDataRecord: superSessionDataRecords){						
				// All records of one replaced part are followed before the chain string is made,
				// so branches of one part appear in the same chain.
				BuilderUtils.createSupersessionTreeVdf(superSessionDataRecord, supersessionTree, superSessionMap);							
			}
						
			String supersession = BuilderUtils.getSupersessionVdf(supersessionTree);

			for (SupersessionDataRecord dataSmartRecord: supersessionTree){
				SupersessionSmartRecord smartRecord = new SupersessionSmartRecord();
		
				smartRecord.setReplacedPart(Utils.ifBlankNull(dataSmartRecord.getOldServicePartNumber()));
				smartRecord.setReplacingPart(Utils.ifBlankNull(dataSmartRecord.getNewServicePartNumber()));
				smartRecord.setReplacingPartCode(dataSmartRecord.getOsiIndicator());
				
				String qty =  dataSmartRecord.getQuantity();
				
				if (!Utils.isNullAndEmpty(qty)){
					
					// A quantity such as "2.0" or "2.7" is cut to its whole part, giving "2"; a
					// value that does not parse is kept as it is.
					if (qty.contains(".")){
						try {
							qty = Integer.toString((int)Double.parseDouble(qty));
						} catch (NumberFormatException e) {
							// keep qty value 
						}
					}					
					smartRecord.setSsQty(qty);
				}				
				String lex = dataSmartRecord.getLexiconCode();
				
				if (!Utils.isNullAndEmpty(lex)){
					
					String comment = ssLexMap.get(lex);
					if(!Utils.isNullAndEmpty(comment))
					{
						smartRecord.setComments(comment);
					}
				}
				
			    smartRecord.setSuperSession(supersession);
			    smartRecords.add(smartRecord);										
			}
			supersession=null;
			// The set is cleared so each replaced part starts a fresh chain; records reached from
			// several parts appear in each of their chains.
			supersessionTree.clear();
			
		}		
		return smartRecords;
	}	
    
	/**
	 * Collects, depth first, the record and every record reachable by taking its replacing part
	 * number as the next replaced part. Records already in the tree are not followed again, so a
	 * cycle such as A to B and B to A ends instead of recursing forever.
	 */
	public static void createSupersessionTreeVdf(SupersessionDataRecord superSessionDataRecord, Set<SupersessionDataRecord> supersessionTree, HashMap<String, List<SupersessionDataRecord>> superSessionMap){
		supersessionTree.add(superSessionDataRecord);
		
		String replacingPart = superSessionDataRecord.getNewServicePartNumber();	
		
		if (replacingPart != null){
			List<SupersessionDataRecord> dataRecords = superSessionMap.get(replacingPart);
			
			if (dataRecords != null){
				for (SupersessionDataRecord dataRecord: dataRecords){
					if(!supersessionTree.contains(dataRecord)){
						createSupersessionTreeVdf(dataRecord, supersessionTree, superSessionMap);			
					}
				}			
			}		
		}		
	}

	/**
	 * Lists the old and new part numbers of the chain in tree order, each once and each followed
	 * by a space, so links A to B and B to C give "A B C ". A link without a new part adds only
	 * its old part.
	 */
	public static String getSupersessionVdf(Set<SupersessionDataRecord> supersessionTree){
		StringBuilder supersession = new StringBuilder();
		
		for (SupersessionDataRecord rec : supersessionTree){
			if (rec != null){
				// The check looks for the number followed by a space in the text built so far.
				if(!supersession.toString().contains(rec.getOldServicePartNumber()+ " ")){
					supersession.append(rec.getOldServicePartNumber()).append(" ");
				}
				if(rec.getNewServicePartNumber() != null){
					if (!supersession.toString().contains(rec.getNewServicePartNumber() + " ")){
						supersession.append(rec.getNewServicePartNumber()).append(" ");
					}					
				}
			}				
		}
		return supersession.toString();
	}

	/**
	 * Groups supersession records by replaced part number, which is the key
	 * createSupersessionTreeVdf looks up with each replacing part number to follow a chain.
	 */
	public static HashMap<String, List<SupersessionDataRecord>> createAbstractSuperSessionMap(List<BaseAbstractDataRecord> superSessionDataRecords) throws Exception
	{
		HashMap<String, List<SupersessionDataRecord>> superSessionMap = new HashMap<String, List<SupersessionDataRecord>> ();
		
		for(BaseAbstractDataRecord dataRec : superSessionDataRecords){
			
			SupersessionDataRecord dataRecord = (SupersessionDataRecord) dataRec;
							
			// A record with a null old part number is grouped under a null key.
			String keyReplacedPart = dataRecord.getOldServicePartNumber();
            List<SupersessionDataRecord> values = superSessionMap.get(keyReplacedPart);
            
            if (values == null){             	
            	values = new ArrayList<SupersessionDataRecord> ();
                superSessionMap.put(keyReplacedPart, values);
            }        
            
            values.add(dataRecord);           
		}
		
		return superSessionMap;
	}
	

	/**
	 * For every catalogue-level hierarchy record, gathers its hierarchy records by lexicon code,
	 * the vehicle lines named by its cat app and cat attach app records, and its comments by
	 * lexicon code, then merges the vehicle lines into the lexicon-to-vehicle-line maps. All four
	 * maps belong to the caller and accumulate over the catalogues.
	 */
	public static void prepareCatHierarchyAndCommentsLexiconMaps(BuilderContext context, HashMap<String, List<CatHierarchyDataRecord>> catHierarchyMap, HashMap<String, Set<String>> hierarchyLexToVLMap, HashMap<String, List<CatCommentDataRecord>> catCommentsMap, HashMap<String, Set<String>> commentsLexToVLMap) throws Exception{
			
		// Catalogue records to process
		List<BaseAbstractDataRecord> catalogueList = BuilderRetrievalUtils.retrieveAbstractCatHierarchyCataloguesNoType(context, CatHierarchyDataRecord.class);		

		for (BaseAbstractDataRecord catHierarchyRecord : catalogueList){
			// A new set per catalogue keeps each catalogue's vehicle lines apart from the next
			// one's.
			HashSet<String> vehicleLines = new HashSet<String>();	
			
			CatHierarchyDataRecord rec = (CatHierarchyDataRecord) catHierarchyRecord;
			
			String catalogueCode = rec.getCatalogueHierarchyCode();
			
			List<BaseAbstractDataRecord> cathierarchyList = BuilderRetrievalUtils.retrieveAbstractCatalogueCatHierarchy(
					context, catalogueCode, CatHierarchyDataRecord.class);
			// Build the Map with ALL Cathierarchy records
			createAbstractCatHierarchyLexiconMap(cathierarchyList, catHierarchyMap);
			cathierarchyList = null;
			
			//get vehicle lines for catalogue			
			List<BaseAbstractDataRecord> catAppList = BuilderRetrievalUtils
			    	.retrieveAbstractCatAppVehicleLines(context, catalogueCode, CatAppDataRecord.class);								
			// Cat app and cat attach app records both add to the same set, which a HashSet keeps
			// free of duplicates.
			BuilderUtils.buildAbstractCatalogueVehicleLinesCatApp(catAppList, vehicleLines);
			catAppList = null;	
			
			List<BaseAbstractDataRecord>catAttachAppList = BuilderRetrievalUtils
				.retrieveAbstractCatAttachAppVehicleLines(context, catalogueCode, CatAttachAppDataRecord.class);
			BuilderUtils.buildAbstractCatalogueVehicleLinesCatAttachApp(catAttachAppList, vehicleLines);
			catAttachAppList = null;
			
			// This runs after the hierarchy map has received this catalogue's records, so their
			// lexicon codes get its vehicle lines.
			BuilderUtils.createAbstractLexToVehicleLinesMap(vehicleLines, catHierarchyMap, hierarchyLexToVLMap);
			
			// COMMENTS Query
			List<BaseAbstractDataRecord>catcommentsList = BuilderRetrievalUtils.retrieveAbstractComments(
					context, catalogueCode, CatCommentDataRecord.class);
			
			// Comments get the same vehicle lines, keyed by each comment's lexicon code.
			BuilderUtils.createAbstractCatCommentLexiconMap(catcommentsList, catCommentsMap);
			BuilderUtils.createAbstractCommentLextoVLMap(vehicleLines, catcommentsList, commentsLexToVLMap);
			catcommentsList = null;			
		}		
		catalogueList = null;		
	}
	
	/**
	 * Reads all comment lexicons page by page and turns each page into lexicon records through
	 * getAbstractLexiconCommentsList, so only one page of input records is held at a time.
	 */
	public static ArrayList<LexiconDataRecord> createAbstractCommentLexiconsSegmented(BuilderContext context, HashMap<String, List<CatCommentDataRecord>> catCommentsMap, HashMap<String, String> commentLexToVLMap) throws Exception{
		
		ArrayList<LexiconDataRecord> catCommentsRecords = new ArrayList<LexiconDataRecord>();
		// Only these fields are requested for each lexicon record.
		String[] fields = { "Description", "LanguageCode", "LexiconCode", "LexiconType" };
		
        // Build query statement
        StringBuilder query = new StringBuilder();
                
        // The query selects LX documents whose lexicon type is the comment type.
        query.append("meta_documenttype:").append(SourceType.LX.name());
        query.append(" ").append("LexiconType:(").append(LexiconType.CatComment.getNumericCode()).append(")");        
        
		List<BaseAbstractDataRecord> catCommentsLex = null;
				
		int startFrom = 0;
		
		// Pages are requested from startFrom onward, SOLRJ_QUERY_ROWS at a time, until a page
		// comes back short: 250000 matches take pages of 100000, 100000 and 50000, while exactly
		// 200000 take a third, empty page.
		do{
			catCommentsLex = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFieldsSegmented(context, SourceType.LX.name() , query.toString(), LexiconDataRecord.class, fields, SOLRJ_QUERY_ROWS, startFrom, SourceType.LX.name());
			// The offset moves by the number of records actually returned.
			startFrom+=catCommentsLex.size();		
			getAbstractLexiconCommentsList(catCommentsLex, catCommentsRecords, catCommentsMap, commentLexToVLMap);
		}while (catCommentsLex.size() == SOLRJ_QUERY_ROWS);

		return catCommentsRecords; 		
	}
	
	/**
	 * Converts the given catcomments lexicon records and adds them to the given list.
	 * @param catCommentsLex lexicon records to convert
	 * @param catCommentsSmartRecords list the converted records are added to
	 * @param catCommentsMap catcomments records by lexicon code
	 * @param commentLexToVLMap vehicle lines by lexicon code
	 * @throws Exception
	 */
	public static void getAbstractLexiconCommentsList(List<BaseAbstractDataRecord> catCommentsLex, ArrayList<LexiconDataRecord> catCommentsSmartRecords, HashMap<String, List<CatCommentDataRecord>> catCommentsMap, HashMap<String, String> commentLexToVLMap) throws Exception{
		
		for(BaseAbstractDataRecord lexicon : catCommentsLex){			
			 LexiconDataRecord lex = (LexiconDataRecord) lexicon;	
			 
			 String lexiconCode = lex.getLexiconCode();
    	        
    	        // The else branch runs only without a comment map; each lexicon is then added once
    	        // with its vehicle lines when any are known.
    	        if(catCommentsLex != null && catCommentsMap != null)
    	        {                
    		        int counter = 0;	   
    		 
    		        List<CatCommentDataRecord> catcomments = catCommentsMap.get(lexiconCode);
    		        
    		        if(catcomments != null)
    		        {
    		        // One record is made per distinct dictionary code of the comments that use
    		        // this lexicon code.
    		        Set<String> dictCodes = BuilderUtils.getAbstractCommDictionaryCodes(catcomments);
    		        for (String code : dictCodes)
    		        {
    		        	// The code is set on the source and then cloned, so records already added
    		        	// keep their own codes.
    		        	lex.setDictionaryCode(code);
    		        	if(!Utils.isNullAndEmpty(commentLexToVLMap.get(lexiconCode)))
    		        	{
    		        		lex.setVehicleLines(commentLexToVLMap.get(lexiconCode));		                                        		                                       	
    		        	}
    		        	if (counter == 0)
    		        	{
    		        		catCommentsSmartRecords.add(addLexiconRecord(cloneLexiconRecord(lex)));
    		        		counter++;
    		        	}
    		        	else
    		        	{
    		        		LexiconDataRecord moreLex = cloneLexiconRecord(lex);
    		        		catCommentsSmartRecords.add(addLexiconRecord(moreLex));
    		         	}
    		        }	    		        	
    		        }
    		        else
    		        {
    		        	// A lexicon that no comment uses is added once, without vehicle lines
    		        	// being set.
    		        	catCommentsSmartRecords.add(addLexiconRecord(lex));
    		        }  	    		
               }
    	        else
    		    {
    	        	if(!Utils.isNullAndEmpty(commentLexToVLMap.get(lexiconCode)))
        		        {
        		        	lex.setVehicleLines(commentLexToVLMap.get(lexiconCode));
        		        }
    	        	catCommentsSmartRecords.add(addLexiconRecord(lex));
    		    }
		}
	}
	
	/**
	 * Groups catalogue-list records with catSource 0 under the catalogue number, "|" and the first
	 * full model string; number 12 and model string AB give "12|AB".
	 */
	public static HashMap<String, List<CatalogListDataRecord>> createAbstractCatListMap(List<BaseAbstractDataRecord> catList) throws Exception{
		HashMap<String, List<CatalogListDataRecord>> catMap = new HashMap<String, List<CatalogListDataRecord>>();
		    
		for(BaseAbstractDataRecord dataRec : catList){
			
			CatalogListDataRecord dataRecord = (CatalogListDataRecord) dataRec;
			
			// Records of any other catSource value are skipped.
			if(dataRecord.getCatSource() == 0) {
				
				List<String> catMarketsList;
				String[] catMarketsArr = dataRecord.getCatModelStrsShort();			
				catMarketsList = new ArrayList<String>();
						
				for(String market : catMarketsArr) {
					if(market.length() > 0) {
						catMarketsList.add(market);								
					}
				}					
				
				int catNum = dataRecord.getCatNumber();								
				StringBuilder sb = new StringBuilder();
				
				// The key uses the full model strings rather than the short ones read above, and
				// needs at least one.
				sb.append(Integer.toString(catNum)).append("|").append(dataRecord.getCatModelStrs()[0]);
				
				String key = sb.toString();									
						
				List<CatalogListDataRecord> values = catMap.get(key);
		        	                
		        if (values == null) {
		            values = new ArrayList<CatalogListDataRecord>();
		            catMap.put(key, values);
		        }					
		    	values.add(dataRecord);	
			}								
		}				
		return catMap;
	}
	
	/**
	 * Returns the regular file whose name sorts immediately before a file whose name contains
	 * currentMetaReceived; with several matches the last one decides. Null is returned when the
	 * directory cannot be listed, nothing matches, or the only match sorts first.
	 */
	public static File getLastMonthsNewPartsFile(String currentMetaReceived) {
		File dir = new File(ApplicationPropertiesReader.getNewPartsFeuPath());
		
		File[] files = dir.listFiles(new FileFilter() {			
			@Override
			public boolean accept(File pathname) {
				return pathname != null && pathname.isFile();
			}
		});
		
		// Unlike the no-argument variant, an empty directory reaches the loop and gives null from
		// there.
		if (files != null) {
			ArrayList<File> fileSet = new ArrayList<File>();
			fileSet.addAll(Arrays.asList(files));
			Collections.sort(fileSet, new Comparator<File>() {
				@Override
				public int compare(File o1, File o2) {
					return o1.getName().compareTo(o2.getName());
				}
			});	
			
			File returnFile = null;
			for (File file: fileSet){
				if(file.getName().contains(currentMetaReceived)){
					// indexOf scans the list again; the files are distinct, so it finds the loop's
					// current position.
					if(fileSet.indexOf(file)>0){
						returnFile = fileSet.get(fileSet.indexOf(file)-1);
					}				
				}				
			}
			return returnFile;		
		}
		return null;	
	}
	
	/**
	 * Same steps as createAvsFamilyLexicons, with the lexicons and families read through the Feu
	 * retrievals.
	 */
	public static ArrayList<LexiconDataRecord> createAvsFamilyLexiconsFeu(
			BuilderContext context) throws Exception {
		ArrayList<LexiconDataRecord> records = new ArrayList<LexiconDataRecord>();
			
		List<BaseAbstractDataRecord> avsLex = BuilderRetrievalUtils.retrieveAbstractAvsFamilyLexiconsFeu(
				context, LexiconDataRecord.class);
		
		List<BaseAbstractDataRecord> recs = BuilderRetrievalUtils.retrieveAbstractAvsFamilyFeu(context,
				AvsFamilyDataRecord.class);
		HashMap<String, String> avsFamilyLexiconsMap = BuilderUtils.getAbstractAvsFamilyLexiconsMap(recs);
		
		if (avsLex !=null){
		
		for(BaseAbstractDataRecord lex : avsLex){			
			 LexiconDataRecord lexicon = (LexiconDataRecord) lex;		
				String lexiconCode = lexicon.getLexiconCode();
    		    if(avsFamilyLexiconsMap.containsKey(lexiconCode)){
    		    	lexicon.setDictionaryGroup("HAVS");
    		    	lexicon.setDictionaryCode("AMCF");
    		    	lexicon.setLexiconCode(avsFamilyLexiconsMap.get(lexiconCode));
    		    	records.add(addLexiconRecord(lexicon));
    		    }    		    			
		}
		
		avsLex = null;	
		}
		return records;
	}

	/**
	 * Same steps as createAvsLexicons, reading lexicons, AVS codes and features through the Feu
	 * retrievals; the ZM and ZD swaps and the per-AVS copies work identically.
	 */
	public static ArrayList<LexiconDataRecord> createAvsLexiconsFeu(
			BuilderContext context) throws Exception {
		ArrayList<LexiconDataRecord> records = new ArrayList<LexiconDataRecord>();		
		List<BaseAbstractDataRecord> avsLex = BuilderRetrievalUtils.retrieveAbstractAvsLexiconsFeu(
				context, LexiconDataRecord.class);
		
		List<BaseAbstractDataRecord> avsList = BuilderRetrievalUtils.retrieveAbstractAvsCodesFeu(context,
				AvsCodeDataRecord.class);
		HashMap<String, Set<String>> lexiconAvsMap = BuilderUtils.getAbstractLexiconAvsMap(avsList);
		
		List<BaseAbstractDataRecord> catFeatureList = BuilderRetrievalUtils
				.retrieveAbstractCatFeaturesFeu(context, CatFeatureDataRecord.class);
		HashMap<String, ArrayList<String>> catFeatureAvsMap = BuilderUtils.createAbstractAvsToCatCodesMap(catFeatureList);
		
		
		if (avsLex !=null){
		
		for(BaseAbstractDataRecord lxRec : avsLex){			
			 LexiconDataRecord lexicon = (LexiconDataRecord) lxRec;		
				String lex = lexicon.getLexiconCode();
				lexicon.setDictionaryGroup("HAVS");
				int counter = 0;	
    		    if(lexiconAvsMap != null)
    		    {
    		    	String catalogueCodes = "";
    		    	
    		    	if(!Utils.isNullAndEmpty(lex))
    		    	{
    		    		Set<String> avsCodes = lexiconAvsMap.get(lex);    		    		
    		    		if (avsCodes!=null){
    		    		for(String avs : avsCodes){
    		    			counter++;
    		    			ArrayList<String> catCodesList = catFeatureAvsMap.get(avs);
    		    			 if (catCodesList!=null &&  catCodesList.indexOf("ZM") >= 0){
    				        		catCodesList.remove(catCodesList.indexOf("ZM"));
    				        		catCodesList.add("ZF");
    				        	 }
    				        	if (catCodesList!=null && catCodesList.indexOf("ZD") >= 0){
    				        		catCodesList.remove(catCodesList.indexOf("ZD"));
    				        		catCodesList.add("ZB");
    				        	}    				       
    				        	 if (catCodesList != null && catCodesList.size() > 0){
    				        		 catalogueCodes = Utils.concatArrayValuesToString(catCodesList, " ");
    				        	 }
    				        	if(counter >1)    	
    				        	{
    				        		LexiconDataRecord moreLexicons = cloneLexiconRecord(lexicon);
    				        		moreLexicons.setLexiconCode(avs);
    				        		records.add(addAVSRecord(moreLexicons,avs,lex,catalogueCodes));
    				        	}
    				        	else{
    				        		lexicon.setLexiconCode(avs);
    				        		records.add(addAVSRecord(cloneLexiconRecord(lexicon),avs,lex,catalogueCodes));
    				        	}
    		    		}    		    		
    		    	}
    		    	}
    		    	
    		    	// A lexicon that no AVS code uses is added as it is.
    		    	if(counter==0)
    		    	{    	    	    
    		    		records.add(addAVSRecord(lexicon,lexicon.getLexiconCode(),lex, catalogueCodes));
    		    	}
    		    }
    		    avsLex = null;    		    			
		}		
		}
		return records;
	}
	
	public static String parseWersStream(String wersStream) {
		StringBuilder delimitedWersStream = new StringBuilder();
		int length = 5;
		String[] parsedWersStream = Utils.splitByLength(wersStream, length);
		for (int i = 0; i < parsedWersStream.length; i++) {
			String parsedElement = parsedWersStream[i];
			// A shorter piece, or any piece with a space, is dropped.
			if (!parsedElement.contains(" ") && parsedElement.length() == length) {
				delimitedWersStream.append(parsedElement).append("=");
			}
		}
		
		if (delimitedWersStream.length() > 0) {
			// Removes the "=" after the last kept piece; when no piece is kept the result is "".
			delimitedWersStream.deleteCharAt(delimitedWersStream.length() - 1);
		}

		return delimitedWersStream.toString();
	}
}
