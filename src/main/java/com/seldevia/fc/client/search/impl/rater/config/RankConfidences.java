package com.seldevia.fc.client.search.impl.rater.config;

/**
 * A set of rank confidences.
 */
interface RankConfidences extends ConfigFactors<Integer, RankConfidence>
{
    /**
     * Confidence 1.0 for every source: the rank of a source is fully trusted.
     */
    RankConfidence FULL_CONFIDENCE = new RankConfidence(null, 0, 1.0f);
}
