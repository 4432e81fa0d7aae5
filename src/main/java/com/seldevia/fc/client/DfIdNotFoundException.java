package com.seldevia.fc.client;

import com.seldevia.fc.common.IDfId;

/**
 * No object with the given id exists, or it may not be seen.
 */
public class DfIdNotFoundException extends DfObjectNotFoundException
{
    private final IDfId m_objectId;

    public DfIdNotFoundException(IDfId objectId)
    {
        this(objectId, null);
    }

    public DfIdNotFoundException(IDfId objectId, Throwable cause)
    {
        // A null id gives an empty argument, and getObjectId then returns null.
        super("DM_API_E_EXIST", new Object[] {
            objectId == null ? "" : objectId.getId()
        }, cause);
        m_objectId = objectId;
    }

    /**
     * The id names no object of the kind expected ("Folder" ...).
     */
    public DfIdNotFoundException(IDfId objectId, String kind, Throwable cause)
    {
        // The kind goes after the id in the message arguments.
        super("DM_API_E_EXIST_KIND", new Object[] {
            objectId == null ? "" : objectId.getId(), kind
        }, cause);
        m_objectId = objectId;
    }

    public IDfId getObjectId()
    {
        return m_objectId;
    }
}
