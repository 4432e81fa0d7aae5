package com.seldevia.fc.client.search.impl.rater.config;

import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.util.MathUtil;
import com.seldevia.fc.client.search.impl.util.XMLUtil;

import org.w3c.dom.Node;

/**
 * How much the rank given by the sources that match the pattern is trusted, from 0 to 1.
 */
class RankConfidence extends SourcePattern
{
    RankConfidence(String sourceNameRegEx, int sourceType, float rankConfidence)
    {
        super(sourceNameRegEx, sourceType);
        m_rankConfidence = rankConfidence;
    }

    RankConfidence(Node node) throws DfSearchException
    {
        super(node);
        // The confidence comes from the node's text. It must parse as a number, but no range check
        // is made here.
        m_rankConfidence = MathUtil.parseFloat(XMLUtil.getValue(node, true));
    }

    public float getRankConfidence()
    {
        return m_rankConfidence;
    }

    private final float m_rankConfidence;
}
