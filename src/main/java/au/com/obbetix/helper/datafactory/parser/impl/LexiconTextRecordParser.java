package au.com.obbetix.helper.datafactory.parser.impl;

import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.RecordParseException;
import au.com.obbetix.helper.datafactory.data.DocumentType;
import au.com.obbetix.helper.datafactory.data.impl.LexiconAVSGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.LexiconDataRecord;
import au.com.obbetix.helper.datafactory.parser.LexiconTextFixedRecordParser;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.io.UnsupportedEncodingException;

/**
 * The lexicon text parser. Under a part or AV lexicon header (HPRT, HAVS ...) a line is
 * "&lt;dictionary code&gt; &lt;lexicon code&gt; &lt;language code&gt; &lt;description&gt;", the description
 * being the rest of the line (quotes are dropped); under HAVX it is "&lt;list type&gt; &lt;AVS group
 * code&gt; &lt;code&gt; ...". Tokens are split as in CatalogueTextRecordParser.
 */
public class LexiconTextRecordParser extends LexiconTextFixedRecordParser {

	public LexiconTextRecordParser(MetaData metaData, String parentDirectoryName, SourceProcessMonitor sourceProcessMonitor) {
		super(metaData, parentDirectoryName, sourceProcessMonitor);
	}

	@Override
	protected IDataRecord parseCrossReferenceLexicon(String record, int recordLength, String recordType) throws RecordParseException {
		return Utils.setLexiconAvsGroupDataRecord(new LexiconAVSGroupDataRecord(metaData), CatalogueTextRecordParser.tokens(record, 2, 0));
	}

	@Override
	protected IDataRecord parsePartsAndAvsLexicon(String record, int recordLength, String recordType, IBuildersFactory factory)
			throws RecordParseException {
		String[] t = CatalogueTextRecordParser.tokens(record, 3, 4);
		LexiconDataRecord lexicon = new LexiconDataRecord(metaData);
		lexicon.setDictionaryGroup(recordType);
		lexicon.setDictionaryCode(t[0]);
		lexicon.setLexiconCode(Utils.parseString(t[1]));
		lexicon.setLanguageCode(t[2]);
		lexicon.setDescription(t.length > 3 ? Utils.parseString(t[3]) : "");
		lexicon.setMetaDocumentType(DocumentType.LX.name());
		try {
			return Utils.setLanguageSpecificField(lexicon, lexicon.getLanguageCode(), lexicon.getDescription());
		} catch (UnsupportedEncodingException e) {
			throw new RecordParseException(e.getMessage());
		}
	}
}
