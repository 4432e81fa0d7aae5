/*
 * Converts between the external search server and this client's result entries. transformQuery
 * adds the score, source and URL attributes to the outgoing query, and transformResult maps each
 * received attribute name with ECISAttributesMapping and fills a result entry of an external
 * source.
 */
package com.seldevia.fc.client.search.impl.execution.adapter.remoteeci;

import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.client.search.impl.definition.metadata.DfSearchSource;
import com.seldevia.fc.client.search.impl.ecis.ECISAttributesMapping;
import com.seldevia.fc.client.search.impl.execution.data.ServerQuery;
import com.seldevia.fc.client.search.impl.result.DfResultEntry;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.DfLogger;

import java.util.Iterator;
import java.util.Map;

import xtrim.data.DataConstants;
import xtrim.data.EditableQuery;

/**
 * Adapts a query to the external search server, and the results it sends back
 * to result entries: attribute names are mapped between both sides.
 */
class ECISFilter
{
    ECISFilter(ServerQuery query)
    {
        m_query = query;
    }

    /**
     * @return the query, asking also for the attributes every result needs.
     */
    EditableQuery transformQuery(EditableQuery query)
    {
        query.addAttribute(DataConstants.SCORE_ATTRIBUTE_LABEL);
        query.addAttribute(DataConstants.SOURCE_ATTRIBUTE_LABEL);
        query.addAttribute(DataConstants.URL_ATTRIBUTE_LABEL);
        return query;
    }

    /**
     * @return the result entry of the attributes sent by a source.
     */
    DfResultEntry transformResult(String sourceName, Map<String, String> attributes)
    {
        // Each entry gets its own external source object built from the name alone.
        DfResultEntry entry = new DfResultEntry(new DfSearchSource(sourceName, IDfSearchSource.SRC_TYPE_EXTERNAL, null));
        for (Iterator<Map.Entry<String, String>> it = attributes.entrySet().iterator(); it.hasNext();)
        {
            Map.Entry<String, String> attribute = it.next();
            String name = ECISAttributesMapping.ecisToDfc(attribute.getKey());
            String value = attribute.getValue();
            // Null values are dropped, and r_source is skipped because the source is already set
            // from sourceName.
            if (value == null || name.equals("r_source"))
                continue;
            try
            {
                // Scores are clamped to 0..1, so 1.7 becomes 1 and -0.2 becomes 0. When two keys
                // map to one name, the one the map's iteration gives first is kept.
                if (name.equals("score"))
                    entry.setScore(Math.max(0, Math.min(1, Double.parseDouble(value))));
                else if (name.equals("url"))
                    entry.setURL(value);
                else if (!entry.hasAttr(name))
                    entry.addAttribute(name, DfValue.DF_STRING, value);
            }
            catch (NumberFormatException e)
            {
                // A score that is not a number is dropped with a debug log, and the other
                // attributes are still read.
                DfLogger.debug(this, "Invalid score " + value + " from " + sourceName, null, e);
            }
        }
        return entry;
    }

    ServerQuery getQuery()
    {
        return m_query;
    }

    private final ServerQuery m_query;
}
