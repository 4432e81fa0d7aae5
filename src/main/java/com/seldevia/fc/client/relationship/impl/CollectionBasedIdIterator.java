package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.relationship.DfAbsoluteIdentity;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfResourceIterator;
import com.seldevia.fc.common.DfException;

import java.util.NoSuchElementException;

/**
 * Walks the rows of a query result, giving one identity per row: here the object named by the
 * row's r_object_id. The iterator owns the collection and closes it when the rows run out or when
 * closed.
 */
public class CollectionBasedIdIterator implements IDfResourceIterator<IDfObjectIdentity>
{
    private final IDfCollection m_collection;
    /**
     * Set when hasNext has fetched a row that next has not yet returned. It keeps repeated hasNext
     * calls from skipping rows.
     */
    private boolean m_rowPending;
    private boolean m_closed;

    public CollectionBasedIdIterator(IDfCollection collection)
    {
        m_collection = collection;
    }

    /**
     * The identity the current row stands for.
     */
    protected IDfObjectIdentity identityOf(IDfCollection row)
        throws DfException
    {
        // Subclasses override this to read other columns of the same row.
        return new DfAbsoluteIdentity(row.getId("r_object_id"));
    }

    public boolean hasNext()
        throws DfException
    {
        if (!m_rowPending && !m_closed)
        {
            // The collection moves on only when no row is waiting. Reaching the end closes it,
            // even if the caller never calls close.
            m_rowPending = m_collection.next();
            if (!m_rowPending)
                close();
        }
        return m_rowPending;
    }

    public IDfObjectIdentity next()
        throws DfException
    {
        // next works without a prior hasNext. Past the end it throws NoSuchElementException, not a
        // DfException.
        if (!hasNext())
            throw new NoSuchElementException();
        m_rowPending = false;
        // Reads the current row, so it must run before the collection moves on.
        return identityOf(m_collection);
    }

    public void close()
        throws DfException
    {
        // Close runs once; afterwards hasNext stays false.
        if (!m_closed)
        {
            m_closed = true;
            m_collection.close();
        }
    }
}
