/*
 * Declares the contract that operation implementations add on top of IDfOperationInternal. It
 * covers building the node tree from root nodes and content packages, and factory methods for
 * nodes, operation objects and named steps. It also covers per-session definitions, a registry of
 * sessions looked up by docbase name, and progress and error reporting. The interface holds no
 * state; implementations own the node map, cache, sessions and option values that these getters
 * and setters expose.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfContentPackageItemMapInternal;
import com.seldevia.operations.IDfOperationInternal;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.impl.config.IOperationContext;
import com.seldevia.operations.steps.impl.IOperationStep;

import java.util.Hashtable;

public abstract interface IOperation
  extends IDfOperationInternal
{
  public abstract void addRootNode(IDfOperationNode node)
    throws DfException;
  
  public abstract void setDefaultDefinition(IOperationDefinition definition);
  
  public abstract IOperationDefinition getDefaultDefinition();
  
  public abstract void setNodePopulatorContext(INodePopulatorContext populatorContext);
  
  public abstract INodePopulatorContext getNodePopulatorContext();
  
  /**
   * The content package is the input from which operation nodes are built; addPackage below also
   * returns a node for a package.
   */
  public abstract void populateOperationFromPackage(IDfContentPackage contentPackage)
    throws DfException;
  
  public abstract void setIsAborted(boolean aborted);
  
  public abstract DfOperationPropertiesCache getOperationCache();
  
  public abstract IDfOperationNode createNode()
    throws DfException;
  
  public abstract DfOperationObject createOperationObject()
    throws DfException;
  
  public abstract void updateProgressReport(IDfOperationNode node, int progress)
    throws DfException;
  
  public abstract void setOperationExecutionEngine(IOperationExecutionEngine executionEngine);
  
  public abstract IOperationExecutionEngine getOperationExecutionEngine();
  
  /**
   * Raises an error from an integer code and declares DfException, so callers must handle or
   * propagate it.
   */
  public abstract void throwException(int errorCode)
    throws DfException;
  
  public abstract DfOpResources getResources()
    throws DfException;
  
  public abstract void setContext(IOperationContext context);
  
  public abstract IDfOperationNode addPackage(IDfContentPackage contentPackage)
    throws DfException;
  
  public abstract boolean isInlineRegistryProcessingRequired()
    throws DfException;
  
  public abstract boolean isWriteProtected(String path);
  
  /**
   * The getter takes a session and may throw DfException, while the setter takes a plain boolean,
   * so the value reported can depend on the session.
   */
  public abstract boolean get4_2CompatibiltyMode(IDfSession session)
    throws DfException;
  
  public abstract void set4_2CompatibilityMode(boolean compatibilityMode);
  
  public abstract IDfContentPackageItemMapInternal getContentPackageItemMap();
  
  public abstract void addPkgItemToNodeMap(IDfContentPackageItem packageItem, IDfOperationNode node);
  
  public abstract boolean shouldGetFilePathFromRegistry()
    throws DfException;
  
  public abstract void setMacOption(int macOption);
  
  public abstract int getMacOption();
  
  /**
   * The enabled flag is passed in when the step is created.
   */
  public abstract IOperationStep createOperationStep(String stepName, boolean enabled);
  
  public abstract IOperationDefinition getDefinition(IDfSession session)
    throws DfException;
  
  public abstract void addSession(IDfSession session);
  
  /**
   * Uses the docbase name as the lookup key; sessions become available here after being registered
   * with addSession.
   */
  public abstract IDfSession getSession(String docbaseName);
  
  public abstract void clearCachedNodes();
  
  /**
   * Hashtable accepts neither null keys nor null values, so each entry maps a non-null object id
   * string to a non-null Boolean.
   */
  public abstract Hashtable<String, Boolean> getObjectIdList()
    throws DfException;
}
