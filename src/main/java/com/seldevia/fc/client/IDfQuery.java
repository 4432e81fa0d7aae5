package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A DQL statement and how to run it against a session.
 */
public interface IDfQuery
{
    /**
     * The query kinds passed to execute; DfQuery.execute dispatches on these numbers.
     */
    public static final int DF_READ_QUERY = 0;
    public static final int DF_QUERY = 1;
    public static final int DF_CACHE_QUERY = 2;
    public static final int DF_EXEC_QUERY = 3;
    public static final int DF_EXECREAD_QUERY = 4;
    public static final int DF_APPLY = 5;

    public String getDQL();

    public void setDQL(String dql);

    public int getBatchSize();

    public void setBatchSize(int batchSize);

    public String getCurrencyCheckValue();

    public void setCurrencyCheckValue(String currencyCheckValue);

    public void setFlushBatchOnQuery(boolean flushBatch);

    public IDfCollection execute(IDfSession session, int queryType) throws DfException;
}
