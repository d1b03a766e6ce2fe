/*
 * Static helpers that turn split input lines into catalogue data records and summarise the codes
 * those records carry. Most methods copy positional fields from a line, plus the hierarchy codes
 * the caller tracks (catalogue, section, group, callout, part), onto a GCat or CatMan record, then
 * stamp its DocumentType and id; createDataRecord hands the result to an IBuilder. Other helpers
 * join AVS and comment codes into delimited strings and pull DB/DE date pairs and CPVB/CPVE change
 * points out of them, keyed by VL code or catalogue. isCatalogueApplicable tests date overlap
 * through a static parse cache shared by every caller. The rest convert catalogue names to numbers
 * and back, map language codes to description fields and read part-number CSV files.
 */
package au.com.obbetix.helper.datafactory.util;

import au.com.obbetix.datafactory.builder.IBuilder;
import au.com.obbetix.datafactory.common.ApplicationPropertiesReader;
import au.com.obbetix.datafactory.common.Language;
import au.com.obbetix.datafactory.data.IDataRecord;
import au.com.obbetix.datafactory.data.LanguagesDataRecord;
import au.com.obbetix.datafactory.parser.RecordParseException;
import au.com.obbetix.helper.datafactory.data.Consts;
import au.com.obbetix.helper.datafactory.data.DocumentType;
import au.com.obbetix.helper.datafactory.data.impl.CatManAVSDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.CatManCalloutDataRecord;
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
import au.com.obbetix.helper.datafactory.data.impl.GcatSectionDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.LexiconAVSGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.RectDataRecord;

import edu.emory.mathcs.backport.java.util.Arrays;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.ArrayUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.skife.csv.CSVReader;
import org.skife.csv.SimpleReader;

/**
 * Extends the common Utils, whose helpers isNullAndEmpty, ifBlankNull, addUniqueValuesToArray,
 * concatArrayValuesToString and the three-argument parseString are called here unqualified.
 */
public class Utils extends au.com.obbetix.datafactory.common.Utils {

    /**
     * Receives the unrecognised-language and bad-date messages at info level.
     */
    private static final Logger logger = Logger.getLogger(Utils.class);
    /**
     * Shared ddMMyyyy parser, used only through getDatesFromCache, which also fills datesCache.
     */
    private static final SimpleDateFormat df = new SimpleDateFormat(
            "ddMMyyyy");
    /**
     * Maps each date string already parsed to its Date. Entries are never removed, so the map
     * grows with every distinct date string that isCatalogueApplicable sees.
     */
    private static final Map<String, Date> datesCache = new HashMap<String, Date>();
    public static final String START_OF_PRODUCTION = "SOP";

    /*
     * Strips the surrounding delimiters from a field that starts with a
     * double quote, a single quote or a hash.
     */
    public static String parseString(String field) {
        String s = "";
        if (field.length() > 0) {
            if (field.startsWith("\"") || field.startsWith("'") || field.startsWith("#")) {
                // A delimited field must be longer than two characters, or the result stays "".
                // The last character is cut whatever it is, so "\"ABC\"" gives "ABC" and "#12"
                // gives "1".
                if (field.length() > 2) {
                    s = field.substring(1, field.length() - 1);
                }
            } else {
                // Undelimited fields come back unchanged, surrounding spaces included.
                s = field;
            }
        }
        return s;
    }

    /**
     * Splits on every single space, comma or pipe, so "A, B|C" gives ["A", "", "B", "C"]. Adjacent
     * delimiters leave empty tokens, while String.split drops trailing empty ones.
     */
    public static String[] getStringArrayFromString(String value) {
        String delim = "[ , |]";
        return value.split(delim);
    }
    /**
     * Splits only on '|' and keeps spaces and commas inside each piece, so "A B|C" gives ["A B",
     * "C"].
     */
    public static String[] getStringArrayFromStringPipeDelimited(String value) {
        String delim = "[|]";
        return value.split(delim);
    }

    /**
     * Appends the array's items in order to the list passed in and returns that same list, so the
     * caller's list is changed in place.
     */
    public static ArrayList<String> getArrayListFromStringArray(
            ArrayList<String> arrayList, String[] value) {
        for (int i = 0; i < value.length; i++) {
            arrayList.add(value[i]);
        }
        return arrayList;
    }

    public static String createDelimitedStringFromArrayList(
            ArrayList<String> values) {
        String returnedValue = "";
        // A null or empty list gives "". Otherwise every added value is followed by a space. A
        // value already there as whole words is skipped.
        if (values != null && values.size() > 0) {
            for (int i = 0; i < values.size(); i++) {
                String value = values.get(i);
                // Padding both sides with spaces makes the test match whole words. Once "VL1 VL12
                // " is built, "VL1" is found but "VL" is not. The trimmed value is tested, but the
                // untrimmed value is the one appended.
                if (!(" " + returnedValue + " ").contains(" " + value.trim() + " ")) {
                    returnedValue = returnedValue + value + " ";
                }
            }
        }
        return returnedValue;
    }

    /**
     * Cuts the byte range into count slices of totalLength / count bytes each and reads each slice
     * with the three-argument parseString. Integer division drops the remainder: totalLength 10
     * with count 3 reads three slices of 3 bytes and ignores the tenth byte. A count of zero makes
     * the division throw ArithmeticException.
     */
    public static String[] parseStringArray(byte[] array, int start,
            int totalLength, int count) {
        int length = totalLength / count;

        String[] arr = new String[count];
        for (int i = 0; i < count; i++) {
            arr[i] = parseString(array, start + i * length, length);
        }

        return arr;
    }

    /**
     * Joins the entries that are neither empty nor "0", each followed by a space, so ["A", "0",
     * "", "B"] gives "A B ".
     */
    public static String getArrayValues(String[] array) {
        StringBuilder str = new StringBuilder();

        for (int i = 0; i < array.length; i++) {
            if (array[i].length() > 0 && !"0".equals(array[i])) {
                str.append(array[i] + " ");
            }
        }
        return str.toString();
    }

    /**
     * Fills a lexicon AVS group from a split line. Index 0 is the list type and index 1 the group
     * code. Every field from index 2 on goes through addUniqueValuesToArray and is passed with a
     * space separator to concatArrayValuesToString to form the single codes. Fields the line lacks
     * are left unset.
     */
    public static LexiconAVSGroupDataRecord setLexiconAvsGroupDataRecord(
            LexiconAVSGroupDataRecord record, String[] lineArray) {

        record.setListType(lineArray[0]);

        if (lineArray != null && lineArray.length > 1) {
            record.setAvsGroupCode(lineArray[1]);
        }

        if (lineArray != null && lineArray.length > 2) {
            ArrayList<String> listCodes = addUniqueValuesToArray(lineArray, 2);
            String strCodes = concatArrayValuesToString(listCodes, " ");
            record.setSingleCodes(strCodes);
        }

        record.setMetaDocumentType(DocumentType.LX_AVS_GROUP.name());

        return record;
    }

    /**
     * Unlike the other GCat setters, every argument is written unconditionally, so a null section
     * code or suffix clears the field. The catalogue code goes through ifBlankNull first.
     */
    public static GcatSectionDataRecord setGcatSectionDataRecord(
            GcatSectionDataRecord record, String[] lineArray,
            String sectionCode, String suffix, String catalogueCodeGCat,
            String productType, String Id, String recordTypeValue) {

        // The lexicon code sits at index 4 when the line has more than four fields and at index 3
        // otherwise, so the line needs at least four fields.
        if (lineArray.length > 4) {
            record.setLexiconCode(parseString(lineArray[4]));
        } else {
            record.setLexiconCode(parseString(lineArray[3]));
        }

        record.setSuffix(suffix);
        record.setSectionCode(sectionCode);
        record.setRecordTypeCode(lineArray[0]);
        record.setCatalogueCode(ifBlankNull(catalogueCodeGCat));
        record.setProductType(productType);
        record.setMetaDocumentType(DocumentType.GCAT_SECTION.name());
        record.setId(Id);

        return record;
    }

    public static GCatIllustrationDataRecord setGcatIllustrationDataRecord(
            GCatIllustrationDataRecord record, String[] lineArray,
            String sectionCode, String suffix, String catalogueCodeGCat,
            String productType, String Id, String recordTypeValue) {

        // Each hierarchy value is copied only when isNullAndEmpty is false for it, so a blank
        // argument leaves the record's current value in place instead of clearing it. The setters
        // below follow the same pattern for their guarded fields.
        if (!isNullAndEmpty(catalogueCodeGCat)) {
            record.setCatalogueCode(ifBlankNull(catalogueCodeGCat));
        }

        if (!isNullAndEmpty(productType)) {
            record.setProductType(productType);
        }

        if (!isNullAndEmpty(sectionCode)) {
            record.setSectionCode(sectionCode);
        }

        if (!isNullAndEmpty(suffix)) {
            record.setSectionSuffix(suffix);
        }

        // Index 0 is the record type and index 1 the illustration code. Both are taken as they
        // are, without parseString, so the line needs two fields.
        record.setRecordTypeCode(lineArray[0]);
        record.setIllustrationCode(lineArray[1]);
        record.setMetaDocumentType(DocumentType.GCAT_ILLUSTRATION.name());
        record.setId(Id);

        return record;
    }

    public static GCatCommodityDataRecord setGcatCommodityDataRecord(
            GCatCommodityDataRecord record, String[] lineArray,
            String sectionCode, String suffix, String catalogueCodeGCat,
            String productType, String Id, String commodityCode,
            String commoditySuffix, String recordTypeValue) {

        if (!isNullAndEmpty(catalogueCodeGCat)) {
            record.setCatalogueCode(catalogueCodeGCat);
        }

        if (!isNullAndEmpty(productType)) {
            record.setProductType(productType);
        }

        if (!isNullAndEmpty(sectionCode)) {
            record.setSectionCode(sectionCode);
        }

        if (!isNullAndEmpty(suffix)) {
            record.setSectionSuffix(suffix);
        }

        if (!isNullAndEmpty(commodityCode)) {
            record.setCommodityCode(commodityCode);
        }

        if (!isNullAndEmpty(commoditySuffix)) {
            record.setCommoditySuffix(commoditySuffix);
        }

        // Reads indexes 0, 3 and 4, so the line needs at least five fields. Only the lexicon code
        // at index 3 has its delimiters stripped by parseString.
        record.setRecordTypeCode(lineArray[0]);
        record.setLexiconCode(parseString(lineArray[3]));
        record.setIllustratedFlag(lineArray[4]);
        record.setMetaDocumentType(DocumentType.GCAT_COMMODITY.name());
        record.setId(Id);

        return record;
    }

    public static GCatPartDataRecord setGcatPartNumberDataRecord(
            GCatPartDataRecord record, String[] lineArray, String sectionCode,
            String suffix, String catalogueCodeGCat, String productType,
            String Id, String commodityCode, String commoditySuffix,
            String engineeringPartNumber, String finis,
            String usServicePartNumber, String partQty,
            int partBelongToRowPosition, int rowNumber, String recordTypeValue) {

        if (!isNullAndEmpty(catalogueCodeGCat)) {
            record.setCatalogueCode(catalogueCodeGCat);
        }

        if (!isNullAndEmpty(productType)) {
            record.setProductType(productType);
        }

        if (!isNullAndEmpty(sectionCode)) {
            record.setSectionCode(sectionCode);
        }

        if (!isNullAndEmpty(suffix)) {
            record.setSectionSuffix(suffix);
        }

        if (!isNullAndEmpty(commodityCode)) {
            record.setCommodityCode(commodityCode);
        }

        if (!isNullAndEmpty(commoditySuffix)) {
            record.setCommoditySuffix(commoditySuffix);
        }

        // Quantity, engineering part number, finis and US service part number follow the same
        // skip-if-blank rule as the hierarchy codes.
        if (!isNullAndEmpty(partQty)) {
            record.setQuantity(partQty);
        }

        if (!isNullAndEmpty(engineeringPartNumber)) {
            record.setPartNumber(engineeringPartNumber);
        }

        if (!isNullAndEmpty(finis)) {
            record.setFinis(finis);
        }

        if (!isNullAndEmpty(usServicePartNumber)) {
            record.setUsServicePart(usServicePartNumber);
        }

        // Index 0 is the record type and index 1 the part type code, both raw. Indexes 3 and 4
        // pass through parseString into the two part codes. sequenceNumber takes the input row
        // number, and partSequence takes the position of the part that the row belongs to.
        record.setRecordTypeCode(lineArray[0]);
        record.setPartTypeCode(lineArray[1]);
        record.setMotorcraftPartNumber(parseString(lineArray[3]));
        record.setOsiCode(parseString(lineArray[4]));
        record.setMetaDocumentType(DocumentType.GCAT_PART.name());
        record.setId(Id);
        record.setSequenceNumber(rowNumber);
        record.setPartSequence(partBelongToRowPosition);

        return record;
    }

    public static GCatCommentDataRecord setGcatApplicationCommentDataRecord(
            GCatCommentDataRecord record, String[] lineArray,
            String sectionCode, String suffix, String catalogueCodeGCat,
            String productType, String Id, String commodityCode,
            String partNumber, int partBelongToRowPosition, int rowNumber, String recordTypeValue) {

        if (!isNullAndEmpty(catalogueCodeGCat)) {
            record.setCatalogueCode(catalogueCodeGCat);
        }

        if (!isNullAndEmpty(productType)) {
            record.setProductType(productType);
        }

        if (!isNullAndEmpty(sectionCode)) {
            record.setSectionCode(sectionCode);
        }

        if (!isNullAndEmpty(suffix)) {
            record.setSectionSuffix(suffix);
        }

        if (!isNullAndEmpty(commodityCode)) {
            record.setCommodityCode(commodityCode);
        }

        if (!isNullAndEmpty(partNumber)) {
            record.setPartNumber(partNumber);
        }

        record.setRecordTypeCode(lineArray[0]);
        // The lexicon code at index 1 is optional, so a one-field line leaves it unset.
        if (lineArray.length > 1) {
            record.setLexiconCode(parseString(lineArray[1]));
        }
        // The parent record type follows the deepest level known: "50" when a part number is
        // present, otherwise "27" when a section code is present. With neither, the record keeps
        // whatever parent type it had.
        if (!isNullAndEmpty(partNumber)) {
            record.setParentRecordType("50");
        } else if (!isNullAndEmpty(sectionCode)) {
            record.setParentRecordType("27");
        }

        // Only "AC", in any case, is typed GCAT_AC. Every other record type code becomes GCAT_SC.
        if ("AC".equalsIgnoreCase(lineArray[0])) {
            record.setMetaDocumentType(DocumentType.GCAT_AC.name());
        }
        else
        {
            record.setMetaDocumentType(DocumentType.GCAT_SC.name());
        }
        record.setId(Id);
        record.setSequenceNumber(rowNumber);
        record.setPartSequence(partBelongToRowPosition);

        return record;
    }

    public static GCatAVSDataRecord setGcatApplicationVehicleSpecDataRecord(
            GCatAVSDataRecord record, String line, String sectionCode,
            String suffix, String catalogueCodeGCat, String productType,
            String Id, String commodityCode, String partNumber,
            int partBelongToRowPosition, int rowNumber, String recordTypeValue) {

        String recordTypeCode = "";


        if (!isNullAndEmpty(catalogueCodeGCat)) {
            record.setCatalogueCode(catalogueCodeGCat);
        }

        if (!isNullAndEmpty(productType)) {
            record.setProductType(productType);
        }


        if (!isNullAndEmpty(sectionCode)) {
            record.setSectionCode(sectionCode);
        }

        if (!isNullAndEmpty(suffix)) {
            record.setSectionSuffix(suffix);
        }

        if (!isNullAndEmpty(commodityCode)) {
            record.setCommodityCode(commodityCode);
        }

        if (!isNullAndEmpty(partNumber)) {
            record.setPartNumber(partNumber);
        }
        
        // Same parent rule as setGcatApplicationCommentDataRecord: "50" under a part, "27" under a
        // section only.
        if (!isNullAndEmpty(partNumber)) {
            record.setParentRecordType("50");
        } else if (!isNullAndEmpty(sectionCode)) {
            record.setParentRecordType("27");
        }
        

        // The line is taken raw, not split. Its first two characters are the record type, and
        // everything after them, including any leading separator, is stored as the AVS codes
        // without parseString. A line shorter than two characters throws
        // StringIndexOutOfBoundsException.
        recordTypeCode = line.substring(0, 2);


        record.setRecordTypeCode(recordTypeCode);

        record.setAvsCodes(line.substring(2));
        
        // A type of "AA", in any case, gives GCAT_AA, and any other two-character prefix gives
        // GCAT_AVS.
        if ("AA".equalsIgnoreCase(line.substring(0, 2))) {
            record.setMetaDocumentType(DocumentType.GCAT_AA.name());
        } else {
            record.setMetaDocumentType(DocumentType.GCAT_AVS.name());
        }

        record.setId(Id);
        record.setSequenceNumber(rowNumber);
        record.setPartSequence(partBelongToRowPosition);

        return record;
    }

    public static CatManMajorGroupDataRecord setCatmanMajorGroupDataRecord(
            CatManMajorGroupDataRecord record, String[] lineArray,
            String catalogueCodeCatman, String majorGroupCode, String Id, String recordTypeValue) {
        // Index 0 is the record type and index 2 the delimited lexicon code; index 1 is not read.
        // The major group code comes from the caller and is written even when blank.
        record.setRecordTypeCode(lineArray[0]);

        if (catalogueCodeCatman != null && catalogueCodeCatman.length() > 0) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        record.setMajorGroupCode(majorGroupCode);
        record.setLexiconCode(parseString(lineArray[2]));
        record.setMetaDocumentType(DocumentType.CATMAN_MAJOR_GROUP.name());
        record.setId(Id);

        return record;
    }

    public static CatManGroupDataRecord setCatmanGroupDataRecord(
            CatManGroupDataRecord record, String[] lineArray,
            String catalogueCodeCatman, String majorGroupCode,
            String groupCode, String Id, String recordTypeValue) {

        // Here even the record type from index 0 is set only when non-blank, unlike the other
        // CatMan setters.
        if (!isNullAndEmpty(lineArray[0])) {
            record.setRecordTypeCode(lineArray[0]);
        }

        if (!isNullAndEmpty(catalogueCodeCatman)) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        if (!isNullAndEmpty(majorGroupCode)) {
            record.setMajorGroupCode(majorGroupCode);
        }

        // The group code itself is written unconditionally, while its catalogue and major group
        // are copied only when present.
        record.setGroupCode(groupCode);
        record.setLexiconCode(parseString(lineArray[2]));
        record.setMetaDocumentType(DocumentType.CATMAN_GROUP.name());
        record.setId(Id);
        return record;
    }

    public static CatManSubGroupDataRecord setCatmanSubGroupDataRecord(
            CatManSubGroupDataRecord record, String[] lineArray,
            String catalogueCodeCatman, String majorGroupCode,
            String groupCode, String subGroupCode, String Id, String recordTypeValue) {
        record.setRecordTypeCode(lineArray[0]);

        if (!isNullAndEmpty(catalogueCodeCatman)) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        if (!isNullAndEmpty(majorGroupCode)) {
            record.setMajorGroupCode(majorGroupCode);
        }

        if (!isNullAndEmpty(groupCode)) {
            record.setGroupCode(groupCode);
        }

        // The sub-group code is always written, and the lexicon code comes from index 2 through
        // parseString, so the line needs three fields.
        record.setSubGroupCode(subGroupCode);
        record.setLexiconCode(parseString(lineArray[2]));
        record.setMetaDocumentType(DocumentType.CATMAN_SUB_GROUP.name());
        record.setId(Id);
        return record;
    }

    public static CatManIllustrationDataRecord setCatmanIllustrationDataRecord(
            CatManIllustrationDataRecord record, String[] lineArray,
            String catalogueCodeCatman, String majorGroupCode,
            String groupCode, String subGroupCode, String illustrationCode,
            String Id, String recordTypeValue) {

        if (!isNullAndEmpty(catalogueCodeCatman)) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        if (!isNullAndEmpty(majorGroupCode)) {
            record.setMajorGroup(majorGroupCode);
        }

        if (!isNullAndEmpty(groupCode)) {
            record.setGroupCode(groupCode);
        }

        if (!isNullAndEmpty(subGroupCode)) {
            record.setSubGroupCode(subGroupCode);
        }

        // Index 1 is the illustration code, copied as is, and index 2 is the plate id with its
        // delimiters stripped.
        record.setRecordTypeCode(lineArray[0]);
        record.setIllustrationCode(lineArray[1]);
        record.setPlateId(parseString(lineArray[2]));
        record.setMetaDocumentType(DocumentType.CATMAN_ILLUSTRATION.name());
        record.setId(Id);

        return record;
    }

    public static CatManCalloutDataRecord setCatmanCalloutDataRecord(
            CatManCalloutDataRecord record, String[] lineArray,
            String catalogueCodeCatman, String majorGroupCode,
            String groupCode, String subGroupCode, String calloutCode,
            String catmanCallout, String Id, int rowNumber, String recordTypeValue) {

        if (!isNullAndEmpty(catalogueCodeCatman)) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        if (!isNullAndEmpty(majorGroupCode)) {
            record.setMajorGroup(majorGroupCode);
        }

        if (!isNullAndEmpty(groupCode)) {
            record.setGroupCode(groupCode);
        }

        if (!isNullAndEmpty(subGroupCode)) {
            record.setSubGroupCode(subGroupCode);
        }

        if (!isNullAndEmpty(calloutCode)) {
            record.setCalloutCode(calloutCode);
        }

        if (!isNullAndEmpty(catmanCallout)) {
            record.setCatmanCallout(catmanCallout);
        }

        // Reads indexes 0, 2 and 4, so the line needs at least five fields. The row number becomes
        // the sequence number that createCatmanSortedMap later groups by.
        record.setRecordTypeCode(lineArray[0]);
        record.setLexiconCode(parseString(lineArray[2]));
        record.setIllustratedFlag(lineArray[4]);
        record.setMetaDocumentType(DocumentType.CATMAN_CALLOUT.name());
        record.setId(Id);
        record.setSequenceNumber(rowNumber);

        return record;
    }

    public static CatManLogicalSelectorDataRecord setCatmanLogicalSelectorDataRecord(
            CatManLogicalSelectorDataRecord record, String[] lineArray,
            String catalogueCodeCatman, String majorGroupCode,
            String groupCode, String subGroupCode, String calloutCode,
            String catmanCallout, String Id, int rowNumber, String recordTypeValue) {

        if (!isNullAndEmpty(catalogueCodeCatman)) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        if (!isNullAndEmpty(majorGroupCode)) {
            record.setMajorGroup(majorGroupCode);
        }

        if (!isNullAndEmpty(groupCode)) {
            record.setGroupCode(groupCode);
        }

        if (!isNullAndEmpty(subGroupCode)) {
            record.setSubGroupCode(subGroupCode);
        }

        if (!isNullAndEmpty(calloutCode)) {
            record.setCalloutCode(calloutCode);
        }

        if (!isNullAndEmpty(catmanCallout)) {
            record.setCatmanCallout(catmanCallout);
        }

        record.setRecordTypeCode(lineArray[0]);
        // Index 1 is the level. createCatmanLsSortedMap later reads it with Integer.valueOf, so it
        // must be a whole number there.
        record.setLevel(lineArray[1]);
        record.setLexiconCode(parseString(lineArray[2]));
        record.setMetaDocumentType(DocumentType.CATMAN_LS.name());
        record.setId(Id);
        record.setSequenceNumber(rowNumber);

        return record;
    }

    public static CatManPartDataRecord setCatmanPartDataRecord(
            CatManPartDataRecord record, String[] lineArray,
            String catalogueCodeCatman, String majorGroupCode,
            String groupCode, String subGroupCode, String calloutCode,
            String catmanCallout, String asiaPartNumber, String Id,
            int partBelongToRowPosition, int rowNumber, String recordTypeValue) {

        if (!isNullAndEmpty(catalogueCodeCatman)) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        if (!isNullAndEmpty(majorGroupCode)) {
            record.setMajorGroup(majorGroupCode);
        }

        if (!isNullAndEmpty(groupCode)) {
            record.setGroupCode(groupCode);
        }

        if (!isNullAndEmpty(subGroupCode)) {
            record.setSubGroupCode(subGroupCode);
        }

        if (!isNullAndEmpty(calloutCode)) {
            record.setCalloutCode(calloutCode);
        }

        if (!isNullAndEmpty(catmanCallout)) {
            record.setCatmanCallout(catmanCallout);
        }

        // The part sequence number from index 1 and the quantity from index 3 are copied raw. The
        // Asia part number is written even when blank, and this variant sets no engineering part
        // number.
        record.setRecordTypeCode(lineArray[0]);
        record.setPartSequenceNo(lineArray[1]);
        record.setQuantity(lineArray[3]);
        record.setAsiaPartNumber(asiaPartNumber);
        record.setMetaDocumentType(DocumentType.CATMAN_PART.name());
        record.setId(Id);
        record.setSequenceNumber(rowNumber);
        record.setPartSequence(partBelongToRowPosition);
        return record;
    }

    public static CatManPartDataRecord setCatmanPartNumberDataRecordForFoa(
            CatManPartDataRecord record, String[] lineArray,
            String catalogueCodeCatman, String majorGroupCode,
            String groupCode, String subGroupCode, String calloutCode,
            String catmanCallout, String asiaPartNumber, String Id,
            int partBelongToRowPosition, int rowNumber, String recordTypeValue,
            String engineeringPartNumberCatman, String partQty,
            String partSequenceNo) {

        if (!isNullAndEmpty(catalogueCodeCatman)) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        if (!isNullAndEmpty(majorGroupCode)) {
            record.setMajorGroup(majorGroupCode);
        }

        if (!isNullAndEmpty(groupCode)) {
            record.setGroupCode(groupCode);
        }

        if (!isNullAndEmpty(subGroupCode)) {
            record.setSubGroupCode(subGroupCode);
        }

        if (!isNullAndEmpty(calloutCode)) {
            record.setCalloutCode(calloutCode);
        }

        if (!isNullAndEmpty(catmanCallout)) {
            record.setCatmanCallout(catmanCallout);
        }

        // Only the record type is read from the line. The sequence number, quantity and Asia part
        // number come from the arguments unguarded, and the engineering part number goes through
        // ifBlankNull.
        record.setRecordTypeCode(lineArray[0]);
        record.setPartSequenceNo(partSequenceNo);
        record.setQuantity(partQty);
        record.setAsiaPartNumber(asiaPartNumber);
        record.setEngineeringPartNumber(ifBlankNull(engineeringPartNumberCatman));
        record.setMetaDocumentType(DocumentType.CATMAN_PART.name());
        record.setId(Id);
        record.setSequenceNumber(rowNumber);
        record.setPartSequence(partBelongToRowPosition);
        return record;
    }

    public static CatManPartDataRecord setCatmanPartDataRecordForFoj(
            CatManPartDataRecord record, String[] lineArray,
            String catalogueCodeCatman, String majorGroupCode,
            String groupCode, String subGroupCode, String calloutCode,
            String engineeringPartNumberCatman, String Id,
            int partBelongToRowPosition, int rowNumber, String partQtyForFoj, String recordTypeValue,
            String partSequenceNo, String finis, String asiaPartNumber,
            String catmanCallout) {

        if (!isNullAndEmpty(catalogueCodeCatman)) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        if (!isNullAndEmpty(majorGroupCode)) {
            record.setMajorGroup(majorGroupCode);
        }

        if (!isNullAndEmpty(groupCode)) {
            record.setGroupCode(groupCode);
        }

        if (!isNullAndEmpty(subGroupCode)) {
            record.setSubGroupCode(subGroupCode);
        }

        if (!isNullAndEmpty(calloutCode)) {
            record.setCalloutCode(calloutCode);
        }
        
        // Finis and the Asia part number are guarded here, unlike the unconditional Asia part
        // number of the other two CatMan part setters.
        if (!isNullAndEmpty(finis)) {
            record.setFinis(finis);
        }
        
        if (!isNullAndEmpty(asiaPartNumber)) {
            record.setAsiaPartNumber(asiaPartNumber);
        }

        record.setRecordTypeCode(lineArray[0]);
        record.setPartSequenceNo(partSequenceNo);
        record.setQuantity(partQtyForFoj);
        record.setEngineeringPartNumber(ifBlankNull(engineeringPartNumberCatman));
        record.setMetaDocumentType(DocumentType.CATMAN_PART.name());
        record.setId(Id);
        record.setSequenceNumber(rowNumber);
        record.setPartSequence(partBelongToRowPosition);
        // Written unconditionally after the guarded fields, so a null or blank callout argument
        // overwrites any earlier value.
        record.setCatmanCallout(catmanCallout);
        return record;
    }

    public static CatManCommentDataRecord setCatmanApplicationCommentDataRecord(
            CatManCommentDataRecord record, String[] lineArray,
            String catalogueCodeCatman, String majorGroupCode,
            String groupCode, String subGroupCode, String calloutCode,
            String engineeringPartNumberCatman, String Id,
            int partBelongToRowPosition, int rowNumber, String recordTypeValue) {

        if (!isNullAndEmpty(catalogueCodeCatman)) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        if (!isNullAndEmpty(majorGroupCode)) {
            record.setMajorGroup(majorGroupCode);
        }

        if (!isNullAndEmpty(groupCode)) {
            record.setGroupCode(groupCode);
        }

        if (!isNullAndEmpty(subGroupCode)) {
            record.setSubGroupCode(subGroupCode);
        }

        if (!isNullAndEmpty(calloutCode)) {
            record.setCalloutCode(calloutCode);
        }

        if (!isNullAndEmpty(engineeringPartNumberCatman)) {
            record.setEngineeringPartNumber(ifBlankNull(engineeringPartNumberCatman));
        }

        record.setRecordTypeCode(lineArray[0]);
        // The comment code at index 1 is stripped by parseString, and the alignment indicator at
        // index 2 is taken raw. Both are optional, so a one-field line still works.
        if (lineArray.length > 1) {
            record.setCommentCode(parseString(lineArray[1]));
        }
        if (lineArray.length > 2) {
            record.setAlignmentIndicator(lineArray[2]);
        }
        // Only the values "50" and "25" set a parent record type. Any other recordTypeValue, null
        // included, leaves it unchanged.
        if (recordTypeValue != null && recordTypeValue.trim().length() > 0 && recordTypeValue.equalsIgnoreCase("50")) {
            record.setParentRecordType("50");
        }
        else if (recordTypeValue != null && recordTypeValue.trim().length() > 0
                && recordTypeValue.equalsIgnoreCase("25")) {
            record.setParentRecordType("25");
        }

        // As in the GCat version, only "AC" maps to CATMAN_AC, and all other codes become
        // CATMAN_SC.
        if ("AC".equalsIgnoreCase(lineArray[0])) {
            record.setMetaDocumentType(DocumentType.CATMAN_AC.name());
        }
        else
        {
            record.setMetaDocumentType(DocumentType.CATMAN_SC.name());
        }
        record.setId(Id);
        record.setSequenceNumber(rowNumber);
        record.setPartSequence(partBelongToRowPosition);

        return record;
    }

    public static CatManAVSDataRecord setCatmanApplicationVehicleSpecDataRecord(
            CatManAVSDataRecord record, String line,
            String catalogueCodeCatman, String majorGroupCode,
            String groupCode, String subGroupCode, String calloutCode,
            String engineeringPartNumberCatman, String illustrationCode,
            String Id, int partBelongToRowPosition, int rowNumber,
            boolean isNumeric, String recordTypeValue) {

        if (!isNullAndEmpty(catalogueCodeCatman)) {
            record.setCatalogueCode(catalogueCodeCatman);
        }

        if (!isNullAndEmpty(majorGroupCode)) {
            record.setMajorGroupCode(majorGroupCode);
        }

        if (!isNullAndEmpty(groupCode)) {
            record.setGroupCode(groupCode);
        }

        if (!isNullAndEmpty(subGroupCode)) {
            record.setSubGroupCode(subGroupCode);
        }

        if (!isNullAndEmpty(calloutCode)) {
            record.setCalloutCode(calloutCode);
        }

        if (!isNullAndEmpty(engineeringPartNumberCatman)) {
            record.setEngineeringPartNumber(ifBlankNull(engineeringPartNumberCatman));
        }

        if (!isNullAndEmpty(illustrationCode)) {
            record.setIllustrationCode(illustrationCode);
        }

        // recordTypeValue is copied as the parent type only when it is one of 50, 32, 25, 20, 15
        // or 10. The chain checks them in that order and stops at the first match, and any other
        // value leaves the field as it was.
        if (recordTypeValue != null && recordTypeValue.trim().length() > 0 && recordTypeValue.equalsIgnoreCase("50")) {
            record.setParentRecordType("50");

        } else if (recordTypeValue != null && recordTypeValue.trim().length() > 0
                && recordTypeValue.equalsIgnoreCase("32")) {
            record.setParentRecordType("32");
        } else if (recordTypeValue != null && recordTypeValue.trim().length() > 0
                && recordTypeValue.equalsIgnoreCase("25")) {
            record.setParentRecordType("25");
        } else if (recordTypeValue != null && recordTypeValue.trim().length() > 0
                && recordTypeValue.equalsIgnoreCase("20")) {
            record.setParentRecordType("20");
        } else if (recordTypeValue != null && recordTypeValue.trim().length() > 0
                && recordTypeValue.equalsIgnoreCase("15")) {
            record.setParentRecordType("15");
        } else if (recordTypeValue != null && recordTypeValue.trim().length() > 0
                && recordTypeValue.equalsIgnoreCase("10")) {
            record.setParentRecordType("10");
        }

        // As in the GCat AVS setter, the first two characters are the type. Here, though, the rest
        // passes through parseString, so text that starts with a quote or hash loses its first and
        // last characters.
        record.setRecordTypeCode(line.substring(0, 2));
        record.setAvsCodes(parseString(line.substring(2)));

        record.setMetaDocumentType(DocumentType.CATMAN_AVS.name());
        record.setId(Id);
        record.setSequenceNumber(rowNumber);
        record.setPartSequence(partBelongToRowPosition);

        return record;
    }

    /**
     * Any exception from builder.addRecord, checked or not, surfaces as a fresh
     * RecordParseException built with no arguments, so the original message and cause are not
     * carried along.
     */
    public static void createDataRecord(IBuilder builder, IDataRecord record)
            throws RecordParseException {
        try {
            builder.addRecord(record);
        } catch (Exception e) {
            throw new RecordParseException();
        }
    }

    /**
     * Appends each record's lexicon code and the separator, then cuts one trailing character. With
     * "|", codes A and B give "A|B". A null or empty list gives "", and duplicates are kept.
     */
    public static String createCommentCodeListForGCat(
            List<GCatCommentDataRecord> gCatAcList, String separator) {
        StringBuilder commentCodesList = new StringBuilder();
        if (gCatAcList != null) {
            for (int index = 0; index < gCatAcList.size(); index++) {
                GCatCommentDataRecord dataRecord = gCatAcList.get(index);
                String codes = dataRecord.getLexiconCode();
                commentCodesList.append(codes).append(separator);
            }
        }
        if (commentCodesList.toString().length() > 0) {
            return commentCodesList.toString().substring(0,
                    commentCodesList.length() - 1);
        }
        return "";
    }

    /**
     * Joins the records' AVS codes with "|" in list order, so ["VLA DB01012010", "VLB"] gives "VLA
     * DB01012010|VLB". A null or empty list gives "".
     */
    public static String createAvsCodeListForGCat(List<GCatAVSDataRecord> gCatAvsList) {
        StringBuilder avsCodesList = new StringBuilder();

        if (gCatAvsList != null) {
            for (int index = 0; index < gCatAvsList.size(); index++) {
                GCatAVSDataRecord dataRecord = gCatAvsList.get(index);
                String avsCodes = dataRecord.getAvsCodes();
                avsCodesList.append(avsCodes).append("|");
            }
        }

        if (avsCodesList.toString().length() > 0) {
            return avsCodesList.toString().substring(0,
                    avsCodesList.length() - 1);
        }
        return "";
    }

    /**
     * Merges the codes of newavsCodeString into avsCodeString, so "A B " merged with "B,C" gives
     * "A B C ". The base string is split again for every new token, so codes added earlier in the
     * same call also count as present.
     */
    public static String createAvsCodeListFromString(String avsCodeString, String newavsCodeString) {
        String[] avsCodesStringArray = getStringArrayFromString(newavsCodeString);
        for (int i = 0; i < avsCodesStringArray.length; i++) {
            // Codes are compared whole. An empty token from adjacent delimiters is never appended.
            // New codes are added with a trailing space.
            if (!avsCodesStringArray[i].isEmpty() && !ArrayUtils.contains(getStringArrayFromString(avsCodeString), avsCodesStringArray[i])) {
                avsCodeString = avsCodeString + avsCodesStringArray[i] + " ";
            }
        }
        return avsCodeString;
    }

    /**
     * Collects one date string per AVS record, all under the single given key. A null list still
     * maps the key, to an empty list.
     */
    public static HashMap<String, ArrayList<String>> createPartBeginDataFromAvsCodeListForGCat(
            String key, List<GCatAVSDataRecord> gCatAvsList) {
        String partBeginDate = null;
        String partEndDate = null;
        HashMap<String, ArrayList<String>> partDatesMap = new HashMap<String, ArrayList<String>>();
        if (gCatAvsList != null) {
            for (int index = 0; index < gCatAvsList.size(); index++) {
                GCatAVSDataRecord dataRecord = gCatAvsList.get(index);
                String avsCodes = dataRecord.getAvsCodes();
                String[] avsCodesArray = avsCodes.split("[ ,]");
                String dates = "";
                for (int i = 0; i < avsCodesArray.length; i++) {
                    String avsCode = avsCodesArray[i];
                    // Codes are split on spaces and commas. A DB token sets the string to its text
                    // after "DB", and a DE token appends ":" and its text. "VLX DB01012010
                    // DE31122015" gives "01012010:31122015", DE alone gives ":31122015" and
                    // neither gives "". A DE before a DB is lost, because DB resets the string.
                    if (avsCode.startsWith("DB")) {
                        partBeginDate = avsCode.substring(2, avsCode.length());
                        dates = partBeginDate;
                    }
                    if (avsCode.startsWith("DE")) {
                        partEndDate = avsCode.substring(2, avsCode.length());
                        dates = dates + ":" + partEndDate;
                    }
                }
                if (dates != null) {
                    ArrayList<String> values = partDatesMap.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        partDatesMap.put(key, values);
                    }
                    values.add(dates);
                }
            }
        } else {
            ArrayList<String> values = new ArrayList<String>();
            partDatesMap.put(key, values);
        }

        return partDatesMap;
    }
    
    /**
     * Same DB/DE extraction, but each record is filed under key + ":" + its catalogue code. These
     * are the keys that isCatalogueApplicable splits on ':' to read the catalogue back. A record
     * without DB or DE adds " : " instead of "", and a null list returns an empty map.
     */
    public static HashMap<String, ArrayList<String>> createPartBeginDataFromAvsCodeListForGCatCatCodes(
            String key, List<GCatAVSDataRecord> gCatAvsList) {
        String partBeginDate = null;
        String partEndDate = null;
        HashMap<String, ArrayList<String>> partDatesMap = new HashMap<String, ArrayList<String>>();
        if (gCatAvsList != null) {
            for (int index = 0; index < gCatAvsList.size(); index++) {
                GCatAVSDataRecord dataRecord = gCatAvsList.get(index);
                String avsCodes = dataRecord.getAvsCodes();
                String[] avsCodesArray = avsCodes.split("[ ,]");
                String dates = "";
                String keyVal = key;
                keyVal = keyVal + ":" + dataRecord.getCatalogueCode();
                for (int i = 0; i < avsCodesArray.length; i++) {
                    String avsCode = avsCodesArray[i];
                    if (avsCode.startsWith("DB")) {
                        partBeginDate = avsCode.substring(2, avsCode.length());
                        dates = partBeginDate;
                    }
                    if (avsCode.startsWith("DE")) {
                        partEndDate = avsCode.substring(2, avsCode.length());
                        dates = dates + ":" + partEndDate;
                    }
                }
                if (dates.isEmpty()) {
                    dates = " : ";
                }
                if (dates != null) {
                    ArrayList<String> values = partDatesMap.get(keyVal);
                    if (values == null) {
                        values = new ArrayList<String>();
                        partDatesMap.put(keyVal, values);
                    }
                    values.add(dates);
                }
            }
        } else {
            ArrayList<String> values = new ArrayList<String>();
        }

        return partDatesMap;
    }

    /**
     * CatMan counterpart of createPartBeginDataFromAvsCodeListForGCat. It uses the same token
     * rules, and a null list likewise maps the key to an empty list.
     */
    public static HashMap<String, ArrayList<String>> createPartBeginDataFromAvsCodeListForCatMan(
            String key, List<CatManAVSDataRecord> catmanAvsList) {
        String partBeginDate = null;
        String partEndDate = null;
        HashMap<String, ArrayList<String>> partDatesMap = new HashMap<String, ArrayList<String>>();
        if (catmanAvsList != null) {
            for (int index = 0; index < catmanAvsList.size(); index++) {
                CatManAVSDataRecord dataRecord = catmanAvsList.get(index);
                String avsCodes = dataRecord.getAvsCodes();
                String[] avsCodesArray = avsCodes.split("[ ,]");
                String dates = "";
                for (int i = 0; i < avsCodesArray.length; i++) {
                    String avsCode = avsCodesArray[i];
                    if (avsCode.startsWith("DB")) {
                        partBeginDate = avsCode.substring(2, avsCode.length());
                        dates = partBeginDate;
                    }
                    if (avsCode.startsWith("DE")) {
                        partEndDate = avsCode.substring(2, avsCode.length());
                        dates = dates + ":" + partEndDate;
                    }
                }
                if (dates != null) {
                    ArrayList<String> values = partDatesMap.get(key);
                    if (values == null) {
                        values = new ArrayList<String>();
                        partDatesMap.put(key, values);
                    }
                    values.add(dates);
                }
            }
        } else {
            ArrayList<String> values = new ArrayList<String>();
            partDatesMap.put(key, values);
        }

        return partDatesMap;
    }

    /**
     * CatMan counterpart of the catalogue-keyed GCat version, except that a record without DB or
     * DE adds "" rather than " : ".
     */
    public static HashMap<String, ArrayList<String>> createPartBeginDataFromAvsCodeListForCatManCatCodes(
            String key, List<CatManAVSDataRecord> catmanAvsList) {
        String partBeginDate = null;
        String partEndDate = null;
        HashMap<String, ArrayList<String>> partDatesMap = new HashMap<String, ArrayList<String>>();
        if (catmanAvsList != null) {
            for (int index = 0; index < catmanAvsList.size(); index++) {
                CatManAVSDataRecord dataRecord = catmanAvsList.get(index);
                String avsCodes = dataRecord.getAvsCodes();
                String[] avsCodesArray = avsCodes.split("[ ,]");
                String dates = "";
                String keyVal = key;
                keyVal = keyVal + ":" + dataRecord.getCatalogueCode();
                for (int i = 0; i < avsCodesArray.length; i++) {
                    String avsCode = avsCodesArray[i];
                    if (avsCode.startsWith("DB")) {
                        partBeginDate = avsCode.substring(2, avsCode.length());
                        dates = partBeginDate;
                    }
                    if (avsCode.startsWith("DE")) {
                        partEndDate = avsCode.substring(2, avsCode.length());
                        dates = dates + ":" + partEndDate;
                    }
                }
                if (dates != null) {
                    ArrayList<String> values = partDatesMap.get(keyVal);
                    if (values == null) {
                        values = new ArrayList<String>();
                        partDatesMap.put(keyVal, values);
                    }
                    values.add(dates);
                }
            }
        } else {
            ArrayList<String> values = new ArrayList<String>();
        }

        return partDatesMap;
    }

    /**
     * Walks the map in its own key order, so a TreeMap from createCatmanLsSortedMap gives
     * ascending levels. Each lexicon code is appended with a trailing space.
     */
    public static String createLsCodeListForCatman(
            Map<Integer, CatManLogicalSelectorDataRecord> catmanLsMap) {
        String lsCodesList = "";
        Set<Integer> keySet = catmanLsMap.keySet();
        for (Integer key : keySet) {
            CatManLogicalSelectorDataRecord rec = catmanLsMap.get(key);
            String lsLex = rec.getLexiconCode();
            // The duplicate test is a plain substring search over the whole list, so after "ABC "
            // a later "AB" is also skipped.
            if (!lsCodesList.contains(lsLex)) {
                lsCodesList = lsCodesList + lsLex + " ";
            }
        }
        return lsCodesList;
    }

    /**
     * Applies the same substring-based deduplication to the comment codes, in list order. A null
     * list gives "".
     */
    public static String createCommentCodeListForCatman(
            List<CatManCommentDataRecord> catmanAcList) {
        String commentCodesList = "";

        if (catmanAcList != null) {
            for (int index = 0; index < catmanAcList.size(); index++) {
                CatManCommentDataRecord dataRecord = catmanAcList.get(index);
                String avsCodes = dataRecord.getCommentCode();
                if (!commentCodesList.contains(avsCodes)) {
                    commentCodesList = commentCodesList + avsCodes + " ";
                }
            }
        }
        return commentCodesList;
    }

    /**
     * CatMan counterpart of createAvsCodeListForGCat: codes joined with "|", or "" for a null or
     * empty list.
     */
    public static String createAvsCodeListForCatman(
            List<CatManAVSDataRecord> catmanAvsList) {
        StringBuilder avsCodesList = new StringBuilder();

        if (catmanAvsList != null) {
            for (int index = 0; index < catmanAvsList.size(); index++) {
                CatManAVSDataRecord dataRecord = catmanAvsList.get(index);
                String avsCodes = dataRecord.getAvsCodes();
                avsCodesList.append(avsCodes).append("|");
            }
        }

        if (avsCodesList.toString().length() > 0) {
            return avsCodesList.toString().substring(0,
                    avsCodesList.length() - 1);
        }
        return "";
    }

    /**
     * Drops every leading '0' byte, so "0070" gives "70" and "000" gives "". Any other first
     * character, a space included, stops the loop. Bytes use the platform default charset both
     * ways.
     */
    public static String removeLeadingZeros(String calloutCode) {
        byte[] calloutCodeBytes = calloutCode.getBytes();

        if (calloutCode != null && calloutCodeBytes.length > 0) {
            while (calloutCodeBytes.length > 0 && calloutCodeBytes[0] == '0') {
                calloutCodeBytes = Arrays.copyOfRange(calloutCodeBytes, 1, calloutCodeBytes.length);
            }
            calloutCode = new String(calloutCodeBytes);

        }
        return calloutCode;
    }

    /**
     * Tests the prefix only, case-sensitively: "VLX" matches, while "vlx" and " VLX" do not.
     */
    public static boolean isVehicleLine(String line) {
        return line.startsWith("VL");
    }

    /**
     * True for tokens starting "CPVB" or "CPVE", the two prefixes that
     * createChangePointsMapForVehicleLine reads as the begin and end parts of a change point.
     */
    public static boolean isChangePoint(String line) {
        return line.startsWith("CPVB") || line.startsWith("CPVE");
    }

    /**
     * Collects each distinct token starting with "VL", in first-seen order and each followed by a
     * space, so ["VLA", "X", "VLA", "VLB"] gives "VLA VLB ". An empty result means there is no VL
     * token.
     */
    public static String isVehicleLine(String[] values) {
        String returnedValue = "";
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                String value = values[i];

                // The leading space and each entry's trailing space make the test match whole
                // tokens, so "VLA" is not taken as already present inside "VLAB ".
                if (isVehicleLine(value) && !(" " + returnedValue).contains(" " + value + " ")) {
                    returnedValue = returnedValue + value + " ";
                }
            }
        }

        return returnedValue;
    }

    /**
     * Collects CPVB and CPVE tokens the same way, so ["CPVB1", "CPVB1", "CPVE2"] gives "CPVB1
     * CPVE2 ".
     */
    public static String isChangePoints(String[] values) {
        String returnedValue = "";
        if (values != null && values.length > 0) {
            for (int i = 0; i < values.length; i++) {
                String value = values[i];

                if (isChangePoint(value) && !(" " + returnedValue).contains(" " + value + " ")) {
                    returnedValue = returnedValue + value + " ";
                }
            }
        }

        return returnedValue;
    }

    /**
     * Adds newValue to the space-separated value under key and returns the same map; a null map is
     * returned as null. The old value is kept when it already contains newValue as a substring, so
     * "AB CD" plus "C" stays "AB CD", while "AB CD" plus "EF" gives "AB CD EF".
     */
    public static HashMap<String, String> addValuesToMap(
            HashMap<String, String> map, String key, String newValue) {
        if (map == null) {
            return map;
        }

        String oldValue = map.get(key);
        String returnedValue = newValue;

        if (oldValue != null) {
            if (oldValue.contains(newValue)) {
                returnedValue = oldValue;
            } else {
                returnedValue = oldValue + " " + newValue;
            }
        }

        map.put(key, returnedValue);

        return map;
    }

    /**
     * Returns a fixed list of ten codes in a set order. Nine come from getIsoCode, and German
     * (Austria) comes from getLangCode.
     */
    public static List<String> getDataLanguages() {
        List<String> langList = new ArrayList<String>();
        langList.add(Language.English.getIsoCode());
        langList.add(Language.Danish.getIsoCode());
        langList.add(Language.German.getIsoCode());
        langList.add(Language.Spanish.getIsoCode());
        langList.add(Language.French.getIsoCode());
        langList.add(Language.Japanese.getIsoCode());
        langList.add(Language.GermanAustria.getLangCode());
        langList.add(Language.Hungarian.getIsoCode());
        langList.add(Language.Dutch.getIsoCode());
        langList.add(Language.Norwegian.getIsoCode());
        return langList;
    }

    /**
     * Writes description into the one field for languageCode, matched case-insensitively; the
     * first match in the chain wins. English accepts its ISO code and the Australian and US
     * language codes. Polish, Czech and Greek accept their ISO or language code. Chinese
     * Simplified, Chinese Traditional and German (Austria) match only their language code. An
     * unknown code is logged and leaves the record unchanged, and a code for which isNullAndEmpty
     * is true is skipped without logging.
     */
    public static LanguagesDataRecord setLanguageSpecificField(
            LanguagesDataRecord record, String languageCode, String description)
            throws UnsupportedEncodingException {
        if (!isNullAndEmpty(languageCode)) {
            if (languageCode.equalsIgnoreCase(Language.Russian.getIsoCode())) {
                record.setDescription_ru(description);
            } else if (languageCode.equalsIgnoreCase(Language.German.getIsoCode())) {
                record.setDescription_de(description);
            } else if (languageCode.equalsIgnoreCase(Language.Italian.getIsoCode())) {
                record.setDescription_it(description);
            } else if (languageCode.equalsIgnoreCase(Language.Spanish.getIsoCode())) {
                record.setDescription_es(description);
            } else if (languageCode.equalsIgnoreCase(Language.Portuguese.getIsoCode())) {
                record.setDescription_pt(description);
            } else if (languageCode.equalsIgnoreCase(Language.Japanese.getIsoCode())) {
                record.setDescription_ja(description);
            } else if (languageCode.equalsIgnoreCase(Language.ChineseSimplified.getLangCode())) {
                record.setDescription_cn(description);
            } else if (languageCode.equalsIgnoreCase(Language.Dutch.getIsoCode())) {
                record.setDescription_nl(description);
            } else if (languageCode.equalsIgnoreCase(Language.French.getIsoCode())) {
                record.setDescription_fr(description);
            } else if (languageCode.equalsIgnoreCase(Language.English.getIsoCode()) || languageCode.equalsIgnoreCase(Language.EnglishAustralia.getLangCode()) || languageCode.equalsIgnoreCase(Language.EnglishUnitedStates.getLangCode())) {
                record.setDescription_en(description);
            } else if (languageCode.equalsIgnoreCase(Language.Danish.getIsoCode())) {
                record.setDescription_da(description);
            } else if (languageCode.equalsIgnoreCase(Language.GermanAustria.getLangCode())) {
                record.setDescription_at(description);
            } else if (languageCode.equalsIgnoreCase(Language.Hungarian.getIsoCode())) {
                record.setDescription_hu(description);
            } else if (languageCode.equalsIgnoreCase(Language.Norwegian.getIsoCode())) {
                record.setDescription_no(description);
            } else if (languageCode.equalsIgnoreCase(Language.Thai.getIsoCode())) {
                record.setDescription_th(description);
            } else if (languageCode.equalsIgnoreCase(Language.ChineseTraditional.getLangCode())) {
                record.setDescription_t1(description);
            } else if (languageCode.equalsIgnoreCase(Language.Vietnamese.getIsoCode())) {
                record.setDescription_vi(description);
            } else if (languageCode.equalsIgnoreCase(Language.Polish.getIsoCode()) || languageCode.equalsIgnoreCase(Language.Polish.getLangCode())) {
                record.setDescription_po(description);
            } else if (languageCode.equalsIgnoreCase(Language.Czech.getIsoCode()) || languageCode.equalsIgnoreCase(Language.Czech.getLangCode())) {
                record.setDescription_cz(description);
            } else if (languageCode.equalsIgnoreCase(Language.Finnish.getIsoCode())) {
                record.setDescription_fi(description);
            } else if (languageCode.equalsIgnoreCase(Language.Turkish.getIsoCode())) {
                record.setDescription_tr(description);
            } else if (languageCode.equalsIgnoreCase(Language.Greek.getIsoCode()) || languageCode.equalsIgnoreCase(Language.Greek.getLangCode())) {
                record.setDescription_el(description);
            } else if (languageCode.equalsIgnoreCase(Language.Swedish.getIsoCode())) {
                record.setDescription_sv(description);
            } else if (languageCode.equalsIgnoreCase(Language.Romanian.getIsoCode())) {
                record.setDescription_ro(description);
            } else {
                logger.info("Language code unrecognised: " + languageCode);
            }
        }
        return record;
    }
    /**
     * The English ISO code fills both the en and au descriptions, while the Australian English
     * language code fills only au. Every other code is logged at info and ignored.
     */
    public static LanguagesDataRecord setLanguageSpecificFieldForFoa(
            LanguagesDataRecord record, String languageCode, String description)
            throws UnsupportedEncodingException {
        if (!isNullAndEmpty(languageCode)) {
            if (languageCode.equalsIgnoreCase(Language.English.getIsoCode())) {
                record.setDescription_en(description);
                record.setDescription_au(description);
            } else if (languageCode.equalsIgnoreCase(Language.EnglishAustralia.getLangCode())) {
                record.setDescription_au(description);
            }  else {
                logger.info("Language code unrecognised: " + languageCode);
            }
        }
        return record;
    }

    /**
     * Reads each file with the skife SimpleReader and keeps rows with more than four fields whose
     * fifth field, trimmed, equals "new" in any case. The fourth field then goes through
     * stripPartNumber, so "NEW" with "AB-12" adds "AB12". Numbers are kept once across all files,
     * in first-seen order, and any read failure propagates.
     */
    public static List<String> createNewPartsListFap(File[] newParts)
            throws Exception {
        CSVReader csvReader = new SimpleReader();
        List<String> newPartsList = new ArrayList<String>();
        for (File file : newParts) {
            List<String[]> fieldsList = csvReader.parse(file);
            for (String[] fields : fieldsList) {
                if (fields.length > 4) {
                    String partNumber = null;
                    // trimToEmpty turns a null fifth field into "", so the comparison below does
                    // not throw.
                    String ammendDelCode = StringUtils.trimToEmpty(fields[4]);
                    if (ammendDelCode.equalsIgnoreCase("new")) {
                        partNumber = stripPartNumber(fields[3]);
                    }
                    if (partNumber != null && !newPartsList.contains(partNumber)) {
                        newPartsList.add(partNumber);
                    }
                }
            }
        }
        return newPartsList;

    }
    
    /**
     * Copies positional fields 0 to 7: the catalogue code (a blank one becomes null through
     * ifBlankNull), the illustration and the callout type. Then comes the rectangle, with top at
     * 3, left at 4, bottom at 5 and right at 6, and last the callout code at 7. The array needs at
     * least eight entries.
     */
    public static RectDataRecord setRctDataRecord(RectDataRecord record, String[] values, String sourceFile)
            throws UnsupportedEncodingException {
        
        record.setCatalogueCode(ifBlankNull(values[0]));
        record.setIllustrationCode(values[1]);
        record.setCalloutType(values[2]);
        record.setLeft(values[4]);
        record.setTop(values[3]);
        record.setRight(values[6]);
        record.setBottom(values[5]);
        record.setCalloutCode(values[7]);
        
        return record;
    }


    /**
     * Removes every character that is not a letter, digit or underscore, so "AB-12 C.3" gives
     * "AB12C3". Null is returned as null.
     */
    public static String stripPartNumber(String partNumber) {
        if (partNumber != null) {
            String regex = "\\W";
            partNumber = partNumber.replaceAll(regex, "");
        }

        return partNumber;
    }

    /**
     * Placed between the two field names in the two-name cases of prepareCatNoModels.
     */
    private static String catNoModelsSeparator = ", ";

    /**
     * Maps catNoModels 0 to 6 to one or two record field names; 4, for example, gives
     * "AsiaPartNumber, EngineeringParts". Values outside 0 to 6 match no case and give "".
     */
    public static String prepareCatNoModels(int catNoModels) {
        StringWriter w = new StringWriter();
        switch (catNoModels) {
            case 0: {
                // Engineering Parts, Finis
                w.append("EngineeringParts");
                w.append(catNoModelsSeparator);
                w.append("Finis");
                break;
            }
            case 1: {
                // Engineering Parts
                w.append("EngineeringParts");
                break;
            }
            case 2: {

                // US Service Number
                w.append("UsServicePart");
                break;
            }
            case 3: {
                // Asian Number
                w.append("AsiaPartNumber");
                break;
            }
            case 4: {
                // Asian Number Engineering Parts
                w.append("AsiaPartNumber");
                w.append(catNoModelsSeparator);
                w.append("EngineeringParts");
                break;
            }
            case 5: {
                // AsiaPartNumber, Finis
                w.append("AsiaPartNumber");
                w.append(catNoModelsSeparator);
                w.append("Finis");

                break;
            }
            case 6: {
                // Asian Number US Service Number
                w.append("AsiaPartNumber");
                w.append(catNoModelsSeparator);
                w.append("UsServicePart");
                break;
            }

        }
        return w.toString();
    }

    /**
     * Encodes a catalogue name as an int after upper-casing. Two digits give their value, so "12"
     * gives 12. GC plus two digits gives 9000 plus that number, so "GC05" gives 9005. GC plus a
     * letter and then a letter or digit gives 10000 + (letter - 'A' + 10) * 100 + the last part,
     * so "GCA3" gives 11003. Two letters give (A=1) * 100 + (A=1), so "AB" gives 102. A
     * letter-digit mix uses A36TONUM_2, so "A1" gives 128.
     */
    public static int catNameToNumFord( String n )
    {
        // A name that matches no rule, such as "GC1A" or "#X", keeps 0.
        int catNum = 0;
        // At least two characters are read. Names starting GC or CT also read indexes 2 and 3, so
        // those need four; shorter input throws StringIndexOutOfBoundsException.
        String name = n.toUpperCase();

        if( name.charAt(0) == 'G' && name.charAt(1) == 'C' && isalnum(name.charAt(2)) &&
                                                              isalnum(name.charAt(3)))
        {
        // SCaT aux. catalogues GC01..GC99
        if( isdigit(name.charAt(2)) && isdigit(name.charAt(3)) )
        {
                catNum = kGCATAuxCatStart + (name.charAt(2) - '0') * 10 + name.charAt(3) - '0';
        }
        // SCaT vehicle catalogues GCAA..GCZZ
        else if( name.charAt(2) >= 'A' && name.charAt(2) <= 'Z' && name.charAt(3) >= 'A' && name.charAt(3) <= 'Z')
        {
                // The +10 makes 'A' count as 10 in the last place, after the digits 0 to 9, so
                // GCA0..GCA9 and GCAA..GCAZ share one range without clashing: "GCA9" gives 11009
                // and "GCAA" gives 11010.
                catNum = kGCATVehCatStart + (name.charAt(2)-'A'+10) * 100 + name.charAt(3) - 'A' + 10;
        }
        // SCaT vehicle catalogues GCA0..GCZ9
        else if (name.charAt(2)>='A' && name.charAt(2)<='Z' && name.charAt(3)>='0' && name.charAt(3)<='9')
        {
            catNum=kGCATVehCatStart + (name.charAt(2)-'A'+10)*100 + name.charAt(3) - '0';
        }
        
        }
        else if( name.charAt(0) >= '0' && name.charAt(0) <= '9')
        {
                // two-digit numeric catalogue
                catNum = 10*(name.charAt(0)-'0') + name.charAt(1)-'0';
         }
        else
        {
           // skip a leading "CT" prefix
           if (name.charAt(0)=='C' && name.charAt(1)=='T' && isalnum(name.charAt(2))&& isalnum(name.charAt(3)))
           {
                // Once the CT prefix is dropped, "CTAB" is read as "AB" and gives 102.
                name = name.substring(2);
           }
           if( name.charAt(0) >= 'A' && name.charAt(0) <= 'Z' && name.charAt(1) >= 'A' && name.charAt(1) <= 'Z') 
                catNum = (name.charAt(0)-'A'+1)*100 + name.charAt(1) - 'A' + 1;
           else if( isalnum( name.charAt(0) ) && isalnum( name.charAt(1) ) )
                catNum = A36TONUM_2(name.charAt(0))*100 + A36TONUM_2(name.charAt(1));                
        }
        return catNum;
    } 

    /**
     * Inverse of catNameToNumFord: a negative number gives null and 32000 gives "PDV". The
     * six-space buffer is filled from the left with a NUL written after the name. The final trim
     * removes both the NUL and the padding, since both are at or below U+0020.
     */
    public static String catNumToNameFord(int num)
    {
        StringBuilder name = new StringBuilder();
        name.append("      ");
        
        if (num < 0 ) return null;
        
        // The order of the tests matters. 32000 is checked before the vehicle range it would
        // otherwise fall into, and the vehicle test must come before the auxiliary one, because
        // every vehicle number is also above 9000.
        if (num==kDirectVisualAccessNum)
        {
            name.setCharAt(0, 'P');
            name.setCharAt(1, 'D');
            name.setCharAt(2, 'V');
        }
        else if (num<100)
        {
            // 00,01..99
                name.setCharAt(0, (char)(num / 10 + '0'));
                // Numbers under 100 are written as two digits, so 7 gives "07".
                name.setCharAt(1, (char)(num % 10 + '0'));
                name.setCharAt(2, (char)0);
        }        
        else if (num>kGCATVehCatStart) 
        {    
            // SCaT vehicle catalogues
                name.setCharAt(0, 'G');
            name.setCharAt(1, 'C');
            // The third character is offset / 100 - 10 taken as a letter. The fourth is offset %
            // 100, written as a digit below 10 and as a letter from 10 up. For 11011 the offset is
            // 1011, giving 'A' and then 'B', so "GCAB".
            name.setCharAt(2, (char) ((num-kGCATVehCatStart)/100 + 'A'-10));
            if ((num-kGCATVehCatStart)%100 < 10)
                name.setCharAt(3, (char) ((num-kGCATVehCatStart)%100 + '0'));
            else
                name.setCharAt(3, (char) ((num-kGCATVehCatStart)%100 + 'A'-10));
            name.setCharAt(4, (char) 0);            
        }    
        else if( num>kGCATAuxCatStart)
        {         
                 // SCaT aux. catalogues
                name.setCharAt(0, 'G');
            name.setCharAt(1, 'C');
            // 9005 has offset 5, giving the digits '0' and '5', so "GC05".
            name.setCharAt(2, (char) ((num-kGCATAuxCatStart)/10 + '0'));
            name.setCharAt(3, (char) ((num-kGCATAuxCatStart)%10 + '0'));
            name.setCharAt(4, (char) 0);
        }
        else if      ( ((num/100) <= 26) && ((num%100) <= 26)){  // "AA" .. "AZ", "BA" .. "BZ", "CA" .. "CZ", ..
                 // Each part up to 26 becomes a letter with 'A' as 1, so 102 gives "AB".
                 name.setCharAt(0, (char) (num/100 + 'A'-1));
            name.setCharAt(1, (char) (num%100 + 'A'-1));
            name.setCharAt(2, (char) 0);
        }
        else
        {
                 // A part above 26 becomes a digit through NUMTOA36_2, so 128 splits into 1 and 28
                 // and gives "A1".
                 name.setCharAt(0, NUMTOA36_2(num/100)); 
                     name.setCharAt(1, NUMTOA36_2(num%100)); 
                 name.setCharAt(2, (char) 0);
        }
        return name.toString().trim();
    }
    
    /**
     * Maps 1..26 to 'A'..'Z' and 27..36 to '0'..'9', the reverse of A36TONUM_2.
     */
    private static char NUMTOA36_2(int  N)
    {
        return (char) (N <= 26 ? N + 'A' - 1 : N + '0' - 27);
    }

    /**
     * Maps 'A'..'Z' to 1..26 and '0'..'9' to 27..36, so letters sort before digits in this
     * encoding.
     */
    private static int A36TONUM_2(char A )
    {
        return A >= '0' && A <= '9' ? A - '0' + 27 : A - 'A' + 1;
    }
    

    private static int kGCATAuxCatStart = 9000; // SCaT aux. catalogues GC01..GC99
    private static int kGCATVehCatStart = 10000; // SCaT vehicle catalogues GCAA..GCZZ
    /**
     * The number that catNumToNameFord turns into "PDV".
     */
    private static int kDirectVisualAccessNum = 32000;
   
   /**
    * Keeps only the first word. Quotes and commas become spaces, the string is trimmed and cut at
    * the first space, so "'ABC, DEF'" gives "ABC". A result of "" becomes null, and null or ""
    * input comes back unchanged.
    */
   public static String cleanUpCommentField(String s) {
        if (s != null && s.length()>0) {
            s=s.replace('\'', ' ');
            s=s.replace(',' , ' ');
            s = StringUtils.replaceChars(s, "  ", " ");
            s = s.trim().split(" ")[0];
            s = "".equals(s)?null:s;
        }
        return s;
   }
   
    private static boolean    isdigit(char c) { return Character.isDigit(c); }   
    private static boolean    isalnum(char c) { return Character.isLetterOrDigit(c); }
    
    
    /**
     * Rewrites a ddMMyyyy date, with or without slashes, as yyyyMMdd, so "31/12/2015" gives
     * "20151231". An empty string is returned as is. Any other text that is not eight digits is
     * logged and returned with its slashes already removed.
     */
    public static String convertDateFormatDdMmYyyy(String date) throws UnsupportedEncodingException, ParseException {

        SimpleDateFormat sdfNew = new SimpleDateFormat("yyyyMMdd");
        SimpleDateFormat sdfOld = new SimpleDateFormat("ddMMyyyy");

        date = date.replace("/", "");
        String regex = "\\d{8}";
        if (date != null && date.matches(regex)) {
            // Both formatters are created per call, so this method does not touch the shared df.
            date = sdfNew.format(sdfOld.parse(date));

        } else {

            if (date.isEmpty()) {
                return date;
            } else {
                logger.info("incorrect date format " + date);
            }
        }

        return date;
    }


    
    /**
     * Groups callout records by sequence number in ascending order. Records sharing a number stay
     * together, in input order.
     */
    public static SortedMap<Integer, List<CatManCalloutDataRecord>> createCatmanSortedMap(List<CatManCalloutDataRecord> recordsList) {
        SortedMap<Integer, List<CatManCalloutDataRecord>> map = new TreeMap<>();
        for (int i = 0; i < recordsList.size(); i++) {
                CatManCalloutDataRecord record = recordsList.get(i);
                map.computeIfAbsent(record.getSequenceNumber(), k -> new ArrayList<>()).add(record);
        }
        return map;
    }
    
    /**
     * Keys each logical selector by its level read as an integer, in ascending order. A later
     * record with the same level replaces the earlier one, and a non-numeric level throws
     * NumberFormatException. A null list gives an empty map.
     */
    public static SortedMap<Integer, CatManLogicalSelectorDataRecord> createCatmanLsSortedMap(List<CatManLogicalSelectorDataRecord> recordsList) {
        SortedMap map = new TreeMap<>();
        if (recordsList != null) {
        for (int i = 0; i < recordsList.size(); i++) {
            CatManLogicalSelectorDataRecord record = recordsList.get(i);
            map.put(Integer.valueOf(record.getLevel()), record);
        }
        }
        return map;
    }

    /**
     * Builds, for each VL code, the list of begin:end date pairs of the '|'-separated segments,
     * with one pair per segment. The defaults 01011600 and 31129999 stand in where DB or DE is
     * absent. "VLX DB01012010|Y" gives VLX -> ["01012010:31129999", "01011600:31129999"].
     */
    public static HashMap<String, ArrayList<String>> createDatesMapForVehicleLine(String avsStringToCheck) {
        HashMap<String, ArrayList<String>> datesMap = new HashMap<String, ArrayList<String>>();
        String[] avsCodesPipeLineArray = avsStringToCheck.split("[|]");
        String prevvehicleLine = "";

        for (int i = 0; i < avsCodesPipeLineArray.length; i++) {
            String avsSingleStringCode = avsCodesPipeLineArray[i];
            String beginDate = "01011600";
            String endDate = "31129999";
            String dates = null;
            String vehicleLine = "";
            // This is a contains test, not startsWith, so "AVLB" also enters this branch. If no
            // token then starts with VL, the pair is filed under the empty key.
            if (avsSingleStringCode.contains("VL")) {


                String[] avsCodesSpaceDelimitedArray = avsSingleStringCode.split("[ ,]");
                for (int j = 0; j < avsCodesSpaceDelimitedArray.length; j++) {
                    String avsCode = avsCodesSpaceDelimitedArray[j];

                    if (avsCode.startsWith("VL")) {
                        vehicleLine = avsCode;
                        // Kept across segments, so a later segment without VL is filed under this
                        // code.
                        prevvehicleLine = vehicleLine;
                    }
                    // The pair is rebuilt after every token, so it ends with the last DB and the
                    // last DE seen in the segment.
                    if (avsCode.startsWith("DB")) {
                        beginDate = avsCode.substring(2, avsCode.length());
                        dates = beginDate;
                    } else {
                        dates = beginDate;
                    }
                    if (avsCode.startsWith("DE")) {
                        endDate = avsCode.substring(2, avsCode.length());
                        dates = dates + ":" + endDate;
                    } else {
                        dates = dates + ":" + endDate;
                    }
                }
                // One entry per segment, once all its tokens are read.
                if (dates != null) {
                    ArrayList<String> values = datesMap.get(vehicleLine);
                    if (values == null) {
                        values = new ArrayList<String>();
                        datesMap.put(vehicleLine, values);
                    }
                    values.add(dates);
                }
            } else {
                // A segment without VL adds the full default range to the previous VL code's list.
                // Before any VL code has been seen, it goes under the empty key.
                dates = beginDate + ":" + endDate;
                ArrayList<String> values = datesMap.get(prevvehicleLine);
                if (values == null) {
                    values = new ArrayList<String>();
                    datesMap.put(vehicleLine, values);
                }
                values.add(dates);
            }
        }
        return datesMap;
    }

    /**
     * For each '|' segment, builds the CPVB text, then ":" and the CPVE text, under the segment's
     * last VL token, or under "" when it has none. "VLX CPVB12 CPVE34" gives VLX -> ["12:34"]. A
     * segment with no change point adds "", and one with only CPVE adds ":34".
     */
    public static HashMap<String, ArrayList<String>> createChangePointsMapForVehicleLine(String avsStringToCheck) {
        HashMap<String, ArrayList<String>> map = new HashMap<String, ArrayList<String>>();
        String[] avsCodesPipeLineArray = avsStringToCheck.split("[|]");
        for (int i = 0; i < avsCodesPipeLineArray.length; i++) {
            String avsSingleStringCode = avsCodesPipeLineArray[i];
            String[] avsCodesSpaceDelimitedArray = avsSingleStringCode.split("[ ,]");
            String begin = "";
            String end = "";
            String changePoints = "";
            String vehicleLine = "";
            for (int j = 0; j < avsCodesSpaceDelimitedArray.length; j++) {
                String avsCode = avsCodesSpaceDelimitedArray[j];

                if (avsCode.startsWith("VL")) {
                    vehicleLine = avsCode;
                }
                if (avsCode.startsWith("CPVB")) {
                    begin = avsCode.substring(4);
                    // A second CPVB in the same segment restarts the string, dropping any CPVE
                    // read before it.
                    changePoints = begin;
                }
                if (avsCode.startsWith("CPVE")) {
                    end = avsCode.substring(4);
                    changePoints = changePoints + ":" + end;
                }
            }
            // One entry per segment, once all its tokens are read.
            if (changePoints != null) {
                ArrayList<String> values = map.get(vehicleLine);

                if (values == null) {
                    values = new ArrayList<String>();
                    map.put(vehicleLine, values);
                }

                values.add(changePoints);
            }
        }
        return map;
    }
    
    /**
     * Returns the distinct catalogue codes, in map iteration order, whose date pairs overlap the
     * section's range. Blank, "null" or under-six-character section dates become 01011600 and
     * 31129999, and blank or "null" catalogue dates take the same defaults.
     */
    public static ArrayList<String> isCatalogueApplicable(String sectionBeginDate, String sectionEndDate,
                                                          HashMap<String, ArrayList<String>> catDatesMap) {

        ArrayList<String> applicableCatalogs = new ArrayList<String>();

        if (catDatesMap != null) {

            for (Map.Entry<String, ArrayList<String>> mapEntry : catDatesMap.entrySet()) {
                ArrayList<String> values = mapEntry.getValue();
                // Keys must have the key:catalogue form made by the CatCodes methods, since the
                // second ':'-separated part is read as the catalogue. A key with no ':' throws
                // ArrayIndexOutOfBoundsException outside the try.
                String catalogueCode = mapEntry.getKey().split(":")[1];

                for (int j = 0; j < values.size(); j++) {
                    String catDates = values.get(j);
                    String[] catDatesArray = catDates.split(":");
                    String catBeginDate = catDatesArray[0];
                    // A pair with no ':' has no end date, and gets the open end 31129999 below.
                    String catEndDate = null;

                    if (catDatesArray.length > 1) {
                        catEndDate = catDatesArray[1];
                    }

                    // The length check applies to section dates only. A short catalogue date
                    // reaches the parser, and if it fails to parse, the catch skips that pair.
                    if (isNullAndEmpty(sectionBeginDate) || sectionBeginDate.equalsIgnoreCase("null") || sectionBeginDate.length() < 6) {
                        sectionBeginDate = "01011600";
                    }

                    if (isNullAndEmpty(sectionEndDate) || sectionEndDate.equalsIgnoreCase("null") || sectionEndDate.length() < 6) {
                        sectionEndDate = "31129999";
                    }

                    if (isNullAndEmpty(catBeginDate) || catBeginDate.equalsIgnoreCase("null")) {
                        catBeginDate = "01011600";
                    }

                    if (isNullAndEmpty(catEndDate) || catEndDate.equalsIgnoreCase("null")) {
                        catEndDate = "31129999";
                    }

                    try {
                        Date sectionBDate = getDatesFromCache(sectionBeginDate);
                        Date sectionEDate = getDatesFromCache(sectionEndDate);
                        Date catBDate = getDatesFromCache(catBeginDate);
                        Date catEDate = getDatesFromCache(catEndDate);

                        // the section date range overlaps the catalogue date range
                        if (sectionBDate.before(catEDate) && sectionEDate.after(catBDate)) {
                            if (!applicableCatalogs.contains(catalogueCode)) {
                                applicableCatalogs.add(catalogueCode);
                            }
                        }
                    } catch (Exception e) {
                        // A date that fails to parse skips only that pair. The trace is printed
                        // and the loop goes on.
                        e.printStackTrace();
                    }
                }
            }
        }

        return applicableCatalogs;
    }

    /**
     * Parses ddMMyyyy through the shared df and stores the result in datesCache, so each distinct
     * string is parsed once and the same Date instance goes to every caller. A ParseException
     * propagates, and nothing is cached for that string.
     */
    private static Date getDatesFromCache(String dateString) throws Exception {

        Date date = null;
        if (datesCache.get(dateString) == null) {

            date = df.parse(dateString);
            datesCache.put(dateString, date);
        } else
            date = datesCache.get(dateString);

        return date;
    }

    /**
     * Keeps only the last name element, so "in/data/file.csv" gives "file.csv".
     */
    public static String removePathFromFileName(String fileName) {
        File file = new File(fileName);
        return file.getName();
    }

    /**
     * True when no token, split on space, comma or pipe, starts with "VL".
     */
    public static boolean isCatalogueCodesReqForVehicleLine(String avsPart) {
        boolean isCatalogueCodesReqForVehicleLine = false;
        String[] avsParts = getStringArrayFromString(avsPart);

        String avsPartSingleString = isVehicleLine(avsParts);
        if (avsPartSingleString.equalsIgnoreCase("")) {
            isCatalogueCodesReqForVehicleLine = true;
        }
        return isCatalogueCodesReqForVehicleLine;
    }    
    
    /**
     * True when no token starts with CPVB or CPVE.
     */
    public static boolean isChangePointFromSectionRequired(String avsPart) {
        boolean isChangePointFromSectionRequired = false;
        String[] avsParts = getStringArrayFromString(avsPart);

        String avsPartSingleString = isChangePoints(avsParts);
        if (avsPartSingleString.equalsIgnoreCase("")) {
            isChangePointFromSectionRequired = true;
        }
        return isChangePointFromSectionRequired;
    } 
    
    /**
     * Same test as isCatalogueCodesReqForVehicleLine: true when the codes carry no VL token.
     */
    public static boolean isAvsFromSectionRequired(String avsPart) {
        boolean isAvsFromSectionRequired = false;
        String[] avsParts = getStringArrayFromString(avsPart);

        String avsPartSingleString = isVehicleLine(avsParts);
        if (avsPartSingleString.equalsIgnoreCase("")) {
            isAvsFromSectionRequired = true;
        }
        return isAvsFromSectionRequired;
    } 
    
    /* the actual text string could start with upper or lower case letters depending 
    * if (or not) it should be used as section remark
    */
   public static String createSectionRemarksListForGcat(List<GCatCommentDataRecord> gCatPrList, final String commentType, final boolean upperCaseOnly) {
        // Joins with single spaces the first word of each matching remark, taken from records
        // whose remarks start with an upper-case letter exactly when upperCaseOnly is true.
        // notfirst keeps a space from being put in front of the first entry.
        boolean notfirst = false;
        StringBuilder sb = new StringBuilder();
        if (gCatPrList != null) {
            for (GCatCommentDataRecord rec : gCatPrList) {
                // charAt(0) runs outside the try, so non-null remarks must have at least one
                // character.
                if ((rec.getSectionRemarks()!=null) && Character.isUpperCase(rec.getSectionRemarks().charAt(0))==upperCaseOnly)  
                { 
                    // Any exception in the split loop is caught, dropping only the rest of that
                    // record. One-character remarks fail at substring(2) and add nothing.
                    try {
                        // The first two characters of the remarks are skipped. The rest is split
                        // on '|', and StringUtils.split drops empty tokens. In each entry,
                        // characters 0..1 are the key, character 2 is skipped and the value starts
                        // at 3. Example: "AB|PR ABC DEF" gives key "PR" and value "ABC DEF". Only
                        // "ABC" is kept, via cleanUpCommentField. An entry shorter than three
                        // characters has an empty value.
                        String[] remarks = StringUtils.split(rec.getSectionRemarks().substring(2), "|");
                        for (String remark : remarks) {
                            String key = StringUtils.left(remark, 2);

                            String value = StringUtils.substring(remark, 3);
                            // This is a prefix test: commentType "P" would match keys "PR" and
                            // "PA" alike, and an empty commentType matches every key.
                            if (key.startsWith(commentType)) {
                                if (notfirst) {
                                    sb.append(" ");
                                }
                                sb.append(cleanUpCommentField(value.trim()));
                                notfirst = true;
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return sb.toString();
    }
  
  
  /**
   * Same selection, key matching and first-word rule as createSectionRemarksListForGcat, applied
   * to CatMan comment records.
   */
  public static String createSectionRemarksListForCatman(List<CatManCommentDataRecord> catmanPrList, final String commentType, final boolean upperCaseOnly) {
        boolean notfirst = false;
        StringBuilder sb = new StringBuilder();
        if (catmanPrList != null) {
            for (CatManCommentDataRecord rec : catmanPrList) {
                if ((rec.getSectionRemarks()!=null) && Character.isUpperCase(rec.getSectionRemarks().charAt(0))==upperCaseOnly) {
                    
                    try {
                        String[] remarks = StringUtils.split(rec.getSectionRemarks().substring(2), "|");
                        for (String remark : remarks) {
                            
                            String key = StringUtils.left(remark, 2);
                            String value = StringUtils.substring(remark, 3);
                            if (key.startsWith(commentType)) {
                                if (notfirst) {
                                    sb.append(" ");
                                }
                                sb.append(cleanUpCommentField(value.trim()));
                                notfirst = true;
                                
                            }
                        }
                    } catch (Exception e) {
                    }
                    
                }
            }
        }
        return sb.toString();
    }

  /**
   * Reformats a yyyyMMddhhmmss timestamp as yyyy-MMM-dd with the default locale's month name, so
   * "20150312093000" gives "2015-Mar-12" in English. Only the date reaches the output. Text that
   * does not parse is reported on standard output and returned unchanged.
   */
  public static String convertDateFormat(String strDate) {
	  try {
          SimpleDateFormat sdfSource = new SimpleDateFormat("yyyyMMddhhmmss");
          Date date = sdfSource.parse(strDate);
          SimpleDateFormat sdfDestination = new SimpleDateFormat("yyyy-MMM-dd");
          strDate = sdfDestination.format(date);
        } catch(ParseException pe) {
        	System.out.println("Parse Exception : " +pe);
        }
	  return strDate;
	  
  }
  
  /**
   * On Linux, matched case-insensitively from ApplicationPropertiesReader, throws an unchecked
   * RuntimeException unless the JVM's file.encoding is Cp1252 in any case. Other systems are not
   * checked.
   */
  public static void checkFileEncodingForLinux() {
	  if(ApplicationPropertiesReader.getUserOperatingSystem().equalsIgnoreCase("linux"))
	  {
		  String FILE_ENCODING ="Cp1252";
		  String fileEncoding = System.getProperty("file.encoding");
		  
		  if(!fileEncoding.equalsIgnoreCase(FILE_ENCODING))
		  {
			  throw new RuntimeException("please set system property for file encoding");
		  }
	  }
	  
	  
  }
  
	/**
	 * Reads a UTF-16 CSV with the project's CSVReader and returns the stripped first field of
	 * every row with exactly three fields; other rows are ignored. The set removes duplicates, and
	 * the reader is closed in finally even when reading fails.
	 */
	public static HashSet<String> createFeuOldPartsList(File previousPartNum)
			throws Exception {
		
		HashSet<String> oldPartsList=new HashSet<String>();
		FileInputStream in=new FileInputStream(previousPartNum);
		au.com.obbetix.datafactory.common.CSVReader csvReader= new au.com.obbetix.datafactory.common.CSVReader(new InputStreamReader(in,"UTF-16"));
		String[] fields;
		try {
			while((fields = csvReader.readNext()) != null){
			
				if (fields.length == 3) {
					String servicePart = stripPartNumber(fields[0]);
					oldPartsList.add(servicePart);
				}
			}
		} finally {
			csvReader.close();
		}
		return oldPartsList;
		
	}

	 /**
	  * Returns the entries of currentPartList that are absent from oldPartList. The order follows
	  * HashSet iteration, so it is not the order of the input.
	  */
	 public static List<String>  createNewPartsList(HashSet<String> oldPartList,HashSet<String> currentPartList) throws Exception{
		 
		 List<String> newPartList=new ArrayList<String>();
		 
		for(String str : currentPartList) {
			if(!oldPartList.contains(str)){
				newPartList.add(str);
			}
		}
		return newPartList;
		
	 }
	 
	 /**
	  * Maps an AVS type code to its lexicon id from Consts by exact, case-sensitive match. Several
	  * types share an id: EM and DGA, WB and AA5, VS and AAA. Null, "" or any unlisted type gives
	  * null.
	  */
	 public static String  getApplicationLexiconId(String avsType){
		 String applicationLex= null;
		 if (avsType!=null && !"".equals(avsType)) {
			 if("EN".equals(avsType)){
				 applicationLex= Consts.ENGINE_CODE;
			  } else if("TR".equals(avsType)){
				  applicationLex= Consts.TRANSMISSION_CODE;
			  } else if("EM".equals(avsType) || "DGA".equals(avsType)){
				  applicationLex= Consts.EMISSION_CODE;
			  }
			  else if("AC".equals(avsType)){ 
				  applicationLex= Consts.AIRCONDITIONING_CODE;
			  } else if("CA".equals(avsType)){
				  applicationLex= Consts.CAB_STYLE_CODE;
			  } else if("DR".equals(avsType)){
				  applicationLex= Consts.DRIVE_CODE;
			  } else if("WB".equals(avsType) || "AA5".equals(avsType)){
				  applicationLex= Consts.WHEELBASE_CODE;
			  }
			  else if("000".equals(avsType)){
				  applicationLex= Consts.INTERIOR_ENVIRONMENT_CODE;
			  } else if("P".equals(avsType)){
				  applicationLex= Consts.EXTERIOR_PAINT_CODE;
			  }
			  
			  else if("T".equals(avsType)){
				  applicationLex= Consts.INTERIOR_FABRIC_CODE;
			  }
			  else if("W".equals(avsType)){
				  applicationLex= Consts.TERRITORY_CODE;
			  }
			  else if("VS".equals(avsType) || "AAA".equals(avsType)){
				  applicationLex= Consts.VERSION_CODE;
			  }
			  
			  else if("E".equals(avsType)){
				  applicationLex= Consts.AXE_RATIO_CODE;
			  }
			  else if("BS".equals(avsType)){
				  applicationLex= Consts.BODY_STYLE_CODE;
			  }
			  else if("SE".equals(avsType)){
				  applicationLex= Consts.SERIES_CODE;
			  }
			  else if("VL".equals(avsType)){
				  applicationLex= Consts.VEHICLE_LINE_CODE;
			  }
			  else if("PS".equals(avsType)){
				  applicationLex= Consts.PRODUCT_SOURCE_CODE;
			  }
		 }
		 return applicationLex;
	 }
	 
	 /**
	  * Replaces each run of whitespace, tabs and line breaks included, with one space. Leading and
	  * trailing runs also become one space rather than being removed, so "\ta  b\n" gives " a b ".
	  */
	 public static String removeDuplicateWhiteSpace(CharSequence inString) { 
		 String patternStr = "\\s+"; 
		 Pattern pattern = Pattern.compile(patternStr); 
		 Matcher matcher = pattern.matcher(inString); 
		 return matcher.replaceAll(" "); 
		}
	 
	 /**
	  * Cuts the string into consecutive pieces, the last holding whatever remains: "ABCDEFGHIJKL"
	  * gives ["ABCDE", "FGHIJ", "KL"], and "" gives an empty array.
	  */
	 public static String[] splitByLength(final String toSplit, final int length) {
		 ArrayList<String> split = new ArrayList<String>();

		    // chunks are always five characters; the length argument is not used
		    for (int i = 0; i < toSplit.length(); i += 5) {
		        int lastPosition = i + 5;
		        if (lastPosition > toSplit.length())
		            lastPosition = toSplit.length();
		        String listElement = toSplit.substring(i, lastPosition);
		        split.add(listElement);
		    }
		    return split.toArray(new String[split.size()]);
		}	  
}
