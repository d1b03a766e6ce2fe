/*
 * Holds shared constants: the names of two auxiliary sources, integer level numbers for the
 * section hierarchy, and the dictionary codes for group, sub-group, comment and callout
 * categories.
 */
package au.com.obbetix.helper.datafactory.smart.data;

public class SmartConsts {

    // Smart auxiliary sources names.
    public static final String SECTION_HIERARCHY_LEX_DATA_AUX_SOURCE_NAME = "SECTIONHIERARCHYLEX";
    public static final String SECTION_MAP_AUX_SOURCE_NAME = "SECTIONMAPUS";

    // Section hierachy levels.
    public static final int MAJOR_GROUP_IDX_LEVEL = 0;
    public static final int GROUP_IDX_LEVEL = 1;
    /**
     * Level 2 is not assigned here, so the levels run 0, 1, 3, 4.
     */
    public static final int SUB_GROUP_IDX_LEVEL = 3;
    public static final int ILLUSTRATION_LEVEL = 4;

    /**
     * Each dictionary code is a four-letter upper-case string beginning with P.
     */
    public static final String DICTIONARY_CODE_MAJOR_GROUP = "PMJG";
    public static final String DICTIONARY_CODE_GROUP = "PGRP";
    public static final String DICTIONARY_CODE_SUB_GROUP = "PSBG";
    public static final String DICTIONARY_CODE_APPLICATION_COMMENT = "PAPC";
    public static final String DICTIONARY_CODE_SPECIFICATION_COMMENT = "PSPC";
    public static final String DICTIONARY_CODE_CALL_OUT_LEX = "PCOT";
}
