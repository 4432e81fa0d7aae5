package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A search interface: the name it is searched by, its aliases, the alias whose objects are the
 * results, and the relations that join the other aliases to it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "searchInterface")
public class JAXBSearchInterface
{
    /**
     * Matched against the object type of a query to decide whether the query is mapped.
     */
    @XmlAttribute(name = "name", required = true)
    protected String name;

    /**
     * Must name one of the aliases below; otherwise the default stays null and queries on this
     * interface are not mapped.
     */
    @XmlAttribute(name = "defaultAlias", required = true)
    protected String defaultAlias;

    @XmlElement(name = "alias")
    protected List<JAXBAlias> aliases = new ArrayList<JAXBAlias>();

    /**
     * Applied only after every alias is known, whatever their order in the XML.
     */
    @XmlElement(name = "relation")
    protected List<JAXBRelation> relations = new ArrayList<JAXBRelation>();

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getDefaultAlias()
    {
        return defaultAlias;
    }

    public void setDefaultAlias(String defaultAlias)
    {
        this.defaultAlias = defaultAlias;
    }

    public List<JAXBAlias> getAliases()
    {
        return aliases;
    }

    public List<JAXBRelation> getRelations()
    {
        return relations;
    }
}
