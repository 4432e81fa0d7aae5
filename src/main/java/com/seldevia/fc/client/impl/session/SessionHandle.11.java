package com.seldevia.fc.client.impl.session;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.client.impl.connection.docbase.IDocbaseConnection;
import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract handle whose ISession calls are forwarded to the session returned by
 * referenceScopableSession() and bracketed by tracing hooks. Every forwarding method follows the
 * same shape, so a change to one should be mirrored in all of them.
 */
abstract class SessionHandle implements IDfSession, ISession {
	// Static parts of the tracing join points; the join point itself is built lazily once per call
	private static final JoinPoint.StaticPart ajc$tjp_168;
	private static final JoinPoint.StaticPart ajc$tjp_169;
	private static final JoinPoint.StaticPart ajc$tjp_170;
	private static final JoinPoint.StaticPart ajc$tjp_171;
	private static final JoinPoint.StaticPart ajc$tjp_172;
	private static final JoinPoint.StaticPart ajc$tjp_173;
	private static final JoinPoint.StaticPart ajc$tjp_174;
	private static final JoinPoint.StaticPart ajc$tjp_175;
	private static final JoinPoint.StaticPart ajc$tjp_176;
	private static final JoinPoint.StaticPart ajc$tjp_177;
	private static final JoinPoint.StaticPart ajc$tjp_178;
	private static final JoinPoint.StaticPart ajc$tjp_179;

	/**
	 * Forwards the query and hands back the delegate's iterator unchanged. The delegate is
	 * released before the caller reads the iterator.
	 */
	public final ITypedDataIterator query(String query, boolean readOnly, boolean acquireReadQueryLock, int flushBatch) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			ITypedDataIterator result$;
			// The tracing switch is read again at each hook, so tracing turned on or off during a
			// call can yield a before event without a matching after event, or the reverse.
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				// The join point is built at most once per call, by whichever hook runs first.
				// Later hooks in the same call reuse it.
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_168, this, this, new Object[]{
							query, Conversions.booleanObject(readOnly), Conversions.booleanObject(acquireReadQueryLock), Conversions.intObject(flushBatch)
					});
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			// Every reference taken here must be paired with dereferenceSession on the same
			// object.
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.query(query, readOnly, acquireReadQueryLock, flushBatch);
			}
			finally
			{
				// Runs in finally so the reference is given back even when the delegated call
				// throws. Without it a failed call would keep the session referenced.
				dereferenceSession(result$2);
			}
			// The after-returning hook runs only after the session has been released.
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_168, this, this, new Object[]{
							query, Conversions.booleanObject(readOnly), Conversions.booleanObject(acquireReadQueryLock), Conversions.intObject(flushBatch)
					});
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			// This catch also covers throws from the before and after-returning hooks. A failing
			// after-returning hook therefore produces an after-throwing event for the same call.
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_168, this, this, new Object[]{
							query, Conversions.booleanObject(readOnly), Conversions.booleanObject(acquireReadQueryLock), Conversions.intObject(flushBatch)
					});
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			// The caught throwable is rethrown unchanged, so callers see exactly what the delegate
			// or a hook threw. Tracing never swallows or wraps it.
			throw $aw$throwable;
		}
	}

	/**
	 * Returns the delegate's DocbaseApi, obtained while the session was referenced and returned
	 * after release.
	 */
	public final DocbaseApi getDocbaseApi() {
		JoinPoint thisJoinPoint$ = null;
		try {
			DocbaseApi result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_169, this, this);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getDocbaseApi();
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_169, this, this);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_169, this, this);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Returns the delegate's connection. The reference on the session is dropped before the caller
	 * uses it.
	 */
	public final IDocbaseConnection getDocbaseConnection() {
		JoinPoint thisJoinPoint$ = null;
		try {
			IDocbaseConnection result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_170, this, this);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getDocbaseConnection();
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_170, this, this);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_170, this, this);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * The new strong handle comes from the referenced delegate. This handle's own reference is
	 * released before returning.
	 */
	public final ISession newStrongHandle() {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_171, this, this);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.newStrongHandle();
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_171, this, this);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_171, this, this);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Same forwarding pattern. The weak handle is produced by the delegate, not by this class.
	 */
	public final ISession getWeakHandle() {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_172, this, this);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getWeakHandle();
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_172, this, this);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_172, this, this);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Not final, unlike most siblings, so a subclass may replace this forwarding.
	 */
	public ISession getDynamicHandle() {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_173, this, this);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getDynamicHandle();
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_173, this, this);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_173, this, this);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Shorthand that always asks for creation when needed.
	 */
	public final ISession getRelatedSession(String docbaseSpecString) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_174, this, this, docbaseSpecString);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			// Calls the overload below, which takes and releases the session reference itself. One
			// call therefore emits two nested trace events: this one and the overload's.
			result$ = getRelatedSession(docbaseSpecString, true);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_174, this, this, docbaseSpecString);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_174, this, this, docbaseSpecString);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Forwards both arguments. Whether a missing session is created is left to the delegate.
	 */
	public final ISession getRelatedSession(String docbaseSpecString, boolean createIfNecessary) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_175, this, this, docbaseSpecString, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getRelatedSession(docbaseSpecString, createIfNecessary);
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_175, this, this, docbaseSpecString, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_175, this, this, docbaseSpecString, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Like the String form: defaults createIfNecessary to true and relies on the overload for the
	 * session reference.
	 */
	public final ISession getRelatedSession(IDfId objectId) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_176, this, this, objectId);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			// The inner call is traced separately, inside this method's before and after events.
			result$ = getRelatedSession(objectId, true);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_176, this, this, objectId);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_176, this, this, objectId);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Forwards the object id and the creation flag to the referenced delegate.
	 */
	public final ISession getRelatedSession(IDfId objectId, boolean createIfNecessary) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			ISession result$;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_177, this, this, objectId, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession result$2 = referenceScopableSession();
			try
			{
				result$ = result$2.getRelatedSession(objectId, createIfNecessary);
			}
			finally
			{
				dereferenceSession(result$2);
			}
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_177, this, this, objectId, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result$, thisJoinPoint$);
			}
			return result$;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_177, this, this, objectId, Conversions.booleanObject(createIfNecessary));
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Void forwarder. The delegate is released in finally even if publishing fails.
	 */
	public final void publishDataDictionary(String locale, String typeName, String attributeName, boolean forcePublish) throws DfException {
		JoinPoint thisJoinPoint$ = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_178, this, this, new Object[]{
							locale, typeName, attributeName, Conversions.booleanObject(forcePublish)
					});
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession delegate$ = referenceScopableSession();
			try
			{
				delegate$.publishDataDictionary(locale, typeName, attributeName, forcePublish);
			}
			finally
			{
				dereferenceSession(delegate$);
			}
			// Void methods report null to the after-returning hook, because there is no result to
			// record.
			Object obj$ = null;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_178, this, this, new Object[]{
							locale, typeName, attributeName, Conversions.booleanObject(forcePublish)
					});
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj$, thisJoinPoint$);
			}
			return;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_178, this, this, new Object[]{
							locale, typeName, attributeName, Conversions.booleanObject(forcePublish)
					});
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

	/**
	 * Not final, so subclasses may override it. The referenced delegate decides whether a
	 * transaction is active.
	 */
	public void joinTransactionIfActive(IPersistentObject object) {
		JoinPoint thisJoinPoint$ = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_179, this, this, object);
				aspect$.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint$);
			}
			ISession delegate$ = referenceScopableSession();
			try
			{
				delegate$.joinTransactionIfActive(object);
			}
			finally
			{
				dereferenceSession(delegate$);
			}
			// As with other void forwarders, null is passed as the traced return value.
			Object obj$ = null;
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_179, this, this, object);
				aspect$.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj$, thisJoinPoint$);
			}
			return;
		}
		catch(Throwable $aw$throwable)
		{
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect$ = TracingAspect.aspectOf();
				if(thisJoinPoint$ == null)
					thisJoinPoint$ = Factory.makeJP(ajc$tjp_179, this, this, object);
				aspect$.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36($aw$throwable, thisJoinPoint$);
			}
			throw $aw$throwable;
		}
	}

}
