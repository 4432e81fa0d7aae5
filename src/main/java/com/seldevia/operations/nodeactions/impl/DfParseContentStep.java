/*
 * Parses the XML content of an operation node as one node action step. execute stores the node,
 * casts it to a validation node and calls parseNodeContent. parseNodeContent skips nodes that need
 * no parsing, runs the content parser on the rest, and queues the parsed local file on the
 * operation for deletion. The constructor and both methods also report entry, normal return and
 * thrown exceptions to a tracing aspect, using join point descriptions built once in the static
 * initializer.
 */
package com.seldevia.operations.nodeactions.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.impl.DfValidationNode;
import com.seldevia.xml.DfParseContent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Relies on the inherited setNode, getNode and getOperation for the node and operation this step
 * works on.
 */
public class DfParseContentStep extends ObsoleteNodeAction {

    /**
     * One static join point description per traced member, assigned once in the static initializer
     * and shared by all instances; each traced call combines its description with this and the
     * call's arguments.
     */
    private static final JoinPoint.StaticPart constructorJp;
    private static final JoinPoint.StaticPart executeJp;
    private static final JoinPoint.StaticPart parseNodeContentJp;
    /**
     * Set only by execute, so parseNodeContent must not run before execute has stored a node.
     */
    private DfValidationNode m_node;

    /**
     * Does no work besides tracing; any throwable goes to the after-throwing advice and is
     * rethrown unchanged.
     */
    public DfParseContentStep() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The join point is built at most once per call and only while tracing is enabled,
                // so untraced calls create no join point object.
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(constructorJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(constructorJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(constructorJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
            }
            throw t;
        }
    }

    @Override
    public void execute(IDfOperationNode node)
            throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(executeJp, this, this, node);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // setNode must come before getNode. A node that is not a DfValidationNode causes a
            // ClassCastException, which reaches the catch below, is traced and is rethrown.
            setNode(node);
            m_node = (DfValidationNode) getNode();
            // Exceptions raised while parsing are reported to the operation inside
            // parseNodeContent rather than thrown to this method.
            parseNodeContent();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(executeJp, this, this, node);
                }
                // Null is passed as the returned value because execute is void.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(executeJp, this, this, node);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
            }
            throw t;
        }
    }

    protected boolean parseNodeContent()
            throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(parseNodeContentJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // True for every skipped node and for a successful parse; false only after an
            // exception was caught and reported.
            boolean result;
            try {
                // This helper is used only for the XML check on the file path below.
                DfXMLUtils xmlUtils = new DfXMLUtils();
                xmlUtils.setSession(m_node.getSession());
                IDfFile nodeFile = m_node.getFile();
                DfOperationObject operationObject = m_node.getOperationObject();
                // The checks run in order: skip flag, no file, file absent on disk, not XML. Each
                // returns true without parsing, so a node that needs no parsing is not an error.
                // For example, a node whose file does not exist yields true and adds nothing to
                // the deletion list.
                boolean alreadyProcessed = operationObject.isXmlSkipNode();
                if (alreadyProcessed) {
                    result = true;
                } else if (nodeFile == null) {
                    result = true;
                } else if (!nodeFile.exists()) {
                    result = true;
                } else {
                    String fileName = nodeFile.getFullPath();
                    if (!xmlUtils.isXML(fileName)) {
                        result = true;
                    } else {
                        // If parsing throws, the file is never added to the deletion list.
                        DfParseContent.execute(m_node);
                        if (m_node.getEffectiveObject() != null) {
                            // The local file is removed once the operation finishes
                            IOperation operation = (IOperation) getOperation();
                            // The list is stored under "DeleteTemporaryFiles" in the operation's
                            // properties, so steps on other nodes of the same operation append to
                            // one shared list. It is created and stored only when absent, which
                            // keeps earlier entries.
                            IDfList tempFiles = operation.getProperties().
                                    getList("DeleteTemporaryFiles");
                            if (tempFiles == null) {
                                tempFiles = new DfList();
                                operation.getProperties().
                                        putList("DeleteTemporaryFiles", tempFiles);
                            }
                            tempFiles.append(nodeFile);
                        }
                        result = true;
                    }
                }
            } catch (Exception exception) {
                // Falls back to the exception's class name when the message is null or empty, so
                // the report is never blank; for example, a NullPointerException with no message
                // is reported as java.lang.NullPointerException.
                String message = exception.getMessage();
                if (message == null || message.length() == 0) {
                    message = exception.getClass().getName();
                }
                // The failure is reported against this node through its own operation, and false
                // is returned instead of rethrowing.
                m_node.getOperation().reportError(m_node, 8197, message, null);
                result = false;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The boolean is boxed so the after-returning advice sees the actual return value.
                Object returned = Conversions.booleanObject(result);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(parseNodeContentJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
            }
            return result;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(parseNodeContentJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, joinPoint);
            }
            throw t;
        }
    }

    static {
        // Builds the three static join point descriptions from the class and the members'
        // signatures. A failed class lookup becomes an ExceptionInInitializerError, so the class
        // cannot be initialised without them.
        try {
            Factory factory = new Factory("DfParseContentStep.java",
                    Class.forName(
                            "com.seldevia.operations.nodeactions.impl.DfParseContentStep"));
            executeJp = factory.
                    makeSJP("method-execution", factory.makeMethodSig("1", "execute", "com.seldevia.operations.nodeactions.impl.DfParseContentStep", "com.seldevia.operations.IDfOperationNode:", "node:", "com.seldevia.fc.common.DfException:", "void"), 39);
            parseNodeContentJp = factory.
                    makeSJP("method-execution", factory.makeMethodSig("4", "parseNodeContent", "com.seldevia.operations.nodeactions.impl.DfParseContentStep", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 54);
            constructorJp = factory.
                    makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.operations.nodeactions.impl.DfParseContentStep", "", "", "com.seldevia.fc.common.DfException:"), 34);
        } catch (ClassNotFoundException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}
