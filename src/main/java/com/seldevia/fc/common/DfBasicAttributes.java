package com.seldevia.fc.common;
import com.seldevia.fc.client.IDfSysObject;

import java.util.HashMap;
import java.util.Vector;

/**
 * Holds the basic attributes of an object together with its status flags
 * and change-tracking bits.
 */
public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes {

    protected String m_objectName;
    private String m_objectType;
    private String m_contentType;
    private String m_category;
    private String m_compoundArchitecture;
    private String m_title;
    
    protected IDfId m_objectId;
    protected IDfId m_chronicleId;
    protected IDfId m_assembledFromId;
    
    protected IDfSysObject m_sysObject;
    protected IDfProperties m_properties;
    
    protected int m_vStamp;
    
    protected static int s_mandatoryAttrsCount;
    
    /**
     * Each status flag is a distinct power of two, so flags combine with OR and test with AND.
     */
    private static final short S_IS_VIRTUAL_DOC = 1;    
    private static final short S_IS_REFERENCE = 2;
    private static final short S_HAS_FRZN_ASSEMBLY = 4;
    private static final short S_HAS_LINK_COUNT = 8;
    private static final short S_IS_LOCKED = 16;
    private static final short S_IS_LOCKED_BY_CURRENT_USER = 32;
    private static final short S_IS_REPLICA = 64;
    private static final short S_HAS_ONE_CONTENT_PAGE = 128;
    private static final short S_HAS_CONTENT_PAGE = 256;
    
    /**
     * These values reuse 1 through 32 from the status flags above, so change bits and status bits
     * cannot share one field without colliding.
     */
    private static final short S_OBJECT_NAME_CHANGED = 1;
    private static final short S_OBJECT_TYPE_CHANGED = 2;
    private static final short S_CONTENT_TYPE_CHANGED = 4;
    private static final short S_CATEGORY_CHANGED = 8;
    private static final short S_COMPOUND_ARCH_CHANGED = 16;
    private static final short S_TITLE_CHANGED = 32;
    
    private static final String ATTRVALUES;
    /**
     * After 256, a short leaves room for six more positive single-bit constants, up to 16384.
     */
    private short flags;
    private int m_changedAttrsFlag;
    private HashMap m_appendedRepValues;
    protected static Vector s_mandatoryAttributeList;
}
