/*
 * Root JAXB binding of a mapping definition, holding the searchInterface elements in document
 * order. It is the IComplexObjectMappingDef that JAXBComplexObjectMappingWrapper casts in order to
 * read them.
 */
package com.seldevia.fc.client.search.impl.generation.docbase.searchcomplex.definition.xml;

import com.seldevia.fc.client.search.internal.searchcomplex.IComplexObjectMappingDef;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root of a mapping definition: its search interfaces.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "mapping")
public class JAXBMapping implements IComplexObjectMappingDef
{
    @XmlElement(name = "searchInterface")
    protected List<JAXBSearchInterface> searchInterfaces = new ArrayList<JAXBSearchInterface>();

    /**
     * Returns the list itself, not a copy; an empty list gives a wrapper with no search
     * interfaces.
     */
    public List<JAXBSearchInterface> getSearchInterfaces()
    {
        return searchInterfaces;
    }
}
