/*
 * Builds inbound operation nodes while XML is processed: each entity chunk becomes a node that is
 * made current and pushed on an entity stack, and each base64 section is collected on a writer
 * stack and then decoded into a binary node. isChunkInDCTM decides whether a chunk reference is
 * already in the repository by trying four tests in turn: object id form, a valid DRL, a
 * client-registry entry for the resolved file, and the list of entity names seen earlier.
 * startEntityChunk adds each name it finds absent to that list, so a later chunk with the same
 * entity name is reported as present. Calls to startBase64Data and endBase64Data must pair,
 * because the end call pops the writer that the start call pushed.
 */
package com.seldevia.xml;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.common.DfBase64Decoder;
import com.seldevia.operations.common.DfBase64FormatException;
import com.seldevia.operations.common.DfDRL;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.contentpackage.IDfServerFile;
import com.seldevia.operations.contentpackage.impl.DfClientServerFile;
import com.seldevia.operations.contentpackage.impl.DfServerFile;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.xml.common.DfChunkingAction;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.DfXMLConfigHandlerBase;
import com.seldevia.xml.common.IDfNodeTreeBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Stack;
import java.util.Vector;

/**
 * A DfNodeTreeBuilder object is responsible for constructing
 * the in-memory tree of IDfOperationNode objects, structured in a hierarchical
 * manner, that corresponds to the parsed XML content, its chunked entities
 * and its embedded base64 data.
 */

public class DfNodeTreeBuilder extends DfConfigOutputHandler implements IDfNodeTreeBuilder {
    /**
     * Passed to DfChunkingAction.generateDCTMprocessingInstruction each time a chunk starts,
     * unless the 4.2 compatibility flag is set.
     */
    private String m_xmlConfigLocator;
    private String m_originalEncoding;
    private boolean m_hasBOM;

    /**
     * The first test that succeeds returns true. For example, a chunkId in object id form returns
     * true before any file is resolved.
     */
    public boolean isChunkInDCTM(String entityName, String chunkId) throws Exception, DfException {
        if (DfUtil.isObjectId(chunkId)) {
            return true;
        }
        if (isDRL(chunkId)) {
            DfDRL drl;
            try {
                drl = new DfDRL(chunkId);
            } catch (DfException e) {
                // A parse failure only means the id is not a DRL, so the checks continue with the
                // file lookup.
                drl = null;
            }
            if (drl != null && drl.isDRLValid()) {
                return true;
            }
        }

        // a file that is registered in the client registry is already in the repository
        IDfClientServerFile csFile = resolveReferenceFilePath(chunkId, m_operation, m_origNodeFilePath, m_parentPathStack);
        // csFile is null when neither resolution path yields a server file.
        IDfServerFile serverFile = csFile != null ? csFile.getServerFile() : null;
        if (serverFile != null && serverFile.exists()) {
            IDfClientRegistryInternal clientReg = m_operation.getClientRegistry();
            // The registry maps a full file path to an object id, and a null or null-valued id
            // means the file is not registered.
            IDfId objId = DfRegistryUtils.getObjectIdFromFilePath(clientReg, serverFile.getFullPath());
            if (objId != null && !objId.isNull()) {
                return true;
            }
        }

        // This is the last test: a null entity name gives false, and a name already added by
        // startEntityChunk gives true.
        return entityName != null && m_listOfEntityNames.contains(entityName);
    }

    /**
     * The anchor is stripped and the URL turned into a path, which is resolved against the
     * original node file path. If the resolver returns nothing, the path is joined to the top of
     * parentStack, so that stack must not be empty. An IOException is rethrown as a DfException
     * carrying the same message.
     */
    protected static IDfClientServerFile resolveReferenceFilePath(String filepathUrl, IOperation operation, String orig_filepath_url, Stack parentStack) throws DfException {
        try {
            String name = DfXMLConfigHandlerBase.getFilePathFromURL(removeAnchorTag(filepathUrl));
            IDfClientServerFile retval = createClientServerFile(operation.getFilePathResolver()
                    .resolvePathToFile(orig_filepath_url, name));
            if (retval == null) {
                // fall back to a path relative to the current parent directory
                return createClientServerFile(new File((String) parentStack.peek(), name).getCanonicalPath());
            }
            return retval;
        } catch (IOException e) {
            DfException exception = new DfException();
            exception.setMessage(e.getMessage());
            throw exception;
        }
    }

    protected static IDfClientServerFile createClientServerFile(IDfServerFile serverFile) {
        if (serverFile == null) {
            return null;
        }
        IDfClientServerFile csFile = new DfClientServerFile();
        csFile.setServerFile(serverFile);
        return csFile;
    }

    /**
     * Returns null if the DfServerFile cannot be built. Otherwise the given string becomes the
     * file's full path.
     */
    protected static IDfClientServerFile createClientServerFile(String serverFilePath) {
        IDfClientServerFile csFile = new DfClientServerFile();
        IDfServerFile serverFile = null;
        try {
            serverFile = new DfServerFile(new DfFile(serverFilePath));
        } catch (DfException e) {
            return null;
        }
        serverFile.setFullPath(serverFilePath);
        csFile.setServerFile(serverFile);
        return csFile;
    }

    /**
     * Only the first '#' counts: "a/b.xml#sec" becomes "a/b.xml", and a string without '#' is
     * returned unchanged.
     */
    protected static String removeAnchorTag(String str) {
        int anchorTagPos = str.indexOf("#");
        if (anchorTagPos > -1) {
            str = str.substring(0, anchorTagPos);
        }
        return str;
    }

    /**
     * Starts collecting base64 encoded data on a new writer pushed onto the
     * writer stack.
     * @param node the target from which the node holding the decoded data
     * is later created
     * @param formatName the name format of the base64 encoded data. Can
     * be null.
     */
    public void startBase64Data(String node, String formatName) {
        StringWriter base64 = new StringWriter();
        // Stack.push returns its argument, so the new writer becomes the current writer.
        m_currentWriter = (StringWriter) m_writerStack.push(base64);
        m_target = node;
        m_formatName = formatName;
    }

    /**
     * Returns a node mapping key entry for this base64 node
     * @return <code>DfNodeMappingKey</code> object describing the
     * key and value mapping of this base64 node
     */
    public DfNodeMappingKey endBase64Data() throws Exception, IOException, DfBase64FormatException, DfException {
        // grab the base64 data string
        StringWriter base64 = (StringWriter) m_writerStack.pop();
        base64.flush();

        // set the current writer to the next top of the stack
        m_currentWriter = (StringWriter) m_writerStack.peek();

        String tagData = base64.toString();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        DfBase64Decoder decoder = new DfBase64Decoder(tagData);
        output = decoder.processStream();

        // Uses the target stored by startBase64Data. The new node takes its read-only setting from
        // the enclosing current node.
        IDfOperationNode binaryNode = createNode(m_target, false, true);
        checkAndAssignReadOnlyProperty((DfOperationNode) binaryNode, m_currentNode);

        // A null or empty format name leaves the node's format as created.
        if ((m_formatName != null) && (m_formatName.length() > 0)) {
            ((DfOperationNode) binaryNode).setFormat(m_formatName);
        }

        base64.close();

        ((DfInboundOperationNode) binaryNode).setContent(output);

        return getNodeMappingKey(binaryNode);
    }

    protected IOperation m_operation;
    protected IDfOperationNode m_currentNode;
    /**
     * Holds the open writers; the top of the stack is always m_currentWriter.
     */
    protected Stack m_writerStack;
    protected StringWriter m_currentWriter;
    /**
     * Receives each entity node that startEntityChunk creates.
     */
    protected Stack m_newEntityStack;
    protected Stack m_parentPathStack;
    protected String m_target;
    protected String m_formatName;
    /**
     * Names of chunks that were found absent from the repository, checked last by isChunkInDCTM.
     */
    protected Vector m_listOfEntityNames;
    private boolean m_isCompatibleWith4_2Clients;
    /**
     * Base path used to resolve chunk references in isChunkInDCTM.
     */
    private String m_origNodeFilePath;

    /**
     * Returns whether the chunk was already in the repository. Either way it creates an inbound
     * node, configures it and makes it the current node.
     */
    public boolean startEntityChunk(String entityName , String nodePath , boolean isVDEditable , String status , boolean makeNodeObject) throws Exception, DfException, IOException {
        // In remote mode a non-DRL path is replaced by the remote file path, but only when that
        // path is non-empty.
        if (m_operation.isEnabledRemoteMode() && !isDRL(nodePath)) {
            String curFilePath = getFilePathForRemoteMode(nodePath);
            if (curFilePath != null && curFilePath.length() != 0) {
                nodePath = curFilePath;
            }
        }
        boolean isInDCTM = isChunkInDCTM(entityName, nodePath);
        if (!isInDCTM) {
            // Recording the name means that any later chunk with this entity name is treated as
            // already present.
            m_listOfEntityNames.addElement(entityName);
        }
        DfInboundOperationNode inboundNode = (DfInboundOperationNode) createNode(nodePath, true, makeNodeObject);

        DfInboundOperationObject di = (DfInboundOperationObject) inboundNode.getOperationObject();
        if (!m_isCompatibleWith4_2Clients) {
            write(DfChunkingAction.generateDCTMprocessingInstruction(m_originalEncoding, m_hasBOM, m_xmlConfigLocator));
        }
        // set status info
        if (isInDCTM) {
            // Checkout status is applied only to chunks that already exist in the repository.
            handleStatusForCheckout(status, di, inboundNode, true, nodePath);
        }

        di.setIsVDEditable(isVDEditable);

        // The architecture string depends on whether the virtual document is editable. The node
        // then takes the format of the enclosing current node, or "xml" if that format is null.
        if (!isVDEditable)
            inboundNode.getOperationObject().setCompoundArchitecture("XML 1.0/XDM 4.1");
        else
            inboundNode.getOperationObject().setCompoundArchitecture("XML 1.0/XDM 4.1E");

        // set format
        if (((DfOperationNode) m_currentNode).getFormat() != null)
            inboundNode.setFormat(((DfOperationNode) m_currentNode).getFormat());
        else
            inboundNode.setFormat("xml");

        // set the current node with the new entity node
        m_currentNode = inboundNode;

        // push
        m_newEntityStack.push(m_currentNode);
        // The node was made current and pushed before this return, so nested content attaches to
        // it.
        return isInDCTM;
    }
}
