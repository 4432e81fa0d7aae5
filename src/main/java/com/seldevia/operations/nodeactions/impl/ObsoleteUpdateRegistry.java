/*
 * Applies one operation node's registry change to the client registry. The node's update-registry
 * type and action decide which kinds of entry are added, removed or replaced: viewed objects,
 * checked-out objects, local-file objects and inline descendants. execute stores the node, its
 * operation, the operation's client registry and its remote-mode flag in instance fields, drops
 * nodes that need no update, then dispatches to the add and remove helpers, which all read those
 * same fields. In remote mode each helper also records its change in a list kept under a fixed key
 * in the operation's properties, creating the list on first use, so these lists grow across every
 * node of one operation. Every method reports entry, normal return and any thrown exception to the
 * tracing aspect when tracing is enabled, then rethrows the exception unchanged.
 */
package com.seldevia.operations.nodeactions.impl;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.impl.common.request.impl.ContentIdentifier;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.common.DfResources;
import com.seldevia.operations.contentpackage.IDfInboundRemoteServerFile;
import com.seldevia.operations.impl.DfLocalItemUtils;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.impl.ObsoleteOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.nodes.outbound.impl.OutboundNodeUtils;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.registry.IDfInlineDescendantInternal;
import com.seldevia.registry.IDfLocalObject;
import com.seldevia.registry.IDfViewedObject;

import java.util.Hashtable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Node action that updates the client registry. Its public helpers read m_node, m_operation,
 * m_clientRegistry and m_remoteMode, which only execute assigns. Calling a helper on a fresh
 * instance before execute has run for a node would therefore reach null fields.
 */
public class ObsoleteUpdateRegistry extends ObsoleteNodeAction
{
    /**
     * Copied from the operation's isEnabledRemoteMode in execute. When true, the helpers append
     * each change to the operation's remote-mode lists. The local-item conversion in the
     * checked-out add and remove paths runs only when it is false.
     */
    protected boolean m_remoteMode;
    /**
     * The current node, cast to IOperationNode in execute. The helpers take ids, the operation
     * object, format, parent chain and session from it.
     */
    private IOperationNode m_node;
    /**
     * The node's internal operation. It supplies the name checks ("Delete", "Checkout",
     * "CancelCheckout"), the inline-processing flag, and the properties that hold the remote-mode
     * lists.
     */
    private IOperation m_operation;
    /**
     * Registry that every entry goes into or comes out of. execute assigns it only after the
     * disable checks pass, so a node skipped there leaves whatever value an earlier execute set,
     * or null.
     */
    private IDfClientRegistryInternal m_clientRegistry;

    public ObsoleteUpdateRegistry() throws DfException
    {
        // The join point is built lazily and only when tracing is on at one of the report points.
        // It is then reused for the after-returning or after-throwing report, so an untraced call
        // allocates nothing.
        JoinPoint joinpoint = null;
        try
        {
            // Each traced body follows the same pattern: a before report, the real work, an
            // after-returning report on the normal path, and an after-throwing report plus rethrow
            // in the catch.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(constructorJp, this, this);
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // All shared state starts cleared. m_node keeps its default null until execute sets
            // it.
            m_remoteMode = false;
            m_operation = null;
            m_clientRegistry = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(constructorJp, this, this);
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            // Any failure is reported to tracing and then rethrown as the same throwable, so
            // callers see the original exception type.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(constructorJp, this, this);
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    static 
    {
        try
        {
            // Builds one static join-point descriptor for each traced method and for the
            // constructor. Factory.makeJP pairs these with the runtime target and arguments when
            // tracing is on. A failure here, such as the class lookup failing, is passed on
            // through rethrow.
            Factory factory = new Factory("ObsoleteUpdateRegistry.java", Class.forName("com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry"));
            executeJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "execute", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.operations.IDfOperationNode:", "node:", "com.seldevia.fc.common.DfException:", "void"), 42);
            registryAddCheckedOutItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registryAddCheckedOutItem", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:boolean:", "chronicleId:objectId:path:keepLocalFile:", "com.seldevia.fc.common.DfException:", "com.seldevia.registry.IDfCheckedOutObject"), 481);
            addSharedByDocumentJp = factory.makeSJP("method-execution", factory.makeMethodSig("0", "addSharedByDocument", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.registry.IDfCheckedOutObject:", "checkedOutObj:", "com.seldevia.fc.common.DfException:", "void"), 875);
            addInlineEntityJp = factory.makeSJP("method-execution", factory.makeMethodSig("0", "addInlineEntity", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:java.lang.String:boolean:", "chronicleId:objectId:filePath:keepLocalFile:", "com.seldevia.fc.common.DfException:", "void"), 905);
            handleIfparentIsInlineJp = factory.makeSJP("method-execution", factory.makeMethodSig("0", "handleIfparentIsInline", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 947);
            updateRemoteModeRegistryCheckoutRemoveListJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "updateRemoteModeRegistryCheckoutRemoveList", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.fc.common.IDfId:", "objectId:", "com.seldevia.fc.common.DfException:", "void"), 996);
            removeInlineDescendentJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "removeInlineDescendent", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.operations.nodes.impl.IOperationNode:com.seldevia.registry.IDfClientRegistryInternal:com.seldevia.registry.IDfInlineDescendantInternal:", "node:registry:inlineObj:", "com.seldevia.fc.common.DfException:", "void"), 1011);
            constructorJp = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "", "", "com.seldevia.fc.common.DfException:"), 35);
            registryRemoveCheckedOutItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registryRemoveCheckedOutItem", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:", "chronicleId:objectId:", "com.seldevia.fc.common.DfException:", "void"), 541);
            registryRemoveCheckedOutItemInternalJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "registryRemoveCheckedOutItemInternal", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:", "chronicleId:objectId:", "com.seldevia.fc.common.DfException:", "void"), 617);
            registryAddViewedItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registryAddViewedItem", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.fc.common.IDfId:java.lang.String:", "objectId:path:", "com.seldevia.fc.common.DfException:", "void"), 682);
            updateViewedObjectInfoJp = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateViewedObjectInfo", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.registry.IDfViewedObject:java.lang.String:com.seldevia.fc.client.acs.impl.common.request.impl.ContentIdentifier:", "viewedObject:path:contentIdentifier:", "com.seldevia.fc.common.DfException:", "void"), 731);
            registryRemoveViewedItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registryRemoveViewedItem", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.fc.common.IDfId:", "objectId:", "com.seldevia.fc.common.DfException:", "void"), 765);
            registryAddLocalFilesItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registryAddLocalFilesItem", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.fc.common.IDfId:java.lang.String:boolean:java.lang.String:", "objectId:path:keepLocalFile:docbaseFolderPath:", "com.seldevia.fc.common.DfException:", "void"), 806);
            registryRemoveLocalFilesItemJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "registryRemoveLocalFilesItem", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "com.seldevia.fc.common.IDfId:", "objectId:", "com.seldevia.fc.common.DfException:", "void"), 822);
            throwInvalidRegistryActionExceptionJp = factory.makeSJP("method-execution", factory.makeMethodSig("4", "throwInvalidRegistryActionException", "com.seldevia.operations.nodeactions.impl.ObsoleteUpdateRegistry", "java.lang.String:java.lang.String:java.lang.String:", "objectName:type:action:", "com.seldevia.fc.common.DfException:", "void"), 845);
        }
        catch(Throwable throwable)
        {
            // rethrow never returns; it throws the caught throwable itself. Its RuntimeException
            // return type only lets this line be written as a throw statement.
            throw rethrow(throwable);
        }
    }

    /**
     * Dispatches on the node's registry type and action. Types: 1 = viewed entries, 2 =
     * checked-out entries, 3 = remove viewed and checked-out, 4 = local-file entries, 5 = remove
     * from all three kinds, 6 = rewrite the type only. Actions: 1 adds under the current id, 2
     * removes, and 3 removes the current id and adds the node's new object id. Each early exit
     * breaks out of the labelled block, so the tracing return report still runs.
     */
    @Override
    public void execute(IDfOperationNode node)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(executeJp, this, this, node);
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // getNode is expected to return what setNode stored. The cast means the node must also
            // implement IOperationNode, or a ClassCastException is reported and rethrown.
            setNode(node);
            m_node = (IOperationNode)getNode();
            m_operation = m_node.getOperationInternal();
            update:
            {
                // Updates are skipped entirely when either the operation's
                // "DisableRegistryUpdates" property or its own disabled flag is set. In that case
                // no registry field is touched for this node.
                if(m_operation.getProperties().getBoolean("DisableRegistryUpdates") || m_operation.areDisabledRegistryUpdates())
                    break update;
                m_remoteMode = m_operation.isEnabledRemoteMode();
                m_clientRegistry = m_operation.getClientRegistry();
                DfOperationObject operObject = m_node.getOperationObject();
                boolean isOperObjectInbound = false;
                if(operObject instanceof DfInboundOperationObject)
                    isOperObjectInbound = true;
                // The ternary binds as (read-only and inbound) ? skip-unless-cancellable :
                // skip-if-Delete. A read-only inbound node is skipped when its object cannot
                // cancel checkout. Any other node is skipped only when the operation is named
                // "Delete", ignoring case.
                if(m_node.isReadOnly() && isOperObjectInbound ? !operObject.canCancelCheckout() : m_operation.getName().equalsIgnoreCase(
                        "Delete"))
                    break update;
                IDfId objectId = m_node.getObjectId();
                IDfId tempId = null;
                // Without an object id, the node is only processed if it has no new object id either
                if(objectId == null || objectId.isNull())
                {
                    // tempId is set here only for this test and is reassigned below.
                    tempId = m_node.getNewObjectId();
                    if(tempId != null && !tempId.isNull())
                        break update;
                }
                // A "Checkout" operation whose properties contain "delete_" followed by this
                // object id skips the node. The null check keeps toString from failing when no
                // object id exists.
                if(objectId != null && m_operation.getProperties().containsProperty("delete_" + objectId.toString()) && "Checkout".equals(m_operation.getName()))
                    break update;
                // A zero in either code means nothing to do. For example, type 2 with action 0
                // exits here without reaching the invalid-action exception.
                int updateRegType = m_node.getUpdateRegistryType();
                int updateRegAction = m_node.getUpdateRegistryAction();
                if(updateRegType == 0 || updateRegAction == 0)
                    break update;
                // Only inbound objects carry a repository folder path. For any other object it
                // stays null and is passed as null to registryAddLocalFilesItem.
                String docbaseFolderPath = null;
                if(isOperObjectInbound)
                    docbaseFolderPath = ((DfInboundOperationObject)operObject).getDocbaseFolderPath();
                IDfId chronicleId = m_node.getChronicleId();
                // filePath stays the empty string when there is no file spec or the file is a
                // remote server file. addInlineEntity treats an empty path the same as no path.
                String filePath = DfConstants.EMPTY_STRING;
                IDfFile file = m_node.getFileSpecForRegistration();
                if(file != null)
                {
                    boolean isLocal = true;
                    if(file instanceof IDfInboundRemoteServerFile)
                    {
                        IDfInboundRemoteServerFile inboundFile = (IDfInboundRemoteServerFile)file;
                        if(inboundFile.isServerFileRemote())
                            isLocal = false;
                    }
                    if(isLocal)
                        filePath = file.getFullPath();
                }
                // From here tempId always holds the node's new object id. Action 3 uses it as the
                // replacement id and it may be null or a null id.
                tempId = m_node.getNewObjectId();
                boolean keepLocalFile = false;
                // keepLocalFile is false for every non-inbound object.
                if(isOperObjectInbound)
                    keepLocalFile = ((DfInboundOperationObject)operObject).keepLocalFile();
                if(updateRegType == 1)
                {
                    // An add action does nothing for inline entities, so they never get a viewed
                    // entry.
                    if(updateRegAction == 1)
                    {
                        if(!m_node.getOperationObject().isInlineEntity())
                            registryAddViewedItem(objectId, filePath);
                    } else
                    if(updateRegAction == 2)
                        registryRemoveViewedItem(objectId);
                    else
                    if(updateRegAction == 3)
                    {
                        // The old id's viewed entry is removed before the new id is added under
                        // the same file path. If both ids are equal, the entry is re-created
                        // rather than updated.
                        registryRemoveViewedItem(objectId);
                        registryAddViewedItem(tempId, filePath);
                    } else
                    {
                        // Any other action for type 1 throws the invalid-action DfException before
                        // anything is changed for this node.
                        throwInvalidRegistryActionException(m_node.getName(), (new Integer(updateRegType)).toString(), (new 
                                Integer(updateRegAction)).toString());
                    }
                } else
                if(updateRegType == 2)
                {
                    if(updateRegAction == 1)
                    {
                        // Inline registry entries go through addInlineEntity, which may also add a
                        // checked-out entry. Other entries get a checked-out entry and then have
                        // their parent documents attached as sharers.
                        if(m_node.getOperationObject().isInlineEntRegEntry())
                            addInlineEntity(chronicleId, objectId, filePath, keepLocalFile);
                        else
                        {
                            IDfCheckedOutObject checkedOutObj = registryAddCheckedOutItem(chronicleId, objectId, filePath, keepLocalFile);
                            addSharedByDocument(checkedOutObj);
                        }
                    } else
                    if(updateRegAction == 2)
                    {
                        // Removing for an inline-entity node prefers its inline-descendant entry.
                        // Only when none exists is a checked-out entry with the same id removed
                        // directly, which skips the master sweep and local-item handling of
                        // registryRemoveCheckedOutItem.
                        boolean isInlineEntity = DfOpUtils.isInlineEntity(m_node);
                        if(isInlineEntity)
                        {
                            IDfInlineDescendantInternal inlineObj = m_clientRegistry.getInlineDescendant(objectId);
                            if(inlineObj != null)
                                removeInlineDescendent(m_node, m_clientRegistry, inlineObj);
                            else
                            {
                                IDfCheckedOutObject checkedOutObj = m_clientRegistry.getCheckedOutObjectById(objectId);
                                if(checkedOutObj != null)
                                    m_clientRegistry.removeCheckedOutObject(checkedOutObj);
                            }
                        } else
                        {
                            // handleIfparentIsInline already removes this id from the inline
                            // descendants when an ancestor is inline. The node's own
                            // inline-descendant entry is looked up and removed only when that did
                            // not happen, so the same id is not removed and recorded twice.
                            boolean parentProcessed = handleIfparentIsInline();
                            registryRemoveCheckedOutItem(chronicleId, objectId);
                            if(!parentProcessed)
                            {
                                IDfInlineDescendantInternal inlineObj = m_clientRegistry.getInlineDescendant(objectId);
                                if(inlineObj != null)
                                    removeInlineDescendent(m_node, m_clientRegistry, inlineObj);
                            }
                        }
                    } else
                    if(updateRegAction == 3)
                    {
                        if(m_node.getOperationObject().isInlineEntRegEntry())
                        {
                            // For an inline registry entry the new id is added first, then the old
                            // id's entries are removed. This is the reverse of the non-inline
                            // branch below.
                            addInlineEntity(chronicleId, tempId, filePath, keepLocalFile);
                            boolean isInlineEntity = DfOpUtils.isInlineEntity(m_node);
                            if(isInlineEntity)
                            {
                                IDfInlineDescendantInternal inlineObj = m_clientRegistry.getInlineDescendant(objectId);
                                if(inlineObj != null)
                                    removeInlineDescendent(m_node, m_clientRegistry, inlineObj);
                            } else
                            {
                                boolean parentProcessed = handleIfparentIsInline();
                                registryRemoveCheckedOutItem(chronicleId, objectId);
                                if(!parentProcessed)
                                {
                                    IDfInlineDescendantInternal inlineObj = m_clientRegistry.getInlineDescendant(objectId);
                                    if(inlineObj != null)
                                        removeInlineDescendent(m_node, m_clientRegistry, inlineObj);
                                }
                            }
                        } else
                        {
                            // Example: with objectId A and tempId B, A's checked-out entries (and
                            // any with the same master id) are removed. A new entry is then
                            // created through registryAddCheckedOutItem with B and the same path,
                            // and shared documents are attached to it.
                            registryRemoveCheckedOutItem(chronicleId, objectId);
                            IDfCheckedOutObject checkedOutObj = registryAddCheckedOutItem(chronicleId, tempId, filePath, keepLocalFile);
                            addSharedByDocument(checkedOutObj);
                        }
                    } else
                    {
                        // Type 2 accepts only actions 1 to 3. Anything else raises the
                        // invalid-action exception.
                        throwInvalidRegistryActionException(m_node.getName(), (new Integer(updateRegType)).toString(), (new 
                                Integer(updateRegAction)).toString());
                    }
                } else
                if(updateRegType == 3)
                {
                    // Type 3 accepts only action 2 (remove). Adds and replaces raise the
                    // invalid-action exception.
                    if(updateRegAction == 2)
                    {
                        boolean isInlineEntity = DfOpUtils.isInlineEntity(m_node);
                        if(isInlineEntity)
                        {
                            // The node's operation must be an ObsoleteOperation here, or the cast
                            // fails. The inline descendant is removed only when that operation
                            // asks for inline registry processing.
                            ObsoleteOperation oper = (ObsoleteOperation)m_node.getOperation();
                            if(oper.isInlineRegistryProcessingRequired())
                                m_clientRegistry.removeInlineDescendant(objectId);
                        } else
                        {
                            // The returned flag is ignored here. Viewed and checked-out entries
                            // are removed whether or not an inline ancestor was found.
                            handleIfparentIsInline();
                            registryRemoveViewedItem(objectId);
                            registryRemoveCheckedOutItem(chronicleId, objectId);
                        }
                    } else
                    {
                        throwInvalidRegistryActionException(m_node.getName(), (new Integer(updateRegType)).toString(), (new 
                                Integer(updateRegAction)).toString());
                    }
                } else
                if(updateRegType == 4)
                {
                    // Type 4 works on local-file entries. An action outside 1 to 3 leaves the
                    // registry unchanged and raises no exception.
                    if(updateRegAction == 1)
                        registryAddLocalFilesItem(objectId, filePath, keepLocalFile, docbaseFolderPath);
                    else
                    if(updateRegAction == 2)
                        registryRemoveLocalFilesItem(objectId);
                    else
                    if(updateRegAction == 3)
                    {
                        // As with the other replace actions, the old id's entry is removed before
                        // the entry for the new object id is added.
                        registryRemoveLocalFilesItem(objectId);
                        registryAddLocalFilesItem(tempId, filePath, keepLocalFile, docbaseFolderPath);
                    }
                } else
                if(updateRegType == 6)
                {
                    // Type 6 makes no registry change in this call. It only leaves the node's
                    // registry type set to 4.
                    m_node.setUpdateRegistryType(1);
                    m_node.setUpdateRegistryType(4);
                } else
                if(updateRegType == 5)
                    if(updateRegAction == 2)
                    {
                        // Type 5 removes everything for the node: an inline-entity node loses only
                        // its inline-descendant entry (when processing is required), while any
                        // other node loses its viewed, checked-out and local-file entries.
                        boolean isInlineEntity = DfOpUtils.isInlineEntity(m_node);
                        if(isInlineEntity)
                        {
                            ObsoleteOperation oper = (ObsoleteOperation)m_node.getOperation();
                            if(oper.isInlineRegistryProcessingRequired())
                                m_clientRegistry.removeInlineDescendant(objectId);
                        } else
                        {
                            registryRemoveViewedItem(objectId);
                            registryRemoveCheckedOutItem(chronicleId, objectId);
                            registryRemoveLocalFilesItem(objectId);
                            // Unlike type 3, the inline-ancestor handling runs after the three
                            // removals, and its result is not used.
                            handleIfparentIsInline();
                        }
                    } else
                    {
                        throwInvalidRegistryActionException(m_node.getName(), (new Integer(updateRegType)).toString(), (new 
                                Integer(updateRegAction)).toString());
                    }
            }
            // Every break out of the update block also ends here, so skipped nodes are traced as a
            // normal return.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(executeJp, this, this, node);
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(executeJp, this, this, node);
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Creates and registers a checked-out entry for the node's operation object and returns it so
     * the caller can attach shared documents. The objectId argument is used only in the local-item
     * check and flagging; the entry itself is created from the operation object's id.
     */
    public IDfCheckedOutObject registryAddCheckedOutItem(IDfId chronicleId, IDfId objectId, String path, boolean keepLocalFile)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryAddCheckedOutItemJp, this, this, new Object[] {
                        chronicleId, objectId, path, Conversions.booleanObject(keepLocalFile)
                    });
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // Local-item status is read before the new entry is added. The result decides below
            // whether the chronicle's local item is turned into checked-out local copies.
            boolean isLocalItem = DfLocalItemUtils.isLocalItem(m_clientRegistry, chronicleId, objectId);
            IDfCheckedOutObject checkedOutObj = m_clientRegistry.createCheckedOutObject(m_node.getOperationObject().getId());
            ContentIdentifier contentIdentifier = OutboundNodeUtils.getContentIdentifier(m_node);
            // The entry is filled from the operation object, the given path and keepLocalFile, an
            // empty string for the fourth text value, and the node's content identifier.
            DfRegistryUtils.fillCheckedOutObject(checkedOutObj, null, m_node.getOperationObject(), path, keepLocalFile, DfConstants.EMPTY_STRING, contentIdentifier);
            m_clientRegistry.addCheckedOutObject(checkedOutObj);
            if(m_remoteMode)
            {
                // In remote mode the new entry is also appended to the operation's checkout add
                // list, which is created and stored in the properties on first use. The entry is
                // added to the local registry either way.
                IDfList addList = m_operation.getProperties().getList("RemoteModeRegsitryCheckoutAddList");
                if(addList == null)
                {
                    addList = new DfList();
                    m_operation.getProperties().putList("RemoteModeRegsitryCheckoutAddList", addList);
                }
                addList.append(checkedOutObj);
            }
            // Outside remote mode, a chronicle that was a local item stops being one, and its
            // checked-out objects are flagged as local items instead.
            // registryRemoveCheckedOutItemInternal reverses this when the last such checkout goes.
            if(isLocalItem && !m_remoteMode)
            {
                DfLocalItemUtils.removeLocalItem(m_clientRegistry, chronicleId);
                DfLocalItemUtils.flagAllCheckedOutObjectsMatchingChronAsLocalItems(m_clientRegistry, chronicleId, objectId);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryAddCheckedOutItemJp, this, this, new Object[] {
                        chronicleId, objectId, path, Conversions.booleanObject(keepLocalFile)
                    });
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(checkedOutObj, 
                        joinpoint);
            }
            return checkedOutObj;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryAddCheckedOutItemJp, this, this, new Object[] {
                        chronicleId, objectId, path, Conversions.booleanObject(keepLocalFile)
                    });
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Removes the checked-out entry for objectId and then every entry sharing its master object
     * id. Both steps go through registryRemoveCheckedOutItemInternal, so remote-mode recording and
     * local-item restoration apply to each removed entry.
     */
    public void registryRemoveCheckedOutItem(IDfId chronicleId, IDfId objectId)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveCheckedOutItemJp, this, this, chronicleId, objectId);
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // The exact id is removed first, so it is gone even if resolving the master id below
            // fails.
            registryRemoveCheckedOutItemInternal(chronicleId, objectId);
            String masterObjectId = objectId.toString();
            // Also remove the checked-out entries registered for the same master object
            removeMasterCheckouts:
            {
                try
                {
                    DfOperationObject operObject = m_node.getOperationObject();
                    // For a replica or reference the master id is the repository object's remote
                    // id. Otherwise it stays the object id's own string.
                    if(operObject.isReplica() || operObject.isReference())
                    {
                        IDfSysObject node = m_node.getObject();
                        masterObjectId = node.getRemoteId().toString();
                    }
                }
                catch(DfException ignore)
                {
                    // If reading the object or its remote id throws DfException, the master sweep
                    // is skipped quietly and the method still returns normally.
                    break removeMasterCheckouts;
                }
                // The count is read once before the loop. Each entry whose stored master id equals
                // masterObjectId is removed using the same chronicle id that was passed in.
                IDfList checkedOutObjects = m_clientRegistry.getCheckedOutObjects();
                int objectCount = checkedOutObjects.getCount();
                for(int i = 0; i < objectCount; i++)
                {
                    IDfCheckedOutObject checkedOutObject = (IDfCheckedOutObject)checkedOutObjects.get(i);
                    if(checkedOutObject.getMasterObjectId() != null && checkedOutObject.getMasterObjectId().equals(masterObjectId))
                    {
                        // Entries store their object id as a string, so it is wrapped in a DfId
                        // for the internal removal.
                        IDfId checkoutObjectId = new DfId(checkedOutObject.getObjectId());
                        registryRemoveCheckedOutItemInternal(chronicleId, checkoutObjectId);
                    }
                }
            }

            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveCheckedOutItemJp, this, this, chronicleId, objectId);
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveCheckedOutItemJp, this, this, chronicleId, objectId);
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Removes one checked-out entry by id and keeps remote-mode lists and local items in step. In
     * remote mode it records the id in the checkout remove list, and outside remote mode it may
     * turn the chronicle back into a local item.
     */
    protected void registryRemoveCheckedOutItemInternal(IDfId chronicleId, IDfId objectId)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveCheckedOutItemInternalJp, this, this, chronicleId, objectId);
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // For a "CancelCheckout" in remote mode only the id is recorded in the remove list;
            // the local registry entry is left in place.
            if(m_operation.getName().equals("CancelCheckout") && m_remoteMode)
            {
                updateRemoteModeRegistryCheckoutRemoveList(objectId);
            } else
            {
                IDfCheckedOutObject checkedOutObject = m_clientRegistry.getCheckedOutObjectById(objectId);
                // An id with no checked-out entry is a no-op, including no remote record.
                if(checkedOutObject != null)
                {
                    // These three values are read from the entry before it is removed and are used
                    // afterwards to rebuild the local item.
                    boolean isLocalItem = checkedOutObject.getCreatedAsLocalCopy();
                    String path = checkedOutObject.getFolderPath();
                    boolean keepLocalFile = checkedOutObject.getKeepLocalFile();
                    m_clientRegistry.removeCheckedOutObject(checkedOutObject);
                    if(m_remoteMode)
                    {
                        String id = checkedOutObject.getObjectId();
                        // The id recorded for remote mode is the entry's own stored id, not the
                        // objectId argument.
                        updateRemoteModeRegistryCheckoutRemoveList(new DfId(id));
                    }
                    if(isLocalItem && !m_remoteMode)
                    {
                        // When the count of remaining checked-out local-item objects for this
                        // chronicle comes back as 0, a local item is created again with the saved
                        // path and keepLocalFile, reversing the conversion in
                        // registryAddCheckedOutItem.
                        int localItemChronCount = DfLocalItemUtils.getCountOfAllCheckedOutLocalItemObjectsMatchingChron(m_clientRegistry, chronicleId, objectId);
                        if(localItemChronCount == 0)
                            DfLocalItemUtils.createLocalItem(m_node.getSession(), chronicleId, path, keepLocalFile);
                    }
                }
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveCheckedOutItemInternalJp, this, this, chronicleId, objectId);
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveCheckedOutItemInternalJp, this, this, chronicleId, objectId);
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Adds a viewed entry for objectId or refreshes the existing one. In remote mode the resulting
     * object is also appended to the operation's view add list.
     */
    public void registryAddViewedItem(IDfId objectId, String path)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryAddViewedItemJp, this, this, objectId, path);
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            IDfViewedObject viewedObject = m_clientRegistry.getViewedObjectById(objectId);
            ContentIdentifier contentIdentifier = OutboundNodeUtils.getContentIdentifier(m_node);
            // A new entry is created from the operation object's id, not from the objectId that
            // was looked up. It is filled with the path, an empty string and the content
            // identifier, then registered.
            if(viewedObject == null)
            {
                viewedObject = m_clientRegistry.createViewedObject(m_node.getOperationObject().getId());
                DfRegistryUtils.fillViewedObject(viewedObject, null, m_node.getOperationObject(), path, DfConstants.EMPTY_STRING, contentIdentifier);
                String format = m_node.getFormat();
                // When the filled-in format differs from the node's format, the node's format wins
                // and its description is read from the session's format object.
                if(!viewedObject.getFormat().equals(format))
                {
                    viewedObject.setFormat(format);
                    IDfFormat fmt = m_node.getSession().getFormat(format);
                    viewedObject.setFormatDescription(fmt.getDescription());
                }
                m_clientRegistry.addViewedObject(viewedObject);
            } else
            {
                // An existing entry is changed in place and then saved with updateRegistry. A new
                // entry is stored through addViewedObject instead.
                updateViewedObjectInfo(viewedObject, path, contentIdentifier);
                viewedObject.updateRegistry();
            }
            if(m_remoteMode)
            {
                // This happens for both new and refreshed entries, so one viewed object can be
                // appended more than once across nodes of the same operation.
                IDfList addList = m_operation.getProperties().getList("RemoteModeRegsitryViewAddList");
                if(addList == null)
                {
                    addList = new DfList();
                    m_operation.getProperties().putList("RemoteModeRegsitryViewAddList", addList);
                }
                addList.append(viewedObject);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryAddViewedItemJp, this, this, objectId, path);
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, 
                        joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryAddViewedItemJp, this, this, objectId, path);
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Brings an existing viewed entry in line with the node: it records the path, copies content
     * and resource-fork identifiers, and sets format, format description and version stamp from
     * the node. Fields that already match are not rewritten.
     */
    private void updateViewedObjectInfo(IDfViewedObject viewedObject, String path, ContentIdentifier contentIdentifier)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(updateViewedObjectInfoJp, this, this, new Object[] {
                        viewedObject, path, contentIdentifier
                    });
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            viewedObject.addFilePath(path);
            // With no content identifier the stored identifiers are left as they were.
            if(contentIdentifier != null)
            {
                viewedObject.setContentIdentifier(contentIdentifier.getContentIdentifier());
                viewedObject.setResourceForkIdentifier(contentIdentifier.getResourceForkIdentifier());
            }
            String format = m_node.getFormat();
            if(!viewedObject.getFormat().equals(format))
            {
                viewedObject.setFormat(format);
                IDfFormat fmt = m_node.getSession().getFormat(format);
                viewedObject.setFormatDescription(fmt.getDescription());
            }
            // The version stamp is copied from the operation object only when it differs from the
            // stored one.
            int vstamp = m_node.getOperationObject().getVStamp();
            if(viewedObject.getVStamp() != vstamp)
                viewedObject.setVStamp(vstamp);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(updateViewedObjectInfoJp, this, this, new Object[] {
                        viewedObject, path, contentIdentifier
                    });
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, 
                        joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(updateViewedObjectInfoJp, this, this, new Object[] {
                        viewedObject, path, contentIdentifier
                    });
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Removes the viewed entry for objectId if one exists. Only an actual removal is recorded in
     * the remote-mode view remove list.
     */
    public void registryRemoveViewedItem(IDfId objectId)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveViewedItemJp, this, this, objectId);
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            IDfViewedObject viewedObject = m_clientRegistry.getViewedObjectById(objectId);
            if(viewedObject != null)
            {
                m_clientRegistry.removeViewedObject(viewedObject);
                if(m_remoteMode)
                {
                    // The remove list is created and stored on first use. The removed object
                    // itself, not just its id, is appended.
                    IDfList removeList = m_operation.getProperties().getList("RemoteModeRegsitryViewRemoveList");
                    if(removeList == null)
                    {
                        removeList = new DfList();
                        m_operation.getProperties().putList("RemoteModeRegsitryViewRemoveList", removeList);
                    }
                    removeList.append(viewedObject);
                }
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveViewedItemJp, this, this, objectId);
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, 
                        joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveViewedItemJp, this, this, objectId);
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Creates and registers a local-file entry. The entry is built from the node's operation
     * object id, the given path and the repository folder path, which is null for non-inbound
     * objects.
     */
    public void registryAddLocalFilesItem(IDfId objectId, String path, boolean keepLocalFile, String docbaseFolderPath)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryAddLocalFilesItemJp, this, this, new Object[] {
                        objectId, path, Conversions.booleanObject(keepLocalFile), docbaseFolderPath
                    });
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            IDfLocalObject localObject = m_clientRegistry.createLocalObject(m_node.getOperationObject().getId());
            DfRegistryUtils.fillLocalObject(localObject, null, m_node.getOperationObject(), path, docbaseFolderPath);
            m_clientRegistry.addLocalObject(localObject);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryAddLocalFilesItemJp, this, this, new Object[] {
                        objectId, path, Conversions.booleanObject(keepLocalFile), docbaseFolderPath
                    });
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, 
                        joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryAddLocalFilesItemJp, this, this, new Object[] {
                        objectId, path, Conversions.booleanObject(keepLocalFile), docbaseFolderPath
                    });
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Removes the local-file entry for objectId when one exists. Unlike the viewed and checked-out
     * removals, nothing is recorded for remote mode.
     */
    public void registryRemoveLocalFilesItem(IDfId objectId)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveLocalFilesItemJp, this, this, objectId);
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            IDfLocalObject localObject = m_clientRegistry.getLocalObjectById(objectId);
            if(localObject != null)
                m_clientRegistry.removeLocalObject(localObject);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveLocalFilesItemJp, this, this, objectId);
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, 
                        joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(registryRemoveLocalFilesItemJp, this, this, objectId);
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Always ends by throwing DfException code 5009. It never returns normally, so the calls in
     * execute end that node's processing.
     */
    protected void throwInvalidRegistryActionException(String objectName, String type, String action)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(throwInvalidRegistryActionExceptionJp, this, this, new Object[] {
                        objectName, type, action
                    });
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // The resource text for 5009 has %TYPE%, %ACTION% and %OBJECT% replaced in turn. For a
            // node named "doc" with type 3 and action 1, the three values substituted are "3", "1"
            // and "doc".
            String message = getResources().getString(5009);
            message = DfResources.doStringSubstitution(message, "%TYPE%", type);
            message = DfResources.doStringSubstitution(message, "%ACTION%", action);
            message = DfResources.doStringSubstitution(message, "%OBJECT%", objectName);
            DfException exception = new DfException(5009);
            exception.setMessage(message);
            // The thrown exception passes through the catch below, so tracing sees it as thrown
            // and it reaches the caller unchanged.
            throw exception;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(throwInvalidRegistryActionExceptionJp, this, this, new Object[] {
                        objectName, type, action
                    });
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Attaches the operation object's parent ids as sharing documents on a checked-out entry. This
     * happens only when the node is compound or its direct parent is compound; the parent must be
     * a DfOperationNode for the cast to work.
     */
    void addSharedByDocument(IDfCheckedOutObject checkedOutObj)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(addSharedByDocumentJp, this, this, checkedOutObj);
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(m_node.isNodeCompound() || (m_node.getParent() != null) && ((DfOperationNode)m_node.getParent()).isNodeCompound())
            {
                IDfList parentIdList = m_node.getOperationObject().getParentIdReferences();
                if(parentIdList != null)
                {
                    // Each parent id is added in list order.
                    int cnt = parentIdList.getCount();
                    for(int i = 0; i < cnt; i++)
                    {
                        IDfId parentId = parentIdList.getId(i);
                        checkedOutObj.addSharedDocument(parentId);
                    }

                    // The entry is saved only when a parent list exists. An empty list still
                    // triggers a save with nothing added, and a null list leaves the entry
                    // unsaved.
                    checkedOutObj.updateRegistry();
                }
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(addSharedByDocumentJp, this, this, checkedOutObj);
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, 
                        joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(addSharedByDocumentJp, this, this, checkedOutObj);
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Registers the node as an inline descendant of its root object and, for work-file entries,
     * also adds a checked-out entry with shared documents. It runs only when there is a file path
     * or the operation requires inline registry processing, and only for inline registry entries.
     */
    void addInlineEntity(IDfId chronicleId, IDfId objectId, String filePath, boolean keepLocalFile)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(addInlineEntityJp, this, this, new Object[] {
                        chronicleId, objectId, filePath, Conversions.booleanObject(keepLocalFile)
                    });
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // Example: a remote server file leaves filePath as "" in execute; if the operation
            // does not require inline processing, nothing is added at all.
            if((filePath == null ? false : filePath.length() != 0) || m_operation.isInlineRegistryProcessingRequired())
                if(m_node.getOperationObject().isInlineEntRegEntry())
                {
                    IDfId rootObjectId = m_node.getOperationObject().getRootObjectId();
                    m_clientRegistry.addInlineDescendant(m_clientRegistry.createInlineDescendantObject(objectId, rootObjectId));
                    if(m_remoteMode)
                    {
                        // In remote mode the ids go into a Hashtable mapping object id to root id.
                        // A repeated object id replaces its root id. Hashtable rejects null keys
                        // and values, so a null id here throws NullPointerException.
                        Hashtable inlineDescendantList = (Hashtable)m_operation.getProperties().get("RemoteModeRegsitryAddInlineDescendantList");
                        if(inlineDescendantList == null)
                        {
                            inlineDescendantList = new Hashtable();
                            m_operation.getProperties().put("RemoteModeRegsitryAddInlineDescendantList", inlineDescendantList);
                        }
                        inlineDescendantList.put(objectId, rootObjectId);
                    }
                    // Work-file entries also get a checked-out entry under the same objectId and
                    // path, with parent documents attached as sharers.
                    if(m_node.getOperationObject().isWorkFilesRegEntry())
                    {
                        IDfCheckedOutObject checkedOutObj = registryAddCheckedOutItem(chronicleId, objectId, filePath, keepLocalFile);
                        addSharedByDocument(checkedOutObj);
                    }
                }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(addInlineEntityJp, this, this, new Object[] {
                        chronicleId, objectId, filePath, Conversions.booleanObject(keepLocalFile)
                    });
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, 
                        joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(addInlineEntityJp, this, this, new Object[] {
                        chronicleId, objectId, filePath, Conversions.booleanObject(keepLocalFile)
                    });
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Walks up from the node's parent to the root and stops at the first inline-entity ancestor.
     * There it removes the node's own object id from the inline descendants (when required) and
     * records it for remote mode, then returns true. It returns false when no ancestor is inline,
     * including when the node has no parent.
     */
    boolean handleIfparentIsInline()
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(handleIfparentIsInlineJp, this, this);
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // The id removed is always the current node's, never the ancestor's.
            IDfId objectId = m_node.getObjectId();
            // Every ancestor must be a DfOperationNode for these casts to work.
            DfOperationNode parNode = (DfOperationNode)m_node.getParent();
            do
            {
                if(parNode == null)
                {
                    boolean isParentInline = false;
                    if(BaseTracingAspect.ajc$if_0())
                    {
                        TracingAspect tracingAspect = TracingAspect.aspectOf();
                        if(joinpoint == null)
                            joinpoint = Factory.makeJP(handleIfparentIsInlineJp, this, this);
                        tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(isParentInline), 
                                joinpoint);
                    }
                    return isParentInline;
                }
                boolean inlineEntity = DfOpUtils.isInlineEntity(parNode);
                if(!inlineEntity)
                {
                    // Ancestors that are not inline entities are skipped, and the walk ends when
                    // getParent returns null.
                    parNode = (DfOperationNode)parNode.getParent();
                    continue;
                }
                // Registry removal depends on the operation's inline-processing flag, while the
                // remote-mode record below is made regardless of that flag.
                if(m_operation.isInlineRegistryProcessingRequired())
                    m_clientRegistry.removeInlineDescendant(objectId);
                if(m_remoteMode)
                {
                    // This key is shared with removeInlineDescendent, so both paths feed one list
                    // of removed inline-descendant ids.
                    IDfList inlineDescendantList = m_operation.getProperties().getList("RemoteModeRegsitryRemoveInlineDescendantList");
                    if(inlineDescendantList == null)
                    {
                        inlineDescendantList = new DfList();
                        m_operation.getProperties().put("RemoteModeRegsitryRemoveInlineDescendantList", inlineDescendantList);
                    }
                    inlineDescendantList.appendId(objectId);
                }
                boolean isParentInline = true;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect tracingAspect = TracingAspect.aspectOf();
                    if(joinpoint == null)
                        joinpoint = Factory.makeJP(handleIfparentIsInlineJp, this, this);
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(isParentInline), 
                            joinpoint);
                }
                return isParentInline;
            } while(true);
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(handleIfparentIsInlineJp, this, this);
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Appends objectId to the operation's remote-mode checkout remove list, creating and storing
     * the list on first use. Duplicates are appended as they come.
     */
    protected void updateRemoteModeRegistryCheckoutRemoveList(IDfId objectId)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(updateRemoteModeRegistryCheckoutRemoveListJp, this, this, objectId);
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            IDfList removeList = m_operation.getProperties().getList("RemoteModeRegsitryCheckoutRemoveList");
            if(removeList == null)
            {
                removeList = new DfList();
                m_operation.getProperties().putList("RemoteModeRegsitryCheckoutRemoveList", removeList);
            }
            removeList.append(objectId);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(updateRemoteModeRegistryCheckoutRemoveListJp, this, this, objectId);
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, 
                        joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(updateRemoteModeRegistryCheckoutRemoveListJp, this, this, objectId);
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Removes an inline-descendant entry by the entry's own object id when the node's operation
     * requires inline processing. In remote mode it also appends that id to the shared
     * inline-descendant remove list.
     */
    private void removeInlineDescendent(IOperationNode node, IDfClientRegistryInternal registry, IDfInlineDescendantInternal inlineObj)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(removeInlineDescendentJp, this, this, new Object[] {
                        node, registry, inlineObj
                    });
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // The processing flag comes from the node's operation, cast to ObsoleteOperation, and
            // the registry is the one passed in rather than the field.
            ObsoleteOperation oper = (ObsoleteOperation)node.getOperation();
            if(oper.isInlineRegistryProcessingRequired())
                registry.removeInlineDescendant(inlineObj.getObjectId());
            if(m_remoteMode)
            {
                // The remote list is read from the action's own getOperation properties under the
                // same key handleIfparentIsInline uses.
                IDfList inlineDescendantList = getOperation().getProperties().getList("RemoteModeRegsitryRemoveInlineDescendantList");
                if(inlineDescendantList == null)
                {
                    inlineDescendantList = new DfList();
                    getOperation().getProperties().put("RemoteModeRegsitryRemoveInlineDescendantList", inlineDescendantList);
                }
                inlineDescendantList.appendId(inlineObj.getObjectId());
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(removeInlineDescendentJp, this, this, new Object[] {
                        node, registry, inlineObj
                    });
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, 
                        joinpoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(removeInlineDescendentJp, this, this, new Object[] {
                        node, registry, inlineObj
                    });
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, 
                        joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Throws any throwable without wrapping it; the unchecked cast to T lets the compiler treat it
     * as unchecked. The static initializer uses it to pass on class-lookup or descriptor failures
     * as they are.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
        throws T
    {
        throw (T)thrown;
    }

    /**
     * Static join-point descriptors built once in the static initializer, one per traced method
     * plus the constructor, and passed to Factory.makeJP whenever tracing reports a call.
     */
    private static final JoinPoint.StaticPart executeJp;
    private static final JoinPoint.StaticPart registryAddCheckedOutItemJp;
    private static final JoinPoint.StaticPart addSharedByDocumentJp;
    private static final JoinPoint.StaticPart addInlineEntityJp;
    private static final JoinPoint.StaticPart handleIfparentIsInlineJp;
    private static final JoinPoint.StaticPart updateRemoteModeRegistryCheckoutRemoveListJp;
    private static final JoinPoint.StaticPart removeInlineDescendentJp;
    private static final JoinPoint.StaticPart constructorJp;
    private static final JoinPoint.StaticPart registryRemoveCheckedOutItemJp;
    private static final JoinPoint.StaticPart registryRemoveCheckedOutItemInternalJp;
    private static final JoinPoint.StaticPart registryAddViewedItemJp;
    private static final JoinPoint.StaticPart updateViewedObjectInfoJp;
    private static final JoinPoint.StaticPart registryRemoveViewedItemJp;
    private static final JoinPoint.StaticPart registryAddLocalFilesItemJp;
    private static final JoinPoint.StaticPart registryRemoveLocalFilesItemJp;
    private static final JoinPoint.StaticPart throwInvalidRegistryActionExceptionJp;

}
