package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A note attached to sysobjects.
 */
public interface IDfNote extends IDfSysObject
{
    /**
     * Takes the id of the object the note is removed from.
     */
    public void removeNoteEx(IDfId objectId) throws DfException;
}
