package com.seldevia.operations.nodeactions.outbound;

import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.nodeactions.outbound.impl.ObsoletePatchFileRefs;

/**
 * Node action that patches the file fetched for a compound document, so that its references
 * to components (containments and the compound relations) point at the files fetched for them.
 * The patching is that of ObsoletePatchFileRefs, which the obsolete operations run too; this is
 * its module for the operations configured through the module registry.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfPatchFileRefs extends ObsoletePatchFileRefs implements IDfModule
{
    /**
     * Adds nothing to ObsoletePatchFileRefs. The public no-argument constructor is what lets it be
     * created as a module, and it throws whatever the parent constructor throws.
     */
    public DfPatchFileRefs() throws DfException
    {
        super();
    }
}
