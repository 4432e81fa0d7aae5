package com.seldevia.fc.client;

/**
 * No service or module is registered under the name asked for.
 */
public class DfServiceNotFoundException extends DfServiceException
{
    /**
     * The service name is the only message argument of DM_SERVICE_E_NOT_FOUND.
     */
    public DfServiceNotFoundException(String serviceName)
    {
        super("DM_SERVICE_E_NOT_FOUND", new Object[] {
            serviceName
        });
    }
}
