package com.seldevia.operations.stepactions.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.IOperation;

/**
 * An action a step runs once for the whole operation.
 */
public interface IStepAction
{
    void setOperation(IOperation operation);

    IOperation getOperation();

    /**
     * Failures are thrown as DfException; nothing is returned.
     */
    void execute() throws DfException;
}
