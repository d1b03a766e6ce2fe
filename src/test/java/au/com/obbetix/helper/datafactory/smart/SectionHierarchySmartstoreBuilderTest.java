/*
 * Stores CatMan and GCat catalogue records in the CATALOGUE info store, writes Access aux tables
 * where a test needs them, and runs SectionHierarchySmartstoreBuilder. Each produced section
 * record is checked by joining its fields with "|" and comparing the result with one expected
 * string. storeCatMan and storeGCat are static and package-visible, so LxSmartstoreBuilderTest and
 * TrxBuilderUtilsTest build on the same fixtures. Solr is started before every test.
 */
package au.com.obbetix.helper.datafactory.smart;

import static au.com.obbetix.helper.datafactory.smart.SmartTestData.access;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.conf;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.context;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.rec;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.dataimport.DataImport;
import au.com.obbetix.helper.datafactory.data.impl.CatManAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManMajorGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManPartDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManSubGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatPartDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GcatCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GcatSectionDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.RectDataRecord;
import au.com.obbetix.helper.datafactory.smart.builder.impl.SectionHierarchySmartstoreBuilder;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionHierarchySmartRecord;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SectionHierarchySmartstoreBuilderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void start() throws Exception {
		SolrTestServer.start();
	}

	/** CatMan catalogue C1: sub groups X and Y under group A01, and Z whose group A02 is missing. */
	static void storeCatMan() throws Exception {
		// Short aliases for field names repeated across the records below.
		String c = "CatalogueCode", mg = "MajorGroupCode", g = "GroupCode", sg = "SubGroupCode", lex = "LexiconCode", prt = "ParentRecordType";
		// Sub group Z's group A02 has no CATMAN_GROUP record, and the FOA test expects only the
		// two sections under A01. The AVS levels by ParentRecordType are expected to land as 10 →
		// avsCatalogue, 15 → avsMajorGroup, 20 → avsGroup and 25 → avsSubGroup.
		store("CATALOGUE", rec(CatManSubGroupDataRecord.class, "CATMAN_SUB_GROUP", c, "C1", mg, "A", g, "01", sg, "X", lex, "L3"),
				rec(CatManSubGroupDataRecord.class, "CATMAN_SUB_GROUP", c, "C1", mg, "A", g, "01", sg, "Y", lex, "L4"),
				rec(CatManSubGroupDataRecord.class, "CATMAN_SUB_GROUP", c, "C1", mg, "A", g, "02", sg, "Z", lex, "L5"),
				rec(CatManGroupDataRecord.class, "CATMAN_GROUP", c, "C1", mg, "A", g, "01", lex, "L2"),
				rec(CatManMajorGroupDataRecord.class, "CATMAN_MAJOR_GROUP", c, "C1", mg, "A", lex, "L1"),
				rec(CatManCatalogueDataRecord.class, "CATMAN_CATALOGUE", c, "C1", "CatalogueType", "AUX", "RecordTypeCode", "10", lex, "LC"),
				rec(CatManPartDataRecord.class, "CATMAN_PART", c, "C1", mg, "A", g, "01", sg, "X", "PartNumber", "P1"),
				rec(CatManAVSDataRecord.class, "CATMAN_AVS", c, "C1", prt, "10", "AVSCodes", "VL1 EN"),
				rec(CatManAVSDataRecord.class, "CATMAN_AVS", c, "C1", prt, "15", mg, "A", "AVSCodes", "E1"),
				rec(CatManAVSDataRecord.class, "CATMAN_AVS", c, "C1", prt, "20", mg, "A", g, "01", "AVSCodes", "E2"),
				rec(CatManAVSDataRecord.class, "CATMAN_AVS", c, "C1", prt, "25", mg, "A", g, "01", sg, "X", "AVSCodes", "VL2"),
				rec(CatManCommentDataRecord.class, "CATMAN_AC", c, "C1", prt, "25", mg, "A", g, "01", sg, "X", "CommentCode", "AC1"),
				rec(CatManCommentDataRecord.class, "CATMAN_AC", c, "C1", prt, "25", mg, "A", g, "01", sg, "X", "CommentCode", "AC2"),
				rec(CatManCommentDataRecord.class, "CATMAN_SC", c, "C1", prt, "25", mg, "A", g, "01", sg, "X", "CommentCode", "SC9"),
				rec(CatManIllustrationDataRecord.class, "CATMAN_ILLUSTRATION", c, "C1", mg, "A", g, "01", sg, "Y", "IllustrationCode", "3"));
		// a rect with a short illustration code belongs to the section of its catalogue and code
		DataImport.storeSmartRecords("rect", Arrays.asList(rec(RectDataRecord.class, "RCT", c, "C1", "IllustrationCode", "A01X")));
	}

	@Test
	public void catManSectionsForFoa() throws Exception {
		storeCatMan();
		// No second configuration is passed for FOA, and the US section fields are expected to
		// stay null.
		List<SectionHierarchySmartRecord> records = new SectionHierarchySmartstoreBuilder(context(conf("FOA", folder.getRoot())), null)
				.createCatManSmartDocument();

		assertEquals(2, records.size());
		SectionHierarchySmartRecord x = records.get(0), y = records.get(1);
		// Section code A + 01 + X = A01X. The AC codes are joined with a trailing space. anyPart
		// is true because part P1 lies under X. The record id is "SH" + CATMAN + C1 + A01X + LC.
		assertEquals("C1|A01X|A|01|X|L1|L2|L3|AUX|LC|CATMAN|VL1 EN|E1|E2|VL2|AC1 AC2 |SC9 |1|true|SHCATMANC1A01XLC",
				String.join("|", x.getCatalogueCode(), x.getSectionCode(), x.getMajorGroupIndex(), x.getGroupIndex(), x.getSubGroupIndex(),
						x.getMajorGroupLex(), x.getGroupLex(), x.getSubGroupLex(), x.getSmartSourceType(), x.getAuxCatLex(), x.getSourceType(),
						x.getAvsCatalogue(), x.getAvsMajorGroup(), x.getAvsGroup(), x.getAvsSubGroup(), x.getAcCodes(), x.getScCodes(),
						x.getIllustrationCode(), "" + x.getAnyPart(), x.getRecordId()));
		// Y has no part, so anyPart is false. It has no level-25 AVS, so avsSubGroup is empty,
		// while the catalogue-level AVS still applies.
		assertEquals("A01Y|L4|3|false|VL1 EN|", String.join("|", y.getSectionCode(), y.getSubGroupLex(), y.getIllustrationCode(), "" + y.getAnyPart(),
				y.getAvsCatalogue(), y.getAvsSubGroup()));
		assertNull(x.getUsSection());
	}

	@Test
	public void catManSectionsForFojTakeTheUsSectionMap() throws Exception {
		storeCatMan();
		// The FOJ map rows are keyed C1A01X and C1A01Y, matching the two CatMan sections.
		access(folder.getRoot(), "sectionmapus", "USAndEuroMinorSectionXRef", AuxAccessReadersTest.US_COLUMNS,
				new Object[] { "C1", "VL1", "A1-2(3A)4", "A01X", 3, null, null, null, null, null },
				new Object[] { "C1", "VL1", "B2(1)", "A01Y", 1, null, null, null, null, null });
		// FOJ passes its configuration as the second argument too, which is where the US section
		// map is expected to be read from.
		List<SectionHierarchySmartRecord> records = new SectionHierarchySmartstoreBuilder(context(conf("FOJ", folder.getRoot())), conf("FOJ",
				folder.getRoot())).createCatManSmartDocument();

		assertEquals(2, records.size());
		SectionHierarchySmartRecord x = records.get(0), y = records.get(1);
		// "A1-2(3A)4" is expected to split into major A1, minor 2, revision 3A and suffix 4; with
		// qtyIllustration 3, the illustration code becomes "1,2,3".
		assertEquals("A1-2(3A)4|A1|2|3A|4|1,2,3", String.join("|", x.getUsSection(), x.getUsMajor(), x.getUsMinor(), x.getUsRevision(),
				x.getUsSuffix(), x.getIllustrationCode()));
		// The sort key derived from that US section is compared with a 0.0001 tolerance because it
		// is a double.
		assertEquals(1900234.01, x.getUsSectionSortkey(), 0.0001);
		// "B2(1)" is expected to give major B2, an empty minor, revision 1 and an empty suffix;
		// the illustration code 3 comes from the CATMAN_ILLUSTRATION record of Y.
		assertEquals("B2||1||3", String.join("|", y.getUsMajor(), y.getUsMinor(), y.getUsRevision(), y.getUsSuffix(), y.getIllustrationCode()));
	}

	/** GCat catalogue PC1: sections 3030316A (exact lex row) and 3030399B (prefix only), and the lex table under aux. */
	static void storeGCat(File aux) throws Exception {
		// Short aliases for field names repeated across the records below.
		String p = "ProductType", c = "CatalogueCode", s = "SectionCode", sfx = "Suffix", lex = "LexiconCode";
		// Product type P and catalogue code C1 together give catalogue PC1 in the built records.
		// The catalogue type MAIN is expected as the smart source type.
		store("CATALOGUE", rec(GcatCatalogueDataRecord.class, "GCAT_CATALOGUE", p, "P", c, "C1", "CatalogueType", "MAIN", "RecordTypeCode", "10", lex, "LC"),
				rec(GcatSectionDataRecord.class, "GCAT_SECTION", p, "P", c, "C1", s, "3030316", sfx, "A", lex, "SL1"),
				rec(GcatSectionDataRecord.class, "GCAT_SECTION", p, "P", c, "C1", s, "3030399", sfx, "B", lex, "SL2"),
				rec(GCatPartDataRecord.class, "GCAT_PART", p, "P", c, "C1", s, "3030316", sfx, "A", "PartNumber", "PN1"),
				rec(GCatAVSDataRecord.class, "GCAT_AVS", p, "P", c, "C1", s, "3030316", sfx, "A", "ParentRecordType", "27", "AVSCodes", "VL3 DB2020"),
				rec(GCatAVSDataRecord.class, "GCAT_AVS", p, "P", c, "C1", s, "3030316", sfx, "A", "ParentRecordType", "32", "AVSCodes", "VL5"),
				rec(GCatCommentDataRecord.class, "GCAT_AC", p, "P", c, "C1", s, "3030316", sfx, "A", "ParentRecordType", "27", lex, "AC1"),
				rec(GCatCommentDataRecord.class, "GCAT_AC", p, "P", c, "C1", s, "3030316", sfx, "A", "ParentRecordType", "27", lex, "AC2"),
				rec(GCatCommentDataRecord.class, "GCAT_SC", p, "P", c, "C1", s, "3030316", sfx, "A", "ParentRecordType", "27", lex, "SC1"),
				rec(GCatIllustrationDataRecord.class, "GCAT_ILLUSTRATION", p, "P", c, "C1", s, "3030399", sfx, "B", "IllustrationCode", "I1"),
				rec(GCatIllustrationDataRecord.class, "GCAT_ILLUSTRATION", p, "P", c, "C1", s, "3030399", sfx, "B", "IllustrationCode", "I2"));
		// Row T1 matches section 3030316: major 303, group 03, sub group 16. Row T2 covers the 304
		// prefix used by the suffix-less section added in the test.
		access(aux, "sectionhierarchylex", "Hierarchy With Lex", AuxAccessReadersTest.LEX_COLUMNS,
				new Object[] { "T1", "303", "M1", "03", "G1", "16", "S1" }, new Object[] { "T2", "304", "M2", "01", "G2", "01", "S2" });
	}

	@Test
	public void gCatSectionsTakeTheHierarchyWithLex() throws Exception {
		File aux = folder.getRoot();
		storeGCat(aux);
		// a section with no suffix
		store("CATALOGUE", rec(GcatSectionDataRecord.class, "GCAT_SECTION", "ProductType", "P", "CatalogueCode", "C1", "SectionCode", "3040101"));
		List<SectionHierarchySmartRecord> records = new SectionHierarchySmartstoreBuilder(context(conf("FAP", aux)), conf("FAP", aux))
				.createGCatSmartDocument();

		// The records are expected in the order 3030316A, 3030399B, 3040101.
		assertEquals(3, records.size());
		assertEquals("3040101|M2|false", records.get(2).getSectionCode() + "|" + records.get(2).getMajorGroupLex() + "|" + records.get(2).getAnyPart());
		SectionHierarchySmartRecord a = records.get(0), b = records.get(1);
		// Every lex comes from the exact T1 row. The AC codes are joined with "|", which is why
		// AC1 and AC2 appear as two pieces. Only the ParentRecordType 27 AVS, "VL3 DB2020", shows
		// as avsSection.
		assertEquals("PC1|3030316A|303|M1|03|G1|16|S1|GCAT|MAIN|VL3 DB2020||AC1|AC2|SC1|true|SHGCATPC13030316A",
				String.join("|", a.getCatalogueCode(), a.getSectionCode(), a.getMajorGroupIndex(), a.getMajorGroupLex(), a.getGroupIndex(),
						a.getGroupLex(), a.getSubGroupIndex(), a.getSubGroupLex(), a.getSourceType(), a.getSmartSourceType(), a.getAvsSection(),
						a.getIllustrationCode(), a.getAcCodes(), a.getScCodes(), "" + a.getAnyPart(), a.getRecordId()));
		// No lex row has sub group 99, so major and group still come from the 303/03 prefix, while
		// the sub group lex falls back to the section's own SL2; both illustrations are joined by
		// a comma.
		assertEquals("3030399B|303|M1|03|G1|99|SL2|I1,I2||false", String.join("|", b.getSectionCode(), b.getMajorGroupIndex(), b.getMajorGroupLex(),
				b.getGroupIndex(), b.getGroupLex(), b.getSubGroupIndex(), b.getSubGroupLex(), b.getIllustrationCode(), b.getAvsSection(),
				"" + b.getAnyPart()));
	}
}
