/*
 * Imports sample text files through DataImport.importFiles with a source properties file, then
 * queries INFOSTORE directly to check that each line became one document. Each document must hold
 * its own fields plus the codes it takes from the records above it. SolrTestServer.start runs
 * before each test and empties the stores, so each test's document count covers only its own
 * import. check asserts that a query matches exactly one document and compares each named field,
 * as text, with the expected value. The last two tests write small files into a temporary folder:
 * one exercises the strict record length and the other a malformed line.
 */
package au.com.obbetix.helper.datafactory.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.dataimport.DataImport;
import au.com.obbetix.helper.datafactory.reader.impl.CatalogueTextFixedDataReader;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.common.SolrDocument;
import org.apache.solr.common.SolrDocumentList;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The README's sample catalogue and lexicon files, imported by the start into the real Solr.
 */
public class TextFixedIngestTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void startSolr() throws Exception {
		SolrTestServer.start();
	}

	private static void importSample(String settings, File file) throws Exception {
		// The settings name is looked up under sources/ and the single file is passed as a
		// one-element list.
		DataImport.importFiles(new PropertiesConfiguration("sources/" + settings), Arrays.asList(file));
	}

	private static SolrDocumentList docs(String query) throws Exception {
		// Results are capped at 100 rows, so the whole-store counts asserted below only hold while
		// an import stays under that.
		return SolrTestServer.client(RepositoryType.INFOSTORE).query(new SolrQuery(query).setRows(100)).getResults();
	}

	/** The one document of the query, checked against field/value pairs. */
	private static SolrDocument check(String query, String... fieldValues) throws Exception {
		SolrDocumentList found = docs(query);
		// The query is used as the failure message, so a failing check shows which record type was
		// wrong.
		assertEquals(query, 1, found.size());
		// fieldValues alternates name and expected value, so i steps by 2 and the array must have
		// even length.
		for (int i = 0; i < fieldValues.length; i += 2) {
			// String.valueOf turns numbers into text and an absent field into "null", so such a
			// field fails against any expected text.
			assertEquals(query + " " + fieldValues[i], fieldValues[i + 1], String.valueOf(found.get(0).getFieldValue(fieldValues[i])));
		}
		return found.get(0);
	}

	@Test
	public void catmanFileGivesCatmanRecordsWithTheirContext() throws Exception {
		importSample("catalogue-catman-foa.properties", new File("samples/ingest/catman-20240115.txt"));
		// The catalogue document also carries its source type and an id of 1.
		check("meta_documenttype:CATMAN_CATALOGUE", "CatalogueCode", "C1", "CatalogueType", "CATMAN", "LexiconCode", "L100", "PublicationCode", "P01",
				"meta_sourcetype", "CATALOGUE", "id", "1");
		check("meta_documenttype:CATMAN_MAJOR_GROUP", "MajorGroupCode", "M1", "LexiconCode", "L150 BODY", "CatalogueCode", "C1");
		check("meta_documenttype:CATMAN_GROUP", "GroupCode", "G1", "MajorGroupCode", "M1", "LexiconCode", "L200");
		check("meta_documenttype:CATMAN_SUB_GROUP", "SubGroupCode", "S1", "GroupCode", "G1", "MajorGroupCode", "M1", "LexiconCode", "L250");
		check("meta_documenttype:CATMAN_ILLUSTRATION", "IllustrationCode", "I001", "PlateID", "PL001", "SubGroupCode", "S1");
		check("meta_documenttype:CATMAN_CALLOUT", "CalloutCode", "001", "CatmanCallout", "0001", "LexiconCode", "L350", "IllustratedFlag", "Y",
				"SubGroupCode", "S1", "SequenceNumber", "10");
		check("meta_documenttype:CATMAN_LS", "LogicalSelectorLevel", "1", "LexiconCode", "L400", "CalloutCode", "001");
		// The 50 and PN records share PartSequenceNo 0001 and PartSequence 12, so both are tied to
		// the same part.
		check("meta_documenttype:CATMAN_PART AND RecordTypeCode:50", "PartSequenceNo", "0001", "Quantity", "2", "AsiaPartNumber", "A333",
				"CalloutCode", "001", "CatalogueCode", "C1", "PartSequence", "12");
		check("meta_documenttype:CATMAN_PART AND RecordTypeCode:PN", "EngineeringPartNumber", "EP112", "Quantity", "2", "PartSequenceNo", "0001",
				"PartSequence", "12");
		// The two AC comments are told apart by ParentRecordType: the 25 one carries subgroup S1,
		// and the 50 one carries part EP112 and callout 001.
		check("meta_documenttype:CATMAN_AC AND ParentRecordType:25", "CommentCode", "C250", "AlignmentIndicator", "L", "SubGroupCode", "S1");
		check("meta_documenttype:CATMAN_AC AND ParentRecordType:50", "CommentCode", "C500", "EngineeringPartNumber", "EP112", "CalloutCode", "001");
		check("meta_documenttype:CATMAN_SC", "CommentCode", "C510", "ParentRecordType", "50");
		// Each AVS document carries the key of its parent record type: catalogue for 10, major
		// group for 15, illustration for 32 and part for 50.
		check("meta_documenttype:CATMAN_AVS AND ParentRecordType:10", "AVSCodes", "VL1 DB01012010", "CatalogueCode", "C1");
		check("meta_documenttype:CATMAN_AVS AND ParentRecordType:15", "AVSCodes", "VL1", "MajorGroupCode", "M1");
		check("meta_documenttype:CATMAN_AVS AND ParentRecordType:32", "AVSCodes", "VL2 DB01012012", "IllustrationCode", "I001");
		check("meta_documenttype:CATMAN_AVS AND ParentRecordType:50", "AVSCodes", "VL1 DB01012010 DE31122015", "EngineeringPartNumber", "EP112");
		check("meta_documenttype:CATMAN_PR", "SectionRemarks", "K1AV VL1 DB01012010|SC 'ABC DEF'", "ParentRecordType", "50", "PartSequence", "12");
		// Seventeen checks are made above, so the count proves the import created no document
		// beyond those checked.
		assertEquals(17, docs("*:*").size());
	}

	@Test
	public void gcatFileGivesGcatRecordsWithTheirContext() throws Exception {
		importSample("catalogue-gcat.properties", new File("samples/ingest/gcat-20240115.txt"));
		check("meta_documenttype:GCAT_CATALOGUE", "CatalogueCode", "G1", "CatalogueType", "GCAT", "LexiconCode", "L100", "ProductType", "PT1",
				"VehicleLine", "VL1", "SectionPrefix", "G");
		check("meta_documenttype:GCAT_SECTION", "SectionCode", "3030316", "Suffix", "B", "ProductType", "PT1", "LexiconCode", "L270", "CatalogueCode", "G1");
		check("meta_documenttype:GCAT_AVS AND ParentRecordType:27", "AVSCodes", "VL1 DB01012010", "SectionCode", "3030316");
		check("meta_documenttype:GCAT_ILLUSTRATION", "IllustrationCode", "IL01", "SectionCode", "3030316", "Suffix", "B");
		check("meta_documenttype:GCAT_COMMODITY", "CommodityCode", "C01", "CommoditySuffix", "X", "LexiconCode", "L350", "IllustratedFlag", "Y");
		check("meta_documenttype:GCAT_PART AND RecordTypeCode:50", "PartTypeCode", "ENGI", "PartNumber", "EP1", "MotorcraftPartNumber", "MC1",
				"OSICode", "OSI1", "Quantity", "2", "CommodityCode", "C01", "PartSequence", "6");
		check("meta_documenttype:GCAT_PART AND RecordTypeCode:PN", "PartTypeCode", "FINI", "Finis", "1234567", "PartNumber", "EP1", "PartSequence", "6");
		check("meta_documenttype:GCAT_AC", "LexiconCode", "L500", "PartNumber", "EP1", "ParentRecordType", "50");
		check("meta_documenttype:GCAT_SC", "LexiconCode", "L510", "CommodityCode", "C01");
		check("meta_documenttype:GCAT_AVS AND ParentRecordType:50", "AVSCodes", "VL1 DB01012010 DE31122015", "PartNumber", "EP1");
		check("meta_documenttype:GCAT_PR", "SectionRemarks", "K2AC 'L520'", "PartNumber", "EP1", "SectionCode", "3030316");
		// The eleven checks above account for all eleven documents of the GCAT import.
		assertEquals(11, docs("*:*").size());
	}

	@Test
	public void lexiconFileGivesLexiconAndAvsGroupRecords() throws Exception {
		importSample("lexicon.properties", new File("samples/ingest/lexicon-20240115.txt"));
		// The query is narrowed by language and dictionary because several LX documents share the
		// type. The description must also appear in the language field description_en.
		check("meta_documenttype:LX AND LanguageCode:en AND DictionaryCode:PCAT", "DictionaryCode", "PCAT", "LexiconCode", "L100",
				"Description", "Front brake pads", "description_en", "Front brake pads", "meta_sourcetype", "LX");
		check("meta_documenttype:LX AND LanguageCode:de", "Description", "Bremsbelaege vorn", "description_de", "Bremsbelaege vorn");
		// DictionaryGroup is the header's record type, so the HAVS document is picked out by its
		// header rather than by its codes.
		check("meta_documenttype:LX AND DictionaryGroup:HAVS", "DictionaryCode", "VCIS", "LexiconCode", "VL1", "description_en", "Vehicle line one");
		check("meta_documenttype:LX_AVS_GROUP", "ListType", "VL", "AVSGroupCode", "VLG1", "SingleCodes", "VL1 VL2");
		// Five documents are counted but only four are checked, so one imported document is
		// verified by the count alone.
		assertEquals(5, docs("*:*").size());
	}

	@Test
	public void strictLexiconFileChecksTheLengthOfDataLinesOnly() throws Exception {
		File file = folder.newFile("lexicon-20240201.txt");
		// The file holds a comment line, an HPRT header and one data line. The data line is 33
		// characters: PCAT, 'L100', en and 'Front brake pads' with single spaces between them.
		Files.write(file.toPath(), "// strict\nHPRT PART LEXICON\nPCAT 'L100' en 'Front brake pads'\n".getBytes());
		PropertiesConfiguration conf = new PropertiesConfiguration("sources/lexicon.properties");
		// Setting 33 matches the data line exactly, while the header is 17 characters and the
		// comment 9. The import succeeding shows the strict length applies to data lines only.
		conf.setProperty("record.length", 33);
		conf.setProperty("record.length.strict", true);
		DataImport.importFiles(conf, Arrays.asList(file));
		// DictionaryGroup HPRT comes from the header line above the data line.
		check("meta_documenttype:LX", "LexiconCode", "L100", "DictionaryGroup", "HPRT");
	}

	@Test
	public void malformedLineIsSkippedAndLogged() throws Exception {
		final List<String> errors = new ArrayList<String>();
		// The appender collects the rendered message of every event logged by the reader's logger.
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				errors.add(event.getRenderedMessage());
			}

			public void close() {
			}

			public boolean requiresLayout() {
				return false;
			}
		};
		Logger.getLogger(CatalogueTextFixedDataReader.class).addAppender(appender);
		File file = folder.newFile("catman-20240201.txt");
		// The line "15 M9" has no lexicon code, unlike "15 M8 'L8'". The test expects that line
		// alone to be skipped, while the catalogue line and the later line still import.
		Files.write(file.toPath(), "//\n10 C9 CATMAN 'L9'\n15 M9\n15 M8 'L8'\n".getBytes());
		try {
			importSample("catalogue-catman-foa.properties", file);
		} finally {
			Logger.getLogger(CatalogueTextFixedDataReader.class).removeAppender(appender);
		}
		check("meta_documenttype:CATMAN_MAJOR_GROUP", "MajorGroupCode", "M8");
		check("meta_documenttype:CATMAN_CATALOGUE", "CatalogueCode", "C9");
		// Two documents, C9 and M8, prove the line with M9 left nothing behind.
		assertEquals(2, docs("*:*").size());
		assertEquals(1, errors.size());
		// The skip message names the file, so the one logged error is traced to this import.
		assertTrue(errors.get(0), errors.get(0).contains("Record is skipped, file:catman-20240201.txt"));
	}
}
