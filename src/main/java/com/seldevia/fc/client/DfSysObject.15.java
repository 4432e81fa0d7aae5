package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.ExtendedPermitData;
import com.seldevia.fc.client.impl.security.PermitData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.StringUtil;

/**
 * Permission and ACL operation methods: <code>hasPermission</code>, <code>grant</code>, <code>doGrant</code>,
 * <code>grantPermit</code> and their private helpers.
 */
@IntrinsicObject
@ReplicaClassInfo(helperName = "com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface = "com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate = "com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention {

    private IDfACL m_aclView;

    public boolean hasPermission(String permissionName, String accessorName) throws DfException {
        // A null accessor name is passed through to getPermitData, but a null permission name is
        // rejected here.
        if (permissionName == null) {
            throw new NullPointerException("permission");
        }
        // accept both "_allow_<name>" and "<name>"
        if (permissionName.startsWith("_allow_")) {
            // Seven is the length of "_allow_", so "_allow_read" is looked up as "read".
            permissionName = permissionName.substring(7);
        }
        return getPermitData(accessorName).has(permissionName);
    }

    @Override
    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ON_GLOBAL_CHANGE_AND_RUNTIME_TEST, runtimeTest = "isFederated()")
    public String getXPermitNames(String strAccessorName)
            throws DfException {
        // The extended permit names are joined with commas, for example "a,b".
        return DfUtil.toDelimitedString(getPermitData(strAccessorName).getExtendedPermitNames(), ",");
    }

    @Override
    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ON_GLOBAL_CHANGE_AND_RUNTIME_TEST, runtimeTest = "isFederated()")
    public String getXPermitList() throws DfException {
        return (getAclView().getXPermitList());
    }

    @Override
    public void grant(String strAccessorName, int iPermitValue, String strExtendedPermitName)
            throws DfException {
        Object[] oa = NO_ARGS;
        doGrant(strAccessorName, iPermitValue, strExtendedPermitName, oa);
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.RUNTIME_TEST, runtimeTest = "isFederated()")
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doGrant(String strAccessorName, int iPermitValue, String strExtendedPermitName,
                           Object[] applicationPermits)
            throws DfException {
        verifyAccessorNamePresent(strAccessorName);
        PermitData permitData = new PermitData(iPermitValue);
        // A null or empty extended permit name means no extended permit, which is later stored as
        // -1.
        ExtendedPermitData extPermitData = StringUtil.isEmptyOrNull(strExtendedPermitName)
                ? null
                : new ExtendedPermitData(strExtendedPermitName);

        addAclOperationEntry(1, strAccessorName, 0, permitData, extPermitData, null);
    }

    private void verifyAccessorNamePresent(String strAccessorName) {
        // Applies to both grant paths before any ACL operation is recorded.
        if (StringUtil.isEmptyOrNull(strAccessorName))
            throw new IllegalArgumentException("accessor name is null or empty");
    }

    private synchronized void addAclOperationEntry(int operation, String strAccessorName, int permitType,
                                                   PermitData permData, ExtendedPermitData xpermData,
                                                   String applicationPermits)
            throws DfException {

        // Every entry appends exactly one value to each _ACC_ list, so the lists stay aligned by
        // index. The method is synchronized so concurrent calls cannot interleave their appends.
        getExtendedData().appendInt("_ACC_OPERATION_", operation);
        getExtendedData().appendString("_ACC_NAME_", strAccessorName);
        getExtendedData().appendInt("_ACC_PERMIT_TYPE_", permitType);

        if (permData != null) {
            getExtendedData().appendInt("_ACC_PERMIT_", permData.getValue());
        } else {
            // A missing basic permit is recorded as 0 to keep the lists aligned.
            getExtendedData().appendInt("_ACC_PERMIT_", 0);
        }
        if (xpermData != null) {
            getExtendedData().appendInt("_ACC_XPERMIT_", xpermData.getValueWithNormalBitEncoding());
        } else {
            // A missing extended permit is recorded as -1 rather than skipped.
            getExtendedData().appendInt("_ACC_XPERMIT_", -1);
        }
        getExtendedData().appendString("_ACC_APPLICATION_PERMIT_", applicationPermits);
        // the cached ACL view no longer reflects the pending operations
        m_aclView = null;
    }

    @Override
    public void grantPermit(IDfPermit permit) throws DfException {
        Object[] oa = NO_ARGS;
        doGrantPermit(permit, oa);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doGrantPermit(IDfPermit permit, Object[] applicationPermits)
            throws DfException {
        // Both checks run before appending, so a rejected permit leaves no partial entry in the
        // lists.
        verifyAccessorNamePresent(permit.getAccessorName());
        verifyDocbaseCanHandlePermit(permit.getPermitType());
        addAclOperationEntry(1, permit);
    }

    private synchronized void addAclOperationEntry(int operation, IDfPermit permit)
            throws DfException {

        // Types 0 and 3 carry an integer permit and types 1 and 4 an extended permit name. Types
        // 2, 5, 6 and 7 carry their string in the application-permit slot. Any other type throws
        // before anything is appended.
        switch (permit.getPermitType()) {
            case 0:
            case 3:
                addAclOperationEntry(operation, permit.getAccessorName(), permit
                                .getPermitType(),
                        new PermitData(permit.getPermitValueInt()), null, null);
                break;
            case 1:
            case 4:
                addAclOperationEntry(operation, permit.getAccessorName(), permit
                                .getPermitType(), null, new ExtendedPermitData(permit
                                .getPermitValueString()),
                        null);
                break;
            case 2:
            case 5:
                addAclOperationEntry(operation, permit.getAccessorName(), permit
                                .getPermitType(), null, null,
                        permit.getPermitValueString());
                break;
            case 6:
            case 7:
                addAclOperationEntry(operation, permit.getAccessorName(), permit
                                .getPermitType(), null, null,
                        permit.getPermitValueString());
                break;
            default:
                throw new IllegalArgumentException("unknown permit type");
        }
    }
}
