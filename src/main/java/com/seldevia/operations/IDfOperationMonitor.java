package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Told of an operation's progress and errors; answers its questions.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfOperationMonitor
{
    /** Answer: skip the node */
    public static final int NO = 0;
    /** Answer: go on with the node */
    public static final int YES = 1;
    /** Answer: stop the operation (the operation's steps compare a progress answer with -1) */
    public static final int ABORT = -1;
    /** Answer to an error: go on */
    public static final int CONTINUE = 3;

    /**
     * Percentages for the whole operation and for the step. An answer of ABORT stops the
     * operation.
     */
    int progressReport(IDfOperation operation, int operationPercentDone, IDfOperationStep step,
            int stepPercentDone, IDfOperationNode node) throws DfException;

    /**
     * Return CONTINUE to go on; DfOperationMonitor always returns it.
     */
    int reportError(IDfOperationError error) throws DfException;

    /**
     * Return YES to go on with the node or NO to skip it.
     */
    int getYesNoAnswer(IDfOperationError question) throws DfException;
}
