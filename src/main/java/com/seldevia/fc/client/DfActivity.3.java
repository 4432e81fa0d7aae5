package com.seldevia.fc.client;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.StringUtil;

// This file holds the part of the DfActivity class that adds, removes and changes the
// package entries and the route cases of a workflow activity.
// Members used here and declared elsewhere in the class:
//   public String getPortName(int index) throws DfException
//   public int getPortCount() throws DfException
//   public String getPackageName(int index) throws DfException
//   public String getConditionName(int index) throws DfException
//   public int getConditionCount() throws DfException
//   public void addPackageInfoEx(String portName, String packageName, String packageType, IDfId packageId, String packageLabel, String packageOperation, int packageFlag) throws DfException
//   private void removePredicateRouteCase(String routeCaseIdentifier) throws DfException
//   private boolean isPredicateBased() throws DfException
//   private final void dropFromPortTable(String portName, String packageName) throws DfException
@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfActivity extends DfSysObject implements IDfActivity
{
    /**
     * Adds a package to an activity's package information, with the
     * package flag set to 1.
     * 
     * @param portName
     *            Port name associated with the package.
     * @param packageName
     *            User-defined identifier for the package.
     * @param packageType
     *            Object type name of the package.
     * @param packageId
     *            Object ID of the package's repository object.
     * @param packageLabel
     *            Label of the package.
     * @param packageOperation
     *            Operation of the package.
     * @throws DfException
     *             When the package cannot be added.
     */
    public void addPackageInfo(String portName, String packageName, String packageType,
                               IDfId packageId, String packageLabel, String packageOperation)
        throws DfException
    {
         // The package flag defaults to 1.
         addPackageInfoEx(portName, packageName, packageType, packageId, packageLabel, packageOperation, 1);
    }

    /**
     * Tells whether the dm_activity type has the r_package_flag attribute.
     * 
     * @param session
     *            The session used to look up the dm_activity type.
     * @return True if the package flag is supported.
     * @throws DfException
     *             On failure.
     */
    public static boolean isPackageFlagSupported(IDfSession session)
        throws DfException
    {
        // This only checks whether the type defines the attribute, not its value on any object.
        ILiteType type = ((ISession)session).getLiteType("dm_activity");
        return type.hasAttr("r_package_flag");
    }

    /**
     * Tells whether the dm_activity type has the r_package_report_flag attribute.
     * 
     * @param session
     *            The session used to look up the dm_activity type.
     * @return True if the package report flag is supported.
     * @throws DfException
     *             On failure.
     */
    public static boolean isPackageReportFlagSupported(IDfSession session)
        throws DfException
    {
        ILiteType type = ((ISession)session).getLiteType("dm_activity");
        return type.hasAttr("r_package_report_flag");
    }

    /**
     * Removes a package from an activity's package information. If the
     * package is the only one at its port, its entries are cleared instead
     * of removed.
     * 
     * @param portName
     *            Port name associated with the package. If the port name
     *            matches one of the defined port names of the activity, the
     *            method proceeds. Otherwise an error is generated.
     * @param packageName
     *            User-defined identifier for the package.
     * @throws DfException
     *             throws an error if package matching port-name and
     *             package-name is not found.
     */
    public void removePackageInfo(String portName, String packageName)
        throws DfException
    {
        if(StringUtil.isEmptyOrNull(portName))
        {
            throw new IllegalArgumentException("port name is null or empty");
        }
        if(StringUtil.isEmptyOrNull(packageName))
        {
            throw new IllegalArgumentException("package name is null or empty");
        }
        int index = -1;
        int total = 0;
        int port_cnt = getPortCount();
        // Port and package names are parallel repeating values at the same index. total counts the
        // rows for the port, and index is the last row that also matches the package.
        for(int i = 0; i < port_cnt; i++)
        {
            if(getPortName(i).equals(portName))
            {
                total++;
                if(getPackageName(i).equals(packageName))
                {
                    index = i;
                }
            }
        }

        if(total == 0)
        {
            // A missing port is reported before a missing package.
            throw DfWorkflowException.newPortNotFoundException(this, portName);
        }
        if(index < 0)
        {
            throw DfWorkflowException.newPackageNotFoundException(this, packageName, portName);
        }
        // The last package at a port is blanked rather than dropped, so the port keeps its row in
        // the parallel port and package attributes.
        if(total == 1)
        {
            setRepeatingStringInternal("r_package_name", index, "");
            setRepeatingStringInternal("r_package_type", index, "");
            setRepeatingStringInternal("r_package_oprtn", index, "");
            setRepeatingIdInternal("r_package_id", index, DfId.DF_NULLID);
            setRepeatingStringInternal("r_package_label", index, "");
            // The flag attributes are written only when the dm_activity type defines them.
            if(isPackageFlagSupported(getObjectSession()))
            {
                // This resets to 1, the same flag addPackageInfo uses.
                setRepeatingIntInternal("r_package_flag", index, 1);
            }
            if(isPackageReportFlagSupported(getObjectSession()))
            {
                setRepeatingIntInternal("r_package_report_flag", index, 0);
            }
        } else
        {
            dropFromPortTable(portName, packageName);
        }
    }

    /**
     * Adds or modifies route case entries.
     * 
     * @param routeCaseIdentifier
     *            specify a unique string.
     * @param condition
     *            specify the condition to be met in order for the associated
     *            route case to be triggered.
     * @param outputPorts
     *            A list of output port identifiers, or null.
     * @throws DfException
     *             throws exception in case where the route already exists and
     *             a condition is specified, or if a port identifier in
     *             outputPorts does not exist
     */
    public void addRouteCase(String routeCaseIdentifier, String condition, IDfList outputPorts)
        throws DfException
    {
        if(StringUtil.isEmptyOrNull(routeCaseIdentifier))
        {
            throw new IllegalArgumentException("routecase identifier is null or empty");
        }
        int output_port_cnt = 0;
        if(outputPorts != null)
        {
            output_port_cnt = outputPorts.getCount();
        }
        // Every port is checked before anything changes, so one unknown port leaves the activity
        // as it was.
        for(int i = 0; i < output_port_cnt; i++)
        {
            if(findString("r_port_name", outputPorts.getString(i)) < 0)
            {
                throw DfWorkflowException.newInvalidPortNameException(this, outputPorts.getString(i), getObjectName());
            }
        }

        // An existing id goes to modifyRouteCasePort, which accepts only a null or empty
        // condition.
        if(getExtendedData().findString("ExtRouteCaseId", routeCaseIdentifier) != -1)
        {
            modifyRouteCasePort(routeCaseIdentifier, condition, output_port_cnt, outputPorts);
        } else
        {
            addRouteCasePort(routeCaseIdentifier, condition, output_port_cnt, outputPorts);
        }
    }

    // New route cases are inserted ahead of an existing EXCEPTIONAL route case.
    private void addRouteCasePort(String routeCaseIdentifier, String condition, int output_port_cnt, IDfList outputPorts)
        throws DfException
    {
        ITypedData extended_data = getExtendedData();
        int route_idx = extended_data.getValueCount("ExtRouteCaseId");
        int port_idx = getConditionCount();
        if(routeCaseIdentifier.equals("EXCEPTIONAL"))
        {
            // The EXCEPTIONAL route case never keeps a condition.
            condition = "";
        } else
        if(extended_data.findString("ExtRouteCaseId", "EXCEPTIONAL") != -1)
        {
            // The new id goes one place before the last ExtRouteCaseId entry, so EXCEPTIONAL, when
            // it is last, stays last.
            route_idx = route_idx == 0 ? 0 : route_idx - 1;
            // Starting one below the last condition row, this steps back over any EXCEPTIONAL rows
            // just before it. With rows [A, EXCEPTIONAL, EXCEPTIONAL] the count 3 gives 2, row 1
            // is EXCEPTIONAL so it gives 1, and the new rows go in at index 1, ahead of the
            // EXCEPTIONAL rows.
            for(port_idx = port_idx == 0 ? 0 : port_idx - 1; port_idx - 1 >= 0 && getConditionName(port_idx - 1).equals("EXCEPTIONAL"); port_idx--) { }
        }
        extended_data.setBoolean("ExtRouteChanged", true);
        extended_data.insertString("ExtRouteCaseId", route_idx, routeCaseIdentifier);
        extended_data.insertString("ExtRouteCondition", route_idx, condition);
        if(output_port_cnt == 0)
        {
            insertStringInternal("r_condition_name", port_idx, routeCaseIdentifier);
            insertStringInternal("r_condition_port", port_idx, "");
        } else
        {
            // Inserting at one fixed index in reverse order leaves the ports in list order. For
            // ports [p1, p2], p2 is inserted first and then p1 lands before it.
            for(int i = output_port_cnt - 1; i >= 0; i--)
            {
                // Name and port are always inserted in pairs at the same index, so
                // r_condition_name and r_condition_port stay aligned row by row.
                insertStringInternal("r_condition_name", port_idx, routeCaseIdentifier);
                insertStringInternal("r_condition_port", port_idx, outputPorts.getString(i));
            }

        }
    }

    private void modifyRouteCasePort(String routeCaseIdentifier, String condition, int output_port_cnt, IDfList outputPorts)
        throws DfException
    {
        // An existing route case can change only its ports, not its condition.
        if(!StringUtil.isEmptyOrNull(condition))
        {
            throw DfWorkflowException.newDuplicateRouteIdException(this, routeCaseIdentifier);
        }
        int cond_idx = findString("r_condition_name", routeCaseIdentifier);
        // This removes the run of rows for this route case, starting at its first row.
        while(getConditionCount() > cond_idx && getConditionName(cond_idx).equals(routeCaseIdentifier)) 
        {
            removeInternal("r_condition_name", cond_idx);
            removeInternal("r_condition_port", cond_idx);
        }
        if(output_port_cnt == 0)
        {
            // The new rows go back at the same index, so the route case keeps its place among the
            // conditions.
            insertStringInternal("r_condition_name", cond_idx, routeCaseIdentifier);
            insertStringInternal("r_condition_port", cond_idx, "");
        } else
        {
            for(int j = output_port_cnt - 1; j >= 0; j--)
            {
                insertStringInternal("r_condition_name", cond_idx, routeCaseIdentifier);
                insertStringInternal("r_condition_port", cond_idx, outputPorts.getString(j));
            }

        }
    }

    /**
     * Removes route case entries for an activity.
     * 
     * @param routeCaseIdentifier
     *            This identifier must exist in routes.
     * @throws DfException
     *             An exception is generated when routeCaseIdentifier is not
     *             found.
     */
    public void removeRouteCase(String routeCaseIdentifier)
        throws DfException
    {
        if(StringUtil.isEmptyOrNull(routeCaseIdentifier))
        {
            throw new IllegalArgumentException("routecase identifier is null or empty");
        }
        if(isPredicateBased())
        {
            // Predicate-based activities keep their route cases elsewhere, so the extended data is
            // left untouched.
            removePredicateRouteCase(routeCaseIdentifier);
        } else
        {
            ITypedData extended_data = getExtendedData();
            int route_idx;
            if((route_idx = extended_data.findString("ExtRouteCaseId", routeCaseIdentifier)) == -1)
            {
                throw DfWorkflowException.newInvalidRouteIdException(this, routeCaseIdentifier);
            }
            extended_data.setBoolean("ExtRouteChanged", true);
            // Ids and conditions are removed at the same index to keep the two lists aligned.
            extended_data.remove("ExtRouteCaseId", route_idx);
            extended_data.remove("ExtRouteCondition", route_idx);
            int cond_idx = findString("r_condition_name", routeCaseIdentifier);
            while(getConditionCount() > cond_idx && getConditionName(cond_idx).equals(routeCaseIdentifier)) 
            {
                removeInternal("r_condition_name", cond_idx);
                removeInternal("r_condition_port", cond_idx);
            }
        }
    }
}
