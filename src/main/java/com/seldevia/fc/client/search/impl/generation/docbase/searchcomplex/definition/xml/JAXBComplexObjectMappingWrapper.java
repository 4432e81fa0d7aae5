/*
 * Turns a definition read from XML into search interfaces, keyed by name, which later lookups by
 * name answer. The constructor builds every search interface at once. Each alias gets its
 * DocumentumType from a cache keyed by type name, so aliases that name the same type, in any
 * interface, share one instance. Within an interface, relations are applied only after all of its
 * aliases exist, and the default alias is resolved last.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml;

import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.IComplexObjectMappingWrapper;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.Alias;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.DocumentumType;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.ISearchInterface;
import com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.mapping.SearchInterface;
import com.seldevia.fc.client.search.internal.searchcomplex.IComplexObjectMappingDef;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the search interfaces of a mapping definition read in its JAXB form.
 */
public class JAXBComplexObjectMappingWrapper implements IComplexObjectMappingWrapper
{
    /**
     * The definition must be a JAXBMapping, or the cast throws ClassCastException. When two
     * interfaces have the same name, only the later one stays in the map.
     */
    public JAXBComplexObjectMappingWrapper(IComplexObjectMappingDef definition)
    {
        m_searchInterfaces = new HashMap<String, ISearchInterface>();
        m_documentumTypes = new HashMap<String, DocumentumType>();
        for (JAXBSearchInterface jaxbInterface : ((JAXBMapping) definition).getSearchInterfaces())
            m_searchInterfaces.put(jaxbInterface.getName(), build(jaxbInterface));
    }

    private ISearchInterface build(JAXBSearchInterface jaxbInterface)
    {
        SearchInterface searchInterface = new SearchInterface(jaxbInterface.getName());
        for (JAXBAlias jaxbAlias : jaxbInterface.getAliases())
        {
            DocumentumType type = getOrAddDocumentumType(jaxbAlias.getType());
            Alias alias = new Alias(jaxbAlias.getName(), type);
            for (JAXBField field : jaxbAlias.getFields())
            {
                // A field name declared twice keeps the later attribute, since the alias stores
                // its fields in a map.
                alias.addField(field.getName(), field.getAttribute());
                for (JAXBSpecialValue value : field.getSpecialValues())
                    alias.addSpecialValue(field.getName(), value.getValue(), value.getMappedValue());
            }
            searchInterface.addAlias(alias);
            searchInterface.addMappedObject(type);
        }
        // Relations are resolved only after every alias has been added, so a relation may name
        // aliases declared anywhere in the interface.
        for (JAXBRelation relation : jaxbInterface.getRelations())
        {
            Alias from = searchInterface.getMapping(relation.getFrom());
            Alias to = searchInterface.getMapping(relation.getTo());
            // A relation naming an unknown alias is skipped without error. Otherwise 'to' takes
            // 'from' as its parent, with fromAttribute as the parent attribute and toAttribute as
            // its own join attribute. A second relation to the same alias replaces the first.
            if (from != null && to != null)
                to.setJoin(from, relation.getFromAttribute(), relation.getToAttribute());
        }
        // An unknown defaultAlias name leaves the default alias null, and SearchInterfaceManager
        // then returns no mapped query.
        searchInterface.setDefaultAlias(searchInterface.getMapping(jaxbInterface.getDefaultAlias()));
        return searchInterface;
    }

    /**
     * Gives one instance per type name across the whole definition, and getDocumentumType returns
     * that same instance.
     */
    private DocumentumType getOrAddDocumentumType(String typeName)
    {
        DocumentumType type = m_documentumTypes.get(typeName);
        if (type == null)
        {
            type = new DocumentumType(typeName);
            m_documentumTypes.put(typeName, type);
        }
        return type;
    }

    public ISearchInterface getSearchInterface(String searchInterfaceName)
    {
        return m_searchInterfaces.get(searchInterfaceName);
    }

    public Alias getAlias(String searchInterfaceName, String aliasName)
    {
        ISearchInterface searchInterface = m_searchInterfaces.get(searchInterfaceName);
        // Null both for an unknown interface and for an unknown alias in a known one.
        return searchInterface == null ? null : searchInterface.getMapping(aliasName);
    }

    public DocumentumType getDocumentumType(String typeName)
    {
        return m_documentumTypes.get(typeName);
    }

    private final Map<String, ISearchInterface> m_searchInterfaces;
    private final Map<String, DocumentumType> m_documentumTypes;
}
