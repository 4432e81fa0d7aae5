package com.seldevia.fc.client.search.impl.rater.config;

import com.seldevia.fc.client.search.IDfPerceptualRaterConfig;
import com.seldevia.fc.client.search.IDfResultRaterConfig;
import com.seldevia.fc.client.search.IDfResultRaterFactory;
import com.seldevia.fc.client.search.DfSearchException;

/**
 * The rating settings used when none are given: the rank of every source is fully trusted, every
 * source has the neutral weight and bonus, and the criteria have their default weights.
 */
public class DfResultRaterFactory implements IDfResultRaterFactory, IDfResultRaterConfig
{
    /**
     * Bonus of every source, the full one: the same for all, so that no source is favoured.
     */
    private static final float NEUTRAL_BONUS = 1.0f;

    public DfResultRaterFactory() throws DfSearchException
    {
        // Built with no configuration nodes, so every source falls back to the default rank
        // confidence.
        m_rankConfidences = new RankConfidencesImpl(null);
        m_perceptualRaterConfig = new PerceptualRaterConfigImpl();
    }

    public IDfResultRaterConfig getResultRaterConfig()
    {
        // This factory is its own result rater configuration.
        return this;
    }

    public IDfPerceptualRaterConfig getPerceptualRaterConfig()
    {
        return m_perceptualRaterConfig;
    }

    public float getRankConfidence(String sourceName, int sourceType)
    {
        return m_rankConfidences.getConfigFactor(sourceName, Integer.valueOf(sourceType)).getRankConfidence();
    }

    public float getSourceBonusFullText(String sourceName, int sourceType)
    {
        // Every source gets the same bonus, so no lookup by name or type is needed.
        return NEUTRAL_BONUS;
    }

    public float getSourceBonusAttribute(String sourceName, int sourceType)
    {
        return NEUTRAL_BONUS;
    }

    public boolean needsSrcTypeForRankConfidence(String sourceName)
    {
        return m_rankConfidences.isInfoRequired(sourceName);
    }

    public boolean needsSrcTypeForSrcBonus(String sourceName)
    {
        // The bonus never depends on the source, so its type is never needed.
        return false;
    }

    private final RankConfidences m_rankConfidences;
    private final PerceptualRaterConfigImpl m_perceptualRaterConfig;
}
