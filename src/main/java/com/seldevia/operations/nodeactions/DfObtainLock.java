/*
 * Decides whether the repository object behind a checkout node should be locked, and if so checks
 * it out. It also records registry update type and action codes and error codes on the node.
 * execute stores the node in m_node, which the private methods read, so it must run first.
 * obtainLock turns away descendant, peer-to-peer, support-document, non-inline containment,
 * id-less and already-locked nodes. Every other node goes to lockObject, either directly or, for
 * compound-document children, through parentHasLockProcess.
 */
package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.outbound.impl.DfCheckoutNode;
import com.seldevia.operations.outbound.impl.DfCheckoutOperationObject;
import com.seldevia.operations.outbound.impl.DfOutboundOperationObject;
import com.seldevia.operations.outbound.impl.OutboundOperation;

/**
 * This node action class provides an action to obtain a lock on the objects represented by the
 * node.
 *
 */
@Visibility(
    visibility = VisibilityType.PUBLIC
)
public class DfObtainLock extends DfNodeAction
{

    /**
     * The Constructor.
     */
    public DfObtainLock()
    {
    }

    @Override
    public void execute(IDfOperationNode node)
        throws DfException
    {
        // The node is stored and then read back cast as a checkout node, so this action requires a
        // DfCheckoutNode.
        setNode(node);
        m_node = (DfCheckoutNode)getNode();
        obtainLock();
    }

    private void obtainLock()
        throws DfException
    {
        DfCheckoutOperationObject operationObject = (DfCheckoutOperationObject)m_node.getOperationObject();
        OutboundOperation operation = (OutboundOperation)m_node.getOperationInternal();
        boolean exportDescendentsFlag = m_node.isEnabledExportDescendents();
        // The peer-to-peer flag comes from the node's properties, while the grammar id on the next
        // line comes from the operation's properties.
        boolean peerToPeerFlag = m_node.getProperties().getBoolean("Peer_To_Peer");
        boolean supportDocFlag = m_node.isApplicationSupportDocument();
        String dtdSysId = operation.getProperties().getString("Grammar");
        IDfSysObject nodeSysObject = m_node.getEffectiveObject();
        //Keep the operation object's version labels in sync with the sysobject's,
        //since the sysobject version labels may change during the operation.
        operationObject.setVersionLabels(nodeSysObject.getVersionLabels());
        String objName = operationObject.getObjectName();
        // The do/while(false) lets each rejecting check below exit with break and skip all later
        // steps. In the following condition && binds tighter than ||, so a root node with only
        // exportDescendents set still reaches the locking branch.
        do
        {
        	//Descendant, peer-to-peer and support-document nodes are not locked here.
            if (!m_node.isRoot() && exportDescendentsFlag || peerToPeerFlag || supportDocFlag)
            {
            	// Registry codes 1/1 are set only when descendants are exported, the node is not a
            	// support document, a grammar id is set, and the object name differs from that
            	// grammar id.
            	if (exportDescendentsFlag && !supportDocFlag && dtdSysId != null && !objName.equals(dtdSysId))
                {
                    m_node.setUpdateRegistryType(1);
                    m_node.setUpdateRegistryAction(1);
                }
            }
            else
            {
                INodeRelationship parentRelation;
                String linkType;
                // When external references are excluded and the parent link is containment, a
                // non-empty link type other than inline entity skips the lock. A null or empty
                // link type falls through to locking.
                if (!operation.shouldIncludeExternalRefs() && (parentRelation = m_node.getParentNodeRelation()) != null && parentRelation.getType().equals(DfDocbaseConstants.DMR_CONTAINMENT))
                {
                    linkType = parentRelation.getLinkType();
                    if (linkType != null && linkType.length() != 0 && !linkType.equalsIgnoreCase(DfOpConstants.INLINE_ENTITY))
                        break;
                }
                try
                {
                    IDfId oId = m_node.getObjectId();
                    // A null id, or one that reports isNull, means there is no object to check
                    // out, so the node is left alone.
                    if (oId == null || oId.isNull())
                        break;
                    // An object already locked by the session user is not checked out again. If
                    // content is to be downloaded, error 1094 is reported when reference objects
                    // exist, otherwise 1045; either way processing stops.
                    if (m_node.isLockedBySessionUser())
                    {
                        if (m_node.shouldDownloadContent())
                        {
                            m_node.setUpdateRegistryType(1);
                            m_node.setUpdateRegistryAction(1);
                            IDfEnumeration refObjects = m_node.getReferenceObjectIds();
                            if (refObjects != null && refObjects.hasMoreElements())
                                reportError(1094, null, null);
                            else
                                reportError(1045, null, null);
                        }
                        break;
                    }
                    // A non-empty lock owner at this point blocks the checkout: error 1000 is
                    // reported with registry codes 1/1.
                    String lockOwner = nodeSysObject.getLockOwner();
                    if (lockOwner != null && lockOwner.length() > 0)
                    {
                        m_node.setUpdateRegistryType(1);
                        m_node.setUpdateRegistryAction(1);
                        reportError(1000, null, null);
                        break;
                    }
                }
                catch (DfException e)
                {
                    // Failures while checking ids or lock state are reported as 1001 and end
                    // processing for this node.
                    super.reportError(1001, e);
                    break;
                }
                try
                {
                    // A compound-document child with a parent is locked only if a parent's object
                    // was locked by this operation; every other node is locked directly.
                    if (m_node.getParent() != null && m_node.isCompoundDocument())
                        parentHasLockProcess(operationObject, nodeSysObject);
                    else
                        lockObject(operationObject, nodeSysObject);
                }
                catch (DfException e)
                {
                    super.reportError(1001, e);
                }
            }
        } while (false);
    }

    private void lockObject(DfCheckoutOperationObject operationObject, IDfSysObject nodeSysObject)
        throws DfException
    {
        try
        {
            //Lock the object.
            IDfId checkedoutId   = nodeSysObject.checkoutEx(null,null,null);
            IDfId currentVersion = nodeSysObject.getObjectId();
            // checkoutEx returns an id that is compared with the sysobject's current id; a
            // mismatch undoes the checkout.
            if(!checkedoutId.equals(currentVersion))
            {
                //The replica object is not in its latest version,
                //so cancel the checkout.
                nodeSysObject.cancelCheckout();
                StringBuffer msg = new StringBuffer();
                msg.append("Could not checkout replica object ")
                   .append(nodeSysObject.getObjectName())
                   .append(" because ")
                   .append("it corresponds to an older version of the object. The replica object has already been refreshed ")
                   .append("and the most current version of the document is available. Please perform the checkout operation ")
                   .append("again with the latest current version");
                // This exception is caught by this method's own catch block, so it is reported as
                // error 1001 instead of propagating, unless its message id matches the
                // version-access check.
                throw new DfException(msg.toString());
            }
            // parentHasLockProcess reads this flag on parent operation objects, so a compound
            // child is locked only if its parent's action has already run.
            operationObject.setLockedByOperation(true);
            // A successful lock records registry type 2; the skip and error paths record type 1.
            m_node.setUpdateRegistryType(2);
            m_node.setUpdateRegistryAction(1);
            IOperation operation = m_node.getOperationInternal();
            IOperationNodeTreeBuilder treeBuilder = operation.getNodePopulatorContext().getNodeTreeBuilder();
            boolean populateVersioned = false;
            // With populateVersioned false, the tree builder processes inline-entity and shared
            // children against the current object id.
            treeBuilder.processChildrenForInlineEntityAndSharedByDocument(m_node, nodeSysObject.getObjectId(), populateVersioned);
        }
        catch (DfException e)
        {
            //When access to the version is denied (DM_SYSOBJECT_E_NO_VERSION_ACCESS),
            //record a download error instead of a general failure.
            String errMsg = e.getMessageId();
            if (errMsg != null && errMsg.indexOf("DM_SYSOBJECT_E_NO_VERSION_ACCESS") != -1)
            {
                m_node.setUpdateRegistryType(1);
                m_node.setUpdateRegistryAction(1);
                reportError(1083, null, null);
            }
            else
            {
                super.reportError(1001, e);
            }
        }
    }

    /**
     * Locks the object if the parent of one of the operation object's nodes
     * is locked by this operation.
     */
    private void parentHasLockProcess(DfCheckoutOperationObject operationObject, IDfSysObject nodeSysObject)
        throws DfException
    {
        IDfList nodeList = operationObject.getOperationNodes();
        int count = nodeList.getCount();
        // Every node sharing this operation object is scanned, and nodes without a parent are
        // skipped. The first node whose parent's object was locked by the operation triggers a
        // single lockObject call, and break prevents a second checkout. If no such node exists,
        // the object stays unlocked and no error is reported.
        for (int i = 0; i < count; i++)
        {
            DfOperationNode operNode = (DfOperationNode) nodeList.get(i);
            DfOperationNode parent = (DfOperationNode) operNode.getParent();
            if (parent == null)
                continue;
            DfOutboundOperationObject parentOpObj = (DfOutboundOperationObject)parent.getOperationObject();
            if (!parentOpObj.isLockedByOperation())
                continue;
            // The parent is locked by this operation, so lock this object too.
            lockObject(operationObject, nodeSysObject);
            break;
        }

    }

    /**
     * Holds the current checkout node, set on each execute call and read by all the private
     * methods.
     */
    private DfCheckoutNode m_node;
}
