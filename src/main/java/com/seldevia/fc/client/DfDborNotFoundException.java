package com.seldevia.fc.client;

/**
 * The business object registry has no entry for the name asked for.
 */
public class DfDborNotFoundException extends DfServiceException
{
    public DfDborNotFoundException(String name)
    {
        super("DM_DBOR_E_NOT_FOUND", new Object[] {
            name
        });
    }
}
