/*
 * Kinds of indexed document, including catalogue levels, lexicon entries, prices, supersessions,
 * VIN data and versions.
 */
package au.com.obbetix.helper.datafactory.data;

/**
 * Where a kind exists for both catalogue formats, the constants carry a GCAT_ or CATMAN_ prefix,
 * as with GCAT_PART and CATMAN_PART.
 */
public enum DocumentType 
{
	GCAT_CATALOGUE,
	AVSGROUP,
	GCAT_SECTION,
	GCAT_COMMODITY,
	GCAT_PART,
	GCAT_PR,
	GCAT_AVS,
	GCAT_AC,
	GCAT_SC,
	GCAT_ILLUSTRATION,
	GCAT_AA, // Applicable authorisation
	CATMAN_CATALOGUE,
	CATMAN_MAJOR_GROUP,
	CATMAN_GROUP,
	CATMAN_SUB_GROUP,
	CATMAN_ILLUSTRATION,
	CATMAN_CALLOUT,
	CATMAN_PART,
	CATMAN_AVS,
	CATMAN_SC,
	CATMAN_AC,
	CATMAN_PR,
	CATMAN_LS,
	CATHIERARCHY,

	LX,
	LX_OSI,
	LX_AVS,
	LX_AVS_GROUP,
	LREC,
	
	EURPRICE,
	JAPPRICE,
	EURPRICEHEADER,
	
	SUPERSESSION,
	
	
	VIN,
	VINREGO,
	SS, // super sessions
	PRICELEVEL,
	PRICE,
	PARTSUBSSALES,
	VFC,
	PARTNUM,

	VERSION,
	VERSIONSUMMARY,

}
