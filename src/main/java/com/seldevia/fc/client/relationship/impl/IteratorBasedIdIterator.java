package com.seldevia.fc.client.relationship.impl;

import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfResourceIterator;

import java.util.Collections;
import java.util.Iterator;

/**
 * Walks identities already held in memory; there is nothing to release on close.
 */
public class IteratorBasedIdIterator implements IDfResourceIterator<IDfObjectIdentity>
{
    private final Iterator<? extends IDfObjectIdentity> m_iterator;

    public IteratorBasedIdIterator(Iterator<? extends IDfObjectIdentity> iterator)
    {
        m_iterator = iterator;
    }

    public IteratorBasedIdIterator(IDfObjectIdentity id)
    {
        // Exactly one next() succeeds. Collections.singletonList accepts null, so a null id is
        // yielded as a single element.
        this(Collections.singletonList(id).iterator());
    }

    public boolean hasNext()
    {
        return m_iterator.hasNext();
    }

    public IDfObjectIdentity next()
    {
        return m_iterator.next();
    }

    public void close()
    {
        // The identities are held in memory; no server resource is open.
    }
}
