package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Gives the settings with which the results of a query are rated.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfResultRaterFactory
{
    /**
     * @return how far the rank of each source is trusted, and the bonus of each source.
     */
    public IDfResultRaterConfig getResultRaterConfig();

    /**
     * @return the weights of the criteria of the rating, and the weight of each source.
     */
    public IDfPerceptualRaterConfig getPerceptualRaterConfig();
}
