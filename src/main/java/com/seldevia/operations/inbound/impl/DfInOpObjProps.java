package com.seldevia.operations.inbound.impl;

import com.seldevia.operations.impl.DfOpObjProps;

/**
 * What an inbound operation object keeps about its object and file.
 */
public class DfInOpObjProps extends DfOpObjProps
{
    /**
     * Adds nothing to DfOpObjProps; only the type differs.
     */
    public DfInOpObjProps()
    {
        super();
    }
}
