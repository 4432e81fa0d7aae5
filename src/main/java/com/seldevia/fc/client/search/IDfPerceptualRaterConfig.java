/*
 * Supplies the weights used to rate results perceptually: one weight per criterion, plus a rating
 * weight chosen by source.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Settings of the perceptual rating of results.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfPerceptualRaterConfig
{
    public float getScopeWeight();

    public float getAccuracyValidityWeight();

    public float getCurrencyWeight();

    public float getSourceQualityWeight();

    public float getRatingWeight(String sourceName, int sourceType);

    /**
     * Tells whether getRatingWeight needs the source type for this source name.
     */
    public boolean needsSrcTypeForRatingWeight(String sourceName);

    public float getClarityWeight();
}
