package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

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

    public void setDQL(String dql);

    public String getCurrencyCheckValue();

    public void setCurrencyCheckValue(String currencyCheckValue);

    public IDfCollection execute(IDfSession session, int queryType) throws DfException;
}
