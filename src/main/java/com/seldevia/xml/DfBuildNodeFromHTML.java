/*
 * Rewrites the local file references of an HTML page so that each one points at a child node, and
 * stores the rewritten page as the node's new content. The page is read whole in its detected
 * encoding, and every quoted href or src value is matched. Values that isLocal accepts go through
 * link(), which adds a leaf and a child link to the DfNodeTreeBuilder. Any value that gives no new
 * target is written back unchanged. The result is encoded again in the page's Java encoding, and
 * any failure is rethrown as a DfException.
 */
package com.seldevia.xml;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.inbound.impl.DfInboundOperationNode;
import com.seldevia.xml.common.DfApplication.App;
import com.seldevia.xml.common.DfEncodingInfo;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.DfXMLDeclException;
import com.seldevia.xml.common.DfXMLObjectFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Builds the child nodes of an HTML file: every local file the page refers to (href and src
 * attributes) becomes a linked child, and the page is stored with the links rewritten to them.
 */
public class DfBuildNodeFromHTML implements IDfBuildNodeFromMarkup
{
    /**
     * Group 1 is the whitespace, attribute name and equals sign, group 2 the value with its
     * quotes, and groups 3 and 4 the value inside double or single quotes; values with no quotes,
     * or an attribute with no whitespace before it, are not matched.
     */
    private static final Pattern s_link = Pattern.compile("(\\s(?:href|src)\\s*=\\s*)(\"([^\"]*)\"|'([^']*)')",
        Pattern.CASE_INSENSITIVE);

    public void execute(IDfOperationNode inode) throws SAXException, DfException
    {
        DfOperationNode opNode = (DfOperationNode) inode;
        DfOperationObject operationObject = opNode.getOperationObject();
        DfXMLUtils xmlUtils = new DfXMLUtils(opNode.getSession());
        // The application ID, when the node has one, takes precedence over the application name of
        // the operation object.
        App app = (App) (opNode.getXMLApplicationID() != null
            ? xmlUtils.getSerializedXMLApplication(opNode.getXMLApplicationID())
            : xmlUtils.getSerializedXMLApplication(operationObject.getXMLApplicationName()));
        DfEncodingInfo encodingInfo = operationObject.getEncodingInfo();
        try {
            String page = read(opNode.getFile().getFullPath(), encodingInfo);
            DfNodeTreeBuilder builder = new DfNodeTreeBuilder(opNode, encodingInfo.mimeEncoding,
                operationObject.getXMLConfigLocator(), app);
            StringBuffer content = new StringBuffer();
            Matcher links = s_link.matcher(page);
            while (links.find()) {
                String target = links.group(3) != null ? links.group(3) : links.group(4);
                String newTarget = isLocal(target) ? link(builder, target) : null;
                // The value keeps its own quote character, so a single-quoted value stays
                // single-quoted.
                String quote = links.group(2).substring(0, 1);
                // quoteReplacement is needed because appendReplacement would otherwise read any $
                // or backslash in the path as a group reference.
                links.appendReplacement(content, Matcher.quoteReplacement(links.group(1) + quote
                    + (newTarget != null ? newTarget : target) + quote));
            }
            // Copies the text after the last match; without it the end of the page would be lost.
            links.appendTail(content);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(content.length());
            OutputStreamWriter outputWriter = new OutputStreamWriter(outputStream, encodingInfo.javaEncoding);
            outputWriter.write(content.toString());
            outputWriter.close();
            ((DfInboundOperationNode) opNode).setContent(outputStream);
        } catch (IOException e) {
            DfException dfException = new DfException(e);
            dfException.setMessage("IOException: " + e.getMessage());
            throw dfException;
        } catch (DfXMLDeclException e) {
            throw new DfException(e);
        } catch (DfException e) {
            throw e;
        } catch (Exception e) {
            throw DfXMLUtils.generateDfException(e);
        }
    }

    /** Makes the target a linked child of the page; the text the link is to be written as. */
    private static String link(DfNodeTreeBuilder builder, String target) throws Exception
    {
        // The anchor is cut off because only the file part becomes a node; for "a.html#top" the
        // leaf is "a.html" and the result is the new target followed by "#top".
        int anchor = target.indexOf('#');
        String file = anchor < 0 ? target : target.substring(0, anchor);
        DfNodeMappingKey key = builder.addLeaf(file, null, null);
        // A null result means the builder made no node, and the caller then keeps the original
        // text.
        if (key == null)
            return null;
        String newTarget = builder.addChildLink(key, file, "", false);
        return newTarget != null && anchor >= 0 ? newTarget + target.substring(anchor) : newTarget;
    }

    /** True for a reference to a file of the client: no scheme other than file:, no bare anchor. */
    private static boolean isLocal(String target)
    {
        if (target.length() == 0 || target.startsWith("#"))
            return false;
        int colon = target.indexOf(':');
        int slash = target.indexOf('/');
        // A drive letter (C:) or file: URL is local; any other scheme (http:, mailto: ...) is not.
        return colon < 0 || (slash >= 0 && slash < colon) || colon == 1 || target.regionMatches(true, 0, "file:", 0, 5);
    }

    private static String read(String path, DfEncodingInfo encodingInfo) throws IOException, DfXMLDeclException
    {
        Reader reader = DfXMLObjectFactory.getReader(path, encodingInfo);
        try {
            StringBuilder text = new StringBuilder();
            char[] buffer = new char[8192];
            int count;
            // Reads in 8192-character blocks until read() returns -1.
            while ((count = reader.read(buffer)) >= 0)
                text.append(buffer, 0, count);
            return text.toString();
        } finally {
            // The reader is closed even when reading fails.
            reader.close();
        }
    }
}
