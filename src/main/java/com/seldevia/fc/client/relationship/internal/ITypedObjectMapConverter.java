package com.seldevia.fc.client.relationship.internal;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.common.DfException;

import java.util.Map;

/**
 * Copies the attribute values of a typed object to a map keyed by attribute name, and back.
 */
public interface ITypedObjectMapConverter
{
    public Map<String, Object> copyToMap(IDfTypedObject object) throws DfException;

    /**
     * Keys are attribute names, as copyToMap produces them, so a copied map can be written back.
     */
    public void copyFromMap(IDfTypedObject object, Map<String, Object> values) throws DfException;
}
