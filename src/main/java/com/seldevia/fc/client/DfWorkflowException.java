/*
 * Builds the workflow errors raised when an activity's ports, packages or route cases cannot be
 * changed, with each static factory pairing one DM_WORKFLOW_E message key with the activity and
 * the arguments for that message. The constructor is protected, so code outside the package gets
 * instances through the factories. The activity goes to DfSysObjectException as the object in
 * error. In most factories it also becomes the last message argument, through the inherited
 * getObjectName.
 */
package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * A change to the ports, packages or route cases of a workflow activity that cannot be made.
 */
public class DfWorkflowException extends DfSysObjectException
{
    /**
     * Passes the key, the activity and the argument array unchanged to DfSysObjectException.
     */
    protected DfWorkflowException(String errorString, IDfActivity activity, Object messageArgs[])
    {
        super(errorString, activity, messageArgs);
    }

    public static DfWorkflowException newAddPortTableException(IDfActivity activity)
    {
        return new DfWorkflowException("DM_WORKFLOW_E_ADD_PORT_TABLE", activity, new Object[] {
            getObjectName(activity)
        });
    }

    /**
     * Arguments run route case identifier first, then the activity's name;
     * newInvalidRouteIdException uses the same order.
     */
    public static DfWorkflowException newDuplicateRouteIdException(IDfActivity activity, String routeCaseIdentifier)
    {
        return new DfWorkflowException("DM_WORKFLOW_E_DUPLICATE_ROUTE_ID", activity, new Object[] {
            routeCaseIdentifier, getObjectName(activity)
        });
    }

    public static DfWorkflowException newInvalidRouteIdException(IDfActivity activity, String routeCaseIdentifier)
    {
        return new DfWorkflowException("DM_WORKFLOW_E_INVALID_ROUTE_ID", activity, new Object[] {
            routeCaseIdentifier, getObjectName(activity)
        });
    }

    /**
     * Unlike the other factories, the second argument is the activity name the caller passes, not
     * one read through getObjectName.
     */
    public static DfWorkflowException newInvalidPortNameException(IDfActivity activity, String portName, String activityName)
    {
        return new DfWorkflowException("DM_WORKFLOW_E_INVALID_PORT_NAME", activity, new Object[] {
            portName, activityName
        });
    }

    /**
     * Arguments run package, port, then activity name; newPackageNotFoundException uses the same
     * order.
     */
    public static DfWorkflowException newPackageExistException(IDfActivity activity, String packageName, String portName)
    {
        return new DfWorkflowException("DM_WORKFLOW_E_PACKAGE_EXIST", activity, new Object[] {
            packageName, portName, getObjectName(activity)
        });
    }

    public static DfWorkflowException newPackageNotFoundException(IDfActivity activity, String packageName, String portName)
    {
        return new DfWorkflowException("DM_WORKFLOW_E_PACKAGE_NOT_FOUND", activity, new Object[] {
            packageName, portName, getObjectName(activity)
        });
    }

    public static DfWorkflowException newPortNameExistException(IDfActivity activity, String portName)
    {
        return new DfWorkflowException("DM_WORKFLOW_E_PORT_NAME_EXIST", activity, new Object[] {
            portName, getObjectName(activity)
        });
    }

    public static DfWorkflowException newPortNotFoundException(IDfActivity activity, String portName)
    {
        return new DfWorkflowException("DM_WORKFLOW_E_PORT_NOT_FOUND", activity, new Object[] {
            portName, getObjectName(activity)
        });
    }
}
