package com.seldevia.fc.client.aspect;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;

/**
 * An object that aspects can be attached to and detached from; the callbacks run once the object has
 * been rebuilt with its new set of aspects.
 */
public interface IDfAspects
{
    /**
     * The callback runs only after the object has been rebuilt with the new aspect.
     */
    public void attachAspect(String aspectName, IDfAttachAspectCallback callback) throws DfException;

    public void detachAspect(String aspectName, IDfDetachAspectCallback callback) throws DfException;

    public IDfList getAspects() throws DfException;
}
