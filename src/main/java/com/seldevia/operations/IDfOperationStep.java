/*
 * One named and described stage of an operation; execute runs it and returns a boolean, and the
 * monitor's progressReport is told the current step.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * One step of an operation.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfOperationStep
{
    String getName() throws DfException;

    String getDescription() throws DfException;

    boolean execute() throws DfException;
}
