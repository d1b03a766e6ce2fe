/*
 * Stores LX tables together with AVS code, AVS family, catalogue feature, hierarchy, CATAPP and
 * comment tables, then runs the BuilderUtils lexicon builders and compares their records as sorted
 * strings. Each AVS and family builder has an FEU twin that reads the FEU-suffixed tables. The
 * tests store identical rows under both names and expect the same output from both. The hierarchy
 * and comment test first fills caller-supplied maps, merges their vehicle lines and then passes
 * both into the builders.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import static org.junit.Assert.assertEquals;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsCodeDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsFamilyDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatAppDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatFeatureDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatHierarchyDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.LexiconDataRecord;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * VDF lexicon (LX) records built from the stored LX, AVS and catalogue tables.
 */
public class VdfLexiconsTest {

	/**
	 * Header for every LX table: each row gives the lexicon type, code, language and text in this
	 * order.
	 */
	private static final String LX = "LexiconType,LexiconCode,LanguageCode,Description";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * One context, built with a null argument, serves every builder call; the builders read the
	 * tables stored in the running test server.
	 */
	private final BuilderContext context = new BuilderContext(null);

	@Before
	public void start() throws Exception {
		// Started before each test because every test stores tables and reads them back through
		// the server.
		SolrTestServer.start();
	}

	/** Each record as code/dictionary code/vehicle lines/catalogue codes/English text/record id, sorted. */
	private static String show(List<LexiconDataRecord> records) {
		// A TreeSet sorts the lines so the expected string is stable, but it also merges any two
		// records that print the same.
		Set<String> shown = new TreeSet<String>();
		for (LexiconDataRecord r : records) {
			// The English and German texts are joined with no separator, so "Enginenull" means
			// English text only and "nullGetriebe" means German only.
			shown.add(r.getLexiconCode() + "/" + r.getDictionaryCode() + "/" + r.getVehicleLines() + "/" + r.getCatalogueCodes() + "/"
					+ r.getDescription_en() + r.getDescription_de() + "/" + r.getRecordId());
		}
		return shown.toString();
	}

	@Test
	public void avsFamilyAndOtherLexiconsAndTheirFeuTwins() throws Exception {
		// The empty suffix stores the plain tables and "FEU" stores the twin tables, so both
		// builder variants see the same rows.
		for (String feu : new String[] { "", "FEU" }) {
			// Type 18 rows feed the AVS lexicons, type 19 the family lexicons, and types 3 and 7
			// the other lexicons. F9 has no AVSFAMILY row, and none of the type 4 or 5 rows
			// appears in the results below.
			VdfTables.store(folder, "LX" + feu, LexiconDataRecord.class, LX, "18|L1|en|Engine", "18|L2|en|Manual", "19|F1|en|Engines",
					"19|F2|de|Getriebe", "19|F9|en|Unused", "3|S1|en|Superseded", "7|X1|en|Other", "4|H1|en|Body", "5|C1|en|Left");
			VdfTables.store(folder, "AVSCODE" + feu, AvsCodeDataRecord.class, "AVSCode,LexiconCode", "EN1|L1", "TR1|L2");
			VdfTables.store(folder, "CATFEATURE" + feu, CatFeatureDataRecord.class, "CatalogueCode,AVSCode", "ZM|EN1");
			VdfTables.store(folder, "AVSFAMILY" + feu, AvsFamilyDataRecord.class, "AVSFamilyCode,LexiconCode", "EN|F1", "TR|F2");
		}
		// EN1 gets catalogue code ZF from its CATFEATURE row for ZM, while TR1 has no such row and
		// keeps null. Each id is LX, then the AVS code, the lexicon code and the upper-case
		// language.
		String avs = "[EN1/null/null/ZF/Enginenull/LXEN1L1EN, TR1/null/null/null/Manualnull/LXTR1L2EN]";
		assertEquals(avs, show(BuilderUtils.createAvsLexicons(context)));
		assertEquals(avs, show(BuilderUtils.createAvsLexiconsFeu(context)));
		// Families get dictionary code AMCF and ids made of LX19AMCF, the family code and the
		// upper-case language. F2 is German, so its text sits in the German field and its id ends
		// in DE.
		String families = "[EN/AMCF/null/null/Enginesnull/LX19AMCFENEN, TR/AMCF/null/null/nullGetriebe/LX19AMCFTRDE]";
		assertEquals(families, show(BuilderUtils.createAvsFamilyLexicons(context)));
		assertEquals(families, show(BuilderUtils.createAvsFamilyLexiconsFeu(context)));
		// Only types 3 and 7 come back here, and their ids are LX, then the type, the code and EN.
		assertEquals("[S1/null/null/null/Supersedednull/LX3S1EN, X1/null/null/null/Othernull/LX7X1EN]",
				show(BuilderUtils.createOtherLexicons(context)));
	}

	@Test
	public void avsLexiconWithAnEmptyCodeComesBackBesideTheOthers() throws Exception {
		for (String feu : new String[] { "", "FEU" }) {
			VdfTables.store(folder, "LX" + feu, LexiconDataRecord.class, LX, "18||en|Blank", "18|L1|en|Engine");
			VdfTables.store(folder, "AVSCODE" + feu, AvsCodeDataRecord.class, "AVSCode,LexiconCode", "EN1|L1");
		}
		// The blank-code row has no AVSCODE link yet is still returned beside the linked L1
		// record, with a null code and the id LXEN.
		String avs = "[EN1/null/null/null/Enginenull/LXEN1L1EN, null/null/null/null/Blanknull/LXEN]";
		assertEquals(avs, show(BuilderUtils.createAvsLexicons(context)));
		assertEquals(avs, show(BuilderUtils.createAvsLexiconsFeu(context)));
	}

	@Test
	public void avsLexiconOfTwoAvsCodesGivesOneRecordForEachWithItsOwnId() throws Exception {
		for (String feu : new String[] { "", "FEU" }) {
			VdfTables.store(folder, "LX" + feu, LexiconDataRecord.class, LX, "18|A4|en|Wheel");
			VdfTables.store(folder, "AVSCODE" + feu, AvsCodeDataRecord.class, "AVSCode,LexiconCode", "WB1|A4", "WB2|A4");
			VdfTables.store(folder, "CATFEATURE" + feu, CatFeatureDataRecord.class, "CatalogueCode,AVSCode", "C1|WB1", "C2|WB2");
		}
		// A4 is linked to both WB1 and WB2, so the single lexicon row yields two records. Each has
		// its own AVS code in its id and its own catalogue code from CATFEATURE.
		String avs = "[WB1/null/null/C1/Wheelnull/LXWB1A4EN, WB2/null/null/C2/Wheelnull/LXWB2A4EN]";
		assertEquals(avs, show(BuilderUtils.createAvsLexicons(context)));
		assertEquals(avs, show(BuilderUtils.createAvsLexiconsFeu(context)));
	}

	@Test
	public void catalogueHierarchyAndCommentLexicons() throws Exception {
		VdfTables.store(folder, "LX", LexiconDataRecord.class, LX, "4|H1|en|Body", "4|H2|en|Doors", "5|C1|en|Left", "5|C2|en|Two door");
		VdfTables.store(folder, "CATHIERARCHY", CatHierarchyDataRecord.class, "CatalogueHierarchyCode,CatalogueHierarchyType,LexiconCode",
				"AB|1|H1", "ABA|2|H2", "ABA01|4|H2", "CD|1|H1");
		// H1 is used by both AB and CD, whose CATAPP rows give VLA and VLB, so the H1 record
		// carries both lines.
		VdfTables.store(folder, "CATAPP", CatAppDataRecord.class, "CatalogueHierarchyCode,AVSSequence,AVSCodeType,AVSCode", "AB|1|1|VLA",
				"CD|1|1|VLB");
		VdfTables.store(folder, "CATCOMMENT", CatCommentDataRecord.class, "CatalogueHierarchyCode,CommentType,LexiconCode", "ABA01|1|C1",
				"ABA01|2|C2", "CD01|1|C2");
		HashMap<String, List<CatHierarchyDataRecord>> hierarchy = new HashMap<String, List<CatHierarchyDataRecord>>();
		HashMap<String, List<CatCommentDataRecord>> comments = new HashMap<String, List<CatCommentDataRecord>>();
		HashMap<String, Set<String>> hierarchyLines = new HashMap<String, Set<String>>();
		HashMap<String, Set<String>> commentLines = new HashMap<String, Set<String>>();
		// The four empty maps are filled in place by this call and are then read by the builders
		// below.
		BuilderUtils.prepareCatHierarchyAndCommentsLexiconMaps(context, hierarchy, hierarchyLines, comments, commentLines);
		// Merges the hierarchy and comment vehicle lines into one map of space-separated line
		// strings, each ending in a space, as in "VLA VLB ".
		HashMap<String, String> lines = BuilderUtils.expandVehicleLines(hierarchyLines, commentLines);
		// A major group and a section share H2: one record for each of their dictionary codes.
		assertEquals("[H1/PCAT/VLA VLB /null/Bodynull/LX4PCATH1EN, H2/PMJG/VLA VLB /null/Doorsnull/LX4PMJGH2EN,"
				+ " H2/PSBG/VLA VLB /null/Doorsnull/LX4PSBGH2EN]",
				show(BuilderUtils.createAbstractCatHierarchyLexicons(BuilderRetrievalUtils.retrieveAbstractCatHierarchyLexicons(context,
						LexiconDataRecord.class), hierarchy, lines)));
		// C1 is used in catalogue AB only, so it keeps AB's vehicle line.
		String expected = "[C1/PAPC/VLA /null/Leftnull/LX5PAPCC1EN, C2/PAPC/VLA VLB /null/Two doornull/LX5PAPCC2EN,"
				+ " C2/PSPC/VLA VLB /null/Two doornull/LX5PSPCC2EN]";
		// The segmented builder reads the comment lexicons through the context, while the other
		// builder is given them already retrieved; both must yield the same records. C2 serves
		// comment types 1 and 2, so it gets both a PAPC and a PSPC record, while C1 serves only
		// type 1.
		assertEquals(expected, show(BuilderUtils.createAbstractCommentLexiconsSegmented(context, comments, lines)));
		assertEquals(expected, show(BuilderUtils.createAbstractCommentLexicons(BuilderRetrievalUtils.retrieveAbstractCommentLexicons(context,
				LexiconDataRecord.class), comments, lines)));
	}
}
