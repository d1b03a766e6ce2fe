/*
 * String and integer constants used when reading fixed-width catalogue and lexicon records. They
 * cover record markers, GCAT identifiers with their numeric-string codes, dictionary groups,
 * header identifiers, parser names, list field counts, part types, franchise names, supersession
 * kinds, AVS markers, and territory and country codes. The class extends the shared Consts class,
 * so these members and the inherited ones can be reached through one class name.
 */
package au.com.obbetix.helper.datafactory.data;

public class Consts extends au.com.obbetix.datafactory.common.Consts
{
	/**
	 * A single space. If text is split on it, two spaces in a row yield an empty value between
	 * them.
	 */
	public final static String DELIMETER_VALUES = " ";

	public final static String OSI = "!OSI";
	public final static String COMMENT = "//";
	
	public final static String FULL_VIN = "Full Vin";
	
	// Ford GCAT identifiers 
	
	public final static String GCAT_INITIAL = "G";
	/**
	 * Most identifiers here are two letters. INTERIOR_ENVIRONMENT is three digits, while
	 * EXTERIOR_PAINT, INTERIOR_FABRIC, TERRITORY and AXE_RATIO are one letter each, so a test that
	 * reads a fixed two characters would miss those.
	 */
	public final static String ENGINE = "EN"; //G1 Section 
	public final static String TRANSMISSION = "TR";//G1 Section
	public final static String EMISSION = "EM";//G2 Section
	public final static String AIRCONDITIONING = "AC";//G2 Section
	public final static String BODY_STYLE = "BS";//G2 Section
	public final static String CAB_STYLE = "CA";//G2 Section
	public final static String DRIVE = "DR";//G2 Section
	public final static String VERSION = "VS";//G2 Section
	public final static String SERIES = "SE";//G2 Section
	public final static String WHEELBASE = "WB";//G2 Section
	public final static String INTERIOR_ENVIRONMENT = "000";//G2 Section
	public final static String EXTERIOR_PAINT = "P";//G2 Section
	public final static String INTERIOR_FABRIC = "T";//G2 Section
	public final static String TERRITORY = "W";
	/**
	 * Each *_CODE value pairs by name with an identifier above, for example ENGINE, which is EN,
	 * with ENGINE_CODE, which is 82. All of them are strings, so text read from a record must be
	 * compared with equals, not ==.
	 */
	public final static String ENGINE_CODE = "82";
	public final static String TRANSMISSION_CODE = "348";
	public final static String EMISSION_CODE = "617";
	public final static String AIRCONDITIONING_CODE = "584";
	public final static String CAB_STYLE_CODE = "598";
	public final static String DRIVE_CODE = "615";
	public final static String WHEELBASE_CODE = "688";
	public final static String INTERIOR_ENVIRONMENT_CODE = "623";
	public final static String EXTERIOR_PAINT_CODE = "620";
	public final static String INTERIOR_FABRIC_CODE = "624";
	public final static String VEHICLE_LINE_CODE = "684";
	public final static String TERRITORY_CODE = "670";
	public final static String SERIES_CODE = "660";
	public final static String BODY_STYLE_CODE = "595";
	public final static String VERSION_CODE = "685";
	public final static String AXE_RATIO_CODE = "591";
	public final static String PRODUCT_SOURCE_CODE = "651";
	public final static String PRODUCT_SOURCE = "PS";
	public final static String AXE_RATIO = "E";
	public final static String VEHICLE_LINE = "VL";
//	Dictionary groups for the Lexicon files
	
	public final static String CROSS_REFERENCE_LEXICON = "HAVX";
	public final static String PART_LEXICON = "HPRT";
	public final static String AVS_LEXICON = "HAVS";
	
//  Cat v2 lexicon record identifiers 	
	
	public final static String HEADER_IDENTIFIER_LEXICON_HA = "HA";
	public final static String HEADER_IDENTIFIER_LEXICON_HC = "HC";
	public final static String HEADER_IDENTIFIER_LEXICON_HF = "HF";
	public final static String HEADER_IDENTIFIER_LEXICON_HL = "HL";
	public final static String HEADER_IDENTIFIER_LEXICON_HP = "HP";
	public final static String HEADER_IDENTIFIER_LEXICON_HS = "HS";
	
	/**
	 * NONE_PARSER is an ordinary non-null string, so it is distinct from a setting that is absent
	 * and yields null.
	 */
	public final static String GCAT_PARSER = "GCAT";
	public final static String CATMAN_PARSER = "CATMAN";
	public final static String NONE_PARSER = "NONE";
	
	//constants for catmodel index
	
	public static final int  CATALOG_LIST_LENGTH   	 		 = 2048;
	/**
	 * CAT_MODELS_STR and CAT_MODELS_STR_SHORT are both 21, as are PUB_DATE_FROM and PUB_DATE_TO.
	 * Each pair is two separate constants, so changing one value leaves its partner unchanged.
	 */
	public static final int  CATALOG_LIST_COUNT_CAT_MODELS_STR   = 21;   
	public static final int  CATALOG_LIST_COUNT_CAT_MODELS_STR_SHORT = 21;
	public static final int  CATALOG_LIST_COUNT_CAT_SEARCHEABLE_MODELS= 9; 
	public static final int  CATALOG_LIST_COUNT_PUB_DATE_FROM   = 21;
	public static final int  CATALOG_LIST_COUNT_PUB_DATE_TO     = 21;	
	public static final int  CATALOG_LIST_COUNT_FLAGS      		= 3;
	public static final int  CATALOG_LIST_COUNT_RECT_REFS  		= 6;

//  Part Type Fields
	
	public static final String PART_TYPE_PARTNER = "PRPN";
	public static final String PART_TYPE_ENGINEERING = "ENGI";
	public static final String PART_TYPE_US_SERVICE = "USSP";
	public static final String PART_TYPE_FINIS = "FINI";
	public static final String FOJ_MARKET = "JP";
	
	/**
	 * These four franchise values are three letters each. META_SOURCE_FRANCHISE_FNA further down
	 * is another three-letter franchise value, kept apart from them and spelled with an N.
	 */
	public static final String META_SOURCE_FRACHISE_FAP = "FAP";
	public static final String META_SOURCE_FRACHISE_FOJ = "FOJ";
	public static final String META_SOURCE_FRACHISE_FOA = "FOA";
	public static final String META_SOURCE_FRACHISE_FEU = "FEU";
	
	public static final String DEFAULT_PROFILE = "DEFAULT";
	
//  Supersession Record Identifiers
	
	public static final String SUPERSESSION_TYPE_LOCAL = "L";
	public static final String SUPERSESSION_TYPE_MANUFACTURER = "M";
	public static final String SUPERSESSION_TYPE_PANDA = "P";
	
//  AVS Record Identifiers
	
	public static final String AVS_BEGIN_DATE = "(DB)";
	/**
	 * Both date markers include their parentheses, so the text being searched must contain (DB) or
	 * (DE) with the brackets.
	 */
	public static final String AVS_END_DATE = "(DE)";
	public static final String CHANGE_POINT_BEGIN = "CPVB";
	public static final String CHANGE_POINT_END = "CPVE";
	/**
	 * The value uses the digit zero in place of each letter O, so only text spelled that same way
	 * matches it.
	 */
	public static final String VALUE_COMPONENTS = "C0MP0NENTS";
	public static final String DICTIONARY_CODE_MCFAMILY = "AMCF";
	public static final String DICTIONARY_CODE_VCIS = "VCIS";
	
//  MYMARKET Identifiers
	
	public static final String MY_MARKET_TER_CODE_PREFIX = "WSP03";
	/**
	 * Every territory code is six characters. Of these, only TERRITORY_CODE_MALAYSIA, WSP033,
	 * begins with MY_MARKET_TER_CODE_PREFIX, WSP03.
	 */
	public static final String TERRITORY_CODE_CHINA = "WSPAD0";
	public static final String TERRITORY_CODE_INDIA = "WSPAI0";
	public static final String TERRITORY_CODE_INDONESIA = "WSPAJ0";
	public static final String TERRITORY_CODE_MALAYSIA = "WSP033";
	public static final String TERRITORY_CODE_PHILIPPINES = "WSPAR0";
	public static final String TERRITORY_CODE_SOUTH_AFRICA = "WSAAT0";
	public static final String TERRITORY_CODE_TAIWAN = "WAPAD0";
	public static final String TERRITORY_CODE_THAILAND = "WSPAY0";
	public static final String TERRITORY_CODE_VIETNAM = "WSPA50";
	public static final String TERRITORY_CODE_JAPAN = "WSPAL0";
	public static final String TERRITORY_CODE_FOA = "WAPAB0";
	public static final String TERRITORY_CODE_NZ = "WAPAC0";

//    Dictionary Codes for the RPO Manufacturer  
   
	public static final String DICTCODE_CATALOGUE = "PCAT";
	public static final String DICTCODE_LOGP_COMMENT = "PLPS";
	/**
	 * Holds the same text, HAVS, as AVS_LEXICON, but the two are separate constants, so editing
	 * one leaves the other unchanged.
	 */
	public static final String DICTIONARY_GROUP_AVS = "HAVS";
	
	public static final String META_SOURCE_FRANCHISE_FNA = "FNA";
	public static final String COUNTRY_CODE_CHINA = "CN";
	public static final String COUNTRY_CODE_INDIA = "IN";
	public static final String COUNTRY_CODE_INDONESIA = "ID";
	public static final String COUNTRY_CODE_MALAYSIA = "MY";
	public static final String COUNTRY_CODE_PHILIPPINES = "PH";
	public static final String COUNTRY_CODE_SOUTH_AFRICA = "ZA";
	public static final String COUNTRY_CODE_TAIWAN = "TW";
	public static final String COUNTRY_CODE_THAILAND = "TH";
	public static final String COUNTRY_CODE_VIETNAM = "VN";
	/**
	 * COUNTRY_CODE_ALL is three letters, unlike the two-letter country codes around it, so a check
	 * for exactly two characters would reject it.
	 */
	public static final String COUNTRY_CODE_ALL = "ALL";
	public static final String COUNTRY_CODE_AUSTRALIA = "AU";
	public static final String COUNTRY_CODE_NEWZEALAND = "NZ";
	
	/**
	 * The digit 3 is held as a one-character string, which suits a prefix test on text rather than
	 * a numeric comparison.
	 */
	public static final String GCAT_AUX_SECTION_PREFIX = "3";
	public static final String VERSION_FNA = "AAA";
	public static final String WHEELBASE_FNA = "AA5";
	public static final String EMISSION_FNA = "DGA";
}
