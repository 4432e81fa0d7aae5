/*
 * Reports that a qualification matched no object, passing the qualification as the only message
 * argument and no cause.
 */
package com.seldevia.fc.client;

/**
 * No object matches a qualification.
 */
public class DfNoMatchException extends DfObjectNotFoundException
{
    public DfNoMatchException(String qualification)
    {
        super("DM_API_E_NO_MATCH", new Object[] {
            qualification
        }, null);
    }
}
