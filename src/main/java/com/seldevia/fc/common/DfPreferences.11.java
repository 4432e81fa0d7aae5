package com.seldevia.fc.common;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Typed accessors for individual DFC preference keys. Every public method has the same shape: it
 * notifies the tracing aspect before the read or write, passes the result to it on return, passes
 * any Throwable to it on failure, and then rethrows.
 */
public class DfPreferences extends TypedPreferences
{

	// Static join points handed to the tracing aspect
	private static final JoinPoint.StaticPart ajc$tjp_153;
	/**
	 * Each field below serves exactly one method, from 153 for isFullTextSearchEnabled to 166 for
	 * getBocsCheckHttpMethod. The before, after-returning and after-throwing paths of a method
	 * must all pass that method's own field.
	 */
	private static final JoinPoint.StaticPart ajc$tjp_154;
	private static final JoinPoint.StaticPart ajc$tjp_155;
	private static final JoinPoint.StaticPart ajc$tjp_156;
	private static final JoinPoint.StaticPart ajc$tjp_157;
	private static final JoinPoint.StaticPart ajc$tjp_158;
	private static final JoinPoint.StaticPart ajc$tjp_159;
	private static final JoinPoint.StaticPart ajc$tjp_160;
	private static final JoinPoint.StaticPart ajc$tjp_161;
	private static final JoinPoint.StaticPart ajc$tjp_162;
	private static final JoinPoint.StaticPart ajc$tjp_163;
	private static final JoinPoint.StaticPart ajc$tjp_164;
	private static final JoinPoint.StaticPart ajc$tjp_165;
	private static final JoinPoint.StaticPart ajc$tjp_166;

	public boolean isFullTextSearchEnabled() {
		JoinPoint joinPoint = null;
		try {
			// ajc$if_0 is checked again before each advice, not once per call. If its answer
			// changes between checks, the aspect can see a before with no matching after, or an
			// after with no before.
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_153, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			boolean result = getBooleanUnchecked("dfc.search.fulltext.enable");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				// afterReturning takes an Object, so the primitive result is boxed first. The
				// boxing happens only while tracing is on.
				Object returned = Conversions.booleanObject(result);
				// joinPoint is still null here only when tracing was off at entry and is on now.
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_153, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_153, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			// The caught throwable is rethrown as it is, not wrapped.
			throw thrown;
		}
	}

	public String getDqlHintFile() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_154, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			// This is the same key string as in setDqlHintFile. Changing it in only one place
			// would make the setter write a value this getter never reads.
			String result = getStringUnchecked("dfc.dqlhints.file");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_154, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_154, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	public void setDqlHintFile(String file) {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_155, this, this, file);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			setStringUnchecked("dfc.dqlhints.file", file);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_155, this, this, file);
				// A void method has no result, so null is reported as the returned value.
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
			return;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_155, this, this, file);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	public String getSearchRankingFile() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_156, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			// This is the same key string as in setSearchRankingFile. Both must change together.
			String result = getStringUnchecked("dfc.searchranking.file");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_156, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_156, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	public void setSearchRankingFile(String file) {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_157, this, this, file);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			setStringUnchecked("dfc.searchranking.file", file);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_157, this, this, file);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
			return;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_157, this, this, file);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	public int getVdmMaxChildFlushCount() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_158, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			int result = getIntUnchecked("dfc.vdm.max_child_flush_count");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				// The int is returned to the caller unboxed. Only the copy handed to the aspect is
				// boxed.
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_158, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_158, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	public int getAcsAvailabilityRefreshInterval() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_159, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			int result = getIntUnchecked("dfc.acs.avail.refresh_interval");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_159, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_159, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	public int getAcsConfigRefreshInterval() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_160, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			int result = getIntUnchecked("dfc.acs.config.refresh_interval");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_160, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_160, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	public int getAcsGrRefreshInterval() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_161, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			int result = getIntUnchecked("dfc.acs.gr.refresh_interval");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_161, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_161, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	public int getAcsProtocolHandlerCount() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_162, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			// This counts values under the class-name key only. getAcsProtocolHandlerProtocol
			// reads a separate key at the same index, so a loop up to this count assumes both keys
			// hold the same number of values.
			int result = getValueCountUnchecked("dfc.acs.protocol.handler.class_name");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_162, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_162, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Reads one entry of the repeating class-name preference. The index is passed straight
	 * through, with no bounds check in this method.
	 */
	public String getAcsProtocolHandlerClassName(int index) {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_163, this, this, Conversions.intObject(index));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			// What happens for an index outside the stored values is decided by
			// getRepeatingStringUnchecked, not here.
			String result = getRepeatingStringUnchecked("dfc.acs.protocol.handler.class_name", index);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_163, this, this, Conversions.intObject(index));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_163, this, this, Conversions.intObject(index));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Reads one entry of the repeating protocol preference. It pairs with
	 * getAcsProtocolHandlerClassName through a shared index.
	 */
	public String getAcsProtocolHandlerProtocol(int index) {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_164, this, this, Conversions.intObject(index));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			// The index lines up with the class-name list only if both keys were written in the
			// same order.
			String result = getRepeatingStringUnchecked("dfc.acs.protocol.handler.protocol", index);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_164, this, this, Conversions.intObject(index));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_164, this, this, Conversions.intObject(index));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	public int getBocsCheckKeepNumberOfCycles() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_165, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			// The method name says cycles, but the key is keep_number. Search for the key string,
			// not the method name, when tracing where this value is set.
			int result = getIntUnchecked("dfc.bocs.check.keep_number");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_165, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_165, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	public String getBocsCheckHttpMethod() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_166, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			String result = getStringUnchecked("dfc.bocs.check.http_method");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_166, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_166, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

}
