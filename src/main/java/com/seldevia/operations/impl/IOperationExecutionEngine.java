package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;

/**
 * Drives an operation through its steps.
 */
public interface IOperationExecutionEngine
{
    /**
     * OperationExecutionEngine returns false on any recorded error or an abort.
     */
    boolean execute() throws DfException;
}
