package com.seldevia.operations.impl.common;

import com.seldevia.fc.common.IDfId;
import java.util.Map;

/**
 * Looks up the id mapped to an id: the copy made of an original, for instance.
 */
public class IdSource
{
    private Map<String, IDfId> m_ids;

    public IdSource(Map<String, IDfId> ids)
    {
        m_ids = ids;
    }

    /** The id mapped to the given one, or null */
    public IDfId get(IDfId id)
    {
        // Keys are id strings from getId. A null id, or one not mapped, gives null.
        return id == null ? null : m_ids.get(id.getId());
    }
}
