package com.seldevia.fc.client.impl.bof.compoundclass.lightobject;

import com.seldevia.fc.client.DfSysObject;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfLightObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

// Overrides of the document-part and virtual-document operations. Each is wrapped in
// tracing advice and materializes the object first when it is not yet materialized.
public class LightObject extends DfSysObject implements IDfLightObject {
/**
 * Each traced method has one static join-point descriptor, in declaration order: 52 for
 * doSetIsVirtualDocument through 58 for doDisassemble. A method must pass its own descriptor to
 * every makeJP call, or its trace is recorded under another method.
 */
private static final JoinPoint.StaticPart ajc$tjp_52;
private static final JoinPoint.StaticPart ajc$tjp_53;
private static final JoinPoint.StaticPart ajc$tjp_54;
private static final JoinPoint.StaticPart ajc$tjp_55;
private static final JoinPoint.StaticPart ajc$tjp_56;
private static final JoinPoint.StaticPart ajc$tjp_57;
private static final JoinPoint.StaticPart ajc$tjp_58;

    /**
     * Sets the virtual-document flag through the superclass, materializing this object first if
     * needed, with tracing around the whole call.
     */
    @Override
	public void doSetIsVirtualDocument(boolean treatAsVirtual, Object[] extendedArgs)
        throws DfException
    {
        // Starts unset; only a passing tracing check creates it.
        JoinPoint joinpoint = null;
        try
        {
            // Tracing is tested again at each advice point. The join point is built only when a
            // test passes, at most once per call, so with tracing off no argument array or boxing
            // is created.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                // The before advice may already have built the join point. Reusing it gives the
                // before, after-returning and after-throwing advice the same object for one call.
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_52, this, this, Conversions.booleanObject(treatAsVirtual), extendedArgs);
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            // A materialized object goes straight to the superclass. Otherwise it is materialized
            // first, so the superclass call always runs on a materialized object.
            if(isMaterialized())
            {
                super.doSetIsVirtualDocument(treatAsVirtual, extendedArgs);
            } else
            {
                // The auto-materialization check runs before materialize(). If it throws, the
                // object stays unmaterialized, the superclass operation never runs, and the
                // exception reaches the catch below, so after-throwing advice reports it.
                getHelper().verifyAutoMaterializability();
                materialize();
                super.doSetIsVirtualDocument(treatAsVirtual, extendedArgs);
            }
            // A void method reports null as its return value to the after-returning advice.
            Object obj = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_52, this, this, Conversions.booleanObject(treatAsVirtual), extendedArgs);
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            // Every failure is reported here and then rethrown unchanged, including one from the
            // materialization steps. Only DfException or unchecked exceptions can arise in the try
            // block, so the rethrow still fits the declared throws clause.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_52, this, this, Conversions.booleanObject(treatAsVirtual), extendedArgs);
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            // Rethrowing keeps the original exception type and stack for the caller.
            throw throwable;
        }
    }

    /**
     * Appends a component as a part through the superclass after materializing if needed, and
     * returns the superclass result as is.
     */
    @Override
	public IDfId doAppendPart(IDfId componentID, String versionLabel, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc, Object[] extendedArgs)
        throws DfException
    {
        IDfId result = null;
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                // Primitive arguments are boxed so that the join point lists all eight arguments
                // in declaration order, with extendedArgs last.
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_53, this, this, new Object[] {
                        componentID, versionLabel, Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                result = super.doAppendPart(componentID, versionLabel, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            } else
            {
                getHelper().verifyAutoMaterializability();
                materialize();
                result = super.doAppendPart(componentID, versionLabel, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            }
            // The same reference goes to the after-returning advice and back to the caller. A null
            // result from the superclass is passed on as null.
            IDfId returned = result;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_53, this, this, new Object[] {
                        componentID, versionLabel, Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_53, this, this, new Object[] {
                        componentID, versionLabel, Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
        return result;
    }

    /**
     * Inserts a component as a part through the superclass after materializing if needed. The
     * position arguments are passed through untouched, and the superclass result is returned.
     */
    @Override
	public IDfId doInsertPart(IDfId componentID, String versionLabel, IDfId beforeContainmentId, double orderNo, boolean orderNoFlag, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc, Object[] extendedArgs)
        throws DfException
    {
        IDfId result = null;
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                // All eleven arguments are listed in declaration order; orderNo is boxed as a
                // Double and the flags as Booleans.
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_54, this, this, new Object[] {
                        componentID, versionLabel, beforeContainmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, 
                        extendedArgs
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                result = super.doInsertPart(componentID, versionLabel, beforeContainmentId, orderNo, orderNoFlag, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            } else
            {
                getHelper().verifyAutoMaterializability();
                materialize();
                result = super.doInsertPart(componentID, versionLabel, beforeContainmentId, orderNo, orderNoFlag, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            }
            IDfId returned = result;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_54, this, this, new Object[] {
                        componentID, versionLabel, beforeContainmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, 
                        extendedArgs
                    });
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_54, this, this, new Object[] {
                        componentID, versionLabel, beforeContainmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, 
                        extendedArgs
                    });
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
        return result;
    }

    /**
     * Removes a part through the superclass after materializing if needed. The containment id and
     * order arguments are passed through without checks.
     */
    @Override
	public void doRemovePart(IDfId containmentId, double orderNo, boolean orderNoFlag, Object[] extendedArgs)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_55, this, this, new Object[] {
                        containmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), extendedArgs
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                super.doRemovePart(containmentId, orderNo, orderNoFlag, extendedArgs);
            } else
            {
                getHelper().verifyAutoMaterializability();
                materialize();
                super.doRemovePart(containmentId, orderNo, orderNoFlag, extendedArgs);
            }
            Object obj = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_55, this, this, new Object[] {
                        containmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), extendedArgs
                    });
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_55, this, this, new Object[] {
                        containmentId, Conversions.doubleObject(orderNo), Conversions.booleanObject(orderNoFlag), extendedArgs
                    });
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Updates a part through the superclass after materializing if needed. All arguments are
     * forwarded unchanged.
     */
    @Override
	public void doUpdatePart(IDfId containmentId, String versionLabel, double orderNumber, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc, Object[] extendedArgs)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_56, this, this, new Object[] {
                        containmentId, versionLabel, Conversions.doubleObject(orderNumber), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                super.doUpdatePart(containmentId, versionLabel, orderNumber, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            } else
            {
                getHelper().verifyAutoMaterializability();
                materialize();
                super.doUpdatePart(containmentId, versionLabel, orderNumber, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, extendedArgs);
            }
            Object obj = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_56, this, this, new Object[] {
                        containmentId, versionLabel, Conversions.doubleObject(orderNumber), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_56, this, this, new Object[] {
                        containmentId, versionLabel, Conversions.doubleObject(orderNumber), Conversions.booleanObject(useNodeVerLabel), Conversions.booleanObject(followAssembly), Conversions.intObject(copyChild), containType, containDesc, extendedArgs
                    });
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

    /**
     * Assembles through the superclass after materializing if needed and returns its collection.
     * If any step fails, no collection is returned and the exception propagates after tracing.
     */
    @Override
	public IDfCollection doAssemble(IDfId virtualDocumentId, int interruptFrequency, String qualification, String nodesortList, Object[] extendedArgs)
        throws DfException
    {
        // Stays null until the superclass call returns, so a failure never hands back a partial
        // result.
        IDfCollection collection = null;
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_57, this, this, new Object[] {
                        virtualDocumentId, Conversions.intObject(interruptFrequency), qualification, nodesortList, extendedArgs
                    });
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                collection = super.doAssemble(virtualDocumentId, interruptFrequency, qualification, nodesortList, extendedArgs);
            } else
            {
                getHelper().verifyAutoMaterializability();
                materialize();
                collection = super.doAssemble(virtualDocumentId, interruptFrequency, qualification, nodesortList, extendedArgs);
            }
            // The collection is traced and returned as the same reference.
            IDfCollection returned = collection;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_57, this, this, new Object[] {
                        virtualDocumentId, Conversions.intObject(interruptFrequency), qualification, nodesortList, extendedArgs
                    });
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_57, this, this, new Object[] {
                        virtualDocumentId, Conversions.intObject(interruptFrequency), qualification, nodesortList, extendedArgs
                    });
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
        return collection;
    }

    /**
     * Disassembles through the superclass after materializing if needed; extendedArgs is the only
     * argument.
     */
    @Override
	public void doDisassemble(Object[] extendedArgs)
        throws DfException
    {
        JoinPoint joinpoint = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect = TracingAspect.aspectOf();
                if(joinpoint == null)
                    // the array is passed as the single argument, not as the argument list
                    joinpoint = Factory.makeJP(ajc$tjp_58, (Object) this, (Object) this, (Object) extendedArgs);
                tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            }
            if(isMaterialized())
            {
                super.doDisassemble(extendedArgs);
            } else
            {
                getHelper().verifyAutoMaterializability();
                materialize();
                super.doDisassemble(extendedArgs);
            }
            Object obj = null;
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect1 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_58, (Object) this, (Object) this, (Object) extendedArgs);
                tracingaspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, joinpoint);
            }
        }
        catch(Throwable throwable)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect tracingaspect2 = TracingAspect.aspectOf();
                if(joinpoint == null)
                    joinpoint = Factory.makeJP(ajc$tjp_58, (Object) this, (Object) this, (Object) extendedArgs);
                tracingaspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            }
            throw throwable;
        }
    }

}
