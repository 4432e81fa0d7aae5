package com.seldevia.operations.nodes.inbound.impl;

import com.seldevia.fc.client.acs.impl.content.saver.IContentSaverManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import java.io.ByteArrayOutputStream;

/**
 * A node of an operation that brings local files into the repository.
 */
public abstract class DfInboundOperationNode extends DfOperationNode
{
    public DfInboundOperationNode(IOperation operation)
    {
        super(operation);
    }

    /** The content made in memory for the node (an XML chunk ...), or null to use its file */
    public ByteArrayOutputStream getContent() throws DfException
    {
        // A value other than a ByteArrayOutputStream stored under NodeContent fails the cast here.
        return (ByteArrayOutputStream) m_properties.get("NodeContent");
    }

    public void setContent(ByteArrayOutputStream content)
    {
        m_properties.put("NodeContent", content);
    }

    /** The manager that writes the node's content through the content transfer servers, or null */
    public IContentSaverManager getContentSaverManager() throws DfException
    {
        return (IContentSaverManager) m_properties.get("ContentSaverManager");
    }

    public void setNewObjectId(IDfId id) throws DfException
    {
        m_properties.put("NewObjectId", id);
    }

    /** The name given to the node, else to its object, else the default one */
    public String getNewObjectName() throws DfException
    {
        // An empty name counts as unset at each step. For example, an empty node name and a null
        // object name give getDefaultNewObjectName().
        String name = m_properties.getString("NewObjectName");
        if ((name == null || name.length() == 0) && getOperationObject() instanceof DfInboundOperationObject)
            name = ((DfInboundOperationObject) getOperationObject()).getNewObjectName();
        if (name == null || name.length() == 0)
            name = getDefaultNewObjectName();
        return name;
    }

    /** The labels (separated by commas) to give the new object */
    public String getVersionLabels() throws DfException
    {
        // Kept as the symbolic version labels, so these accessors and the symbolic ones share one
        // value.
        return getSymbolicVersionLabels();
    }

    public void setVersionLabels(String versionLabels) throws DfException
    {
        setSymbolicVersionLabels(versionLabels);
    }

    /** The anchor the reference to the node's file named, or null */
    public String getAnchor() throws DfException
    {
        return m_properties.getString("Anchor");
    }

    public void setAnchor(String anchor) throws DfException
    {
        m_properties.putString("Anchor", anchor);
    }

    /**
     * The folder of the new object: the one set on the node, else, under a folder node, the
     * folder that node made, else the destination of the operation.
     */
    public IDfId getDestinationFolderId() throws DfException
    {
        IDfId folderId = (IDfId) m_properties.get("DestinationFolderId");
        // The parent's new object id is used only when the parent is an inbound directory node. If
        // that id is still null, the operation's destination is used instead.
        if (folderId == null && getParent() instanceof DfInboundOperationNode)
        {
            DfInboundOperationNode parent = (DfInboundOperationNode) getParent();
            if (parent.getIsFileDirectory())
                folderId = parent.getNewObjectId();
        }
        if (folderId == null)
            folderId = super.getDestinationFolderId();
        return folderId;
    }

    public void setDestinationFolderId(IDfId folderId) throws DfException
    {
        m_properties.put("DestinationFolderId", folderId);
    }

    public void enableFullTextIndex(boolean enable)
    {
        m_properties.putBoolean("EnableFullTextIndex", enable);
    }

    public boolean isEnabledFullTextIndex() throws DfException
    {
        // Enabled by default. It is false only when EnableFullTextIndex was explicitly set to
        // false.
        return !m_properties.containsProperty("EnableFullTextIndex") || m_properties.getBoolean("EnableFullTextIndex");
    }

    public boolean isEnabledOLELinksProcessing() throws DfException
    {
        return m_properties.getBoolean("EnableOLELinksProcessing");
    }
}
