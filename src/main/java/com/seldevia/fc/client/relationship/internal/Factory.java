/*
 * Static factory that builds this package's relationship objects and returns them as interface
 * types. It makes identity iterators over a collection, a plain iterator or a single identity, a
 * deferred-updates holder, a typed-object map converter, four relationship kinds, three
 * session-bound schemas and three relatable wrappers. Each public method makes one constructor
 * call, passes its arguments straight through and returns the new object. Every method and the
 * private constructor run inside the same tracing wrapper: a static part built once in the static
 * initializer is turned, on demand, into a JoinPoint for TracingAspect's before, after-returning
 * and after-throwing advice.
 */
package com.seldevia.fc.client.relationship.internal;

import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.relationship.DfRelationshipDegree;
import com.seldevia.fc.client.relationship.IDfObjectIdentity;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.client.relationship.IDfRelationshipSchema;
import com.seldevia.fc.client.relationship.IDfResourceIterator;
import com.seldevia.fc.client.relationship.impl.CollectionBasedIdIterator;
import com.seldevia.fc.client.relationship.impl.DeferredUpdates;
import com.seldevia.fc.client.relationship.impl.DmRelationCollectionBasedIdIterator;
import com.seldevia.fc.client.relationship.impl.FolderRelationship;
import com.seldevia.fc.client.relationship.impl.IdAttributeRelationship;
import com.seldevia.fc.client.relationship.impl.IntrinsicRelatable;
import com.seldevia.fc.client.relationship.impl.IntrinsicSchema;
import com.seldevia.fc.client.relationship.impl.IteratorBasedIdIterator;
import com.seldevia.fc.client.relationship.impl.Relatable;
import com.seldevia.fc.client.relationship.impl.RelationTypeRelatable;
import com.seldevia.fc.client.relationship.impl.RelationTypeRelationship;
import com.seldevia.fc.client.relationship.impl.RelationTypeSchema;
import com.seldevia.fc.client.relationship.impl.RelationshipDefSchema;
import com.seldevia.fc.client.relationship.impl.TypedObjectMapConverter;
import com.seldevia.fc.client.relationship.impl.VirtualDocumentRelationship;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.Iterator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;

/**
 * Holds no instance state; the constructor is private and no shown method calls it, so callers use
 * the static methods, each of which builds a new object on every call.
 */
public final class Factory
{
  /**
   * One static part per traced member, each assigned once in the static initializer. tjp_0 through
   * tjp_15 follow the public methods in declaration order, with the two newIteratorBasedIdIterator
   * overloads getting tjp_2 and tjp_3, and tjp_16 belongs to the constructor. Adding or reordering
   * a method needs a matching field and signature wired to it, or the trace names the wrong
   * member.
   */
  private static final JoinPoint.StaticPart ajc$tjp_0;
  private static final JoinPoint.StaticPart ajc$tjp_1;
  private static final JoinPoint.StaticPart ajc$tjp_2;
  private static final JoinPoint.StaticPart ajc$tjp_3;
  private static final JoinPoint.StaticPart ajc$tjp_4;
  private static final JoinPoint.StaticPart ajc$tjp_5;
  private static final JoinPoint.StaticPart ajc$tjp_6;
  private static final JoinPoint.StaticPart ajc$tjp_7;
  private static final JoinPoint.StaticPart ajc$tjp_8;
  private static final JoinPoint.StaticPart ajc$tjp_9;
  private static final JoinPoint.StaticPart ajc$tjp_10;
  private static final JoinPoint.StaticPart ajc$tjp_11;
  private static final JoinPoint.StaticPart ajc$tjp_12;
  private static final JoinPoint.StaticPart ajc$tjp_13;
  private static final JoinPoint.StaticPart ajc$tjp_14;
  private static final JoinPoint.StaticPart ajc$tjp_15;
  private static final JoinPoint.StaticPart ajc$tjp_16;

  // Static join point descriptors used by the tracing aspect.
  static
  {
    // Class.forName declares the checked ClassNotFoundException, which a static initializer may
    // not let escape, hence the catch below.
    try
    {
      // Qualified in full because the simple name Factory means this class inside this file; the
      // AspectJ factory records the file name and owning class for every static part made below.
      org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("Factory.java", Class.forName("com.seldevia.fc.client.relationship.internal.Factory"));
      // The "initialization" kind marks the constructor join point, and the modifier string "2" is
      // the reflection bit for private, matching the private constructor.
      ajc$tjp_16 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.relationship.internal.Factory", "", "", ""), 15);

      // Parameter types, parameter names and declared exceptions are colon-terminated lists that
      // must match the real signature. "com.seldevia.fc.common.DfException:" records the throws
      // clause. An empty string means no parameters or no declared exceptions.
      ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newCollectionBasedIdIterator", "com.seldevia.fc.client.relationship.internal.Factory", "com.seldevia.fc.client.IDfCollection:", "collection:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.IDfResourceIterator"), 19);

      // The modifier string "9" is public (1) plus static (8), as for every method part here. The
      // primitive parameter is listed by name, so the signature reads (IDfCollection, boolean)
      // returning IDfResourceIterator.
      ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newDmRelationCollectionBasedIdIterator", "com.seldevia.fc.client.relationship.internal.Factory", "com.seldevia.fc.client.IDfCollection:boolean:", "collection:source:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.IDfResourceIterator"), 24);

      // This part and the next share a method name and differ only in parameter type, Iterator
      // versus IDfObjectIdentity, which is how the two overloads stay apart in the trace.
      ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newIteratorBasedIdIterator", "com.seldevia.fc.client.relationship.internal.Factory", "java.util.Iterator:", "iterator:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.IDfResourceIterator"), 29);

      ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newIteratorBasedIdIterator", "com.seldevia.fc.client.relationship.internal.Factory", "com.seldevia.fc.client.relationship.IDfObjectIdentity:", "id:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.relationship.IDfResourceIterator"), 34);

      // Empty parameter and exception lists mark a no-argument method with no throws clause; the
      // recorded return type is the internal interface, not the DeferredUpdates class that is
      // actually built.
      ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newDeferredUpdates", "com.seldevia.fc.client.relationship.internal.Factory", "", "", "", "com.seldevia.fc.client.relationship.internal.IDeferredUpdates"), 39);

      ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newTypedObjectMapConverter", "com.seldevia.fc.client.relationship.internal.Factory", "", "", "", "com.seldevia.fc.client.relationship.internal.ITypedObjectMapConverter"), 44);

      // Five colon-terminated types pair by position with the five names; the empty exception list
      // matches the method, which declares no throws.
      ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newIdAttributeRelationship", "com.seldevia.fc.client.relationship.internal.Factory", "java.lang.String:boolean:java.lang.String:java.lang.String:com.seldevia.fc.client.relationship.DfRelationshipDegree:", "attributeName:isSourceAttribute:sourceTypeName:targetTypeName:degree:", "", "com.seldevia.fc.client.relationship.internal.IRelationship"), 49);

      ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newRelationTypeRelationship", "com.seldevia.fc.client.relationship.internal.Factory", "java.lang.String:java.lang.String:java.lang.String:", "relationTypeName:relationSubtypeName:description:", "", "com.seldevia.fc.client.relationship.internal.IRelationship"), 54);

      ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newFolderRelationship", "com.seldevia.fc.client.relationship.internal.Factory", "", "", "", "com.seldevia.fc.client.relationship.internal.IRelationship"), 59);

      ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newVirtualDocumentRelationship", "com.seldevia.fc.client.relationship.internal.Factory", "", "", "", "com.seldevia.fc.client.relationship.internal.IRelationship"), 64);

      // The three schema parts differ only in method name; each takes one IDfSession and declares
      // no exceptions.
      ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newIntrinsicSchema", "com.seldevia.fc.client.relationship.internal.Factory", "com.seldevia.fc.client.IDfSession:", "session:", "", "com.seldevia.fc.client.relationship.IDfRelationshipSchema"), 69);

      ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newRelationTypeSchema", "com.seldevia.fc.client.relationship.internal.Factory", "com.seldevia.fc.client.IDfSession:", "session:", "", "com.seldevia.fc.client.relationship.IDfRelationshipSchema"), 74);

      ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newRelationshipDefSchema", "com.seldevia.fc.client.relationship.internal.Factory", "com.seldevia.fc.client.IDfSession:", "session:", "", "com.seldevia.fc.client.relationship.IDfRelationshipSchema"), 79);

      // newRelatable and newRelationTypeRelatable take IDfPersistentObject, while
      // newIntrinsicRelatable, two parts down, takes the narrower IDfSysObject.
      ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newRelatable", "com.seldevia.fc.client.relationship.internal.Factory", "com.seldevia.fc.client.IDfPersistentObject:", "self:", "", "com.seldevia.fc.client.relationship.IDfRelatable"), 84);

      ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newIntrinsicRelatable", "com.seldevia.fc.client.relationship.internal.Factory", "com.seldevia.fc.client.IDfSysObject:", "self:", "", "com.seldevia.fc.client.relationship.IDfRelatable"), 89);

      ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "newRelationTypeRelatable", "com.seldevia.fc.client.relationship.internal.Factory", "com.seldevia.fc.client.IDfPersistentObject:", "self:", "", "com.seldevia.fc.client.relationship.IDfRelatable"), 94);
    }
    catch (Throwable thrown)
    {
      // rethrow never returns, but writing throw here tells the compiler this path ends abruptly,
      // so the final static parts are not reported as possibly unassigned. A non-Error throwable
      // escaping here is wrapped by the JVM in an ExceptionInInitializerError, and the class fails
      // to initialize.
      throw rethrow(thrown);
    }
  }

  private Factory()
  {
    // Built at most once per call and only when a tracing check passes; later checks reuse it.
    JoinPoint thisJoinPoint = null;
    try
    {
      // ajc$if_0 is asked again before each advice call rather than once, so if its answer changes
      // during the call, an after advice can run with no matching before.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          // For a constructor join point the new object is passed as both this and target.
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16, this, this);
        }
        // This runs after the implicit super() call, so the object already exists but nothing else
        // in the constructor has run.
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16, this, this);
        }
        // The constructor has no body between the two checks, so after-returning follows the
        // before advice directly.
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(thisJoinPoint);
      }
    }
    catch (Throwable throwable)
    {
      // Also reached when the before or after-returning advice itself throws, since both run
      // inside the try.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_16, this, this);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      // The same throwable propagates; if the after-throwing advice throws instead, its exception
      // replaces this one.
      throw throwable;
    }
  }

  /**
   * Wraps the given collection in a CollectionBasedIdIterator and returns it as an
   * IDfResourceIterator of identities. The collection is passed on without any check here. The
   * declared DfException is what the catch block lets through to the caller.
   */
  public static IDfResourceIterator<IDfObjectIdentity> newCollectionBasedIdIterator(IDfCollection collection)
    throws DfException
  {
    // Copy used only as the join point's argument, so the trace reports the collection exactly as
    // received.
    IDfCollection collectionArg = collection;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          // For a static method this and target are both null, and the one argument becomes the
          // join point's argument list.
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, null, null, collectionArg);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      CollectionBasedIdIterator created;

      // result and created name the same new object: result feeds the after-returning advice and
      // created is returned.
      CollectionBasedIdIterator result = created = new CollectionBasedIdIterator(collection);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, null, null, collectionArg);
        }
        // The advice sees the new iterator before the caller does.
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      // A failure in the iterator's constructor lands here after the before advice has already
      // run, so the trace shows a before and an after-throwing for the call.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, null, null, collectionArg);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      // Rethrown as the same object, so a DfException keeps its type for the caller.
      throw throwable;
    }
  }

  /**
   * Same pattern as newCollectionBasedIdIterator, but the source flag is also passed to
   * DmRelationCollectionBasedIdIterator; what the flag selects is decided in that class.
   */
  public static IDfResourceIterator<IDfObjectIdentity> newDmRelationCollectionBasedIdIterator(IDfCollection collection, boolean source)
    throws DfException
  {
    IDfCollection collectionArg = collection;
    boolean sourceArg = source;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          // The primitive flag is boxed with Conversions.booleanObject because join point
          // arguments are objects; for source = true the argument list is the collection followed
          // by a Boolean holding true.
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, null, null, collectionArg, Conversions.booleanObject(sourceArg));
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      DmRelationCollectionBasedIdIterator created;

      // Both values go to the constructor in the order received.
      DmRelationCollectionBasedIdIterator result = created = new DmRelationCollectionBasedIdIterator(collection, source);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, null, null, collectionArg, Conversions.booleanObject(sourceArg));
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      // Boxing is redone here only if no earlier check had built the join point.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_1, null, null, collectionArg, Conversions.booleanObject(sourceArg));
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      // Passed on unchanged after the advice, with the same rules as the other methods.
      throw throwable;
    }
  }

  /**
   * Adapts a plain Java iterator of identities to IDfResourceIterator by handing the reference to
   * IteratorBasedIdIterator unchanged.
   */
  public static IDfResourceIterator<IDfObjectIdentity> newIteratorBasedIdIterator(Iterator<IDfObjectIdentity> iterator)
    throws DfException
  {
    // A raw Iterator is enough here, because the copy only serves as the traced argument.
    Iterator iteratorArg = iterator;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2, null, null, iteratorArg);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      IteratorBasedIdIterator created;

      // The parameter's static type, Iterator, picks the matching IteratorBasedIdIterator
      // constructor at compile time.
      IteratorBasedIdIterator result = created = new IteratorBasedIdIterator(iterator);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2, null, null, iteratorArg);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_2, null, null, iteratorArg);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Overload for callers holding one identity instead of an iterator; how that identity is
   * iterated is left to the IteratorBasedIdIterator constructor it is passed to.
   */
  public static IDfResourceIterator<IDfObjectIdentity> newIteratorBasedIdIterator(IDfObjectIdentity id)
    throws DfException
  {
    IDfObjectIdentity idArg = id;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          // tjp_3, not tjp_2, so the trace names this identity overload rather than the Iterator
          // one.
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3, null, null, idArg);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      IteratorBasedIdIterator created;

      // The IDfObjectIdentity argument selects the single-identity constructor of
      // IteratorBasedIdIterator.
      IteratorBasedIdIterator result = created = new IteratorBasedIdIterator(id);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3, null, null, idArg);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_3, null, null, idArg);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Builds a DeferredUpdates with no arguments. Nothing is cached, so two calls yield two separate
   * instances, and callers that need to share pending updates must pass the returned object along
   * themselves.
   */
  public static IDeferredUpdates newDeferredUpdates()
  {
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          // With no arguments the join point carries only the static part, plus null this and
          // target.
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_4, null, null);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      DeferredUpdates created;
      DeferredUpdates result = created = new DeferredUpdates();
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_4, null, null);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      // Only a failure in the DeferredUpdates constructor or in the advice can reach here.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_4, null, null);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      // throw throwable compiles without a throws clause only because nothing in the try block
      // declares a checked exception; adding a call that does would require declaring it on the
      // method.
      throw throwable;
    }
  }

  /**
   * Returns a new TypedObjectMapConverter typed as ITypedObjectMapConverter; like
   * newDeferredUpdates it takes nothing, caches nothing and declares no checked exceptions.
   */
  public static ITypedObjectMapConverter newTypedObjectMapConverter()
  {
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, null, null);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      TypedObjectMapConverter created;

      // The concrete class stays hidden from callers, who receive only the internal interface.
      TypedObjectMapConverter result = created = new TypedObjectMapConverter();
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, null, null);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      // Reached for a constructor failure or an advice failure alike; the trace cannot tell the
      // two apart.
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_5, null, null);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Passes all five values in the same order to IdAttributeRelationship and returns it as an
   * IRelationship. None is validated here, so a null name or null degree reaches the constructor
   * as given.
   */
  public static IRelationship newIdAttributeRelationship(String attributeName, boolean isSourceAttribute, String sourceTypeName, String targetTypeName, DfRelationshipDegree degree)
  {
    // Copies for the traced argument array; the constructor call itself uses the parameters.
    String attributeNameArg = attributeName;
    boolean isSourceAttributeArg = isSourceAttribute;
    String sourceTypeNameArg = sourceTypeName;
    String targetTypeNameArg = targetTypeName;
    DfRelationshipDegree degreeArg = degree;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          // makeJP gets the argument array directly. Index order must match the static part's
          // parameter list, so args[1] is the boxed isSourceAttribute and args[4] the degree.
          JoinPoint.StaticPart staticPart = ajc$tjp_6;
          Object[] args = new Object[5];
          args[0] = attributeNameArg;
          args[1] = Conversions.booleanObject(isSourceAttributeArg);
          args[2] = sourceTypeNameArg;
          args[3] = targetTypeNameArg;
          args[4] = degreeArg;
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, null, null, args);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      IdAttributeRelationship created;

      // Argument order must match IdAttributeRelationship's constructor; the two type-name Strings
      // sit side by side, so swapping sourceTypeName and targetTypeName would still compile.
      IdAttributeRelationship result = created = new IdAttributeRelationship(attributeName, isSourceAttribute, sourceTypeName, targetTypeName, degree);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          // The array is rebuilt only if tracing was off at the before check and has since turned
          // on.
          JoinPoint.StaticPart staticPart = ajc$tjp_6;
          Object[] args = new Object[5];
          args[0] = attributeNameArg;
          args[1] = Conversions.booleanObject(isSourceAttributeArg);
          args[2] = sourceTypeNameArg;
          args[3] = targetTypeNameArg;
          args[4] = degreeArg;
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, null, null, args);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          JoinPoint.StaticPart staticPart = ajc$tjp_6;
          Object[] args = new Object[5];
          args[0] = attributeNameArg;
          args[1] = Conversions.booleanObject(isSourceAttributeArg);
          args[2] = sourceTypeNameArg;
          args[3] = targetTypeNameArg;
          args[4] = degreeArg;
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, null, null, args);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      // Rethrown unchanged; the five-element array is built at most once per call even on this
      // path.
      throw throwable;
    }
  }

  /**
   * Builds a RelationTypeRelationship from a relation type name, a subtype name and a description,
   * all passed through unchanged. Three String parameters in a row mean the compiler cannot catch
   * a swapped order at a call site.
   */
  public static IRelationship newRelationTypeRelationship(String relationTypeName, String relationSubtypeName, String description)
  {
    String relationTypeNameArg = relationTypeName;
    String relationSubtypeNameArg = relationSubtypeName;
    String descriptionArg = description;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          JoinPoint.StaticPart staticPart = ajc$tjp_7;
          // Three entries in parameter order: type name, subtype name, description.
          Object[] args = new Object[3];
          args[0] = relationTypeNameArg;
          args[1] = relationSubtypeNameArg;
          args[2] = descriptionArg;
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, null, null, args);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      RelationTypeRelationship created;

      // Same argument order as the parameters, passed straight to RelationTypeRelationship.
      RelationTypeRelationship result = created = new RelationTypeRelationship(relationTypeName, relationSubtypeName, description);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          JoinPoint.StaticPart staticPart = ajc$tjp_7;
          Object[] args = new Object[3];
          args[0] = relationTypeNameArg;
          args[1] = relationSubtypeNameArg;
          args[2] = descriptionArg;
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, null, null, args);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          JoinPoint.StaticPart staticPart = ajc$tjp_7;
          Object[] args = new Object[3];
          args[0] = relationTypeNameArg;
          args[1] = relationSubtypeNameArg;
          args[2] = descriptionArg;
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(staticPart, null, null, args);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Takes no arguments and caches nothing, so every call returns a distinct FolderRelationship.
   */
  public static IRelationship newFolderRelationship()
  {
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8, null, null);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      FolderRelationship created;

      // The concrete FolderRelationship is returned as the internal IRelationship interface, as
      // with the other three relationship methods.
      FolderRelationship result = created = new FolderRelationship();
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8, null, null);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_8, null, null);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Same no-argument pattern as newFolderRelationship, building a VirtualDocumentRelationship
   * instead.
   */
  public static IRelationship newVirtualDocumentRelationship()
  {
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9, null, null);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      VirtualDocumentRelationship created;
      // A new instance on every call; callers comparing relationships should not rely on identity
      // between calls.
      VirtualDocumentRelationship result = created = new VirtualDocumentRelationship();
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9, null, null);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_9, null, null);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Builds an IntrinsicSchema bound to the given session. The session reference is passed
   * unchanged, and this method neither checks it nor keeps it.
   */
  public static IDfRelationshipSchema newIntrinsicSchema(IDfSession session)
  {
    IDfSession sessionArg = session;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, null, null, sessionArg);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      IntrinsicSchema created;

      // A null session is not rejected here; whatever happens with it is up to IntrinsicSchema.
      IntrinsicSchema result = created = new IntrinsicSchema(session);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, null, null, sessionArg);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_10, null, null, sessionArg);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Same shape as newIntrinsicSchema, building a RelationTypeSchema for the session.
   */
  public static IDfRelationshipSchema newRelationTypeSchema(IDfSession session)
  {
    IDfSession sessionArg = session;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, null, null, sessionArg);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      RelationTypeSchema created;

      // The schema is returned as IDfRelationshipSchema, so callers cannot tell which of the three
      // schema classes they hold without inspecting it.
      RelationTypeSchema result = created = new RelationTypeSchema(session);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, null, null, sessionArg);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_11, null, null, sessionArg);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Third session-bound schema factory, building a RelationshipDefSchema; the three differ only in
   * the class constructed.
   */
  public static IDfRelationshipSchema newRelationshipDefSchema(IDfSession session)
  {
    IDfSession sessionArg = session;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, null, null, sessionArg);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      RelationshipDefSchema created;

      // Each call gives a separate schema object even for the same session.
      RelationshipDefSchema result = created = new RelationshipDefSchema(session);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, null, null, sessionArg);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_12, null, null, sessionArg);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Wraps any persistent object in a Relatable. newRelationTypeRelatable takes the same parameter
   * type but builds a RelationTypeRelatable, and nothing here inspects the object, so choosing
   * between them is left to the caller.
   */
  public static IDfRelatable newRelatable(IDfPersistentObject self)
  {
    IDfPersistentObject selfArg = self;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          // self goes into the argument list; this and target stay null because the method is
          // static.
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, null, null, selfArg);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      Relatable created;

      // The wrapped object is passed on as received.
      Relatable result = created = new Relatable(self);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, null, null, selfArg);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_13, null, null, selfArg);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Requires an IDfSysObject rather than any persistent object and wraps it in an
   * IntrinsicRelatable.
   */
  public static IDfRelatable newIntrinsicRelatable(IDfSysObject self)
  {
    IDfSysObject selfArg = self;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, null, null, selfArg);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      IntrinsicRelatable created;

      // The narrower parameter type is what lets IntrinsicRelatable's constructor accept the
      // object.
      IntrinsicRelatable result = created = new IntrinsicRelatable(self);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, null, null, selfArg);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_14, null, null, selfArg);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      throw throwable;
    }
  }

  /**
   * Same parameter type as newRelatable, but the wrapper built is a RelationTypeRelatable.
   */
  public static IDfRelatable newRelationTypeRelatable(IDfPersistentObject self)
  {
    IDfPersistentObject selfArg = self;
    JoinPoint thisJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, null, null, selfArg);
        }
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
      }

      RelationTypeRelatable created;

      // Returned as IDfRelatable, like the other two relatable factories.
      RelationTypeRelatable result = created = new RelationTypeRelatable(self);
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, null, null, selfArg);
        }
        aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, thisJoinPoint);
      }
      return created;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (thisJoinPoint == null) {
          thisJoinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_15, null, null, selfArg);
        }
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, thisJoinPoint);
      }
      // Rethrown after the after-throwing advice, matching every other method in this class.
      throw throwable;
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // T is inferred from the call site and becomes RuntimeException at throw rethrow(thrown), so
    // nothing needs declaring there. Generics are erased, so the cast checks nothing at run time
    // and the original throwable, checked or not, leaves unchanged. The RuntimeException return
    // type only lets callers write throw rethrow(...); the method never returns.
    throw (T) thrown;
  }

}
