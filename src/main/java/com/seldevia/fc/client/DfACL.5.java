package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.CombinedPermitData;
import com.seldevia.fc.client.impl.security.ExtendedPermitData;
import com.seldevia.fc.client.impl.security.PermitData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import java.util.StringTokenizer;

@ReplicaClassInfo(allowForwarding=false)
@IntrinsicObject
public class DfACL extends DfPersistentObject
    implements IDfACL
{
    @Override
	public void revoke(String accessorName, String extendedPermitNames)
        throws DfException
    {
	 	verifyAccessorNamePresent(accessorName);

	    final int NO_PERMIT_TYPE = 0;
        int index = findEntry(accessorName, NO_PERMIT_TYPE, null);
        if(index < 0)
            throw DfACLException.newNoAceMatchException(this, accessorName);
        // Naming extended permits revokes just those and keeps the entry. Without names, the whole
        // entry is revoked.
        if(extendedPermitNames != null && extendedPermitNames.length() != 0)
        {
            updateEntry(index, null, new ExtendedPermitData(extendedPermitNames), null, false);
        } else
        if(!isIntrinsicEntry(index))
        {
            removeEntry(index);
        } else
        {
            // dm_owner and dm_world entries are reset in place instead of removed.
            updateEntry(index, new PermitData(), new ExtendedPermitData(), null, false);
        }
    }

    /**
     * Removes the entry at the same index from every parallel repeating attribute so they stay
     * aligned. The optional attributes are touched only when the object has them.
     */
    private synchronized void removeEntry(int index)
        throws DfException
    {
	 	upgradeACLIfNecessary();
        // The audit record is written before removal, while the entry at this index can still be
        // read.
        updateAuditTrail(index, "D");
        removeInternal("r_accessor_name", index);
        removeInternal("r_is_group", index);
        removeInternal("r_accessor_permit", index);
        removeInternal("r_accessor_xpermit", index);
        if(hasAttr("r_permit_type"))
            removeInternal("r_permit_type", index);
        if(hasAttr("r_application_permit"))
            removeInternal("r_application_permit", index);

        // clear the m_cachedPermitData state
        m_cachedPermitData = null;
    }

    @Override
	public void revokePermit(IDfPermit permit)
        throws DfException
    {
	 	verifyAccessorNamePresent(permit.getAccessorName());
	 	verifyDocbaseCanHandlePermit(permit.getPermitType());
	 	int index = findEntry(permit);
	 	if(index < 0)
	 	    throw DfACLException.newNoAceMatchException(this, permit.getAccessorName());
	 	switch(permit.getPermitType())
	 	{
	 	case 0:
	 	case 3:
	 	    // A value of 1 revokes the basic permit whatever its current level. Any other value
	 	    // revokes only when it equals the stored level, and is ignored otherwise.
	 	    if(permit.getPermitValueInt() == 1)
	 	    {
	 	        if(isIntrinsicEntry(index))
	 	            updateEntry(index, new PermitData(), null, null, false);
	 	        else
	 	            removeEntry(index);
	 	        break;
	 	    }
	 	    if(permit.getPermitValueInt() == getRepeatingInt("r_accessor_permit", index))
	 	    {
	 	        // The whole entry is dropped only when r_accessor_xpermit is exactly 3 and the
	 	        // accessor is not dm_owner or dm_world. Otherwise only the basic permit is reset.
	 	        if(isIntrinsicEntry(index) || getRepeatingInt("r_accessor_xpermit", index) != 3)
	 	            updateEntry(index, new PermitData(), null, null, false);
	 	        else
	 	            removeEntry(index);
	 	    }
	 	    break;

	 	case 1:
	 	case 4:
	 	    updateEntry(index, null, new ExtendedPermitData(permit.getPermitValueString()), null, false);
	 	    // After the extended names are removed, the entry is dropped once nothing is left:
	 	    // basic permit 0, xpermit 3, and not an intrinsic accessor.
	 	    if(getRepeatingInt("r_accessor_permit", index) == 0 && getRepeatingInt("r_accessor_xpermit", index) == 3 && !isIntrinsicEntry(index))
	 	        removeEntry(index);
	 	    break;

	 	case 2:
	 	case 5:
	 	    removeEntry(index);
	 	    break;

	 	case 6:
	 	case 7:
	 	    removeEntry(index);
	 	    break;

	 	default:
	 	    throw new IllegalArgumentException("unknown permit type");
	 	}
    }

    private boolean isIntrinsicEntry(int index)
        throws DfException
    {
        String accessorName = getRepeatingString("r_accessor_name", index);
        return accessorName.equals("dm_owner") || accessorName.equals("dm_world");
    }

    @Override
	public IDfList getPermissions()
        throws DfException
    {
	 	IDfList permits = new DfList();
	 	int limit = getAccessorCount();
	 	for(int i = 0; i < limit; i++)
	 	{
	 	    int permitType = getAccessorPermitType(i);
	 	    String accessorName = getAccessorName(i);
	 	    // Permit types not handled here add nothing to the list.
	 	    switch(permitType)
	 	    {
	 	    case 0:
	 	    case 3:
	 	        // A basic permit of 0 is not listed. Each comma-separated extended name becomes
	 	        // its own permit, so "a,b" yields two, and an empty string yields none.
	 	        if(getAccessorPermit(i) != 0)
	 	            permits.append(newPermit(permitType, accessorName, getAccessorPermit(i)));
	 	        int extendedPermitType = mapAccessTypeToExtendedType(permitType);
	 	        for(StringTokenizer tokenizer = new StringTokenizer(getAccessorXPermitNames(i), ","); tokenizer.hasMoreTokens(); permits.append(newPermit(extendedPermitType, accessorName, tokenizer.nextToken())));
	 	        break;

	 	    case 2:
	 	    case 5:
	 	        permits.append(newPermit(permitType, accessorName, getAccessorApplicationPermit(i)));
	 	        break;

	 	    case 6:
	 	    case 7:
	 	        permits.append(newPermit(permitType, accessorName, ""));
	 	        break;
	 	    }
	 	}

	 	return permits;
    }

    private IDfPermit newPermit(int permitType, String accessorName, String value)
    {
        IDfPermit permit = new DfPermit();
        permit.setPermitType(permitType);
        permit.setAccessorName(accessorName);
        permit.setPermitValue(value);
        return permit;
    }

    private IDfPermit newPermit(int permitType, String accessorName, int value)
    {
        return newPermit(permitType, accessorName, Integer.toString(value));
    }

    @Override
	public void destroyACL(boolean force)
        throws DfException
    {
        destroyEx(force);
    }

    @Override
	public boolean hasPermission(String permission, String accessorName)
        throws DfException
    {
        if(permission == null)
            throw new NullPointerException("permission");
        // Strips the 7-character prefix, so "_allow_X" and "X" are checked the same way.
        if(permission.startsWith("_allow_"))
            permission = permission.substring(7);
        return getPermitData(accessorName).has(permission);
    }

    private CombinedPermitData getPermitData(String accessorName)
        throws DfException
    {
        return isSessionUser(accessorName) ? getPermitDataForSessionUser() : getPermitDataForOtherUser(accessorName);
    }

    private boolean isSessionUser(String accessorName)
        throws DfException
    {
        // A null or empty name means the login user of the session.
        return accessorName == null || accessorName.length() == 0 || accessorName.equals(getObjectSession().getLoginUserName());
    }

	private transient CombinedPermitData m_cachedPermitData;


}
