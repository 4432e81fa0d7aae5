package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.common.DfException;

/**
 * The docbroker knows no server for the repository asked for.
 */
public class DfNoServersException extends DfException
{
    public DfNoServersException(IDocbaseSpec docbaseSpec)
    {
        super("DM_DOCBROKER_E_NO_SERVERS_FOR_DOCBASE", new Object[] {
            String.valueOf(docbaseSpec)
        });
    }
}
