package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

import java.util.HashMap;
import java.util.Map;

/**
 * An alias of a search interface: a docbase type whose attributes are searched under field names.
 * An alias other than the default one is joined to its parent alias: the join attribute of its
 * parent equals its own join attribute.
 */
public class Alias
{
    public Alias(String name, DocumentumType documentumType)
    {
        m_name = name;
        m_documentumType = documentumType;
        m_fields = new HashMap<String, String>();
        m_specialValues = new HashMap<String, Map<String, String>>();
    }

    public String getName()
    {
        return m_name;
    }

    public DocumentumType getDocumentumType()
    {
        return m_documentumType;
    }

    /**
     * Declaring a field again replaces its attribute.
     */
    public void addField(String fieldName, String attribute)
    {
        m_fields.put(fieldName, attribute);
    }

    /**
     * @return the attribute the field maps to; a field not declared is taken as the attribute of
     *         the same name.
     */
    public String getAttribute(String fieldName)
    {
        // An undeclared field falls back to its own name, e.g. "r_object_id" with no field entry
        // searches "r_object_id".
        String attribute = m_fields.get(fieldName);
        return attribute == null ? fieldName : attribute;
    }

    /**
     * Values are kept per field; the same value given twice keeps the later mapped value.
     */
    public void addSpecialValue(String fieldName, String value, String mappedValue)
    {
        Map<String, String> values = m_specialValues.get(fieldName);
        if (values == null)
        {
            values = new HashMap<String, String>();
            m_specialValues.put(fieldName, values);
        }
        values.put(value, mappedValue);
    }

    /**
     * @return the value of the attribute searched for the value of the field.
     */
    public String mapValue(String fieldName, String value)
    {
        // A field or value without an entry is returned unchanged, so a null value stays null.
        Map<String, String> values = m_specialValues.get(fieldName);
        String mapped = values == null ? null : values.get(value);
        return mapped == null ? value : mapped;
    }

    /**
     * Makes this alias a child of the parent; calling it again replaces the earlier join.
     */
    public void setJoin(Alias parent, String parentAttribute, String joinAttribute)
    {
        m_parent = parent;
        m_parentAttribute = parentAttribute;
        m_joinAttribute = joinAttribute;
    }

    public Alias getParent()
    {
        return m_parent;
    }

    public String getParentAttribute()
    {
        return m_parentAttribute;
    }

    public String getJoinAttribute()
    {
        return m_joinAttribute;
    }

    /**
     * @return the names of the aliases from the default one down to this one, joined by dots.
     */
    public String getFullPath()
    {
        // E.g. default "doc", "a" joined under doc, "b" under a: "b" gives "doc.a.b", while the
        // default alias gives just "doc".
        return m_parent == null ? m_name : m_parent.getFullPath() + '.' + m_name;
    }

    public String toString()
    {
        return m_name + "(" + m_documentumType + ")";
    }

    private final String m_name;
    private final DocumentumType m_documentumType;
    private final Map<String, String> m_fields;
    private final Map<String, Map<String, String>> m_specialValues;
    private Alias m_parent;
    private String m_parentAttribute;
    private String m_joinAttribute;
}
