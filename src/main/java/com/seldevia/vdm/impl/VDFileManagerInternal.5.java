package com.seldevia.vdm.impl;
import java.io.BufferedWriter;
import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

public class VDFileManagerInternal
{
    private BufferedWriter m_writer;

    /**
     * Local class to print an XML document on a BufferedWriter
     */
    class DocPrinter extends DefaultHandler implements LexicalHandler, DeclHandler
    { 
        /**
         * This is true while a DOCTYPE internal subset is open, so "[" is written once however
         * many declarations follow.
         */
        private boolean m_isLeftBracketWritten;
        /**
         * This writer, not the outer field of the same name, is the one every print method writes
         * to.
         */
        private BufferedWriter m_writer;
        private int m_indentCount;
        
        public void comment(char ch[], int start, int length)
        throws SAXException
        {
            print("<!--");
            print(ch, start, length, false);
            print("-->");
            return;
        }
        
        /**
         * Appends double quotes ( " ) around a string.
         * @param url String - the string to be wrapped in quotes.
         * @return java.lang.String -  The string wrapped in quotes.
         */
        private String formatDoctypeURL(String url)
        {
        	StringBuffer b = new StringBuffer();
        	// For example, foo.dtd becomes "foo.dtd".
        	b.append('"');
        	b.append(url);
        	b.append('"');
        	String str = new String(b);

        	return str;
        }

        /**
         * Writes a left bracket.  Used to mark the beginning of the DocType
         * tag.
         */
        private void handleLeftBracket() throws SAXException
        {
        	if (!m_isLeftBracketWritten)
        	{
        		print(VDFileManagerInternal.access$000() + "[");
        		m_isLeftBracketWritten = true;
        	}
        }

        /**
         * Writes a right bracket.  Used to mark the end of the DocType
         * tag.
         */
            
        private void handleRightBracket()
        throws SAXException
        {
        	if (m_isLeftBracketWritten)
        	{
        		print("]");
        		// Clearing the flag lets a later DOCTYPE open its own subset. The closing ">"
        		// below is written whether or not a subset was opened.
        		m_isLeftBracketWritten = false;
        	}
        	print(">" + VDFileManagerInternal.access$000());
        }

        
        /**
         * Print the external entity declared in the specified DocType tag.
         */
            
        public void printExternalEntityDecl(String name, String publicId, String systemId)
        throws SAXException
        {
        	handleLeftBracket();//start a Doc Type
        	// With a public ID the system ID is optional. Without one, the system ID is always
        	// written.
        	if (publicId != null)
        	{
        		print("<!ENTITY ");
        		print(name);
        		print(" PUBLIC ");
        		print(formatDoctypeURL(publicId));
        		if (systemId != null)
        		{
        			print("  ");
        			print(formatDoctypeURL(systemId));
        		}
        	}
        	else
        	{   
        		//Check to see if it is a parameter entity, i.e., starts with "%"
        		if (name.startsWith("%"))
        		{
        			print("<!ENTITY % ");
        			// A parameter entity arrives with a leading "%", so "%ents" is written as
        			// "<!ENTITY % ents SYSTEM ...". This happens only when there is no public ID.
        			print(name.substring(1)); //lose leading % for external
        		}
        		else//external general entity
        		{
        			print("<!ENTITY ");
        			print(name);
        		}
        		print(" SYSTEM ");
        		print(formatDoctypeURL(systemId));
        	}
        		
        	print(">" + VDFileManagerInternal.access$000(), true);
        }
    
            
        private void printStartElement(String uri, String localName, String qName, Attributes attributes)
        throws SAXException
        {
        	String aName = null;
        	print("<");
        	// A parser that is not namespace-aware reports an empty local name, so the qualified
        	// name is used instead.
        	if (localName.length() > 0)
        		print(localName);
        	else 
        		print(qName);
            
        	if (attributes != null) 
        	{
        		for (int i = 0; i < attributes.getLength(); i++) 
        		{
        			aName = attributes.getLocalName(i).intern(); 
        			if (aName.length() == 0) 
        				aName = attributes.getQName(i);
        			print(" ");
        			print(aName);
        			print("=\"");
        			print(escapeAttributeValue(attributes.getValue(i)));
        			print("\"");
        		}
             }
             print(">", true);
         }


        private String escapeAttributeValue(String value)
        {
        	StringBuffer b = new StringBuffer();
        	for (int i = 0; i < value.length(); i++)
        	{
        		char c = value.charAt(i);
        		if (c == '&')
        			b.append("&amp;");
        		else if (c == '<')
        			b.append("&lt;");
        		else if (c == '"')
        			b.append("&quot;");
        		else
        			b.append(c);
        	}
        	return b.toString();
        }

        private boolean elementHasDRL(String drl, Attributes attr)
        {
        	boolean isFound = false;
        	if (attr != null)
        	{
        		for (int i = 0; i < attr.getLength(); i++)
        		{
        			// Only attribute values are compared, case-insensitively. A null or empty
        			// attribute list gives false.
        			if (drl.equalsIgnoreCase(attr.getValue(i)))
        			{
        				isFound = true;
        				break;
        			}
        		}
        	}
        	return isFound;
        }
            

        /**
         * Print indentation for the current level.
         */
            
        private void printIndent(int level) throws SAXException
        {
        	// A level of -1 means the current indent count; each level is one tab.
        	if (level == -1)
        		level = m_indentCount;
        	try
        	{
        		for (int ii = 0; ii < level; ii++)
        			m_writer.write("\t");
        	}
        	catch (IOException ioe)
        	{
                throw new SAXException(ioe);
            }
        }
            
            
        /**
         * Write a simple string to the writer buffer.
         * 
         * @param outStr The string to be written.
         * 
         * @exception SAXException
         */
            
        private void print(String outStr)
        throws SAXException
        {
        	try
        	{
        		m_writer.write(outStr);
        	}
        	catch (IOException ioe)
        	{
                // SAX callbacks may only throw SAXException, so the I/O failure is wrapped in one.
                throw new SAXException(ioe);
            }

            return;
         }


        /**
         * Write a simple string to the writer buffer and, optionally, flush 
         * the buffer.
         * 
         * @param outStr The string to be written.
         * @param doFlush true if the buffer should be flushed.
         * 
         * @exception SAXException
         */
            
        private void print(String outStr, boolean doFlush) throws SAXException
        {
        	try
        	{
        		m_writer.write(outStr);
                if (doFlush)
                	m_writer.flush();
             }
             catch (IOException ioe)
             {
                 throw new SAXException(ioe);
             }

            return;
         }
        }
}
