/*
 * Exercises PfcVinUtility in two stages. First, the VTT list is loaded from the folder named by
 * the system property fap.vtt.path, matchAndAddRecs adds only lines not already present, and
 * writeToFile saves the list back. Second, a vehicle-line map is built from FAP and FOA catalogue
 * records, and getCatCode picks a catalogue code by vehicle line, build date and source.
 */
package au.com.obbetix.helper.datafactory.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import au.com.obbetix.helper.datafactory.smart.data.impl.CatalogListSmartRecord;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The VTT file kept by PfcVinUtility, and the catalogue code of a vehicle line at a build date.
 */
public class PfcVinUtilityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Clears the path so a later test does not read this test's folder.
	 */
	@After
	public void clearPath() {
		System.clearProperty("fap.vtt.path");
	}

	private static CatalogListSmartRecord catalogue(String vehicleLine, String code, String start, String end) {
		CatalogListSmartRecord record = new CatalogListSmartRecord();
		record.setVehicleLine(vehicleLine);
		record.setCatalogueCode(code);
		record.setCatStartDate(start);
		record.setCatEndDate(end);
		return record;
	}

	@Test
	public void vttFileAndCatalogueCodes() throws Exception {
		File vtt = folder.newFile("VTT.csv");
		Files.write(vtt.toPath(), Arrays.asList("VLX,C1", "VLY,C3"));
		// The property holds the folder with a trailing separator, and VTT.csv is found inside it.
		System.setProperty("fap.vtt.path", folder.getRoot().getPath() + File.separator);
		PfcVinUtility utility = PfcVinUtility.getInstance();
		assertEquals("[VLX,C1, VLY,C3]", new TreeSet<String>(utility.catCodeToAvsList).toString());
		utility.matchAndAddRecs("VLZ,C9");
		utility.matchAndAddRecs("VLX,C1");
		utility.writeToFile(utility.catCodeToAvsList);
		assertEquals("[VLX,C1, VLY,C3, VLZ,C9]", new TreeSet<String>(Files.readAllLines(vtt.toPath())).toString());
		// Three entries, not four, show the repeated VLX,C1 was not added a second time.
		assertEquals(3, utility.readFile().size());
		// a file that cannot be written is reported to the caller
		vtt.delete();
		// A directory of the same name makes the next write fail with an IOException.
		vtt.mkdir();
		try {
			utility.writeToFile(utility.catCodeToAvsList);
			fail("the VTT path is a directory");
		} catch (IOException expected) {
		}

		List<CatalogListSmartRecord> fap = new ArrayList<CatalogListSmartRecord>();
		fap.add(catalogue("VLX", "C1", "20100101", "20150101"));
		fap.add(catalogue("VLX", "C2", "20150101", ""));
		fap.add(catalogue("VLS", "C5", "20100101", "20110101"));
		List<CatalogListSmartRecord> foa = new ArrayList<CatalogListSmartRecord>();
		foa.add(catalogue("VLY", "C3", "2010", "2014"));
		foa.add(catalogue("VLY", "C4", "2014", null));
		// Traced: VLX at 20150101 gives C2 because C1's end date is excluded; FOA 20140101 falls
		// in C4's year with its null end; VLS has one record, so its 1999 date still gives C5. VLY
		// asked under FAP gives an empty string, which ends the expected text with a blank.
		utility.catMap = PfcVinUtility.createVehicleLineToCatListMap(fap, foa);
		// FAP compares whole dates, the end excluded; FOA compares years; a single record needs no date.
		assertEquals("C1 C2 C2 C3 C4 C5 ", utility.getCatCode("VLX", "20120505", "FAP") + " " + utility.getCatCode("VLX", "20150101", "FAP")
				+ " " + utility.getCatCode("VLX", "20160101", "FAP") + " " + utility.getCatCode("VLY", "20130505", "FOA") + " "
				+ utility.getCatCode("VLY", "20140101", "FOA") + " " + utility.getCatCode("VLS", "19990101", "FAP") + " "
				+ utility.getCatCode("VLY", "20130505", "FAP"));
	}
}
