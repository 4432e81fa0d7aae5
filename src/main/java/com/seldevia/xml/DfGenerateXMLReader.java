package com.seldevia.xml;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfFile;
import com.seldevia.xml.common.DfEncodingInfo;
import com.seldevia.xml.common.DfEndPrologException;
import com.seldevia.xml.common.DfErrorHandler;
import com.seldevia.xml.common.DfParserFactory;
import com.seldevia.xml.common.DfXMLDeclException;
import com.seldevia.xml.common.DfXMLObjectFactory;
import com.seldevia.xml.common.DfXMLReader;

import java.io.IOException;
import java.util.Hashtable;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Reads the prolog of a document before it is imported: the internal entities it declares, the
 * schema it names and the repository object id it carries on its root element. With DTD
 * validation the whole document is validated first.
 */
public class DfGenerateXMLReader
{
    /** Internal entities declared in the document's internal subset, name -> value. */
    public Hashtable m_internalDoctypeDeclHash = new Hashtable();
    /** All internal entities of the document and its DTD, name -> value. */
    public Hashtable m_internalDeclHash = new Hashtable();
    /** The dctm:obj_id of the root element: the object the document was checked out from. */
    public String m_objIdFromChunk;

    private final IDfFile m_file;
    private final DfEncodingInfo m_encodingInfo;
    private String m_schemaLocation;

    public DfGenerateXMLReader(IDfFile file, DfEncodingInfo encodingInfo, boolean dtdValidation, EntityResolver resolver)
        throws IOException, SAXException, DfException
    {
        m_file = file;
        m_encodingInfo = encodingInfo;
        XMLReader parser = DfParserFactory.newXMLReader(dtdValidation, true);
        // Without DTD validation, parsing stops at the root element. With it, the whole document
        // is parsed so that every validity error is reported.
        PrologHandler handler = new PrologHandler(!dtdValidation);
        parser.setContentHandler(handler);
        parser.setEntityResolver(resolver);
        parser.setErrorHandler(new DfErrorHandler());
        // Through these SAX extension properties, the same handler receives both the entity
        // declarations and the [dtd] entity boundaries.
        parser.setProperty("http://xml.org/sax/properties/declaration-handler", handler);
        parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
        DfXMLReader reader = getReader();
        try {
            InputSource source = new InputSource(reader);
            // The system id lets relative DTD and entity references resolve against the file.
            source.setSystemId(file.getURI());
            parser.parse(source);
        } catch (DfEndPrologException endOfProlog) {
            // The root element has been read; the rest is read by the import itself.
        } finally {
            // Closed on every path, including the deliberate stop at the root.
            reader.close();
        }
    }

    /** A new reader of the whole document. */
    public DfXMLReader getReader() throws IOException, DfException
    {
        try {
            // Each call opens a new reader, and the caller must close it.
            return new DfXMLReader(DfXMLObjectFactory.getReader(m_file.getFullPath(), m_encodingInfo));
        } catch (DfXMLDeclException e) {
            throw new DfException(e);
        }
    }

    /** The xsi:schemaLocation (or xsi:noNamespaceSchemaLocation) of the root element, or null. */
    public String getSchemaLocation()
    {
        return m_schemaLocation;
    }

    private class PrologHandler extends DefaultHandler2 implements DeclHandler
    {
        private final boolean m_stopAtRoot;
        private boolean m_inExternalSubset;
        private boolean m_rootSeen;

        PrologHandler(boolean stopAtRoot)
        {
            m_stopAtRoot = stopAtRoot;
        }

        public void startEntity(String name)
        {
            // SAX reports the external DTD subset as the entity "[dtd]". Declarations inside it go
            // only into m_internalDeclHash.
            if (name.equals("[dtd]"))
                m_inExternalSubset = true;
        }

        public void endEntity(String name)
        {
            if (name.equals("[dtd]"))
                m_inExternalSubset = false;
        }

        public void internalEntityDecl(String name, String value)
        {
            // Names starting with % are parameter entities, and these are not kept.
            if (name.startsWith("%"))
                return;
            // The first declaration of a name is the one kept, as in XML.
            if (!m_internalDeclHash.containsKey(name))
                m_internalDeclHash.put(name, value);
            if (!m_inExternalSubset && !m_internalDoctypeDeclHash.containsKey(name))
                m_internalDoctypeDeclHash.put(name, value);
        }

        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
        {
            if (m_rootSeen)
                return;
            m_rootSeen = true;
            // Attributes are looked up by qualified name, so they are found only when written with
            // the dctm: and xsi: prefixes.
            m_objIdFromChunk = attributes.getValue("dctm:obj_id");
            m_schemaLocation = attributes.getValue("xsi:schemaLocation");
            if (m_schemaLocation == null)
                m_schemaLocation = attributes.getValue("xsi:noNamespaceSchemaLocation");
            if (m_stopAtRoot)
                throw new DfEndPrologException();
        }
    }
}
