package com.seldevia.vdm.impl;

/**
 * Names shared by the virtual document classes: properties of a virtual document and the
 * directory that holds structural modifications.
 */
public interface VDMConstants
{
    /** Property: list of the attributes a node shows. */
    public static final String ATTRLIST = "AttrList";

    /** Property: use the controlled list of mandatory attributes. */
    public static final String USE_CONTROLLED_MANDATORY_ATTR_LIST = "UseControlledMandatoryAttrList";

    /** Directory, under the user directory, of the files of structurally modified nodes. */
    public static final String STRUCTURAL_MODS_DIR = "StructuralMods";
}
