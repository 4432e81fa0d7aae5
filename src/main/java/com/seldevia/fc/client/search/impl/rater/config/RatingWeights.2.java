/*
 * Holds RatingWeight entries keyed by Integer, with a shared neutral weight of 1.0 whose pattern
 * is null and whose type is 0.
 */
package com.seldevia.fc.client.search.impl.rater.config;

interface RatingWeights extends ConfigFactors<Integer, RatingWeight>
{
  public static final RatingWeight NEUTRAL_WEIGHT = new RatingWeight(null, 0, 1.0F);
}
