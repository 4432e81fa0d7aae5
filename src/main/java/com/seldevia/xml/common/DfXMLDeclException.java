package com.seldevia.xml.common;

/**
 * Thrown when the XML declaration of a document can't be read or names an unknown encoding.
 */
public class DfXMLDeclException extends Exception
{
    /**
     * The message names the problem and, where there is one, the declaration text or the encoding
     * name.
     */
    public DfXMLDeclException(String message)
    {
        super(message);
    }
}
