package com.seldevia.fc.client.search.impl.storage;

import com.seldevia.fc.client.DfSysObject;

/**
 * A smart list (dm_smart_list): a search stored in the repository, its definition as content.
 */
public class DfSmartList extends DfSysObject
{
    public DfSmartList()
    {
    }
}
