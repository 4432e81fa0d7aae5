/*
 * Updates the client registry's viewed, checked-out, local-file and inline-descendant entries for
 * one operation node. execute stores the node, its operation, the registry and the remote-mode
 * flag in fields, then runs a series of early exits and dispatches on the node's registry type and
 * action to the helper methods. Every helper reads those fields, so execute must run first for
 * each node. In remote mode, changes are also recorded in lists or a Hashtable kept in the
 * operation properties, each created on first use and then shared by later nodes of the same
 * operation. Local-item bookkeeping through DfLocalItemUtils happens only outside remote mode.
 */
package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.impl.common.request.impl.ContentIdentifier;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.common.DfResources;
import com.seldevia.operations.contentpackage.IDfInboundRemoteServerFile;
import com.seldevia.operations.impl.DfLocalItemUtils;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.IOperation;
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

/**
 * This node action updates the client registry based on the operation node
 * it is executed for. The update registry type and action set on the
 * operation node decide which registry entries are added, replaced or
 * removed.
 * <p>
 * When the operation runs in remote mode, the changes are also collected in
 * lists stored in the operation properties:
 * <p>
 * <li>RemoteModeRegsitryCheckoutAddList
 * <li>RemoteModeRegsitryCheckoutRemoveList
 * <li>RemoteModeRegsitryViewAddList
 * <li>RemoteModeRegsitryViewRemoveList
 * <li>RemoteModeRegsitryAddInlineDescendantList
 * <li>RemoteModeRegsitryRemoveInlineDescendantList
 * </p>
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfUpdateRegistry extends DfNodeAction
{
    /** Whether the operation runs in remote mode. */
    protected boolean m_remoteMode;

    /** The operation node being processed. */
    private IOperationNode m_node;

    /** The operation that owns the node. */
    private IOperation m_operation;

    /** The client registry of the operation. */
    private IDfClientRegistryInternal m_clientRegistry;

    /** The default constructor. */
    public DfUpdateRegistry()
    {
    }

    /**
     * Updates the client registry. Depending on the current node operation's
     * registry update type and action, the various checks and balances are
     * performed in order to update the client registry.
     * 
     * @param node - Represents the current node operation.
     * @throws DfException
     */
    @Override
    public void execute(IDfOperationNode node)
            throws DfException
    {
        // The node is stored in the base class and read back as an IOperationNode; the fields are
        // overwritten on every call, so they always describe the node most recently passed to
        // execute.
        setNode(node);
        m_node = (IOperationNode) getNode();
        m_operation = (IOperation) m_node.getOperation();

        // Either the operation property or the operation's own flag is enough to skip every
        // registry change for this node.
        if (m_operation.getProperties().getBoolean("DisableRegistryUpdates")
                || m_operation.areDisabledRegistryUpdates())
        {
            return;
        }

        // These two fields are cached here because every helper method below reads them instead of
        // asking the operation again.
        m_remoteMode = m_operation.isEnabledRemoteMode();
        m_clientRegistry = m_operation.getClientRegistry();
        DfOperationObject operObj = m_node
                .getOperationObject();

        // performFlag is true only for inbound operation objects; it also decides whether a
        // docbase folder path and keepLocalFile are read further down.
        boolean performFlag = false;
        if ((operObj instanceof DfInboundOperationObject))
        {
            performFlag = true;
        }

        boolean updateRegistry = true;
        // A read-only inbound node updates the registry only if its checkout can be cancelled.
        // Because of the else-if, the Delete check (case-insensitive) applies only when that first
        // condition is false.
        if ((m_node.isReadOnly() && performFlag))
        {
            updateRegistry = operObj.canCancelCheckout();
        }
        else if (m_operation.getName().equalsIgnoreCase("Delete"))
        {
            updateRegistry = false;
        }

        if (updateRegistry == false)
        {
            return;
        }

        // The short-circuit means getNewObjectId is called here only when objId is null or a null
        // ID; otherwise newObjId stays null until it is read again below.
        IDfId objId = m_node.getObjectId();
        IDfId newObjId = null;
        // A node with no current object ID but a valid new object ID stops here; one with
        // neither ID goes on to the registry updates below.
        if ((objId == null || objId.isNull())
                && ((newObjId = m_node.getNewObjectId()) != null && !newObjId
                        .isNull()))
        {
            return;
        }

        // During a Checkout operation, an object whose ID has a "delete_<id>" property on the
        // operation is left out of the registry.
        if (objId != null && m_operation.getProperties().containsProperty(
                "delete_" + objId.toString())
                && m_operation.getName().equalsIgnoreCase("Checkout"))
        {
            return;
        }

        int registryType = m_node.getUpdateRegistryType();
        int registryAction = m_node.getUpdateRegistryAction();

        // A zero type or action means nothing is registered for this node.
        if (registryType == 0 || registryAction == 0)
        {
            return;
        }

        // docbasePath stays null for non-inbound objects and is passed as is to
        // registryAddLocalFilesItem.
        String docbasePath = null;
        if (performFlag)
        {
            DfInboundOperationObject inBoundOperObj = (DfInboundOperationObject) operObj;
            docbasePath = inBoundOperObj.getDocbaseFolderPath();
        }

        IDfId chronId = m_node.getChronicleId();
        // filePath stays the empty string when there is no file spec or when the file lives on a
        // remote server; addInlineEntity treats an empty path as "no local file".
        String filePath = DfConstants.EMPTY_STRING;
        IDfFile fileObj = m_node.getFileSpecForRegistration();
        if (fileObj != null)
        {
            // Remote server files are excluded because their path does not point to a file on this
            // client.
            boolean localFile = true;
            if ((fileObj instanceof IDfInboundRemoteServerFile))
            {
                IDfInboundRemoteServerFile inFile = (IDfInboundRemoteServerFile) fileObj;
                if (inFile.isServerFileRemote())
                {
                    localFile = false;
                }
            }

            if (localFile)
            {
                filePath = fileObj.getFullPath();
            }
        }

        boolean keepLocalFile = false;
        // newObjId is read again here because the earlier assignment only runs in one branch of a
        // short-circuit; action 3 uses it as the ID for the replacement entry.
        newObjId = m_node.getNewObjectId();
        if (performFlag)
        {
            DfInboundOperationObject inboundOperObj = (DfInboundOperationObject) operObj;
            keepLocalFile = inboundOperObj.keepLocalFile();
        }

        // Type 1 handles viewed entries: action 1 adds one (except for inline entities), 2 removes
        // it, and 3 removes the old ID's entry and adds one for the new ID with the same file
        // path. A type other than 1 to 6 matches no branch and leaves the registry unchanged.
        if (registryType == 1)
        {
            if (registryAction == 1)
            {
                if (!m_node.getOperationObject().isInlineEntity())
                {
                    registryAddViewedItem(objId, filePath);
                }
            }
            else if (registryAction == 2)
            {
                registryRemoveViewedItem(objId);
            }
            else if (registryAction == 3)
            {
                registryRemoveViewedItem(objId);
                
                registryAddViewedItem(newObjId, filePath);
            }
            else
            {
                // Any unrecognised action for this type throws a DfException built from the node
                // name, type and action.
                throwInvalidRegistryActionException(m_node.getName(),
                        new Integer(registryType).toString(), new Integer(
                                registryAction).toString());
            }
        }
        else if (registryType == 2)
        {
            // Type 2 handles checked-out entries, with extra handling for inline descendants.
            if (registryAction == 1)
            {
                // An inline registry entry goes through addInlineEntity, which may also add a
                // checked-out entry. Otherwise a checked-out entry is added and then given the IDs
                // of the documents that share it.
                if (m_node.getOperationObject().isInlineEntRegEntry())
                {
                    addInlineEntity(chronId, objId, filePath, keepLocalFile);
                }
                else
                {
                    IDfCheckedOutObject checkedOutObj = registryAddCheckedOutItem(
                            chronId, objId, filePath, keepLocalFile);
                    addSharedByDocument(checkedOutObj);
                }
            }
            else if (registryAction == 2)
            {
                // For removal, an inline entity drops its inline descendant record if one exists,
                // and otherwise falls back to a checked-out entry with its ID.
                boolean isInlineEntity = m_node.isInlineEntity();

                if (isInlineEntity)
                {
                    IDfInlineDescendantInternal inlineObj = m_clientRegistry
                            .getInlineDescendant(objId);
                    if (inlineObj != null)
                    {
                        removeInlineDescendent(m_node, m_clientRegistry,
                                inlineObj);
                    }
                    else 
                    {
                        // Not registered as an inline descendant: remove the checked-out entry directly
                        IDfCheckedOutObject checkedOutObjForRemove = m_clientRegistry.getCheckedOutObjectById(objId);
                        if (checkedOutObjForRemove != null) {
                        	 m_clientRegistry.removeCheckedOutObject(checkedOutObjForRemove);
                        }
                    }
                }
                else
                {
                    // For a non-inline node the ancestors are checked first: if an inline ancestor
                    // exists, handleIfparentIsInline already dropped this object's inline
                    // descendant record. Only when none is found is the object's own inline record
                    // looked up after the checked-out removal.
                    boolean foundParent = handleIfparentIsInline();

                    registryRemoveCheckedOutItem(chronId, objId);

                    if (!foundParent)
                    {
                        IDfInlineDescendantInternal inlineObj = m_clientRegistry
                                .getInlineDescendant(objId);
                        if (inlineObj != null)
                        {
                            removeInlineDescendent(m_node, m_clientRegistry,
                                    inlineObj);
                        }
                    }
                }
            }
            else if (registryAction == 3)
            {

                // Replacing an inline entry adds the inline entity under the new ID first, then
                // removes the old ID's records with the same steps as action 2.
                if (m_node.getOperationObject().isInlineEntRegEntry())
                {
                    addInlineEntity(chronId, newObjId, filePath, keepLocalFile);

                    boolean isInlineEntity = m_node.isInlineEntity();

                    if (isInlineEntity)
                    {
                        IDfInlineDescendantInternal inlineObj = m_clientRegistry
                                .getInlineDescendant(objId);
                        if (inlineObj != null)
                        {
                            removeInlineDescendent(m_node, m_clientRegistry,
                                    inlineObj);
                        }
                    }
                    else
                    {
                        boolean foundParent = handleIfparentIsInline();

                        registryRemoveCheckedOutItem(chronId, objId);

                        if (!foundParent)
                        {
                            IDfInlineDescendantInternal inlineObj = m_clientRegistry
                                    .getInlineDescendant(objId);
                            if (inlineObj != null)
                            {
                                removeInlineDescendent(m_node, m_clientRegistry,
                                        inlineObj);
                            }
                        }
                    }
                }
                else
                {
                    // Non-inline replacement removes the old ID's checked-out entries before
                    // adding the new ID's entry and its sharing documents.
                    registryRemoveCheckedOutItem(chronId, objId);
                    IDfCheckedOutObject checkedOutObj = registryAddCheckedOutItem(
                            chronId, newObjId, filePath, keepLocalFile);
                    addSharedByDocument(checkedOutObj);
                }
            }
            else
            {
                throwInvalidRegistryActionException(m_node.getName(),
                        new Integer(registryType).toString(), new Integer(
                                registryAction).toString());
            }
        }
        else if (registryType == 3)
        {
            // Type 3 accepts only action 2. An inline entity loses its inline record only when the
            // operation requires inline processing. Any other node has its ancestors handled, then
            // its viewed and checked-out entries removed.
            if (registryAction == 2)
            {
                boolean isInlineEntity = m_node.isInlineEntity();
                if (isInlineEntity)
                {
                    if (((IOperation) m_node.getOperation())
                            .isInlineRegistryProcessingRequired())
                    {
                        m_clientRegistry.removeInlineDescendant(objId);
                    }
                }
                else
                {
                    // The return value is not needed here because no follow-up lookup of the
                    // object's own inline record is done for this type.
                    handleIfparentIsInline();

                    registryRemoveViewedItem(objId);
                    registryRemoveCheckedOutItem(chronId, objId);
                }
            }
            else
            {
                throwInvalidRegistryActionException(m_node.getName(),
                        new Integer(registryType).toString(), new Integer(
                                registryAction).toString());
            }
        }
        else if (registryType == 4)
        {
            // Type 4 handles local-file entries. An action other than 1, 2 or 3 matches no branch,
            // so no exception is thrown for this type.
            if (registryAction == 1)
            {
                registryAddLocalFilesItem(objId, filePath, keepLocalFile,
                        docbasePath);
            }
            else if (registryAction == 2)
            {
                registryRemoveLocalFilesItem(objId);
            }
            else if (registryAction == 3)
            {
                registryRemoveLocalFilesItem(objId);
                registryAddLocalFilesItem(newObjId, filePath, keepLocalFile,
                        docbasePath);
            }
        }
        else if (registryType == 6)
        {
            m_node.setUpdateRegistryType(1);
            m_node.setUpdateRegistryType(4);
        }
        else if (registryType == 5)
        {
            // Type 5 accepts only action 2 and removes the viewed, checked-out and local-file
            // entries. Unlike type 3, the inline ancestor check runs after those removals.
            if (registryAction == 2)
            {
                boolean isInline = m_node.isInlineEntity();

                if (isInline)
                {
                    if (((IOperation) m_node.getOperation())
                            .isInlineRegistryProcessingRequired())
                    {
                        m_clientRegistry.removeInlineDescendant(objId);
                    }
                }
                else
                {
                    registryRemoveViewedItem(objId);
                    registryRemoveCheckedOutItem(chronId, objId);
                    registryRemoveLocalFilesItem(objId);

                    handleIfparentIsInline();
                }
            }
            else
            {
                throwInvalidRegistryActionException(m_node.getName(),
                        new Integer(registryType).toString(), new Integer(
                                registryAction).toString());
            }
        }
    }

    /**
     * Add this object to the checked-out registry item while retaining the path
     * information.
     * 
     * @param chronId The chron ID of the object.
     * @param objId The object ID of the object.
     * @param filePath The object file path.
     * @param keepLocalFile Stores the local file during import.
     * @throws DfException
     */
    public IDfCheckedOutObject registryAddCheckedOutItem(IDfId chronId,
            IDfId objId, String filePath, boolean keepLocalFile)
            throws DfException
    {
        // Checked before the new entry is added, so the result reflects the registry as it was
        // before this checkout.
        boolean wasLocalItem = DfLocalItemUtils.isLocalItem(m_clientRegistry,
                chronId, objId);

        // The entry is created from the operation object's ID; the objId argument is used only in
        // the local-item calls below.
        IDfCheckedOutObject checkedOutObj = m_clientRegistry
                .createCheckedOutObject(m_node.getOperationObject().getId());

        ContentIdentifier contentIdentifier = OutboundNodeUtils
                .getContentIdentifier(m_node);

        // DfRegistryUtils fills the entry from the operation object, the file path, keepLocalFile
        // and the content identifier taken from the node.
        DfRegistryUtils.fillCheckedOutObject(checkedOutObj, null, m_node
                .getOperationObject(), filePath, keepLocalFile,
                DfConstants.EMPTY_STRING, contentIdentifier);
        m_clientRegistry.addCheckedOutObject(checkedOutObj);

        // The entry object itself is appended to the remote list, which is created and stored in
        // the operation properties only when it is first needed.
        if (m_remoteMode)
        {
            IDfList clientRegAddList = m_operation.getProperties().getList(
                    "RemoteModeRegsitryCheckoutAddList");
            if (clientRegAddList == null)
            {
                clientRegAddList = new DfList();
                m_operation.getProperties().putList(
                        "RemoteModeRegsitryCheckoutAddList", clientRegAddList);
            }
            clientRegAddList.append(checkedOutObj);
        }

        // Outside remote mode, a former local item for this chronicle is replaced. The local item
        // is removed, and every checked-out entry matching the chronicle is flagged as a local
        // item. registryRemoveCheckedOutItemInternal uses that flag to recreate the local item
        // once the last such entry is gone.
        if (wasLocalItem && m_remoteMode == false)
        {
            DfLocalItemUtils.removeLocalItem(m_clientRegistry, chronId);

            DfLocalItemUtils.flagAllCheckedOutObjectsMatchingChronAsLocalItems(
                    m_clientRegistry, chronId, objId);
        }
        
        // The entry is returned so callers can add the IDs of the documents that share it.
        return checkedOutObj;
    }

    /**
     * Remove this object from the checked-out registry item.
     * 
     * @param chronId The chron ID of the object.
     * @param objId The object ID of the object.
     * @throws DfException
     */
    public void registryRemoveCheckedOutItem(IDfId chronId, IDfId objId)
            throws DfException
    {
        // The entry for the given ID is always removed first, before any lookup that could fail.
        registryRemoveCheckedOutItemInternal(chronId, objId);

        // The master ID defaults to the object's own ID; for a replica or reference it is the
        // remote ID of the node's sysobject.
        String masterObjectId = objId.toString();

        try
        {
            DfOperationObject objectOper = m_node
                    .getOperationObject();

            if (objectOper.isReplica() || objectOper.isReference())
            {
                IDfSysObject sysObj = m_node.getObject();
                masterObjectId = sysObj.getRemoteId().toString();
            }
        }
        catch (DfException ex2)
        {
            // If the master ID cannot be resolved, only the direct removal above takes effect.
            return;
        }

        // Every other checked-out entry whose master object ID matches is also removed through the
        // internal method, so remote lists and local items are handled for each. For example, for
        // a replica with remote ID R, each entry with master R is removed.
        IDfList checkedOutObjects = m_clientRegistry.getCheckedOutObjects();
        int count = checkedOutObjects.getCount();

        for (int i = 0; i < count; i++)
        {
            IDfCheckedOutObject checkedOutObject = (IDfCheckedOutObject) checkedOutObjects
                    .get(i);

            if (checkedOutObject.getMasterObjectId() != null
                    && checkedOutObject.getMasterObjectId().equals(
                            masterObjectId))
            {
                IDfId removeObjectId = new DfId(
                        checkedOutObject.getObjectId());
                registryRemoveCheckedOutItemInternal(chronId, removeObjectId);
            }
        }
    }

    /**
     * Remove this object from the checked-out registry item.
     * 
     * @param chronId The chron ID of the object.
     * @param objId The object ID of the object.
     * @throws DfException
     */
    protected void registryRemoveCheckedOutItemInternal(IDfId chronId,
            IDfId objId) throws DfException
    {
        // For CancelCheckout in remote mode, the ID is only recorded for removal and the registry
        // itself is not changed here.
        if (m_operation.getName().equals("CancelCheckout")
                && m_remoteMode)
        {
            updateRemoteModeRegistryCheckoutRemoveList(objId);
        }
        else
        {
            IDfCheckedOutObject checkedOutObject = m_clientRegistry
                    .getCheckedOutObjectById(objId);

            if (checkedOutObject != null)
            {
                // These values are read before the entry is removed because they are needed to
                // recreate the local item afterwards.
                boolean wasLocalItem = checkedOutObject
                        .getCreatedAsLocalCopy();
                String folderPath = checkedOutObject.getFolderPath();
                boolean keepLocalFile = checkedOutObject.getKeepLocalFile();

                m_clientRegistry.removeCheckedOutObject(checkedOutObject);

                if (m_remoteMode)
                {
                    // The remote list receives the ID stored on the removed entry, converted to a
                    // DfId.
                    String checkoutObjectId = checkedOutObject.getObjectId();
                    DfId id = new DfId(checkoutObjectId);

                    updateRemoteModeRegistryCheckoutRemoveList(id);
                }

                // The count is taken after the removal. For example, with two checked-out entries
                // flagged as local items for one chronicle, removing the first leaves a count of 1
                // and nothing is created. Removing the second gives 0, and the local item is
                // recreated with the saved folder path and keepLocalFile.
                if (wasLocalItem && m_remoteMode == false)
                {
                    int checkedOutCount = DfLocalItemUtils
                            .getCountOfAllCheckedOutLocalItemObjectsMatchingChron(
                                    m_clientRegistry, chronId, objId);

                    if (checkedOutCount == 0)
                    {
                        DfLocalItemUtils.createLocalItem(m_node.getSession(),
                                chronId, folderPath, keepLocalFile);
                    }
                }
            }
        }
    }

    /**
     * Add this object to the viewed registry item while retaining the path
     * information.
     * 
     * @param objId The object ID of the object.
     * @param filePath The object file path.
     * @throws DfException
     */
    public void registryAddViewedItem(IDfId objId, String filePath)
            throws DfException
    {
        // An existing viewed entry for the ID is updated in place; otherwise a new entry is
        // created and added.
        IDfViewedObject viewedObject = m_clientRegistry
                .getViewedObjectById(objId);

        ContentIdentifier contentIdentifier = OutboundNodeUtils
                .getContentIdentifier(m_node);

        if (viewedObject == null)
        {
            viewedObject = m_clientRegistry.createViewedObject(m_node
                    .getOperationObject().getId());
            DfRegistryUtils.fillViewedObject(viewedObject, null, m_node
                    .getOperationObject(), filePath, DfConstants.EMPTY_STRING,
                    contentIdentifier);

            // If the format set by the fill differs from the node's format, the node's format
            // wins, and its description is looked up through the session.
            String mimeType = m_node.getFormat();
            if (!viewedObject.getFormat().equals(mimeType))
            {
                viewedObject.setFormat(mimeType);
                IDfFormat format = m_node.getSession().getFormat(mimeType);
                viewedObject.setFormatDescription(format.getDescription());
            }

            m_clientRegistry.addViewedObject(viewedObject);
        }
        else
        {
            // Changes to an existing entry are written back with updateRegistry; a new entry is
            // written by addViewedObject instead.
            updateViewedObjectInfo(viewedObject, filePath, contentIdentifier);
            viewedObject.updateRegistry();
        }

        // In remote mode, both new and updated entries are appended to the shared view-add list.
        if (m_remoteMode)
        {
            IDfList clientRegAddList = m_operation.getProperties().getList(
                    "RemoteModeRegsitryViewAddList");
            if (clientRegAddList == null)
            {
                clientRegAddList = new DfList();
                m_operation.getProperties().putList(
                        "RemoteModeRegsitryViewAddList", clientRegAddList);
            }
            clientRegAddList.append(viewedObject);
        }
    }

    /**
     * AddFilePath to viewedObject, update contentIdentifier & vStamp.
     * 
     * @param viewedObject The viewed item.
     * @param filePath The object file path.
     * @param contentIdentifier ContentIdentifier from OperationNode.
     * @throws DfException
     */
    private void updateViewedObjectInfo(IDfViewedObject viewedObject,
            String filePath, ContentIdentifier contentIdentifier)
            throws DfException
    {
        // The path is passed to addFilePath even when it is the empty string because the file is
        // remote or absent.
        viewedObject.addFilePath(filePath);

        // With no content identifier, the entry keeps its current content and resource fork
        // identifiers.
        if (contentIdentifier != null)
        {
            viewedObject.setContentIdentifier(contentIdentifier
                    .getContentIdentifier());
            viewedObject.setResourceForkIdentifier(contentIdentifier
                    .getResourceForkIdentifier());
        }

        // This uses the same format override as a new entry, so an updated entry also follows the
        // node's current format.
        String mimeType = m_node.getFormat();
        if (!viewedObject.getFormat().equals(mimeType))
        {
            viewedObject.setFormat(mimeType);
            IDfFormat format = m_node.getSession().getFormat(mimeType);
            viewedObject.setFormatDescription(format.getDescription());
        }

        // The entry's vStamp is brought in line with the operation object's vStamp.
        int betterStamp = m_node.getOperationObject().getVStamp();
        if (viewedObject.getVStamp() != betterStamp)
        {
            viewedObject.setVStamp(betterStamp);
        }
    }

    /**
     * Remove this object from the viewed registry item.
     * 
     * @param objId The object ID of the object.
     * @throws DfException
     */
    public void registryRemoveViewedItem(IDfId objId) throws DfException
    {
        IDfViewedObject viewedObject = m_clientRegistry
                .getViewedObjectById(objId);

        // If no viewed entry exists, nothing is removed and nothing is recorded in the remote
        // list.
        if (viewedObject != null)
        {
            m_clientRegistry.removeViewedObject(viewedObject);

            if (m_remoteMode)
            {
                IDfList removeList = m_operation.getProperties().getList(
                        "RemoteModeRegsitryViewRemoveList");
                if (removeList == null)
                {
                    removeList = new DfList();
                    m_operation.getProperties().putList(
                            "RemoteModeRegsitryViewRemoveList", removeList);
                }
                // This list holds the removed entry objects, while the checkout remove list holds
                // IDs.
                removeList.append(viewedObject);
            }
        }
    }

    /**
     * Add this object to the local files registry item while retaining the path
     * information.
     * 
     * @param objId The object ID of the object.
     * @param filePath The object file path.
     * @param keepLocalFile Stores the local file during import.
     * @param docbasePath The docbase folder path of the object.
     * @throws DfException
     */
    public void registryAddLocalFilesItem(IDfId objId, String filePath,
            boolean keepLocalFile, String docbasePath) throws DfException
    {
        // Each call creates and adds a new local object from the operation object's ID, file path
        // and docbase path. Unlike viewed and checked-out entries, no remote-mode list is kept for
        // local-file entries.
        IDfLocalObject localObject = m_clientRegistry.createLocalObject(m_node
                .getOperationObject().getId());
        DfRegistryUtils.fillLocalObject(localObject, null, m_node
                .getOperationObject(), filePath, docbasePath);
        m_clientRegistry.addLocalObject(localObject);
    }

    /**
     * Remove this object from the local files registry item.
     * 
     * @param objId The object ID of the object.
     * @throws DfException
     */
    public void registryRemoveLocalFilesItem(IDfId objId) throws DfException
    {
        IDfLocalObject localObject = m_clientRegistry
                .getLocalObjectById(objId);

        // An ID with no local-file entry is ignored.
        if (localObject != null)
        {
            m_clientRegistry.removeLocalObject(localObject);
        }
    }

    /**
     * A utility method to throw a DfException for an invalid registry
     * type and action combination. A typical usage occurs when the update
     * registry type or action is not recognized.
     * 
     * @param objectName The object name.
     * @param type The type of registry update type.
     * @param action The type of registry update action.
     * @throws DfException
     */
    protected void throwInvalidRegistryActionException(String objectName,
            String type, String action) throws DfException
    {
        // The message template is fetched from the operation's resources, and %TYPE%, %ACTION% and
        // %OBJECT% are replaced in turn. For example, node "doc1" with type 2 and action 5 gives
        // "2", "5" and "doc1" in those slots. This method always throws, so its callers never
        // continue past it.
        String message = getOperation().getResources()
                .getString(5009);

        message = DfResources.doStringSubstitution(message, "%TYPE%", type);

        message = DfResources
                .doStringSubstitution(message, "%ACTION%", action);

        message = DfResources.doStringSubstitution(message, "%OBJECT%",
                objectName);

        // The exception is built with the same resource ID, and its message is replaced with the
        // substituted text.
        DfException ex = new DfException(5009);

        ex.setMessage(message);
        throw ex;
    }

    /**
     * Add this object to the "is shared by" field.
     * 
     * @param checkedOutObj The checked-out object on which the parents are added.
     * @throws DfException
     */
    void addSharedByDocument(IDfCheckedOutObject checkedOutObj)
            throws DfException
    {
        // Sharing documents are recorded only when the node itself or its direct parent is
        // compound; ancestors further up are not checked.
        boolean add = false;
        if (m_node.isNodeCompound())
            add = true;
        else
        {
            DfOperationNode parNode = (DfOperationNode) m_node.getParent();
            if (parNode != null && parNode.isNodeCompound())
                add = true;
        }

        if (add)
        {
            IDfList virtparentLinks = m_node.getOperationObject()
                    .getParentIdReferences();

            // A null list skips both the additions and the write; an empty list still writes the
            // entry back.
            if (virtparentLinks != null)
            {
                int cnt = virtparentLinks.getCount();
                for (int i = 0; i < cnt; i++)
                {
                    IDfId pid = virtparentLinks.getId(i);
                    checkedOutObj.addSharedDocument(pid);
                }

                // The entry is written back once, after all parent IDs have been added.
                checkedOutObj.updateRegistry();
            }
        }

    }

    /**
     * Add this entity to the inline registry item
     * 
     * @param chronId The chron ID of the object.
     * @param objId The object ID of the object.
     * @param filePath The object file path.
     * @param keepLocalFile Stores the local file during import.
     * @throws DfException
     */
    void addInlineEntity(IDfId chronId, IDfId objId, String filePath,
            boolean keepLocalFile) throws DfException
    {
        // The entry is registered when a local file path exists, or when the operation requires
        // inline processing. For example, a remote server file leaves filePath empty, so it is
        // registered only in the second case.
        if ((filePath != null && filePath.length() != 0)
                || m_operation.isInlineRegistryProcessingRequired())
        {
            // Both callers in execute already check this flag before calling.
            if (m_node.getOperationObject().isInlineEntRegEntry())
            {
                IDfId rootObjId = m_node.getOperationObject().getRootObjectId();
                // The inline descendant record links the object ID to the operation object's root
                // object ID.
                m_clientRegistry.addInlineDescendant(m_clientRegistry
                        .createInlineDescendantObject(objId, rootObjId));

                if (m_remoteMode)
                {
                    // This remote record is a Hashtable from object ID to root ID, stored with put
                    // rather than putList. Adding the same object ID again replaces its root ID.
                    @SuppressWarnings("unchecked")
                    Hashtable clientRegAddList = (Hashtable) m_operation
                            .getProperties().get(
                                    "RemoteModeRegsitryAddInlineDescendantList");
                    if (clientRegAddList == null)
                    {
                        clientRegAddList = new Hashtable();
                        m_operation.getProperties().put(
                                "RemoteModeRegsitryAddInlineDescendantList",
                                clientRegAddList);
                    }
                    clientRegAddList.put(objId, rootObjId);
                }

                // When the object is also a work-files entry, a checked-out entry is added, so one
                // object can have both kinds of record.
                if (m_node.getOperationObject().isWorkFilesRegEntry())
                {
                    IDfCheckedOutObject checkedOutObj = registryAddCheckedOutItem(chronId,
                    		objId, filePath, keepLocalFile);
                    addSharedByDocument(checkedOutObj);
                }
            }
        }
    }

    /**
     * Returns true if there is a parent that was registered as an inline item.
     */
    boolean handleIfparentIsInline() throws DfException
    {
        // The object ID is taken from the node, not from the caller. The loop climbs the parent
        // chain until it reaches the first inline ancestor or the root.
        IDfId objId = m_node.getObjectId();
        DfOperationNode parentNode = (DfOperationNode) m_node.getParent();
        // walk up parents
        while (parentNode != null)
        {
            boolean isInlineNode = DfOpUtils.isInlineEntity(parentNode);

            if (isInlineNode)
            {
                // The registry record is removed only when the operation requires inline
                // processing, but in remote mode the ID is recorded whether or not that is the
                // case.
                if (m_operation.isInlineRegistryProcessingRequired())
                {
                    m_clientRegistry.removeInlineDescendant(objId);
                }

                if (m_remoteMode)
                {
                    IDfList clientRegAddList = m_operation.getProperties()
                            .getList(
                                    "RemoteModeRegsitryRemoveInlineDescendantList");
                    if (clientRegAddList == null)
                    {
                        clientRegAddList = new DfList();
                        m_operation.getProperties().put(
                                "RemoteModeRegsitryRemoveInlineDescendantList",
                                clientRegAddList);
                    }

                    clientRegAddList.appendId(objId);
                }

                // The search stops at the nearest inline ancestor, so the removal happens at most
                // once per call.
                return true;
            }
            else
            {
                // not an isInline node; so get next parent and check again
                parentNode = (DfOperationNode) parentNode.getParent();
            }
        }

        // The root was reached without an inline ancestor, so callers look up the object's own
        // inline record themselves.
        return false;
    }

    /**
     * Adds the object to the list of checked-out objects to be removed from
     * the registry, kept in the operation properties.
     * 
     * @param objId The object ID of the object.
     * @throws DfException
     */
    protected void updateRemoteModeRegistryCheckoutRemoveList(IDfId objId)
            throws DfException
    {
        // The list holds IDs, is created on first use and is shared by every node of the
        // operation; append does not filter out repeated IDs.
        IDfList clientRegRemoveList = m_operation.getProperties().getList(
                "RemoteModeRegsitryCheckoutRemoveList");
        if (clientRegRemoveList == null)
        {
            clientRegRemoveList = new DfList();
            m_operation.getProperties().putList(
                    "RemoteModeRegsitryCheckoutRemoveList",
                    clientRegRemoveList);
        }
        clientRegRemoveList.append(objId);
    }

    /**
     * Removes the inline descendant entry and records the removal in remote mode.
     */
    private void removeInlineDescendent(IOperationNode node,
            IDfClientRegistryInternal registry,
            IDfInlineDescendantInternal inlineObj) throws DfException
    {
        // The processing flag is read from the operation of the node passed in, while the remote
        // list comes from the m_operation field; in execute's calls both belong to the same node.
        IOperation oper = (IOperation) node.getOperation();
        if (oper.isInlineRegistryProcessingRequired())
        {
            // The record is removed by the object ID stored on the inline record itself.
            registry.removeInlineDescendant(inlineObj.getObjectId());
        }

        if (m_remoteMode)
        {
            IDfList clientRegAddList = m_operation.getProperties().getList(
                    "RemoteModeRegsitryRemoveInlineDescendantList");
            if (clientRegAddList == null)
            {
                clientRegAddList = new DfList();
                m_operation.getProperties().put(
                        "RemoteModeRegsitryRemoveInlineDescendantList",
                        clientRegAddList);
            }

            // The removed inline ID is appended to the same remote list that
            // handleIfparentIsInline uses.
            clientRegAddList.appendId(inlineObj.getObjectId());
        }
    }

}
