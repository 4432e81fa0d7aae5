package com.seldevia.fc.client.qb;

/**
 * The query builder's query manager.
 */
public class DfQueryMgr implements IDfQueryMgr
{
    /**
     * Holds no state, and IDfQueryMgr declares no methods to implement.
     */
    public DfQueryMgr()
    {
    }
}
