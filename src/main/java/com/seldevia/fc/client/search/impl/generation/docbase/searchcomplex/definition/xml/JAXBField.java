/*
 * JAXB binding for one field element of an alias: the required name used in queries, the required
 * attribute it stands for, and nested specialValue elements whose value pairs the wrapper copies
 * into the alias.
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
 * A field of an alias: the name it is searched by and the attribute of the docbase type it maps to.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "field")
public class JAXBField
{
    @XmlAttribute(name = "name", required = true)
    protected String name;

    @XmlAttribute(name = "attribute", required = true)
    protected String attribute;

    /**
     * Starts empty; getSpecialValues returns this list itself, so elements added through it belong
     * to the field.
     */
    @XmlElement(name = "specialValue")
    protected List<JAXBSpecialValue> specialValues = new ArrayList<JAXBSpecialValue>();

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getAttribute()
    {
        return attribute;
    }

    public void setAttribute(String attribute)
    {
        this.attribute = attribute;
    }

    public List<JAXBSpecialValue> getSpecialValues()
    {
        return specialValues;
    }
}
