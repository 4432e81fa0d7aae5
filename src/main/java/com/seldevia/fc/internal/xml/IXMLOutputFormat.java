package com.seldevia.fc.internal.xml;

/**
 * How an IXMLSerializer writes XML.
 */
public interface IXMLOutputFormat
{
    public void setEncoding(String encoding);

    /**
     * "xml", "html" or "text".
     */
    public void setMethod(String method);

    /**
     * Whether line breaks and indentation are added.
     */
    public void setIndenting(boolean indenting);

    /**
     * Whether text made of white space only is written; when false it is left out.
     */
    public void setPreserveSpace(boolean preserveSpace);
}
