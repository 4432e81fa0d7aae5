package com.seldevia.xml.common;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;

import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Base of the SAX handlers that process a document under the rules of an XML application: they
 * receive the content, the DTD and the lexical events of the parse.
 */
public abstract class DfXMLConfigHandlerBase extends DefaultHandler implements LexicalHandler, DeclHandler
{
    /**
     * The file path a "file:" URL names; any other text is taken as a path already.
     */
    public static String getFilePathFromURL(String url)
    {
        // The scheme check ignores case, so "FILE:" counts too; null is returned unchanged.
        if (url == null || !url.regionMatches(true, 0, "file:", 0, 5))
            return url;
        try {
            return new File(new URI(url.replace('\\', '/').replace(" ", "%20"))).getPath();
        } catch (URISyntaxException e) {
            // Text that is still not a URI is taken as the rest after "file:", without decoding.
            return url.substring(5);
        } catch (IllegalArgumentException e) {
            // A URL with an authority or without a path, such as file://host/x, is read as the
            // path after the scheme.
            String path = url.substring(5);
            while (path.startsWith("//"))
                path = path.substring(1);
            return path;
        }
    }

    public abstract void startDTD(String name, String publicId, String systemId) throws SAXException;

    public abstract void endDTD() throws SAXException;
}
