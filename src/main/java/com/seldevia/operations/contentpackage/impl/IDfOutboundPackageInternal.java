package com.seldevia.operations.contentpackage.impl;

/**
 * The internal side of a package whose content goes to local files.
 */
public interface IDfOutboundPackageInternal extends IDfContentPackageInternal
{
}
