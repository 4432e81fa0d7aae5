package com.seldevia.xml.common;

/**
 * Makes the actions of an XML content rule: each element the rule selects becomes a chunk, a node
 * of its own whose content is the element.
 */
public class DfChunkingAction implements IDfElementActionFactory
{
    private static long s_nextName;

    /**
     * The chunk of one selected element.
     */
    public class MyAction implements IDfElementAction
    {
        private DfNodeMappingKey m_nodeMappingKey;

        public void start(DfContextStack c) throws Exception
        {
            c.m_builder.startChunk(generateUniqueName(c.peekElement().qName, hashCode()));
            c.pushChunk(this);
        }

        public void end(DfContextStack c) throws Exception
        {
            c.popChunk();
            m_nodeMappingKey = c.m_builder.endChunk();
            if (m_nodeMappingKey != null) {
                DfChunkingAction.MyAction parent = c.getCurrentChunk();
                m_nodeMappingKey.setLocationInfo(parent != null && parent.getNodeMappingKey() != null
                    ? new DfLocationInfo(parent.getNodeMappingKey().getLocationInfo()) : new DfLocationInfo(c.getStartFolder()));
                m_nodeMappingKey.setXMLChunk(this);
                c.m_builder.getChunkList().addElement(m_nodeMappingKey);
            }
        }

        /** The key of the chunk's node, once the chunk has ended. */
        public DfNodeMappingKey getNodeMappingKey()
        {
            return m_nodeMappingKey;
        }
    }

    public IDfElementAction createAction()
    {
        return new MyAction();
    }

    /**
     * A name for a chunk or containment made from the root element of its content, unique within
     * this session: rootElement_hash_counter.
     */
    public static String generateUniqueName(String rootElement, int hash)
    {
        synchronized (DfChunkingAction.class) {
            return rootElement + "_" + Integer.toHexString(hash) + "_" + (s_nextName++);
        }
    }

    /**
     * The text a stored chunk starts with: its byte order mark if the document had one, the XML
     * declaration of its encoding and the dctm processing instruction naming its XML application.
     */
    public static String generateDCTMprocessingInstruction(String encoding, boolean hasBOM, String configLocator)
    {
        StringBuilder text = new StringBuilder();
        if (hasBOM)
            text.append('\uFEFF');
        text.append("<?xml version=\"1.0\"");
        if (encoding != null && encoding.length() != 0)
            text.append(" encoding=\"").append(encoding).append('"');
        text.append("?>");
        if (configLocator != null && configLocator.length() != 0)
            text.append("<?dctm xml_app=\"").append(configLocator).append("\"?>");
        return text.toString();
    }
}
