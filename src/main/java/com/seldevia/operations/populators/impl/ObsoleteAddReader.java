/*
 * Builds operation nodes for Reader objects inside an ObsoleteOperation tree. process passes the
 * object to add with no parent and no edge, so the result becomes a root node. add reuses or
 * creates the operation object for the reader, then creates a node, links it as a root or as a
 * child, and stores the reader on it. Every constructor and method calls TracingAspect hooks
 * before it runs, after it returns and when it throws, but only while BaseTracingAspect.ajc$if_0()
 * is true. Each call shares one lazily built JoinPoint made from static parts that are prepared
 * once.
 */
package com.seldevia.operations.populators.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.ObsoleteObjectFactory;
import com.seldevia.operations.impl.ObsoleteOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;

import java.io.Reader;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

public class ObsoleteAddReader extends ObsoleteNodePopulator {
   /**
    * These static parts describe the process, add and constructor signatures; the static
    * initializer sets them once and every traced call reuses them to build its JoinPoint.
    */
   private static final JoinPoint.StaticPart processJoinPoint;
   private static final JoinPoint.StaticPart addJoinPoint;
   private static final JoinPoint.StaticPart constructorJoinPoint;

   static {
      try {
         // If the class lookup or a signature build fails, the throwable passes through rethrow
         // unchanged, so class initialization fails instead of leaving these final fields unset.
         Factory factory = new Factory("ObsoleteAddReader.java", Class.forName("com.seldevia.operations.populators.impl.ObsoleteAddReader"));
         processJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "process", "com.seldevia.operations.populators.impl.ObsoleteAddReader", "java.lang.Object:", "newObject:", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 37);
         addJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "add", "com.seldevia.operations.populators.impl.ObsoleteAddReader", "java.lang.Object:com.seldevia.operations.IDfOperationNode:com.seldevia.operations.impl.DfNodeRelationship:", "newObject:parentNode:parentEdge:", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 50);
         constructorJoinPoint = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.operations.populators.impl.ObsoleteAddReader", "", "", "com.seldevia.fc.common.DfException:"), 28);
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   public ObsoleteAddReader() throws DfException {
      // The point stays null until a hook first needs it, so it is built at most once per call and
      // the same instance reaches every hook of that call.
      JoinPoint point = null;
      try {
         if(BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if(point == null) {
               point = Factory.makeJP(constructorJoinPoint, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // The gate is checked again for each hook, so the after hook can run, and build the point
         // itself, even when the before hook was skipped.
         if(BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if(point == null) {
               point = Factory.makeJP(constructorJoinPoint, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
         }
      } catch (Throwable e) {
         if(BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if(point == null) {
               point = Factory.makeJP(constructorJoinPoint, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         // Java's precise rethrow lets this compile, since the try block can only throw
         // DfException or unchecked exceptions.
         throw e;
      }
   }

   /**
    * Both link arguments are null, so any Reader passed here becomes a root node; any other object
    * yields null.
    */
   public IDfOperationNode process(Object newObject) throws DfException {
      JoinPoint point = null;
      try {
         if(BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if(point == null) {
               point = Factory.makeJP(processJoinPoint, this, this, newObject);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         IDfOperationNode node = this.add(newObject, (IDfOperationNode)null, (DfNodeRelationship)null);
         if(BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if(point == null) {
               point = Factory.makeJP(processJoinPoint, this, this, newObject);
            }
            // The after-returning hook receives the node itself, which may be null, along with the
            // point.
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(node, point);
         }

         return node;
      } catch (Throwable e) {
         if(BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if(point == null) {
               point = Factory.makeJP(processJoinPoint, this, this, newObject);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   public IDfOperationNode add(Object newObject, IDfOperationNode parentNode, DfNodeRelationship parentEdge) throws DfException {
      JoinPoint point = null;
      try {
         if(BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if(point == null) {
               point = Factory.makeJP(addJoinPoint, this, this, new Object[]{newObject, parentNode, parentEdge});
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
         }

         // Stays null for any object that is not a Reader, and add returns that null without
         // touching the operation.
         IDfOperationNode retval = null;
         // Only readers are handled here; anything else yields no node
         if(newObject instanceof Reader) {
            ObsoleteOperation operation = getOperationInternal();
            ObsoleteObjectFactory factory = ObsoleteObjectFactory.getInstance();
            // Looks up the operation object for this exact reader so that nodes built from the
            // same Reader share it. For example, adding one Reader twice registers one operation
            // object and two nodes.
            DfOperationObject operationObject = operation.getOperationObjectByReader((Reader)newObject);
            if(operationObject == null) {
               operationObject = factory.newOperationObject(operation);
               operation.addOperationObject(operationObject);
            }

            // A node counts as a root only when both links are absent. If an edge is given without
            // a parent node, the node is created with that edge but is neither registered as a
            // root nor appended to any parent.
            if(parentNode == null && parentEdge == null) {
               retval = operation.createOperationNode(null, null, operationObject);
               operation.addRootNode(retval);
            } else {
               retval = operation.createOperationNode(parentNode, parentEdge, operationObject);
               // The cast assumes the parent also implements IOperationNode. Otherwise the
               // ClassCastException reaches the after-throwing hook and is rethrown.
               if(parentNode != null) {
                  ((IOperationNode)parentNode).appendChild(retval);
               }
            }

            // createOperationNode may return null; in that case no reader is stored and null is
            // returned.
            if(retval != null) {
               ((IOperationNode)retval).setReader((Reader)newObject);
            }
         }

         if(BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if(point == null) {
               point = Factory.makeJP(addJoinPoint, this, this, new Object[]{newObject, parentNode, parentEdge});
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, point);
         }

         return retval;
      } catch (Throwable e) {
         if(BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if(point == null) {
               point = Factory.makeJP(addJoinPoint, this, this, new Object[]{newObject, parentNode, parentEdge});
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
         }

         throw e;
      }
   }

   // Rethrows any throwable without the compiler requiring it to be declared
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // At the call site T is inferred as an unchecked type, and the cast is erased, so any
      // throwable, checked or not, leaves here as it came in.
      throw (T)thrown;
   }
}
