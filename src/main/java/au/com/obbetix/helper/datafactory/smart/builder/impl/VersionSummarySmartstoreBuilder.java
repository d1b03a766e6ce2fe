/*
 * Builds a VersionSummaryRecord from a list of version records and the build's own version. The
 * source file date comes from the descriptors of section-parts (PS) version records and is passed
 * through Utils.convertDateFormat. The webtools version comes from PomPropertiesReader.
 * createVersionSummaryDocument is static and reads no instance state, so callers do not need an
 * instance.
 */
package au.com.obbetix.helper.datafactory.smart.builder.impl;

import au.com.obbetix.datafactory.common.PomPropertiesReader;
import au.com.obbetix.datafactory.data.VersionRecord;
import au.com.obbetix.datafactory.smart.builder.BuilderContext;
import au.com.obbetix.datafactory.smart.data.VersionSummaryRecord;
import au.com.obbetix.helper.datafactory.smart.SmartDocumentType;
import au.com.obbetix.helper.datafactory.util.Utils;

import java.util.List;

import org.apache.commons.configuration.Configuration;
import org.apache.log4j.Logger;

public class VersionSummarySmartstoreBuilder {
	private static final Logger logger = Logger.getLogger(VersionSummarySmartstoreBuilder.class);
	
	private BuilderContext context;
	private Configuration conf;
	
	public VersionSummarySmartstoreBuilder(BuilderContext context, Configuration conf) {
		this.context = context;
		this.conf = conf;
	}
	
	public static VersionSummaryRecord createVersionSummaryDocument(List<VersionRecord> versionList) throws Exception {
		VersionSummaryRecord versionSummary = new VersionSummaryRecord();

		// 1 - Source File Date
		String latestSouceFileDate = Utils.convertDateFormat(getSectionPartsSourceFileDate(versionList));
		versionSummary.setSouceFileDate(latestSouceFileDate);
		
		// 2 - Webtools Version
		String webtoolsVersion = PomPropertiesReader.getVersion();
		versionSummary.setWebtoolsVersion(webtoolsVersion);
		
		return versionSummary;
	}
	
	private static String getSectionPartsSourceFileDate(List<VersionRecord> versionList){
		String date = "";
		for (VersionRecord versionRecord : versionList) {
			// Only records whose doc type string equals the PS enum name are read. If there are
			// none, the empty string is returned.
			if (versionRecord.getVersionDocType().equals(SmartDocumentType.PS.name())){
				String[] descArr = versionRecord.getVersionDescriptors();
				
				for (String desc : descArr) {
					// split takes a regex, so the caret is escaped. Trailing empty fields are
					// dropped, so a descriptor needs a non-empty fourth field: "a^b^c^d" gives
					// "d", while "a^b^c" or "a^b^c^" throws ArrayIndexOutOfBoundsException.
					String[] descFields = desc.split("\\^");
					
					// The date field of the last section parts descriptor wins
					date = descFields[3];
				}
			}
		}
		return date;
	}

}
