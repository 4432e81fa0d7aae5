/*
 * Resolves a target string into an operation object for an operation node. It tries, in order, a
 * per-target cache, an object id, an existing local file, a cabinet/folder path, a DRL parsed into
 * one of several spec kinds, a path resolved against the original node file, and finally the
 * client registry. The node factory's caches are consulted before a new operation object is built,
 * and each new one is stored under its target so a repeated target yields the same object. The
 * read-only flag is recomputed on each return path. Edge ids are sequential 16-hex-digit ids, and
 * in remote mode a file target is mapped relative to the nearest file found on the entity stack.
 */
package com.seldevia.xml;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.common.DfDRL;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.registry.IDfViewedObject;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfRemoteModeFileMapping;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Hashtable;
import java.util.Stack;

/**
 * Base implementation of {@link com.seldevia.xml.common.IDfNodeTreeBuilder IDfNodeTreeBuilder}.
 *
 * @see com.seldevia.xml.common.IDfNodeTreeBuilder 
 * 
 */
public class DfNodeTreeBuilder
    extends DfConfigOutputHandler
    implements IDfNodeTreeBuilder
{
    /**
     * Session source for cabinet/folder lookups and for fetching the relation object in
     * createOperationObject; other lookups there use the toNode argument's session, so both nodes
     * must be DfOperationNode instances with sessions.
     */
    protected IDfOperationNode    m_currentNode;
    protected IOperation          m_operation;
    protected IOperationNodeFactory  m_nodeFactory;
    /**
     * Scanned from top to bottom by getFilePathForRemoteMode to find the most recent node that has
     * a file.
     */
    protected Stack               m_newEntityStack;
    /**
     * This field and the relation fields below are written only by the DRL branch that loads a
     * relation object; other paths leave them unchanged, so they keep the values from the last
     * such DRL.
     */
    protected String              m_relationType;
    protected String              m_relationName;
    protected IDfId             m_childChronId;
    protected String              m_bindingLabel;
    protected int                 m_orderNumber;
    protected IDfId             m_parentId;
    protected boolean             m_permanentLink;
    /**
     * Set to true by that same DRL branch, even when no child version is found; nothing here
     * resets it to false.
     */
    protected boolean             m_buildEdge;
    /**
     * Static, so the sequence is shared by every builder instance; getNextEdgeId advances it and
     * wraps it back to 1 at Long.MAX_VALUE.
     */
    protected static long                m_nextEdgeId;
    /**
     * Maps a target to a path relative to a parent node's file when the remote file path is
     * computed.
     */
    private   DfRemoteModeFileMapping  m_remoteModeFileMapping;
    /**
     * Keyed by the raw target string and checked before any other resolution, so a target seen
     * once skips all lookups on later calls.
     */
    protected Hashtable           m_targetObjectOperationObject;
    /**
     * Base path against which a relative, non-DRL target is resolved by the operation's file path
     * resolver.
     */
    private String                m_origNodeFilePath;
    
    /**
     * Returns an inbound operation object constructed
     * from the specified target.
     * @param target the target or cabinet\folder
     * @return the operation object
     */
    protected DfOperationObject createOperationObject(IDfOperationNode toNode, String target) throws DfException
    {
        // childObjectId and childFileSpec are the two candidate resolutions that the steps below
        // fill in; targetIsDRL and anchorInDRL are carried through to the returned object.
        DfOperationObject operationObject                = null;
        IDfId           childObjectId                = null;
        DfFile                childFileSpec                = null;        
        String                anchorInDRL                  = null;
        boolean               targetIsDRL                  = false;
        boolean               makeOperationObjectReadOnly  = false;
        
        // first check if we've already encountered this target
        operationObject = (DfOperationObject) m_targetObjectOperationObject.get(target);
        // Cache hit: only the read-only flag is refreshed. An object stays read-only once marked,
        // and it becomes read-only when its checkout can be cancelled.
        if (operationObject != null)
        {
          if (operationObject.canCancelCheckout() || 
              operationObject.isReadOnly())
          {
        	  operationObject.setIsReadOnly(true);
          }
          else
          {
              operationObject.setIsReadOnly(false);
          }
          return operationObject;
        }
        
        // is the target an object id?
        if (DfUtil.isObjectId(target))
        {
            // An id string is taken as is, without a check that the object exists; because
            // childObjectId is now set, the file and registry steps are skipped.
            childObjectId = new DfId(target);
        }
        // check if the target is a file
        else
        {
            // An existing file wins over every other interpretation and leaves childObjectId null.
            childFileSpec = new DfFile(target);
            if (!childFileSpec.exists())
            {
                // Cleared so a path that does not exist is never used as the file spec later.
                childFileSpec = null;
                                                
                // The lookup uses m_currentNode's session and may return null, in which case
                // resolution continues to the registry step.
                if (hasCabinetFolderPath(target))
                {
                    // get the object id from the cabinet/folder path;
                    // if nothing there, do nothing
                    childObjectId = getObjectIdFromCabinetFolderPath(((DfOperationNode)m_currentNode).getSession(), target);
                }
                else
                {
                    // is this a DRL?
                    DfDRL drl = null;
                    // A parse failure is swallowed and leaves drl null, so a malformed DRL falls
                    // through to the relative path resolution below.
                    if (isDRL(target))
                    {
                        try
                        {
                            drl = new DfDRL(target);
                        }
                        catch (DfException ex)
                        {
                                childObjectId = null;
                            drl = null;
                        }
                    }
                    
                    // is this a file or a DRL?
                    if (drl != null && drl.isDRLValid())
                    // is a DRL
                    {
                                // The spec kind decides how objSpec is read. A kind not handled by
                                // the chain below leaves childObjectId null but still sets
                                // targetIsDRL.
                                int typeOfObj = drl.typeOfObjSpec();
                                if (typeOfObj == 4)
                                {
                                    String objIdStr = drl.objSpec();
                                    // The object named by objSpec is loaded, and its parent id and
                                    // order number are copied into instance fields before the
                                    // branch that picks the attribute names.
                                    IDfPersistentObject relationObj = 
                                        ((DfOperationNode)m_currentNode).getSession().getObject(new DfId(objIdStr));                                                
            
                                    m_parentId      = relationObj.getId(DfDocbaseConstants.PARENT_ID);
                                    m_orderNumber   = relationObj.getInt(DfDocbaseConstants.ORDER_NO);
                                    
                                    // is this a dmr_containment object?
                                    if (objIdStr.startsWith("05"))
                                    {
                                        m_relationType  =  DfDocbaseConstants.DMR_CONTAINMENT;
                                        m_relationName  =  DfConstants.EMPTY_STRING;
                                        m_childChronId  = relationObj.getId(DfDocbaseConstants.COMPONENT_ID);
                                        m_bindingLabel  = relationObj.getString(DfDocbaseConstants.VERSION_LABEL);
                                                                                                    
                                        // get anchor from the containment description
                                        anchorInDRL = DfXMLUtils.getAnchorFromDescription(relationObj.getString(DfDocbaseConstants.A_CONTAIN_DESC));
                                    }
                                    else
                                    {
                                        m_relationType  =  DfDocbaseConstants.DM_RELATION;
                                        m_relationName  = relationObj.getString(DfDocbaseConstants.RELATION_NAME);
                                        m_childChronId  = relationObj.getId(DfDocbaseConstants.CHILD_ID);
                                        m_bindingLabel  = relationObj.getString(DfDocbaseConstants.CHILD_LABEL);
                                        m_permanentLink = relationObj.getBoolean(DfDocbaseConstants.PERMANENT_LINK);
                                    
                                        // get anchor
                                        anchorInDRL = DfXMLUtils.getAnchorFromDescription(relationObj.getString(DfDocbaseConstants.DESCRIPTION));
                                    }
        
                                    // The fallback label is kept in a local, so m_bindingLabel
                                    // keeps the value that was stored on the relation.
                                    String bindingLabel = m_bindingLabel;
                                    
                                    // if binding label is empty, use the parent's resolution label or "CURRENT"
                                    if (m_bindingLabel.length() == 0)
                                    {
                                        IDfId parentId = relationObj.getId(DfDocbaseConstants.PARENT_ID);
                                        if ((parentId != null) && (!parentId.isNull()))
                                        {
                                            IDfSysObject parObj = (IDfSysObject)                                                                
                                                                  ((DfOperationNode)toNode).getSession().getObject(parentId);
                                            bindingLabel = parObj.getResolutionLabel();
                                            if ((bindingLabel == null) || (bindingLabel.length() == 0))
                                            {
                                                bindingLabel = "CURRENT"; 
                                            }
                                        }
                                        else
                                        {
                                            bindingLabel = "CURRENT";
                                        }
                                    }
                                
                                    // get the object id from the version label
                                    String qualStr = "dm_sysobject(all) where i_chronicle_id='"+ quoteDqlLiteral(String.valueOf(m_childChronId)) +
                                                     "' and any r_version_label='" + quoteDqlLiteral(bindingLabel) + "'";
                                    IDfSysObject  sysObj = (IDfSysObject)
                                                          ((DfOperationNode)toNode).getSession().getObjectByQualification(qualStr);
                                    // With no match, childObjectId stays null and resolution goes
                                    // on to the registry step, which may end in a new operation
                                    // object with no sysobject.
                                    if (sysObj != null)
                                    {
                                    childObjectId = sysObj.getObjectId();
                                    }
                
                                    // Set even when the query found nothing.
                                    m_buildEdge = true;
                                }
                                // no, go with the object id
                                else if (typeOfObj == 0)
                                {
                                    // For this kind the DRL resolves the object itself through the
                                    // node's session.
                                    IDfSysObject  sysObj = drl.getObject(((DfOperationNode)toNode).getSession());              
                                    if (sysObj != null)
                                    {
                                        childObjectId = sysObj.getObjectId();
                                    }
                                }
                                else if (typeOfObj == 3)
                                {
                                    // objSpec is used directly as the id, and the anchor comes
                                    // from the DRL rather than from a relation description.
                                    String objId = drl.objSpec();
                                    childObjectId = new DfId(objId);                                
                                    
                                    // get the anchor
                                    anchorInDRL = drl.anchor();
                                }
                                else if (typeOfObj == 2)
                                {
                                    String chronId  = drl.objSpec();
                
                                    // get the object id from the version label
                                    String version  = drl.versionLabel();
                                    // An empty version label falls back to the version number.
                                    if (version.length() == 0)
                                    {
                                        version = drl.versionNumber();
                                    }
                
                                    // get the object id                        
                                    String queryStr = null;
                                    // The comparison ignores case, so "current" also selects the
                                    // query without a version-label condition.
                                    if (version.equalsIgnoreCase("CURRENT"))
                                    {
                                        queryStr = "dm_sysobject where i_chronicle_id='"+ quoteDqlLiteral(chronId) + "'" ;
                                    }
                                    else
                                    {
                                        queryStr = "dm_sysobject where i_chronicle_id='"+ quoteDqlLiteral(chronId) +
                                                   "' and any r_version_label='" + quoteDqlLiteral(version) + "'";
                                    }
                                    IDfSysObject  sysObj = (IDfSysObject)
                                                          ((DfOperationNode)toNode).getSession().getObjectByQualification(queryStr);
                                    if (sysObj != null)
                                    {
                                        childObjectId = sysObj.getObjectId();
                                    }
                                    
                                }
                                else if (typeOfObj == 1)
                                {
                                    // objSpec becomes the tail of a select; only the first row's
                                    // r_object_id is used and any further rows are ignored.
                                    String criteria = drl.objSpec();
                                    
                                    // create the query string
                                String queryStr = "select r_object_id from " + criteria;
                                IDfQuery query = new DfQuery();
                                query.setDQL(queryStr);
                                // Unlike the other lookups, this query runs on the operation's
                                // session rather than the node's.
                                IDfCollection coll = query.execute(m_operation.getSession(), 1003);
                                try                            
                                {
                                    // if no object returned, report the error and throw
                                    if (!coll.next())
                                    {
                                            // When no row is returned, the error is reported to
                                            // the node's operation, logged, and then thrown, so
                                            // nothing after this point runs.
                                            DfException dfEx = new DfException();
                                            String resultString = DfOperationError.getStringForErrorCode(1095);
                                            dfEx.setMessage(resultString);
                                            toNode.getOperation().reportError(
                                                    toNode,
                                                    1095,
                                                    resultString,
                                                    dfEx);
                            DfLogger.error(this, resultString, null, dfEx);
                        throw dfEx;
                                    }
                                    // get the object id
                                    childObjectId = coll.getId("r_object_id");
                                }
                                finally
                                {
                                    // The collection is closed whether the id was read or the
                                    // exception was thrown.
                                    coll.close();
                                }                                
                                }
                                
                                // remember that this was a DRL
                        targetIsDRL = true;
                    }               
                    else
                    {
                        // The target is resolved against m_origNodeFilePath. A null result leaves
                        // both candidates null, and a non-null path is not checked for existence
                        // here.
                        String serverPath = m_operation.getFilePathResolver().resolvePath(m_origNodeFilePath, target);
                        if (serverPath != null)
                        {
                            childFileSpec = new DfFile(serverPath);
                        }
                    }
                }
            }
        }
        
        // look for file object first
        if (childObjectId == null && childFileSpec != null)
        {
            // only look up a non-empty target
            if (target != null && target.length() > 0)
            {
                // On this path the factory's cache is searched by file, and an empty target is
                // never looked up.
                operationObject = m_nodeFactory.getOperationObjectByFile(childFileSpec);
            }                
            if (operationObject != null)                
            {                                                                    
                if (anchorInDRL != null)
                {
                    ((DfInboundOperationObject)operationObject).setAnchorInDRL(anchorInDRL);
                }
                
                // Here read-only depends only on whether the checkout can be cancelled.
                if (operationObject.canCancelCheckout())
                {
                    operationObject.setIsReadOnly(true);
                }
                else
                {
                    operationObject.setIsReadOnly(false);
                }
                
                return operationObject;
            }
        }
                    
        // is the target a local file path?
        // check if it is in registry
        if (childObjectId == null)
        {
            if (target != null && target.length() > 0)
            {
                // Registry fallback: a viewed entry for the path makes the object read-only, and
                // that flag is kept even if the registered id is discarded below.
                IDfClientRegistryInternal clientReg = m_operation.getClientRegistry();
                IDfViewedObject viewedObj = clientReg.getViewedObjectByPath(target);
                if (viewedObj != null)
                {                
                    makeOperationObjectReadOnly = true;
                }
                childObjectId = DfRegistryUtils.getObjectIdFromFilePath(clientReg, target);
                // The registered id is confirmed by fetching the object; a null result or an
                // exception drops the id, so a stale registry entry leads to a new operation
                // object instead.
                if (childObjectId != null)
                {
                    try
                    {
                        IDfPersistentObject objectSpecifiedInRegistry = ((DfOperationNode)toNode).getSession().getObject(childObjectId);
                        if (objectSpecifiedInRegistry == null)
                        {
                            childObjectId = null;
                        }
                    }
                    catch (DfException ex)
                    {
                        childObjectId = null;
                    }
                }
            }
        }
        
        // if we have an object id, find it in the operation object cache
        if (childObjectId != null)
        {
            // Cache lookup by id. An object already held by the factory is reused, and its DRL and
            // anchor markers are updated.
            operationObject = m_nodeFactory.getOperationObjectById(childObjectId);
            if (operationObject != null)
            {
                if (targetIsDRL)
                {
                    ((DfInboundOperationObject)operationObject).setIsDRL(true);    
                }
            
                if (anchorInDRL != null)
                {
                    ((DfInboundOperationObject)operationObject).setAnchorInDRL(anchorInDRL);
                }
                
                // A DRL target keeps an existing read-only flag; otherwise the flag is recomputed
                // from the registry view and the checkout state.
                if (makeOperationObjectReadOnly ||
                    (targetIsDRL && operationObject.isReadOnly()) ||
                    operationObject.canCancelCheckout())
                {
                  operationObject.setIsReadOnly(true);    
                }
                else
                {
                  operationObject.setIsReadOnly(false);
                }
                          
                return operationObject;
            }
        }
        
        IDfSysObject childSysObject = null;
        // get the sysobject corresponding to the childObjectId that we now have
        if (childObjectId != null)
        {
            // Fetches the sysobject for the resolved id; when no id was resolved, childSysObject
            // stays null and the new operation object has no backing sysobject.
            childSysObject = (IDfSysObject) ((DfOperationNode)toNode).getSession().getObject(childObjectId);
        }
        
        // still not found in the operation object cache, create a new one and save in the cache
        operationObject = m_nodeFactory.newOperationObject(childSysObject);
        m_nodeFactory.addOperationObject(operationObject);
        
        // update file object
        if (target != null  && target.length() > 0)
        {
            DfFile targetFile = new DfFile(target);
            // A target that exists as a file was already stored as childFileSpec earlier, so
            // either test passes the resolved spec to setFileSpec.
            if (targetFile.exists() || (childFileSpec != null && childFileSpec.exists()))
            {
                operationObject.setFileSpec(childFileSpec);
            }
            else if(childSysObject == null)
                        {
                        // With no file and no sysobject, the target is treated as the name of a
                        // new object, made into a valid base file name.
                        String name = DfOpUtils.createValidBaseFileName(m_operation, target);
                        ((DfInboundOperationObject)operationObject).setNewObjectName(name);
                        }
            
        }
        
        // set attributes on the operation object
        operationObject.setSession(((DfOperationNode)toNode).getSession());
        String operationName = m_operation.getName();
        // Matched without regard to case; importing a target that resolved to an existing
        // sysobject marks it read-only.
        if (operationName.equalsIgnoreCase("Import"))
        {
            // an import of an existing object is marked read-only
        if (childSysObject != null)
        {
            makeOperationObjectReadOnly = true;
        }                 
        }

        // A newly created object for a DRL target is always read-only.
        if (targetIsDRL  || makeOperationObjectReadOnly || operationObject.canCancelCheckout())
        {
            operationObject.setIsReadOnly(true);
        }
        else
        {
            operationObject.setIsReadOnly(false);
        }
        
        if (targetIsDRL)
        {
            ((DfInboundOperationObject)operationObject).setIsDRL(true);
        }
        
        // Caching here makes a later call with the same target return at the cache check near the
        // top.
        m_targetObjectOperationObject.put(target, operationObject);
        
        if (anchorInDRL != null)
        {
            ((DfInboundOperationObject)operationObject).setAnchorInDRL(anchorInDRL);
        }
                
        return operationObject;
    }

    /**
     * Checks if the given string is a DRL.
     * @return true if the string is a DRL, false otherwise
     */
    protected static boolean isDRL(String drl)
    {        
        // The marker is matched anywhere in the string, not only at its start, and null is never
        // treated as a DRL.
        return (drl != null && drl.indexOf("dctm:") != -1);
    }

    /**
     * Doubles single quotes so the value can be placed inside a quoted DQL string literal.
     */
    private static String quoteDqlLiteral(String value)
    {
        // Null passes through unchanged, and each quote is doubled: a'b becomes a''b.
        if (value == null)
        {
            return null;
        }
        StringBuffer buf = new StringBuffer(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            buf.append(c);
            if (c == '\'')
            {
                buf.append('\'');
            }
        }
        return buf.toString();
    }
        
    /**
     * Calculates the next edge id.  
     * The next edge id is just a sequence number represented as a hex string.
     */
    protected IDfId getNextEdgeId()
    {
        StringBuffer edgeId = null;
        
        // The read, the increment and the wrap happen under one lock, so two calls on the same
        // builder never get the same number.
        synchronized (this)
        {
            // The value is read before it is incremented, so the id uses the current counter and
            // the next call gets the following number.
            edgeId = new StringBuffer(Long.toHexString(m_nextEdgeId++));
            if (m_nextEdgeId == Long.MAX_VALUE)
            {
                m_nextEdgeId = 1;
            }
        }
        
        // now make sure we have 16 hex characters by padding w/leading zeros as
        // necessary
        edgeId.insert(0, "0000000000000000".substring(0, 16 - edgeId.length()));
        
        // create a DfId out of the edge id string and return
        return new DfId(edgeId.toString());
    }
    
    
    /**
     * Returns the file path for the specified target.
     * @param target the target
     * @return the file path on the local node
     */
    String getFilePathForRemoteMode(String target) throws DfException
    {
        // A file: URL is reduced to its file part and converted to a full path; other targets are
        // used as given.
        if (target.startsWith("file:"))
        {
            try
            {
                URL fileUrl = new URL(target);
                DfFile file = new DfFile(fileUrl.getFile());
                target = file.getFullPath();
            }
            catch (MalformedURLException ex)
            {
                // A malformed URL is wrapped in a DfException carrying the same message, logged,
                // and thrown.
                DfException dfExp = new DfException(ex);
                dfExp.setMessage(ex.getMessage());
                DfLogger.error(this, ex.getMessage(), null, dfExp);
                throw dfExp;
            }
        }
            
        IDfFile parentFileSpec = null;
                
        // Walks from the top of the stack, the most recently pushed node, down to the first node
        // that has a file.
        for (int i = m_newEntityStack.size() - 1; i >= 0; i--)
        {
            IDfOperationNode parentNode = (IDfOperationNode) m_newEntityStack.elementAt(i);
            parentFileSpec = ((DfOperationNode)parentNode).getFile();
            
            if (parentFileSpec != null)
                 break;
        }
        
        if (parentFileSpec == null)
        {
            // With no file anywhere on the stack, no base path exists, so the target is reported
            // in the exception.
            throw new DfException("DFC_XML_UNABLE_TO_DETERMINE_FILE", new Object[]{target});
        }
        
        // The target is mapped relative to the parent file's full path, with null passed as the
        // third argument.
        String targetPath = m_remoteModeFileMapping.getTargetPath(target, parentFileSpec.getFullPath(), null);
        
        return targetPath;
    }
}
