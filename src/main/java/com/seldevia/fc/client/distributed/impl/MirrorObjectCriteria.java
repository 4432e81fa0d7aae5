package com.seldevia.fc.client.distributed.impl;

import com.seldevia.fc.client.impl.bof.compoundclass.IAspectCriteria;

/**
 * Selects the objects that get the MirrorObject aspect: the mirrors of objects of other repositories.
 */
public class MirrorObjectCriteria implements IAspectCriteria
{
    public MirrorObjectCriteria()
    {
    }
}
