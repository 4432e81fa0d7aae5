/*
 * Creates the objects of one docbase and keeps their aspect lists and rebuild callbacks in step.
 * newObject picks an implementation class and instantiates it reflectively. It then wraps the
 * instance in a java.lang.reflect.Proxy and only afterwards initializes it, so the object already
 * knows its proxy. The proxy sends IDoubleProxyHandler calls to a separate handler and brackets
 * every other call with reference and unreference calls on a BaseProxy. Aspect changes update the
 * aspect list and schedule a rebuild, which rebuildClassIfNeeded later carries out through
 * reinitialize.
 */
package com.seldevia.fc.client.impl.objectmanager;

import com.seldevia.fc.client.aspect.IDfAspects;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.bof.compoundclass.AspectMgr;
import com.seldevia.fc.client.impl.bof.registry.IModuleMetadata;
import com.seldevia.fc.client.impl.bof.registry.GlobalModuleRegistry;
import com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry;
import com.seldevia.fc.client.impl.bof.registry.ModuleType;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.impl.util.reflection.proxy.BaseDoubleProxy;
import com.seldevia.fc.impl.util.reflection.proxy.BaseProxy;
import com.seldevia.fc.impl.util.reflection.proxy.IDoubleProxyHandler;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyHandler;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Object factory of one docbase. An object is an instance of the class registered for its type
 * (or the nearest super type), held behind a proxy that implements the same interfaces: each call
 * through the proxy is counted on the proxy handler, so that the object is told when no call is
 * active any more and its class can be brought in line with its aspects.
 */
public class PersistentObjectFactory implements IPersistentObjectFactory
{
    private static final String DEFAULT_CLASS_NAME = "com.seldevia.fc.client.DfPersistentObject";
    private static final String LIGHT_OBJECT_ASPECT = "LightObject";

    private final String m_docbaseName;
    private final AspectMgr m_aspectMgr;
    private final Map<Class<?>, Class<?>[]> m_proxyInterfaces = new HashMap<Class<?>, Class<?>[]>();

    public PersistentObjectFactory(String docbaseName)
    {
        m_docbaseName = docbaseName;
        m_aspectMgr = new AspectMgr(docbaseName);
    }

    public AspectMgr getAspectMgr()
    {
        return m_aspectMgr;
    }

    public IPersistentObject newObject(ISession session, ITypedData data, String className, boolean isNew)
            throws DfException
    {
        // An explicit class name is tried on its own; otherwise the candidates from the type chain
        // are tried in order.
        IPersistentObject imp = (className != null && className.length() > 0) ? instantiate(className)
                                                                              : instantiate(getImplementationClassNames(data.getType()));
        // The proxy is made before initialize because newProxy stores it on the object through
        // setDoubleProxyHandler.
        IPersistentObject proxy = newProxy(imp);
        imp.initialize(this, data, session, session, isNew);
        return proxy;
    }

    /**
     * The classes registered for the type and its super types, nearest first, ending with the
     * class of plain persistent objects; light objects use the class of the light object aspect.
     */
    List<String> getImplementationClassNames(ILiteType type)
    {
        IntrinsicModuleRegistry registry = IntrinsicModuleRegistry.getInstance();
        List<String> classNames = new ArrayList<String>();
        // The light object class, if one is registered, goes ahead of every type class.
        if (type.isLightObjectType())
        {
            IModuleMetadata metadata = registry.lookup(ModuleType.Aspect, LIGHT_OBJECT_ASPECT, m_docbaseName);
            if (metadata != null)
                classNames.add(metadata.getImplementationClassName());
        }
        // Walks from the type up through its super types, and for each one the intrinsic registry
        // of this docbase wins, with a development module used only when it has none. For a
        // non-light type whose only registered ancestor is its super type, the list is that class
        // followed by the default class.
        for (ILiteType t = type; t != null; t = t.getSuperType())
        {
            IModuleMetadata metadata = registry.lookup(ModuleType.TBO, t.getName(), m_docbaseName);
            if (metadata == null)
                metadata = GlobalModuleRegistry.lookupDevelopmentModule(ModuleType.TBO, t.getName());
            if (metadata != null)
                classNames.add(metadata.getImplementationClassName());
        }
        // The default is always appended, so the list is never empty.
        classNames.add(DEFAULT_CLASS_NAME);
        return classNames;
    }

    /**
     * An instance of the first of the classes that this client has.
     */
    private static IPersistentObject instantiate(List<String> classNames) throws DfException
    {
        DfException lastFailure = null;
        for (String className : classNames)
        {
            try
            {
                return instantiate(className);
            }
            catch (DfException e)
            {
                lastFailure = e;
            }
        }
        // Reached only when every candidate failed, including the default class; since the list is
        // never empty, lastFailure is set here.
        throw lastFailure;
    }

    private static IPersistentObject instantiate(String className) throws DfException
    {
        try
        {
            // The context class loader is preferred so that classes visible to the calling thread
            // are found; the factory's own loader is the fallback when none is set.
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null)
                loader = PersistentObjectFactory.class.getClassLoader();
            // Any reflective failure, such as a missing class, no usable no-argument constructor
            // or a constructor that throws, is reported as DM_DFC_E_CLASS_NOT_FOUND.
            Object object = Class.forName(className, true, loader).getDeclaredConstructor().newInstance();
            // Checked after construction; this DfException passes the catch below, and
            // instantiate(List) then moves on to the next candidate.
            if (!(object instanceof IPersistentObject))
                throw new DfException("DM_DFC_E_CLASS_NOT_PERSISTENT", new Object[] { className });
            return (IPersistentObject) object;
        }
        catch (ReflectiveOperationException e)
        {
            throw new DfException("DM_DFC_E_CLASS_NOT_FOUND", new Object[] { className }, e);
        }
    }

    private synchronized Class<?>[] getProxyInterfaces(Class<?> impClass)
    {
        Class<?>[] interfaces = m_proxyInterfaces.get(impClass);
        if (interfaces == null)
        {
            Set<Class<?>> all = new LinkedHashSet<Class<?>>();
            // Collects the interfaces declared on the class and on each superclass; the set drops
            // duplicates, which Proxy.newProxyInstance rejects.
            for (Class<?> c = impClass; c != null; c = c.getSuperclass())
            {
                for (Class<?> i : c.getInterfaces())
                    all.add(i);
            }
            // Added so that newProxy can cast the proxy to IDoubleProxyHandler.
            all.add(IDoubleProxyHandler.class);
            interfaces = all.toArray(new Class<?>[all.size()]);
            m_proxyInterfaces.put(impClass, interfaces);
        }
        return interfaces;
    }

    private IPersistentObject newProxy(final IPersistentObject imp)
    {
        final BaseDoubleProxy doubleProxy = new BaseDoubleProxy();
        final IProxyHandler handler = new BaseProxy(imp, null);
        doubleProxy.____setProxy____(handler);
        InvocationHandler invocationHandler = new InvocationHandler()
        {
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
            {
                // Double proxy calls go straight to doubleProxy and are not bracketed by reference
                // and unreference.
                if (method.getDeclaringClass() == IDoubleProxyHandler.class)
                    return method.invoke(doubleProxy, args);
                // The target is taken from the handler for this call and released in finally, so
                // every reference is matched by an unreference even when the call throws.
                Object target = handler.____referenceImp____();
                try
                {
                    return method.invoke(target, args);
                }
                catch (InvocationTargetException e)
                {
                    // Unwraps the reflective wrapper so that callers see the exception the object
                    // threw.
                    throw e.getCause();
                }
                finally
                {
                    handler.____unreferenceImp____();
                }
            }
        };
        IPersistentObject proxy = (IPersistentObject) Proxy.newProxyInstance(imp.getClass().getClassLoader(),
                                                                             getProxyInterfaces(imp.getClass()),
                                                                             invocationHandler);
        imp.setDoubleProxyHandler((IDoubleProxyHandler) proxy);
        return proxy;
    }

    private static List<String> getAspectNames(IPersistentObject object) throws DfException
    {
        IDfList aspects = ((IDfAspects) object).getAspects();
        List<String> names = new ArrayList<String>(aspects.getCount());
        for (int i = 0; i < aspects.getCount(); i++)
            names.add(aspects.getString(i));
        return names;
    }

    public void attachAspect(IPersistentObject object, String aspectName) throws DfException
    {
        // The aspect must be known to the aspect manager for the object's session.
        if (m_aspectMgr.getAspectTypeInfo(object.getObjectSession(), aspectName) == null)
            throw new DfException("DM_DFC_E_ASPECT_NOT_FOUND", new Object[] { aspectName });
        List<String> names = getAspectNames(object);
        // An aspect that is already attached is not added twice, but a rebuild is still scheduled.
        if (!names.contains(aspectName))
        {
            names.add(aspectName);
            object.setAspects(names);
        }
        object.scheduleClassRebuilding();
    }

    public void detachAspect(IPersistentObject object, String aspectName) throws DfException
    {
        List<String> names = getAspectNames(object);
        // Fails before any change when the aspect is not attached.
        if (!names.remove(aspectName))
            throw new DfException("DM_DFC_E_ASPECT_NOT_ATTACHED", new Object[] { aspectName, object.getObjectId() });
        object.setAspects(names);
        object.scheduleClassRebuilding();
    }

    /**
     * The object itself, when it already implements the interface.
     */
    public IPersistentObject attachExtraInterface(IPersistentObject object, String interfaceName) throws DfException
    {
        // The check runs against the proxy when there is one, since that is what callers hold and
        // what is returned.
        Object visible = (object.getDoubleProxyHandler() != null) ? object.getDoubleProxyHandler() : object;
        try
        {
            Class<?> type = Class.forName(interfaceName, false, object.getClass().getClassLoader());
            if (!type.isInstance(visible))
                throw new DfException("DM_DFC_E_OBJECT_LACKS_INTERFACE", new Object[] { object.getObjectId(), interfaceName });
        }
        catch (ClassNotFoundException e)
        {
            throw new DfException("DM_DFC_E_INTERFACE_NOT_FOUND", new Object[] { interfaceName }, e);
        }
        return (IPersistentObject) visible;
    }

    /**
     * Objects keep their class; what changes with their aspects is run here: the callbacks of
     * aspects attached or detached since the last rebuild.
     */
    public void rebuildClassIfNeeded(IPersistentObject object) throws DfException
    {
        // With no callbacks pending, reinitialize is skipped.
        if (object.getAttachCallbacks().isEmpty() && object.getDetachCallbacks().isEmpty())
            return;
        // Copied before clearing, so reinitialize still receives the callbacks even if the getters
        // return the object's own maps.
        Map attachCallbacks = new HashMap(object.getAttachCallbacks());
        Map detachCallbacks = new HashMap(object.getDetachCallbacks());
        object.clearAttachCallbacks();
        object.clearDetachCallbacks();
        object.reinitialize(attachCallbacks, detachCallbacks);
    }

    public void onCheckinObject(IPersistentObject object) throws DfException
    {
        // Check-in and copy only schedule a rebuild, as aspect changes do.
        object.scheduleClassRebuilding();
    }

    public void onCopyObject(IPersistentObject object) throws DfException
    {
        object.scheduleClassRebuilding();
    }
}
