/*
 * An empty module class that declares both the search store service interface and the module
 * interface, with only a no-argument constructor.
 */
package com.seldevia.fc.client.search.impl.storage;

import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.search.IDfSearchStoreService;

/**
 * The module registered for IDfSearchStoreService.
 */
public class SearchStoreServiceImpl implements IDfSearchStoreService, IDfModule
{
    public SearchStoreServiceImpl()
    {
    }
}
