/*
 * Stores a two-row CATALOGUE table, then feeds three hand-made catalogue-list records to two
 * BuilderUtils map builders and compares their keys and catalogue numbers. One map joins the
 * records to catalogue codes looked up from the stored table and keys them by code and short
 * model. The other keys them by catalogue number and full model.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import static org.junit.Assert.assertEquals;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.data.impl.CatalogListDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatalogueDataRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Catalogue-list records keyed by VDF catalogue code and model, and by catalogue number and model.
 */
public class VdfCatalogListMapsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The short-model array holds the given short model followed by an empty string. Only the
	 * first entry shows up in the expected keys.
	 */
	private static CatalogListDataRecord catalogList(int source, int number, int dataType, String model, String shortModel) {
		CatalogListDataRecord record = new CatalogListDataRecord();
		record.setCatSource(source);
		record.setCatNumber(number);
		record.setCatDataType(dataType);
		record.setCatModelStrs(new String[] { model });
		record.setCatModelStrsShort(new String[] { shortModel, "" });
		return record;
	}

	/** Each key with the catalogue numbers of its records. */
	private static String show(Map<String, List<CatalogListDataRecord>> map) {
		// A TreeMap sorts the keys, so the string compared by assertEquals does not depend on the
		// order of the builder's map.
		Map<String, List<Integer>> shown = new TreeMap<String, List<Integer>>();
		for (Map.Entry<String, List<CatalogListDataRecord>> entry : map.entrySet()) {
			shown.put(entry.getKey(), new ArrayList<Integer>());
			for (CatalogListDataRecord record : entry.getValue()) {
				shown.get(entry.getKey()).add(record.getCatNumber());
			}
		}
		return shown.toString();
	}

	@Test
	public void catalogListMaps() throws Exception {
		SolrTestServer.start();
		// Each row is pipe-separated in the order of the comma-separated header, so CAB gets
		// catalogue type 1 and ZE gets type 2, both with product type 1.
		VdfTables.store(folder, "CATALOGUE", CatalogueDataRecord.class, "CatalogueCode,CatalogueType,ProductType", "CAB|1|1", "ZE|2|1");
		List<BaseAbstractDataRecord> lists = new ArrayList<BaseAbstractDataRecord>();
		lists.add(catalogList(0, 102, 1, "Mondeo", "M1"));
		// This record has the same source, number and model as the one above but another data
		// type. Both are kept under one key, giving [102, 102] rather than a single entry.
		lists.add(catalogList(0, 102, 2, "Mondeo", "M1"));
		lists.add(catalogList(1, 11011, 3, "Focus", "M2"));
		// 102 is catalogue AB; 11011 is G.Cat catalogue GCAB, the car catalogue CAB.
		assertEquals("{AB:M1=[102, 102], CAB:M2=[11011]}", show(BuilderUtils.createAbstractCatalogListMap(lists,
				BuilderRetrievalUtils.getAbstractCatalogues(new BuilderContext(null), CatalogueDataRecord.class))));
		// Only catalogue source 0 is kept.
		assertEquals("{102|Mondeo=[102, 102]}", show(BuilderUtils.createAbstractCatListMap(lists)));
	}
}
