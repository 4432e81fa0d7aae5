/*
 * JAXB binding for one specialValue element: a query value of a field and the value searched
 * instead.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A value of a field searched as another value of its attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "specialValue")
public class JAXBSpecialValue
{
    /**
     * Value as given in a query on the field; a query value that has no entry is searched
     * unchanged.
     */
    @XmlAttribute(name = "value", required = true)
    protected String value;

    /**
     * Value put into a simple attribute condition instead; a second entry with the same value
     * replaces the first.
     */
    @XmlAttribute(name = "mappedValue", required = true)
    protected String mappedValue;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

    public String getMappedValue()
    {
        return mappedValue;
    }

    public void setMappedValue(String mappedValue)
    {
        this.mappedValue = mappedValue;
    }
}
