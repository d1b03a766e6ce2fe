package au.com.obbetix.datafactory.builder.impl;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.SolrJStorageRetrieval;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.configuration.Configuration;
import org.apache.log4j.Logger;
import org.apache.solr.client.solrj.util.ClientUtils;
import org.apache.solr.common.SolrDocument;

/**
 * Stores the records of a source in the info-store core of its source type. Records are
 * posted in batches when doPost is set, and committed when the source is complete. A source
 * whose files are whole tables (setting source.replace) keeps only the rows of the last run.
 */
public abstract class StorageBuilder implements IBuilder {

	private static final Logger logger = Logger.getLogger(StorageBuilder.class);

	private static final int BATCH_SIZE = 500;

	protected final Configuration conf;

	protected final IBuildersFactory buildersFactory;

	protected final SourceProcessMonitor monitor;

	protected final boolean doPost;

	protected MetaData metaData;

	private String url;

	private final List<Object> pending = new ArrayList<Object>();

	private int stored;

	private final boolean replace;

	private final Set<String> storedIds = new HashSet<String>();

	public StorageBuilder(Configuration conf, IBuildersFactory buildersFactory, SourceProcessMonitor monitor, boolean canBuildBranchPostings)
			throws Exception {
		this.conf = conf;
		this.buildersFactory = buildersFactory;
		this.monitor = monitor;
		this.doPost = canBuildBranchPostings;
		this.replace = conf.getBoolean("source.replace", false);
	}

	public void startNewSource(MetaData metaData) throws Exception {
		flush();
		this.metaData = metaData;
		this.url = RequestHelper.resolveUrl(metaData.getMetaSourceType(), RepositoryType.INFOSTORE);
	}

	/**
	 * Stores a record; a null record (a line that gives none) is ignored.
	 */
	public void addRecord(IDataRecord record) throws Exception {
		if (record == null) {
			return;
		}
		record.getRecordId();
		pending.add(record);
		if (pending.size() >= BATCH_SIZE) {
			flush();
		}
	}

	private void flush() throws Exception {
		if (!pending.isEmpty() && doPost) {
			SolrJStorageRetrieval.getClient(url).addBeans(pending);
			stored += pending.size();
			if (replace) {
				for (Object record : pending) {
					storedIds.add(((IDataRecord) record).getRecordId());
				}
			}
		}
		pending.clear();
	}

	public void complete(boolean completeSource) throws Exception {
		flush();
		if (completeSource && url != null && doPost) {
			if (replace) {
				deleteEarlierRows();
			}
			SolrJStorageRetrieval.getClient(url).commit();
		}
		logger.info(stored + " records stored in " + url);
	}

	/**
	 * Deletes the rows of this source type and region that this run did not store.
	 */
	private void deleteEarlierRows() throws Exception {
		List<String> earlier = new ArrayList<String>();
		for (SolrDocument document : SolrJStorageRetrieval.queryAll(url, "meta_sourcetype:" + ClientUtils.escapeQueryChars(metaData.getMetaSourceType())
				+ " AND meta_sourceregion:" + ClientUtils.escapeQueryChars(metaData.getMetaSourceRegion()), null, new String[] { "recordId" })) {
			if (!storedIds.contains(document.getFieldValue("recordId"))) {
				earlier.add((String) document.getFieldValue("recordId"));
			}
		}
		if (!earlier.isEmpty()) {
			SolrJStorageRetrieval.getClient(url).deleteById(earlier);
		}
		logger.info(earlier.size() + " rows of earlier runs deleted from " + url);
	}
}
