package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Marked PUBLIC, unlike the INTERNAL manager. A node links to its parent, its children and the
 * operation that owns it.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfOperationNode {
  IDfId getId() throws DfException;

  IDfOperationNode getParent() throws DfException;

  IDfList getChildren() throws DfException;

  boolean isRoot() throws DfException;

  IDfOperation getOperation();

  IDfProperties getProperties() throws DfException;

  IDfProperties getEdgeProperties() throws DfException;
}
