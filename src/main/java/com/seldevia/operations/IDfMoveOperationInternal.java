package com.seldevia.operations;

/**
 * Internal side of the move operation.
 */
public interface IDfMoveOperationInternal extends IDfMoveOperation, IDfOperationInternal
{
}
