package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.DfFormatRecognizer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds no per-object values in its own fields. Every accessor passes this as the key to the
 * operation cache of getOperation(), so each value is stored there and read back from there.
 */
public abstract class DfOperationObject extends DfObject
{
// Join points reported to the tracing aspect
private static final JoinPoint.StaticPart ajc$tjp_43;
/**
 * Each public accessor below reports through its own one of these. The setNodeName accessor uses
 * 43, and each following accessor takes the next number, up to 57 for setXmlPolicyScope.
 */
private static final JoinPoint.StaticPart ajc$tjp_44;
private static final JoinPoint.StaticPart ajc$tjp_45;
private static final JoinPoint.StaticPart ajc$tjp_46;
private static final JoinPoint.StaticPart ajc$tjp_47;
private static final JoinPoint.StaticPart ajc$tjp_48;
private static final JoinPoint.StaticPart ajc$tjp_49;
private static final JoinPoint.StaticPart ajc$tjp_50;
private static final JoinPoint.StaticPart ajc$tjp_51;
private static final JoinPoint.StaticPart ajc$tjp_52;
private static final JoinPoint.StaticPart ajc$tjp_53;
private static final JoinPoint.StaticPart ajc$tjp_54;
private static final JoinPoint.StaticPart ajc$tjp_55;
private static final JoinPoint.StaticPart ajc$tjp_56;
private static final JoinPoint.StaticPart ajc$tjp_57;

/**
 * Records a node name for this object in the operation cache. The name is passed through without
 * checks.
 */
public void setNodeName(String strNodeName)
{
    // Starts as null and is built only when tracing is on, at most once per call. The same join
    // point goes to the before advice and then to either the returning advice or the throwing
    // advice, so the two trace entries can be paired.
    JoinPoint point = null;
    try {
        // ajc$if_0 is checked again at every advice site instead of once per call. If tracing is
        // switched mid-call, a before entry can appear without an after entry, or the reverse. The
        // null check on point lets a later site still build the join point.
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                // The argument is captured into the join point before the cache call runs.
                point = Factory.makeJP(ajc$tjp_43, this, this, strNodeName);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // This cache call is the only step that does real work. Every other line in the method
        // serves tracing.
        getOperation().getOperationCache().setNodeName(this, strNodeName);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_43, this, this, strNodeName);
            }
            // A void method reports null to the returning advice.
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        // Any Throwable, checked or unchecked, reaches the throwing advice here. This includes one
        // raised by getOperation() or by the cache lookup.
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_43, this, this, strNodeName);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        // The same object is rethrown unchanged, so tracing never wraps or swallows a failure, and
        // its type and stack trace are kept.
        throw t;
    }
}

/**
 * Returns the transform destination the operation cache holds for this object.
 */
public Object getDestination()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                // A getter builds its join point with no argument list. This object is passed as
                // both the executing object and the target.
                point = Factory.makeJP(ajc$tjp_44, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // The result is kept in a local so that one reference is both reported to the returning
        // advice and returned to the caller.
        Object obj = getOperation().getOperationCache().getTransformDest(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_44, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, point);
        }
        return obj;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_44, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Stores the transform destination as a plain Object. This method does no type check.
 */
public void setDestination(Object destinationObj)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_45, this, this, destinationObj);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // Trace entries show destinationObj as it was when the join point was built. Nothing here
        // copies it.
        getOperation().getOperationCache().setTransformDest(this, destinationObj);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_45, this, this, destinationObj);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_45, this, this, destinationObj);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the format recognizer the operation cache holds for this object.
 */
public DfFormatRecognizer getFileFormatRecognizer()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_46, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        DfFormatRecognizer recognizer = getOperation().getOperationCache().getFileFormatRecognizer(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_46, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(recognizer, point);
        }
        return recognizer;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_46, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Stores the format recognizer for this object in the operation cache.
 */
public void setFileFormatRecognizer(DfFormatRecognizer oFormatRecognizer)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_47, this, this, oFormatRecognizer);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setFileFormatRecognizer(this, oFormatRecognizer);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_47, this, this, oFormatRecognizer);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_47, this, this, oFormatRecognizer);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the session the operation cache associates with this object. That may differ from any
 * session the caller holds.
 */
public IDfSession getSession()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_48, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        IDfSession session = getOperation().getOperationCache().getSession(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_48, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(session, point);
        }
        return session;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_48, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Binds a session to this object through the operation cache. This method neither opens nor closes
 * it.
 */
public void setSession(IDfSession oSession)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_49, this, this, oSession);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setSession(this, oSession);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_49, this, this, oSession);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_49, this, this, oSession);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the XML skip-node flag the operation cache holds for this object.
 */
public boolean isXmlSkipNode()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_50, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        boolean fSkipNode = getOperation().getOperationCache().isXmlSkipNode(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // The advice accepts only Object, so the primitive is boxed here, and only when
            // tracing is on. Untraced calls never box.
            Object result = Conversions.booleanObject(fSkipNode);
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_50, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
        }
        return fSkipNode;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_50, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Stores the XML skip-node flag for this object in the operation cache.
 */
public void setXmlSkipNode(boolean fXmlSkipNode)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                // The boolean argument is boxed to fit the join point's argument list. Because of
                // the null check, boxing happens at most once per call.
                point = Factory.makeJP(ajc$tjp_51, this, this, Conversions.booleanObject(fXmlSkipNode));
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setXmlSkipNode(this, fXmlSkipNode);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_51, this, this, Conversions.booleanObject(fXmlSkipNode));
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_51, this, this, Conversions.booleanObject(fXmlSkipNode));
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the XML policy id the operation cache holds for this object.
 */
public IDfId getXmlPolicyId()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_52, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        IDfId policyId = getOperation().getOperationCache().getXmlPolicyId(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_52, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(policyId, point);
        }
        return policyId;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_52, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Stores the XML policy id for this object in the operation cache.
 */
public void setXmlPolicyId(IDfId oXmlPolicyId)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_53, this, this, oXmlPolicyId);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setXmlPolicyId(this, oXmlPolicyId);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_53, this, this, oXmlPolicyId);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_53, this, this, oXmlPolicyId);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the XML policy state string the operation cache holds for this object.
 */
public String getXmlPolicyState()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_54, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        String xmlPolicyState = getOperation().getOperationCache().getXmlPolicyState(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_54, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(xmlPolicyState, point);
        }
        return xmlPolicyState;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_54, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Stores the XML policy state string for this object in the operation cache.
 */
public void setXmlPolicyState(String strXmlPolicyState)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_55, this, this, strXmlPolicyState);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setXmlPolicyState(this, strXmlPolicyState);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_55, this, this, strXmlPolicyState);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_55, this, this, strXmlPolicyState);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the XML policy scope string the operation cache holds for this object.
 */
public String getXmlPolicyScope()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_56, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        String xmlPolicyScope = getOperation().getOperationCache().getXmlPolicyScope(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_56, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(xmlPolicyScope, point);
        }
        return xmlPolicyScope;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_56, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Stores the XML policy scope string for this object in the operation cache.
 */
public void setXmlPolicyScope(String strXmlPolicyScope)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_57, this, this, strXmlPolicyScope);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // Each setter has a matching getter that reads from the same cache. A getter returns what
        // its setter last stored for this object only while getOperation() yields the same
        // operation and cache.
        getOperation().getOperationCache().setXmlPolicyScope(this, strXmlPolicyScope);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_57, this, this, strXmlPolicyScope);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_57, this, this, strXmlPolicyScope);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}
}
