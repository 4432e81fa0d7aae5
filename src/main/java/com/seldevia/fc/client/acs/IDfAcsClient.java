package com.seldevia.fc.client.acs;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Entry point for content-transfer questions a client asks about ACS.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfAcsClient
{
}
