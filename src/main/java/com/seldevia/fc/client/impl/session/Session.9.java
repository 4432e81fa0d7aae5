package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.DfGetObjectOptions;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.docbase.IDocbaseSpec;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.IDfLoginInfo;

/**
 * All handles below wrap this one Session. The weak and dynamic handles are created at most once,
 * while strong handles are created on every call.
 */
final class Session implements IDfSession, ISession {

    private final Long m_internalId;
    private final String m_externalIdString;
    private int m_serialNumber;
    private final IDocbaseConnection m_connection;

    private IDfLoginInfo m_loginInfo;

    private WeakSessionHandle m_weakHandle;
    private DynamicSessionHandle m_dynamicHandle;

    /**
     * Created lazily under the lock, so concurrent callers all receive the same weak handle
     * instance.
     */
    public synchronized ISession getWeakHandle() {
        if (this.m_weakHandle == null) {
            this.m_weakHandle = new WeakSessionHandle(this);
        }

        return this.m_weakHandle;
    }

    public synchronized ISession getDynamicHandle() {
        if (this.m_dynamicHandle == null) {
            this.m_dynamicHandle = new DynamicSessionHandle(this);
        }

        return this.m_dynamicHandle;
    }

    /**
     * Unlike the weak and dynamic handles, this makes a new strong handle on every call and keeps
     * no reference to it.
     */
    public ISession newStrongHandle() {
        return new StrongSessionHandle(this);
    }

    public IDfTypedObject getDocbaseConfig() throws DfException {
        IDfPersistentObject docbaseConfig;
        try {
            docbaseConfig = this.getObject(this.getDocbase().getConfigId());
        } catch (DfException e) {
            // Fall back to fetching the docbase config directly and wrapping it uncached
            ITypedData data = this.getDocbaseApi()
                    .parameterizedFetch("GET_DOCBASE_CONFIG", DfId.DF_NULLID, "dm_docbase_config", false, 0, new DfGetObjectOptions());
            docbaseConfig = this.getObjectManager().makeUncachedObject(data);
        }

        return docbaseConfig;
    }

    public IDfTypedObject getServerConfig() throws DfException {
        IDfPersistentObject serverConfig;
        try {
            serverConfig = this.getObject(this.getServer().getConfigId());
        } catch (DfException e) {
            // Fall back to fetching the server config directly and wrapping it uncached
            ITypedData data = this.getDocbaseApi()
                    .parameterizedFetch("GET_SERVER_CONFIG", null, "dm_server_config", false, 0, new DfGetObjectOptions());
            serverConfig = this.getObjectManager().makeUncachedObject(data);
        }

        return serverConfig;
    }

    public Long getInternalId() {
        return this.m_internalId;
    }

    private int getSerialNumber() {
        return this.m_serialNumber;
    }

    public IDocbaseSpec getDocbaseSpec() {
        return this.m_connection.getDocbaseSpec();
    }

    public synchronized IDfLoginInfo getLoginInfo() {
        // Builds a new DfLoginInfo and clears the password on it, so callers get the login details
        // without the password. getRawLoginInfo still returns the stored object unchanged.
        DfLoginInfo copyOfLoginInfo = new DfLoginInfo(this.getRawLoginInfo());
        copyOfLoginInfo.setPassword(null);
        return copyOfLoginInfo;
    }

    public synchronized IDfLoginInfo getRawLoginInfo() {
        return this.m_loginInfo;
    }

    public synchronized void setLoginInfo(IDfLoginInfo loginInfo) {
        // The assert only runs when assertions are enabled; otherwise a null is stored as given.
        assert loginInfo != null;

        this.m_loginInfo = loginInfo;
    }

    public String getLoginUserName() throws DfException {
        // Relies on getSessionConfig returning a SessionConfig; any other type throws
        // ClassCastException.
        return ((SessionConfig) this.getSessionConfig()).getUserName();
    }

    public String getDocbaseId() throws DfException {
        // Gives the numeric docbase id as decimal text, for example id 42 becomes "42".
        return Long.toString(this.getDocbase().getId());
    }

    public String getSessionId() {
        return this.m_externalIdString;
    }
}
