package com.seldevia.xml.xdql;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * The IDfXmlQuery interface represents a high level object to
 * run a DQL query in the docbase and to produce XML from its results.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfXmlQuery
{
}
