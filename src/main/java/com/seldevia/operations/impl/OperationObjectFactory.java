package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.impl.bof.classmgmt.ModuleManager;
import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfNodeAction;
import com.seldevia.operations.populators.DfPopulator;
import com.seldevia.operations.stepactions.impl.IStepAction;

/**
 * Makes the node actions, step actions and populators named by the operation definitions: a
 * name is a module name of the module registry (the class name of the module), and the module
 * manager makes the module of that name for the repository of the session.
 */
public class OperationObjectFactory
{
    /**
     * Made when the class loads; it holds no state.
     */
    private static final OperationObjectFactory s_instance = new OperationObjectFactory();

    public static OperationObjectFactory getInstance()
    {
        return s_instance;
    }

    public IDfNodeAction newNodeAction(String actionName, IDfSession session) throws DfException
    {
        return (IDfNodeAction) newModule(actionName, session, IDfNodeAction.class);
    }

    public IStepAction newStepAction(String actionName, IDfSession session) throws DfException
    {
        return (IStepAction) newModule(actionName, session, IStepAction.class);
    }

    public DfPopulator newPopulator(String populatorName, IDfSession session) throws DfException
    {
        return (DfPopulator) newModule(populatorName, session, DfPopulator.class);
    }

    private Object newModule(String moduleName, IDfSession session, Class<?> expectedType) throws DfException
    {
        IDfSessionManager sessionManager = null;
        String docbaseName = null;
        // Without a session, a null session manager and repository name go to the module manager.
        if (session != null)
        {
            sessionManager = session.getSessionManager();
            docbaseName = session.getDocbaseName();
        }
        Object module = ModuleManager.getInstance().newModule(moduleName, sessionManager, docbaseName);
        // isInstance is false for null too, so a null or wrongly typed module throws here and the
        // callers' casts always hold.
        if (!expectedType.isInstance(module))
            throw new DfException(moduleName + " is not a " + expectedType.getName());
        return module;
    }
}
