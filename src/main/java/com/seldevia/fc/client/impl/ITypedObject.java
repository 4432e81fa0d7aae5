package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;

/**
 * Internal view of a typed object: the session it was obtained from, and its data.
 */
public interface ITypedObject
{
    public abstract ISession getObjectSession();

    public abstract ISession getOriginalSession();

    public abstract ITypedData getData(boolean writeAccess) throws DfException;

    public abstract ILiteType getLiteType() throws DfException;
}
