package com.seldevia.xml.common;

import java.io.FilterReader;
import java.io.Reader;

/**
 * The characters of an XML document being imported, decoded in the document's encoding.
 */
public class DfXMLReader extends FilterReader
{
    /**
     * Every read goes straight to the wrapped reader; no method is overridden here.
     */
    public DfXMLReader(Reader reader)
    {
        super(reader);
    }
}
