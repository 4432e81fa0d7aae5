/*
 * Extends the public export operation interface with two internal controls. One switches the
 * nameless file fetch on or off; the other asks whether registry updates are turned off for
 * application support documents.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfExportOperationInternal;
import com.seldevia.operations.outbound.impl.IOutboundOperation;

/**
 * The internal side of the export operation.
 */
public interface IExportOperation extends IDfExportOperationInternal, IOutboundOperation
{
    void enableNamelessGetFile(boolean enable);

    boolean shouldDisableRegistryUpdatesForAppSupportDocs() throws DfException;
}
