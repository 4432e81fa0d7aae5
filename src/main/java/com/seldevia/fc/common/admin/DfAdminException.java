package com.seldevia.fc.common.admin;

import com.seldevia.fc.common.DfException;

/**
 * An error raised by an administration command.
 */
public class DfAdminException extends DfException
{
    /**
     * The numeric code is handed to DfException unchanged.
     */
    public DfAdminException(int errorCode)
    {
        super(errorCode);
    }
}
