package com.seldevia.fc.client.impl.session;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.impl.Docbase;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.Server;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.validation.ExprFileManager;
import com.seldevia.fc.client.impl.validation.ValidationManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.StringUtil;

import java.io.ByteArrayOutputStream;

final class Session implements IDfSession, ISession {
    private Docbase m_docbase;
    private Server m_server;
    private ValidationManager m_validationManager;
    private ExprFileManager m_exprFileManager;
    private final Object m_sideObjectMonitor;
    private boolean m_hasSessionArchiveLicense;

    // Asks the server to allow or disallow the archive license for this session only.
    private final boolean setSessionArchiveLicense(boolean bAllow)
            throws DfException {
        IDfList args = new DfList();
        IDfList dataTypes = new DfList();
        IDfList values = new DfList();
        boolean fResult = false;

        args.appendString("VALUE");
        dataTypes.appendString("B");
        // The boolean travels as the string "T" or "F", typed "B" in the parallel dataTypes list.
        if (bAllow) {
            values.appendString("T");
        } else {
            values.appendString("F");
        }

        IDfCollection result =
                apply("NULL", "ALLOW_BASE_AS_FEATURES", args, dataTypes, values);
        // A null collection is treated as failure, and fResult stays false.
        if (result != null) {
            result.next();
            fResult = result.getBoolean("result");
            result.close();
        }
        // The cached flag changes only when the server reports success. A refused or empty call
        // leaves the previous session state in place.
        if (fResult) {
            m_hasSessionArchiveLicense = bAllow;
        }
        return fResult;
    }

    public boolean enableSessionHighVolumeLicense() throws DfException {
        return setSessionArchiveLicense(true);
    }

    public boolean disableSessionHighVolumeLicense() throws DfException {
        return setSessionArchiveLicense(false);
    }

    public void publishDataDictionary(String Locale, String TypeName,
                                      String AttrName, boolean bPublishOnlyIfModified)
            throws DfException {
        // An attribute name is meaningful only within a type, so it is rejected without one.
        if (!StringUtil.isEmptyOrNull(AttrName) && StringUtil.isEmptyOrNull(TypeName)) {
            throw new IllegalArgumentException("Invalid type name");
        }

        if (!StringUtil.isEmptyOrNull(TypeName)) {
            ILiteType typeInfo = getLiteType(TypeName);
            if (typeInfo == null) {
                throw new DfException("DM_DFC_E_TYPE_NOT_FOUND",
                        new String[] {TypeName, getDocbaseName()});
            }
            if (!StringUtil.isEmptyOrNull(AttrName) && !typeInfo.hasAttr(AttrName)) {
                throw new DfException("DM_API_E_BADATTRNAME", new String[] {AttrName});
            }
        }
        getDocbaseApi().publishDataDictionary(Locale, TypeName, AttrName,
                bPublishOnlyIfModified);
    }

    public void reparentLightObjects(IDfId newParentId, IDfList childIds)
            throws DfException {
        getDocbaseApi().reparentLiteObjBatch(newParentId, childIds);

        // A null list still reaches the batch call but skips the loop. Only objects already in the
        // cache are marked for a delayed refresh, so their stale parent data is not served.
        int size = childIds == null ? 0 : childIds.getCount();
        for (int i = 0; i < size; i++) {
            IDfId objId = childIds.getId(i);
            if (getObjectManager().isObjectInCache(objId)) {
                IPersistentObject pObj = (IPersistentObject) getObject(objId);
                pObj.requestDelayedDataRefresh();
            }
        }
    }

    public Docbase getDocbase() throws DfException {
        synchronized (m_sideObjectMonitor) {
            if (m_docbase == null) {
                // This calls getServer while holding the same monitor. That works because Java
                // monitors are reentrant, and it keeps both lazy fields created at most once.
                m_docbase = Docbase.getInstance(this, getServer());
            }
            return m_docbase;
        }
    }

    public Server getServer() throws DfException {
        synchronized (m_sideObjectMonitor) {
            if (m_server == null) {
                m_server = Server.getInstance(this);
            }
            return m_server;
        }
    }

    public IDfSysObject newNote(String szNoteText) throws DfException {
        IDfSysObject noteObj = (IDfSysObject) newObject("dm_note");

        noteObj.setContentType("crtext");
        DfClientX clientx = new DfClientX();
        ByteArrayOutputStream baos =
                clientx.StringToByteArrayOutputStream(szNoteText);
        noteObj.setContent(baos);

        // Linking to the resource folder is best effort; the note is saved either way.
        try {
            IDfId resourceFolderId = getResourceFolderId();
            noteObj.link(resourceFolderId.toString());
        } catch (DfException localDfException) {
        }

        noteObj.save();

        return noteObj;
    }

    public ExprFileManager getExprFileManager() {
        synchronized (m_sideObjectMonitor) {
            if (m_exprFileManager == null) {
                m_exprFileManager = new ExprFileManager(getDynamicHandle());
            }
            return m_exprFileManager;
        }
    }

    public ValidationManager getValidationManager() {
        synchronized (m_sideObjectMonitor) {
            if (m_validationManager == null) {
                m_validationManager = new ValidationManager(getDynamicHandle());
            }
            return m_validationManager;
        }
    }

    public boolean hasLicense(int nLicense) throws DfException {
        boolean hasLicense = false;
        // Only license code 1 is recognised, so every other code returns false.
        if (nLicense == 1) {
            IDfTypedObject docbaseConfig = getDocbaseConfig();
            int index = docbaseConfig.findString("r_module_name", "Archive Service");
            // The repository-wide grant counts only when the docbase config lists "Archive
            // Service" with r_module_mode 1. Otherwise the answer falls back to the per-session
            // flag set through setSessionArchiveLicense.
            hasLicense = (index < 0) || (docbaseConfig.getRepeatingInt("r_module_mode", index) != 1) ? m_hasSessionArchiveLicense : true;
        }
        return hasLicense;
    }
}
