/*
 * Error record tying an operation and the failing node to a numeric code, a message and the
 * underlying exception. Monitors receive it both as a reported error and as a yes-or-no question.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An error an operation met on one of its nodes.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfOperationError
{
    IDfOperation getOperation() throws DfException;

    IDfOperationNode getNode() throws DfException;

    int getErrorCode() throws DfException;

    String getMessage() throws DfException;

    IDfException getException() throws DfException;
}
