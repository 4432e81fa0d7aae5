/*
 * Common contract of every operation. Objects are added to build a tree of nodes, reachable as
 * roots or as a flat list, and execute runs the steps over them. Errors are logged and kept for
 * getErrors, and a monitor follows progress and answers questions. abort and isAborted let a run
 * be stopped and checked.
 */
package com.seldevia.operations;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation: a tree of nodes built from the objects added to it, and the steps run over them.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfOperation
{
    /**
     * Returns the node built for the added object.
     */
    IDfOperationNode add(Object newObject) throws DfException;

    String getName() throws DfException;

    String getOperationType() throws DfException;

    String getDescription() throws DfException;

    IDfList getRootNodes() throws DfException;

    IDfList getNodes() throws DfException;

    void removeNode(IDfOperationNode nodeToRemove) throws DfException;

    IDfList getObjects() throws DfException;

    boolean execute() throws DfException;

    IDfList getSteps() throws DfException;

    IDfProperties getProperties() throws DfException;

    void logError(IDfOperationError error) throws DfException;

    /**
     * Its arguments match what IDfOperationError exposes: node, error code, message and exception.
     */
    void reportError(IDfOperationNode node, int errorCode, String message, IDfException dfException)
            throws DfException;

    IDfList getErrors() throws DfException;

    /**
     * Asks about a single object, so callers can check results object by object after execute.
     */
    boolean succeeded(Object object) throws DfException;

    /**
     * The monitor's progress, error and yes-or-no calls decide whether work goes on.
     */
    IDfOperationMonitor setOperationMonitor(IDfOperationMonitor monitor) throws DfException;

    IDfOperationMonitor getOperationMonitor();

    void abort() throws DfException;

    boolean isAborted();

    boolean canUndo() throws DfException;

    void disableRegistryUpdates(boolean disableRegistryUpdates);

    boolean areDisabledRegistryUpdates();

    boolean isEnabledPopulateWithReferences();

    void setSession(IDfSession session) throws DfException;

    IDfSession getSession();

    IDfOperationContext getContext();
}
