/*
 * Adapts a java.util.Enumeration to IDfEnumeration by passing both calls straight to the wrapped
 * enumeration.
 */
package com.seldevia.fc.client;

import java.util.Enumeration;

/**
 * Gives a java.util.Enumeration the IDfEnumeration form.
 */
public class DfEnumeration implements IDfEnumeration
{
    /**
     * The caller's enumeration is held by reference, so advancing it elsewhere also advances this
     * wrapper.
     */
    private final Enumeration m_enumeration;

    public DfEnumeration(Enumeration enumeration)
    {
        m_enumeration = enumeration;
    }

    public boolean hasMoreElements()
    {
        return m_enumeration.hasMoreElements();
    }

    public Object nextElement()
    {
        return m_enumeration.nextElement();
    }
}
