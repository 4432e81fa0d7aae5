/*
 * A SAX handler that writes the parsed document back out as text through m_writer and tells
 * m_builder where the prolog, entity chunks and base64 nodes begin and end. The constructor
 * registers one action factory per map rule with m_matcher. On each start tag the matcher gives
 * the actions for the current context, and m_actions keeps them so the end tag runs the same ones.
 * m_externalDTDDepth holds back all output while the parser is inside the external DTD or a
 * parameter entity. setXMLWriter and setBuilder must be called before parsing, because
 * startDocument and write use them straight away.
 */
package com.seldevia.xml.common;

import com.seldevia.fc.common.DfConstants;
import com.seldevia.operations.IDfFilePathResolver;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Reads a document being imported or checked in and applies the rules of its XML application:
 * the elements the rules select become chunks (XML content rules), base64 content of other
 * formats (non-XML content rules) or links to other objects (link rules), and the document's text
 * is written out, chunk by chunk, to the node tree builder.
 */
public class DfXMLInboundConfigHandler extends DfXMLConfigHandlerBase
{
    private final DfContextStack m_context = new DfContextStack();
    private final DfElementMatcher m_matcher = new DfElementMatcher();
    /**
     * One list per open element, pushed in startElement and popped in endElement, so it always
     * matches the depth of the context stack.
     */
    private final List<List<IDfElementAction>> m_actions = new ArrayList<List<IDfElementAction>>();
    private final String m_filePath;
    private final IDfFilePathResolver m_filePathResolver;
    private final IDfFilePathResolver m_entityPathResolver;
    private boolean m_inCDATA;
    private DfConfigOutputHandler m_writer;
    private IDfNodeTreeBuilder m_builder;
    private DfRemoteModeFileMapping m_fileMapping;
    private String m_downloadedApplicationDirPath;
    private String m_schemaLocation;
    private boolean m_compatibleWith4_2Clients;
    /**
     * Lets endProlog be sent to the builder only once, at the first element.
     */
    private boolean m_inProlog = true;
    private boolean m_inInternalSubset;
    /**
     * Counts nested external DTD subsets and parameter entities; it is above zero only while their
     * content is being parsed.
     */
    private int m_externalDTDDepth;
    /**
     * Names of the external entity chunks that are open, with the innermost one last.
     */
    private final List<String> m_entityChunks = new ArrayList<String>();

    public DfXMLInboundConfigHandler(String filePath, DfEncodingInfo encodingInfo, String folderPath, DfApplication.App app,
                                     Hashtable externalVariables, IDfXPathEngine xpathEngine, String configLocator,
                                     String operationName, IDfFilePathResolver filePathResolver,
                                     IDfFilePathResolver entityPathResolver) throws Exception
    {
        m_filePath = filePath;
        m_filePathResolver = filePathResolver;
        m_entityPathResolver = entityPathResolver;
        m_context.m_matcher = m_matcher;
        m_context.m_parentFileName = filePath;
        m_context.setStartFolder(folderPath);
        if (externalVariables != null) {
            for (Enumeration names = externalVariables.keys(); names.hasMoreElements();) {
                String name = (String) names.nextElement();
                // Values are stored through String.valueOf, so any object in the table becomes its
                // string form.
                m_context.m_globalVariables.put(name, String.valueOf(externalVariables.get(name)));
            }
        }
        m_matcher.setDefaultElementActionFactory(new IDfElementActionFactory()
        {
            public IDfElementAction createAction()
            {
                return new IDfElementAction()
                {
                    /** An element no rule selects keeps no stale dctm link attributes. */
                    public void start(DfContextStack c)
                    {
                        c.removeDCTMLinkAttrs(c.peekElement(), false);
                    }

                    public void end(DfContextStack c)
                    {
                        // Nothing is done at the end of an element no rule selects.
                    }
                };
            }
        });
        IDfMapRule[] rules = app.getMapRules();
        // The application's link rule is one of its map rules already.
        for (int i = 0; rules != null && i < rules.length; i++)
            addRule(rules[i]);
    }

    private void addRule(IDfMapRule rule)
    {
        DfApplication.Variable[] variables = rule.getVariables();
        // A rule with null variables gets an empty factory array.
        DfVariableFactory[] factories = new DfVariableFactory[variables == null ? 0 : variables.length];
        for (int i = 0; i < factories.length; i++)
            factories[i] = new DfVariableFactory(variables[i]);
        IDfElementActionFactory factory;
        // Link rules are tested first. Any rule that is neither a link nor an XML content rule
        // must be an IDfNonXMLContentRule, or the cast throws ClassCastException.
        if (rule instanceof IDfLinkRule) {
            IDfLinkRule link = (IDfLinkRule) rule;
            factory = new DfLinkActionFactory(factories, link.getObjectType(), link.getLocations(), link.getPolicyName(),
                link.getPolicyState(), link.getPolicyScope(), link.getMetaData(), link.isPeerLink(), link.getRelationName(),
                link.getLinkTargetURI(), link.getLinkTargetName(), link.getVersionLabel(), link.isPermanentLink(),
                link.isNDATAEntity());
        } else if (rule instanceof IDfXMLContentRule) {
            factory = new DfChunkingAction((IDfXMLContentRule) rule, factories);
        } else {
            factory = new NonXMLContentFactory((IDfNonXMLContentRule) rule);
        }
        m_matcher.add(rule.getPattern(), factory);
    }

    public void enableCompatibilityWith4_2Clients(boolean compatible)
    {
        m_compatibleWith4_2Clients = compatible;
    }

    public void setSchemaLocation(String schemaLocation)
    {
        m_schemaLocation = schemaLocation;
    }

    public void addGlobalVariableValue(String name, String value)
    {
        m_context.m_globalVariables.put(name, value);
    }

    /** Remote mode: links are only detected, and file paths go through the mapping. */
    public void setModeToRemote(DfRemoteModeFileMapping fileMapping)
    {
        m_fileMapping = fileMapping;
        m_context.setLinkDetectionModeRemote(true);
    }

    public void setXMLWriter(DfConfigOutputHandler writer)
    {
        m_writer = writer;
        m_context.m_writer = writer;
    }

    public void setBuilder(IDfNodeTreeBuilder builder)
    {
        m_builder = builder;
        m_context.m_builder = builder;
    }

    public void setDownloadedApplicationDirPath(String path)
    {
        m_downloadedApplicationDirPath = path;
    }

    public DfContextStack getContextStack()
    {
        return m_context;
    }

    private void write(String text) throws SAXException
    {
        // Content coming from the external DTD is never echoed. Writer failures are wrapped in
        // SAXException so that they can pass through the parser.
        if (m_externalDTDDepth > 0)
            return;
        try {
            m_writer.write(text);
        } catch (Exception e) {
            throw new SAXException(e);
        }
    }

    public void startDocument() throws SAXException
    {
        m_builder.startProlog();
    }

    public void endDocument() throws SAXException
    {
        try {
            m_builder.endDocument(m_context);
        } catch (Exception e) {
            throw new SAXException(e);
        }
    }

    public void startDTD(String name, String publicId, String systemId) throws SAXException
    {
        StringBuilder doctype = new StringBuilder("<!DOCTYPE ").append(name);
        // For example, name doc with public id P and system id d.dtd writes <!DOCTYPE doc PUBLIC
        // "P" "d.dtd" [.
        if (publicId != null)
            doctype.append(" PUBLIC \"").append(publicId).append("\" \"").append(systemId).append('"');
        else if (systemId != null)
            doctype.append(" SYSTEM \"").append(systemId).append('"');
        // The internal subset stays open at the end of the prolog: the node's content is written
        // with the declarations of its entities added and the DOCTYPE closed then.
        write(doctype.append(" [").toString());
        m_inInternalSubset = true;
    }

    public void endDTD() throws SAXException
    {
        m_inInternalSubset = false;
    }

    private void writeDeclaration(String declaration) throws SAXException
    {
        // Only declarations from the internal subset are echoed, each on a new line, inside the
        // still open "[".
        if (!m_inInternalSubset || m_externalDTDDepth > 0)
            return;
        write("\n" + declaration);
    }

    public void elementDecl(String name, String model) throws SAXException
    {
        writeDeclaration("<!ELEMENT " + name + " " + model + ">");
    }

    public void attributeDecl(String eName, String aName, String type, String mode, String value) throws SAXException
    {
        writeDeclaration("<!ATTLIST " + eName + " " + aName + " " + type + (mode != null ? " " + mode : "")
            + (value != null ? " \"" + escape(value, true) + "\"" : "") + ">");
    }

    public void internalEntityDecl(String name, String value) throws SAXException
    {
        // With a null system id, startEntity treats this entity as internal and does not chunk it.
        m_context.declareEntity(new DfContextStack.EntityDecl(name, null, null, null));
        writeDeclaration("<!ENTITY " + name + " \"" + escape(value, true) + "\">");
    }

    public void externalEntityDecl(String name, String publicId, String systemId) throws SAXException
    {
        m_context.declareEntity(new DfContextStack.EntityDecl(name, publicId, systemId, null));
        writeDeclaration("<!ENTITY " + name + externalId(publicId, systemId) + ">");
    }

    public void unparsedEntityDecl(String name, String publicId, String systemId, String notationName) throws SAXException
    {
        m_context.declareEntity(new DfContextStack.EntityDecl(name, publicId, systemId, notationName));
        writeDeclaration("<!ENTITY " + name + externalId(publicId, systemId) + " NDATA " + notationName + ">");
    }

    public void notationDecl(String name, String publicId, String systemId) throws SAXException
    {
        writeDeclaration("<!NOTATION " + name + externalId(publicId, systemId) + ">");
    }

    private static String externalId(String publicId, String systemId)
    {
        // A public id takes precedence; a system id alone gives the SYSTEM form.
        if (publicId != null)
            return " PUBLIC \"" + publicId + "\"" + (systemId != null ? " \"" + systemId + "\"" : "");
        return " SYSTEM \"" + systemId + "\"";
    }

    /**
     * An external parsed entity becomes a chunk of its own, referenced from where it was. The
     * text of internal and predefined entities is written out as the characters it stands for.
     */
    public void startEntity(String name) throws SAXException
    {
        // SAX names the external DTD subset "[dtd]" and parameter entities with a leading %. Each
        // of them raises the depth here, and endEntity lowers it again.
        if (name.equals("[dtd]") || name.startsWith("%")) {
            m_externalDTDDepth++;
            return;
        }
        DfContextStack.EntityDecl entity = m_context.getEntity(name);
        // Only declared external parsed entities outside the DTD become chunks. Undeclared,
        // internal and unparsed (NDATA) entities are skipped here.
        if (m_externalDTDDepth > 0 || entity == null || entity.systemId == null || entity.notationName != null)
            return;
        // The reference is written into the parent's text before the chunk starts, so the parent
        // keeps a pointer to the new node.
        write("&" + name + ";");
        entity.entityIsReferenced = true;
        try {
            // Path precedence: the remote-mode mapping first, then the entity resolver, then the
            // file resolver, and otherwise the raw system id.
            String path = m_fileMapping != null ? m_fileMapping.getTargetPath(entity.systemId, m_filePath, entity.systemId)
                : m_entityPathResolver != null ? m_entityPathResolver.resolvePath(m_filePath, entity.systemId)
                : m_filePathResolver != null ? m_filePathResolver.resolvePath(m_filePath, entity.systemId) : entity.systemId;
            m_builder.startEntityChunk(name, path, false, null, true);
            m_entityChunks.add(name);
        } catch (Exception e) {
            throw new SAXException(e);
        }
    }

    public void endEntity(String name) throws SAXException
    {
        if (name.equals("[dtd]") || name.startsWith("%")) {
            m_externalDTDDepth--;
            return;
        }
        if (m_externalDTDDepth > 0)
            return;
        // A chunk is closed only when the ending entity is the innermost chunked one. Entities
        // that were not chunked leave the list untouched.
        if (!m_entityChunks.isEmpty() && m_entityChunks.get(m_entityChunks.size() - 1).equals(name)) {
            m_entityChunks.remove(m_entityChunks.size() - 1);
            try {
                DfNodeMappingKey key = m_builder.endChunk();
                if (key != null) {
                    DfChunkingAction.MyAction parent = m_context.getCurrentChunk();
                    // The new node takes its location from the enclosing chunk's key if it has
                    // one, and otherwise from the start folder.
                    key.setLocationInfo(parent != null && parent.getNodeMappingKey() != null
                        ? new DfLocationInfo(parent.getNodeMappingKey().getLocationInfo())
                        : new DfLocationInfo(m_context.getStartFolder()));
                }
            } catch (Exception e) {
                throw new SAXException(e);
            }
        }
    }

    public void startCDATA() throws SAXException
    {
        m_inCDATA = true;
        // While a text-exclusive action diverts the text, the CDATA markers are left out as well,
        // so the collected text has no markup.
        if (m_matcher.getTextExclusiveAction() == null)
            write("<![CDATA[");
    }

    public void endCDATA() throws SAXException
    {
        m_inCDATA = false;
        if (m_matcher.getTextExclusiveAction() == null)
            write("]]>");
    }

    public void comment(char[] ch, int start, int length) throws SAXException
    {
        // Comments inside the internal subset are dropped. Comments in the external DTD are also
        // dropped, because write discards them.
        if (!m_inInternalSubset)
            write("<!--" + new String(ch, start, length) + "-->");
    }

    public void processingInstruction(String target, String data) throws SAXException
    {
        write("<?" + target + (data != null && data.length() != 0 ? " " + data : "") + "?>");
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException
    {
        if (m_inProlog) {
            m_inProlog = false;
            m_builder.endProlog();
        }
        DfContextStack.ElementLevel level = m_context.pushElement(uri, localName, qName, attributes);
        // The schema location given by the reader is kept on the root element.
        if (m_context.getDepth() == 1 && m_schemaLocation != null && level.attrs.getIndex("xsi:schemaLocation") < 0
            && level.attrs.getIndex("xsi:noNamespaceSchemaLocation") < 0)
            DfContextStack.changeAttribute(level, DfConstants.EMPTY_STRING, "xsi:noNamespaceSchemaLocation", m_schemaLocation);
        List<IDfElementAction> actions = m_matcher.getActions(m_context);
        // The list is pushed before any start action runs, so the stack stays balanced with
        // endElement even when an action throws.
        m_actions.add(actions);
        try {
            for (IDfElementAction action : actions)
                action.start(m_context);
        } catch (SAXException e) {
            throw e;
        } catch (Exception e) {
            throw new SAXException(e);
        }
        // Link attributes are removed unless this element's level is marked to keep them.
        if (!level.m_preserveDCTMAttrs)
            m_context.removeDCTMLinkAttrs(level, false);
        // The tag is built after the start actions and the attribute cleanup, so attribute changes
        // made by them appear in the output.
        Attributes output = level.getOutputAttributes();
        StringBuilder tag = new StringBuilder("<").append(qName);
        for (int i = 0; i < output.getLength(); i++)
            tag.append(' ').append(output.getQName(i)).append("=\"").append(escape(output.getValue(i), true)).append('"');
        write(tag.append('>').toString());
    }

    public void endElement(String uri, String localName, String qName) throws SAXException
    {
        write("</" + qName + ">");
        // The end actions run in reverse order, so the last action started ends first. popElement
        // comes last so that the actions still see this element.
        List<IDfElementAction> actions = m_actions.remove(m_actions.size() - 1);
        try {
            for (int i = actions.size() - 1; i >= 0; i--)
                actions.get(i).end(m_context);
        } catch (SAXException e) {
            throw e;
        } catch (Exception e) {
            throw new SAXException(e);
        }
        m_context.popElement();
    }

    public void characters(char[] ch, int start, int length) throws SAXException
    {
        // The context sees every piece of text, even when a text-exclusive action keeps it out of
        // the output.
        m_context.characters(ch, start, length);
        DfCharacterAction textAction = m_matcher.getTextExclusiveAction();
        try {
            if (textAction != null)
                textAction.characters(ch, start, length);
            else
                write(m_inCDATA ? new String(ch, start, length) : escape(new String(ch, start, length), false));
        } catch (SAXException e) {
            throw e;
        } catch (Exception e) {
            throw new SAXException(e);
        }
    }

    public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException
    {
        characters(ch, start, length);
    }

    /**
     * In attribute mode, quotes are escaped and '>' is not; in text mode it is the other way
     * round. For example, a<b>"c" becomes a&lt;b&gt;"c" as text and a&lt;b>&quot;c&quot; as an
     * attribute value.
     */
    private static String escape(String text, boolean attribute)
    {
        StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '<')
                escaped.append("&lt;");
            else if (c == '&')
                escaped.append("&amp;");
            else if (c == '>' && !attribute)
                escaped.append("&gt;");
            else if (c == '"' && attribute)
                escaped.append("&quot;");
            else
                escaped.append(c);
        }
        return escaped.toString();
    }

    /**
     * The content of each element a non-XML content rule selects becomes base64 data of the
     * rule's format, a node of its own.
     */
    private static class NonXMLContentFactory implements IDfElementActionFactory
    {
        private final IDfNonXMLContentRule m_rule;

        NonXMLContentFactory(IDfNonXMLContentRule rule)
        {
            m_rule = rule;
        }

        public IDfElementAction createAction()
        {
            return new IDfElementAction()
            {
                // The text-exclusive action that was in place before is saved here, so that end
                // can restore it for an enclosing selection.
                private DfCharacterAction m_oldTextAction;
                private final DfTextCollectorAction m_text = new DfTextCollectorAction();

                public void start(DfContextStack c)
                {
                    // The element's text is kept out of the document and becomes the base64 data.
                    m_oldTextAction = c.m_matcher.getTextExclusiveAction();
                    m_text.m_topElementName = c.peekElement().qName;
                    c.m_matcher.setTextExclusiveAction(m_text);
                }

                public void end(DfContextStack c) throws Exception
                {
                    c.m_matcher.setTextExclusiveAction(m_oldTextAction);
                    // The node's name is built from the element name and this action's hashCode.
                    c.m_builder.startBase64Data(DfChunkingAction.generateUniqueName(m_text.m_topElementName, hashCode()),
                        m_rule.getFormat());
                    // The collected text, trimmed, is written as the base64 content between
                    // startBase64Data and endBase64Data.
                    c.m_writer.write(m_text.getCollectedText().trim());
                    DfNodeMappingKey key = c.m_builder.endBase64Data();
                    if (key != null)
                        c.m_builder.getChunkList().addElement(key);
                }
            };
        }
    }
}
