/*
 * Checks the franchise language lists, the setter that fills a lexicon record's description by
 * language code, catalogue name-number conversion for Ford, and WERS stream parsing.
 */
package au.com.obbetix.helper.datafactory.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import au.com.obbetix.datafactory.common.Language;
import au.com.obbetix.helper.datafactory.data.impl.LexiconDataRecord;
import au.com.obbetix.helper.datafactory.smart.builder.impl.vdf.BuilderUtils;

import java.util.List;

import org.junit.Test;

public class LanguageAndCatalogueNameTest {

	@Test
	public void languageListsFollowTheFranchise() {
		// The lower-case franchise code "foj" yields exactly two languages.
		assertEquals(List.of(Language.English, Language.Japanese), au.com.obbetix.datafactory.data.ford.Utility.getDataLanguages("foj"));
		List<Language> feu = au.com.obbetix.datafactory.data.ford.Utility.getDataLanguages("FEU");
		assertEquals(18, feu.size());
		assertEquals(Language.Romanian, feu.get(17));
		// An unknown franchise gives an empty list rather than null.
		assertTrue(au.com.obbetix.datafactory.data.ford.Utility.getDataLanguages("XYZ").isEmpty());
		List<Language> lre = au.com.obbetix.datafactory.data.lre.Utility.getDataLanguages();
		assertEquals(Language.German, lre.get(0));
		assertEquals(10, lre.size());
	}

	@Test
	public void languageCodesFillTheirDescriptions() throws Exception {
		LexiconDataRecord record = new LexiconDataRecord();
		// German is set by its upper-cased ISO code, the other two by their lang codes. The
		// unknown code "xx" must be passed over without an exception.
		Utils.setLanguageSpecificField(record, Language.German.getIsoCode().toUpperCase(), "Motor");
		Utils.setLanguageSpecificField(record, Language.ChineseTraditional.getLangCode(), "引擎");
		Utils.setLanguageSpecificField(record, Language.EnglishAustralia.getLangCode(), "Engine");
		Utils.setLanguageSpecificField(record, "xx", "ignored");
		assertEquals("Motor", record.getDescription_de());
		assertEquals("引擎", record.getDescription_t1());
		assertEquals("Engine", record.getDescription_en());
		// The Australian English code fills description_en, so the separate description_au field
		// stays null.
		assertNull(record.getDescription_au());
	}

	@Test
	public void catalogueNamesAndNumbersMapBothWays() {
		String[] names = { "AB", "A1", "GC05", "GCAB", "GCA3", "42" };
		int[] numbers = { 102, 128, 9005, 11011, 11003, 42 };
		for (int i = 0; i < names.length; i++) {
			// The name serves as the assertion message, so a failure shows which pair broke. Each
			// pair must convert both ways.
			assertEquals(names[i], numbers[i], Utils.catNameToNumFord(names[i]));
			assertEquals(names[i], Utils.catNumToNameFord(numbers[i]));
		}
		// The lower-case name "ctab" maps to the same number as "AB".
		assertEquals(102, Utils.catNameToNumFord("ctab"));
		assertNull(Utils.catNumToNameFord(-1));
	}

	@Test
	public void wersStreamKeepsWholeCodesWithoutBlanks() {
		// The stream is cut into five-character codes, and two codes come out as "first=second".
		assertEquals("ABCDE=12345", BuilderUtils.parseWersStream("ABCDE12345"));
		// The chunks are ABCDE, "FG HI", KLMNO and PQ. The chunk with a blank and the short tail
		// are dropped, leaving ABCDE=KLMNO.
		assertEquals("ABCDE=KLMNO", BuilderUtils.parseWersStream("ABCDEFG HIKLMNOPQ"));
		// The only chunk holds a blank, so nothing is kept and the result is empty.
		assertEquals("", BuilderUtils.parseWersStream("AB DE"));
	}
}
