package com.seldevia.vdm.impl;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The virtual documents that share the global cache: a change made through one of them is passed
 * on to all, so each drops what it has cached of the changed object.
 */
public class VDMGlobalTreeList
{
    /**
     * Weak references, so being listed keeps no document alive; cleared ones are pruned in
     * getDocuments.
     */
    private final List<WeakReference<VirtualDocument>> m_documents = new ArrayList<WeakReference<VirtualDocument>>();

    public synchronized void add(VirtualDocument vdoc)
    {
        m_documents.add(new WeakReference<VirtualDocument>(vdoc));
    }

    public synchronized void removeAll()
    {
        m_documents.clear();
    }

    /**
     * Passes a change to every document. Code 2500 is a resync after objectId was saved (arg
     * holds the flags); the other codes are structural changes made through the document vdocId
     * to the parent object arg, with the assembly book for assembly changes and the child's name.
     */
    public void update(int changeCode, String id, String arg, String assemblyBookId, String childObjName)
        throws DfException
    {
        // Works on a copy taken under the lock, so documents may be added during an update and no
        // lock is held while they update.
        for (VirtualDocument vdoc : getDocuments()) {
            if (changeCode == 2500) {
                // Here arg must be a decimal integer, or parseInt throws NumberFormatException.
                vdoc.resyncTree((IDfSysObject) vdoc.getSession().getObject(new DfId(id)), Integer.parseInt(arg));
            } else if (assemblyBookId != null) {
                vdoc.updateAssemblyChangeDescription(changeCode, new DfId(id), new DfId(arg), new DfId(assemblyBookId),
                    childObjName);
            } else {
                vdoc.updateContainmentChangeDescription(changeCode, new DfId(id), new DfId(arg), childObjName);
            }
        }
    }

    private synchronized List<VirtualDocument> getDocuments()
    {
        List<VirtualDocument> documents = new ArrayList<VirtualDocument>();
        for (Iterator<WeakReference<VirtualDocument>> refs = m_documents.iterator(); refs.hasNext();) {
            VirtualDocument vdoc = refs.next().get();
            if (vdoc == null)
                refs.remove();
            else
                documents.add(vdoc);
        }
        return documents;
    }
}
