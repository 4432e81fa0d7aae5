/*
 * Fetches the content of each node in an outbound Export or Checkout operation into a local file,
 * one node action per node. execute stores per-node flags in fields. It then either calls
 * getContentFile at once or, for application support documents, appends the node to a Vector kept
 * in the operation properties under "AppSupportDocumentsList". doFinalCleanup later drains that
 * list, pointing m_node at each queued node and calling getContentFile while holding a lock file
 * per XML application. getContentFile chooses between inline-entity handling, ACS requests, a
 * registry-cached copy and a real download, picks the target through the output-file helpers and
 * then attaches any Mac resource fork. doFinalCleanup depends on execute having run first, because
 * it reuses the flags execute last set.
 */
package com.seldevia.operations.nodeactions.outbound.impl;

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
import com.seldevia.operations.nodeactions.impl.ObsoleteNodeAction;
import com.seldevia.operations.nodes.outbound.impl.DfCheckoutNode;
import com.seldevia.operations.nodes.outbound.impl.DfExportNode;
import com.seldevia.operations.nodes.outbound.impl.DfOutboundOperationNode;
import com.seldevia.operations.outbound.impl.DfExportOperationObject;
import com.seldevia.operations.outbound.impl.DfOutboundOperationObject;
import com.seldevia.operations.outbound.impl.ObsoleteOutboundOperation;
import com.seldevia.registry.IDfAppSupportDocumentInternal;
import com.seldevia.registry.IDfClientRegistry;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.registry.IDfLocalObject;

import java.io.File;
import java.util.Calendar;
import java.util.Vector;

public class ObsoleteGetContentFile extends ObsoleteNodeAction
{
    /**
     * The current node, cast from getNode() in execute and replaced by each queued node in
     * doFinalCleanup. Every helper reads it instead of taking a node parameter, so a helper always
     * acts on whichever node was assigned last.
     */
    private DfOutboundOperationNode m_node;
    /**
     * True only when the operation name is exactly "Export". It gates page-range handling, the
     * empty-root error and the registry rules for support documents.
     */
    private boolean                 m_isExport;
    /**
     * True only when the operation name is exactly "Checkout". It enables the export-descendents
     * directory, reuse of registry local files and the XML Applications target for support
     * documents.
     */
    private boolean                 m_isCheckout;
    /**
     * Copied from the node in execute. When false, getContentFile stops after trying ACS requests
     * and downloads nothing.
     */
    private boolean                 m_shouldDownloadContent;
    /**
     * False unless the operation is Export or Checkout and the effective ACS preferences ask for
     * ACS. When true, hasAcsRequests may record requests instead of a download.
     */
    private boolean                 m_isAcsTransferPreferred;
    /**
     * Initial capacity of the StringBuffer that builds the resource-fork DQL query; the buffer
     * grows past it if the query is longer.
     */
    private static final int QUERY_BUFFER_SIZE = 512;
    /**
     * File name of the lock that doFinalCleanup creates in each application's support-document
     * directory.
     */
    private static final String    s_appSupportDocsLock          = "AppSupportDocs.lck";

    public ObsoleteGetContentFile() throws DfException
    {
    }

    /**
     * Note that this method will be called on a node.
     */
    @Override
    public void execute(IDfOperationNode node) throws DfException
    {
        // setNode must come first, because getNode and getOperation read what it stores.
        setNode(node);
        m_node = (DfOutboundOperationNode) getNode();
        String opName = getOperation().getName();
        // The match is exact and case-sensitive. Any other operation name leaves both flags false,
        // which disables ACS and every Export- or Checkout-specific branch.
        m_isExport = "Export".equals(opName);
        m_isCheckout = "Checkout".equals(opName);

        /**
         * If ACS options are not set at op or node level disable ACS content transfer
         */
        IDfAcsTransferPreferencesImmutable contentTransferPreferences = (m_isExport || m_isCheckout)
                ? m_node.getEffectiveAcsTransferPreferences()
                : null;
        // A null preference object, which is what every operation other than Export or Checkout
        // gets, counts as not preferred.
        m_isAcsTransferPreferred = contentTransferPreferences != null && contentTransferPreferences.isAcsTransferPreferred();

        m_shouldDownloadContent = m_node.shouldDownloadContent();
        // A node that needs neither a download nor ACS is left untouched. A node that only prefers
        // ACS still goes through getContentFile so that its ACS requests get recorded.
        if (m_shouldDownloadContent || m_isAcsTransferPreferred)
        {
            // Support documents are deferred so that doFinalCleanup can fetch them together under
            // a per-application lock.
            if (m_node.isApplicationSupportDocument())
            {
                /*
                 * Collect app support docs; they are downloaded in doFinalCleanup
                 */

                Vector appSupportDocs = (Vector) m_node.getOperation().getProperties().get("AppSupportDocumentsList");
                // The first support document creates the list lazily. It is shared through the
                // operation properties by every node action of the operation, and doFinalCleanup
                // removes it when done.
                if (appSupportDocs == null)
                {
                    appSupportDocs = new Vector();
                    m_node.getOperation().getProperties().put("AppSupportDocumentsList", appSupportDocs);
                }

                // Queue order is kept. doFinalCleanup switches locks whenever two consecutive
                // entries have different application names.
                appSupportDocs.addElement(m_node);
            }
            else
            {
                getContentFile();
            }
        }
    }

    /**
     * This method is called from getContentFile().
     * 
     * Builds a unique output file for this node's content in the destination
     * directory. Returns null if the node has no content.
     */
    private IDfFile getDefaultOutputFile() throws DfException
    {
        // Nodes without content get null. getContentFile checks hasContent before it reaches this
        // method.
        if (!m_node.hasContent())
        {
            return null;
        }

        String operationFileFormat = m_node.getResolvedFormat();
        ObsoleteOutboundOperation op = (ObsoleteOutboundOperation) m_node.getOperationInternal();
        IDfSession session = m_node.getSession();
        // The extension comes from the resolved format through the operation, so it can differ
        // from the format name, and it can be empty.
        String format = op.getFileExtensionToUse(operationFileFormat, session);

        boolean useI18NSafeAsFileName = op.shouldUseI18NSafeAsFileName();

        // The name is built from the raw extension before the fallback below. With an empty
        // extension the object name is returned unchanged, for example "notes.txt", and the
        // fallback then takes its extension from that name.
        String name = getValidBaseFileName(format, useI18NSafeAsFileName);

        if (format == null || format.length() == 0)
        {
            format = DfOpUtils.getFileNameExtension(name);
        }

        String validName = op.createValidBaseFileName(name);

        String dirStr = null;

        // Directory precedence: in remote mode, the remote directory. Otherwise, for a non-root
        // Checkout node with descendents export, the "ExportDescendentsDirectory" property. Then
        // the node's own destination, adjusted on deep export. Finally the operation default.
        boolean useRemoteMode = op.isEnabledRemoteMode();
        if (useRemoteMode)
        {
            dirStr = op.getRemoteDirectory();
        }
        else
        {
            boolean exportDescendents = false;

            if (m_isCheckout)
            {
                DfCheckoutNode chkNode = (DfCheckoutNode) m_node;
                exportDescendents = chkNode.isEnabledExportDescendents();
            }

            boolean isRootNode = m_node.getOperationObject().isRoot();

            // Root nodes always take the node-destination path below, even when export of
            // descendents is enabled.
            if (!isRootNode && exportDescendents)
            {
                dirStr = op.getProperties().getString("ExportDescendentsDirectory");
            }

            // An empty property value falls through the same way a missing one does.
            if (dirStr == null || dirStr.length() == 0)
            {
                dirStr = m_node.getDestinationDirectory();
                if (op.getProperties().containsProperty("DEEP_EXPORT"))
                {
                    /**
                     * On deep export a node that kept the operation's
                     * destination uses its parent's directory
                     */
                    String opDest = op.getDestinationDirectory();

                    // Example: the operation destination is "/out" and a child node still has
                    // "/out", so the child takes its parent's destination instead. A node with a
                    // destination of its own, or a node without a parent, keeps its destination.
                    if (dirStr != null && dirStr.equals(opDest) && m_node.getParent() != null)
                    {
                        dirStr = ((DfOutboundOperationNode) m_node.getParent()).getDestinationDirectory();
                    }
                }

                // Only null triggers the operation default; an empty node destination is kept.
                if (dirStr == null)
                {
                    dirStr = op.getDefaultDestinationDirectory();
                }
            }
        }

        boolean longName = op.getUseLongFilename(operationFileFormat);
        String path = op.createUniqueFilename(dirStr, validName, format, longName, ' ');

        DfFile file = new DfFile(path);
        return file;
    }

    /**
     * Builds the base file name for this node. If useI18NSafeAsFileName is set,
     * the name comes from DfOpUtils.getI18NSafeFileName, using the extension of
     * the object name when no extension is given. Otherwise the object name is
     * used, with the extension appended if one is given.
     * 
     * @param format
     * @param useI18NSafeAsFileName
     * @return basefilename
     */
    private String getValidBaseFileName(String format, boolean useI18NSafeAsFileName) throws DfException
    {
        String name = null;
        // Null and empty extensions are treated alike.
        boolean isFormatNull = format == null || format.length() == 0;

        if (useI18NSafeAsFileName)
        {
                // With I18N-safe names and no extension, the extension is taken from the object
                // name after its last dot, so "plan.v2.doc" gives "doc". A name without a dot
                // leaves the extension empty. The change stays local and does not reach the
                // caller's format variable.
                if (isFormatNull)
                {
                    name = m_node.getOperationObject().getObjectName();
                    int index = name.lastIndexOf('.');
                        if (index != -1)
                        {
                            format = name.substring(index + 1);
                        }
                }

            name = DfOpUtils.getI18NSafeFileName(format, m_node);
        }
        else
        {
            name = m_node.getOperationObject().getObjectName();
            // Example: object "report" with extension "pdf" gives "report.pdf". With no extension
            // the object name is returned as it is.
            if (!isFormatNull)
            {
                name = name + '.' + format;
            }
        }

        return name;
    }

    /**
     * This method is called from getContentFile().
     * 
     * Builds the output file for an app support document, either in the
     * export destination or under the user's XML Applications directory, and
     * records the path as the grammar file path of the operation object.
     * Returns null if the node has no content.
     */
    private IDfFile getSupportDefaultOutputFile(boolean viewFlag) throws DfException
    {
        if (!m_node.hasContent())
        {
            return null;
        }

        String operationFileFormat = m_node.getResolvedFormat();

        ObsoleteOutboundOperation op = (ObsoleteOutboundOperation) m_node.getOperationInternal();
        IDfSession session = m_node.getSession();
        String format = op.getFileExtensionToUse(operationFileFormat, session);

        // Obtain the default basefile name for the op object. This function
        // corresponds to the object name.
        String name = getValidBaseFileName(format, false);
        String validName = op.createValidBaseFileName(name);

        // The name was already built with the raw extension, so this fallback only affects the
        // extension passed to createSupportFilename.
        if (format == null || format.length() == 0)
        {
            format = DfOpUtils.getFileNameExtension(name);
        }

        boolean useRemoteMode = op.isEnabledRemoteMode();

        String dirStr = null;

        op.getProperties();

        String applicationName = m_node.getXMLApplicationName();

        String doc = session.getDocbaseName();

        // Remote mode uses the remote directory. For Export, a custom destination gets docbase and
        // application subdirectories under it, while a missing or default destination switches to
        // the view location. Checkout, or a set viewFlag, always ends in userDirectory/XML
        // Applications/docbase/application and overrides the Export choice.
        if (useRemoteMode)
        {
            dirStr = op.getRemoteDirectory();
        }
        else
        {
            if (m_isExport)
            {
                dirStr = op.getDestinationDirectory();

                if (dirStr == null)
                {
                    viewFlag = true;
                }
                else
                {
                    // The comparison ignores case, so a destination that differs from the default
                    // only in letter case counts as the default.
                    if (dirStr.equalsIgnoreCase(op.getDefaultDestinationDirectory()))
                    {
                        viewFlag = true;
                    }
                    else
                    {
                        dirStr = prepareAppSupportedDir(dirStr, doc, applicationName);
                    }
                }
            }
            if (m_isCheckout || viewFlag)
            {
                IDfClientRegistry reg = op.getClientRegistry();
                // This is the same layout getAppSupportDocDirectory builds, so Checkout downloads
                // land in the directory that doFinalCleanup locks.
                dirStr = reg.getUserDirectory() + File.separator + "XML Applications";

                dirStr = prepareAppSupportedDir(dirStr, doc, applicationName);
            }
        }

        boolean longName = op.getUseLongFilename(operationFileFormat);
        // Unlike getDefaultOutputFile, this path gets no uniqueness step. A later download of the
        // same support document reuses the same file name.
        String path = createSupportFilename(dirStr, validName, format, longName);

        DfOutboundOperationObject opObj = (DfOutboundOperationObject) m_node.getOperationObject();
        // The path is recorded as the grammar file path before anything is downloaded, so it is
        // set even if the later fetch fails.
        opObj.setGrammarFilePath(path);

        DfFile file = new DfFile(path);
        return file;

    }

    private String prepareAppSupportedDir(String dirStr, String doc, String applicationName)
    {
        // Example: "/out", docbase "db1" and application "app" give "/out/db1/app" on a Unix-like
        // system. mkdirs creates any missing parents; its boolean result is ignored and the path
        // is returned either way.
        File file = new File(new File(dirStr, doc), applicationName);
        file.mkdirs();
        return file.getAbsolutePath();
    }

    private String createSupportFilename(String dirStr, String name, String format, boolean longFileName)
    {
        // Builds directory + name + extension. It strips a duplicate extension from the name and
        // shortens the name so the total stays within 250 characters, with 4 of them reserved.
        StringBuffer dir = new StringBuffer(dirStr);

        // A separator is added only when the directory is non-empty and does not already end with
        // one; an empty directory yields a bare file name.
        if (dir.length() > 0 && dir.charAt(dir.length() - 1) != File.separator.charAt(0))
        {
            dir.append(File.separator);
        }

        StringBuffer ext = new StringBuffer(format);
        // An extension without a leading dot gets one, so "xml" becomes ".xml". An empty format
        // stays empty.
        if (ext.length() > 0 && ext.charAt(0) != '.')
        {
            ext.insert(0, '.');
        }

        // Check to see if the name passed in already has extension part
        String newName = name;
        String uppercaseNewName = newName.toUpperCase();
        String uppercaseExt = ext.toString().toUpperCase();

        // The test ignores case: with ".xml", the name "Data.XML" becomes "Data", so the extension
        // is not doubled. An empty extension matches every name but removes nothing.
        if (uppercaseNewName.endsWith(uppercaseExt))
        {
            newName = name.substring(0, name.length() - ext.length());
        }

        StringBuffer fileNameBuffer = new StringBuffer();
        fileNameBuffer.append(newName);

        // Reduce max file path space to accommodate unique number added to
        // filename
        int maxPathLength = 250;
        int fileNameLength = fileNameBuffer.length();
        int extLength = ext.length();
        int dirLength = dir.length();

        // Leave 4 chars extra for unique number
        int extra = 4;

        // Example: a 20-character directory, a 300-character name and ".xml" give 300 + 4 + 20 + 4
        // = 328. That is 78 too many, so the name is cut to 222 characters and the path becomes
        // 246 long.
        int currentPathLength = fileNameLength + extLength + dirLength + extra;

        if (currentPathLength > maxPathLength)
        {
            int numOfCharsToBeRemoved = currentPathLength - maxPathLength;

            // If the name is not longer than the excess, it is kept whole and the path stays over
            // the limit.
            if (numOfCharsToBeRemoved < fileNameBuffer.length())
            {
                fileNameBuffer.setLength(fileNameBuffer.length() - numOfCharsToBeRemoved);
            }
        }

        StringBuffer pathBuffer = new StringBuffer();
        pathBuffer.append(dir);
        pathBuffer.append(fileNameBuffer);
        pathBuffer.append(ext);
        return pathBuffer.toString();
    }

    private boolean checkSupportFileAlreadyDownloaded() throws DfException
    {
        boolean downloaded = false;
        IDfId objId = m_node.getObjectId();
        // A node without a repository object id is never treated as already downloaded.
        if (objId != null && !objId.isNull())
        {
            DfOutboundOperationObject opObj = (DfOutboundOperationObject) m_node.getOperationObject();
            IDfSession session = m_node.getSession();
            String docName = session.getDocbaseName();
            String userName = session.getLoginUserName();
            String applicationName = opObj.getXMLApplicationName();
            IDfClientRegistryInternal internalReg = m_node.getOperationInternal().getClientRegistry();
            // Registry entries are keyed by docbase, login user, XML application name and object
            // id, which is the same key addAppSupportDocumentToRegistry writes.
            IDfAppSupportDocumentInternal appSupportDocument = internalReg.getAppSupportDocument(docName, userName, applicationName, objId);

            if (appSupportDocument != null)
            {
                IDfSysObject sysObj = m_node.getEffectiveObject();
                int vStamp = sysObj.getVStamp();

                int vStampFromReg = appSupportDocument.getVStamp();
                // A different version stamp means the repository object changed since the
                // download, so the cached file is not reused.
                if (vStamp == vStampFromReg)
                {
                    // we have the right entry
                    String path = appSupportDocument.getFilePath();
                    if (path != null)
                    {
                        File file = new File(path);
                        if (file.exists())
                        {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTimeInMillis(file.lastModified());
                            Calendar lastModified = appSupportDocument.getLastModified();
                            // Calendar.equals compares the millisecond time and the calendar's
                            // parameters. An edit that changes the local file's modification time
                            // therefore forces a fresh download.
                            if (calendar.equals(lastModified))
                            {
                                downloaded = true;
                                IDfFile dfcFile = new DfFile(path);
                                // The cached file is set on the node just as a download would set
                                // it, so getContentFile can stop here.
                                m_node.setFile(dfcFile);
                                // Record the DTD path for grammar documents
                                if (opObj.getGrammarObjectId() != null)
                                {
                                    // Grammar documents also publish the path in the operation
                                    // properties under "DownloadedDTDPath".
                                    m_node.getOperation().getProperties().putString("DownloadedDTDPath", dfcFile.getFullPath());

                                }
                            }
                        }
                    }
                }
            }
        }
        return downloaded;
    }

    private void addAppSupportDocumentToRegistry(String path) throws DfException
    {
        IDfSession session = m_node.getSession();
        String docName = session.getDocbaseName();
        // Nothing is registered unless the docbase name, login user name, application name and
        // object id are all present. Each missing value skips the registration without an error.
        if (docName != null && docName.length() != 0)
        {
            String userName = session.getLoginUserName();
            if (userName != null && userName.length() != 0)
            {
                IOperation op = m_node.getOperationInternal();
                DfOutboundOperationObject operationObj = (DfOutboundOperationObject) m_node.getOperationObject();
                String applicationName = operationObj.getXMLApplicationName();
                if (applicationName != null && applicationName.length() != 0)
                {
                    IDfId objId = m_node.getObjectId();
                    if (objId != null && !objId.isNull())
                    {
                        IDfClientRegistryInternal internalReg = op.getClientRegistry();
                        IDfAppSupportDocumentInternal appSupportDoc = internalReg.createAppSupportDocument(docName, userName, applicationName, objId);
                        IDfSysObject sysObj = m_node.getEffectiveObject();
                        // The version stamp and the file's current modification time are stored so
                        // that checkSupportFileAlreadyDownloaded can later test both. This has to
                        // run after the file is written, or the stored time would not match the
                        // downloaded file.
                        int vStamp = sysObj.getVStamp();
                        appSupportDoc.setVStamp(vStamp);
                        File file = new File(path);

                        Calendar calendar = Calendar.getInstance();
                        calendar.setTimeInMillis(file.lastModified());
                        appSupportDoc.setLastModified(calendar);

                        appSupportDoc.setFilePath(path);
                        internalReg.addAppSupportDocument(appSupportDoc);
                    }
                }
            }
        }
    }

    /**
     * This method is called to get the actual file content of this node into
     * the dfcFile that is created for this operation, previously.
     */
    private void getContentFile() throws DfException
    {
        // Both flags start false on each call. A grammar object id makes the node both a support
        // document and a DTD document.
        boolean supportDocument = false;
        boolean dtdDocument = false;
        DfOutboundOperationObject opObj = null;

        // The do/while(false) block runs once and lets every early exit break to its end. The try
        // inside turns any DfException into node state and a reported error.
        do {
            /*
             * Retrieve the operation for more attribute information
             */
            try {
                ObsoleteOutboundOperation op = (ObsoleteOutboundOperation) m_node.getOperation();
                // When "As_Stream" is set, no file is produced at all; the method returns before
                // it touches the operation object.
                boolean asStream = op.getProperties().getBoolean("As_Stream");

                /*
                 * No content file is fetched when the As_Stream property is set
                 */
                if (asStream) 
                    return;
                
                opObj = (DfOutboundOperationObject) m_node.getOperationObject();

                if (opObj.getGrammarObjectId() != null)
                {
                    supportDocument = true;
                    dtdDocument = true;
                }
                else
                {
                    supportDocument = m_node.isApplicationSupportDocument();
                }

                IDfOperationNode parentNode = m_node.getParent();

                // A node without content is skipped. Only an Export root with no children reports
                // error 1004, so an empty root that has children passes without an error.
                if (!m_node.hasContent())
                {
                    /*
                     * Exporting an empty root folder is reported as an error
                     */
                    if (m_isExport && m_node.isRoot())
                    {
                        if (m_node.getChildren().getCount() == 0)
                        {
                            reportError(1004, null, null);
                        }
                    }
                    break;
                }

                // A null effective object skips everything below without an error.
                IDfSysObject sysObj = m_node.getEffectiveObject();
                if (sysObj != null)
                {
                    // Version labels are copied only when the operation object has none, so labels
                    // that are already set are kept.
                    if (opObj.getVersionLabels() == null && sysObj.getVersionLabels() != null)
                    {
                        opObj.setVersionLabels(sysObj.getVersionLabels());
                    }

                    // Support documents stop here when the operation does not manage them, before
                    // any inline-entity or download step.
                    if (supportDocument && !op.shouldManageAppSupportDocuments())
                        break;

                    /*
                     * Inline entities get their content set on the operation
                     * object instead of being written to a file.
                     */

                    if (parentNode != null)
                    {
                        // Inline entities are containment or assembly links marked INLINE_ENTITY,
                        // or folder_link nodes whose operation object is an inline entity. Unless
                        // "Obey_Inline_Entity" is false, their content goes onto the operation
                        // object and nothing is written to disk.
                        INodeRelationship parentNodeRelation = m_node.getParentNodeRelation();
                        if (parentNodeRelation != null)
                        {
                            String relateType = parentNodeRelation.getType();

                            // Interning lets the == tests below match by identity whenever the
                            // constants are interned strings, as compile-time constant strings
                            // are.
                            relateType = relateType.intern();
                            boolean obeyInlineEntity = true;
                            // The property defaults to true when it is absent.
                            if (op.getProperties().containsProperty("Obey_Inline_Entity"))
                            {
                                obeyInlineEntity = op.getProperties().getBoolean("Obey_Inline_Entity");
                            }
                            if (relateType == DfDocbaseConstants.DMR_CONTAINMENT || relateType == DfDocbaseConstants.DM_ASSEMBLY)
                            {
                                String type = parentNodeRelation.getLinkType();
                                // A containment or assembly link that is not an inline entity is
                                // an external reference and is downloaded only if the operation
                                // includes external references. An inline-entity link with
                                // Obey_Inline_Entity false falls through to a normal download.
                                if (type != null && type.equals(DfOpConstants.INLINE_ENTITY))
                                {
                                    if (obeyInlineEntity)
                                    {
                                        opObj.setEntityContent(sysObj.getContent());
                                        // Once you set setEntityContent to true,
                                        // also change your destdir to allow you
                                        // to save attributes in the right place.

                                        if (op.getProperties().containsProperty("DEEP_EXPORT"))
                                        {
                                            // On deep export the node takes the destination of the
                                            // nearest ancestor that is not itself an inline
                                            // entity. The climb stops early at a folder_link
                                            // relation or a missing relation. Example: node C sits
                                            // under inline B, which sits under A with a
                                            // folder_link relation; the climb moves from B to A
                                            // and stops, so C uses A's directory.
                                            DfOutboundOperationNode tempNode1 = (DfOutboundOperationNode) m_node.getParent();
                                            INodeRelationship parentRelation = tempNode1.getParentNodeRelation();

                                            while (tempNode1 != null && parentRelation != null && !parentRelation.getType().equals("folder_link") && tempNode1.getOperationObject().isInlineEntity())
                                            {
                                                tempNode1 = (DfOutboundOperationNode) tempNode1.getParent();
                                                parentRelation = tempNode1.getParentNodeRelation();
                                            }
                                            m_node.setDestinationDirectory(tempNode1.getDestinationDirectory());
                                        }

                                        // Marking the node as an inline entity and breaking leaves
                                        // its file unset.
                                        m_node.setIsInlineEntity(true);
                                        break;
                                    }
                                }
                                else
                                {
                                    /*
                                     * External references are skipped unless
                                     * the operation includes them.
                                     */
                                    if (!op.shouldIncludeExternalRefs())
                                    {
                                        break;
                                    }
                                }
                            }
                            else if (relateType.equals("folder_link"))
                            {
                                // The same inline handling applies under a folder_link when the
                                // operation object itself is flagged as an inline entity;
                                // otherwise the node downloads normally.
                                if ((m_node.getOperationObject()).isInlineEntity() && obeyInlineEntity)
                                {
                                    opObj.setEntityContent(sysObj.getContent());
                                    if (op.getProperties().containsProperty("DEEP_EXPORT"))
                                    {

                                        DfOutboundOperationNode tempNode1 = (DfOutboundOperationNode) m_node.getParent();
                                        INodeRelationship parentRelation = tempNode1.getParentNodeRelation();

                                        while (tempNode1 != null && parentRelation != null && !parentRelation.getType().equals("folder_link") && tempNode1.getOperationObject().isInlineEntity())

                                        {

                                            tempNode1 = (DfOutboundOperationNode) tempNode1.getParent();
                                            parentRelation = tempNode1.getParentNodeRelation();
                                        }
                                        m_node.setDestinationDirectory(tempNode1.getDestinationDirectory());
                                    }

                                    m_node.setIsInlineEntity(true);
                                    break;
                                }
                            }
                        }
                    }

                    /*
                     * Fall back to the node's default format
                     */
                    String fileFormat = m_node.getFormat();

                    // The chosen default format is also stored on the node, so later steps see the
                    // same format.
                    if (fileFormat == null || fileFormat.length() == 0)
                    {
                        fileFormat = m_node.getDefaultFormat();
                        m_node.setFormat(fileFormat);
                    }

                    String pageModifier = null;
                    int contentPageNumber = 0;

                    boolean isLogicalPageRangeSet = false;

                    // Page number, page modifier and logical page range apply only to Export;
                    // other operations fetch page 0 with no modifier.
                    if (m_isExport)
                    {
                        contentPageNumber = m_node.getContentPageNumber();
                        pageModifier = ((DfExportNode) m_node).getPageModifier();
                        isLogicalPageRangeSet = ((DfExportNode) m_node).isLogicalPageRangeSet();
                    }

                    /**
                     * Optimization for ACS to avoid DFC for content transfer
                     */

                    if (hasAcsRequests(isLogicalPageRangeSet, fileFormat, contentPageNumber, pageModifier))
                    {
                        // If ACS requests were recorded, the content moves through them and no
                        // local download happens here. When only ACS was wanted and no request
                        // could be made, the node is skipped as well.
                        break;
                    }
                    else if (!m_shouldDownloadContent)
                    {
                        break;
                    }

                    // Registry caching applies only to support documents outside remote mode.
                    boolean opRemote = op.isEnabledRemoteMode();
                    boolean useRegistry = true;

                    if (supportDocument && !opRemote)
                    {
                        if (m_isExport)
                        {
                            boolean shouldDisableRegistryUpdatesForSupportDocuments = ((IExportOperation) op).shouldDisableRegistryUpdatesForAppSupportDocs();

                            if (shouldDisableRegistryUpdatesForSupportDocuments)
                            {
                                useRegistry = false;
                            }
                            else
                            {

                                // For Export the registry is used only when the destination is
                                // unset or equals the default one, ignoring case. A custom
                                // destination always downloads afresh and is not registered.
                                String dirStr = op.getDestinationDirectory();

                                if (dirStr != null && (!dirStr.equalsIgnoreCase(op.getDefaultDestinationDirectory())))
                                {
                                    useRegistry = false;
                                }
                                else
                                {
                                    /**
                                     * If we already have downloaded the support
                                     * file then skip it
                                     */
                                    boolean isSupportFileAlreadyDownloaded = checkSupportFileAlreadyDownloaded();
                                    if (isSupportFileAlreadyDownloaded)
                                    {
                                        break;
                                    }
                                }
                            }
                        }
                        else
                        {
                            // Operations other than Export always consult the registry for support
                            // documents.
                            boolean isSupportFileAlreadyDownloaded = checkSupportFileAlreadyDownloaded();
                            if (isSupportFileAlreadyDownloaded)
                            {
                                break;
                            }
                        }
                    }

                    // Used only when a support document is fetched into its directory under its
                    // object name.
                    String objName = sysObj.getObjectName();
                    IDfFile imFile = null;

                    if (opRemote)
                    {
                        // If op remote, we do not create DfFile.
                        imFile = null;
                    }
                    else
                    {
                        // A file already set on the node is used as the target as it is, and the
                        // output-file helpers below are skipped.
                        imFile = m_node.getFile();
                    }

                    // In remote mode imFile starts null, so the block below still builds a file
                    // from the remote directory unless nameless get-file is enabled.
                    boolean namelessGetFile = m_node.isEnabledNamelessGetFile();
                    boolean ignoreImFile = false;

                    // For incremental Export
                    boolean createdAsLocalObject = false;

                    // With repository attributes written into XML, support documents and remote
                    // mode never use a nameless fetch, and the support-document helper is told to
                    // use the view location.
                    if (m_node.isEnabledDCTMAttrsInXML())
                    {
                        ignoreImFile = true;
                        if (supportDocument || opRemote)
                        {
                            namelessGetFile = false;
                        }
                    }

                    // When "DownloadAppSupportDocs" is set, support documents also go to the view
                    // location, and a DTD's path is published as "DownloadedDTDPath".
                    boolean viewFlag = op.getProperties().getBoolean("DownloadAppSupportDocs");

                    if (viewFlag == true)
                    {
                        ignoreImFile = true;
                    }
                    // If the dfcFile is not set, query the clientreg to see if
                    // a local
                    // file is set
                    if (imFile == null && namelessGetFile == false)
                    {
                        // If support docs go to default directory.
                        if (!supportDocument)
                        {
                            // For Checkout, a registry entry for the object reuses the existing
                            // local path, made writable first so it can be overwritten; this also
                            // exempts the file from the overwrite prompt below. Every other
                            // non-support node gets a fresh default output file.
                            if (m_isCheckout)
                            {
                                IDfClientRegistry reg = op.getClientRegistry();
                                IDfLocalObject loacalObject = reg.getLocalObjectById(m_node.getObjectId());

                                if (loacalObject != null)
                                {
                                    String loaclFilePath = loacalObject.getFilePath();

                                    /*
                                     * Make the existing local copy writable so
                                     * it can be overwritten.
                                     */
                                    DfOpUtils.makeFileWriteable(loaclFilePath);

                                    imFile = new DfFile(loaclFilePath);
                                    createdAsLocalObject = true;
                                }
                                else
                                {
                                    imFile = getDefaultOutputFile();
                                }
                            }
                            else
                            {
                                imFile = getDefaultOutputFile();
                            }
                        }
                        else
                        {
                            imFile = getSupportDefaultOutputFile(ignoreImFile);
                        }

                        // The file is set before the download, so the node holds the path even if
                        // the fetch below throws. The catch clears it only for temporarily
                        // unavailable content.
                        m_node.setFile(imFile);

                        if (dtdDocument && viewFlag)
                        {
                            op.getProperties().putString("DownloadedDTDPath", imFile.getFullPath());

                        }
                    }

                    /*
                     * Check to see if there is an existing file with the same
                     * name in the directory. If there is, ask the operation
                     * monitor how to proceed
                     */

                    if (imFile != null && imFile.exists() && !createdAsLocalObject && !supportDocument)
                    {
                        // An existing file triggers a yes/no question through the operation
                        // monitor. Answer 1 overwrites the file, 0 marks the node read-only and
                        // skips it, and anything else reports error 1003 and skips it. Reused
                        // local copies and support documents are never asked about.
                        int errorCode = 1003;
                        String errorString = DfOperationError.getStringForErrorCode(errorCode);
                        errorString = DfOperationError.doStandardErrorStringSubstitutions(errorString, op, m_node);
                        DfOperationError error = new DfOperationError(op, m_node, errorCode, errorString, null);

                        IDfOperationMonitor opMonitor = op.getOperationMonitor();
                        int val = opMonitor.getYesNoAnswer(error);

                        if (val == 1)
                        {
                            // carry on with the operation but with the file
                            // name retained as is
                        }
                        else if (val == 0)
                        {
                            m_node.setIsReadOnly(true);
                            break;
                        }
                        else
                        {
                            reportError(errorCode, errorString, null);
                            break;
                        }
                    }

                    /*
                     * The content is fetched without its resource fork; any Mac
                     * resource fork is retrieved separately.
                     */

                    boolean getResourceFork = false;
                    // The main fetch excludes the resource fork; getMacResourceFileFromDocbase
                    // fetches it separately into its own file.
                    String path = null;

                    boolean useNameLessGetFile = false;

                    useNameLessGetFile = op.getProperties().getBoolean("UseNameLessGetFileForSupportDocument");

                    // Unless nameless fetches are set for support documents, the support directory
                    // is worked out and created here, since the fetch below may write into it.
                    if (supportDocument && !useNameLessGetFile)
                    {
                        if (imFile == null)
                        {
                            path = getAppSupportDocDirectory(m_node, false);
                        }
                        else
                        {
                            path = imFile.getDirectory();
                        }

                        File file = new File(path);
                        if (!file.exists())
                        {
                            file.mkdirs();
                        }
                    }

                    if (imFile != null)
                    {
                        path = imFile.getFullPath();
                        // The content is written to the chosen path and the resource fork follows.
                        // A local support document is registered only after the file exists, so
                        // that its modification time can be recorded.
                        sysObj.getFileEx2(path, fileFormat, contentPageNumber, pageModifier, getResourceFork);
                        String resForkPath = getMacResourceFileFromDocbase(sysObj, fileFormat, contentPageNumber, pageModifier, path);
                        if (resForkPath != null)
                        {
                            imFile.setMacResourcePath(resForkPath);
                            m_node.setMacResourceFilePath(resForkPath);
                        }

                        if (supportDocument && !opRemote)
                        {
                            if (useRegistry)
                                addAppSupportDocumentToRegistry(path);
                        }
                    }
                    else
                    {
                        // Since we don't have a local file, we give a nameless
                        // path and just place it in the local temp directory

                        if (supportDocument)
                        {
                            // A nameless fetch passes null, lets the object choose the location
                            // and returns the path it used. Otherwise the support document is
                            // written under its object name inside the directory prepared above.
                            boolean isNameLessGetFileSet = op.getProperties().getBoolean("UseNameLessGetFileForSupportDocument");

                            if (isNameLessGetFileSet)
                            {
                                path = sysObj.getFileEx2(null, fileFormat, contentPageNumber, pageModifier, getResourceFork);
                            }
                            else
                            {
                                path = path + File.separator + objName;
                                path = sysObj.getFileEx2(path, fileFormat, contentPageNumber, pageModifier, getResourceFork);
                            }
                        }
                        else
                        {
                            // Non-support nodes without a target file are fetched nameless and get
                            // no registry entry.
                            path = sysObj.getFileEx2(null, fileFormat, contentPageNumber, pageModifier, getResourceFork);
                        }

                        // A null or empty returned path leaves the node without a file.
                        if (path != null && path.length() > 0)
                        {
                            IDfFile dfcFile = new DfFile(path);
                            m_node.setFile(dfcFile);

                            /**
                             * Attach the Mac resource fork, if any, to the
                             * file and the node
                             */
                            String resForkPath = getMacResourceFileFromDocbase(sysObj, fileFormat, contentPageNumber, pageModifier, path);
                            if (resForkPath != null)
                            {
                                dfcFile.setMacResourcePath(resForkPath);
                                m_node.setMacResourceFilePath(resForkPath);
                            }

                        }
                    }

                } // end of sysobject check
            }
            catch (DfException e)
            {
                // Any failure leaves the node read-only.
                m_node.setIsReadOnly(true);

                String messageId = e.getMessageId();

                int errorCode = 1005;

                // if this is an access exception, we get the info.
                if (messageId.indexOf("DM_SYSOBJECT_E_NO_READ_ACCESS") != -1)
                {
                    // A missing read permission only marks the content unavailable; no error is
                    // reported.
                    opObj.setContentUnavailable(true);
                }
                else if(e instanceof DfContentTemporarilyUnavailableException) {
                	// Temporarily unavailable content clears the file and resource-fork paths set
                	// earlier, marks the content unavailable and reports error 1089.
                	m_node.setFile(null);
                	if(m_node.getMacResourceFilePath() != null) {
                		m_node.setMacResourceFilePath(null);
                	}
                	opObj.setContentUnavailable(true);
                	reportError(1089, e);
                }
                else
                {

                    // Every other failure reports error 1005 with the exception.
                    super.reportError(errorCode, e);
                }

            }
        }
        while (false);
    }

    private boolean hasAcsRequests(boolean isLogicalPageRangeSet, String fileFormat, int contentPageNumber, String pageModifier)
            throws DfException
    {
        boolean hasAcsRequests = false;

        // Only a node that prefers ACS, and whose content can bypass DFC for this format, page and
        // modifier, records requests.
        if (m_isAcsTransferPreferred && m_node.canBypassDfcForOutboundContent(fileFormat, contentPageNumber, pageModifier))
        {
            DfOutboundOperationObject opObj = (DfOutboundOperationObject) m_node.getOperationObject();
            // The range flag is set only for Export nodes in getContentFile. With it set, the
            // range-aware overload on the Export operation object is used.
            if (isLogicalPageRangeSet)
            {
                DfExportOperationObject expObj = (DfExportOperationObject) opObj;
                expObj.setAcsRequests(isLogicalPageRangeSet, fileFormat, contentPageNumber, pageModifier);
            }
            else
            {
                opObj.setAcsRequests(fileFormat, contentPageNumber, pageModifier);
            }
            // The result reflects whether the operation object holds any ACS requests after the
            // call, not only whether this call added one.
            hasAcsRequests = opObj.hasAcsRequests();
        }

        return hasAcsRequests;
    }

    /*
     * Returns the XML Applications directory of the node's docbase and
     * application under the user directory
     */
    private static String getAppSupportDocDirectory(DfOutboundOperationNode node, boolean makeDirs) throws DfException
    {

        // Builds userDirectory/XML Applications/docbase/application, taking the docbase from the
        // effective object's session. doFinalCleanup passes makeDirs true so the lock file can be
        // created there; getContentFile passes false and creates the directory itself.
        ObsoleteOutboundOperation op = (ObsoleteOutboundOperation) node.getOperation();

        String appName = node.getXMLApplicationName();
        String docbase = (node.getEffectiveObject().getSession()).getDocbaseName();

        String subDir = "XML Applications" + File.separator + docbase + File.separator + appName;

        IDfClientRegistry reg = op.getClientRegistry();
        File dirFile = new File(reg.getUserDirectory(), subDir);

        if (makeDirs && !dirFile.exists())
        {
            dirFile.mkdirs();
        }

        return dirFile.getAbsolutePath();
    }

    /**************************
     * Method for extracting the resource fork from the Docbase
     * 
     */
    private String getMacResourceFileFromDocbase(IDfSysObject sysObj, String fileFormat, int contentPageNumber, String pageModifier, String path)
            throws DfException
    {
        String getResForkFilePath = null;
        String resFilePath = null;
        // Mac options 0 and 1 skip resource-fork handling and return null, so callers attach
        // nothing.
        int macOption = m_node.getEffectiveMacOption();
        if (macOption == 0 || macOption == 1)
            return resFilePath;

        // A fork path already set on the node is reused; otherwise one is derived from the content
        // path.
        resFilePath = m_node.getMacResourceFilePath();
        if (resFilePath == null)
            resFilePath = DfOpUtils.createPathForMacResFile(path);

        // A fork stored in the repository is fetched straight into that path.
        boolean isResourceForkPresent = isResourceForkPresent(sysObj, fileFormat, pageModifier);
        if (isResourceForkPresent)
        {
            getResForkFilePath = resFilePath;
            sysObj.getFileEx2(getResForkFilePath, fileFormat, contentPageNumber, pageModifier, true);
        }
        else
        {
            String opFileFormat = fileFormat;
            // Without a stored fork, the MacBinary rendition is tried only for content whose type
            // equals the requested format and that has no page modifier.
            if (opFileFormat != null && sysObj.getContentType().equals(opFileFormat))
            {
                if (pageModifier == null || pageModifier.trim().length() == 0)
                {
                    // A failed extraction leaves no resource file path
                    getResForkFilePath = getResForkFromMacBinaryRendition(sysObj, path, resFilePath);
                    // A failed extraction sets the returned path to null. With option 8 the method
                    // still returns null, but the generated fork file is recorded on the node
                    // below.
                    resFilePath = getResForkFilePath;
                }
                if (getResForkFilePath != null)
                {
                    resFilePath = getResForkFilePath;
                }
                else
                {
                    // When no fork could be obtained, option 4 reports error 1081 and returns
                    // null. Option 8 generates a fork file from the format object and records its
                    // path on the node.
                    if (macOption == 4)
                    {
                        super.reportError(1081, null);
                        return null;
                    }
                    else if (macOption == 8)
                    {
                        IDfFormat formatObj = sysObj.getSession().getFormat(fileFormat);
                        File macResFile = DfOpUtils.generateMacResFile(formatObj, new File(path));
                        m_node.setMacResourceFilePath(macResFile.getAbsolutePath());
                    }
                }
            }
            else
            {
                // When the formats differ, the same option 4 and 8 fallbacks run; for any other
                // option the path derived above is returned.
                if (macOption == 4)
                {
                    super.reportError(1081, null);
                    return null;
                }
                else if (macOption == 8)
                {
                    IDfFormat formatObj = sysObj.getSession().getFormat(fileFormat);
                    File macResFile = DfOpUtils.generateMacResFile(formatObj, new File(path));
                    m_node.setMacResourceFilePath(macResFile.getAbsolutePath());
                }
            }
        }
        return resFilePath;
    }

    /*****************************************************************************
     * This method queries the dmr_content view to know if resource fork is
     * present for the given content
     */
    private boolean isResourceForkPresent(IDfSysObject sysObj, String fileFormat, String pageModifier) throws DfException
    {
        boolean isPresent = false;
        IDfCollection collection = null;
        DfQuery query = new DfQuery();
        IDfId sysObjId = sysObj.getObjectId();
        StringBuffer buffer = new StringBuffer(QUERY_BUFFER_SIZE);
        // Looks for a content row of this object in the given full format on page 0, narrowed by
        // page modifier when one is given. String.valueOf turns a null format into the text
        // "null".
        buffer.append("select other_ticket from dmr_content where any parent_id='");
        buffer.append(sysObjId.toString());
        buffer.append("' and full_format='");
        // Quotes are doubled so the values stay inside the DQL string literals
        buffer.append(String.valueOf(fileFormat).replace("'", "''"));
        // Page 0 is fixed, whatever content page is being exported.
        buffer.append("' and any page = 0");
        if (pageModifier != null && pageModifier.length() > 0)
        {
            buffer.append(" and any page_modifier ='");
            buffer.append(pageModifier.replace("'", "''"));
            buffer.append("'");
        }
        query.setDQL(buffer.toString());
        try
        {
            collection = query.executeDocbaseScopedQuery(sysObj.getSession(), sysObjId, 0);
            // Only the first row is read. A non-zero other_ticket there counts as a stored
            // resource fork, and no row means none.
            if (collection.next())
            {
                int otherTicket = collection.getInt("other_ticket");
                if (otherTicket != 0)
                {
                    isPresent = true;
                }
            }
        }
        finally
        {
            // The collection is closed even when the query or a read throws.
            if (collection != null)
                collection.close();
        }
        return isPresent;
    }

    /**
     * This method extracts the resource fork from the binary rendition.
     * 
     * @param sysObj
     * @param path
     * @param resFilePath
     * @return String
     * @throws DfException 
     */
    private String getResForkFromMacBinaryRendition(IDfSysObject sysObj, String path, String resFilePath) throws DfException
    {
        String filePath = null;
        String realPath = null;
        DfFile pathFile;

        try
        {
            // Example: "/tmp/photo.psd" gives "/tmp/photo" and then the temporary
            // "/tmp/photo.bin". A path with no dot just gets ".bin" appended.
            int index = path.lastIndexOf('.');
            if (index != -1)
                realPath = path.substring(0, index);
            else
                realPath = path;

            try
            {
                realPath = realPath + ".bin";
                // Fetches page 0 of the "bin" rendition. If that fails there is no usable
                // MacBinary rendition, and null is returned after the finally block deletes the
                // temporary path.
                sysObj.getFileEx(realPath, "bin", 0, false);
            }
            catch (DfException de)
            {
                return null;
            }

            File macBinFile = new File(realPath);
            DfFile dfcFile = new DfFile(path);
            String fileName = dfcFile.getName();
            // The AppleDouble header is written to resFilePath under the content file's name.
            // Success is judged only by whether that file exists afterwards.
            DfMacUtils.extractAppleDoubleHeaderFromMacBinary(macBinFile, resFilePath, fileName);

            pathFile = new DfFile(resFilePath);
            if (pathFile.exists())
                filePath = resFilePath;
        }
        finally
        {
            IDfFile file = null;
            if (realPath != null)
            {
                // The temporary .bin file is deleted whether extraction succeeded, failed or
                // threw.
                file = new DfFile(realPath);
                file.deleteFile();
            }
        }
        return filePath;
    }

    /**
     * Downloads the collected app support documents, holding a lock file in
     * each application's directory while its documents are fetched
     * 
     * @throws DfException
     */
    @Override
    public void doFinalCleanup() throws DfException
    {
        // The flags set by the last execute call stay in effect for every queued node processed
        // here.
        ObsoleteOutboundOperation op = (ObsoleteOutboundOperation) getOperation();

        if (op != null)
        {
            // Starts empty, so the first node with a non-empty application name acquires a lock.
            String applicationName = "";
            Vector appSupportDocList = (Vector) op.getProperties().get("AppSupportDocumentsList");

            if (appSupportDocList != null)
            {
                try
                {
                    // With nameless fetches for support documents, no lock is taken at all.
                    boolean isNameLessGetFileSet = op.getProperties().getBoolean("UseNameLessGetFileForSupportDocument");
                    IDfInterProcessLock appSupportDocsLock = null;
                    try
                    {

                        int numberOfTimes = appSupportDocList.size();
                        for (int i = 0; i < numberOfTimes; i++)
                        {
                            // Each queued node becomes the current node in turn, so
                            // getContentFile and its helpers act on that document.
                            m_node = (DfOutboundOperationNode) appSupportDocList.elementAt(i);
                            if (!isNameLessGetFileSet)
                            {

                                // A lock is held for each run of consecutive nodes with the same
                                // application. A change releases the old lock before acquiring the
                                // new one, so at most one lock is held at a time, and an
                                // application that reappears later in the queue is locked again.
                                if (!m_node.getXMLApplicationName().equals(applicationName))
                                {
                                    if (appSupportDocsLock != null)
                                    {
                                        appSupportDocsLock.release();
                                    }

                                    applicationName = ((DfOutboundOperationNode) appSupportDocList.elementAt(i)).getXMLApplicationName();

                                    // The directory is created first so the lock file has a place
                                    // to live. It is the same XML Applications directory that
                                    // Checkout downloads go to.
                                    String lockDir = getAppSupportDocDirectory((DfOutboundOperationNode) appSupportDocList.elementAt(i), true);

                                    String appSupportDocLockFilePath = new File(lockDir, s_appSupportDocsLock).getAbsolutePath();
                                    DfInterProcessLockFactory lockFactory = DfInterProcessLockFactory.getInstance();
                                    appSupportDocsLock = lockFactory.getNewLock(appSupportDocLockFilePath);
                                    // The lock is acquired before getContentFile below fetches any
                                    // document of this application.
                                    appSupportDocsLock.acquire();
                                }
                            }
                            getContentFile();
                        }

                    }
                    finally
                    {
                        // The last lock is released even if a download throws.
                        if (appSupportDocsLock != null)
                        {
                            appSupportDocsLock.release();
                        }
                    }
                }
                finally
                {
                    // The list is removed whether or not the downloads succeeded, so no queued
                    // nodes remain in the operation properties after cleanup.
                    getOperation().getProperties().remove("AppSupportDocumentsList");
                }
            }
        }
    }
}
