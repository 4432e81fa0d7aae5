package com.seldevia.fc.client.relationship.internal;

import com.seldevia.fc.common.DfException;

/**
 * Update control of a relatable object: apply collected updates at most once, or drop them.
 */
public interface IRelatableInternal
{
    /**
     * A second call with no new changes must do nothing.
     */
    public void applyUpdatesIdempotent() throws DfException;

    public void clearUpdates() throws DfException;
}
