/*
 * Holds a writer and indent width for the outer manager, plus an inner SAX handler that writes
 * document events back out as XML text. The handler gets its writer, an Operation, an encoding
 * name and an indent width at construction. When the document starts, it resets its indent depth
 * and writes the XML declaration.
 */
package com.seldevia.vdm.impl;
import java.io.BufferedWriter;

import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

public class VDFileManagerInternal
{
   /**
    * Inside DocPrinter, the handler's own m_writer and m_indent fields shadow these two.
    */
   private BufferedWriter m_writer;
   private int m_indent;

   /**
    * SAX handler that writes the parsed document events back out as XML text.
    */
   class DocPrinter extends DefaultHandler implements LexicalHandler, DeclHandler
   {

      /**
       * Every field gets a default first, then the four arguments overwrite their fields, so a
       * null argument leaves that field null.
       */
      DocPrinter(BufferedWriter writer, Operation operaration, String mimeEncoding, int indent)
      {
         m_isLeftBracketWritten = false;
         m_inDTD = false;
         m_writer = null;
         m_mimeEncoding = null;
         m_operation = null;
         m_firstEntityEntry = true;
         m_indentCount = 0;
         m_insertNodeAfterAnElement = false;
         m_whiteSpaceBuffer = new StringBuffer();
         m_indent = 0;
         m_writer = writer;
         m_operation = operaration;
         m_mimeEncoding = mimeEncoding;
         m_indent = indent;
      }

      public void startDocument() throws SAXException
      {
         m_indentCount = 0;
         // Null and empty encodings both give the bare declaration. For example, "UTF-8" writes
         // encoding="UTF-8", but "" writes <?xml version="1.0"?>.
         if(m_mimeEncoding != null && m_mimeEncoding.length() != 0)
            print("<?xml version=\"1.0\" encoding=\"" + m_mimeEncoding + "\"?>" + VDFileManagerInternal.access$000(), true);
         else
            print("<?xml version=\"1.0\"?>" + VDFileManagerInternal.access$000(), true);
      }

      private boolean m_isLeftBracketWritten;
      private boolean m_inDTD;
      private BufferedWriter m_writer;
      private String m_mimeEncoding;
      private Operation m_operation;
      private boolean m_firstEntityEntry;
      /**
       * Reset to zero in startDocument, so a reused handler starts the next document unindented.
       */
      private int m_indentCount;
      private boolean m_insertNodeAfterAnElement;
      private StringBuffer m_whiteSpaceBuffer;
      private int m_indent;
   }

}
