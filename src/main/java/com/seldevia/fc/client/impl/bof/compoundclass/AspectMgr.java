/*
 * Answers what is known about an aspect by name. It looks first at the built-in registry shared by
 * every instance, then at this instance's cache for its docbase, and last queries the docbase for
 * a dmc_aspect_type object. Built-in registration fills static maps under their own locks. The
 * per-docbase cache fills as names are asked for and is emptied entry by entry through flush,
 * which aspect modules call after they are saved or destroyed.
 */
package com.seldevia.fc.client.impl.bof.compoundclass;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Knows the aspects of one docbase: the built-in ones registered at start-up, and those defined
 * in the docbase as aspect type objects, read when first asked for.
 */
public final class AspectMgr
{
    /**
     * Shared by every docbase; a built-in name shadows a docbase-defined aspect of the same name,
     * because getAspectTypeInfo checks this map first.
     */
    private static final Map<String, AspectTypeInfo> s_builtinAspects = new HashMap<String, AspectTypeInfo>();

    /**
     * Relations between built-in aspects: parent name to the child names with the relation type.
     */
    private static final Map<String, List<Object[]>> s_builtinRelations = new HashMap<String, List<Object[]>>();

    private final String m_docbaseName;
    private final Map<String, AspectTypeInfo> m_aspects = new HashMap<String, AspectTypeInfo>();

    public AspectMgr(String docbaseName)
    {
        m_docbaseName = docbaseName;
    }

    public static void registerBuiltinAspectType(String name, String className, String attrDefName,
                                                 List<String> targetTypes, int versioningPolicy, int copyPolicy,
                                                 List attachingPolicies, List detachingPolicies, List categories,
                                                 IAspectCriteria criteria, IAspectClassGenerator generator,
                                                 boolean builtin, boolean implicit, boolean isDataShared)
    {
        synchronized (s_builtinAspects)
        {
            // Registering a name twice fails instead of replacing the first entry.
            if (s_builtinAspects.containsKey(name))
                throw new IllegalStateException("Aspect " + name + " is registered already");
            s_builtinAspects.put(name, new AspectTypeInfo(name, className, attrDefName, implicit,
                                                          isDataShared));
        }
    }

    public static void registerBuiltinAspectRelation(String parent, String child, int relationType)
    {
        synchronized (s_builtinRelations)
        {
            List<Object[]> children = s_builtinRelations.get(parent);
            if (children == null)
            {
                children = new ArrayList<Object[]>();
                s_builtinRelations.put(parent, children);
            }
            // Entries are appended as given, so registering the same relation twice lists the
            // child twice.
            children.add(new Object[] { child, relationType });
        }
    }

    public String getDocbaseName()
    {
        return m_docbaseName;
    }

    /**
     * The aspect's information, or null if neither built in nor defined in the docbase.
     */
    public AspectTypeInfo getAspectTypeInfo(IDfSession session, String aspectName) throws DfException
    {
        synchronized (s_builtinAspects)
        {
            AspectTypeInfo builtin = s_builtinAspects.get(aspectName);
            if (builtin != null)
                return builtin;
        }
        synchronized (m_aspects)
        {
            // This uses containsKey rather than a null check because a name the docbase lacks is
            // cached as null. A second lookup of an unknown aspect therefore returns null without
            // another query, until flush removes the entry.
            if (m_aspects.containsKey(aspectName))
                return m_aspects.get(aspectName);
        }
        // The query runs outside both locks, so concurrent callers for the same uncached name may
        // each query; the later put replaces the earlier one.
        IDfPersistentObject aspectType = session.getObjectByQualification(
            "dmc_aspect_type where object_name = '" + DfUtil.escapeQuotedString(aspectName) + "'");
        AspectTypeInfo info = null;
        if (aspectType != null)
        {
            // Docbase aspects are never implicit; a null i_attr_def becomes an empty name in
            // AspectTypeInfo.
            info = new AspectTypeInfo(aspectName, aspectType.getString("i_class_name"), aspectType.getString("i_attr_def"),
                                      false, aspectType.getBoolean("i_attr_def_shared"));
        }
        synchronized (m_aspects)
        {
            m_aspects.put(aspectName, info);
        }
        return info;
    }

    /**
     * Name of the type holding the aspect's attributes; empty when the aspect has none or is
     * unknown.
     */
    public String getAspectAttrDefName(IDfSession session, String aspectName) throws DfException
    {
        AspectTypeInfo info = getAspectTypeInfo(session, aspectName);
        return (info == null) ? "" : info.getAttrDefName();
    }

    public void flush(String aspectName)
    {
        synchronized (m_aspects)
        {
            // Built-in aspects are not touched; a flushed name is read from the docbase again on
            // its next lookup.
            m_aspects.remove(aspectName);
        }
    }
}
