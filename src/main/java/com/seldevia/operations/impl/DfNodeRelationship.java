/*
 * Holds the data of one edge between operation nodes as plain mutable fields, read and written
 * through matching getters and setters. Each new instance draws its relation id from
 * ObsoleteOperation.getNextRelationId(), which setRelationId can replace. Every other field stays
 * null, 0 or false until a caller sets it. Nothing here checks the values or ties one field to
 * another.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.common.IDfId;

/**
 * The edge from a parent node to a child node.
 */
public class DfNodeRelationship implements INodeRelationship
{
    /** Type of the edge from a folder to what it holds */
    public static final String FOLDER_LINK = "folder_link";

    /**
     * Filled in by the constructor, unlike the other fields; setRelationId may replace it.
     */
    private IDfId m_relationId;
    private IDfId m_parentId;
    /**
     * Refers to the child by its chronicle id, while the parent is held in m_parentId.
     */
    private IDfId m_childChronicleId;
    private String m_type;
    /**
     * DfOpUtils.isInlineEntity compares this with DfOpConstants.INLINE_ENTITY, together with a
     * containment or assembly type, to mark the child as an inline entity.
     */
    private String m_linkType;
    private String m_relationshipName;
    private String m_description;
    private String m_bindingLabel;
    /**
     * Starts at 0 and takes any int; no range is checked here.
     */
    private int m_copyBehavior;
    private boolean m_followAssembly;
    private boolean m_isPermanentLink;
    private boolean m_isXMLEdge;

    public DfNodeRelationship()
    {
        m_relationId = ObsoleteOperation.getNextRelationId();
    }

    public IDfId getRelationId()
    {
        return m_relationId;
    }

    public void setRelationId(IDfId relationId)
    {
        m_relationId = relationId;
    }

    public IDfId getParentId()
    {
        return m_parentId;
    }

    public void setParentId(IDfId parentId)
    {
        m_parentId = parentId;
    }

    public IDfId getChildChronicleId()
    {
        return m_childChronicleId;
    }

    public void setChildChronicleId(IDfId chronicleId)
    {
        m_childChronicleId = chronicleId;
    }

    public String getType()
    {
        return m_type;
    }

    public void setType(String type)
    {
        m_type = type;
    }

    public String getLinkType()
    {
        return m_linkType;
    }

    public void setLinkType(String linkType)
    {
        m_linkType = linkType;
    }

    public String getRelationshipName()
    {
        return m_relationshipName;
    }

    public void setRelationshipName(String relationshipName)
    {
        m_relationshipName = relationshipName;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public String getBindingLabel()
    {
        return m_bindingLabel;
    }

    public void setBindingLabel(String bindingLabel)
    {
        m_bindingLabel = bindingLabel;
    }

    public int getCopyBehavior()
    {
        return m_copyBehavior;
    }

    public void setCopyBehavior(int copyBehavior)
    {
        m_copyBehavior = copyBehavior;
    }

    public boolean getFollowAssembly()
    {
        return m_followAssembly;
    }

    public void setFollowAssembly(boolean followAssembly)
    {
        m_followAssembly = followAssembly;
    }

    public boolean isPermanentLink()
    {
        return m_isPermanentLink;
    }

    public void setIsPermanentLink(boolean permanentLink)
    {
        m_isPermanentLink = permanentLink;
    }

    public boolean isXMLEdge()
    {
        return m_isXMLEdge;
    }

    public void setIsXMLEdge(boolean xmlEdge)
    {
        m_isXMLEdge = xmlEdge;
    }

    /**
     * Shows only the type and the parent id, e.g. "folder_link(" + parent id + ")" for a folder
     * edge; unset fields print as null.
     */
    public String toString()
    {
        return m_type + "(" + m_parentId + ")";
    }
}
