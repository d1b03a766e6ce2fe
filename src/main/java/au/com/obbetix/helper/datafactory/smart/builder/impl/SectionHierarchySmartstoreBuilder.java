/*
 * Turns catalogue records fetched from Solr into flat section-hierarchy smart records for two
 * sources: a CatMan layout built from sub-group, group and major-group records, and a GCat layout
 * built from section records. Each create method first loads every record type it needs into
 * lookup maps keyed by concatenated codes, using SharedBuilderRetrievalUtils and BuilderUtils. It
 * then walks one driving list and fills each output record from map lookups. Private helpers join
 * illustration, AVS and comment codes into delimited strings. The CatMan path also parses a US
 * section string into a numeric sort key. Apart from the context and configuration, the instance
 * keeps no state between calls, so the two create methods can run in either order.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl;

import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.AbstractStringPoolContainer;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.builder.IStringPoolContainer;
import au.com.obbetix.datafactory.smart.builder.SolrJObjectStorageRetrieval;
import au.com.obbetix.helper.datafactory.data.DocumentType;
import au.com.obbetix.helper.datafactory.data.SourceType;
import au.com.obbetix.helper.datafactory.data.impl.CatManAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManMajorGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManSubGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GcatCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GcatSectionDataRecord;
import au.com.obbetix.helper.datafactory.smart.builder.impl.trx.BuilderUtils;
import au.com.obbetix.helper.datafactory.smart.data.SmartQueries;
import au.com.obbetix.helper.datafactory.smart.data.impl.LightRectsDataRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchyLexSmartRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchySmartRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionMapUSSmartRecord;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

/**
 * Every lookup map is a local variable of the create method that builds it, so each call re-runs
 * all retrievals and nothing is cached on the instance between calls.
 */
public class SectionHierarchySmartstoreBuilder {
	private static final Logger logger = Logger.getLogger(SectionHierarchySmartstoreBuilder.class);

	/**
	 * Supplies the builder factory and is passed to every retrieval call; the factory's data
	 * source type selects the FOJ-only branches.
	 */
	private BuilderContext context;
	/**
	 * Handed to BuilderUtils to load the SECTIONMAPUS and SECTIONHIERARCHYLEX lookups; nothing
	 * else in this class reads it.
	 */
	private Configuration conf;
	/**
	 * Appended to the CATMAN_AC and CATMAN_SC document-type names before they go to
	 * SmartQueries.getSolrQuery, adding a clause on ParentRecordType 10, 15, 20 or 25.
	 */
	private static final String subQueryCatMan = " AND (ParentRecordType:10 OR ParentRecordType:15 OR ParentRecordType:20 OR ParentRecordType:25)";
	/**
	 * Plays the same role for the GCAT_AC and GCAT_SC queries, with a clause on ParentRecordType
	 * 27.
	 */
	private static final String subQueryGCat = " AND (ParentRecordType:27)";

	/**
	 * Row count handed to the two sections-with-parts lookups in BuilderUtils.
	 */
	private static final int SOLRJ_QUERY_ROWS = 10000;

	public SectionHierarchySmartstoreBuilder(BuilderContext context, Configuration conf) {
		this.context = context;
		this.conf = conf;
	}

	/**
	 * Emits one record for each matching combination of sub-group, group and major group.
	 * Catalogue type, lexicon codes, AVS codes per level, AC and SC comment codes, illustration
	 * codes and AVS illustration codes all come from maps built up front. For the FOJ data source
	 * it also parses the US section mapping into US fields and a numeric sort key. A sub-group
	 * whose group key or major-group key has no entry produces no record. The catalogue map is
	 * expected to hold every sub-group's catalogue code.
	 */
	public ArrayList<SectionHierarchySmartRecord> createCatManSmartDocument() throws Exception {
		Map<String, SectionMapUSSmartRecord> sectionMapUS = null;

		// The US section map is loaded only for FOJ. The identical test at the per-record branch
		// below is what keeps sectionMapUS from being read while null, so both checks must stay in
		// step.
		if (context.getBuilderFactory().getDataSourceType().equalsIgnoreCase("FOJ")) {

			sectionMapUS = BuilderUtils.createSectionMapUS(conf, "SECTIONMAPUS", context.getBuilderFactory());
			if (logger.isInfoEnabled())
				logger.info("sectionMapUS " + sectionMapUS.size());
		}

		// Entries have the form catalogue code, a pipe, then section code, matching the
		// listElement built inside the loop.
		ArrayList<String> sectionsWithPartsList = BuilderUtils.getCatManSectionsWithParts(context, SOLRJ_QUERY_ROWS);

		// Only these fields are requested; the sub-group query below passes null in place of a
		// field list.
		String[] catManMajorGroupFields = { "CatalogueCode", "MajorGroupCode", "LexiconCode" };
		List<BaseAbstractDataRecord> abstractCatManMajorGroupList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(
				context,
				DocumentType.CATMAN_MAJOR_GROUP.name(),
				SmartQueries.getSolrQuery(DocumentType.CATMAN_MAJOR_GROUP.name()), CatManMajorGroupDataRecord.class,
				catManMajorGroupFields, SourceType.CATALOGUE.name());
		Map<String, List<CatManMajorGroupDataRecord>> abstractCatManMajorGroupMap = BuilderUtils
				.createCatmanMajorGroupMap(abstractCatManMajorGroupList);
		// Dropping the list reference once the map is built lets the list itself be collected
		// before the next retrieval. The same pattern follows every other map build here.
		abstractCatManMajorGroupList = null;

		String[] catManGroupFields = { "CatalogueCode", "MajorGroupCode", "GroupCode", "LexiconCode" };
		List<BaseAbstractDataRecord> abstractCatManGroupList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.CATMAN_GROUP.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_GROUP.name()),
				CatManGroupDataRecord.class, catManGroupFields, SourceType.CATALOGUE.name());
		Map<String, List<CatManGroupDataRecord>> abstractCatManGroupeMap = BuilderUtils.createCatmanGroupMap(abstractCatManGroupList);
		abstractCatManGroupList = null;

		// Sub-groups stay a list rather than becoming a map because they drive the main loop, one
		// pass per sub-group record.
		List<BaseAbstractDataRecord> abstractCatManSubGroupList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.CATMAN_SUB_GROUP.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_SUB_GROUP.name()),
				CatManSubGroupDataRecord.class, null, SourceType.CATALOGUE.name());

		String[] catManCatalogueFields = { "CatalogueCode", "CatalogueType", "RecordTypeCode", "LexiconCode" };
		List<BaseAbstractDataRecord> abstractCatManCatalogueList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.CATMAN_CATALOGUE.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_CATALOGUE.name()),
				CatManCatalogueDataRecord.class, catManCatalogueFields, SourceType.CATALOGUE.name());
		Map<String, CatManCatalogueDataRecord> abstractCatManCatalogueMap = BuilderUtils.createCatmanCatalogueMap(abstractCatManCatalogueList);
		abstractCatManCatalogueList = null;

		String[] catManAvsFields = { "CatalogueCode", "ParentRecordType", "MajorGroupCode", "GroupCode", "SubGroupCode",
				"IllustrationCode", "AVSCodes" };

		List<BaseAbstractDataRecord> abstractCatManAvsList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.CATMAN_AVS.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_AVS.name()),
				CatManAVSDataRecord.class, catManAvsFields, SourceType.CATALOGUE.name());

		// One AVS query feeds five maps, one per hierarchy level plus one for illustration-level
		// AVS. The list is released only after all five are built.
		Map<String, List<CatManAVSDataRecord>> abstractCatManAvsMapForCatalogue = BuilderUtils.createCatmanAvsMap(abstractCatManAvsList);
		Map<String, List<CatManAVSDataRecord>> abstractCatManAvsMapForMajorGroup = BuilderUtils.createCatmanAvsMapMajorGroup(abstractCatManAvsList);
		Map<String, List<CatManAVSDataRecord>> abstractCatManAvsMapForGroup = BuilderUtils.createCatmanAvsMapGroup(abstractCatManAvsList);
		Map<String, List<CatManAVSDataRecord>> abstractCatManAvsMapForSubGroup = BuilderUtils.createCatmanAvsMapSubGroup(abstractCatManAvsList);
		Map<String, List<CatManAVSDataRecord>> abstractCatManAvsMapForAvsIllust = BuilderUtils.createCatmanAvsMapForAvsIllustration(abstractCatManAvsList);
		abstractCatManAvsList = null;

		String[] catManCommentsFields = { "CatalogueCode", "MajorGroupCode", "GroupCode", "SubGroupCode", "CommentCode" };
		List<BaseAbstractDataRecord> abstractCatManAcList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.CATMAN_AC.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_AC.name() + subQueryCatMan),
				CatManCommentDataRecord.class, catManCommentsFields, SourceType.CATALOGUE.name());
		Map<String, List<CatManCommentDataRecord>> abstractCatManAcMap = BuilderUtils.createCatmanAcMap(abstractCatManAcList);
		abstractCatManAcList = null;

		List<BaseAbstractDataRecord> abstractCatManScList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.CATMAN_SC.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_SC.name() + subQueryCatMan),
				CatManCommentDataRecord.class, catManCommentsFields, SourceType.CATALOGUE.name());
		// SC records are indexed with the same map builder as AC, so both maps are looked up with
		// the same mainKeyForAll key below.
		Map<String, List<CatManCommentDataRecord>> abstractCatManScMap = BuilderUtils.createCatmanAcMap(abstractCatManScList);
		abstractCatManScList = null;

		String[] catManIllustrationFields = { "CatalogueCode", "ParentRecordType", "MajorGroupCode", "GroupCode",
				"SubGroupCode", "IllustrationCode" };
		List<BaseAbstractDataRecord> abstractCatManIllustrationList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.CATMAN_ILLUSTRATION.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_ILLUSTRATION.name()),
				CatManIllustrationDataRecord.class, catManIllustrationFields, SourceType.CATALOGUE.name());
		Map<String, List<CatManIllustrationDataRecord>> abstractCatManIllustrationMap = BuilderUtils.createCatmanIllustrationMap(abstractCatManIllustrationList);
		abstractCatManIllustrationList = null;

		// Rect records come separately from the smartstore repository and are grouped by
		// BuilderUtils. Their illustration numbers are merged into each section's illustration
		// list.
		List<LightRectsDataRecord> lightRectsList = retrieveLightRects(context);
		Map<String, List<LightRectsDataRecord>> rectsMap = BuilderUtils.createCatmanRectsMap(lightRectsList);

		ArrayList<SectionHierarchySmartRecord> smartRecordList = new ArrayList<SectionHierarchySmartRecord>();
		SectionHierarchySmartRecord record = null;

		// The loop nests sub-group, then each group record under its catalogue+major+group key,
		// then each major-group record under its catalogue+major key. Several entries in either
		// map therefore yield one output record per combination; for example, two group entries
		// and one major-group entry give two records for the same section.
		for (int i = 0; i < abstractCatManSubGroupList.size(); i++) {
			CatManSubGroupDataRecord catManSubGroupDataRecord = (CatManSubGroupDataRecord) abstractCatManSubGroupList.get(i);

			// The catalogue-level AVS string depends only on the catalogue code plus the suffix
			// 10, so it is built once per sub-group and reused for every combination. The
			// catmanAvsList variable is then reused for the other levels.
			List<CatManAVSDataRecord> catmanAvsList = abstractCatManAvsMapForCatalogue.get(catManSubGroupDataRecord.getCatalogueCode()
					+ "10");
			String avsCodesCatManCataloge = Utils.createAvsCodeListForCatman(catmanAvsList);

			String keyForCatManGroup = catManSubGroupDataRecord.getCatalogueCode() + catManSubGroupDataRecord.getMajorGroupCode()
					+ catManSubGroupDataRecord.getGroupCode();
			List<CatManGroupDataRecord> catManGroupList = abstractCatManGroupeMap.get(keyForCatManGroup);
			if (catManGroupList != null) {
				for (int j = 0; j < catManGroupList.size(); j++) {
					CatManGroupDataRecord catManGroupDataRecord = catManGroupList.get(j);
					String keyForCatManMajorGroup = catManSubGroupDataRecord.getCatalogueCode() + catManSubGroupDataRecord.getMajorGroupCode();
					List<CatManMajorGroupDataRecord> catManMajorGroupList = abstractCatManMajorGroupMap.get(keyForCatManMajorGroup);

					if (catManMajorGroupList != null) {
						for (int k = 0; k < catManMajorGroupList.size(); k++) {

							CatManMajorGroupDataRecord catManMajorGroupDataRecord = catManMajorGroupList.get(k);
							record = new SectionHierarchySmartRecord();
							record.setCatalogueCode(Utils.ifBlankNull(catManSubGroupDataRecord.getCatalogueCode()));
							record.setMajorGroupIndex(catManSubGroupDataRecord.getMajorGroupCode());
							record.setGroupIndex(catManSubGroupDataRecord.getGroupCode());
							record.setSubGroupIndex(catManSubGroupDataRecord.getSubGroupCode());

							// The section code is the three codes concatenated with no separator,
							// so major 01, group 02 and sub-group 03 give 010203.
							String sectionCode = catManSubGroupDataRecord.getMajorGroupCode() + catManSubGroupDataRecord.getGroupCode()
									+ catManSubGroupDataRecord.getSubGroupCode();
							record.setSectionCode(sectionCode);

							String listElement = catManSubGroupDataRecord.getCatalogueCode().concat("|").concat(sectionCode);
							// This is a linear search of the sections-with-parts list, repeated
							// for every output record.
							record.setAnyPart(sectionsWithPartsList.contains(listElement));

							// Aux Cat

							record.setSmartSourceType(abstractCatManCatalogueMap.get(catManSubGroupDataRecord.getCatalogueCode()).getCatalogueType());
							// The auxiliary-catalogue lexicon is set only when the catalogue type
							// equals AUX ignoring case and its record type code is 10; otherwise
							// auxCatLex is left unset.
							if (abstractCatManCatalogueMap.get(catManSubGroupDataRecord.getCatalogueCode()).getCatalogueType()
									.equalsIgnoreCase(SourceType.AUX.name())
									&& abstractCatManCatalogueMap.get(catManSubGroupDataRecord.getCatalogueCode()).getRecordTypeCode()
											.equalsIgnoreCase("10"))
								record.setAuxCatLex(abstractCatManCatalogueMap.get(catManSubGroupDataRecord.getCatalogueCode()).getLexiconCode());

							record.setMajorGroupLex(catManMajorGroupDataRecord.getLexiconCode());
							record.setGroupLex(catManGroupDataRecord.getLexiconCode());
							record.setSubGroupLex(catManSubGroupDataRecord.getLexiconCode());
							record.setAvsCatalogue(avsCodesCatManCataloge);

							// AVS
							// major group
							catmanAvsList = abstractCatManAvsMapForMajorGroup.get(catManSubGroupDataRecord.getCatalogueCode()
									+ catManSubGroupDataRecord.getMajorGroupCode() + "15");

							// Each AVS level is looked up with its code path plus a fixed suffix:
							// 15 for major group, 20 for group and 25 for sub-group. A missing key
							// passes a null list to Utils.createAvsCodeListForCatman.
							String avsCodesCatManMajorGroup = Utils.createAvsCodeListForCatman(catmanAvsList);

							// group
							catmanAvsList = abstractCatManAvsMapForGroup.get(catManSubGroupDataRecord.getCatalogueCode()
									+ catManSubGroupDataRecord.getMajorGroupCode() + catManSubGroupDataRecord.getGroupCode() + "20");

							String avsCodesCatManGroup = Utils.createAvsCodeListForCatman(catmanAvsList);

							// Sub group
							catmanAvsList = abstractCatManAvsMapForSubGroup.get(catManSubGroupDataRecord.getCatalogueCode()
									+ catManSubGroupDataRecord.getMajorGroupCode() + catManSubGroupDataRecord.getGroupCode()
									+ catManSubGroupDataRecord.getSubGroupCode() + "25");

							String avsCodesCatSubGroup = Utils.createAvsCodeListForCatman(catmanAvsList);

							record.setAvsMajorGroup(avsCodesCatManMajorGroup);
							record.setAvsGroup(avsCodesCatManGroup);
							record.setAvsSubGroup(avsCodesCatSubGroup);

							// comment
							// AC
							String mainKeyForAll = keyForCatManGroup + catManSubGroupDataRecord.getSubGroupCode();
							// mainKeyForAll is catalogue plus major, group and sub-group codes. It
							// is the shared key for AC and SC comments, illustrations, rects and
							// the US section map.
							List<CatManCommentDataRecord> catmanAcList = abstractCatManAcMap.get(mainKeyForAll);
							String commentCodes = Utils.createCommentCodeListForCatman(catmanAcList);
							record.setAcCodes(commentCodes);

							// SC
							List<CatManCommentDataRecord> catmanScList = abstractCatManScMap.get(mainKeyForAll);
							commentCodes = Utils.createCommentCodeListForCatman(catmanScList);
							record.setScCodes(commentCodes);

							// Illustration
							List<CatManIllustrationDataRecord> catmanIllustrationList = abstractCatManIllustrationMap.get(mainKeyForAll);
							// Illustration codes from the CatMan illustration records are
							// comma-joined first, then merged with rect numbers, which sorts and
							// de-duplicates them.
							String illustrationCode = createIllustrationCodeListForCatman(catmanIllustrationList);

							// append rect illustration codes
							List<LightRectsDataRecord> rectsIllustrationList = rectsMap.get(mainKeyForAll);
							illustrationCode = createRectsIllustrationCatman(rectsIllustrationList, illustrationCode);

							// Only the FOJ branch consults the US section map. When the map has no
							// entry for mainKeyForAll, the merged illustration code is stored
							// unchanged, even when empty.
							if (context.getBuilderFactory().getDataSourceType().equalsIgnoreCase("FOJ")) {
								SectionMapUSSmartRecord sectionMapUSRecord = sectionMapUS.get(mainKeyForAll);
								if (sectionMapUSRecord != null) {

									// The trimmed US section string is read as major, an optional
									// hyphen and minor, a revision in parentheses, then a suffix.
									// For example, A12-3(4B)5 splits into major A12, minor 3,
									// revision 4B and suffix 5. The substring calls rely on both
									// parentheses being present.
									String usSection = sectionMapUSRecord.getUsSection().trim();
									record.setUsSection(Utils.notNull(usSection));
									if (logger.isInfoEnabled())
										logger.info("usSection " + usSection);

									int calPostion1 = usSection.indexOf("-");
									int calPostion2 = usSection.indexOf("(");
									int calPostion3 = usSection.indexOf(")");

									String usMajor = null;
									// The major part ends at the first hyphen only when that
									// hyphen comes before the opening parenthesis; otherwise it
									// ends at the parenthesis, so 123(4) gives 123.
									if (calPostion1 > 0 && calPostion1 < calPostion2)
										usMajor = usSection.substring(0, calPostion1);
									else
										usMajor = usSection.substring(0, calPostion2);
									record.setUsMajor(Utils.notNull(usMajor));

									String usMinor = null;
									// The minor is the start of the second hyphen-separated piece,
									// up to its opening parenthesis. With no hyphen, as in 123(4),
									// it stays null before Utils.notNull is applied.
									String[] usMinorList = usSection.split("-");
									if (usMinorList != null && usMinorList.length > 1 && usMinorList[1].indexOf("(") > 0) {
										usMinor = usMinorList[1].substring(0, usMinorList[1].indexOf("("));
									}
									record.setUsMinor(Utils.notNull(usMinor));

									String usRevision = null;
									// The revision is the text inside the parentheses, 4B in the
									// example.
									if (calPostion2 > 0) {
										usRevision = usSection.substring((calPostion2 + 1), calPostion3);
									}

									record.setUsRevision(Utils.notNull(usRevision));

									String usSuffix = null;
									// The suffix is everything after the closing parenthesis with
									// hyphens removed, so a tail of 5 gives 5 and an empty tail
									// gives an empty string.
									if (calPostion3 > 0) {
										usSuffix = usSection.substring((calPostion3 + 1), usSection.length());
										if (usSuffix != null)
											usSuffix = usSuffix.replaceAll("-", "");
									}

									record.setUsSuffix(Utils.notNull(usSuffix));

									if (logger.isInfoEnabled()) {
										logger.info("usMajor " + usMajor);
										logger.info("usMinor " + usMinor);
										logger.info("usRevision " + usRevision);
										logger.info("usSuffix " + usSuffix);
									}
									// usSectionSortKey

									// major
									long usMajorProcessed = processmajor(usMajor);

									// minor
									long usMinorProcessed = 0;
									// The pattern matches exactly one digit, so a minor of 3 adds
									// 300 while a two-digit minor such as 12 adds nothing.
									if (usMinor != null && usMinor.matches("[0-9]")) {
										usMinorProcessed = Integer.parseInt(usMinor) * 100;
									}

									// revision
									double usRevisionProcessed = processrevision(usRevision);

									// suffix
									long usSuffixProcessed = 0;
									// The same single-digit rule applies to the suffix: 5 adds 5,
									// while 12 adds 0.
									if (usSuffix != null && usSuffix.matches("[0-9]")) {
										usSuffixProcessed = Integer.parseInt(usSuffix) * 1;
									}

									if (logger.isInfoEnabled()) {
										logger.info("usMajorProcessed " + usMajorProcessed);
										logger.info("usMinorProcessed " + usMinorProcessed);
										logger.info("usRevisionProcessed " + usRevisionProcessed);
										logger.info("usSuffixProcessed " + usSuffixProcessed);
									}
									// The key is the processmajor value plus minor times 100, plus
									// the processrevision value, plus the suffix. For A12-3(4B)5
									// that is 1,920,000 + 300 + 40.02 + 5 = 1,920,345.02, and for
									// 123(4) it is 12,300,000 + 40 = 12,300,040.
									Double usSectionSortKey = usMajorProcessed + usMinorProcessed + usRevisionProcessed + usSuffixProcessed;
									record.setUsSectionSortkey(usSectionSortKey);

									// Illustration

									int illustrationCountFromSectionUSMap = sectionMapUSRecord.getQtyIllustration();

									// With no illustration codes, the section code is used as the
									// list. When the US map reports more than one illustration,
									// the numbers 2 up to that count are appended unless already
									// present, so code 1 with a count of 3 gives 1,2,3.
									if (Utils.isNullAndEmpty(illustrationCode))
										illustrationCode = sectionCode;
									if (illustrationCountFromSectionUSMap > 1) {
										int start = 1;
										for (int x = 1; x < illustrationCountFromSectionUSMap; x++) {
											start++;
											// This is a substring test on the whole string, so
											// with 12 already present the number 2 counts as
											// present and is not appended.
											if (!illustrationCode.contains(Integer.toString(start)))
												illustrationCode = illustrationCode + "," + start;
										}
										record.setIllustrationCode(illustrationCode);
									} else {
										record.setIllustrationCode(illustrationCode);
									}

								} else {
									// With no US map entry, the merged code is stored without the
									// section-code fallback used outside FOJ.
									record.setIllustrationCode(illustrationCode);
								}

							} else {
								// Outside FOJ, an empty merged illustration list falls back to the
								// section code.
								if (Utils.isNullAndEmpty(illustrationCode))
									record.setIllustrationCode(sectionCode);
								else
									record.setIllustrationCode(illustrationCode);
							}

							// SourceType
							record.setSourceType(SourceType.CATMAN.name());

							// AVS Illustration
							List<CatManAVSDataRecord> avsIllustrationList = abstractCatManAvsMapForAvsIllust.get(catManSubGroupDataRecord
									.getCatalogueCode() + sectionCode + "32");
							// AVS illustration records are keyed by catalogue, section code and
							// the suffix 32. They are then laid out against this section's
							// illustration records by createAvsIllustrationCodeListForCatman.
							String avsIllustration = createAvsIllustrationCodeListForCatman(avsIllustrationList, abstractCatManIllustrationMap,
									mainKeyForAll);
							// An empty result leaves avsIllustration unset instead of storing an
							// empty string.
							if (!Utils.isNullAndEmpty(avsIllustration))
								record.setAvsIllustration(avsIllustration);
							smartRecordList.add(record);
						}
					}
				}
			}
		}

		return smartRecordList;
	}

	/**
	 * Emits exactly one record per GCat section record. Its catalogue code is product type plus
	 * catalogue code, and its section AVS, illustration, AC and SC codes are looked up by one
	 * shared key. Hierarchy indexes and lexicons come from the SECTIONHIERARCHYLEX lookup. Each
	 * section's product type and catalogue code must be present in the catalogue map, since the
	 * first entry there supplies the catalogue type.
	 */
	public ArrayList<SectionHierarchySmartRecord> createGCatSmartDocument() throws Exception {
		
		Map<String, SectionHierarchyLexSmartRecord> sectionHierarchyLexMap = BuilderUtils.createSectionHierarchyLexMap(conf, "SECTIONHIERARCHYLEX", context.getBuilderFactory());
		// Per-call cache for the prefix fallback, so each repeated five-character prefix with a
		// match scans the lex map only once.
		Map<String, SectionHierarchyLexSmartRecord> sectionHierarchyLexMapCache = new HashMap<String, SectionHierarchyLexSmartRecord>();
		
		// Entries have the form product type plus catalogue code, a pipe, then section code plus
		// suffix, matching the listElement built below.
		ArrayList<String> sectionsWithPartsList = BuilderUtils.getGCatSectionsWithParts(context, SOLRJ_QUERY_ROWS);

		List<BaseAbstractDataRecord> abstractGCatCatalogueList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.GCAT_CATALOGUE.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_CATALOGUE.name()),
				GcatCatalogueDataRecord.class, null, SourceType.CATALOGUE.name());
		// Several catalogue records may share a key; only the first entry of each list is used.
		Map<String, List<GcatCatalogueDataRecord>> abstractGCatCatalogueMap = BuilderUtils.createGCatCatalogueMap(abstractGCatCatalogueList);
		abstractGCatCatalogueList = null;

		// The section list drives the loop and is not turned into a map.
		List<BaseAbstractDataRecord> abstractGCatSectionList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.GCAT_SECTION.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_SECTION.name()),
				GcatSectionDataRecord.class, null, SourceType.CATALOGUE.name());

		String[] gCatAvsFields = { "CatalogueCode", "ProductType", "SectionCode", "Suffix", "ParentRecordType",
				"AVSCodes", "ProductType" };
		List<BaseAbstractDataRecord> abstractGCatAvsList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.GCAT_AVS.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_AVS.name()), GCatAVSDataRecord.class, gCatAvsFields,
				SourceType.CATALOGUE.name());

		Map<String, List<GCatAVSDataRecord>> abstractGCatAvsMap = BuilderUtils.createGCatAvsMap(abstractGCatAvsList);
		abstractGCatAvsList = null;

		String[] gCatIllustrationFields = { "CatalogueCode", "ProductType", "SectionCode", "Suffix", "IllustrationCode" };
		List<BaseAbstractDataRecord> abstractGCatIllustrationList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.GCAT_ILLUSTRATION.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_ILLUSTRATION.name()),
				GCatIllustrationDataRecord.class, gCatIllustrationFields, SourceType.CATALOGUE.name());
		Map<String, List<GCatIllustrationDataRecord>> abstractGCatIllustrationMap = BuilderUtils.createGCatIllustrationMap(abstractGCatIllustrationList);
		abstractGCatIllustrationList = null;

		String[] gCatCommentsFields = { "CatalogueCode", "ProductType", "SectionCode", "Suffix", "LexiconCode" };
		List<BaseAbstractDataRecord> abstractGCatAcList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.GCAT_AC.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_AC.name() + subQueryGCat), GCatCommentDataRecord.class,
				gCatCommentsFields, SourceType.CATALOGUE.name());
		Map<String, List<GCatCommentDataRecord>> abstractGCatAcMap = BuilderUtils.createGCatAcMap(abstractGCatAcList);
		abstractGCatAcList = null;

		List<BaseAbstractDataRecord> abstractGCatScList = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				DocumentType.GCAT_SC.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_SC.name() + subQueryGCat), GCatCommentDataRecord.class,
				gCatCommentsFields, SourceType.CATALOGUE.name());
		Map<String, List<GCatCommentDataRecord>> abstractGCatScMap = BuilderUtils.createGCatScMap(abstractGCatScList);
		abstractGCatScList = null;

		ArrayList<SectionHierarchySmartRecord> smartRecordList = new ArrayList<SectionHierarchySmartRecord>();
		// A null section list yields an empty result.
		if (abstractGCatSectionList != null) {
			for (int i = 0; i < abstractGCatSectionList.size(); i++) {
				SectionHierarchySmartRecord record = new SectionHierarchySmartRecord();
				GcatSectionDataRecord gCatSectionDataRecord = (GcatSectionDataRecord) abstractGCatSectionList.get(i);

				// Product type and catalogue code together form both the output catalogue code and
				// the key into the catalogue map.
				record.setCatalogueCode(Utils.ifBlankNull(gCatSectionDataRecord.getProductType() + gCatSectionDataRecord.getCatalogueCode()));
				record.setSmartSourceType(abstractGCatCatalogueMap.get(gCatSectionDataRecord.getProductType() + gCatSectionDataRecord.getCatalogueCode())
						.get(0).getCatalogueType());

				record.setSectionCode(gCatSectionDataRecord.getSectionCode() + Utils.notNull(gCatSectionDataRecord.getSuffix()));

				String listElement = gCatSectionDataRecord.getProductType().concat(gCatSectionDataRecord.getCatalogueCode()).concat("|")
						.concat(gCatSectionDataRecord.getSectionCode()).concat(Utils.notNull(gCatSectionDataRecord.getSuffix()));
				record.setAnyPart(sectionsWithPartsList.contains(listElement));

				// Aux Cat
				if (abstractGCatCatalogueMap.get(gCatSectionDataRecord.getProductType() + gCatSectionDataRecord.getCatalogueCode()).get(0)
						.getCatalogueType().equalsIgnoreCase(SourceType.AUX.name())
						&& abstractGCatCatalogueMap.get(gCatSectionDataRecord.getProductType() + gCatSectionDataRecord.getCatalogueCode()).get(0)
								.getRecordTypeCode().equalsIgnoreCase("10"))
					record.setAuxCatLex(abstractGCatCatalogueMap.get(gCatSectionDataRecord.getProductType() + gCatSectionDataRecord.getCatalogueCode())
							.get(0).getLexiconCode());

				record.setSourceType(SourceType.GCAT.name());

				// keyForAllGCat (product type, catalogue, section code, and the suffix when
				// present) keys the illustration, AC and SC maps. The AVS lookup extends it with
				// 27 and the product type again.
				String keyForAllGCat = gCatSectionDataRecord.getProductType() + gCatSectionDataRecord.getCatalogueCode()
						+ gCatSectionDataRecord.getSectionCode();
				if (gCatSectionDataRecord.getSuffix() != null)
					keyForAllGCat = keyForAllGCat + gCatSectionDataRecord.getSuffix();

				// AVS
				List<GCatAVSDataRecord> gCatAvsList = abstractGCatAvsMap.get(keyForAllGCat + "27"
						+ Utils.notNull(gCatSectionDataRecord.getProductType()));
				String avsSectionCode = Utils.createAvsCodeListForGCat(gCatAvsList);
				record.setAvsSection(avsSectionCode);

				// Illustration
				List<GCatIllustrationDataRecord> gCatIllustrationList = abstractGCatIllustrationMap.get(keyForAllGCat);
				String illustrationCode = createIllustrationCodeListForGCat(gCatIllustrationList);
				record.setIllustrationCode(illustrationCode);

				// The exact lookup uses the section code without its suffix. A hit supplies all
				// six hierarchy index and lexicon fields.
				SectionHierarchyLexSmartRecord sectionLexRecord = sectionHierarchyLexMap.get(gCatSectionDataRecord.getSectionCode());
				if (sectionLexRecord != null) {

					record.setMajorGroupIndex(sectionLexRecord.getMajorGroupIndex());
					record.setMajorGroupLex(sectionLexRecord.getMajorGroupLex());
					record.setGroupIndex(sectionLexRecord.getGroupIndex());
					record.setGroupLex(sectionLexRecord.getGroupLex());
					record.setSubGroupIndex(sectionLexRecord.getSubGroupIndex());
					record.setSubGroupLex(sectionLexRecord.getSubGroupLex());

				} else {

					// no exact match: use the first entry whose key starts with the first 5 characters (major and group index)
					String majorNGrpIdx = gCatSectionDataRecord.getSectionCode().substring(0, 5);
					// Here the section code needs at least seven characters. Characters 0 to 4
					// select the major-and-group entry, and characters 5 and 6 become the
					// sub-group index, whose lexicon comes from the section record itself. For
					// section code 0102030, the prefix is 01020 and the sub-group index is 30.
					sectionLexRecord = getSectionHierarchyWithLexByMajorAndGroupIdx(sectionHierarchyLexMap, sectionHierarchyLexMapCache, majorNGrpIdx);
					record.setMajorGroupIndex(sectionLexRecord.getMajorGroupIndex());
					record.setMajorGroupLex(sectionLexRecord.getMajorGroupLex());
					record.setGroupIndex(sectionLexRecord.getGroupIndex());
					record.setGroupLex(sectionLexRecord.getGroupLex());
					record.setSubGroupIndex(gCatSectionDataRecord.getSectionCode().substring(5, 7));
					record.setSubGroupLex(gCatSectionDataRecord.getLexiconCode());

				}

				// Comment
				// AC
				List<GCatCommentDataRecord> gCatAcList = abstractGCatAcMap.get(keyForAllGCat);
				// AC codes are joined with a pipe and SC codes with a space, through the separator
				// argument to Utils.createCommentCodeListForGCat.
				String commentCodes = Utils.createCommentCodeListForGCat(gCatAcList, "|");
				record.setAcCodes(commentCodes);

				// SC
				List<GCatCommentDataRecord> gCatScList = abstractGCatScMap.get(keyForAllGCat);
				commentCodes = Utils.createCommentCodeListForGCat(gCatScList, " ");
				record.setScCodes(commentCodes);

				if (record.getCatalogueCode().equals("T54RSEM") && record.getSectionCode().equals("3030316A")) {
					System.out.println("Break!!");
				}

				smartRecordList.add(record);

			}
		}

		return smartRecordList;
	}
	
	/**
	 * Returns the lex record for the first key, in the map's own iteration order, that starts with
	 * the given prefix, and caches it under that prefix. A prefix with no match returns null and
	 * is not cached, so every later call for it scans the whole key set again. The parameter named
	 * sectionCode receives the five-character prefix.
	 */
	private SectionHierarchyLexSmartRecord getSectionHierarchyWithLexByMajorAndGroupIdx(Map<String, SectionHierarchyLexSmartRecord> sectionHierarchyLexMap, Map<String, SectionHierarchyLexSmartRecord> sectionHierarchyLexMapCache, String sectionCode) {
		
		SectionHierarchyLexSmartRecord record = sectionHierarchyLexMapCache.get(sectionCode);
		
		if(record == null){
			
			Set<String> majorGropSubKeys = sectionHierarchyLexMap.keySet();
			for(String mjrGrpSubKey : majorGropSubKeys) {
				if(StringUtils.startsWith(mjrGrpSubKey, sectionCode)) {
					record = sectionHierarchyLexMap.get(mjrGrpSubKey);
					sectionHierarchyLexMapCache.put(sectionCode, record);
					break;
				}
			}
		}
		return record;
	}

	/**
	 * Comma-joins the illustration codes in list order and drops the trailing comma, so codes 1
	 * and 2 give 1,2; a null or empty list gives an empty string.
	 */
	private String createIllustrationCodeListForCatman(List<CatManIllustrationDataRecord> catmanIllustrationList) {
		StringBuilder illustrationCodesList = new StringBuilder();
		if (catmanIllustrationList != null) {
			for (int index = 0; index < catmanIllustrationList.size(); index++) {
				CatManIllustrationDataRecord dataRecord = catmanIllustrationList.get(index);
				String illustraionCodes = dataRecord.getIllustrationCode();
				illustrationCodesList.append(illustraionCodes).append(",");
			}
		}
		if (illustrationCodesList.toString().length() > 0)
			return illustrationCodesList.toString().substring(0, illustrationCodesList.length() - 1);
		else
			return "";
	}

	/**
	 * Merges the given comma-separated codes with the numbers carried on rect records into a
	 * TreeSet, so the result is de-duplicated and sorted as strings, with 10 before 2. With no
	 * rects, the input still comes back sorted and de-duplicated, so 3,1,3 becomes 1,3. With both
	 * inputs empty, it returns an empty string.
	 */
	private String createRectsIllustrationCatman(List<LightRectsDataRecord> rectsList, String illustrations) {

		Set<String> illustrationCodes = new TreeSet<String>();

		String rectIllustrations = "";

		if (!Utils.isNullAndEmpty(illustrations)) {
			String[] illustrationsArray = illustrations.split(",");
			for (String string : illustrationsArray) {
				illustrationCodes.add(string);
			}
			rectIllustrations = illustrations;
		}

		if (rectsList != null) {
			for (int index = 0; index < rectsList.size(); index++) {
				String illustrationCode = rectsList.get(index).getIllustrationCode();
				// rects illustration code will be null for all unless it has values
				if (!Utils.isNullAndEmpty(illustrationCode)) {
					// default to 1 when no illustration number follows
					String illustNo = "1";
					// take numbers except first six characters
					if (StringUtils.trim(illustrationCode).length() > 6) {
						// The illustration number is everything from the seventh character on, so
						// ABCDEF2 gives 2. A code of six or fewer characters after trimming keeps
						// the default.
						illustNo = illustrationCode.substring(6, illustrationCode.length());
					}
					// A 0 already in the set is dropped as soon as any rect contributes a number,
					// so input 0 with a rect ABCDEF2 gives 2.
					if (illustrationCodes.contains("0"))
						illustrationCodes.remove("0");
					// check if this number already exists in catman illustration list
					if (!illustrationCodes.contains(illustNo))
						// no, add it now
						illustrationCodes.add(illustNo);
				}
			}
		}

		// The string is rebuilt from the sorted set; only when the set ends up empty does
		// rectIllustrations keep its earlier value.
		StringBuilder sb = new StringBuilder();
		for (String string : illustrationCodes) {
			sb.append(string).append(",");
		}

		if (sb.length() > 0) {
			rectIllustrations = sb.toString().substring(0, sb.length() - 1);
		}
		return rectIllustrations;
	}

	/**
	 * Lays out AVS codes per illustration number as a comma-separated list. Commas inside AVS
	 * codes become spaces, and several AVS records for one illustration are joined by a pipe.
	 * Records are first grouped by trimmed illustration code. One of three layouts is then chosen
	 * from the sizes of the AVS list, that grouping and the section's illustration list. A null
	 * AVS list gives an empty string.
	 */
	private String createAvsIllustrationCodeListForCatman(List<CatManAVSDataRecord> catmanAvsList,
			Map<String, List<CatManIllustrationDataRecord>> abstractCatManIllustrationMap, String mainKeyForAll) {
		StringBuilder illustrationCodesList = new StringBuilder();
		HashMap<String, ArrayList> map = new HashMap<String, ArrayList>();

		if (catmanAvsList != null) {
			for (int index = 0; index < catmanAvsList.size(); index++) {
				CatManAVSDataRecord dataRecord = catmanAvsList.get(index);
				String avsCodes = dataRecord.getAvsCodes();
				avsCodes = avsCodes.replaceAll(",", " ");
				String illustrationCode = dataRecord.getIllustrationCode().trim();
				ArrayList<String> value = map.get(illustrationCode);
				if (value == null) {
					value = new ArrayList<String>();
					map.put(illustrationCode, value);
				}
				value.add(avsCodes);

			}

			List<CatManIllustrationDataRecord> catmanIllustrationList = abstractCatManIllustrationMap.get(mainKeyForAll);
			// The first layout applies when the section has illustration records and their count
			// differs from the AVS record count. It produces one slot per illustration number,
			// from 1 up to that count, left empty when no AVS exists for it. With three
			// illustrations and AVS records 1:X,Y and 3:Z, the result is X Y,,Z.
			if (catmanIllustrationList != null && catmanIllustrationList.size() != catmanAvsList.size()) {

				for (int illustrationIndex = 1; illustrationIndex <= (catmanIllustrationList.size()); illustrationIndex++) {

					// Lookups use the plain decimal form of the number, so only group keys written
					// like 1 or 2 are found; a key such as 01 is never reached.
					ArrayList<String> avsCodeList = map.get(illustrationIndex + "");

					// The bare comma keeps the positions of later illustration numbers aligned.
					if (avsCodeList == null)
						illustrationCodesList.append(",");
					else {
						StringBuilder appendCodes = new StringBuilder();
						if (avsCodeList != null && avsCodeList.size() == 1) {

							String avsCode = avsCodeList.get(0);
							avsCode = avsCode.replaceAll(",", " ");
							illustrationCodesList.append(avsCode).append(",");

						} else if (avsCodeList != null) {

							for (int i = 0; i < avsCodeList.size(); i++) {
								String avsCode = avsCodeList.get(i);
								avsCode = avsCode.replaceAll(",", " ");
								appendCodes.append(avsCode).append("|");

							}
							if (appendCodes.toString().length() > 0) {
								String finalCode = appendCodes.toString().substring(0, appendCodes.length() - 1);
								illustrationCodesList.append(finalCode).append(",");
							}
						}
					}
				}
			} else if (catmanAvsList.size() == map.size()) {
				// The second layout applies when there are no illustration records, or their count
				// equals the AVS count, and every AVS record has a distinct illustration code.
				// Codes are then appended in AVS list order, without regard to illustration
				// numbers.
				for (int index = 0; index < catmanAvsList.size(); index++) {
					CatManAVSDataRecord dataRecord = catmanAvsList.get(index);
					String avsCodes = dataRecord.getAvsCodes();
					avsCodes = avsCodes.replaceAll(",", " ");
					illustrationCodesList.append(avsCodes).append(",");
				}

			} else {
				// The third layout covers the remaining cases, where some illustration code
				// repeats. Slots run from 1 to the number of distinct codes, so AVS codes a and b
				// under 1 and c under 2 give a|b,c. A number with no entry is only logged and adds
				// no slot.
				for (int illustrationIndex = 1; illustrationIndex <= map.size(); illustrationIndex++) {
					ArrayList<String> avsCodeList = map.get(illustrationIndex + "");
					if (avsCodeList != null && avsCodeList.size() == 1) {
						String avsCode = avsCodeList.get(0);
						avsCode = avsCode.replaceAll(",", " ");
						illustrationCodesList.append(avsCode).append(",");

					} else if (avsCodeList != null) {
						StringBuilder appendCodes = new StringBuilder();
						for (int i = 0; i < avsCodeList.size(); i++) {
							String avsCode = avsCodeList.get(i);
							avsCode = avsCode.replaceAll(",", " ");
							appendCodes.append(avsCode).append("|");

						}
						if (appendCodes.toString().length() > 0) {
							String finalCode = appendCodes.toString().substring(0, appendCodes.length() - 1);
							illustrationCodesList.append(finalCode).append(",");
						}
					} else {
						if (logger.isInfoEnabled()) {
							logger.info("map size " + map.size());
							logger.info("avsCodeList is null for " + illustrationIndex);
						}
					}

				}
			}
		}
		// Drops the trailing comma left by the last slot; a leading empty slot survives, so a
		// missing number 1 followed by Z under 2 yields ,Z.
		if (illustrationCodesList.toString().length() > 0)
			return illustrationCodesList.toString().substring(0, illustrationCodesList.length() - 1);
		else
			return "";
	}

	/**
	 * Uses the same comma-joining as the CatMan version, applied to GCat illustration records.
	 */
	private String createIllustrationCodeListForGCat(List<GCatIllustrationDataRecord> gCatIllustrationList) {
		StringBuilder illustrationCodesList = new StringBuilder();
		if (gCatIllustrationList != null) {
			for (int index = 0; index < gCatIllustrationList.size(); index++) {
				GCatIllustrationDataRecord dataRecord = gCatIllustrationList.get(index);
				String illustraionCodes = dataRecord.getIllustrationCode();
				illustrationCodesList.append(illustraionCodes).append(",");
			}
		}
		if (illustrationCodesList.toString().length() > 0)
			return illustrationCodesList.toString().substring(0, illustrationCodesList.length() - 1);
		else
			return "";
	}

	/**
	 * Maps a US major code to a long for the section sort key. The branch depends on the first
	 * character: A, a zero, another capital letter B to Z, or anything else, which is parsed whole
	 * as a number. The second character must be a digit in every case, since it is parsed before
	 * the branch is chosen. A null major gives 0.
	 */
	private long processmajor(String usMajor) {
		long usMajorProcessed = 0;

		int offset = 900000;
		if (usMajor != null) {
			String firstCharUSMajor = usMajor.substring(0, 1);

			int secondCharUSMajor = Integer.parseInt(usMajor.substring(1, 2));
			if (firstCharUSMajor.startsWith("A")) {
				int thirdCharUSMajor = 0;
				if (usMajor.length() > 2)
					thirdCharUSMajor = Integer.parseInt(usMajor.substring(2, 3));
				int fourthCharUSMajor = 0;
				if (usMajor.length() > 3)
					fourthCharUSMajor = Integer.parseInt(usMajor.substring(3, 4));

				// For A12: 1 times 1,000,000 plus 900,000 plus 2 times 10,000 plus 0 gives
				// 1,920,000.
				usMajorProcessed = ((secondCharUSMajor * 1000000) + (offset) + (thirdCharUSMajor * 10000) + (fourthCharUSMajor * 100));

			} else if (firstCharUSMajor.startsWith("0")) {
				int exceptFirstCharUsMajor = Integer.parseInt(usMajor.substring(1, usMajor.length()));
				// For 012: 19,900,000 plus 12 times 1,000 gives 19,912,000.
				usMajorProcessed = (19900000 + (exceptFirstCharUsMajor * 1000));
			} else if (firstCharUSMajor.matches("[B-Z]")) {
				int thirdCharUSMajor = 0;
				if (usMajor.length() > 2)
					thirdCharUSMajor = Integer.parseInt(usMajor.substring(2, 3));
				int fourthCharUSMajor = 0;
				if (usMajor.length() > 3)
					fourthCharUSMajor = Integer.parseInt(usMajor.substring(3, 4));

				char aChar = firstCharUSMajor.charAt(0);
				int charVal = (int) aChar;

				// The letter's character code is weighted by 100,000. For C34: 69,000,000 plus 67
				// times 100,000 plus 3 times 10,000 plus 4 times 1,000 gives 75,734,000.
				usMajorProcessed = (69000000 + (charVal * 100000) + (secondCharUSMajor * 10000) + (thirdCharUSMajor * 1000) + (fourthCharUSMajor * 100));
			} else {
				// An all-digit major such as 123 gives 12,300,000.
				usMajorProcessed = (Integer.parseInt(usMajor) * 100000);
			}
		}
		return usMajorProcessed;
	}

	/**
	 * Turns a revision such as 4 or 4B into a double: the leading digits times 10, plus a
	 * hundredth per letter position, from A as 0.01 up to Z as 0.26. Letters are tried from A to
	 * Z, and the first one found at an index above 0 decides, so a letter in the first position is
	 * never taken. For 12C the result is 120.03, and for a plain 4 it is 40. The argument must not
	 * be null.
	 */
	private double processrevision(String usRevision) {
		double processedRevision = 0;
		String flag = "";
		double offset = 0;
		int poschar = 0;
		usRevision = usRevision.trim();
		if (usRevision.indexOf("A") > 0) {
			flag = "A";
			poschar = usRevision.indexOf("A");
			offset = 0.01;
		} else if (usRevision.indexOf("B") > 0) {
			flag = "B";
			poschar = usRevision.indexOf("B");
			offset = 0.02;
		} else if (usRevision.indexOf("C") > 0) {
			flag = "C";
			poschar = usRevision.indexOf("C");
			offset = 0.03;
		} else if (usRevision.indexOf("D") > 0) {
			flag = "D";
			poschar = usRevision.indexOf("D");
			offset = 0.04;
		} else if (usRevision.indexOf("E") > 0) {
			flag = "E";
			poschar = usRevision.indexOf("E");
			offset = 0.05;
		} else if (usRevision.indexOf("F") > 0) {
			flag = "F";
			poschar = usRevision.indexOf("F");
			offset = 0.06;
		} else if (usRevision.indexOf("G") > 0) {
			flag = "G";
			poschar = usRevision.indexOf("G");
			offset = 0.07;
		} else if (usRevision.indexOf("H") > 0) {
			flag = "H";
			poschar = usRevision.indexOf("H");
			offset = 0.08;
		} else if (usRevision.indexOf("I") > 0) {
			flag = "I";
			poschar = usRevision.indexOf("I");
			offset = 0.09;
		} else if (usRevision.indexOf("J") > 0) {
			flag = "J";
			poschar = usRevision.indexOf("J");
			offset = 0.10;
		} else if (usRevision.indexOf("K") > 0) {
			flag = "K";
			poschar = usRevision.indexOf("K");
			offset = 0.11;
		} else if (usRevision.indexOf("L") > 0) {
			flag = "L";
			poschar = usRevision.indexOf("L");
			offset = 0.12;
		} else if (usRevision.indexOf("M") > 0) {
			flag = "M";
			poschar = usRevision.indexOf("M");
			offset = 0.13;
		} else if (usRevision.indexOf("N") > 0) {
			flag = "N";
			poschar = usRevision.indexOf("N");
			offset = 0.14;
		} else if (usRevision.indexOf("O") > 0) {
			flag = "O";
			poschar = usRevision.indexOf("O");
			offset = 0.15;
		} else if (usRevision.indexOf("P") > 0) {
			flag = "P";
			poschar = usRevision.indexOf("P");
			offset = 0.16;
		} else if (usRevision.indexOf("Q") > 0) {
			flag = "Q";
			poschar = usRevision.indexOf("Q");
			offset = 0.17;
		} else if (usRevision.indexOf("R") > 0) {
			flag = "R";
			poschar = usRevision.indexOf("R");
			offset = 0.18;
		} else if (usRevision.indexOf("S") > 0) {
			flag = "S";
			poschar = usRevision.indexOf("S");
			offset = 0.19;
		} else if (usRevision.indexOf("T") > 0) {
			flag = "T";
			poschar = usRevision.indexOf("T");
			offset = 0.20;
		} else if (usRevision.indexOf("U") > 0) {
			flag = "U";
			poschar = usRevision.indexOf("U");
			offset = 0.21;
		} else if (usRevision.indexOf("V") > 0) {
			flag = "V";
			poschar = usRevision.indexOf("V");
			offset = 0.22;
		} else if (usRevision.indexOf("W") > 0) {
			flag = "W";
			poschar = usRevision.indexOf("W");
			offset = 0.23;
		} else if (usRevision.indexOf("X") > 0) {
			flag = "X";
			poschar = usRevision.indexOf("X");
			offset = 0.24;
		} else if (usRevision.indexOf("Y") > 0) {
			flag = "Y";
			poschar = usRevision.indexOf("Y");
			offset = 0.25;
		} else if (usRevision.indexOf("Z") > 0) {
			flag = "Z";
			poschar = usRevision.indexOf("Z");
			offset = 0.26;
		} else {
			flag = "";
			poschar = 0;
			offset = 0;
		}
		// With no letter found, the whole string must parse as an integer. Otherwise only the text
		// before the letter is parsed, and anything after it is ignored.
		if (poschar == 0)
			processedRevision = Integer.parseInt(usRevision) * 10;
		else {
			processedRevision = ((Integer.parseInt(usRevision.substring(0, poschar))) * 10) + offset;
		}
		return processedRevision;
	}

	/**
	 * Fetches RCT rect records from the smartstore URL resolved for source type rect, requesting
	 * only catalogue and illustration codes.
	 */
	private static List<LightRectsDataRecord> retrieveLightRects(BuilderContext context) throws Exception {

		String urlString = RequestHelper.resolveUrlBySourceType("rect", RepositoryType.SMARTSTORE, context);
		StringBuilder query = new StringBuilder();
		query.append("meta_documenttype:").append(SourceType.RCT.name()).append(' ');

		String[] fields = { "CatalogueCode", "IllustrationCode" };

		// The pool's internStrings passes both string fields of each record through
		// internInternal.
		IStringPoolContainer<LightRectsDataRecord> stringPool = new AbstractStringPoolContainer<LightRectsDataRecord>() {
			@Override
			public void internStrings(LightRectsDataRecord dr) {
				dr.setCatalogueCode(super.internInternal(dr.getCatalogueCode()));
				dr.setIllustrationCode(super.internInternal(dr.getIllustrationCode()));
			}
		};

		SolrJObjectStorageRetrieval<LightRectsDataRecord> recsStorageRetrieval = new SolrJObjectStorageRetrieval<LightRectsDataRecord>(urlString);
		return recsStorageRetrieval.getObjects(query.toString(), LightRectsDataRecord.class, stringPool, fields);
	}

	public static void main(String[] args) {
		int x = 1;

		System.out.println();
	}
}
