package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfRelationType;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfVersionTreeLabels;
import com.seldevia.fc.client.IDfWorkflowBuilder;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// Tracing-wrapped session handle. Each public session method obtains a scoped session,
// delegates the call to it and releases the session afterwards. When tracing is enabled,
// the call, its result or its exception is reported to the tracing aspect.
abstract class SessionHandle implements IDfSession, ISession
{
    /**
     * There is one static part per traced method: 98 hasEvents, 99 getEvents, 100 getTasks, 101
     * getTasksEx, 102 sendToDistributionList, 103 sendToDistributionListEx, 104
     * getRunnableProcesses, 105 newWorkflowBuilder, 106 getVersionTreeLabels, 107 getRelationType.
     * A new or copied method needs its own part and must use it at all three report points, or its
     * traces are credited to another method.
     */
    private static final JoinPoint.StaticPart ajc$tjp_98;
    private static final JoinPoint.StaticPart ajc$tjp_99;
    private static final JoinPoint.StaticPart ajc$tjp_100;
    private static final JoinPoint.StaticPart ajc$tjp_101;
    private static final JoinPoint.StaticPart ajc$tjp_102;
    private static final JoinPoint.StaticPart ajc$tjp_103;
    private static final JoinPoint.StaticPart ajc$tjp_104;
    private static final JoinPoint.StaticPart ajc$tjp_105;
    private static final JoinPoint.StaticPart ajc$tjp_106;
    private static final JoinPoint.StaticPart ajc$tjp_107;

    /**
     * Final, so a subclass cannot replace the scoping and tracing around the delegate call. Every
     * method below follows the same order: report before, reference, delegate, release, report the
     * result, and on any throw report it and rethrow.
     */
    public final boolean hasEvents()
        throws DfException
    {
        // The join point is built lazily, only when tracing needs it.
        JoinPoint thisJoinPoint = null;
        try
        {
            // The tracing guard is tested again at each of the three report points. If its value
            // changes during the call, there can be a before report with no matching after report,
            // or the reverse.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_98, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // This is called outside the inner try on purpose. If it throws, nothing was
            // referenced and nothing may be released, so the finally must not cover it.
            ISession limitedScopeSession = referenceScopableSession();
            boolean hasEvents;
            try
            {
                // The work runs on the scoped session, not on this handle. The value is kept in a
                // local so it can be reported and returned after the session is released.
                hasEvents = limitedScopeSession.hasEvents();
            }
            finally
            {
                // Releasing in finally pairs every reference taken by referenceScopableSession
                // with exactly one dereferenceSession, even when the delegate throws. The release
                // comes before the after-returning report, so the result is traced only after the
                // scoped session has been given back.
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The primitive result is boxed because the aspect receives the returned value as
                // an Object.
                Object result = Conversions.booleanObject(hasEvents);
                // Reuses the join point built for the before report when there is one, so both
                // reports of one call share an object. It is built here only when tracing was off
                // at entry.
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_98, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
            }
            return hasEvents;
        }
        catch(Throwable throwable)
        {
            // This handler also catches failures from the before report, from
            // referenceScopableSession and from the after-returning report. An exception thrown
            // while reporting a normal return is therefore reported a second time as a throw of
            // the call itself.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // The join point may still be null here if tracing was off at entry, or if the
                    // failure came from aspectOf before the join point was built.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_98, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            // Rethrowing the caught Throwable compiles under the declared DfException because the
            // try body can only throw DfException or unchecked exceptions. The caller gets the
            // original exception object, not a wrapper.
            throw throwable;
        }
    }

    public final IDfCollection getEvents()
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_99, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfCollection events;
            try
            {
                events = limitedScopeSession.getEvents();
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_99, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(events, thisJoinPoint);
            }
            return events;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_99, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    public final IDfCollection getTasks(String userName, int filter, String additionalAttributes, String orderBy)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // Primitive arguments are boxed so the join point carries all four arguments
                    // in declaration order. The same array is built at the other two report points
                    // and must be kept identical to this one.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_100, this, this, new Object[] {
                        userName, Conversions.intObject(filter), additionalAttributes, orderBy
                    });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfCollection tasks;
            try
            {
                // No argument is checked here. userName, filter, additionalAttributes and orderBy
                // reach the scoped session unchanged, including null values.
                tasks = limitedScopeSession.getTasks(userName, filter, additionalAttributes, orderBy);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_100, this, this, new Object[] {
                        userName, Conversions.intObject(filter), additionalAttributes, orderBy
                    });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tasks, thisJoinPoint);
            }
            return tasks;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_100, this, this, new Object[] {
                        userName, Conversions.intObject(filter), additionalAttributes, orderBy
                    });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    public final IDfCollection getTasksEx(String userName, int filter, IDfList orderByList, IDfList ascendingList)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // The two lists are passed as the same references that reach the delegate.
                    // Changes the delegate makes to them are visible in the traced arguments too.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_101, this, this, new Object[] {
                        userName, Conversions.intObject(filter), orderByList, ascendingList
                    });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfCollection tasks;
            try
            {
                tasks = limitedScopeSession.getTasksEx(userName, filter, orderByList, ascendingList);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_101, this, this, new Object[] {
                        userName, Conversions.intObject(filter), orderByList, ascendingList
                    });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tasks, thisJoinPoint);
            }
            return tasks;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_101, this, this, new Object[] {
                        userName, Conversions.intObject(filter), orderByList, ascendingList
                    });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    public final IDfId sendToDistributionList(IDfList toUsers, IDfList toGroups, String instructions, IDfList objectIDs, int priority, boolean endNotification)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // endNotification is boxed as a Boolean, while the Ex variant boxes an int
                    // flags value in the same position. Tracing output therefore differs in type
                    // for that argument.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_102, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.booleanObject(endNotification)
                    });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfId id;
            try
            {
                // The returned id is whatever the scoped session produces. It is reported and
                // returned without any check.
                id = limitedScopeSession.sendToDistributionList(toUsers, toGroups, instructions, objectIDs, priority, endNotification);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_102, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.booleanObject(endNotification)
                    });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(id, thisJoinPoint);
            }
            return id;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_102, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.booleanObject(endNotification)
                    });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    public final IDfId sendToDistributionListEx(IDfList toUsers, IDfList toGroups, String instructions, IDfList objectIDs, int priority, int flags)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // flags is boxed like priority, and both are passed through unchanged. Any
                    // meaning of the individual bits is decided by the delegate, not here.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_103, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.intObject(flags)
                    });
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfId id;
            try
            {
                id = limitedScopeSession.sendToDistributionListEx(toUsers, toGroups, instructions, objectIDs, priority, flags);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_103, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.intObject(flags)
                    });
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(id, thisJoinPoint);
            }
            return id;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_103, this, this, new Object[] {
                        toUsers, toGroups, instructions, objectIDs, Conversions.intObject(priority), Conversions.intObject(flags)
                    });
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    public final IDfCollection getRunnableProcesses(String additionalAttributes)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // With a single argument the join point is built from that argument directly
                    // rather than from an array. Adding a parameter means switching to the array
                    // form at all three report points.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_104, this, this, additionalAttributes);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfCollection runnableProcesses;
            try
            {
                runnableProcesses = limitedScopeSession.getRunnableProcesses(additionalAttributes);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_104, this, this, additionalAttributes);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(runnableProcesses, thisJoinPoint);
            }
            return runnableProcesses;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_104, this, this, additionalAttributes);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    public final IDfWorkflowBuilder newWorkflowBuilder(IDfId processId)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // processId is passed through unchanged, including null. The builder comes
                    // from the scoped session and is handed back after that session is released.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_105, this, this, processId);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfWorkflowBuilder builder;
            try
            {
                builder = limitedScopeSession.newWorkflowBuilder(processId);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_105, this, this, processId);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(builder, thisJoinPoint);
            }
            return builder;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_105, this, this, processId);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    public final IDfVersionTreeLabels getVersionTreeLabels(IDfId chronicleId)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // chronicleId goes to the scoped session as given. Any failure to find it
                    // surfaces as the DfException rethrown below.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_106, this, this, chronicleId);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfVersionTreeLabels versionTreeLabels;
            try
            {
                versionTreeLabels = limitedScopeSession.getVersionTreeLabels(chronicleId);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_106, this, this, chronicleId);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(versionTreeLabels, thisJoinPoint);
            }
            return versionTreeLabels;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_106, this, this, chronicleId);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

    public final IDfRelationType getRelationType(String relationName)
        throws DfException
    {
        JoinPoint thisJoinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    // relationName is traced and passed on exactly as received. No trimming or
                    // case change happens here.
                    thisJoinPoint = Factory.makeJP(ajc$tjp_107, this, this, relationName);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            ISession limitedScopeSession = referenceScopableSession();
            IDfRelationType relationType;
            try
            {
                relationType = limitedScopeSession.getRelationType(relationName);
            }
            finally
            {
                dereferenceSession(limitedScopeSession);
            }
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_107, this, this, relationName);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(relationType, thisJoinPoint);
            }
            return relationType;
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(thisJoinPoint == null)
                {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_107, this, this, relationName);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
            }
            throw throwable;
        }
    }

}
