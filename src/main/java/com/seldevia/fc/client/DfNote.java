package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.AnnotationManager;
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
     * Queues the annotation of the object by this note; the relation is written when the note is saved.
     */
    @Override
    public void addNote(IDfId documentId, boolean keepPermanent) throws DfException
    {
        // The cast throws ClassCastException if the id names an object that is not a sysobject.
        IDfSysObject document = (IDfSysObject)getSession().getObject(documentId);
        getAnnotationManager().addNote(document, keepPermanent);
    }

    /**
     * Removes the annotation of the object by this note.
     */
    public void removeNoteEx(IDfId objectId) throws DfException
    {
        // The given object is the parent and this note the child of the DM_ANNOTATE relation.
        removeParentRelative("DM_ANNOTATE", objectId, null);
    }

    @Override
    protected AnnotationManager getAnnotationManager()
    {
        // The manager is made once, on first use, and kept, so annotations it queues stay until
        // the note is saved.
        if (m_annotationManager == null)
        {
            m_annotationManager = new AnnotationManager(this);
        }
        return m_annotationManager;
    }

    private AnnotationManager m_annotationManager;
}
