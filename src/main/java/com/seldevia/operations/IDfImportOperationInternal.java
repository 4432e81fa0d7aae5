package com.seldevia.operations;

/**
 * Internal side of the import operation.
 */
public interface IDfImportOperationInternal extends IDfImportOperation, IDfOperationInternal
{
}
