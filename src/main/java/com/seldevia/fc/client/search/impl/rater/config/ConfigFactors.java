package com.seldevia.fc.client.search.impl.rater.config;

/**
 * Configuration factors that apply to sources, chosen by the name and the type (the key) of a source.
 */
interface ConfigFactors<K extends Number, F extends SourcePattern>
{
    /**
     * @return the first factor that applies to the source, or the default factor.
     */
    F getConfigFactor(String sourceName, K sourceType);

    /**
     * @return true when the type of the source is needed to choose its factor.
     */
    boolean isInfoRequired(String sourceName);
}
