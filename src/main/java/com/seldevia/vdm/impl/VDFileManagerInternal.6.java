/*
 * Keeps one VDFileManagerInternal per document node in a static map, guarded by a single shared
 * lock object. getInstance looks up or creates the entry for a node. One removeInstance overload
 * takes the entry out by node and calls removeDocument on it, and the other finds the node whose
 * unique name occurs in a file name and then delegates to it. The inner DocPrinter writes SAX text
 * to a BufferedWriter and holds back pending whitespace, and Operation records a named edit with
 * its argument map and a completion flag.
 */
package com.seldevia.vdm.impl;
import com.seldevia.fc.common.DfException;
import java.io.BufferedWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

public class VDFileManagerInternal {

	// static members
	static private HashMap m_instanceNodeList = new HashMap();
	/**
	 * This zero-length array serves only as the monitor for every read and write of
	 * m_instanceNodeList, because a HashMap does no locking of its own.
	 */
	static private String m_cacheMutex [] = new String [0];	

	// member attributes
	private BufferedWriter m_writer;
	private int m_indent;

	/**
	 *  Returns the cached instance for the given node, creating and caching it if needed.
	 */
    public static VDFileManagerInternal getInstance(INodeInternal vdocNode) throws DfException {

		// A null node skips the cache and returns null rather than throwing.
		VDFileManagerInternal instance = null;

		if (vdocNode != null) {
			synchronized (m_cacheMutex) {
				instance = (VDFileManagerInternal) m_instanceNodeList.get(vdocNode);
			}
			if (instance == null) {
				// instance doesn't exist, create it
				synchronized (m_cacheMutex) {
					// look again
					instance = (VDFileManagerInternal) m_instanceNodeList.get(vdocNode);
					// The map is checked again under the lock, so two threads racing on the same
					// node both return the one instance that was put.
					if (instance == null) {
						instance = new VDFileManagerInternal(vdocNode);
						// add it to the list
						m_instanceNodeList.put(vdocNode, instance);
					}
				}
			}
		}
		return instance;		
    }

	/**
	 *	Removes the cached instance whose node's unique name appears in the given file name.
	 */

	public static VDFileManagerInternal removeInstance(String file) throws DfException {

		VDFileManagerInternal instance = null;
		INodeInternal nodeToRemove = null;

		if (file != null) {
			synchronized (m_cacheMutex) {
				// look for index
				INodeInternal vdocNode = null;
				Iterator itr = m_instanceNodeList.keySet().iterator();
				String uniqueName = null;
				// Starting at -1 lets the first matching node win, and each later match must be
				// strictly longer to replace it.
				int bestLength = -1;
				while (itr.hasNext()) {
					vdocNode = (INodeInternal) itr.next();				
					try {
						// Name format is objectId-id-cacheUniqueId; the node with the longest name
						// that occurs anywhere in file wins.
						uniqueName = vdocNode.getBasicAttributes().getObjectId().getId() + "-" + 
									 vdocNode.getId().getId() + "-" + 
									 vdocNode.getCacheUniqueId().toString();
						// If nodes named "a-1-7" and "a-1-71" both occur in "x_a-1-71.xml", the
						// longer "a-1-71" is picked because it has more characters.
						if (file.indexOf(uniqueName) != -1 && uniqueName.length() > bestLength) {
							// found it
							nodeToRemove = vdocNode;
							bestLength = uniqueName.length();
						}
					}
					catch (DfException e) {
						// skip nodes whose unique name can't be built
					}
				}
			}
		}
		// The lock is released before this call, and the node overload takes it again to remove
		// the entry.
		if (nodeToRemove != null) {
			instance = removeInstance(nodeToRemove);			
		}
		return instance;
    }

	public static VDFileManagerInternal removeInstance(INodeInternal vdocNode) throws DfException {

		VDFileManagerInternal instance = null;

		if (vdocNode != null) {
			synchronized (m_cacheMutex) {
				// remove returns null for a node that isn't cached, so removeDocument runs only on
				// an instance actually taken out of the map.
				instance = (VDFileManagerInternal) m_instanceNodeList.remove(vdocNode);
				if (instance != null) {
					instance.removeDocument();
				}
			}
		}
		return instance;		
    }

	class DocPrinter extends DefaultHandler implements LexicalHandler, DeclHandler {
		
		// member attributes
		private boolean m_inDTD = false;
		
		private BufferedWriter m_writer;
		private StringBuffer m_whiteSpaceBuffer;
		private int m_indent;	
	
		public void print(char[] ch, int start, int len, boolean doFlush) throws SAXException {
	
			try {
				m_writer.write(ch, start, len);
				if (doFlush) {
					m_writer.flush();
				}
			}
			catch (IOException ioe) {
				// Wrapping the IOException lets write failures travel through SAX callbacks, which
				// may only throw SAXException.
				throw new SAXException(ioe);
			}
		}

		/*
		 * Flush buffered whitespace; without includeNewLine, stop before the last line break.
		 */
		private void printWhiteSpace(boolean includeNewLine) throws SAXException {
			// While m_inDTD is set, the buffered whitespace is held and nothing is written.
			if (!m_inDTD) {
				int pos = -1;
				if (!includeNewLine) {
					pos = m_whiteSpaceBuffer.lastIndexOf(VDFileManagerInternal.access$000());
					// If the separator is found at index 5, pos becomes 4, so characters 0–4 are
					// written and the separator and everything after it stay buffered.
					if (pos != -1) {
						pos--;
					}
				}
				if (pos == -1) {
					pos = m_whiteSpaceBuffer.length() - 1;
				}
				// An empty buffer leaves pos at -1, and nothing is printed.
				if (pos > -1) {
					print(m_whiteSpaceBuffer.substring(0, pos + 1));
					m_whiteSpaceBuffer.delete(0, pos + 1);
				}
			}
		}

		/*
		 * Write an entity on its own indented line.
		 */
		private void insertEntity(String entity) throws SAXException {
			// Whitespace before the last separator is written first, then the entity's own
			// separator and indent, and finally the remaining buffer, separator included.
			printWhiteSpace(false);
			print(VDFileManagerInternal.access$000());
			printIndent(m_indent);
			print(entity);
			printWhiteSpace(true);
		}
	
	} // class DocPrinter

	class Operation {

		public static final String APPEND_ENTITY_OPERATION = "AppendEntity";
		public static final String INSERT_ENTITY_AS_FIRST_OPERATION = "InsertEntityAsFirst";
		public static final String INSERT_ENTITY_ABOVE_OPERATION = "InsertEntityAbove";
		public static final String INSERT_ENTITY_BELOW_OPERATION = "InsertEntityBelow";
		public static final String MOVE_ENTITY_AS_FIRST_OPERATION = "MoveEntityAsFirst";
		public static final String MOVE_ENTITY_ABOVE_OPERATION = "MoveEntityAbove";
		public static final String MOVE_ENTITY_BELOW_OPERATION = "MoveEntityBelow";
		public static final String REMOVE_ENTITY_OPERATION = "RemoveEntity";
	
		public String m_operation;
		public HashMap m_args;
		public boolean m_completed;
				
		Operation (String operation) {
			m_operation = null;
			m_args = null;
			m_completed = false;
			
			m_operation = operation;
			// This constructor gives each operation its own empty argument map.
			m_args = new HashMap();
		}
	
		Operation (String operation, HashMap args) {
			m_operation = null;
			m_args = null;
			m_completed = false;
		
			m_operation = operation;
			// The caller's map is stored by reference, so later changes made through either side
			// are shared.
			m_args = args;
		}

	}
}
