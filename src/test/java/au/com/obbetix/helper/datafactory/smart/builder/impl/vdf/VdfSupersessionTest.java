/*
 * Stores three supersession rows and one lexicon row in the info store through VdfTables. It then
 * reads the supersession records back, groups them into chains and builds the supersession smart
 * documents. Each document is flattened into one string in a sorted set, so the assertion does not
 * depend on build order.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import static org.junit.Assert.assertEquals;

import au.com.obbetix.datafactory.SolrTestServer;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.data.impl.vdf.LexiconDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.SupersessionDataRecord;
import au.com.obbetix.helper.datafactory.smart.data.impl.SupersessionSmartRecord;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * VDF supersession (SS) documents: one per link of each replaced part's chain.
 */
public class VdfSupersessionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Each test needs the Solr test server running before VdfTables can import into it.
	 */
	@Before
	public void start() throws Exception {
		SolrTestServer.start();
	}

	@Test
	public void chainsWithQuantitiesAndComments() throws Exception {
		// A1>B1 and B1>C1 join into one chain, while X9>Y9 stands alone. The quantity "1.0" is
		// expected back as "1", and the empty LexiconCode columns leave those links without a
		// comment.
		VdfTables.store(folder, "SS", SupersessionDataRecord.class, "OldServicePartNumber,NewServicePartNumber,Quantity,OsiIndicator,LexiconCode",
				"A1|B1|1.0|O|S1", "B1|C1|2|N|", "X9|Y9|3|O|");
		// The lexicon row's code S1 matches the first supersession row, which is how "Use with
		// kit" becomes A1's comment.
		VdfTables.store(folder, "LX", LexiconDataRecord.class, "LexiconType,LexiconCode,LanguageCode,Description", "3|S1|en|Use with kit");
		BuilderContext context = new BuilderContext(null);
		// The set sorts the strings and drops exact duplicates. B1>C1 still shows twice because
		// its two chain strings differ.
		Set<String> shown = new TreeSet<String>();
		for (SupersessionSmartRecord r : BuilderUtils.buildSupersessionDocumentVdf(BuilderUtils.createAbstractSuperSessionMap(
				BuilderRetrievalUtils.retrieveAbstractSupersession(context, SupersessionDataRecord.class)), context)) {
			shown.add(r.getReplacedPart() + ">" + r.getReplacingPart() + " " + r.getSsQty() + " " + r.getReplacingPartCode() + " "
					+ r.getComments() + " [" + r.getSuperSession() + "]");
		}
		// A1's chain holds B1's link too; B1 has a chain of its own.
		assertEquals("[A1>B1 1 O Use with kit [A1 B1 C1 ], B1>C1 2 N null [A1 B1 C1 ], B1>C1 2 N null [B1 C1 ], X9>Y9 3 O null [X9 Y9 ]]",
				shown.toString());
	}
}
