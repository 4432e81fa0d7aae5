/*
 * Holds the DTD public and system identifiers, the root element name, the XML application name and
 * a single schema location for an XML document. All of these are plain settable properties with no
 * checks on their values.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfXMLDocType;

/**
 * Holds what was read from the prolog and root element of an XML document.
 */
public class DfXMLDocType implements IDfXMLDocType
{
    private String m_dtdPublicId;
    private String m_dtdSystemId;
    private String m_rootElement;
    private String m_xmlApplication;
    private String m_schema;

    public String getDTDPublicId()
    {
        return m_dtdPublicId;
    }

    public void setDTDPublicId(String publicId)
    {
        m_dtdPublicId = publicId;
    }

    public String getDTDSystemId()
    {
        return m_dtdSystemId;
    }

    public void setDTDSystemId(String systemId)
    {
        m_dtdSystemId = systemId;
    }

    public String getRootElement()
    {
        return m_rootElement;
    }

    public void setRootElement(String rootElement)
    {
        m_rootElement = rootElement;
    }

    public String getXMLApplication()
    {
        return m_xmlApplication;
    }

    public void setXMLApplication(String xmlApplication)
    {
        m_xmlApplication = xmlApplication;
    }

    /**
     * Returns a new list on every call: empty when no schema was set, else holding the one schema
     * string. Setting a schema again replaces the old one rather than adding to the list.
     */
    public IDfList getSchemaList() throws DfException
    {
        IDfList schemaList = new DfList();
        if (m_schema != null)
            schemaList.appendString(m_schema);
        return schemaList;
    }

    public void setSchema(String schema)
    {
        m_schema = schema;
    }
}
