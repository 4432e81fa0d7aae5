/*
 * JAXB binding for one relation element: four required attributes that name two aliases and one
 * attribute of each.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A join between two aliases: an attribute of the first equals an attribute of the second.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "relation")
public class JAXBRelation
{
    /**
     * Alias that becomes the parent of the 'to' alias when the wrapper applies the relation.
     */
    @XmlAttribute(name = "from", required = true)
    protected String from;

    /**
     * Attribute on the parent side, stored as the parent attribute of the 'to' alias.
     */
    @XmlAttribute(name = "fromAttribute", required = true)
    protected String fromAttribute;

    /**
     * Alias joined under 'from'. If either name matches no alias of the interface, the relation is
     * ignored.
     */
    @XmlAttribute(name = "to", required = true)
    protected String to;

    /**
     * Attribute of the 'to' alias, stored as its join attribute; QueryPart passes it, with
     * fromAttribute, to the join expression it builds.
     */
    @XmlAttribute(name = "toAttribute", required = true)
    protected String toAttribute;

    public String getFrom()
    {
        return from;
    }

    public void setFrom(String from)
    {
        this.from = from;
    }

    public String getFromAttribute()
    {
        return fromAttribute;
    }

    public void setFromAttribute(String fromAttribute)
    {
        this.fromAttribute = fromAttribute;
    }

    public String getTo()
    {
        return to;
    }

    public void setTo(String to)
    {
        this.to = to;
    }

    public String getToAttribute()
    {
        return toAttribute;
    }

    public void setToAttribute(String toAttribute)
    {
        this.toAttribute = toAttribute;
    }
}
