package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * Builds nodes either from a repository id or from a file.
 */
public interface IDfOperationNodeFactory {
  IDfOperationNode newNode(IDfId paramIDfId) throws DfException;

  IDfOperationNode newNode(IDfFile paramIDfFile) throws DfException;

  IDfNodeRelationship newNodeRelationship(IDfId paramIDfId1, IDfId paramIDfId2, String paramString)
  throws DfException;
}
