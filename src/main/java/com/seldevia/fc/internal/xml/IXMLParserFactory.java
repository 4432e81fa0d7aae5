package com.seldevia.fc.internal.xml;

import javax.xml.parsers.DocumentBuilder;

/**
 * Makes DOM parsers.
 */
public interface IXMLParserFactory
{
    /**
     * A namespace aware parser that does not validate.
     */
    public DocumentBuilder getDOMParser();

    /**
     * A namespace aware parser; a validating one checks the document against its DTD or the XML
     * schema it names.
     */
    public DocumentBuilder getDOMParser(boolean validating);
}
