package com.seldevia.vdm.impl;

import com.seldevia.fc.common.IDfId;

/**
 * One containment of a virtual document: the link from a parent object to a component, with its
 * binding and assembly settings.
 */
public interface IContainmentEdge
{
    public IDfId getObjectId();

    public IDfId getParentId();

    /**
     * For a root edge, this is the chronicle id of the root object.
     */
    public IDfId getComponentId();

    /**
     * For a root edge, this is the document's late binding value.
     */
    public String getVersionLabel();

    /** The version label picked for this node, which overrides the binding; null for none. */
    public String getSelectedVersion();

    public void setSelectedVersion(String selectedVersion);

    public double getOrderNumber();

    public boolean getUseNodeVerLabel();

    public void setUseNodeVerLabel(boolean useNodeVerLabel);

    public boolean getFollowAssembly();

    public int getCopyBehavior();

    public String getContainmentType();

    public String getContainmentDesc();
}
