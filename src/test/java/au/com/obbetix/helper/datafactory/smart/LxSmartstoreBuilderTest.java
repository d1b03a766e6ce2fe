/*
 * Builds the LX smart records on top of the CatMan and GCat section hierarchy builds. It then
 * reads back every stored LX document and checks the vehicle lines and English description each
 * lexicon code ends up with. The order of steps matters. The CatMan and GCat fixtures, the catalog
 * list and a section part are stored first, and CATMAN and GCAT are built before LX. The expected
 * vehicle lines include codes that only the earlier builds and stores supply.
 */
package au.com.obbetix.helper.datafactory.smart;

import static au.com.obbetix.helper.datafactory.smart.SmartTestData.conf;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.rec;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.store;
import static org.junit.Assert.assertEquals;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.dataimport.DataImport;
import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.SolrJSmartStorageRetrieval;
import au.com.obbetix.helper.datafactory.data.impl.LexiconDataRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.CatalogListSmartRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionPartsSmartRecord;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.configuration.Configuration;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LxSmartstoreBuilderTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void start() throws Exception {
		SolrTestServer.start();
	}

	/**
	 * An English LX record in the given dictionary whose description is "D" plus its code, so
	 * getDescription_en shows which records survived the build.
	 */
	private static LexiconDataRecord lx(String dictionaryCode, String lexiconCode) {
		return rec(LexiconDataRecord.class, "LX", "DictionaryCode", dictionaryCode, "LexiconCode", lexiconCode, "LanguageCode", "en",
				"Description", "D" + lexiconCode);
	}

	/**
	 * FAP: the lexicons take the vehicle lines of the GCat AVS (through the Access lex table), of
	 * the CatMan AVS, and of the SH records that the smart step stored, with the catalogue list's.
	 */
	@Test
	public void lexiconsTakeTheVehicleLinesOfCatManGCatAndTheSectionHierarchy() throws Exception {
		Configuration conf = conf("FAP", folder.getRoot());
		SectionHierarchySmartstoreBuilderTest.storeCatMan();
		SectionHierarchySmartstoreBuilderTest.storeGCat(folder.getRoot());
		CatalogListSmartRecord c1 = rec(CatalogListSmartRecord.class, "CL", "CatalogueCode", "C1", "VehicleLine", "VL7");
		CatalogListSmartRecord pc1 = rec(CatalogListSmartRecord.class, "CL", "CatalogueCode", "PC1", "VehicleLine", "VL8", "AvsCatalogue", "VL9 X|Y");
		// C1 and PC1 give the catalogue list's vehicle lines, VL7 and VL8, and PC1 carries an
		// extra AVS text.
		DataImport.storeSmartRecords("cataloglist", Arrays.asList(c1, pc1));
		// a part of catalogue C9, which the catalogue list lacks
		DataImport.storeSmartRecords("sectionparts", Arrays.asList(rec(SectionPartsSmartRecord.class, "PS", "SourceType", "CATMAN", "CatalogueCode",
				"C9", "PartNumber", "P9", "ApplicationComments", "A9", "AvsPart", "VL6")));
		// H1 sits in the HAVS group with its own vehicle line VLH, and it has no description, so
		// it is expected as "VLH/null".
		store("LX", lx("PAPC", "A9"), lx("PMJG", "M1"), lx("PGRP", "G1"), lx("PSBG", "S1"), lx("PMJG", "L1"), lx("PGRP", "L2"), lx("PSBG", "L3"), lx("PSBG", "L4"),
				rec(LexiconDataRecord.class, "LX", "DictionaryGroup", "HAVS", "DictionaryCode", "AVS", "LexiconCode", "H1", "VehicleLines", "VLH"));

		// These three builds must run in this order, because the LX build is expected to read the
		// section hierarchy records the first two store.
		DataImport.buildSmartRecords(conf, "CATMAN");
		DataImport.buildSmartRecords(conf, "GCAT");
		DataImport.buildSmartRecords(conf, "LX");

		// A TreeMap sorts by lexicon code, so the toString comparison below is independent of
		// query order.
		Map<String, String> vehicleLines = new TreeMap<String, String>();
		for (LexiconDataRecord lexicon : new SolrJSmartStorageRetrieval<LexiconDataRecord>(RequestHelper.resolveUrl("LX", RepositoryType.SMARTSTORE))
				.getBeansByQuery(LexiconDataRecord.class, "meta_documenttype:LX")) {
			vehicleLines.put(lexicon.getLexiconCode(), lexicon.getVehicleLines() + "/" + lexicon.getDescription_en());
		}
		// the CatMan and GCat codes come as one joined entry each, beside the single codes of the SH records and catalogue list
		assertEquals("{A9=VL6/DA9, G1=VL3 VL3  VL5 VL8 VL9/DG1, H1=VLH/null, L1=VL1/DL1, L2=VL1 VL1 VL7/DL2, L3=VL1 VL1 VL7/DL3, L4=VL1 VL7/DL4, "
				+ "M1=VL3  VL5/DM1, S1=VL3 VL3  VL5 VL8 VL9/DS1}", vehicleLines.toString());
	}
}
