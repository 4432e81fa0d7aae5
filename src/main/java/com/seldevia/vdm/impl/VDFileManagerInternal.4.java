/*
 * Re-prints a parsed XML document through SAX callbacks while applying one entity-reference edit
 * described by m_operation: inserting, moving or removing a reference such as &name; before or
 * after a target entity reference or element, or as the first or last child of the root.
 * startEntity tracks the DTD and handles references in content, startElement and endElement print
 * tags and find a target element by its DRL attribute, and characters buffers content text for
 * printWhiteSpace to flush. The entity name is always the first key of m_operation.m_args, and
 * m_operation.m_completed is set once the new reference is written.
 */
package com.seldevia.vdm.impl;
import java.io.StringReader;
import java.util.HashMap;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;


public class VDFileManagerInternal
{

	private int m_indent;



	class DocPrinter
		extends DefaultHandler
		implements LexicalHandler, DeclHandler
	{
		/**
		 * Element nesting depth: startElement raises it after printing a start tag and endElement
		 * lowers it after printing an end tag.
		 */
		private int m_indentCount;
		private boolean m_inDTD; // is the parser in the DTD section?

		// class that keeps track of the operations passed into the method
		private Operation m_operation;
		/**
		 * Cleared after the first entity reference in content, so InsertEntityAsFirst and
		 * MoveEntityAsFirst place the new reference ahead of that first one.
		 */
		private boolean m_firstEntityEntry;
		/**
		 * Holds content text until the next printed node, so it can be dropped when the entity
		 * reference next to it is removed or moved.
		 */
		private StringBuffer m_whiteSpaceBuffer;
		private boolean m_insertNodeAfterAnElement;
		/**
		 * Depth of the target element for a deferred "below" insertion, compared in endElement
		 * after the depth is lowered.
		 */
		private int m_insertAfterDepth;
		private int m_indent;


		public void	startEntity(String name)
			throws SAXException
		{
			// "[dtd]" is the SAX pseudo-name for the external DTD subset; insert operations add a
			// declaration for the new entity there, using the systemId from its argument map.
			if (name.equals("[dtd]")==true)
			{
				m_inDTD = true;

				// Declare the entity that is about to be inserted
				if (m_operation.m_operation.equals("InsertEntityAsFirst") || m_operation.m_operation.equals("InsertEntityAbove")
					|| m_operation.m_operation.equals("InsertEntityBelow") || m_operation.m_operation.equals("AppendEntity"))
				{
					// The argument map's value for the entity name holds systemId, targetNodeName
					// and targetNodeDRL.
					String key = (String)m_operation.m_args.keySet().iterator().next();
					HashMap nodeInfo = (HashMap)m_operation.m_args.get(key);
					printExternalEntityDecl(key, null, (String)nodeInfo.get("systemId"));
				}
			}
			else
			{
				// Only references in document content are reprinted or edited; references inside
				// the DTD are skipped here.
				if (m_inDTD == false)
				{
					boolean applyOperation = true;
					// For remove and move operations, the named reference is left out at its old
					// position.
					if (m_operation.m_operation.equals("RemoveEntity") || m_operation.m_operation.equals("MoveEntityAsFirst")
						|| m_operation.m_operation.equals("MoveEntityAbove") || m_operation.m_operation.equals("MoveEntityBelow"))
					{
						if (m_operation.m_args.containsKey(name))
							applyOperation = false;
					}
					if ((m_operation.m_operation.equals("InsertEntityAsFirst") || m_operation.m_operation.equals("MoveEntityAsFirst"))
						&& (m_firstEntityEntry == true && m_operation.m_completed == false))
					{
						// Write out the new entity
						String key = (String)m_operation.m_args.keySet().iterator().next();
						String entityText = "&" + key + ";" + getLineSeparator();
						insertEntity(entityText);
						m_operation.m_completed = true;
					}
					else if ((m_operation.m_operation.equals("InsertEntityAbove") || m_operation.m_operation.equals("MoveEntityAbove")) && m_operation.m_completed == false)
					{
						// Check to see if this entity name matches the target entity name for insertion
						String key = (String)m_operation.m_args.keySet().iterator().next();
						HashMap nodeInfo = (HashMap)m_operation.m_args.get(key);
						String targetNodeName = (String)nodeInfo.get("targetNodeName");
						if (targetNodeName.equals(name) == true)
						{
							String entityText = "&" + key + ";" + getLineSeparator();
							insertEntity(entityText);
							m_operation.m_completed = true;
						}
					}

					// The buffered text is written before the reference, then the reference at
					// m_indent.
					if (applyOperation == true)
					{
						printWhiteSpace(false);
						printIndent(m_indent);
						print("&" + name + ";",true);
					}
					else
					{
						// This will ensure that whitespace doesn't follow the entity node if it
						// is being deleted
						m_whiteSpaceBuffer.delete(0,m_whiteSpaceBuffer.length());
						if (m_operation.m_operation.equals("RemoveEntity"))
							m_operation.m_completed = true;
					}
					// A "below" insertion after a matching entity goes on a new line directly
					// after the target reference.
					if ((m_operation.m_operation.equals("InsertEntityBelow") || m_operation.m_operation.equals("MoveEntityBelow")) && m_operation.m_completed == false)
					{
						// Check to see if this entity name matches the target entity name for insertion
						String key = (String)m_operation.m_args.keySet().iterator().next();
						HashMap nodeInfo = (HashMap)m_operation.m_args.get(key);
						String targetNodeName = (String)nodeInfo.get("targetNodeName");
						if (targetNodeName.equals(name)==true)
						{
							String entityText = "&" + key + ";" + getLineSeparator();
							print(getLineSeparator());
							printIndent(m_indent);
							print(entityText,true);
							m_operation.m_completed = true;
						}
					}
					m_firstEntityEntry = false;
				}
			}
		}

		/**
		 * Only the "[dtd]" end clears the flag; the ends of other entities are ignored.
		 */
		public void	endEntity(String name)
			throws SAXException
		{
			if (name.equals("[dtd]")==true)
				m_inDTD = false;
		}


		public void	startElement(String uri, String localName, String qName, Attributes attributes)
			throws SAXException
		{
			if ((m_operation.m_operation.equals("InsertEntityAbove") || m_operation.m_operation.equals("MoveEntityAbove"))
				&& m_operation.m_completed == false)
			{
				String key = (String)m_operation.m_args.keySet().iterator().next();
				HashMap nodeInfo = (HashMap)m_operation.m_args.get(key);
				String targetNodeDRL = (String)nodeInfo.get("targetNodeDRL");

				// Check to see if this node DRL matches the references DRL for insertion
				if (elementHasDRL(targetNodeDRL, attributes) == true)
				{
					String entityText = "&" + key + ";" + getLineSeparator();
					insertEntity(entityText);
					m_operation.m_completed = true;
				}
			}

			printWhiteSpace(true);
			printStartElement(uri,localName, qName, attributes);
			if ((m_operation.m_operation.equals("InsertEntityBelow") || m_operation.m_operation.equals("MoveEntityBelow")) && m_operation.m_completed == false)
			{
				String key = (String)m_operation.m_args.keySet().iterator().next();
				HashMap nodeInfo = (HashMap)m_operation.m_args.get(key);
				String targetNodeDRL = (String)nodeInfo.get("targetNodeDRL");

				// Check to see if this node DRL matches the references DRL for insertion
				if (elementHasDRL(targetNodeDRL, attributes) == true)
				{
					// Insertion below an element is deferred; endElement writes the reference
					// after printing the target's closing tag when this flag is set.
					m_insertNodeAfterAnElement = true;
					// Example: a target at depth 2 records 2 here, the depth becomes 3, and its
					// end tag lowers it back to 2, which matches in endElement.
					m_insertAfterDepth = m_indentCount;
				}
			}

		   m_indentCount++;

		}

		public void	endElement(String uri, String localName, String qName)
			throws SAXException
		{
			// Depth 1 means the root's end tag is being closed. AppendEntity, or
			// InsertEntityAsFirst when no reference in content was seen, writes the new reference
			// as the root's last child.
			if (m_indentCount == 1 && m_operation.m_completed == false)
			{
				if (m_operation.m_operation.equals("AppendEntity") || m_operation.m_operation.equals("InsertEntityAsFirst"))
				{
					String key = (String)m_operation.m_args.keySet().iterator().next();
					String entityText = "&" + key + ";" + getLineSeparator();
					insertEntity(entityText);
					m_operation.m_completed = true;
				}
			}

			printWhiteSpace(true);
			print("</");
			// localName is empty when the parser is not namespace-aware, so the qualified name is
			// used.
			if (localName.length() > 0)
				print(localName);
			else
				print(qName);
			print(">",true);
			m_indentCount--;
			// The deferred reference is written only once the depth drops back to the recorded
			// target depth, which keeps it out of the target's children.
			if (m_insertNodeAfterAnElement && m_indentCount == m_insertAfterDepth)
			{
				String key = (String)m_operation.m_args.keySet().iterator().next();
				print(getLineSeparator());
				printIndent(m_indent);

				print("&" + key + ";" + getLineSeparator(), true);
				m_operation.m_completed = true;
				m_insertNodeAfterAnElement = false;
			}

		}

		/**
		 * DTD text is printed at once, while content text waits in the buffer for the next node.
		 */
		public void	characters(char[] ch, int start, int length)	throws SAXException
		{
			if (m_inDTD)
				print(ch,start,length,true);
			else
				m_whiteSpaceBuffer.append(ch, start, length);
		}

		/**
		 * Every external entity resolves to empty input, so its content is never read and its
		 * references stay as written.
		 */
		public InputSource	resolveEntity(String publicId, String systemId) throws SAXException
		{
			return new InputSource(new StringReader(""));
		}

		public void	endCDATA()
			throws SAXException
		{
			// CDATA markers are not written
		}

		public void	startCDATA()
			throws SAXException
		{
			// CDATA markers are not written
		}



	}
}
