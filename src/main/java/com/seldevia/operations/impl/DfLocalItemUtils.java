package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.registry.DfClientRegistry;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.registry.IDfLocalObject;

/**
 * The local items of the client registry: the local files kept of objects (by chronicle) after
 * they were checked in, and the checked out entries made from such files.
 */
public class DfLocalItemUtils
{
    /** True when the registry holds a local item for the chronicle */
    public static boolean isLocalItem(IDfClientRegistryInternal registry, IDfId chronId, IDfId objId)
            throws DfException
    {
        // objId is not read here: only a local object registered for the chronicle counts, and a
        // null chronicle is never a local item.
        return chronId != null && registry.getLocalObjectById(chronId) != null;
    }

    /**
     * Does nothing when the chronicle has no local object.
     */
    public static void removeLocalItem(IDfClientRegistryInternal registry, IDfId chronId) throws DfException
    {
        IDfLocalObject localObject = registry.getLocalObjectById(chronId);
        if (localObject != null)
            registry.removeLocalObject(localObject);
    }

    /** Marks the checked out entries of the chronicle, but that of objId, as made from a local copy */
    public static void flagAllCheckedOutObjectsMatchingChronAsLocalItems(IDfClientRegistryInternal registry,
            IDfId chronId, IDfId objId) throws DfException
    {
        IDfList checkedOut = registry.getCheckedOutObjects();
        for (int i = 0; i < checkedOut.getCount(); i++)
        {
            IDfCheckedOutObject entry = (IDfCheckedOutObject) checkedOut.get(i);
            if (matchesChronicle(entry, chronId, objId))
            {
                // Each entry is written back as soon as it is flagged, so entries before one whose
                // update throws stay flagged.
                entry.setCreatedAsLocalCopy(true);
                entry.updateRegistry();
            }
        }
    }

    /** The number of checked out entries of the chronicle, but that of objId, made from a local copy */
    public static int getCountOfAllCheckedOutLocalItemObjectsMatchingChron(IDfClientRegistryInternal registry,
            IDfId chronId, IDfId objId) throws DfException
    {
        int count = 0;
        IDfList checkedOut = registry.getCheckedOutObjects();
        for (int i = 0; i < checkedOut.getCount(); i++)
        {
            IDfCheckedOutObject entry = (IDfCheckedOutObject) checkedOut.get(i);
            if (matchesChronicle(entry, chronId, objId) && entry.getCreatedAsLocalCopy())
                count++;
        }
        return count;
    }

    /**
     * An entry matches when its master object id is the chronicle's and, when objId is given, it
     * is not objId's own entry. A null chronicle matches nothing.
     */
    private static boolean matchesChronicle(IDfCheckedOutObject entry, IDfId chronId, IDfId objId)
    {
        String objectId = entry.getObjectId();
        return chronId != null && chronId.getId().equals(entry.getMasterObjectId())
                && (objId == null || !objId.getId().equals(objectId));
    }

    /** Records in the client registry the local file kept of the chronicle's object */
    public static void createLocalItem(IDfSession session, IDfId chronId, String filePath, boolean keepLocalFile)
            throws DfException
    {
        // Without keepLocalFile nothing is recorded and filePath is never read.
        if (!keepLocalFile)
            return;
        // Unlike the methods above, this one builds its own registry rather than taking the
        // caller's.
        IDfClientRegistryInternal registry = new DfClientRegistry();
        IDfLocalObject localObject = registry.createLocalObject(chronId);
        // chronId must not be null, since its id is read here.
        localObject.setChronicleId(chronId.getId());
        localObject.setFilePath(filePath);
        localObject.setUserName(session.getLoginUserName());
        localObject.setDocbaseName(session.getDocbaseName());
        registry.addLocalObject(localObject);
    }
}
