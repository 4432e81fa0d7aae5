package com.seldevia.fc.client.qb;

/**
 * Builds and runs queries for the query builder.
 */
public interface IDfQueryMgr
{
}
