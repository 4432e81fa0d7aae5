package com.seldevia.fc.client.impl.connection.docbase;

import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.io.InputStream;

/**
 * A server-side pusher that stores content into one store: start a push, send the bytes, end it.
 */
public class RawPusher
{
    private final IDocbaseConnection m_connection;
    private final int m_handle;

    public RawPusher(IDocbaseConnection connection, IDfId storeId, boolean compression) throws DfException
    {
        m_connection = connection;
        m_handle = connection.getDocbaseApi().makePusher(storeId, compression);
        // A handle of 0 means the server made no pusher; the error carries neither object id nor
        // arguments.
        if (m_handle == 0)
            throw new UnknownServerResponseException("MAKE_PUSHER", null, null);
    }

    public boolean startPush(IDfId contentId, IDfId formatId, int storeTicket, int sizeLow, int sizeHigh, boolean isOther,
                             boolean compression, String encodedContentAttrs, ITypedData extraData, int partitionNum)
            throws DfException
    {
        // The server's answer is returned as is; a false here is not turned into an exception,
        // unlike a 0 handle in the constructor.
        return m_connection.getDocbaseApi().startPush(m_handle, contentId, formatId, storeTicket, sizeLow, sizeHigh, isOther,
                                                      compression, encodedContentAttrs, extraData, partitionNum);
    }

    /**
     * Sends the stream's bytes as the server asks for them; returns the number of bytes sent.
     */
    public long doPush(InputStream inputStream) throws DfException
    {
        return m_connection.doPush(m_handle, inputStream);
    }

    /**
     * Ends the push; returns the data ticket of the stored bytes.
     */
    public int endPush() throws DfException
    {
        return m_connection.getDocbaseApi().endPush(m_handle);
    }

    /**
     * Ends the push; returns the data ticket, content hash and address of the stored bytes.
     */
    public ITypedData endPushV2() throws DfException
    {
        return m_connection.getDocbaseApi().endPushV2(m_handle);
    }

    public boolean killPusher() throws DfException
    {
        return m_connection.getDocbaseApi().killPusher(m_handle);
    }
}
