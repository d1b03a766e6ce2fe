/*
 * Loads the lines of a VTT.csv file into a set on first use of a single shared instance, lets
 * callers add lines to that set and write a set back over the file, and picks a catalogue code for
 * a vehicle line and build date. createVehicleLineToCatListMap groups FAP and FOA catalog records
 * under keys made of the vehicle line plus "FAP" or "FOA", and getCatCode looks such keys up in
 * catMap. The constructor leaves catMap empty, so getCatCode finds nothing until a map, such as
 * one built by createVehicleLineToCatListMap, is put into it.
 */
package au.com.obbetix.helper.datafactory.util;

import au.com.obbetix.datafactory.common.ApplicationPropertiesReader;
import au.com.obbetix.helper.datafactory.smart.data.impl.CatalogListSmartRecord;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 
 *         Utility class that can be used for Catalog list manipulation. This
 *         class holds the FAP,FOA catalog records and territory codes, and
 *         provides methods to get the cat code for a vehicle line and build
 *         date.
 */
public class PfcVinUtility {
	private static final String VTT_FILE_NAME = "VTT.csv";
	private static PfcVinUtility vinUtility = null;

	/**
	 * The file name is joined to the configured path by plain concatenation, so that path needs
	 * its own trailing separator; this initializer runs before the constructor body, so readFile
	 * sees the file.
	 */
	private File catCodeToAvsFile = new File(ApplicationPropertiesReader.getFapVttPath() + VTT_FILE_NAME);

	public HashSet<String> fapTerrCodes;
	public HashSet<String> foaTerrCodes;
	public HashMap<String, List<CatalogListSmartRecord>> catMap;
	public List<CatalogListSmartRecord> catListFap;
	public List<CatalogListSmartRecord> catListFoa;
	public HashSet<String> catCodeToAvsList;
	/**
	 * Each literal is cut to its first five characters before the constructor copies the array
	 * into fapTerrCodes.
	 */
	String[] fapTerrCodeArr = { "WSPAD0".substring(0, 5), "WSPAI0".substring(0, 5), "WSPAJ0".substring(0, 5), "WSP03",
			"WSPAR0".substring(0, 5), "WSAAT0".substring(0, 5), "WAPAD0".substring(0, 5), "WSPAY0".substring(0, 5),
			"WSPA50".substring(0, 5), "WSPAL0".substring(0, 5) };
	String[] foaTerrCodeArr = { "WAPAB0".substring(0, 5), "WAPAC0".substring(0, 5) };

	private PfcVinUtility() throws IOException {
		catListFap = new ArrayList<CatalogListSmartRecord>();
		catListFoa = new ArrayList<CatalogListSmartRecord>();
		catMap = new HashMap<String, List<CatalogListSmartRecord>>();
		fapTerrCodes = new HashSet<String>();
		fapTerrCodes.addAll(Arrays.asList(fapTerrCodeArr));
		foaTerrCodes = new HashSet<String>();
		foaTerrCodes.addAll(Arrays.asList(foaTerrCodeArr));
		// If the file cannot be opened, the IOException leaves the constructor, so getInstance
		// throws and vinUtility stays null; a later call tries again.
		catCodeToAvsList = readFile();
	}

	public static PfcVinUtility getInstance() throws IOException {
		if (vinUtility == null) {
			vinUtility = new PfcVinUtility();
		}
		return vinUtility;
	}

	/**
	 * Replaces catCodeToAvsList with a fresh set, dropping anything added through matchAndAddRecs,
	 * and returns that same set; duplicate lines collapse to one entry.
	 */
	public HashSet<String> readFile() throws IOException {
		catCodeToAvsList = new HashSet<String>();
		BufferedReader reader = new BufferedReader(new FileReader(catCodeToAvsFile));
		try {
			String nextLine;
			while ((nextLine = reader.readLine()) != null) {
				catCodeToAvsList.add(nextLine);
			}
		} finally {
			IOUtils.closeQuietly(reader);
		}
		return catCodeToAvsList;
	}

	/**
	 * Changes only the in-memory set; the file changes only when writeToFile is given the set.
	 */
	public void matchAndAddRecs(String catCodeRec) throws IOException {
		if (!catCodeToAvsList.contains(catCodeRec)) {
			catCodeToAvsList.add(catCodeRec);
		}
	}

	/**
	 * Overwrites the whole file, in HashSet iteration order. Errors are printed to standard error
	 * and passed on; the file is closed in every case.
	 */
	public void writeToFile(HashSet<String> vehicleLineToAvsList) throws IOException {
		BufferedWriter out = null;
		try {
			// Create file
			FileWriter fstream = new FileWriter(catCodeToAvsFile);
			out = new BufferedWriter(fstream);
			for (String rec : vehicleLineToAvsList) {
				// Each entry becomes one line ending in "\n", whatever the platform's line
				// separator.
				out.write(rec + "\n");
			}
			// Close the output stream
			out.close();
		} catch (Exception e) {// Catch exception if any
			System.err.println("Error: " + e.getMessage());
			throw e;
		} finally {
			IOUtils.closeQuietly(out);
		}
	}

	/**
	 * Placeholder lookup; always returns an empty cat code.
	 * 
	 * @param vehicleLine
	 *            - the vehicle line
	 * @param buildDate
	 *            - the vehicle build date
	 * @param terrCode
	 *            - the territory code
	 * @return - empty Catlog Code
	 */
	public String getCatCodeForVin(String vehicleLine, String buildDate, String terrCode) {
		String catCode = StringUtils.EMPTY;
		return catCode;
	}

	/**
	 * @param catRecsFap
	 *            - List of CatalogListSmartRecord Object from the FAP catalog file.
	 * @param catRecsFoa
	 *            - List of CatalogListSmartRecord Object from the FOA catalog file.
	 * @return HashMap<String,List<CatalogListSmartRecord>> keyed by the vehicle
	 *         line followed by "FAP" or "FOA".
	 */
	public static HashMap<String, List<CatalogListSmartRecord>> createVehicleLineToCatListMap(
			List<CatalogListSmartRecord> catRecsFap, List<CatalogListSmartRecord> catRecsFoa) {
		// Within each key, records keep their input order, FAP records before FOA ones; a FAP
		// record with vehicle line "AB" lands under "ABFAP".
		HashMap<String, List<CatalogListSmartRecord>> vehicleLineToCatListMap = new HashMap<String, List<CatalogListSmartRecord>>();
		List<CatalogListSmartRecord> values;
		String key;
		for (CatalogListSmartRecord fapRec : catRecsFap) {
			key = fapRec.getVehicleLine().concat("FAP");
			values = vehicleLineToCatListMap.get(key);
			if (values == null) {
				values = new ArrayList<CatalogListSmartRecord>();
				vehicleLineToCatListMap.put(key, values);
			}
			values.add(fapRec);
		}
		for (CatalogListSmartRecord foaRec : catRecsFoa) {
			key = foaRec.getVehicleLine().concat("FOA");
			values = vehicleLineToCatListMap.get(key);
			if (values == null) {
				values = new ArrayList<CatalogListSmartRecord>();
				vehicleLineToCatListMap.put(key, values);
			}
			values.add(foaRec);
		}

		return vehicleLineToCatListMap;
	}

	/**
	 * StringUtils.join with no separator concatenates, so vehicle line "AB" with franchise key
	 * "FOA" looks up "ABFOA", matching the keys built by createVehicleLineToCatListMap.
	 */
	public String getCatCode(String vehicleLine, String buildDate, String franchiseKey) throws ParseException {
		String catCode = StringUtils.EMPTY;
		String key = StringUtils.join(new Object[] { vehicleLine, franchiseKey });
		List<CatalogListSmartRecord> catListRecs = catMap.get(key);
		// Exactly one record is returned as is, without checking its dates against buildDate.
		if (catListRecs != null && catListRecs.size() > 0 && catListRecs.size() < 2) {
			catCode = catListRecs.get(0).getCatalogueCode();
		} else if (catListRecs != null && catListRecs.size() > 1) {
			boolean match = false;
			// With two or more records, the first in list order whose date range holds buildDate
			// wins; if none does, the code stays empty.
			for (CatalogListSmartRecord rec : catListRecs) {
				String catEndDate = "";
				// A null or empty end date becomes "", which matchDate treats as an open-ended
				// range.
				if (rec.getCatEndDate() != null && rec.getCatEndDate().length() > 0) {
					catEndDate = rec.getCatEndDate();
				}
				match = matchDate(buildDate, rec.getCatStartDate(), catEndDate, franchiseKey);
				if (match) {
					catCode = rec.getCatalogueCode();
					break;
				}
			}
		}
		// A missing key, an empty list or no date match all end here, printing a note and
		// returning "".
		if (catCode.equals("")) {
			System.out.println("No cat code");
		}
		return catCode;
	}

	/**
	 * Start dates count as inside the range and end dates as outside it; a franchise key other
	 * than "FAP" or "FOA" never matches, and unparseable dates throw ParseException to the caller.
	 */
	private boolean matchDate(String vinBuildDate, String catStartDate, String catEndDate, String franchiseKey)
			throws ParseException {
		boolean match = false;
		SimpleDateFormat dfYmD = new SimpleDateFormat("yyyyMMdd");
		SimpleDateFormat dfY = new SimpleDateFormat("yyyy");

		if (franchiseKey.equals("FAP")) {
			// FAP compares full yyyyMMdd dates: build "20150310" with start "20150101" and end
			// "20160101" matches, while build "20160101" does not.
			if (catEndDate.length() == 0) {
				if ((dfYmD.parse(vinBuildDate).after(dfYmD.parse(catStartDate)))
						|| (dfYmD.parse(vinBuildDate).equals(dfYmD.parse(catStartDate)))) {
					match = true;
				}
			} else if (catEndDate.length() > 0) {
				if ((dfYmD.parse(vinBuildDate).after(dfYmD.parse(catStartDate)))
						|| (dfYmD.parse(vinBuildDate).equals(dfYmD.parse(catStartDate)))) {
					if ((dfYmD.parse(vinBuildDate).before(dfYmD.parse(catEndDate)))) {
						match = true;
					}
				}
			}
		} else if (franchiseKey.equals("FOA")) {
			// FOA compares years only, taking the first four characters of the build date: build
			// "20150310" gives "2015", which matches start "2015" with end "2016" but not end
			// "2015".
			String vinBuildYear = vinBuildDate.substring(0, 4);
			if (catEndDate.length() == 0) {
				if ((dfY.parse(vinBuildYear).after(dfY.parse(catStartDate)))
						|| (dfY.parse(vinBuildYear).equals(dfY.parseObject(catStartDate)))) {
					match = true;
				}
			} else if (catEndDate.length() > 0) {
				if ((dfY.parse(vinBuildYear).after(dfY.parse(catStartDate)))
						|| (dfY.parse(vinBuildYear).equals(dfY.parse(catStartDate)))) {
					if ((dfY.parse(vinBuildYear).before(dfY.parse(catEndDate)))) {
						match = true;
					}
				}
			}
		}
		return match;
	}

}
