/*
 * Collects the messages of one docbase connection in order. importMessagesFromServer appends rows
 * read through the docbase API, and addMessage appends messages raised locally. getMessage joins
 * the texts at or above a severity, one per line. The getException methods wrap that text through
 * DocbaseExceptionMapper. saveMessageEntries and restoreMessageEntries let a caller snapshot the
 * list and put it back later.
 */
package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.impl.docbase.DocbaseExceptionMapper;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;

import java.util.ArrayList;
import java.util.List;

/**
 * Message manager of a docbase connection. Server messages are read through the GET_ERRORS
 * call, one row per message with its SEVERITY, CODE and MESSAGE text.
 */
public class DocbaseMessageManager implements IDocbaseMessageManager
{
    /**
     * Messages of this severity and above make up the exception of a failed call.
     */
    public static final int ERROR_SEVERITY = 3;

    private final DocbaseApi m_docbaseApi;
    /**
     * Entries are only appended until flushMessages clears them or restoreMessageEntries replaces
     * the list.
     */
    private List<MessageEntry> m_entries = new ArrayList<MessageEntry>();

    public DocbaseMessageManager(DocbaseApi docbaseApi)
    {
        m_docbaseApi = docbaseApi;
    }

    public synchronized boolean importMessagesFromServer() throws DfException
    {
        boolean found = false;
        ITypedDataIterator errors = m_docbaseApi.getErrors(null);
        try
        {
            while (errors.hasNext())
            {
                ITypedData row = errors.next();
                // A row without a SEVERITY column is treated as an error, so it still counts
                // toward getException.
                int severity = row.hasAttr("SEVERITY") ? row.getInt("SEVERITY") : ERROR_SEVERITY;
                String code = row.hasAttr("CODE") ? row.getString("CODE") : "";
                String text = row.hasAttr("MESSAGE") ? row.getString("MESSAGE") : "";
                m_entries.add(new MessageEntry(severity, code, text));
                found = true;
            }
        }
        finally
        {
            // The iterator is closed even if reading a row fails. Rows already added stay in the
            // list.
            errors.close();
        }
        return found;
    }

    public synchronized DfException getException()
    {
        return getExceptionForAllMessages(ERROR_SEVERITY);
    }

    public synchronized DfException getExceptionForAllMessages(int severity)
    {
        String text = getMessage(severity);
        // Returns null when no held message reaches the severity, so callers can test for null
        // instead of checking for an empty message.
        if (text.length() == 0)
            return null;
        return DocbaseExceptionMapper.newException(text, new Object[0]);
    }

    public synchronized String getMessage(int severity)
    {
        StringBuilder sb = new StringBuilder();
        for (MessageEntry entry : m_entries)
        {
            // Entries below the threshold are skipped. For example, with severities 1, 3 and 4, a
            // threshold of 3 joins the last two texts.
            if (entry.getSeverity() < severity)
                continue;
            if (sb.length() > 0)
                sb.append('\n');
            sb.append(entry.getText());
        }
        return sb.toString();
    }

    public synchronized void addMessage(int severity, String id, Object[] args)
    {
        // The text is the id in brackets followed by the arguments. For example, id "E" with args
        // {"a", "b"} gives "[E] a, b", and id "E" with no args gives "[E]".
        StringBuilder text = new StringBuilder("[").append(id).append("]");
        if (args != null)
        {
            for (int i = 0; i < args.length; i++)
                text.append(i == 0 ? " " : ", ").append(args[i]);
        }
        m_entries.add(new MessageEntry(severity, id, text.toString()));
    }

    public synchronized void flushMessages()
    {
        m_entries.clear();
    }

    public synchronized List<MessageEntry> saveMessageEntries()
    {
        // Returns a copy, so later additions or a flush do not change the snapshot.
        return new ArrayList<MessageEntry>(m_entries);
    }

    public synchronized void restoreMessageEntries(List<MessageEntry> messageEntries)
    {
        // The given list is copied, so the caller can go on using its own list.
        m_entries = new ArrayList<MessageEntry>(messageEntries);
    }
}
