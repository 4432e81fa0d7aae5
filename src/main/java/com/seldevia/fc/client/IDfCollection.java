package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * The rows of a query result, read one at a time; each row is read through the typed object getters.
 */
public interface IDfCollection extends IDfTypedObject
{
    public static final int DF_INITIAL_STATE = 0;
    public static final int DF_READY_STATE = 1;
    public static final int DF_CLOSED_STATE = 2;
    public static final int DF_NO_MORE_ROWS_STATE = 3;

    /**
     * A row can be read only after next returns true. Call close when done, even after a failure.
     */
    public boolean next() throws DfException;

    public void close() throws DfException;

    public int getState();

}
