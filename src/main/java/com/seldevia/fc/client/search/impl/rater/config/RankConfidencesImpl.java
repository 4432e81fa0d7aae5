/*
 * Builds a set of RankConfidence factors, keyed by Integer, from XML nodes. createConfigFactor
 * turns a single node into a RankConfidence, and FULL_CONFIDENCE is the default factor.
 */
package com.seldevia.fc.client.search.impl.rater.config;

import com.seldevia.fc.client.search.DfSearchException;

import org.w3c.dom.Node;

/**
 * Default implementation of RankConfidences.
 */
class RankConfidencesImpl
    extends ConfigFactorsImpl<Integer, RankConfidence>
    implements RankConfidences
{
    // Package Methods ==========================================================
    
	RankConfidencesImpl(Node[] rankConfidenceNodes) 
		throws DfSearchException
    {
        super(rankConfidenceNodes);
        // Runs after super, so the default is in place once construction returns.
        setDefaultConfigFactor(FULL_CONFIDENCE);
    }
    
    @Override
    protected RankConfidence createConfigFactor(Node node) 
		throws DfSearchException 
    {
        return new RankConfidence(node);
    }

}
