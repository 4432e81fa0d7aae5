package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfScope;
import com.seldevia.fc.client.ScopeBoundary;

/**
 * A transaction or batch scope of a session; nested when opened inside another scope.
 */
final class Scope implements IDfScope
{
    private final ScopeBoundary m_boundary;
    /**
     * Fixed at creation; a scope does not become nested later.
     */
    private final boolean m_nested;

    Scope(ScopeBoundary boundary, boolean nested)
    {
        m_boundary = boundary;
        m_nested = nested;
    }

    public boolean isNested()
    {
        return m_nested;
    }

    public String toString()
    {
        // Prints as "Scope{<boundary>}", with ", nested" added before the brace when nested.
        return "Scope{" + m_boundary + (m_nested ? ", nested" : "") + "}";
    }
}
