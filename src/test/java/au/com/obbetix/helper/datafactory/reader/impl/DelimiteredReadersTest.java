/*
 * Imports delimited files through DataImport, using a settings file from /sources on the test
 * classpath, then reads the stored records back and compares them with the expected rows. Each
 * test first starts the embedded Solr test server. It then imports either a checked-in sample or a
 * temporary file written in a given charset, and queries the stored data through
 * BuilderRetrievalUtils or straight from the smart store. Rows are gathered into sets, so the
 * assertions do not depend on retrieval order. Only the part-number test sets the
 * newparts.feu.path system property, and the @After method clears it again.
 */
package au.com.obbetix.helper.datafactory.reader.impl;

import static org.junit.Assert.assertEquals;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.dataimport.DataImport;
import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.builder.SolrJSmartStorageRetrieval;
import au.com.obbetix.helper.datafactory.data.impl.RectDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.LexiconDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.PartNumDataRecord;
import au.com.obbetix.helper.datafactory.smart.builder.impl.vdf.BuilderRetrievalUtils;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.commons.io.FileUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The delimited readers through the start, with the shipped source settings.
 */
public class DelimiteredReadersTest {

	/**
	 * Each test gets a fresh folder, deleted afterwards, for the files written by importFile and
	 * for the newparts folder.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * One context, built without a factory argument, is passed to every BuilderRetrievalUtils call
	 * in this class.
	 */
	private final BuilderContext context = new BuilderContext(null);

	@Before
	public void startSolr() throws Exception {
		// Started before every test, because each test imports into Solr and reads back from it.
		SolrTestServer.start();
	}

	@After
	public void clearNewPartsPath() {
		// A system property outlives the test that sets it, so it is cleared here to keep later
		// tests in the same JVM from seeing the newparts folder.
		System.clearProperty("newparts.feu.path");
	}

	/**
	 * Writes the text in the given charset to a new temporary file and imports it; the file names
	 * differ per test, and newFile refuses a name that already exists in the folder.
	 */
	private File importFile(String settings, String name, String text, String charset) throws Exception {
		File file = folder.newFile(name);
		FileUtils.writeStringToFile(file, text, charset);
		importFile(settings, file);
		return file;
	}

	private static void importFile(String settings, File file) throws Exception {
		// The settings file names the reader and its encoding, so it must match the charset the
		// text was written in.
		Configuration conf = new PropertiesConfiguration(DelimiteredReadersTest.class.getResource("/sources/" + settings));
		DataImport.importFiles(conf, List.of(file));
	}

	@Test
	public void utf16TableWithByteOrderMarkIsReadBackByItsRetrieval() throws Exception {
		// This sample is read from the working directory rather than written here, so its bytes
		// arrive exactly as stored; per the test name, that is UTF-16 with a byte order mark.
		importFile("vdf-catalogue.properties", new File("samples/delimited/CATALOGUE_20240115.txt"));
		Set<String> rows = new HashSet<String>();
		for (BaseAbstractDataRecord record : BuilderRetrievalUtils.getAbstractCatalogues(context, CatalogueDataRecord.class)) {
			CatalogueDataRecord catalogue = (CatalogueDataRecord) record;
			rows.add(catalogue.getCatalogueCode() + " " + catalogue.getCatalogueType() + " " + catalogue.getProductType() + " "
					+ catalogue.getExtendedLexiconCode());
		}
		// The third row has no extended lexicon code, and string concatenation renders that
		// missing value as "null".
		assertEquals(Set.of("C100 1 1 XL100", "C200 2 3 XL200", "C300 1 2 null"), rows);
	}

	@Test
	public void shiftJisLexiconKeepsItsJapaneseText() throws Exception {
		// Written as Shift-JIS with CRLF line ends; the Japanese descriptions must come back
		// unchanged, which checks that decoding follows the settings.
		importFile("lx-foj.properties", "LX_20240115.txt", "4|CH1|ja|フロントブレーキ\r\n4|CH2|ja|後輪サスペンション\r\n", "Shift-JIS");
		Set<String> rows = new HashSet<String>();
		for (BaseAbstractDataRecord record : BuilderRetrievalUtils.retrieveAbstractCatHierarchyLexicons(context, LexiconDataRecord.class)) {
			rows.add(((LexiconDataRecord) record).getLexiconCode() + " " + ((LexiconDataRecord) record).getDescription());
		}
		assertEquals(Set.of("CH1 フロントブレーキ", "CH2 後輪サスペンション"), rows);
	}

	@Test
	public void partNumFileIsStoredAndItsCopyKeptAmongTheLastThree() throws Exception {
		File newParts = folder.newFolder("newparts");
		// Seeded with three dated copies, so the import has to add a fourth and drop one.
		System.setProperty("newparts.feu.path", newParts.getPath());
		for (String received : new String[] { "20240101", "20240201", "20240301" }) {
			FileUtils.touch(new File(newParts, "NewParts" + received + ".csv"));
		}
		// Importing PARTNUM_20240401 is expected to write NewParts20240401.csv and remove the
		// oldest copy, NewParts20240101.csv, leaving three.
		importFile("vdf-partnum.properties", "PARTNUM_20240401.txt", "S100,P100,1\r\nS200,P200,2\r\n", "UTF-16");
		Set<String> rows = new HashSet<String>();
		for (BaseAbstractDataRecord record : BuilderRetrievalUtils.getAbstractPartNum(context, PartNumDataRecord.class)) {
			PartNumDataRecord part = (PartNumDataRecord) record;
			rows.add(part.getServicePartNumber() + " " + part.getPartNumber() + " " + part.getPartNumberType());
		}
		assertEquals(Set.of("S100 P100 1", "S200 P200 2"), rows);
		assertEquals(Set.of("NewParts20240201.csv", "NewParts20240301.csv", "NewParts20240401.csv"), Set.of(newParts.list()));
		// The new copy is expected to list the first column of each line, the service part numbers
		// S100 and S200.
		assertEquals(Set.of("S100", "S200"), Utils.createFeuOldPartsList(new File(newParts, "NewParts20240401.csv")));
	}

	@Test
	public void lineWithTooFewFieldsIsSkippedAndTheRestStored() throws Exception {
		// The middle line has seven fields instead of eight, so only it is expected to be skipped;
		// the lines before and after it are still stored.
		importFile("rct.properties", "RCT_20240115.txt", "C1|IL1|A|10|20|30|40|7\r\nC1|IL3|A|10|20|30|40\r\nC1|IL2|B|50|60|70|80|8\r\n", "UTF-16");
		Set<String> rows = new HashSet<String>();
		// Reads the RCT documents straight from the smart-store rect core instead of through a
		// retrieval helper.
		for (RectDataRecord rect : new SolrJSmartStorageRetrieval<RectDataRecord>(RequestHelper.resolveUrl("rect", RepositoryType.SMARTSTORE))
				.getBeansByQuery(RectDataRecord.class, "meta_documenttype:RCT")) {
			rows.add(rect.getIllustrationCode() + " " + rect.getCalloutType() + " T" + rect.getTop() + " L" + rect.getLeft() + " B"
					+ rect.getBottom() + " R" + rect.getRight() + " " + rect.getCalloutCode() + " " + rect.getMetaSourceFranchise());
		}
		// The eighth field becomes the callout code; FOA is not in the file's text.
		assertEquals(Set.of("IL1 A T10 L20 B30 R40 7 FOA", "IL2 B T50 L60 B70 R80 8 FOA"), rows);
	}
}
