/*
 * Stores a few VDF tables, runs the smart build for the VFC and LX_AVS_GROUP document types, and
 * checks the built records. VFC documents are read back directly from the smart-store Solr core.
 * LX_AVS_GROUP records are read through the trx retrieval helper.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import static org.junit.Assert.assertEquals;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.dataimport.DataImport;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.data.impl.LexiconAVSGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsCodeDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatFeatureDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatalogueDataRecord;

import java.util.Map;
import java.util.TreeMap;

import org.apache.solr.client.solrj.SolrQuery;
import org.apache.solr.common.SolrDocument;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The smart step of the start builds VFC and LX_AVS_GROUP records from stored VDF tables.
 */
public class VdfSmartStepTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void start() throws Exception {
		SolrTestServer.start();
	}

	/**
	 * Maps each stored document's recordId to one of its fields as text, sorted by id. A missing
	 * field appears as "null", and at most 100 documents are read.
	 */
	private static Map<String, String> stored(String documentType, String field) throws Exception {
		Map<String, String> values = new TreeMap<String, String>();
		SolrQuery query = new SolrQuery("meta_documenttype:" + documentType).setRows(100);
		for (SolrDocument document : SolrTestServer.client(RepositoryType.SMARTSTORE).query(query).getResults()) {
			values.put((String) document.get("recordId"), document.get(field) + "");
		}
		return values;
	}

	@Test
	public void vehicleFeatureCodes() throws Exception {
		VdfTables.store(folder, "CATFEATURE", CatFeatureDataRecord.class, "CatalogueCode,AVSCode", "ZM|EN1", "AB|TR2");
		VdfTables.store(folder, "AVSCODE", AvsCodeDataRecord.class, "AVSCode,AVSGroupType,AVSFamilyCode", "EN1|1|EN", "TR2|1|TR");
		VdfTables.store(folder, "CATALOGUE", CatalogueDataRecord.class, "CatalogueCode,CatalogueType,ProductType", "ZM|2|1", "AB|1|1");
		// Runs the VFC build with settings for the CATFEATURE source, so the build reads the
		// tables stored just above.
		DataImport.buildSmartRecords(VdfTables.settings("CATFEATURE", CatFeatureDataRecord.class, "-"), "VFC");
		Map<String, String> lexicons = stored("VFC", "ApplicationLex");
		// Each id is VFC, then a source tag, the catalogue code, the family and the AVS code. ZM
		// has catalogue type 2 and comes out as CATMAN with catalogue code ZF. AB has type 1 and
		// stays GCAT with code AB.
		assertEquals("{VFCCATMANZFENEN1=82, VFCGCATABTRTR2=348}", lexicons.toString());
		assertEquals("{VFCCATMANZFENEN1=ZF, VFCGCATABTRTR2=AB}", stored("VFC", "CatalogueCode").toString());
	}

	@Test
	public void avsGroupSingleCodes() throws Exception {
		VdfTables.store(folder, "AVSGROUP", AvsGroupDataRecord.class, "AVSGroupCode,AVSCode", "VLG1|VLA", "VLG1|VLB", "VLG2|VLC");
		DataImport.buildSmartRecords(VdfTables.settings("AVSGROUP", AvsGroupDataRecord.class, "-"), "LX_AVS_GROUP");
		Map<String, String> codes = new TreeMap<String, String>();
		// This is written fully qualified because this package has its own BuilderRetrievalUtils,
		// and the trx one is the helper that reads the LX_AVS_GROUP records.
		for (BaseAbstractDataRecord record : au.com.obbetix.helper.datafactory.smart.builder.impl.trx.BuilderRetrievalUtils
				.retrieveAvsGroupVehicleLines(new BuilderContext(null), LexiconAVSGroupDataRecord.class)) {
			codes.put(((LexiconAVSGroupDataRecord) record).getAvsGroupCode(), ((LexiconAVSGroupDataRecord) record).getSingleCodes());
		}
		// Each group's member codes are joined by a space, giving VLA VLB for VLG1.
		assertEquals("{VLG1=VLA VLB, VLG2=VLC}", codes.toString());
	}
}
