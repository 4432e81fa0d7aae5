/*
 * Serves the metadata of one search service. It holds the source map, and reads type descriptions
 * and format conversions from one metadata docbase, with sessions taken from the service's session
 * manager and released in finally blocks. The metadata docbase is either fixed at construction or
 * taken later from useMetadataDocbase; until then, every call that needs it fails with
 * NO_METADATA_DOCBASE. Type descriptions come from DfTypeAssistantCache on each call, so this
 * class keeps no type state of its own.
 */
package com.seldevia.fc.client.search.impl.definition.metadata;

import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.IDfQueryBuilder;
import com.seldevia.fc.client.search.IDfSearchMetadataManager;
import com.seldevia.fc.client.search.IDfSearchSource;
import com.seldevia.fc.client.search.IDfSearchSourceMap;
import com.seldevia.fc.client.search.IDfSearchTypeAssistant;
import com.seldevia.fc.client.search.impl.generation.docbase.compilation.query.DfQueryGenerationUtil;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The metadata of a search service: its sources, and the types and formats read from the metadata
 * docbase, through the sessions of the session manager of the service.
 */
public class DfSearchMetadataManager implements IDfSearchMetadataManager
{
    /**
     * @param metadataDocbase the docbase to read the metadata from, or null to take the first
     *            docbase searched.
     */
    public DfSearchMetadataManager(IDfSessionManager sessionMgr, String metadataDocbase)
    {
        m_sessionMgr = sessionMgr;
        m_metadataDocbase = metadataDocbase;
        // The source map shares this session manager, so the sources it creates open sessions the
        // same way.
        m_sourceMap = new DfSearchSourceMap(sessionMgr);
    }

    public String getDefaultTypeName()
    {
        return IDfQueryBuilder.OBJ_TYPE_DEFAULT;
    }

    public IDfSessionManager getSessionMgr()
    {
        return m_sessionMgr;
    }

    public IDfSearchSourceMap getSourceMap()
    {
        return m_sourceMap;
    }

    public boolean isFulltextCompliant()
    {
        return m_fulltextCompliant;
    }

    public void setFulltextCompliant(boolean isSet)
    {
        m_fulltextCompliant = isSet;
    }

    /**
     * Synchronized with useMetadataDocbase, so a reader sees the docbase once another thread has
     * set it.
     */
    public synchronized String getMetadataDocbase() throws DfException
    {
        if (m_metadataDocbase == null)
            throw new DfSearchException("NO_METADATA_DOCBASE");
        return m_metadataDocbase;
    }

    /**
     * Takes the docbase as the metadata docbase when none was given.
     */
    public synchronized void useMetadataDocbase(String docbaseName)
    {
        // Only the first docbase offered is kept, and later calls leave it unchanged, so the
        // metadata docbase never changes once set.
        if (m_metadataDocbase == null)
            m_metadataDocbase = docbaseName;
    }

    public IDfEnumeration getAvailableTypes() throws DfException
    {
        return getAvailableTypes(null);
    }

    /**
     * @param filterString a part of the name or label of the types, in any case; null for all.
     */
    public IDfEnumeration getAvailableTypes(String filterString) throws DfException
    {
        // The filter, the name and the label are all lowercased with the English locale, so
        // matching ignores case whatever the default locale. For example, the filter Doc matches a
        // type named my_document.
        String filter = filterString == null ? null : filterString.toLowerCase(Locale.ENGLISH);
        List<IDfSearchTypeAssistant> types = new ArrayList<IDfSearchTypeAssistant>();
        for (DfCachedTypeAssistant type : getTypeAssistantMap().values())
        {
            // Types that are not searchable are never listed, even without a filter. Because the
            // label falls back to the name, a type without a label is matched on its name alone.
            if (type.isSearchable() && (filter == null || type.getName().toLowerCase(Locale.ENGLISH).indexOf(filter) != -1
                || type.getLabel().toLowerCase(Locale.ENGLISH).indexOf(filter) != -1))
                types.add(type);
        }
        return new DfIteratorWrapper(types.iterator());
    }

    public IDfSearchTypeAssistant getTypeAssistant(String type) throws DfException
    {
        // The lookup is exact, with no case folding, unlike the filter of getAvailableTypes.
        IDfSearchTypeAssistant assistant = getTypeAssistantMap().get(type);
        if (assistant == null)
            throw new DfSearchException("UNKNOWN_TYPE", type, getMetadataDocbase());
        return assistant;
    }

    private Map<String, DfCachedTypeAssistant> getTypeAssistantMap() throws DfException
    {
        // Fails with NO_METADATA_DOCBASE before any source, session or cache is touched.
        String docbase = getMetadataDocbase();
        IDfSearchSource source = m_sourceMap.getSource(docbase);
        // The session manager's locale wins, and the preferences locale is used only when it has
        // none.
        String locale = m_sessionMgr.getLocale() != null ? m_sessionMgr.getLocale() : DfPreferences.getInstance().getLocale();
        // The cast holds because DfSearchSourceMap creates only DfSearchSource objects. The
        // full-text flag set through setFulltextCompliant is passed along.
        Map<String, DfCachedTypeAssistant> types = DfTypeAssistantCache.access().getTypeAssistantMap(docbase,
            (DfSearchSource) source, m_sessionMgr, locale, m_fulltextCompliant);
        // A null map from the cache is reported as NO_TYPE_METADATA for that docbase.
        if (types == null)
            throw new DfSearchException("NO_TYPE_METADATA", docbase);
        return types;
    }

    public String convertDocbaseToMimeFormat(String docbaseFormat) throws DfException
    {
        IDfSession session = m_sessionMgr.getSession(getMetadataDocbase());
        try
        {
            IDfFormat format = session.getFormat(docbaseFormat);
            // When the docbase knows no format of that name, the result is null rather than an
            // exception.
            return format == null ? null : format.getMIMEType();
        }
        finally
        {
            m_sessionMgr.release(session);
        }
    }

    /**
     * @return the first docbase format of that MIME type, or null.
     */
    public String convertMimeToDocbaseFormat(String mimeType) throws DfException
    {
        IDfSession session = m_sessionMgr.getSession(getMetadataDocbase());
        try
        {
            // Every format is read in name order and scanned here, so when several formats share a
            // MIME type, the first name in that order wins. The collection is closed before the
            // session is released.
            IDfCollection formats = new DfQuery("SELECT name, mime_type FROM dm_format ORDER BY name")
                .execute(session, IDfQuery.DF_READ_QUERY);
            try
            {
                while (formats.next())
                {
                    // The comparison is exact and case-sensitive.
                    if (formats.getString("mime_type").equals(mimeType))
                        return formats.getString("name");
                }
                return null;
            }
            finally
            {
                formats.close();
            }
        }
        finally
        {
            m_sessionMgr.release(session);
        }
    }

    private final IDfSessionManager m_sessionMgr;
    private final DfSearchSourceMap m_sourceMap;
    /**
     * Not final, because useMetadataDocbase may set it once when the constructor got null.
     */
    private String m_metadataDocbase;
    /**
     * False until setFulltextCompliant is called. It is read only to be passed to the type
     * assistant cache.
     */
    private boolean m_fulltextCompliant;
}
