/*
 * Turns a map from AVS group code to its single codes into one LxAvsGroupDataRecord per group.
 * Each record holds the group code and that group's codes joined into one string with a space
 * separator.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl.vdf;

import au.com.obbetix.datafactory.common.Utils;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.helper.datafactory.smart.data.impl.LxAvsGroupDataRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LxAvsGroupSmartstoreBuilder {
	
	private BuilderContext context;
	
	public LxAvsGroupSmartstoreBuilder(BuilderContext context) {
		this.context = context;
	}
	
	public ArrayList<LxAvsGroupDataRecord> createLxAvsGroupSmartDocument(Map<String, List<String>> avsGroupCodeMap){
		ArrayList<LxAvsGroupDataRecord> smartRecordsList = new ArrayList<LxAvsGroupDataRecord>();
		
			// Records follow the map's key iteration order. An empty map yields an empty list.
			for(String groupCode : avsGroupCodeMap.keySet()){
				LxAvsGroupDataRecord smartRecord = new LxAvsGroupDataRecord();
				smartRecord.setAvsGroupCode(groupCode);
				
				// The cast requires each map value to be an ArrayList; any other List
				// implementation throws ClassCastException.
				ArrayList<String> singleCodesList = (ArrayList<String>) avsGroupCodeMap.get(groupCode);
				String singleCodes = Utils.concatArrayValuesToString(singleCodesList, " ");	
				smartRecord.setSingleCodes(singleCodes);
				
				smartRecordsList.add(smartRecord);
			}
	
		
		return smartRecordsList;
	}

}
