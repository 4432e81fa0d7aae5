/*
 * Keeps an ordered list of factors, built one per XML node by the subclass's createConfigFactor.
 * For a source it picks the first factor whose name pattern and type both match, and otherwise
 * falls back to the inherited default. isInfoRequired tells callers whether they must look up a
 * source's type before asking for its factor.
 */
package com.seldevia.fc.client.search.impl.rater.config;

import com.seldevia.fc.client.search.DfSearchException;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

/**
 * Configuration factors read from XML nodes, one factor per node, tried in their order.
 */
abstract class ConfigFactorsImpl<K extends Number, F extends SourcePattern> extends ConfigFactorsDefault<K, F>
{
    /**
     * A null node array gives an empty list, so every lookup then returns the default factor. A
     * node that fails to parse stops construction with its DfSearchException.
     */
    ConfigFactorsImpl(Node[] configFactorNodes) throws DfSearchException
    {
        m_configFactors = new ArrayList<F>(configFactorNodes == null ? 0 : configFactorNodes.length);
        if (configFactorNodes != null)
        {
            for (Node node : configFactorNodes)
                m_configFactors.add(createConfigFactor(node));
        }
    }

    protected abstract F createConfigFactor(Node node) throws DfSearchException;

    public F getConfigFactor(String sourceName, K sourceType)
    {
        // A null type becomes 0. Only factors that accept any type (type 0) can match it; for
        // example, a factor with type 5 is skipped.
        int type = sourceType == null ? 0 : sourceType.intValue();
        // List order decides precedence: an earlier, broader pattern hides later, narrower ones.
        for (F configFactor : m_configFactors)
        {
            if (configFactor.matches(sourceName, type))
                return configFactor;
        }
        return getDefaultConfigFactor();
    }

    public boolean isInfoRequired(String sourceName)
    {
        for (F configFactor : m_configFactors)
        {
            if (configFactor.isTypeRequired() && configFactor.matchesName(sourceName))
                return true;
        }
        return false;
    }

    private final List<F> m_configFactors;
}
