package com.seldevia.fc.client.aspect;

import com.seldevia.fc.client.IDfPersistentObject;

/**
 * Runs after an aspect has been detached, on the object as rebuilt without the aspect.
 */
public interface IDfDetachAspectCallback
{
    /**
     * Any exception may be thrown here.
     */
    public void doPostDetach(IDfPersistentObject object) throws Exception;
}
