package com.seldevia.fc.client.impl.caching;

/**
 * Result set of a cached query.
 */
public interface IQueryResultSet
{
}
