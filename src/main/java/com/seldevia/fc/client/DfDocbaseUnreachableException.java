package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;

/**
 * None of the servers of a repository could be reached; the last failure is kept as the cause.
 */
public class DfDocbaseUnreachableException extends DfException
{
    private final IDocbaseSpec m_docbaseSpec;

    public DfDocbaseUnreachableException(IDocbaseSpec docbaseSpec, Throwable cause)
    {
        // A null spec prints as "null" in the message.
        super("DM_DOCBROKER_E_UNREACHABLE_DOCBASE", new Object[] {
            String.valueOf(docbaseSpec)
        }, cause);
        // Kept so callers can tell which repository could not be reached.
        m_docbaseSpec = docbaseSpec;
    }

    public IDocbaseSpec getDocbaseSpec()
    {
        return m_docbaseSpec;
    }
}
