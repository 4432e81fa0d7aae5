/*
 * Abstract base class for step actions: the caller must set the operation with setOperation before
 * calling execute, which each subclass runs once against getOperation.
 */
package com.seldevia.operations.stepactions;

import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.stepactions.impl.IStepAction;

/**
 * Base of the step actions: holds the operation the action runs for.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public abstract class DfStepAction implements IStepAction, IDfModule
{
    /**
     * Null until setOperation is called; getOperation returns it as set.
     */
    private IOperation m_operation;

    public void setOperation(IOperation operation)
    {
        m_operation = operation;
    }

    public IOperation getOperation()
    {
        return m_operation;
    }

    public abstract void execute() throws DfException;
}
