/*
 * Wraps one current id and sends every IDfId call, including equals, hashCode and toString, to it.
 * Subclasses replace that id through setResolvedId when they resolve.
 */
package com.seldevia.fc.client.relationship;

import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

/**
 * Base of the identities: stands for the id it currently resolves to.
 */
abstract class DfObjectIdentity implements IDfObjectIdentity
{
    private IDfId m_id;

    protected DfObjectIdentity(IDfId id)
    {
        // A null id is stored as DF_NULLID, so the delegating methods never call through null and
        // isNull() reports true.
        m_id = id == null ? DfId.DF_NULLID : id;
    }

    protected void setResolvedId(IDfId id)
    {
        m_id = id == null ? DfId.DF_NULLID : id;
    }

    public String getDocbaseId()
    {
        return m_id.getDocbaseId();
    }

    public long getNumericDocbaseId()
    {
        return m_id.getNumericDocbaseId();
    }

    public String getId()
    {
        return m_id.getId();
    }

    public int getTypePart()
    {
        return m_id.getTypePart();
    }

    public boolean isNull()
    {
        return m_id.isNull();
    }

    public boolean isObjectId()
    {
        return m_id.isObjectId();
    }

    public int compareTo(IDfId id)
    {
        return m_id.compareTo(id);
    }

    public boolean equals(Object obj)
    {
        return m_id.equals(obj);
    }

    /**
     * Hash code and equality follow the current id, so both change when setResolvedId replaces it.
     */
    public int hashCode()
    {
        return m_id.hashCode();
    }

    public String toString()
    {
        return m_id.toString();
    }
}
