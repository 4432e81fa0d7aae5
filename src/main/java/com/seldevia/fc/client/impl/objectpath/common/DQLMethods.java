package com.seldevia.fc.client.impl.objectpath.common;

import com.seldevia.fc.common.DfUtil;

import java.util.List;

/**
 * Helpers for building DQL.
 */
public final class DQLMethods
{
    private DQLMethods()
    {
    }

    /**
     * Appends the ids as a comma separated list of quoted strings, for an IN list.
     */
    public static void concatIdListInDQL(StringBuilder builder, List<String> ids)
    {
        boolean first = true;
        for (String id : ids)
        {
            if (!first)
                builder.append(", ");
            // Each id is escaped, so a quote inside it cannot end the literal. An empty list
            // appends nothing.
            builder.append('\'').append(DfUtil.escapeQuotedString(id)).append('\'');
            first = false;
        }
    }
}
