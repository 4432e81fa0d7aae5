package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A note (dm_note): annotates objects through DM_ANNOTATE relations, with the note as the child.
 */
public class DfNote extends DfSysObject implements IDfNote
{
    public DfNote()
    {
    }

    /**
     * Removes the annotation of the object by this note.
     */
    public void removeNoteEx(IDfId objectId) throws DfException
    {
        removeParentRelative("DM_ANNOTATE", objectId, null);
    }
}
