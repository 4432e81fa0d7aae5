/*
 * Holds what an operation keeps for one object: an operation object id, a set of repository
 * attributes, a local file and flags. The attribute getters (lock, chronicle, title, stamp,
 * replica, reference) read straight from the current attribute set, so replacing it with
 * setPersistentProps changes all of them at once. Version labels are the one value that can be set
 * locally; when they are not set, they come from the attribute set's object.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfVersionLabels;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfBasicAttributes;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfFile;

/**
 * What an operation object keeps about its object: the repository attributes read from it, its
 * local file and a few flags.
 */
public class DfOpObjProps
{
    /**
     * DfMoveOperationObject fills this from getNextIdKey right after building the properties; it
     * is null until then.
     */
    private IDfId m_opObjId;
    /**
     * Starts as an empty attribute set rather than null, so the delegating getters do not reach a
     * null field before attributes are set.
     */
    private DfBasicAttributes m_persistentProps;
    private IDfFile m_fileSpec;
    private boolean m_readOnly;
    private boolean m_inlineEntity;
    private IDfVersionLabels m_versionLabels;

    public DfOpObjProps()
    {
        m_persistentProps = new DfBasicAttributes();
    }

    public IDfId getOpObjId()
    {
        return m_opObjId;
    }

    public void setOpObjId(IDfId opObjId)
    {
        m_opObjId = opObjId;
    }

    public IDfBasicAttributes getPersistentProps()
    {
        return m_persistentProps;
    }

    public void setPersistentProps(DfBasicAttributes persistentProps)
    {
        m_persistentProps = persistentProps;
    }

    public IDfFile getFileSpec()
    {
        return m_fileSpec;
    }

    public void setFileSpec(IDfFile fileSpec)
    {
        m_fileSpec = fileSpec;
    }

    public boolean isReadOnly()
    {
        return m_readOnly;
    }

    public void setReadOnly(boolean readOnly)
    {
        m_readOnly = readOnly;
    }

    public boolean isInlineEntity()
    {
        return m_inlineEntity;
    }

    public void setIsInlineEntity(boolean inlineEntity)
    {
        m_inlineEntity = inlineEntity;
    }

    public boolean getIsLocked() throws DfException
    {
        return m_persistentProps.getIsLocked();
    }

    public IDfId getChronicleId() throws DfException
    {
        return m_persistentProps.getChronicleId();
    }

    /**
     * The labels set here, else those of the object.
     */
    public IDfVersionLabels getVersionLabels() throws DfException
    {
        IDfVersionLabels labels = m_versionLabels;
        // Uses the object's labels only when no labels were set and the attributes hold an object;
        // otherwise null is returned.
        if (labels == null && m_persistentProps.getSysObject() != null)
            labels = m_persistentProps.getSysObject().getVersionLabels();
        return labels;
    }

    public void setVersionLabels(IDfVersionLabels versionLabels)
    {
        m_versionLabels = versionLabels;
    }

    public String getTitle() throws DfException
    {
        return m_persistentProps.getTitle();
    }

    public int getVStamp() throws DfException
    {
        return m_persistentProps.getVStamp();
    }

    public boolean isReplica() throws DfException
    {
        return m_persistentProps.getIsReplica();
    }

    public boolean isReference() throws DfException
    {
        return m_persistentProps.getIsReference();
    }
}
