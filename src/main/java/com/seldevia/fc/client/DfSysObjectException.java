/*
 * Builds exceptions about a single sysobject, each tied to a fixed message key and an argument
 * array filled from that object. Both constructors are protected, so the public static factories
 * are the way in. Each factory reads what it needs from the object through guarded helpers. Those
 * helpers turn a DfException into a logged warning and a fallback value, so building an exception
 * never raises a second error. The key, object and arguments are handed to the
 * DfTypedObjectException superclass as given.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.StringUtil;

public class DfSysObjectException extends DfTypedObjectException
{

    /**
     * Passes the error key, the object and the positional message arguments to the superclass;
     * factories with no underlying cause use this form.
     */
    protected DfSysObjectException(String errorString, IDfSysObject sysObj, Object messageArgs[])
    {
        super(errorString, sysObj, messageArgs);
    }

    /**
     * Same as the three-argument form, but it also carries the failure that led here, as
     * newCantAccessException does with its cause.
     */
    protected DfSysObjectException(String errorString, IDfSysObject sysObj, Object messageArgs[], Throwable nestedError)
    {
        super(errorString, sysObj, messageArgs, nestedError);
    }

    /**
     * Each factory follows one pattern: pick the key, fill the arguments in a fixed order, and
     * return the exception for the caller to throw rather than throwing it here.
     */
    public static DfSysObjectException newBadFormat(IDfSysObject sObj, String format)
    {
        return new DfSysObjectException("DM_CONTENT_E_BAD_FORMAT", sObj, new Object[] {
            format
        });
    }

    /**
     * The only factory here that chains a cause; the file path is its sole message argument.
     */
    public static DfSysObjectException newCantAccessException(IDfSysObject sObj, String file, Throwable cause)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_CANT_ACCESS", sObj, new Object[] {
            file
        }, cause);
    }

    public static DfSysObjectException newNoContentTypeSpecifiedException(IDfSysObject sObj)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_NO_CONTENT_TYPE", sObj, new Object[] {
            getObjectName(sObj)
        });
    }

    /**
     * Puts the requested page next to the real count; for example, page 5 on an object named
     * report with 3 pages gives the arguments 5, report, 3, and an unreadable count shows as 0.
     */
    public static DfSysObjectException newInvalidPageNumberException(IDfSysObject sObj, int page)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_INVALID_PAGE_NUM", sObj, new Object[] {
            new Integer(page), getObjectName(sObj), new Integer(getPageCount(sObj))
        });
    }

    public static DfSysObjectException newRenditionFormatSameAs(IDfSysObject sObj)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_RENDITION_FMT_SAMEAS", sObj, new Object[] {
            getObjectName(sObj)
        });
    }

    public static DfSysObjectException newNotRetentionEnabledException(IDfSysObject sObj, String storeId)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_STORE_NOT_RETENTION_ENABLED", sObj, new Object[] {
            storeId
        });
    }

    /**
     * Identifies the object by its id instead of its name, using the inherited getObjectId helper.
     */
    public static DfSysObjectException newImproperStateException(IDfSysObject sObj)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_IMPROPER_STATE", sObj, new Object[] {
            getObjectId(sObj)
        });
    }

    /**
     * The retainer id goes in as the IDfId object itself, after the object name.
     */
    public static DfSysObjectException newRetainerAlreadyAttachedException(IDfSysObject sobj, IDfId retainerObjectId)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_RETAINER_ALREADY_ATTACHED", sobj, new Object[] {
            getObjectName(sobj), retainerObjectId
        });
    }

    public static DfSysObjectException newRetainerNotAttachedException(IDfSysObject sobj, IDfId retainerObjectId)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_RETAINER_NOT_ATTACHED", sobj, new Object[] {
            getObjectName(sobj), retainerObjectId
        });
    }

    /**
     * The arguments are the name, then the old retainer id, then the new one.
     */
    public static DfSysObjectException alreadyCallSwapRetainerException(IDfSysObject sobj, IDfId oldRetainerObjId, IDfId newRetainerObjId)
    {
        return new DfSysObjectException("DFC_SYSOBJECT_SWAP_RETAINER_ALREADY_CALLED", sobj, new Object[] {
            getObjectName(sobj), oldRetainerObjId, newRetainerObjId
        });
    }

    public static DfSysObjectException newNotSupportedException(IDfSysObject sObj, String operation)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_NOT_SUPPORTED", sObj, new Object[] {
            operation
        });
    }

    public static DfSysObjectException newInvalidSourceException(IDfSysObject sObj, String objType)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_INVALID_SOURCE", sObj, new Object[] {
            objType, getObjectName(sObj)
        });
    }

    public static DfSysObjectException newCantHaveContentException(IDfSysObject sObj)
    {
        return new DfSysObjectException("DFC_SYSOBJECT_CANT_HAVE_CONTENT", sObj, new Object[] {
            getObjectName(sObj), getTypeName(sObj)
        });
    }

    public static DfSysObjectException newAlreadyLinkedException(IDfSysObject sObj, String linkPath)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_ALREADY_LINKED", sObj, new Object[] {
            getObjectName(sObj), linkPath
        });
    }

    /**
     * Gives three arguments, with the operation first and then the name and type; a type that
     * can't be read appears as <unknown>.
     */
    public static DfSysObjectException newInvalidTypeForOperationException(IDfSysObject sObj, String operationName)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_INVALID_TYPE_FOR_OPERATION", sObj, new Object[] {
            operationName, getObjectName(sObj), getTypeName(sObj)
        });
    }

    public static DfSysObjectException newCircularLinkException(IDfSysObject sObj)
    {
        return new DfSysObjectException("DM_FOLDER_E_CIRC_LINK", sObj, new Object[] {
            getObjectName(sObj)
        });
    }

    public static DfSysObjectException newNotLinkedException(IDfSysObject sObj, String linkPath)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_NOT_LINKED", sObj, new Object[] {
            getObjectName(sObj), linkPath
        });
    }

    public static DfSysObjectException newObjectNotCheckedOutException(IDfSysObject sObj, String operationName)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_OBJECT_NOT_CHECKEDOUT", sObj, new Object[] {
            getObjectName(sObj), operationName
        });
    }

    public static DfSysObjectException newCantCheckoutNewException(IDfSysObject sObj)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_CANT_CHECKOUTNEW", sObj, new Object[] {
            getObjectName(sObj)
        });
    }

    public static DfSysObjectException newNotCheckedOutException(IDfSysObject sObj)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_NOT_CHECKEDOUT", sObj, new Object[] {
            getObjectName(sObj)
        });
    }

    public static DfSysObjectException newCantVersionLockedException(IDfSysObject sObj, String lockOwner)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_CANT_VERSION_LOCKED", sObj, new Object[] {
            getObjectName(sObj), lockOwner
        });
    }

    public static DfSysObjectException newInternalLabelException(IDfSysObject sObj, String label)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_FIXED_ILABELS", sObj, new Object[] {
            label
        });
    }

    public static DfSysObjectException newCantDropLabelException(IDfSysObject sObj, String type)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_CANT_DROP_LABEL", sObj, new Object[] {
            type
        });
    }

    public static DfSysObjectException newNoSuchLabelException(IDfSysObject sObj, String label)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_NONEXISTENT_LABEL", sObj, new Object[] {
            label, getObjectName(sObj)
        });
    }

    public static DfSysObjectException newMustHaveNameException(IDfSysObject sObj, String info)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_MUST_HAVE_NAME", sObj, new Object[] {
            info
        });
    }

    public static DfSysObjectException newCantAccessFileException(IDfSysObject sObj, String path)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_CANT_ACCESS_FILE", sObj, new Object[] {
            path
        });
    }

    public static DfSysObjectException newNoFileException(IDfSysObject sObj, String describe)
    {
        return new DfSysObjectException("DM_API_E_NO_FILE", sObj, new Object[] {
            describe
        });
    }

    /**
     * The only factory with no message arguments; it passes an empty array, not null.
     */
    public static DfSysObjectException newNewSaveNewException(IDfSysObject sObj)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_NEW_SAVENEW", sObj, new Object[0]);
    }

    public static DfSysObjectException newParentNotLockedException(IDfSysObject sObj, String parentName)
    {
        return new DfSysObjectException("DFC_VDM_PARENT_NOT_LOCKED", sObj, new Object[] {
            getObjectName(sObj), parentName
        });
    }

    public static DfSysObjectException newAssemblyParentLockedException(IDfSysObject sObj, String parentName)
    {
        return new DfSysObjectException("DFC_VDM_ASSEMBLY_DOCUMENT_LOCKED", sObj, new Object[] {
            getObjectName(sObj), parentName
        });
    }

    public static DfSysObjectException newMigrateContentFailed(IDfSysObject sObj, String errorMsg)
    {
        return new DfSysObjectException("DFC_SYSOBJECT_MIGRATE_CONTENT_FAILED", sObj, new Object[] {
            errorMsg
        });
    }

    public static DfSysObjectException newCausesCycleException(IDfSysObject sObj, String childName)
    {
        return new DfSysObjectException("DFC_VDM_CHILD_CAUSES_CYCLE", sObj, new Object[] {
            getObjectName(sObj), childName
        });
    }

    public static DfSysObjectException newCompoundDocumentEditException(IDfSysObject sObj)
    {
        return new DfSysObjectException("DFC_VDM_CANNOT_EDIT_COMPOUND_DOCUMENT", sObj, new Object[] {
            getObjectName(sObj)
        });
    }

    /**
     * Carries four arguments in this order: object name, source docbase, target docbase and store
     * name.
     */
    public static DfSysObjectException newSaveASNewStoreMismatchException(IDfSysObject sObj, String srcDocBaseName, String targetDocBaseName, String storeName)
    {
        return new DfSysObjectException("DFC_SYSOBJECT_SAVEASNEW_STORE_MISMATCH", sObj, new Object[] {
            getObjectName(sObj), srcDocBaseName, targetDocBaseName, storeName
        });
    }

    public static DfSysObjectException newBindFileOfReplicaSourceUnsupported(IDfSysObject sObj, IDfId replicaObjId)
    {
        return new DfSysObjectException("DFC_SYSOBJECT_BIND_FILE_OF_REPLICA_SOURCE_UNSUPPORTED", sObj, new Object[] {
            getObjectName(sObj), replicaObjId
        });
    }

    /**
     * The page number goes first, boxed as an Integer, then the caller's modifier text and the
     * object name; the 2 variant below drops the modifier.
     */
    public static DfSysObjectException newCantRemoveRendition(IDfSysObject sObj, int pageNumber, String mustModifier)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_CANT_REMOVE_RENDITION", sObj, new Object[] {
            new Integer(pageNumber), mustModifier, getObjectName(sObj)
        });
    }

    public static DfSysObjectException newCantRemoveRendition2(IDfSysObject sObj, int pageNumber)
    {
        return new DfSysObjectException("DM_SYSOBJECT_E_CANT_REMOVE_RENDITION2", sObj, new Object[] {
            new Integer(pageNumber), getObjectName(sObj)
        });
    }

    /**
     * Labels the object for many of the factories: it returns the name, or the id text when the
     * name is empty or null, or an empty string when reading either one fails.
     */
    protected static String getObjectName(IDfSysObject sObj)
    {
        try
        {
            String objName = sObj.getObjectName();
            // An unnamed object shows its id string instead, so the message still points at
            // something.
            if(StringUtil.isEmptyOrNull(objName))
                objName = sObj.getObjectId().getId();
            return objName;
        }
        catch(DfException de)
        {
            // Warnings are logged under the DfTypedObjectException class, not this one, so filter
            // the logs by that class.
            DfLogger.warn(com.seldevia.fc.client.DfTypedObjectException.class, "Failed to obtain object name/id for exception", null, de);
        }
        // Reached only after a failure; the message then gets an empty name instead of the
        // exception propagating.
        return "";
    }

    protected static String getTypeName(IDfSysObject sObj)
    {
        try
        {
            return sObj.getTypeName();
        }
        catch(DfException de)
        {
            DfLogger.warn(com.seldevia.fc.client.DfTypedObjectException.class, "Failed to obtain type name for exception", null, de);
        }
        // Placeholder for when the type name can't be read.
        return "<unknown>";
    }

    /**
     * Feeds only newInvalidPageNumberException; a failed read yields 0, so the message can still
     * be built.
     */
    private static int getPageCount(IDfSysObject sObj)
    {
        try
        {
            return sObj.getPageCount();
        }
        catch(DfException de)
        {
            DfLogger.warn(com.seldevia.fc.client.DfTypedObjectException.class, "Failed to obtain page count for exception", null, de);
        }
        return 0;
    }

    /**
     * @deprecated Method getSysObject is deprecated
     */
    @Deprecated
    public IDfSysObject getSysObject()
    {
        // Casts the superclass's typed object back to IDfSysObject, the type both constructors
        // take.
        return (IDfSysObject)getTypedObject();
    }
}
