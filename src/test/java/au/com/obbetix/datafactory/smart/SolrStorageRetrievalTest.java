/*
 * Before each test, 25 catalogue records are stored through a StorageBuilder into the freshly
 * cleared Solr. Each test then reads them back by a different path: selected fields by document
 * type, full bean queries, segmented paging, and a lookup over several document types. The last
 * test stores section-parts smart records instead and reads them back as data records. Records get
 * codes C0 to C24; even indices are BODY and odd ones AUX; indices below 5 have catalogue type 1;
 * and indices 20 to 24 are typed AUXCATALOGUE.
 */
package au.com.obbetix.datafactory.smart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.builder.impl.StorageBuilder;
import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.data.ford.SectionPartsDataRecord;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.data.SourceTypeMetaData;
import au.com.obbetix.datafactory.dataimport.DataImport;
import au.com.obbetix.datafactory.parser.IRecordParser;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.builder.SolrJSegmentedStorageRetrieval;
import au.com.obbetix.datafactory.smart.builder.SolrJSmartStorageRetrieval;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatalogueDataRecord;
import au.com.obbetix.helper.datafactory.smart.builder.impl.SharedBuilderRetrievalUtils;
import au.com.obbetix.helper.datafactory.smart.data.impl.SectionPartsSmartRecord;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.configuration.BaseConfiguration;
import org.junit.Before;
import org.junit.Test;

public class SolrStorageRetrievalTest {

	private final BuilderContext context = new BuilderContext(null);

	private final String url = RequestHelper.resolveUrl("CATALOGUE", au.com.obbetix.datafactory.common.RepositoryType.INFOSTORE);

	@Before
	public void storeCatalogues() throws Exception {
		SolrTestServer.start();
		// The override forwards to the metaData-only startNewSource, so the null parser passed
		// below is not used by this path.
		StorageBuilder builder = new StorageBuilder(new BaseConfiguration(), null, null, true) {
			public void startNewSource(IRecordParser parser, MetaData metaData) throws Exception {
				startNewSource(metaData);
			}
		};
		builder.startNewSource(null, new MetaData(new SourceTypeMetaData("CATALOGUE", "FEU")));
		// Worked example: i = 3 gives code C3, product type AUX, catalogue type 2, lexicon code L3
		// and the default document type.
		for (int i = 0; i < 25; i++) {
			CatalogueDataRecord record = new CatalogueDataRecord(new MetaData(new SourceTypeMetaData("CATALOGUE", "FEU")));
			record.setCatalogueCode("C" + i);
			record.setProductType(i % 2 == 0 ? "BODY" : "AUX");
			record.setCatalogueType(i < 5 ? "1" : "2");
			record.setLexiconCode("L" + i);
			// Only indices 20 to 24 are retyped, so five AUXCATALOGUE records sit beside twenty of
			// the default type.
			if (i >= 20) {
				record.setMetaDocumentType("AUXCATALOGUE");
			}
			builder.addRecord(record);
		}
		builder.addRecord(null);
		builder.complete(true);
	}

	@Test
	public void storedRecordsComeBackWithOnlyTheRequestedFields() throws Exception {
		// Only CatalogueCode and ProductType are requested for C3, so the record's stored L3 and
		// type 2 must come back as null.
		List<BaseAbstractDataRecord> records = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, "CATALOGUE",
				"CatalogueCode:C3", CatalogueDataRecord.class, new String[] { "CatalogueCode", "ProductType" }, "CATALOGUE");
		assertEquals(1, records.size());
		CatalogueDataRecord record = (CatalogueDataRecord) records.get(0);
		assertEquals("C3", record.getCatalogueCode());
		assertEquals("AUX", record.getProductType());
		assertNull(record.getLexiconCode());
		assertNull(record.getCatalogueType());
	}

	@Test
	public void everyClauseOfAQueryApplies() throws Exception {
		// Both clauses must hold: BODY alone matches the 13 even indices, and type 1 alone matches
		// indices 0 to 4. Only C0, C2 and C4 satisfy both, whereas either clause on its own would
		// return more.
		List<CatalogueDataRecord> records = new SolrJSmartStorageRetrieval<CatalogueDataRecord>(url).getBeansByQuery(CatalogueDataRecord.class,
				"ProductType:BODY CatalogueType:1");
		Set<String> codes = new HashSet<String>();
		for (CatalogueDataRecord record : records) {
			codes.add(record.getCatalogueCode());
		}
		assertEquals(Set.of("C0", "C2", "C4"), codes);
		// A match-all query through the same path returns all 25, including the five AUXCATALOGUE
		// records.
		assertEquals(25, new SolrJSmartStorageRetrieval<CatalogueDataRecord>(url).getBeansByQuery(CatalogueDataRecord.class, "*:*").size());
	}

	@Test
	public void segmentedReadReturnsEveryDocumentOnce() throws Exception {
		SolrJSegmentedStorageRetrieval<CatalogueDataRecord> retrieval = new SolrJSegmentedStorageRetrieval<CatalogueDataRecord>(url, "*:*");
		List<String> codes = new ArrayList<String>();
		List<CatalogueDataRecord> page;
		// Pages of 10 are read until a page comes back short: with 25 documents that is 10, 10 and
		// then 5, after which the loop stops.
		do {
			page = retrieval.getNextSegmentSelectedFields(CatalogueDataRecord.class, 10, new String[] { "CatalogueCode" });
			for (CatalogueDataRecord record : page) {
				codes.add(record.getCatalogueCode());
			}
		} while (page.size() == 10);
		assertEquals(25, codes.size());
		// The set being as large as the list proves that no document appeared on two pages.
		assertEquals(25, new HashSet<String>(codes).size());
	}

	@Test
	public void arrayFormReturnsTheRecordsOfEveryDocumentType() throws Exception {
		// Naming both document types covers the twenty default-typed records plus the five
		// AUXCATALOGUE ones, giving 25.
		List<BaseAbstractDataRecord> records = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context,
				new String[] { "CATALOGUE", "AUXCATALOGUE" }, "*:*", CatalogueDataRecord.class, new String[] { "CatalogueCode" }, "CATALOGUE");
		assertEquals(25, records.size());
	}

	@Test
	public void sectionPartsSmartRecordsReadBackAsSectionPartsDataRecords() throws Exception {
		List<SectionPartsSmartRecord> stored = new ArrayList<SectionPartsSmartRecord>();
		// Part sequence is set to sequence + 1, so the records read back must be P1:2 and P2:3,
		// not P1:1 and P2:2.
		for (int sequence = 1; sequence <= 2; sequence++) {
			SectionPartsSmartRecord record = new SectionPartsSmartRecord();
			record.setSourceType("CATMAN");
			record.setCatalogueCode("C1");
			record.setPartNumber("P" + sequence);
			record.setPartSequence(sequence + 1);
			stored.add(record);
		}
		// The records are stored as smart records in the sectionparts store and read back through
		// a different class, SectionPartsDataRecord.
		DataImport.storeSmartRecords("sectionparts", stored);
		List<SectionPartsDataRecord> records = new SolrJSmartStorageRetrieval<SectionPartsDataRecord>(RequestHelper.resolveUrl("sectionparts",
				RepositoryType.SMARTSTORE)).getBeansByQuery(SectionPartsDataRecord.class, "CatalogueCode:C1");
		assertEquals(2, records.size());
		Set<String> read = new HashSet<String>();
		for (SectionPartsDataRecord record : records) {
			read.add(record.getPartNumber() + ":" + record.getPartSequence());
		}
		assertEquals(Set.of("P1:2", "P2:3"), read);
	}
}
