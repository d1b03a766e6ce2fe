/*
 * Writes small Access databases with SmartTestData.access and checks that the DAOs read them back
 * and that BuilderUtils builds its maps from the same files. BuilderUtils finds those files
 * through conf's aux.directory and its per-table subdirectory settings.
 */
package au.com.obbetix.helper.datafactory.smart;

import static au.com.obbetix.helper.datafactory.smart.SmartTestData.access;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.conf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import au.com.obbetix.helper.datafactory.smart.builder.impl.trx.BuilderUtils;
import au.com.obbetix.helper.datafactory.smart.dao.SectionHierarchyLexDAO;
import au.com.obbetix.helper.datafactory.smart.dao.SectionMapUSDAO;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionMapUSSmartRecord;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class AuxAccessReadersTest {

	/**
	 * A " INTEGER" suffix makes access create an integer column; all other columns are text.
	 * SectionHierarchySmartstoreBuilderTest reuses both arrays.
	 */
	static final String[] US_COLUMNS = { "Cat", "VehicleLine", "USSection", "EuroSection", "qtyIllustration INTEGER", "AutoPrefix", "Major",
			"Minor", "Revision", "Suffix" };

	static final String[] LEX_COLUMNS = { "Template No", "Major Group Index", "Major Group Lexicon", "Group Index", "Group Lexicon",
			"Sub Group Index", "Sub Group Lexicon" };

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void sectionMapUSRowsAreTrimmedAndKeyedByCatalogueAndEuroSection() throws Exception {
		File aux = folder.getRoot();
		// The first row has a padded catalogue code, " C1 ", which is expected back trimmed; the
		// second has a blank vehicle line and nulls in every column from qtyIllustration on.
		File file = access(aux, "sectionmapus", "USAndEuroMinorSectionXRef", US_COLUMNS,
				new Object[] { " C1 ", "VL1", "A1-2(3A)4", "A01X", 3, "P", "A1", "2", "3A", "4" },
				new Object[] { "C1", "  ", "B2(1)", "A01Y", null, null, null, null, null, null });

		List<SectionMapUSSmartRecord> rows = new SectionMapUSDAO().getSectionMapUSList("sectionmapus", file);
		assertEquals(2, rows.size());
		SectionMapUSSmartRecord first = rows.get(0);
		assertEquals("C1|VL1|A1-2(3A)4|A01X|3|P|A1|2|3A|4", String.join("|", first.getCatalogueCode(), first.getVehicleLine(), first.getUsSection(),
				first.getEuroSection(), "" + first.getQtyIllustration(), first.getAutoPrefix(), first.getUsMajor(), first.getUsMinor(),
				first.getUsRevision(), first.getUsSuffix()));
		// A whitespace-only vehicle line is expected to come back as null, and a null integer as
		// 0.
		assertNull(rows.get(1).getVehicleLine());
		assertEquals(0, rows.get(1).getQtyIllustration());

		// Keys join the catalogue code and the euro section, "C1" + "A01Y" = "C1A01Y"; the two
		// rows give two distinct keys.
		Map<String, SectionMapUSSmartRecord> map = BuilderUtils.createSectionMapUS(conf("FOJ", aux), "SECTIONMAPUS", null);
		assertEquals("B2(1)", map.get("C1A01Y").getUsSection());
		assertEquals(2, map.size());
	}

	@Test
	public void sectionHierarchyLexOnAnEmptyTableGivesNoRows() throws Exception {
		File aux = folder.getRoot();
		// No rows are passed, so the table exists but is empty, and both the DAO and the map are
		// expected to be empty.
		File file = access(aux, "sectionhierarchylex", "Hierarchy With Lex", LEX_COLUMNS);
		assertTrue(new SectionHierarchyLexDAO().getSectionHierarchyLexList("sectionhierarchylex", file).isEmpty());
		assertTrue(BuilderUtils.createSectionHierarchyLexMap(conf("FAP", aux), "SECTIONHIERARCHYLEX").isEmpty());
	}
}
