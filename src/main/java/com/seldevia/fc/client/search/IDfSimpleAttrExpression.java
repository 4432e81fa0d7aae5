/*
 * An attribute expression whose single comparison value is given back as a string by getValue.
 */
package com.seldevia.fc.client.search;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * Compares an attribute with one value.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfSimpleAttrExpression extends IDfAttrExpression
{
    public String getValue();
}
