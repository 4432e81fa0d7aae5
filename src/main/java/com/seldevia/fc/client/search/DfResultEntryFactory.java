package com.seldevia.fc.client.search;

import com.seldevia.fc.client.search.impl.result.DfResultEntry;

/**
 * The role of this class is to create concrete
 * {@link com.seldevia.fc.client.search.IDfModifiableResultEntry} objects.
 * 
 */
public class DfResultEntryFactory
{
    /**
     * @return an instance of IDfModifiableResultEntry
     */
    public IDfModifiableResultEntry newEntry(String key)
    {
        // Each call builds a new, separate entry. The key goes to DfResultEntry as given, with no
        // check here.
        return new DfResultEntry(key);
    }
}
