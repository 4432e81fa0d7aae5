package com.seldevia.vdm.impl;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.IDfContainment;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A containment (dmr_containment): one component of a virtual document, bound to a version label,
 * at its place in the parent's order.
 */
public class Containment extends DfPersistentObject implements IDfContainment
{
    public Containment()
    {
    }

    public IDfId getParentId() throws DfException
    {
        // Each getter reads the dmr_containment attribute of the same meaning, and can fail with
        // DfException.
        return getId("parent_id");
    }

    public IDfId getComponentId() throws DfException
    {
        return getId("component_id");
    }

    public String getVersionLabel() throws DfException
    {
        return getString("version_label");
    }

    public double getOrderNumber() throws DfException
    {
        // Order numbers are doubles so a part can sit between two others, e.g. 1.5 between 1 and
        // 2.
        return getDouble("order_no");
    }

    public boolean getUseNodeVerLabel() throws DfException
    {
        return getBoolean("use_node_ver_label");
    }

    public boolean getFollowAssembly() throws DfException
    {
        return getBoolean("follow_assembly");
    }
}
