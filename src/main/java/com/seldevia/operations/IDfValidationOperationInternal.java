package com.seldevia.operations;

/**
 * Internal side of the validation operation.
 */
public interface IDfValidationOperationInternal extends IDfValidationOperation, IDfOperationInternal
{
}
