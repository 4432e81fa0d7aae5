package com.seldevia.fc.client;

/**
 * The business object registry kept in memory by the client.
 */
class DfSimpleDbor implements IDfDbor
{
    /**
     * Package-private, so only classes in this package can create the registry.
     */
    DfSimpleDbor()
    {
    }
}
