/*
 * Declares a fixed set of document type constants; their ordinals follow declaration order.
 */
package au.com.obbetix.helper.datafactory.smart;

public enum SmartDocumentType {
	CL,
	SH,
	PS,
	NP, 
	VIN, 
	VPAVS, 
	AVI, 
	PRICE,
	SS,
	VFC,
	LX_AVS_GROUP,
	PARTSUBSSALES,
	DVA,
	DVAGI,
	VERSIONSUMMARY,
	PFC,
	TAXCODES,
	DISCOUNTCODES,
	MLICODES,
	PRICELEVEL,
	PH,
	VCIS_VL
}
