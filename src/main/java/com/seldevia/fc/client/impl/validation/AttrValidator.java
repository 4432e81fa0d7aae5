/*
 * Reads one attribute's rules from the session's type description for a type, attribute, policy
 * and state, once in the constructor, and keeps them in final fields. validateValueWithStr checks
 * a single value against the not-null flag and, when the list is complete, against the value
 * assistance list; validateValues runs it over a list of values and counts failures. The getters
 * return fresh copies of the stored lists.
 */
package com.seldevia.fc.client.impl.validation;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

/**
 * The data dictionary rules of one attribute: whether it may be empty, and its value assistance
 * (the values offered for it, which are the only ones allowed when the list is complete). Read
 * from the attribute's description for the given lifecycle state, if any.
 */
public class AttrValidator
{
    private final String m_typeName;
    private final String m_attrName;
    private final boolean m_notNull;
    private final boolean m_valueListComplete;
    private final IDfList m_valueAssistance;
    private final IDfList m_dependencies;

    /**
     * Package-private, so instances are created only from within this package; the description is
     * read once here, and later changes to it are not seen.
     */
    AttrValidator(ISession session, String typeName, String attrName, IDfId policyId, String state) throws DfException
    {
        m_typeName = typeName;
        m_attrName = attrName;
        IDfTypedObject description = session.getTypeDescription(typeName, attrName, policyId, state);
        m_notNull = flag(description, "not_null");
        m_valueListComplete = flag(description, "is_complete");
        m_valueAssistance = values(description, "valid_values");
        m_dependencies = values(description, "dependent_attrs");
    }

    private static boolean flag(IDfTypedObject description, String attrName) throws DfException
    {
        // A missing description or a missing attribute counts as false, so the rule is off.
        return description != null && description.hasAttr(attrName) && description.getBoolean(attrName);
    }

    private static IDfList values(IDfTypedObject description, String attrName) throws DfException
    {
        // Always returns a list, empty when the description or attribute is missing, so later
        // loops need no null checks.
        IDfList list = new DfList();
        if (description != null && description.hasAttr(attrName))
        {
            for (int i = 0, count = description.getValueCount(attrName); i < count; i++)
                list.appendString(description.getRepeatingString(attrName, i));
        }
        return list;
    }

    public String getAttrName()
    {
        return m_attrName;
    }

    /**
     * Checks one value; the first broken rule fails with an exception.
     */
    public void validateValueWithStr(String value, int stopAfterNumOfErrors, Object context, IDfList depAttrNameList,
                                     IDfList depAttrValueListList) throws DfException
    {
        // Null and the empty string both count as empty for the not-null rule.
        if (m_notNull && (value == null || value.length() == 0))
            throw new DfException("DM_VAL_E_NOT_NULL", new Object[] { m_typeName, m_attrName });
        // Empty values skip this check, so they fail only through the not-null rule; matching is
        // exact and case-sensitive.
        if (m_valueListComplete && value != null && value.length() > 0 && !contains(m_valueAssistance, value))
            throw new DfException("DM_VAL_E_NOT_IN_VALUE_ASSISTANCE", new Object[] { m_typeName, m_attrName, value });
    }

    /**
     * Checks each value; stops after the given number of broken rules (0 or less for all) and
     * fails with the first of them.
     */
    public void validateValues(IDfList values, int stopAfterNumOfErrors, Object context, IDfList depAttrNameList,
                               IDfList depAttrValueListList, Object extra) throws DfException
    {
        // Keeps the first failure only; later failures are counted but not thrown.
        DfException first = null;
        int errors = 0;
        for (int i = 0; i < values.getCount(); i++)
        {
            try
            {
                validateValueWithStr(values.getString(i), stopAfterNumOfErrors, context, depAttrNameList,
                                     depAttrValueListList);
            }
            catch (DfException e)
            {
                if (first == null)
                    first = e;
                // Every failure is counted; with a limit of 2 and failures at values 1 and 3, the
                // loop stops after value 3, and a limit of 0 or less checks every value.
                if (++errors >= stopAfterNumOfErrors && stopAfterNumOfErrors > 0)
                    break;
            }
        }
        if (first != null)
            throw first;
    }

    private static boolean contains(IDfList list, String value) throws DfException
    {
        for (int i = 0; i < list.getCount(); i++)
        {
            if (list.getString(i).equals(value))
                return true;
        }
        return false;
    }

    public IDfList getValueAssistance(IDfPersistentObject object) throws DfException
    {
        // Returns a copy so that callers cannot change the validator's list.
        return copy(m_valueAssistance);
    }

    public IDfList getValueAssistanceWithValues(IDfList depAttrNameList, IDfList depAttrValueListList) throws DfException
    {
        return copy(m_valueAssistance);
    }

    /**
     * The attributes whose values the value assistance depends on.
     */
    public IDfList getAsstDependencies() throws DfException
    {
        // Returns a copy of the list read from the description, empty when it has none.
        return copy(m_dependencies);
    }

    private static IDfList copy(IDfList list) throws DfException
    {
        IDfList result = new DfList();
        for (int i = 0; i < list.getCount(); i++)
            result.appendString(list.getString(i));
        return result;
    }
}
