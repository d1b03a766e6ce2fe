/*
 * Fetches catalogue, lexicon, price, supersession, spec-code and registration records from
 * Solr-backed stores as lists of beans. Most methods pair a list of field names with a query and
 * pass both, with a document type name and a source name, to SharedBuilderRetrievalUtils. The
 * query either comes from SmartQueries for that document type or is built here as a
 * meta_documenttype clause plus a ParentRecordType or CountryCode clause. Three methods instead
 * resolve a URL and query a SolrJ retrieval client directly. No state is shared between calls, and
 * every method declares Exception and lets failures propagate to the caller.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.trx;

import au.com.obbetix.datafactory.common.RepositoryType;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.dataimport.IBuildersFactory;
import au.com.obbetix.datafactory.info.RequestHelperInfo;
import au.com.obbetix.datafactory.smart.RequestHelper;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.builder.SolrJSmartStorageRetrieval;
import au.com.obbetix.datafactory.smart.builder.SolrJStorageRetrieval;
import au.com.obbetix.datafactory.smart.data.AbstractSmartRecord;
import au.com.obbetix.helper.datafactory.data.DocumentType;
import au.com.obbetix.helper.datafactory.data.SourceType;
import au.com.obbetix.helper.datafactory.data.impl.GcatCatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.LexiconAVSGroupDataRecord;
import au.com.obbetix.helper.datafactory.smart.SmartDocumentType;
import au.com.obbetix.helper.datafactory.smart.builder.impl.SharedBuilderRetrievalUtils;
import au.com.obbetix.helper.datafactory.smart.data.SmartQueries;
import au.com.obbetix.helper.datafactory.smart.data.impl.CatalogListSmartRecord;

import java.util.List;

/**
 * The superclass has the same simple name in a sibling package, so it must be written fully
 * qualified here. Every method is static and final, so subclasses cannot hide them and callers use
 * the class name.
 */
public class BuilderRetrievalUtils extends au.com.obbetix.helper.datafactory.smart.builder.impl.BuilderRetrievalUtils {

    /**
     * Most methods below follow this pattern: the document type name is used both as an argument
     * and as the key for SmartQueries.getSolrQuery, and SourceType.CATALOGUE names the source. The
     * field array is handed unchanged to the shared helper.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanCatalogues(BuilderContext context, Class<?> classTypes) throws Exception {

        // Field names are plain strings, and Solr field names are case-sensitive, so a misspelt or
        // renamed field is not caught at compile time.
        String[] fields = {"CatalogueCode", "ProductType", "CatalogueType", "LexiconCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_CATALOGUE.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_CATALOGUE.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }
    
    /**
     * Carries MajorGroupCode and CatalogueCode, the keys that tie a major group to its catalogue,
     * plus RecordTypeCode and PublicationCode.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatManMajorGroup(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"RecordTypeCode", "MajorGroupCode", "LexiconCode", "PublicationCode", "CatalogueCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_MAJOR_GROUP.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_MAJOR_GROUP.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Adds GroupCode to the major group's keys, so each group record can be placed under its major
     * group and catalogue.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatManGroup(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"RecordTypeCode", "GroupCode", "MajorGroupCode", "LexiconCode", "PublicationCode", "CatalogueCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_GROUP.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_GROUP.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Parts carry the full hierarchy keys (MajorGroupCode, GroupCode, SubGroupCode, CatalogueCode)
     * together with CalloutCode and CatmanCallout, which link a part to the callouts fetched by
     * retrieveCatmanCallouts.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanParts(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"PartSequenceNo", "Quantity", "EngineeringPartNumber", "PartNumber", "Finis", "AsiaPartNumber", "SequenceNumber", "MajorGroupCode",
                "GroupCode", "SubGroupCode", "CatalogueCode", "CalloutCode", "PartSequence", "CatmanCallout"};

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_PART.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_PART.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Sub-group records carry every level above them (CatalogueCode, MajorGroupCode, GroupCode)
     * along with their own SubGroupCode.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatManSubGroup(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"RecordTypeCode", "SubGroupCode", "LexiconCode", "PublicationCode", "catRef", "CatalogueCode", "MajorGroupCode", "GroupCode"};

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_SUB_GROUP.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_SUB_GROUP.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Unlike retrieveGcatAvs, the query is taken from SmartQueries rather than built here with a
     * ParentRecordType restriction. The field list also leaves out CatalogueCode and
     * ParentRecordType.
     */
    public static final List<BaseAbstractDataRecord> retrieveAllGcatAvs(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"SectionCode", "Suffix", "AVSCodes", "ProductType"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_AVS.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_AVS.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Resolves the LX source in the INFOSTORE repository and returns typed
     * LexiconAVSGroupDataRecord beans. The overload below instead goes through the shared helper
     * and returns BaseAbstractDataRecord.
     */
    public static final List<LexiconAVSGroupDataRecord> retrieveAvsGroupVehicleLines(BuilderContext context) throws Exception {
        String urlString = RequestHelper.resolveUrlBySourceType(DocumentType.LX.name(), RepositoryType.INFOSTORE, context);
        StringBuilder query = new StringBuilder();
        // Single-character appends build the same text as string appends. The result is
        // meta_documenttype:LX_AVS_GROUP, then a space, then the prefix clause below.
        query.append("meta_documenttype").append(':').append(DocumentType.LX_AVS_GROUP.name());
        query.append(' ');
        // In Solr syntax VL* is a prefix wildcard, so only AVS groups whose code starts with VL
        // match, for example VL01. The full query text is meta_documenttype:LX_AVS_GROUP
        // AVSGroupCode:VL*.
        query.append("AVSGroupCode").append(':').append("VL").append('*');

        // A new client is created on each call for the resolved URL. Nothing is cached between
        // calls.
        SolrJSmartStorageRetrieval<LexiconAVSGroupDataRecord> retrieval = new SolrJSmartStorageRetrieval<LexiconAVSGroupDataRecord>(urlString);
        return retrieval.getBeansByQuery(LexiconAVSGroupDataRecord.class, query.toString());
    }

    /**
     * Uses the SmartQueries query for LX_AVS_GROUP rather than the VL prefix clause built in the
     * other overload. The last argument is LX, the same name the other overload passes to
     * RequestHelper.resolveUrlBySourceType.
     */
    public static final List<BaseAbstractDataRecord> retrieveAvsGroupVehicleLines(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"AVSGroupCode", "SingleCodes"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.LX_AVS_GROUP.name(), SmartQueries.getSolrQuery(DocumentType.LX_AVS_GROUP.name()), classTypes, fields, DocumentType.LX.name());
    }

    /**
     * The parent value is appended as given, with no quoting or escaping, so it may be a single
     * type or a parenthesised Solr OR group. A null parent is appended as the text null.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanCatAvs(String parent, BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"CatalogueCode", "MajorGroupCode", "GroupCode", "SubGroupCode", "AVSCodes", "ParentRecordType"};
        StringBuilder query = new StringBuilder();
        // With parent "10" the query becomes meta_documenttype:CATMAN_AVS ParentRecordType:10. The
        // two clauses are joined only by a space, so whether both must match depends on the
        // default operator of the server's query parser.
        query.append("meta_documenttype").append(":").append(DocumentType.CATMAN_AVS.name()).append(" ").append("ParentRecordType").append(":").append(parent);
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_AVS.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Reads smart records through getAbstractSmartRecordSelectedFields instead of the data-record
     * helper, so the result type is AbstractSmartRecord. The source is the literal "sectionparts",
     * not a SourceType constant.
     */
    public static final List<AbstractSmartRecord> retrieveSectionParts(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"CatalogueCode", "SectionCode", "AvsPart", "CalloutLex", "ApplicationComments", "SpecificationComments", "SourceType"};
        return SharedBuilderRetrievalUtils.getAbstractSmartRecordSelectedFields(context, SmartDocumentType.PS.name(), SmartQueries.getSolrQuery(SmartDocumentType.PS.name()), classTypes, fields, "sectionparts");
    }
    
    /**
     * Same smart-record path as retrieveSectionParts, keyed by SmartDocumentType.SH and the
     * literal source "sectionhierarchy". Its fields hold AvsCatalogue and AvsSection alongside the
     * lexicon fields.
     */
    public static final List<AbstractSmartRecord> retrieveSectionHierarchy(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"AvsCatalogue", "GroupLex", "SubGroupLex", "SourceType", "AvsSection", "CatalogueCode", "SectionCode", "Suffix"};
        return SharedBuilderRetrievalUtils.getAbstractSmartRecordSelectedFields(context, SmartDocumentType.SH.name(), SmartQueries.getSolrQuery(SmartDocumentType.SH.name()), classTypes, fields, "sectionhierarchy");
    }

    /**
     * GCAT records are keyed by SectionCode plus Suffix within a CatalogueCode, rather than by the
     * major/group/sub-group codes that CATMAN uses.
     */
    public static final List<BaseAbstractDataRecord> retrieveGCatSections(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"SectionCode", "Suffix", "CatalogueCode", "ProductType"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_SECTION.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_SECTION.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Restricts CATMAN_AVS records to section-level parent types through the ParentRecordType
     * group below. Parts-level AVS rows (type 50) are fetched separately by
     * retrieveCatmanPartsAvs.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanSectionAvs(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"AVSCodes", "SequenceNumber", "MajorGroupCode", "GroupCode", "SubGroupCode", "CatalogueCode", "ParentRecordType", "IllustrationCode"};

        StringBuilder query = new StringBuilder();
        // The same parent group is repeated in retrieveCatmanSectionSC and
        // retrieveCatmanSectionAC, so those three section-level CATMAN queries select the same
        // parent types. The query text is meta_documenttype:CATMAN_AVS ParentRecordType:(10 OR 15
        // OR 20 OR 25 OR 32).
        String parent = "(10 OR 15 OR 20 OR 25 OR 32)";
        query.append("meta_documenttype").append(":").append(DocumentType.CATMAN_AVS.name()).append(" ").append("ParentRecordType").append(":").append(parent);
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_AVS.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * This is the GCAT counterpart of retrieveCatmanSectionAvs, with its own parent group. Unlike
     * retrieveAllGcatAvs, it returns only rows whose ParentRecordType is in that group.
     */
    public static final List<BaseAbstractDataRecord> retrieveGcatAvs(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"SectionCode", "Suffix", "CatalogueCode", "AVSCodes", "ParentRecordType", "ProductType"};
        StringBuilder query = new StringBuilder();
        // The same group appears in retrieveGcatSectionSC and retrieveGcatSectionAC. The query
        // text is meta_documenttype:GCAT_AVS ParentRecordType:(10 OR 27 OR 32).
        String parent = "(10 OR 27 OR 32)";
        query.append("meta_documenttype").append(":").append(DocumentType.GCAT_AVS.name()).append(" ").append("ParentRecordType").append(":").append(parent);
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_AVS.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Narrows GCAT_AVS to ParentRecordType 27 alone, giving a subset of retrieveGcatAvs.
     * retrieveGcatSectionAvs builds the identical query but asks for a different field list.
     */
    public static final List<BaseAbstractDataRecord> retrieveGcatAvsSection(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"SectionCode", "Suffix", "CatalogueCode", "AVSCodes", "ParentRecordType", "ProductType"};
        StringBuilder query = new StringBuilder();

        query.append("meta_documenttype").append(":").append(DocumentType.GCAT_AVS.name()).append(" ").append("ParentRecordType").append(":").append("27");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_AVS.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Uses the SmartQueries query for CATMAN_ILLUSTRATION. IllustrationCode and PlateID come with
     * the hierarchy keys, so an illustration can be matched to its sub-group.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanIllust(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"CatalogueCode", "MajorGroupCode", "GroupCode", "SubGroupCode", "CatalogueCode", "IllustrationCode", "PlateID"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_ILLUSTRATION.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_ILLUSTRATION.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * The GCAT form of retrieveCatmanIllust, keyed by SectionCode and Suffix instead of the CATMAN
     * group codes.
     */
    public static final List<BaseAbstractDataRecord> retrieveGcatIllust(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"SectionCode", "Suffix", "CatalogueCode", "IllustrationCode", "ProductType"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_ILLUSTRATION.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_ILLUSTRATION.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Selects CATMAN_SC rows with the same section-level parent group as retrieveCatmanSectionAvs.
     * Parts-level SC rows come from retrieveCatmanPartsSC.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanSectionSC(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"CatalogueCode", "MajorGroupCode", "GroupCode", "SubGroupCode", "CommentCode", "ParentRecordType"};
        StringBuilder query = new StringBuilder();
        String parent = "(10 OR 15 OR 20 OR 25 OR 32)";
        query.append("meta_documenttype").append(":").append(DocumentType.CATMAN_SC.name()).append(" ").append("ParentRecordType").append(":").append(parent);
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_SC.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Selects CATMAN_AC rows with the same parent group as retrieveCatmanSectionSC. SectionRemarks
     * is also in the field list.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanSectionAC(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"CommentCode", "MajorGroupCode", "GroupCode", "CatalogueCode", "ParentRecordType", "SubGroupCode", "SectionRemarks"};
        StringBuilder query = new StringBuilder();
        String parent = "(10 OR 15 OR 20 OR 25 OR 32)";
        query.append("meta_documenttype").append(":").append(DocumentType.CATMAN_AC.name()).append(" ").append("ParentRecordType").append(":").append(parent);
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_AC.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Selects GCAT_SC rows with the GCAT section-level parent group (10, 27, 32). Parts-level rows
     * come from retrieveGcatPartsSC.
     */
    public static final List<BaseAbstractDataRecord> retrieveGcatSectionSC(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"SectionCode", "Suffix", "CatalogueCode", "AVSCodes", "ParentRecordType", "ProductType", "LexiconCode"};
        StringBuilder query = new StringBuilder();
        String parent = "(10 OR 27 OR 32)";
        query.append("meta_documenttype").append(":").append(DocumentType.GCAT_SC.name()).append(" ").append("ParentRecordType").append(":").append(parent);
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_SC.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Identical to retrieveGcatSectionSC in fields and parent group. Only the document type,
     * GCAT_AC, differs.
     */
    public static final List<BaseAbstractDataRecord> retrieveGcatSectionAC(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"SectionCode", "Suffix", "CatalogueCode", "AVSCodes", "ParentRecordType", "ProductType", "LexiconCode"};
        StringBuilder query = new StringBuilder();
        String parent = "(10 OR 27 OR 32)";
        query.append("meta_documenttype").append(":").append(DocumentType.GCAT_AC.name()).append(" ").append("ParentRecordType").append(":").append(parent);
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_AC.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * The only price query filtered by a caller value. Both the document type argument and the
     * source name are EURPRICE rather than a SourceType constant.
     */
    public static final List<BaseAbstractDataRecord> retrieveEurPrice(String countryCode, BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"SalesOrg", "DistChannel", "PriceListNo", "PartNumber", "DiscountCode", "ClientPartNo", "RetailPrice", "Surcharge", "VATCode",
                "EffectiveDate", "CorePartInd", "Franchise", "PartDesc", "SupersedingPartNo", "SuperPartStatus", "UnitSale", "CountryOrigin",
                "DfsInd", "Weight", "Height", "Width", "Length", "HazardousCode", "ProductLevel", "SalesAnalysis", "PriceChange", "CountryCode"};

        StringBuilder query = new StringBuilder();
        // countryCode is appended raw, so "DE" gives meta_documenttype:EURPRICE CountryCode:DE. A
        // null code is appended as the text null.
        query.append("meta_documenttype").append(":").append(DocumentType.EURPRICE.name()).append(" ").append("CountryCode").append(":").append(countryCode);
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.EURPRICE.name(), query.toString(), classTypes, fields, DocumentType.EURPRICE.name());
    }

    /**
     * Header rows use the EURPRICEHEADER document type but the same EURPRICE source as
     * retrieveEurPrice. They are not filtered by country, though CountryCode is among the fields.
     */
    public static final List<BaseAbstractDataRecord> retrieveEurPriceHeader(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"HeaderId", "FileType", "ClientCode", "FileCreation", "SalesOrg", "DistChannel", "PriceListNo", "Currency", "EffectiveDate", "CountryCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.EURPRICEHEADER.name(), SmartQueries.getSolrQuery(DocumentType.EURPRICEHEADER.name()), classTypes, fields, DocumentType.EURPRICE.name());
    }

    /**
     * Unlike retrieveEurPrice, no country filter is added here. The query comes from SmartQueries
     * for JAPPRICE, and JAPPRICE is also the source name.
     */
    public static final List<BaseAbstractDataRecord> retrieveJapPrice(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"CatalogueCode", "SectionCode", "DCode", "Suffix", "PartNumber", "ReplacedPart", "ReplacingPart", "SupersedingPartNo",
                "Description", "Remark1", "Remark2", "Remark3", "Remark4", "Remark5", "DetailFrom", "DetailTo", "Quantity", "InvySts",
                "Procure", "Lifetime", "Lifelong", "NewPart", "MaintDate", "Model", "Body", "Reason", "Weight", "Cube", "UnitPack", "TaxCd", "DiscountCode",
                "TradeCd", "ListPrice", "DistributorPrice", "WholesalePrice", "DealerPrice", "TradePrice", "BbCutoff1", "BbPerc1", "BbCutoff2", "BbPerc2",
                "CountryCode"};

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.JAPPRICE.name(), SmartQueries.getSolrQuery(DocumentType.JAPPRICE.name()), classTypes, fields, DocumentType.JAPPRICE.name());
    }

    /**
     * Commodity rows carry CommodityCode and CommoditySuffix alongside the section keys, and these
     * link to the CommodityCode on the GCAT part and parts comment rows below.
     */
    public static final List<BaseAbstractDataRecord> retrieveGcatCommodity(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"CommodityCode", "CommoditySuffix", "LexiconCode", "IllustratedFlag", "SequenceNumber", "SectionCode", "Suffix", "CatalogueCode",
                "ProductType"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_COMMODITY.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_COMMODITY.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Callouts carry CalloutCode and CatmanCallout, the same fields that retrieveCatmanParts
     * requests, so parts can be joined to their callouts.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanCallouts(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"CalloutCode", "LexiconCode", "IllustratedFlag", "SequenceNumber", "MajorGroupCode", "GroupCode", "SubGroupCode", "CatalogueCode", "CatmanCallout"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_CALLOUT.name(), SmartQueries.getSolrQuery(DocumentType.CATMAN_CALLOUT.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * GCAT parts carry CommodityCode, CommoditySuffix and PartSequence along with the section
     * keys, so each part can be placed under a commodity.
     */
    public static final List<BaseAbstractDataRecord> retrieveGCatParts(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"Quantity", "PartTypeCode", "PartNumber", "PartnerPartNumber", "Finis", "UsServicePart", "MotorcraftPartNumber", "OSICode",
                "SequenceNumber", "SectionCode", "Suffix", "CatalogueCode", "CommodityCode", "CommoditySuffix", "PartSequence", "ProductType"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_PART.name(), SmartQueries.getSolrQuery(DocumentType.GCAT_PART.name()), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * ParentRecordType 50 selects parts-level AVS rows, keyed by PartNumber and PartSequence. The
     * query text is meta_documenttype:GCAT_AVS ParentRecordType:50.
     */
    public static final List<BaseAbstractDataRecord> retrieveGcatPartsAvs(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"AVSCodes", "SequenceNumber", "PartNumber", "SectionCode", "Suffix", "CatalogueCode", "CommodityCode", "ParentRecordType", "PartSequence", "ProductType"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(DocumentType.GCAT_AVS.name()).append(" ").append("ParentRecordType").append(":").append("50");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_AVS.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * This is the CATMAN version of retrieveGcatPartsAvs, with the same ParentRecordType 50
     * filter. It adds CalloutCode and IllustrationCode so the AVS rows can be tied to callouts and
     * illustrations.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanPartsAvs(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"AVSCodes", "SequenceNumber", "EngineeringPartNumber", "PartNumber", "MajorGroupCode", "GroupCode", "SubGroupCode", "CatalogueCode", "ParentRecordType", "CalloutCode", "IllustrationCode", "PartSequence"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(DocumentType.CATMAN_AVS.name()).append(" ").append("ParentRecordType").append(":").append("50");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_AVS.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Selects parts-level (50) GCAT_AC rows. It shares its field list with retrieveGcatPartsSC,
     * which differs only in document type.
     */
    public static final List<BaseAbstractDataRecord> retrieveGcatPartsAC(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"LexiconCode", "SequenceNumber", "PartNumber", "SectionCode", "Suffix", "CatalogueCode", "CommodityCode", "ParentRecordType", "PartSequence", "ProductType", "SectionRemarks"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(DocumentType.GCAT_AC.name()).append(" ").append("ParentRecordType").append(":").append("50");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_AC.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Mirrors retrieveGcatPartsAC for the GCAT_SC document type.
     */
    public static final List<BaseAbstractDataRecord> retrieveGcatPartsSC(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"LexiconCode", "SequenceNumber", "PartNumber", "SectionCode", "Suffix", "CatalogueCode", "CommodityCode", "ParentRecordType", "PartSequence", "ProductType", "SectionRemarks"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(DocumentType.GCAT_SC.name()).append(" ").append("ParentRecordType").append(":").append("50");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_SC.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Selects parts-level (50) CATMAN_AC rows, keyed by the hierarchy codes plus PartSequence.
     * retrieveCatmanPartsSC uses the same fields.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanPartsAC(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"CommentCode", "MajorGroupCode", "GroupCode", "SubGroupCode", "CatalogueCode", "ParentRecordType", "PartSequence", "SectionRemarks"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(DocumentType.CATMAN_AC.name()).append(" ").append("ParentRecordType").append(":").append("50");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_AC.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Mirrors retrieveCatmanPartsAC for the CATMAN_SC document type.
     */
    public static final List<BaseAbstractDataRecord> retrieveCatmanPartsSC(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"CommentCode", "MajorGroupCode", "GroupCode", "SubGroupCode", "CatalogueCode", "ParentRecordType", "PartSequence", "SectionRemarks"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(DocumentType.CATMAN_SC.name()).append(" ").append("ParentRecordType").append(":").append("50");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.CATMAN_SC.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * Builds the same ParentRecordType 27 query as retrieveGcatAvsSection, but requests the
     * parts-oriented field list (PartNumber, CommodityCode, PartSequence, SequenceNumber) instead.
     */
    public static final List<BaseAbstractDataRecord> retrieveGcatSectionAvs(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"AVSCodes", "SequenceNumber", "PartNumber", "SectionCode", "Suffix", "CatalogueCode", "CommodityCode", "ParentRecordType", "PartSequence", "ProductType"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(DocumentType.GCAT_AVS.name()).append(" ").append("ParentRecordType").append(":").append("27");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.GCAT_AVS.name(), query.toString(), classTypes, fields, SourceType.CATALOGUE.name());
    }

    /**
     * SourceType.SPECCODE is used as the document type argument, the SmartQueries key and the
     * source, not a DocumentType constant. meta_documenttype is itself requested as a field.
     */
    public static final List<BaseAbstractDataRecord> retrieveSpecCodes(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"SpecCode", "SpecCodeDesc", "FamilyCode", "FamilyCodeDesc", "meta_documenttype"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.SPECCODE.name(), SmartQueries.getSolrQuery(SourceType.SPECCODE.name()), classTypes, fields, SourceType.SPECCODE.name());
    }

    /**
     * Reads SUPERSESSION rows, each holding replaced and replacing part numbers with a quantity
     * and category. The source is named by the DocumentType constant.
     */
    public static final List<BaseAbstractDataRecord> retrieveSuperSession(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"ReplacedPart", "ReplacingPart", "SSQty", "Comments", "SSCategory"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.SUPERSESSION.name(), SmartQueries.getSolrQuery(DocumentType.SUPERSESSION.name()), classTypes, fields, DocumentType.SUPERSESSION.name());
    }

    /**
     * The smallest field set here, pairing VIN with Rego. It uses DocumentType.VINREGO for the
     * query and SourceType.VINREGO for the source.
     */
    public static final List<BaseAbstractDataRecord> retrieveRego(BuilderContext context, Class<?> classTypes) throws Exception {

        String[] fields = {"VIN", "Rego"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, DocumentType.VINREGO.name(), SmartQueries.getSolrQuery(DocumentType.VINREGO.name()), classTypes, fields, SourceType.VINREGO.name());
    }

    /**
     * Bypasses the shared helper: it resolves the CATALOGUE URL through RequestHelper.resolveURL
     * and returns typed beans with no field list. Note that getBeans here takes the query first
     * and the class second, the reverse of getBeansByQuery.
     */
    public static final List<GcatCatalogueDataRecord> retrieveGcatCatalogues(BuilderContext context) throws Exception {

        String urlString = RequestHelper.resolveURL(SourceType.CATALOGUE.name(), context);
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(':').append(DocumentType.GCAT_CATALOGUE.name());
        SolrJStorageRetrieval<GcatCatalogueDataRecord> gcatStorageRetrieval = new SolrJStorageRetrieval<GcatCatalogueDataRecord>(urlString);
        return gcatStorageRetrieval.getBeans(query.toString(), GcatCatalogueDataRecord.class);
    }
    
    /**
     * Takes an IBuildersFactory instead of a BuilderContext, so it can run without a builder
     * context. It resolves the "cataloglist" source in the SMARTSTORE repository and queries
     * SmartDocumentType.CL.
     */
    public static final List<CatalogListSmartRecord> retrieveCatList(IBuildersFactory factory) throws Exception {

        String urlString = RequestHelperInfo.resolveUrlBySourceType("cataloglist", RepositoryType.SMARTSTORE, factory);
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(':').append(SmartDocumentType.CL.name());
        SolrJSmartStorageRetrieval<CatalogListSmartRecord> retrieval = new SolrJSmartStorageRetrieval<CatalogListSmartRecord>(urlString);
        return retrieval.getBeansByQuery(CatalogListSmartRecord.class, query.toString());
    }
}
