/*
 * Produces one VehicleFeatureCodesSmartRecord per catalogue feature record retrieved through
 * BuilderRetrievalUtils. AVS codes and catalogues are loaded alongside and indexed by code. Each
 * feature then picks up its AVS family, lexicon id and catalogue source type from those indexes.
 * Catalogue codes ZM and ZD are rewritten to ZF and ZB on the feature record itself before being
 * copied to the output.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import au.com.obbetix.datafactory.data.BaseAbstractDataRecord;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.data.impl.vdf.AvsCodeDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatFeatureDataRecord;
import au.com.obbetix.helper.datafactory.data.impl.vdf.CatalogueDataRecord;
import au.com.obbetix.helper.datafactory.data.vdf.CatalogueType;
import au.com.obbetix.helper.datafactory.smart.data.impl.vdf.VehicleFeatureCodesSmartRecord;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class VehicleFeatureCodesSmartstoreBuilder {
	
	private BuilderContext context;
	
	public VehicleFeatureCodesSmartstoreBuilder(BuilderContext context) {
		this.context = context;
	}
	
	/**
	 * Returns a list of VehicleFeatureCodesSmartRecords from data in the datastore.
	 */
	public ArrayList<VehicleFeatureCodesSmartRecord> createVehicleFeatureCodesSmartDocument() throws Exception {
		ArrayList<VehicleFeatureCodesSmartRecord> records = new ArrayList<VehicleFeatureCodesSmartRecord>();
		
		// A null result means there are no features. The method then returns an empty list without
		// loading AVS codes or catalogues.
		List<BaseAbstractDataRecord> catFeatures = BuilderRetrievalUtils.retrieveAbstractCatFeatures(context,CatFeatureDataRecord.class);

		// Need some data to actually build the record.
		if (catFeatures != null) {
			List<BaseAbstractDataRecord> avsCodes = BuilderRetrievalUtils.retrieveAbstractAvsCodes(context,AvsCodeDataRecord.class);
			List<BaseAbstractDataRecord> catalogues = BuilderRetrievalUtils.getAbstractCatalogues(context,CatalogueDataRecord.class);
	
			// Lookup maps are keyed by code. If two records share a code, the later one in
			// retrieval order replaces the earlier.
			HashMap<String,AvsCodeDataRecord> avsMap = new HashMap<String,AvsCodeDataRecord>();
			HashMap<String,CatalogueDataRecord> catMap = new HashMap<String,CatalogueDataRecord>();
			
			if (avsCodes != null) {
				for (BaseAbstractDataRecord avsRec : avsCodes) {
					AvsCodeDataRecord avs = (AvsCodeDataRecord)avsRec;
					avsMap.put(avs.getAvsCode(),avs);
				}
			}
			
			if (catalogues != null) {
				for (BaseAbstractDataRecord cat : catalogues) {
					CatalogueDataRecord catRec = (CatalogueDataRecord)cat;
					catMap.put(catRec.getCatalogueCode(),catRec);
				}	
			}
			for (BaseAbstractDataRecord rec : catFeatures) {
				CatFeatureDataRecord catFeatureRec = (CatFeatureDataRecord)rec;
				VehicleFeatureCodesSmartRecord smartRec = new VehicleFeatureCodesSmartRecord();
								
				AvsCodeDataRecord avsRec = avsMap.get(catFeatureRec.getAvsCode());
				// Both lookups use the code as retrieved, before the remapping below. So a ZM
				// feature still finds the ZM catalogue even though ZF is stored on the output.
				CatalogueDataRecord catRec = catMap.get(catFeatureRec.getCatalogueCode());
		
				// Map catalogue code ZM onto ZF and ZD onto ZB
				if (!Utils.isNullAndEmpty(catFeatureRec.getCatalogueCode()) && catFeatureRec.getCatalogueCode().equalsIgnoreCase("ZM")) {
					catFeatureRec.setCatalogueCode("ZF");
				}
				
				if (!Utils.isNullAndEmpty(catFeatureRec.getCatalogueCode()) && catFeatureRec.getCatalogueCode().equalsIgnoreCase("ZD")) {
					catFeatureRec.setCatalogueCode("ZB");
				}
				
				smartRec.setCatalogueCode(Utils.ifBlankNull(catFeatureRec.getCatalogueCode()));
				smartRec.setAvsCode(Utils.ifBlankNull(catFeatureRec.getAvsCode()));
				
				if (avsRec != null) {
					smartRec.setAvsType(Utils.ifBlankNull(avsRec.getAvsFamilyCode()));
					// The lexicon id is derived from the AVS type set just above, so it is filled
					// only when a matching AVS record exists.
					smartRec.setLexiconCode(Utils.getApplicationLexiconId(smartRec.getAvsType()));
				}
				
				if (catRec != null) {
					// The source type is the description of the CatalogueType matching the
					// catalogue's numeric type code. It is set only when the feature's original
					// catalogue code was found.
					smartRec.setSourceType(CatalogueType.getByNumericCode(catRec.getCatalogueType()).getDescription());
				}
				
				records.add(smartRec);
			}
		}
		
		return records;
	}

}
