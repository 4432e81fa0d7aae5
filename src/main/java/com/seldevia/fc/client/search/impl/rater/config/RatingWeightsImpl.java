/*
 * Builds the RatingWeights set from XML nodes, turning each node into a RatingWeight through
 * createConfigFactor. NEUTRAL_WEIGHT, with weight 1.0, is the default factor.
 */
package com.seldevia.fc.client.search.impl.rater.config;

import com.seldevia.fc.client.search.DfSearchException;

import org.w3c.dom.Node;

/**
 * Default implementation of RatingWeights.
 */
class RatingWeightsImpl
    extends ConfigFactorsImpl<Integer, RatingWeight>
    implements RatingWeights
{
    // Package Methods ==========================================================
    
	RatingWeightsImpl(Node[] ratingWeightNodes) 
		throws DfSearchException
    {
        super(ratingWeightNodes);
        // Set after super, the same order RankConfidencesImpl uses.
        setDefaultConfigFactor(NEUTRAL_WEIGHT);
    }
    
    @Override
    protected RatingWeight createConfigFactor(Node node) 
		throws DfSearchException 
    {
        return new RatingWeight(node);
    }
}
