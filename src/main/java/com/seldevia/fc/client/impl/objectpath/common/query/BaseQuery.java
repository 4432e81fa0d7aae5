/*
 * Runs the DQL as a read query and hands each row of the collection to the handler, closing the
 * collection in finally even when the handler throws.
 */
package com.seldevia.fc.client.impl.objectpath.common.query;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

/**
 * Runs a read query and hands each row to a row handler.
 */
public final class BaseQuery
{
    private BaseQuery()
    {
    }

    public static void process(IDfSession session, QueryString query, SinkRowHandler handler) throws DfException
    {
        IDfCollection rows = new DfQuery(query.getDql()).execute(session, IDfQuery.DF_READ_QUERY);
        try
        {
            // The collection itself is passed as the row, so a handler must read its values before
            // returning, because the next call moves it on.
            while (rows.next())
                handler.handle(rows);
        }
        finally
        {
            rows.close();
        }
    }
}
