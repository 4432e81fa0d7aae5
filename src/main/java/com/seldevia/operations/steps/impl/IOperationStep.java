package com.seldevia.operations.steps.impl;

import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfOperationStep;

/**
 * A step of an operation.
 */
public interface IOperationStep extends IDfOperationStep
{
    /**
     * The step's live settings; ObsoleteOperationStep reads its name, description, operation and
     * node actions from them.
     */
    IDfProperties getProperties();
}
