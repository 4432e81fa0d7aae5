package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.IDfAcsTransferPreferencesImmutable;
import com.seldevia.fc.client.impl.Docbase;
import com.seldevia.fc.client.impl.Server;
import com.seldevia.fc.client.impl.objectmanager.PersistentDataManager;
import com.seldevia.fc.client.impl.objectmanager.PersistentObjectManager;
import com.seldevia.fc.common.DfException;

// Each accessor delegates to the scopable session, holding a reference to it
// only for the duration of the call.
abstract class SessionHandle implements IDfSession, ISession {

    public final IDfAcsTransferPreferences getAcsTransferPreferences() {
        // Obtained before the try, so a failure to reference skips dereferenceSession and never
        // releases a reference that was never taken.
        ISession rSession = referenceScopableSession();
        try {
            // The result is taken while the reference is held; the caller keeps using it after the
            // release.
            IDfAcsTransferPreferences rc = rSession.getAcsTransferPreferences();
            return rc;
        } finally {
            // In finally so every reference is released even when the delegate throws; each
            // accessor below pairs one reference with one release in the same way.
            dereferenceSession(rSession);
        }
    }

    public final void setAcsTransferPreferences(IDfAcsTransferPreferences acsTransferPreference) {
        ISession rSession = referenceScopableSession();
        try {
            rSession.setAcsTransferPreferences(acsTransferPreference);
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * Not final, unlike the plain pass-through accessors, so a subclass may replace this
     * delegation.
     */
    public IDfAcsTransferPreferencesImmutable getEffectiveAcsTransferPreferences() {
        ISession rSession = referenceScopableSession();
        try {
            IDfAcsTransferPreferencesImmutable rc = rSession.getEffectiveAcsTransferPreferences();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    public final void setShared(boolean shared) {
        ISession rSession = referenceScopableSession();
        try {
            rSession.setShared(shared);
        } finally {
            dereferenceSession(rSession);
        }
    }

    public final boolean isShared() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            boolean rc = rSession.isShared();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    public final boolean isReused() {
        ISession rSession = referenceScopableSession();
        try {
            boolean rc = rSession.isReused();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    public final Long getInternalId() {
        ISession rSession = referenceScopableSession();
        try {
            Long rc = rSession.getInternalId();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    public final Docbase getDocbase() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            Docbase rc = rSession.getDocbase();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    public final Server getServer() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            Server rc = rSession.getServer();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * Not final, like the other manager and content-session accessors, so subclasses may override
     * them.
     */
    public PersistentObjectManager getObjectManager() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            PersistentObjectManager rc = rSession.getObjectManager();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    public PersistentDataManager getDataManager() {
        ISession rSession = referenceScopableSession();
        try {
            PersistentDataManager rc = rSession.getDataManager();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    /**
     * The returned session is handed back after this handle's reference is released, so this call
     * does not keep the underlying session referenced for it.
     */
    public ISession getContentSession() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            ISession rc = rSession.getContentSession();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }

    public boolean isSeparateContentSession() throws DfException {
        ISession rSession = referenceScopableSession();
        try {
            boolean rc = rSession.isSeparateContentSession();
            return rc;
        } finally {
            dereferenceSession(rSession);
        }
    }
}
