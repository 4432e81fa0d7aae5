package com.seldevia.xml.common;

import org.xml.sax.helpers.AttributesImpl;

/**
 * Gives an attribute of an element a new value when the element is written out, such as a link
 * rewritten to the repository object it now points to.
 */
public class DfSimpleTextAttributeReplacement
{
    private final String m_newValue;
    private final String m_uri;
    private final String m_localName;

    public DfSimpleTextAttributeReplacement(String newValue, String uri, String localName)
    {
        m_newValue = newValue;
        m_uri = uri;
        m_localName = localName;
    }

    public void apply(AttributesImpl attrs)
    {
        // With a non-empty namespace URI the attribute is looked up by URI and local name first; a
        // null or empty URI skips that lookup.
        int index = m_uri != null && m_uri.length() != 0 ? attrs.getIndex(m_uri, m_localName) : -1;
        // If that fails, the local name is tried as a qualified name, which finds an unprefixed
        // attribute.
        if (index < 0)
            index = attrs.getIndex(m_localName);
        // An element without the attribute is left as it is; no attribute is added.
        if (index >= 0)
            attrs.setValue(index, m_newValue);
    }
}
