/*
 * Maps registry names to Java class names by reading a properties file once at construction. Each
 * value in the file holds a module type word and a class name, separated by a comma. The
 * constructor stores the file and calls loadRegistry, which clears the shared HashMap cache. If
 * the file exists, loadRegistry then fills the cache through parseFile, readFile, parseLine and
 * getModuleType while holding the map's lock. lookup reads one Entry through getEntry and checks
 * its stored ModuleType against the type the caller asks for. Each method except rethrow, and each
 * constructor, reports entry, normal return and thrown exceptions to TracingAspect whenever
 * BaseTracingAspect.ajc$if_0() is true, using static join point descriptions built in the static
 * initializers.
 */
package com.seldevia.fc.client.impl.bof.registry;

import com.seldevia.fc.common.DfCriticalException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Package-private and final; one instance holds the entries of one file, loaded in the
 * constructor, and answers every lookup from memory afterwards.
 */
final class DevelopmentRegistry
{
  /**
   * Words accepted, ignoring case, as the first field of a registry value; getModuleType matches
   * the same texts, and "module" stands for an entry with no type restriction.
   */
  public static final String SERVICE_BASED = "service";
  public static final String TYPE_BASED = "type";
  public static final String ASPECT_BASED = "aspect";
  public static final String MODULE_BASED = "module";
  /**
   * Separator between the type word and the class name; parseLine splits on the same comma, so a
   * value containing a second comma fails the two-field check.
   */
  public static final String ITEM_SEPARATOR = ",";
  private static final String MSG_DEVELOPMENT_REGISTRY_SYNTAX_ERROR = "Dev BOF Registry Entry syntax error: ";
  private static final String MSG_BAD_TYPE = "Wrong module type: ";
  /**
   * Registry file given to the constructor; it may be absent, in which case the registry stays
   * empty.
   */
  private final File m_file;
  /**
   * Maps a registry name to its Entry. Reads, clears and the whole reload synchronize on this map
   * itself, so the map also serves as the lock.
   */
  private final Map<String, Entry> m_cache;
  /**
   * Static descriptions of each traced method and of the constructor, passed to Factory.makeJP to
   * build the join point handed to TracingAspect.
   */
  private static final JoinPoint.StaticPart lookupJp;
  private static final JoinPoint.StaticPart getEntryJp;
  private static final JoinPoint.StaticPart loadRegistryJp;
  private static final JoinPoint.StaticPart parseFileJp;
  private static final JoinPoint.StaticPart readFileJp;
  private static final JoinPoint.StaticPart clearCacheJp;
  private static final JoinPoint.StaticPart parseLineJp;
  private static final JoinPoint.StaticPart getModuleTypeJp;
  private static final JoinPoint.StaticPart constructorJp;

  // Static join points used by the tracing aspect
  static
  {
    try {
      // The Factory is given the source file name and this class, so the signatures below describe
      // DevelopmentRegistry's own members; Class.forName can throw a checked exception, hence the
      // try.
      Factory factory = new Factory("DevelopmentRegistry.java",
          Class.forName("com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry"));
      lookupJp = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "lookup",
          "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry",
          "com.seldevia.fc.client.impl.bof.registry.ModuleType:java.lang.String:", "moduleType:name:", "",
          "java.lang.String"), 54);
      getEntryJp = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "getEntry",
          "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry", "java.lang.String:", "name:", "",
          "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry$Entry"), 67);
      loadRegistryJp = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "loadRegistry",
          "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry", "", "", "", "void"), 75);
      parseFileJp = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "parseFile",
          "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry", "", "", "", "void"), 92);
      readFileJp = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "readFile",
          "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry", "", "", "",
          "java.util.Properties"), 115);
      clearCacheJp = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "clearCache",
          "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry", "", "", "", "void"), 131);
      parseLineJp = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "parseLine",
          "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry",
          "java.lang.String:java.lang.String:", "name:line:", "",
          "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry$Entry"), 139);
      getModuleTypeJp = factory.makeSJP("method-execution",
          factory.makeMethodSig("2", "getModuleType",
          "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry", "java.lang.String:",
          "typeAsString:", "", "com.seldevia.fc.client.impl.bof.registry.ModuleType"), 151);
      constructorJp = factory.makeSJP("initialization",
          factory.makeConstructorSig("1", "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry",
          "java.io.File:", "file:", ""), 46);
    } catch (Throwable thrown) {
      // rethrow is declared to return RuntimeException, so the compiler treats this as a definite
      // throw and accepts that the final static fields above are assigned on every normal path;
      // the original Throwable escapes unchanged.
      throw rethrow(thrown);
    }
  }

  /**
   * Loads the registry immediately, so a malformed or unreadable file makes construction itself
   * fail with DfCriticalException.
   */
  public DevelopmentRegistry(File file)
  {
    // The join point is built lazily, at most once per call and only when tracing is on, then
    // reused by whichever later hook runs.
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(constructorJp, this, this, file);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // Both final fields must be assigned before loadRegistry runs, since it reads m_file and
      // locks m_cache.
      this.m_file = file;
      this.m_cache = new HashMap<>();
      loadRegistry();
      // Constructors report normal completion through a hook that takes no return value, unlike
      // the methods below.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(constructorJp, this, this, file);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
      }
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(constructorJp, this, this, file);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      // The same Throwable is rethrown after the failure is traced, so callers see exactly what
      // the body threw.
      throw e;
    }
  }

  /**
   * Returns the class name registered under name, or null when the name is not in the file or the
   * file is absent; throws DfCriticalException when the entry is bound to a different module type.
   */
  public String lookup(ModuleType moduleType, String name)
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(lookupJp, this, this, moduleType, name);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // getEntry performs the map read under the lock; the type check below runs outside it, on an
      // Entry whose fields are set only in its constructor.
      Entry entry = getEntry(name);
      String javaClass;
      if (entry == null) {
        javaClass = null;
      } else {
        // A null entry type (from the word "module") skips the check. For the line
        // foo=service,com.x.Svc, lookup(ModuleType.SBO, "foo") returns "com.x.Svc", while
        // lookup(ModuleType.TBO, "foo") throws "Wrong module type: foo". A null moduleType
        // succeeds only against entries whose type is null.
        if ((entry.getType() != null) && (!(entry.getType().equals(moduleType)))) {
          throw new DfCriticalException("Wrong module type: " + name);
        }
        javaClass = entry.getJavaClass();
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(lookupJp, this, this, moduleType, name);
        }
        // The returned class name, possibly null, is passed on to the return hook.
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(javaClass, point);
      }
      return javaClass;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(lookupJp, this, this, moduleType, name);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  private Entry getEntry(String name)
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(getEntryJp, this, this, name);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      Entry entry;
      // The lock makes this read wait while loadRegistry is clearing and refilling the map, so it
      // never observes a reload in progress.
      synchronized (this.m_cache) {
        entry = this.m_cache.get(name);
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(getEntryJp, this, this, name);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(entry, point);
      }
      return entry;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(getEntryJp, this, this, name);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  private void loadRegistry()
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(loadRegistryJp, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // Clearing and parsing run in one synchronized block, so a concurrent getEntry waits until
      // the file has been fully parsed.
      if (this.m_file.exists()) {
        synchronized (this.m_cache) {
          clearCache();
          parseFile();
        }
      } else {
        // A missing file is not an error: the cache is simply emptied, and every lookup then
        // returns null.
        clearCache();
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(loadRegistryJp, this, this);
        }
        // Void methods pass null as the returned value to the return hook.
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
      }
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(loadRegistryJp, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  private void parseFile()
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(parseFileJp, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // Must run with the m_cache lock held, as loadRegistry does, because the puts below take no
      // lock of their own.
      Properties properties = readFile();
      // Properties key order is unspecified, so when several lines are malformed, which one is
      // reported is not fixed; the first bad line aborts the load, leaving the entries already
      // parsed in the cache.
      Enumeration<Object> keys = properties.keys();
      while (keys.hasMoreElements()) {
        String name = (String)keys.nextElement();
        if (name == null)
          continue;
        // Keys with no text, such as the one from a file line "=service,X", are skipped rather
        // than reported.
        if (name.length() <= 0) {
          continue;
        }
        String line = (String)properties.get(name);
        if (line == null) {
          continue;
        }
        // A key with no value, or only blanks, yields an empty string after trimming and is
        // skipped as well.
        line = line.trim();
        if (line.length() <= 0) {
          continue;
        }
        // Properties.load has already collapsed duplicate keys, keeping the last value read for a
        // name, so each name is put once.
        this.m_cache.put(name, parseLine(name, line));
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(parseFileJp, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
      }
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(parseFileJp, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  private Properties readFile() {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(readFileJp, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      Properties properties;
      try
      {
        properties = new Properties();
        // The stream reads m_file directly; loadRegistry has checked that the file exists before
        // calling here.
        InputStream in = new BufferedInputStream(new FileInputStream(this.m_file));
        // Properties.load applies the standard properties syntax, so "=" or ":" separates name
        // from value, and lines starting with "#" or "!" are comments.
        properties.load(in);
        in.close();
      } catch (IOException e) {
        // An IOException from opening or reading becomes DfCriticalException carrying the file's
        // absolute path, which aborts the load and the constructor.
        throw new DfCriticalException("Error reading development BOF registry: " + this.m_file.getAbsolutePath());
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(readFileJp, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(properties, point);
      }
      return properties;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(readFileJp, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  private void clearCache() {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(clearCacheJp, this, this);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // Java monitors are reentrant, so this lock is taken again without blocking when
      // loadRegistry already holds it.
      synchronized (this.m_cache) {
        this.m_cache.clear();
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(clearCacheJp, this, this);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
      }
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(clearCacheJp, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  // Parses an entry of the form "<module type>,<java class>"
  private Entry parseLine(String name, String line)
  {
    JoinPoint point = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(parseLineJp, this, this, name, line);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      // String.split drops trailing empty fields, so "type," gives one part and fails. "type,
      // com.x.Foo " gives two parts, trimmed below to "type" and "com.x.Foo". "type,a,b" gives
      // three parts and fails.
      String[] parts = line.split(",");
      if (parts.length != 2) {
        throw new DfCriticalException("Dev BOF Registry Entry syntax error: " + line);
      }
      // The type word is checked after the count, so ",com.x.Foo" passes the two-part check but
      // fails in getModuleType with an empty type word.
      ModuleType moduleType = getModuleType(parts[0].trim());
      Entry entry = new Entry(name, moduleType, parts[1].trim());
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(parseLineJp, this, this, name, line);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(entry, point);
      }
      return entry;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(parseLineJp, this, this, name, line);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  // "module" maps to no specific module type
  private ModuleType getModuleType(String typeAsString) {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(getModuleTypeJp, this, this, typeAsString);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      ModuleType type;
      // Matching ignores case, so "TYPE" or "Service" are accepted; each word maps to one
      // ModuleType constant.
      if (typeAsString.equalsIgnoreCase("type")) {
        type = ModuleType.TBO;
      } else if (typeAsString.equalsIgnoreCase("service")) {
        type = ModuleType.SBO;
      } else if (typeAsString.equalsIgnoreCase("aspect")) {
        type = ModuleType.Aspect;
      } else if (typeAsString.equalsIgnoreCase("module")) {
        // lookup skips its type comparison for a null type, so such an entry resolves for whatever
        // ModuleType is requested.
        type = null;
      } else {
        // Any other word, including an empty one, propagates through parseLine and parseFile and
        // aborts the whole registry load.
        throw new DfCriticalException("Wrong module type: " + typeAsString);
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(getModuleTypeJp, this, this, typeAsString);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(type, point);
      }
      return type;
    } catch (Throwable e) {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (point == null) {
          point = Factory.makeJP(getModuleTypeJp, this, this, typeAsString);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
      }
      throw e;
    }
  }

  /**
   * Throws any Throwable without declaring it: the cast to T is unchecked and erased, so checked
   * exceptions pass through too. The declared RuntimeException is never returned; it lets callers
   * write throw rethrow(...).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }

  /**
   * Parsed form of one registry line: its key, the ModuleType from the first field (null for
   * "module") and the trimmed class name. As an inner class, each instance holds a reference to
   * its DevelopmentRegistry, which the constructor's tracing arguments include.
   */
  class Entry
  {
    private String m_name;
    private ModuleType m_type;
    private String m_javaClass;
    /**
     * Entry's own join point descriptions, built in Entry's static initializer against the nested
     * class name DevelopmentRegistry$Entry.
     */
    private static final JoinPoint.StaticPart getTypeJp;
    private static final JoinPoint.StaticPart getJavaClassJp;
    private static final JoinPoint.StaticPart getNameJp;
    private static final JoinPoint.StaticPart entryConstructorJp;

    static
    {
      try {
        Factory factory = new Factory("DevelopmentRegistry.java",
            Class.forName("com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry$Entry"));
        getTypeJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getType",
            "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry$Entry", "", "", "",
            "com.seldevia.fc.client.impl.bof.registry.ModuleType"), 180);
        getJavaClassJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getJavaClass",
            "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry$Entry", "", "", "",
            "java.lang.String"), 185);
        getNameJp = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getName",
            "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry$Entry", "", "", "",
            "java.lang.String"), 190);
        entryConstructorJp = factory.makeSJP("initialization",
            factory.makeConstructorSig("1",
            "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry$Entry",
            "com.seldevia.fc.client.impl.bof.registry.DevelopmentRegistry:java.lang.String:com.seldevia.fc.client.impl.bof.registry.ModuleType:java.lang.String:",
            "arg0:name:type:javaClass:", ""), 173);
      } catch (Throwable thrown) {
        // Same pattern as the outer initializer: any failure escapes as the original Throwable.
        throw rethrow(thrown);
      }
    }

    public ModuleType getType()
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(getTypeJp, this, this);
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // Null when the registry line used "module"; lookup relies on that null to skip its type
        // check.
        ModuleType type = this.m_type;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(getTypeJp, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(type, point);
        }
        return type;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(getTypeJp, this, this);
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    public String getJavaClass()
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(getJavaClassJp, this, this);
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // Already trimmed by parseLine; this is the value lookup returns to its caller.
        String javaClass = this.m_javaClass;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(getJavaClassJp, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(javaClass, point);
        }
        return javaClass;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(getJavaClassJp, this, this);
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    public String getName()
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(getNameJp, this, this);
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        String name = this.m_name;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(getNameJp, this, this);
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(name, point);
        }
        return name;
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(getNameJp, this, this);
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }

    public Entry(String name, ModuleType type, String javaClass)
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            // The argument array lists the enclosing DevelopmentRegistry first, matching the four
            // parameter types declared in entryConstructorJp's signature.
            point = Factory.makeJP(entryConstructorJp, this, this,
                new Object[] { DevelopmentRegistry.this, name, type, javaClass });
          }
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // These fields are assigned only here, so an Entry does not change once parseLine has
        // created it.
        this.m_name = name;
        this.m_type = type;
        this.m_javaClass = javaClass;
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(entryConstructorJp, this, this,
                new Object[] { DevelopmentRegistry.this, name, type, javaClass });
          }
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
        }
      } catch (Throwable e) {
        if (BaseTracingAspect.ajc$if_0()) {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (point == null) {
            point = Factory.makeJP(entryConstructorJp, this, this,
                new Object[] { DevelopmentRegistry.this, name, type, javaClass });
          }
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
        }
        throw e;
      }
    }
  }
}
