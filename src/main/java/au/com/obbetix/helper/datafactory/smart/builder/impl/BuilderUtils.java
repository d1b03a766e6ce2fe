/*
 * Turns lists of catalogue records into hash-map lookup tables, each keyed by a string made by
 * joining code fields of a record. Most builders group records under that key in ArrayLists that
 * fill in input order. A few keep one value per key: either the last record read wins, or the
 * first non-null lexicon code does. Many builders store a fresh record holding only the fields
 * later lookups read, so values in those maps lack every other field. Apart from getSupersession,
 * which joins strings, each method returns a new map, and only
 * expandCatmanAvsMapSectionPartForCatCodes also changes the lists of the map it receives.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl;

import au.com.obbetix.datafactory.common.DataSourcePropertiesReader;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCalloutDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManLogicalSelectorDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManMajorGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManPartDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManSubGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatCommodityDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatPartDataRecord;
import au.com.obbetix.helper.datafactory.smart.dao.SectionMapUSDAO;
import au.com.obbetix.helper.datafactory.smart.data.impl.LightRectsDataRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchySmartRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionMapUSSmartRecord;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.configuration.Configuration;

/**
 * Holds only static methods and no fields, so no instance is needed and the builders need no
 * set-up or call order. Callers must rebuild lookup keys from the same fields in the same order,
 * with no separator except the ":" used by the two parts maps.
 */
public class BuilderUtils {
	
	/**
	 * Loads the US section records through the configured auxiliary source, then indexes them by
	 * catalogue code followed by euro section, e.g. "C1" + "E100" gives "C1E100". A later record
	 * with the same key replaces an earlier one, so each key keeps the last record read.
	 * Exceptions raised while loading reach the caller.
	 */
	public static final Map<String, SectionMapUSSmartRecord> createSectionMapUS(
			Configuration conf,
			String sectionMapUSSourceName,
			IBuildersFactory factory) throws Exception
	{
		// The whole list is loaded before any entry is made; an empty source gives an empty map.
		List<SectionMapUSSmartRecord> sectionMapUSList = retriveSectionMapUSListFromDB(conf, sectionMapUSSourceName, factory);
		
		Map<String, SectionMapUSSmartRecord> sectionMapUS = new HashMap<String, SectionMapUSSmartRecord>();
		SectionMapUSSmartRecord sectionMapUSDataRecord;
		for(int i = 0 ; i < sectionMapUSList.size() ; i++)
		{
			sectionMapUSDataRecord = sectionMapUSList.get(i);
			String key = sectionMapUSDataRecord.getCatalogueCode() + sectionMapUSDataRecord.getEuroSection();
			sectionMapUS.put(key, sectionMapUSDataRecord);	
		}		
		return sectionMapUS;
	}
	
	/**
	 * Resolves the auxiliary sub-directory and the single auxiliary source file configured under
	 * the given source name, then hands both to a new SectionMapUSDAO, which returns the records.
	 */
	private static final List<SectionMapUSSmartRecord> retriveSectionMapUSListFromDB(Configuration conf, String sectionMapUSSourceName, IBuildersFactory factory) throws Exception
	{
		String auxiliarySourceSubDir = DataSourcePropertiesReader.getAuxSubdirectory(conf, sectionMapUSSourceName);
		File sectionMapUSAuxiliarySource = DataSourcePropertiesReader.getAuxDataSingleSource(conf, sectionMapUSSourceName, factory);
		SectionMapUSDAO sectionMapUSDAO = new SectionMapUSDAO();
		return sectionMapUSDAO.getSectionMapUSList(auxiliarySourceSubDir, sectionMapUSAuxiliarySource);
	}
	/**
	 * CATALOGUE MAP
	 * 
	 * 
	 * 1. Creates a map for the CATMAN Catalogue
	 * 
	 * 2. return an HashMap
	 */
	public static final Map<String,CatManCatalogueDataRecord> createCatmanCatalogueMap(List<BaseAbstractDataRecord> abstractCatManCatalogueList) throws Exception {

		// Each element is cast to CatManCatalogueDataRecord, so the list must hold only that type
		// and must not be null.
		CatManCatalogueDataRecord catManCatalogueHelperDataRecord;
		CatManCatalogueDataRecord values;
		Map<String, CatManCatalogueDataRecord> catmanCatMap = new HashMap<String, CatManCatalogueDataRecord>();

		for (int j = 0; j < abstractCatManCatalogueList.size(); j++) {
			catManCatalogueHelperDataRecord = (CatManCatalogueDataRecord) abstractCatManCatalogueList.get(j);
			values = catmanCatMap.get(catManCatalogueHelperDataRecord.getCatalogueCode());
		
			// The stored copy holds only catalogue code, catalogue type, record type code and
			// lexicon code. Its catalogue code goes through Utils.ifBlankNull, while the map key
			// uses the raw code.
			CatManCatalogueDataRecord optimizedObject = new CatManCatalogueDataRecord();		
			optimizedObject.setCatalogueCode(Utils.ifBlankNull(catManCatalogueHelperDataRecord.getCatalogueCode()));
			optimizedObject.setCatalogueType(catManCatalogueHelperDataRecord.getCatalogueType());
			optimizedObject.setRecordTypeCode(catManCatalogueHelperDataRecord.getRecordTypeCode());		
			optimizedObject.setLexiconCode(catManCatalogueHelperDataRecord.getLexiconCode());
			if (values == null) {
				catmanCatMap.put(catManCatalogueHelperDataRecord.getCatalogueCode(), values);
			}
			// This put replaces any earlier entry, so a catalogue code that appears twice keeps
			// the copy built from its last record.
			catmanCatMap.put(catManCatalogueHelperDataRecord.getCatalogueCode(), optimizedObject);

		}
		return catmanCatMap;
	}
	
	/**
	 * GROUP MAP
	 * 
	 * 
	 * 1. Creates a map for the CATMAN groups
	 * 
	 * 2. return an HashMap
	 */
	public static final Map<String,List<CatManGroupDataRecord>> createCatmanGroupMap(List<BaseAbstractDataRecord> abstractCatManGroupList) throws Exception {

		CatManGroupDataRecord catManGroupHelperDataRecord;
		List<CatManGroupDataRecord> values;
		Map<String, List<CatManGroupDataRecord>> catmanGroupMap = new HashMap<String, List<CatManGroupDataRecord>>();
		

		// There is no null guard here, so the list must not be null.
		for (int j = 0; j < abstractCatManGroupList.size(); j++) {
			catManGroupHelperDataRecord = (CatManGroupDataRecord) abstractCatManGroupList.get(j);
			// The key joins catalogue, major group and group codes with no separator, e.g. "C1" +
			// "M2" + "G3" gives "C1M2G3".
			String key = catManGroupHelperDataRecord.getCatalogueCode() + catManGroupHelperDataRecord.getMajorGroupCode()
					+ catManGroupHelperDataRecord.getGroupCode();

			// Only the lexicon code is copied; other fields stay as a freshly constructed record
			// has them.
			CatManGroupDataRecord optimizedObject = new CatManGroupDataRecord();
			optimizedObject.setLexiconCode(catManGroupHelperDataRecord.getLexiconCode());
			
			// On first sight of a key an empty list is created and stored, and later records with
			// that key are appended in input order.
			values = catmanGroupMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManGroupDataRecord>();
				catmanGroupMap.put(key, values);
			}
			values.add(optimizedObject);
		}
		return catmanGroupMap;
	}
	
	/**
	 * MAJOR GROUP MAP
	 * 
	 * 
	 * 1. Creates a map for the CATMAN Major Group
	 * 
	 * 2. return an HashMap
	 */
	public static final Map<String, List<CatManMajorGroupDataRecord>> createCatmanMajorGroupMap(List<BaseAbstractDataRecord> abstractCatManMajorGroupList) throws Exception {

		CatManMajorGroupDataRecord catManMajorGroupHelperDataRecord;
		List<CatManMajorGroupDataRecord> values;
		Map<String, List<CatManMajorGroupDataRecord>> catmanMajorGroupMap = new HashMap<String, List<CatManMajorGroupDataRecord>>();
		

		// The list must not be null.
		for (int j = 0; j < abstractCatManMajorGroupList.size(); j++) {
			catManMajorGroupHelperDataRecord = (CatManMajorGroupDataRecord) abstractCatManMajorGroupList.get(j);
			// The key is catalogue code plus major group code, e.g. "C1" + "M2" gives "C1M2". Each
			// stored copy carries only the lexicon code.
			String key = catManMajorGroupHelperDataRecord.getCatalogueCode() + catManMajorGroupHelperDataRecord.getMajorGroupCode();

			CatManMajorGroupDataRecord optimizedObject = new CatManMajorGroupDataRecord();
			optimizedObject.setLexiconCode(catManMajorGroupHelperDataRecord.getLexiconCode());
			
			values = catmanMajorGroupMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManMajorGroupDataRecord>();
				catmanMajorGroupMap.put(key, values);
			}
			values.add(optimizedObject);

		}
		return catmanMajorGroupMap;
	}
	
	/**
	 * Groups AVS records at catalogue level. The key is catalogue code plus parent record type,
	 * and each stored copy keeps only the AVS codes. The list must not be null. The variants below
	 * lengthen this key with major group, group and sub-group codes, in that order.
	 */
	public static final Map<String, List<CatManAVSDataRecord>> createCatmanAvsMap(List<BaseAbstractDataRecord> abstractCatAvsGroupList) throws Exception {

		CatManAVSDataRecord catManAvsHelperDataRecord;
		List<CatManAVSDataRecord> values;
		Map<String, List<CatManAVSDataRecord>> catmanAvsMap = new HashMap<String, List<CatManAVSDataRecord>>();
		

		for (int j = 0; j < abstractCatAvsGroupList.size(); j++) {
			catManAvsHelperDataRecord = (CatManAVSDataRecord) abstractCatAvsGroupList.get(j);
			String key = catManAvsHelperDataRecord.getCatalogueCode() + catManAvsHelperDataRecord.getParentRecordType();

			CatManAVSDataRecord optimizedObject = new CatManAVSDataRecord();
			optimizedObject.setAvsCodes(catManAvsHelperDataRecord.getAvsCodes());
			
			values = catmanAvsMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManAVSDataRecord>();
				catmanAvsMap.put(key, values);
			}
			values.add(optimizedObject);

		}
		return catmanAvsMap;
	}
	
	/**
	 * Same grouping as createCatmanAvsMap, with the major group code placed between catalogue code
	 * and parent record type, e.g. "C1" + "M2" + "P" gives "C1M2P".
	 */
	public static final Map<String, List<CatManAVSDataRecord>> createCatmanAvsMapMajorGroup(List<BaseAbstractDataRecord> abstractCatAvsGroupList) throws Exception {

		CatManAVSDataRecord catManAvsHelperDataRecord;
		List<CatManAVSDataRecord> values;
		Map<String, List<CatManAVSDataRecord>> catmanAvsMap = new HashMap<String, List<CatManAVSDataRecord>>();
		

		for (int j = 0; j < abstractCatAvsGroupList.size(); j++) {
			catManAvsHelperDataRecord = (CatManAVSDataRecord) abstractCatAvsGroupList.get(j);
			String key = catManAvsHelperDataRecord.getCatalogueCode() + catManAvsHelperDataRecord.getMajorGroupCode() + catManAvsHelperDataRecord.getParentRecordType();

			CatManAVSDataRecord optimizedObject = new CatManAVSDataRecord();
			optimizedObject.setAvsCodes(catManAvsHelperDataRecord.getAvsCodes());
			
			values = catmanAvsMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManAVSDataRecord>();
				catmanAvsMap.put(key, values);
			}
			values.add(optimizedObject);

		}
		return catmanAvsMap;
	}
	
	/**
	 * Adds the group code after the major group code in the key. Values again carry only AVS
	 * codes.
	 */
	public static final Map<String, List<CatManAVSDataRecord>> createCatmanAvsMapGroup(List<BaseAbstractDataRecord> abstractCatAvsGroupList) throws Exception {

		CatManAVSDataRecord catManAvsHelperDataRecord;
		List<CatManAVSDataRecord> values;
		Map<String, List<CatManAVSDataRecord>> catmanAvsMap = new HashMap<String, List<CatManAVSDataRecord>>();
		

		for (int j = 0; j < abstractCatAvsGroupList.size(); j++) {
			catManAvsHelperDataRecord = (CatManAVSDataRecord) abstractCatAvsGroupList.get(j);
			String key = catManAvsHelperDataRecord.getCatalogueCode() + catManAvsHelperDataRecord.getMajorGroupCode() + catManAvsHelperDataRecord.getGroupCode() + catManAvsHelperDataRecord.getParentRecordType();

			CatManAVSDataRecord optimizedObject = new CatManAVSDataRecord();
			optimizedObject.setAvsCodes(catManAvsHelperDataRecord.getAvsCodes());
			
			values = catmanAvsMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManAVSDataRecord>();
				catmanAvsMap.put(key, values);
			}
			values.add(optimizedObject);

		}
		return catmanAvsMap;
	}
	
	/**
	 * Finest AVS level: the key joins catalogue, major group, group and sub-group codes, then
	 * parent record type. Values carry only AVS codes.
	 */
	public static final Map<String, List<CatManAVSDataRecord>> createCatmanAvsMapSubGroup(List<BaseAbstractDataRecord> abstractCatAvsGroupList) throws Exception {

		CatManAVSDataRecord catManAvsHelperDataRecord;
		List<CatManAVSDataRecord> values;
		Map<String, List<CatManAVSDataRecord>> catmanAvsMap = new HashMap<String, List<CatManAVSDataRecord>>();
		

		for (int j = 0; j < abstractCatAvsGroupList.size(); j++) {
			catManAvsHelperDataRecord = (CatManAVSDataRecord) abstractCatAvsGroupList.get(j);
			String key = catManAvsHelperDataRecord.getCatalogueCode() + catManAvsHelperDataRecord.getMajorGroupCode() + catManAvsHelperDataRecord.getGroupCode() + catManAvsHelperDataRecord.getSubGroupCode() + catManAvsHelperDataRecord.getParentRecordType();

			CatManAVSDataRecord optimizedObject = new CatManAVSDataRecord();
			optimizedObject.setAvsCodes(catManAvsHelperDataRecord.getAvsCodes());
			
			values = catmanAvsMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManAVSDataRecord>();
				catmanAvsMap.put(key, values);
			}
			values.add(optimizedObject);

		}
		return catmanAvsMap;
	}
	
	/**
	 * Uses the same five-part key as createCatmanAvsMapSubGroup but stores the input records
	 * themselves, so all their fields remain readable through the map.
	 */
	public static final Map<String, List<CatManAVSDataRecord>> createCatmanAvsMapForAvsIllustration(List<BaseAbstractDataRecord> abstractCatAvsGroupList) throws Exception {

		CatManAVSDataRecord catManAvsHelperDataRecord;
		List<CatManAVSDataRecord> values;
		Map<String, List<CatManAVSDataRecord>> catmanAvsMap = new HashMap<String, List<CatManAVSDataRecord>>();
		

		for (int j = 0; j < abstractCatAvsGroupList.size(); j++) {
			catManAvsHelperDataRecord = (CatManAVSDataRecord) abstractCatAvsGroupList.get(j);
			String key = catManAvsHelperDataRecord.getCatalogueCode() + catManAvsHelperDataRecord.getMajorGroupCode() + catManAvsHelperDataRecord.getGroupCode() + catManAvsHelperDataRecord.getSubGroupCode() + catManAvsHelperDataRecord.getParentRecordType();

			values = catmanAvsMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManAVSDataRecord>();
				catmanAvsMap.put(key, values);
			}
			values.add(catManAvsHelperDataRecord);

		}
		return catmanAvsMap;
	}

	/**
	 * Keys AVS records by part: catalogue, major group, group and sub-group codes, then part
	 * sequence. Each copy keeps the AVS codes and the sequence number.
	 */
	public static final Map<String, List<CatManAVSDataRecord>> createCatmanAvsMapSectionPart(List<BaseAbstractDataRecord> abstractCatAvsList) throws Exception {

		CatManAVSDataRecord catManAvsHelperDataRecord;
		List<CatManAVSDataRecord> values;
		Map<String, List<CatManAVSDataRecord>> catmanAvsMap = new HashMap<String, List<CatManAVSDataRecord>>();
		// A null list gives an empty map instead of an exception.
		if (abstractCatAvsList != null)
		{
			for (int j = 0; j < abstractCatAvsList.size(); j++) {
				catManAvsHelperDataRecord = (CatManAVSDataRecord) abstractCatAvsList.get(j);
				String key = catManAvsHelperDataRecord.getCatalogueCode() + catManAvsHelperDataRecord.getMajorGroupCode() + catManAvsHelperDataRecord.getGroupCode() + catManAvsHelperDataRecord.getSubGroupCode() + catManAvsHelperDataRecord.getPartSequence();
	
				values = catmanAvsMap.get(key);
				CatManAVSDataRecord otimizedObject = new CatManAVSDataRecord(); 
				otimizedObject.setAvsCodes(catManAvsHelperDataRecord.getAvsCodes());
				otimizedObject.setSequenceNumber(catManAvsHelperDataRecord.getSequenceNumber());
				if (values == null) {
					values = new ArrayList<CatManAVSDataRecord>();
					catmanAvsMap.put(key, values);
				}
				values.add(otimizedObject);
	
			}
		}
		return catmanAvsMap;
	}
	
	/**
	 * Groups AVS records by the vehicle line code found among each record's AVS codes. Each copy
	 * keeps the full AVS string and the catalogue code after Utils.ifBlankNull. A null list gives
	 * an empty map.
	 */
	public static final Map<String, List<CatManAVSDataRecord>> createCatmanAvsMapSectionPartForCatCodes(List<BaseAbstractDataRecord> abstractCatAvsList, HashMap<String,String> vehicleLinesMap) throws Exception {

		CatManAVSDataRecord catManAvsHelperDataRecord;
		List<CatManAVSDataRecord> values;
		Map<String, List<CatManAVSDataRecord>> catmanAvsMap = new HashMap<String, List<CatManAVSDataRecord>>();
		if (abstractCatAvsList != null)
		{
			for (int j = 0; j < abstractCatAvsList.size(); j++) {
				catManAvsHelperDataRecord = (CatManAVSDataRecord) abstractCatAvsList.get(j);
				// The AVS string is split on each space or comma, and the key becomes the last
				// token starting with "VL", e.g. "AB VL12,VL34" gives "VL34". With no such token
				// the key stays the whole AVS string. A null AVS string throws
				// NullPointerException at the split.
				String key = catManAvsHelperDataRecord.getAvsCodes();
				String[] avsCodesSpaceDelimitedArray = key.split("[ ,]");
				for(int k = 0 ; k < avsCodesSpaceDelimitedArray.length ; k++)
				{
					String avsCode = avsCodesSpaceDelimitedArray[k];
					if(avsCode.startsWith("VL"))
					{
						key = avsCode;
					}
				}
				CatManAVSDataRecord otimizedObject = new CatManAVSDataRecord(); 
				otimizedObject.setAvsCodes(catManAvsHelperDataRecord.getAvsCodes());
				otimizedObject.setCatalogueCode(Utils.ifBlankNull(catManAvsHelperDataRecord.getCatalogueCode()));
	
				// Records that share a vehicle line, even from different catalogues, land in one
				// list in input order.
				values = catmanAvsMap.get(key);
				if (values == null) {
					values = new ArrayList<CatManAVSDataRecord>();
					catmanAvsMap.put(key, values);
				}
				values.add(otimizedObject);
	
			}
		}
		return catmanAvsMap;
	}
	
	/**
	 * Groups the same trimmed AVS copies as createCatmanAvsMapSectionPartForCatCodes, but keyed by
	 * the raw catalogue code, while the stored catalogue code goes through Utils.ifBlankNull. A
	 * null list gives an empty map.
	 */
	public static final Map<String, List<CatManAVSDataRecord>> createCatmanAvsMapSectionPartForCatCodesCatKey(List<BaseAbstractDataRecord> abstractCatAvsList) throws Exception {

		CatManAVSDataRecord catManAvsHelperDataRecord;
		List<CatManAVSDataRecord> values;
		Map<String, List<CatManAVSDataRecord>> catmanAvsMap = new HashMap<String, List<CatManAVSDataRecord>>();
		if (abstractCatAvsList != null)
		{
			for (int j = 0; j < abstractCatAvsList.size(); j++) {
				catManAvsHelperDataRecord = (CatManAVSDataRecord) abstractCatAvsList.get(j);
				String key = catManAvsHelperDataRecord.getCatalogueCode();
				
				CatManAVSDataRecord otimizedObject = new CatManAVSDataRecord(); 
				otimizedObject.setAvsCodes(catManAvsHelperDataRecord.getAvsCodes());
				otimizedObject.setCatalogueCode(Utils.ifBlankNull(catManAvsHelperDataRecord.getCatalogueCode()));
	
				values = catmanAvsMap.get(key);
				if (values == null) {
					values = new ArrayList<CatManAVSDataRecord>();
					catmanAvsMap.put(key, values);
				}
				values.add(otimizedObject);
	
			}
		}
		return catmanAvsMap;
	}
	/**
	 * AC MAP
	 * 
	 * 1. Creates a map for the CATMAN comment
	 * 
	 * 2. return an HashMap
	 */

	public static final Map<String, List<CatManCommentDataRecord>> createCatmanAcMap(List<BaseAbstractDataRecord> abstractCatAcGroupList) {

		CatManCommentDataRecord catManAcHelperDataRecord;
		List<CatManCommentDataRecord> values;
		Map<String, List<CatManCommentDataRecord>> catmanAcMap = new HashMap<String, List<CatManCommentDataRecord>>();
		// A null list yields an empty map instead of an exception.
		if (abstractCatAcGroupList != null)
		{
			for (int j = 0; j < abstractCatAcGroupList.size(); j++) {
				catManAcHelperDataRecord = (CatManCommentDataRecord) abstractCatAcGroupList.get(j);
				// The key joins catalogue, major group, group and sub-group codes. The comment
				// records themselves are stored, not trimmed copies.
				String key = catManAcHelperDataRecord.getCatalogueCode() + catManAcHelperDataRecord.getMajorGroup() + catManAcHelperDataRecord.getGroupCode() + catManAcHelperDataRecord.getSubGroupCode();
	
				values = catmanAcMap.get(key);
				if (values == null) {
					values = new ArrayList<CatManCommentDataRecord>();
					catmanAcMap.put(key, values);
				}
				values.add(catManAcHelperDataRecord);
	
			}
		}
		return catmanAcMap;
	}
	
	/**
	 * Part-level comment lookup. The key adds the part sequence after the sub-group code, and each
	 * entry keeps only the comment code. A null list gives an empty map.
	 */
	public static final Map<String, List<CatManCommentDataRecord>> createCatmanAcMapSectionPart(List<BaseAbstractDataRecord> abstractCatAcGroupList) {

		CatManCommentDataRecord catManAcHelperDataRecord;
		List<CatManCommentDataRecord> values;
		Map<String, List<CatManCommentDataRecord>> catmanAcMap = new HashMap<String, List<CatManCommentDataRecord>>();
		if (abstractCatAcGroupList != null)
		{
			for (int j = 0; j < abstractCatAcGroupList.size(); j++) {
				catManAcHelperDataRecord = (CatManCommentDataRecord) abstractCatAcGroupList.get(j);
				String key = catManAcHelperDataRecord.getCatalogueCode() + catManAcHelperDataRecord.getMajorGroup() + catManAcHelperDataRecord.getGroupCode() + catManAcHelperDataRecord.getSubGroupCode() + catManAcHelperDataRecord.getPartSequence();
	
				CatManCommentDataRecord optimizedObject = new CatManCommentDataRecord();
				optimizedObject.setCommentCode(catManAcHelperDataRecord.getCommentCode());
				
				values = catmanAcMap.get(key);
				if (values == null) {
					values = new ArrayList<CatManCommentDataRecord>();
					catmanAcMap.put(key, values);
				}
				values.add(optimizedObject);
	
			}
		}	
		return catmanAcMap;
	}	
	

	/**
	 * Groups whole illustration records by catalogue, major group, group and sub-group codes. The
	 * list must not be null.
	 */
	public static final Map<String, List<CatManIllustrationDataRecord>> createCatmanIllustrationMap(List<BaseAbstractDataRecord> abstractCatIllustrationGroupList) throws Exception {

		CatManIllustrationDataRecord catManIllustrationHelperDataRecord;
		List<CatManIllustrationDataRecord> values;
		Map<String, List<CatManIllustrationDataRecord>> catmanIllustrationMap = new HashMap<String, List<CatManIllustrationDataRecord>>();
		

		for (int j = 0; j < abstractCatIllustrationGroupList.size(); j++) {
			catManIllustrationHelperDataRecord = (CatManIllustrationDataRecord) abstractCatIllustrationGroupList.get(j);
			String key = catManIllustrationHelperDataRecord.getCatalogueCode() + catManIllustrationHelperDataRecord.getMajorGroup() + catManIllustrationHelperDataRecord.getGroupCode() + catManIllustrationHelperDataRecord.getSubGroupCode();

			values = catmanIllustrationMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManIllustrationDataRecord>();
				catmanIllustrationMap.put(key, values);
			}
			values.add(catManIllustrationHelperDataRecord);	
		}	
		return catmanIllustrationMap;
	}

	/**
	 * Groups rectangle records by catalogue code plus illustration code. The list must not be
	 * null, and its records are stored as they are.
	 */
	public static final Map<String, List<LightRectsDataRecord>> createCatmanRectsMap(List<LightRectsDataRecord> rectsList) throws Exception {

		LightRectsDataRecord record;
		List<LightRectsDataRecord> values;
		Map<String, List<LightRectsDataRecord>> catmanRecstMap = new HashMap<String, List<LightRectsDataRecord>>();
		String key = "";
		
		for (int j = 0; j < rectsList.size(); j++) {
			record = rectsList.get(j);
			String illust = record.getIllustrationCode();
			// Only codes of six or more characters are shortened, for example "ABCDEF12" to
			// "ABCDEF". The key becomes catalogue code plus the (shortened) code, e.g. "C1" +
			// "ABCDEF" gives "C1ABCDEF".
			if(illust != null && illust.length() > 5)
			{
				illust = record.getIllustrationCode().substring(0, 6);
			}
			// A null illustration code is joined as the text "null" by string concatenation, e.g.
			// catalogue "C1" gives key "C1null".
			key = record.getCatalogueCode() + illust; 
			
			values = catmanRecstMap.get(key);
			if (values == null) {
				values = new ArrayList<LightRectsDataRecord>();
				catmanRecstMap.put(key, values);
			}
			values.add(record);	
		}	
		return catmanRecstMap;
	}
	
	/**
	 * The key joins product type, catalogue code and section code, then the suffix passed through
	 * Utils.notNull, the parent record type, and the product type again through Utils.notNull.
	 * Lookups must repeat that exact order. Only AVS codes are copied, and a null list gives an
	 * empty map.
	 */
	public static final Map<String, List<GCatAVSDataRecord>> createGCatAvsMap(List<BaseAbstractDataRecord> abstractGCatAvsGroupList) throws Exception {
		GCatAVSDataRecord gCatAvsHelperDataRecord;
		List<GCatAVSDataRecord> values;
		Map<String, List<GCatAVSDataRecord>> gCatAvsMap = new HashMap<String, List<GCatAVSDataRecord>>();
		if (abstractGCatAvsGroupList != null)
		{
			for (int j = 0; j < abstractGCatAvsGroupList.size(); j++) {
				gCatAvsHelperDataRecord = (GCatAVSDataRecord) abstractGCatAvsGroupList.get(j);
				String key = gCatAvsHelperDataRecord.getProductType() + gCatAvsHelperDataRecord.getCatalogueCode() + gCatAvsHelperDataRecord.getSectionCode() + Utils.notNull(gCatAvsHelperDataRecord.getSectionSuffix()) + gCatAvsHelperDataRecord.getParentRecordType() + Utils.notNull(gCatAvsHelperDataRecord.getProductType());
	
				GCatAVSDataRecord optimizedObject = new GCatAVSDataRecord();
				optimizedObject.setAvsCodes(gCatAvsHelperDataRecord.getAvsCodes());
	
				values = gCatAvsMap.get(key);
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
	 * Part-level GCat AVS lookup keyed by catalogue code, section code and part sequence, then
	 * suffix and product type, each through Utils.notNull. Copies keep the AVS codes and sequence
	 * number. A null list gives an empty map.
	 */
	public static final Map<String, List<GCatAVSDataRecord>> createGCatAvsMapSectionParts(List<BaseAbstractDataRecord> abstractGCatAvsGroupList) throws Exception {
		GCatAVSDataRecord gCatAvsHelperDataRecord;
		List<GCatAVSDataRecord> values;
		Map<String, List<GCatAVSDataRecord>> gCatAvsMap = new HashMap<String, List<GCatAVSDataRecord>>();
		if (abstractGCatAvsGroupList != null)
		{
			for (int j = 0; j < abstractGCatAvsGroupList.size(); j++) {
				gCatAvsHelperDataRecord = (GCatAVSDataRecord) abstractGCatAvsGroupList.get(j);
				String key = gCatAvsHelperDataRecord.getCatalogueCode() + gCatAvsHelperDataRecord.getSectionCode() + gCatAvsHelperDataRecord.getPartSequence() + Utils.notNull(gCatAvsHelperDataRecord.getSectionSuffix()) + Utils.notNull(gCatAvsHelperDataRecord.getProductType());
	
				GCatAVSDataRecord optimizedObject = new GCatAVSDataRecord();
				optimizedObject.setAvsCodes(gCatAvsHelperDataRecord.getAvsCodes());
				optimizedObject.setSequenceNumber(gCatAvsHelperDataRecord.getSequenceNumber());
				
	
				values = gCatAvsMap.get(key);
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
	 * Keys illustrations by product type, catalogue code and section code. The section suffix is
	 * appended only when it is not null, e.g. "P" + "C1" + "S01" gives "PC1S01", and with suffix
	 * "A" it gives "PC1S01A". Only the illustration code is kept, and a null list gives an empty
	 * map.
	 */
	public static final Map<String, List<GCatIllustrationDataRecord>> createGCatIllustrationMap(List<BaseAbstractDataRecord> abstractGCatIllustrationList) throws Exception {
		GCatIllustrationDataRecord gCatIllustrationHelperDataRecord;
		List<GCatIllustrationDataRecord> values;
		Map<String, List<GCatIllustrationDataRecord>> gCatIllustrationMap = new HashMap<String, List<GCatIllustrationDataRecord>>();
		if (abstractGCatIllustrationList != null)
		{
			for (int j = 0; j < abstractGCatIllustrationList.size(); j++) {
				gCatIllustrationHelperDataRecord = (GCatIllustrationDataRecord) abstractGCatIllustrationList.get(j);
				String key = gCatIllustrationHelperDataRecord.getProductType() +gCatIllustrationHelperDataRecord.getCatalogueCode() + gCatIllustrationHelperDataRecord.getSectionCode();
				if(gCatIllustrationHelperDataRecord.getSectionSuffix() != null) 
				{
					key = key + gCatIllustrationHelperDataRecord.getSectionSuffix();
				}
	
				GCatIllustrationDataRecord optimizedObject = new GCatIllustrationDataRecord();
				optimizedObject.setIllustrationCode(gCatIllustrationHelperDataRecord.getIllustrationCode());
	
				values = gCatIllustrationMap.get(key);
				if (values == null) {
					values = new ArrayList<GCatIllustrationDataRecord>();
					gCatIllustrationMap.put(key, values);
				}
				values.add(optimizedObject);
	
			}
		}	
		return gCatIllustrationMap;
	}
	
	/**
	 * Groups comment lexicon codes by product type, catalogue code, section code and suffix. The
	 * suffix is joined directly, so a null suffix adds the text "null" to the key. A null list
	 * gives an empty map.
	 */
	public static final Map<String, List<GCatCommentDataRecord>> createGCatAcMap(List<BaseAbstractDataRecord> abstractGCatAcList) throws Exception {
		GCatCommentDataRecord gCatAcHelperDataRecord;
		List<GCatCommentDataRecord> values;
		Map<String, List<GCatCommentDataRecord>> gCatAcMap = new HashMap<String, List<GCatCommentDataRecord>>();
		if (abstractGCatAcList != null)
		{
			for (int j = 0; j < abstractGCatAcList.size(); j++) {
				gCatAcHelperDataRecord = (GCatCommentDataRecord) abstractGCatAcList.get(j);
				String key = gCatAcHelperDataRecord.getProductType() +gCatAcHelperDataRecord.getCatalogueCode() + gCatAcHelperDataRecord.getSectionCode() + gCatAcHelperDataRecord.getSectionSuffix();
	
				GCatCommentDataRecord optimizedObject = new GCatCommentDataRecord();
				optimizedObject.setLexiconCode(gCatAcHelperDataRecord.getLexiconCode());
	
				values = gCatAcMap.get(key);
				if (values == null) {
					values = new ArrayList<GCatCommentDataRecord>();
					gCatAcMap.put(key, values);
				}
				values.add(optimizedObject);
	
			}
		}	
		return gCatAcMap;
	}
	
	/**
	 * Part-level comment lookup without product type. The key joins catalogue code, section code
	 * and part sequence, then the suffix through Utils.notNull. Only lexicon codes are kept.
	 */
	public static final Map<String, List<GCatCommentDataRecord>> createGCatAcMapSectionParts(List<BaseAbstractDataRecord> abstractGCatAcList) throws Exception {
		GCatCommentDataRecord gCatAcHelperDataRecord;
		List<GCatCommentDataRecord> values;
		Map<String, List<GCatCommentDataRecord>> gCatAcMap = new HashMap<String, List<GCatCommentDataRecord>>();
		if (abstractGCatAcList != null)
		{
			for (int j = 0; j < abstractGCatAcList.size(); j++) {
				gCatAcHelperDataRecord = (GCatCommentDataRecord) abstractGCatAcList.get(j);
				String key = gCatAcHelperDataRecord.getCatalogueCode() + gCatAcHelperDataRecord.getSectionCode() + gCatAcHelperDataRecord.getPartSequence() + Utils.notNull(gCatAcHelperDataRecord.getSectionSuffix());
	
				GCatCommentDataRecord optimizedObject = new GCatCommentDataRecord();
				optimizedObject.setLexiconCode(gCatAcHelperDataRecord.getLexiconCode());
	
				values = gCatAcMap.get(key);
				if (values == null) {
					values = new ArrayList<GCatCommentDataRecord>();
					gCatAcMap.put(key, values);
				}
				values.add(optimizedObject);
	
			}
		}	
		return gCatAcMap;
	}
	
	/**
	 * Built the same way as createGCatAcMap, but from a separate comment list. The key is product
	 * type, catalogue code, section code and raw suffix, and only lexicon codes are kept.
	 */
	public static final Map<String, List<GCatCommentDataRecord>> createGCatScMap(List<BaseAbstractDataRecord> abstractGCatScList) throws Exception {
		GCatCommentDataRecord gCatScHelperDataRecord;
		List<GCatCommentDataRecord> values;
		Map<String, List<GCatCommentDataRecord>> gCatScMap = new HashMap<String, List<GCatCommentDataRecord>>();
		if (abstractGCatScList != null)
		{
			for (int j = 0; j < abstractGCatScList.size(); j++) {
				gCatScHelperDataRecord = (GCatCommentDataRecord) abstractGCatScList.get(j);
				String key = gCatScHelperDataRecord.getProductType() +gCatScHelperDataRecord.getCatalogueCode() + gCatScHelperDataRecord.getSectionCode() + gCatScHelperDataRecord.getSectionSuffix();
	
				GCatCommentDataRecord optimizedObject = new GCatCommentDataRecord();
				optimizedObject.setLexiconCode(gCatScHelperDataRecord.getLexiconCode());
	
				values = gCatScMap.get(key);
				if (values == null) {
					values = new ArrayList<GCatCommentDataRecord>();
					gCatScMap.put(key, values);
				}
				values.add(optimizedObject);
	
			}
		}	
		return gCatScMap;
	}
	
	/**
	 * Part-level counterpart of createGCatScMap, keyed like createGCatAcMapSectionParts by
	 * catalogue code, section code, part sequence and Utils.notNull of the suffix.
	 */
	public static final Map<String, List<GCatCommentDataRecord>> createGCatScMapSectionParts(List<BaseAbstractDataRecord> abstractGCatScList) throws Exception {
		GCatCommentDataRecord gCatScHelperDataRecord;
		List<GCatCommentDataRecord> values;
		Map<String, List<GCatCommentDataRecord>> gCatScMap = new HashMap<String, List<GCatCommentDataRecord>>();
		if (abstractGCatScList != null)
		{
			for (int j = 0; j < abstractGCatScList.size(); j++) {
				gCatScHelperDataRecord = (GCatCommentDataRecord) abstractGCatScList.get(j);
				String key = gCatScHelperDataRecord.getCatalogueCode() + gCatScHelperDataRecord.getSectionCode() + gCatScHelperDataRecord.getPartSequence() + Utils.notNull(gCatScHelperDataRecord.getSectionSuffix());
	
				GCatCommentDataRecord optimizedObject = new GCatCommentDataRecord();
				optimizedObject.setLexiconCode(gCatScHelperDataRecord.getLexiconCode());
	
				values = gCatScMap.get(key);
				if (values == null) {
					values = new ArrayList<GCatCommentDataRecord>();
					gCatScMap.put(key, values);
				}
				values.add(optimizedObject);
	
			}
		}	
		return gCatScMap;
	}
	
	/**
	 * Groups whole part records by catalogue code, section code, part sequence and suffix, joined
	 * with ":", e.g. "C1:S01:3:A". A null suffix appears as "null". The list must not be null. It
	 * is not cast, so it must already hold part records.
	 */
	public static final Map<String, List<GCatPartDataRecord>> createGCatPartsMap(List<GCatPartDataRecord> abstractGCatPartsList) {
		Map<String, List<GCatPartDataRecord>> gCatPartsMap = new HashMap<String, List<GCatPartDataRecord>>();
		for (int i = 0 ; i < abstractGCatPartsList.size() ; i++) {
			GCatPartDataRecord gCatPartHelperDataRecord = abstractGCatPartsList.get(i);
			 String key = gCatPartHelperDataRecord.getCatalogueCode() + ":" + gCatPartHelperDataRecord.getSectionCode() + ":" + gCatPartHelperDataRecord.getPartSequence() + ":" + gCatPartHelperDataRecord.getSectionSuffix();
			 List<GCatPartDataRecord> values = gCatPartsMap.get(key);
			 if (values == null) {
				 values = new ArrayList<GCatPartDataRecord>();
				 gCatPartsMap.put(key, values);	
			 }
			 values.add(gCatPartHelperDataRecord);
		}
		return gCatPartsMap;
	}
	
	/**
	 * The key joins catalogue code, section code, section suffix, commodity code and commodity
	 * suffix directly, so any null part adds the text "null". Only lexicon codes are copied, and a
	 * null list gives an empty map.
	 */
	public static final Map<String, List<GCatCommodityDataRecord>> createGCatCommodityMap(List<BaseAbstractDataRecord> abstractGCatCommodityList) {

		GCatCommodityDataRecord gCatCommodityHelperDataRecord;
		List<GCatCommodityDataRecord> values;
		Map<String, List<GCatCommodityDataRecord>> gCatCommodityMap = new HashMap<String, List<GCatCommodityDataRecord>>();
		if (abstractGCatCommodityList != null)
		{
			for (int i = 0; i < abstractGCatCommodityList.size(); i++) {
				 gCatCommodityHelperDataRecord = (GCatCommodityDataRecord) abstractGCatCommodityList.get(i);
				 String key = gCatCommodityHelperDataRecord.getCatalogueCode() + gCatCommodityHelperDataRecord.getSectionCode() + gCatCommodityHelperDataRecord.getSectionSuffix() + gCatCommodityHelperDataRecord.getCommodityCode() + gCatCommodityHelperDataRecord.getCommoditySuffix();
	
				 GCatCommodityDataRecord optimizedObject = new GCatCommodityDataRecord();
				 optimizedObject.setLexiconCode(gCatCommodityHelperDataRecord.getLexiconCode());
	
					values = gCatCommodityMap.get(key);
					if (values == null) {
						values = new ArrayList<GCatCommodityDataRecord>();
						gCatCommodityMap.put(key, values);
					}
					values.add(optimizedObject);
	
				}
		}
		return gCatCommodityMap;
	}	
	
	/**
	 * CALLOUT MAP
	 * 
	 * 
	 * 1. Creates a map for the CATMAN Callout
	 * 
	 * 2. return an HashMap
	 */
	
	public static final Map<String, List<CatManCalloutDataRecord>> createCatmanCalloutMap(List<BaseAbstractDataRecord> abstractCatmanCalloutList ) throws Exception {
		
		CatManCalloutDataRecord catManCalloutHelperDataRecord;
		List<CatManCalloutDataRecord> values;
		Map<String, List<CatManCalloutDataRecord>> catmanCalloutMap = new HashMap<String, List<CatManCalloutDataRecord>>();
		

		for (int j = 0; j < abstractCatmanCalloutList.size(); j++) {
			catManCalloutHelperDataRecord = (CatManCalloutDataRecord) abstractCatmanCalloutList.get(j);
			// The key joins catalogue, major group, group and sub-group codes, then the callout
			// code. Copies keep the lexicon code and sequence number. The list must not be null.
			String key = catManCalloutHelperDataRecord.getCatalogueCode() + catManCalloutHelperDataRecord.getMajorGroup() + catManCalloutHelperDataRecord.getGroupCode() + catManCalloutHelperDataRecord.getSubGroupCode()+catManCalloutHelperDataRecord.getCalloutCode();
			values = catmanCalloutMap.get(key);
			CatManCalloutDataRecord optimizedObject = new CatManCalloutDataRecord();
			optimizedObject.setLexiconCode(catManCalloutHelperDataRecord.getLexiconCode());
			optimizedObject.setSequenceNumber(catManCalloutHelperDataRecord.getSequenceNumber());
			if (values == null) {
				values = new ArrayList<CatManCalloutDataRecord>();
				catmanCalloutMap.put(key, values);
			}
			values.add(optimizedObject);	
		}	
		return catmanCalloutMap;
	}
	
	/**
	 * Keyed like createCatmanCalloutMap by catalogue, major group, group and sub-group codes plus
	 * callout code. Copies keep the lexicon code, level and sequence number. A null list gives an
	 * empty map.
	 */
	public static final Map<String, List<CatManLogicalSelectorDataRecord>> createCatmanLogicalSelectorMap(List<BaseAbstractDataRecord> abstractCatmanLogicalSelectorList ) throws Exception {
		
		CatManLogicalSelectorDataRecord record;
		List<CatManLogicalSelectorDataRecord> values;
		Map<String, List<CatManLogicalSelectorDataRecord>> catmanLsMap = new HashMap<String, List<CatManLogicalSelectorDataRecord>>();
		if(abstractCatmanLogicalSelectorList != null)
		{
			for (int j = 0; j < abstractCatmanLogicalSelectorList.size(); j++) {
				record = (CatManLogicalSelectorDataRecord) abstractCatmanLogicalSelectorList.get(j);
				String key = record.getCatalogueCode() + record.getMajorGroup() + record.getGroupCode() + record.getSubGroupCode()+record.getCalloutCode();
				values = catmanLsMap.get(key);
				CatManLogicalSelectorDataRecord optimizedObject = new CatManLogicalSelectorDataRecord();
				optimizedObject.setLexiconCode(record.getLexiconCode());
				optimizedObject.setLevel(record.getLevel());
				optimizedObject.setSequenceNumber(record.getSequenceNumber());
				if (values == null) {
					values = new ArrayList<CatManLogicalSelectorDataRecord>();
					catmanLsMap.put(key, values);
				}
				values.add(optimizedObject);	
			}	
		}
		return catmanLsMap;
	}
	
	/**
	 * PARTS MAP
	 * 
	 * Creates a map for the CATMAN Parts
	 */
	public static final Map<String, List<CatManPartDataRecord>> createCatManPartsMap(List<CatManPartDataRecord> abstractCatmanPartList) throws Exception {
		CatManPartDataRecord catManPartHelperDataRecord;
		List<CatManPartDataRecord> values;
		Map<String, List<CatManPartDataRecord>> catmanPartMap = new HashMap<String, List<CatManPartDataRecord>>();
		
		for (int j = 0; j < abstractCatmanPartList.size(); j++) {
			catManPartHelperDataRecord = abstractCatmanPartList.get(j);
			// Key fields are joined with ":", so a lookup must use the same form, e.g.
			// "C1:M2:G3:S4". Whole part records are stored in input order, without a cast.
			String key = catManPartHelperDataRecord.getCatalogueCode() + ":" + catManPartHelperDataRecord.getMajorGroup() + ":" + catManPartHelperDataRecord.getGroupCode() + ":" + catManPartHelperDataRecord.getSubGroupCode();
			values = catmanPartMap.get(key);
			if (values == null) {
				values = new ArrayList<CatManPartDataRecord>();
				catmanPartMap.put(key, values);	
			}
			values.add(catManPartHelperDataRecord);
		}
		return catmanPartMap;
	}
	
	/**
	 * For each section code, lists one string per AVS record: what Utils.isVehicleLine returns for
	 * that record's codes split on single spaces. The list must not be null, and every record
	 * needs a non-null AVS string because it is split.
	 */
	public static final HashMap<String, ArrayList<String>> createGcatAvsMapForVehicleLine(List<BaseAbstractDataRecord> gCatAvsList) {

		HashMap<String, ArrayList<String>> gCatAvsMap = new HashMap<String, ArrayList<String>>();
	

		for (int j = 0; j < gCatAvsList.size(); j++) {
			GCatAVSDataRecord gCatAVSDataRecord =  (GCatAVSDataRecord) gCatAvsList.get(j);
			String sectionCodeKey = gCatAVSDataRecord.getSectionCode();
			String avsCodes = gCatAVSDataRecord.getAvsCodes();
			String[] avsCodeArray = avsCodes.split(" ");
			String avsCodesDelimited = Utils.isVehicleLine(avsCodeArray);
			if(avsCodesDelimited == null || avsCodesDelimited.equals(""))
			{
				// no vehicle line on this record: fall back to the codes of its section
				String key = gCatAVSDataRecord.getSectionCode() + gCatAVSDataRecord.getSectionSuffix();
				// When a record gives a null or empty result, a section-level map is built over
				// the whole list. The entries stored under this record's section code plus suffix
				// are then joined by Utils.createDelimitedStringFromArrayList and used instead.
				if(createGcatAvsMapForAvsFromSection(gCatAvsList) != null)
				{
					avsCodesDelimited = Utils.createDelimitedStringFromArrayList(createGcatAvsMapForAvsFromSection(gCatAvsList).get(key));
				}
				
			}
			// The output key is the section code alone, so records of one section with different
			// suffixes share one list, whereas the fallback above looks up section code plus
			// suffix.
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
	 * Maps section code plus suffix to the Utils.isVehicleLine result of every record in that
	 * section, in input order. Results are not filtered, so null or empty results are kept as
	 * entries.
	 */
	private static final HashMap<String, ArrayList<String>> createGcatAvsMapForAvsFromSection(List<BaseAbstractDataRecord> gCatAvsList) {

		HashMap<String, ArrayList<String>> gCatAvsMapForAvsFromSectionMap = new HashMap<String, ArrayList<String>>();
	

		for (int j = 0; j < gCatAvsList.size(); j++) {
			GCatAVSDataRecord gCatAVSDataRecord =  (GCatAVSDataRecord) gCatAvsList.get(j);
			String key = gCatAVSDataRecord.getSectionCode() + gCatAVSDataRecord.getSectionSuffix();
			String avsCode = gCatAVSDataRecord.getAvsCodes();
			String[] avsCodeArray = avsCode.split(" ");
			String avsCodesDelimited = Utils.isVehicleLine(avsCodeArray);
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
	 * Maps each catalogue code to the Utils.isVehicleLine results of its records, one entry per
	 * record with no filtering. AVS codes are split on single spaces only, so commas stay inside
	 * tokens.
	 */
	public static final HashMap<String, ArrayList<String>> createCatManCatalogForVehicleLine(List<BaseAbstractDataRecord> catManAvsCatalogueList) {
		
		HashMap<String, ArrayList<String>> catManAvsMap = new HashMap<String, ArrayList<String>>();
	

		for (int j = 0; j < catManAvsCatalogueList.size(); j++) {
			CatManAVSDataRecord catManAVSDataRecord =  (CatManAVSDataRecord) catManAvsCatalogueList.get(j);
			String catalogueCodeKey = catManAVSDataRecord.getCatalogueCode();
			String avsCodes = catManAVSDataRecord.getAvsCodes();
			String[] avsCodeArray = avsCodes.split(" ");
			String avsCodesDelimited = Utils.isVehicleLine(avsCodeArray);
			
			ArrayList<String> value = catManAvsMap.get(catalogueCodeKey);
			if (value == null) {
				value = new ArrayList<String>();
				catManAvsMap.put(catalogueCodeKey, value);
			}
			value.add(avsCodesDelimited);
		}
		return catManAvsMap;
	}
	
	/**
	 * Maps major group code to a lexicon code across all catalogues. A key is written only while
	 * its stored value is absent or null, so the first non-null lexicon code found stays, e.g.
	 * lexicons null, "L1", "L2" leave "L1".
	 */
	public static final HashMap<String, String> createCatManMajorGroup(List<BaseAbstractDataRecord> catManMajorGroupList) {
		
		HashMap<String, String> catManMajorGroupMap = new HashMap<String, String>();
	

		for (int j = 0; j < catManMajorGroupList.size(); j++) {
			CatManMajorGroupDataRecord catManMajorGroupDataRecord =  (CatManMajorGroupDataRecord) catManMajorGroupList.get(j);
			String key = catManMajorGroupDataRecord.getMajorGroupCode();
			String lexiconCode = catManMajorGroupDataRecord.getLexiconCode();
			
			String value = catManMajorGroupMap.get(key);
			if (value == null) {
				catManMajorGroupMap.put(key, lexiconCode);
			}
		}
		return catManMajorGroupMap;
	}
	
	/**
	 * Applies the same first-non-null rule, keyed by major group plus group code, e.g. "M2" + "G3"
	 * gives "M2G3". The catalogue code is not part of the key.
	 */
	public static final HashMap<String, String> createCatManGroup(List<BaseAbstractDataRecord> catManGroupList) {
		
		HashMap<String, String> catManGroupMap = new HashMap<String, String>();
	

		for (int j = 0; j < catManGroupList.size(); j++) {
			CatManGroupDataRecord catManGroupDataRecord =  (CatManGroupDataRecord) catManGroupList.get(j);
			String key = catManGroupDataRecord.getMajorGroupCode() + catManGroupDataRecord.getGroupCode(); 
			String lexiconCode = catManGroupDataRecord.getLexiconCode();
			
			String value = catManGroupMap.get(key);
			if (value == null) {
				catManGroupMap.put(key, lexiconCode);
			}
		}
		return catManGroupMap;
	}	
	
	/**
	 * Applies the same first-non-null rule at sub-group level, keyed by major group, group and
	 * sub-group codes.
	 */
	public static final HashMap<String, String> createCatManSubGroup(List<BaseAbstractDataRecord> catManSubGroupList) {
		
		HashMap<String, String> catManSubGroupMap = new HashMap<String, String>();
	

		for (int j = 0; j < catManSubGroupList.size(); j++) {
			CatManSubGroupDataRecord catManSubGroupDataRecord =  (CatManSubGroupDataRecord) catManSubGroupList.get(j);
			String key = catManSubGroupDataRecord.getMajorGroupCode() + catManSubGroupDataRecord.getGroupCode() + catManSubGroupDataRecord.getSubGroupCode(); 
			String lexiconCode = catManSubGroupDataRecord.getLexiconCode();
			
			String value = catManSubGroupMap.get(key);
			if (value == null) {
				catManSubGroupMap.put(key, lexiconCode);
			}
		}
		return catManSubGroupMap;
	}
	
	/**
	 * Groups section hierarchy records by source type, section code and catalogue code, in that
	 * order. Each entry keeps only the five AVS fields for section, catalogue, major group, group
	 * and sub-group. Elements must be SectionHierarchySmartRecord instances, or the cast fails.
	 */
	public static final HashMap<String, List<SectionHierarchySmartRecord>> createSectionHierachyMap(List<AbstractSmartRecord> sectionHierarchyList) {
		
		HashMap<String, List<SectionHierarchySmartRecord>> sectionHierarchyMap = new HashMap<String, List<SectionHierarchySmartRecord>>();
	

		for (int j = 0; j < sectionHierarchyList.size(); j++) {
			SectionHierarchySmartRecord sectionHierarchySmartRecord =  (SectionHierarchySmartRecord) sectionHierarchyList.get(j);
			String sourceType =  sectionHierarchySmartRecord.getSourceType();
			String sectionCode = sectionHierarchySmartRecord.getSectionCode();
			String catalogueCode = sectionHierarchySmartRecord.getCatalogueCode();
			
			
			String key = sourceType + sectionCode + catalogueCode;
			SectionHierarchySmartRecord optimizedObject = new SectionHierarchySmartRecord();
			optimizedObject.setAvsSection(sectionHierarchySmartRecord.getAvsSection());				
			optimizedObject.setAvsCatalogue(sectionHierarchySmartRecord.getAvsCatalogue());			
			optimizedObject.setAvsMajorGroup(sectionHierarchySmartRecord.getAvsMajorGroup());			
			optimizedObject.setAvsGroup(sectionHierarchySmartRecord.getAvsGroup());		
			optimizedObject.setAvsSubGroup(sectionHierarchySmartRecord.getAvsSubGroup());		
						
			List<SectionHierarchySmartRecord> values = sectionHierarchyMap.get(key);
			if (values == null) {
				values = new ArrayList<SectionHierarchySmartRecord>();
				sectionHierarchyMap.put(key, values);
			}
			values.add(optimizedObject);
		}
		return sectionHierarchyMap;
	}
	
	/**
	 * Same key as createSectionHierachyMap, but the records are stored unchanged, so all their
	 * fields stay available.
	 */
	public static final HashMap<String, List<SectionHierarchySmartRecord>> createSectionHierachyMapCatCodes(List<SectionHierarchySmartRecord> sectionHierarchyList) {
		HashMap<String, List<SectionHierarchySmartRecord>> sectionHierarchyMap = new HashMap<String, List<SectionHierarchySmartRecord>>();
	
		for (SectionHierarchySmartRecord sectionHierarchySmartRecord : sectionHierarchyList) {
			String sourceType =  sectionHierarchySmartRecord.getSourceType();
			String sectionCode = sectionHierarchySmartRecord.getSectionCode();
			String catalogueCode = sectionHierarchySmartRecord.getCatalogueCode();
			
			String key = sourceType + sectionCode + catalogueCode;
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
	 * Same part-level key as createCatmanAcMapSectionPart, but whole comment records are stored
	 * instead of copies holding only the comment code. A null list gives an empty map.
	 */
	public static final Map<String, List<CatManCommentDataRecord>> createCatmanPrMapSectionPart(List<BaseAbstractDataRecord> abstractCatAcGroupList) {
			
				CatManCommentDataRecord catManPrHelperDataRecord;
				List<CatManCommentDataRecord> values;
				Map<String, List<CatManCommentDataRecord>> catmanAcMap = new HashMap<String, List<CatManCommentDataRecord>>();
				if (abstractCatAcGroupList != null)
				{
					for (int j = 0; j < abstractCatAcGroupList.size(); j++) {
						catManPrHelperDataRecord = (CatManCommentDataRecord) abstractCatAcGroupList.get(j);
						String key = catManPrHelperDataRecord.getCatalogueCode() + catManPrHelperDataRecord.getMajorGroup() + catManPrHelperDataRecord.getGroupCode() + catManPrHelperDataRecord.getSubGroupCode() + catManPrHelperDataRecord.getPartSequence();
			
						values = catmanAcMap.get(key);
						if (values == null) {
							values = new ArrayList<CatManCommentDataRecord>();
							catmanAcMap.put(key, values);
						}
						values.add(catManPrHelperDataRecord);
			
						}
				}	
				return catmanAcMap;
	}
	
	/**
	 * Builds a new map from one keyed by vehicle line, replacing each key that ends in 3 to 6 with
	 * the single codes vehicleLinesMap lists for it. Other keys carry over with the same list
	 * object. A key ending in 3 to 6 that has no entry in vehicleLinesMap is left out of the
	 * result.
	 */
	public static final Map<String, List<CatManAVSDataRecord>> expandCatmanAvsMapSectionPartForCatCodes(Map<String, List<CatManAVSDataRecord>> map, HashMap<String,String> vehicleLinesMap) {
		
		Map<String, List<CatManAVSDataRecord>> newMap = new HashMap<String, List<CatManAVSDataRecord>>();
		for(String key : map.keySet())
		{
			List<CatManAVSDataRecord> value = map.get(key);
			
			String avsCodesFromSingle[] = null;
			// keys ending in 3 to 6 are expanded into their single vehicle line codes
			if(key.trim().endsWith("3") || key.trim().endsWith("4") || key.trim().endsWith("5") || key.trim().endsWith("6"))
			{
				// The trim affects only the last-character test; vehicleLinesMap is looked up with
				// the untrimmed key. For example, if "VL3" maps to "VL1 VL2", the input holds VL1
				// with [a] and VL3 with [b], and VL2 is absent, the result holds VL1 with [a, b]
				// and VL2 with [b].
				String singleCodes = vehicleLinesMap.get(key);
				if(singleCodes != null)
				{
					// The single codes are split on a space or a comma. Each code becomes its own
					// key in the new map, holding the value lists of every key that names it.
					avsCodesFromSingle = singleCodes.split("[ ,]");
					
					if(avsCodesFromSingle != null && avsCodesFromSingle.length > 0)
					{
						for(int i = 0 ; i < avsCodesFromSingle.length ; i++)
						{
							// When a single code is also a key of the input map, that map's own
							// list receives this key's records through addAll, so the caller's map
							// changes too. That same list is stored in the new map, and if the
							// code also carries over unchanged, both entries point to the one
							// list.
							if(map.get(avsCodesFromSingle[i]) != null)
							{
								List<CatManAVSDataRecord> existingValue = map.get(avsCodesFromSingle[i]);
								existingValue.addAll(value);
								newMap.put(avsCodesFromSingle[i], existingValue);
							}
							else
							{
								// Codes expanded from several keys collect all their lists.
								List<CatManAVSDataRecord> expanded = newMap.get(avsCodesFromSingle[i]);
								if (expanded == null) {
									expanded = new ArrayList<CatManAVSDataRecord>();
									newMap.put(avsCodesFromSingle[i], expanded);
								}
								expanded.addAll(value);
							}
						}
					}
				}
			}
			else
			{
				// Keys that are not expanded keep the very list object of the input map, not a
				// copy.
				newMap.put(key, value);
			}
		}
		return newMap;
	}
	
	/**
	 * Joins the set's entries into one space-separated string, in the set's iteration order. Every
	 * entry is followed by a space, so the result ends with one, and an empty set gives "".
	 */
	public static String getSupersession(Set<String> supersessionSet){
		StringBuilder supersession = new StringBuilder();
		
		for (String rec : supersessionSet) {
			// A record is appended only if the text built so far does not already hold it as a
			// whole word. Null entries are skipped.
			if(rec != null && !(" " + supersession).contains(" " + rec + " ")){
				// The trailing space added here is what the whole-word test relies on. For
				// example, after "X1 Y2" is added the text is "X1 Y2 ", so a later entry "Y2"
				// finds " Y2 " in " X1 Y2 " and is skipped.
				supersession.append(rec + " ");
			}
		}
		
		return supersession.toString();
	}
}
