/*
 * Command-line entry point. main picks import or smart from the first argument, reads the source
 * settings file named by the second, and always closes the shared Solr clients at the end. Import
 * builds the configured reader by reflection and passes it the files together with the source type
 * and region. Smart runs one named builder and hands what it returns to storeSmartRecords, which
 * fills ids and document types before posting and committing.
 */
package au.com.obbetix.datafactory.dataimport;

import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.SourceTypeMetaData;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.reader.IDataReader;
import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.builder.SolrJStorageRetrieval;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.data.DocumentType;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsGroupDataRecord;
import au.com.obbetix.helper.datafactory.smart.builder.impl.BuilderRetrievalUtils;
import au.com.obbetix.helper.datafactory.smart.builder.impl.LxSmartstoreBuilder;
import au.com.obbetix.helper.datafactory.smart.builder.impl.SectionHierarchySmartstoreBuilder;
import au.com.obbetix.helper.datafactory.smart.builder.impl.VersionSummarySmartstoreBuilder;
import au.com.obbetix.helper.datafactory.smart.builder.impl.vdf.BuilderUtils;
import au.com.obbetix.helper.datafactory.smart.builder.impl.vdf.LxAvsGroupSmartstoreBuilder;
import au.com.obbetix.helper.datafactory.smart.builder.impl.vdf.VehicleFeatureCodesSmartstoreBuilder;
import au.com.obbetix.helper.datafactory.smart.data.impl.vdf.VehicleFeatureCodesSmartRecord;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.PropertiesConfiguration;
import org.apache.solr.client.solrj.SolrClient;

/**
 * The start. "import &lt;source settings&gt; &lt;file&gt;...": reads the files with the reader
 * that the settings name (setting reader) and stores their records in Solr.
 * "smart &lt;source settings&gt; &lt;builder&gt;": runs a smart-store builder over the stored
 * records and stores the smart records it returns.
 */
public class DataImport {

	public static void main(String[] args) throws Exception {
		// Every command needs args[1]. From args[2] on, the arguments are taken as files; for
		// smart, args[2] is the builder name.
		Configuration conf = new PropertiesConfiguration(args[1]);
		List<File> files = new ArrayList<File>();
		for (int i = 2; i < args.length; i++) {
			files.add(new File(args[i]));
		}
		try {
			if ("import".equals(args[0])) {
				importFiles(conf, files);
			} else if ("smart".equals(args[0])) {
				buildSmartRecords(conf, args[2]);
			} else {
				throw new IllegalArgumentException("Unknown command " + args[0]);
			}
		} finally {
			// Runs on success and on any exception, so every client opened during the run gets
			// closed.
			SolrJStorageRetrieval.closeClients();
		}
	}

	public static void importFiles(Configuration conf, List<File> files) throws Exception {
		// The reader class needs a public constructor taking Configuration, IBuildersFactory,
		// SourceProcessMonitor and boolean. The boolean is passed as true, the same post flag that
		// StorageBuilder keeps as doPost.
		IDataReader reader = (IDataReader) Class.forName(conf.getString("reader"))
				.getConstructor(Configuration.class, IBuildersFactory.class, SourceProcessMonitor.class, boolean.class)
				.newInstance(conf, new BuildersFactory(conf), new SourceProcessMonitor(), true);
		reader.readData(files, new SourceTypeMetaData(conf.getString("source.type"), conf.getString("source.region")));
		reader.close(true);
	}

	/**
	 * Runs the named smart-store builder with a context made from the source's settings.
	 */
	public static void buildSmartRecords(Configuration conf, String builder) throws Exception {
		// One context per run, built from this source's settings and shared by whichever builder
		// the switch picks.
		BuilderContext context = new BuilderContext(new BuildersFactory(conf));
		switch (builder) {
		case "CATMAN":
			// CATMAN and GCAT both store under the source name sectionhierarchy.
			storeSmartRecords("sectionhierarchy", new SectionHierarchySmartstoreBuilder(context, conf).createCatManSmartDocument());
			break;
		case "GCAT":
			storeSmartRecords("sectionhierarchy", new SectionHierarchySmartstoreBuilder(context, conf).createGCatSmartDocument());
			break;
		case "LX":
			storeSmartRecords("LX", new LxSmartstoreBuilder(context, conf).createLexicons());
			break;
		case "VERSIONSUMMARY":
			// The version summary is a single document, wrapped in a list so storeSmartRecords can
			// take it.
			storeSmartRecords("VERSIONSUMMARY", Collections.singletonList(
					VersionSummarySmartstoreBuilder.createVersionSummaryDocument(BuilderRetrievalUtils.retrieveSmartVersionRecs(context))));
			break;
		case "VFC":
			storeSmartRecords(VehicleFeatureCodesSmartRecord.SMART_RECORD_TYPE_ID,
					new VehicleFeatureCodesSmartstoreBuilder(context).createVehicleFeatureCodesSmartDocument());
			break;
		case "LX_AVS_GROUP":
			// Stored under LX, the source the LX_AVS_GROUP records are read back from.
			storeSmartRecords(DocumentType.LX.name(), new LxAvsGroupSmartstoreBuilder(context).createLxAvsGroupSmartDocument(
					BuilderUtils.createAbstractAvsGroupCodeMapForSingleCodes(
							au.com.obbetix.helper.datafactory.smart.builder.impl.vdf.BuilderRetrievalUtils.getAbstractAvsGroupCode(context, AvsGroupDataRecord.class))));
			break;
		default:
			// An unknown name stores nothing; main still closes the clients.
			throw new IllegalArgumentException("Unknown smart-store builder " + builder);
		}
	}

	/**
	 * Stores smart records (and the LX records, which are data records) in the smart-store core
	 * of the source that reads them back.
	 */
	public static void storeSmartRecords(String sourceName, Collection<?> records) throws Exception {
		// One client serves the whole collection, resolved from the source name and the smart
		// store.
		SolrClient client = SolrJStorageRetrieval.getClient(RequestHelper.resolveUrl(sourceName, RepositoryType.SMARTSTORE));
		for (Object object : records) {
			// Anything that is not a smart record is cast to IDataRecord, such as the LX data
			// records. It only gets its id computed, so the recordId field is set before SolrJ
			// binds it.
			if (!(object instanceof AbstractSmartRecord)) {
				((IDataRecord) object).getRecordId();
				continue;
			}
			AbstractSmartRecord record = (AbstractSmartRecord) object;
			record.getRecordId();
			// A smart record without a document type takes its class's fixed one, for example
			// VERSION for a VersionRecord.
			if (record.getMetaDocumentType() == null) {
				record.setMetaDocumentType(record.getMetaDocumenttype());
			}
		}
		// An empty collection posts nothing but is still committed.
		if (!records.isEmpty()) {
			client.addBeans(records);
		}
		client.commit();
	}
}
