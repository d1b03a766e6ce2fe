/*
 * Holds the names of XML configuration files as public string constants, one constant per file;
 * each value is a bare file name with no directory part.
 */
package au.com.obbetix.helper.datafactory.smart;

public class Configs {
	/**
	 * Most names here end in -config.xml; the three regional VFC detail variants further down put
	 * an extra suffix after it.
	 */
	public static final String CATALOGUE_LIST_CONF="cataloglist-config.xml";
	public static final String SECTION_HIERARCHY_CONF="sectionhierarchy-config.xml";
	public static final String VINSMART_CONF="vinsmart-config.xml";
	public static final String SECTION_PARTS_CONF="sectionparts-config.xml";
	public static final String SECTION_PARTS_GCAT_CONF="sectionparts-gcat-config.xml";
	public static final String SECTION_PARTS_CATMAN_CONF="sectionparts-catman-config.xml";
	public static final String VIN_PREFIX_TO_AVS_CONF="vinprefixtoavs-config.xml";
	public static final String VERSION_SUMMARY_CONF="versionsummary-config.xml";
	public static final String LEXICON_SMART_CONF="lxsmart-config.xml";
	public static final String ADD_VEH_INFO_CONF="addvehinfo-config.xml";

    /**
     * Two separate price configuration files, told apart only by their file-name prefix.
     */
    public static final String PRICE_CONF = "pricesmart-config.xml";
 
    public static final String EURPRICE_CONF =  "eurpricesmart-config.xml";
 
    /**
     * VFC_CONF and its _FAP, _FOA and _FOJ variants share the base name vfc-details-config and
     * differ only by a trailing suffix, so each variant is a separate file.
     */
    public static final String VFC_CONF = "vfc-details-config.xml";
    public static final String SUPERSESSION_CONF="supersession-config.xml";


    public static final String VFC_CONF_FAP = "vfc-details-config-fap.xml";

    public static final String VFC_CONF_FOA = "vfc-details-config-foa.xml";

    public static final String VFC_CONF_FOJ = "vfc-details-config-foj.xml";
    public static final String VFC_SMART_CONF="vfcsmart-config.xml";
    
    
    /**
     * The _FEU constants name vfc-config.xml and rect-config.xml; their file names carry no FEU
     * marker and differ from the vfc-details files above.
     */
    public static final String VFC_CONF_FEU = "vfc-config.xml";
    public static final String RCT_CONF_FEU = "rect-config.xml";
    
    public static final String LX_CONF_INFO = "lx-config.xml";
    public static final String VIN_DECODE = "catvindecode-config.xml";
    public static final String LINKED_SELL = "linkedsell-config.xml";
    
    // AVS and Group code config
    public static final String AVS_GROUP = "lxavsgroup-config.xml";
    
    //For Part Subsitute Sales
    public static final String PARTSUBSSALES_CONF="partsubssales-smart-config.xml";
    
    //For DVA
    public static final String DIRECTVISUALACCESS_CONF="directvisualaccess-config.xml";
    /**
     * The GI variant is a separate file from the plain direct visual access configuration above
     * it.
     */
    public static final String DIRECTVISUALACCESSGI_CONF="directvisualaccessgi-config.xml";
    
    /**
     * MARKET and MARKET_DEF_APP name two distinct files.
     */
    public static final String MARKET = "market-config.xml";
    public static final String MARKET_DEF_APP = "marketdefapp-config.xml";
    
    public static final String THINKVIN = "thinkvin-config.xml";

    public static final String NOTE ="note-config.xml";
    
    public static final String TAXRATE ="taxrate-config.xml";
    
    //VCIS variable list(VL) configuration file
    public static final String VCIS_VL_CONF ="vcisvl-config.xml";
    
    //LX FEU
    public static final String LX_FEU_CONF = "lxfeusmart-config.xml";
}
