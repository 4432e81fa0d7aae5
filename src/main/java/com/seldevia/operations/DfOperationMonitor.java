package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * The monitor an operation uses when it was given none: it logs progress and errors, lets the
 * operation go on after an error and answers yes to its questions.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfOperationMonitor implements IDfOperationMonitor
{
    public int progressReport(IDfOperation operation, int operationPercentDone, IDfOperationStep step,
            int stepPercentDone, IDfOperationNode node) throws DfException
    {
        // The step may be null; it is logged with an empty name.
        DfLogger.debug(this, "{0}: {1}% done, step {2} {3}%", new String[] {operation.getName(),
                Integer.toString(operationPercentDone), step == null ? "" : step.getName(),
                Integer.toString(stepPercentDone)}, null);
        // Progress never stops the operation, since only ABORT does.
        return CONTINUE;
    }

    public int reportError(IDfOperationError error) throws DfException
    {
        DfLogger.warn(this, error.getMessage(), null, null);
        // Errors are only logged as warnings, and the operation always goes on.
        return CONTINUE;
    }

    public int getYesNoAnswer(IDfOperationError question) throws DfException
    {
        DfLogger.debug(this, "Answering yes to: {0}", new String[] {question.getMessage()}, null);
        // Every question gets YES, so no node is skipped on a question.
        return YES;
    }
}
