/*
 * Points the FEU new-parts path at a temporary folder, then writes monthly NewParts copies or
 * imports monthly PARTNUM tables, and checks which parts are reported as new. The new-parts list
 * is the stored PARTNUM numbers, with hyphens, spaces and dots dropped, minus the numbers read
 * from the previous month's copy. That copy is found by getLastMonthsNewPartsFile.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.dataimport.DataImport;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.data.impl.vdf.PartNumDataRecord;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * FEU new parts: the stored part numbers that last month's NewParts copy does not hold.
 */
public class VdfNewPartsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The path is a system property, so it is cleared after each test to keep it from reaching
	 * other tests.
	 */
	@After
	public void clearPath() {
		System.clearProperty("newparts.feu.path");
	}

	@Test
	public void feuNewPartsAgainstLastMonthsCopy() throws Exception {
		SolrTestServer.start();
		File copies = folder.newFolder("newparts");
		System.setProperty("newparts.feu.path", copies.getPath());
		// With the folder still empty there is no previous copy, and the lookup returns null.
		assertNull(BuilderUtils.getLastMonthsNewPartsFile());
		for (String month : new String[] { "201811", "201812", "201901" }) {
			// Only the 201812 copy holds the rows checked below, and E-5 has two fields instead of
			// three. Every file is written as UTF-16 with CRLF line ends.
			String rows = month.equals("201812") ? "A-1,P1,T\r\nB-2,P2,T\r\nE-5,P5\r\n" : "Z-9,P9,T\r\n";
			Files.write(new File(copies, "NewParts" + month + ".csv").toPath(), rows.getBytes(StandardCharsets.UTF_16));
		}
		// For month 201901 the lookup picks the copy of the month before, which is 201812.
		File previous = BuilderUtils.getLastMonthsNewPartsFile("201901");
		assertEquals("NewParts201812.csv", previous.getName());
		// 201811 is the earliest copy, so there is no previous month for it.
		assertNull(BuilderUtils.getLastMonthsNewPartsFile("201811"));
		// Only rows of three fields count.
		assertEquals("[A1, B2]", new TreeSet<String>(Utils.createFeuOldPartsList(previous)).toString());
		// C-3 and D 4 are absent from the old list and A-1 is in it. E-5 appears in the old file
		// only as a two-field row.
		VdfTables.store(folder, "PARTNUM", PartNumDataRecord.class, "ServicePartNumber", "A-1", "C-3", "D 4", "E-5");
		List<String> newParts = Utils.createNewPartsList(Utils.createFeuOldPartsList(previous), BuilderUtils.getAbstractPartNumList(
				BuilderRetrievalUtils.retrieveAbstractPartNum(new BuilderContext(null), PartNumDataRecord.class)));
		// A1 is removed as old. E5 counts as new because its old row was ignored.
		assertEquals("[C3, D4, E5]", new TreeSet<String>(newParts).toString());
	}

	@Test
	public void monthlyPartNumImportReplacesTheEarlierMonths() throws Exception {
		SolrTestServer.start();
		System.setProperty("newparts.feu.path", folder.newFolder("newparts").getPath());
		String february = "AB-100,P1,T\r\nCD 200,P2,T\r\nEF-300,P3,T\r\nJK.500,P5,T\r\nLM-600,P6,T\r\n";
		// Each entry holds a table date, its rows, and the expected stored and new parts.
		// January's null skips the check, because that month only seeds the store.
		String[][] months = { { "20240115", "AB-100,P1,T\r\nCD 200,P2,T\r\nGH/400,P4,T\r\n", null },
				{ "20240215", february, "[AB100, CD200, EF300, JK500, LM600] [EF300, JK500, LM600]" },
				{ "20240315", february + "NP-700,P7,T\r\n", "[AB100, CD200, EF300, JK500, LM600, NP700] [NP700]" } };
		for (String[] month : months) {
			File table = folder.newFile("PARTNUM_" + month[0] + ".txt");
			Files.write(table.toPath(), month[1].getBytes(StandardCharsets.UTF_16));
			// Runs the import entry point with the PARTNUM source properties on this month's
			// table.
			DataImport.main(new String[] { "import", "src/main/resources/sources/vdf-partnum.properties", table.getPath() });
			if (month[2] != null) {
				HashSet<String> stored = BuilderUtils.getAbstractPartNumList(BuilderRetrievalUtils.retrieveAbstractPartNum(new BuilderContext(null),
						PartNumDataRecord.class));
				List<String> newParts = Utils.createNewPartsList(Utils.createFeuOldPartsList(BuilderUtils.getLastMonthsNewPartsFile(month[0])), stored);
				// After February the stored set lacks GH400, so each import replaces the earlier
				// month's parts. February's new parts omit AB100 and CD200 from January, and
				// March's new parts are only NP700. The test writes no copies here, so each month
				// is compared against a copy of the earlier month that the import left behind.
				assertEquals(month[2], new TreeSet<String>(stored) + " " + new TreeSet<String>(newParts));
			}
		}
	}
}
