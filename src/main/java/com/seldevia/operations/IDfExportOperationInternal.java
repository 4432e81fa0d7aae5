package com.seldevia.operations;

/**
 * Internal settings of the export operation.
 */
public interface IDfExportOperationInternal extends IDfExportOperation, IDfOperationInternal
{
    /**
     * Turns the I18N safe file names of the export on or off.
     */
    void enableI18NSafeFileName(boolean enable);
}
