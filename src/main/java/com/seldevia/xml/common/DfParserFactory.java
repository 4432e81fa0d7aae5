package com.seldevia.xml.common;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Makes the DOM and SAX parsers used by the XML support, from the JAXP parser of the runtime.
 */
public class DfParserFactory
{
    public static DocumentBuilder newDOMParser(boolean validating, boolean namespaceAware)
    {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setValidating(validating);
        factory.setNamespaceAware(namespaceAware);
        try {
            return factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            // A configuration failure becomes an unchecked exception, so callers need not declare
            // it.
            throw new IllegalStateException(e);
        }
    }

    public static Document newDocument()
    {
        // A blank document comes from a builder that is namespace aware and not validating.
        return newDOMParser(false, true).newDocument();
    }

    public static XMLReader newXMLReader()
    {
        // The defaults are not validating and namespace aware, so the namespace-prefixes feature
        // is turned on as well.
        return newXMLReader(false, true);
    }

    public static XMLReader newXMLReader(boolean validating, boolean namespaceAware)
    {
        // Each call makes a new factory and reader; an XMLReader parses one document at a time, so
        // do not share one.
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setValidating(validating);
        factory.setNamespaceAware(namespaceAware);
        try {
            XMLReader reader = factory.newSAXParser().getXMLReader();
            // Namespace declarations stay among the attributes, so a document can be written
            // back as it was read.
            if (namespaceAware)
                reader.setFeature("http://xml.org/sax/features/namespace-prefixes", true);
            return reader;
        } catch (ParserConfigurationException e) {
            throw new IllegalStateException(e);
        } catch (SAXException e) {
            // Also reached when the reader rejects the namespace-prefixes feature.
            throw new IllegalStateException(e);
        }
    }
}
