/*
 * Declares the string keys that name data fields, sectioned by its comments into standard,
 * catalogue export, hybrid Webtools, data dump and AuSmart fields. Each constant's value is the
 * field name itself, usually the constant's suffix in camel case, though several values differ
 * from their constant names. The class has no state and no methods and serves only as a namespace
 * of public static final Strings. As compile-time constants their values are inlined into each
 * class that references them, so changing a value requires rebuilding those classes. Any
 * comparison by String.equals is case-sensitive, so exact spelling and case are what matter.
 */
package au.com.obbetix.helper.datafactory.smart.data;

/**
 * Has only static constants; the implicit public constructor yields an object with no state of its
 * own.
 */
public class SmartFields {

    // Standard fields. There are up to 3 main sources of data, they are:
    // Parts (or Avs), Section (aka Avs_section, sometimes just section) and
    // WebToolsVersion.
    public static final String NAME_TEMPLATE_NO = "TemplateNo";
    /**
     * Each of the three hierarchy levels, major group, group and sub-group, gets one Index key and
     * one Lex key, declared in that order.
     */
    public static final String NAME_MAJOR_GROUP_INDEX = "MajorGroupIndex";
    public static final String NAME_MAJOR_GROUP_LEX = "MajorGroupLex";
    public static final String NAME_GROUP_INDEX = "GroupIndex";
    public static final String NAME_GROUP_LEX = "GroupLex";
    public static final String NAME_SUB_GROUP_INDEX = "SubGroupIndex";
    public static final String NAME_SUB_GROUP_LEX = "SubGroupLex";
    /**
     * The Avs keys cover catalogue, major group, group, sub-group, illustration and section, each
     * value being the constant suffix in camel case.
     */
    public static final String NAME_AVS_CATALOGUE = "AvsCatalogue";
    public static final String NAME_AVS_MAJOR_GROUP = "AvsMajorGroup";
    public static final String NAME_AVS_GROUP = "AvsGroup";
    public static final String NAME_AVS_SUB_GROUP = "AvsSubGroup";
    public static final String NAME_AVS_ILLUSTRATION = "AvsIllustration";
    public static final String NAME_AVS_SECTION = "AvsSection";
    /**
     * The value is AuxCatLex, with Cat and Lex kept as abbreviations.
     */
    public static final String NAME_AUX_CAT_LEX = "AuxCatLex";
    
    /**
     * This value does not follow the constant name: the key is ApplicationComments, and likewise
     * the next line holds SpecificationComments, and NAME_LS_CODES further down holds
     * LogicalSelectorComments.
     */
    public static final String NAME_AC_CODES = "ApplicationComments";
    public static final String NAME_SC_CODES = "SpecificationComments";
    public static final String NAME_FEATURE_CODE = "FeatureCode";
    public static final String NAME_AVS_CODE = "AvsCode";
    public static final String NAME_AVS_PART = "AvsPart";
    public static final String NAME_CALLOUT_LEX = "CalloutLex";
    /**
     * Partner and engineering keys come in pairs: a plural parts key and a matching PartOSI key
     * for each.
     */
    public static final String NAME_PARTNER_PARTS = "PartnerParts";
    public static final String NAME_ENGINEERING_PARTS = "EngineeringParts";
    public static final String NAME_PARTNER_PART_OSI = "PartnerPartOSI";
    public static final String NAME_ENGINEERING_PART_OSI = "EngineeringPartOSI";
    
    // Catalogue export fields.
    public static final String NAME_RECORD_TYPE = "RecordType";
    public static final String NAME_IDENTITY = "Identity";
    public static final String NAME_MODEL_YEAR = "ModelYear";
    /**
     * Digits stay inside the value as written, so the key is Pos1to3 with a lower-case "to".
     */
    public static final String NAME_POS_1TO3 = "Pos1to3";
    public static final String NAME_VIN4 = "Vin4";
    public static final String NAME_VIN5 = "Vin5";   
    public static final String NAME_NAS_IND = "NasInd";
    public static final String NAME_VEHICLE_TYPE_DESCRIPTION = "VehicleTypeDescription";
    /**
     * Two-letter values here and in the hybrid block, such as VL, DR and TR, are all upper case
     * and must be matched exactly as written.
     */
    public static final String NAME_VL = "VL";
    public static final String NAME_CATALOGUE_VIN_CHANGE = "CatalogueVinChange";
    /**
     * Holds Pos1to5, the same string as NAME_POS1TO5 in the hybrid block, so the two constants
     * name a single key and compare equal.
     */
    public static final String NAME_POS_1TO5 = "Pos1to5";
    public static final String NAME_TRANSMISSION_STEERING = "TransmissionSteering";
    /**
     * Drive and DR, then Transmission and TR, are declared as a long key followed by a two-letter
     * key.
     */
    public static final String NAME_DRIVE = "Drive";
    public static final String NAME_DR = "DR";
    public static final String NAME_TRANSMISSION = "Transmission";
    public static final String NAME_TR = "TR";
    /**
     * VIN is stored all upper case, unlike the camel-case keys around it.
     */
    public static final String NAME_VIN = "VIN";
    public static final String NAME_OFF_ASSEMBLY_DATE = "OffAssemblyDate";
    /**
     * From this line through VehicleSerialNumber the values run in alphabetical order.
     */
    public static final String NAME_ACTUAL_ENGINE_CAPACITY = "ActualEngineCapacity";
    /**
     * Some values end in Desc and others in Description, for example AirInletGeometryDesc next to
     * AspirationDescription, so neither ending can be assumed.
     */
    public static final String NAME_AIR_INLET_GEOMETRY_DESC = "AirInletGeometryDesc";
    public static final String NAME_ASPIRATION_DESCRIPTION = "AspirationDescription";
    public static final String NAME_AXLE_FRONT_IDENTIFIER_PREFIX = "AxleFrontIdentifierPrefix";
    public static final String NAME_AXLE_REAR_IDENTIFIER_PREFIX = "AxleRearIdentifierPrefix";
    public static final String NAME_CATALYST_DESCRIPTION = "CatalystDescription";
    public static final String NAME_CLASS_CODE_DESCRIPTION = "ClassCodeDescription";
    public static final String NAME_COLOUR_DESCRIPTION = "ColourDescription";
    public static final String NAME_CYLINDER_CONFIGURATION_DESC = "CylinderConfigurationDesc";
    public static final String NAME_ENGINE_CAPACITY = "EngineCapacity";
    public static final String NAME_ENGINE_CODE_DESCRIPTION = "EngineCodeDescription";
    public static final String NAME_ENGINE_COMMENT = "EngineComment";
    public static final String NAME_ENGINE_IDENTIFIER_SUFFIX = "EngineIdentifierSuffix";
    public static final String NAME_ENGINE_PREFIX_NUMBER = "EnginePrefixNumber";
    public static final String NAME_ENGINE_SERIES = "EngineSeries";
    public static final String NAME_EXTERIOR_COLOUR = "ExteriorColour";
    public static final String NAME_FACTORY_OF_BUILD_DESCRIPTION = "FactoryOfBuildDescription";
    public static final String NAME_FINAL_DRIVE_RATIO = "FinalDriveRatio";
    public static final String NAME_FUELING_METHOD_DESCRIPTION = "FuelingMethodDescription";
    public static final String NAME_FUELING_SYSTEM_DESCRIPTION = "FuelingSystemDescription";
    public static final String NAME_GEARBOX_IDENTIFIER_PREFIX = "GearboxIdentifierPrefix";
    public static final String NAME_GEARBOX_SERIES = "GearboxSeries";
    public static final String NAME_HAND_OF_DRIVE = "HandOfDrive";
    public static final String NAME_MANUAL_AUTO_TRANSMISSION_DESC = "ManualAutoTransmissionDesc";
    public static final String NAME_MANUFACTURING_REFERENCE_NUMBER = "ManufacturingReferenceNumber";
    public static final String NAME_MARQUE_MODEL = "MarqueModel";
    public static final String NAME_MODEL_CODE_DESCRIPTION = "ModelCodeDescription";
    public static final String NAME_MODEL_IDENTIFIER = "ModelIdentifier";
    public static final String NAME_MODULE_BUILD_SPEC_CODE_DESC = "ModuleBuildSpecCodeDesc";
    public static final String NAME_MODULE_SALES_MODEL_CODE = "ModuleSalesModelCode";
    public static final String NAME_MODULE_SALES_MODEL_CODE_DESC = "ModuleSalesModelCodeDesc";
    public static final String NAME_NUMBER_OF_CYLINDERS = "NumberOfCylinders";
    public static final String NAME_NUMBER_OF_DOORS = "NumberOfDoors";
    public static final String NAME_NUMBER_OF_FUEL_DELIVERY_POINTS = "NumberOfFuelDeliveryPoints";
    public static final String NAME_NUMBER_OF_GEARS = "NumberOfGears";
    public static final String NAME_NUMBER_OF_VALVES = "NumberOfValves";
    public static final String NAME_TRANSFER_BOX_IDENTIFIER_PREFIX = "TransferBoxIdentifierPrefix";
    public static final String NAME_TRIM_LEVEL = "TrimLevel";
    public static final String NAME_TYPE_OF_BODY = "TypeOfBody";
    public static final String NAME_TYPE_OF_FUEL_DESCRIPTION = "TypeOfFuelDescription";
    public static final String NAME_VALVE_TIMING_DESCRIPTION = "ValveTimingDescription";
    public static final String NAME_VEHICLE_BODY_IDENTIFIER = "VehicleBodyIdentifier";
    public static final String NAME_VEHICLE_SERIAL_NUMBER = "VehicleSerialNumber";
    
    // Hybrid Webtools.
    public static final String NAME_PLANT = "Plant";
    public static final String NAME_AAG = "Aag";
    /**
     * The constant has no underscore before 1TO4, but the value follows the same Pos1to4 pattern
     * as Pos1to3.
     */
    public static final String NAME_POS1TO4 = "Pos1to4";
    public static final String NAME_VEHICLE_CLASS = "VehicleClass";
    public static final String NAME_WHEEL_BASE = "WheelBase";
    public static final String NAME_WB = "WB";
    /**
     * Shares its value Pos1to5 with NAME_POS_1TO5, so either constant can be used and both refer
     * to the same key.
     */
    public static final String NAME_POS1TO5 = "Pos1to5";
    public static final String NAME_BODY_STYLE = "BodyStyle";
    /**
     * From here on, most word keys are followed by a two-letter key; CC and NV have no word key
     * beside them.
     */
    public static final String NAME_CA = "CA";
    public static final String NAME_ENGINE = "Engine";
    public static final String NAME_EN = "EN";
    public static final String NAME_EN_DESCRIPTION = "EnDescription";
    public static final String NAME_CC = "CC";
    public static final String NAME_CYLINDER_FORMATION = "CylinderFormation";
    public static final String NAME_CF = "CF";
    public static final String NAME_ENGINE_FAMILY = "EngineFamily";
    public static final String NAME_EF = "EF";
    public static final String NAME_FUEL_SYSTEM = "FuelSystem";
    public static final String NAME_FS = "FS";
    public static final String NAME_FUEL_TYPE = "FuelType";
    public static final String NAME_FT = "FT";
    public static final String NAME_INDUCTION_TYPE = "InductionType";
    public static final String NAME_IN = "IN";
    public static final String NAME_MANUFACTURER = "Manufacturer";
    public static final String NAME_MF = "MF";
    public static final String NAME_CYLINDERS = "Cylinders";
    public static final String NAME_NC = "NC";
    public static final String NAME_NV = "NV";
    public static final String NAME_PERFORM_RATING = "PerformRating";
    public static final String NAME_PR = "PR";
    public static final String NAME_VALVE_GEAR = "ValveGear";
    public static final String NAME_VG = "VG";
    /**
     * F4A mixes letters and a digit and has no word key paired with it.
     */
    public static final String NAME_F4A = "F4A";
    public static final String NAME_EMISSION = "Emission";
    public static final String NAME_EM = "EM";
    /**
     * Supersession and SupersessionType are two separate keys, the second adding Type to the
     * first.
     */
    public static final String NAME_SUPERSESSION = "Supersession";
    public static final String NAME_SUPERSESSION_TYPE = "SupersessionType";
    /**
     * The price keys are PriceValues, PriceLevel, PriceLevelLex, PriceFieldName, CountryName,
     * PriceFields and PriceFileNameStr, and CountryName sits among them without a Price prefix.
     */
    public static final String NAME_PRICE_VALUES = "PriceValues";
    public static final String NAME_PRICE_LEVEL = "PriceLevel";
    public static final String NAME_PRICE_LEVEL_LEX = "PriceLevelLex";
    public static final String NAME_PRICE_FIELD_NAME = "PriceFieldName";    
    public static final String NAME_COUNTRY_NAME = "CountryName";
    public static final String NAME_PRICE_FIELDS = "PriceFields";
    public static final String NAME_PRICE_FILE_NAME_STR = "PriceFileNameStr";
    
    // Stitch example specific fields
    public static final String NAME_VIN_REVERSE = "VINReverse";

    // Data dumps
    public static final String NAME_USAVIN = "USAVIN";
    public static final String NAME_USAVIN_REVERSE = "USAVINReverse";
    /**
     * AVSCodes is all upper case in its first part, unlike the Avs prefix used by the standard
     * keys.
     */
    public static final String NAME_AVS_CODES = "AVSCodes";
    public static final String NAME_APPLICATION_LEX = "ApplicationLex";
    
    /**
     * The US section keys all begin with the upper-case prefix US: section, auto prefix, major,
     * minor, revision, suffix and sort key.
     */
    public static final String NAME_US_SECTION = "USSection";
    public static final String NAME_US_AUTO_PREFIX = "USAutoPrefix";
    public static final String NAME_US_MAJOR = "USMajor";
    public static final String NAME_US_MINOR = "USMinor";
    public static final String NAME_US_REVISION = "USRevision";
    public static final String NAME_US_SUFFIX = "USSuffix";
    /**
     * The value spells Sortkey with a lower-case k, which differs from the constant's SORT_KEY, so
     * only this exact string will match.
     */
    public static final String NAME_US_SECTION_SORT_KEY = "USSectionSortkey";
    
    // AuSmart Fields
    public static final String NAME_MLI = "Mli";
    public static final String NAME_NFW = "Nfw";
    public static final String NAME_EUROCODE = "Eurocode";
    public static final String NAME_MATERIAL_SPECIFICATION = "MaterialSpecification";
    public static final String NAME_RATIONALISED_PART = "RationalisedPart";
    /**
     * Despite the CODES suffix, the value is LogicalSelectorComments, following the same pattern
     * as the application and specification comment keys.
     */
    public static final String NAME_LS_CODES = "LogicalSelectorComments";
    public static final String NAME_SECTION_REMARKS_AVS = "SectionRemarksAvs";
    /**
     * The value WebToolsVersion is also one of the three data sources named in the standard-fields
     * comment.
     */
    public static final String NAME_WEBTOOLS_VERSION = "WebToolsVersion";
    public static final String NAME_SOURCE_FILE_DATE = "SourceFileDate";
    
    public static final String NAME_AVS_CALLOUT = "AvsCallout";
    /**
     * The value is the short form AnyHPart, not the spelled-out constant name.
     */
    public static final String NAME_ANY_HISTORICAL_PART = "AnyHPart";
    /**
     * The value is just Codes, with no Smart prefix.
     */
    public static final String NAME_SMART_CODES = "Codes";
}
