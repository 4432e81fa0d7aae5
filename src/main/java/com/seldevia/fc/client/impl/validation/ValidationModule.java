package com.seldevia.fc.client.impl.validation;

import com.seldevia.fc.client.IDfValidator;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.expr.IDfValidationModule;

/**
 * The validation of a type in a lifecycle state and locale, with the object holding its compiled
 * rules.
 */
public class ValidationModule implements IDfValidationModule
{
    private final IDfValidator m_validator;
    private final String m_locale;
    private final IDfId m_codeObjectId;

    public ValidationModule(IDfValidator validator, String locale, IDfId codeObjectId)
    {
        m_validator = validator;
        m_locale = locale;
        m_codeObjectId = codeObjectId;
    }

    public IDfValidator getValidator()
    {
        return m_validator;
    }

    public String getLocale()
    {
        return m_locale;
    }

    public IDfId getCodeObjectId()
    {
        return m_codeObjectId;
    }
}
