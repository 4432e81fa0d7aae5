package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfPolicy;
import com.seldevia.fc.common.DfException;

/**
 * Internal view of a lifecycle policy: the states around a state number and what an object in
 * that state may do.
 */
public interface IPolicy extends IPersistentObject, IDfPolicy
{
    public abstract String getPreviousStateNameForStateNo(int stateNo) throws DfException;

    public abstract String getNextStateNameForStateNo(int stateNo) throws DfException;

    public abstract String getExceptionStateNameForStateNo(int stateNo) throws DfException;

    public abstract boolean canPromote(int stateNo) throws DfException;

    public abstract boolean canDemote(int stateNo) throws DfException;

    public abstract boolean canSuspend(int stateNo) throws DfException;

    public abstract boolean isExceptionState(int stateNo) throws DfException;
}
