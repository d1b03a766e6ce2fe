/*
 * Stores a small VDF catalogue model before each test and builds lookup maps of AVS codes, AVS
 * families, AVS groups and the sections that have parts. The first test builds a section-hierarchy
 * document for each section under group CAB80112 and compares their fields. Those documents draw
 * on the hierarchy, CATAPP, comment and attachment maps. The second test maps the AVS group VLG to
 * the body catalogues it covers and checks that an earlier date leaves none. It then converts a
 * section of catalogue ZE into a document that lists those catalogues.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import static org.junit.Assert.assertEquals;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsCodeDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsFamilyDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsGroupDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatAppDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatAttachAppDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatCommentDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatHierarchyDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatalogueDataRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.vdf.SectionHierarchySmartRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * VDF section-hierarchy (SH) documents, and the body catalogues a shared section applies to.
 */
public class VdfSectionHierarchyTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final BuilderContext context = new BuilderContext(null);

	/**
	 * AVS code records keyed by code, filled in storeTables and shared by both tests.
	 */
	private HashMap<String, AvsCodeDataRecord> avsCodes;

	/**
	 * Family lookup built from the AVSFAMILY table, which holds VL only.
	 */
	private HashMap<String, String> families;

	/**
	 * Each AVS group code with its member codes; VLG holds VLA and VLB.
	 */
	private HashMap<String, ArrayList<String>> groups;

	/**
	 * Hierarchy codes of sections that have parts, read once and passed to both document builders.
	 */
	private HashSet<String> sectionsWithParts;

	@Before
	public void storeTables() throws Exception {
		SolrTestServer.start();
		VdfTables.store(folder, "CATALOGUE", CatalogueDataRecord.class, "CatalogueCode,CatalogueType,ProductType", "CAB|1|1", "CCD|1|1");
		// Each hierarchy row names its parent, giving CAB8 > CAB80112 > two sections. Only
		// CAB8011201 has type 5 and 6 rows beneath it. The ZE rows form a separate chain under
		// catalogue ZE.
		VdfTables.store(folder, "CATHIERARCHY", CatHierarchyDataRecord.class,
				"CatalogueHierarchyCode,CatalogueHierarchyType,LexiconCode,ParentHierarchyCode", "CAB8|2|LM|CAB", "CAB80112|3|LG|CAB8",
				"CAB8011201|4|LS1|CAB80112", "CAB8011202|4|LS2|CAB80112", "CAB801120101|5|LP|CAB8011201", "CAB80112010101|6|LQ|CAB801120101",
				"ZEA|2|ZM|ZE", "ZEB12|3|ZG|ZEA", "ZEB12A01|4|ZS|ZEB12");
		// The type 2 attachment of CAB8 gives MajorGroupGI MG8, and the section's type 1
		// attachment gives IllustrationCode S1; in both the folder and extension are dropped.
		VdfTables.store(folder, "CATATTACHAPP", CatAttachAppDataRecord.class,
				"CatalogueHierarchyCode,AttachFileName,AttachType,AVSSequence,AVSCodeType,AVSCode", "CAB8|gi/MG8.tif|2|||",
				"CAB8011201|ill/S1.tif|1|1|1|VLA", "CAB8011201|ill/S1.tif|1|1|11|2005-01-01");
		// Code type 11 carries a date, and 2005-01-01 shows up in the section as DB01012005.
		VdfTables.store(folder, "CATAPP", CatAppDataRecord.class, "CatalogueHierarchyCode,AVSSequence,AVSCodeType,AVSCode",
				"CAB8011201|1|1|VLA", "CAB8011201|1|11|2005-01-01", "CAB|1|1|VLA", "CAB|1|11|2000-01-01", "CCD|1|1|VLB");
		VdfTables.store(folder, "CATCOMMENT", CatCommentDataRecord.class, "CatalogueHierarchyCode,CommentType,LexiconCode", "CAB8011201|1|C1",
				"CAB8011201|2|C2");
		// VLG has group type 3 and is the AVSGROUP group of VLA and VLB.
		VdfTables.store(folder, "AVSCODE", AvsCodeDataRecord.class, "AVSCode,AVSGroupType,AVSFamilyCode", "VLA|1|VL", "VLB|1|VL", "VLG|3|VL");
		VdfTables.store(folder, "AVSGROUP", AvsGroupDataRecord.class, "AVSGroupCode,AVSCode", "VLG|VLA", "VLG|VLB");
		VdfTables.store(folder, "AVSFAMILY", AvsFamilyDataRecord.class, "AVSFamilyCode,Eliminator", "VL|1");
		avsCodes = BuilderUtils.getAbstractAvsCodeMap(BuilderRetrievalUtils.getAbstractAvs(context, AvsCodeDataRecord.class));
		families = BuilderUtils.getAbstractAvsFamilyMap(BuilderRetrievalUtils.getAbstractAvsFamily(context, AvsFamilyDataRecord.class));
		groups = BuilderUtils.getAbstractAvsGroupCodeMap(BuilderRetrievalUtils.getAbstractAvsGroupCode(context, AvsGroupDataRecord.class));
		sectionsWithParts = BuilderRetrievalUtils.getAbstractCatSectionsWithPartsSet(context, CatHierarchyDataRecord.class);
	}

	/**
	 * Hierarchy records of one catalogue keyed by type and parent code, as in "4|CAB80112" for the
	 * sections of group CAB80112.
	 */
	private HashMap<String, ArrayList<CatHierarchyDataRecord>> hierarchy(String catalogue) throws Exception {
		return BuilderUtils.getAbstractCatHierarchyMapCompositeKey(BuilderRetrievalUtils.getAbstractCatHierarchyPart(context, catalogue,
				CatHierarchyDataRecord.class));
	}

	/**
	 * Attachment records of one catalogue, grouped by hierarchy code.
	 */
	private HashMap<String, ArrayList<CatAttachAppDataRecord>> attachments(String catalogue) throws Exception {
		return BuilderUtils.getAbstractCatAttachAppByCatHierarchyMap(BuilderRetrievalUtils.getAbstractCatAttachApp(context, catalogue,
				CatAttachAppDataRecord.class));
	}

	@Test
	public void sectionDocuments() throws Exception {
		HashMap<String, ArrayList<CatHierarchyDataRecord>> hierarchy = hierarchy("CAB");
		// CATAPP records under CAB8, grouped by hierarchy code; among the sections, only
		// CAB8011201 has any.
		HashMap<String, ArrayList<CatAppDataRecord>> catApps = BuilderUtils.getAbstractCatAppByCatHierarchyMap(BuilderRetrievalUtils
				.retrieveAbstractCatApp(context, "CAB8", true, CatAppDataRecord.class));
		HashMap<String, String> comments = BuilderUtils.getAbstractCommentsMap(BuilderRetrievalUtils.getAbstractComments(context, "CAB",
				CatCommentDataRecord.class));
		List<Object> documents = new ArrayList<Object>();
		for (CatHierarchyDataRecord section : hierarchy.get("4|CAB80112")) {
			String code = section.getCatalogueHierarchyCode();
			HashMap<String, String> avs = new HashMap<String, String>();
			// A section without CATAPP rows keeps an empty AVS map, which gives CAB8011202 its
			// empty AvsSection.
			if (catApps.containsKey(code)) {
				BuilderUtils.getAvsMapForAbstract(avs, catApps.get(code));
			}
			HashMap<String, String> sectionComments = new HashMap<String, String>();
			// Comment type 1 is looked up under "|AC" and type 2 under "|SC", so C1 becomes
			// ApplicationComments and C2 becomes SpecificationComments.
			sectionComments.put("AC", comments.get(code + "|AC"));
			sectionComments.put("SC", comments.get(code + "|SC"));
			// The major group and group are the single records under "2|CAB" and "3|CAB8". GCAT
			// and BODY come out as SourceType and meta_sourcetype.
			SectionHierarchySmartRecord document = BuilderUtils.buildSectionHierarchyDocument("CAB", sectionComments, attachments("CAB"),
					avsCodes, families, hierarchy.get("2|CAB").get(0), hierarchy.get("3|CAB8").get(0), section, "GCAT", "BODY", "", "", "",
					BuilderUtils.getStringAvs(avs), null, groups, null, null, sectionsWithParts);
			document.getRecordId();
			documents.add(VdfTables.fields(document));
		}
		// SectionCode is the hierarchy code without the catalogue code, so CAB8011201 becomes
		// 8011201. After the major group index 8 come GroupIndex 0112 and SubGroupIndex 01. The
		// record id is SHGCAT followed by the catalogue code and the section code. AnyPart is true
		// only for the section with lower rows.
		assertEquals("[{AnyPart=true, ApplicationComments=C1 , AvsIllustration=DB01012005 VLA , AvsSection=DB01012005 VLA, CatalogueCode=CAB,"
				+ " GroupIndex=0112, GroupLex=LG, IllustrationCode=S1, MajorGroupGI=MG8, MajorGroupIndex=8, MajorGroupLex=LM, SectionCode=8011201,"
				+ " SourceType=GCAT, SpecificationComments=C2 , SubGroupIndex=01, SubGroupLex=LS1, meta_sourcetype=BODY, recordId=SHGCATCAB8011201},"
				+ " {AnyPart=false, AvsSection=, CatalogueCode=CAB, GroupIndex=0112, GroupLex=LG, IllustrationCode=, MajorGroupGI=MG8,"
				+ " MajorGroupIndex=8, MajorGroupLex=LM, SectionCode=8011202, SourceType=GCAT, SubGroupIndex=02, SubGroupLex=LS2,"
				+ " meta_sourcetype=BODY, recordId=SHGCATCAB8011202}]", documents.toString());
	}

	@Test
	public void sharedSectionBodyCataloguesAndCatmanConversion() throws Exception {
		HashMap<String, CatalogueDataRecord> catalogues = BuilderUtils.getAbstractCatalogueMap(BuilderRetrievalUtils.getAbstractCatalogues(
				context, CatalogueDataRecord.class));
		// Body catalogue lookup built from the two stored catalogues, the AVS codes and the
		// groups. It is the input to both catalogue-code lists and to the conversion below.
		HashMap<String, String[]> bodies = BuilderUtils.getAbstractAvsBodyCataloguesMap(context, catalogues, avsCodes, groups);
		HashMap<String, String> catalogueSequences = new HashMap<String, String>();
		// Sequence 1 holds the group VLG with the date 01012005.
		catalogueSequences.put("1", "VLG (DB)01012005");
		// The group VLG stands for VLA (catalogue CAB, from 2000) and VLB (catalogue CCD).
		assertEquals("[CAB, CCD]", BuilderUtils.getAbstractCatalogueCodesList(bodies, catalogueSequences, null,
				new HashMap<String, String>(), new HashMap<String, String>(), null, null, avsCodes, groups, "GCAT", catalogues).toString());
		// VLA with 31121999, the day before CAB's first CATAPP date, matches no catalogue. CCD is
		// left out because it has only VLB.
		catalogueSequences.put("1", "VLA (DE)31121999");
		assertEquals("[]", BuilderUtils.getAbstractCatalogueCodesList(bodies, catalogueSequences, null, new HashMap<String, String>(),
				new HashMap<String, String>(), null, null, avsCodes, groups, "GCAT", catalogues).toString());
		// Puts the group sequence back for the conversion below.
		catalogueSequences.put("1", "VLG (DB)01012005");
		HashMap<String, ArrayList<CatHierarchyDataRecord>> hierarchy = hierarchy("ZE");
		// Converts the ZE chain ZEA > ZEB12 > ZEB12A01 with the aux source AUX and the lexicon
		// LAUX.
		SectionHierarchySmartRecord document = BuilderUtils.convertToGCatSection("ZE", bodies, catalogueSequences, null,
				new HashMap<String, String>(), new HashMap<String, String>(), avsCodes, groups, catalogues, new HashMap<String, String>(),
				attachments("ZE"), families, hierarchy.get("2|ZE").get(0), hierarchy.get("3|ZEA").get(0), hierarchy.get("4|ZEB12").get(0),
				"AUX", "(VLG) (DB)01012005", "", "", "", "LAUX", sectionsWithParts);
		document.getRecordId();
		// The converted section moves to catalogue CZZ with major group index 9. It lists CAB CCD,
		// the body catalogues found for VLG, and its record id ends with the aux lexicon LAUX.
		assertEquals("{AnyPart=false, AuxCatLex=LAUX, AvsCatalogue=VLG DB01012005, AvsGroup=, AvsMajorGroup=, AvsSection=, AvsSubGroup=,"
				+ " CatalogueCode=CZZ, CatalogueCodes=CAB CCD, GroupIndex=0112, GroupLex=ZG, IllustrationCode=, MajorGroupIndex=9,"
				+ " MajorGroupLex=ZM, SectionCode=9011201, SourceType=GCAT, SubGroupIndex=01, SubGroupLex=ZS, meta_sourcetype=AUX,"
				+ " recordId=SHGCATCZZ9011201LAUX}", VdfTables.fields(document).toString());
	}
}
