/*
 * Exceptions for sysobject operations that the session user has no permit for, each kind with its
 * own error code. The static factories all go through newException, so every message gets the same
 * single argument: whatever getObjectName returns for the sysobject.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * The session user lacks the permit an operation on a sysobject needs.
 */
public class DfSysObjectSecurityException extends DfSysObjectException
{
    /**
     * Protected so that outside code builds these only through the static factories below, while
     * subclasses can still pass their own error code and message arguments.
     */
    protected DfSysObjectSecurityException(String errorString, IDfSysObject sysObject, Object messageArgs[])
    {
        super(errorString, sysObject, messageArgs);
    }

    public static DfSysObjectSecurityException newNoBrowseAccessException(IDfSysObject sysObject)
    {
        return newException("DM_SYSOBJECT_E_NO_BROWSE_ACCESS", sysObject);
    }

    public static DfSysObjectSecurityException newNoDeleteAccessException(IDfSysObject sysObject)
    {
        return newException("DM_SYSOBJECT_E_NO_DELETE_ACCESS", sysObject);
    }

    public static DfSysObjectSecurityException newNoReadAccessException(IDfSysObject sysObject)
    {
        return newException("DM_SYSOBJECT_E_NO_READ_ACCESS", sysObject);
    }

    public static DfSysObjectSecurityException newNoRelateAccessException(IDfSysObject sysObject)
    {
        return newException("DM_SYSOBJECT_E_NO_RELATE_ACCESS", sysObject);
    }

    public static DfSysObjectSecurityException newNoVersionAccessException(IDfSysObject sysObject)
    {
        return newException("DM_SYSOBJECT_E_NO_VERSION_ACCESS", sysObject);
    }

    public static DfSysObjectSecurityException newNoWriteAccessException(IDfSysObject sysObject)
    {
        return newException("DM_SYSOBJECT_E_NO_WRITE_ACCESS", sysObject);
    }

    public static DfSysObjectSecurityException newSecurityException(IDfSysObject sysObject)
    {
        return newException("DM_SYSOBJECT_E_SECURITY", sysObject);
    }

    /**
     * Shared by every public factory. The object name becomes the only message argument, and the
     * sysobject is also handed up the chain so that handlers can tell which object was refused.
     */
    private static DfSysObjectSecurityException newException(String errorString, IDfSysObject sysObject)
    {
        return new DfSysObjectSecurityException(errorString, sysObject, new Object[] {
            getObjectName(sysObject)
        });
    }
}
