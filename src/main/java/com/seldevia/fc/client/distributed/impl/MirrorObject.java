package com.seldevia.fc.client.distributed.impl;

/**
 * The aspect of the mirrors of objects of other repositories; MirrorObjectCriteria selects the
 * objects it applies to.
 */
public class MirrorObject
{
    public MirrorObject()
    {
    }
}
