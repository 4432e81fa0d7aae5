/*
 * Keeps a working copy of a virtual document node's XML content in a file under the data
 * directory, and edits it structurally by adding, moving or dropping the entity references that
 * stand for child nodes. Each edit builds an Operation. execute exports the content if no file
 * exists yet, then parses the file with SAX. Every event goes through a DocPrinter that rewrites
 * the XML into a temporary file while applying the operation, and that file then replaces the
 * original. Instances are cached per node in a static map with its own lock; each instance runs
 * its file work on m_mutex and holds streams and file locks only while execute runs.
 */
package com.seldevia.vdm.impl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileLock;
import java.util.Arrays;
import java.util.HashMap;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.io.IOException;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import java.io.StringReader;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import com.seldevia.fc.common.DfException;
import java.util.Iterator;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.com.DfClientX;
import com.seldevia.com.IDfClientX;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfExportNode;
import com.seldevia.operations.IDfExportOperation;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.xml.common.DfEncodingInfo;
import com.seldevia.xml.common.DfErrorHandler;
import com.seldevia.xml.common.DfParserFactory;
import com.seldevia.xml.common.DfXMLDeclException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.channels.FileChannel;
import java.util.Date;
import org.xml.sax.XMLReader;

/**
 * One instance per cached node, created through getInstance. The constructor is the only place
 * that sets the file paths and indentation, so they stay fixed for the life of the instance.
 */
public class VDFileManagerInternal {
   /**
    * The three parts of the working file's name, objectId-vdmId-uniqueId, are read from the node
    * in the constructor; removeInstance(String) rebuilds the same name to find a node.
    */
   private String m_objectId = null;
   private String m_vdmId = null;
   private String m_uniqueId = null;
   static private final int LOCK_TIMEOUT = 2;
   private String[] m_mutex = new String[0];   // protect file from multiple write file handles
   /**
    * Working copy of the node's content. exported() tests whether it exists, and execute replaces
    * it after each successful edit.
    */
   private File m_file;
   /**
    * Temporary target of a rewrite, named after m_file with .tmp appended. It is renamed over
    * m_file on success, and cleanup deletes it when it is left behind.
    */
   private File m_outFile;
   /**
    * These streams and their file locks are set only while execute runs; cleanup closes and
    * releases whatever is still set.
    */
   private FileInputStream m_inFileStream;
   private FileOutputStream m_outFileStream;
   /**
    * Writer that DocPrinter writes through. DocPrinter.endDocument flushes and closes it, which
    * also closes the output stream beneath it.
    */
   private BufferedWriter m_writer;
   private FileLock m_lock;
   private FileLock m_outLock;
   /**
    * Set by execute after a successful rewrite and cleared whenever the file is deleted; synch
    * copies it from the source instance.
    */
   private boolean m_modified; 
   /**
    * Number of tabs written before each inserted entity reference, equal to the node's depth plus
    * one as calcIndent counts it.
    */
   private int m_indent; 

   /**
    * Every line break this class writes is \n, whatever the platform. XML parsers normalize line
    * breaks in parsed text to \n, so printWhiteSpace can also search buffered text for this
    * separator.
    */
   private static String lineSeparator = "\n";

   private static String getLineSeparator()
   {
      return lineSeparator;
   }

   /**
    * SAX handler that writes the parsed document back out as text through m_writer; execute
    * registers it as content handler, lexical handler, declaration handler and entity resolver.
    * Besides copying, it watches entity references and elements and, guided by the shared
    * Operation, writes a new &name; reference, drops an existing one, or declares a new entity.
    * The Operation's m_completed flag keeps each insertion to a single place.
    */
   class DocPrinter extends org.xml.sax.helpers.DefaultHandler
      implements org.xml.sax.ext.LexicalHandler,
                 org.xml.sax.ext.DeclHandler
   {
      /**
       * True once the internal subset's opening [ has been written and until handleRightBracket
       * closes it.
       */
      private boolean m_isLeftBracketWritten;
      /**
       * True between startEntity and endEntity for [dtd], the name SAX gives the external DTD
       * subset. While it is set, characters are written directly, printWhiteSpace does nothing,
       * and entity references are not processed.
       */
      private boolean m_inDTD; 
      private BufferedWriter m_writer;
      private String m_mimeEncoding;
      private Operation m_operation; 
      private boolean m_firstEntityEntry; 
      /**
       * Character data waiting to be written. It is held back so that a reference can be inserted
       * before the line break and indentation that precede the next node.
       */
      private StringBuffer m_whiteSpaceBuffer; 
      private int m_indent; 
      /**
       * Current element depth: 0 before the root start tag, 1 inside the root, and so on.
       * startElement raises it after writing the tag, and endElement lowers it after writing the
       * closing tag.
       */
      private int m_indentCount; 
      /**
       * Set when a Below operation has found its target element; m_insertAfterDepth records the
       * depth at which that element's own end tag fires the insertion.
       */
      private boolean m_insertNodeAfterAnElement = false;
      private int m_insertAfterDepth;
   

      /**
       * indent is the manager's m_indent and is used for every inserted reference. The fields are
       * reset and then assigned from the arguments.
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

      /**
       * Writes the XML declaration and resets the depth. The encoding is the one execute read from
       * the source file and also used for the output writer, so the declaration matches the bytes.
       * UTF-8, for example, gives <?xml version="1.0" encoding="UTF-8"?>; a null or empty encoding
       * leaves the attribute out.
       */
      public void startDocument() throws SAXException
      {
         m_indentCount = 0;
         if(m_mimeEncoding != null && m_mimeEncoding.length() != 0)
            print("<?xml version=\"1.0\" encoding=\"" + m_mimeEncoding + "\"?>" + getLineSeparator(), true);
         else
            print("<?xml version=\"1.0\"?>" + getLineSeparator(), true);
      }

        /**
         * Static join-point descriptors for the tracing aspect, one per traced method, filled in
         * by the static block below. They feed only the trace calls and take no part in the
         * output.
         */
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;
        private static final JoinPoint.StaticPart ajc$tjp_5;
        private static final JoinPoint.StaticPart ajc$tjp_6;
        private static final JoinPoint.StaticPart ajc$tjp_7;
        private static final JoinPoint.StaticPart ajc$tjp_8;
        private static final JoinPoint.StaticPart ajc$tjp_9;

        /**
         * Each traced method shares this frame. When the tracing condition holds, it builds one
         * JoinPoint lazily and reuses it for the before, after-returning (with a null result) and
         * after-throwing advice. The code between the advice calls is the method's real work, and
         * any throwable from that work is rethrown after the after-throwing advice.
         */
        @Override
        public void endDocument()
            throws SAXException
        {
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                try
                {
                    if (m_writer != null)
                    {
                        // Closing ends the rewrite: the BufferedWriter closes the
                        // OutputStreamWriter and FileOutputStream under it, and closing that
                        // stream's channel also releases the exclusive lock execute took on it. A
                        // null writer is skipped.
                        m_writer.flush();
                        m_writer.close();
                    }
                }
                catch (IOException ioe)
                {
                    // Wrapped because SAX callbacks may throw only SAXException; execute wraps it
                    // again in a DfException.
                    throw new SAXException(ioe);
                }
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
            return;
        }

        /**
         * Opens the document type declaration but leaves it unterminated, because the internal
         * subset's [ and the final > come later from handleLeftBracket and endDTD. For name book,
         * no public id and system id book.dtd, it writes <!DOCTYPE book SYSTEM "book.dtd". With a
         * public id the keyword is PUBLIC, and the system id follows without SYSTEM.
         */
        public void startDTD(String name, String publicId, String systemId)
            throws SAXException
        {
            String nameArg = name;
            String publicIdArg = publicId;
            String systemIdArg = systemId;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_2;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                if (name != null)
                {
                    print("<!DOCTYPE ");
                    print(name);
                }
                if (publicId != null)
                {
                    print(" PUBLIC ");
                    print(formatDoctypeURL(publicId));
                }
                if (systemId != null)
                {
                    if (publicId == null)
                    {
                        print(" SYSTEM");
                    }
                    print(" ");
                    print(formatDoctypeURL(systemId));
                }
                // An empty write whose only effect is to flush what has been written so far.
                print("", true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_2;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_2;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
            return;
        }

        /**
         * Finishes the DOCTYPE: ]> when some declaration opened the internal subset, otherwise
         * just >, each followed by a line break. For example, a DOCTYPE with no declarations ends
         * as <!DOCTYPE book SYSTEM "book.dtd"> on one line.
         */
        public void endDTD()
            throws SAXException
        {
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                handleRightBracket();
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_3, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
            return;
        }

        /**
         * Writes an element declaration inside the internal subset, opening the subset first if
         * needed. For name para and model (#PCDATA) the line is <!ELEMENT para (#PCDATA)>.
         */
        public void elementDecl(String name, String model)
            throws SAXException
        {
            String nameArg = name;
            String modelArg = model;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_4, this, this, nameArg, modelArg);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                handleLeftBracket();
                print("<!ELEMENT ");
                print(name);
                print(" ");
                print(model);
                print(">" + getLineSeparator(), true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_4, this, this, nameArg, modelArg);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_4, this, this, nameArg, modelArg);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
        }

        /**
         * Writes an <!ATTLIST element attribute type [default] ["value"]> declaration.
         */
        public void attributeDecl(String eName, String aName, String type, String valueDefault, String value)
            throws SAXException
        {
            String eNameArg = eName;
            String aNameArg = aName;
            String typeArg = type;
            String valueDefaultArg = valueDefault;
            String valueArg = value;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_5;
                        Object args[] = new Object[5];
                        args[0] = eNameArg;
                        args[1] = aNameArg;
                        args[2] = typeArg;
                        args[3] = valueDefaultArg;
                        args[4] = valueArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                // Like every declaration, this first makes sure the internal subset is open. For
                // eName p, aName id, type ID and valueDefault #REQUIRED, the line is <!ATTLIST p
                // id ID #REQUIRED>.
                handleLeftBracket();
                print("<!ATTLIST ");
                print(eName);
                print(" ");
                print(aName);
                print(" ");
                print(type);
                // The default declaration and the attribute value are each written only when
                // non-null; the value is written in quotes.
                if (valueDefault != null)
                {
                    print(" ");
                    print(valueDefault);
                }
                if (value != null)
                {
                    print(" \"");
                    print(value);
                    print("\"");
                }
                print(">" + getLineSeparator(), true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_5;
                        Object args[] = new Object[5];
                        args[0] = eNameArg;
                        args[1] = aNameArg;
                        args[2] = typeArg;
                        args[3] = valueDefaultArg;
                        args[4] = valueArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_5;
                        Object args[] = new Object[5];
                        args[0] = eNameArg;
                        args[1] = aNameArg;
                        args[2] = typeArg;
                        args[3] = valueDefaultArg;
                        args[4] = valueArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
        }

        /**
         * Writes an internal entity declaration with its value in double quotes, after escaping
         * quotes in the value.
         */
        public void internalEntityDecl(String name, String value)
            throws SAXException
        {
            // valueArg keeps the unescaped value for the trace calls, because value itself is
            // replaced by its escaped form below.
            String nameArg = name;
            String valueArg = value;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_6, this, this, nameArg, valueArg);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                handleLeftBracket();
                // pos is the first quote; -1 means there is nothing to escape and the value is
                // written as given.
                int pos = value.indexOf("\"");
                StringBuffer newValue;
                int start;
                if (pos != -1)
                {
                    newValue = new StringBuffer(value.length() + 5);
                    start = 0;
                    // Replaces every double quote with &quot; so the value cannot end the quoted
                    // literal written below. For example, a"b"c becomes a&quot;b&quot;c. The
                    // capacity of length + 5 is only a starting size, and the buffer grows when
                    // more quotes are found.
                    do
                    {
                        newValue.append(value.substring(start, pos));
                        newValue.append("&quot;");
                        start = pos + 1;
                        pos = value.indexOf("\"", pos + 1);
                        if (pos == -1)
                        {
                            newValue.append(value.substring(start, value.length()));
                            value = newValue.toString();
                        }
                    } while (pos != -1);
                }
                // Parameter entities arrive with a leading %, which becomes the separate % of the
                // declaration syntax: the name %ent gives <!ENTITY % ent "...">.
                if (name.startsWith("%"))
                {
                    print("<!ENTITY % ");
                    print(name.substring(1));
                    print(" \"");
                    print(value);
                }
                else
                {
                    print("<!ENTITY ");
                    print(name);
                    print(" \"");
                    print(value);
                }
                print("\">" + getLineSeparator(), true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_6, this, this, nameArg, valueArg);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_6, this, this, nameArg, valueArg);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
        }

        /**
         * Passes each external entity declaration on to printExternalEntityDecl. The exception is
         * a RemoveEntity operation, which drops the declaration named by its key, so a removed
         * reference leaves no declaration behind. Move operations keep the declaration, because
         * only the reference changes place.
         */
        public void externalEntityDecl(String name, String publicId, String systemId)
            throws SAXException
        {
            String nameArg = name;
            String publicIdArg = publicId;
            String systemIdArg = systemId;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_7;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                boolean bToPrint = true;
                // The operation's args map is keyed by entity name, so containsKey matches
                // declarations by name.
                if (m_operation.m_operation.equals("RemoveEntity") && m_operation.m_args.containsKey(name))
                {
                    bToPrint = false;
                }
                if (bToPrint)
                {
                    printExternalEntityDecl(name, publicId, systemId);
                }
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_7;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_7;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
            return;
        }

        /**
         * Writes a notation declaration: PUBLIC with the quoted public id, or the SYSTEM keyword
         * when there is none, then two spaces and the quoted system id if one is given. A null
         * public id and the system id viewer give <!NOTATION name SYSTEM  "viewer">.
         */
        @Override
        public void notationDecl(String name, String publicId, String systemId)
            throws SAXException
        {
            String nameArg = name;
            String publicIdArg = publicId;
            String systemIdArg = systemId;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_8;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                handleLeftBracket();
                print("<!NOTATION ");
                print(name);
                if (publicId != null)
                {
                    print(" PUBLIC ");
                    print(formatDoctypeURL(publicId));
                }
                else
                {
                    print(" SYSTEM");
                }
                if (systemId != null)
                {
                    print("  ");
                    print(formatDoctypeURL(systemId));
                }
                print(">" + getLineSeparator(), true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_8;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_8;
                        Object args[] = new Object[3];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
            return;
        }

        @Override
        public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName)
            throws SAXException
        {
            // systemIdArg keeps the original system id for the trace calls, since systemId may be
            // shortened below.
            String nameArg = name;
            String publicIdArg = publicId;
            String systemIdArg = systemId;
            String notationNameArg = notationName;
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_9;
                        Object args[] = new Object[4];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        args[3] = notationNameArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }
                handleLeftBracket();
                if (systemId.indexOf("dctm://") == -1)
                {
                    File newSystemIdFileSpec = new File(systemId);
                    systemId = newSystemIdFileSpec.getName();
                }
                print("<!ENTITY ");
                print(name);
                if (publicId == null)
                {
                    print(" SYSTEM ");
                }
                else
                {
                    print(" PUBLIC ");
                    print(formatDoctypeURL(publicId));
                    print(" ");
                }
                print(formatDoctypeURL(systemId));
                // A notation name adds NDATA, giving for example <!ENTITY pic SYSTEM "pic.gif"
                // NDATA gif>.
                if (notationName != null)
                {
                    print(" NDATA ");
                    print(notationName);
                }
                print(">" + getLineSeparator(), true);
                Object result = null;
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_9;
                        Object args[] = new Object[4];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        args[3] = notationNameArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
                }
            }
            catch (Throwable throwable)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        org.aspectj.lang.JoinPoint.StaticPart part = ajc$tjp_9;
                        Object args[] = new Object[4];
                        args[0] = nameArg;
                        args[1] = publicIdArg;
                        args[2] = systemIdArg;
                        args[3] = notationNameArg;
                        point = Factory.makeJP(part, this, this, args);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
                }
                throw throwable;
            }
        }
        static {
            // Builds the join-point descriptors once, when the class loads, with the AspectJ
            // Factory. Each entry spells out a traced method's name, parameter types and names,
            // and thrown exceptions, so renaming a traced method or changing its signature means
            // updating its entry here.
            Factory factory = new Factory("VDFileManagerInternal.java", DocPrinter.class);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endDocument", "com.seldevia.vdm.impl.VDFileManagerInternal$DocPrinter", "", "", "org.xml.sax.SAXException:", "void"), 0);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startDTD", "com.seldevia.vdm.impl.VDFileManagerInternal$DocPrinter", "java.lang.String:java.lang.String:java.lang.String:", "name:publicId:systemId:", "org.xml.sax.SAXException:", "void"), 0);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endDTD", "com.seldevia.vdm.impl.VDFileManagerInternal$DocPrinter", "", "", "org.xml.sax.SAXException:", "void"), 0);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "elementDecl", "com.seldevia.vdm.impl.VDFileManagerInternal$DocPrinter", "java.lang.String:java.lang.String:", "name:model:", "org.xml.sax.SAXException:", "void"), 0);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "attributeDecl", "com.seldevia.vdm.impl.VDFileManagerInternal$DocPrinter", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "eName:aName:type:valueDefault:value:", "org.xml.sax.SAXException:", "void"), 0);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "internalEntityDecl", "com.seldevia.vdm.impl.VDFileManagerInternal$DocPrinter", "java.lang.String:java.lang.String:", "name:value:", "org.xml.sax.SAXException:", "void"), 0);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "externalEntityDecl", "com.seldevia.vdm.impl.VDFileManagerInternal$DocPrinter", "java.lang.String:java.lang.String:java.lang.String:", "name:publicId:systemId:", "org.xml.sax.SAXException:", "void"), 0);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "notationDecl", "com.seldevia.vdm.impl.VDFileManagerInternal$DocPrinter", "java.lang.String:java.lang.String:java.lang.String:", "name:publicId:systemId:", "org.xml.sax.SAXException:", "void"), 0);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "unparsedEntityDecl", "com.seldevia.vdm.impl.VDFileManagerInternal$DocPrinter", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "name:publicId:systemId:notationName:", "org.xml.sax.SAXException:", "void"), 0);
        }



		/**
		 * Central hook for entity references. resolveEntity supplies empty content for every
		 * external entity, so each reference in the body arrives only as this call plus endEntity,
		 * and it is written back as &name;. The operation is applied around it: AsFirst inserts
		 * before the first reference seen, Above before the reference named targetNodeName, Below
		 * after it, and Remove or Move leave out the reference named by the key.
		 */
		public void	startEntity(String name)
			throws SAXException
		{
			if (name.equals("[dtd]")==true)
			{
				m_inDTD = true;

				// Declare the entity that is about to be inserted
				if (m_operation.m_operation.equals("InsertEntityAsFirst") || m_operation.m_operation.equals("InsertEntityAbove")
					|| m_operation.m_operation.equals("InsertEntityBelow") || m_operation.m_operation.equals("AppendEntity"))
				{
					// Insert and append operations need a declaration for their new entity. It is
					// written here, while the external DTD subset is being read and before any
					// body content, with the key as entity name and the stored systemId, which is
					// the new node's object DRL.
					String key = (String)m_operation.m_args.keySet().iterator().next();
					HashMap nodeInfo = (HashMap)m_operation.m_args.get(key);
					printExternalEntityDecl(key, null, (String)nodeInfo.get("systemId"));
				}
			}
			else
			{
				// The parser also reports the built-in entities (&amp; ...), whose text
				// characters writes escaped.
				if (m_inDTD == false && !Arrays.asList("amp", "lt", "gt", "apos", "quot").contains(name))
				{
					// applyOperation set to false means this reference is dropped rather than
					// written back.
					boolean applyOperation = true;
					if (m_operation.m_operation.equals("RemoveEntity") || m_operation.m_operation.equals("MoveEntityAsFirst")
						|| m_operation.m_operation.equals("MoveEntityAbove") || m_operation.m_operation.equals("MoveEntityBelow"))
					{
						if (m_operation.m_args.containsKey(name))
							applyOperation = false;
					}
					// m_firstEntityEntry limits this to the first non-built-in reference outside
					// the DTD. For InsertEntityAsFirst, if the parent has no such reference at
					// all, endElement places the new one before the root's end tag instead.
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
						// targetNodeName holds the sibling's containment description, the same
						// kind of string used as entity names, so it can be compared directly with
						// the reported name.
						String targetNodeName = (String)nodeInfo.get("targetNodeName");
						if (targetNodeName.equals(name) == true)
						{
							String entityText = "&" + key + ";" + getLineSeparator();
							insertEntity(entityText);
							m_operation.m_completed = true;
						}
					}

					// Text up to the last buffered line break is written first, then m_indent tabs
					// and the reference itself, flushed at once.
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
						// Only a removal completes here; a move completes where its reference is
						// written again.
						if (m_operation.m_operation.equals("RemoveEntity"))
							m_operation.m_completed = true;
					}
					// Checked after the target reference itself has been written, so the new
					// reference follows it on a fresh indented line.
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
					// Cleared after any non-built-in reference outside the DTD, including one that
					// was dropped.
					m_firstEntityEntry = false;
				}
			}
		}

		/**
		 * Only the end of the external DTD subset matters. Other entity ends need no output,
		 * because startEntity already wrote the whole reference.
		 */
		public void	endEntity(String name)
			throws SAXException
		{
			if (name.equals("[dtd]")==true)
				m_inDTD = false;
		}


		/**
		 * Target elements are matched by DRL rather than by name: any attribute whose value equals
		 * targetNodeDRL, ignoring case, marks the target. Above inserts the reference before the
		 * start tag; Below records the depth and leaves the insertion to endElement after the
		 * matching end tag.
		 */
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

			// The whole buffer, including the line break and indentation before this tag, is
			// written ahead of the tag.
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
					m_insertAfterDepth = m_indentCount;
				}
			}

		   // For example, the root's start tag sees 0 and leaves 1, and a child of the root sees 1
		   // and leaves 2.
		   m_indentCount++;

		}

		public void	endElement(String uri, String localName, String qName)
			throws SAXException
		{
			// m_indentCount is 1 only at the root's end tag, since the root's start tag raised it
			// from 0 to 1. An append, or an insert-as-first that found no reference, therefore
			// places the new reference just before the root's closing tag.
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
			// localName may be empty, for example when namespaces are not processed, so qName is
			// the fallback; printStartElement makes the same choice, which keeps the tags paired.
			if (localName.length() > 0)
				print(localName);
			else
				print(qName);
			print(">",true);
			m_indentCount--;
			// For example, a target start tag at depth 2 saved 2 and raised the count to 3. Its
			// children move the count up and down from there, and only its own end tag brings it
			// back to 2, so the reference lands right after that tag.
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

		public void	characters(char[] ch, int start, int length)	throws SAXException
		{
			// Text inside the DTD is written as is; elsewhere it is buffered so printWhiteSpace
			// can decide how to emit it, with the & and < that the parser unescaped (CDATA text
			// included) escaped again.
			if (m_inDTD)
				print(ch,start,length,true);
			else
				m_whiteSpaceBuffer.append(new String(ch, start, length).replace("&", "&amp;").replace("<", "&lt;"));
		}

		/**
		 * Every external entity, the external DTD subset included, resolves to empty text, so the
		 * parser reads no external files. Declarations and references are then written out as they
		 * appear rather than expanded.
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
        
        /**
         * Comments are copied as they are, with their delimiters. Nothing is flushed and buffered
         * character data is not written first, so a comment can come out ahead of whitespace that
         * preceded it in the input.
         */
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
        	// The url is wrapped as given, with nothing escaped inside it.
        	StringBuffer b = new StringBuffer();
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
        	// Only the first declaration opens the subset. The line break puts [ at the start of a
        	// new line after the DOCTYPE opening, and later declarations follow on their own
        	// lines.
        	if (!m_isLeftBracketWritten)
        	{
        		print(getLineSeparator() + "[");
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
        	// Closes with ] only when the subset was opened, and resets the flag. The > is written
        	// in either case.
        	if (m_isLeftBracketWritten)
        	{
        		print("]");
        		m_isLeftBracketWritten = false;
        	}
        	print(">" + getLineSeparator());
        }

        
        /**
         * Print the external entity declared in the specified DocType tag.
         */
            
        public void printExternalEntityDecl(String name, String publicId, String systemId)
        throws SAXException
        {
        	handleLeftBracket();//start a Doc Type
        	// With a public id, the entity is PUBLIC, and the system id, if any, follows after two
        	// spaces. Without one it is SYSTEM with the quoted system id. The name %ext with
        	// system id ext.ent gives <!ENTITY % ext SYSTEM "ext.ent">.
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
        		
        	print(">" + getLineSeparator(), true);
        }
    
            
        /**
         * Writes the start tag with every attribute value escaped again; an empty attribute local
         * name falls back to the qualified name. An empty element such as <x/> comes back as
         * <x></x>, because start and end tags are written by separate callbacks.
         */
        private void printStartElement(String uri, String localName, String qName, Attributes attributes)
        throws SAXException
        {
        	String aName = null;
        	print("<");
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


        /**
         * Only &, < and " are replaced, which is enough for a value in double quotes; a"b&c
         * becomes a&quot;b&amp;c. Every other character, > and ' included, is copied unchanged.
         */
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

        /**
         * A linear scan over the attribute values. The attribute's name is not checked, so any
         * attribute holding the DRL matches. A null attribute list gives false.
         */
        private boolean elementHasDRL(String drl, Attributes attr)
        {
        	boolean isFound = false;
        	if (attr != null)
        	{
        		for (int i = 0; i < attr.getLength(); i++)
        		{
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
        	// -1 selects the current element depth. The callers in this class pass m_indent, so
        	// inserted references get a fixed number of tabs whatever their depth.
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
	
		/**
		 * Writes a slice of a character array; used for DTD text and comment bodies.
		 */
		public void print(char[] ch, int start, int len, boolean doFlush) throws SAXException {
	
			try {
				m_writer.write(ch, start, len);
				if (doFlush) {
					m_writer.flush();
				}
			}
			catch (IOException ioe) {
				throw new SAXException(ioe);
			}
		}

		/*
		 * Flush buffered whitespace; without includeNewLine, stop before the last line break.
		 */
		private void printWhiteSpace(boolean includeNewLine) throws SAXException {
			// Inside the external DTD subset nothing is written and the buffer is left untouched.
			if (!m_inDTD) {
				int pos = -1;
				if (!includeNewLine) {
					// Example: with the getLineSeparator() text found at index 2, pos becomes 1 and only
					// indices 0..1 are printed, so that text and everything after it stay buffered
					// for the next call.
					pos = m_whiteSpaceBuffer.lastIndexOf(getLineSeparator());
					if (pos != -1) {
						pos--;
					}
				}
				// With no separator found, or with includeNewLine, the whole buffer is written. An
				// empty buffer makes pos -1, so nothing is written.
				if (pos == -1) {
					pos = m_whiteSpaceBuffer.length() - 1;
				}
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
			// Splits the pending whitespace around the new reference. Text before the last line
			// break is written first, the reference goes on its own line indented by m_indent
			// tabs, and the held-back line break and indentation are written after it, so the node
			// that triggered the insertion keeps its layout.
			printWhiteSpace(false);
			print(getLineSeparator());
			printIndent(m_indent);
			print(entity);
			printWhiteSpace(true);
		}
   }


   static private String[] m_cacheMutex = new String[0];
   /**
    * Cache of manager instances keyed by node, shared by all threads. Every access in this class
    * happens while holding the static m_cacheMutex.
    */
   static private HashMap m_instanceNodeList = new HashMap();

	/**
	 *  Returns the cached instance for the given node, creating and caching it if needed.
	 */
    public static VDFileManagerInternal getInstance(INodeInternal vdocNode) throws DfException {

		VDFileManagerInternal instance = null;

		if (vdocNode != null) {
			// A first lookup under the lock. On a miss the lookup is repeated in a second locked
			// block before creating, so callers racing for the same node end up with one shared
			// instance. A null node returns null.
			synchronized (m_cacheMutex) {
				instance = (VDFileManagerInternal) m_instanceNodeList.get(vdocNode);
			}
			if (instance == null) {
				// instance doesn't exist, create it
				synchronized (m_cacheMutex) {
					// look again
					instance = (VDFileManagerInternal) m_instanceNodeList.get(vdocNode);
					if (instance == null) {
						// The constructor reads node attributes and can throw DfException, in
						// which case nothing is cached.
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
				// Names are rebuilt from each cached node rather than stored, so a node whose
				// attributes cannot be read is skipped.
				Iterator itr = m_instanceNodeList.keySet().iterator();
				String uniqueName = null;
				int bestLength = -1;
				while (itr.hasNext()) {
					vdocNode = (INodeInternal) itr.next();				
					try {
						// Name format is objectId-id-cacheUniqueId; the node with the longest name
						// that occurs anywhere in file wins.
						uniqueName = vdocNode.getBasicAttributes().getObjectId().getId() + "-" + 
									 vdocNode.getId().getId() + "-" + 
									 vdocNode.getCacheUniqueId().toString();
						// Example: cached names A-1-7 and A-1-77 both occur in a file name
						// containing A-1-77; the longer one wins, so the node behind A-1-77 is
						// chosen.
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
		// Removal happens after the scan, through removeInstance(node), which also deletes that
		// node's file.
		if (nodeToRemove != null) {
			instance = removeInstance(nodeToRemove);			
		}
		return instance;
    }

	/**
	 * Removes the node's entry and, if there was one, deletes its file and releases its streams
	 * while still holding the cache lock. Returns the removed instance, or null.
	 */
	public static VDFileManagerInternal removeInstance(INodeInternal vdocNode) throws DfException {

		VDFileManagerInternal instance = null;

		if (vdocNode != null) {
			synchronized (m_cacheMutex) {
				instance = (VDFileManagerInternal) m_instanceNodeList.remove(vdocNode);
				if (instance != null) {
					instance.removeDocument();
				}
			}
		}
		return instance;		
    } // class DocPrinter

	/**
	 * Describes one structural edit for a DocPrinter pass. m_operation holds one of the names
	 * below; m_args maps the child's containment description, used as the entity name, to the
	 * edit's data. The methods in this class that build operations put exactly one key in m_args,
	 * and DocPrinter always reads the first key.
	 */
	class Operation {

		public static final String APPEND_ENTITY_OPERATION = "AppendEntity";
		public static final String INSERT_ENTITY_AS_FIRST_OPERATION = "InsertEntityAsFirst";
		public static final String INSERT_ENTITY_ABOVE_OPERATION = "InsertEntityAbove";
		public static final String INSERT_ENTITY_BELOW_OPERATION = "InsertEntityBelow";
		public static final String MOVE_ENTITY_AS_FIRST_OPERATION = "MoveEntityAsFirst";
		public static final String MOVE_ENTITY_ABOVE_OPERATION = "MoveEntityAbove";
		public static final String MOVE_ENTITY_BELOW_OPERATION = "MoveEntityBelow";
		public static final String REMOVE_ENTITY_OPERATION = "RemoveEntity";
	
		/**
		 * Values in m_args depend on the operation. AppendEntity and InsertEntityAsFirst hold a
		 * map with systemId, and insert above or below adds targetNodeName, targetNodeRelationId
		 * and targetNodeDRL to it. Move above or below hold targetNodeName and targetNodeDRL.
		 * MoveEntityAsFirst holds a relation DRL string, and RemoveEntity the relationship id.
		 */
		public String m_operation;
		public HashMap m_args;
		/**
		 * Set by the printer once the edit has been placed, so later events skip it; endElement
		 * also reads it to decide on its fallback insertion.
		 */
		public boolean m_completed;
				
		/**
		 * The one-argument form starts with an empty args map for the caller to fill; the
		 * two-argument form keeps the given map itself.
		 */
		Operation (String operation) {
			m_operation = null;
			m_args = null;
			m_completed = false;
			
			m_operation = operation;
			m_args = new HashMap();
		}
	
		Operation (String operation, HashMap args) {
			m_operation = null;
			m_args = null;
			m_completed = false;
		
			m_operation = operation;
			m_args = args;
		}

	}

    // Copies the content file of the source node over the content file of the target node.
    public static void synch(IDfVirtualDocumentNode targetNode, IDfVirtualDocumentNode sourceNode)
            throws DfException
    {
        // Both nodes' instances come from the cache, created if needed, so their file paths are
        // known.
        VDFileManagerInternal tf = getInstance((INodeInternal)targetNode);
        VDFileManagerInternal sf = getInstance((INodeInternal)sourceNode);

        FileInputStream in = null;
        FileOutputStream out = null;

        try
        {
            in = new FileInputStream(sf.getAbsolutePath());
            out = new FileOutputStream(tf.getAbsolutePath());
            // The target is opened, and so truncated, before either lock is taken. The source gets
            // a shared lock over its whole length and the target an exclusive one. Bytes are
            // copied one at a time until end of file, and closing the streams in finally releases
            // both locks.
            in.getChannel().lock(0L, Long.MAX_VALUE, true);
            out.getChannel().lock();

            int c;
            while ((c = in.read())!= -1)
            {
                out.write(c);
            }
            // The target takes over the source's modified flag, because its file now holds the
            // same content.
            tf.m_modified = sf.isModified();
        }
        catch (IOException ioe)
        {
            throw new DfException("Failed to sunchronize content!", ioe);
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException ioe)
            {
                // A failure to close is only logged, so it does not replace the result of the
                // copy.
                DfLogger.warn(VDFileManagerInternal.class, "DFC_CORE_EXCEPTION_IGNORED", null, ioe);
            }
        }
    }

    public static void cancelChanges(IDfVirtualDocument vdoc, String objectId)
            throws DfException
    {
        if (vdoc != null)
        {
            // Work starts at the root's instance, and cancelChangesInternal walks down to the node
            // whose object id matches.
            getInstance((INodeInternal)vdoc.getRootNode()).cancelChangesInternal(vdoc.getRootNode(), objectId);
        }
    }

    public static void removeDocuments(IDfVirtualDocument vdoc)
            throws DfException
    {
        if (vdoc != null)
        {
            // Starts a walk from the root that deletes every node's file, each child's subtree
            // before its parent.
            getInstance((INodeInternal)vdoc.getRootNode()).removeDocuments(vdoc.getRootNode());
        }
    }

    public String getAbsolutePath()
    {
        return m_file.getAbsolutePath();
    }

    public boolean isModified()
    {
        return m_modified;
    }

    // True when the content file exists on disk.
    public boolean exported()
    {
        return m_file.exists();
    }

    public void appendNode(INodeInternal node)
            throws DfException
    {
        // The child's containment description becomes the entity name and its object DRL the
        // system id of the new declaration. The edit runs on the child's parent, whose selected
        // object is exported if this instance's file does not exist yet.
        Operation operation = new Operation("AppendEntity");
        HashMap entityArgs = new HashMap();
        operation.m_args.put(node.getContainDesc(), entityArgs);

        entityArgs.put("systemId", generateObjectDRL(node));

        IDfVirtualDocumentNode parent = node.getParent();
        execute(parent, operation);
    }

    public void insertNodeAsFirst(INodeInternal node)
            throws DfException
    {
        Operation operation = new Operation("InsertEntityAsFirst");
        HashMap entityArgs = new HashMap();
        operation.m_args.put(node.getContainDesc(), entityArgs);

        entityArgs.put("systemId", generateObjectDRL(node));

        IDfVirtualDocumentNode parent = node.getParent();
        execute(parent, operation);
    }

    // Inserts the node directly above or below the given sibling node.
    public void insertNode(INodeInternal node, INodeInternal relativeNode, boolean above)
            throws DfException
    {
        // The target sibling is recorded three ways: its containment description matches an entity
        // reference by name, its relation DRL matches an element attribute value, and its
        // relationship id is stored as well.
        Operation operation = new Operation(above ? "InsertEntityAbove" : "InsertEntityBelow");
        HashMap entityArgs = new HashMap();
        operation.m_args.put(node.getContainDesc(), entityArgs);

        entityArgs.put("systemId", generateObjectDRL(node));
        entityArgs.put("targetNodeName", relativeNode.getContainDesc());
        entityArgs.put("targetNodeRelationId", relativeNode.getRelationshipId().getId());
        entityArgs.put("targetNodeDRL", generateRelationDRL(relativeNode));

        IDfVirtualDocumentNode parent = node.getParent();
        execute(parent, operation);
    }

    public void moveNodeAsFirst(INodeInternal node)
            throws DfException
    {
        Operation operation = new Operation("MoveEntityAsFirst");
        // The printer drops the reference named by this key and writes a new one before the first
        // reference; the stored value is the node's relation DRL.
        operation.m_args.put(node.getContainDesc(), generateRelationDRL(node));

        IDfVirtualDocumentNode parent = node.getParent();
        execute(parent, operation);
    }

    public void moveNode(INodeInternal vdmNode, INodeInternal targetNode, boolean aboveTarget) throws DfException
    {
        // No systemId is stored, because the entity's declaration stays in the file; only the
        // reference is dropped from its old place and written again above or below the target.
        Operation operation = new Operation(aboveTarget ? "MoveEntityAbove" : "MoveEntityBelow");
        HashMap entityArgs = new HashMap();
        operation.m_args.put(vdmNode.getContainDesc(), entityArgs);
        entityArgs.put("targetNodeName", targetNode.getContainDesc());
        entityArgs.put("targetNodeDRL", generateRelationDRL(targetNode));
        execute(vdmNode.getParent(), operation);
    }

    public void removeNode(INodeInternal vdmNode) throws DfException
    {
        Operation operation = new Operation("RemoveEntity");
        // The printer leaves out both the reference and the declaration named by this key.
        operation.m_args.put(vdmNode.getContainDesc(), vdmNode.getRelationshipId().getId());
        execute(vdmNode.getParent(), operation);
    }

    public void cancelChanges() throws DfException
    {
        // Discarding local edits means deleting the working copy; the next edit exports a fresh
        // one.
        if (exported())
        {
            removeDocument();
            m_modified = false;
        }
    }

    public void removeDocument() throws DfException
    {
        // Holding m_mutex keeps this from running in the middle of an execute on the same
        // instance. The result of delete is ignored; cleanup then releases any streams and locks
        // still held and removes a leftover temp file.
        synchronized (m_mutex)
        {
            m_file.delete();
            m_modified = false;
            cleanup();
        }
    }

    private VDFileManagerInternal()
    {
    }

    private VDFileManagerInternal(INodeInternal vdocNode) throws DfException
    {
        m_objectId = vdocNode.getBasicAttributes().getObjectId().getId();
        m_vdmId = vdocNode.getId().getId();
        m_uniqueId = vdocNode.getCacheUniqueId().toString();
        // one file per object, vdm and cache entry in the structural modifications directory
        m_file = new File(DfPreferences.access().getDataDirectory() + File.separator
                + VDMConstants.STRUCTURAL_MODS_DIR + File.separator + m_objectId + "-" + m_vdmId + "-" + m_uniqueId);
        m_outFile = new File(m_file.getAbsolutePath() + ".tmp");
        // A root node has no parent and gets 1 tab; a grandchild of the root gets 3.
        m_indent = calcIndent(vdocNode);
    }

    private void exportDocument(IDfVirtualDocumentNode vdoc, boolean override) throws DfException
    {
        // export unless already exported, or always when override is set
        if (override || !exported())
        {
            // Exports the node's selected object into the structural-mods directory at exactly
            // m_file's path, without external references and without registry updates.
            IDfSysObject sysObj = vdoc.getSelectedObject();
            IDfClientX clientx = new DfClientX();
            IDfExportOperation operation = clientx.getExportOperation();
            operation.setDestinationDirectory(DfPreferences.access().getDataDirectory() + File.separator
                    + VDMConstants.STRUCTURAL_MODS_DIR);
            operation.disableRegistryUpdates(true);
            operation.setIncludeExternalReferences(false);
            operation.enableManageApplicationSupportDocuments(true);
            IDfExportNode exportNode = (IDfExportNode) operation.add(sysObj);
            exportNode.setFilePath(m_file.getAbsolutePath());
            boolean executeFlag = operation.execute();
            if (!executeFlag)
            {
                IDfList errorList = operation.getErrors();
                String message = "";
                IDfOperationError error = null;
                // All error messages are joined directly, with no separator, into one DfException.
                for (int i = 0; i < errorList.getCount(); i++)
                {
                    error = (IDfOperationError) errorList.get(i);
                    message = message + error.getMessage();
                }
                throw new DfException(message);
            }
        }
    }

    // removes the exported documents of the node and of its whole subtree
    private void removeDocuments(IDfVirtualDocumentNode node) throws DfException
    {
        IDfVirtualDocumentNode childNode = null;
        int childCount = node.getChildCount();
        for (int ii = 0; ii < childCount; ii++)
        {
            childNode = node.getChild(ii);
            // Each child is handled by its own cached instance, which recurses into its own
            // children, to any depth.
            getInstance((INodeInternal) childNode).removeDocuments(childNode);
        }
        getInstance((INodeInternal) node).removeDocument();
    }

    // cancels the changes of the node with the given object id, searching the subtree
    private void cancelChangesInternal(IDfVirtualDocumentNode node, String objectId) throws DfException
    {
        // A match ends the search, so nodes below the matching one are left alone.
        if (node.getBasicAttributes().getObjectId().getId().equals(objectId))
        {
            getInstance((INodeInternal) node).cancelChanges();
        }
        else
        {
            IDfVirtualDocumentNode childNode = null;
            int childCount = node.getChildCount();
            for (int ii = 0; ii < childCount; ii++)
            {
                childNode = node.getChild(ii);
                getInstance((INodeInternal) childNode).cancelChangesInternal(childNode, objectId);
            }
        }
    }

    /*
     * Retries every half second until the lock is obtained or, for a positive
     * timeout, until the timeout in seconds has passed.
     */
    private FileLock lockFile(FileChannel fileChannel, boolean shared, long timeout) throws DfException {
        boolean locked = false;
        FileLock fileLock = null;
        Exception exception = null;
        Date start = null;
        Date end = null;
        if (timeout > 0) {
            start = new Date();
        }
        do {
            synchronized (m_mutex) {
                try {
                    exception = null;
                    if (!shared) {
                        // FileChannel.lock blocks until the lock is free, so a retry happens only
                        // when the call throws, for example OverlappingFileLockException when this
                        // JVM already holds an overlapping lock on the file.
                        fileLock = fileChannel.lock();
                    } else {
                        fileLock = fileChannel.lock(0, Long.MAX_VALUE, shared);
                    }
                    locked = fileLock != null;
                } catch (Exception e) {
                    exception = e;
                }
                // On timeout, locked is forced to true only to leave the loop; the saved exception
                // then decides whether the method throws.
                if (!locked && timeout > 0) {
                    end = new Date();
                    // With timeout 2, the loop gives up at the first failed attempt more than 2000
                    // ms after start, roughly the sixth try at half-second spacing. A timeout of 0
                    // or less retries without end while attempts keep failing.
                    if (end.getTime() - start.getTime() > timeout * 1000) {
                        locked = true;
                    }
                }
            }
            // The sleep is outside this synchronized block, but execute calls this method while
            // already holding m_mutex, so other users of m_mutex keep waiting during the sleep.
            if (!locked) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException ignored) {
                }
            }
        } while (!locked);
        if (exception != null) {
            throw new DfException("Failed to lock file!", exception);
        }
        return fileLock;
    }

    private void unlockFile(FileLock fileLock) throws IOException {
        synchronized (m_mutex) {
            // A null or already released lock is skipped, so calling this twice has no further
            // effect.
            if (fileLock != null && fileLock.isValid()) {
                fileLock.release();
            }
        }
    }

    private void cleanup() throws DfException {
        // The input and output sides are handled separately, so a failure on one still lets the
        // other be released. Only the last exception is reported, and only after the temp file has
        // been deleted.
        Exception exception = null;
        try {
            unlockFile(m_lock);
            m_lock = null;
            if (m_inFileStream != null) {
                m_inFileStream.close();
                m_inFileStream = null;
            }
        } catch (Exception e) {
            exception = e;
        }
        try {
            unlockFile(m_outLock);
            m_outLock = null;
            if (m_outFileStream != null) {
                m_outFileStream.close();
                m_outFileStream = null;
            }
        } catch (Exception e) {
            exception = e;
        }
        if (m_outFile.exists()) {
            m_outFile.delete();
        }
        if (exception != null) {
            throw new DfException("Unable to unlock file!", exception);
        }
    }

    private String generateRelationDRL(INodeInternal vdmNode) throws DfException {
        IDfSession session = vdmNode.getSelectedObject().getSession();
        StringBuffer sb = new StringBuffer("dctm://").append(session.getDocbaseName()).append('/').append(vdmNode.getRelationshipId().getId()).append("?DMS_OBJECT_SPEC=RELATION_ID");
        return sb.toString();
    }

    private String generateObjectDRL(INodeInternal vdmNode) throws DfException {
        IDfSession session = vdmNode.getSelectedObject().getSession();
        // Same form, but with the selected object's id and OBJECT_ID; it becomes the system id of
        // a new entity declaration.
        StringBuffer sb = new StringBuffer("dctm://").append(session.getDocbaseName()).append('/').append(vdmNode.getSelectedObject().getObjectId().getId()).append("?DMS_OBJECT_SPEC=OBJECT_ID");
        return sb.toString();
    }

    private void createPath(File path) throws IOException {
        // Creates missing parent directories, so the export has somewhere to write.
        if (!path.getParentFile().exists()) {
            path.getParentFile().mkdirs();
        }
    }

    private int calcIndent(IDfVirtualDocumentNode vdmNode) throws DfException {
        // Counts 1 for the node itself plus 1 for each ancestor, following parent links until one
        // is null.
        int indent = 1;
        IDfVirtualDocumentNode parent = null;
        do {
            parent = vdmNode.getParent();
            if (parent != null) {
                vdmNode = parent;
                indent++;
            }
        } while (parent != null);
        return indent;
    }

    /*
     * Streams the exported file through a DocPrinter that applies the operation,
     * writing to the output file, which then replaces the original.
     */
    private void execute(IDfVirtualDocumentNode vdmNode, Operation operation) throws DfException {
        try {
            XMLReader parser = DfParserFactory.newXMLReader(false, false);
            synchronized (m_mutex) {
                // The export happens only the first time; later edits rewrite the existing working
                // copy, so edits accumulate until the file is deleted.
                if (!exported()) {
                    createPath(m_file);
                    exportDocument(vdmNode, false);
                }
                DfXMLUtils xmlu = new DfXMLUtils();
                // The source file's encoding is used both to read it and to write the output, and
                // startDocument names it in the new declaration.
                DfEncodingInfo info = (DfEncodingInfo) xmlu.getEncodingInfoFromFile(m_file.getAbsolutePath());
                m_outFileStream = new FileOutputStream(m_outFile);
                // The output gets an exclusive lock and the input a shared one, each waiting up to
                // 2 seconds through lockFile.
                m_outLock = lockFile(m_outFileStream.getChannel(), false, 2);
                m_writer = new BufferedWriter(new OutputStreamWriter(m_outFileStream, info.mimeEncoding));
                DocPrinter docp = new DocPrinter(m_writer, operation, info.mimeEncoding, m_indent);
                parser.setContentHandler(docp);
                parser.setErrorHandler(new DfErrorHandler());
                // Standard SAX2 property names. The lexical handler receives comments, DTD bounds
                // and entity boundaries; the declaration handler receives element, attribute and
                // entity declarations.
                parser.setProperty("http://xml.org/sax/properties/lexical-handler", docp);
                parser.setProperty("http://xml.org/sax/properties/declaration-handler", docp);
                parser.setEntityResolver(docp);
                // Declared system ids are written back as the file has them, not made absolute.
                parser.setFeature("http://xml.org/sax/features/resolve-dtd-uris", false);
                m_inFileStream = new FileInputStream(m_file.getAbsolutePath());
                m_lock = lockFile(m_inFileStream.getChannel(), true, 2);
                InputSource in = new InputSource(new BufferedReader(new InputStreamReader(m_inFileStream, info.mimeEncoding)));
                parser.parse(in);
                // Reaching this point means endDocument has already closed the writer and the
                // output stream. The fields are cleared so that cleanup in finally leaves them
                // alone.
                m_modified = true;
                m_inFileStream = null;
                m_outFileStream = null;
                m_lock = null;
                m_outLock = null;
                // The original is deleted first because File.renameTo can fail when the target
                // already exists; a rename that still fails is reported.
                m_file.delete();
                if (!m_outFile.renameTo(m_file)) {
                    throw new IOException("Unable to replace " + m_file.getAbsolutePath());
                }
            }
        } catch (SAXException e) {
            // Parse errors, including I/O failures wrapped by DocPrinter, surface here as a
            // DfException.
            throw new DfException("Parser error occurred.", e);
        } catch (DfXMLDeclException e1) {
            throw new DfException("Failed to obtain original encoding", e1);
        } catch (Exception e2) {
            // Any other failure, including a failed rename, is wrapped as well. The finally block
            // runs cleanup in every case, which also deletes a temp file left by a failed parse.
            throw new DfException(e2);
        } finally {
            cleanup();
        }
    }
}
