/*
 * A single eager instance makes service and module objects by reflection. newService asks the
 * intrinsic registry, then the development SBO registry, and fails if neither knows the name.
 * newModule asks the intrinsic registry for the given docbase, then the development module
 * registry. When neither knows the name, newModule uses it directly as the class name. Both then
 * call instantiate, which loads and initializes the class, calls its no-argument constructor and,
 * if there is one, its public setSessionManager. Every reflection failure becomes a
 * DfServiceException.
 */
package com.seldevia.fc.client.impl.bof.classmgmt;

import com.seldevia.fc.client.DfServiceException;
import com.seldevia.fc.client.IDfGlobalModuleRegistry;
import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.client.IDfService;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.impl.bof.registry.GlobalModuleRegistry;
import com.seldevia.fc.client.impl.bof.registry.IModuleMetadata;
import com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry;
import com.seldevia.fc.client.impl.bof.registry.ModuleType;
import com.seldevia.fc.common.DfException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Makes instances of services and modules from the classes the module registry names for them:
 * the intrinsic registry, then the development registry.
 * An instance that takes a session manager (a public setSessionManager method) is given the
 * caller's.
 */
public final class ModuleManager
{
    private static final ModuleManager s_instance = new ModuleManager();

    /**
     * Only getGlobalModuleRegistry uses this instance; the lookups below call the static
     * lookupDevelopmentModule instead.
     */
    private final GlobalModuleRegistry m_globalRegistry = new GlobalModuleRegistry();

    private ModuleManager()
    {
    }

    public static ModuleManager getInstance()
    {
        return s_instance;
    }

    public IDfGlobalModuleRegistry getGlobalModuleRegistry()
    {
        return m_globalRegistry;
    }

    public IDfService newService(String serviceName, IDfSessionManager sessionManager) throws DfException
    {
        // The lookup passes no module type and no docbase.
        IModuleMetadata metadata = IntrinsicModuleRegistry.getInstance().lookup(null, serviceName, null);
        if (metadata == null)
            metadata = GlobalModuleRegistry.lookupDevelopmentModule(ModuleType.SBO, serviceName);
        // Found in neither registry, the service fails with DM_VEL_MODULE_NOT_FOUND before any
        // class is loaded.
        if (metadata == null)
            throw new DfServiceException("DM_VEL_MODULE_NOT_FOUND", new Object[] { serviceName });
        Object service = instantiate(metadata.getImplementationClassName(), sessionManager);
        // The check comes after instantiate, so the constructor and the setter have already run
        // even when the object is rejected.
        if (!(service instanceof IDfService))
            throw new DfServiceException("DM_VEL_NOT_A_SERVICE", new Object[] { serviceName });
        return (IDfService) service;
    }

    public IDfModule newModule(String moduleClassName, IDfSessionManager sessionManager, String usageDocbase)
            throws DfException
    {
        IModuleMetadata metadata = IntrinsicModuleRegistry.getInstance().lookup(ModuleType.Module, moduleClassName,
                                                                                usageDocbase);
        if (metadata == null)
            metadata = GlobalModuleRegistry.lookupDevelopmentModule(ModuleType.Module, moduleClassName);
        // Unlike services, an unregistered module name is tried as a class name. If no such class
        // exists, the ClassNotFoundException surfaces as DM_VEL_INSTANTIATION_ERROR.
        String implClassName = (metadata != null) ? metadata.getImplementationClassName() : moduleClassName;
        Object module = instantiate(implClassName, sessionManager);
        if (!(module instanceof IDfModule))
            throw new DfServiceException("DM_VEL_NOT_A_MODULE", new Object[] { moduleClassName });
        return (IDfModule) module;
    }

    private static Object instantiate(String className, IDfSessionManager sessionManager) throws DfException
    {
        try
        {
            // The thread's context loader is tried first, and this class's own loader is used only
            // when the thread has none.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null)
                loader = ModuleManager.class.getClassLoader();
            // initialize=true runs the class's static initializers. A class with no no-argument
            // constructor fails here with NoSuchMethodException, which is caught by the outer
            // handler and not the setter's handler.
            Object instance = Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
            try
            {
                // getMethod finds only public methods, inherited ones included, that take exactly
                // IDfSessionManager. The session manager is passed as given, null included.
                Method setter = instance.getClass().getMethod("setSessionManager", IDfSessionManager.class);
                setter.invoke(instance, sessionManager);
            }
            catch (NoSuchMethodException e)
            {
                // this module keeps no session manager
            }
            return instance;
        }
        catch (InvocationTargetException e)
        {
            // Failures thrown inside the constructor or setter are unwrapped, so the exception
            // carries the real cause. This catch must come first, because
            // InvocationTargetException is a ReflectiveOperationException.
            throw new DfServiceException("DM_VEL_INSTANTIATION_ERROR", new Object[] { className }, e.getCause());
        }
        catch (ReflectiveOperationException e)
        {
            // Covers a missing class, a missing or inaccessible constructor, and an abstract
            // class.
            throw new DfServiceException("DM_VEL_INSTANTIATION_ERROR", new Object[] { className }, e);
        }
    }
}
