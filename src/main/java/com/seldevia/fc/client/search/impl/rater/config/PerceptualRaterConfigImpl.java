/*
 * Supplies the perceptual rater's weights: five fixed float weights plus a per-source rating
 * weight looked up in a replaceable RatingWeights set. The constructor starts with a
 * RatingWeightsDefault set, whose default factor is NEUTRAL_WEIGHT. setRatingWeights swaps in
 * another set, and every later getRatingWeight and needsSrcTypeForRatingWeight call reads from
 * that set.
 */
package com.seldevia.fc.client.search.impl.rater.config;

import com.seldevia.fc.client.search.IDfPerceptualRaterConfig;

/**
 * Default implementation of PerceptualRaterConfig.
 */
class PerceptualRaterConfigImpl
    implements IDfPerceptualRaterConfig
{
    // Public Methods ===========================================================
    public float getScopeWeight() {
        // Each weight is a fixed constant, so no configuration changes these five values.
        return DEFAULT_SCOPE_WEIGHT;
    }
    
    public float getAccuracyValidityWeight() {
        return DEFAULT_ACCURACY_VALIDITY_WEIGHT;
    }
    
    public float getClarityWeight() {
        return DEFAULT_CLARITY_WEIGHT;
    }
    
    public float getCurrencyWeight() {
        return DEFAULT_CURRENCY_WEIGHT;
    }
    
    public float getSourceQualityWeight() {
        return DEFAULT_SOURCE_QUALITY_WEIGHT;
    }
    
    public float getRatingWeight(String sourceName, int sourceType) {
        // The weight comes from the factor the current set matches for this name and type, so
        // m_ratingWeights must be non-null here.
        return m_ratingWeights.getConfigFactor(sourceName, sourceType).getRatingWeight();
    }
    
    /**
     * Tells callers whether the source type changes the lookup for this name, so they know whether
     * getRatingWeight needs a real type.
     */
    public boolean needsSrcTypeForRatingWeight(String sourceName) {
        return m_ratingWeights.isInfoRequired(sourceName);
    }
    
    /**
     * Replaces the whole set at once; this class makes no copy of it.
     */
    public void setRatingWeights(RatingWeights ratingWeights) {
        m_ratingWeights = ratingWeights;
    }
    
    // Private Members ==========================================================
    
    private RatingWeights m_ratingWeights;
    
    private final static float DEFAULT_SCOPE_WEIGHT = 1.0f;
    private final static float DEFAULT_ACCURACY_VALIDITY_WEIGHT = 1.0f;
    /**
     * Clarity counts a tenth as much as scope or accuracy (0.10 versus 1.0).
     */
    private final static float DEFAULT_CLARITY_WEIGHT = 0.10f;
    private final static float DEFAULT_CURRENCY_WEIGHT = 0.15f;
    private final static float DEFAULT_SOURCE_QUALITY_WEIGHT = 0.3f;

	PerceptualRaterConfigImpl() {
        m_ratingWeights = new RatingWeightsDefault();
    }
}
