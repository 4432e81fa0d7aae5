package com.seldevia.fc.common;

import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.attributehandler.DfAbstractAttributeFilter;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.impl.docbase.DocbaseLocaleUtility;
import com.seldevia.fc.common.impl.logging.LoggingConfigurator;
import com.seldevia.fc.common.impl.preferences.PreferencesManager;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.impl.util.TimeZoneUtil;
import com.seldevia.fc.tracing.impl.Tracing;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DfPreferences extends TypedPreferences {
	private static DfPreferences s_activeInstance;
	private static DfPreferences s_persistentInstance;
	private static PreferencesManager s_preferencesManager;
	private static List<DfPreferences.RawPreferenceMetadata> s_rawPreferenceMetadata;
	private static final JoinPoint.StaticPart ajc$tjp_0;
	private static final JoinPoint.StaticPart ajc$tjp_1;
	private static final JoinPoint.StaticPart ajc$tjp_2;
	private static final JoinPoint.StaticPart ajc$tjp_3;

	/**
	 * Both instances are created together by initialize(), so a null active instance means nothing
	 * has been set up yet. The static synchronized lock on this class is what keeps initialize()
	 * from running twice at once.
	 */
	public static synchronized DfPreferences getInstance() {
		if (s_activeInstance == null) {
			initialize();
		}

		return s_activeInstance;
	}

	public static synchronized DfPreferences getPersistentInstance() {
		JoinPoint point = null;

		DfPreferences result;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					// The join point is built at most once per call and reused by the later hooks.
					// It is created only when BaseTracingAspect.ajc$if_0() returns true, so there
					// is no cost when tracing is off.
					point = Factory.makeJP(ajc$tjp_0, (Object)null, (Object)null);
				}

				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}

			// This check is on the persistent instance, but it triggers the same full initialize()
			// as getInstance, which also recreates the active instance.
			if (s_persistentInstance == null) {
				initialize();
			}

			result = s_persistentInstance;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_0, (Object)null, (Object)null);
				}

				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_0, (Object)null, (Object)null);
				}

				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}

			throw e;
		}

		return result;
	}

	/**
	 * This method is not synchronized itself. Callers must hold the class lock, as getInstance and
	 * getPersistentInstance do. If a step throws, fields already assigned stay set, so a later
	 * getPersistentInstance call reruns the whole sequence and replaces them.
	 */
	private static void initialize() {
		JoinPoint point = null;

		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_1, (Object)null, (Object)null);
				}

				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}

			// The metadata list is assigned before either instance is constructed, so it is
			// already set while they are built.
			s_rawPreferenceMetadata = getRawPreferenceMetadataFromAnnotations();
			s_activeInstance = new DfPreferences(false);
			s_persistentInstance = new DfPreferences(true);
			// The manager takes both instances, so it must come after both constructors.
			s_preferencesManager = new PreferencesManager(s_activeInstance, s_persistentInstance);
			// Logging and tracing are told only once every static field above is assigned. Moving
			// these calls earlier would let them run against a half-built state.
			LoggingConfigurator.onPreferencesInitialized();
			Tracing.onPreferencesInitialized();

			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_1, (Object)null, (Object)null);
				}

				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1((Object)null, point);
			}

		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_1, (Object)null, (Object)null);
				}

				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}

			throw e;
		}
	}

	public static synchronized boolean isInstanceInitialized() {
		JoinPoint point = null;

		boolean result;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_2, (Object)null, (Object)null);
				}

				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}

			// Only the active instance is checked. Because this holds the same class lock as
			// initialize()'s callers, it cannot observe a sequence still in progress on another
			// thread.
			boolean initialized = s_activeInstance != null;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				// The boolean is boxed only for the tracing hook. The returned value does not
				// depend on whether tracing is on.
				Object returned = Conversions.booleanObject(initialized);
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_2, (Object)null, (Object)null);
				}

				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
			}

			result = initialized;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_2, (Object)null, (Object)null);
				}

				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}

			throw e;
		}

		return result;
	}

	/**
	 * This is not synchronized itself. It relies on getInstance for locking and lazy creation.
	 */
	public static DfPreferences access() {
		JoinPoint point = null;

		DfPreferences result;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_3, (Object)null, (Object)null);
				}

				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}

			result = DfPreferences.getInstance();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_3, (Object)null, (Object)null);
				}

				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_3, (Object)null, (Object)null);
				}

				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}

			throw e;
		}

		return result;
	}

	// Replaces a requested locale with the best supported one before storing it.
	static class LocaleHandler extends DfAbstractAttributeFilter {
		private static final JoinPoint.StaticPart ajc$tjp_0;
		private static final JoinPoint.StaticPart ajc$tjp_1;

		static {
			try {
				// The Factory records the signatures used by the tracing hooks. Any failure here,
				// including from Class.forName, escapes class initialization through rethrow$.
				Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences$LocaleHandler"));
				ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.seldevia.fc.common.DfPreferences$LocaleHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:java.lang.String:", "object:attributeName:valueIndex:requestedLanguage:", "com.seldevia.fc.common.DfException:", "void"), 1544);
				ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.common.DfPreferences$LocaleHandler", "", "", ""), 1540);
			} catch (Throwable undeclared) {
				throw rethrow$(undeclared);
			}
		}

		public void set(IDfTypedObject object, String attributeName, int valueIndex, String requestedLanguage) throws DfException {
			JoinPoint point = null;

			try {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), requestedLanguage});
					}

					aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
				}

				// A null here means no supported locale fits the request. The value is then
				// rejected with an exception and nothing is stored.
				String supportedLanguage = DocbaseLocaleUtility.getBestFitSupportedLocaleName(requestedLanguage);
				if (supportedLanguage == null) {
					throw new IllegalArgumentException("Invalid or unsupported locale - " + requestedLanguage);
				}

				// A debug message is logged only when the stored value differs from the one
				// requested, for example when a close supported match is used instead.
				if (!supportedLanguage.equals(requestedLanguage)) {
					DfLogger.debug(DfPreferences.LocaleHandler.this, "DFC_PREFERENCE_LOCALE_MODIFIED", new Object[]{requestedLanguage, supportedLanguage}, (Throwable)null);
				}

				// The supported name is stored, not the requested one, so later reads return the
				// substituted locale.
				super.set(object, attributeName, valueIndex, supportedLanguage);
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					Object returned = null;
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), requestedLanguage});
					}

					aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
				}

			} catch (Throwable e) {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), requestedLanguage});
					}

					aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
				}

				throw e;
			}
		}

		public LocaleHandler() {
			JoinPoint point = null;

			try {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_1, this, this);
					}

					aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
				}

				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_1, this, this);
					}

					// Constructors use the after-returning hook that takes no return value, unlike
					// the methods above.
					aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
				}

			} catch (Throwable e) {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_1, this, this);
					}

					aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
				}

				throw e;
			}
		}

		/**
		 * This throws its argument without wrapping, including checked exceptions, and never
		 * returns normally. The RuntimeException return type only lets callers write "throw
		 * rethrow$(...)" so the compiler accepts it.
		 */
		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	// Rejects time zone values that are not valid or not supported.
	static class TimeZoneHandler extends DfAbstractAttributeFilter {
		private static final JoinPoint.StaticPart ajc$tjp_0;
		private static final JoinPoint.StaticPart ajc$tjp_1;

		static {
			try {
				Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences$TimeZoneHandler"));
				ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.seldevia.fc.common.DfPreferences$TimeZoneHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:java.lang.String:", "object:attributeName:valueIndex:value:", "com.seldevia.fc.common.DfException:", "void"), 1562);
				ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.common.DfPreferences$TimeZoneHandler", "", "", ""), 1558);
			} catch (Throwable undeclared) {
				throw rethrow$(undeclared);
			}
		}

		public void set(IDfTypedObject object, String attributeName, int valueIndex, String value) throws DfException {
			JoinPoint point = null;

			try {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
					}

					aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
				}

				// A value that fails this check throws before super.set, so the stored attribute
				// keeps its previous value.
				if (!TimeZoneUtil.isValidTimeZone(value)) {
					throw new IllegalArgumentException("Invalid or unsupported time zone - " + value);
				}

				super.set(object, attributeName, valueIndex, value);
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					Object returned = null;
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
					}

					aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
				}

			} catch (Throwable e) {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
					}

					aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
				}

				throw e;
			}
		}

		public TimeZoneHandler() {
			JoinPoint point = null;

			try {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_1, this, this);
					}

					aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
				}

				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_1, this, this);
					}

					aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
				}

			} catch (Throwable e) {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_1, this, this);
					}

					aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
				}

				throw e;
			}
		}

		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * This is a mutable holder with public fields that describe one preference. The list of these
	 * is built once in initialize() before either instance exists.
	 */
	private static class RawPreferenceMetadata {
		public String preferenceName;
		public Object defaultValue;
		public Object prototypeValue;
		public IDfAttributeHandler handler;
		public boolean repeating;
		public boolean dynamic;
		public boolean deprecated;
		public String description;
		/**
		 * Aliases are further names for the same preference.
		 */
		public String[] aliases;
		private static final JoinPoint.StaticPart ajc$tjp_0;
		private static final JoinPoint.StaticPart ajc$tjp_1;

		static {
			try {
				Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences$RawPreferenceMetadata"));
				ajc$tjp_0 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.common.DfPreferences$RawPreferenceMetadata", "", "", ""), 117);
				ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("1000", "com.seldevia.fc.common.DfPreferences$RawPreferenceMetadata", "com.seldevia.fc.common.DfPreferences$1:", "x0:", ""), 117);
			} catch (Throwable undeclared) {
				throw rethrow$(undeclared);
			}
		}

		private RawPreferenceMetadata() {
			JoinPoint point = null;

			try {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this);
					}

					aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
				}

				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this);
					}

					aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
				}

			} catch (Throwable e) {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this);
					}

					aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
				}

				throw e;
			}
		}

		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}
}
