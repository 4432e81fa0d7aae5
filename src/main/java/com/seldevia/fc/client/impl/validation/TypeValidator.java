package com.seldevia.fc.client.impl.validation;

import com.seldevia.fc.client.IDfValidator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

/**
 * Validates attribute values of a type, in a lifecycle state if given, by the attributes' rules.
 */
public class TypeValidator implements IDfValidator
{
    private final ValidationManager m_manager;
    private final String m_typeName;
    private final IDfId m_policyId;
    private final String m_stateName;

    TypeValidator(ValidationManager manager, String typeName, IDfId policyId, String stateName)
    {
        m_manager = manager;
        m_typeName = typeName;
        m_policyId = policyId;
        m_stateName = stateName;
    }

    public String getTypeName()
    {
        return m_typeName;
    }

    public void validateAttrRulesWithValue(String attrName, String value) throws DfException
    {
        m_manager.createAttrValidator(m_typeName, attrName, m_policyId, m_stateName)
                 .validateValueWithStr(value, 0, null, null, null);
    }

    public void validateAttrRulesWithValues(String attrName, IDfList values) throws DfException
    {
        m_manager.createAttrValidator(m_typeName, attrName, m_policyId, m_stateName)
                 .validateValues(values, 0, null, null, null, null);
    }
}
