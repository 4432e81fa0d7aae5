/*
 * Reports a version and vendor string fixed at construction, answers false to every compatibility
 * check, and reports each constructor and method to the TracingAspect. Each body follows one
 * pattern. If BaseTracingAspect.ajc$if_0() holds, before advice receives a JoinPoint. The real
 * work runs next, and afterReturning advice then receives the join point (plus the result for the
 * getters and isCompatible). Any Throwable goes to afterThrowing advice and is thrown again
 * unchanged. A call builds its JoinPoint at most once and shares it across those advice calls, and
 * its static part comes from fields the static initializer fills once.
 */
package com.seldevia.fc.expr;

import com.seldevia.fc.client.DfService;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DfDbBaseOverrides extends DfService 
{
    /**
     * Leaves both strings empty rather than null, so the getters of an instance made this way
     * return empty strings.
     */
    public DfDbBaseOverrides() 
    {
		// Stays null until a guard first passes; later branches reuse the one already built, so
		// one call creates at most one JoinPoint even when several advice calls run.
		JoinPoint joinPointObject = null;
		try
		{
			// The guard is asked afresh before each advice call, so the before, after-returning
			// and after-throwing steps are each decided separately.
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(defaultConstructorJoinPoint, this, this);
				}
				// Runs before the assignments below, so at this point the advice sees both fields
				// still null.
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPointObject);
			}
			this.m_strVersion = "";
			this.m_strVendorString = "";
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(defaultConstructorJoinPoint, this, this);
				}
				// For constructors the after-returning advice takes only the join point, while the
				// getters and isCompatible also pass their return value.
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPointObject);
			}
		}
		catch (Throwable ex)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(defaultConstructorJoinPoint, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, joinPointObject);
			}
			// Throws the same object it caught, so the caller sees the original exception after
			// the afterThrowing advice has received it.
			throw ex;
		}
    }

   /**
    * Creates overrides with the given version and vendor string.
    */
	public DfDbBaseOverrides(String strVersion, String strVendorString) 
	{
		JoinPoint joinPointObject = null;
		try
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					// The join point carries both constructor arguments, so advice can see the
					// values about to be stored.
					joinPointObject = Factory.makeJP(paramConstructorJoinPoint, this, this, strVersion, strVendorString);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPointObject);
			}
			// Stored as given with no null check; a null argument makes the matching getter return
			// null.
			this.m_strVersion = strVersion;
			this.m_strVendorString = strVendorString;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(paramConstructorJoinPoint, this, this, strVersion, strVendorString);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPointObject);
			}
		}
		catch (Throwable ex)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(paramConstructorJoinPoint, this, this, strVersion, strVendorString);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, joinPointObject);
			}
			throw ex;
		}
	}

    @Override
    public String getVersion() 
    {
    	JoinPoint joinPointObject = null;
		try
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(getVersionJoinPoint, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPointObject);
			}
			// Held in a local so the exact value handed to afterReturning is the one returned.
			String result = m_strVersion;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(getVersionJoinPoint, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPointObject);
			}
			return result;
		}
		catch (Throwable ex)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(getVersionJoinPoint, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, joinPointObject);
			}
			throw ex;
		}
    }

    @Override
    public String getVendorString() 
    {
    	JoinPoint joinPointObject = null;
		try
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(getVendorStringJoinPoint, this, this);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPointObject);
			}
			String result = m_strVendorString;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(getVendorStringJoinPoint, this, this);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPointObject);
			}
			return result;
		}
		catch (Throwable ex)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(getVendorStringJoinPoint, this, this);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, joinPointObject);
			}
			throw ex;
		}
    }

    @Override
    public boolean isCompatible(String version) 
    {
    	JoinPoint joinPointObject = null;
		try
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(isCompatibleJoinPoint, this, this, version);
				}
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPointObject);
			}
			// Fixed to false, so no argument, null included, makes this method return true.
			boolean result = false;
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				// afterReturning takes an Object, so the primitive result is boxed before the
				// call.
				Object resultObject = Conversions.booleanObject(result);
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(isCompatibleJoinPoint, this, this, version);
				}
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(resultObject, joinPointObject);
			}
			return result;
		}
		catch (Throwable ex)
		{
			if (BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if (joinPointObject == null)
				{
					joinPointObject = Factory.makeJP(isCompatibleJoinPoint, this, this, version);
				}
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(ex, joinPointObject);
			}
			throw ex;
		}
    }

    /**
     * Assigned only by the constructors in this class and read back by getVersion.
     */
    private String m_strVersion;

    private String m_strVendorString;
    
    /**
     * Each static part describes one member's signature for Factory.makeJP; all five are built
     * once per class load in the block below and shared by every call.
     */
    private static final JoinPoint.StaticPart getVersionJoinPoint;
    
    private static final JoinPoint.StaticPart getVendorStringJoinPoint;
    
    private static final JoinPoint.StaticPart isCompatibleJoinPoint;
    
    private static final JoinPoint.StaticPart defaultConstructorJoinPoint;
    
    private static final JoinPoint.StaticPart paramConstructorJoinPoint;
    
	/**
	 * Class.forName throws a checked exception, which a static initializer cannot declare;
	 * catching Throwable and passing it to rethrow lets it escape unchecked.
	 */
	static 
    {
		try
		{
			Factory factory = new Factory("DfDbBaseOverrides.java", Class.forName("com.seldevia.fc.expr.DfDbBaseOverrides"));
			getVersionJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
					"getVersion", "com.seldevia.fc.expr.DfDbBaseOverrides", "", "", "", "java.lang.String"), 24);
			getVendorStringJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
					"getVendorString", "com.seldevia.fc.expr.DfDbBaseOverrides", "", "", "", "java.lang.String"), 29);
			// Parameter types and names are colon-terminated lists with one entry per parameter,
			// here a single String named version.
			isCompatibleJoinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1",
					"isCompatible", "com.seldevia.fc.expr.DfDbBaseOverrides", "java.lang.String:", "version:", "", "boolean"), 34);
			defaultConstructorJoinPoint = factory.makeSJP(JoinPoint.INITIALIZATION, 
					factory.makeConstructorSig("1", "com.seldevia.fc.expr.DfDbBaseOverrides", "", "", ""), 18);
			// Lists both String parameters in declaration order, matching the two arguments the
			// second constructor passes to makeJP.
			paramConstructorJoinPoint = factory.makeSJP(JoinPoint.INITIALIZATION,
					factory.makeConstructorSig("1", "com.seldevia.fc.expr.DfDbBaseOverrides", "java.lang.String:java.lang.String:", "strVersion:strVendorString:", ""), 18);
		}
		catch(Throwable ex)
		{
			// Written as a throw so the compiler sees the block end here and accepts the final
			// fields as possibly unassigned; an exception leaving a static initializer reaches the
			// first user of the class wrapped in ExceptionInInitializerError unless it is already
			// an Error.
			throw rethrow(ex);
		}
    }

	// Rethrows any throwable unchecked
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is erased and checks nothing at run time, so the original Throwable is
		// thrown as is, checked or not, and the method never returns normally.
		throw (T) thrown;
	}
}
