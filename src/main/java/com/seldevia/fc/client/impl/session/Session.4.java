/*
 * Provides the session's local transaction value, its XA resource and its preference tracking. The
 * XA resource is bound to its enclosing Session. The observer registers with the DfPreferences
 * singleton, then copies preference values into Session's static state.
 */
package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfScope;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.impl.preferences.IPreferencesObserver;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;

import javax.transaction.xa.XAException;
import javax.transaction.xa.XAResource;
import javax.transaction.xa.Xid;

final class Session implements IDfSession, ISession {

  static private class DfLocalTransaction implements ILocalTransaction {
    int xid;
    private IDfScope m_scope;

    @Override
    public boolean equals(Object other) {
      // Equality rests on xid alone, so two instances with the same xid are equal whatever their
      // scope.
      if (other instanceof DfLocalTransaction) {
        return ((DfLocalTransaction) other).xid == this.xid;
      }

      return false;
    }

    public IDfScope getScope() {
      return m_scope;
    }
  }

  private final class XAResourceImpl implements XAResource {

    private XAResourceImpl() {
    }

    public int getTransactionTimeout() throws XAException {
      return 0;
    }

    /**
     * No timeout is stored; false reports that the requested value was not applied.
     */
    public boolean setTransactionTimeout(int i) throws XAException {
      return false;
    }

    public boolean isSameRM(XAResource xaResource) throws XAException {
      // Only this session's own resource matches.
      return (xaResource == this);
    }

    public Xid[] recover(int flags) throws XAException {
      // Logging happens only when access$200 is true; flags appear in hex, so 16 prints as "10".
      if (Session.access$200(Session.this)) {
        Session.access$400(Session.this, "Transaction, Recover, " + "session={0}, " + "flags={1}", new Object[] {Session.access$300(Session.this), Integer.toHexString(flags)});
      }
      // No transaction ids are ever reported for recovery.
      return new Xid[0];
    }
  }

  private static final class PreferencesObserver implements IPreferencesObserver {

    PreferencesObserver() {
      DfPreferences.getInstance().addObserver(this);
      // Calling update once with a null name loads current values at construction, before any
      // change notice arrives.
      update(DfPreferences.getInstance(), null);
    }

    public void update(TypedPreferences prefs, String symbolicName) {
      // Copies the batch hint size and the session info message setting into Session's static state
      Session.access$902(((DfPreferences) prefs).getBatchHintSize());
      Session.access$1002(((DfPreferences) prefs).shouldPreserveSessionInfoMessages());
    }
  }
}
