/*
 * Fetches the stored content of one export or checkout node into a local file, or records ACS
 * transfer requests in place of a download. execute reads the operation name and transfer
 * preferences into fields and calls getContentFile. For application support documents it also
 * queues the node in the operation property "AppSupportDocumentsList", so doFinalCleanup fetches
 * each queued node again under a per-application inter-process lock. getContentFile chooses
 * between several outcomes: skip the node, store it as inline entity content, hand it to ACS,
 * reuse a registered support file, or download to a path from getDefaultOutputFile or
 * getSupportDefaultOutputFile. After a download it fetches the Mac resource fork and may record
 * the file in the client registry. The private helpers all read the per-node fields, so they run
 * only after execute or doFinalCleanup has set m_node.
 */
package com.seldevia.operations.nodeactions.outbound;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.content.DfContentTemporarilyUnavailableException;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfInterProcessLockFactory;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfInterProcessLock;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.DfMacUtils;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationMonitor;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.IExportOperation;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.outbound.impl.DfCheckoutNode;
import com.seldevia.operations.nodes.outbound.impl.DfExportNode;
import com.seldevia.operations.nodes.outbound.impl.DfOutboundOperationNode;
import com.seldevia.operations.outbound.impl.DfExportOperationObject;
import com.seldevia.operations.outbound.impl.DfOutboundOperationObject;
import com.seldevia.operations.outbound.impl.IOutboundOperation;
import com.seldevia.registry.IDfAppSupportDocumentInternal;
import com.seldevia.registry.IDfClientRegistry;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.registry.IDfLocalObject;

import java.io.File;
import java.util.Calendar;
import java.util.Vector;

@Visibility(visibility= VisibilityType.PUBLIC)
public class DfGetContentFile extends DfNodeAction {

    /**
     * The node being processed. execute sets it, and doFinalCleanup replaces it for each queued
     * support document, so every private helper works on whichever node was set last.
     */
    private DfOutboundOperationNode m_node;

    /**
     * True when the operation name equals "Export", ignoring case. It enables page numbers, page
     * modifiers, the existing-file check for exports and the export-specific directory rules.
     */
    private boolean m_isExport;

    /**
     * True when the operation name equals "Checkout", ignoring case. It enables reuse of a
     * registered local copy and the descendants-directory lookup.
     */
    private boolean m_isCheckout;

    /**
     * Copied from the node in execute. getContentFile stops before any local download when it is
     * false, but only after ACS requests have been considered.
     */
    private boolean m_shouldDownloadContent;

    /**
     * True only for Export or Checkout when the node's effective ACS preferences exist and prefer
     * ACS. hasAcsRequests does nothing unless it is set.
     */
    private boolean m_isAcsTransferPreferred;

    /**
     * Initial capacity of the DQL buffer in isResourceForkPresent. The buffer still grows if a
     * query is longer.
     */
    private static final int QUERY_BUFFER_SIZE = 512;

    /**
     * Name of the lock file created inside each application's support directory. doFinalCleanup
     * uses it so that processes writing into the same directory take turns.
     */
    private static final String s_appSupportDocsLock = "AppSupportDocs.lck";

    public DfGetContentFile() {
    }

    public void execute(IDfOperationNode node) throws DfException {
        setNode(node);
        m_node = (DfOutboundOperationNode) getNode();
        final String operationName = getOperation().getName();
        m_isExport = operationName.equalsIgnoreCase("Export");
        m_isCheckout = operationName.equalsIgnoreCase("Checkout");
        // Preferences are looked up only for export and checkout. Any other operation gets null
        // here and so never takes the ACS path.
        IDfAcsTransferPreferencesImmutable preferences = (m_isExport || m_isCheckout) ? m_node
                .getEffectiveAcsTransferPreferences() : null;
        m_isAcsTransferPreferred = (preferences != null && preferences
                .isAcsTransferPreferred());
        m_shouldDownloadContent = m_node.shouldDownloadContent();
        // Either reason is enough to reach getContentFile. If only ACS is wanted, that method
        // returns after recording ACS requests and skips the local download.
        if (m_shouldDownloadContent || m_isAcsTransferPreferred) {
            if (m_node.isApplicationSupportDocument()) {
                // The list lives in the operation's property bag, so every node of one operation
                // shares it. The first support document node creates it.
                Vector appSupportDocsList = (Vector) m_node
                        .getOperation()
                        .getProperties()
                        .get("AppSupportDocumentsList");
                if (appSupportDocsList == null) {
                    appSupportDocsList = new Vector();
                    m_node.getOperation().getProperties().put(
                            "AppSupportDocumentsList",
                            appSupportDocsList);
                }
                // The node is queued before its first attempt. doFinalCleanup calls getContentFile
                // again for every queued node and then removes the list.
                appSupportDocsList.addElement(m_node);
                getContentFile();
            }
            else
                getContentFile();
        }
    }

    /**
     * Builds a unique local path for a regular (non-support) node, and returns null when the node
     * has no content. Directory precedence: the remote directory in remote mode; otherwise
     * ExportDescendentsDirectory for a non-root checkout node with descendants export enabled;
     * otherwise the node's destination directory, which under DEEP_EXPORT gives way to the
     * parent's; and last the operation's default destination directory.
     */
    private IDfFile getDefaultOutputFile() throws DfException {
        IDfFile outputFile = null;
        if (m_node.hasContent()) {
            String formatName = m_node.getResolvedFormat();
            IOperation operation = m_node.getOperationInternal();
            IDfSession session = m_node.getSession();
            // The extension comes from the resolved format and may be null or empty.
            String extension = DfOpUtils.getFileExtensionToUse(formatName,
                    session);
            // The base name already ends in the extension when one was found, or it is the
            // I18N-safe name when the operation asks for that.
            String fileNameWithoutExtension = getValidBaseFileName(extension,
                    ((IOutboundOperation) operation).shouldUseI18NSafeAsFileName());
            // When the format gives no extension, the extension is taken from the base name
            // through DfOpUtils, so a name that carries its own suffix keeps it.
            if (extension == null || extension.length() == 0)
                extension = DfOpUtils
                        .getFileNameExtension(fileNameWithoutExtension);
            String fileName = DfOpUtils.createValidBaseFileName(operation,
                    fileNameWithoutExtension);
            String dirPath = null;
            boolean isModeRemote = operation.isEnabledRemoteMode();
            if (isModeRemote)
                dirPath = operation.getRemoteDirectory();
            else {
                // Only checkout nodes carry the export-descendants flag; the cast holds because
                // m_isCheckout is set only for the Checkout operation.
                boolean exportDescendentsFlag = false;
                if (m_isCheckout)
                    exportDescendentsFlag = ((DfCheckoutNode) m_node)
                            .isEnabledExportDescendents();
                boolean isRoot = m_node.getOperationObject().isRoot();
                // Non-root descendants go to the separate descendants directory when that property
                // is non-empty. Root nodes, and nodes whose property is empty or null, fall
                // through to the node's own directory.
                if (!isRoot && exportDescendentsFlag)
                    dirPath = operation
                            .getProperties()
                            .getString("ExportDescendentsDirectory");
                if (dirPath == null
                        || dirPath.length() == 0) {
                    dirPath = m_node.getDestinationDirectory();
                    // Under DEEP_EXPORT, a child node whose directory still equals the operation's
                    // top-level destination takes its parent node's destination directory instead.
                    if (operation.getProperties().containsProperty("DEEP_EXPORT")
                            && dirPath != null
                            && dirPath.equals(((IOutboundOperation) operation)
                                    .getDestinationDirectory())
                            && m_node.getParent() != null)
                        dirPath = ((DfOutboundOperationNode) m_node.getParent())
                                .getDestinationDirectory();
                    // Last fallback when neither the node nor its parent supplied a directory.
                    if (dirPath == null)
                        dirPath = ((IOutboundOperation) operation).getDefaultDestinationDirectory();
                }
            }
            // Unlike support documents, which get a fixed path from createSupportFilename, regular
            // nodes get their path from DfOpUtils.createUniqueFilename.
            String fullPath = DfOpUtils.createUniqueFilename(dirPath, fileName,
                    extension, ' ');
            outputFile = new DfFile(fullPath);
        }
        return outputFile;
    }

    /**
     * Returns the object name used as the file name, in one of two modes. In I18N-safe mode,
     * DfOpUtils builds the name from the extension and the node; if the format gave no extension,
     * the text after the object name's last period is used instead. Otherwise the object name is
     * used, with ".extension" appended when the extension is non-empty. A fallback extension found
     * here stays local and does not reach the caller.
     */
    private String getValidBaseFileName(String extension,
                                        boolean useI18NSafeFileName) throws DfException {
        String baseFileName = null;
        boolean extensionIsNull = extension == null || extension.length() == 0;
        if (useI18NSafeFileName) {
            if (extensionIsNull) {
                String fileNameFromName = m_node.getOperationObject()
                        .getObjectName();
                // lastIndexOf finds the final period, so "a.b.xml" yields "xml". A name with no
                // period leaves the extension as it was passed in.
                int lastAsciiPeriod = fileNameFromName.lastIndexOf('.');
                if (lastAsciiPeriod != -1)
                    extension = fileNameFromName.substring(lastAsciiPeriod + 1);
            }
            baseFileName = DfOpUtils.getI18NSafeFileName(extension, m_node);
        }
        else {
            baseFileName = m_node.getOperationObject().getObjectName();
            // Object name "report" with extension "pdf" gives "report.pdf". An empty extension
            // leaves the name unchanged, even if it already has a suffix.
            if (!extensionIsNull)
                baseFileName = baseFileName + '.' + extension;
        }
        return baseFileName;
    }

    /**
     * Builds the fixed local path for an application support document and records it as the
     * grammar file path on the operation object; it returns null without content. The I18N-safe
     * name is never used here. In local mode the path is the export destination plus docbase and
     * application folders; a checkout, a view request, or an export with a null or default
     * destination uses the user directory under "XML Applications" instead.
     */
    private IDfFile getSupportDefaultOutputFile(boolean viewFlag)
            throws DfException {
        IDfFile outputFile = null;
        if (m_node.hasContent()) {
            String formatName = m_node.getResolvedFormat();
            IOperation operation = m_node.getOperationInternal();
            IDfSession session = m_node.getSession();
            String extension = DfOpUtils.getFileExtensionToUse(formatName,
                    session);
            String fileNameWithoutExtension = getValidBaseFileName(extension,
                    false);
            String fileName = DfOpUtils.createValidBaseFileName(operation,
                    fileNameWithoutExtension);
            // Here the file name is built before the extension fallback, so the fallback changes
            // only the extension passed to createSupportFilename.
            if (extension == null || extension.length() == 0)
                extension = DfOpUtils
                        .getFileNameExtension(fileNameWithoutExtension);
            String dirPath = null;
            boolean isModeRemote = operation.isEnabledRemoteMode();
            operation.getProperties();
            String appFolderName = m_node.getXMLApplicationName();
            String docbaseName = session.getDocbaseName();
            if (isModeRemote)
                dirPath = operation.getRemoteDirectory();
            else {
                // The destination is compared with the default ignoring case. A null or default
                // destination sets viewFlag, which sends the file to the user's XML Applications
                // directory, as for checkout.
                if (m_isExport) {
                    dirPath = ((IOutboundOperation) operation).getDestinationDirectory();
                    if (dirPath == null)
                        viewFlag = true;
                    else if (dirPath.equalsIgnoreCase(((IOutboundOperation) operation)
                            .getDefaultDestinationDirectory()))
                        viewFlag = true;
                    else
                        dirPath = prepareAppSupportedDir(dirPath, docbaseName,
                                appFolderName);
                }
                // This overrides any directory chosen by the export branch above.
                // prepareAppSupportedDir creates the docbase and application folders under the
                // user directory.
                if (m_isCheckout || viewFlag) {
                    IDfClientRegistry clientRegistry = operation
                            .getClientRegistry();
                    dirPath = clientRegistry.getUserDirectory() + File.separator
                            + "XML Applications";
                    dirPath = prepareAppSupportedDir(dirPath, docbaseName,
                            appFolderName);
                }
            }
            // For a given directory, name and extension this path is always the same, which lets
            // the registry entry written by addAppSupportDocumentToRegistry be found and compared
            // on a later run.
            String fullPath = createSupportFilename(dirPath, fileName,
                    extension);
            DfOutboundOperationObject operationObject = (DfOutboundOperationObject) m_node
                    .getOperationObject();
            // Recorded on the operation object before the file object is built, so later steps of
            // the operation can locate the downloaded grammar.
            operationObject.setGrammarFilePath(fullPath);
            outputFile = new DfFile(fullPath);
        }
        return outputFile;
    }

    /**
     * Appends the docbase name and then the application name as folders under dirPath, creates any
     * missing folders, and returns the absolute path. mkdirs returns false when the folders
     * already exist, and that result is not checked.
     */
    private String prepareAppSupportedDir(String dirPath, String docbaseName,
                                          String appFolderName) {
        File tempFile = new File(dirPath, docbaseName);
        tempFile = new File(tempFile, appFolderName);
        tempFile.mkdirs();
        return tempFile.getAbsolutePath();
    }

    /**
     * Joins directory, name and extension, adding a separator and a leading period when missing. A
     * trailing copy of the extension on the name is dropped, ignoring case. Example: dir "C:\apps"
     * becomes "C:\apps\" (8 chars), extension "dtd" becomes ".dtd" (4), and name "grammar.DTD"
     * ends with ".DTD", so it is cut to "grammar" (7). The total is 7+4+8+4=23, well under 250, so
     * the result is "C:\apps\grammar.dtd".
     */
    private String createSupportFilename(String dirPath,
                                         String suggestedName, String extension) {
        StringBuffer dir = new StringBuffer(dirPath);
        // Only the first character of File.separator is compared, and an empty directory gets no
        // separator at all.
        if (dir.length() > 0)
            if (dir.charAt(dir.length() - 1) != File.separator.charAt(0))
                dir.append(File.separator);
        StringBuffer ext = new StringBuffer(extension);
        if (ext.length() > 0)
            if (ext.charAt(0) != '.')
                ext.insert(0, '.');
        // An empty extension makes endsWith("") true with a zero-length cut, so the name stays
        // whole.
        String adjustedSuggestedName = suggestedName;
        String upperSuggestedName = suggestedName.toUpperCase();
        String upperExtension = ext.toString().toUpperCase();
        if (upperSuggestedName.endsWith(upperExtension)) {
            int startIndexOfEndingExtension = suggestedName
                    .length()
                    - ext.length();
            adjustedSuggestedName = suggestedName.substring(0,
                    startIndexOfEndingExtension);
        }
        StringBuffer fileName = new StringBuffer();
        fileName.append(adjustedSuggestedName);
        // Four characters are reserved in the length budget, and the whole path is kept within 250
        // characters.
        int allowenceForUniqueNumbers = 4;
        int maxFullBufferSize = 250;
        int totalPathLength = fileName.length() + ext.length() + dir.length()
                + allowenceForUniqueNumbers;
        // Only the name is shortened. Example: name 300, extension 4, dir 20 gives 328, a
        // difference of 78, so the name is cut to 222. If the difference is not smaller than the
        // name length, nothing is cut.
        if (totalPathLength > maxFullBufferSize) {
            int lenDifference = totalPathLength - maxFullBufferSize;
            if (lenDifference < fileName.length())
                fileName.setLength(fileName.length() - lenDifference);
        }
        StringBuffer fullPath = new StringBuffer();
        fullPath.append(dir);
        fullPath.append(fileName);
        fullPath.append(ext);
        return fullPath.toString();
    }

    /**
     * Returns true only when the client registry holds an entry for this docbase, login user,
     * application and object id, and the entry still matches. It matches when its vstamp equals
     * the object's, its file path is non-null and exists, and the file's last-modified time equals
     * the stored calendar. On true the node is pointed at that file, and a grammar node also
     * publishes DownloadedDTDPath, so the caller can skip the download.
     */
    private boolean checkSupportFileAlreadyDownloaded() throws DfException {
        boolean downloaded = false;
        IDfId objId = m_node.getObjectId();
        // Without an object id there is no registry key, so the document counts as not downloaded.
        if (objId == null || objId.isNull())
            return false;
        DfOutboundOperationObject operationObject = (DfOutboundOperationObject) m_node
                .getOperationObject();
        IDfSession session = m_node.getSession();
        String docbaseName = session.getDocbaseName();
        String userName = session.getLoginUserName();
        String applicationName = operationObject.getXMLApplicationName();
        IDfClientRegistryInternal clientReg = m_node
                .getOperationInternal().getClientRegistry();
        IDfAppSupportDocumentInternal appSupportDoc = clientReg
                .getAppSupportDocument(docbaseName, userName, applicationName,
                        objId);
        if (appSupportDoc == null)
            downloaded = false;
        else {
            IDfSysObject nodeSysObject = m_node.getEffectiveObject();
            // A different vstamp means the repository object changed since the registered
            // download.
            int vStamp = nodeSysObject.getVStamp();
            int vStampFromReg = appSupportDoc.getVStamp();
            if (vStamp != vStampFromReg)
                downloaded = false;
            else {
                String filePath = appSupportDoc.getFilePath();
                if (filePath == null)
                    downloaded = false;
                else {
                    File file = new File(filePath);
                    if (!file.exists())
                        downloaded = false;
                    else {
                        Calendar cal = Calendar.getInstance();
                        cal.setTimeInMillis(file.lastModified());
                        Calendar appSupportDocCalendar = appSupportDoc
                                .getLastModified();
                        // Calendar.equals compares the millisecond time and also the calendar's
                        // parameters, such as time zone, so both values must agree in these too.
                        if (!cal.equals(appSupportDocCalendar))
                            downloaded = false;
                        else {
                            IDfFile dfFile = new DfFile(filePath);
                            m_node.setFile(dfFile);
                            // Grammar nodes publish the cached path in the operation property,
                            // just as a fresh download does in getContentFile.
                            if (operationObject.getGrammarObjectId() != null)
                                m_node
                                        .getOperation()
                                        .getProperties()
                                        .putString(
                                                "DownloadedDTDPath",
                                                dfFile.getFullPath());
                            downloaded = true;
                        }
                    }
                }
            }
        }
        return downloaded;
    }

    /**
     * Registers a just-written support file so checkSupportFileAlreadyDownloaded can reuse it
     * later. It stores the object's vstamp and the file's current last-modified time, which are
     * the two values that method compares, so it must run after the file is written.
     */
    private void addAppSupportDocumentToRegistry(String filePath)
            throws DfException {
        IDfSession session = m_node.getSession();
        String docbaseName = session.getDocbaseName();
        // Any missing key part (docbase, user, application name or object id) makes this return
        // without registering anything.
        if (docbaseName == null || docbaseName.length() == 0)
            return;
        String userName = session.getLoginUserName();
        if (userName == null || userName.length() == 0)
            return;
        IOperation operation = m_node.getOperationInternal();
        DfOutboundOperationObject operationObject = (DfOutboundOperationObject) m_node
                .getOperationObject();
        String applicationName = operationObject.getXMLApplicationName();
        if (applicationName == null || applicationName.length() == 0)
            return;
        IDfId objId = m_node.getObjectId();
        if (objId == null || objId.isNull())
            return;
        IDfClientRegistryInternal clientReg = operation
                .getClientRegistry();
        IDfAppSupportDocumentInternal appSupportDoc = clientReg
                .createAppSupportDocument(docbaseName, userName,
                        applicationName, objId);
        IDfSysObject nodeSysObject = m_node.getEffectiveObject();
        int vStamp = nodeSysObject.getVStamp();
        appSupportDoc.setVStamp(vStamp);
        File file = new File(filePath);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(file.lastModified());
        appSupportDoc.setLastModified(cal);
        appSupportDoc.setFilePath(filePath);
        // The entry is created from the same four-part key that checkSupportFileAlreadyDownloaded
        // looks up.
        clientReg.addAppSupportDocument(appSupportDoc);
    }

    /**
     * Fetches the node's content in a fixed order of checks: the As_Stream property, the presence
     * of content, the node sysobject, the app support document setting, inline entity and external
     * reference edges, ACS requests, the download flag, registry reuse, choice of file path, the
     * existing-file prompt, and then the download itself. Every DfException is handled in the
     * catch block and not passed on.
     */
    private void getContentFile() throws DfException {
        DfOutboundOperationObject operationObject = null;
        try {
            IOperation operation = (IOperation) m_node
                    .getOperation();
            // A streaming operation needs no local file, so nothing is fetched at all.
            boolean asStreamFlag = operation.getProperties().getBoolean(
                    "As_Stream");
            if (asStreamFlag)
                return;
            operationObject = (DfOutboundOperationObject) m_node
                    .getOperationObject();
            boolean supportDocFlag = false;
            boolean dtdFlag = false;
            // A grammar object id marks the node as both a support document and a DTD. Otherwise
            // the node decides whether it is a support document.
            if (operationObject.getGrammarObjectId() != null) {
                supportDocFlag = true;
                dtdFlag = true;
            }
            else
                supportDocFlag = m_node.isApplicationSupportDocument();
            IDfOperationNode parentNode = m_node.getParent();
            // A node without content is an error only when it is the export's root and has no
            // children, meaning the export would produce nothing.
            if (!m_node.hasContent()) {
                if (m_isExport && m_node.isRoot()
                        && m_node.getChildren().getCount() == 0)
                    reportError(1004, null, null);
            }
            else {
                // A node whose effective object is null is skipped without an error.
                IDfSysObject nodeSysObject = m_node.getEffectiveObject();
                if (nodeSysObject == null)
                    return;
                // Version labels are copied from the sysobject only when the operation object has
                // none yet.
                if (operationObject.getVersionLabels() == null
                        && nodeSysObject.getVersionLabels() != null)
                    operationObject.setVersionLabels(nodeSysObject
                            .getVersionLabels());
                // Support documents are skipped entirely when the operation does not manage them.
                if (supportDocFlag && !((IOutboundOperation) operation).shouldManageAppSupportDocuments())
                    return;
                if (parentNode != null) {
                    INodeRelationship edge = m_node.getParentNodeRelation();
                    if (edge != null) {
                        // Interning lets the == tests below match the constants by identity; the
                        // later "folder_link" test uses equals instead.
                        String edgeType = edge.getType().intern();
                        // Inline entities are obeyed unless the operation explicitly sets
                        // Obey_Inline_Entity to false.
                        boolean obeyInlineEntityFlag = true;
                        if (operation
                                .getProperties()
                                .containsProperty("Obey_Inline_Entity"))
                            obeyInlineEntityFlag = operation
                                    .getProperties()
                                    .getBoolean("Obey_Inline_Entity");
                        // For containment and assembly edges, an inline entity child is not
                        // written to a file; its content is stored on the operation object
                        // instead. A child reached by any other link type is skipped unless the
                        // operation includes external references.
                        if (edgeType == DfDocbaseConstants.DMR_CONTAINMENT
                                || edgeType == DfDocbaseConstants.DM_ASSEMBLY) {
                            String containType = edge.getLinkType();
                            if (containType != null
                                    && containType
                                    .equals(DfOpConstants.INLINE_ENTITY)) {
                                // When inline entities are not obeyed, the child falls through and
                                // is downloaded like any other node.
                                if (obeyInlineEntityFlag) {
                                    operationObject.setEntityContent(
                                            nodeSysObject.getContent());
                                    // Under DEEP_EXPORT the loop climbs from the parent through
                                    // inline-entity ancestors reached by non-folder edges. It
                                    // stops at the first ancestor that has no relation, has a
                                    // folder_link relation, or is not inline, and this node takes
                                    // that ancestor's directory. Example: in doc, inline A, inline
                                    // B, processing B starts at A. A is inline with a containment
                                    // edge, so the loop moves to doc, and doc is not inline, so B
                                    // uses doc's directory.
                                    if (operation
                                            .getProperties()
                                            .containsProperty("DEEP_EXPORT")) {
                                        DfOutboundOperationNode tempNode = (DfOutboundOperationNode) m_node.getParent();
                                        INodeRelationship parentRelation = tempNode
                                                .getParentNodeRelation();
                                        while (tempNode != null && parentRelation != null && !parentRelation.getType().equals(
                                                "folder_link")
                                                && tempNode.getOperationObject().isInlineEntity()) {
                                            tempNode = (DfOutboundOperationNode) tempNode
                                                    .getParent();
                                            parentRelation = tempNode
                                                    .getParentNodeRelation();
                                        }
                                        m_node
                                                .setDestinationDirectory(tempNode
                                                        .getDestinationDirectory());
                                    }
                                    // Marks the node as inline and returns, so no file is written
                                    // for it.
                                    m_node.setIsInlineEntity(true);
                                    return;
                                }
                            }
                            else if (!((IOutboundOperation) operation).shouldIncludeExternalRefs())
                                return;
                        }
                        else if (edgeType.equals("folder_link")
                                && m_node.getOperationObject()
                                .isInlineEntity()
                                && obeyInlineEntityFlag) {
                            // A folder_link edge whose object is marked as an inline entity gets
                            // the same treatment as an inline containment child, without any
                            // link-type check.
                            operationObject.setEntityContent(nodeSysObject
                                    .getContent());
                            if (operation
                                    .getProperties()
                                    .containsProperty("DEEP_EXPORT")) {
                                DfOutboundOperationNode tempNode = (DfOutboundOperationNode) m_node
                                        .getParent();
                                INodeRelationship parentRelation = tempNode
                                        .getParentNodeRelation();
                                while (tempNode != null && parentRelation != null && !parentRelation.getType().equals(
                                        "folder_link")
                                        && tempNode
                                        .getOperationObject()
                                        .isInlineEntity()) {
                                    tempNode = (DfOutboundOperationNode) tempNode
                                            .getParent();
                                    parentRelation = tempNode
                                            .getParentNodeRelation();
                                }
                                m_node.setDestinationDirectory(tempNode
                                        .getDestinationDirectory());
                            }
                            m_node.setIsInlineEntity(true);
                            return;
                        }
                    }
                }
                // A node with no format takes its default format, and that format is written back
                // so later steps see the same value.
                String fileFormat = m_node.getFormat();
                if (fileFormat == null || fileFormat.length() == 0) {
                    fileFormat = m_node.getDefaultFormat();
                    m_node.setFormat(fileFormat);
                }
                String pageModifier = null;
                int pageNumber = 0;
                boolean isLogicalPageRangeSet = false;
                // Page number, page modifier and logical page range come only from export nodes.
                // Checkout always uses page 0 and no modifier.
                if (m_isExport) {
                    pageNumber = m_node.getContentPageNumber();
                    pageModifier = ((DfExportNode) m_node).getPageModifier();
                    isLogicalPageRangeSet = ((DfExportNode) m_node)
                            .isLogicalPageRangeSet();
                }
                // ACS is checked before the download flag, so a node handled by ACS returns here
                // even when a local download was also wanted.
                if (hasAcsRequests(isLogicalPageRangeSet, fileFormat,
                        pageNumber, pageModifier))
                    return;
                // Reached when ACS did not take the content; a node that does not want a download
                // stops here.
                if (!m_shouldDownloadContent)
                    return;
                boolean isModeRemote = operation.isEnabledRemoteMode();
                // Registry updates for support documents default to on. Only the export branch
                // below can turn them off.
                boolean updateRegistryForSupportDoc = true;
                // Applies to support documents in local mode. On export, the disable flag turns
                // registry updates off; a null or default destination returns early if a valid
                // registered copy exists; any other destination downloads without registering.
                // Checkout always checks for a registered copy. The else below pairs with if
                // (m_isExport).
                if (supportDocFlag && !isModeRemote)
                    if (m_isExport) {
                        if (((IExportOperation) operation)
                                .shouldDisableRegistryUpdatesForAppSupportDocs())
                            updateRegistryForSupportDoc = false;
                        else {
                            String dirPath = ((IOutboundOperation) operation)
                                    .getDestinationDirectory();
                            if (dirPath == null
                                    || dirPath
                                    .equalsIgnoreCase(((IOutboundOperation) operation)
                                            .getDefaultDestinationDirectory())) {
                                boolean supportFileAlreadyDownloaded = checkSupportFileAlreadyDownloaded();
                                if (supportFileAlreadyDownloaded)
                                    return;
                            }
                            else
                                updateRegistryForSupportDoc = false;
                        }
                    }
                    else {
                        boolean supportFileAlreadyDownloaded = checkSupportFileAlreadyDownloaded();
                        if (supportFileAlreadyDownloaded)
                            return;
                    }
                String objName = nodeSysObject.getObjectName();
                IDfFile fileSpec;
                // Remote mode ignores any file already set on the node. The path is then either
                // built in the remote directory or left to the nameless fetch.
                if (isModeRemote)
                    fileSpec = null;
                else
                    fileSpec = m_node.getFile();
                boolean useNamelessGetfile = m_node.isEnabledNamelessGetFile();
                boolean dctmXmlAttrNodeFlag = m_node.isEnabledDCTMAttrsInXML();
                boolean viewFlag = false;
                // Embedding attributes in XML forces the view-style support directory. For support
                // documents or remote mode it also turns off the nameless fetch, so a path is
                // always computed.
                if (dctmXmlAttrNodeFlag) {
                    viewFlag = true;
                    if (supportDocFlag || isModeRemote)
                        useNamelessGetfile = false;
                }
                // DownloadAppSupportDocs also forces the view-style directory for support
                // documents.
                boolean downloadAppSupportDocs = operation
                        .getProperties()
                        .getBoolean("DownloadAppSupportDocs");
                if (downloadAppSupportDocs)
                    viewFlag = true;
                boolean wasCreatedAsLocalCopy = false;
                // A path is computed only when none is set and the nameless fetch is off. Checkout
                // of a regular document reuses the local copy registered in the client registry,
                // made writable, and regular documents otherwise get the default path. Support
                // documents get the fixed support path.
                if (fileSpec == null && !useNamelessGetfile) {
                    if (supportDocFlag == false)
                        if (m_isCheckout) {
                            IDfClientRegistry clientReg = operation
                                    .getClientRegistry();
                            IDfLocalObject localObj = clientReg
                                    .getLocalObjectById(m_node.getObjectId());
                            if (localObj != null) {
                                String filePath = localObj.getFilePath();
                                DfOpUtils.makeFileWriteable(filePath);
                                fileSpec = new DfFile(filePath);
                                wasCreatedAsLocalCopy = true;
                            }
                            else
                                fileSpec = getDefaultOutputFile();
                        }
                        else
                            fileSpec = getDefaultOutputFile();
                    else
                        fileSpec = getSupportDefaultOutputFile(viewFlag);
                    m_node.setFile(fileSpec);
                    // A DTD fetched because of DownloadAppSupportDocs publishes its path for the
                    // rest of the operation.
                    if (dtdFlag && downloadAppSupportDocs) {
                        IDfFile dfFile = fileSpec;
                        operation
                                .getProperties()
                                .putString(
                                        "DownloadedDTDPath",
                                        dfFile.getFullPath());
                    }
                }
                // The existing-file prompt applies only to regular documents not taken from a
                // registered local copy. Answer 1 continues and downloads into the same path.
                // Answer 0 marks the node's actions as ignored and stops. Any other answer reports
                // the error and stops.
                if (fileSpec != null
                        && fileSpec.exists()
                        && !wasCreatedAsLocalCopy && !supportDocFlag) {
                    int errorCode = 1003;
                    String errorString = DfOperationError
                            .getStringForErrorCode(errorCode);
                    errorString = DfOperationError
                            .doStandardErrorStringSubstitutions(errorString,
                                    operation, m_node);
                    DfOperationError error = new DfOperationError(operation,
                            m_node, errorCode, errorString, null);
                    IDfOperationMonitor monitor = operation
                            .getOperationMonitor();
                    int disposition = monitor.getYesNoAnswer(error);
                    if (disposition == 1 || disposition == 0) {
                        if (disposition == 0) {
                            m_node.setIgnoreNodeActions(true);
                            return;
                        }
                    }
                    else {
                        reportError(errorCode, errorString, null);
                        return;
                    }
                }
                // Only the data fork is fetched here; the Mac resource fork is fetched separately.
                boolean resourceFork = false;
                String directory = null;
                boolean useNamelessGetfileForSupportDoc = operation
                        .getProperties()
                        .getBoolean("UseNameLessGetFileForSupportDocument");
                // A support document fetched with a chosen name needs its directory to exist. It
                // comes from the file path, or from getAppSupportDocDirectory, which is called
                // without creating folders because they are created here.
                if (supportDocFlag && !useNamelessGetfileForSupportDoc) {
                    if (fileSpec == null)
                        directory = getAppSupportDocDirectory(m_node, false);
                    else
                        directory = fileSpec.getDirectory();
                    File file = new File(directory);
                    if (!file.exists())
                        file.mkdirs();
                }
                if (fileSpec != null) {
                    String path = fileSpec.getFullPath();
                    nodeSysObject.getFileEx2(path, fileFormat,
                            pageNumber, pageModifier, resourceFork);
                    // The resource fork is fetched after the data fork, because when the node has
                    // no resource path yet, that path is derived from the data file's path.
                    String macResFilePath = getMacResourceFileFromDocbase(
                            nodeSysObject, fileFormat, pageNumber,
                            pageModifier, path);
                    if (macResFilePath != null) {
                        fileSpec.setMacResourcePath(macResFilePath);
                        m_node.setMacResourceFilePath(macResFilePath);
                    }
                    // Support files written locally are registered unless registry updates were
                    // turned off above.
                    if (supportDocFlag && !isModeRemote
                            && updateRegistryForSupportDoc)
                        addAppSupportDocumentToRegistry(path);
                    // A document exported to its file is recorded in the client registry as a
                    // viewed file.
                    else if (m_isExport && !supportDocFlag && !isModeRemote) {
                        m_node.setUpdateRegistryType(1);
                        m_node.setUpdateRegistryAction(1);
                    }
                }
                else {
                    // No path was chosen, so the content fetch itself decides where the file goes
                    // and returns the path it used.
                    String dmclFilePath;
                    if (supportDocFlag) {
                        boolean shouldUseNamelessGetFileForSupportDoc = operation
                                .getProperties()
                                .getBoolean("UseNameLessGetFileForSupportDocument");
                        if (shouldUseNamelessGetFileForSupportDoc)
                            dmclFilePath = nodeSysObject
                                    .getFileEx2(null, fileFormat,
                                            pageNumber, pageModifier,
                                            resourceFork);
                        else {
                            // The file is named with the bare object name inside the support
                            // directory; no extension is added.
                            dmclFilePath = directory + File.separator + objName;
                            dmclFilePath = nodeSysObject
                                    .getFileEx2(dmclFilePath,
                                            fileFormat, pageNumber,
                                            pageModifier, resourceFork);
                        }
                    }
                    else
                        dmclFilePath = nodeSysObject.getFileEx2(null,
                                fileFormat, pageNumber, pageModifier,
                                resourceFork);
                    // Only a non-empty returned path is recorded on the node, together with any
                    // resource fork fetched next to it.
                    if (dmclFilePath != null && dmclFilePath.length() > 0) {
                        IDfFile dmclFileSpec = new DfFile(dmclFilePath);
                        m_node.setFile(dmclFileSpec);
                        String macResFilePath = getMacResourceFileFromDocbase(
                                nodeSysObject, fileFormat, pageNumber,
                                pageModifier, dmclFilePath);
                        if (macResFilePath != null) {
                            dmclFileSpec.setMacResourcePath(macResFilePath);
                            m_node.setMacResourceFilePath(macResFilePath);
                        }
                    }
                }
            }
        } catch (DfException e) {
            // Every failure marks the node's actions as ignored. The message id is matched with
            // indexOf, so it only has to contain the read-access text. A read-access denial marks
            // the content unavailable without reporting.
            m_node.setIgnoreNodeActions(true);
            if (e.getMessageId().indexOf("DM_SYSOBJECT_E_NO_READ_ACCESS") != -1)
                operationObject.setContentUnavailable(true);
            else if (e instanceof DfContentTemporarilyUnavailableException) {
                // Temporarily unavailable content clears the file and resource-fork paths so no
                // partial result remains on the node.
                m_node.setFile(null);
                if (m_node.getMacResourceFilePath() != null)
                    m_node.setMacResourceFilePath(null);
                operationObject.setContentUnavailable(true);
                reportError(1089, e);
            }
            else
                super.reportError(1005, e);
        }
    }

    /**
     * Hands the content to ACS when ACS is preferred and the node can bypass DFC for this format
     * and page. The page-aware form is used only when a logical page range is set, which happens
     * only for export nodes, so the cast holds. The result is whatever the operation object
     * reports after the requests are recorded.
     */
    private boolean hasAcsRequests(boolean isPageAware, String fileFormat,
                                   int pageNumber, String pageModifier) throws DfException {
        boolean result = false;
        if (m_isAcsTransferPreferred
                && m_node.canBypassDfcForOutboundContent(fileFormat,
                pageNumber, pageModifier)) {
            DfOutboundOperationObject operationObject = (DfOutboundOperationObject) m_node
                    .getOperationObject();
            if (isPageAware) {
                DfExportOperationObject exportOperationObject = (DfExportOperationObject) operationObject;
                exportOperationObject.setAcsRequests(isPageAware, fileFormat,
                        pageNumber, pageModifier);
            }
            else
                operationObject.setAcsRequests(fileFormat, pageNumber,
                        pageModifier);
            result = operationObject.hasAcsRequests();
        }
        return result;
    }

    /**
     * Returns the absolute path userDirectory/"XML Applications"/docbase/application, the same
     * layout the view branch of getSupportDefaultOutputFile uses. The docbase name comes from the
     * effective object's session, and folders are created only when makeDirs is true and the
     * directory is missing.
     */
    private static String getAppSupportDocDirectory(DfOutboundOperationNode node, boolean makeDirs)
            throws DfException {
        IOperation operation = (IOperation) node
                .getOperation();
        String xmlAppName = node.getXMLApplicationName();
        String subDir = "XML Applications" + File.separator
                + node.getEffectiveObject().getSession().getDocbaseName()
                + File.separator + xmlAppName;
        IDfClientRegistry clientRegistry = operation.getClientRegistry();
        File dirPath = new File(clientRegistry.getUserDirectory(), subDir);
        if (makeDirs && !dirPath.exists())
            dirPath.mkdirs();
        return dirPath.getAbsolutePath();
    }

    /**
     * Returns the file path of the Mac resource fork file for the given content.
     * <p/>
     * The resource fork is fetched from the docbase when present. Otherwise it is
     * extracted from a MacBinary rendition of the primary format or, depending on the
     * Mac option, reported as missing or generated locally.
     *
     * @param sysObj       The content object
     * @param fileFormat   The format of content
     * @param pageNumber   The page number of content
     * @param pageModifier The page modifier for content
     * @param dataFilePath The path of the data fork file of the Mac content
     * @return The path of the resource fork file, or null if the Mac option excludes the
     * resource fork or none could be obtained.
     * @throws DfException
     */
    private String getMacResourceFileFromDocbase(IDfSysObject sysObj,
                                                 String fileFormat, int pageNumber, String pageModifier,
                                                 String dataFilePath) throws DfException {
        String macResFilePath = null;
        // The effective Mac option decides whether and how a resource fork is produced for this
        // node.
        int macOption = m_node.getEffectiveMacOption();
        // Options 0 and 1 do not transfer a resource fork
        if (macOption == 0
                || macOption == 1)
            return null;
        // A resource path already set on the node is reused. Otherwise DfOpUtils derives one from
        // the data file path.
        macResFilePath = m_node.getMacResourceFilePath();
        if (macResFilePath == null)
            macResFilePath = DfOpUtils.createPathForMacResFile(dataFilePath);
        // When the repository holds a resource fork, it is fetched straight into the computed path
        // with the resource-fork flag set to true.
        boolean isResourceForkPresent = isResourceForkPresent(sysObj,
                fileFormat, pageModifier);
        if (!isResourceForkPresent) {
            // The MacBinary rendition is tried only for the object's primary content format with
            // no page modifier.
            if (fileFormat != null
                    && sysObj.getContentType().equals(fileFormat)
                    && (pageModifier == null || pageModifier.trim().length() == 0)
                    && (macResFilePath = getResForkFromMacBinaryRendition(
                    sysObj, dataFilePath, macResFilePath)) != null)
                return macResFilePath;
            // With option 4, a missing resource fork is reported as error 1081 and no path is
            // returned.
            if (macOption == 4) {
                super.reportError(1081, null);
                return null;
            }
            // With option 8, the resource file is generated locally from the format and the data
            // file, and its path is stored on the node.
            if (macOption == 8) {
                IDfSession session = sysObj.getSession();
                IDfFormat format = session.getFormat(fileFormat);
                File macResFile = DfOpUtils.generateMacResFile(format, new File(dataFilePath));
                m_node.setMacResourceFilePath(macResFile.getAbsolutePath());
            }
        }
        else
            sysObj.getFileEx2(macResFilePath, fileFormat, pageNumber,
                    pageModifier, true);
        return macResFilePath;
    }

    /**
     * Queries dmr_content for the row with this parent object, format and page 0, plus the page
     * modifier when one is given. It returns true when the first row's other_ticket is non-zero,
     * and false when no row matches.
     */
    private boolean isResourceForkPresent(IDfSysObject sysObj,
                                          String fileFormat, String pageModifier) throws DfException {
        DfQuery query = new DfQuery();
        IDfId objectId = sysObj.getObjectId();
        StringBuffer dql = new StringBuffer(QUERY_BUFFER_SIZE);
        dql
                .append("select other_ticket from dmr_content where any parent_id='");
        dql.append(objectId.toString());
        dql.append("' and full_format='");
        // Single quotes are doubled for the DQL string literal, so "it's" becomes "it''s". A null
        // format appends the text null, because StringBuffer.append does so for a null String.
        dql.append(fileFormat == null ? null : fileFormat.replace("'", "''"));
        dql.append("' and any page = 0");
        if (pageModifier != null && pageModifier.length() > 0) {
            dql.append(" and any page_modifier ='");
            dql.append(pageModifier.replace("'", "''"));
            dql.append("'");
        }
        query.setDQL(dql.toString());
        IDfCollection coll = null;
        try {
            coll = query.executeDocbaseScopedQuery(sysObj.getSession(),
                    objectId, 0);
            // Only the first matching row is read. The collection is closed in the finally block
            // even if next or getInt throws.
            if (coll.next()) {
                int otherTicket = coll.getInt("other_ticket");
                return (otherTicket != 0);
            }
        } finally {
            if (coll != null)
                coll.close();
        }
        return false;
    }

    /**
     * Fetches the "bin" rendition to a temporary file and extracts the resource fork from it into
     * macResFilePath. It returns that path only if the resulting file exists, and null when no
     * rendition is available.
     */
    private String getResForkFromMacBinaryRendition(IDfSysObject sysObj,
                                                    String dataFilePath, String macResFilePath) throws DfException {
        String macBinaryPath = null;
        try {
            // The data path's suffix is replaced, so "/tmp/pic.psd" becomes "/tmp/pic.bin", and a
            // path without a period just gets ".bin" appended.
            int index = dataFilePath.lastIndexOf('.');
            if (index != -1)
                macBinaryPath = dataFilePath.substring(0, index);
            else
                macBinaryPath = dataFilePath;
            macBinaryPath = macBinaryPath + ".bin";
            try {
                // The rendition is read from page 0 with the resource-fork flag false. Any failure
                // here means there is no MacBinary rendition, and the method returns null.
                sysObj.getFileEx(macBinaryPath, "bin", 0, false);
            } catch (DfException e) {
                // no MacBinary rendition available
                return null;
            }
            // The data file's name is passed to the extraction along with the MacBinary file and
            // the resource path.
            DfFile dataFile = new DfFile(dataFilePath);
            DfMacUtils.extractAppleDoubleHeaderFromMacBinary(new File(
                    macBinaryPath), macResFilePath, dataFile.getName());
            DfFile resourceFork = new DfFile(macResFilePath);
            if (resourceFork.exists())
                return macResFilePath;
            return null;
        } finally {
            // The temporary .bin file is deleted whenever its path was computed, including when
            // the fetch or extraction failed.
            if (macBinaryPath != null) {
                IDfFile file = new DfFile(macBinaryPath);
                file.deleteFile();
            }
        }
    }

    /**
     * Second pass over the support documents queued by execute. Each is fetched again with
     * getContentFile, reusing the export and checkout flags from the last execute call. Unless the
     * nameless fetch is used, nodes are grouped by application name. Whenever the name differs
     * from the previous node's, the old lock is released and a lock file in that application's
     * support directory is acquired, creating the directory first. Consecutive nodes of one
     * application share a lock.
     */
    public void doFinalCleanup() throws DfException {
        IOperation operation = getOperation();
        if (operation != null) {
            Vector appSupportDocsList = (Vector) operation
                    .getProperties()
                    .get("AppSupportDocumentsList");
            if (appSupportDocsList != null)
                try {
                    boolean canUseNamelessGetFileForSupportDoc = operation
                            .getProperties()
                            .getBoolean("UseNameLessGetFileForSupportDocument");
                    IDfInterProcessLock lock = null;
                    String categoryName;
                    try {
                        categoryName = "";
                        // categoryName starts empty, so the first node takes a lock unless its
                        // application name is itself empty.
                        for (int i = 0, size = appSupportDocsList.size(); i < size; i++) {
                            m_node = (DfOutboundOperationNode) appSupportDocsList
                                    .elementAt(i);
                            if (!canUseNamelessGetFileForSupportDoc) {
                                if (!m_node
                                        .getXMLApplicationName()
                                        .equals(categoryName)) {
                                    if (lock != null)
                                        lock.release();
                                    categoryName = ((DfOutboundOperationNode) appSupportDocsList
                                            .elementAt(i))
                                            .getXMLApplicationName();
                                    String lockDir = getAppSupportDocDirectory(
                                            (DfOutboundOperationNode) appSupportDocsList
                                                    .elementAt(i), true);
                                    String lockPath = new File(lockDir, s_appSupportDocsLock)
                                            .getAbsolutePath();
                                    lock = DfInterProcessLockFactory
                                            .getInstance().getNewLock(lockPath);
                                    lock.acquire();
                                }
                            }
                            getContentFile();
                        }
                    }
                    finally {
                        // The last lock held is released even if a fetch or lock call throws.
                        if (lock != null)
                            lock.release();
                    }
                }
                finally {
                    // The list is removed even after a failure, so a repeated cleanup does not
                    // fetch these nodes again.
                    getOperation().getProperties().remove(
                            "AppSupportDocumentsList");
                }
        }
    }

}
