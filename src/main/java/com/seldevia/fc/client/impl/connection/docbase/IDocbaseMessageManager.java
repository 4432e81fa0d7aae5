package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.common.DfException;

import java.util.List;

/**
 * Holds the messages a server reports on a connection, and turns those of error severity into an
 * exception.
 */
public interface IDocbaseMessageManager
{
    /**
     * Fetches the server's pending messages; true if there were any.
     */
    public abstract boolean importMessagesFromServer() throws DfException;

    /**
     * An exception for the held messages of error severity, or null if there are none.
     */
    public abstract DfException getException();

    /**
     * Like getException, but counting messages from the given severity up.
     */
    public abstract DfException getExceptionForAllMessages(int severity);

    public abstract String getMessage(int severity);

    public abstract void addMessage(int severity, String id, Object[] args);

    public abstract void flushMessages();

    /**
     * A snapshot of the held messages, to be put back later with restoreMessageEntries.
     */
    public abstract List<MessageEntry> saveMessageEntries();

    public abstract void restoreMessageEntries(List<MessageEntry> messageEntries);
}
