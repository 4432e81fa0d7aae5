/*
 * JAXB binding for one alias element: its required name and type attributes and its nested field
 * elements, read and written directly through the fields. The mapping wrapper turns each one into
 * a mapping Alias whose type is shared per type name.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An alias of a search interface: a docbase type and the fields searched in it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "alias")
public class JAXBAlias
{
    @XmlAttribute(name = "name", required = true)
    protected String name;

    @XmlAttribute(name = "type", required = true)
    protected String type;

    @XmlElement(name = "field")
    protected List<JAXBField> fields = new ArrayList<JAXBField>();

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getType()
    {
        return type;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Returns the list itself rather than a copy, so fields added through it belong to this alias;
     * it starts as an empty list.
     */
    public List<JAXBField> getFields()
    {
        return fields;
    }
}
