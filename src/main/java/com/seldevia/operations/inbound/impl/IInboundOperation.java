package com.seldevia.operations.inbound.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.impl.IOperation;

/**
 * An operation that brings local files into the repository.
 */
public interface IInboundOperation extends IOperation
{
    /**
     * The folder the files are brought into, as kept by the operation.
     */
    IDfId getDestinationFolderId() throws DfException;

    /** The base of the links to the files the documents refer to */
    String getLinkBase();

    /** True when the files the documents refer to are brought in as well */
    boolean shouldImportReferencedFiles() throws DfException;
}
