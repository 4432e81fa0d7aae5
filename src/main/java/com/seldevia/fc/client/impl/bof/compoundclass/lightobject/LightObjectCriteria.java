package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.impl.bof.compoundclass.IAspectCriteria;

/**
 * Criteria of the built-in light object aspect.
 */
public class LightObjectCriteria implements IAspectCriteria
{
    /**
     * Carries no state, so any instance serves as well as another.
     */
    public LightObjectCriteria()
    {
    }
}
