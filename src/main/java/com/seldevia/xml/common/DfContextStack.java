package com.seldevia.xml.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;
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
        public boolean m_preserveDCTMAttrs;
        private int m_childCount;
        private final Map<String, Integer> m_childCountByName = new HashMap<String, Integer>();

        ElementLevel(String uri, String localName, String qName, Attributes attrs, int position, int sameTypePosition)
        {
            this.uri = uri;
            this.localName = localName;
            this.qName = qName;
            this.attrs = new AttributesImpl(attrs);
            this.position = position;
            this.sameTypePosition = sameTypePosition;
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

    private final List<ElementLevel> m_levels = new ArrayList<ElementLevel>();
    private final Map<String, EntityDecl> m_entities = new HashMap<String, EntityDecl>();
    private int m_rootCount;

    public ElementLevel pushElement(String uri, String localName, String qName, Attributes attrs)
    {
        int position;
        int sameTypePosition;
        if (m_levels.isEmpty()) {
            position = m_rootCount++;
            sameTypePosition = position;
        } else {
            ElementLevel parent = peekElement();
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
        return m_levels.remove(m_levels.size() - 1);
    }

    /**
     * The element being processed, or null outside the root element.
     */
    public ElementLevel peekElement()
    {
        return m_levels.isEmpty() ? null : m_levels.get(m_levels.size() - 1);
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
        int index = level.attrs.getIndex(qName);
        if (index >= 0) {
            level.attrs.setValue(index, value);
        } else {
            int colon = qName.indexOf(':');
            level.attrs.addAttribute(uri, colon < 0 ? qName : qName.substring(colon + 1), qName, "CDATA", value);
        }
    }
}
