package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.StringUtil;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfActivity extends DfSysObject
    implements IDfActivity
{

    public void addPerformerCondition(String conditionName, String condition, IDfList users)
        throws DfException
    {
        // Fails with a DfException on objects that lack the performer-condition attributes.
        if(!hasAttr("r_performer_cond_id"))
            throw new DfException(519, "addPerformerCondition", "6.0", null);
        if(StringUtil.isEmptyOrNull(conditionName))
            throw new IllegalArgumentException("condition name is null or empty");
        int user_cnt = 0;
        if(users != null)
            user_cnt = users.getCount();
        // An existing name with an empty condition only replaces its user rows; an existing name
        // with a non-empty condition is rejected as a duplicate.
        if(getExtendedData().findString("ExtPerformerConditionName", conditionName) != -1)
        {
            if(!StringUtil.isEmptyOrNull(condition))
                throw DfWorkflowException.newDuplicateRouteIdException(this, conditionName);
            modifyPerformerCondition(conditionName, users);
        } else
        {
            addPerformerConditionInternal(conditionName, condition, users);
        }
    }

    public void removePerformerCondition(String conditionName)
        throws DfException
    {
        if(!hasAttr("r_performer_cond_id"))
            throw new DfException(519, "removePerformerCondition", "6.0", null);
        if(StringUtil.isEmptyOrNull(conditionName))
            throw new IllegalArgumentException("condition name is null or empty");
        ITypedData extended_data = getExtendedData();
        int performer_table_idx;
        if((performer_table_idx = extended_data.findString("ExtPerformerConditionName", conditionName)) == -1)
            throw DfWorkflowException.newInvalidRouteIdException(this, conditionName);
        // Flags the extended data as changed before its entries are removed.
        extended_data.setBoolean("ExtPerformerConditionChanged", true);
        // Both extended-data lists share one index and are removed at the same position.
        extended_data.remove("ExtPerformerConditionName", performer_table_idx);
        extended_data.remove("ExtPerformerCondition", performer_table_idx);
        int i = findString("r_performer_cond_name", conditionName);
        // Each removal shifts the following entries down, so the index stays put
        while(getPerformerConditionCount() > i && getPerformerConditionName(i).equals(conditionName))
        {
            // r_performer_cond_name and r_performer_cond_user are parallel lists and must always
            // be removed or inserted together.
            removeInternal("r_performer_cond_name", i);
            removeInternal("r_performer_cond_user", i);
        }

    }

    public IDfList getPerformerConditionNames()
        throws DfException
    {
        if(!hasAttr("r_performer_cond_id"))
            throw new DfException(519, "getPerformerConditionNames", "6.0", null);
        IDfList cond_names = new DfList();
        int count = getExtendedData().getValueCount("ExtPerformerConditionName");
        for(int i = 0; i < count; i++)
            cond_names.appendString(getExtendedData().getRepeatingString("ExtPerformerConditionName", i));

        return cond_names;
    }

    public String getPerformerCondition(String condtionName)
        throws DfException
    {
        if(!hasAttr("r_performer_cond_id"))
            throw new DfException(519, "getPerformerCondition", "6.0", null);
        int index = getExtendedData().findString("ExtPerformerConditionName", condtionName);
        if(index < 0)
            throw new IllegalArgumentException("The conditionName is not a valid name");
        // ExtPerformerCondition may hold fewer values than ExtPerformerConditionName, and the
        // method returns null for a name with no expression.
        if(getExtendedData().getValueCount("ExtPerformerCondition") <= index)
            return null;
        else
            return getExtendedData().getRepeatingString("ExtPerformerCondition", index);
    }

    public IDfList getPerformers(String conditionName)
        throws DfException
    {
        if(!hasAttr("r_performer_cond_id"))
            throw new DfException(519, "getPerformers", "6.0", null);
        int i;
        if((i = findString("r_performer_cond_name", conditionName)) < 0)
            throw new IllegalArgumentException("The conditionName is not a valid name");
        int j = getPerformerConditionCount();
        IDfList performers = new DfList();
        // A condition's user rows are contiguous, so reading stops at the first row with a
        // different name.
        for(; j > i && getPerformerConditionName(i).equals(conditionName); i++)
            performers.appendString(getRepeatingString("r_performer_cond_user", i));

        return performers;
    }

    private void modifyPerformerCondition(String conditionName, IDfList users)
        throws DfException
    {
        // The rows are removed at i, and the new rows are inserted at i, so the condition keeps
        // its place.
        int i = findString("r_performer_cond_name", conditionName);
        for(int j = getPerformerConditionCount(); j > i && getConditionName(i).equals(conditionName);)
        {
            removeInternal("r_performer_cond_name", i);
            removeInternal("r_performer_cond_user", i);
        }

        int user_cnt = 0;
        if(users != null)
            user_cnt = users.getCount();
        // With no users, one row with an empty user is kept so the condition name still appears in
        // r_performer_cond_name; getPerformers then returns a single empty string.
        if(user_cnt == 0)
        {
            insertStringInternal("r_performer_cond_name", i, conditionName);
            insertStringInternal("r_performer_cond_user", i, "");
        } else
        {
            // Inserting at the same index in reverse order leaves the users in list order; users
            // [u1, u2] become rows u1, u2 at i.
            for(int j = user_cnt; --j >= 0;)
            {
                insertStringInternal("r_performer_cond_name", i, conditionName);
                insertStringInternal("r_performer_cond_user", i, users.getString(j));
            }

        }
    }

    private void addPerformerConditionInternal(String conditionName, String condition, IDfList users)
        throws DfException
    {
        ITypedData extended_data = getExtendedData();
        int condition_idx = extended_data.getValueCount("ExtPerformerConditionName");
        int user_idx = getPerformerConditionCount();
        // The EXCEPTIONAL condition always stores an empty expression, whatever was passed.
        if(conditionName.equals("EXCEPTIONAL"))
            condition = "";
        else
        if(extended_data.findString("ExtPerformerConditionName", "EXCEPTIONAL") != -1)
        {
            // Insert in front of the EXCEPTIONAL entries so they stay last
            if(condition_idx > 0)
                condition_idx--;
            if(user_idx > 0)
                user_idx--;
            // Walk back over the trailing EXCEPTIONAL rows; for rows [A, EXCEPTIONAL,
            // EXCEPTIONAL], user_idx goes 3, 2, 1, and the new rows go in at 1.
            for(; user_idx - 1 >= 0 && getPerformerConditionName(user_idx - 1).equals("EXCEPTIONAL"); user_idx--);
        }
        extended_data.setBoolean("ExtPerformerConditionChanged", true);
        extended_data.insertString("ExtPerformerConditionName", condition_idx, conditionName);
        extended_data.insertString("ExtPerformerCondition", condition_idx, condition);
        int user_cnt = 0;
        if(users != null)
            user_cnt = users.getCount();
        if(user_cnt == 0)
        {
            insertStringInternal("r_performer_cond_name", user_idx, conditionName);
            insertStringInternal("r_performer_cond_user", user_idx, "");
        } else
        {
            for(int i = user_cnt; --i >= 0;)
            {
                insertStringInternal("r_performer_cond_name", user_idx, conditionName);
                insertStringInternal("r_performer_cond_user", user_idx, users.getString(i));
            }

        }
    }

    public boolean isPrivate()
        throws DfException
    {
        return getBoolean("is_private");
    }

    public void setPrivate(boolean isPrivate)
        throws DfException
    {
        setBoolean("is_private", isPrivate);
    }

    public String getDefinitionState()
        throws DfException
    {
        return getString("r_definition_state");
    }

}
