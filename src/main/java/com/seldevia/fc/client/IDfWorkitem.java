package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

/**
 * One task of a workflow activity given to a performer: it is acquired, worked on and completed,
 * and carries the packages of its activity.
 */
public interface IDfWorkitem extends IDfPersistentObject
{
    public void acquire() throws DfException;

    public void complete() throws DfException;

    public void repeat(IDfList performers) throws DfException;

    public void setPerformers(String activityName, IDfList performers) throws DfException;

}
