/*
 * Validates an operation node against the client registry before it is checked in. Checks are
 * skipped in remote mode, an Import operation must have a session, and nothing runs when the
 * operation's object id list is empty. For a document node that is not read-only, it rejects the
 * node if a reference copy is locked while the node is not. If the object is checked out, it
 * confirms the content file still exists, then uses checkedSharedByDocument, getActualId and
 * containsObjectId to flag shared parents that are checked out but not part of this operation.
 * Failures go through reportError and either make the node read-only or suppress its later node
 * actions.
 */
package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfBasicAttributes;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.common.DfResources;
import com.seldevia.operations.contentpackage.IDfInboundRemoteServerFile;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.registry.IDfInlineDescendantInternal;

/**
 * Node action that runs the checks needed before a node is checked in.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfPreCheckin extends DfNodeAction
{
	/**
	 * Assigned by execute; executePreCheckin relies on it being set first, because preProcessing
	 * reads this field rather than taking the node as an argument.
	 */
	private IOperationNode m_node;

	/**
	 * Constructor.
	 */
	public DfPreCheckin()
	{
	}

	/**
	 * Runs the pre-checkin checks for the given node.
	 * 
	 * @param node
	 * @throws DfException
	 */
	@Override
	public void execute(IDfOperationNode node) throws DfException
	{
		setNode(node);
		// The node is read back through getNode after setNode, so the field holds whatever the
		// base class stored.
		m_node = (IOperationNode) getNode();
		executePreCheckin();
	}

	/**
	 * Performs the pre-checkin checks unless the operation runs in remote mode.
	 * 
	 * @throws DfException
	 */
	public void executePreCheckin() throws DfException
	{
		IOperation operation = getOperation();
		if (!operation.isEnabledRemoteMode())
		{
			// The operation name is compared case-insensitively. A missing session aborts with an
			// unchecked exception carrying the text for code 8207, rather than a reported node
			// error.
			if (operation.getName().equalsIgnoreCase("Import")) // $NON-NLS-1$
			{
				IDfSession session = operation.getSession();
				if (session == null)
				{
					throw new RuntimeException(DfOperationError
							.getStringForErrorCode(8207));

				}
			}
			// containsObjectId also consults this same list later, to tell parents inside the
			// operation from those outside it.
			if (getOperation().getObjectIdList().size() != 0)
			{
				preProcessing();
			}
		}

	}

	protected void preProcessing() throws DfException
	{
		IOperation operation = (IOperation) m_node.getOperation();

		// Cleared only for an inbound server file whose content is remote; for such a file the
		// local existence check is skipped.
		boolean isFileLocal = true;
		// Collects comma-separated parent names; checkedSharedByDocument appends to it and reports
		// an error if it ends up non-empty.
		StringBuffer sharedParents = new StringBuffer();
		if (m_node.getOperationObject().getObjectType() != null)
		{
			IDfId objectId = m_node.getObjectId();
			// Nodes with a null or null-valued id, and nodes already read-only, skip every check.
			if (objectId != null && !objectId.isNull()
					&& !m_node.isReadOnly())
			{
				// type parts 11 and 12 are cabinets and folders
				int typePart = objectId.getTypePart();
				// Inline entities are examined only when the operation requires inline registry
				// processing.
				if (typePart != 11
						&& typePart != 12
						&& (!m_node.getOperationObject().isInlineEntity() 
								|| operation.isInlineRegistryProcessingRequired()))
				{
					IDfClientRegistryInternal clientReg = null;

					// Each reference object is loaded in turn; only one whose remote id equals
					// this node's id is tested for a lock.
					for (IDfEnumeration refObjIds = m_node
							.getReferenceObjectIds(); refObjIds
							.hasMoreElements();)
					{
						IDfId refId = (IDfId) refObjIds.nextElement();
						IDfSysObject refObj = (IDfSysObject) operation
								.getSession().getObject(refId);
						if (refObj != null)
						{
							IDfId actualId = refObj.getRemoteId();
							// a reference pointing at the target object that is locked
							// while the node itself is not locked cannot be checked in
							if (actualId.equals(objectId))
							{
								IDfBasicAttributes basicAttrs = m_node
										.getOperationObject()
										.getOpProperties()
										.getPersistentProps();

								String lockOwner = refObj.getLockOwner();
								if (lockOwner != null
										&& lockOwner.length() > 0
										&& !basicAttrs.getIsLocked())
								{
									// Code 1085 is reported with no message text. The return skips
									// all the registry checks that follow.
									operation.reportError(m_node,
											1085,
											null,
											null);

									m_node
											.setIgnoreNodeActions(true);
									return;
								}
							}
						}
					}

					// The registry lookup picks the branch. A checked-out object gets the file and
					// shared-parent checks; an object that is not checked out and has no file gets
					// the category and inline checks.
					clientReg = operation.getClientRegistry();
					IDfCheckedOutObject checkedOutObj = clientReg
							.getCheckedOutObjectById(objectId);

					if (checkedOutObj != null)
					{
						// Path order: the remote content path for a remote server file, otherwise
						// the local file's full path, otherwise the path the registry recorded at
						// checkout. For example, with no node file and a registry path of
						// C:\x.doc, that path is the one tested with exists.
						String filePath = null;
						isFileLocal = true;
						IDfFile file = m_node.getFile();
						if (file instanceof IDfInboundRemoteServerFile)
						{
							IDfInboundRemoteServerFile serverFile = (IDfInboundRemoteServerFile) file;

							if (serverFile.isServerFileRemote())
							{
								filePath = serverFile
										.getContentFullPath();
								isFileLocal = false;

							}
						}
						if (isFileLocal)
						{

							if (file != null)
							{
								filePath = file.getFullPath();
							}

							if (filePath == null || filePath.length() == 0)
							{
								filePath = checkedOutObj.getFilePath();
							}
						}
						if (filePath != null && filePath.length() != 0)
						{
							if (isFileLocal)
							{
								IDfFile checkfile = new DfFile(filePath);
								if (!checkfile.exists())
								{
									// A missing file is reported only when the node has a format;
									// a node without a format continues to the shared-parent
									// check.
									String format = m_node.getFormat();
									if (format != null
											&& format.length() > 0)
									{
										String resultString = null;
										resultString = DfOperationError
												.getStringForErrorCode(4099);
										resultString = DfResources
												.doStringSubstitution(
														resultString,
														"%FILE_NAME%",
														filePath);
										operation
												.reportError(
														m_node,
														4099,
														resultString,
														null);
										m_node
												.setIgnoreNodeActions(true);
									}

								}
							}
							// Runs only when some path was found. The boolean result is ignored
							// here; its effect comes through the reported error and the read-only
							// flag.
							checkedSharedByDocument(operation, m_node,
									sharedParents, objectId);
						}
					}
					else if (m_node.getFile() == null)
					{
						String category = m_node.getOperationObject()
								.getACategory();
						// An empty category makes the node read-only with no error, while a null
						// category falls through to the inline check.
						if (category != null && category.length() == 0)
						{
							m_node.setIsReadOnly(true);
						}
						else if(operation.isInlineRegistryProcessingRequired())
						{
							IDfInlineDescendantInternal inlineObj = clientReg.getInlineDescendant(objectId);
							
							if (inlineObj != null)
							{
								IDfId rootId = inlineObj.getRootId();
								// If the inline root is outside the operation, code 1069 is
								// reported naming the root. A descendant with no registry entry
								// becomes read-only silently.
								if(!containsObjectId(operation, rootId.getId()))
								{
									IDfSession session = m_node.getSession();
									IDfSysObject actualObj = (IDfSysObject) session.getObject(rootId);
									
									if(actualObj != null)
									{
										String parentName = actualObj.getObjectName();
										String resultString = null;
										resultString = DfOperationError.getStringForErrorCode(1069);
										resultString = DfResources.doStringSubstitution(resultString, "%PARENT_DOCUMENT%", parentName);
										operation.reportError(m_node, 1069, resultString, null);
										m_node.setIsReadOnly(true);
									}
								}
							}
							else
							{
								m_node.setIsReadOnly(true);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns true only when the sharing list is null; an empty list returns false with no error.
	 * Expects objectId to be checked out, since the result of the lookup is dereferenced directly.
	 */
	public static boolean checkedSharedByDocument(IOperation operation,
			IOperationNode node, StringBuffer sharedParent, IDfId objectId)
			throws DfException
	{
		boolean isUnshared = false;

		IDfClientRegistryInternal clientReg = operation.getClientRegistry();

		IDfCheckedOutObject checkedOutObj = clientReg
				.getCheckedOutObjectById(objectId);
		IDfList sharedByDocuments = checkedOutObj.getSharedDocuments();

		if (sharedByDocuments == null)
		{
			isUnshared = true;
		}
		else
		{
			int cnt = sharedByDocuments.getCount();

			// Entries are walked from last to first. A parent that is still checked out is named;
			// a parent that is not checked out is dropped from the registry.
			for (int i = cnt - 1; i >= 0; i--)
			{
				IDfId parentId = sharedByDocuments.getId(i);
				IDfCheckedOutObject parentObj = clientReg
						.getCheckedOutObjectById(parentId);
				if (parentObj != null)
				{
					// parent is checked out too; collect it unless it is part of this operation
					String tempId = parentObj.getObjectId();
					if (!containsObjectId(operation, tempId))
					{
						// The name reported is that of the ancestor getActualId resolves, which
						// may sit above the direct parent.
						IDfId actualId = getActualId(operation, parentId,
								clientReg);

						IDfSession session = operation.getSession();
						IDfSysObject actualObj = (IDfSysObject) session
								.getObject(actualId);

						if (actualObj != null)
						{
							String parentName = actualObj.getObjectName();
							if (sharedParent.length() <= 0)
							{
								// The first name is added bare and later ones get a comma, so
								// parents A and then B give "A,B".
								sharedParent = sharedParent.append(parentName);
							}
							else
							{
								sharedParent = sharedParent
										.append(",");
								sharedParent = sharedParent.append(parentName);
							}
						}
					}
				}
				// Shared parent is not checked out, release the sharedparent
				else
				{
					// Each stale entry is removed and persisted as soon as it is found.
					checkedOutObj.removeSharedDocument(parentId);
					checkedOutObj.updateRegistry(); // Persist the change

				}
			}

			// if any parent is still checked shared return with error
			if (sharedParent.length() > 0)
			{
				// Any text in the buffer, including text the caller put there, produces code 1064
				// listing every name, and the node becomes read-only.
				String resultString = null;
				resultString = DfOperationError
						.getStringForErrorCode(1064);
				resultString = DfResources.doStringSubstitution(resultString,
						"%PARENT_DOCUMENT%",
						sharedParent.toString());
				operation.reportError(node,
						1064, resultString, null);
				node.setIsReadOnly(true);
			}

		}
		return isUnshared;
	}

	/**
	 * Follows the sharing chain upward. For each sharer still checked out and outside the
	 * operation it recurses, so the last qualifying sharer in list order wins. For example, if P
	 * is shared by Q (checked out, outside the operation) and R (not checked out), R is pruned and
	 * the result is getActualId(Q), which is Q when Q has no sharers. With no qualifying sharer
	 * the result is parentId.
	 */
	public static IDfId getActualId(IOperation operation, IDfId parentId,
			IDfClientRegistryInternal clientReg) throws DfException
	{
		IDfId retval = parentId;
		IDfCheckedOutObject parentObj = clientReg
				.getCheckedOutObjectById(parentId);
		IDfList sharedByDocumentsList = parentObj.getSharedDocuments();
		if (sharedByDocumentsList != null
				&& sharedByDocumentsList.getCount() != 0)
		{
			int size = sharedByDocumentsList.getCount();
			for (int i = 0; i < size; i++)
			{
				IDfId parId = sharedByDocumentsList.getId(i);
				IDfCheckedOutObject parObj = clientReg
						.getCheckedOutObjectById(parId);

				if (parObj != null)
				{
					if (!containsObjectId(operation, parId.getId()))
					{
						retval = getActualId(operation, parId, clientReg);
					}
				}
				else
				{
					parentObj.removeSharedDocument(parId);
					parentObj.updateRegistry();
				}
			}
		}

		return retval;
	}

	/**
	 * Keys of the object id list are id strings, so callers pass getId or getObjectId text rather
	 * than an IDfId.
	 */
	public static boolean containsObjectId(IOperation operation,
			String parentId) throws DfException
	{
		boolean containsKey;
		containsKey = operation.getObjectIdList().containsKey(parentId);

		return containsKey;
	}
}
