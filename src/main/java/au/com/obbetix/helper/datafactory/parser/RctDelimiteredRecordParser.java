package au.com.obbetix.helper.datafactory.parser;

import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.DelimiteredRecordParser;
import au.com.obbetix.datafactory.parser.RecordParseException;
import au.com.obbetix.helper.datafactory.data.impl.RectDataRecord;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.io.UnsupportedEncodingException;

import org.apache.commons.configuration.Configuration;

/**
 * Parses the RCT rows (catalogue, illustration, callout type, top, left, bottom, right, callout
 * code) with Utils.setRctDataRecord. Setting record.fields gives the eight columns ("-" each), so
 * a shorter line is refused before the helper reads it.
 */
public class RctDelimiteredRecordParser extends DelimiteredRecordParser {

	public RctDelimiteredRecordParser(MetaData metaData, String parentDirectoryName, SourceProcessMonitor sourceProcessMonitor, Configuration conf)
			throws ClassNotFoundException {
		super(metaData, parentDirectoryName, sourceProcessMonitor, conf);
	}

	@Override
	public IDataRecord parseFields(String[] values) throws RecordParseException {
		RectDataRecord record = (RectDataRecord) super.parseFields(values);
		record.setMetaSourceFranchise(metaData.getMetaSourceRegion());
		try {
			Utils.setRctDataRecord(record, values, parentDirectoryName);
		} catch (UnsupportedEncodingException e) {
			throw new RecordParseException(e.getMessage());
		}
		addAffectedCatalogueCode(record.getCatalogueCode());
		return record;
	}
}
