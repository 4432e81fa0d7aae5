package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * A DQL statement and how to run it against a session.
 */
public interface IDfQuery
{
    /**
     * The read-only query kind passed to execute; DfQuery.execute dispatches on the kind number.
     */
    public static final int DF_READ_QUERY = 0;

    public String getDQL();

    /**
     * Replaces the statement that execute runs.
     */
    public void setDQL(String dql);

    public String getCurrencyCheckValue();

    public void setCurrencyCheckValue(String currencyCheckValue);

    public IDfCollection execute(IDfSession session, int queryType) throws DfException;

    public int getBatchSize();

    public void setBatchSize(int batchSize);

    public void setFlushBatchOnQuery(boolean flushBatch);

    /**
     * queryKind takes the same numbers as the queryType of execute, such as DF_READ_QUERY.
     */
    public IDfCollection executeDocbaseScopedQuery(IDfSession session, IDfId objectId, int queryKind) throws DfException;
}
