package com.seldevia.registry;

import com.seldevia.fc.common.IDfId;

/**
 * A registry entry for an inline descendant: an object held inline in the root object's file.
 */
public interface IDfInlineDescendantInternal
{
    /**
     * Both ids are given when the entry is created; there are no setters.
     */
    public IDfId getObjectId();

    public IDfId getRootId();
}
