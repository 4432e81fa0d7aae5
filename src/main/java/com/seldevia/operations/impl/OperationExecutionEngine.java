package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.operations.steps.impl.OperationStep;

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

    /**
     * Runs every step but abort with one step object, which counts the steps it ran for the
     * operation's percentage; true when no error was recorded and the operation was not aborted.
     */
    public boolean execute() throws DfException
    {
        // The definition is asked for with the operation's session; having none is an error, not
        // an empty run.
        IOperationDefinition definition = m_operation.getDefinition(m_operation.getSession());
        if (definition == null)
            throw new DfException("No definition for the " + m_operation.getName() + " operation");
        OperationStep step = null;
        for (String stepName : definition.getStepNames())
        {
            // An abort is checked before each step, so the step under way finishes and no later
            // step starts.
            if (m_operation.isAborted())
                break;
            if ("abort".equals(stepName))
                continue;
            DfLogger.debug(this, "Operation {0} runs step {1}", new String[] {m_operation.getName(), stepName}, null);
            // One step object, made from the first step name that runs, executes every later step
            // by name.
            if (step == null)
                step = (OperationStep) m_operation.createOperationStep(stepName, true);
            try
            {
                step.executeStep(stepName);
            }
            catch (DfException e)
            {
                // as in OperationStep.execute: an exception raised after an abort ends the run quietly
                if (!m_operation.isAborted())
                    throw e;
            }
        }
        return m_operation.getErrors().getCount() == 0 && !m_operation.isAborted();
    }
}
