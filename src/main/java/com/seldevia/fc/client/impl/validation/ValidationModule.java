/*
 * Holds one validator together with a locale string, both fixed at construction, and hands them
 * out through getValidator and getLocale.
 */
package com.seldevia.fc.client.impl.validation;

import com.seldevia.fc.client.IDfValidator;
import com.seldevia.fc.expr.IDfValidationModule;

/**
 * The validation of a type in a lifecycle state and locale.
 */
public class ValidationModule implements IDfValidationModule
{
    private final IDfValidator m_validator;
    private final String m_locale;

    public ValidationModule(IDfValidator validator, String locale)
    {
        m_validator = validator;
        m_locale = locale;
    }

    public IDfValidator getValidator()
    {
        return m_validator;
    }

    public String getLocale()
    {
        return m_locale;
    }
}
