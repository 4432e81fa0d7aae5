/*
 * Pairs a source pattern (a name regular expression and a source type) with a float rating weight.
 * The weight is either passed in directly or read from an XML node. In the node form,
 * SourcePattern first reads the pattern from the node, and then the node's own value is parsed as
 * the weight.
 */
package com.seldevia.fc.client.search.impl.rater.config;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.util.MathUtil;
import com.seldevia.fc.client.search.impl.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * A weight consisting of a source name 
 * regular expression, a source type, and a rating.
 */
class RatingWeight
    extends SourcePattern
{
    // Package Methods ==========================================================

	RatingWeight(String sourceNameRegEx, int sourceType, float ratingWeight) {
        super(sourceNameRegEx, sourceType);
        init(ratingWeight);
    }
    
	RatingWeight(Node node) 
		throws DfSearchException 
    { 
        super(node);
        // readRatingWeight is static, so it can be called in this argument position.
        init(readRatingWeight(node));
    }
    
    public float getRatingWeight() {
        return m_ratingWeight;
    }
        
    // Private Members ==========================================================
    
	private static float readRatingWeight(Node node) 
		throws DfSearchException 
	{
        float ratingWeight;
        // The node's value string is parsed as a float by MathUtil.parseFloat.
        String ratingWeightVal = XMLUtil.getValue(node, true);
        ratingWeight = MathUtil.parseFloat(ratingWeightVal);
        return ratingWeight;
    }
    
    /**
     * Both constructors set the weight through this one method.
     */
    private void init(float ratingWeight) {
        m_ratingWeight = ratingWeight;
    }
   
    private float m_ratingWeight;
}
