package com.seldevia.fc.common;
import com.seldevia.fc.client.IDfSysObject;

public class DfBasicAttributes implements IDfProperties, IDfBasicAttributes {
    protected String m_objectName;
    private String m_objectType;
    private String m_contentType;
    private String m_category;
    private String m_compoundArchitecture;
    private String m_title;
    protected IDfSysObject m_sysObject;
    protected IDfProperties m_properties;
    private static final String ATTRVALUES;

    /**
     * Bit field for content-page state, read only when m_sysObject is null: 0x80 means exactly one
     * page, 0x100 means at least one page.
     */
    private short flags;

    private static final int PAGE1_FLAG_BIT = 0x80;
    private static final int ANY_PAGE_FLAG_BIT = 0x100;

    public boolean hasOneContentPage() throws DfException{
        boolean hasOneContent;

        if(m_sysObject != null)
            hasOneContent = (m_sysObject.getPageCount() == 1);
        else
            hasOneContent = ((flags & PAGE1_FLAG_BIT) == PAGE1_FLAG_BIT);

        return hasOneContent;
    }

    /**
     * Only a count of exactly 1 sets the bit. Counts of 0, 2 or a negative number clear it, so
     * setHasOneContentPage(3) leaves hasOneContentPage false.
     */
    public void setHasOneContentPage(int p) {
        if (p == 1)
            flags |= PAGE1_FLAG_BIT;
        else
            flags &= ~PAGE1_FLAG_BIT;
    }

    public boolean hasContentPage() throws DfException {
        boolean hasContent;
        if(m_sysObject != null)
            hasContent = (m_sysObject.getPageCount() > 0);
        else
            hasContent = ((flags & ANY_PAGE_FLAG_BIT) == ANY_PAGE_FLAG_BIT);

        return hasContent;
    }

    /**
     * Any positive count sets the bit; zero or a negative count clears it. This bit and the
     * one-page bit are set separately, so callers must keep them consistent.
     */
    public void setHasContentPage(int p) {
        if (p > 0)
            flags |= ANY_PAGE_FLAG_BIT;
        else
            flags &= ~ANY_PAGE_FLAG_BIT;
    }

    // Get methods
    public boolean containsValue(Object value) {
        // This always throws; value lookup is not supported.
        throw new DfUnsupportedOperationException(DfUtil.getDFCBundleString(512));
    }

    public boolean containsProperty(String property) {
        boolean exists = false;

        // A null property name throws NullPointerException here.
        property = property.intern();
        if (property.equals(DfDocbaseConstants.OBJECT_NAME))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_OBJECT_TYPE))
            exists = true;
        else if (property.equals(DfDocbaseConstants.A_CONTENT_TYPE))
            exists = true;
        else if (property.equals(DfDocbaseConstants.TITLE))
            exists = true;
        else if (property.equals(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE))
            exists = true;
        else if (property.equals(DfDocbaseConstants.A_CATEGORY))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_PAGE_CNT))
            exists = true;
        else if (property.equals(DfDocbaseConstants.I_IS_REFERENCE))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY))
            exists = true;
        else if (property.equals(DfDocbaseConstants.I_IS_REPLICA))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_OBJECT_ID))
            exists = true;
        else if (property.equals(DfDocbaseConstants.I_CHRONICLE_ID))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID))
            exists = true;
        else if (property.equals(DfDocbaseConstants.R_VERSION_LABEL))
            exists = true;
        else if (property.equals(DfDocbaseConstants.I_VSTAMP))
            exists = true;
        else if (m_properties != null)
            exists = m_properties.containsProperty(property);

        return exists;
    }

    public Object get(String property) {
        Object retVal = null;

        property = property.intern();
        // Only the ATTRVALUES name is answered, and it returns this object itself rather than a
        // stored value. Every other name throws, even those listed in containsProperty.
        if (property.equals(ATTRVALUES))
            retVal = this;
        else
            throw new DfUnsupportedOperationException(DfUtil.getDFCBundleString(512));

        return retVal;
    }

    public String getString(String property) throws DfException {
        String retVal = null;

        // A live sysobject takes precedence: every name goes to it, and the cached fields, flags
        // and m_properties are bypassed.
        if (m_sysObject != null)
            retVal = m_sysObject.getString(property);
        else {
            property = property.intern();
            if (property.equals(DfDocbaseConstants.OBJECT_NAME))
                retVal = m_objectName;
            else if (property.equals(DfDocbaseConstants.R_OBJECT_TYPE))
                retVal = m_objectType;
            else if (property.equals(DfDocbaseConstants.A_CATEGORY))
                retVal = m_category;
            else if (property.equals(DfDocbaseConstants.A_CONTENT_TYPE))
                retVal = m_contentType;
            else if (property.equals(DfDocbaseConstants.A_COMPOUND_ARCHITECTURE))
                retVal = m_compoundArchitecture;
            else if (property.equals(DfDocbaseConstants.TITLE))
                retVal = m_title;
            else if (property.equals(DfDocbaseConstants.I_IS_REFERENCE) ||
                    property.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY) ||
                    property.equals(DfDocbaseConstants.I_IS_REPLICA)) {
                // Boolean, id and integer names go through the typed getters, so the string form
                // always matches them ("true"/"false", decimal digits).
                boolean w = getBoolean(property);
                if (w == true)
                    retVal = Boolean.TRUE.toString();
                else
                    retVal = Boolean.FALSE.toString();
            }
            else if (property.equals(DfDocbaseConstants.R_OBJECT_ID) ||
                    property.equals(DfDocbaseConstants.I_CHRONICLE_ID) ||
                    property.equals(DfDocbaseConstants.R_ASSEMBLED_FROM_ID)) {
                IDfId w = getId(property);
                // A missing id stays null instead of becoming the text "null".
                if (w == null)
                    retVal = null;
                else
                    retVal = w.toString();
            }
            else if (property.equals(DfDocbaseConstants.R_IS_VIRTUAL_DOC) ||
                    property.equals(DfDocbaseConstants.R_PAGE_CNT)) {
                int w = getInt(property);
                retVal = Integer.toString(w);
            }
            else {
                // An unlisted name with no m_properties yields null.
                if (m_properties != null) {
                    Object value = m_properties.get(property);
                    if (value == null)
                        retVal = null;
                    else if (value instanceof String)
                        retVal = (String)value;
                    else
                        retVal = value.toString();
                }
            }
        }
        return retVal;
    }

    public boolean getBoolean(String property) throws DfException {
        boolean retVal = false;

        if (m_sysObject != null)
            retVal = m_sysObject.getBoolean(property);
        else {
            property = property.intern();
            if (property.equals(DfDocbaseConstants.I_IS_REFERENCE))
                retVal = getIsReference();
            else if (property.equals(DfDocbaseConstants.R_HAS_FRZN_ASSEMBLY))
                retVal = getHasFrozenAssembly();
            else if (property.equals(DfDocbaseConstants.I_IS_REPLICA))
                retVal = getIsReplica();
            else if (m_properties != null)
                retVal = m_properties.getBoolean(property);
        }
        return retVal;
    }

    public double getDouble(String property) throws DfException {
        double retVal = 0;
        String tmp = null;

        if (m_sysObject != null)
            retVal = m_sysObject.getDouble(property);
        else if (m_properties != null) {
            tmp = m_properties.getString(property);
            // The double is parsed from the string form. Null or empty gives 0, "2.5" gives 2.5,
            // and unparseable text throws NumberFormatException.
            if (tmp != null && tmp.length() > 0)
                retVal = Double.valueOf(tmp).doubleValue();
        }
        return retVal;
    }
}
