/*
 * Gives, for a source name and source type, a rank confidence and a full-text and an attribute
 * source bonus as floats; the two boolean queries take the source name alone.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Settings of the rating of results by their rank in each source.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfResultRaterConfig
{
    public float getRankConfidence(String sourceName, int sourceType);

    public float getSourceBonusFullText(String sourceName, int sourceType);

    public float getSourceBonusAttribute(String sourceName, int sourceType);

    public boolean needsSrcTypeForRankConfidence(String sourceName);

    public boolean needsSrcTypeForSrcBonus(String sourceName);
}
