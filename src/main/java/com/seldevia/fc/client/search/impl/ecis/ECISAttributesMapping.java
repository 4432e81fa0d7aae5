/*
 * Translates attribute names between DFC naming (such as object_name) and ECIS naming (such as
 * title) using two static lookup tables filled once when the class loads. The static initializer
 * builds the tracing join point descriptions, creates both tables and then registers each pair
 * through addMapping, which writes it in both directions. dfcToEcis and ecisToDfc only read the
 * tables and fall back to the input name when no pair matches. Every method and the constructor
 * wrap their work in the same tracing pattern: a before hook, an after-returning hook, and an
 * after-throwing hook followed by a rethrow.
 */
package com.seldevia.fc.client.search.impl.ecis;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.HashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import xtrim.data.DataConstants;

public class ECISAttributesMapping {

  /**
   * Static descriptions of each traced method or constructor, built once in the static initializer
   * and passed to Factory.makeJP whenever tracing is on.
   */
  private static final JoinPoint.StaticPart jpConstructor;
  private static final JoinPoint.StaticPart jpDfcToEcis;
  private static final JoinPoint.StaticPart jpEcisToDfc;
  private static final JoinPoint.StaticPart jpAddMapping;

  /**
   * Keyed by DFC name and valued by ECIS name; ecisToDfcTable holds the same pairs reversed. Both
   * are written only through addMapping during class initialization.
   */
  private static Map dfcToEcisTable;
  private static Map ecisToDfcTable;

  private static final String ATTR_ECIS_TITLE  = "title";
  private static final String ATTR_ECIS_AUTHOR  = "author";
  private static final String ATTR_ECIS_DATE  = "date";
  private static final String ATTR_ECIS_SIZE  = "size";
  private static final String ATTR_ECIS_BODY  = "body";

  static {
    // The whole initializer sits in a try because Class.forName declares a checked exception,
    // which a static block cannot throw; rethrow lets it escape unchanged, so the class fails to
    // initialize.
    try {
      Factory factory = new Factory("ECISAttributesMapping.java", Class.forName("com.seldevia.fc.client.search.impl.ecis.ECISAttributesMapping"));
      // These must be assigned before the addMapping calls below, since addMapping passes
      // jpAddMapping to Factory.makeJP when tracing is enabled.
      jpDfcToEcis = factory.makeSJP("method-execution", factory.makeMethodSig("9", "dfcToEcis", "com.seldevia.fc.client.search.impl.ecis.ECISAttributesMapping", "java.lang.String:", "name:", "", "java.lang.String"), 43);
      jpEcisToDfc = factory.makeSJP("method-execution", factory.makeMethodSig("9", "ecisToDfc", "com.seldevia.fc.client.search.impl.ecis.ECISAttributesMapping", "java.lang.String:", "name:", "", "java.lang.String"), 55);
      jpAddMapping = factory.makeSJP("method-execution", factory.makeMethodSig("a", "addMapping", "com.seldevia.fc.client.search.impl.ecis.ECISAttributesMapping", "java.lang.String:java.lang.String:", "dfcName:ecisName:", "", "void"), 82);
      jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.search.impl.ecis.ECISAttributesMapping", "", "", ""), 24);

      final int TABLE_SIZE = 15;
      dfcToEcisTable = new HashMap(TABLE_SIZE) ;
      ecisToDfcTable = new HashMap(TABLE_SIZE) ;

      // If two DFC names ever share one ECIS label, the later call overwrites that entry in
      // ecisToDfcTable, so ecisToDfc returns only the last DFC name registered.
      addMapping("score", DataConstants.SCORE_ATTRIBUTE_LABEL);
      addMapping("r_source", DataConstants.SOURCE_ATTRIBUTE_LABEL);
      addMapping("object_name", ATTR_ECIS_TITLE);
      addMapping("r_modify_date", ATTR_ECIS_DATE);
      addMapping("authors", ATTR_ECIS_AUTHOR);
      addMapping("r_full_content_size", ATTR_ECIS_SIZE);
      addMapping("summary", ATTR_ECIS_BODY);
      addMapping("url", DataConstants.URL_ATTRIBUTE_LABEL);
    } catch (Throwable undeclared) {
      throw rethrow(undeclared);
    }
  }


  /**
   * The constructor only runs the tracing hooks; all mapping state is static and set up by the
   * class initializer.
   */
  public ECISAttributesMapping() {
    super();
    // Created lazily at most once and shared by the before, after-returning and after-throwing
    // hooks; the ajc$if_0 check is repeated before each hook, so no join point object is built
    // while tracing is off.
    JoinPoint jpFactory = null;
    try {
      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpConstructor, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpFactory);
      }

      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpConstructor, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jpFactory);
      }
    } catch (Throwable e) {
      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpConstructor, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jpFactory);
      }

      throw e;
    }
  }


  public static String dfcToEcis(String name) {
    JoinPoint jpFactory = null;
    try {
      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpDfcToEcis, null, null, name);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpFactory);
      }

      // Example: dfcToEcis("object_name") yields "title", while an unmapped name such as "foo"
      // comes back as "foo"; a null name finds no entry in the HashMap and so returns null.
      String ecisName = (String)dfcToEcisTable.get(name);
      String result = ecisName != null?ecisName:name;

      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpDfcToEcis, null, null, name);
        }
        // The after-returning hook receives the translated value, not the input name.
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, jpFactory);
      }

      return result;
    } catch (Throwable e) {
      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpDfcToEcis, null, null, name);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jpFactory);
      }

      throw e;
    }
  }

  public static String ecisToDfc(String name) {
    JoinPoint jpFactory = null;
    try {
      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpEcisToDfc, null, null, name);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpFactory);
      }

      // Mirror of dfcToEcis: ecisToDfc("date") yields "r_modify_date", and unknown names pass
      // through unchanged.
      String dfcName = (String) ecisToDfcTable.get(name);
      String result = dfcName != null?dfcName:name;

      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpEcisToDfc, null, null, name);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, jpFactory);
      }

      return result;
    } catch (Throwable e) {
      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpEcisToDfc, null, null, name);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jpFactory);
      }

      throw e;
    }
  }

  private static void addMapping(String dfcName, String ecisName) {
    JoinPoint jpFactory = null;
    try {
      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpAddMapping, null, null, dfcName, ecisName);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jpFactory);
      }

      // Writing both directions keeps the tables inverse of each other while each name is used
      // once; a repeated DFC name would overwrite the forward entry but leave its old reverse
      // entry in place.
      dfcToEcisTable.put(dfcName, ecisName);
      ecisToDfcTable.put(ecisName, dfcName);

      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpAddMapping, null, null, dfcName, ecisName);
        }
        // null stands in for the result because the method returns nothing.
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jpFactory);
      }
    } catch (Throwable e) {
      if(BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if(jpFactory == null) {
          jpFactory = Factory.makeJP(jpAddMapping, null, null, dfcName, ecisName);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jpFactory);
      }

      throw e;
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked, so at run time the original throwable is thrown as is; declaring
    // a RuntimeException return lets callers write throw rethrow(...) so the compiler treats that
    // path as ending there.
    throw (T) thrown;
  }
}
