package com.seldevia.fc.client.impl.objectpath.common.query;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.objectpath.common.Sink;
import com.seldevia.fc.common.DfException;

/**
 * Turns the rows of a query, of a given number of columns, into items for a sink.
 */
public abstract class SinkRowHandler
{
    protected final Sink m_sink;
    /**
     * Stored for subclasses; rows are not checked against it here.
     */
    protected final int m_columnCount;

    protected SinkRowHandler(Sink sink, int columnCount)
    {
        m_sink = sink;
        m_columnCount = columnCount;
    }

    public abstract void handle(IDfTypedObject row) throws DfException;
}
