/*
 * Type-name holder whose equality and hash come from the name alone, so a list such as the mapped
 * objects of a search interface treats two instances with one name as one.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping;

/**
 * A docbase object type that aliases of search interfaces map to.
 */
public class DocumentumType
{
    public DocumentumType(String typeName)
    {
        m_typeName = typeName;
    }

    public String getTypeName()
    {
        return m_typeName;
    }

    /**
     * The name must not be null, or equals and hashCode throw NullPointerException.
     */
    public boolean equals(Object o)
    {
        return (o instanceof DocumentumType) && m_typeName.equals(((DocumentumType) o).m_typeName);
    }

    public int hashCode()
    {
        return m_typeName.hashCode();
    }

    public String toString()
    {
        return m_typeName;
    }

    private final String m_typeName;
}
