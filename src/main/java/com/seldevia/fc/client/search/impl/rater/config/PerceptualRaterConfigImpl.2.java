/*
 * Supplies weights for perceptual rating: five fixed category weights returned as literals equal
 * to the DEFAULT_ constants, plus per-source rating weights looked up in a RatingWeights table.
 * The table starts as RatingWeightsDefault and can be swapped with setRatingWeights, after which
 * every lookup uses the new table.
 */
package com.seldevia.fc.client.search.impl.rater.config;

import com.seldevia.fc.client.search.IDfPerceptualRaterConfig;

class PerceptualRaterConfigImpl implements IDfPerceptualRaterConfig
{
  private static final float DEFAULT_SCOPE_WEIGHT = 1.0F;
  private static final float DEFAULT_ACCURACY_VALIDITY_WEIGHT = 1.0F;
  private static final float DEFAULT_CLARITY_WEIGHT = 0.1F;
  private static final float DEFAULT_CURRENCY_WEIGHT = 0.15F;
  private static final float DEFAULT_SOURCE_QUALITY_WEIGHT = 0.3F;
  private RatingWeights m_ratingWeights;

  PerceptualRaterConfigImpl()
  {
    m_ratingWeights = new RatingWeightsDefault();
  }

  public float getScopeWeight()
  {
    return 1.0F;
  }

  public float getAccuracyValidityWeight()
  {
    return 1.0F;
  }

  public float getClarityWeight()
  {
    return 0.1F;
  }

  public float getCurrencyWeight()
  {
    return 0.15F;
  }

  public float getSourceQualityWeight()
  {
    return 0.3F;
  }

  /**
   * Finds the config factor matching the source name and type, then returns that factor's weight.
   */
  public float getRatingWeight(String sourceName, int sourceType)
  {
    return m_ratingWeights.getConfigFactor(sourceName, sourceType).getRatingWeight();
  }

  /**
   * Lets callers learn whether the table needs the source type for this name before they call
   * getRatingWeight.
   */
  public boolean needsSrcTypeForRatingWeight(String sourceName)
  {
    return m_ratingWeights.isInfoRequired(sourceName);
  }

  public void setRatingWeights(RatingWeights ratingWeights)
  {
    m_ratingWeights = ratingWeights;
  }
}
