/*
 * Stores a query's result rows in a cache file and reads them back as a collection. The
 * constructors create a CacheFile and give it a QueryCacheFileHeader holding the query text and
 * session. saveQueryResultSet then writes that header, one row-type object and every row as
 * serialized objects. getCollection reads the header and type back and wraps the rest of the
 * stream in PersistentTypeDataIterator inside a TypedDataCollection. A read or write failure calls
 * invalidate on the shared CacheFile, and both paths test isValid before using it; every method
 * and constructor also reports to TracingAspect while BaseTracingAspect.ajc$if_0() holds.
 */
package com.seldevia.fc.client.impl.caching;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import com.seldevia.fc.client.impl.typeddata.LiteType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.EOFException;
import java.io.Externalizable;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.util.NoSuchElementException;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The file layout it relies on is header, then exactly one ILiteType, then zero or more ITypedData
 * rows up to end of stream; no row count is stored, so the end of the stream is the only end
 * marker.
 */
@SuppressWarnings({"deprecation", "rawtypes", "unchecked", "unused"})
public class PersistentQueryResultSet implements IQueryResultSet {
    // Set by the two argument constructors; the no-argument constructor leaves it null, so one of
    // the others must build the object before saving, reading or asking for the cache file.
    private CacheFile m_file;
// Static join point descriptors handed to Factory.makeJP: tjp_0 to tjp_5 describe the six methods,
// tjp_6 to tjp_8 the three constructors.
private static final JoinPoint.StaticPart ajc$tjp_0;
private static final JoinPoint.StaticPart ajc$tjp_1;
private static final JoinPoint.StaticPart ajc$tjp_2;
private static final JoinPoint.StaticPart ajc$tjp_3;
private static final JoinPoint.StaticPart ajc$tjp_4;
private static final JoinPoint.StaticPart ajc$tjp_5;
private static final JoinPoint.StaticPart ajc$tjp_6;
private static final JoinPoint.StaticPart ajc$tjp_7;
private static final JoinPoint.StaticPart ajc$tjp_8;

  // Tracing join point descriptors for the methods and constructors of this class
  static
  {
    try {
      // The Factory is bound to this class, looked up by name; Class.forName throws a checked
      // exception, hence the surrounding try.
      Factory factory = new Factory("PersistentQueryResultSet.java",
        Class.forName("com.seldevia.fc.client.impl.caching.PersistentQueryResultSet"));
      // Each descriptor pairs a join point kind with a signature given as modifiers (1 public, 2
      // private), name, declaring type, then colon-separated parameter types, parameter names and
      // exceptions, and finally the return type.
      ajc$tjp_0 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "isTransient",
          "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet", "", "", "", "boolean"), 47);
      ajc$tjp_1 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getCollection",
          "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet",
          "com.seldevia.fc.client.impl.session.ISession:", "session:", "",
          "com.seldevia.fc.client.IDfCollection"), 52);
      ajc$tjp_2 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "saveQueryResultSet",
          "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet",
          "com.seldevia.fc.client.impl.typeddata.ITypedDataIterator:", "resultSet:",
          "com.seldevia.fc.common.DfException:", "java.io.File"), 85);
      ajc$tjp_3 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "saveQueryResultSet",
          "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet",
          "com.seldevia.fc.client.impl.typeddata.ITypedDataIterator:[Lcom.seldevia.fc.client.impl.typeddata.ITypedData;:",
          "resultSet:initialResults:", "com.seldevia.fc.common.DfException:", "java.io.File"), 90);
      ajc$tjp_4 = factory.makeSJP("method-execution",
        factory.makeMethodSig("2", "persistQueryResult",
          "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet",
          "com.seldevia.fc.client.impl.typeddata.ITypedDataIterator:[Lcom.seldevia.fc.client.impl.typeddata.ITypedData;:java.io.ObjectOutputStream:",
          "resultSet:initialResults:output:", "com.seldevia.fc.common.DfException:java.io.IOException:",
          "void"), 133);
      ajc$tjp_5 = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getCacheFile",
          "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet", "", "", "",
          "com.seldevia.fc.client.impl.caching.CacheFile"), 176);
      ajc$tjp_6 = factory.makeSJP("initialization",
        factory.makeConstructorSig("1", "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet",
          "", "", ""), 23);
      ajc$tjp_7 = factory.makeSJP("initialization",
        factory.makeConstructorSig("1", "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet",
          "com.seldevia.fc.client.IDfSession:java.lang.String:java.lang.String:", "session:query:fileName:",
          ""), 31);
      ajc$tjp_8 = factory.makeSJP("initialization",
        factory.makeConstructorSig("1", "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet",
          "com.seldevia.fc.client.IDfSession:java.lang.String:java.io.File:", "session:query:dir:",
          "com.seldevia.fc.common.DfException:"), 41);
    } catch (Throwable ex) {
      // A static initializer cannot throw a checked exception, so rethrow$ passes it on unchecked;
      // the JVM then reports it as an ExceptionInInitializerError and the class is unusable.
      throw rethrow$(ex);
    }
  }

// Builds an instance with no cache file; only the tracing reports and the null assignment run.
public PersistentQueryResultSet()
  {
    super();
    // point is built lazily on the first report that needs it and reused by the later reports, so
    // before, after-returning and after-throwing all describe the same call.
    JoinPoint point = null;
    try {
      // ajc$if_0 is checked again at each report, so tracing switched on partway through a call
      // can still produce an after report, building point at that moment.
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_6, this, this);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      m_file = null;
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_6, this, this);
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
      }
    }
    catch (Throwable thrown) {
      // The throwable is reported and then rethrown as the same object, so callers see the
      // original exception; this catch never swallows anything.
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_6, this, this);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
      }throw thrown;
    }
  }
// Uses a cache file with the given name; session must be an ISession, because the header
// constructor receives it cast to that type.
public PersistentQueryResultSet(IDfSession session, String query, String fileName) {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_7, this, this, new Object[] { session, query, fileName });
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      m_file = new CacheFile(fileName);
      // The header is built only after the CacheFile exists, since initHeader is called on it.
      m_file.initHeader(new QueryCacheFileHeader(query, (ISession)session));
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_7, this, this, new Object[] { session, query, fileName });
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
      }
    }
    catch (Throwable thrown) {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_7, this, this, new Object[] { session, query, fileName });
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
      }throw thrown;
    }
  }
// Same as the file-name constructor, except the CacheFile is created from dir with the strings
// "qry" and ".dat" plus the session and true; that CacheFile constructor is the call that may
// raise the declared DfException.
public PersistentQueryResultSet(IDfSession session, String query, File dir) throws DfException {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_8, this, this, new Object[] { session, query, dir });
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      m_file = new CacheFile(dir, null, "qry", ".dat", (ISession)session, true);
      m_file.initHeader(new QueryCacheFileHeader(query, (ISession)session));
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_8, this, this, new Object[] { session, query, dir });
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
      }
    }
    catch (Throwable thrown) {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_8, this, this, new Object[] { session, query, dir });
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
      }throw thrown;
    }
  }
  // Always reports false, since the rows live in a file rather than only in memory; the boxed
  // false is what tracing sees.
  public boolean isTransient() {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_0, this, this);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_0, this, this);
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(false), point);
      }
      return false;
    }
    catch (Throwable thrown) {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_0, this, this);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
      }throw thrown;
    }
  }

  // Returns null when the file is missing, invalid or unreadable. Otherwise it returns a
  // collection that reads rows lazily from a still-open stream, which the iterator now owns and
  // closes.
  public IDfCollection getCollection(ISession session) {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_1, this, this, session);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
    IDfCollection collection = null;
    // A missing or already invalid file gives null quietly, with no warning logged.
    if (m_file.getFile().exists() && m_file.isValid())
    {
      ObjectInputStream input = null;
      try
      {
        // The header must be read first so that the stream sits at the type object written right
        // after it.
        input = m_file.openAndReadHeader();
        // The first object after the header is the row type from persistQueryResult, which for an
        // empty result is a bare LiteType.
        ITypedDataIterator dataIterator = new PersistentTypeDataIterator(m_file, input,
          (ILiteType)input.readObject());
        // The collection is bound to the session passed here, not to the session recorded in the
        // header.
        collection = TypedDataCollection.newInstance(dataIterator, session);
      }
      catch (IOException ex)
      {
        DfLogger.warn(this, "DFC_CACHE_QUERY_READ_FILE_ERROR",
          new String[] { m_file.getFileName() }, ex);

        // The file is marked invalid so later reads and saves skip it, and the stream is closed
        // here because no iterator took ownership of it.
        m_file.invalidate();
        m_file.close(input);
        collection = null;
      }
      catch (ClassNotFoundException ex)
      {
        DfLogger.warn(this, "DFC_CACHE_QUERY_READ_FILE_ERROR",
          new String[] { m_file.getFileName() }, ex);

        m_file.invalidate();
        m_file.close(input);
        collection = null;
      }
    }
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_1, this, this, session);
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(collection, point);
      }
    return collection;
  }
    catch (Throwable thrown) {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_1, this, this, session);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
      }throw thrown;
    }
  }

  // Saves with no pre-read rows; the two-argument overload does all the work and returns its
  // result unchanged.
  public File saveQueryResultSet(ITypedDataIterator resultSet) throws DfException {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_2, this, this, resultSet);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      File file = saveQueryResultSet(resultSet, null);
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_2, this, this, resultSet);
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(file, point);
      }
      return file;
    }
    catch (Throwable thrown)  {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_2, this, this, resultSet);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
      }throw thrown;
    }
  }

  // Writes header, type and rows, then returns the file only if it is still valid. If the file is
  // already invalid, nothing is written, resultSet is left open and null is returned. DfException
  // and IOException are logged and turned into invalidation rather than thrown; any other
  // throwable still reaches the caller.
  public File saveQueryResultSet(ITypedDataIterator resultSet, ITypedData[] initialResults) throws DfException
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_3, this, this, resultSet, initialResults);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
    File savedFile = null;
    if (m_file.isValid()) {
      ObjectOutputStream output = null;
      try
      {
        // The inner finally closes resultSet even when openAndWriteHeader fails before any row is
        // read, so the source iterator is released on every path that gets this far.
        try
        {
          // The header is written before any rows, matching getCollection, which reads the header
          // before the type.
          output = m_file.openAndWriteHeader();
          persistQueryResult(resultSet, initialResults, output);
        }
        finally {
          resultSet.close();
        }
      }
      catch (DfException ex) {
        DfLogger.warn(this, "DFC_CACHE_QUERY_WRITE_FILE_ERROR",
          new String[] { m_file.getFileName() }, ex);

        m_file.invalidate();
      }
      catch (IOException ex)
      {
        DfLogger.warn(this, "DFC_CACHE_QUERY_WRITE_FILE_ERROR",
          new String[] { m_file.getFileName() }, ex);

        m_file.invalidate();
      }
      finally {
        // The output stream is closed whether the write succeeded or failed, after resultSet has
        // already been closed.
        m_file.close(output);
      }
      // Validity is tested again because either catch may have invalidated the file. For example,
      // an IOException on the third row invalidates it, so savedFile stays null.
      if (m_file.isValid()) {
        savedFile = m_file.getFile();
      }
    }

      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_3, this, this, resultSet, initialResults);
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(savedFile, point);
      }
    return savedFile; }
    catch (Throwable thrown) { if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_3, this, this, resultSet, initialResults);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
      }throw thrown;
    }
  }

  // Writes one type object, then every row in order: first initialResults, then the rest of
  // resultSet. The type comes from whichever row is written first. For example, two initial rows
  // and three iterator rows produce the first initial row's type followed by five rows, six
  // objects in all.
  private void persistQueryResult(ITypedDataIterator resultSet, ITypedData[] initialResults, ObjectOutputStream output) throws DfException, IOException
  {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] { resultSet, initialResults, output });
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
    // An empty result set is stored as a bare type with no rows
    if (((initialResults == null) || (initialResults.length == 0)) && (
        !resultSet.hasNext()))
      output.writeObject(new LiteType());
    else {
      // first makes sure the type is written exactly once, before the first row, whether that row
      // comes from the array or the iterator.
      boolean first = true;
      if (initialResults != null) {
        for (ITypedData element : initialResults) {
          if (first) {
            first = false;
            output.writeObject(element.getType());
          }
          output.writeObject(element);
        }
      }
      // If initialResults is null or empty but resultSet has rows, the type is taken from the
      // first iterator row instead.
      while (resultSet.hasNext()) {
        ITypedData element = resultSet.next();
        if (first) {
          first = false;
          output.writeObject(element.getType());
        }
        output.writeObject(element);
      }
    }
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] { resultSet, initialResults, output });
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
      }
  }
    catch (Throwable thrown) {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_4, this, this, new Object[] { resultSet, initialResults, output });
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
      }throw thrown;
    }
  }

  // Returns the CacheFile itself, so callers share its validity state with this object.
  public CacheFile getCacheFile() {
    JoinPoint point = null;
    try {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_5, this, this);
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
      }
      CacheFile file = m_file;
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_5, this, this);
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(file, point);
      }
      return file;
    }
    catch (Throwable thrown) {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_5, this, this);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
      }throw thrown;
    }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged. The
    // declared RuntimeException return is never produced; it only lets callers write throw
    // rethrow$(...).
    throw (T) thrown;
  }

  // Yields rows from a stream already positioned after the header and type, and holds one row read
  // ahead so hasNext can answer by reading. End of rows is signalled by next returning null, not
  // by NoSuchElementException. A damaged stream invalidates the cache file and raises
  // CacheFileCorruptedException.
  static class PersistentTypeDataIterator
    implements ITypedDataIterator
  {
    private CacheFile m_cache;
    private ObjectInputStream m_input;
    private ILiteType m_type;
    /**
     * A row already read by hasNext but not yet returned by next; null means nothing is buffered.
     */
    private ITypedData m_readAheadTypedData;
    private static final JoinPoint.StaticPart ajc$tjp_0;
    static
    {
      try {
        Factory factory = new Factory("PersistentQueryResultSet.java",
          Class.forName("com.seldevia.fc.client.impl.caching.PersistentQueryResultSet$PersistentTypeDataIterator"));
        // The only traced member of this class is its constructor; hasNext, next, close and
        // getType make no tracing reports.
        ajc$tjp_0 = factory.makeSJP("initialization",
          factory.makeConstructorSig("1",
            "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet$PersistentTypeDataIterator",
            "com.seldevia.fc.client.impl.caching.CacheFile:java.io.ObjectInputStream:com.seldevia.fc.client.impl.typeddata.ILiteType:",
            "cache:input:type:", ""), 309);
      } catch (Throwable ex) {
        throw rethrow$(ex);
      }
    }

    /**
     * Takes ownership of input, which close later releases through cache; type is the row type
     * already read from the stream.
     */
    public PersistentTypeDataIterator(CacheFile cache, ObjectInputStream input, ILiteType type)
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { cache, input, type });
          TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
      m_readAheadTypedData = null;
      m_cache = cache;
      m_input = input;
      m_type = type;
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { cache, input, type });
          TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
        }
    }
      catch (Throwable thrown)
      {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { cache, input, type });
          TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
        }throw thrown;
      }
    }

    /**
     * Fills the buffer by calling next, so repeated hasNext calls consume at most one row. At end
     * of stream the buffer stays null and false is returned.
     */
    public boolean hasNext() throws DfException {
      if (m_readAheadTypedData != null) {
        return true;
      }
      m_readAheadTypedData = next();
      return m_readAheadTypedData != null;
    }
    /**
     * A buffered row is handed out and the buffer cleared before anything is read. For example,
     * hasNext reads row A, next returns A, and the next call to next reads row B straight from the
     * stream.
     */
    public ITypedData next() throws NoSuchElementException, DfException {
      ITypedData result = m_readAheadTypedData;
      if (result != null) {
        m_readAheadTypedData = null;
        return result;
      }
      try
      {
        return (ITypedData)m_input.readObject(); } catch (EOFException eofe) {
        // End of the cached rows
        return null;
      }
      catch (IOException e)
      {
        // The cache file is invalidated before the exception is thrown, so a damaged file is not
        // served again; the log entry carries no file name.
        m_cache.invalidate();

        DfLogger.warn(this, "DFC_CACHE_QUERY_FILE_IS_CORRUPTED",
          null, e);

        throw new CacheFileCorruptedException("DFC_CACHE_QUERY_FILE_IS_CORRUPTED");
      }
      catch (ClassNotFoundException e)
      {
        // A row class that cannot be resolved is treated the same way as damaged bytes: the file
        // is invalidated and a corruption exception is thrown.
        m_cache.invalidate();

        DfLogger.warn(this, "DFC_CACHE_QUERY_FILE_IS_CORRUPTED",
          null, e);

        throw new CacheFileCorruptedException("DFC_CACHE_QUERY_FILE_IS_CORRUPTED");
      }
    }
    /**
     * Closes the stream opened by getCollection; the CacheFile does the actual closing.
     */
    public void close() {
      m_cache.close(m_input);
    }

    /**
     * Returns the type read from the file, which for a result with no rows is the bare LiteType
     * written for that case.
     */
    public ILiteType getType() {
      return m_type;
    }
  }

  // A cache file header that also carries the query text, so equals and hashCode separate headers
  // for different queries. Externalizable requires the public no-argument constructor, through
  // which readExternal then fills in the fields.
  static class QueryCacheFileHeader extends CacheFileHeader implements Externalizable
  {
    private String m_query;
    /**
     * These two constants are passed to the CacheFileHeader constructor, together with true and
     * the session, for every header built from a query.
     */
    private static final int QUERY_RESULT_SET_FORMAT_VERSION = 1;
    private static final String QUERY_RESULT_SET_HEADER = "Query Result Set";
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private static final JoinPoint.StaticPart ajc$tjp_1;
    private static final JoinPoint.StaticPart ajc$tjp_2;
    
    private static final JoinPoint.StaticPart ajc$tjp_3;
    private static final JoinPoint.StaticPart ajc$tjp_4;
    static
    {
      try {
        Factory factory = new Factory("PersistentQueryResultSet.java",
          Class.forName("com.seldevia.fc.client.impl.caching.PersistentQueryResultSet$QueryCacheFileHeader"));
        ajc$tjp_0 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "equals",
            "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet$QueryCacheFileHeader",
            "java.lang.Object:", "rhs:", "", "boolean"), 197);
        ajc$tjp_1 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "readExternal",
            "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet$QueryCacheFileHeader",
            "java.io.ObjectInput:", "input:", "java.io.IOException:java.lang.ClassNotFoundException:",
            "void"), 218);
        ajc$tjp_2 = factory.makeSJP("method-execution",
          factory.makeMethodSig("1", "writeExternal",
            "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet$QueryCacheFileHeader",
            "java.io.ObjectOutput:", "output:", "java.io.IOException:", "void"), 228);
        ajc$tjp_3 = factory.makeSJP("initialization",
          factory.makeConstructorSig("1",
            "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet$QueryCacheFileHeader", "", "",
            ""), 185);
        ajc$tjp_4 = factory.makeSJP("initialization",
          factory.makeConstructorSig("1",
            "com.seldevia.fc.client.impl.caching.PersistentQueryResultSet$QueryCacheFileHeader",
            "java.lang.String:com.seldevia.fc.client.impl.session.ISession:", "query:session:", ""), 191);
      } catch (Throwable ex) {
        throw rethrow$(ex);
      }
    }
    /**
     * Needed by Externalizable deserialization; m_query stays null until readExternal sets it.
     */
    public QueryCacheFileHeader()
    {
      super();
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_3, this, this);
          TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_3, this, this);
          TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
        }
      }
      catch (Throwable thrown) {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_3, this, this);
          TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
        }throw thrown;
      }
    }
    
    /**
     * The base part is set up by super first; the query is stored after it.
     */
    public QueryCacheFileHeader(String query, ISession session) {
      super(QUERY_RESULT_SET_HEADER, QUERY_RESULT_SET_FORMAT_VERSION, true, session);
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_4, this, this, query, session);
          TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        m_query = query;
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_4, this, this, query, session);
          TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
        }
      }
      catch (Throwable thrown)
      {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_4, this, this, query, session);
          TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
        }throw thrown;
      }
    }

    /**
     * Same instance gives true. Another QueryCacheFileHeader, or a subclass of it, matches only if
     * the base header parts and the query strings are both equal. Anything else, null included,
     * gives false because instanceof fails.
     */
    public boolean equals(Object rhs)
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_0, this, this, rhs);
          TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
    boolean result;
    if (rhs == this) {
      result = true;
    }
    else if ((rhs instanceof QueryCacheFileHeader)) {
      QueryCacheFileHeader aHeader = (QueryCacheFileHeader)rhs;
      result = (super.equals(rhs)) && (m_query.equals(aHeader.m_query));
    }
    else {
      result = false;
    }
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_0, this, this, rhs);
          TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(result), point);
        }
    return result;  }
    catch (Throwable thrown) {
      if (BaseTracingAspect.ajc$if_0()) {
        if (point == null) point = Factory.makeJP(ajc$tjp_0, this, this, rhs);
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
      }throw thrown;
    }
  }

    /**
     * XORs the base header's hash with the query's hash, the same two parts that equals compares.
     */
    public int hashCode()
    {
      return super.hashCode() ^ m_query.hashCode();
    }

    /**
     * Reads the base fields first and then the query, the same order writeExternal writes them; a
     * missing query marks the header invalid instead of throwing.
     */
    public void readExternal(ObjectInput input)
    throws IOException, ClassNotFoundException
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_1, this, this, input);
          TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
      super.readExternal(input);
      m_query = DfUtil.readExternalString(input);
      if (m_query == null)
        invalidate();
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_1, this, this, input);
          TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
      }
      catch (Throwable thrown) {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_1, this, this, input);
          TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
        }throw thrown;
      }
    }

    /**
     * Writes the base fields and then the query string through DfUtil; the order must stay in step
     * with readExternal, or a saved file would no longer read back.
     */
    public void writeExternal(ObjectOutput output) throws IOException
    {
      JoinPoint point = null;
      try {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_2, this, this, output);
          TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
      super.writeExternal(output);
      DfUtil.writeExternalString(m_query, output);
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_2, this, this, output);
          TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
      }
      catch (Throwable thrown) {
        if (BaseTracingAspect.ajc$if_0()) {
          if (point == null) point = Factory.makeJP(ajc$tjp_2, this, this, output);
          TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, point);
        }throw thrown;
      }
    }
  }
}
