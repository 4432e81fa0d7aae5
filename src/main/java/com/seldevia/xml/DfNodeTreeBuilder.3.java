/*
 * Turns XML parse events into an operation node tree, with each chunk becoming its own inbound
 * node. startChunk creates a node, pushes it on the entity stack and makes it current. endChunk
 * pops that chunk's writer, stores the chunk text as encoded content along with its root element
 * name, then restores the enclosing node and writer. The prolog is collected through the same
 * writer stack, then copied onto every created node, after which queued stub nodes are removed
 * from the operation. getObjectIdFromChunk turns a link into an object id: an id is used as given,
 * otherwise it is looked up as a DRL and then as a file path in the client registry.
 */
package com.seldevia.xml;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.common.DfDRL;
import com.seldevia.operations.contentpackage.IDfClientServerFile;
import com.seldevia.operations.contentpackage.IDfServerFile;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.internal.IOperationNodeTreeBuilder;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.IDfNodeTreeBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

public class DfNodeTreeBuilder extends DfConfigOutputHandler implements IDfNodeTreeBuilder {
	protected IDfOperationNode m_currentNode;
	protected IOperation m_operation;
	protected IOperationNodeTreeBuilder m_nodeTreeBuilder;
	/**
	 * Stack of writers; the top one receives current output and m_currentWriter is kept equal to
	 * it after each prolog or chunk ends.
	 */
	protected Stack m_writerStack;
	protected StringWriter m_currentWriter;
	protected StringWriter m_prolog;
	/**
	 * Chunk nodes still open, innermost on top; endChunk pops one and makes the next one current.
	 */
	protected Stack m_newEntityStack;
	protected Stack m_parentPathStack;
	protected Vector m_createdNodes;
	protected boolean m_isRootDocumentDirty;
	protected Vector m_nodesToDelete;
	/**
	 * Read-only states of enclosing chunks, consulted by peek when a nested chunk starts.
	 */
	protected Stack m_readOnlyChunk;
	private IDfSession m_session;
	private String m_origNodeFilePath;

	/**
	 * For a Checkin root, all children are first set read-only. Then each non-XML containment
	 * child whose edge has a non-empty description and a child, NDATA child, entity or
	 * inline-entity link type is detached from n and registered as a separate root.
	 */
	protected static void orphanCompoundChildNodes(IDfOperationNode n, IOperationNodeTreeBuilder nodeTreeBuilder)
			throws DfException
	{
		IDfList nodesToOrphan = new DfList();
		IDfList childList = n.getChildren();
		int childCount = childList.getCount();

		if (n.isRoot())
		{
			IOperation op = n.getOperation();
			String opName = op.getName();

			if ((opName.equalsIgnoreCase("Checkin"))) {
				setChildrenToReadOnly(childList);
			}

		}

		for (int i = 0; i < childCount; i++) {
			DfOperationNode child = ((DfOperationNode) childList.get(i));
			INodeRelationship edge = child.getParentNodeRelation();
			String edgedesc = edge.getDescription();
			String edgelinktype = edge.getLinkType();

			// if it is from an exported XML file do not convert
			if (!(edge.isXMLEdge())) {

				if (edge.getType() == DfDocbaseConstants.DMR_CONTAINMENT) {

					if (edgedesc != null && edgedesc.length() > 0) {
						// check if the link type is a child, NDATA child or entity link
						if (edgelinktype == DfOpConstants.CHILD_LINK ||
								edgelinktype == DfOpConstants.NDATA_CHILD_LINK ||
								edgelinktype == DfOpConstants.ENTITY ||
								edgelinktype == DfOpConstants.INLINE_ENTITY) {

							nodesToOrphan.append(child);
						}
					}
				}
			}
		}

		// Nodes are collected first and removed afterwards, so childList is not changed while it
		// is being indexed.
		int toOrphanCount = nodesToOrphan.getCount();
		IDfOperationNode o = null;

		for (int i = 0; i < toOrphanCount; i++) {
			o = (IDfOperationNode) nodesToOrphan.get(i);
			((DfOperationNode) n).removeChild((DfOperationNode) o);
			// Dropping the stored parent means the node no longer points at n once it is a root.
			o.getProperties().remove("ParentOperationNode");
			nodeTreeBuilder.addRootNode((DfOperationNode) o);
		}
	}

	public void startProlog() {
		// Output goes into m_prolog until endProlog pops it.
		m_currentWriter = (StringWriter) m_writerStack.push(m_prolog);
	}

	public void endProlog() {
		// Popping the prolog uncovers the writer beneath it; at least one writer must lie below or
		// peek throws EmptyStackException.
		m_prolog = (StringWriter) m_writerStack.pop();
		m_prolog.flush();

		try
		{
			m_prolog.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException(e);
		}

		m_currentWriter = (StringWriter) m_writerStack.peek(); //restore writer
		// Runs only after the prolog is complete, so each node receives the full prolog text.
		AddPrologToNodes();
	}

	public void AddPrologToNodes()
	{
		if (m_prolog != null)
		{
			Enumeration nodeEnum = m_createdNodes.elements();
			IDfOperationNode currentNode = null;
			String prologStr = m_prolog.toString();

			while (nodeEnum.hasMoreElements())
			{
				currentNode = (IDfOperationNode) nodeEnum.nextElement();
				((DfInboundOperationObject) ((DfOperationNode) currentNode).getOperationObject()).setXMLProlog(prologStr);
			}
		}

		// Remove the stub nodes collected for deletion
		int count = m_nodesToDelete.size();

		for (int i = 0; i < count; i++)
		{
			IDfOperationNode operationNode = (IDfOperationNode) m_nodesToDelete.elementAt(i);
			try {
				m_operation.removeNode(operationNode);
			} catch (DfException dfe) {
			}
		}
		m_nodesToDelete.removeAllElements();

		//	To save space.
		if (m_nodesToDelete.capacity() > 10) {
			m_nodesToDelete = new Vector<IDfOperationNode>();
		}

	}

	public void startChunk(String chunkPath) throws Exception,
	DfException,
	IOException
	{

		// The new node becomes both the top of the entity stack and m_currentNode, so any chunk
		// that opens inside it is nested under it.
		DfInboundOperationNode childNode = (DfInboundOperationNode) createNode(chunkPath, true, true);
		m_newEntityStack.push(childNode);
		// add Read Only
		if (!m_readOnlyChunk.empty()) {
			// Read-only state is inherited from the nearest enclosing chunk that recorded one.
			String state = (String) m_readOnlyChunk.peek();	// does not need to be popped.

			if (state != null && state.equalsIgnoreCase("Read-only")) {
				checkAndAssignReadOnlyProperty(childNode, m_currentNode);	//pass current node.
				m_readOnlyChunk.push(state);
			}
		}

		//Set the same node format for the current node to its current/newly created children.
		if (((DfOperationNode) m_currentNode).getFormat() != null)
		{
			childNode.setFormat(((DfOperationNode) m_currentNode).getFormat());
		}
		else
		{
			childNode.setFormat("xml");
		}

		m_currentNode = childNode;

	}

	public DfNodeMappingKey endChunk() throws IOException {
		DfNodeMappingKey returnKey = null;
		if (!m_readOnlyChunk.empty()) {
			m_readOnlyChunk.pop();
		}

		// Content is only captured when the operation object asks for an object for this chunk.
		DfInboundOperationObject inObject = (DfInboundOperationObject) (((DfOperationNode)m_currentNode).getOperationObject());

		if (inObject.shouldMakeObjectForChunk()) {
			StringWriter treeWriter = (StringWriter) m_writerStack.pop();
			treeWriter.flush();

			String chunkContents = treeWriter.toString();

			treeWriter.close();

			// This finds the last closing tag. For "<a><b/></a>\n", the substring after "</" is
			// "a>\n", cutting at its last ">" gives "a".
			int rootOpenTagPosition = chunkContents.lastIndexOf("</");

			if (rootOpenTagPosition != -1)
			{
				String rootElement = chunkContents.substring(rootOpenTagPosition + 2);
				int endBracketPos = rootElement.lastIndexOf(">");
				if (endBracketPos != -1)
				{
					rootElement = rootElement.substring(0, endBracketPos);
				}
				inObject.setRootElementOfChunk(rootElement);
			}

			try
			{
				if (!(m_currentNode.getProperties().getBoolean("DontSetContent")))
				{
					// Encoding with getJavaEncoding instead of the platform default keeps the
					// bytes in the builder's chosen encoding.
					ByteArrayOutputStream baos = new ByteArrayOutputStream(chunkContents.length());
					OutputStreamWriter out = new OutputStreamWriter(baos, getJavaEncoding());
					out.write(chunkContents);
					out.flush();
					out.close();
					baos.close();
					((DfInboundOperationNode) m_currentNode).setContent(baos);
				}
			}
			catch (DfException ex) // not expected
			{
				// do nothing
			}
		} // should make object for chunk

		IDfOperationNode returnNode = null;
		if (!m_newEntityStack.empty())
		{
			// The finished chunk's node is returned, and the enclosing chunk, if any, becomes
			// current again; with no enclosing chunk, m_currentNode stays the popped node.
			m_currentNode = (IDfOperationNode) m_newEntityStack.pop();
			returnNode = m_currentNode;

			if (!m_newEntityStack.empty())
			{
				m_currentNode = (IDfOperationNode) m_newEntityStack.peek();
			}
		}

		m_currentWriter = (StringWriter) m_writerStack.peek(); //restore writer
		// When the root document is not dirty, the chunk node is added as a root and also queued
		// for removal, which AddPrologToNodes carries out.
		if (!m_isRootDocumentDirty)
		{
			m_nodesToDelete.addElement(returnNode);

			try
			{
				m_nodeTreeBuilder.addRootNode((DfOperationNode)returnNode);
			}
			catch (DfException ex)
			{
			}

		}

		if (null != returnNode) {
			returnKey = getNodeMappingKey(returnNode);
		}


		return returnKey;
	}

	/**
	 * Tries three routes in order: a plain object id is returned unchanged; a valid DRL that
	 * resolves returns early; otherwise the link is resolved to a server file relative to the
	 * original node path and parent paths, and its full path is looked up in the client registry.
	 * Returns null when no route succeeds.
	 */
	public String getObjectIdFromChunk(String link) throws Exception, DfException {
		String id = null;

		if (!DfUtil.isObjectId(link))
		{
			if (isDRL(link))
			{
				DfDRL drl = null;

				try
				{
					drl = new DfDRL(link);
				}
				catch (DfException e)
				{
				}

				// An unparseable DRL leaves drl null and falls through to the file-path lookup.
				if (drl != null && drl.isDRLValid())
				{
					IDfId tempId = DfXMLUtils.getObjectIdFromDRL(m_session,
							drl.toString());

					if (tempId != null && !tempId.isNull())
					{
						id = tempId.toString();
						return id;
					}
				}

			}

			IDfClientServerFile chunkFile = resolveReferenceFilePath(link,
					m_operation, m_origNodeFilePath, m_parentPathStack);
			IDfServerFile sf = (chunkFile != null) ? chunkFile.getServerFile() : null;

			// Only an existing server file is looked up, and a null or null-valued id leaves the
			// result null.
			if (sf != null && sf.exists())
			{
				IDfId objId = null;
				IDfClientRegistryInternal registry = m_operation
						.getClientRegistry();
				objId = DfRegistryUtils.getObjectIdFromFilePath(registry,
						sf.getFullPath());

				if (objId != null && !objId.isNull())
					id = objId.toString();
			}

		}
		else
		{
			id = link;
		}
		return id;
	}

	public boolean isLinkInDCTM(String link) throws Exception, DfException
	{
		// A null first argument checks the link without naming a chunk.
		return isChunkInDCTM(null, link);
	}


}
