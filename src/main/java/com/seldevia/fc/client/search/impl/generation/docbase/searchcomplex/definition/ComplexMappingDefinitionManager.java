/*
 * Looks up the XML mapping definition of a search interface by type name in a docbase, and keeps
 * the result, including the absence of one, in a static cache keyed by source and type. A lookup
 * checks the name, then serves a fresh cache entry or else loads. Loading finds the document in
 * the mapping folder with a DQL query, reads its content as XML, and has parse turn it into a
 * JAXBMapping, which callers receive as the definition. Entries expire after the type-assistant
 * cache timeout of the search configuration.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBAlias;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBField;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBMapping;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBRelation;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBSearchInterface;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml.JAXBSpecialValue;
import com.seldevia.fc.client.search.impl.util.XMLUtil;
import com.seldevia.fc.client.search.internal.searchcomplex.IComplexObjectMappingDef;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Finds the mapping definition of a search interface in a docbase: the document named
 * "<search interface>.xml" in the mapping folder. What was found, or not found, is kept for the
 * time the type information is kept.
 */
public final class ComplexMappingDefinitionManager
{
    public static final String MAPPING_FOLDER = "/System/SearchInterfaces";
    /**
     * Allows only letters, digits and underscores, so a matching name holds no quote and can be
     * written into the DQL literal as it is.
     */
    private static final Pattern TYPE_NAME = Pattern.compile("[A-Za-z0-9_]+");
    /**
     * Shared by all threads and guarded by synchronizing on the map itself; entries are replaced,
     * never removed.
     */
    private static final Map<String, CacheEntry> s_cache = new HashMap<String, CacheEntry>();

    private ComplexMappingDefinitionManager()
    {
    }

    /**
     * @return the definition that holds the search interface, or null when there is none.
     */
    public static IComplexObjectMappingDef getComplexMappingDefinition(String typeName, IDfSessionManager sessionManager,
        String sourceName) throws DfException, IOException
    {
        // only a well formed type name goes into the query
        if (typeName == null || !TYPE_NAME.matcher(typeName).matches())
            return null;
        // Example: source docbase1 and type my_si give the key docbase1/my_si, so the same name in
        // two sources is cached separately.
        String key = sourceName + '/' + typeName;
        // The time is taken before loading, so an entry's age counts from the start of its load.
        long now = System.currentTimeMillis();
        synchronized (s_cache)
        {
            CacheEntry entry = s_cache.get(key);
            // An entry is fresh while younger than the timeout: with a timeout of 60000 ms, an
            // entry stamped at 1000 is served at 60999 and reloaded at 61000. A cached null is
            // served too, so a missing definition is not queried again until it expires.
            if (entry != null && now - entry.m_time < SearchConfigFactory.getConfig().getTypeAssistantCacheTimeout())
                return entry.m_definition;
        }
        // Loading runs outside the lock, so other keys are not held up; two threads missing the
        // same key may both load it, and the later put wins.
        IComplexObjectMappingDef definition = load(typeName, sessionManager, sourceName);
        synchronized (s_cache)
        {
            s_cache.put(key, new CacheEntry(definition, now));
        }
        return definition;
    }

    private static IComplexObjectMappingDef load(String typeName, IDfSessionManager sessionManager, String sourceName)
        throws DfException, IOException
    {
        // The session is released in the finally below, whether the load succeeds, finds nothing
        // or throws.
        IDfSession session = sessionManager.getSession(sourceName);
        try
        {
            IDfId id = null;
            DfQuery query = new DfQuery("SELECT r_object_id FROM dm_document WHERE object_name = '" + typeName
                + ".xml' AND FOLDER('" + MAPPING_FOLDER + "')");
            IDfCollection collection = query.execute(session, 0);
            try
            {
                // Only the first row is used; if several documents in the folder share the name,
                // which one is used depends on the query's row order.
                if (collection.next())
                    id = collection.getId("r_object_id");
            }
            finally
            {
                collection.close();
            }
            // No document means no definition; the null is still cached by the caller.
            if (id == null)
                return null;
            // The found object is cast to a sysobject to read its content; the stream is closed
            // after parsing, even when parsing throws.
            InputStream in = ((IDfSysObject) session.getObject(id)).getContent();
            try
            {
                return parse(XMLUtil.read(in));
            }
            finally
            {
                in.close();
            }
        }
        finally
        {
            sessionManager.release(session);
        }
    }

    /**
     * Reads a mapping document into its JAXB form.
     */
    static JAXBMapping parse(Document document) throws DfSearchException
    {
        // Walks the searchInterface elements under the root and, inside each, its alias elements
        // with their field and specialValue children, then its relation elements; each element
        // becomes one JAXB object added to its parent's list.
        JAXBMapping mapping = new JAXBMapping();
        Node root = document.getDocumentElement();
        for (Node siNode : XMLUtil.getChildNodes(root, "searchInterface", false))
        {
            JAXBSearchInterface searchInterface = new JAXBSearchInterface();
            searchInterface.setName(XMLUtil.getAttribute(siNode, "name", true));
            searchInterface.setDefaultAlias(XMLUtil.getAttribute(siNode, "defaultAlias", true));
            for (Node aliasNode : XMLUtil.getChildNodes(siNode, "alias", false))
            {
                JAXBAlias alias = new JAXBAlias();
                alias.setName(XMLUtil.getAttribute(aliasNode, "name", true));
                alias.setType(XMLUtil.getAttribute(aliasNode, "type", true));
                for (Node fieldNode : XMLUtil.getChildNodes(aliasNode, "field", false))
                {
                    JAXBField field = new JAXBField();
                    field.setName(XMLUtil.getAttribute(fieldNode, "name", true));
                    field.setAttribute(XMLUtil.getAttribute(fieldNode, "attribute", true));
                    for (Node valueNode : XMLUtil.getChildNodes(fieldNode, "specialValue", false))
                    {
                        JAXBSpecialValue value = new JAXBSpecialValue();
                        value.setValue(XMLUtil.getAttribute(valueNode, "value", true));
                        value.setMappedValue(XMLUtil.getAttribute(valueNode, "mappedValue", true));
                        field.getSpecialValues().add(value);
                    }
                    alias.getFields().add(field);
                }
                searchInterface.getAliases().add(alias);
            }
            for (Node relationNode : XMLUtil.getChildNodes(siNode, "relation", false))
            {
                JAXBRelation relation = new JAXBRelation();
                relation.setFrom(XMLUtil.getAttribute(relationNode, "from", true));
                relation.setFromAttribute(XMLUtil.getAttribute(relationNode, "fromAttribute", true));
                relation.setTo(XMLUtil.getAttribute(relationNode, "to", true));
                relation.setToAttribute(XMLUtil.getAttribute(relationNode, "toAttribute", true));
                searchInterface.getRelations().add(relation);
            }
            mapping.getSearchInterfaces().add(searchInterface);
        }
        return mapping;
    }

    /**
     * Pairs a definition, possibly null, with the time its load began.
     */
    private static final class CacheEntry
    {
        CacheEntry(IComplexObjectMappingDef definition, long time)
        {
            m_definition = definition;
            m_time = time;
        }

        private final IComplexObjectMappingDef m_definition;
        private final long m_time;
    }
}
