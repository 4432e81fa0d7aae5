package com.seldevia.xml;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.common.DfDRL;
import com.seldevia.operations.common.DfResources;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.contentpackage.IDfInboundRemoteServerFile;
import com.seldevia.operations.contentpackage.IDfServerFile;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.xml.common.DfApplication;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Stack;
import java.util.Vector;

public class DfNodeTreeBuilder extends DfConfigOutputHandler
                         implements IDfNodeTreeBuilder
{
   protected IDfOperationNode m_currentNode;
   protected IOperation m_operation;
   protected IOperationNodeTreeBuilder m_nodeTreeBuilder;
   protected IOperationNodeFactory m_nodeFactory;
   protected Stack m_newEntityStack;
   protected Stack m_parentPathStack;
   protected IDfId m_parentId;
   protected boolean m_isRootDocumentDirty; // flag to check if doc is already dirty
   protected Vector m_nodesToDelete;
   protected Stack m_readOnlyChunk;
   protected DfXMLUtils m_xmlUtils;
   protected Hashtable m_targetObjectOperationObject;
   private String m_origNodeFilePath;
   private DfApplication.App m_app;

   /**
    * Applies the XML status attribute of a node to its operation object
    * during checkin.
    */
   private void handleStatusForCheckout( String status,
                                        DfInboundOperationObject operationObject,
                                        DfInboundOperationNode newNode,
                                        boolean isChunk,
                                        String chunkId)
      throws DfException
   {
        // A chunk identified by something other than a DRL is skipped for XML processing, whatever
        // its status.
        if(!isDRL(chunkId))
            operationObject.setXmlSkipNode(true); // chunk is not a drl so we need to skip that node

         if (status != null )
         {
            if(status.equalsIgnoreCase("Changed") ||
               status.equalsIgnoreCase("Default") ||
               status.equalsIgnoreCase("Changed_Inline"))
            {
                // An object without a lock cannot take changes. The error is reported, and the
                // object is made read-only so the rest of the operation can still commit.
                if( operationObject.getIsLocked() == false )
                {
                     String eMessage =
                     DfOperationError.getStringForErrorCode(1084);
                     eMessage =
                     DfResources.doStringSubstitution(eMessage,
                                                      "%OBJECT_ID%",
                                                      operationObject.getObjectId().getId());
                     m_operation.reportError(this.m_currentNode,
                                             1084,
                                             eMessage, null);
                     DfLogger.error(this, eMessage, null, null);
                     // we process in order to commit others ...
                     operationObject.setIsReadOnly(true);
                }
                else
                {
                   // A lock alone does not clear read-only; only objects earlier marked Unchanged
                   // or Read-Only are turned back to writable.
                   if( operationObject.canCancelCheckout() ||
                       operationObject.isReadOnlyXMLStatus() )
                   {
                        operationObject.setIsReadOnly(false);
                   }
                }

                // Once a node is marked as carrying XML changes, cancelling the checkout is no
                // longer allowed, whatever the lock state.
                operationObject.setCanCancelCheckout(false);
                // this node's status is 'changed', so mark it as the one with XML changes
                operationObject.setNodeWithXMLChanges(newNode);
            }

            // The Unchanged and Read-Only statuses only decide the object's read-only state while
            // no node of the object holds XML changes; otherwise the node is just told not to set
            // content.
            if (operationObject.getNodeWithXMLChanges() == null)
            {
               if (status.equalsIgnoreCase("Unchanged") ||
                  status.equalsIgnoreCase("Unchanged_Inline"))
               {
                  // The file exists in server repository but it was not
                  // changed, so it is read only object
                  operationObject.setIsReadOnly(true);
                  operationObject.setCanCancelCheckout(true);
               }
               if (status.equalsIgnoreCase("Read-Only"))
               {
                  operationObject.setIsReadOnly(true);
                  operationObject.setIsReadOnlyXMLStatus(true);
                  // Chunks record their read-only status on a stack; the pop is expected to happen
                  // when the chunk closes.
                  if (isChunk)
                  {
                      m_readOnlyChunk.push("Read-Only");
                  }
               }
            }
            else
            {
               if (status.equalsIgnoreCase("Unchanged") ||
                  status.equalsIgnoreCase("Read-Only") ||
                  status.equalsIgnoreCase("Unchanged_Inline"))
               {
                   // The object already has a node with XML changes, so this unchanged node must
                   // not overwrite the content set by that node.
                   newNode.getProperties().putBoolean("DontSetContent", true);
               }
            }

            // need to assign the read only property of the current node to its
            // children. An obj in checkin set can have multiple operation nodes
            // associated with it during update for changed and unchanged nodes.

            if (!status.equalsIgnoreCase("Changed_Inline"))
            {
                    // if the current node is readonly and its checkout cannot be canceled,
                    // mark that obj as readonly
                  checkAndAssignReadOnlyProperty(newNode, m_currentNode);
            }

            // Inline chunks whose file is still on local disk have that file removed once the
            // operation is over.
            if (status.equalsIgnoreCase("Changed_Inline") ||
                status.equalsIgnoreCase("Unchanged_Inline"))
            {
               IDfClientRegistryInternal clientReg =
                        m_operation.getClientRegistry();

               String chunkFilePath = DfRegistryUtils.getFilePathFromObjectId(clientReg,
                                                                         operationObject.getObjectId());
               if (chunkFilePath != null && chunkFilePath.length() > 0)
               {
                  DfFile chunkFile = new DfFile(chunkFilePath);
                  if (chunkFile.exists())
                  {
                     // The chunk file exists locally. Mark the chunk file for
                     // deletion when operation is over
                     operationObject.setDeleteLocalFile(true);
                     newNode.addLocalFileForCleanup (chunkFile);
                  }
               }
            }
         }
   }

   /**
    * This method will add a node to the tree.
    * It will resolve the file and its references via finding the file in the
    * the content package. if it cannot find in the form of file references,  look
    * for it repository by objectId etc and add one ...
    *
    */
   public DfNodeMappingKey addLeaf(String target, String objectId,
                                   String status)
                            throws Exception, DfException, IOException
   {
      DfNodeMappingKey nodeKey = null;

      IDfClientServerFile csFile = null;
      IDfServerFile serverFile = null;
      DfInboundOperationNode newNode = null;
      boolean newNodeIsCreated = false;

      // Captured before any status handling below, because that handling can change the current
      // node's read-only state.
      boolean parentIsReadOnly = ((DfOperationNode) m_currentNode).isReadOnly();

      boolean isModeRemote = m_operation.isEnabledRemoteMode();

      // In remote mode the target is resolved to a full file path
      if (isModeRemote)
      {
         // In remote mode a DRL or a cabinet/folder path leaves csFile null, which makes the
         // lookup below throw.
         if (!isDRL(target) && !hasCabinetFolderPath(target))
            csFile = createClientServerFile(getFilePathForRemoteMode(target));
      }
      else
      {
         if (isDRL(target))
         {
            DfDRL drl = new DfDRL(target);
            if(drl.isDRLValid() == false)
            {
                String errorMsg =
                    DfOperationError.getStringForErrorCode(4098);
                errorMsg = DfResources.doStringSubstitution(errorMsg,
                    "%DRL_PATH%", target);
                m_operation.reportError(null,
                                        4098,
                                        errorMsg, null);
                DfLogger.error(this, errorMsg, null, null);
                return null;
            }
            // Try to resolve DRL object
            newNode = (DfInboundOperationNode) createNode(target, false, true);
            IDfProperties props = newNode.getProperties();
            props.putBoolean("NodeIsDRL", true);

            // A DRL that resolves to an object with a file spec is treated as an XML chunk, so the
            // DRL flag is removed and the object stays writable.
            if (newNode.getOperationObject().getFileSpec() != null)
            {
                // Is an XML chunk.
                props.remove("NodeIsDRL");
                newNode.getOperationObject().setIsReadOnly(false);
            }
            newNodeIsCreated = true;
         }
         else if(hasCabinetFolderPath(target) == true) // add the node via a folder path
         {
           newNode = (DfInboundOperationNode) createNode(target, false, true);
           newNodeIsCreated = true;
         }
         else
         {
           csFile = resolveReferenceFilePath(target, m_operation, m_origNodeFilePath, m_parentPathStack);
         }
      }

      if (!newNodeIsCreated)
      {
         // Reached only when no node was created from a DRL or folder path and the reference could
         // not be resolved.
         if (csFile == null)
         {
            // the target file could not be found in the DAR nor outside of it,
            // we have to error out
            throw new DfException("DFC_XML_UNABLE_TO_DETERMINE_FILE",
                                  new Object[] {target});
         }

         serverFile = csFile.getServerFile();
         // Existence checks are done only for local server files; remote inbound files are not
         // checked here.
         if (!(serverFile instanceof IDfInboundRemoteServerFile) && null != serverFile)
         {
            if (!serverFile.exists())
            {
               // the file does not exist
               DfInboundOperationObject operationObj = (DfInboundOperationObject)((DfOperationNode)m_currentNode).getOperationObject();
               // A missing chunk under a read-only parent that still creates objects for chunks is
               // quietly dropped.
               if(operationObj.isReadOnly() && operationObj.shouldMakeObjectForChunk())
                  return null; // we ignore it for now
               // report the missing file unless WIP is allowed
               if(null == m_app || ( m_app.getWip().canAllowWip() == false))
               {
                     String errorMsg = DfOperationError.getStringForErrorCode(
                                       4097);
                     errorMsg = DfResources.doStringSubstitution(errorMsg,
                                                                 "%FILE_PATH%",
                                                                 target);
                     m_operation.reportError(null,
                                             4097,
                                             errorMsg, null);
                     DfLogger.error(this, errorMsg, null, null);
                     return null;
              }
            }
            else
            {
               DfInboundOperationObject parentOpObj;
               // if the parent is readonly, mark the child as readonly even if
               // it can be found on disk
               parentOpObj = (DfInboundOperationObject)((DfOperationNode)m_currentNode).getOperationObject();
               // A child under such a read-only parent inherits read-only and the parent's
               // cancel-checkout setting, and gets no node of its own. Without a status it
               // continues as a normal node.
               if(parentOpObj.isReadOnly() && parentOpObj.shouldMakeObjectForChunk())
               {
                  if(status != null)
                  {
                    DfOperationObject operObj = m_nodeFactory.getOperationObjectByFile(serverFile);
                    if(operObj != null)
                    {
                        operObj.setIsReadOnly(true);
                        operObj.setCanCancelCheckout( parentOpObj.canCancelCheckout() );
                    }
                    return null; // just skip the processing for that chunk
                  }
               }
            }
         }
      }

      boolean isFileProcessed;
      isFileProcessed = false;

      if(serverFile != null)
      {
         // resolved drl path and actual file path.
         String newFilePath = serverFile.getFullPath();
         // A file already mapped to an operation object has been processed before, so it is marked
         // done instead of being parsed again.
         isFileProcessed = m_targetObjectOperationObject.containsKey(newFilePath);
      }

      if (!newNodeIsCreated)
      {
         // An explicit object id takes priority over the resolved file when the node is created.
         if(null != objectId)
            newNode = (DfInboundOperationNode) createNode(objectId, false, true);
         else
         newNode = (DfInboundOperationNode) createNode(csFile, true);
      }

      DfInboundOperationObject operationObject;
      operationObject = (DfInboundOperationObject)newNode.getOperationObject();
      // Common chunks such as pictures have no status attribute. Read-only objects other than the
      // parent are treated as Read-Only so they pick up the same handling.
      if (null == status && isDRL(target))
      {
        //common chunks in dars do not have a status attribute , but still need to
        // be resolved. like entity Refs i.e, Pictures.
        if((null != m_parentId) && (
             !operationObject.getId().equals(m_parentId) &&
              operationObject.isReadOnly()))
        {
            // mark it as read only
            status = "Read-Only";
        }
     }

      if(status != null)
      {
        if(m_operation.getName().equalsIgnoreCase("Checkin"))
        {
            handleStatusForCheckout(status, operationObject, newNode,
                                    false, target);
        }
      }

         DfInboundOperationObject parentOpObj = (DfInboundOperationObject)((DfOperationNode)m_currentNode).getOperationObject();
         // When the chunk maps to the same object as its parent, a writable parent keeps the
         // object writable even if the status handling set it read-only.
         if(parentOpObj == operationObject)
         {
            if (!parentIsReadOnly)
                operationObject.setIsReadOnly(false);
         }

         m_xmlUtils.setSession(newNode.getSession());

         // The order matters: the file must exist before isXML reads it.
         if ((null != serverFile) && (serverFile.exists()) && m_xmlUtils.isXML(serverFile.getFullPath()))
         {
            // Only process if it is XML file, check should be done in this order.
            if(isFileProcessed)
            {
               operationObject.setIsXMLProcessingDone( true );
            }
            else
            {
                ((DfOperationNode)m_currentNode).setHasDoneStep(true); // set node has done Step
                newNode.setFormat( newNode.getDefaultFormat() );

                // only descend into a file other than the current document
                // and only if the new node is not read only
                if ((!m_origNodeFilePath.equals(serverFile.getFullPath())) && (!newNode.isReadOnly()))
                {
                    if (!isModeRemote)
                    {
                        m_parentPathStack.push(serverFile.getDirectory());
                        // Pushing the chunk's directory before building its nodes lets relative
                        // references inside the chunk resolve against that directory; the pop must
                        // stay paired with this push on every path.
                        newNode.setFile(serverFile);

                        if (!newNode.hasDoneStep())
                        {
                            newNode.setHasDoneStep(true);
                            IDfId newNodeId = newNode.getDestinationFolderId();
                            if (newNodeId == null || newNodeId.isNull())
                                setDestinationFolderId(newNode);

                            com.seldevia.xml.DfDetectAppAndBuildNodes.
                                execute(newNode);

                           //the chunk has been successfully detected and been assigned to an
                           // app so skip it here we use the object category
                           DfInboundOperationObject opObj =
                               (DfInboundOperationObject)newNode.
                               getOperationObject();
                           String xmlAppName =
                               opObj.getACategory();

                          // A non-empty category means an application claimed the chunk during
                          // detection, so no more XML processing is needed for it.
                          if( xmlAppName != null &&
                               xmlAppName.length() > 0 )
                          {
                                  operationObject.
                                      setIsXMLProcessingDone(true);
                          }
                        }

                      // Popped outside the hasDoneStep check so the stack stays balanced even when
                      // the node had already done its step.
                      m_parentPathStack.pop();
                    }
                    else
                    {
                       newNode.setFile(serverFile);

                       if (!newNode.hasDoneStep())
                       {
                          newNode.setHasDoneStep(true);
                          IDfId newNodeId = newNode.getDestinationFolderId();
                          if( newNodeId == null || newNodeId.isNull() )
                             setDestinationFolderId(newNode);

                          DfDetectAppAndBuildNodes.execute(newNode);
                       }
                    }
                 }
                 else
                 {
                    // mark the node as a DRL and reset the step flag of all
                    // operation nodes of the object
                    IDfProperties props = newNode.getProperties();
                    props.putBoolean("NodeIsDRL", true);
                    IDfList opNodes = operationObject.getOperationNodes();
                    int len = opNodes.getCount();
                    // Every operation node of the object gets its step flag reset, not only the
                    // new node.
                    for(int i = 0 ; i < len ; i++)
                    {
                        IDfOperationNode opNode = (IDfOperationNode)opNodes.get(i);
                        IDfProperties opProps = opNode.getProperties();
                        opProps.putBoolean("NodeHasDoneStep", false);
                   }
                 }
            }
         }

         // While the root document is clean, each new node is also recorded for deletion and added
         // as a root node.
         if (!m_isRootDocumentDirty)
         {
            m_nodesToDelete.addElement(newNode);
            m_nodeTreeBuilder.addRootNode(newNode);
         }

        nodeKey = getNodeMappingKey(newNode);
        return nodeKey;
   }

   private void setDestinationFolderId(DfInboundOperationNode node)
                            throws DfException
   {
      // An object id that is already valid means an existing object, so its folder is kept. Only
      // new objects get a destination folder.
      boolean isCheckin = DfUtil.isObjectId(node.getObjectId().toString());
      if (!isCheckin)
      {
        IDfId destnId = ((DfInboundOperationNode)m_currentNode).getDestinationFolderId();
         // check the nodes belonging to new entities. A node might have a
         // DestinationFolderId set or a default folder for a new child.
         DfOperationNode tempNode = null;
         // Two passes are made from the innermost new entity outward. An explicit destination
         // folder on any entity beats the default folder for new children, which is used only if
         // no entity has an explicit one.
         for (int i = m_newEntityStack.size() - 1; i >= 0 && destnId == null; i--)
         {
            tempNode = (DfOperationNode) m_newEntityStack.elementAt(i);
            destnId = ((DfInboundOperationNode)tempNode).getDestinationFolderId();
         }
         for (int i = m_newEntityStack.size() - 1; i >= 0 && destnId == null; i--)
         {
            tempNode = (DfOperationNode) m_newEntityStack.elementAt(i);
            destnId = ((DfInboundOperationNode)tempNode).getDefaultPrimaryFolderIdForNewChild();
         }
         // If neither pass finds a folder, the node's destination is left unset.
         if (destnId != null)
            node.setDestinationFolderId(destnId);
      }
   }

   protected static void checkAndAssignReadOnlyProperty(DfOperationNode node,
                                                        IDfOperationNode currentNode)
          throws DfException
   {
      if(node != null)
      {
         DfOperationObject operationObject    = node.getOperationObject();
         DfOperationObject currentNodeOperationObject =
                          ((DfOperationNode)currentNode).getOperationObject();

         // A current object that is read-only and whose checkout cannot be cancelled forces the
         // child read-only. A read-only object that can still be cancelled passes nothing on.
         if(currentNodeOperationObject.isReadOnly() &&
                         !currentNodeOperationObject.canCancelCheckout())
             operationObject.setIsReadOnly (true);
      }
   }




}
