package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

// Accessors for the activity's package, condition, performer condition, signoff and resolve attributes.
@IntrinsicObject @ReplicaClassInfo(allowForwarding = false)
public class DfActivity extends DfSysObject implements IDfActivity
{
    /**
     * This class offers no count accessor for r_package_id or r_package_label.
     */
    public IDfId getPackageId(int index) throws DfException
    {
        return getRepeatingId("r_package_id", index);
    }

    public String getPackageLabel(int index) throws DfException
    {
        return getRepeatingString("r_package_label", index);
    }

    public String getConditionName(int index) throws DfException
    {
        return getRepeatingString("r_condition_name", index);
    }

    public int getConditionCount() throws DfException
    {
        // The count comes from r_condition_name alone, so it bounds getConditionName indexes;
        // getConditionPort reads r_condition_port, whose length is not checked against it here.
        return getValueCount("r_condition_name");
    }

    public String getConditionPort(int index) throws DfException
    {
        return getRepeatingString("r_condition_port", index);
    }

    public String getPerformerConditionName(int index) throws DfException
    {
        return getRepeatingString("r_performer_cond_name", index);
    }
    public int getPerformerConditionCount() throws DfException
    {
        // Counts only r_performer_cond_name; indexes given to getPerformerConditionUser are not
        // checked against r_performer_cond_user.
        return getValueCount("r_performer_cond_name");
    }
    public String getPerformerConditionUser(int index) throws DfException
    {
        return getRepeatingString("r_performer_cond_user", index);
    }
    public IDfId getPerformerConditionId() throws DfException
    {
        // Unlike the performer condition names and users, this is a single-valued attribute, so it
        // takes no index.
        return getId("r_performer_cond_id");
    }
    public boolean getSignoffRequired() throws DfException
    {
        return getBoolean("sign_off_required");
    }
    public void setSignoffRequired(boolean signoffRequired) throws DfException
    {
        setBoolean("sign_off_required", signoffRequired);
    }
    public int getResolveType() throws DfException
    {
        return getInt("resolve_type");
    }
    public void setResolveType(int resolveType) throws DfException
    {
        setInt("resolve_type", resolveType);
    }
    public String getResolvePackageName() throws DfException
    {
        return getString("resolve_pkg_name");
    }
}
