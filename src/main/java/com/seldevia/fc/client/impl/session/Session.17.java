package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfGroup;
import com.seldevia.fc.client.IDfProcess;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfWorkflow;
import com.seldevia.fc.client.IDfWorkitem;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.UTF8Util;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

final class Session implements IDfSession, ISession
{
	public IDfId sendToDistributionList(IDfList toUsers, IDfList toGroups, String instructions, IDfList objectIDs, int priority, boolean endNotification)
		throws DfException
	{
		String object_name;
		IDfProcess newProcess = null;
		IDfWorkflow wflow = null;
		String baseType = "dm_sysobject";
		if ((objectIDs == null) || (objectIDs.getCount() <= 0))
			throw new DfException("DM_DFCWF_E_NO_OBJECT");
		IDfSysObject firstObj = null;
		try
		{
			// Only the first id is checked for being a sysobject.
			firstObj = (IDfSysObject)getObject(objectIDs.getId(0));
		}
		catch (ClassCastException cce)
		{
			throw new DfException("DM_DFCWF_E_BAD_OBJECT", new Object[] {objectIDs.getId(0)});
		}
		String firstObjName = firstObj.getObjectName();
		if ((firstObjName == null) || (firstObjName.length() == 0))
			firstObjName = "Distribution";
		else
			firstObjName = firstObjName.substring(0, (firstObjName.length() > 32 ? 32 : firstObjName.length()));
		Hashtable usersHash = new Hashtable();
		if (toUsers != null)
		{
			for (int userIndex = 0; userIndex < toUsers.getCount(); userIndex++)
			{
				String userObj = toUsers.getString(userIndex);
				// Hashtable rejects null keys, so a null user name throws NullPointerException.
				// The list built from it follows hash order, not input order.
				if (!usersHash.containsKey(userObj))
					usersHash.put(userObj, userObj);
			}

		}
		if (toGroups != null)
		{
			for (int groupIndex = 0; groupIndex < toGroups.getCount(); groupIndex++)
			{
				String groupStr = toGroups.getString(groupIndex);
				IDfGroup group = getGroup(groupStr);
				if (group == null)
					throw new DfException("DM_DFCWF_E_INVALID_GROUP", new Object[] {groupStr});
				int groupUserCount = group.getAllUsersNamesCount();
				for (int j = 0; j < groupUserCount; j++)
				{
					String userObj = group.getAllUsersNames(j);
					if (!usersHash.containsKey(userObj))
						usersHash.put(userObj, userObj);
				}

			}

		}
		IDfList allUsers = new DfList();
		Enumeration en = usersHash.elements();
		while (en.hasMoreElements())
		{
			Object element = en.nextElement();
			try
			{
				String userStr = (String)element;
				allUsers.appendString(userStr);
			}
			catch (ClassCastException cce)
			{
				throw new DfException("DM_DFC_E_TYPE_MISMATCH_GET", new Object[] {"String", element.getClass().getName()});
			}
		}
		// The limit applies to distinct users after group members are merged in.
		if (allUsers.getCount() > 100)
			throw new DfException("DM_DFCWF_E_USER_LIMIT");

		if (endNotification)
			object_name = "dmSendToDistributionListwNotify";
		else
			object_name = "dmSendToDistributionList";
		IDfProcess process = (IDfProcess)getObjectByQualification("dm_process where a_special_app = 'distribution' and folder('/System') and object_name = '" + object_name + "'");
		if (process == null)
			throw new DfException("DM_DFCWF_E_MISSING_TEMPLATE");
		// Discards any unsaved changes to the session's template object so the copy starts from
		// the stored state.
		process.revert();
		try
		{
			// Move the copy of the template into the resource folder before saving it as a new process
			process.link(getResourceFolderId().toString());
			// The copy keeps the template's name and special app. If it stayed in /System, it
			// would also match the lookup above.
			process.unlink("/System");
			IDfId newProcID = process.saveAsNew(false);
			newProcess = (IDfProcess)getObject(newProcID);
			// Activities 0 and 1 and link 0 are read below, so fewer would fail on index.
			if ((newProcess.getActivityCount() < 2) || (newProcess.getProcessLinkCount() < 1))
				throw new DfException("DM_DFCWF_E_BAD_TEMPLATE");
			String linkName = newProcess.getLinkName(0);
			IDfId startActID = newProcess.getActivityDefId(0);
			String startActName = newProcess.getActivityName(0);
			String startActOutputport = newProcess.getLinkSrcPort(0);
			String endActName = newProcess.getActivityName(1);
			String endActInputport = newProcess.getLinkDestPort(0);
			// The start activity is replaced by one named after the first object, then rewired to
			// the same ports.
			newProcess.removeLink(linkName);
			newProcess.removeActivity(startActName);
			newProcess.addActivity(firstObjName, startActID, "BEGIN", priority);
			newProcess.addLink("link0", firstObjName, startActOutputport, endActName, endActInputport);
			newProcess.setSubject(instructions);
			newProcess.setTitle(firstObjName);
			newProcess.save();
			newProcess.validate();
			newProcess.install(true, true);
			wflow = (IDfWorkflow)newObject("dm_workflow");
			wflow.setProcessId(newProcID);
			wflow.save();
			wflow.execute();
			String newStartActivityName = newProcess.getActivityName(1);
			wflow.addPackage(newStartActivityName, "input", "package", "dm_sysobject", null, false, objectIDs);
			DfQuery query = new DfQuery();
			query.setDQL("select r_object_id from dmi_workitem where r_workflow_id = '" + wflow.getObjectId().toString() + "'");
			IDfCollection col = query.execute(this, 0);
			// Hand every work item of the new workflow on to all recipients
			while (col.next())
			{
				IDfId wIId = col.getId("r_object_id");
				IDfWorkitem wI = (IDfWorkitem)getObject(wIId);
				// Each work item is acquired, repeated to every recipient and then completed.
				wI.acquire();
				wI.repeat(allUsers);
				wI.complete();
			}
			col.close();
		}
		catch (DfException e)
		{
			if (wflow != null)
			{
				try
				{
					wflow.abort();
				}
				catch (DfException exc)
				{
				}
				try
				{
					wflow.destroy();
				}
				catch (DfException exc)
				{
				}
			}
			if (newProcess != null)
			{
				try
				{
					newProcess.uninstall();
				}
				catch (DfException exc)
				{
				}
				try
				{
					newProcess.invalidate();
				}
				catch (DfException exc)
				{
				}
				try
				{
					newProcess.destroy();
				}
				catch (DfException exc)
				{
				}
			}
			throw e;
		}

		return wflow.getObjectId();
	}

	public IDfId sendToDistributionListEx(IDfList toUsers, IDfList toGroups, String instructions, IDfList objectIDs, int priority, int flags)
		throws DfException
	{
		checkObjectIds(objectIDs);
		// Bit 4 does two things. It allows duplicate recipients here, and it selects the
		// "distribution3" template family.
		IDfList allUsers = getUsersList(toUsers, toGroups, flags & 4);
		IDfId id;
		IDfProcess process = getSendToDistributionTemplate(flags);
		// With no template found, the older path runs instead. It only honours bit 1, removes
		// duplicate users and rejects more than 100 of them.
		if (process == null)
			id = sendToDistributionList(toUsers, toGroups, instructions, objectIDs, priority, (flags & 1) != 0);
		else
		{
			process.revert();
			String startActivityName = getStartActivityName(priority, flags);
			IDfWorkflow wflow = null;
			try
			{
				wflow = (IDfWorkflow)newObject("dm_workflow");
				wflow.setProcessId(process.getObjectId());
				DfTime today = new DfTime();
				String userName = getLoginUserName();
				// The user name is cut at the index UTF8Util computes for a limit of 21, and the
				// date is then appended.
				int truncateIndex = UTF8Util.calculateMaximumAllowedChars(userName, 21);
				String wfName = userName.substring(0, truncateIndex) + " " + today.asString("yyyy-mm-dd");
				wflow.setObjectName(wfName);
				int index = 0;
				int attrLen = wflow.getType().getTypeAttrLength("instructions");
				// Instructions are split into chunks no longer than the attribute length and
				// stored at successive indices.
				for (Iterator it = DfUtil.splitByMaxUTF8Length(instructions, attrLen).iterator(); it.hasNext(); index++)
					wflow.setInstructions(index, (String)it.next());

				wflow.save();
				wflow.execute();
				wflow.setPerformers(startActivityName, allUsers);
				wflow.addPackage(startActivityName, "input:1", "package", "dm_sysobject", null, false, objectIDs);
			}
			catch (DfException e)
			{
				if (wflow != null)
				{
					try
					{
						wflow.abort();
					}
					catch (DfException exc)
					{
					}
					try
					{
						wflow.destroy();
					}
					catch (DfException exc)
					{
					}
				}
				throw e;
			}
			id = wflow.getObjectId();
		}
		return id;
	}

	private void checkObjectIds(IDfList objectIDs)
		throws DfException
	{
		if ((objectIDs == null) || (objectIDs.getCount() <= 0))
			throw new DfException("DM_DFCWF_E_NO_OBJECT");
		try
		{
			getObject(objectIDs.getId(0));
		}
		catch (ClassCastException cce)
		{
			throw new DfException("DM_DFCWF_E_BAD_OBJECT", new Object[] {objectIDs.getId(0)});
		}
	}

	/**
	 * Users come first and then group members, each in list order. When allowDuplicates is
	 * nonzero, every entry is appended.
	 */
	private IDfList getUsersList(IDfList toUsers, IDfList toGroups, int allowDuplicates)
		throws DfException
	{
		IDfList allUsers = new DfList();
		Hashtable usersHash = new Hashtable();
		if (toUsers != null)
		{
			int limit = toUsers.getCount();
			for (int i = 0; i < limit; i++)
			{
				String user = toUsers.getString(i);
				if ((allowDuplicates != 0) || (!usersHash.containsKey(user)))
				{
					usersHash.put(user, user);
					allUsers.appendString(user);
				}
			}

		}
		if (toGroups != null)
		{
			int i = 0;
			int limit = toGroups.getCount();
			while (i < limit)
			{
				String group = toGroups.getString(i);
				IDfGroup groupObj = getGroup(group);
				if (groupObj == null)
					throw new DfException("DM_DFCWF_E_INVALID_GROUP", new Object[] {group});
				int groupUserCount = groupObj.getAllUsersNamesCount();
				int j = 0;
				while (j < groupUserCount)
				{
					String user = groupObj.getAllUsersNames(j);
					if ((allowDuplicates != 0) || (!usersHash.containsKey(user)))
					{
						usersHash.put(user, user);
						allUsers.appendString(user);
					}
					++j;
				}
				++i;
			}

		}
		return allUsers;
	}

	private IDfProcess getSendToDistributionTemplate(int flags)
		throws DfException
	{
		String app;
		String base;
		String object_name;
		if ((flags & 4) != 0)
		{
			app = "distribution3";
			base = "dmSendToList3";
			object_name = base;
			// Bit 4 is already set in this branch, so this test only depends on bit 8, and the
			// next one on bit 16. Suffixes are added in a fixed order: flags 29 gives
			// "dmSendToList3RPRIwNotify".
			if ((flags & 12) == 12)
				object_name = object_name + "RP";
			if ((flags & 20) == 20)
				object_name = object_name + "RI";
			if ((flags & 1) != 0)
				object_name = object_name + "wNotify";
		}
		else
		{
			app = "distribution2";
			if ((flags & 1) != 0)
				object_name = "dmSendToList2wNotify";
			else
				object_name = "dmSendToList2";
		}
		// Each template lives in its own folder named after it.
		String folderName = "/System/DistributionList Templates/" + object_name;
		IDfProcess process = (IDfProcess)getObjectByQualification(new StringBuilder().append("dm_process where a_special_app = '").append(app).append("' and folder('").append(folderName).append("')").append(" and object_name = '").append(object_name).append("'").toString());
		return process;
	}

	/**
	 * Only 1, 5 and 10 are recognised, and any other priority counts as low. Priority 10 with flag
	 * 2 gives "Start_high_signoff".
	 */
	private String getStartActivityName(int priority, int flags)
	{
		String startActivityName = "Start";
		switch (priority)
		{
		case 1:
			startActivityName = startActivityName + "_low";
			break;
		case 5:
			startActivityName = startActivityName + "_mid";
			break;
		case 10:
			startActivityName = startActivityName + "_high";
			break;
		default:
			startActivityName = startActivityName + "_low";
			break;
		}
		if ((flags & 2) != 0)
			startActivityName = startActivityName + "_signoff";
		return startActivityName;
	}
}
