package com.seldevia.fc.internal.xml;

import java.io.IOException;
import java.io.OutputStream;

import org.w3c.dom.Node;

/**
 * Writes a DOM document or element as XML text.
 */
public interface IXMLSerializer
{
    /**
     * The format must be one from the same factory's getXMLOutputFormat.
     */
    public void setOutputFormat(IXMLOutputFormat format);

    public void setOutputStream(OutputStream out);

    /**
     * Writes the node (a document or an element) to the output stream; the stream is left open.
     */
    public void serialize(Node node) throws IOException;
}
