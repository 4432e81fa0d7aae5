/*
 * Scans an inbound node's local file with content detectors, turns each file or repository object
 * the scan finds referenced into a child node, and repeats the work for those new children.
 * execute brackets the whole pass with DfCDManager init and deinit. When the file's directory is
 * write-protected, the file is first copied under a unique name into a user directory, scanned
 * there, and the node is later pointed back at its original path. Each child gets an edge from
 * getOperationEdgeForReference and an operation object from getOperationObjectForReference, which
 * reuses objects the node factory already knows before it creates one. The node passed to execute
 * is kept in m_node, and its retain-lock flag decides whether new children are marked read-only or
 * scanned in turn.
 */
package com.seldevia.operations.nodeactions.inbound;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVersionTreeLabels;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfSystem;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentdetectors.DfCDManager;
import com.seldevia.operations.contentdetectors.DfCDScanDocument;
import com.seldevia.operations.contentdetectors.IDfCDScanDocument;
import com.seldevia.operations.contentdetectors.IDfCDScanReference;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfVDMPlatformUtils;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.inbound.impl.IInboundOperation;
import com.seldevia.operations.internal.IOperationNodeFactory;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfClientRegistry;
import com.seldevia.vdm.impl.VDMResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

@Visibility(
        visibility = VisibilityType.PUBLIC
)
public class DfAddReferencedFiles extends DfNodeAction {
    private static final String UNC_PATH_PREFIX = "\\\\";
    /**
     * Node given to execute. Recursive calls pass other nodes as toNode, but the retain-lock check
     * and the object name in the lock message still read this field.
     */
    private DfInboundOperationNode m_node;

    public DfAddReferencedFiles() {
    }

    /**
     * Stores the node, then runs the scan only when OLE link processing is enabled on it.
     * Otherwise the call does nothing.
     */
    public void execute(IDfOperationNode node) throws DfException {
        this.setNode(node);
        this.m_node = (DfInboundOperationNode) this.getNode();

        if (this.m_node.isEnabledOLELinksProcessing()) {
            DfCDManager cdManager = new DfCDManager(this.m_node.getSession());
            cdManager.init();

            try {
                this.addReferencedFiles(this.m_node, cdManager);
            } finally {
                // Runs in finally so the detector manager is deinitialised even when
                // addReferencedFiles throws, including the abort path.
                cdManager.deinit();
            }
        }

    }

    /**
     * Validates and scans one node's file, adds child nodes for what the scan reports, and
     * recurses into those children. Any DfException is reported as error 1025 on this action and
     * swallowed, unless the operation has been marked aborted, in which case it is rethrown.
     */
    private void addReferencedFiles(IOperationNode toNode, DfCDManager cdManager) throws DfException {
        DfOperationObject currentObject = toNode.getOperationObject();
        IOperation operation = this.getOperation();

        try {
            IDfList newlyCreatedNodes = new DfList();

            // Read-only objects are skipped. This includes children marked read-only under the
            // retain-lock rule below.
            if (!currentObject.isReadOnly()) {
                IDfFile nodeFileSpec = toNode.getFile();
                if (nodeFileSpec != null) {
                    // A missing file is reported as 8200 and an unreadable one as 8201. In both
                    // cases no scan happens and no children are added.
                    if (!nodeFileSpec.exists()) {
                        this.getOperation().reportError(toNode, 8200, (String) null, (IDfException) null);
                    } else if (!nodeFileSpec.canRead()) {
                        this.getOperation().reportError(toNode, 8201, (String) null, (IDfException) null);
                    } else {
                        String directory = nodeFileSpec.getDirectory();
                        IDfFile userTempFile = null;
                        boolean fileCopied = false;
                        boolean canWriteDirectory = !operation.isWriteProtected(directory);
                        String nodeFilePath = nodeFileSpec.getFullPath();
                        // The scan runs on a copy when the source directory cannot be written. The
                        // copy goes to the operation's remote directory, or to the registry's user
                        // directory when that is null or empty.
                        if (!canWriteDirectory) {
                            IDfClientRegistry clientRegistry = operation.getClientRegistry();
                            String userDirectory = operation.getRemoteDirectory();
                            if (userDirectory == null || userDirectory.length() == 0) {
                                userDirectory = clientRegistry.getUserDirectory();
                            }

                            userTempFile = new DfFile(userDirectory, nodeFileSpec.getName());
                            // Moves off an existing name, so a file already present in the user
                            // directory is never overwritten.
                            userTempFile = this.getValidFile(userTempFile);
                            String userTempFilePath = userTempFile.getFullPath();
                            FileInputStream inputStream = null;
                            FileOutputStream outputStream = null;

                            try {
                                outputStream = new FileOutputStream(userTempFilePath);
                                inputStream = new FileInputStream(nodeFilePath);
                                byte[] buffer = new byte[4096];
                                // Copies in 4096-byte chunks until read returns -1 at end of
                                // stream.
                                int n = inputStream.read(buffer, 0, 4096);

                                while (n != -1) {
                                    outputStream.write(buffer, 0, n);
                                    n = inputStream.read(buffer, 0, 4096);
                                }

                                fileCopied = true;
                                // From here the node and nodeFileSpec refer to the copy, so a scan
                                // document created below uses the copy's path. nodeFilePath still
                                // holds the original path for restoring.
                                toNode.setFile(userTempFile);
                                nodeFileSpec = userTempFile;
                            } catch (IOException e) {
                                // The I/O failure is rethrown as a DfException carrying only its
                                // message. The outer catch then reports it as 1025 unless the
                                // operation is aborted.
                                DfException dfcException = new DfException();
                                dfcException.setMessage(e.getMessage());
                                throw dfcException;
                            } finally {
                                try {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }

                                    if (outputStream != null) {
                                        outputStream.close();
                                    }
                                } catch (IOException e) {
                                    DfException dfcException = new DfException();
                                    dfcException.setMessage(e.getMessage());
                                    throw dfcException;
                                }

                            }
                        }

                        // A scan document already attached to the node is reused. A new one, built
                        // from the current file path and the operation type, is attached only once
                        // per node.
                        IDfCDScanDocument cdScanDocument = toNode.getCDScanDocument();
                        if (cdScanDocument == null) {
                            String operationType = this.getOperation().getOperationType();
                            cdScanDocument = new DfCDScanDocument(operationType, nodeFileSpec.getFullPath(), (String) null, (String) null);
                            toNode.setCDScanDocument(cdScanDocument);
                        }

                        if (this.needToScanFile(cdManager, cdScanDocument.getFilePath())) {
                            cdManager.scan(cdScanDocument);
                        }

                        // The manager's error code is read whether or not a scan ran in this call.
                        int cdErrorCode = cdManager.getErrorCode();
                        if (cdErrorCode != 0) {
                            // -1 marks the operation aborted before throwing. The outer catch sees
                            // isAborted and rethrows instead of reporting 1025. Any other nonzero
                            // code is reported on this node with the manager's description.
                            if (cdErrorCode == -1) {
                                operation.setIsAborted(true);
                                operation.throwException(5000);
                            } else {
                                this.getOperation().reportError(toNode, cdErrorCode, cdManager.getErrorDesc(), (IDfException) null);
                            }

                            // After a failed scan, the temporary copy is deleted and the node is
                            // pointed back at its original file.
                            if (fileCopied) {
                                if (userTempFile != null) {
                                    userTempFile.deleteFile();
                                }

                                toNode.setFile(new DfFile(nodeFilePath));
                            }
                        } else {
                            this.addChildrenForReferencedFiles(toNode, newlyCreatedNodes, cdScanDocument);
                            int newNodeCount = newlyCreatedNodes.getCount();
                            String resultString;
                            // With retain-lock set and at least one new child, error 1073 is
                            // reported with the object's name substituted. The parent and every
                            // new child are then marked read-only, and no child is scanned.
                            if (newNodeCount > 0 && this.m_node.getRetainLock()) {
                                resultString = DfOperationError.getStringForErrorCode(1073);
                                resultString = VDMResources.doStringSubstitution(resultString, "%OBJECT_NAME%", this.m_node.getName());
                                DfException dfcException = new DfException();
                                dfcException.setMessage(resultString);
                                this.reportError(1073, resultString, dfcException);
                                this.m_node.setIsReadOnly(true);

                                for (int i = 0; i < newNodeCount; ++i) {
                                    DfOperationNode newNode = (DfOperationNode) newlyCreatedNodes.get(i);
                                    newNode.setIsReadOnly(true);
                                }
                            } else {
                                for (int i = 0; i < newNodeCount; ++i) {
                                    DfInboundOperationNode newNode = (DfInboundOperationNode) newlyCreatedNodes.get(i);
                                    // Children that would form a cycle are skipped. The
                                    // OLE-processing flag on the operation object stops an object
                                    // shared by several nodes from being scanned more than once.
                                    if (!newNode.causesCycle()) {
                                        DfInboundOperationObject operationObject = (DfInboundOperationObject) newNode.getOperationObject();
                                        if (!operationObject.isOLEProcessingDone()) {
                                            this.addReferencedFiles(newNode, cdManager);
                                            operationObject.setIsOLEProcessingDone(true);
                                        }
                                    }
                                }

                                // Reached after the children have been processed, so the copy is
                                // deleted and the original path restored only once recursion is
                                // done.
                                if (fileCopied) {
                                    if (userTempFile != null) {
                                        userTempFile.deleteFile();
                                    }

                                    toNode.setFile(new DfFile(nodeFilePath));
                                }
                            }
                        }
                    }
                }
            }
        } catch (DfException e) {
            if (operation.isAborted()) {
                throw e;
            }

            super.reportError(1025, e);
        }

    }

    /**
     * Appends one child per scan reference to newlyCreatedNodes, or adds none. It adds none when
     * an error is reported or when the operation does not import referenced files.
     */
    private void addChildrenForReferencedFiles(IOperationNode toNode, IDfList newlyCreatedNodes, IDfCDScanDocument scanDocument) throws DfException {
        int referenceCount = scanDocument.getReferenceCount();
        boolean hasNewContainmentCompoundReferences = false;

        for (int i = 0; i < referenceCount; ++i) {
            IDfCDScanReference reference = scanDocument.getReference(i);
            // Interning lets the identity comparison match the containment constant whenever the
            // reference type has the same text.
            if (reference.getReferenceType().intern() == DfDocbaseConstants.DMR_CONTAINMENT) {
                hasNewContainmentCompoundReferences = true;
            }
        }

        // A virtual document whose node is not compound cannot take new containment children, so
        // error 1029 is reported and nothing is added.
        if (!toNode.isNodeCompound() && toNode.getOperationObject().isVirtualDoc() && hasNewContainmentCompoundReferences) {
            this.getOperation().reportError(toNode, 1029, (String) null, (IDfException) null);
        } else {
            IOperationNodeTreeBuilder nodeTreeBuilder = this.getOperation().getNodePopulatorContext().getNodeTreeBuilder();
            // The node's existing compound children are orphaned through the tree builder before
            // any new child is appended.
            nodeTreeBuilder.orphanCompoundChildNodes(toNode);
            if (((IInboundOperation) this.getOperation()).shouldImportReferencedFiles()) {
                // The count is read again after the tree-builder call, and this count is the one
                // the loop uses.
                referenceCount = scanDocument.getReferenceCount();

                for (int i = 0; i < referenceCount; ++i) {
                    IDfCDScanReference reference = scanDocument.getReference(i);
                    IDfOperationNode newChildNode = this.addChildForReferencedFile(toNode, reference);
                    newlyCreatedNodes.append(newChildNode);
                }
            }

        }
    }

    /**
     * Builds the edge first, then resolves the child object through that edge. It creates the node
     * through the factory and appends it under toNode.
     */
    private IDfOperationNode addChildForReferencedFile(IOperationNode toNode, IDfCDScanReference reference) throws DfException {
        INodeRelationship childEdge = this.getOperationEdgeForReference(toNode, reference);
        DfOperationObject childOperationObject = this.getOperationObjectForReference(toNode, childEdge, reference);
        IOperationNodeFactory factory = (IOperationNodeFactory) this.getOperation().getNodePopulatorContext().getNodeFactory();
        IOperationNode newChildNode = (IOperationNode) factory.createOperationNode(toNode, childEdge, childOperationObject);
        // Only references without a repository object id get a local file set. Paths containing
        // the marker text "_DCTM_05" are left without one.
        if (reference.getReferencedObjectId() == null) {
            String filePath = reference.getFilePath();
            int pos = filePath.indexOf("_DCTM_05");
            if (pos == -1) {
                newChildNode.setFile(new DfFile(filePath));
            }
        }

        toNode.appendChild(newChildNode);
        return newChildNode;
    }

    /**
     * Resolves the child object in this order: by file path in the factory, by the path rewritten
     * through mapped drives, by registry entry, then by the edge's chronicle id and label. It
     * creates a new object only when none of these finds one.
     */
    private DfInboundOperationObject getOperationObjectForReference(IOperationNode toNode, INodeRelationship edge, IDfCDScanReference reference) throws DfException {
        DfInboundOperationObject retval = null;
        IDfId childObjectId = null;
        IOperation operation = this.getOperation();
        childObjectId = reference.getReferencedObjectId();
        String childFilePath = null;
        String[][] uncMappings = (String[][]) null;
        if (childObjectId == null) {
            childFilePath = reference.getFilePath();
            // A null or empty path skips the factory lookup by file.
            if (childFilePath != null && childFilePath.length() > 0) {
                IOperationNodeFactory opObjectFactory = (IOperationNodeFactory) operation.getNodePopulatorContext().getNodeFactory();
                retval = (DfInboundOperationObject) opObjectFactory.getOperationObjectByFile(new DfFile(childFilePath));
            }

            if (retval != null) {
                return retval;
            }

            // On Windows, a path starting with two backslashes is a UNC path. Column 1 of each
            // mapping is matched as a case-insensitive prefix and replaced by the drive in column
            // 0.
            if (DfSystem.isOSWindows() && childFilePath.startsWith("\\\\")) {
                uncMappings = ((DfVDMPlatformUtils) DfOpUtils.getPlatformUtils()).getMappedDrivesToUNCPaths();
                if (uncMappings != null) {
                    String tempChildFilePath = childFilePath.toLowerCase();
                    String tempUNCPath = null;

                    for (int i = 0; i < uncMappings.length; ++i) {
                        tempUNCPath = uncMappings[i][1].toLowerCase();
                        if (tempChildFilePath.startsWith(tempUNCPath)) {
                            // An exact match maps to the drive root. Otherwise the text after the
                            // prefix and its separator is joined to the drive. For example, with
                            // mapping {"Z:", "\\\\srv\\share"}, the path
                            // "\\\\srv\\share\\docs\\a.doc" becomes the absolute path of Z: joined
                            // with "docs\\a.doc".
                            if (tempChildFilePath.length() == uncMappings[i][1].length()) {
                                tempChildFilePath = (new File(uncMappings[i][0] + File.separator)).getAbsolutePath();
                            } else {
                                tempChildFilePath = (new File(uncMappings[i][0], childFilePath.substring(uncMappings[i][1].length() + 1))).getAbsolutePath();
                            }

                            IOperationNodeFactory factory = (IOperationNodeFactory) operation.getNodePopulatorContext().getNodeFactory();
                            retval = (DfInboundOperationObject) factory.getOperationObjectByFile(new DfFile(tempChildFilePath));
                            if (retval != null) {
                                return retval;
                            }

                            // Restores the unmapped lowercase path so the next mapping is tested
                            // against the original text.
                            tempChildFilePath = childFilePath.toLowerCase();
                        }
                    }
                }
            }
        }

        if (childObjectId == null && childFilePath != null && childFilePath.length() > 0) {
            childObjectId = DfRegistryUtils.getObjectIdFromFilePath(operation.getClientRegistry(), childFilePath);
            // uncMappings is non-null only when the UNC branch above ran. The registry lookup by
            // mapped path therefore happens only for Windows UNC paths, and the first mapping with
            // a registry hit wins.
            if (childObjectId == null && uncMappings != null) {
                String tempChildFilePath = childFilePath.toLowerCase();
                String tempUNCPath = null;

                for (int i = 0; i < uncMappings.length; ++i) {
                    tempUNCPath = uncMappings[i][1].toLowerCase();
                    if (tempChildFilePath.startsWith(tempUNCPath)) {
                        if (tempChildFilePath.length() == uncMappings[i][1].length()) {
                            tempChildFilePath = (new File(uncMappings[i][0] + File.separator)).getAbsolutePath();
                        } else {
                            tempChildFilePath = (new File(uncMappings[i][0], childFilePath.substring(uncMappings[i][1].length() + 1))).getAbsolutePath();
                        }

                        childObjectId = DfRegistryUtils.getObjectIdFromFilePath(operation.getClientRegistry(), tempChildFilePath);
                        if (childObjectId != null) {
                            break;
                        }

                        tempChildFilePath = childFilePath.toLowerCase();
                    }
                }
            }

            IDfPersistentObject objectSpecifiedInRegistry;
            // A registry id whose object cannot be fetched is discarded, both when the fetch
            // returns null and when it throws.
            if (childObjectId != null) {
                try {
                    objectSpecifiedInRegistry = toNode.getSession().getObject(childObjectId);
                    if (objectSpecifiedInRegistry == null) {
                        childObjectId = null;
                    }
                } catch (DfException e) {
                    childObjectId = null;
                }
            }
        }

        IDfVersionTreeLabels versions;
        String bindingLabel;
        IDfId childChronId;
        // Without an id, the edge's chronicle id and binding label pick a version. An empty label
        // means CURRENT. For example, an unknown label "approved" falls back to the CURRENT
        // version.
        if (childObjectId == null) {
            childChronId = edge.getChildChronicleId();
            bindingLabel = edge.getBindingLabel();
            if (childChronId != null) {
                versions = toNode.getSession().getVersionTreeLabels(childChronId);
                if (bindingLabel == null || bindingLabel.length() == 0) {
                    bindingLabel = "CURRENT";
                }

                childObjectId = versions.getObjectIdFromVersionLabel(bindingLabel);
                if (childObjectId == null && !bindingLabel.equals("CURRENT")) {
                    childObjectId = versions.getObjectIdFromVersionLabel("CURRENT");
                }
            }
        }

        // An object the factory already holds for this id is returned, so several references to
        // the same object share one operation object.
        if (childObjectId != null) {
            retval = (DfInboundOperationObject) ((IOperationNodeFactory) operation.getNodePopulatorContext().getNodeFactory()).getOperationObjectById(childObjectId);
            if (retval != null) {
                return retval;
            }
        }

        IDfSysObject childSysObject = null;
        if (childObjectId != null) {
            childSysObject = (IDfSysObject) toNode.getSession().getObject(childObjectId);
        }

        IOperationNodeFactory factory = (IOperationNodeFactory) this.getOperation().getNodePopulatorContext().getNodeFactory();
        // childSysObject is null when no id was resolved, and the new operation object then stands
        // for an object that does not exist yet.
        retval = (DfInboundOperationObject) factory.newOperationObject(childSysObject);
        ((IOperationNodeFactory) operation.getNodePopulatorContext().getNodeFactory()).addOperationObject(retval);
        if (childSysObject == null) {
            // A new object takes its type from the reference when one is given, and keeps the
            // factory's type otherwise.
            String typeForNewObject = reference.getValue(DfDocbaseConstants.R_OBJECT_TYPE);
            if (typeForNewObject != null && typeForNewObject.length() > 0) {
                retval.setObjectType(typeForNewObject);
            }

            IDfId docbaseFolderId = null;
            // The reference's folder id wins. Otherwise the node's default primary folder for new
            // children is used, and with neither no primary folder is set.
            String docabseFolder = reference.getValue("i_folder_id");
            if (docabseFolder != null) {
                docbaseFolderId = new DfId(docabseFolder);
            }

            if (docbaseFolderId == null) {
                docbaseFolderId = toNode.getDefaultPrimaryFolderIdForNewChild();
            }

            if (docbaseFolderId != null) {
                retval.setPrimaryFolderId(docbaseFolderId);
            }
        }

        String operationName = operation.getName();
        // During an Import, a reference that resolved to an existing repository object is marked
        // read-only, so addReferencedFiles skips it.
        if (operationName.equalsIgnoreCase("Import") && childSysObject != null) {
            retval.setIsReadOnly(true);
        }

        return retval;
    }

    /**
     * Returns the factory's relationship when the reference carries a known edge id. Otherwise it
     * builds a new relationship from the reference's values, or from a valid placeholder path,
     * which overrides them.
     */
    private INodeRelationship getOperationEdgeForReference(IOperationNode toNode, IDfCDScanReference reference) throws DfException {
        INodeRelationship retval = null;
        IOperationNodeFactory factory = (IOperationNodeFactory) this.getOperation().getNodePopulatorContext().getNodeFactory();
        IDfId refEdgeId = reference.getObjectId();
        if (refEdgeId != null) {
            retval = factory.getNodeRelationship(refEdgeId);
        }

        if (retval != null) {
            return retval;
        } else {
            IDfId parentId = toNode.getObjectId();
            String referenceType = reference.getReferenceType();
            String referenceName = reference.getReferenceName();
            IDfId childChronId = reference.getChronicleId();
            String childBindingLabel = reference.getVersionLabel();
            String copyBehaviorString = reference.getValue("copy_behavior");
            int copyBehavior = 0;
            if (copyBehaviorString != null && copyBehaviorString.length() > 0) {
                // copy_behavior defaults to 0 when absent or empty. A non-numeric value makes
                // Integer.parseInt throw NumberFormatException.
                copyBehavior = Integer.parseInt(copyBehaviorString);
            }

            String followAssemblyString = reference.getValue(DfDocbaseConstants.FOLLOW_ASSEMBLY);
            boolean followAssembly = false;
            if (followAssemblyString != null) {
                // Boolean.valueOf gives true only for "true" in any letter case, and any other
                // value leaves followAssembly false.
                followAssembly = Boolean.valueOf(followAssemblyString);
            }

            // The placeholder path is built from the session and the reference. When valid, its
            // type, name, chronicle id, label, copy behavior and assembly flag replace the values
            // read from the reference.
            DfCDPlaceholderPath placeholderPath = new DfCDPlaceholderPath(toNode.getSession(), reference);
            if (!placeholderPath.isValid()) {
                retval = new DfNodeRelationship();
                retval.setRelationId(refEdgeId);
                retval.setType(referenceType);
                retval.setRelationshipName(referenceName);
                retval.setParentId(parentId);
                retval.setChildChronicleId(childChronId);
                retval.setBindingLabel(childBindingLabel);
                retval.setCopyBehavior(copyBehavior);
                retval.setFollowAssembly(followAssembly);
                return retval;
            } else {
                referenceType = placeholderPath.getReferenceType();
                referenceName = placeholderPath.getReferenceName();
                childChronId = placeholderPath.getChildChronId();
                childBindingLabel = placeholderPath.getChildBindingLabel();
                copyBehavior = placeholderPath.getCopyBehavior();
                followAssembly = placeholderPath.getFollowAssembly();
                retval = new DfNodeRelationship();
                retval.setRelationId(refEdgeId);
                retval.setType(referenceType);
                retval.setRelationshipName(referenceName);
                retval.setParentId(parentId);
                retval.setChildChronicleId(childChronId);
                retval.setBindingLabel(childBindingLabel);
                retval.setCopyBehavior(copyBehavior);
                retval.setFollowAssembly(followAssembly);
                return retval;
            }
        }
    }

    /**
     * Appends a growing counter to the name until no file of that name exists in the same
     * directory. A name that is free is returned unchanged. For example, with report.doc and
     * report1.doc present, the loop tries report1.doc, then report2.doc, and returns report2.doc.
     */
    private IDfFile getValidFile(IDfFile file) {
        int i = 0;
        String newName = null;
        String directory = file.getDirectory();
        String name = file.getName();

        for (String fileExtension = file.getExtension(); file.exists(); file = new DfFile(directory, newName)) {
            ++i;
            // The counter goes before the first dot, and the extension from getExtension is
            // appended after it. A name without a dot simply gets the counter at its end.
            int index = name.indexOf(".");
            if (index != -1) {
                String nameWithoutExtn = name.substring(0, index);
                nameWithoutExtn = nameWithoutExtn + i;
                newName = nameWithoutExtn + "." + fileExtension;
            } else {
                newName = name + i;
            }
        }

        return file;
    }

    /**
     * Outside Windows, no scan is requested. With custom detectors installed, every file is
     * scanned. Otherwise, a file is scanned whenever getExtension returns a non-null value.
     */
    private boolean needToScanFile(DfCDManager cdManager, String filePath) throws DfException {
        if (!DfSystem.isOSWindows()) {
            return false;
        } else if (cdManager.hasCustomContentDetectors()) {
            return true;
        } else {
            IDfFile fileSpec = new DfFile(filePath);
            if (fileSpec.getExtension() == null) {
                return false;
            } else if (fileSpec.getExtension().equalsIgnoreCase("xls")) {
                return true;
            } else if (fileSpec.getExtension().equalsIgnoreCase("ppt")) {
                return true;
            } else {
                return true;
            }
        }
    }
}
