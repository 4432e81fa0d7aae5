package com.seldevia.operations.contentpackage;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An item of a content package: an object, or a file, with settings for the operation.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfContentPackageItem
{
    /**
     * DfContentPackageItemMap groups items by the text of this id.
     */
    IDfId getObjectId() throws DfException;
}
