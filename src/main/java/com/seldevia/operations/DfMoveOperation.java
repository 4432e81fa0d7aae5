/*
 * Defines a move operation whose source and destination folder ids are held in the operation
 * cache, and which creates DfMoveNode and DfMoveOperationObject instances tied to itself.
 * populateOperationFromPackage copies non-null folder ids from a move package into that cache
 * through the public setters. canUndo reports the operation as undoable. Every public member,
 * including the constructor, runs its body inside the same tracing frame. When
 * BaseTracingAspect.ajc$if_0() is true, TracingAspect gets a before call, then an after-returning
 * call with the result or an after-throwing call with the failure. Any failure is then rethrown
 * unchanged.
 */
package com.seldevia.operations;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.contentpackage.IDfMovePackage;
import com.seldevia.operations.impl.DfMoveOperationObject;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.nodes.impl.DfMoveNode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

@Visibility(
   visibility = VisibilityType.PUBLIC
)
public class DfMoveOperation extends DfOperation implements IDfMoveOperationInternal {
   /**
    * Each StaticPart describes one traced member's signature and is shared by every call of that
    * member. All ten are assigned exactly once, in the static block below.
    */
   private static final JoinPoint.StaticPart tjpGetDestinationFolderId;
   private static final JoinPoint.StaticPart tjpSetDestinationFolderId;
   private static final JoinPoint.StaticPart tjpGetSourceFolderId;
   private static final JoinPoint.StaticPart tjpSetSourceFolderId;
   private static final JoinPoint.StaticPart tjpGetObjects;
   private static final JoinPoint.StaticPart tjpCreateNode;
   private static final JoinPoint.StaticPart tjpCreateOperationObject;
   private static final JoinPoint.StaticPart tjpPopulateOperationFromPackage;
   private static final JoinPoint.StaticPart tjpCanUndo;
   private static final JoinPoint.StaticPart tjpConstructor;

   static {
      try {
         // Any failure here, such as the Class.forName lookup, is rethrown unwrapped through
         // sneakyThrow, so the class cannot initialize at all rather than run with unset join
         // point parts.
         Factory factory = new Factory("DfMoveOperation.java", Class.forName("com.seldevia.operations.DfMoveOperation"));
         tjpGetDestinationFolderId = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDestinationFolderId", "com.seldevia.operations.DfMoveOperation", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 24);
         tjpSetDestinationFolderId = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDestinationFolderId", "com.seldevia.operations.DfMoveOperation", "com.seldevia.fc.common.IDfId:", "folderId:", "com.seldevia.fc.common.DfException:", "void"), 30);
         tjpGetSourceFolderId = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSourceFolderId", "com.seldevia.operations.DfMoveOperation", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 37);
         tjpSetSourceFolderId = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSourceFolderId", "com.seldevia.operations.DfMoveOperation", "com.seldevia.fc.common.IDfId:", "sourceFolderId:", "com.seldevia.fc.common.DfException:", "void"), 44);
         tjpGetObjects = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjects", "com.seldevia.operations.DfMoveOperation", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 50);
         tjpCreateNode = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createNode", "com.seldevia.operations.DfMoveOperation", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 56);
         tjpCreateOperationObject = factory.makeSJP("method-execution", factory.makeMethodSig("1", "createOperationObject", "com.seldevia.operations.DfMoveOperation", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 61);
         tjpPopulateOperationFromPackage = factory.makeSJP("method-execution", factory.makeMethodSig("1", "populateOperationFromPackage", "com.seldevia.operations.DfMoveOperation", "com.seldevia.operations.contentpackage.IDfContentPackage:", "pkg:", "com.seldevia.fc.common.DfException:", "void"), 67);
         tjpCanUndo = factory.makeSJP("method-execution", factory.makeMethodSig("1", "canUndo", "com.seldevia.operations.DfMoveOperation", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 80);
         // The constructor signature lists no parameter types or names, matching the no-argument
         // constructor that uses it.
         tjpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.operations" + ".DfMoveOperation", "", "", ""), 18);
      } catch (Throwable t) {
         throw sneakyThrow(t);
      }
   }

   public DfMoveOperation() {
      // The join point is created lazily. The first handler that runs builds it from the static
      // part, and later handlers in the same call reuse it. When tracing is off for every check,
      // no join point object is built at all.
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpConstructor, this, this)) : point);
         }

         // The before and after-returning handlers fire back to back because the body does nothing
         // beyond the implicit superclass constructor, which has already finished before the try
         // block starts.
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point == null ? (point = Factory.makeJP(tjpConstructor, this, this)) : point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpConstructor, this, this)) : point);
         }

         // The throwable is rethrown as caught, after being reported, so tracing never changes the
         // exception the caller receives.
         throw e;
      }

   }

   public IDfId getDestinationFolderId() throws DfException {
      JoinPoint point = null;

      IDfId result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpGetDestinationFolderId, this, this)) : point);
         }

         // The destination id lives in the object returned by getOperationCache(), not in a field
         // here. Reads and writes of it by this operation meet only through that cache.
         result = this.getOperationCache().getDestinationFolderId();
         if (BaseTracingAspect.ajc$if_0()) {
            // The handler receives the same id that is returned, including null if the cache holds
            // none.
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point == null ? (point = Factory.makeJP(tjpGetDestinationFolderId, this, this)) : point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpGetDestinationFolderId, this, this)) : point);
         }

         throw e;
      }

      return result;
   }

   public void setDestinationFolderId(IDfId folderId) throws DfException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpSetDestinationFolderId, this, this, folderId)) : point);
         }

         // The id is passed to the cache as given, null included. Skipping null ids happens only
         // in populateOperationFromPackage, not here.
         this.getOperationCache().setDestinationFolderId(folderId);
         if (BaseTracingAspect.ajc$if_0()) {
            // The method is void, so the after-returning handler is given null as the result.
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point == null ? (point = Factory.makeJP(tjpSetDestinationFolderId, this, this, folderId)) : point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpSetDestinationFolderId, this, this, folderId)) : point);
         }

         throw e;
      }

   }

   public IDfId getSourceFolderId() throws DfException {
      JoinPoint point = null;

      IDfId result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpGetSourceFolderId, this, this)) : point);
         }

         // Read from the same operation cache as the destination id, so both values come from one
         // shared store.
         result = this.getOperationCache().getSourceFolderId();
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point == null ? (point = Factory.makeJP(tjpGetSourceFolderId, this, this)) : point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpGetSourceFolderId, this, this)) : point);
         }

         throw e;
      }

      return result;
   }

   public void setSourceFolderId(IDfId sourceFolderId) throws DfException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpSetSourceFolderId, this, this, sourceFolderId)) : point);
         }

         // Like the destination setter, this forwards the value without checking it and overwrites
         // whatever source id the cache held.
         this.getOperationCache().setSourceFolderId(sourceFolderId);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point == null ? (point = Factory.makeJP(tjpSetSourceFolderId, this, this, sourceFolderId)) : point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpSetSourceFolderId, this, this, sourceFolderId)) : point);
         }

         throw e;
      }

   }

   @Override
   public IDfList getObjects() throws DfException {
      JoinPoint point = null;

      IDfList result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpGetObjects, this, this)) : point);
         }

         // Adds only tracing around the inherited list; the contents come entirely from
         // DfOperation.
         result = super.getObjects();
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point == null ? (point = Factory.makeJP(tjpGetObjects, this, this)) : point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpGetObjects, this, this)) : point);
         }

         throw e;
      }

      return result;
   }

   @Override
   public IDfOperationNode createNode() throws DfException {
      JoinPoint point = null;

      IDfOperationNode result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpCreateNode, this, this)) : point);
         }

         // Every call builds a fresh DfMoveNode bound to this operation; nodes are never reused
         // between calls. The handler sees the node before it is returned.
         DfMoveNode node = new DfMoveNode(this);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(node, point == null ? (point = Factory.makeJP(tjpCreateNode, this, this)) : point);
         }

         result = node;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpCreateNode, this, this)) : point);
         }

         throw e;
      }

      return result;
   }

   @Override
   public DfOperationObject createOperationObject() throws DfException {
      JoinPoint point = null;

      DfOperationObject result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpCreateOperationObject, this, this)) : point);
         }

         // A new DfMoveOperationObject tied to this operation is made on each call and reported to
         // the handler before being returned.
         DfMoveOperationObject operationObject = new DfMoveOperationObject(this);
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(operationObject, point == null ? (point = Factory.makeJP(tjpCreateOperationObject, this, this)) : point);
         }

         result = operationObject;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpCreateOperationObject, this, this)) : point);
         }

         throw e;
      }

      return result;
   }

   @Override
   public void populateOperationFromPackage(IDfContentPackage pkg) throws DfException {
      JoinPoint point = null;

      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpPopulateOperationFromPackage, this, this, pkg)) : point);
         }

         // A package that is not an IDfMovePackage causes a ClassCastException here. A null
         // package gives a NullPointerException on the next call. Both go to the after-throwing
         // handler and then to the caller.
         IDfMovePackage movePkg = (IDfMovePackage)pkg;
         IDfId destinationFolderId = movePkg.getDestinationFolderId();
         // A null destination leaves the id already in the cache untouched. For example, a package
         // with destination D and a null source sets the destination to D and keeps any earlier
         // source id.
         if (null != destinationFolderId) {
            // Going through the public setter means this write gets its own nested before and
            // after-returning trace entries inside this method's frame.
            this.setDestinationFolderId(destinationFolderId);
         }

         // The source id is applied only after the destination. If setting the destination throws,
         // the source is never copied and the cache keeps its earlier source id.
         IDfId sourceFolderId = movePkg.getSourceFolderId();
         if (null != sourceFolderId) {
            this.setSourceFolderId(sourceFolderId);
         }

         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point == null ? (point = Factory.makeJP(tjpPopulateOperationFromPackage, this, this, pkg)) : point);
         }
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpPopulateOperationFromPackage, this, this, pkg)) : point);
         }

         throw e;
      }

   }

   @Override
   public boolean canUndo() throws DfException {
      JoinPoint point = null;

      boolean result;
      try {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point == null ? (point = Factory.makeJP(tjpCanUndo, this, this)) : point);
         }

         // The answer is a constant true; no folder ids or node state are checked before reporting
         // the operation as undoable.
         boolean canUndo = true;
         if (BaseTracingAspect.ajc$if_0()) {
            // Conversions.booleanObject boxes the primitive because the after-returning handler
            // takes the result as an object.
            TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(canUndo), point == null ? (point = Factory.makeJP(tjpCanUndo, this, this)) : point);
         }

         // The unboxed local is what gets returned, so the value reported to tracing and the value
         // returned always match.
         result = canUndo;
      } catch (Throwable e) {
         if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point == null ? (point = Factory.makeJP(tjpCanUndo, this, this)) : point);
         }

         throw e;
      }

      return result;
   }

   // Rethrows any throwable without wrapping it, bypassing checked-exception rules.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
