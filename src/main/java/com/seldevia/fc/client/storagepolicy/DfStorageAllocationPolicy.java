package com.seldevia.fc.client.storagepolicy;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfStorageAllocationPolicy;
import com.seldevia.fc.client.impl.IFormat;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;

/**
 * A storage allocation policy (dm_ssa_policy): rules, in order, each naming the store for new
 * content of the objects it matches. A rule (a value of rule_predicate) is a list of conditions
 * joined by "and", each of the form attribute=value or attribute!=value on the object's
 * attributes; a_content_type is compared with the format of the new content. An empty rule
 * matches every object. The store of a rule is the value of store_name at the same index.
 */
public class DfStorageAllocationPolicy extends DfSysObject implements IDfStorageAllocationPolicy
{
    private static final String ENABLED = "enabled";
    private static final String RULE_PREDICATE = "rule_predicate";
    private static final String STORE_NAME = "store_name";
    private static final String CONTENT_TYPE = "a_content_type";

    public DfStorageAllocationPolicy()
    {
    }

    /**
     * Active when enabled, and while storage policies are not turned off in the preferences.
     */
    public boolean isStoragePolicyActive() throws DfException
    {
        // The preference is checked first, so while it is off the object's enabled attribute is
        // not read.
        return DfPreferences.getInstance().getBooleanUnchecked(DfPreferences.DFC_STORAGEPOLICY_ENABLE)
            && getBoolean(ENABLED);
    }

    /**
     * The store of the first rule the object matches, or null when none does.
     */
    public String getStoreName(ISysObject sysObject, IFormat format) throws DfException
    {
        // store_name is read at the same index, so it needs at least as many values as
        // rule_predicate.
        int count = getValueCount(RULE_PREDICATE);
        for (int i = 0; i < count; i++)
        {
            // The first matching rule wins; rule order decides the store.
            if (matches(getRepeatingString(RULE_PREDICATE, i), sysObject, format))
                return getRepeatingString(STORE_NAME, i);
        }
        return null;
    }

    private boolean matches(String rule, ISysObject sysObject, IFormat format) throws DfException
    {
        if (rule == null || rule.trim().length() == 0)
            return true;
        // "and" is matched in any case with whitespace on both sides: "owner_name=x AND
        // a_content_type!=pdf" gives two conditions.
        for (String condition : rule.trim().split("(?i)\\s+and\\s+"))
        {
            int pos = condition.indexOf('=');
            // No '=' at all, or '=' first, is a malformed condition and handled as a rule error.
            if (pos <= 0)
                return ruleError(rule, condition.trim());
            // Only the first '=' counts, so an expected value may itself contain '='.
            boolean negated = condition.charAt(pos - 1) == '!';
            String attrName = condition.substring(0, negated ? pos - 1 : pos).trim();
            String value;
            // Without a format, a_content_type is read from the object like any other attribute.
            if (format != null && CONTENT_TYPE.equals(attrName))
                value = format.getName();
            else if (sysObject.hasAttr(attrName))
                value = sysObject.getString(attrName);
            else
                return ruleError(rule, attrName);
            // Quotes are stripped only when on both ends: "'pdf'" gives pdf, "'pdf" stays as is.
            String expected = unquote(condition.substring(pos + 1).trim());
            // A condition fails when equality disagrees with the operator; a null attribute value
            // never equals, so "=" fails and "!=" passes.
            if (expected.equals(value) == negated)
                return false;
        }
        return true;
    }

    /**
     * A rule naming an attribute the object lacks fails the save, unless the preferences say to
     * only log it; the rule then matches nothing.
     */
    private boolean ruleError(String rule, String attrName) throws DfException
    {
        // Also reached for a malformed condition, which is then passed as the attribute name.
        if (!DfPreferences.getInstance().getBooleanUnchecked(DfPreferences.DFC_STORAGEPOLICY_IGNORE_RULE_ERRORS))
            throw new DfException("DM_STORAGE_POLICY_E_BAD_RULE", new Object[] { rule, attrName, getObjectName() });
        DfLogger.error(this, "Storage policy {0}: rule \"{1}\" names no attribute of the object: {2}",
                       new Object[] { getObjectName(), rule, attrName }, null);
        // This rule matches nothing, but later rules are still tried.
        return false;
    }

    private static String unquote(String value)
    {
        if (value.length() >= 2 && value.startsWith("'") && value.endsWith("'"))
            return value.substring(1, value.length() - 1);
        return value;
    }
}
