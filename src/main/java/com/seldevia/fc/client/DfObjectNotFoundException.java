package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * The object asked for does not exist, or may not be seen by the session user.
 */
public class DfObjectNotFoundException extends DfException
{
    /**
     * Only subclasses and classes of this package can create one.
     */
    protected DfObjectNotFoundException(String errorString, Object messageArgs[], Throwable cause)
    {
        super(errorString, messageArgs, cause);
    }
}
