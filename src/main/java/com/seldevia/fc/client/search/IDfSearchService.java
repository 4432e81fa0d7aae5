package com.seldevia.fc.client.search;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Entry point of the search services, given by the client for a session manager: it hands out
 * the query builders, the query processors that run them over the sources, and the metadata
 * manager of the sources and types.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfSearchService
{
    /**
     * @return the metadata manager of this service, the same on each call.
     */
    public IDfSearchMetadataManager getSearchMetadataManager();

    /**
     * @return a new query builder on the default search type.
     */
    public IDfQueryBuilder newQueryBuilder() throws DfException;

    /**
     * @return a new query builder on the given object type.
     */
    public IDfQueryBuilder newQueryBuilder(String objectType) throws DfException;

    /**
     * @return a new processor that runs the query over its selected sources, once.
     */
    public IDfQueryProcessor newQueryProcessor(IDfQueryDefinition queryDefinition) throws DfException;
}
