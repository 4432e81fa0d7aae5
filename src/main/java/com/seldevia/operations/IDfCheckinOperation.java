package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

/**
 * An operation that checks local files back in over the objects they were checked out from.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public interface IDfCheckinOperation extends IDfOperation
{
    String getCheckinVersion() throws DfException;
}
