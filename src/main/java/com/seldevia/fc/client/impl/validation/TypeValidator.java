package com.seldevia.fc.client.impl.validation;

import com.seldevia.fc.client.IDfValidator;

/**
 * The validator of a type; its attributes' rules are checked by the AttrValidator of each attribute.
 */
public class TypeValidator implements IDfValidator
{
    private final String m_typeName;

    /**
     * Package-private, so only classes in this package make one; it holds the type name and
     * nothing else.
     */
    TypeValidator(String typeName)
    {
        m_typeName = typeName;
    }

    public String getTypeName()
    {
        return m_typeName;
    }
}
