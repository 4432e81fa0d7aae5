package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A lifecycle: the states a sysobject attached to it moves through.
 */
public interface IDfPolicy extends IDfSysObject
{
    /**
     * Looks a state up by its number and returns the name of that state.
     */
    public String getStateName(int stateNo) throws DfException;
}
