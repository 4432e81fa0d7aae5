package com.seldevia.operations.populators;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.internal.IOperationNodeFactory;

/**
 * Populates a node tree with a content package: the operation takes the package, and a node for
 * the object of each root item. The process method accepts an IDfContentPackage and returns the
 * node of its last root item.
 *
 * @see com.seldevia.operations.populators.DfPopulator
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfPackagePopulator extends DfPopulator
{
    public IDfOperationNode process(Object newObject) throws DfException
    {
        if (!(newObject instanceof IDfContentPackage))
            return null;
        // The context's node factory must be an IOperationNodeFactory or this cast fails. The
        // operation itself adds the package and its nodes.
        return ((IOperationNodeFactory) getContext().getNodeFactory()).getOperation().addPackage(
                (IDfContentPackage) newObject);
    }
}
