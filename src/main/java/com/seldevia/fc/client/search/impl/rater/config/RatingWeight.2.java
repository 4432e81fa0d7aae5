/*
 * Pairs a source pattern with a float rating weight. The weight comes either from an explicit
 * value or from an XML node whose text is parsed as a float.
 */
package com.seldevia.fc.client.search.impl.rater.config;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.util.MathUtil;
import com.seldevia.fc.client.search.impl.util.XMLUtil;

import org.w3c.dom.Node;

class RatingWeight extends SourcePattern
{
  private float m_ratingWeight;

  RatingWeight(String sourceNameRegEx, int sourceType, float ratingWeight)
  {
    super(sourceNameRegEx, sourceType);
    init(ratingWeight);
  }

  /**
   * The parent constructor reads the pattern from the node first, then the same node's value gives
   * the weight; a parse failure surfaces as DfSearchException.
   */
  RatingWeight(Node ratingWeightNode) throws DfSearchException
  {
    super(ratingWeightNode);

    init(readRatingWeight(ratingWeightNode));
  }

  public float getRatingWeight()
  {
    return m_ratingWeight;
  }

  private static float readRatingWeight(Node ratingWeightNode)
          throws DfSearchException
  {
    String ratingWeightValue = XMLUtil.getValue(ratingWeightNode, true);
    return MathUtil.parseFloat(ratingWeightValue);
  }

  private void init(float ratingWeight)
  {
    m_ratingWeight = ratingWeight;
  }
}
