package com.seldevia.fc.client.search.impl.definition.metadata;

import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.impl.docbroker.DocbaseMap;
import com.seldevia.fc.client.impl.docbroker.DocbrokerClient;
import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.client.search.IDfSearchSourceMap;
import com.seldevia.fc.client.search.impl.config.SearchConfigFactory;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;

import java.util.HashMap;
import java.util.Map;

/**
 * The sources of a search service by name: a name the docbrokers know is a docbase, with the
 * capabilities it reports; any other name is an external source when the external sources are
 * used (dfc.search.external_sources.enable), a docbase otherwise. A source is kept for the time
 * the search configuration gives to the source cache.
 */
public class DfSearchSourceMap implements IDfSearchSourceMap
{
    public DfSearchSourceMap(IDfSessionManager sessionMgr)
    {
        m_sessionMgr = sessionMgr;
        m_sources = new HashMap<String, DfSearchSource>();
        m_loadTimes = new HashMap<String, Long>();
    }

    /**
     * Both maps are plain HashMaps, guarded by this lock.
     */
    public synchronized IDfSearchSource getSource(String sourceName) throws DfException
    {
        long now = System.currentTimeMillis();
        DfSearchSource source = m_sources.get(sourceName);
        // A source is reused only while younger than the cache timeout, in milliseconds. An
        // expired one is built again here.
        if (source != null && now - m_loadTimes.get(sourceName).longValue() < SearchConfigFactory.getConfig().getSearchSourceCacheTimeout())
            return source;
        if (isDocbase(sourceName))
        {
            source = new DfSearchSource(sourceName, IDfSearchSource.SRC_TYPE_DOCBASE, m_sessionMgr);
            try
            {
                source.readDocbaseCapabilities();
            }
            catch (DfException e)
            {
                // no session to the docbase now: its search reports why; it is asked again next time
                DfLogger.debug(this, "Capabilities of " + sourceName + " not read", null, e);
                return source;
            }
        }
        else
        {
            source = new DfSearchSource(sourceName, IDfSearchSource.SRC_TYPE_EXTERNAL, m_sessionMgr);
        }
        // Both maps are written together, so every cached source has a load time for the check
        // above.
        m_sources.put(sourceName, source);
        m_loadTimes.put(sourceName, Long.valueOf(now));
        return source;
    }

    /**
     * @return true when the docbrokers know a docbase of that name, or when the external sources
     *         are not used: then every source is a docbase.
     */
    private static boolean isDocbase(String sourceName) throws DfException
    {
        // With external sources off, every name is a docbase and the docbrokers are not asked.
        if (!SearchConfigFactory.getConfig().isECIOptionEnabled())
            return true;
        DocbaseMap map = (DocbaseMap) DocbrokerClient.getGlobalInstance().getDocbaseMap();
        for (int i = 0; i < map.getDocbaseCount(); i++)
        {
            // Docbroker names match in any case. The cache key stays the name as given, so "A" and
            // "a" are cached apart.
            if (map.getDocbaseName(i).equalsIgnoreCase(sourceName))
                return true;
        }
        return false;
    }

    private final IDfSessionManager m_sessionMgr;
    private final Map<String, DfSearchSource> m_sources;
    private final Map<String, Long> m_loadTimes;
}
