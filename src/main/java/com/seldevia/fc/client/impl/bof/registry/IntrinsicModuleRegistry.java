/*
 * Keeps a fixed, in-memory table of built-in modules, each a name mapped to a module type and an
 * implementation class name, and answers lookups against it. The single instance is built in the
 * static initializer: the constructor fills one name-keyed map through registerTBOs,
 * registerAspects and registerOtherModules, and all of these funnel into register, which rejects a
 * repeated name. Aspect registrations and aspect relations are also handed to AspectMgr, which
 * keeps its own state. lookup reads the map and builds a fresh ModuleMetadata on a hit. Apart from
 * getInstance, the constructor and rethrow, every method reports entry, return and exception to
 * TracingAspect whenever BaseTracingAspect.ajc$if_0() returns true.
 */
package com.seldevia.fc.client.impl.bof.registry;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.distributed.impl.MirrorObjectCriteria;
import com.seldevia.fc.client.distributed.impl.QueueItemCriteria;
import com.seldevia.fc.client.distributed.replica.impl.ReplicaAspectGenerator;
import com.seldevia.fc.client.distributed.replica.impl.ReplicaCriteria;
import com.seldevia.fc.client.impl.bof.compoundclass.AspectMgr;
import com.seldevia.fc.client.impl.bof.compoundclass.IAspectClassGenerator;
import com.seldevia.fc.client.impl.bof.compoundclass.IAspectCriteria;
import com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObjectCriteria;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Reachable only through getInstance because the constructor is private, so there is one registry
 * per class loader. The class is final, so no subclass can add registrations or a second
 * construction path.
 */
public final class IntrinsicModuleRegistry
{
    /**
     * Maps a module name to its Entry. The name is the only key, so TBO type names, aspect names
     * and module names share one namespace and must all differ. Only register writes to it, and
     * only during construction, so later lookup calls only read it. HashMap allows a null key, but
     * none of the registrations here uses one, so a lookup with a null name finds nothing.
     */
    private Map<String, Entry> m_intrinsicModules = new HashMap();

    /**
     * Equals the first name that registerTBOs registers, which maps to DfPersistentObject. It is
     * public and nothing in this class reads it.
     */
    public static final String PERSISTENT_OBJECT_PSEUDOTYPE_NAME = "dm_persistent_object";
    /**
     * Assigned once, as the last step of the static initializer, and never reassigned. getInstance
     * returns it as is.
     */
    private static IntrinsicModuleRegistry s_instance;

    /**
     * One descriptor per traced method, assigned in the static initializer: tjp_0 is lookup, tjp_1
     * buildIntrinsicMetadata, tjp_2 to tjp_5 the single-item register methods, tjp_6 to tjp_9 the
     * bulk register methods and tjp_10 isInClassPath. Each method passes its own descriptor to
     * Factory.makeJP, so using a descriptor in another method would report the wrong signature to
     * the tracing advice.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    private static final JoinPoint.StaticPart ajc$tjp_10;

    // Tracing join point descriptors must exist before the singleton is built.
    static
    {
        // Class.forName declares the checked ClassNotFoundException, and a static initializer may
        // not throw checked exceptions, so the whole block is wrapped and any failure leaves
        // through rethrow.
        try
        {
            // The Factory records the source file name and this class, and every static part below
            // is made from it.
            Factory factory = new Factory("IntrinsicModuleRegistry.java", Class.forName("com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry"));

            // Each static part pairs the join point kind with a method signature given as strings:
            // method name, declaring type, colon-separated parameter types and parameter names, an
            // empty exception list and the return type. These strings must match the method they
            // describe, because the tracing advice sees only what is recorded here.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "lookup", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "com.seldevia.fc.client.impl.bof.registry.ModuleType:java.lang.String:java.lang.String:", "moduleType:name:docbaseName:", "", "com.seldevia.fc.client.impl.bof.registry.IModuleMetadata"), 51);

            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildIntrinsicMetadata", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry$Entry:java.lang.String:", "entry:docbaseName:", "", "com.seldevia.fc.client.impl.bof.registry.IModuleMetadata"), 60);

            // tjp_10 is assigned before tjp_2. The order of these assignments has no effect as
            // long as all of them come before the instance is built.
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isInClassPath", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "java.lang.String:", "className:", "", "boolean"), 356);

            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "register", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "com.seldevia.fc.client.impl.bof.registry.ModuleType:java.lang.String:java.lang.String:", "moduleType:name:className:", "", "void"), 68);

            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "registerTBO", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "java.lang.String:java.lang.String:", "name:className:", "", "void"), 76);

            // The parameter names list all thirteen registerAspect arguments in declaration order,
            // matching the thirteen-element array that the method passes to makeJP.
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "registerAspect", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "java.lang.String:java.lang.String:java.lang.String:java.util.List:int:int:java.util.List:java.util.List:java.util.List:com.seldevia.fc.client.impl.bof.compoundclass.IAspectCriteria:com.seldevia.fc.client.impl.bof.compoundclass.IAspectClassGenerator:boolean:boolean:", "name:className:attrDefName:targetTypes:versioningPolicy:copyPolicy:attachingPolicies:detachingPolicies:categories:criteria:generator:implicit:isDataShared:", "", "void"), 84);

            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "registerAspectRelation", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "java.lang.String:java.lang.String:int:", "parent:child:relationType:", "", "void"), 93);

            // Methods with no parameters get empty type and name strings, and their join points
            // are made from only the static part and this.
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "registerTBOs", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "", "", "", "void"), 98);

            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "registerAspects", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "", "", "", "void"), 202);

            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "registerOtherModules", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "", "", "", "void"), 255);

            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "registerOperationsModules", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry", "", "", "", "void"), 267);

            // Must stay the last statement. The constructor runs every register method, and each
            // of them hands its static part to Factory.makeJP when tracing is on, so a static part
            // still unassigned at this point would reach the tracing advice as null.
            s_instance = new IntrinsicModuleRegistry();
        }
        catch (Throwable t)
        {
            // Any exception, such as ClassNotFoundException or a duplicate-name DfRuntimeException
            // from the constructor, leaves the initializer here. The JVM wraps a non-Error
            // throwable in ExceptionInInitializerError, and later uses of the class fail with
            // NoClassDefFoundError.
            throw rethrow(t);
        }
    }

    /**
     * Returns the instance built during class initialization. The JVM runs that initializer once
     * per class loader and makes its writes visible to every thread that reaches this method, so
     * no lock or lazy check is needed here. This method carries no tracing.
     */
    public static IntrinsicModuleRegistry getInstance()
    {
        return s_instance;
    }

    /**
     * Registers in three fixed passes into the same map: TBOs, then aspects, then plain modules.
     * register rejects a name already present, so a name reused across passes fails in the later
     * pass. For example, an aspect named "dm_document" would throw inside registerAspects, because
     * registerTBOs already stored that key.
     */
    private IntrinsicModuleRegistry()
    {
        registerTBOs();
        registerAspects();
        registerOtherModules();
    }

    /**
     * Finds the entry by name alone and then filters on type. A null moduleType accepts whatever
     * type the entry has, and a non-null one must equal the entry's type. A miss returns null
     * rather than throwing. For example, lookup(ModuleType.TBO, "dm_folder", db) and lookup(null,
     * "dm_folder", db) both yield metadata naming com.seldevia.fc.client.DfFolder, while
     * lookup(ModuleType.Aspect, "dm_folder", db) yields null. docbaseName is never checked; it is
     * only copied into the result.
     */
    public IModuleMetadata lookup(ModuleType moduleType, String name, String docbaseName)
    {
        // Created lazily, so the arguments are boxed into a join point only when tracing is on.
        // Whichever advice block runs first creates it, and the later block reuses it.
        JoinPoint point = null;
        try
        {
            // When the guard returns true, the before advice receives the three call arguments.
            // When it returns false, this block is skipped and no join point is created.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    // The three arguments go in an Object array, while buildIntrinsicMetadata and
                    // registerTBO pass their two arguments straight to the two-argument makeJP
                    // overload.
                    point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { moduleType, name, docbaseName });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            IModuleMetadata metadata = null;
            Entry entry = this.m_intrinsicModules.get(name);
            // The null check on entry comes first, so getModuleType is never called on a missing
            // entry. equals is called on the stored type, so a null moduleType argument cannot
            // cause a NullPointerException here.
            if ((entry != null) && ((moduleType == null) || (entry.getModuleType().equals(moduleType))))
            {
                metadata = buildIntrinsicMetadata(entry, docbaseName);
            }

            // The after-returning advice gets the result, which is null on a miss. The guard is
            // checked again here instead of reusing the first answer, so the join point is made
            // here if the before block did not make it.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { moduleType, name, docbaseName });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(metadata, point);
            }

            return metadata;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { moduleType, name, docbaseName });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // Every throwable is reported and then rethrown as the same object. The compiler
            // accepts throw e without a throws clause because the try body can raise only
            // unchecked exceptions.
            throw e;
        }
    }

    /**
     * Builds a new ModuleMetadata on every call, so two lookups of the same name return distinct
     * objects. The name, class name and module type come from the entry, docbaseName comes from
     * the caller, and the version comes from DfClient.getDFCVersion() at call time. The remaining
     * constructor arguments are the fixed values shown.
     */
    private IModuleMetadata buildIntrinsicMetadata(Entry entry, String docbaseName)
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_1, this, this, entry, docbaseName);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // No class is loaded here; only the stored class name is passed on, so a missing
            // implementation class does not surface in this method.
            ModuleMetadata metadata = new ModuleMetadata(null, entry.getName(),
                docbaseName, DfClient.getDFCVersion(), "1", "", entry
                .getClassName(), null, null, entry
                .getModuleType(), true, false, false, null);

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_1, this, this, entry, docbaseName);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(metadata, point);
            }

            return metadata;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_1, this, this, entry, docbaseName);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Stores one Entry under name and refuses any name already present instead of replacing it, so
     * the first registration of a name is never overwritten. It is reached only from the
     * constructor's registration passes. Neither name nor className is checked for null, and the
     * class is not loaded.
     */
    private void register(ModuleType moduleType, String name, String className)
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_2, this, this, new Object[] { moduleType, name, className });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // containsKey is tested before put, so the map is left unchanged when the name is a
            // duplicate.
            if (!this.m_intrinsicModules.containsKey(name))
            {
                this.m_intrinsicModules.put(name, new Entry(moduleType, name,
                    className));
            }
            else
            {
                // Every caller runs inside the constructor, so this exception leaves the static
                // initializer and the registry never becomes available.
                throw new DfRuntimeException("a module with same name is already registered");
            }

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_2, this, this, new Object[] { moduleType, name, className });
                }
                // register returns nothing, so null is passed as the returned value.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_2, this, this, new Object[] { moduleType, name, className });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // A duplicate-name DfRuntimeException is reported to the after-throwing advice here
            // and then propagates unchanged to the caller.
            throw e;
        }
    }

    /**
     * Registers a type-based object under its type name with ModuleType.TBO. Apart from tracing,
     * it adds nothing to register.
     */
    private void registerTBO(String name, String className)
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_3, this, this, name, className);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // TBOs are keyed by type name; for example, "dm_document" maps to
            // com.seldevia.fc.client.DfDocument.
            register(ModuleType.TBO, name, className);

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_3, this, this, name, className);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_3, this, this, name, className);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Registers an aspect in two places. AspectMgr.registerBuiltinAspectType receives every
     * attribute, with a fixed true inserted between generator and implicit. The local map receives
     * only the name and class name, under ModuleType.Aspect. lookup can therefore report an
     * aspect's class, while the policies, criteria and generator are kept only in AspectMgr. The
     * raw List parameters are passed through as given.
     */
    private void registerAspect(String name, String className, String attrDefName, List<String> targetTypes, int versioningPolicy, int copyPolicy, List attachingPolicies, List detachingPolicies, List categories, IAspectCriteria criteria, IAspectClassGenerator generator, boolean implicit, boolean isDataShared)
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    // The int and boolean arguments are boxed through Conversions, so all thirteen
                    // values fit the Object array that the join point carries.
                    point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] { name, className, attrDefName, targetTypes, Conversions.intObject(versioningPolicy), Conversions.intObject(copyPolicy), attachingPolicies, detachingPolicies, categories, criteria, generator, Conversions.booleanObject(implicit), Conversions.booleanObject(isDataShared) });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Runs before the local registration, so AspectMgr has already been called by the time
            // register checks the name.
            AspectMgr.registerBuiltinAspectType(name, className, attrDefName,
                targetTypes, versioningPolicy, copyPolicy, attachingPolicies,
                detachingPolicies, categories, criteria, generator, true,
                implicit, isDataShared);
            register(ModuleType.Aspect, name, className);

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] { name, className, attrDefName, targetTypes, Conversions.intObject(versioningPolicy), Conversions.intObject(copyPolicy), attachingPolicies, detachingPolicies, categories, criteria, generator, Conversions.booleanObject(implicit), Conversions.booleanObject(isDataShared) });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] { name, className, attrDefName, targetTypes, Conversions.intObject(versioningPolicy), Conversions.intObject(copyPolicy), attachingPolicies, detachingPolicies, categories, criteria, generator, Conversions.booleanObject(implicit), Conversions.booleanObject(isDataShared) });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // Failures from AspectMgr and from register are reported the same way and rethrown
            // unchanged.
            throw e;
        }
    }

    /**
     * Records a relation between two aspect names only in AspectMgr. Nothing is added to the local
     * map, so lookup never sees relations. parent, child and relationType are passed on as given,
     * including the "*" and "TBO*" strings that registerAspects uses.
     */
    private void registerAspectRelation(String parent, String child, int relationType)
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_5, this, this, new Object[] { parent, child, Conversions.intObject(relationType) });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            AspectMgr.registerBuiltinAspectRelation(parent, child, relationType);

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_5, this, this, new Object[] { parent, child, Conversions.intObject(relationType) });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_5, this, this, new Object[] { parent, child, Conversions.intObject(relationType) });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Registers the type-based objects by type name in one pass. Most names are registered
     * unconditionally; two groups depend on which optional classes isInClassPath can find. Only
     * class names are stored, so an unconditional entry whose class is absent is not detected
     * here.
     */
    private void registerTBOs()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_6, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // This name matches PERSISTENT_OBJECT_PSEUDOTYPE_NAME.
            registerTBO("dm_persistent_object", "com.seldevia.fc.client.DfPersistentObject");
            registerTBO("dm_acl", "com.seldevia.fc.client.DfACL");
            registerTBO("dm_acs_config", "com.seldevia.fc.client.acs.impl.common.config.object.DfAcsConfig");
            registerTBO("dm_alias_set", "com.seldevia.fc.client.DfAliasSet");
            registerTBO("dm_assembly", "com.seldevia.vdm.impl.Assembly");
            registerTBO("dm_blobstore", "com.seldevia.fc.client.content.impl.BlobStore");
            registerTBO("dm_bocs_config", "com.seldevia.fc.client.acs.impl.common.config.object.DfBocsConfig");
            registerTBO("dm_ca_store", "com.seldevia.fc.client.content.impl.CAStore");
            registerTBO("dm_cabinet", "com.seldevia.fc.client.DfCabinet");
            registerTBO("dm_cont_transfer_config", "com.seldevia.fc.client.acs.impl.common.config.object.DfContentTransferConfig");
            registerTBO("dm_dms_config", "com.seldevia.fc.client.acs.impl.common.config.object.DfDmsConfig");
            registerTBO("dm_document", "com.seldevia.fc.client.DfDocument");
            registerTBO("dm_extern_file", "com.seldevia.fc.client.content.impl.ExternalFileStore");
            registerTBO("dm_extern_free", "com.seldevia.fc.client.content.impl.ExternalFreeStore");
            registerTBO("dm_extern_store", "com.seldevia.fc.client.content.impl.ExternalStore");
            registerTBO("dm_extern_url", "com.seldevia.fc.client.content.impl.ExternalUrlStore");
            registerTBO("dm_filestore", "com.seldevia.fc.client.content.impl.FileStore");
            registerTBO("dm_folder", "com.seldevia.fc.client.DfFolder");
            registerTBO("dm_format", "com.seldevia.fc.client.DfFormat");
            registerTBO("dm_group", "com.seldevia.fc.client.DfGroup");
            registerTBO("dm_location", "com.seldevia.fc.client.DfLocation");
            registerTBO("dm_method", "com.seldevia.fc.client.DfMethodObject");
            registerTBO("dm_mount_point", "com.seldevia.fc.client.DfMountPoint");
            registerTBO("dm_network_location_map", "com.seldevia.fc.client.acs.impl.common.config.object.DfNetworkLocation");
            registerTBO("dm_note", "com.seldevia.fc.client.DfNote");
            registerTBO("dm_outputdevice", "com.seldevia.fc.client.DfOutputDevice");
            registerTBO("dm_plugin", "com.seldevia.fc.client.DfPlugin");
            registerTBO("dm_policy", "com.seldevia.fc.client.DfPolicy");
            registerTBO("dm_reference", "com.seldevia.fc.client.distributed.DfReference");
            registerTBO("dm_registered", "com.seldevia.fc.client.DfRegistered");
            registerTBO("dm_relation", "com.seldevia.fc.client.DfRelation");
            registerTBO("dm_relation_ssa_policy", "com.seldevia.fc.client.storagepolicy.DfStoragePolicyRelation");
            registerTBO("dm_relation_type", "com.seldevia.fc.client.DfRelationType");
            registerTBO("dm_retainer", "com.seldevia.fc.client.DfRetainer");
            registerTBO("dm_router", "com.seldevia.fc.client.DfRouter");
            registerTBO("dm_smart_list", "com.seldevia.fc.client.search.impl.storage.DfSmartList");
            registerTBO("dm_ssa_policy", "com.seldevia.fc.client.storagepolicy.DfStorageAllocationPolicy");
            registerTBO("dm_state_extension", "com.seldevia.fc.client.storagepolicy.DfStateExtension");
            registerTBO("dm_store", "com.seldevia.fc.client.content.impl.Store");
            registerTBO("dm_sysobject", "com.seldevia.fc.client.DfSysObject");
            registerTBO("dm_turbo_store", "com.seldevia.fc.client.content.impl.TurboStore");
            registerTBO("dm_type", "com.seldevia.fc.client.DfType");
            registerTBO("dm_user", "com.seldevia.fc.client.DfUser");
            registerTBO("dm_audittrail", "com.seldevia.fc.client.DfAuditTrail");
            registerTBO("dm_validation_descriptor", "com.seldevia.fc.client.acs.impl.common.config.object.DfValidationDescriptor");
            registerTBO("dm_xml_config", "com.seldevia.xml.DfXmlConfigPersObject");
            registerTBO("dmc_aspect_relation", "com.seldevia.fc.client.DfAspectRelation");
            registerTBO("dmc_aspect_type", "com.seldevia.fc.client.impl.bof.compoundclass.DfAspectModule");
            registerTBO("dmc_composite_predicate", "com.seldevia.fc.bpm.DfCompositePredicate");
            registerTBO("dmc_module", "com.seldevia.fc.client.impl.bof.bootstrap.DfModuleChangeMonitor");
            registerTBO("dmc_module_config", "com.seldevia.fc.bpm.DfModuleConfig");
            registerTBO("dmi_package", "com.seldevia.fc.client.DfPackage");
            registerTBO("dmi_queue_item", "com.seldevia.fc.client.DfQueueItem");
            registerTBO("dmi_wf_attachment", "com.seldevia.fc.client.DfWorkflowAttachment");
            registerTBO("dmi_wf_timer", "com.seldevia.fc.client.internal.workflow.DfWorkflowTimer");
            registerTBO("dmr_containment", "com.seldevia.vdm.impl.Containment");
            registerTBO("dmr_content", "com.seldevia.fc.client.content.impl.Content");

            // Every type name in this list must stay unique across the whole registry, including
            // the aspect and module names registered later. Reusing one of them in a later pass
            // would make that pass throw.
            registerTBO("dm_dump_record", "com.seldevia.fc.client.impl.DfDumpRecord");
            registerTBO("dm_load_record", "com.seldevia.fc.client.impl.DfLoadRecord");

            registerTBO("dm_public_key_certificate", "com.seldevia.fc.client.privilege.impl.PublicKeyCertificate");
            registerTBO("dm_client_rights", "com.seldevia.fc.client.privilege.impl.ClientRights");
            registerTBO("dm_client_registration", "com.seldevia.fc.client.privilege.impl.ClientRegistration");

            registerTBO("dm_fulltext_index", "com.seldevia.fc.client.fulltext.impl.FulltextIndex");

            // Only DfDocbaseConfig is probed. When it loads, all twelve admin types below are
            // registered without further checks; when it does not, none of them is registered and
            // lookup returns null for those names.
            if (isInClassPath("com.seldevia.admin.object.DfDocbaseConfig"))
            {
                registerTBO("dm_auth_config", "com.seldevia.admin.object.DfDomainMap");

                registerTBO("dm_distributedstore", "com.seldevia.admin.object.DfDistributedStorage");

                registerTBO("dm_docbase_config", "com.seldevia.admin.object.DfDocbaseConfig");

                registerTBO("dm_federation", "com.seldevia.admin.object.DfFederation");

                registerTBO("dm_job", "com.seldevia.admin.object.DfJob");

                registerTBO("dm_linkedstore", "com.seldevia.admin.object.DfLinkStorage");

                registerTBO("dm_migrate_rule", "com.seldevia.admin.object.DfMigrateRule");

                registerTBO("dm_server_config", "com.seldevia.admin.object.DfServerConfig");

                registerTBO("dm_webc_config", "com.seldevia.admin.object.DfWebCacheConfig");

                registerTBO("dm_webc_target", "com.seldevia.admin.object.DfWebCacheTarget");

                registerTBO("es_docbase_config", "com.seldevia.admin.object.DfIWSDocbaseConfig");

                registerTBO("es_server_config", "com.seldevia.admin.object.DfIWSServerConfig");
            }

            // Both branches register the same four workflow type names, once each, so exactly one
            // implementation is stored per name. The com.seldevia.bpm Ex classes are used when
            // DfProcessEx loads, otherwise the com.seldevia.fc.client classes. For example, with
            // DfProcessEx absent, a lookup of "dm_process" yields
            // com.seldevia.fc.client.DfProcess.
            if (isInClassPath("com.seldevia.bpm.DfProcessEx"))
            {
                registerTBO("dm_activity", "com.seldevia.bpm.DfActivityEx");
                registerTBO("dm_process", "com.seldevia.bpm.DfProcessEx");
                registerTBO("dm_workflow", "com.seldevia.bpm.DfWorkflowEx");
                registerTBO("dmi_workitem", "com.seldevia.bpm.DfWorkitemEx");
            }
            else
            {
                registerTBO("dm_activity", "com.seldevia.fc.client.DfActivity");
                registerTBO("dm_process", "com.seldevia.fc.client.DfProcess");
                registerTBO("dm_workflow", "com.seldevia.fc.client.DfWorkflow");
                registerTBO("dmi_workitem", "com.seldevia.fc.client.DfWorkitem");
            }

            // Void methods pass null as the returned value to the after-returning advice.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_6, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_6, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // A failure anywhere in the list ends the pass here. Names registered earlier stay in
            // the map, but the constructor then fails, so the partly filled registry is never
            // published.
            throw e;
        }
    }

    /**
     * Registers six aspects and four relations. The first two use their class names as aspect
     * names, take explicit one-element target lists, and pass null attrDefName, criteria and
     * generator with implicit false. The other four use short names, pass an empty attrDefName and
     * a criteria object, and set implicit to true. Each relation is registered right after the
     * aspect it names.
     */
    private void registerAspects()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_7, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // A fresh list is built for each aspect, sized for its single element, and the list
            // object itself goes on to AspectMgr.
            List moduleItemChangeMonitorTargetList = new ArrayList(1);
            moduleItemChangeMonitorTargetList.add("dm_sysobject");
            // Name and class are the same string, so lookup finds this aspect under its full class
            // name. The three empty lists fill the attaching, detaching and category arguments.
            registerAspect("com.seldevia.fc.bof.bootstrap.DfModuleItemChangeMonitor", "com.seldevia.fc.bof.bootstrap.DfModuleItemChangeMonitor", null, moduleItemChangeMonitorTargetList, 1, 1, new ArrayList(), new ArrayList(), new ArrayList(), null, null, false, false);

            ArrayList orPredicateTargetList = new ArrayList(1);
            orPredicateTargetList.add("dmc_composite_predicate");
            // Targets dmc_composite_predicate, a type name that registerTBOs has already
            // registered as a TBO.
            registerAspect("com.seldevia.fc.bpm.DfOrPredicateAspect", "com.seldevia.fc.bpm.DfOrPredicateAspect", null, orPredicateTargetList, 1, 1, new ArrayList(), new ArrayList(), new ArrayList(), null, null, false, false);

            // Unlike the first two aspects, LightObject passes a null target list, supplies
            // LightObjectCriteria with no generator, and sets implicit to true.
            registerAspect("LightObject", "com.seldevia.fc.client.impl.bof.compoundclass.lightobject.LightObject", "", null, 1, 1, new ArrayList(), new ArrayList(), new ArrayList(), new LightObjectCriteria(), null, true, false);

            // Uses LightObject as parent and the string "TBO*" as child; AspectMgr receives both
            // unchanged.
            registerAspectRelation("LightObject", "TBO*", 1);

            // ReplicaObject is the only aspect here given a class generator,
            // ReplicaAspectGenerator. Its class name is stored as given and is not probed with
            // isInClassPath.
            registerAspect("ReplicaObject", "com.seldevia.generated.ReplicaObject", "", null, 1, 1, new ArrayList(), new ArrayList(), new ArrayList(), new ReplicaCriteria(), new ReplicaAspectGenerator(), true, false);

            // In this relation and the next two, the parent is "*" and the child is the aspect
            // just registered.
            registerAspectRelation("*", "ReplicaObject", 1);

            registerAspect("MirrorObject", "com.seldevia.fc.client.distributed.impl.MirrorObject", "", null, 1, 1, new ArrayList(), new ArrayList(), new ArrayList(), new MirrorObjectCriteria(), null, true, false);

            registerAspectRelation("*", "MirrorObject", 1);

            // QueueItemCopy combines a one-element target list naming dmi_queue_item, which is
            // also a registered TBO name, with QueueItemCriteria.
            List queueItemCopyTargetList = new ArrayList(1);
            queueItemCopyTargetList.add("dmi_queue_item");
            registerAspect("QueueItemCopy", "com.seldevia.fc.client.distributed.impl.QueueItemCopy", "", queueItemCopyTargetList, 1, 1, new ArrayList(), new ArrayList(), new ArrayList(), new QueueItemCriteria(), null, true, false);

            registerAspectRelation("*", "QueueItemCopy", 1);

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_7, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_7, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // Any failure from an aspect or relation registration is reported here and ends
            // construction.
            throw e;
        }
    }

    /**
     * Registers plain modules: first the search store service, then the operations modules, all
     * through register with ModuleType.Module.
     */
    private void registerOtherModules()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_8, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The key is the interface name and the value is the implementation class, so a lookup
            // by the interface name yields SearchStoreServiceImpl.
            register(ModuleType.Module, "com.seldevia.fc.client.search.IDfSearchStoreService", "com.seldevia.fc.client.search.impl.storage.SearchStoreServiceImpl");

            // This runs last in construction, so these names are checked against every TBO and
            // aspect name already in the map.
            registerOperationsModules();

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_8, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_8, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // Exceptions from either registration step are reported and rethrown unchanged.
            throw e;
        }
    }

    /**
     * Registers the operation manager, the config service, and the operations with their
     * populators, step actions and node actions, all under ModuleType.Module. The manager and the
     * config service map an interface name to a separate implementation class. Every other entry
     * uses the same string for name and class, so a lookup by that class name returns the same
     * class name.
     */
    private void registerOperationsModules()
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_9, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            register(ModuleType.Module, "com.seldevia.operations.IDfOperationManager", "com.seldevia.operations.impl.DfOperationManager");

            register(ModuleType.Module, "com.seldevia.services.config.IConfigService", "com.seldevia.services.config.impl.ConfigService");

            // From here on, entries are grouped by operation: import with its populators and
            // actions, then export, copy, move, checkin, checkout, cancel checkout and delete. The
            // grouping only aids reading and has no effect on the map.
            register(ModuleType.Module, "com.seldevia.operations.inbound.DfImportOperation", "com.seldevia.operations.inbound.DfImportOperation");
            register(ModuleType.Module, "com.seldevia.operations.populators.DfPackagePopulator", "com.seldevia.operations.populators.DfPackagePopulator");
            register(ModuleType.Module, "com.seldevia.operations.populators.DfDirectoryPopulator", "com.seldevia.operations.populators.DfDirectoryPopulator");
            register(ModuleType.Module, "com.seldevia.operations.populators.DfFilePopulator", "com.seldevia.operations.populators.DfFilePopulator");
            register(ModuleType.Module, "com.seldevia.operations.stepactions.DfRemoteRegistryInstructions", "com.seldevia.operations.stepactions.DfRemoteRegistryInstructions");
            register(ModuleType.Module, "com.seldevia.operations.stepactions.DfFlushRegistry", "com.seldevia.operations.stepactions.DfFlushRegistry");
            register(ModuleType.Module, "com.seldevia.operations.stepactions.DfHouseKeeping", "com.seldevia.operations.stepactions.DfHouseKeeping");
            register(ModuleType.Module, "com.seldevia.operations.stepactions.DfCleanupTemporaryFiles", "com.seldevia.operations.stepactions.DfCleanupTemporaryFiles");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfApplyDetectedAttrs", "com.seldevia.operations.nodeactions.DfApplyDetectedAttrs");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfDDSValidation", "com.seldevia.operations.nodeactions.DfDDSValidation");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfCleanUpLocalFile", "com.seldevia.operations.nodeactions.DfCleanUpLocalFile");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfUpdateRegistry", "com.seldevia.operations.nodeactions.DfUpdateRegistry");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.inbound.DfAddReferencedFiles", "com.seldevia.operations.nodeactions.inbound.DfAddReferencedFiles");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.inbound.DfCreateNewFolderObject", "com.seldevia.operations.nodeactions.inbound.DfCreateNewFolderObject");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.inbound.DfCreateNewObject", "com.seldevia.operations.nodeactions.inbound.DfCreateNewObject");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.inbound.DfSetContentFile", "com.seldevia.operations.nodeactions.inbound.DfSetContentFile");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.inbound.DfFixUpContainments", "com.seldevia.operations.nodeactions.inbound.DfFixUpContainments");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.inbound.DfFixUpRelations", "com.seldevia.operations.nodeactions.inbound.DfFixUpRelations");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.inbound.DfApplyXMLForImport", "com.seldevia.operations.nodeactions.inbound.DfApplyXMLForImport");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.inbound.DfCheckinObject", "com.seldevia.operations.nodeactions.inbound.DfCheckinObject");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.inbound.DfSaveObject", "com.seldevia.operations.nodeactions.inbound.DfSaveObject");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfPreCheckin", "com.seldevia.operations.nodeactions.DfPreCheckin");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfPreCancelCheckout", "com.seldevia.operations.nodeactions.DfPreCancelCheckout");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfAddNewObjectIdToPackageItemMap", "com.seldevia.operations.nodeactions.DfAddNewObjectIdToPackageItemMap");
            register(ModuleType.Module, "com.seldevia.operations.stepactions.DfAbortImport", "com.seldevia.operations.stepactions.DfAbortImport");

            register(ModuleType.Module, "com.seldevia.operations.outbound.DfExportOperation", "com.seldevia.operations.outbound.DfExportOperation");
            register(ModuleType.Module, "com.seldevia.operations.populators.DfSysObjectPopulator", "com.seldevia.operations.populators.DfSysObjectPopulator");
            register(ModuleType.Module, "com.seldevia.operations.populators.DfFolderPopulator", "com.seldevia.operations.populators.DfFolderPopulator");
            register(ModuleType.Module, "com.seldevia.operations.populators.DfVirtualDocumentPopulator", "com.seldevia.operations.populators.DfVirtualDocumentPopulator");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.outbound.DfGetContentFile", "com.seldevia.operations.nodeactions.outbound.DfGetContentFile");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.outbound.DfPatchFileRefs", "com.seldevia.operations.nodeactions.outbound.DfPatchFileRefs");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.outbound.DfApplyXMLForExport", "com.seldevia.operations.nodeactions.outbound.DfApplyXMLForExport");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.outbound.DfAddRelatedFiles", "com.seldevia.operations.nodeactions.outbound.DfAddRelatedFiles");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.outbound.DfAddApplicationSupportDocuments", "com.seldevia.operations.nodeactions.outbound.DfAddApplicationSupportDocuments");
            register(ModuleType.Module, "com.seldevia.operations.stepactions.DfAbortExport", "com.seldevia.operations.stepactions.DfAbortExport");
            register(ModuleType.Module, "com.seldevia.operations.stepactions.DfSetFilePathOnOutboundPackageItems", "com.seldevia.operations.stepactions.DfSetFilePathOnOutboundPackageItems");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.outbound.DfCreateDirectory", "com.seldevia.operations.nodeactions.outbound.DfCreateDirectory");

            register(ModuleType.Module, "com.seldevia.operations.DfCopyOperation", "com.seldevia.operations.DfCopyOperation");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfPreCopy", "com.seldevia.operations.nodeactions.DfPreCopy");
            register(ModuleType.Module, "com.seldevia.operations.stepactions.DfCopyPostPopulation", "com.seldevia.operations.stepactions.DfCopyPostPopulation");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfCopyFolders", "com.seldevia.operations.nodeactions.DfCopyFolders");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfCopyDocuments", "com.seldevia.operations.nodeactions.DfCopyDocuments");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfCopyFixRelations", "com.seldevia.operations.nodeactions.DfCopyFixRelations");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfCopyFixAssemblies", "com.seldevia.operations.nodeactions.DfCopyFixAssemblies");
            register(ModuleType.Module, "com.seldevia.operations.stepactions.DfAbortCopy", "com.seldevia.operations.stepactions.DfAbortCopy");

            register(ModuleType.Module, "com.seldevia.operations.DfMoveOperation", "com.seldevia.operations.DfMoveOperation");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfPreMove", "com.seldevia.operations.nodeactions.DfPreMove");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfMoveObject", "com.seldevia.operations.nodeactions.DfMoveObject");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfAbortMove", "com.seldevia.operations.nodeactions.DfAbortMove");

            register(ModuleType.Module, "com.seldevia.operations.inbound.DfCheckinOperation", "com.seldevia.operations.inbound.DfCheckinOperation");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfReleaseLock", "com.seldevia.operations.nodeactions.DfReleaseLock");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfRefreshRefs", "com.seldevia.operations.nodeactions.DfRefreshRefs");

            register(ModuleType.Module, "com.seldevia.operations.outbound.DfCheckoutOperation", "com.seldevia.operations.outbound.DfCheckoutOperation");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfPreCheckout", "com.seldevia.operations.nodeactions.DfPreCheckout");
            register(ModuleType.Module, "com.seldevia.operations.stepactions.DfAbortCheckout", "com.seldevia.operations.stepactions.DfAbortCheckout");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfObtainLock", "com.seldevia.operations.nodeactions.DfObtainLock");

            register(ModuleType.Module, "com.seldevia.operations.DfCancelCheckoutOperation", "com.seldevia.operations.DfCancelCheckoutOperation");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfApplyXMLForCancelCheckout", "com.seldevia.operations.nodeactions.DfApplyXMLForCancelCheckout");

            register(ModuleType.Module, "com.seldevia.operations.DfDeleteOperation", "com.seldevia.operations.DfDeleteOperation");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfPreDelete", "com.seldevia.operations.nodeactions.DfPreDelete");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfDeleteObject", "com.seldevia.operations.nodeactions.DfDeleteObject");
            register(ModuleType.Module, "com.seldevia.operations.nodeactions.DfPostDelete", "com.seldevia.operations.nodeactions.DfPostDelete");

            // Reached only if all the module registrations above succeed.
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_9, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_9, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // A duplicate among these module names surfaces here and then leaves the constructor.
            throw e;
        }
    }

    /**
     * Reports whether a class can be found, first through the thread's context class loader and
     * then through Class.forName with this class's own loader. Any Throwable from either attempt,
     * including linkage errors, counts as not found, so the method returns false instead of
     * failing. During construction it decides which TBO groups registerTBOs adds.
     */
    private boolean isInClassPath(String className)
    {
        JoinPoint point = null;
        try
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_10, this, this, className);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Stays false unless one of the two attempts below returns normally.
            boolean found = false;
            try
            {
                // getContextClassLoader may return null. Class.forName with a null loader then
                // searches only the bootstrap loader, and a miss there falls through to the second
                // attempt.
                ClassLoader cl = Thread.currentThread().getContextClassLoader();
                try
                {
                    // Passing false keeps the class from being initialized, so this probe runs
                    // none of the class's static code.
                    Class.forName(className, false, cl);
                }
                catch (Throwable ex)
                {
                    // This fallback does initialize the class when it is found, so the class's
                    // static initializer runs here. An exception from that initializer is
                    // swallowed below and reported as false.
                    Class.forName(className);
                }

                // Reached only when one of the two lookups returned without throwing.
                found = true;
            }
            catch (Throwable ignore)
            {
            }

            // Copied into a local, so the same value is boxed for the advice and returned.
            boolean bool = found;

            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(bool);
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_10, this, this, className);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }

            return bool;
        }
        catch (Throwable e)
        {
            if (BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                {
                    point = Factory.makeJP(ajc$tjp_10, this, this, className);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    // Rethrows any throwable unchanged, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at each call site, and the cast is unchecked and
        // erased. The compiler therefore asks for no throws clause, while the original throwable,
        // checked or not, is thrown as it is. The RuntimeException return type lets callers write
        // throw rethrow(t), so the compiler sees the initializer end there. The method never
        // returns normally.
        throw (T) thrown;
    }

    /**
     * Records one registration: type, name and implementation class name. The fields are not
     * final, but only the constructor writes them; afterwards they are read only through the
     * getters.
     */
    private static class Entry
    {
        private ModuleType m_moduleType;
        private String m_name;
        private String m_className;

        /**
         * Entry's own descriptors: tjp_0 to tjp_2 for the three getters and tjp_3 for the
         * constructor, all assigned in Entry's static initializer.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;

        /**
         * Runs inside register for each new name. Its tracing uses the constructor descriptor and
         * reports the arguments before the fields are set.
         */
        Entry(ModuleType moduleType, String name, String className)
        {
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        // this is passed while the object is still being built, so the before
                        // advice sees an Entry whose fields are still null.
                        point = Factory.makeJP(ajc$tjp_3, this, this, new Object[] { moduleType, name, className });
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                this.m_moduleType = moduleType;
                this.m_name = name;
                this.m_className = className;

                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_3, this, this, new Object[] { moduleType, name, className });
                    }
                    // This after-returning advice differs from the one the methods use: it takes
                    // only the join point, because a constructor has no result to report.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }
            }
            catch (Throwable e)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_3, this, this, new Object[] { moduleType, name, className });
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Returns the stored type; lookup compares it with the requested type through equals.
         */
        public ModuleType getModuleType()
        {
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                ModuleType moduleType = this.m_moduleType;

                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(moduleType, point);
                }

                return moduleType;
            }
            catch (Throwable e)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_0, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Returns the registered name, the same string used as the map key; buildIntrinsicMetadata
         * copies it into the metadata.
         */
        public String getName()
        {
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                String str = this.m_name;

                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, point);
                }

                return str;
            }
            catch (Throwable e)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Returns the implementation class name exactly as registered; no class is loaded or
         * checked.
         */
        public String getClassName()
        {
            JoinPoint point = null;
            try
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                String str = this.m_className;

                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, point);
                }

                return str;
            }
            catch (Throwable e)
            {
                if (BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null)
                    {
                        point = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }
                throw e;
            }
        }

        /**
         * Runs when Entry is first initialized, which happens at the first new Entry inside
         * register during the outer constructor. It builds Entry's four descriptors before that
         * constructor's tracing can use them.
         */
        static
        {
            try
            {
                // Uses the binary name with $ for the nested class, which is the form
                // Class.forName expects.
                Factory factory = new Factory("IntrinsicModuleRegistry.java", Class.forName("com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry$Entry"));

                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getModuleType", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry$Entry", "", "", "", "com.seldevia.fc.client.impl.bof.registry.ModuleType"), 385);

                ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry$Entry", "", "", "", "java.lang.String"), 390);

                ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClassName", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry$Entry", "", "", "", "java.lang.String"), 395);

                // The constructor is described as an initialization join point with a constructor
                // signature: declaring type, parameter types and names, and no exceptions.
                ajc$tjp_3 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.impl.bof.registry.IntrinsicModuleRegistry$Entry", "com.seldevia.fc.client.impl.bof.registry.ModuleType:java.lang.String:java.lang.String:", "moduleType:name:className:", ""), 378);
            }
            catch (Throwable t)
            {
                // A failure here surfaces at the first new Entry as ExceptionInInitializerError,
                // which escapes register and the outer static initializer.
                throw rethrow(t);
            }
        }
    }
}
