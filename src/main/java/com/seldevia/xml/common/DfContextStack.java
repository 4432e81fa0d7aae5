package com.seldevia.xml.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.helpers.AttributesImpl;

/**
 * The context of the element being processed in a document: the open elements from the root
 * down, each with its attributes and its position among its siblings, and the entities the
 * document declares.
 */
public class DfContextStack
{
    /**
     * One open element.
     */
    public static class ElementLevel
    {
        public final String uri;
        public final String localName;
        public final String qName;
        public final AttributesImpl attrs;
        /** Position among all sibling elements, from 0. */
        public final int position;
        /** Position among the sibling elements of the same name, from 0. */
        public final int sameTypePosition;
        /**
         * When true, removeDCTMLinkAttrs strips the dctm:link_ attributes only if forced.
         */
        public boolean m_preserveDCTMAttrs;
        private final List<DfSimpleTextAttributeReplacement> m_replacements = new ArrayList<DfSimpleTextAttributeReplacement>();
        /** The text of the element so far, sub-elements' text included. */
        public final StringBuilder m_text = new StringBuilder();
        private int m_childCount;
        private final Map<String, Integer> m_childCountByName = new HashMap<String, Integer>();

        ElementLevel(String uri, String localName, String qName, Attributes attrs, int position, int sameTypePosition)
        {
            this.uri = uri;
            this.localName = localName;
            this.qName = qName;
            // A copy, since the parser may reuse its Attributes object after the callback.
            this.attrs = new AttributesImpl(attrs);
            this.position = position;
            this.sameTypePosition = sameTypePosition;
        }

        /** Replaces an attribute value when the element is written out. */
        public void addReplacementAttr(DfSimpleTextAttributeReplacement replacement)
        {
            m_replacements.add(replacement);
        }

        /** The attributes as they are to be written out, replacements applied. */
        public AttributesImpl getOutputAttributes()
        {
            // Replacements are applied to a copy, so attrs keeps the parsed values and each call
            // starts from them.
            AttributesImpl output = new AttributesImpl(attrs);
            for (DfSimpleTextAttributeReplacement replacement : m_replacements)
                replacement.apply(output);
            return output;
        }
    }

    /**
     * An entity declared by the document.
     */
    public static class EntityDecl
    {
        public final String name;
        public final String publicId;
        public final String systemId;
        public final String notationName;
        public boolean entityIsReferenced;

        public EntityDecl(String name, String publicId, String systemId, String notationName)
        {
            this.name = name;
            this.publicId = publicId;
            this.systemId = systemId;
            this.notationName = notationName;
        }
    }

    /** Builds the nodes of the chunks and links found. */
    public IDfNodeTreeBuilder m_builder;
    /** Selects the actions of the rules for each element. */
    public DfElementMatcher m_matcher;
    /** Where the XML text of the document is written. */
    public DfConfigOutputHandler m_writer;
    /** Values of the global variables (DF_USER_NAME ...), by name. */
    public final Map<String, String> m_globalVariables = new HashMap<String, String>();
    /** Receives the document text being written out. */
    public ContentHandler m_serializer;
    /** Version of the DTD of the application's configuration. */
    public double m_configDTDVersion;
    /** The file of the document, to which "#anchor" links are relative. */
    public String m_parentFileName;

    /**
     * Index 0 is the root element, and the last entry is the innermost.
     */
    private final List<ElementLevel> m_levels = new ArrayList<ElementLevel>();
    private final List<DfChunkingAction.MyAction> m_chunks = new ArrayList<DfChunkingAction.MyAction>();
    private String m_startFolder;
    private boolean m_linkDetectionModeRemote;
    private final Map<String, EntityDecl> m_entities = new HashMap<String, EntityDecl>();
    private int m_rootCount;

    public ElementLevel pushElement(String uri, String localName, String qName, Attributes attrs)
    {
        int position;
        int sameTypePosition;
        if (m_levels.isEmpty()) {
            // Top-level elements are numbered by a count kept across the document; a well-formed
            // document has one, numbered 0.
            position = m_rootCount++;
            sameTypePosition = position;
        } else {
            ElementLevel parent = peekElement();
            // Children a, b, a get positions 0, 1, 2 and same-type positions 0, 0, 1.
            position = parent.m_childCount++;
            Integer count = parent.m_childCountByName.get(qName);
            sameTypePosition = count == null ? 0 : count.intValue();
            parent.m_childCountByName.put(qName, Integer.valueOf(sameTypePosition + 1));
        }
        ElementLevel level = new ElementLevel(uri, localName, qName, attrs, position, sameTypePosition);
        m_levels.add(level);
        return level;
    }

    public ElementLevel popElement()
    {
        // Throws when no element is open, so calls must pair with pushElement.
        return m_levels.remove(m_levels.size() - 1);
    }

    /**
     * The element being processed, or null outside the root element.
     */
    public ElementLevel peekElement()
    {
        return m_levels.isEmpty() ? null : m_levels.get(m_levels.size() - 1);
    }

    /** Adds document text to every open element. */
    public void characters(char[] ch, int start, int length)
    {
        // Every open element gets the text, so for <a>x<b>y</b></a>, a holds "xy" and b holds "y".
        for (ElementLevel level : m_levels)
            level.m_text.append(ch, start, length);
    }

    public int getDepth()
    {
        return m_levels.size();
    }

    /**
     * The open element at depth index, the root being 0.
     */
    public ElementLevel getElement(int index)
    {
        return m_levels.get(index);
    }

    public void pushChunk(DfChunkingAction.MyAction chunk)
    {
        m_chunks.add(chunk);
    }

    public DfChunkingAction.MyAction popChunk()
    {
        // Throws when no chunk is open, so calls must pair with pushChunk.
        return m_chunks.remove(m_chunks.size() - 1);
    }

    /** The innermost chunk being built, or null at the document's top level. */
    public DfChunkingAction.MyAction getCurrentChunk()
    {
        return m_chunks.isEmpty() ? null : m_chunks.get(m_chunks.size() - 1);
    }

    /** The repository folder the document goes to, where relative locations start. */
    public String getStartFolder()
    {
        return m_startFolder;
    }

    public void setStartFolder(String startFolder)
    {
        m_startFolder = startFolder;
    }

    /** True when links are only detected and reported, not resolved into nodes (remote mode). */
    public boolean isLinkDetectionModeRemote()
    {
        return m_linkDetectionModeRemote;
    }

    public void setLinkDetectionModeRemote(boolean linkDetectionModeRemote)
    {
        m_linkDetectionModeRemote = linkDetectionModeRemote;
    }

    /**
     * Removes the dctm:link_* attributes of the element, unless they are to be preserved and
     * force is false.
     */
    public void removeDCTMLinkAttrs(ElementLevel level, boolean force)
    {
        if (level.m_preserveDCTMAttrs && !force)
            return;
        // Goes backwards because removing an attribute shifts the later indices down.
        for (int i = level.attrs.getLength() - 1; i >= 0; i--) {
            if (level.attrs.getQName(i).startsWith("dctm:link_"))
                level.attrs.removeAttribute(i);
        }
    }

    public void declareEntity(EntityDecl entity)
    {
        // The first declaration of an entity is binding, as in XML.
        if (!m_entities.containsKey(entity.name))
            m_entities.put(entity.name, entity);
    }

    public EntityDecl getEntity(String name)
    {
        return m_entities.get(name);
    }

    /**
     * Sets the attribute qName of the element to value, adding it if the element lacks it.
     */
    public static void changeAttribute(ElementLevel level, String uri, String qName, String value)
    {
        // Looked up by qualified name; an existing attribute keeps its URI and local name.
        int index = level.attrs.getIndex(qName);
        if (index >= 0) {
            level.attrs.setValue(index, value);
        } else {
            int colon = qName.indexOf(':');
            // The local name is the part after the colon ("xlink:href" gives "href"), and the type
            // is CDATA.
            level.attrs.addAttribute(uri, colon < 0 ? qName : qName.substring(colon + 1), qName, "CDATA", value);
        }
    }
}
