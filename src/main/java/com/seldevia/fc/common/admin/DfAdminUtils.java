package com.seldevia.fc.common.admin;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

/**
 * Helpers for the administration of repository federations.
 */
public final class DfAdminUtils
{
    /**
     * The server method that records a change for the members of the federation.
     */
    private static final String FEDERATION_LOG_METHOD = "LOG_FEDERATION_CHANGE";

    private DfAdminUtils()
    {
    }

    /**
     * Whether the repository of the session governs a federation: the governing repository holds
     * the federation object.
     */
    public static boolean isDocbaseGoverning(IDfSession session) throws DfException
    {
        // Only the governing repository holds a dm_federation object. Both a missing id and a
        // null-valued id mean that no federation is governed here.
        IDfId federationId = session.getIdByQualification("dm_federation");
        return federationId != null && !federationId.isNull();
    }

    /**
     * Records a change (the operation, the type of the changed object and its name or other
     * details) so that it is carried to the member repositories of the federation.
     */
    public static void writeFederationLog(IDfSession session, String operation, String objectType, String objectInfo)
        throws DfException
    {
        IDfList names = new DfList();
        IDfList types = new DfList();
        IDfList values = new DfList();
        names.appendString("OPERATION");
        types.appendString("S");
        values.appendString(operation);
        names.appendString("OBJECT_TYPE");
        types.appendString("S");
        values.appendString(objectType);
        names.appendString("OBJECT_INFO");
        types.appendString("S");
        values.appendString(objectInfo);
        // The method is applied to no particular object, hence the null id. The three lists are
        // parallel: entry i of each gives one argument's name, type and value.
        IDfCollection result = session.apply(null, FEDERATION_LOG_METHOD, names, types, values);
        // Nothing is read from the result, so any collection returned is closed at once.
        if (result != null)
            result.close();
    }

    /**
     * Creates the folder of the path ("/cabinet/folder/..."), with the missing folders above it: a
     * top level one is a cabinet. A private folder is hidden from other users (is_private).
     *
     * @return the id of the folder of the path
     */
    public static IDfId createFolder(IDfSession session, String path, boolean makePrivate) throws DfException
    {
        // An existing folder ends the recursion, so calling again with the same path creates
        // nothing twice.
        IDfFolder existing = session.getFolderByPath(path);
        if (existing != null)
            return existing.getObjectId();
        int slash = path.lastIndexOf('/');
        // A slash at index 0 marks a cabinet with no parent. E.g. "/Temp" gives no parent and name
        // "Temp"; "/Temp/a" gives parent "/Temp" and name "a".
        String parentPath = slash > 0 ? path.substring(0, slash) : null;
        String name = path.substring(slash + 1);
        // Parents are made first so that link below finds the parent path. Parents made here get
        // the same privacy as the folder.
        if (parentPath != null)
            createFolder(session, parentPath, makePrivate);
        IDfSysObject folder = (IDfSysObject)session.newObject(parentPath == null ? "dm_cabinet" : "dm_folder");
        folder.setObjectName(name);
        if (makePrivate)
            folder.setBoolean("is_private", true);
        if (parentPath != null)
            folder.link(parentPath);
        folder.save();
        return folder.getObjectId();
    }

    /**
     * A new session, in the repository of the given session, logged in as the named user with a
     * login ticket for that user got through the given (superuser) session. The caller
     * disconnects it.
     */
    public static IDfSession getUserSession(IDfSession session, String userName) throws DfException
    {
        DfLoginInfo loginInfo = new DfLoginInfo();
        loginInfo.setUser(userName);
        // The login ticket is given as the password, so the user's own password is not needed.
        loginInfo.setPassword(session.getLoginTicketForUser(userName));
        return session.getClient().newSession(session.getDocbaseName(), loginInfo);
    }
}
