package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

/**
 * A failure tied to one typed object; the object is kept so that handlers can tell which one failed.
 */
public class DfTypedObjectException extends DfException
{
    /**
     * Transient: after the exception is serialized and read back, getTypedObject returns null.
     */
    private transient IDfTypedObject m_typedObject;

    protected DfTypedObjectException(String errorString, IDfTypedObject typedObject, Object messageArgs[])
    {
        super(errorString, messageArgs);
        m_typedObject = typedObject;
    }

    protected DfTypedObjectException(String errorString, IDfTypedObject typedObject, Object messageArgs[], Throwable nestedError)
    {
        super(errorString, messageArgs, nestedError);
        m_typedObject = typedObject;
    }

    public static DfTypedObjectException newBadAttrNameException(IDfTypedObject typedObject, String attrName)
    {
        // The attribute name is the only message argument.
        return new DfTypedObjectException("DM_API_E_BADATTRNAME", typedObject, new Object[] {
            attrName
        });
    }

    public IDfTypedObject getTypedObject()
    {
        return m_typedObject;
    }

    /**
     * Gives the object id as text for messages; a DfException is logged and yields "".
     */
    protected static String getObjectId(IDfTypedObject typedObject)
    {
        try
        {
            // This is called while another failure is being reported, so a failure to get the id
            // must not throw in its place.
            return typedObject.getObjectId().getId();
        }
        catch(DfException de)
        {
            DfLogger.warn(DfTypedObjectException.class, "Failed to obtain object id for exception", null, de);
        }
        return "";
    }
}
