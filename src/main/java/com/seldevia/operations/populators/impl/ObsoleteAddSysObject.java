/*
 * Adds repository sys objects to an operation's node tree. The add and process entry points pass
 * sys objects to addImpl and return null for any other input. addImpl may swap a reference for the
 * object it points to. It then reuses or creates the operation's object for that id and builds a
 * node, which becomes a root or a child of the given parent. When a reference was swapped, its id
 * is recorded on the node and in the content package item map.
 */
package com.seldevia.operations.populators.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfContentPackageItemMap;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.ObsoleteObjectFactory;
import com.seldevia.operations.impl.ObsoleteOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;

public class ObsoleteAddSysObject extends ObsoleteNodePopulator
{
	public ObsoleteAddSysObject() throws DfException
	{
	}

	/**
	 * Returns the node built for the possibly dereferenced object. The original reference is held
	 * so its id can be linked to that node.
	 */
	private IDfOperationNode addImpl(IDfSysObject newSysObject, IDfOperationNode parentNode, DfNodeRelationship parentEdge)
			throws DfException
	{
		IDfSysObject referenceObject = null;
		ObsoleteOperation operation = getOperationInternal();
		if (newSysObject.isReference())
		{
			referenceObject = newSysObject;
			newSysObject = dereferenceReferenceObject(operation, newSysObject);
		}
		IOperationNode retval = addSysObjectInternal(newSysObject, parentNode, parentEdge);
		if (retval != null)
		{
			retval.setupFilePathFromClientRegistry();
			if (referenceObject != null)
			{
				// The map links the target object's id back to the reference's id, and only when
				// the operation has a content package item map.
				retval.addReferenceObjectId(referenceObject.getObjectId());
				DfContentPackageItemMap pkgItemMap = (DfContentPackageItemMap) operation.getContentPackageItemMap();
				if (pkgItemMap != null)
					pkgItemMap.addToIdMapping(newSysObject.getObjectId(), referenceObject.getObjectId());
			}
		}
		return retval;
	}

	private IOperationNode addSysObjectInternal(IDfSysObject newSysObject, IDfOperationNode parentNode, DfNodeRelationship parentEdge)
			throws DfException
	{
		ObsoleteOperation operation = getOperationInternal();
		// Looking the object up by id first means adding the same object twice reuses one
		// operation object instead of creating a second.
		DfOperationObject operationObject = operation.getOperationObjectById(newSysObject.getObjectId());
		if (operationObject == null)
		{
			ObsoleteObjectFactory factory = ObsoleteObjectFactory.getInstance();
			operationObject = factory.newOperationObject(operation, newSysObject);
			operation.addOperationObject(operationObject);
		}
		IOperationNode retval = (IOperationNode) operation.createOperationNode(parentNode, parentEdge, operationObject);
		if (retval != null)
			retval.setupFilePathFromClientRegistry();
		// With no parent node the new node becomes a root; otherwise it is appended as a child of
		// the given parent.
		if (parentNode == null)
			operation.addRootNode(retval);
		else
			((IOperationNode) parentNode).appendChild(retval);
		return retval;
	}

	// Unless the operation populates with references, replace a reference by the remote object it points to
	private static IDfSysObject dereferenceReferenceObject(ObsoleteOperation operation, IDfSysObject newSysObject) throws DfException
	{
		IDfSysObject retval = newSysObject;
		if (!operation.isEnabledPopulateWithReferences())
		{
			IDfSession session = newSysObject.getSession();
			IDfId remoteId = newSysObject.getRemoteId();
			// An object whose remote id equals its own id is returned unchanged; otherwise the
			// session loads the remote object.
			if (!remoteId.equals(newSysObject.getObjectId()))
				retval = (IDfSysObject) session.getObject(remoteId);
		}
		return retval;
	}

	@Override
	public IDfOperationNode add(Object newObject, IDfOperationNode parentNode, DfNodeRelationship parentEdge) throws DfException
	{
		// Any input that is not a sys object yields null, so callers may pass arbitrary objects.
		return newObject instanceof IDfSysObject ? addImpl((IDfSysObject) newObject, parentNode, parentEdge) : null;
	}

	@Override
	public IDfOperationNode process(Object newObject) throws DfException
	{
		// Passes no parent and no edge, so the node is added as a root.
		return newObject instanceof IDfSysObject ? addImpl((IDfSysObject) newObject, null, null) : null;
	}
}
