/*
 * Adds setters for the public edge type and link type, and internal properties with accessors.
 * These are: the relation, parent and child chronicle ids; the relationship name, description and
 * binding label; the copy behavior; whether assembly is followed; and whether the edge is a
 * permanent link or an XML edge.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfNodeRelationship;

/**
 * The edge from a parent node to a child node, with what the operations keep about it.
 */
public interface INodeRelationship extends IDfNodeRelationship
{
    IDfId getRelationId();

    void setRelationId(IDfId relationId);

    IDfId getParentId();

    void setParentId(IDfId parentId);

    IDfId getChildChronicleId();

    void setChildChronicleId(IDfId chronicleId);

    void setType(String type);

    void setLinkType(String linkType);

    String getRelationshipName();

    void setRelationshipName(String relationshipName);

    String getDescription();

    void setDescription(String description);

    String getBindingLabel();

    void setBindingLabel(String bindingLabel);

    int getCopyBehavior();

    void setCopyBehavior(int copyBehavior);

    boolean getFollowAssembly();

    void setFollowAssembly(boolean followAssembly);

    boolean isPermanentLink();

    void setIsPermanentLink(boolean permanentLink);

    boolean isXMLEdge();

    void setIsXMLEdge(boolean xmlEdge);
}
