package com.seldevia.fc.client;

import com.seldevia.fc.client.impl.IPolicy;
import com.seldevia.fc.common.DfException;

/**
 * A lifecycle (dm_policy): its states in order, each with its number (state_no), name (state_name),
 * whether objects may be demoted from it (allow_demote) and the state objects are suspended to from
 * it (exception_state, empty when none).
 */
public class DfPolicy extends DfSysObject implements IPolicy
{
    public DfPolicy()
    {
    }

    /**
     * The position of the state among the lifecycle's states, or -1.
     */
    private int indexOfState(int stateNo) throws DfException
    {
        // -1 when no state has that number.
        return findInt("state_no", stateNo);
    }

    private String stateNameAt(int index) throws DfException
    {
        // An index out of range, including -1 from an unknown state, gives "" instead of failing.
        return index >= 0 && index < getValueCount("state_name") ? getRepeatingString("state_name", index) : "";
    }

    public String getStateName(int stateNo) throws DfException
    {
        return stateNameAt(indexOfState(stateNo));
    }

    public String getNextStateNameForStateNo(int stateNo) throws DfException
    {
        int index = indexOfState(stateNo);
        // The last state has no next one: index + 1 is past the end, so "" comes back.
        return index < 0 ? "" : stateNameAt(index + 1);
    }

    public String getPreviousStateNameForStateNo(int stateNo) throws DfException
    {
        int index = indexOfState(stateNo);
        // The first state, at index 0, has no previous one.
        return index <= 0 ? "" : stateNameAt(index - 1);
    }

    public String getExceptionStateNameForStateNo(int stateNo) throws DfException
    {
        int index = indexOfState(stateNo);
        // exception_state may hold fewer values than there are states; the missing ones read as
        // "".
        return index < 0 || index >= getValueCount("exception_state") ? "" : getRepeatingString("exception_state", index);
    }

    /**
     * A state that another state suspends to.
     */
    public boolean isExceptionState(int stateNo) throws DfException
    {
        String stateName = getStateName(stateNo);
        // An unknown state has the name "" and so is never an exception state.
        return stateName.length() > 0 && findString("exception_state", stateName) >= 0;
    }

    public boolean canPromote(int stateNo) throws DfException
    {
        // Promotion needs a next state, so the last state cannot be promoted.
        return !isExceptionState(stateNo) && getNextStateNameForStateNo(stateNo).length() > 0;
    }

    public boolean canDemote(int stateNo) throws DfException
    {
        int index = indexOfState(stateNo);
        // The first state (index 0) and unknown states (-1) can never be demoted.
        return index > 0 && !isExceptionState(stateNo) && getRepeatingBoolean("allow_demote", index);
    }

    public boolean canSuspend(int stateNo) throws DfException
    {
        // Suspension is possible only when the state names an exception state.
        return getExceptionStateNameForStateNo(stateNo).length() > 0;
    }
}
