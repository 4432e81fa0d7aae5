/*
 * Maps repository object types to the server method names used to fetch, save, expunge, prune,
 * check in and branch objects of that type. Each entry is keyed both by an integer tag and by a
 * type name. The static initializer fills two HashMaps once through define, and nothing in this
 * class writes them after that. Callers resolve an entry from a session and type (walking name,
 * lightweight parent and supertype links), from a tag, or from an id's type part, and unknown tags
 * fall back to the tag-0 entry. Every method and the constructor report entry, normal return and
 * thrown exceptions to TracingAspect whenever BaseTracingAspect.ajc$if_0() is true.
 */
package com.seldevia.fc.client.impl.objectmanager;

import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * One immutable record of method names per tag. The constructor is private, so instances come only
 * from define in the static initializer, and a lookup of the same tag always returns the same
 * instance.
 */
public final class TypeMechanics
{

    /**
     * Maps type name to entry. Several tags are defined with a null name, and a HashMap keeps one
     * value per key, so the null key ends up holding the last such entry, tag 110. The other
     * null-named entries can be reached only by tag.
     */
    private static Map s_nameMap;
    /**
     * Maps Integer tag to entry. Every tag from 0 to 110 is defined exactly once, so this map
     * holds 111 entries and getAllInstances returns that many.
     */
    private static Map s_tagMap;
    /**
     * Static join point descriptors for tracing, one per traced method or constructor. They are
     * assigned in the static initializer before any define call runs. The numeric suffix does not
     * follow member order: ajc$tjp_18 is the constructor and ajc$tjp_2 the public tag lookup.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_10;
    private static final JoinPoint.StaticPart ajc$tjp_11;
    private static final JoinPoint.StaticPart ajc$tjp_12;
    private static final JoinPoint.StaticPart ajc$tjp_13;
    private static final JoinPoint.StaticPart ajc$tjp_14;
    private static final JoinPoint.StaticPart ajc$tjp_15;
    private static final JoinPoint.StaticPart ajc$tjp_16;
    private static final JoinPoint.StaticPart ajc$tjp_17;
    private static final JoinPoint.StaticPart ajc$tjp_18;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    private static final JoinPoint.StaticPart ajc$tjp_5;
    private static final JoinPoint.StaticPart ajc$tjp_6;
    private static final JoinPoint.StaticPart ajc$tjp_7;
    private static final JoinPoint.StaticPart ajc$tjp_8;
    private static final JoinPoint.StaticPart ajc$tjp_9;
    /**
     * Key under which this entry sits in s_tagMap; isLightObject compares it with 110.
     */
    private final int m_tag;
    /**
     * Key under which this entry sits in s_nameMap; null for tags defined without a name,
     * including 0 and 110.
     */
    private final String m_typeName;
    private final String m_fetchMethod;
    private final String m_saveMethod;
    private final String m_expungeMethod;
    /**
     * Prune, check-in and branch names are null unless the entry was defined as a sysobject or
     * given explicit names, as tag 70 is.
     */
    private final String m_pruneMethod;
    private final String m_checkinMethod;
    private final String m_branchMethod;
    /**
     * True for the sysobject entries, the tag-110 lightweight entry among them; it also decides
     * whether the short define fills in the prune, check-in and branch names.
     */
    private final boolean m_isSysObject;

    /**
     * Resolves an entry for a type by trying these steps in order. First it looks up the type's
     * own name. For lightweight types it then takes either the tag-110 entry or the declared
     * parent's entry, as the docbase setting decides. Otherwise it recurses on the supertype, and
     * finally it falls back to the tag-0 entry. Example: a custom type my_doc whose supertype is
     * dm_document misses by name, recurses once, and returns the tag-9 entry with SysObjFullFetch
     * and SysObjPrune.
     */
    public static TypeMechanics getInstance(ISession session, ILiteType type)
        throws DfException
    {
        // The join point is built lazily, only while tracing is on, and it is reused by whichever
        // report follows, so it is made at most once per call.
        JoinPoint point = null;
        try
        {
            // Tracing gate: when it is false, no aspect or Factory call runs and the method does
            // only its lookups.
            if(BaseTracingAspect.ajc$if_0())
            {
                // This is a static method, so the join point gets null for this and target and
                // carries session and type as its arguments.
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_0, null, null, session, type);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Given the entries defined below, the result is never null: every path ends in a map
            // hit, the tag-0 entry, or an exception.
            TypeMechanics result;
            // A direct name hit wins even for lightweight or derived types, so a type named here
            // never reaches the parent or supertype walk.
            TypeMechanics typemech = getInstanceRaw(type.getName());
            if(typemech != null)
            {
                result = typemech;
            } else
            if(type.isLightObjectType())
            {
                // Lightweight types either share the generic lightweight entry or inherit from their shared parent
                if(!session.getDocbase().isLightweightTypeTagSameAsSharedParentType())
                {
                    // This is the shared lightweight entry, the one whose tag isLightObject checks
                    // for.
                    result = getInstance(110);
                } else
                {
                    // The parent is looked up by its declared name through the session, not taken
                    // from the type object as the supertype is.
                    ILiteType parentltype = session.getLiteType(type.getDeclaredParentTypeName());
                    // Without a parent the chain cannot be followed, so resolution fails here
                    // instead of falling back to tag 0.
                    if(parentltype == null)
                        throw DfException.noLightweightParentTypeException(type.getName());
                    // Recursing on the parent repeats every step, so a parent that is itself
                    // lightweight is handled the same way. The recursion ends only when the chain
                    // reaches a named type, the tag-110 case or a type with no supertype.
                    result = getInstance(session, parentltype);
                }
            } else
            if(type.getSuperType() != null)
                result = getInstance(session, type.getSuperType());
            else
                result = getInstanceRaw(0);
            // Reports the resolved entry to the tracing aspect just before it is returned.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_0, null, null, session, type);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            // Any failure, including the missing-parent DfException, is reported to tracing and
            // rethrown unchanged. Java's precise rethrow lets the caught Throwable leave a method
            // that declares only DfException.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_0, null, null, session, type);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Plain name lookup with no fallback: it returns null for unknown names. Only the
     * session-based getInstance uses it, and a null miss there moves on to the parent and
     * supertype steps.
     */
    private static TypeMechanics getInstanceRaw(String typeName)
    {
        JoinPoint point = null;
        try
        {
            // Same lazy tracing pattern as the public lookups, with typeName as the only join
            // point argument.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_1, null, null, typeName);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // HashMap.get accepts a null key, so a null typeName does not throw here and yields
            // the tag-110 entry.
            TypeMechanics result = (TypeMechanics)s_nameMap.get(typeName);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_1, null, null, typeName);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            // The lookup itself cannot fail for a null key; this report mainly catches failures
            // raised while building or sending the trace.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_1, null, null, typeName);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Tag lookup that never returns null. An undefined tag such as 200 or -1 yields the tag-0
     * entry, which has FETCH, SAVE and EXPUNGE and a null type name.
     */
    public static TypeMechanics getInstance(int tag)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Conversions.intObject boxes the tag only because join point arguments must be
                // Objects; it runs only while tracing is on.
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_2, null, null, Conversions.intObject(tag));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            TypeMechanics result;
            // A raw miss is the only case that falls through to tag 0; a defined tag returns its
            // own entry even if its names equal the defaults.
            TypeMechanics typemech = getInstanceRaw(tag);
            if(typemech != null)
                result = typemech;
            else
                result = getInstanceRaw(0);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_2, null, null, Conversions.intObject(tag));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            // Nothing in the lookup is expected to throw, so this path reports only unchecked
            // failures before rethrowing them.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_2, null, null, Conversions.intObject(tag));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Raw tag lookup: returns null for any tag outside 0 to 110, and the caller decides on a
     * fallback.
     */
    private static TypeMechanics getInstanceRaw(int tag)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_3, null, null, Conversions.intObject(tag));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Integer.valueOf gives a key equal to the Integer keys stored by define, and HashMap
            // compares keys with equals, so cached and fresh boxes both match.
            TypeMechanics result = (TypeMechanics)s_tagMap.get(Integer.valueOf(tag));
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_3, null, null, Conversions.intObject(tag));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_3, null, null, Conversions.intObject(tag));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Uses only the tag carried in the id's type part, so it needs no session and ignores
     * lightweight and supertype links. An id whose tag is not defined resolves to the tag-0 entry
     * through getInstance(int). A null id fails with NullPointerException at getTypePart, which is
     * reported and rethrown.
     */
    public static TypeMechanics getInstance(IDfId id)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_4, null, null, id);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Delegates to the public tag lookup, not the raw one, so the tag-0 fallback applies
            // and the result is never null.
            TypeMechanics result = getInstance(id.getTypePart());
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_4, null, null, id);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_4, null, null, id);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the values view backed by s_tagMap rather than a copy: one entry per tag, 111 in
     * all, iterated in HashMap order, not tag order.
     */
    public static Collection getAllInstances()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_5, null, null);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Computing the view does not touch the entries, so this call is cheap and reflects
            // the map as it stands.
            Collection result = s_tagMap.values();
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_5, null, null);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_5, null, null);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Short form used for almost every tag. It derives the prune, check-in and branch names from
     * isSysObject alone. Example: tag 11, dm_folder, is stored with FolderSave and FolderExpunge
     * plus SysObjPrune, SysObjCheckin and SysObjBranch, while tag 17, dm_user, gets null for all
     * three.
     */
    private static void define(int tag, String typeName, String fetchMethod, String saveMethod, String expungeMethod, boolean isSysObject)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Join point arguments go in an Object array because this signature has more
                // parameters than the fixed-argument makeJP forms take.
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_6, null, null, new Object[] {
                        Conversions.intObject(tag), typeName, fetchMethod, saveMethod, expungeMethod, Conversions.booleanObject(isSysObject)
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The three choices depend only on isSysObject and never on the type name, so every
            // sysobject entry except tag 70 shares the same three names.
            String pruneMethod = isSysObject ? "SysObjPrune" : null;
            String checkinMethod = isSysObject ? "SysObjCheckin" : null;
            String branchMethod = isSysObject ? "SysObjBranch" : null;
            // Delegates the storage step, so both define forms register entries the same way.
            define(tag, typeName, fetchMethod, saveMethod, expungeMethod, pruneMethod, checkinMethod, branchMethod, isSysObject);
            // The method is void, so the after-returning report receives null as its result.
            Object obj = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_6, null, null, new Object[] {
                        Conversions.intObject(tag), typeName, fetchMethod, saveMethod, expungeMethod, Conversions.booleanObject(isSysObject)
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, point);
            }
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_6, null, null, new Object[] {
                        Conversions.intObject(tag), typeName, fetchMethod, saveMethod, expungeMethod, Conversions.booleanObject(isSysObject)
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Creates the entry and registers it under both keys. A later define with the same tag or name
     * replaces only the value under that key, which is how the null name ends up bound to tag 110.
     * Tag 70 calls this form directly to supply its own prune, check-in and branch names.
     */
    private static void define(int tag, String typeName, String fetchMethod, String saveMethod, String expungeMethod, String pruneMethod, String checkinMethod, String branchMethod, 
            boolean isSysObject)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_7, null, null, new Object[] {
                        Conversions.intObject(tag), typeName, fetchMethod, saveMethod, expungeMethod, pruneMethod, checkinMethod, branchMethod, 
                        Conversions.booleanObject(isSysObject)
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The entry is built before either map is written, so a constructor failure leaves
            // both maps unchanged for this tag.
            TypeMechanics typemech = new TypeMechanics(tag, typeName, fetchMethod, saveMethod, expungeMethod, pruneMethod, checkinMethod, branchMethod, isSysObject);
            // Both puts run for every entry, so name and tag lookups of a named type return the
            // same instance.
            s_nameMap.put(typeName, typemech);
            s_tagMap.put(Integer.valueOf(tag), typemech);
            Object obj = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_7, null, null, new Object[] {
                        Conversions.intObject(tag), typeName, fetchMethod, saveMethod, expungeMethod, pruneMethod, checkinMethod, branchMethod, 
                        Conversions.booleanObject(isSysObject)
                    });
                // After-returning report for a void method; the entry itself is not passed to
                // tracing here.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, point);
            }
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_7, null, null, new Object[] {
                        Conversions.intObject(tag), typeName, fetchMethod, saveMethod, expungeMethod, pruneMethod, checkinMethod, branchMethod, 
                        Conversions.booleanObject(isSysObject)
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Private constructor: every field is final and set once, which keeps entries unchanged after
     * the static initializer.
     */
    private TypeMechanics(int tag, String typeName, String fetchMethod, String saveMethod, String expungeMethod, String pruneMethod, String checkinMethod, String branchMethod, 
            boolean isSysObject)
    {
        JoinPoint point = null;
        try
        {
            // Tracing here uses the initialization join point, passing this as both this and
            // target, and completion is reported through the after-returning advice that takes no
            // result.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_18, this, this, new Object[] {
                        Conversions.intObject(tag), typeName, fetchMethod, saveMethod, expungeMethod, pruneMethod, checkinMethod, branchMethod, 
                        Conversions.booleanObject(isSysObject)
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Values are stored exactly as given; null names and method names are accepted without
            // checks.
            m_tag = tag;
            m_typeName = typeName;
            m_fetchMethod = fetchMethod;
            m_saveMethod = saveMethod;
            m_expungeMethod = expungeMethod;
            m_pruneMethod = pruneMethod;
            m_checkinMethod = checkinMethod;
            m_branchMethod = branchMethod;
            m_isSysObject = isSysObject;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_18, this, this, new Object[] {
                        Conversions.intObject(tag), typeName, fetchMethod, saveMethod, expungeMethod, pruneMethod, checkinMethod, branchMethod, 
                        Conversions.booleanObject(isSysObject)
                    });
                // This variant of after-returning takes no value, since a constructor returns
                // nothing to report.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_18, this, this, new Object[] {
                        Conversions.intObject(tag), typeName, fetchMethod, saveMethod, expungeMethod, pruneMethod, checkinMethod, branchMethod, 
                        Conversions.booleanObject(isSysObject)
                    });
                // A failure is reported against the partly built object and rethrown, so define
                // never registers it.
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the tag this entry is stored under.
     */
    public int getTag()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_8, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            int result = m_tag;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The int is boxed only for the tracing report, which takes an Object, and only
                // while tracing is on.
                Object boxed = Conversions.intObject(result);
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_8, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_8, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns null for the unnamed tags, including 0 and 110, so callers cannot rely on a name for
     * every entry.
     */
    public String getTypeName()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_9, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String result = m_typeName;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_9, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_9, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * For example SysObjFullFetch for every sysobject tag except 110, LiteObjFetch for tag 110,
     * FETCH_CONTENT for tag 6 and FETCH_STORAGE for the store tags such as 14 and 40.
     */
    public String getFetchMethod()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_10, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String result = m_fetchMethod;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_10, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_10, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Type-specific for many entries, such as ContainmentSave for tag 5, SAVE_CONT_ATTRS for tag 6
     * and SET_STORAGE for the store tags; most plain entries return SAVE.
     */
    public String getSaveMethod()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_11, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String result = m_saveMethod;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_11, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_11, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * For example DROP_STAMP for tag 30, DROP_FORMAT for tag 39, DROP_STORAGE for the store tags
     * and ReferenceDestroy for tag 71; most plain entries return EXPUNGE.
     */
    public String getExpungeMethod()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_12, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String result = m_expungeMethod;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_12, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_12, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Non-null only for sysobject entries: PolicyPrune for tag 70 and SysObjPrune for the other
     * sysobject entries; null for the rest.
     */
    public String getPruneMethod()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_13, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Callers should expect null here for every non-sysobject entry, such as tag 17.
            String result = m_pruneMethod;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_13, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_13, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * PolicyCheckIn for tag 70, SysObjCheckin for the other sysobject entries, null otherwise.
     */
    public String getCheckinMethod()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_14, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String result = m_checkinMethod;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_14, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_14, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * PolicyBranch for tag 70, SysObjBranch for the other sysobject entries, null otherwise.
     */
    public String getBranchMethod()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_15, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String result = m_branchMethod;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_15, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_15, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * True for 22 of the 111 entries: tags 8 to 12, 16, 23 to 25, 53, 58, 60 to 62, 65, 70, 75,
     * 76, 88, 94, 103 and 110.
     */
    public boolean isSysObject()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_16, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean result = m_isSysObject;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object boxed = Conversions.booleanObject(result);
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_16, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_16, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * True only for the tag-110 entry, the one returned for lightweight types when the docbase
     * does not give them their shared parent's tag. A lightweight type resolved through its parent
     * normally gets the parent's entry, so this can be false for such types.
     */
    public boolean isLightObject()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_17, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The tag is compared directly; the type name cannot be used, since tag 110 has a null
            // name.
            boolean result = m_tag == 110;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object boxed = Conversions.booleanObject(result);
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_17, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, point);
            }
            return result;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_17, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Runs once at class load. The join point descriptors are built first because define and the
     * constructor use ajc$tjp_6, ajc$tjp_7 and ajc$tjp_18 while tracing is on. Both maps must
     * exist before the first define writes to them.
     */
    static 
    {
        try
        {
            // The Factory is bound to this class by its own name; a ClassNotFoundException from
            // Class.forName is wrapped at the end of this block.
            Factory factory = new Factory("TypeMechanics.java", Class.forName("com.seldevia.fc.client.impl.objectmanager.TypeMechanics"));
            // Each descriptor pairs a join point kind with the method's modifiers, name, declaring
            // type, parameter types and names, declared exceptions and return type, as the tracing
            // aspect will report them.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "com.seldevia.fc.client.impl.session.ISession:com.seldevia.fc.client.impl.typeddata.ILiteType:", "session:type:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics"), 34);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getInstanceRaw", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "java.lang.String:", "typeName:", "", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics"), 57);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFetchMethod", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "java.lang.String"), 140);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSaveMethod", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "java.lang.String"), 145);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExpungeMethod", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "java.lang.String"), 150);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPruneMethod", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "java.lang.String"), 155);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCheckinMethod", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "java.lang.String"), 160);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBranchMethod", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "java.lang.String"), 165);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSysObject", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "boolean"), 170);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isLightObject", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "boolean"), 175);
            // The constructor descriptor uses the initialization kind and a constructor signature,
            // matching the constructor's makeJP calls that pass this.
            ajc$tjp_18 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:", "tag:typeName:fetchMethod:saveMethod:expungeMethod:pruneMethod:checkinMethod:branchMethod:isSysObject:", ""), 117);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "int:", "tag:", "", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics"), 67);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getInstanceRaw", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "int:", "tag:", "", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics"), 76);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getInstance", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "com.seldevia.fc.common.IDfId:", "id:", "", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics"), 86);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getAllInstances", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "java.util.Collection"), 91);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "define", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:", "tag:typeName:fetchMethod:saveMethod:expungeMethod:isSysObject:", "", "void"), 97);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "define", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "int:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:boolean:", "tag:typeName:fetchMethod:saveMethod:expungeMethod:pruneMethod:checkinMethod:branchMethod:isSysObject:", "", "void"), 107);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTag", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "int"), 130);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTypeName", "com.seldevia.fc.client.impl.objectmanager.TypeMechanics", "", "", "", "java.lang.String"), 135);
            // Server-side method names for each type tag
            s_tagMap = new HashMap();
            // Both maps are created here rather than at declaration, after the descriptors and
            // before any define.
            s_nameMap = new HashMap();
            // Tag 0 is the fallback for unknown tags, and for types with no name hit, no
            // lightweight path and no supertype. Its null name is later overwritten in s_nameMap
            // by other unnamed tags.
            define(0, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(1, "dmi_session", "FETCH", "SAVE", "EXPUNGE", false);
            // Unnamed tags such as 2, 4 and 7 can be reached only through a tag or an id, never
            // through a type name.
            define(2, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(3, "dm_type", "FETCH", "SAVE", "EXPUNGE", false);
            define(4, null, "FETCH", "SAVE", "EXPUNGE", false);
            // Containment uses its own save and expunge names but the plain FETCH.
            define(5, "dmr_containment", "FETCH", "ContainmentSave", "ContainmentExpunge", false);
            // Content entries fetch with FETCH_CONTENT and save with SAVE_CONT_ATTRS but expunge
            // with the plain EXPUNGE.
            define(6, "dmr_content", "FETCH_CONTENT", "SAVE_CONT_ATTRS", "EXPUNGE", false);
            define(7, null, "FETCH", "SAVE", "EXPUNGE", false);
            // From tag 8 on, entries passing true receive SysObjPrune, SysObjCheckin and
            // SysObjBranch from the short define.
            define(8, "dm_sysobject", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(9, "dm_document", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(10, null, "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            // Folders and cabinets keep the sysobject fetch but use their own save and expunge
            // names.
            define(11, "dm_folder", "SysObjFullFetch", "FolderSave", "FolderExpunge", true);
            define(12, "dm_cabinet", "SysObjFullFetch", "CabinetSave", "CabinetExpunge", true);
            // Not a sysobject despite its own save and expunge names, so its prune, check-in and
            // branch names are null.
            define(13, "dm_assembly", "FETCH", "AssemblySave", "AssemblyExpunge", false);
            // The store family (tags 14, 40 to 42, 44, 64, 96 to 99 and 109) shares FETCH_STORAGE,
            // SET_STORAGE and DROP_STORAGE.
            define(14, "dm_store", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            define(15, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(16, "dm_method", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(17, "dm_user", "FETCH", "UserSave", "UserExpunge", false);
            define(18, "dm_group", "FETCH", "GroupSave", "GroupExpunge", false);
            define(19, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(20, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(21, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(22, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(23, "dm_outputdevice", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(24, "dm_router", "SysObjFullFetch", "RouterSave", "RouterExpunge", true);
            // Only the save name is type-specific here; expunge stays SysObjExpunge.
            define(25, "dm_registered", "SysObjFullFetch", "RegTableSave", "SysObjExpunge", true);
            define(26, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(27, "dmi_queue_item", "FETCH", "InboxItemSave", "InboxItemExpunge", false);
            define(28, "dmi_tdk_collect", "FETCH", "SAVE", "EXPUNGE", false);
            define(29, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(30, "dmi_vstamp", "FETCH", "SAVE", "DROP_STAMP", false);
            define(31, "dmi_index", "FETCH", "SAVE", "EXPUNGE", false);
            define(32, "dmi_sequence", "FETCH", "SAVE", "EXPUNGE", false);
            define(33, "dmi_transactionlog", "FETCH", "SAVE", "EXPUNGE", false);
            define(34, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(35, "dmi_otherfile", "FETCH", "SAVE", "EXPUNGE", false);
            define(36, "dmi_tdk_index", "FETCH", "SAVE", "EXPUNGE", false);
            define(37, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(38, "dmi_registry", "FETCH", "SAVE", "EXPUNGE", false);
            define(39, "dm_format", "FETCH", "SAVE_FORMAT", "DROP_FORMAT", false);
            define(40, "dm_filestore", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            define(41, "dm_opticalstore", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            define(42, "dm_linkedstore", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            define(43, "dmi_linkrecord", "FETCH", "SAVE", "EXPUNGE", false);
            define(44, "dm_distributedstore", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            define(45, "dmi_replica_record", "FETCH", "SAVE", "EXPUNGE", false);
            define(46, "dmi_type_info", "FETCH", "SAVE", "EXPUNGE", false);
            define(47, "dm_dump_record", "FETCH", "MAKE_DUMP", "DROP_DUMP", false);
            define(48, "dmi_dump_object_record", "FETCH", "SAVE", "EXPUNGE", false);
            define(49, "dm_load_record", "FETCH", "SAVE", "EXPUNGE_LOAD", false);
            define(50, "dmi_load_object_record", "FETCH", "SAVE", "EXPUNGE", false);
            define(51, "dmi_change_record", "FETCH", "SAVE", "EXPUNGE", false);
            define(52, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(53, "dm_staged", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(54, "dmi_dist_comp_record", "FETCH", "SAVE", "EXPUNGE", false);
            define(55, "dm_relation", "FETCH", "RelationSave", "RelationExpunge", false);
            define(56, "dm_relation_type", "FETCH", "RelationTypeSave", "RelationTypeExpunge", false);
            define(57, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(58, "dm_location", "SysObjFullFetch", "SysObjSave", "LocationExpunge", true);
            define(59, "dm_fulltext_index", "FETCH", "MAKE_FTINDEX", "DROP_FTINDEX", false);
            define(60, "dm_docbase_config", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(61, "dm_server_config", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(62, "dm_mount_point", "SysObjFullFetch", "SysObjSave", "MountPointExpunge", true);
            define(63, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(64, "dm_blobstore", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            define(65, "dm_note", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            // Named like the store types but defined with the plain FETCH, SAVE and EXPUNGE.
            define(66, "dm_remotestore", "FETCH", "SAVE", "EXPUNGE", false);
            define(67, null, "FETCH", "SAVE", "EXPUNGE", false);
            define(68, "dm_docbaseid_map", "FETCH", "DocbaseIdMapSave", "DocbaseIdMapDrop", false);
            define(69, "dm_acl", "FETCH", "ACLSave", "ACLExpunge", false);
            // The only entry defined through the long form, so it alone carries Policy-specific
            // prune, check-in and branch names.
            define(70, "dm_policy", "SysObjFullFetch", "PolicySave", "PolicyExpunge", "PolicyPrune", "PolicyCheckIn", "PolicyBranch", true);
            define(71, "dm_reference", "FETCH", "ReferenceSave", "ReferenceDestroy", false);
            define(72, "dmi_recovery", "FETCH", "SAVE", "EXPUNGE", false);
            define(73, "dmi_package", "FETCH", "IPKGSave", "IPKGExpunge", false);
            define(74, "dmi_workitem", "FETCH", "WITEMSave", "WITEMExpunge", false);
            define(75, "dm_process", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(76, "dm_activity", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(77, "dm_workflow", "FETCH", "WflowSave", "WflowExpunge", false);
            define(78, "dm_dd_info", "FETCH", "SAVE", "EXPUNGE", false);
            define(79, "dm_nls_dd_info", "FETCH", "SAVE", "EXPUNGE", false);
            define(80, "dm_domain", "FETCH", "SAVE", "EXPUNGE", false);
            define(81, "dm_aggr_domain", "FETCH", "SAVE", "EXPUNGE", false);
            define(82, "dm_expression", "FETCH", "SAVE", "EXPUNGE", false);
            define(83, "dm_literal_expr", "FETCH", "SAVE", "EXPUNGE", false);
            define(84, "dm_builtin_expr", "FETCH", "SAVE", "EXPUNGE", false);
            define(85, "dm_func_expr", "FETCH", "SAVE", "EXPUNGE", false);
            define(86, "dm_cond_expr", "FETCH", "SAVE", "EXPUNGE", false);
            define(87, "dm_cond_id_expr", "FETCH", "SAVE", "EXPUNGE", false);
            // Sysobject entry, so it also gets the three SysObj names.
            define(88, "dmi_expr_code", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(89, "dm_key", "FETCH", "SAVE", "EXPUNGE", false);
            define(90, "dm_value_assist", "FETCH", "SAVE", "EXPUNGE", false);
            define(91, "dm_value_list", "FETCH", "SAVE", "EXPUNGE", false);
            define(92, "dm_value_query", "FETCH", "SAVE", "EXPUNGE", false);
            define(93, "dm_value_func", "FETCH", "SAVE", "EXPUNGE", false);
            define(94, "dm_federation", "SysObjFullFetch", "SysObjSave", "FederationExpunge", true);
            define(95, "dm_audittrail", "FETCH", "dmAuditTrailSave", "dmAuditTrailExpunge", false);
            define(96, "dm_extern_store", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            define(97, "dm_extern_file", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            define(98, "dm_extern_url", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            define(99, "dm_extern_free", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            define(100, "dmi_subcontent", "FETCH", "SAVE", "EXPUNGE", false);
            define(101, "dm_foreign_key", "FETCH", "SAVE", "EXPUNGE", false);
            define(102, "dm_alias_set", "FETCH", "AliasSetSave", "AliasSetExpunge", false);
            define(103, "dm_plugin", "SysObjFullFetch", "SysObjSave", "SysObjExpunge", true);
            define(104, "dmi_dd_common_info", "FETCH", "SAVE", "EXPUNGE", false);
            define(105, "dmi_dd_type_info", "FETCH", "SAVE", "EXPUNGE", false);
            define(106, "dmi_dd_attr_info", "FETCH", "SAVE", "EXPUNGE", false);
            define(107, "dm_display_config", "FETCH", "dmDisplayConfigSave", "dmDisplayConfigExpunge", false);
            define(108, "dm_scope_config", "FETCH", "dmScopeConfigSave", "dmScopeConfigExpunge", false);
            define(109, "dm_ca_store", "FETCH_STORAGE", "SET_STORAGE", "DROP_STORAGE", false);
            // Tag 110 is the lightweight entry. As the last define with a null name, it is what
            // s_nameMap.get(null) returns. It is flagged as a sysobject, so it also carries
            // SysObjPrune, SysObjCheckin and SysObjBranch.
            define(110, null, "LiteObjFetch", "LiteObjSave", "LiteObjExpunge", true);
        }
        catch(ClassNotFoundException e)
        {
            // Failing class initialization leaves the class unusable: later uses of it throw
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

}
