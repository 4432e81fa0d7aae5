/*
 * Declares creation of operation nodes from an object id or a file, and of parent-child
 * relationships carrying a child label.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

public interface IDfOperationNodeFactory
{
    IDfOperationNode newNode(IDfId id) throws DfException;
    IDfOperationNode newNode(IDfFile nodeFile) throws DfException;
    IDfNodeRelationship newNodeRelationship(IDfId parentId, IDfId childId, String childLabel) throws DfException;
}
