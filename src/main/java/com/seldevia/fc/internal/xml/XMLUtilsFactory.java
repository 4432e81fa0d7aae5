/*
 * Hands out parser factories, serializers and output formats built on javax.xml, a new instance on
 * each call. A serializer takes an output format (or keeps its default one) and a stream.
 * serialize then writes a node through a fresh Transformer set up from that format. When white
 * space is not kept, it first strips whitespace-only text from a deep copy of the node.
 */
package com.seldevia.fc.internal.xml;

import com.seldevia.fc.common.DfRuntimeException;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Gives the XML parsers and serializers of the library, built on the JDK's javax.xml.
 */
public class XMLUtilsFactory
{
    /**
     * The feature that makes a validating parser also check documents against the XML schema
     * they name (xsi:schemaLocation or xsi:noNamespaceSchemaLocation).
     */
    private static final String SCHEMA_VALIDATION_FEATURE = "http://apache.org/xml/features/validation/schema";

    public IXMLParserFactory getParserFactory()
    {
        return new ParserFactory();
    }

    public IXMLSerializer getXMLSerializer()
    {
        return new Serializer();
    }

    public IXMLOutputFormat getXMLOutputFormat()
    {
        return new OutputFormat();
    }

    private static class ParserFactory implements IXMLParserFactory
    {
        public DocumentBuilder getDOMParser()
        {
            return getDOMParser(false);
        }

        public DocumentBuilder getDOMParser(boolean validating)
        {
            // A new DocumentBuilderFactory on each call, so no parser settings are shared between
            // calls.
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            factory.setValidating(validating);
            if (validating)
            {
                try
                {
                    factory.setFeature(SCHEMA_VALIDATION_FEATURE, true);
                }
                catch (ParserConfigurationException e)
                {
                    // this parser validates against DTDs only
                }
            }
            try
            {
                return factory.newDocumentBuilder();
            }
            catch (ParserConfigurationException e)
            {
                // A configuration failure is rethrown unchecked, so getDOMParser declares no
                // checked exception.
                throw new DfRuntimeException("Unable to create an XML parser", e);
            }
        }
    }

    private static class OutputFormat implements IXMLOutputFormat
    {
        public void setEncoding(String encoding)
        {
            m_encoding = encoding;
        }

        public void setMethod(String method)
        {
            m_method = method;
        }

        public void setIndenting(boolean indenting)
        {
            m_indenting = indenting;
        }

        public void setPreserveSpace(boolean preserveSpace)
        {
            m_preserveSpace = preserveSpace;
        }

        /**
         * The defaults a serializer uses when it is given no format: UTF-8, the xml method, no
         * indenting, white space kept.
         */
        private String m_encoding = "UTF-8";
        private String m_method = "xml";
        private boolean m_indenting = false;
        private boolean m_preserveSpace = true;
    }

    private static class Serializer implements IXMLSerializer
    {
        public void setOutputFormat(IXMLOutputFormat format)
        {
            // Only an OutputFormat made by this factory fits; any other IXMLOutputFormat makes the
            // cast throw ClassCastException. The object itself is kept, so later setter calls on
            // it affect the next serialize.
            m_format = (OutputFormat)format;
        }

        public void setOutputStream(OutputStream out)
        {
            m_out = out;
        }

        public void serialize(Node node) throws IOException
        {
            if (node == null)
                throw new IOException("Nothing to serialize");
            Node source = node;
            if (!m_format.m_preserveSpace)
            {
                // White space is stripped from a deep copy, so the caller's node stays unchanged.
                source = node.cloneNode(true);
                removeWhitespaceText(source);
            }
            try
            {
                // A fresh Transformer for each call, set up from the format as it stands at this
                // moment.
                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                transformer.setOutputProperty(OutputKeys.ENCODING, m_format.m_encoding);
                transformer.setOutputProperty(OutputKeys.METHOD, m_format.m_method);
                transformer.setOutputProperty(OutputKeys.INDENT, m_format.m_indenting ? "yes" : "no");
                // For an element the XML declaration is still written, so the output stands as a
                // document of its own. For a Document the transformer's default applies.
                if (!(node instanceof Document))
                    transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");
                transformer.transform(new DOMSource(source), new StreamResult(m_out));
                m_out.flush();
            }
            catch (TransformerException e)
            {
                // The TransformerException becomes the cause of an IOException, the only checked
                // exception serialize declares.
                throw new IOException("Unable to write the XML document", e);
            }
        }

        private static void removeWhitespaceText(Node node)
        {
            Node child = node.getFirstChild();
            while (child != null)
            {
                // The next sibling is taken before any removal, because a removed child is
                // unlinked and its getNextSibling no longer leads on.
                Node next = child.getNextSibling();
                // Only whitespace-only text nodes are removed; CDATA sections and comments stay,
                // and other children are recursed into. For example, "<a>\n  <b/>\n</a>" loses
                // both of its newline text nodes.
                if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
                    node.removeChild(child);
                else
                    removeWhitespaceText(child);
                child = next;
            }
        }

        private OutputFormat m_format = new OutputFormat();
        private OutputStream m_out;
    }
}
