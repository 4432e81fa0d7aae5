package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.CombinedPermitData;
import com.seldevia.fc.client.impl.security.ExtendedPermitData;
import com.seldevia.fc.client.impl.security.PermitData;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding = false)
public class DfACL extends DfPersistentObject implements IDfACL
{
    /**
     * Cache of combined permit data. It is not serialized and is cleared whenever an entry
     * changes, so it is rebuilt from the current entries.
     */
    private transient CombinedPermitData m_cachedPermitData;

    // Records the change of an entry; an existing record keeps its earlier operation,
    // except that a re-added deleted entry becomes an update.
    private void updateAuditTrail(int index, String op)
            throws DfException
    {
        int lastIndex = findMatchingAuditRecord(index);
        if (lastIndex >= 0)
        {
            // A delete always replaces the recorded operation. Any other change keeps the earlier
            // one.
            if (!op.equals("D"))
            {
                String prevOp = getExtendedData().getRepeatingString("_ACCESSOR_OP_", lastIndex);
                if (prevOp.equals("D"))
                {
                    op = "U";
                }
                else
                {
                    op = prevOp;
                }
            }
            // The single record for this entry is overwritten with the entry's current values.
            updateAuditRecord(index, lastIndex, op);
        }
        else
        {
            addAuditRecord(index, op);
        }
    }

    private synchronized int findMatchingAuditRecord(int index)
            throws DfException
    {
        // ACLs without r_permit_type count every entry as permit type 0.
        int permitType = hasAttr("r_permit_type") ? getRepeatingInt("r_permit_type", index) : 0;

        String accessorName = getRepeatingString("r_accessor_name", index);
        ITypedData ed = getExtendedData();
        // No audit data yet, so the caller appends the first record.
        if (!ed.hasAttr("_ACCESSOR_NAME_"))
        {
            return -1;
        }
        int numEntries = ed.getValueCount("_ACCESSOR_NAME_");

        for (int i = 0; i < numEntries; i++)
        {
            // Returns the first record matching both accessor name and permit type.
            if ((accessorName.equals(ed.getRepeatingString("_ACCESSOR_NAME_", i))) && (permitType == ed.getRepeatingInt("_PERMIT_TYPE_", i)))
            {
                // application permits also have to match on the permit name
                if ((permitType == 2) || (permitType == 5))
                {
                    String associatedPrivilege = getRepeatingString("r_application_permit", index);

                    if (!associatedPrivilege.equals(ed.getRepeatingString("_APPLICATION_PERMIT_", i)))
                    {
                        continue;
                    }
                }

                return i;
            }
        }
        return -1;
    }

    private synchronized void addAuditRecord(int index, String op)
            throws DfException
    {
        ITypedData ed = getExtendedData();
        // Six parallel repeating attributes. All must be appended together so position i describes
        // one entry across them.
        ed.appendString("_ACCESSOR_OP_", op);
        ed.appendString("_ACCESSOR_NAME_", getAccessorName(index));
        ed.appendInt("_PERMIT_TYPE_", getAccessorPermitType(index));
        ed.appendInt("_ACCESSOR_PERMIT_", getAccessorPermit(index));
        ed.appendInt("_ACCESSOR_XPERMIT_", getAccessorXPermit(index));
        ed.appendString("_APPLICATION_PERMIT_", getAccessorApplicationPermit(index));
    }

    private synchronized void updateAuditRecord(int ix, int lastIndex, String op)
            throws DfException
    {
        ITypedData ed = getExtendedData();
        ed.setRepeatingString("_ACCESSOR_OP_", lastIndex, op);
        ed.setRepeatingString("_ACCESSOR_NAME_", lastIndex, getAccessorName(ix));
        ed.setRepeatingInt("_PERMIT_TYPE_", lastIndex, getAccessorPermitType(ix));
        ed.setRepeatingInt("_ACCESSOR_PERMIT_", lastIndex, getAccessorPermit(ix));
        ed.setRepeatingInt("_ACCESSOR_XPERMIT_", lastIndex, getAccessorXPermit(ix));
        ed.setRepeatingString("_APPLICATION_PERMIT_", lastIndex, getAccessorApplicationPermit(ix));
    }

    private void updateEntry(int index, IDfPermit permit, boolean grant)
            throws DfException
    {
        // Types 6 and 7 change nothing and write no audit record. Any type outside 0 to 7 throws.
        switch (permit.getPermitType())
        {
            case 0:
            case 3:
                updateEntry(index, new PermitData(permit.getPermitValueInt()), null, null, grant);
                break;
            case 1:
            case 4:
                updateEntry(index, null, new ExtendedPermitData(permit.getPermitValueString()), null, grant);

                break;
            case 2:
            case 5:
                updateEntry(index, null, null, permit.getPermitValueString(), grant);

                break;
            case 6:
            case 7:
                break;
            default:
                throw new IllegalArgumentException("unknown permit type");
        }
    }

    private synchronized void updateEntry(int index, PermitData permitData, ExtendedPermitData xpermitData, String appPermit, boolean grant)
            throws DfException
    {
        // Runs before any attribute is written.
        upgradeACLIfNecessary();

        if (permitData != null)
        {
            setRepeatingIntInternal("r_accessor_permit", index, permitData.getValue());
        }

        if (xpermitData != null)
        {
            // Extended permits are merged, not replaced. Grant adds the given bits to the entry's
            // current value, and revoke removes them.
            ExtendedPermitData newXData = new ExtendedPermitData(getNormalizedAccessorXPermit(index));

            if (grant)
            {
                newXData.grant(xpermitData);
            }
            else
            {
                newXData.revoke(xpermitData);
            }

            // Writing back through the normalized setter restores the entry's own bit encoding.
            setNormalizedAccessorXPermit(index, newXData.getValue());
        }

        if (appPermit != null)
        {
            setRepeatingStringInternal("r_application_permit", index, appPermit);
        }

        m_cachedPermitData = null;
        // Records "U" unless this entry already has a record. That record's earlier operation is
        // kept, and a prior "D" becomes "U".
        updateAuditTrail(index, "U");
    }

    // Entries whose permit type is not 0 store the extended permit in the other bit encoding.
    private int getNormalizedAccessorXPermit(int index)
            throws DfException
    {
        if (getAccessorPermitType(index) == 0)
        {
            return getAccessorXPermit(index);
        }
        return ExtendedPermitData.convertBitEncoding(getAccessorXPermit(index));
    }

    private void setNormalizedAccessorXPermit(int index, int xPermit)
            throws DfException
    {
        if (getAccessorPermitType(index) == 0)
        {
            setAccessorXPermit(index, xPermit);
        }
        else
        {
            setAccessorXPermit(index, ExtendedPermitData.convertBitEncoding(xPermit));
        }
    }

    private void setAccessorXPermit(int index, int xPermit)
            throws DfException
    {
        setRepeatingIntInternal("r_accessor_xpermit", index, xPermit);
    }
}
