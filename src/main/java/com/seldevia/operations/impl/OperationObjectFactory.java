package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfNodeAction;
import com.seldevia.operations.stepactions.impl.IStepAction;

/**
 * Makes the node actions and step actions named by the operation definitions: a name is the
 * class name of an action with a public constructor that takes no argument.
 */
public class OperationObjectFactory
{
    private static final OperationObjectFactory s_instance = new OperationObjectFactory();

    public static OperationObjectFactory getInstance()
    {
        return s_instance;
    }

    public IDfNodeAction newNodeAction(String actionName, IDfSession session) throws DfException
    {
        return (IDfNodeAction) newInstance(actionName, IDfNodeAction.class);
    }

    public IStepAction newStepAction(String actionName, IDfSession session) throws DfException
    {
        return (IStepAction) newInstance(actionName, IStepAction.class);
    }

    private Object newInstance(String className, Class<?> expectedType) throws DfException
    {
        try
        {
            Class<?> actionClass = Class.forName(className);
            if (!expectedType.isAssignableFrom(actionClass))
                throw new DfException(className + " is not a " + expectedType.getName());
            return actionClass.getDeclaredConstructor().newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new DfException("Cannot make the action " + className, e);
        }
    }
}
