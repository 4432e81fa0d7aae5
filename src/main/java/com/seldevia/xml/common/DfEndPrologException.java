package com.seldevia.xml.common;

import org.xml.sax.SAXException;

/**
 * Thrown by a content handler to stop a parse once the prolog of the document has been read.
 */
public class DfEndPrologException extends SAXException
{
    /**
     * Carries no message; a catcher tells it apart from a real parse error only by its type.
     */
    public DfEndPrologException()
    {
        super();
    }
}
