/*
 * Reads a catalogue text file one line at a time and turns each line into one record. A record's
 * keys combine the line's own tokens with codes that earlier lines left in instance fields, so one
 * instance serves one file, and its lines must come in file order. The levels run catalogue, then
 * section or major group, group and sub group, then illustration, then callout or commodity, then
 * part. resetIllustration, resetCallout and resetPart call down that chain, so each clears
 * everything below its level. Each hook passes its line number, as text, to setId or to the Utils
 * helper that fills the record.
 */
package au.com.obbetix.helper.datafactory.parser.impl;

import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.MetaData;
import au.com.obbetix.datafactory.monitor.SourceProcessMonitor;
import au.com.obbetix.datafactory.parser.RecordParseException;
import au.com.obbetix.helper.datafactory.data.Consts;
import au.com.obbetix.helper.datafactory.data.DocumentType;
import au.com.obbetix.helper.datafactory.data.impl.CatManAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCalloutDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManLogicalSelectorDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManMajorGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManPartDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManSubGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatCommodityDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatIllustrationDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GCatPartDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GcatCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.GcatSectionDataRecord;
import au.com.obbetix.helper.datafactory.parser.CatalogueTextFixedRecordParser;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.configuration.Configuration;

/**
 * The catalogue text parser. A line is split into tokens on Consts.DELIMETER_VALUES; a token
 * that starts with a quote (' " #) runs to the next such quote, so a quoted lexicon code with
 * spaces stays one token. The layout of each record type is in the README. The context of the
 * lines above (catalogue, section, groups, illustration, callout, commodity, part) is kept per
 * file; a line with too few tokens is rejected with a RecordParseException. Setting
 * catalogue.layout (GCAT or CATMAN, the default) says which catalogue record a "10" line gives,
 * because the reader tells GCAT files apart only from their second line.
 */
public class CatalogueTextRecordParser extends CatalogueTextFixedRecordParser {

	/**
	 * Fixed when the parser is built. Any value other than GCAT, in any case, gives the CATMAN
	 * layout. It decides the record type of a 10 line, how many tokens that line needs, and
	 * whether productType is kept.
	 */
	private final boolean gCatLayout;

	/**
	 * Only a 10 line sets catalogueCode, and nothing clears it. A GCAT 10 line sets productType, a
	 * CATMAN one sets it to null, and a GCAT 27 line that carries a product type replaces it.
	 */
	private String catalogueCode;
	private String productType;
	/**
	 * Section code and suffix of the current GCAT 27 line; a 10 line clears both.
	 */
	private String sectionCode;
	private String suffix;
	/**
	 * Commodity of the current GCAT 35 line. resetCallout clears it, so any line of a higher level
	 * and any new commodity line drops it.
	 */
	private String commodityCode;
	private String commoditySuffix;
	/**
	 * CATMAN group levels: a 15 line clears group and sub group, a 20 line clears sub group, and a
	 * 10 line clears all three.
	 */
	private String majorGroupCode;
	private String groupCode;
	private String subGroupCode;
	private String illustrationCode;
	/**
	 * From the current CATMAN 35 line, tokens 1 and 3.
	 */
	private String calloutCode;
	private String catmanCallout;
	/**
	 * Line number of the current 50 line, or 0 when no part is open. The part's PN, comment, AVS
	 * and PR lines carry it as their part sequence.
	 */
	private int partRow;
	/**
	 * Numbers of the current part. A 50 line replaces all of them. A PN line changes only
	 * engineeringPartNumber in CATMAN, or only the number its part type names in GCAT.
	 */
	private String partSequenceNo;
	private String partQty;
	private String engineeringPartNumber;
	private String finis;
	private String usServicePartNumber;
	private String asiaPartNumber;

	public CatalogueTextRecordParser(MetaData metaData, String parentDirectoryName, SourceProcessMonitor sourceProcessMonitor, Configuration conf) {
		super(metaData, parentDirectoryName, sourceProcessMonitor);
		this.gCatLayout = Consts.GCAT_PARSER.equalsIgnoreCase(conf.getString("catalogue.layout", Consts.CATMAN_PARSER));
	}

	/**
	 * The tokens of a line; from token number limit on (0: no limit) the rest of the line is one
	 * token. Fewer than minimum tokens, or an unclosed quote, reject the line.
	 */
	static String[] tokens(String line, int minimum, int limit) throws RecordParseException {
		List<String> tokens = new ArrayList<String>();
		String delimiter = Consts.DELIMETER_VALUES;
		int i = 0;
		// Each occurrence of the delimiter between tokens is skipped, so leading or repeated
		// delimiters never start an empty token.
		while (i < line.length()) {
			if (line.startsWith(delimiter, i)) {
				i += delimiter.length();
				continue;
			}
			int end;
			char c = line.charAt(i);
			// Once limit - 1 tokens exist, the rest of the line becomes the last token, delimiters
			// and quotes included. Limit 3 on a line of five delimited words gives three tokens,
			// the third holding words three to five.
			if (limit > 0 && tokens.size() == limit - 1) {
				end = line.length();
			} else if (c == '\'' || c == '"' || c == '#') {
				// A quoted token runs to the next copy of the same quote character, keeps its
				// quotes, and may contain the delimiter. indexOf gives -1 when there is no closing
				// quote, so end becomes 0, which marks that case.
				end = line.indexOf(c, i + 1) + 1;
				if (end == 0) {
					throw new RecordParseException("Unclosed " + c + " in record: " + line);
				}
			} else {
				end = line.indexOf(delimiter, i);
				end = end < 0 ? line.length() : end;
			}
			// trim strips whitespace around the token. i moves to end, so any text directly after
			// a closing quote starts the next token, without a delimiter between.
			tokens.add(line.substring(i, end).trim());
			i = end;
		}
		// Checking the count after the split lets callers read indexes 0 to minimum - 1 without
		// bounds checks; optional tokens past that go through token().
		if (tokens.size() < minimum) {
			throw new RecordParseException("Expected " + minimum + " fields in record: " + line);
		}
		return tokens.toArray(new String[tokens.size()]);
	}

	private static String token(String[] tokens, int index) {
		// Optional trailing tokens are null when the line stops short.
		return tokens.length > index ? tokens[index] : null;
	}

	/**
	 * Opens a part at line number row (0 for none) and drops every number of the previous part, so
	 * nothing carries over.
	 */
	private void resetPart(int row) {
		partRow = row;
		partSequenceNo = null;
		partQty = null;
		engineeringPartNumber = null;
		finis = null;
		usServicePartNumber = null;
		asiaPartNumber = null;
	}

	/**
	 * Closes the part as well as the callout and commodity; resetIllustration also clears the
	 * illustration.
	 */
	private void resetCallout() {
		calloutCode = null;
		catmanCallout = null;
		commodityCode = null;
		commoditySuffix = null;
		resetPart(0);
	}

	private void resetIllustration() {
		illustrationCode = null;
		resetCallout();
	}

	// 10 <catalogue code> <catalogue type> '<lexicon code>' CATMAN: [<publication code>]
	// GCAT: <product type> [<vehicle line> [<section prefix>]]
	@Override
	protected IDataRecord parseCatalogueDataRecords(String recordString, int recordLength, String recordType, int recordNbr, boolean isNumeric,
			String recordTypeValue) throws RecordParseException {
		// GCAT needs the product type as its fifth token, CATMAN needs only four tokens. So a GCAT
		// 10 line with four tokens is refused, while a CATMAN one with four tokens has a null
		// publication code.
		String[] t = tokens(recordString, gCatLayout ? 5 : 4, 0);
		catalogueCode = t[1];
		productType = gCatLayout ? t[4] : null;
		// A new catalogue drops every lower level, the GCAT section and the CATMAN groups alike.
		sectionCode = null;
		suffix = null;
		majorGroupCode = null;
		groupCode = null;
		subGroupCode = null;
		resetIllustration();
		// Reported from the line itself, because no later line of the catalogue reports it again.
		if (catalogueCodeMonitored) {
			addAffectedCatalogueCode(catalogueCode);
		}
		if (gCatLayout) {
			GcatCatalogueDataRecord record = new GcatCatalogueDataRecord(metaData);
			record.setRecordTypeCode(t[0]);
			record.setCatalogueCode(catalogueCode);
			record.setCatalogueType(t[2]);
			record.setLexiconCode(Utils.parseString(t[3]));
			record.setProductType(productType);
			record.setVehicleLine(token(t, 5));
			record.setSectionPrefix(token(t, 6));
			record.setMetaDocumentType(DocumentType.GCAT_CATALOGUE.name());
			record.setId(String.valueOf(recordNbr));
			return record;
		}
		CatManCatalogueDataRecord record = new CatManCatalogueDataRecord(metaData);
		record.setRecordTypeCode(t[0]);
		record.setCatalogueCode(catalogueCode);
		record.setCatalogueType(t[2]);
		record.setLexiconCode(Utils.parseString(t[3]));
		record.setPublicationCode(token(t, 4));
		record.setMetaDocumentType(DocumentType.CATMAN_CATALOGUE.name());
		record.setId(String.valueOf(recordNbr));
		return record;
	}

	// 27 <section code> <suffix> [<product type>] '<lexicon code>'
	@Override
	protected IDataRecord parseGCatSectionDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = tokens(recordString, 4, 0);
		sectionCode = t[1];
		suffix = t[2];
		// Only a five-token line carries a product type; with four tokens t[3] is the lexicon
		// code. So a four-token 27 line keeps the product type of the 10 line above.
		if (t.length > 4) {
			productType = t[3];
		}
		// Drops the previous section's illustration, commodity and part, so they are not keyed
		// under the new section.
		resetIllustration();
		return Utils.setGcatSectionDataRecord(new GcatSectionDataRecord(metaData), t, sectionCode, suffix, catalogueCode, productType,
				String.valueOf(recordNbr), recordTypeValue);
	}

	// 32 <illustration code>
	@Override
	protected IDataRecord parseGCatIllustraionDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = tokens(recordString, 2, 0);
		// Reset before assigning, because resetIllustration nulls illustrationCode; in the other
		// order the new code would be lost.
		resetIllustration();
		illustrationCode = t[1];
		return Utils.setGcatIllustrationDataRecord(new GCatIllustrationDataRecord(metaData), t, sectionCode, suffix, catalogueCode, productType,
				String.valueOf(recordNbr), recordTypeValue);
	}

	// 35 <commodity code> <commodity suffix> '<lexicon code>' <illustrated flag>
	@Override
	protected IDataRecord parseGCatCommodityDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = tokens(recordString, 5, 0);
		// Reset before assigning, because resetCallout nulls the commodity; the current
		// illustration is kept.
		resetCallout();
		commodityCode = t[1];
		commoditySuffix = t[2];
		return Utils.setGcatCommodityDataRecord(new GCatCommodityDataRecord(metaData), t, sectionCode, suffix, catalogueCode, productType,
				String.valueOf(recordNbr), commodityCode, commoditySuffix, recordTypeValue);
	}

	// 50 <part type> <part number> '<motorcraft part number>' '<OSI code>' [<quantity>]
	@Override
	protected IDataRecord parseGCatPartDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = tokens(recordString, 5, 0);
		// Opens a new part numbered by this line. The quantity is the optional sixth token, or
		// null when it is absent.
		resetPart(recordNbr);
		partQty = token(t, 5);
		return gCatPart(t, recordNbr, recordTypeValue);
	}

	// PN <part type> <part number> '<motorcraft part number>' '<OSI code>': another number of the part above
	@Override
	protected IDataRecord parseGCatPartNumberDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) throws RecordParseException {
		// No reset: a PN line adds a number to the open part and keeps its row and quantity.
		return gCatPart(tokens(recordString, 5, 0), recordNbr, recordTypeValue);
	}

	/**
	 * The part type of the line (ENGI, FINI, USSP) says which of the part's numbers it carries.
	 */
	private IDataRecord gCatPart(String[] t, int recordNbr, String recordTypeValue) {
		// Numbers build up across the part. After "50 ENGI E1 ..." and then "PN FINI F1 ...", the
		// PN record carries engineering number E1 and finis F1. Any other part type changes no
		// number but still yields a record with the current ones.
		if (Consts.PART_TYPE_ENGINEERING.equalsIgnoreCase(t[1])) {
			engineeringPartNumber = t[2];
		} else if (Consts.PART_TYPE_FINIS.equalsIgnoreCase(t[1])) {
			finis = t[2];
		} else if (Consts.PART_TYPE_US_SERVICE.equalsIgnoreCase(t[1])) {
			usServicePartNumber = t[2];
		}
		return Utils.setGcatPartNumberDataRecord(new GCatPartDataRecord(metaData), t, sectionCode, suffix, catalogueCode, productType,
				String.valueOf(recordNbr), commodityCode, commoditySuffix, engineeringPartNumber, finis, usServicePartNumber, partQty, partRow,
				recordNbr, recordTypeValue);
	}

	// AC|SC '<lexicon code>'
	@Override
	protected IDataRecord parseGCatApplicationCommentDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType,
			int recordNbr, boolean isNumeric, String recordTypeValue) throws RecordParseException {
		// Keyed to the current commodity, engineering part number and part row; the line leaves
		// the context unchanged.
		return Utils.setGcatApplicationCommentDataRecord(new GCatCommentDataRecord(metaData), tokens(recordString, 2, 0), sectionCode, suffix,
				catalogueCode, productType, String.valueOf(recordNbr), commodityCode, engineeringPartNumber, partRow, recordNbr, recordTypeValue);
	}

	/**
	 * The helpers read the AVS codes from position 2 on: the delimiter after AV/AA is dropped.
	 */
	private static String avsLine(String line) {
		// trim removes only whitespace, so "AV   X Y" becomes "AVX Y". A line shorter than two
		// characters throws StringIndexOutOfBoundsException.
		return line.substring(0, 2) + line.substring(2).trim();
	}

	// AV|AA <AVS codes>
	@Override
	protected IDataRecord parseGCatApplicationVehicleSpecDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType,
			int recordNbr, boolean isNumeric, String recordTypeValue) throws RecordParseException {
		// No token count is checked here, because the helper reads the codes from the rebuilt
		// line.
		return Utils.setGcatApplicationVehicleSpecDataRecord(new GCatAVSDataRecord(metaData), avsLine(recordString), sectionCode, suffix, catalogueCode,
				productType, String.valueOf(recordNbr), commodityCode, engineeringPartNumber, partRow, recordNbr, recordTypeValue);
	}

	// PR <key><remarks of the key's 30 section>, as the reader rewrites it
	@Override
	protected IDataRecord parseGCatPartRemark(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) {
		GCatCommentDataRecord record = new GCatCommentDataRecord(metaData);
		record.setRecordTypeCode(recordType);
		// substring(3) drops the two-letter type and the character after it. A line of exactly
		// three characters gives empty remarks, and a shorter one throws
		// StringIndexOutOfBoundsException.
		record.setSectionRemarks(recordString.substring(3));
		record.setCatalogueCode(catalogueCode);
		record.setProductType(productType);
		record.setSectionCode(sectionCode);
		record.setSectionSuffix(suffix);
		record.setCommodityCode(commodityCode);
		record.setPartNumber(engineeringPartNumber);
		record.setParentRecordType(recordTypeValue);
		// The remark is placed by its own line number and by the row of the part it follows.
		record.setSequenceNumber(recordNbr);
		record.setPartSequence(partRow);
		record.setMetaDocumentType(DocumentType.GCAT_PR.name());
		record.setId(String.valueOf(recordNbr));
		return record;
	}

	// 15 <major group code> '<lexicon code>'
	@Override
	protected IDataRecord parseCatmanMajorGroupDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) throws RecordParseException {
		// Requires the code and the lexicon code.
		String[] t = tokens(recordString, 3, 0);
		// A new major group drops the group, sub group and everything below them.
		majorGroupCode = t[1];
		groupCode = null;
		subGroupCode = null;
		resetIllustration();
		return Utils.setCatmanMajorGroupDataRecord(new CatManMajorGroupDataRecord(metaData), t, catalogueCode, majorGroupCode,
				String.valueOf(recordNbr), recordTypeValue);
	}

	// 20 <group code> '<lexicon code>'
	@Override
	protected IDataRecord parseCatmanGroupDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = tokens(recordString, 3, 0);
		// Keeps the major group and drops the sub group and everything below it.
		groupCode = t[1];
		subGroupCode = null;
		resetIllustration();
		return Utils.setCatmanGroupDataRecord(new CatManGroupDataRecord(metaData), t, catalogueCode, majorGroupCode, groupCode,
				String.valueOf(recordNbr), recordTypeValue);
	}

	// 25 <sub group code> '<lexicon code>'
	@Override
	protected IDataRecord parseCatmanSubGroupDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = tokens(recordString, 3, 0);
		// Keeps the major group and group; only the illustration level and those below are
		// cleared.
		subGroupCode = t[1];
		resetIllustration();
		return Utils.setCatmanSubGroupDataRecord(new CatManSubGroupDataRecord(metaData), t, catalogueCode, majorGroupCode, groupCode, subGroupCode,
				String.valueOf(recordNbr), recordTypeValue);
	}

	// 32 <illustration code> '<plate id>'
	@Override
	protected IDataRecord parseCatmanIllustraionDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = tokens(recordString, 3, 0);
		// Reset before assigning, so the new illustration code survives while the callout and part
		// are cleared.
		resetIllustration();
		illustrationCode = t[1];
		return Utils.setCatmanIllustrationDataRecord(new CatManIllustrationDataRecord(metaData), t, catalogueCode, majorGroupCode, groupCode,
				subGroupCode, illustrationCode, String.valueOf(recordNbr), recordTypeValue);
	}

	// 35 <callout code> '<lexicon code>' <catman callout> <illustrated flag>
	@Override
	protected IDataRecord parseCatmanCalloutDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) throws RecordParseException {
		// t[2] is the lexicon code, so the catman callout is the fourth token; five tokens are
		// required, with the illustrated flag last.
		String[] t = tokens(recordString, 5, 0);
		// Reset first, because resetCallout nulls calloutCode and catmanCallout as well as the
		// open part.
		resetCallout();
		calloutCode = t[1];
		catmanCallout = t[3];
		return Utils.setCatmanCalloutDataRecord(new CatManCalloutDataRecord(metaData), t, catalogueCode, majorGroupCode, groupCode, subGroupCode,
				calloutCode, catmanCallout, String.valueOf(recordNbr), recordNbr, recordTypeValue);
	}

	// 40 <level> '<lexicon code>'
	@Override
	protected IDataRecord parseCatmanLogicalSelectorsDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType,
			int recordNbr, boolean isNumeric, String recordTypeValue) throws RecordParseException {
		// Tied to the current callout, without a part row; the line leaves the context unchanged.
		return Utils.setCatmanLogicalSelectorDataRecord(new CatManLogicalSelectorDataRecord(metaData), tokens(recordString, 3, 0), catalogueCode,
				majorGroupCode, groupCode, subGroupCode, calloutCode, catmanCallout, String.valueOf(recordNbr), recordNbr, recordTypeValue);
	}

	/**
	 * 50 &lt;part sequence no&gt; &lt;engineering part number&gt; &lt;quantity&gt; [&lt;finis&gt; [&lt;asia part
	 * number&gt;]]: starts a part.
	 */
	private String[] catmanPart(String recordString, int recordNbr) throws RecordParseException {
		// The finis and Asia part numbers are optional and null when absent, so they never carry
		// over from the previous part.
		String[] t = tokens(recordString, 4, 0);
		resetPart(recordNbr);
		partSequenceNo = t[1];
		engineeringPartNumber = t[2];
		partQty = t[3];
		finis = token(t, 4);
		asiaPartNumber = token(t, 5);
		return t;
	}

	/**
	 * The ForFoa and ForFoj hooks open a part the same way through catmanPart and differ only in
	 * the helper and the context values they pass.
	 */
	@Override
	protected IDataRecord parseCatmanPartDataRecordsForFoa(String recordString, int recordLength, String catalogueSourceType, String recordType,
			int recordNbr, boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = catmanPart(recordString, recordNbr);
		return Utils.setCatmanPartDataRecord(new CatManPartDataRecord(metaData), t, catalogueCode, majorGroupCode, groupCode, subGroupCode,
				calloutCode, catmanCallout, asiaPartNumber, String.valueOf(recordNbr), partRow, recordNbr, recordTypeValue);
	}

	@Override
	protected IDataRecord parseCatmanPartDataRecordsForFoj(String recordString, int recordLength, String catalogueSourceType, String recordType,
			int recordNbr, boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = catmanPart(recordString, recordNbr);
		return Utils.setCatmanPartDataRecordForFoj(new CatManPartDataRecord(metaData), t, catalogueCode, majorGroupCode, groupCode, subGroupCode,
				calloutCode, engineeringPartNumber, String.valueOf(recordNbr), partRow, recordNbr, partQty, recordTypeValue, partSequenceNo, finis,
				asiaPartNumber, catmanCallout);
	}

	// PN <engineering part number>: another number of the part above
	@Override
	protected IDataRecord parseCatmanPartNumberDataRecordsForFoa(String recordString, int recordLength, String catalogueSourceType, String recordType,
			int recordNbr, boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = tokens(recordString, 2, 0);
		// Overwrites the open part's engineering number, so later comment, AVS and PR lines are
		// keyed to the PN number. Row, quantity and sequence stay those of the 50 line.
		engineeringPartNumber = t[1];
		return Utils.setCatmanPartNumberDataRecordForFoa(new CatManPartDataRecord(metaData), t, catalogueCode, majorGroupCode, groupCode,
				subGroupCode, calloutCode, catmanCallout, asiaPartNumber, String.valueOf(recordNbr), partRow, recordNbr, recordTypeValue,
				engineeringPartNumber, partQty, partSequenceNo);
	}

	@Override
	protected IDataRecord parseCatmanPartNumberDataRecordsForFoj(String recordString, int recordLength, String catalogueSourceType, String recordType,
			int recordNbr, boolean isNumeric, String recordTypeValue) throws RecordParseException {
		String[] t = tokens(recordString, 2, 0);
		engineeringPartNumber = t[1];
		// Fills the PN record with the same helper as a 50 line, using the new engineering number.
		return Utils.setCatmanPartDataRecordForFoj(new CatManPartDataRecord(metaData), t, catalogueCode, majorGroupCode, groupCode, subGroupCode,
				calloutCode, engineeringPartNumber, String.valueOf(recordNbr), partRow, recordNbr, partQty, recordTypeValue, partSequenceNo, finis,
				asiaPartNumber, catmanCallout);
	}

	// AC|SC '<comment code>' [<alignment indicator>]
	@Override
	protected IDataRecord parseCatmanApplicationCommentDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType,
			int recordNbr, boolean isNumeric, String recordTypeValue) throws RecordParseException {
		// Keyed to the current callout, engineering part number and part row; the line leaves the
		// context unchanged.
		return Utils.setCatmanApplicationCommentDataRecord(new CatManCommentDataRecord(metaData), tokens(recordString, 2, 0), catalogueCode,
				majorGroupCode, groupCode, subGroupCode, calloutCode, engineeringPartNumber, String.valueOf(recordNbr), partRow, recordNbr,
				recordTypeValue);
	}

	// AV|AA <AVS codes>, quoted or not
	@Override
	protected IDataRecord parseCatmanApplicationVehicleSpecDataRecords(String recordString, int recordLength, String catalogueSourceType, String recordType,
			int recordNbr, boolean isNumeric, String recordTypeValue) {
		// Unlike the GCAT form, this passes the illustration code and the isNumeric flag to the
		// helper.
		return Utils.setCatmanApplicationVehicleSpecDataRecord(new CatManAVSDataRecord(metaData), avsLine(recordString), catalogueCode, majorGroupCode,
				groupCode, subGroupCode, calloutCode, engineeringPartNumber, illustrationCode, String.valueOf(recordNbr), partRow, recordNbr,
				isNumeric, recordTypeValue);
	}

	// PR <key><remarks of the key's 30 section>, as the reader rewrites it
	@Override
	protected IDataRecord parseCatmanPartRemark(String recordString, int recordLength, String catalogueSourceType, String recordType, int recordNbr,
			boolean isNumeric, String recordTypeValue) {
		CatManCommentDataRecord record = new CatManCommentDataRecord(metaData);
		record.setRecordTypeCode(recordType);
		// Same slicing as the GCAT remark, so a line of fewer than three characters throws
		// StringIndexOutOfBoundsException.
		record.setSectionRemarks(recordString.substring(3));
		record.setCatalogueCode(catalogueCode);
		record.setMajorGroup(majorGroupCode);
		record.setGroupCode(groupCode);
		record.setSubGroupCode(subGroupCode);
		record.setCalloutCode(calloutCode);
		record.setEngineeringPartNumber(engineeringPartNumber);
		record.setParentRecordType(recordTypeValue);
		record.setSequenceNumber(recordNbr);
		record.setPartSequence(partRow);
		record.setMetaDocumentType(DocumentType.CATMAN_PR.name());
		record.setId(String.valueOf(recordNbr));
		return record;
	}
}
