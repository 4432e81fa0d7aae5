package com.seldevia.fc.client;
import com.seldevia.fc.bpm.IDfAttributeValueCondition;
import com.seldevia.fc.bpm.IDfCompositePredicate;
import com.seldevia.fc.bpm.IDfTransitionCondition;
import com.seldevia.fc.bpm.IDfXPathCondition;
import com.seldevia.fc.bpm.impl.transition.AttributeValueCondition;
import com.seldevia.fc.bpm.impl.transition.XPathCondition;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.StringUtil;

@IntrinsicObject
@ReplicaClassInfo(allowForwarding=false)
public class DfActivity extends DfSysObject implements IDfActivity
{
    public void addPackageInfoEx(String portName, String packageName, String packageType, IDfId packageId, String packageLabel, String packageOperation, int packageFlag) throws DfException
    {
        // The report flag defaults to 0.
        addPackageInfoEx(portName, packageName, packageType, packageId, packageLabel, packageOperation, packageFlag, 0);
    }

    public void addPackageInfoEx(String portName, String packageName, String packageType, IDfId packageId, String packageLabel, String packageOperation, int packageFlag, int packageReportFlag) throws DfException
    {
        if (StringUtil.isEmptyOrNull(portName))
            throw new IllegalArgumentException("port name is null or empty");
        if (StringUtil.isEmptyOrNull(packageName))
            throw new IllegalArgumentException("package name is null or empty");
        if (StringUtil.isEmptyOrNull(packageType))
            throw new IllegalArgumentException("package type is null or empty");

        // A negative index means the activity has no port with this name.
        int nFirstRow = findString("r_port_name", portName);

        if (nFirstRow < 0)
            throw DfWorkflowException.newPortNotFoundException(this, portName);

        int count = getPortCount();
        // Rows of one port need not be adjacent, so each row's port name is checked again. Earlier
        // rows cannot hold this port, since findString returned its first row.
        for (int i = nFirstRow; i < count; i++)
        {
            if (getPortName(i).equals(portName)
                    && getPackageName(i).equals(packageName))
                throw DfWorkflowException.newPackageExistException(this, packageName, portName);
        }
        
        String strPortType = getPortType(nFirstRow);
        int nRow = nFirstRow;
        // check to see if there are any packages added already
        if (!getPackageName(nFirstRow).equals(""))
        {
            nRow = addToPortTable();
            setRepeatingStringInternal("r_port_name", nRow, portName);
            setRepeatingStringInternal("r_port_type", nRow, strPortType);
        }
        
        // A null label or operation is stored as an empty string. A null package id is passed
        // through as is.
        if (packageLabel == null) packageLabel = "";
        if (packageOperation == null) packageOperation = "";        
        setRepeatingStringInternal("r_package_name", nRow, packageName);
        setRepeatingStringInternal("r_package_type", nRow, packageType);
        setRepeatingStringInternal("r_package_oprtn", nRow, packageOperation);
        setRepeatingIdInternal("r_package_id", nRow, packageId);
        setRepeatingStringInternal("r_package_label", nRow, packageLabel);

        // On servers without this attribute the flag is dropped without an error.
        if (isPackageFlagSupported(getObjectSession()))
            setRepeatingIntInternal("r_package_flag", nRow, packageFlag);
        // Same rule as for the package flag: the report flag is written only when the server
        // supports the attribute.
        if (isPackageReportFlagSupported(getObjectSession()))
            setRepeatingIntInternal("r_package_report_flag", nRow, packageReportFlag);
    }

    public int getPackageFlag(int index) throws DfException
    {
        return getRepeatingInt("r_package_flag", index);
    }

    public int getPackageReportFlag(int index) throws DfException
    {
        return getRepeatingInt("r_package_report_flag", index);
    }

    public void addConditionRouteCase(String routeCaseIdentifier, IDfList conditions, IDfList outputPorts) throws DfException
    {
        // Route-case conditions need a 5.3 or later server. Older servers get error 519 before any
        // argument is checked.
        if (!DfUtil.isServerVersion53rHigher(getSession()))
            throw new DfException(519, "addConditionRouteCase", "5.3", null);

        if (routeCaseIdentifier == null)
            throw new NullPointerException("routeCaseIdentifier");
        
        // The exceptional route case takes no conditions. A null or empty list is accepted, and
        // the case is stored with a null predicate.
        if (isExceptionalRouteCase(routeCaseIdentifier))
        {
            if (conditions != null && conditions.getCount() > 0)
                throw new IllegalArgumentException("conditions cannot be specified for the exceptional route case");
        }
        else
        {
            if (conditions == null)
                throw new NullPointerException("conditions");
            if (conditions.getCount() == 0)
                throw new IllegalArgumentException("no conditions specified for non-exceptional route case");
            // Each entry must be a single condition or a nested list of them. A nested list makes
            // the case an OR of groups.
            for (int i = 0; i < conditions.getCount(); i++)
            {    
                if (!(conditions.get(i) instanceof IDfTransitionCondition) &&
                    !(conditions.get(i) instanceof IDfList))
                {    
                    throw new IllegalArgumentException("conditions must contain only instances of IDfTransitionCondition or IDfList");
                }    
            }    
        }    

        if (outputPorts == null)
            throw new NullPointerException("outputPorts");

        if (isExceptionalRouteCase(routeCaseIdentifier))
        {
            addPredicateRouteCase(routeCaseIdentifier, null, outputPorts);
        }
        else
        {

            IDfCompositePredicate compositePredicate = null;

            // if the list contains lists of conditions, we're going to
            // need to OR them all together.
            // if not, AND them all together.
            if (isListOfLists(conditions))
            {
                compositePredicate = newOrCompositePredicate(conditions);
            }
            else
            {
                compositePredicate = newAndCompositePredicate(conditions);
            }
            addPredicateRouteCase(routeCaseIdentifier, compositePredicate, outputPorts);
        }
    }

    public IDfList getConditions(String routeCaseIdentifier) throws DfException
    {
        if (!DfUtil.isServerVersion53rHigher(getSession()))
            throw new DfException(519, "getConditions", "5.3", null);

        IDfList conditionList = null;

        if (routeCaseIdentifier == null)
            throw new NullPointerException("routeCaseIdentifier");

        if (!isConditionsBasedRouteCase(routeCaseIdentifier))
            throw new IllegalArgumentException("routeCaseIdentifier does not name a conditions-based route case");

        // r_condition_name and r_predicate_id are parallel repeating attributes. The first row
        // whose name matches supplies the predicate.
        for (int i=0; i < getValueCount("r_condition_name"); i++)
        {
            String rcName = getRepeatingString("r_condition_name", i);

            if (routeCaseIdentifier.equals(rcName))
            {
                IDfId predicateId = getRepeatingId("r_predicate_id", i);
                conditionList = getConditionsFromCompositePredicate(predicateId);
                return conditionList;
            }
        }
        // no matching route case: return an empty list
        conditionList = new DfList();
        return conditionList;
    }

    public IDfAttributeValueCondition newAttributeValueCondition() throws DfException
    {
        // Same 5.3 server check as for route cases.
        if (!DfUtil.isServerVersion53rHigher(getSession()))
            throw new DfException(519, "newAttributeValueCondition", "5.3", null);

        return new AttributeValueCondition();
    }

    public IDfXPathCondition newXPathCondition() throws DfException
    {
        // Same 5.3 server check as for route cases.
        if (!DfUtil.isServerVersion53rHigher(getSession()))
            throw new DfException(519, "newXPathCondition", "5.3", null);

        return new XPathCondition();
    }

}
