package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * One containment edge of a virtual document: a component of a parent, bound to a version label.
 */
public interface IDfContainment extends IDfPersistentObject
{
    public IDfId getParentId() throws DfException;

    public IDfId getComponentId() throws DfException;

    public String getVersionLabel() throws DfException;

    /**
     * Because order numbers are doubles, one can fall between others, for example 1.5 between 1
     * and 2.
     */
    public double getOrderNumber() throws DfException;

    public boolean getUseNodeVerLabel() throws DfException;

    public boolean getFollowAssembly() throws DfException;
}
