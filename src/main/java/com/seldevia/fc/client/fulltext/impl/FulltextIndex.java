package com.seldevia.fc.client.fulltext.impl;

import com.seldevia.fc.client.DfPersistentObject;

/**
 * A full-text index (dm_fulltext_index): saving one makes the server create the index, destroying
 * it drops the index.
 */
public class FulltextIndex extends DfPersistentObject
{
    public FulltextIndex()
    {
    }
}
