/*
 * Holds one change to a virtual document as an immutable record whose five fields are fixed by the
 * constructor. Only the object id and the context tag have getters. The change code, description
 * and sequence number come out only through toString, as "sequence: code objectId description".
 */
package com.seldevia.fc.common;

/**
 * A change made to a virtual document.
 */
public class DfChangeDescription implements IDfChangeDescription
{
    public DfChangeDescription(int changeCode, IDfId objectId, String contextTag, String description, int sequenceNumber)
    {
        m_changeCode = changeCode;
        m_objectId = objectId;
        m_contextTag = contextTag;
        m_description = description;
        m_sequenceNumber = sequenceNumber;
    }

    public IDfId getObjectId()
    {
        return m_objectId;
    }

    public String getContextTag()
    {
        return m_contextTag;
    }

    public String toString()
    {
        return m_sequenceNumber + ": " + m_changeCode + " " + m_objectId + " " + m_description;
    }

    private final int m_changeCode;
    private final IDfId m_objectId;
    private final String m_contextTag;
    private final String m_description;
    private final int m_sequenceNumber;
}
