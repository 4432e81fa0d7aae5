package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.CombinedPermitData;
import com.seldevia.fc.client.impl.security.ExtendedPermitData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfAttr;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyHandler;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfACL extends DfPersistentObject implements IDfACL
{

    private transient CombinedPermitData m_cachedPermitData;
    private int m_permitCacheMarker;

    /**
     * Synchronized so the cached permit data and its marker are always replaced together; a
     * changed session marker forces a reload from the server.
     */
    private synchronized CombinedPermitData getPermitDataForSessionUser()
        throws DfException
    {
        // Reload when nothing is cached or the session's permit cache marker has changed
        if(m_cachedPermitData == null || m_permitCacheMarker != getObjectSession().getPermitCacheMarker())
        {
            m_cachedPermitData = getPermitDataFromServer(getObjectSession().getLoginUserName());
            m_permitCacheMarker = getObjectSession().getPermitCacheMarker();
        }
        return m_cachedPermitData;
    }

    /**
     * Other users' permits are never cached; every call asks the server.
     */
    private CombinedPermitData getPermitDataForOtherUser(String as)
        throws DfException
    {
        return getPermitDataFromServer(as);
    }

    private CombinedPermitData getPermitDataFromServer(String as)
        throws DfException
    {
        return new CombinedPermitData(getDocbaseApi().aclObjGetPermit(getObjectId(), as), getDocbaseApi().aclObjGetXPermit(getObjectId(), as));
    }

    public int getPermit(String as)
        throws DfException
    {
        int permit = getPermitData(as).getPermit();
        return permit;
    }

    public int getXPermit(String as)
        throws DfException
    {
        int xpermit = getPermitData(as).getExtendedPermit();
        return xpermit;
    }

    public String getXPermitNames(String as)
        throws DfException
    {
        String names = DfUtil.toDelimitedString(getPermitData(as).getExtendedPermitNames(), ",");
        return names;
    }

    public String getXPermitList()
        throws DfException
    {
        // Does not depend on any user or on this object's entries.
        String names = DfUtil.toDelimitedString((new ExtendedPermitData(2031616)).getNames(), ",");
        return names;
    }

    /**
     * Creates a new dm_acl and returns its id; this object is not changed. Only the name,
     * description, owner (when modified here) and repeating attributes are copied.
     */
    public IDfId saveAsNew()
        throws DfException
    {
        IDfACL acl = (IDfACL)getObjectSession().newObject("dm_acl");
        // Unwraps the proxy to reach the internal repeating-value setter.
        DfACL aclImpl = (DfACL)((IProxyHandler)acl).____getImp____();
        aclImpl.setObjectName(getObjectName());
        aclImpl.setDescription(getDescription());
        if(isModified("owner_name"))
            aclImpl.setString("owner_name", getString("owner_name"));
        int attrCount = getAttrCount();
        for(int iAttrIdx = 0; iAttrIdx < attrCount; iAttrIdx++)
        {
            IDfAttr attr = getAttr(iAttrIdx);
            // Single-valued attributes are skipped here; repeating values are copied as raw
            // strings in index order.
            if(attr.isRepeating())
            {
                int cnt = getValueCountRaw(attr.getName());
                for(int j = 0; j < cnt; j++)
                    aclImpl.setRepeatingStringInternal(attr.getName(), j, getRepeatingStringRaw(attr.getName(), j));

            }
        }

        aclImpl.save();
        IDfId result = aclImpl.getObjectId();
        return result;
    }

    public String getObjectName()
        throws DfException
    {
        String result = getString("object_name");
        return result;
    }

    public void setObjectName(String objectName)
        throws DfException
    {
        setString("object_name", objectName);
    }

    public String getDescription()
        throws DfException
    {
        String result = getString("description");
        return result;
    }

    public void setDescription(String desc)
        throws DfException
    {
        setString("description", desc);
    }

    public String getDomain()
        throws DfException
    {
        String result = getString("owner_name");
        return result;
    }

    public void setDomain(String domain)
        throws DfException
    {
        // A null or empty domain is stored as "dm_dbo".
        if(domain == null || domain.length() == 0)
            domain = "dm_dbo";
        setString("owner_name", domain);
    }
}
