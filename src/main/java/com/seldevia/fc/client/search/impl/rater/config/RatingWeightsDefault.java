/*
 * A RatingWeights set whose default factor is NEUTRAL_WEIGHT, weight 1.0, with a null name pattern
 * and type 0.
 */
package com.seldevia.fc.client.search.impl.rater.config;

/**
 * Default (i.e. neutral) RatingWeight.
 */
class RatingWeightsDefault
    extends ConfigFactorsDefault<Integer, RatingWeight>
    implements RatingWeights
{
    // Package Methods ==========================================================

	RatingWeightsDefault() {
        setDefaultConfigFactor(NEUTRAL_WEIGHT);
    }

}
