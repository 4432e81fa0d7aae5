/*
 * Holds one message as an immutable severity, id and text. toString gives only the text, so
 * printing an entry shows the message without its severity or id.
 */
package com.seldevia.fc.client.impl.connection.docbase;

/**
 * One message reported on a connection: its severity, message id and text.
 */
public final class MessageEntry
{
    private final int m_severity;
    private final String m_id;
    private final String m_text;

    public MessageEntry(int severity, String id, String text)
    {
        m_severity = severity;
        m_id = id;
        m_text = text;
    }

    public int getSeverity()
    {
        return m_severity;
    }

    public String getId()
    {
        return m_id;
    }

    public String getText()
    {
        return m_text;
    }

    public String toString()
    {
        return m_text;
    }
}
