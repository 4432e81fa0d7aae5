package com.seldevia.fc.bpm;

import com.seldevia.fc.common.DfException;

/**
 * One condition of a route case: it compares a value of the object named by the alias with the
 * relational operator.
 */
public interface IDfTransitionCondition
{
    public String getObjectAlias() throws DfException;

    public void setObjectAlias(String objectAlias) throws DfException;

    /**
     * The operator is an int code; TransitionCondition holds 0 until it is set.
     */
    public int getRelationalOperator() throws DfException;

    public void setRelationalOperator(int relationalOperator) throws DfException;

    /**
     * Whether the fields each kind requires are filled; other fields are not checked.
     */
    public boolean isValid() throws DfException;
}
