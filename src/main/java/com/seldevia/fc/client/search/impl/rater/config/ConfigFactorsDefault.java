/*
 * Gives every source the same default factor, whatever its name or type, and never asks for the
 * source type. Subclasses set that factor and fall back to it when none of their own applies.
 */
package com.seldevia.fc.client.search.impl.rater.config;

/**
 * Configuration factors that give the default factor to every source.
 */
class ConfigFactorsDefault<K extends Number, F extends SourcePattern> implements ConfigFactors<K, F>
{
    public F getConfigFactor(String sourceName, K sourceType)
    {
        return m_defaultConfigFactor;
    }

    public boolean isInfoRequired(String sourceName)
    {
        return false;
    }

    protected F getDefaultConfigFactor()
    {
        return m_defaultConfigFactor;
    }

    protected void setDefaultConfigFactor(F defaultConfigFactor)
    {
        m_defaultConfigFactor = defaultConfigFactor;
    }

    /**
     * Stays null until setDefaultConfigFactor is called; until then, getConfigFactor returns null.
     */
    private F m_defaultConfigFactor;
}
