/*
 * Runs the trx BuilderUtils and Utils helpers in five ways: listing sections with parts page by
 * page, building keyed maps from typed retrievals of stored records, expanding AVS maps, reading
 * new-parts CSVs, and sorting callouts and parsing AVS dates. The stored-data tests reuse the
 * fixtures of SectionHierarchySmartstoreBuilderTest. typedRetrievalsFeedTheTrxMaps also runs the
 * GCAT build, so section hierarchy records exist to retrieve. The last two tests work only on
 * in-memory beans and temporary files, although Solr is still started before every test.
 */
package au.com.obbetix.helper.datafactory.smart;

import static au.com.obbetix.helper.datafactory.smart.SmartTestData.conf;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.context;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.rec;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.store;
import static org.junit.Assert.assertEquals;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.dataimport.DataImport;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.data.impl.CatManAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCalloutDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManMajorGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManPartDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatPartDataRecord;
import au.com.obbetix.helper.datafactory.smart.builder.impl.trx.BuilderRetrievalUtils;
import au.com.obbetix.helper.datafactory.smart.builder.impl.trx.BuilderUtils;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchySmartRecord;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TrxBuilderUtilsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void start() throws Exception {
		SolrTestServer.start();
	}

	@Test
	public void sectionsWithPartsAreListedOnceOverEveryPage() throws Exception {
		// Short aliases for field names repeated across the records below.
		String c = "CatalogueCode", s = "SectionCode";
		// Four CatMan parts in three sections, with X holding two, and two GCat parts, one of them
		// without a suffix.
		store("CATALOGUE", rec(CatManPartDataRecord.class, "CATMAN_PART", c, "C1", "MajorGroupCode", "A", "GroupCode", "01", "SubGroupCode", "X", "PartNumber", "P1"),
				rec(CatManPartDataRecord.class, "CATMAN_PART", c, "C1", "MajorGroupCode", "A", "GroupCode", "01", "SubGroupCode", "X", "PartNumber", "P2"),
				rec(CatManPartDataRecord.class, "CATMAN_PART", c, "C1", "MajorGroupCode", "A", "GroupCode", "01", "SubGroupCode", "Y", "PartNumber", "P3"),
				rec(CatManPartDataRecord.class, "CATMAN_PART", c, "C2", "MajorGroupCode", "B", "GroupCode", "02", "SubGroupCode", "Z", "PartNumber", "P4"),
				rec(GCatPartDataRecord.class, "GCAT_PART", "ProductType", "P", c, "C1", s, "3030316", "Suffix", "A", "PartNumber", "PN1"),
				rec(GCatPartDataRecord.class, "GCAT_PART", "ProductType", "P", c, "C1", s, "3030399", "PartNumber", "PN2"));
		// Only the datasource type and aux paths are set; the FOA type matters to nothing asserted
		// here beyond building the context.
		BuilderContext context = context(conf("FOA", folder.getRoot()));

		// four parts in pages of two: the last page is empty
		assertEquals(Arrays.asList("C1|A01X", "C1|A01Y", "C2|B02Z"), BuilderUtils.getCatManSectionsWithParts(context, 2));
		// With pages of one part, each GCat section is still listed once. The suffix-less part
		// keeps the bare section code, and the catalogue becomes product type plus code, PC1.
		assertEquals(Arrays.asList("PC1|3030316A", "PC1|3030399"), BuilderUtils.getGCatSectionsWithParts(context, 1));
	}

	@Test
	public void typedRetrievalsFeedTheTrxMaps() throws Exception {
		SectionHierarchySmartstoreBuilderTest.storeCatMan();
		SectionHierarchySmartstoreBuilderTest.storeGCat(folder.getRoot());
		BuilderContext context = context(conf("FAP", folder.getRoot()));
		// Built first so that retrieveSectionHierarchy at the end finds GCat section records.
		DataImport.buildSmartRecords(conf("FAP", folder.getRoot()), "GCAT");

		// "(10 OR 25)" limits the AVS to catalogue and sub-group levels; the map keys are then C1
		// for the catalogue and C1A01X for the sub group.
		Map<String, List<CatManAVSDataRecord>> avs = BuilderUtils.createCatmanSectionAvsMap(BuilderRetrievalUtils.retrieveCatmanCatAvs("(10 OR 25)",
				context, CatManAVSDataRecord.class));
		assertEquals("VL1 EN|VL2", BuilderUtils.buildCatmanAvsCodes("C1", avs) + "|" + BuilderUtils.buildCatmanAvsCodes("C1A01X", avs));
		Map<String, List<CatManCommentDataRecord>> ac = BuilderUtils.createCatmanSectionACMap(BuilderRetrievalUtils.retrieveCatmanSectionAC(context,
				CatManCommentDataRecord.class));
		Map<String, List<CatManCommentDataRecord>> sc = BuilderUtils.createCatmanSectionSCMap(BuilderRetrievalUtils.retrieveCatmanSectionSC(context,
				CatManCommentDataRecord.class));
		// Each comment code is followed by a space, hence the trailing spaces.
		assertEquals("AC1 AC2 |SC9 ", Utils.createCommentCodeListForCatman(ac.get("C1A01X")) + "|" + Utils.createCommentCodeListForCatman(sc.get("C1A01X")));

		// The maps are keyed C1A by major group, C1A01 by group, C1 by catalogue and C1A01Y by
		// illustration section.
		assertEquals("L1|L2|AUX|3", String.join("|",
				BuilderUtils.createCatManMGMap(BuilderRetrievalUtils.retrieveCatManMajorGroup(context, CatManMajorGroupDataRecord.class)).get("C1A").get(0).getLexiconCode(),
				BuilderUtils.createCatManGMap(BuilderRetrievalUtils.retrieveCatManGroup(context, CatManGroupDataRecord.class)).get("C1A01").get(0).getLexiconCode(),
				BuilderUtils.createCatmanCatMap(BuilderRetrievalUtils.retrieveCatmanCatalogues(context, CatManCatalogueDataRecord.class)).get("C1").getCatalogueType(),
				BuilderUtils.createCatmanIllustMap(BuilderRetrievalUtils.retrieveCatmanIllust(context, CatManIllustrationDataRecord.class)).get("C1A01Y").get(0).getIllustrationCode()));

		// GCat maps are keyed by product type, catalogue, section and suffix: P + C1 + 3030316 + A
		// = PC13030316A.
		Map<String, List<GCatAVSDataRecord>> gcatAvs = BuilderUtils.createGcatSectionAvsMap(BuilderRetrievalUtils.retrieveGcatAvs(context, GCatAVSDataRecord.class));
		Map<String, List<GCatCommentDataRecord>> gcatAc = BuilderUtils.creategcatSectionACMap(BuilderRetrievalUtils.retrieveGcatSectionAC(context,
				GCatCommentDataRecord.class));
		// Both AVS records, of parent types 27 and 32, are joined with "|".
		assertEquals("VL3 DB2020|VL5", BuilderUtils.buildGcatAvsCodes("PC13030316A", gcatAvs));
		assertEquals("AC1|AC2|SC1", Utils.createCommentCodeListForGCat(gcatAc.get("PC13030316A"), "|") + "|"
				+ BuilderUtils.creategcatSectionSCMap(BuilderRetrievalUtils.retrieveGcatSectionSC(context, GCatCommentDataRecord.class)).get("PC13030316A").get(0).getLexiconCode());
		// Section hierarchy records are keyed by source type, section code and catalogue: GCAT +
		// 3030316A + PC1.
		Map<String, List<SectionHierarchySmartRecord>> sh = BuilderUtils.createSectionHierachyMapCatCodes(BuilderRetrievalUtils.retrieveSectionHierarchy(
				context, SectionHierarchySmartRecord.class));
		assertEquals("G1|VL3 DB2020", sh.get("GCAT3030316APC1").get(0).getGroupLex() + "|" + sh.get("GCAT3030316APC1").get(0).getAvsSection());
	}

	@Test
	public void expandedAvsMapAndSupersessionKeepEveryCode() {
		// Beans only, with no catalogue fields, since the expansion works from the map keys.
		CatManAVSDataRecord first = rec(CatManAVSDataRecord.class, "CATMAN_AVS", "AVSCodes", "VLG3");
		CatManAVSDataRecord second = rec(CatManAVSDataRecord.class, "CATMAN_AVS", "AVSCodes", "VLG4");
		Map<String, List<CatManAVSDataRecord>> avs = new HashMap<String, List<CatManAVSDataRecord>>();
		avs.put("VLG3", new ArrayList<CatManAVSDataRecord>(Arrays.asList(first)));
		avs.put("VLG4", new ArrayList<CatManAVSDataRecord>(Arrays.asList(second)));
		// Maps each group code to its space-separated vehicle lines.
		HashMap<String, String> singleCodes = new HashMap<String, String>();
		singleCodes.put("VLG3", "VL1 VL2");
		singleCodes.put("VLG4", "VL2");
		Map<String, List<CatManAVSDataRecord>> expanded = BuilderUtils.expandCatmanAvsMapSectionPartForCatCodes(avs, singleCodes);
		// VL2, named by both groups, holds the records of both
		assertEquals("1|2", expanded.get("VL1").size() + "|" + expanded.get("VL2").size());
		// The LinkedHashSet drops the repeated P12 and keeps the first-seen order, and each code
		// is followed by a space.
		assertEquals("P12 2 ", BuilderUtils.getSupersession(new LinkedHashSet<String>(Arrays.asList("P12", "2", "P12"))));
	}

	@Test
	public void newPartsListsSortedCalloutsAndAvsDates() throws Exception {
		File lre = folder.newFile("lre.csv"), fap = folder.newFile("fap.csv");
		// The part number is the third column of the LRE rows. Only the "new" row is expected; the
		// short row and the three-column row are skipped.
		Files.write(lre.toPath(), "a,b,P1,new\na,b,P2,amend\nshort,row\na,b,c\n".getBytes());
		// The part number is the fourth column of the FAP rows. "NEW" is expected to match
		// whatever its case, the hyphen is removed from P-3, and the "del" row is dropped.
		Files.write(fap.toPath(), "a,b,c,P-3,NEW\na,b,c,P4,del\n".getBytes());
		assertEquals(Arrays.asList("P1"), BuilderUtils.createNewPartsListLre(new File[] { lre }));
		assertEquals(Arrays.asList("P3"), Utils.createNewPartsListFap(new File[] { fap }));

		// Sequence numbers 2, 1, 1, given out of order.
		List<CatManCalloutDataRecord> callouts = Arrays.asList(rec(CatManCalloutDataRecord.class, "CATMAN_CALLOUT", "SequenceNumber", 2, "CalloutCode", "C3"),
				rec(CatManCalloutDataRecord.class, "CATMAN_CALLOUT", "SequenceNumber", 1, "CalloutCode", "C1"),
				rec(CatManCalloutDataRecord.class, "CATMAN_CALLOUT", "SequenceNumber", 1, "CalloutCode", "C2"));
		// Keys are expected ascending, and records sharing a key keep their input order, C1 before
		// C2.
		Map<Integer, List<CatManCalloutDataRecord>> sorted = Utils.createCatmanSortedMap(callouts);
		assertEquals("[1, 2]|C1|C2|1", sorted.keySet() + "|" + sorted.get(1).get(0).getCalloutCode() + "|" + sorted.get(1).get(1).getCalloutCode() + "|"
				+ sorted.get(2).size());

		// Each key is "K:" plus the catalogue code. The value pairs the DB begin date and the DE
		// end date found among the AVS tokens, in either order, with a blank on a side that has no
		// date.
		Map<String, ?> dates = Utils.createPartBeginDataFromAvsCodeListForGCatCatCodes("K", Arrays.asList(
				rec(GCatAVSDataRecord.class, "GCAT_AVS", "CatalogueCode", "C1", "AVSCodes", "VL1 DE20211231"),
				rec(GCatAVSDataRecord.class, "GCAT_AVS", "CatalogueCode", "C2", "AVSCodes", "VL2"),
				rec(GCatAVSDataRecord.class, "GCAT_AVS", "CatalogueCode", "C3", "AVSCodes", "DB20200101 VL3,DE20211231")));
		// Copied into a TreeMap so the string is in key order.
		assertEquals("{K:C1=[:20211231], K:C2=[ : ], K:C3=[20200101:20211231]}", new java.util.TreeMap<String, Object>(dates).toString());
	}
}
