package com.seldevia.operations.contentpackage;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An item of an import package: a file or a directory, with the items under it.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfImportPackageItem extends IDfContentPackageItem
{
    IDfInboundServerFile getInboundServerFile() throws DfException;

    /**
     * The items under a directory item. getRootLevelItems lists only items without a parent, so
     * children are reached through this.
     */
    IDfEnumeration getChildren() throws DfException;
}
