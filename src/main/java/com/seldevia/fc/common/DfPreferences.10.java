package com.seldevia.fc.common;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Typed accessors for individual named preferences. Each method reads or writes exactly one
 * preference key. It wraps that access in before, after-returning and after-throwing advice from
 * TracingAspect, which runs only while BaseTracingAspect.ajc$if_0() is true.
 */
public class DfPreferences extends TypedPreferences
{
    /**
     * Each accessor passes its own static part to Factory.makeJP. Passing another method's part
     * would attribute trace entries to the wrong method.
     */
    private static final JoinPoint.StaticPart ajc$tjp_38;
    private static final JoinPoint.StaticPart ajc$tjp_39;
    private static final JoinPoint.StaticPart ajc$tjp_40;
    private static final JoinPoint.StaticPart ajc$tjp_41;
    private static final JoinPoint.StaticPart ajc$tjp_42;
    private static final JoinPoint.StaticPart ajc$tjp_43;
    private static final JoinPoint.StaticPart ajc$tjp_44;
    private static final JoinPoint.StaticPart ajc$tjp_45;
    private static final JoinPoint.StaticPart ajc$tjp_46;
    private static final JoinPoint.StaticPart ajc$tjp_47;
    private static final JoinPoint.StaticPart ajc$tjp_48;
    private static final JoinPoint.StaticPart ajc$tjp_49;
    private static final JoinPoint.StaticPart ajc$tjp_50;
    private static final JoinPoint.StaticPart ajc$tjp_51;

    public void setThrowWarnings(boolean flag)
    {
        // One join point serves the before, after-returning and after-throwing advice of a single
        // call. It stays null until the first enabled check needs it, so it is never built while
        // tracing is off.
        JoinPoint point = null;
        try {
		// The tracing switch is read again before each advice. If tracing turns on mid-call, the
		// after advice can run without the before advice, and the null check below then builds the
		// point late.
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				// The flag is boxed because join point arguments are objects. All three places
				// that may build this point must pass the same argument, so the advice sees one
				// consistent call.
				point = Factory.makeJP(ajc$tjp_38, this, this, Conversions.booleanObject(flag));
			}
			// Before advice runs ahead of the write, so a trace shows the attempt even if the
			// write throws.
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		// The stored value is changed before the after-returning advice runs, so that advice sees
		// the state after the write.
		setBooleanUnchecked("dfc.diagnostics.exception.throw_warnings", flag);
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_38, this, this, Conversions.booleanObject(flag));
			}
			// A void setter has no return value, so null is passed as the traced result.
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
		}
	} catch(Throwable t) {
		// This catch also encloses the after-returning advice. An exception thrown by that advice
		// is therefore reported to the after-throwing advice as well, and then propagates.
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_38, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		// The caught throwable is rethrown unchanged. This compiles without a throws clause only
		// while nothing in the try block declares a checked exception.
		throw t;
	}
    }

    /**
     * A plain read traced with no arguments, so its join point carries only this object.
     */
    public boolean shouldWarnAboutRenamedPreference()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_39, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		boolean bool = getBooleanUnchecked("dfc.diagnostics.preference.warn_about_rename");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			// The result is boxed only inside the enabled branch, so untraced reads allocate
			// nothing for tracing.
			Object result = Conversions.booleanObject(bool);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_39, this, this);
			}
			// The same boolean that is returned is the one reported, so the trace matches what the
			// caller receives.
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return bool;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_39, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    public void setWarnAboutRenamedPreference(boolean flag)
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_40, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		// Uses the same key as shouldWarnAboutRenamedPreference, so a value set here is what that
		// getter reads back. Changing one key without the other splits them apart.
		setBooleanUnchecked("dfc.diagnostics.preference.warn_about_rename", flag);
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_40, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
		}
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_40, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Same pattern as shouldWarnAboutRenamedPreference, with its own key and static part.
     */
    public boolean shouldWarnAboutDeprecatedPreference()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_41, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		boolean bool = getBooleanUnchecked("dfc.diagnostics.preference.warn_about_deprecation");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.booleanObject(bool);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_41, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return bool;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_41, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    public void setWarnAboutDeprecatedPreference(boolean flag)
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_42, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		// Shares its key with shouldWarnAboutDeprecatedPreference; both must change together.
		setBooleanUnchecked("dfc.diagnostics.preference.warn_about_deprecation", flag);
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_42, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
		}
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_42, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Reads the flag stored under the dmcl call key. The setter below writes that same key.
     */
    public boolean shouldWarnAboutDcmlCall()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_43, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		boolean bool = getBooleanUnchecked("dfc.diagnostics.warn_about_dmcl_call");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.booleanObject(bool);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_43, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return bool;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_43, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    public void setWarnAboutDmclCall(boolean flag)
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_44, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		// Shares its key with shouldWarnAboutDcmlCall; both must change together.
		setBooleanUnchecked("dfc.diagnostics.warn_about_dmcl_call", flag);
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_44, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
		}
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_44, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Returns the configured resource file extension string with no trimming or validation here.
     */
    public String getMacResourceFileExt()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_45, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		// Whatever getStringUnchecked returns, null included, is passed on unchanged.
		String s = getStringUnchecked("dfc.appledouble.resource_file_ext");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_45, this, this);
			}
			// A string result needs no boxing and goes to the advice as is.
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, point);
          }
          return s;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_45, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Reads the query cache size. It follows the same tracing pattern as the boolean getters, with
     * the int boxed only for the advice.
     */
    public int getQueryCacheSize()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_46, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		// No range check is made here. Zero or negative values in the preference reach the caller
		// unchanged.
		int iSize = getIntUnchecked("dfc.cache.query.size");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(iSize);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_46, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return iSize;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_46, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Reads the object cache size under its own key. The value is unvalidated, as in
     * getQueryCacheSize.
     */
    public int getObjectCacheSize()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_47, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		int iSize = getIntUnchecked("dfc.cache.object.size");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(iSize);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_47, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return iSize;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_47, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Reads the ddinfo cache size. Its key and static part are separate from the other cache
     * sizes, so each can be traced and tuned alone.
     */
    public int getDDInfoCacheSize()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_48, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		int iSize = getIntUnchecked("dfc.cache.ddinfo.size");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(iSize);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_48, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return iSize;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_48, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Reads the type cache size. The value is unvalidated, as in the other cache sizes.
     */
    public int getTypeCacheSize()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_49, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		int iSize = getIntUnchecked("dfc.cache.type.size");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(iSize);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_49, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return iSize;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_49, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Returns the format currency check interval exactly as stored. No default or bound is applied
     * in this method.
     */
    public int getFormatCurrencyCheckInterval()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_50, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		int i = getIntUnchecked("dfc.cache.format.currency_check_interval");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(i);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_50, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return i;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_50, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Returns the store currency check interval exactly as stored. No default or bound is applied
     * in this method.
     */
    public int getStoreCurrencyCheckInterval()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_51, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		int i = getIntUnchecked("dfc.cache.store.currency_check_interval");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(i);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_51, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return i;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_51, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

}
