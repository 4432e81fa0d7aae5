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

    public IDfId getComponentId();

    public String getVersionLabel();

    public String getSelectedVersion();

    public double getOrderNumber();

    public boolean getUseNodeVerLabel();

    public void setUseNodeVerLabel(boolean useNodeVerLabel);

    public boolean getFollowAssembly();

    public int getCopyBehavior();

    public String getContainmentType();

    public String getContainmentDesc();
}
