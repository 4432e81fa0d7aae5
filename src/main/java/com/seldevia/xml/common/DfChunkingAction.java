package com.seldevia.xml.common;

/**
 * Makes the actions of an XML content rule: each element the rule selects becomes a chunk, a node
 * of its own whose content is the element, referenced from its parent as an entity and named,
 * typed and described by the rule's templates.
 */
public class DfChunkingAction implements IDfElementActionFactory
{
    /**
     * One counter shared by all rules and instances; generateUniqueName touches it only under the
     * class lock.
     */
    private static long s_nextName;

    private final IDfXMLContentRule m_rule;
    private final DfVariableFactory[] m_variableFactories;

    public DfChunkingAction(IDfXMLContentRule rule, DfVariableFactory[] variableFactories)
    {
        m_rule = rule;
        m_variableFactories = variableFactories;
    }

    /**
     * The chunk of one selected element.
     */
    public class MyAction implements IDfElementAction
    {
        private DfNodeMappingKey m_nodeMappingKey;
        private DfVariable[] m_variables;
        private String m_name;

        public void start(DfContextStack c) throws Exception
        {
            // Variables are registered before the element's content is parsed so that they collect
            // values from it. They are deregistered at the end.
            m_variables = DfSetMetadata.registerVariables(c, m_variableFactories);
            m_name = generateUniqueName(c.peekElement().qName, hashCode());
            // The parent keeps a reference to the chunk where the element was.
            if (m_rule.isMakeEntity() && c.m_writer != null)
                c.m_writer.write("&" + m_name + ";");
            c.m_builder.startChunk(m_name + ".xml");
            // The chunk's node is known from its start, so that the links inside it are filed
            // where the chunk is.
            m_nodeMappingKey = c.m_builder.getCurrentNodeMappingKey();
            DfChunkingAction.MyAction parent = c.getCurrentChunk();
            // A nested chunk starts from a copy of its parent chunk's location, and a top-level
            // one starts from the start folder.
            m_nodeMappingKey.setLocationInfo(parent != null
                ? new DfLocationInfo(parent.getNodeMappingKey().getLocationInfo()) : new DfLocationInfo(c.getStartFolder()));
            m_nodeMappingKey.setXMLChunk(this);
            // Popped first thing in end(), so nested chunks see this one as their parent only
            // while it is open.
            c.pushChunk(this);
        }

        public void end(DfContextStack c) throws Exception
        {
            c.popChunk();
            // When the builder gives no key, nothing more is recorded for the chunk.
            if (c.m_builder.endChunk() == null)
                return;
            c.m_builder.getChunkList().addElement(m_nodeMappingKey);
            if (m_rule.isMakeEntity())
                c.m_builder.addChildEntity(m_nodeMappingKey, m_name, m_rule.getVersionLabel(), m_rule.isInline());
            DfApplication.Location[] locations = m_rule.getLocations();
            // A rule may have no locations.
            for (int i = 0; locations != null && i < locations.length; i++) {
                m_nodeMappingKey.getLocationInfo().appendLocationInfo(
                    DfSetMetadata.getTemplateValue(this, locations[i].getPath(), m_variables, c),
                    DfSetMetadata.getTemplateValue(this, locations[i].getFolderType(), m_variables, c),
                    locations[i].getMetaData());
            }
            // Each of these is set only when its template yields a non-empty value.
            setProperty(c, "object_name", m_rule.getObjectName());
            setProperty(c, "object_type", m_rule.getObjectType());
            setProperty(c, "owner_name", m_rule.getOwnerName());
            setProperty(c, "acl_name", m_rule.getAclName());
            setProperty(c, "acl_domain", m_rule.getAclDomain());
            setProperty(c, "default_ACL", m_rule.getDefaultACL());
            DfSetMetadata.setMetadata(m_nodeMappingKey, m_rule.getMetaData(), c.m_builder, this, m_rule.getPolicyName(),
                m_rule.getPolicyState(), m_rule.getPolicyScope(), m_variables, c);
            for (int i = 0; i < m_variables.length; i++)
                m_variables[i].deRegisterCollector();
        }

        private void setProperty(DfContextStack c, String name, DfApplication.ITemplateComponent[] template) throws Exception
        {
            String value = DfSetMetadata.getTemplateValue(this, template, m_variables, c);
            if (value != null && value.length() != 0)
                c.m_builder.setProperty(m_nodeMappingKey, name, value);
        }

        /** The key of the chunk's node, from the start of the chunk. */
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
            // For example, "section" with hash 255 gives "section_ff_0" and then "section_ff_1".
            // The counter keeps names distinct even when hashes are equal.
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
