/*
 * Holds four values assigned only in the constructor: a content object id, a format id, a store id
 * and an int partition. It returns them through read-only getters for IContentDataRelatedIds, the
 * type that IStore.newContentStorer takes. The constructor and every getter wrap their work in the
 * same AspectJ tracing pattern. When BaseTracingAspect.ajc$if_0() is true, TracingAspect gets
 * before advice and then after-returning advice with the result; if something is thrown, it gets
 * after-throwing advice and the throwable is rethrown. Within one call, all advice shares a single
 * JoinPoint, built lazily from a static part that the static initializer prepares once for the
 * class.
 */
package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.content.internal.IContentDataRelatedIds;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The class is final and package-private and its constructor is package-private, so instances come
 * only from this package and no subclass can override the getters.
 */
final class ContentDataRelatedIds
	implements IContentDataRelatedIds
{

	/**
	 * Returns m_contentObjectId exactly as the constructor stored it, including null; the advice
	 * receives the same reference that the caller gets.
	 */
	public IDfId getContentObjectId()
	{
		// Starts null so that a JoinPoint is built only when tracing is on, and at most once per
		// call; the after advice reuses the object the before advice created.
		JoinPoint joinpoint = null;
		try
		{
			IDfId id;
			// The guard is evaluated again before each advice call, not once per method; when it
			// is false, no JoinPoint is built and the method costs only the field read.
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getContentObjectIdJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			id = m_contentObjectId;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getContentObjectIdJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(id, joinpoint);
			}
			return id;
		}
		catch (Throwable throwable)
		{
			// Catches anything thrown in the try body, including from the advice itself, so that
			// after-throwing advice can see it; joinpoint is still null here if the failure came
			// before it was built, hence the null check.
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getContentObjectIdJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			// Rethrows the same throwable after the advice, so callers see the original exception
			// object and not a wrapper.
			throw throwable;
		}
	}

	/**
	 * Same pattern as getContentObjectId, returning m_formatId and tracing it under getFormatIdJp.
	 */
	public IDfId getFormatId()
	{
		JoinPoint joinpoint = null;
		try
		{
			IDfId id;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getFormatIdJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			id = m_formatId;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getFormatIdJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(id, joinpoint);
			}
			return id;
		}
		catch (Throwable throwable)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getFormatIdJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Same pattern again, returning m_storeId under getStoreIdJp.
	 */
	public IDfId getStoreId()
	{
		JoinPoint joinpoint = null;
		try
		{
			IDfId id;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getStoreIdJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			id = m_storeId;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getStoreIdJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(id, joinpoint);
			}
			return id;
		}
		catch (Throwable throwable)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getStoreIdJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	public int getPartition()
	{
		JoinPoint joinpoint = null;
		try
		{
			int partition;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getPartitionJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			partition = m_partition;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				// The int is boxed with Conversions.intObject only because the after-returning
				// advice takes an Object; the caller still gets the unboxed partition.
				Object boxed = Conversions.intObject(partition);
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getPartitionJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxed, joinpoint);
			}
			return partition;
		}
		catch (Throwable throwable)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(getPartitionJp, this, this);
					joinpoint = created;
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	/**
	 * Stores the four arguments without checking them, so null ids and any int partition,
	 * including zero or negative, are accepted as given.
	 */
	ContentDataRelatedIds(IDfId contentObjectId, IDfId formatId, IDfId storeId, int partition)
	{
		JoinPoint joinpoint = null;
		try
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					// The constructor JoinPoint also carries the arguments as an Object array,
					// with partition boxed, so the advice can see what the object was built from.
					JoinPoint created = Factory.makeJP(constructorJp, this, this, new Object[] {
						contentObjectId, formatId, storeId, Conversions.intObject(partition)
					});
					joinpoint = created;
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
			}
			m_contentObjectId = contentObjectId;
			m_formatId = formatId;
			m_storeId = storeId;
			m_partition = partition;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(constructorJp, this, this, new Object[] {
						contentObjectId, formatId, storeId, Conversions.intObject(partition)
					});
					joinpoint = created;
				}
				// Uses a different after-returning advice from the getters, one that takes only
				// the JoinPoint, because a constructor has no result to pass.
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
			}
			return;
		}
		catch (Throwable throwable)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinpoint == null)
				{
					JoinPoint created = Factory.makeJP(constructorJp, this, this, new Object[] {
						contentObjectId, formatId, storeId, Conversions.intObject(partition)
					});
					joinpoint = created;
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
			}
			throw throwable;
		}
	}

	// Rethrows any throwable without wrapping it or declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown)
		throws T
	{
		// The cast to T is unchecked and erased, so the original throwable is thrown as is; the
		// RuntimeException return type lets callers write throw sneakyThrow(e) as a statement.
		throw (T) thrown;
	}

	/**
	 * Each field is written only in the constructor and read only by its matching getter.
	 */
	private IDfId m_contentObjectId;
	private IDfId m_formatId;
	private IDfId m_storeId;
	private int m_partition;
	/**
	 * One static part for the constructor and one for each getter; each is created once here and
	 * passed to Factory.makeJP on every traced call.
	 */
	private static final JoinPoint.StaticPart constructorJp;
	private static final JoinPoint.StaticPart getContentObjectIdJp;
	private static final JoinPoint.StaticPart getFormatIdJp;
	private static final JoinPoint.StaticPart getStoreIdJp;
	private static final JoinPoint.StaticPart getPartitionJp;

	static 
	{
		try
		{
			// Class.forName can throw the checked ClassNotFoundException, which a static
			// initializer cannot declare, so the catch below routes it through sneakyThrow.
			Factory factory = new Factory("ContentDataRelatedIds.java", Class.forName("com.seldevia.fc.client.content.impl.ContentDataRelatedIds"));
			getContentObjectIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentObjectId", "com.seldevia.fc.client.content.impl.ContentDataRelatedIds", "", "", "", "com.seldevia.fc.common.IDfId"), 25);
			getFormatIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFormatId", "com.seldevia.fc.client.content.impl.ContentDataRelatedIds", "", "", "", "com.seldevia.fc.common.IDfId"), 30);
			getStoreIdJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoreId", "com.seldevia.fc.client.content.impl.ContentDataRelatedIds", "", "", "", "com.seldevia.fc.common.IDfId"), 35);
			getPartitionJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPartition", "com.seldevia.fc.client.content.impl.ContentDataRelatedIds", "", "", "", "int"), 40);
			// The constructor signature gives the parameter types and names as colon-terminated
			// lists in declaration order, matching the four constructor arguments.
			constructorJp = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.client.content.impl.ContentDataRelatedIds", "com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:int:", "contentObjectId:formatId:storeId:partition:", ""), 17);
		}
		catch (Throwable e)
		{
			// Any failure here escapes class initialization, so the class fails to initialize
			// instead of running with unset static parts.
			throw sneakyThrow(e);
		}
	}
}
