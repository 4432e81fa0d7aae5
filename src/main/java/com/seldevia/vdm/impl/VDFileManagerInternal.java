package com.seldevia.vdm.impl;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileLock;
import java.util.HashMap;

public class VDFileManagerInternal {
   private String m_objectId = null;
   private String m_vdmId = null;
   private String m_uniqueId = null;
   static private final int LOCK_TIMEOUT = 2;
   private String[] m_mutex;
   private File m_file;
   private File m_outFile;
   private FileInputStream m_inFileStream;
   private FileOutputStream m_outFileStream;
   private BufferedWriter m_writer;
   private FileLock m_lock;
   private FileLock m_outLock;
   private boolean m_modified; 
   private int m_indent; 

   /**
    * Always "\n", not the platform separator, so line endings match on every system.
    */
   private static String lineSeparator = "\n";

   /**
    * Non-static inner class, so each printer belongs to an enclosing instance.
    */
   class DocPrinter extends org.xml.sax.helpers.DefaultHandler
      implements org.xml.sax.ext.LexicalHandler,
                 org.xml.sax.ext.DeclHandler
   {
      private boolean m_isLeftBracketWritten;
      private boolean m_inDTD; 
      /**
       * This m_writer and m_indent shadow the outer fields of the same names, so unqualified uses
       * inside DocPrinter refer to the printer's own copies.
       */
      private BufferedWriter m_writer;
      private String m_mimeEncoding;
      private Operation m_operation; 
      private boolean m_firstEntityEntry; 
      private StringBuffer m_whiteSpaceBuffer; 
      private int m_indent; 
      private int m_indentCount; 
      private boolean m_insertNodeAfterAnElement = false;
   }

   static private String[] m_cacheMutex = new String[0];
   /**
    * Static, so every instance shares this one map.
    */
   static private HashMap m_instanceNodeList = new HashMap();

}
