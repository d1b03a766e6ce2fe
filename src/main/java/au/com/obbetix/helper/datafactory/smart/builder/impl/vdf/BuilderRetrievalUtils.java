/*
 * Builds search queries for catalogue data, one kind of record per method, and passes each to
 * SharedBuilderRetrievalUtils, which fetches only the listed fields as records of the caller's
 * class. Queries built here start with a meta_documenttype clause naming a SourceType. They may
 * then add field clauses, trailing-wildcard prefix matches on a hierarchy code, or OR lists of
 * numeric codes from CatalogueHierarchyType, LexiconType and CommentType. The other methods use
 * the query SmartQueries supplies for the source type. Most methods fetch in one call, while
 * getAbstractCatSectionsWithPartsSet and retrievePartNumAndBuildMap page through results in blocks
 * of SOLRJ_QUERY_ROWS and fold each block into a set or map.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatHierarchyDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.PartNumDataRecord;
import au.com.obbetix.helper.datafactory.data.vdf.CatalogueHierarchyType;
import au.com.obbetix.helper.datafactory.data.vdf.CommentType;
import au.com.obbetix.helper.datafactory.data.vdf.LexiconType;
import au.com.obbetix.helper.datafactory.data.vdf.SourceType;
import au.com.obbetix.helper.datafactory.smart.builder.impl.SharedBuilderRetrievalUtils;
import au.com.obbetix.helper.datafactory.smart.data.SmartQueries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class BuilderRetrievalUtils {

    /**
     * Page size for the two segmented loops; a page that comes back exactly this full is taken to
     * mean more records may follow, so the loop asks again from the next offset, while a shorter
     * page ends it.
     */
    private static final int SOLRJ_QUERY_ROWS = 100_000;

    /**
     * Runs the stored AVSCODE query and fills the code, its lexicon link and its family code;
     * getAbstractAvs runs the same query but fills group type instead of lexicon code.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractAvsCodes(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"AVSCode", "LexiconCode", "AVSFamilyCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.AVSCODE.name(),
                SmartQueries.getSolrQuery(SourceType.AVSCODE.name()), classTypes, fields, SourceType.AVSCODE.name());
    }

    public static List<BaseAbstractDataRecord> retrieveAbstractCatHierarchyCatalogues(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"CatalogueHierarchyCode", "CatalogueHierarchyType", "LexiconCode"};
        StringBuilder query = new StringBuilder();
        // The built query has the shape meta_documenttype:CATHIERARCHY (CatalogueHierarchyType:X
        // OR CatalogueHierarchyType:Y), with X and Y the Catalogue and SharedCatalogue numeric
        // codes, so a node of either catalogue type qualifies; the group follows the document type
        // clause after a single space with no explicit operator.
        query.append("meta_documenttype").append(":").append(SourceType.CATHIERARCHY.name())
                .append(" (").append("CatalogueHierarchyType").append(":")
                .append(CatalogueHierarchyType.Catalogue.getNumericCode()).append(" OR ")
                .append("CatalogueHierarchyType").append(":")
                .append(CatalogueHierarchyType.SharedCatalogue.getNumericCode()).append(")");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATHIERARCHY.name(),
                query.toString(), classTypes, fields, SourceType.CATHIERARCHY.name());
    }

    /**
     * Searches application rows by hierarchy code, either as an exact value or, with
     * partialSearch, as a prefix.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatApp(BuilderContext context, String partialCatHierarchyCode, boolean partialSearch,
                                                                      Class classTypes) throws Exception {
        final StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(SourceType.CATAPP.name()).append(" ")
                .append("CatalogueHierarchyCode").append(":")
                .append(partialCatHierarchyCode);
        // With partialSearch true the trailing * turns the clause into a prefix match, so passing
        // AB also matches AB1 and AB12; with false the value is sent without a wildcard.
        // StringBuilder appends a null code as the text null.
        if (partialSearch) {
            query.append("*");
        }
        final String[] fields = new String[]{"CatalogueHierarchyCode", "AVSSequence", "AVSCodeType", "AVSCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATAPP.name(), query.toString(),
                classTypes, fields, SourceType.CATAPP.name());
    }

    /**
     * The lexicon field requested for catalogues is ExtendedLexiconCode, not LexiconCode as in
     * most other methods here, so the record class passed in must carry that property to be
     * filled.
     */
    public static List<BaseAbstractDataRecord> getAbstractCatalogues(BuilderContext context, Class classTypes) throws Exception {
        final String[] catalogFields = new String[]{"ProductType", "CatalogueCode",
                "CatalogueType", "ExtendedLexiconCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATALOGUE.name(),
                SmartQueries.getSolrQuery(SourceType.CATALOGUE.name()), classTypes, catalogFields, SourceType.CATALOGUE.name());
    }

    /**
     * The code is always prefix-matched, so one hierarchy code returns comments on that code and
     * on every code starting with it, of any comment type; retrieveAbstractComments narrows the
     * same kind of search to three comment types.
     */
    public static List<BaseAbstractDataRecord> getAbstractComments(BuilderContext context, String catalogueHierarchyCode, Class classTypes) throws Exception {
        final String[] fields = new String[]{"LexiconCode", "CommentType", "CatalogueHierarchyCode"};
        final StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(SourceType.CATCOMMENT.name()).append(" ")
                .append("CatalogueHierarchyCode").append(":").append(catalogueHierarchyCode).append("*");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATCOMMENT.name(),
                query.toString(), classTypes, fields, SourceType.CATCOMMENT.name());
    }

    /**
     * Same prefix rule as getAbstractComments, against CATATTACHAPP rows; unlike
     * retrieveAbstractCatApp there is no switch to send the code without the wildcard.
     */
    public static List<BaseAbstractDataRecord> getAbstractCatAttachApp(BuilderContext context, String partialCatHierarchyCode, Class classTypes) throws Exception {
        final String[] fields= new String[]{"AVSSequence", "AttachFileName", "CatalogueHierarchyCode",
                "AttachType", "AVSCode", "AVSCodeType"};
        final StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(SourceType.CATATTACHAPP.name()).append(" ")
                .append("CatalogueHierarchyCode").append(":").append(partialCatHierarchyCode).append("*");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATATTACHAPP.name(),
                    query.toString(), classTypes, fields, SourceType.CATATTACHAPP.name());
    }

    /**
     * This method and getAbstractCatDirectAcsLex run the same stored CATDIRECTACS query and differ
     * only in the fields requested, so a caller chooses by which record properties it needs
     * filled.
     */
    public static List<BaseAbstractDataRecord> getAbstractCatDirectAcs(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"CatalogueCode", "AttachFileName", "CatalogueHierarchyCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATDIRECTACS.name(),
                    SmartQueries.getSolrQuery(SourceType.CATDIRECTACS.name()), classTypes, fields, SourceType.CATDIRECTACS.name());
    }


    /**
     * Fills only the lexicon code and attachment file name for the same CATDIRECTACS records that
     * getAbstractCatDirectAcs returns.
     */
    public static List<BaseAbstractDataRecord> getAbstractCatDirectAcsLex(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"LexiconCode", "AttachFileName"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATDIRECTACS.name(),
                SmartQueries.getSolrQuery(SourceType.CATDIRECTACS.name()), classTypes, fields, SourceType.CATDIRECTACS.name());
    }

    /**
     * Returns hierarchy nodes of any type under the given prefix, and adds parent code, service
     * part number and quantity, which the catalogue-level hierarchy queries in this class do not
     * request.
     */
    public static List<BaseAbstractDataRecord> getAbstractCatHierarchyPart(BuilderContext context, String partialCatHierarchyCode,
                                                                           Class classTypes) throws Exception {
        final String[] fields = new String[]{"CatalogueHierarchyCode", "CatalogueHierarchyType", "LexiconCode",
                "ParentHierarchyCode", "ServicePartNumber", "Quantity"};
        final StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(SourceType.CATHIERARCHY.name()).append(" ")
                .append("CatalogueHierarchyCode").append(":").append(partialCatHierarchyCode).append("*");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATHIERARCHY.name(),
                query.toString(), classTypes, fields, SourceType.CATHIERARCHY.name());
    }

    /**
     * Same stored AVSCODE query as retrieveAbstractAvsCodes, filling group type in place of the
     * lexicon code.
     */
    public static List<BaseAbstractDataRecord> getAbstractAvs(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"AVSCode", "AVSGroupType", "AVSFamilyCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.AVSCODE.name(),
                SmartQueries.getSolrQuery(SourceType.AVSCODE.name()), classTypes, fields, SourceType.AVSCODE.name());
    }

    /**
     * Fills the Eliminator value per family; retrieveAbstractAvsFamily runs the same stored query
     * but fills the lexicon code instead.
     */
    public static List<BaseAbstractDataRecord> getAbstractAvsFamily(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"AVSFamilyCode", "Eliminator"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.AVSFAMILY.name(),
                SmartQueries.getSolrQuery(SourceType.AVSFAMILY.name()), classTypes, fields, SourceType.AVSFAMILY.name());
    }

    public static List<BaseAbstractDataRecord> retrieveAbstractRemainingLexicons(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"Description", "LanguageCode", "LexiconCode", "LexiconType"};
        StringBuilder query = new StringBuilder();
        // The NOT clause drops the four lexicon types that have their own methods here (Avs,
        // AvsFamily, CatComment, CatHierarchy). ServicePartSupersession is not in that list, so
        // supersession lexicons come back here as well as from
        // retrieveAbstractSupersessionLexicons.
        query.append("meta_documenttype:").append(SourceType.LX.name()).append(' ')
                .append("NOT ").append("LexiconType").append(":").append("(").append(LexiconType.Avs.getNumericCode())
                .append(" OR ").append(LexiconType.AvsFamily.getNumericCode())
                .append(" OR ").append(LexiconType.CatComment.getNumericCode())
                .append(" OR ").append(LexiconType.CatHierarchy.getNumericCode()).append(")");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.LX.name(),
                query.toString(), classTypes, fields, SourceType.LX.name());
    }

    public static List<BaseAbstractDataRecord> retrieveAbstractSupersessionLexicons(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"Description", "LanguageCode", "LexiconCode", "LexiconType"};
        StringBuilder query = new StringBuilder();
        // The parentheses hold a single numeric code, so the clause matches that one lexicon type;
        // the per-type lexicon methods below use the same shape.
        query.append("meta_documenttype:").append(SourceType.LX.name()).append(" ")
                .append("LexiconType").append(":").append("(").append(LexiconType.ServicePartSupersession.getNumericCode()).append(")");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.LX.name(),
                query.toString(), classTypes, fields, SourceType.LX.name());
    }


    /**
     * Unlike the other lexicon methods, this one does not request LexiconType, as the query
     * already restricts results to the Avs type.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractAvsLexicons(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"Description", "LanguageCode", "LexiconCode"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype:").append(SourceType.LX.name()).append(' ')
                .append("LexiconType").append(":")
                .append("(").append(LexiconType.Avs.getNumericCode())
                .append(")");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.LX.name(),
                query.toString(), classTypes, fields, SourceType.LX.name());

    }

    /**
     * Lexicons of the AvsFamily type only; retrieveAbstractAvsFamilyLexiconsFeu builds the same
     * clause against LXFEU documents.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractAvsFamilyLexicons(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"Description", "LanguageCode", "LexiconCode", "LexiconType"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype:").append(SourceType.LX.name()).append(' ')
                .append("LexiconType").append(":")
                .append("(").append(LexiconType.AvsFamily.getNumericCode())
                .append(")");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.LX.name(),
                query.toString(), classTypes, fields, SourceType.LX.name());
    }

    /**
     * Lexicons of the CatHierarchy type, the descriptions behind hierarchy nodes' lexicon codes.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatHierarchyLexicons(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"Description", "LanguageCode", "LexiconCode", "LexiconType"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype:").append(SourceType.LX.name());
        query.append(" ").append("LexiconType").append(":")
                .append("(").append(LexiconType.CatHierarchy.getNumericCode())
                .append(")");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.LX.name(),
                query.toString(), classTypes, fields, SourceType.LX.name());

    }

    /**
     * Lexicons of the CatComment type, one of the four types that
     * retrieveAbstractRemainingLexicons excludes.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCommentLexicons(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"Description", "LanguageCode", "LexiconCode", "LexiconType"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype:").append(SourceType.LX.name());
        query.append(" ").append("LexiconType").append(":")
                .append("(").append(LexiconType.CatComment.getNumericCode())
                .append(")");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.LX.name(),
                query.toString(), classTypes, fields, SourceType.LX.name());

    }

    /**
     * Keeps nodes under the catalogue code prefix whose type is one of seven listed codes;
     * PhysicalPart is not among them and is queried alone by retrieveAbstractCatHierarchyComments.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatalogueCatHierarchy(BuilderContext context, String catalogueCode, Class classTypes) throws Exception {
        final String[] fields = new String[]{"CatalogueHierarchyCode", "CatalogueHierarchyType", "LexiconCode"};
        final StringBuilder query = new StringBuilder();

        query.append("meta_documenttype:").append(SourceType.CATHIERARCHY.name()).append(" ");

        // String concatenation builds the prefix, so catalogue code C gives
        // CatalogueHierarchyCode:C* and a null code gives the literal prefix null*.
        query.append("CatalogueHierarchyCode").append(":")
                .append(catalogueCode + "*").append(" ");

        query.append("CatalogueHierarchyType").append(":")
                .append("(").append(CatalogueHierarchyType.Catalogue.getNumericCode()).append(" OR ")
                .append(CatalogueHierarchyType.MajorGroup.getNumericCode()).append(" OR ")
                .append(CatalogueHierarchyType.Group.getNumericCode()).append(" OR ")
                .append(CatalogueHierarchyType.Section.getNumericCode()).append(" OR ")
                .append(CatalogueHierarchyType.LogicalPart.getNumericCode()).append(" OR ")
                .append(CatalogueHierarchyType.VirtualMajorGroup.getNumericCode()).append(" OR ")
                .append(CatalogueHierarchyType.SharedCatalogue.getNumericCode()).append(")");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATHIERARCHY.name(),
                query.toString(), classTypes, fields, SourceType.CATHIERARCHY.name());
    }

    /**
     * Uses the same prefix and fields as retrieveAbstractCatalogueCatHierarchy, but its type
     * clause keeps only PhysicalPart nodes, the one type that method leaves out.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatHierarchyComments(BuilderContext context, String catalogueCode,
                                                                                    Class classTypes) throws Exception {
        final String[] fields = new String[]{"CatalogueHierarchyCode", "CatalogueHierarchyType", "LexiconCode"};
        final StringBuilder query = new StringBuilder();

        query.append("meta_documenttype:").append(SourceType.CATHIERARCHY.name()).append(" ");

        query.append("CatalogueHierarchyCode").append(":")
                .append(catalogueCode + "*").append(" ");

        query.append("CatalogueHierarchyType").append(":")
                .append("(").append(CatalogueHierarchyType.PhysicalPart.getNumericCode()).append(")");
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATHIERARCHY.name(),
                query.toString(), classTypes, fields, SourceType.CATHIERARCHY.name());
    }

    public static List<BaseAbstractDataRecord> retrieveAbstractComments(BuilderContext context, String catalogueCode, Class classTypes) throws Exception {

        // Unlike getAbstractComments, this method filters by comment type as well as by code
        // prefix.
        final String[] fields = new String[]{"CatalogueHierarchyCode", "CommentType", "LexiconCode"};
        final StringBuilder query = new StringBuilder();

        query.append("meta_documenttype:").append(SourceType.CATCOMMENT.name()).append(" ");

        query.append("CatalogueHierarchyCode").append(":")
                .append(catalogueCode + "*").append(" ");


        // Only Application, Specification and LogicalSelector comments pass; other CommentType
        // values under the prefix are dropped.
        query.append("CommentType").append(":")
                .append("(").append(CommentType.Application.getNumericCode()).append(" OR ")
                .append(CommentType.Specification.getNumericCode()).append(" OR ")
                .append(CommentType.LogicalSelector.getNumericCode())
                .append(")");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATCOMMENT.name(),
                query.toString(), classTypes, fields, SourceType.CATCOMMENT.name());

    }

    /**
     * Returns application rows under the key prefix whose AVS code starts with VL, filling only
     * AVSCode.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatAppVehicleLines(BuilderContext context, String key, Class classTypes) throws Exception {
        final String[] fields = new String[]{"AVSCode"};
        final StringBuilder query = new StringBuilder();
        query.append("meta_documenttype:").append(SourceType.CATAPP.name()).append(" ");

        query.append("CatalogueHierarchyCode").append(":")
                .append(key + "*").append(" ");

        // The VL* clause is a literal prefix on the AVS code itself, independent of the key passed
        // in.
        query.append("AVSCode").append(":")
                .append("VL*");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATAPP.name(),
                query.toString(), classTypes, fields, SourceType.CATAPP.name());
    }

    /**
     * Mirrors retrieveAbstractCatAppVehicleLines against CATATTACHAPP rows, with the same key
     * prefix and VL* clause.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatAttachAppVehicleLines(BuilderContext context, String key, Class classTypes) throws Exception {
        final String[] fields = new String[]{"AVSCode"};
        final StringBuilder query = new StringBuilder();
        query.append("meta_documenttype:").append(SourceType.CATATTACHAPP.name()).append(" ");

        query.append("CatalogueHierarchyCode").append(":")
                .append(key + "*").append(" ");

        query.append("AVSCode").append(":")
                .append("VL*");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATATTACHAPP.name(),
                query.toString(), classTypes, fields, SourceType.CATATTACHAPP.name());
    }


    /**
     * Loads all stored PARTNUM results in one unpaged call; retrievePartNumAndBuildMap reads the
     * same query in pages of SOLRJ_QUERY_ROWS with the same three fields.
     */
    public static List<BaseAbstractDataRecord> getAbstractPartNum(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"ServicePartNumber", "PartNumber", "PartNumberType"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.PARTNUM.name(),
                SmartQueries.getSolrQuery(SourceType.PARTNUM.name()), classTypes, fields, SourceType.PARTNUM.name());
    }


    /**
     * Same stored PARTNUM query as getAbstractPartNum, filling only the service part number.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractPartNum(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"ServicePartNumber"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.PARTNUM.name(),
                SmartQueries.getSolrQuery(SourceType.PARTNUM.name()), classTypes, fields, SourceType.PARTNUM.name());
    }

    /**
     * Fills the primary and related hierarchy codes with their sale type and quantity from the
     * stored CATADDSALE query.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatAddSale(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"PrimaryCatHierarchyCode", "RelatedCatHierarchyCode", "AdditionalSaleType", "Quantity"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATADDSALE.name(),
                SmartQueries.getSolrQuery(SourceType.CATADDSALE.name()), classTypes, fields, SourceType.CATADDSALE.name());
    }

    /**
     * Fills each node's code, type and parent from the stored CATHIERARCHY query, which is enough
     * for a caller to walk the tree by parent links.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatHierarchy(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"CatalogueHierarchyCode", "CatalogueHierarchyType", "ParentHierarchyCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATHIERARCHY.name(),
                SmartQueries.getSolrQuery(SourceType.CATHIERARCHY.name()), classTypes, fields, SourceType.CATHIERARCHY.name());
    }

    /**
     * Links AVS codes to group codes through the stored AVSGROUP query.
     */
    public static List<BaseAbstractDataRecord> getAbstractAvsGroupCode(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"AVSCode", "AVSGroupCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.AVSGROUP.name(),
                SmartQueries.getSolrQuery(SourceType.AVSGROUP.name()), classTypes, fields, SourceType.AVSGROUP.name());
    }

    /**
     * Fills the old and new service part numbers of each supersession with quantity, OSI indicator
     * and lexicon code.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractSupersession(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"OldServicePartNumber", "NewServicePartNumber", "Quantity", "OsiIndicator", "LexiconCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.SS.name(),
                SmartQueries.getSolrQuery(SourceType.SS.name()), classTypes, fields, SourceType.SS.name());
    }

    /**
     * Pairs catalogue codes with AVS codes from the stored CATFEATURE query;
     * retrieveAbstractCatFeaturesFeu does the same for CATFEATUREFEU.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatFeatures(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"CatalogueCode", "AVSCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATFEATURE.name(),
                SmartQueries.getSolrQuery(SourceType.CATFEATURE.name()), classTypes, fields, SourceType.CATFEATURE.name());
    }

    /**
     * Same stored AVSFAMILY query as getAbstractAvsFamily, filling the lexicon code in place of
     * Eliminator.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractAvsFamily(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"LexiconCode", "AVSFamilyCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.AVSFAMILY.name(),
                SmartQueries.getSolrQuery(SourceType.AVSFAMILY.name()), classTypes, fields, SourceType.AVSFAMILY.name());
    }

    //Returns the parent codes of the logical parts that have physical parts beneath them
    public static HashSet<String> getAbstractCatSectionsWithPartsSet(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"CatalogueHierarchyCode", "CatalogueHierarchyType", "LexiconCode",
                "ParentHierarchyCode", "ServicePartNumber", "Quantity"};
        final StringBuilder query = new StringBuilder();
        // The query keeps only LogicalPart and PhysicalPart nodes, so the else branch below treats
        // any record that is not a physical part as a logical part.
        query.append("meta_documenttype").append(":").append(SourceType.CATHIERARCHY.name()).append(" ")
                .append("CatalogueHierarchyType").append(":(")
                .append(CatalogueHierarchyType.LogicalPart.getNumericCode()).append(" ").append("OR")
                .append(" ").append(CatalogueHierarchyType.PhysicalPart.getNumericCode()).append(" ")
                .append(")");

        List<BaseAbstractDataRecord> records = null;
        // Parent codes of physical parts; duplicates collapse, so many parts under one logical
        // part add a single entry.
        HashSet<String> partsSet = new HashSet<>();
        // Maps each logical part's own code to its parent code.
        HashMap<String, String> calloutsMap = new HashMap<>();

        int startFrom = 0;
        do {
            records = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFieldsSegmented(context, SourceType.CATHIERARCHY.name(),
                    query.toString(), classTypes, fields, SOLRJ_QUERY_ROWS, startFrom, SourceType.CATHIERARCHY.name());
            // The offset advances by what came back, so 250,000 matches are read as pages of
            // 100,000, 100,000 and 50,000; with exactly 200,000 a third call returns an empty page
            // and ends the loop.
            startFrom += records.size();
            for (BaseAbstractDataRecord record : records) {
                // The cast requires classTypes to produce CatHierarchyDataRecord instances, or a
                // ClassCastException is thrown.
                CatHierarchyDataRecord rec = (CatHierarchyDataRecord) record;
                if (rec.getCatalogueHierarchyType().equals(CatalogueHierarchyType.PhysicalPart.getNumericCode())) {
                    partsSet.add(rec.getParentHierarchyCode());
                } else {
                    // If two logical records share a code, the later one read replaces the earlier
                    // parent.
                    calloutsMap.put(rec.getCatalogueHierarchyCode(), rec.getParentHierarchyCode());
                }
            }
        } while (records.size() == SOLRJ_QUERY_ROWS);

        HashSet<String> catSectionsWithPartsSet = new HashSet<>();
        // Walks two levels up: physical part P under logical part L, and L under S, puts S in the
        // result.
        for (String part : partsSet) {
            String section = calloutsMap.get(part);
            // A physical part whose parent is not a logical part read above has no map entry and
            // adds nothing.
            if (section != null) {
                catSectionsWithPartsSet.add(section);
            }
        }
        return catSectionsWithPartsSet;
    }


    /**
     * Reads every PARTNUM record in pages and groups them into a map keyed by string, each key
     * holding a list of part number records.
     */
    public static HashMap<String, List<PartNumDataRecord>> retrievePartNumAndBuildMap(BuilderContext context) throws Exception {
        HashMap<String, List<PartNumDataRecord>> partNumMap = new HashMap<>();
        final String[] fields = new String[]{"ServicePartNumber", "PartNumber", "PartNumberType"};
        List<BaseAbstractDataRecord> recordsPartNum = null;
        int startFrom = 0;
        do {
            // The record class is fixed to PartNumDataRecord here rather than passed in, since the
            // map's value type depends on it.
            recordsPartNum = SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFieldsSegmented(context, SourceType.PARTNUM.name(),
                    SmartQueries.getSolrQuery(SourceType.PARTNUM.name()), PartNumDataRecord.class, fields, SOLRJ_QUERY_ROWS, startFrom,
                    SourceType.PARTNUM.name());
            startFrom += recordsPartNum.size();
            // The map built so far is passed in and the returned map replaces it, so each page's
            // records join the results of earlier pages.
            partNumMap = BuilderUtils.getAbstractPartNumMap(recordsPartNum, partNumMap);
        } while (recordsPartNum.size() == SOLRJ_QUERY_ROWS);
        recordsPartNum = null;
        return partNumMap;
    }

    /**
     * Same query as retrieveAbstractCatHierarchyCatalogues, but requests no type field, so the
     * records carry only code and lexicon code.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatHierarchyCataloguesNoType(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"CatalogueHierarchyCode", "LexiconCode"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype").append(":").append(SourceType.CATHIERARCHY.name())
                .append(" (").append("CatalogueHierarchyType").append(":")
                .append(CatalogueHierarchyType.Catalogue.getNumericCode()).append(" OR ")
                .append("CatalogueHierarchyType").append(":")
                .append(CatalogueHierarchyType.SharedCatalogue.getNumericCode()).append(")");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATHIERARCHY.name(),
                query.toString(), classTypes, fields, SourceType.CATHIERARCHY.name());
    }


    /**
     * Counterpart of retrieveAbstractAvsFamilyLexicons against LXFEU documents, with the same
     * fields and type clause.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractAvsFamilyLexiconsFeu(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"Description", "LanguageCode", "LexiconCode", "LexiconType"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype:").append(SourceType.LXFEU.name()).append(' ')
                .append("LexiconType").append(":")
                .append("(").append(LexiconType.AvsFamily.getNumericCode())
                .append(")");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.LXFEU.name(),
                query.toString(), classTypes, fields, SourceType.LXFEU.name());
    }

    /**
     * Counterpart of retrieveAbstractAvsFamily using the stored AVSFAMILYFEU query.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractAvsFamilyFeu(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"LexiconCode", "AVSFamilyCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.AVSFAMILYFEU.name(),
                SmartQueries.getSolrQuery(SourceType.AVSFAMILYFEU.name()), classTypes, fields, SourceType.AVSFAMILYFEU.name());
    }

    /**
     * Counterpart of retrieveAbstractAvsLexicons against LXFEU documents; like it, it does not
     * request LexiconType.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractAvsLexiconsFeu(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"Description", "LanguageCode", "LexiconCode"};
        StringBuilder query = new StringBuilder();
        query.append("meta_documenttype:").append(SourceType.LXFEU.name()).append(' ')
                .append("LexiconType").append(":")
                .append("(").append(LexiconType.Avs.getNumericCode())
                .append(")");

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.LXFEU.name(),
                query.toString(), classTypes, fields, SourceType.LXFEU.name());

    }


    /**
     * Counterpart of retrieveAbstractAvsCodes using the stored AVSCODEFEU query.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractAvsCodesFeu(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"AVSCode", "LexiconCode", "AVSFamilyCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.AVSCODEFEU.name(),
                SmartQueries.getSolrQuery(SourceType.AVSCODEFEU.name()), classTypes, fields, SourceType.AVSCODEFEU.name());
    }


    /**
     * Counterpart of retrieveAbstractCatFeatures using the stored CATFEATUREFEU query.
     */
    public static List<BaseAbstractDataRecord> retrieveAbstractCatFeaturesFeu(BuilderContext context, Class classTypes) throws Exception {
        final String[] fields = new String[]{"CatalogueCode", "AVSCode"};
        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.CATFEATUREFEU.name(),
                SmartQueries.getSolrQuery(SourceType.CATFEATUREFEU.name()), classTypes, fields, SourceType.CATFEATUREFEU.name());
    }

    public static List<BaseAbstractDataRecord> retrieveAbstractWersCodesLexicons(BuilderContext context, Class classTypes) throws Exception {
        String[] fields = new String[]{"WersCode", "WersDesc"};
        StringBuilder query = new StringBuilder();
        // The query has only the document type clause, so every VCISWERSDESC document is returned
        // with its code and description.
        query.append("meta_documenttype:").append(SourceType.VCISWERSDESC.name());

        return SharedBuilderRetrievalUtils.getAbstractDataRecordSelectedFields(context, SourceType.VCISWERSDESC.name(),
                query.toString(), classTypes, fields, SourceType.VCISWERSDESC.name());
    }


}
