/*
 * Keeps one modification manager per docbase name for a single object name inside a single folder.
 * All managers share a DQL query and a time interval fixed at construction. The query is built
 * from s_selectDqlLeft, set once in the static block, plus the object and folder names.
 * updateModificationManager refreshes a docbase's entry from a session through a
 * ModificationManagerUpdate, and getModificationManager returns the stored entry or creates and
 * stores one without a record. Both are synchronized on this, which guards their shared HashMap,
 * and every call is traced whenever BaseTracingAspect.ajc$if_0() returns true.
 */
package com.seldevia.fc.client.acs.impl.common.modification;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.common.util.ITimeInterval;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AllDocbasesOneObjectType
{
    private final String m_objectName;
    private final String m_folderName;
    /**
     * Built once per instance and passed to every ModificationManagerUpdate and
     * ModificationManager created here, so all docbases are queried the same way.
     */
    private final String m_selectDql;
    /**
     * Shared unchanged by every manager this object creates.
     */
    private final ITimeInterval m_timeInterval;
    /**
     * Keyed by docbase name; this plain HashMap is read and written only inside the two
     * synchronized methods.
     */
    private final Map<String, IModificationManager> m_modificationManagers;
    /**
     * Fixed start of the select, ending with an opening quote that the object name fills.
     */
    private static final String s_selectDqlLeft;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;

    /**
     * Package-private, so instances come from within this package.
     */
    AllDocbasesOneObjectType(String objectName, String folderName, ITimeInterval timeInterval)
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[] {objectName, folderName, timeInterval});
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            m_objectName = objectName;
            m_folderName = folderName;
            // For objectName cfg and folderName /Sys this appends cfg' and FOLDER('/Sys') ORDER BY
            // plus the R_OBJECT_ID column name, so the quote opened by s_selectDqlLeft closes
            // right after the name.
            m_selectDql = (new StringBuilder()).append(s_selectDqlLeft).append(m_objectName).append("' and FOLDER('").append(m_folderName).append("') ORDER BY ").append(DfDocbaseConstants.R_OBJECT_ID).toString();
            m_timeInterval = timeInterval;
            m_modificationManagers = new HashMap<>();
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[] {objectName, folderName, timeInterval});
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_2, this, this, new Object[] {objectName, folderName, timeInterval});
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Synchronized, so the session work in update runs under the lock, and any
     * getModificationManager call on this instance waits until it finishes.
     */
    synchronized void updateModificationManager(IDfSession session)
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_0, this, this, session);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // A fresh updater for each call, given the same object, folder, query and interval
            // that the stored managers use.
            ModificationManagerUpdate updateManager = new ModificationManagerUpdate(m_objectName, m_folderName, m_selectDql, m_timeInterval);
            // If update throws a DfException, nothing is put, so the map keeps whatever entry it
            // already had for this docbase.
            ModificationRecord modificationRecord = updateManager.update(session);
            String docbaseName = session.getDocbaseName();
            // Replaces any manager already stored for this docbase, including one created without
            // a record by getModificationManager; callers still holding the old instance keep it.
            IModificationManager modificationManager = new ModificationManager(modificationRecord, m_selectDql, m_timeInterval);
            m_modificationManagers.put(docbaseName, modificationManager);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_0, this, this, session);
                // Null is reported as the return value because the method is void.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
            return;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_0, this, this, session);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public synchronized IModificationManager getModificationManager(String docbaseName)
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this, docbaseName);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IModificationManager modificationManager;
            // A null docbaseName is an ordinary HashMap key here, so it gets its own entry like
            // any other name.
            if(m_modificationManagers.containsKey(docbaseName))
            {
                modificationManager = m_modificationManagers.get(docbaseName);
            }
            else
            {
                // Unlike updateModificationManager, no ModificationRecord is given. The new
                // manager is stored, so later calls for the same docbase return this instance
                // until an update replaces it.
                modificationManager = new ModificationManager(m_selectDql, m_timeInterval);
                m_modificationManagers.put(docbaseName, modificationManager);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this, docbaseName);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(modificationManager, joinPoint);
            }
            return modificationManager;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_1, this, this, docbaseName);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

    static 
    {
        try
        {
            Factory factory = new Factory("AllDocbasesOneObjectType.java", Class.forName("com.seldevia.fc.client.acs.impl.common.modification.AllDocbasesOneObjectType"));
            // The three StaticParts describe updateModificationManager, getModificationManager and
            // the constructor, matching the ajc$tjp_0, ajc$tjp_1 and ajc$tjp_2 uses above.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("20", "updateModificationManager", "com.seldevia.fc.client.acs.impl.common.modification.AllDocbasesOneObjectType", "com.seldevia.fc.client.IDfSession:", "session:", "com.seldevia.fc.common.DfException:", "void"), 31);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("21", "getModificationManager", "com.seldevia.fc.client.acs.impl.common.modification.AllDocbasesOneObjectType", "java.lang.String:", "docbaseName:", "", "com.seldevia.fc.client.acs.impl.common.modification.IModificationManager"), 43);
            ajc$tjp_2 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.acs.impl.common.modification.AllDocbasesOneObjectType", "java.lang.String:java.lang.String:com.seldevia.fc.client.acs.impl.common.util.ITimeInterval:", "objectName:folderName:timeInterval:", ""), 19);
            // Set in the static block, which runs at class load before any constructor can read
            // it. It joins select, the R_OBJECT_ID and I_VSTAMP names separated by a comma, from
            // dm_sysobject where, the OBJECT_NAME name, and =' with the quote left open.
            s_selectDqlLeft = (new StringBuilder()).append("select ").append(DfDocbaseConstants.R_OBJECT_ID).append(",").append(DfDocbaseConstants.I_VSTAMP).append(" from dm_sysobject where ").append(DfDocbaseConstants.OBJECT_NAME).append("='").toString();
        }
        catch(Throwable throwable)
        {
            // Any failure here makes class initialization fail, so the class cannot be used at
            // all.
            throw rethrow(throwable);
        }
    }
}
