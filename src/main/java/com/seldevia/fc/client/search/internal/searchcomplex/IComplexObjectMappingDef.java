package com.seldevia.fc.client.search.internal.searchcomplex;

/**
 * Definition of the search interfaces of complex objects: each search interface is searched as
 * one object type, whose fields map to attributes of docbase types (its aliases), joined by
 * relations.
 */
public interface IComplexObjectMappingDef
{
}
