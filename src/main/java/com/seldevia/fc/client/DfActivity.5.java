package com.seldevia.fc.client;

import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

// Accessors for the performer, transition, condition, port and package attributes of an activity.
@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfActivity extends DfSysObject implements IDfActivity
{

	public String getPerformerName()
		throws DfException
	{
		String result = getString("performer_name");
		return result;
	}

	public void setPerformerName(String performerName)
		throws DfException
	{
		setString("performer_name", performerName);
	}

	public int getPerformerFlag()
		throws DfException
	{
		int result = getInt("performer_flag");
		return result;
	}

	public void setPerformerFlag(int performerFlag)
		throws DfException
	{
		setInt("performer_flag", performerFlag);
	}

	public int getTransitionType()
		throws DfException
	{
		int result = getInt("transition_type");
		return result;
	}

	public void setTransitionType(int transitionType)
		throws DfException
	{
		setInt("transition_type", transitionType);
	}

	/**
	 * This class has no setter for the condition id, unlike the performer and transition
	 * attributes.
	 */
	public IDfId getConditionId()
		throws DfException
	{
		IDfId result = getId("r_condition_id");
		return result;
	}

	public String getPortName(int index)
		throws DfException
	{
		String result = getRepeatingString("r_port_name", index);
		return result;
	}

	/**
	 * The count comes from r_port_name alone, so getPortType is read with the same index range and
	 * the two lists are treated as parallel.
	 */
	public int getPortCount()
		throws DfException
	{
		int result = getValueCount("r_port_name");
		return result;
	}

	public String getPortType(int index)
		throws DfException
	{
		String result = getRepeatingString("r_port_type", index);
		return result;
	}

	public String getPackageName(int index)
		throws DfException
	{
		String result = getRepeatingString("r_package_name", index);
		return result;
	}

	/**
	 * Only r_package_name is counted; getPackageType and getPackageOperation use the same indexes,
	 * so the three package lists are treated as parallel.
	 */
	public int getPackageCount()
		throws DfException
	{
		int result = getValueCount("r_package_name");
		return result;
	}

	public String getPackageType(int index)
		throws DfException
	{
		String result = getRepeatingString("r_package_type", index);
		return result;
	}

	public String getPackageOperation(int index)
		throws DfException
	{
		String result = getRepeatingString("r_package_oprtn", index);
		return result;
	}
}
