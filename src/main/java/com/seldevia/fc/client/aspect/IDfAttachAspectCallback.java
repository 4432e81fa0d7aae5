package com.seldevia.fc.client.aspect;

import com.seldevia.fc.client.IDfPersistentObject;

/**
 * Runs after an aspect has been attached, on the object as rebuilt with the aspect.
 */
public interface IDfAttachAspectCallback
{
    /**
     * Any exception may be thrown. The caller has to wrap it, for example in
     * DfAspectCallbackException.
     */
    public void doPostAttach(IDfPersistentObject object) throws Exception;
}
