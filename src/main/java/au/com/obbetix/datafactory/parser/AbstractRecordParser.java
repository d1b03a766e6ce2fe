/*
 * Holds what every record parser of one source file needs: the file's meta data, the name of its
 * parent directory and an optional monitor that gathers the catalogue codes the records touch.
 * Subclasses report codes through addAffectedCatalogueCode, which does nothing when no monitor was
 * given.
 */
package au.com.obbetix.datafactory.parser;

import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;

import java.io.IOException;

/**
 * State shared by the record parsers of one source file.
 */
public abstract class AbstractRecordParser implements IRecordParser {

	protected MetaData metaData;

	protected String parentDirectoryName;

	protected SourceProcessMonitor sourceProcessMonitor;

	protected boolean catalogueCodeMonitored;

	public AbstractRecordParser(MetaData metaData, String parentDirectoryName, SourceProcessMonitor sourceProcessMonitor) {
		this.metaData = metaData;
		this.parentDirectoryName = parentDirectoryName;
		this.sourceProcessMonitor = sourceProcessMonitor;
		// Fixed at construction, so subclasses can skip reading a record's catalogue code when
		// there is no monitor to receive it.
		this.catalogueCodeMonitored = sourceProcessMonitor != null;
	}

	/**
	 * A parser that reads no fixed-width lines returns no record.
	 */
	public IDataRecord parseRecord(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			IBuildersFactory factory, boolean isNumeric, String recordTypeValue) throws RecordParseException, IOException {
		return null;
	}

	/**
	 * A null code is also dropped, by the monitor itself.
	 */
	protected void addAffectedCatalogueCode(String catalogueCode) {
		if (sourceProcessMonitor != null) {
			sourceProcessMonitor.addAffectedCatalogueCode(catalogueCode);
		}
	}

	public MetaData getMetaData() {
		return metaData;
	}
}
