/*
 * Keeps two caches for one docbase. The first maps a lowercased type name to the type object's id.
 * The second maps a composite key to the first dictionary row found for a type or attribute.
 * Lookups and queries run outside the lock, and the lock is taken only to read or write a map. Two
 * threads may therefore query the same entry at once, and the last put wins. A lookup that finds
 * nothing is never cached, so it is queried again on each call. flush(typeName) drops one type's
 * id and every description whose key starts with that name.
 */
package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.DfTypedObject;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.dd.DfTypeInfo;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.validation.ValidationModule;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.expr.IDfValidationModule;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The type objects and data dictionary descriptions of one docbase, read from the docbase when
 * first asked for and kept until flushed.
 */
public class TypeManager
{
    /**
     * Holds ids rather than objects, so every cache hit still fetches the object through the
     * calling session.
     */
    private final Map<String, IDfId> m_typeIds = new HashMap<String, IDfId>();
    /**
     * Keys have the form lowercased type|attribute|locale|policy id|state, with "" for a null
     * attribute, policy or state.
     */
    private final Map<String, ITypedData> m_descriptions = new HashMap<String, ITypedData>();

    TypeManager()
    {
    }

    private static String quoted(String value)
    {
        // Escapes the value and wraps it in single quotes, making it a DQL string literal.
        return "'" + DfUtil.escapeQuotedString(value) + "'";
    }

    /**
     * The type object of that name, or null if the docbase has no such type.
     */
    public IDfType getType(String typeName, ISession session) throws DfException
    {
        // The name is lowercased for both the key and the query, so "DM_Document" and
        // "dm_document" share one entry.
        String key = typeName.toLowerCase();
        IDfId typeId;
        synchronized (this)
        {
            typeId = m_typeIds.get(key);
        }
        if (typeId == null)
        {
            IDfPersistentObject type = session.getObjectByQualification("dm_type where name = " + quoted(key));
            if (type == null)
                return null;
            typeId = type.getObjectId();
            synchronized (this)
            {
                m_typeIds.put(key, typeId);
            }
            // On the first lookup, the queried object is returned directly, and only its id is
            // kept for later calls.
            return (IDfType) type;
        }
        return (IDfType) session.getObject(typeId);
    }

    /**
     * The data dictionary description of the type (attribute null) or of one of its attributes,
     * for the locale and, if given, the lifecycle state; null when the dictionary has none.
     */
    public IDfTypedObject getTypeDescription(ISession session, String typeName, String attribute, String locale,
                                             IDfId policyId, String state) throws DfException
    {
        // For example, "dm_document" with no attribute, locale "en" and no policy or state gives
        // the key "dm_document||en||".
        String key = typeName.toLowerCase() + "|" + (attribute == null ? "" : attribute) + "|" + locale + "|"
                     + (policyId == null ? "" : policyId.getId()) + "|" + (state == null ? "" : state);
        ITypedData data;
        synchronized (this)
        {
            data = m_descriptions.get(key);
        }
        if (data == null)
        {
            StringBuilder dql = new StringBuilder("select * from ");
            dql.append(attribute == null ? "dmi_dd_type_info" : "dmi_dd_attr_info");
            dql.append(" where type_name = ").append(quoted(typeName));
            if (attribute != null)
                dql.append(" and attr_name = ").append(quoted(attribute));
            dql.append(" and nls_key = ").append(quoted(locale == null ? "" : locale));
            // A null id or a null-id policy adds no filter, and neither does a null or empty
            // state, so both match rows regardless of those columns.
            if (policyId != null && !policyId.isNull())
                dql.append(" and business_policy = ").append(quoted(policyId.getId()));
            if (state != null && state.length() > 0)
                dql.append(" and state_name = ").append(quoted(state));
            // Only the first row is used. The iterator is closed in finally, on the no-row return
            // as well.
            ITypedDataIterator rows = session.query(dql.toString(), false, false);
            try
            {
                if (!rows.hasNext())
                    return null;
                data = rows.next();
            }
            finally
            {
                rows.close();
            }
            // The row is made read-only before it is cached, because the same data object is
            // handed to every later caller.
            data.setReadOnly(true);
            synchronized (this)
            {
                m_descriptions.put(key, data);
            }
        }
        // A type-level row is wrapped as DfTypeInfo, and an attribute row as a plain typed object.
        // Either way the wrapper is new and bound to the caller's session, around the shared data.
        if (attribute == null)
            return new DfTypeInfo(session, data);
        DfTypedObject description = new DfTypedObject();
        description.setObjectSession(session);
        description.setData(data);
        return description;
    }

    /**
     * The validation of the type in the state, checked by the session's validation manager.
     */
    public IDfValidationModule getValidationModule(ISession session, String typeName, String locale, IDfId policyId,
                                                   String state, IDfId codeObjectId) throws DfException
    {
        // Nothing is cached here; each call builds a new module around the validator that the
        // session's validation manager returns.
        return new ValidationModule(session.getValidationManager().getValidator(typeName, policyId, state), locale);
    }

    public synchronized void flush(String typeName)
    {
        String key = typeName.toLowerCase();
        m_typeIds.remove(key);
        // The match uses the name plus "|", so flushing "dm_doc" leaves "dm_document|…" entries in
        // place.
        for (Iterator<String> it = m_descriptions.keySet().iterator(); it.hasNext();)
        {
            if (it.next().startsWith(key + "|"))
                it.remove();
        }
    }

    public synchronized void flush()
    {
        m_typeIds.clear();
        m_descriptions.clear();
    }
}
