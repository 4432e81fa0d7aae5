/*
 * Abstract base for node populators that keeps its settings in one property bag, with the
 * populator's name under "Name" and its owning operation under "Operation", and holds a populator
 * context handed in from outside. Subclasses use createOperationNodeRecursively to copy the
 * children of an existing node tree beneath a new parent through the operation, and
 * areDocbasesIdSame to compare the docbase parts of two object ids. Every method body is wrapped
 * the same way: when BaseTracingAspect.ajc$if_0() is true, TracingAspect is told before the body
 * runs, after it returns with its result, and when it throws. setOperation must be called before
 * getOperation, getOperationInternal or createOperationNodeRecursively, which all read the
 * operation back from the bag.
 */
package com.seldevia.operations.populators.impl;

import com.seldevia.fc.client.IDfModule;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfNodePopulatorContext;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.impl.ObsoleteObjectFactory;
import com.seldevia.operations.impl.ObsoleteOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public abstract class ObsoleteNodePopulator
  extends DfObject
  implements INodePopulator, IDfModule
{
  /**
   * Assigned interned string values in the static initializer rather than here, so these four are
   * blank finals that the static block must set on every path that completes normally.
   */
  public static final String SYSOBJECT;
  public static final String VIRTUAL_DOCUMENT;
  public static final String FILE;
  public static final String FOLDER;
  /**
   * A compile-time constant, so Java inlines its value into code that reads it, unlike the four
   * keys above, which are only set when the class loads.
   */
  public static final String DEEP_ONLY_FOR_CROSS_DOCBASE = "DeepOnlyForCrossDocbase";
  /**
   * Stays null until setContext is called; within this class only getContext reads it.
   */
  private IDfNodePopulatorContext m_nodePopulatorContext;
  /**
   * Created once in the constructor and never replaced; getProperties hands out this same object,
   * so entries a caller puts there are what getName and getOperation later read.
   */
  protected DfProperties m_properties;
  protected String m_traceClassName;
  /**
   * One static join point per traced member, built once at class load, so a traced call only adds
   * the per-call JoinPoint built from it.
   */
  private static final JoinPoint.StaticPart CONSTRUCTOR_JP;
  private static final JoinPoint.StaticPart GET_NAME_JP;
  private static final JoinPoint.StaticPart GET_OPERATION_JP;
  private static final JoinPoint.StaticPart SET_OPERATION_JP;
  private static final JoinPoint.StaticPart GET_OPERATION_INTERNAL_JP;
  private static final JoinPoint.StaticPart CREATE_OPERATION_NODE_RECURSIVELY_JP;
  private static final JoinPoint.StaticPart GET_PROPERTIES_JP;
  private static final JoinPoint.StaticPart ARE_DOCBASES_ID_SAME_JP;
  private static final JoinPoint.StaticPart SET_CONTEXT_JP;
  private static final JoinPoint.StaticPart GET_CONTEXT_JP;
  
  // Join point descriptors used by the tracing aspect
  static
  {
    try
    {
      // The factory is bound to this class and its source file name; each makeSJP call records a
      // join point kind and a signature whose parameter types, parameter names and declared
      // exceptions are colon-terminated lists.
      Factory factory = new Factory("ObsoleteNodePopulator.java", Class.forName("com.seldevia.operations.populators.impl.ObsoleteNodePopulator"));
      GET_NAME_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "com.seldevia.operations.populators.impl.ObsoleteNodePopulator", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 47);
      GET_OPERATION_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOperation", "com.seldevia.operations.populators.impl.ObsoleteNodePopulator", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.ObsoleteOperation"), 60);
      SET_OPERATION_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOperation", "com.seldevia.operations.populators.impl.ObsoleteNodePopulator", "com.seldevia.operations.impl.IOperation:", "operation:", "", "void"), 65);
      GET_OPERATION_INTERNAL_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOperationInternal", "com.seldevia.operations.populators.impl.ObsoleteNodePopulator", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.ObsoleteOperation"), 76);
      CREATE_OPERATION_NODE_RECURSIVELY_JP = factory.makeSJP("method-execution", factory.makeMethodSig("4", "createOperationNodeRecursively", "com.seldevia.operations.populators.impl.ObsoleteNodePopulator", "com.seldevia.operations.IDfOperationNode:com.seldevia.operations.IDfOperationNode:", "newParentNode:existingParentNode:", "com.seldevia.fc.common.DfException:", "void"), 87);
      GET_PROPERTIES_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProperties", "com.seldevia.operations.populators.impl.ObsoleteNodePopulator", "", "", "", "com.seldevia.fc.common.IDfProperties"), 127);
      ARE_DOCBASES_ID_SAME_JP = factory.makeSJP("method-execution", factory.makeMethodSig("c", "areDocbasesIdSame", "com.seldevia.operations.populators.impl.ObsoleteNodePopulator", "com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:", "objId1:objId2:", "", "boolean"), 133);
      SET_CONTEXT_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setContext", "com.seldevia.operations.populators.impl.ObsoleteNodePopulator", "com.seldevia.operations.IDfNodePopulatorContext:", "nodePopulatorContext:", "", "void"), 142);
      GET_CONTEXT_JP = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContext", "com.seldevia.operations.populators.impl.ObsoleteNodePopulator", "", "", "", "com.seldevia.operations.IDfNodePopulatorContext"), 147);
      // The constructor uses the initialization kind rather than method-execution, matching the
      // before, afterReturning and afterThrowing calls made from the constructor body.
      CONSTRUCTOR_JP = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.operations.populators.impl.ObsoleteNodePopulator", "", "", "com.seldevia.fc.common.DfException:"), 41);
      // intern returns the canonical instance for the text, the same object as an equal literal
      // anywhere else, so identity comparisons against these values match equal literals.
      SYSOBJECT = "ObsoleteAddSysObject".intern();
      VIRTUAL_DOCUMENT = "ObsoleteAddVirtualDocument".intern();
      FILE = "ObsoleteAddFile".intern();
      FOLDER = "ObsoleteAddFolder".intern();
    }
    catch (Throwable throwable)
    {
      // Throwing here keeps the catch from completing normally, which Java requires for the blank
      // finals assigned in the try; any failure surfaces as the original throwable during class
      // loading.
      throw rethrow(throwable);
    }
  }
  
  public ObsoleteNodePopulator()
    throws DfException
  {
    // Built only the first time a tracing hook needs it and then reused by the later hooks of the
    // same call, so all advice for one call sees one object, and none is built when tracing is
    // off.
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36((joinPoint == null ? (joinPoint = Factory.makeJP(CONSTRUCTOR_JP, this, this)) : joinPoint));
      }
      // If the factory fails, the catch below reports the failure to the afterThrowing advice and
      // rethrows it, so no instance is produced.
      this.m_properties = ObsoleteObjectFactory.getInstance().newProperties();
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924((joinPoint == null ? (joinPoint = Factory.makeJP(CONSTRUCTOR_JP, this, this)) : joinPoint));
      }
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, (joinPoint == null ? (joinPoint = Factory.makeJP(CONSTRUCTOR_JP, this, this)) : joinPoint));
      }
      // throwable is never reassigned, so Java's precise rethrow limits it to what the try body
      // can throw, and the declared DfException is enough.
      throw throwable;
    }
  }
  
  public String getName()
    throws DfException
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36((joinPoint == null ? (joinPoint = Factory.makeJP(GET_NAME_JP, this, this)) : joinPoint));
      }
      // Reads the "Name" entry that callers or subclasses place in the bag returned by
      // getProperties.
      String name = this.m_properties.getString("Name");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(name, (joinPoint == null ? (joinPoint = Factory.makeJP(GET_NAME_JP, this, this)) : joinPoint));
      }
      return name;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, (joinPoint == null ? (joinPoint = Factory.makeJP(GET_NAME_JP, this, this)) : joinPoint));
      }
      throw throwable;
    }
  }
  
  public ObsoleteOperation getOperation()
    throws DfException
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36((joinPoint == null ? (joinPoint = Factory.makeJP(GET_OPERATION_JP, this, this)) : joinPoint));
      }
      // The cast expects whatever setOperation last stored under "Operation" to be an
      // ObsoleteOperation.
      ObsoleteOperation operation = (ObsoleteOperation)this.m_properties.get("Operation");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(operation, (joinPoint == null ? (joinPoint = Factory.makeJP(GET_OPERATION_JP, this, this)) : joinPoint));
      }
      return operation;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, (joinPoint == null ? (joinPoint = Factory.makeJP(GET_OPERATION_JP, this, this)) : joinPoint));
      }
      throw throwable;
    }
  }
  
  public void setOperation(IOperation operation)
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36((joinPoint == null ? (joinPoint = Factory.makeJP(SET_OPERATION_JP, this, this, operation)) : joinPoint));
      }
      // Stored in the bag rather than a field, so it sits alongside the other properties under the
      // "Operation" key that getOperation and getOperationInternal read.
      this.m_properties.put("Operation", operation);
      // A void method has no result, so null is what the afterReturning advice receives.
      Object result = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, (joinPoint == null ? (joinPoint = Factory.makeJP(SET_OPERATION_JP, this, this, operation)) : joinPoint));
      }
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, (joinPoint == null ? (joinPoint = Factory.makeJP(SET_OPERATION_JP, this, this, operation)) : joinPoint));
      }
      throw throwable;
    }
  }
  
  public ObsoleteOperation getOperationInternal()
    throws DfException
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36((joinPoint == null ? (joinPoint = Factory.makeJP(GET_OPERATION_INTERNAL_JP, this, this)) : joinPoint));
      }
      // Reads the same "Operation" entry as getOperation but is traced under its own join point,
      // so traces tell the two callers apart.
      ObsoleteOperation operation = (ObsoleteOperation)this.m_properties.get("Operation");
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(operation, (joinPoint == null ? (joinPoint = Factory.makeJP(GET_OPERATION_INTERNAL_JP, this, this)) : joinPoint));
      }
      return operation;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, (joinPoint == null ? (joinPoint = Factory.makeJP(GET_OPERATION_INTERNAL_JP, this, this)) : joinPoint));
      }
      throw throwable;
    }
  }
  
  /**
   * Copies the tree under existingParentNode depth first, not existingParentNode itself: each
   * child becomes a new node under newParentNode with the child's parent relationship and
   * operation object, and then that child's own children are copied under the new node. Example:
   * an existing parent with children A, which holds A1, and B yields A' under newParentNode, then
   * A1' under A', then B', with A' appended before A1' is created. Recursion depth equals the
   * depth of the existing subtree.
   */
  protected void createOperationNodeRecursively(IDfOperationNode newParentNode, IDfOperationNode existingParentNode)
    throws DfException
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36((joinPoint == null ? (joinPoint = Factory.makeJP(CREATE_OPERATION_NODE_RECURSIVELY_JP, this, this, newParentNode, existingParentNode)) : joinPoint));
      }
      // Fetched once and reused for the whole level; the cast below requires the stored operation
      // to be an ObsoleteOperation.
      IOperation operation = getOperation();
      IDfList childList = existingParentNode.getChildren();
      // The count is read once before the loop, so each child present at that moment is visited
      // exactly once, in list order.
      int childCount = childList.getCount();
      for (int j = 0; j < childCount; j++)
      {
        IOperationNode childNode = (IOperationNode)childList.get(j);
        DfOperationObject childOpObj = childNode.getOperationObject();
        INodeRelationship childOpEdge = childNode.getParentNodeRelation();
        // The operation builds the node from the copied relationship edge and operation object,
        // and receives the new parent as well.
        IDfOperationNode newNode = ((ObsoleteOperation)operation).createOperationNode(newParentNode, childOpEdge, childOpObj);
        // The file path is set up only for a node the operation actually created.
        if (newNode != null) {
          ((IOperationNode)newNode).setupFilePathFromClientRegistry();
        }
        // With a null new parent the copy is attached to no parent, yet its own children are still
        // built under it by the recursive call.
        if (newParentNode != null) {
          ((IOperationNode)newParentNode).appendChild(newNode);
        }
        // Recursing after the append means each new node is already linked to its parent before
        // its children are created.
        createOperationNodeRecursively(newNode, childNode);
      }
      Object result = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, (joinPoint == null ? (joinPoint = Factory.makeJP(CREATE_OPERATION_NODE_RECURSIVELY_JP, this, this, newParentNode, existingParentNode)) : joinPoint));
      }
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, (joinPoint == null ? (joinPoint = Factory.makeJP(CREATE_OPERATION_NODE_RECURSIVELY_JP, this, this, newParentNode, existingParentNode)) : joinPoint));
      }
      throw throwable;
    }
  }
  
  public IDfProperties getProperties()
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36((joinPoint == null ? (joinPoint = Factory.makeJP(GET_PROPERTIES_JP, this, this)) : joinPoint));
      }
      // The live bag is returned, not a copy, so changes made through it alter this populator's
      // name and operation.
      DfProperties properties = this.m_properties;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(properties, (joinPoint == null ? (joinPoint = Factory.makeJP(GET_PROPERTIES_JP, this, this)) : joinPoint));
      }
      return properties;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, (joinPoint == null ? (joinPoint = Factory.makeJP(GET_PROPERTIES_JP, this, this)) : joinPoint));
      }
      throw throwable;
    }
  }
  
  /**
   * Static, so the join points below carry null for this and target; both ids must be non-null,
   * because their docbase ids are read at once.
   */
  protected static boolean areDocbasesIdSame(IDfId objId1, IDfId objId2)
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36((joinPoint == null ? (joinPoint = Factory.makeJP(ARE_DOCBASES_ID_SAME_JP, null, null, objId1, objId2)) : joinPoint));
      }
      String docbaseIdOne = objId1.getDocbaseId();
      String docbaseIdTwo = objId2.getDocbaseId();
      // String.compareTo returns zero exactly when the two strings hold the same characters, so
      // this matches equals; two ids that share a docbase part but name different objects give
      // true.
      boolean same = docbaseIdOne.compareTo(docbaseIdTwo) == 0;
      if (BaseTracingAspect.ajc$if_0()) {
        // The primitive result is boxed with Conversions.booleanObject because the afterReturning
        // advice takes an Object.
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(same), (joinPoint == null ? (joinPoint = Factory.makeJP(ARE_DOCBASES_ID_SAME_JP, null, null, objId1, objId2)) : joinPoint));
      }
      return same;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, (joinPoint == null ? (joinPoint = Factory.makeJP(ARE_DOCBASES_ID_SAME_JP, null, null, objId1, objId2)) : joinPoint));
      }
      throw throwable;
    }
  }
  
  public void setContext(IDfNodePopulatorContext nodePopulatorContext)
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36((joinPoint == null ? (joinPoint = Factory.makeJP(SET_CONTEXT_JP, this, this, nodePopulatorContext)) : joinPoint));
      }
      // Only the reference is kept, with no checks, so null is accepted and later returned as is
      // by getContext.
      this.m_nodePopulatorContext = nodePopulatorContext;
      Object result = null;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, (joinPoint == null ? (joinPoint = Factory.makeJP(SET_CONTEXT_JP, this, this, nodePopulatorContext)) : joinPoint));
      }
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, (joinPoint == null ? (joinPoint = Factory.makeJP(SET_CONTEXT_JP, this, this, nodePopulatorContext)) : joinPoint));
      }
      throw throwable;
    }
  }
  
  public IDfNodePopulatorContext getContext()
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36((joinPoint == null ? (joinPoint = Factory.makeJP(GET_CONTEXT_JP, this, this)) : joinPoint));
      }
      // Returns whatever setContext last stored, or null if it was never called.
      IDfNodePopulatorContext context = this.m_nodePopulatorContext;
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(context, (joinPoint == null ? (joinPoint = Factory.makeJP(GET_CONTEXT_JP, this, this)) : joinPoint));
      }
      return context;
    }
    catch (Throwable throwable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, (joinPoint == null ? (joinPoint = Factory.makeJP(GET_CONTEXT_JP, this, this)) : joinPoint));
      }
      throw throwable;
    }
  }
  
  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged, checked
    // or not; the RuntimeException return type lets callers write throw rethrow(x) so Java sees
    // that the path ends there.
    throw (T)thrown;
  }
}
