package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfLocalTransaction;
import com.seldevia.fc.client.IDfScope;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.common.IDfId;

import java.util.Map;

/**
 * A transaction local to one session, kept on the session's transaction stack. It remembers the
 * objects to revert when it is aborted.
 */
public interface ILocalTransaction extends IDfLocalTransaction
{
    public abstract int getXid();

    public abstract IDfScope getScope();

    public abstract void joinTransactionIfActive(IPersistentObject object);

    public abstract void rollbackReadOrModifiedObjects();

    public abstract void clear();

    public abstract void merge(ILocalTransaction other);

    /**
     * Keyed by object id, so each object has at most one reverter per transaction.
     */
    public abstract Map<IDfId, PersistentObjectOnAbortReverter> getRevertObjects();
}
