package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A name (of a type, user, format ...) that the repository does not know; the kind says what was looked for.
 */
public class DfNameNotFoundException extends DfException
{
    private final String m_name;
    private final String m_kind;

    public DfNameNotFoundException(String name, String kind)
    {
        // The message arguments put the kind before the name, the reverse of the constructor
        // order.
        super("DM_API_E_NAME_NOT_FOUND", new Object[] {
            kind, name
        });
        m_name = name;
        m_kind = kind;
    }

    public String getName()
    {
        return m_name;
    }

    public String getKind()
    {
        return m_kind;
    }
}
