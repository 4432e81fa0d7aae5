/*
 * Keeps the per-attribute validators of one session's docbase in a map, keyed by type, attribute,
 * policy id and state, so repeated requests reuse one validator. The type validators are built
 * fresh on each call and never stored. The map is the only shared state and is read and changed
 * only while holding its own lock. flush(typeName) drops every cached attribute validator of that
 * type, so the next createAttrValidator builds a new one.
 */
package com.seldevia.fc.client.impl.validation;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfValidator;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The validators of one session's docbase, by type, attribute and lifecycle state, kept until
 * the type is flushed.
 */
public class ValidationManager
{
    private final ISession m_session;
    /**
     * Keyed by the strings built by key(); guarded by synchronizing on the map itself.
     */
    private final Map<String, AttrValidator> m_attrValidators = new HashMap<String, AttrValidator>();

    public ValidationManager(ISession session)
    {
        m_session = session;
    }

    private static String key(String typeName, String attrName, IDfId policyId, String state)
    {
        // Only the type name is lower-cased, so "Dm_Document", "title", no policy and no state
        // give "dm_document|title||", and flush("DM_DOCUMENT") still finds it; a null policy or
        // state becomes an empty field.
        return typeName.toLowerCase() + "|" + attrName + "|" + (policyId == null ? "" : policyId.getId()) + "|"
               + (state == null ? "" : state);
    }

    public AttrValidator createAttrValidator(String typeName, String attrName, IDfId policyId, String state)
            throws DfException
    {
        String key = key(typeName, attrName, policyId, state);
        // Returns the cached validator when there is one; otherwise the new validator is built
        // after the lock is released and then stored.
        synchronized (m_attrValidators)
        {
            AttrValidator validator = m_attrValidators.get(key);
            if (validator != null)
                return validator;
        }
        AttrValidator validator = new AttrValidator(m_session, typeName, attrName, policyId, state);
        synchronized (m_attrValidators)
        {
            m_attrValidators.put(key, validator);
        }
        return validator;
    }

    public IDfValidator getValidator(String typeName, IDfId policyId, String stateName) throws DfException
    {
        return new TypeValidator(typeName);
    }

    public IDfValidator getValidator(IDfPersistentObject object) throws DfException
    {
        return new TypeValidator(object.getType().getName());
    }

    public void flush(String typeName)
    {
        // The trailing separator keeps flush("dm") from matching keys of "dm_document", whose
        // prefix is "dm_document|".
        String prefix = typeName.toLowerCase() + "|";
        synchronized (m_attrValidators)
        {
            // Removal goes through the iterator, which is the only way to delete entries from the
            // key set while walking it.
            for (Iterator<String> it = m_attrValidators.keySet().iterator(); it.hasNext();)
            {
                if (it.next().startsWith(prefix))
                    it.remove();
            }
        }
    }
}
