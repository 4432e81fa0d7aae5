package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.operations.steps.impl.IOperationStep;

/**
 * Runs the steps of an operation's definition in order; the run stops when the operation is
 * aborted.
 */
public class OperationExecutionEngine implements IOperationExecutionEngine
{
    private IOperation m_operation;

    public OperationExecutionEngine(IOperation operation)
    {
        m_operation = operation;
    }

    /** Runs every step but abort; true when each of them succeeded */
    public boolean execute() throws DfException
    {
        IOperationDefinition definition = m_operation.getDefinition(m_operation.getSession());
        if (definition == null)
            throw new DfException("No definition for the " + m_operation.getName() + " operation");
        boolean succeeded = true;
        for (String stepName : definition.getStepNames())
        {
            if (m_operation.isAborted())
                break;
            if ("abort".equals(stepName))
                continue;
            DfLogger.debug(this, "Operation {0} runs step {1}", new String[] {m_operation.getName(), stepName}, null);
            IOperationStep step = m_operation.createOperationStep(stepName, true);
            if (!step.execute())
                succeeded = false;
        }
        return succeeded && !m_operation.isAborted();
    }
}
