package com.seldevia.operations.contentpackage;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * The items given to an operation, with settings for it.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfContentPackage
{
    /**
     * The items that have no parent item.
     */
    IDfEnumeration getRootLevelItems() throws DfException;
}
