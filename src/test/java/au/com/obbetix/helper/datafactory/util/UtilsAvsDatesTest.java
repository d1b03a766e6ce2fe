/*
 * Checks the Utils helpers that turn AVS code strings into part date ranges, vehicle-line and
 * change-point lists, and code lists. The two builders at the top wrap raw strings as GCat and
 * CatMan AVS records. One test checks how date ranges decide which catalogues apply to a section,
 * one checks vehicle-line and change-point parsing, and one checks how AVS and comment codes are
 * joined.
 */
package au.com.obbetix.helper.datafactory.util;

import static org.junit.Assert.assertEquals;

import au.com.obbetix.helper.datafactory.data.impl.CatManAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatCommentDataRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;

/**
 * The AVS, date and code-list helpers that section and parts documents rest on.
 */
public class UtilsAvsDatesTest {

	/**
	 * Makes one GCat AVS record per code string, in the given order.
	 */
	private static List<GCatAVSDataRecord> gcatAvs(String... codes) {
		List<GCatAVSDataRecord> records = new ArrayList<GCatAVSDataRecord>();
		for (String code : codes) {
			GCatAVSDataRecord record = new GCatAVSDataRecord();
			record.setAvsCodes(code);
			records.add(record);
		}
		return records;
	}

	/**
	 * Arguments come in pairs of catalogue code then AVS codes, so an odd count would read past
	 * the array.
	 */
	private static List<CatManAVSDataRecord> catmanAvs(String... catalogueAndCodes) {
		List<CatManAVSDataRecord> records = new ArrayList<CatManAVSDataRecord>();
		for (int i = 0; i < catalogueAndCodes.length; i += 2) {
			CatManAVSDataRecord record = new CatManAVSDataRecord();
			record.setCatalogueCode(catalogueAndCodes[i]);
			record.setAvsCodes(catalogueAndCodes[i + 1]);
			records.add(record);
		}
		return records;
	}

	@Test
	public void partDatesAndCatalogueApplicability() {
		// DB gives the begin date and DE the end, joined by ":". A string with only DE yields
		// ":31122015", and "EN1" with no dates yields an empty entry.
		assertEquals("{P=[01012010:31122015, :31122015, ]}",
				Utils.createPartBeginDataFromAvsCodeListForGCat("P", gcatAvs("VL1 DB01012010 DE31122015", "VL2,DE31122015", "EN1")).toString());
		// With only a begin date, the entry carries no colon.
		assertEquals("{P=[01012010]}", Utils.createPartBeginDataFromAvsCodeListForCatMan("P", catmanAvs("ZE", "VL1 DB01012010")).toString());
		// Keys are built as part and catalogue joined by ":", one key per catalogue.
		HashMap<String, ArrayList<String>> catalogueDates = Utils.createPartBeginDataFromAvsCodeListForCatManCatCodes("P",
				catmanAvs("CAB", "VL1 DB01012010 DE31122015", "CCD", "VL2 DB01012016"));
		// Copied into a TreeMap so the key order in the expected text is fixed.
		assertEquals("{P:CAB=[01012010:31122015], P:CCD=[01012016]}", new TreeMap<String, ArrayList<String>>(catalogueDates).toString());
		// A 2012 section lies inside CAB's range and before CCD's begin.
		assertEquals("[CAB]", Utils.isCatalogueApplicable("01012012", "31122012", catalogueDates).toString());
		// The overlap is strict: a section beginning on CAB's end date misses CAB; an open end reaches CCD.
		assertEquals("[CCD]", Utils.isCatalogueApplicable("31122015", null, catalogueDates).toString());
		// An empty begin and end match every catalogue.
		assertEquals(2, Utils.isCatalogueApplicable("", "", catalogueDates).size());
	}

	@Test
	public void vehicleLinesAndChangePoints() {
		// VL codes are kept in first-seen order, with the repeated VL12 dropped. Each is followed
		// by a space, and VL1 is not treated as part of VL12.
		assertEquals("VL12 VL1 ", Utils.isVehicleLine(new String[] { "VL12", "EN1", "VL1", "VL12" }));
		// Only the change-point codes survive, each followed by a space.
		assertEquals("CPVBA1 CPVEB2 ", Utils.isChangePoints(new String[] { "VL1", "CPVBA1", "CPVEB2" }));
		// one entry for each segment, with all of its dates
		assertEquals("[01012010:31122015]", Utils.createDatesMapForVehicleLine("VL1 DB01012010 DE31122015|VL2").get("VL1").toString());
		// A segment without dates gets the default range 01011600:31129999.
		assertEquals("[01011600:31129999]", Utils.createDatesMapForVehicleLine("VL1 DB01012010 DE31122015|VL2").get("VL2").toString());
		// The CPVB and CPVE prefixes are stripped, leaving begin and end points A1 and B2.
		assertEquals("[A1:B2]", Utils.createChangePointsMapForVehicleLine("VL1 CPVBA1 CPVEB2|VL2").get("VL1").toString());
		assertEquals(false, Utils.isCatalogueCodesReqForVehicleLine("VL1 EN1"));
		assertEquals(true, Utils.isAvsFromSectionRequired("EN1 DB01012010"));
		// As these two cases show, the result is true for a string without a change-point code and
		// false once one is present.
		assertEquals(true, Utils.isChangePointFromSectionRequired("VL1 EN1"));
		assertEquals(false, Utils.isChangePointFromSectionRequired("VL1 CPVBA1"));
	}

	@Test
	public void avsAndCommentCodeLists() {
		// Each record's codes are joined by "|".
		assertEquals("VL1 DB01012010|EN", Utils.createAvsCodeListForGCat(gcatAvs("VL1 DB01012010", "EN")));
		// The CatMan codes are joined by "|" and the catalogue code plays no part.
		assertEquals("VL1|EN", Utils.createAvsCodeListForCatman(catmanAvs("ZE", "VL1", "ZE", "EN")));
		// A null list gives an empty string rather than an exception.
		assertEquals("", Utils.createAvsCodeListForGCat(null));
		// codes are compared whole: VL1 is not taken for part of VL12
		assertEquals("VL12 VL1 ", Utils.createAvsCodeListFromString("VL12 ", "VL1,VL12"));
		List<GCatCommentDataRecord> gcat = new ArrayList<GCatCommentDataRecord>();
		List<CatManCommentDataRecord> catman = new ArrayList<CatManCommentDataRecord>();
		for (String code : new String[] { "C1", "C2", "C1" }) {
			GCatCommentDataRecord g = new GCatCommentDataRecord();
			g.setLexiconCode(code);
			gcat.add(g);
			CatManCommentDataRecord c = new CatManCommentDataRecord();
			c.setCommentCode(code);
			catman.add(c);
		}
		// The GCat list keeps duplicates and order, joined by the given separator.
		assertEquals("C1,C2,C1", Utils.createCommentCodeListForGCat(gcat, ","));
		// The CatMan list drops the repeated C1 and ends each code with a space.
		assertEquals("C1 C2 ", Utils.createCommentCodeListForCatman(catman));
	}
}
