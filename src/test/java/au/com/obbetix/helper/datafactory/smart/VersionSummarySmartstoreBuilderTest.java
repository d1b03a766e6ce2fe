/*
 * Stores two VERSION smart records, builds the VERSIONSUMMARY records from them under an English
 * default locale, and reads the result back from the smart store. The single summary must carry
 * the date of the PS record's last descriptor and the build version.
 */
package au.com.obbetix.helper.datafactory.smart;

import static au.com.obbetix.helper.datafactory.smart.SmartTestData.conf;
import static au.com.obbetix.helper.datafactory.smart.SmartTestData.rec;
import static org.junit.Assert.assertEquals;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.data.VersionRecord;
import au.com.obbetix.datafactory.dataimport.DataImport;
import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.SolrJSmartStorageRetrieval;
import au.com.obbetix.datafactory.smart.data.VersionSummaryRecord;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class VersionSummarySmartstoreBuilderTest {

	@Test
	public void summaryTakesTheLastSectionPartsDateAndTheBuildVersion() throws Exception {
		// The Solr test server has to be running before any smart record is stored or queried.
		SolrTestServer.start();
		DataImport.storeSmartRecords("VERSIONSUMMARY", Arrays.asList(
				rec(VersionRecord.class, "VERSION", "VersionDocType", "PS", "VersionDescriptors", Arrays.asList("a^b^c^20190101101500", "a^b^c^20200315101500")),
				rec(VersionRecord.class, "VERSION", "VersionDocType", "SH", "VersionDescriptors", Arrays.asList("a^b^c^20211231000000"))));
		Locale locale = Locale.getDefault();
		// The month text in the summary date depends on the default locale during the build, so
		// English is forced to get "Mar". The finally block restores the previous locale even if
		// the build throws.
		Locale.setDefault(Locale.ENGLISH);
		try {
			DataImport.buildSmartRecords(conf("FOA", new File(".")), "VERSIONSUMMARY");
		} finally {
			Locale.setDefault(locale);
		}
		List<VersionSummaryRecord> summaries = new SolrJSmartStorageRetrieval<VersionSummaryRecord>(RequestHelper.resolveUrl("VERSIONSUMMARY",
				RepositoryType.SMARTSTORE)).getBeansByQuery(VersionSummaryRecord.class, "meta_documenttype:VERSIONSUMMARY");
		assertEquals(1, summaries.size());
		// From "a^b^c^20200315101500", the fourth caret field gives 2020-03-15, shown as
		// 2020-Mar-15. The SH record's later 20211231 date is not used.
		assertEquals("2020-Mar-15", summaries.get(0).getSouceFileDate());
		// the version of the pom, filtered into version.properties
		assertEquals("1.0.0", summaries.get(0).getWebtoolsVersion());
	}
}
