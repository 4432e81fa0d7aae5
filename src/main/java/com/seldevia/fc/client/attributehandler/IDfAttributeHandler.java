package com.seldevia.fc.client.attributehandler;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

/**
 * Reads and writes one attribute value of a typed object in place of the plain stored value, so an
 * attribute can be computed, checked or converted.
 */
public interface IDfAttributeHandler
{
    /**
     * valueIndex picks one value of a repeating attribute.
     */
    public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException;

    public void set(IDfTypedObject object, String attributeName, int valueIndex, String value) throws DfException;
}
