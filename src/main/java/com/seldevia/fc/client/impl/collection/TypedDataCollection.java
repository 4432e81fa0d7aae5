package com.seldevia.fc.client.impl.collection;

import com.seldevia.fc.client.DfTypedObject;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfAttr;

/**
 * A collection over the rows of a typed data iterator. Each next() moves to the following row,
 * whose values the collection then shows as a typed object.
 */
public class TypedDataCollection extends DfTypedObject implements IDfCollection
{
    private final ITypedDataIterator m_iterator;
    private int m_state;

    protected TypedDataCollection(ITypedDataIterator iterator, ISession session)
    {
        m_iterator = iterator;
        m_state = DF_INITIAL_STATE;
        setObjectSession(session);
        setOriginalSession(session);
    }

    public static IDfCollection newInstance(ITypedDataIterator iterator, ISession session)
    {
        TypedDataCollection collection = new TypedDataCollection(iterator, session);
        // the collection remembers itself on the session, so closing the session can close it
        session.setLastCollection(collection);
        return collection;
    }

    public synchronized boolean next() throws DfException
    {
        // After close, next() throws rather than returning false.
        if (m_state == DF_CLOSED_STATE)
            throw new DfException("DM_API_E_COLLECTION_CLOSED");
        // After the end, next() keeps returning false without touching the iterator again.
        if (m_state == DF_NO_MORE_ROWS_STATE)
            return false;
        if (!m_iterator.hasNext())
        {
            m_state = DF_NO_MORE_ROWS_STATE;
            // Reaching the end closes the iterator at once, before the caller calls close().
            m_iterator.close();
            return false;
        }
        ITypedData row = m_iterator.next();
        // The current row is read-only; getTypedObject hands out a writable copy.
        row.setReadOnly(true);
        initData(row);
        m_state = DF_READY_STATE;
        return true;
    }

    public synchronized void close() throws DfException
    {
        // A second close does nothing. The state is set first, so it reads closed even if the
        // iterator's close throws.
        if (m_state != DF_CLOSED_STATE)
        {
            m_state = DF_CLOSED_STATE;
            m_iterator.close();
        }
    }

    public synchronized int getState()
    {
        return m_state;
    }

    /**
     * While there is no row yet, the columns are those of the collection's type.
     */
    public synchronized int getAttrCount() throws DfException
    {
        // Before the first next() there is no row data, so the columns come from the iterator's
        // type.
        if (getData(false) == null)
            return m_iterator.getType().getAttrCount();
        return super.getAttrCount();
    }

    public synchronized IDfAttr getAttr(int attrIndex) throws DfException
    {
        if (getData(false) == null)
        {
            ILiteType type = m_iterator.getType();
            if (attrIndex < 0 || attrIndex >= type.getAttrCount())
                throw new DfException("DM_API_E_BADATTRINDX", new Object[] {
                    Integer.toString(attrIndex)
                });
            return type.getAttr(attrIndex);
        }
        return super.getAttr(attrIndex);
    }

    /**
     * A typed object holding a copy of the current row, which stays valid after next().
     */
    public synchronized IDfTypedObject getTypedObject() throws DfException
    {
        // Only a row fetched by next() can be copied. Before the first next(), after the end or
        // after close, this throws.
        if (m_state != DF_READY_STATE)
            throw new DfException("DM_API_E_NO_CURRENT_ROW");
        DfTypedObject row = new DfTypedObject();
        row.setObjectSession(getObjectSession());
        row.setData(getData(false).newWritableCopy());
        return row;
    }
}
