package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Light object whose lifecycle demote, suspend and resume operations, including their scheduled
 * and cancel-scheduled forms, are passed to DfSysObject only when isMaterialized() is true.
 * Otherwise each one throws a DfException that names the operation. Every one of these methods is
 * also wrapped in before, after-returning and after-throwing tracing calls.
 */
public class LightObject extends DfSysObject implements IDfLightObject
{
    /**
     * Each static part identifies one method to the tracing aspect: 43 doDemote, 44
     * doScheduleDemote, 45 doCancelScheduledDemote, 46 doSuspend, 47 doScheduleSuspend, 48
     * doCancelScheduledSuspend, 49 doResume, 50 doScheduleResume, 51 doCancelScheduledResume.
     * Using the wrong one in a method attributes its trace to another method.
     */
    private static final JoinPoint.StaticPart ajc$tjp_43;
    private static final JoinPoint.StaticPart ajc$tjp_44;
    private static final JoinPoint.StaticPart ajc$tjp_45;
    private static final JoinPoint.StaticPart ajc$tjp_46;
    private static final JoinPoint.StaticPart ajc$tjp_47;
    private static final JoinPoint.StaticPart ajc$tjp_48;
    private static final JoinPoint.StaticPart ajc$tjp_49;
    private static final JoinPoint.StaticPart ajc$tjp_50;
    private static final JoinPoint.StaticPart ajc$tjp_51;

    /**
     * Demotes only a materialized object. The tracing pattern here is repeated in every method
     * below.
     */
    @Override
    public void doDemote(String stateNameOrIndex, boolean toBase, Object extendedArgs[])
        throws DfException
    {
        // The join point is built lazily, at most once per call, and only when tracing is on, so
        // untraced calls create no join point or argument array. Whichever advice runs first
        // creates it and later advice reuses it, which is why each block checks for null.
        JoinPoint joinPoint = null;
        // The try covers the before advice, the materialization check and the after-returning
        // advice. A failure from any of them, including the refusal DfException, reaches the
        // after-throwing advice.
        try
        {
            // ajc$if_0 is evaluated again at each advice point, so one call can trace only some of
            // its stages if the result changes during the call.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boolean arguments are boxed through Conversions.booleanObject because the join
                // point holds its arguments as objects.
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_43, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(toBase), extendedArgs
                    });
                // Before advice runs ahead of the materialization check, so refused calls are
                // still traced as entered and then as thrown.
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Unmaterialized objects are refused before anything reaches DfSysObject, so that path
            // makes no change through the superclass.
            if(isMaterialized())
            {
                super.doDemote(stateNameOrIndex, toBase, extendedArgs);
                // These methods are void, so after-returning advice always receives null.
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_43, this, this, new Object[] {
                            stateNameOrIndex, Conversions.booleanObject(toBase), extendedArgs
                        });
                    // An exception thrown by this advice is caught below and reported as a throw,
                    // even though the demote itself has already completed.
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                throw new DfException("Operation doDemote is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            // Throwable is caught only so it can be reported. It is not swallowed or wrapped.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_43, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(toBase), extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            // Rethrows the same object. This compiles against the throws DfException clause only
            // because throwable is never reassigned, which lets Java limit it to what the try
            // block can throw. Assigning to it would stop the method from compiling.
            throw throwable;
        }
    }

    /**
     * Schedules a demote for scheduleDate. It follows the same materialization rule and tracing as
     * doDemote.
     */
    @Override
    public void doScheduleDemote(String stateNameOrIndex, IDfTime scheduleDate, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_44, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doScheduleDemote(stateNameOrIndex, scheduleDate, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_44, this, this, new Object[] {
                            stateNameOrIndex, scheduleDate, extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                throw new DfException("Operation doScheduleDemote is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_44, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Cancels the demote scheduled for scheduleDate. It follows the same materialization rule and
     * tracing as doDemote.
     */
    @Override
    public void doCancelScheduledDemote(IDfTime scheduleDate, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // With only two arguments, makeJP takes them directly instead of in an Object
                // array. The argument order must match the method signature.
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_45, this, this, scheduleDate, extendedArgs);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doCancelScheduledDemote(scheduleDate, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_45, this, this, scheduleDate, extendedArgs);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                throw new DfException("Operation doCancelScheduledDemote is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_45, this, this, scheduleDate, extendedArgs);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Suspends a materialized object. The materialization check comes before override and
     * fTestOnly have any effect, so even a test-only call is refused on an unmaterialized object.
     */
    @Override
    public void doSuspend(String stateNameOrIndex, boolean override, boolean fTestOnly, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_46, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doSuspend(stateNameOrIndex, override, fTestOnly, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_46, this, this, new Object[] {
                            stateNameOrIndex, Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                throw new DfException("Operation doSuspend is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_46, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Schedules a suspend for scheduleDate, passing override unchanged. Unmaterialized objects are
     * refused.
     */
    @Override
    public void doScheduleSuspend(String stateNameOrIndex, IDfTime scheduleDate, boolean override, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_47, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, Conversions.booleanObject(override), extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doScheduleSuspend(stateNameOrIndex, scheduleDate, override, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_47, this, this, new Object[] {
                            stateNameOrIndex, scheduleDate, Conversions.booleanObject(override), extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                throw new DfException("Operation doScheduleSuspend is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_47, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, Conversions.booleanObject(override), extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Cancels the suspend scheduled for scheduleDate. Unmaterialized objects are refused.
     */
    @Override
    public void doCancelScheduledSuspend(IDfTime scheduleDate, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_48, this, this, scheduleDate, extendedArgs);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doCancelScheduledSuspend(scheduleDate, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_48, this, this, scheduleDate, extendedArgs);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                throw new DfException("Operation doCancelScheduledSuspend is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_48, this, this, scheduleDate, extendedArgs);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Resumes a materialized object. As with doSuspend, a test-only call is still refused when the
     * object is unmaterialized.
     */
    @Override
    public void doResume(String stateNameOrIndex, boolean toBase, boolean override, boolean fTestOnly, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_49, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(toBase), Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doResume(stateNameOrIndex, toBase, override, fTestOnly, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_49, this, this, new Object[] {
                            stateNameOrIndex, Conversions.booleanObject(toBase), Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                throw new DfException("Operation doResume is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_49, this, this, new Object[] {
                        stateNameOrIndex, Conversions.booleanObject(toBase), Conversions.booleanObject(override), Conversions.booleanObject(fTestOnly), extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Schedules a resume for scheduleDate, passing toBase and override unchanged. Unmaterialized
     * objects are refused.
     */
    @Override
    public void doScheduleResume(String stateNameOrIndex, IDfTime scheduleDate, boolean toBase, boolean override, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_50, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, Conversions.booleanObject(toBase), Conversions.booleanObject(override), extendedArgs
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doScheduleResume(stateNameOrIndex, scheduleDate, toBase, override, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_50, this, this, new Object[] {
                            stateNameOrIndex, scheduleDate, Conversions.booleanObject(toBase), Conversions.booleanObject(override), extendedArgs
                        });
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                throw new DfException("Operation doScheduleResume is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_50, this, this, new Object[] {
                        stateNameOrIndex, scheduleDate, Conversions.booleanObject(toBase), Conversions.booleanObject(override), extendedArgs
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Cancels the resume scheduled for scheduleDate. Unmaterialized objects are refused.
     */
    @Override
    public void doCancelScheduledResume(IDfTime scheduleDate, Object extendedArgs[])
        throws DfException
    {
        JoinPoint joinPoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_51, this, this, scheduleDate, extendedArgs);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if(isMaterialized())
            {
                super.doCancelScheduledResume(scheduleDate, extendedArgs);
                Object returnValue = null;
                if(BaseTracingAspect.ajc$if_0())
                {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if(joinPoint == null)
                        joinPoint = Factory.makeJP(ajc$tjp_51, this, this, scheduleDate, extendedArgs);
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
                }
            } else
            {
                throw new DfException("Operation doCancelScheduledResume is Prohibited in unmaterialized object");
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(joinPoint == null)
                    joinPoint = Factory.makeJP(ajc$tjp_51, this, this, scheduleDate, extendedArgs);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint);
            }
            throw throwable;
        }
    }

}
