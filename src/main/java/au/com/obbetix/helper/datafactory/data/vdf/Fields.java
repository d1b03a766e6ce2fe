/*
 * Holds the names of the catalogue data fields as public string constants, so other code can refer
 * to a field by a constant instead of repeating its text. The class has no state or methods of its
 * own and only adds constants to the parent Fields class it extends. Each constant is a static
 * final String set from a literal, which makes it a compile-time constant: its value is copied
 * into any class that uses it, so changing a value means recompiling those classes too.
 */
package au.com.obbetix.helper.datafactory.data.vdf;

/**
 * The parent class has the same simple name, so it is written fully qualified; importing it would
 * clash with this class's own name. The parent's static constants can also be reached through this
 * class's name, and any constant declared here with the same name as one in the parent hides that
 * one.
 */
public class Fields  extends au.com.obbetix.helper.datafactory.data.Fields
{
	/**
	 * Each value is the literal name text, so its case and spelling matter; two constants name the
	 * same field only when their strings are equal, whatever the constants are called.
	 */
	public final static String NAME_EXTENDED_LEXICON_CODE = "ExtendedLexiconCode";
	public final static String NAME_GROUP = "Group";
	public final static String NAME_CATALOGUE_HIERARCHY_CODE = "CatalogueHierarchyCode";
	public final static String NAME_PARENT_HIERARCHY_CODE = "ParentHierarchyCode";
	public final static String NAME_CATALOGUE_HIERARCHY_TYPE = "CatalogueHierarchyType";
	public final static String NAME_ILLUSTRATION_KEY = "IllustrationKey";
	public final static String NAME_SERVICE_PART_NUMBER = "ServicePartNumber";
	public final static String NAME_SHARED_HIERARCHY_CODE = "SharedHierarchyCode";
	/**
	 * DateFrom and DateTo are two separate names, the start and end of a range of dates.
	 */
	public final static String NAME_DATE_FROM = "DateFrom";
	public final static String NAME_DATE_TO = "DateTo";
	/**
	 * PrimaryCatHierarchyCode and RelatedCatHierarchyCode form a pair of hierarchy codes, distinct
	 * from CatalogueHierarchyCode, ParentHierarchyCode and SharedHierarchyCode above.
	 */
	public final static String NAME_PRIMARY_CAT_HIERARCHY_CODE = "PrimaryCatHierarchyCode";
	public final static String NAME_RELATED_CAT_HIERARCHY_CODE = "RelatedCatHierarchyCode";
	public final static String NAME_AVS_SEQUENCE = "AVSSequence";
	public final static String NAME_AVS_CODE_TYPE = "AVSCodeType";
	public final static String NAME_ATTACH_FILE_NAME = "AttachFileName";
	public final static String NAME_ATTACH_TYPE = "AttachType";
	public final static String NAME_COMMENT_TYPE = "CommentType";
	public final static String NAME_MARKET_CODE = "MarketCode";
	public final static String NAME_PART_NUMBER_TYPE = "PartNumberType";
	public final static String NAME_SHOW_PART = "ShowPart";
	public final static String NAME_PREFERRED_TYPE = "PreferredType";
	public final static String NAME_AVS_FAMILY_CODE = "AVSFamilyCode";
	public final static String NAME_RELATED_PART_NUMBER = "RelatedPartNumber";
	public final static String NAME_RELATED_PART_NUMBER_TYPE = "RelatedPartNumberType";
	public final static String NAME_BASE_NUMBER = "BaseNumber";
	public final static String NAME_CURRENCY_CODE = "CurrencyCode";
	public final static String NAME_TAX_CODE = "TaxCode";
	/**
	 * Price is the general price name; the more specific prices further down, such as JobberPrice,
	 * CorePrice and FleetPrice, are each separate names, not variants of this one.
	 */
	public final static String NAME_PRICE = "Price";
	/**
	 * The primary, alternative, old and new service part number names are four distinct fields,
	 * separate from ServicePartNumber itself.
	 */
	public final static String NAME_PRIMARY_SERVICE_PART_NUMBER = "PrimaryServicePartNumber";
	public final static String NAME_ALTERNATIVE_SERVICE_PART_NUMBER = "AlternativeServicePartNumber";
	public final static String NAME_OLD_SERVICE_PART_NUMBER = "OldServicePartNumber";
	public final static String NAME_NEW_SERVICE_PART_NUMBER = "NewServicePartNumber";
	public final static String NAME_SIZE = "Size";
	public final static String NAME_AVS_GROUP_TYPE = "AVSGroupType";
	public final static String NAME_AVS_FAMILY_TYPE = "AVSFamilyType";
	public final static String NAME_ELIMINATOR = "Eliminator";
	public final static String NAME_LEXICON_TYPE = "LexiconType";
	public final static String NAME_TAX_TYPE = "TaxType";
	public final static String NAME_DEFAULT_TAX = "DefaultTax";
	public final static String NAME_VIN_MASK = "VinMask";
	public final static String NAME_ELEMENT_POSITION = "ElementPosition";
	public final static String NAME_ELEMENT_CODE = "ElementCode";
	public final static String NAME_ADDITIONAL_SALE_TYPE = "AdditionalSaleType";
	public final static String NAME_VIN_CHAR = "VinChar";
	public final static String NAME_KIT_ITEM_CODE = "KitItemCode";
	public final static String NAME_KIT_COMPONENT_ITEM_CODE = "KitComponentItemCode";
	public final static String NAME_PART_PREFIX = "PartPrefix";
	/**
	 * The constant's name is shortened but its value is the full text StandardPartLocatorCode, so
	 * search for that text when tracing where this field is used.
	 */
	public final static String NAME_STAND_PART_LOC_CODE = "StandardPartLocatorCode";
	public final static String NAME_VIN_WMI = "VinWMI";
	public final static String NAME_PART_TYPE = "PartType";
	public final static String NAME_COMPONENT_CODE = "ComponentCode";
	public final static String NAME_COMPONENT_TYPE = "ComponentType";
	public final static String NAME_SUBJECT_LEXICON_CODE = "SubjectLexiconCode";
	public final static String NAME_BODY_LEXICON_CODE = "BodyLexiconCode";
	public final static String NAME_DISCLAIMER_LEXICON_CODE = "DisclaimerLexiconCode";
	public final static String NAME_SERIAL_NUMBER = "SerialNumber";
	/**
	 * MoPrefix, MoBase and MoSuffix are three separate names used together, in the same way as
	 * PartPrefix and BaseNumber elsewhere in this class.
	 */
	public final static String NAME_MO_PREFIX = "MoPrefix";
	public final static String NAME_MO_BASE = "MoBase";
	public final static String NAME_MO_SUFFIX = "MoSuffix";
	/**
	 * ReplacementPart1 and ReplacementPart2 differ only in their last digit; each is a separate
	 * field name.
	 */
	public final static String NAME_REPLACEMENT_PART1 = "ReplacementPart1";
	public final static String NAME_REPLACEMENT_PART2= "ReplacementPart2";
	public final static String NAME_OBSOLETE_STATUS = "ObsoleteStatus";
	public final static String NAME_INTERCHANGE_CODE = "InterchangeCode";
	public final static String NAME_PIPP_RETURN_CODE = "PippReturnCode";
	public final static String NAME_TERM_ELIGIBILITY = "TermEligibility";
	public final static String NAME_LAST_RETURN_DATE = "LastReturnDate";
	public final static String NAME_PIPP_PROGRAM_PRICE = "PippProgramPrice";
	public final static String NAME_PACKING_CODE = "PackingCode";
	public final static String NAME_BRAND_CODE = "BrandCode";
	public final static String NAME_WHOLESALE_INCENTIVE = "WholesaleIncentive";
	public final static String NAME_ALLOWANCE_CODE = "AllowanceCode";
	public final static String NAME_JOBBER_PRICE = "JobberPrice";
	public final static String NAME_CORE_PRICE = "CorePrice";
	public final static String NAME_PRICE_CHANGE_DIRECTION = "PriceChangeDirection";
	public final static String NAME_PRICING_PRODUCT_LINE = "PricingProductLine";
	public final static String NAME_MARKETING_PRODUCT_LINE = "MarketingProductLine";
	public final static String NAME_DEALER_TO_DEALER_IND = "DealerToDealerInd";
	public final static String NAME_DEALER_TO_DEALER_PRICE = "DealerToDealerPrice";
	public final static String NAME_UNIT_SELL_PACK = "UnitSellPack";
	public final static String NAME_USP_MULT_QUANTITY = "UspMultQuantity";
	public final static String NAME_LSG_IND = "LsgInd";
	public final static String NAME_NEW_PART_INDICATOR = "NewPartIndicator";
	public final static String NAME_NATIONAL_FLEET_PRICE = "NationalFleetPrice";
	public final static String NAME_SDSP_IND = "SdspInd";
	public final static String NAME_PTCP_IND = "PtcpInd";
	public final static String NAME_PART_RELEASE_DATE = "PartReleaseDate";
	public final static String NAME_SELL_PACK_QUANTITY = "SellPackQuantity";
	public final static String NAME_PDC_TYPE = "PdcType";
	public final static String NAME_DOI_IND = "DoiInd";
	public final static String NAME_FLEET_PRICE = "FleetPrice";
	public final static String NAME_GOV_PRICE = "GovPrice";
	public final static String NAME_ICCCDA_CODE = "IcccdaCode";
	public final static String NAME_WERS_CODE = "WersCode";
	public final static String NAME_WERS_DESC = "WersDesc";
	/**
	 * The three description names differ only in the language word; PortugeseDesc uses that
	 * spelling in both the constant and its value, so any text spelt another way is a different
	 * name.
	 */
	public final static String NAME_SPANISH_DESC = "SpanishDesc";
	public final static String NAME_ENGLISH_DESC = "EnglishDesc";
	public final static String NAME_PORTUGESE_DESC = "PortugeseDesc";

	
	
}
