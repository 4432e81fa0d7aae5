package com.seldevia.fc.client.search.impl.rater.config;

/**
 * A set of ratings weights.
 */
interface RatingWeights
    extends ConfigFactors<Integer, RatingWeight>
{
    /**
     * Weight 1.0 with a null name pattern and type 0. Both RatingWeights implementations use it as
     * their default.
     */
    final static RatingWeight NEUTRAL_WEIGHT = 
        new RatingWeight(null, 0, 1.0f);
}
