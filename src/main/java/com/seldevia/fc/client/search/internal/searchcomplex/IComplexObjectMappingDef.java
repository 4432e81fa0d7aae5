package com.seldevia.fc.client.search.internal.searchcomplex;

import java.util.List;

/**
 * Definition of the search interfaces of complex objects: each search interface is searched as
 * one object type, whose fields map to attributes of docbase types (its aliases), joined by
 * relations.
 */
public interface IComplexObjectMappingDef
{
    /**
     * @return the names of the search interfaces defined.
     */
    List<String> getSearchInterfaceNames();
}
