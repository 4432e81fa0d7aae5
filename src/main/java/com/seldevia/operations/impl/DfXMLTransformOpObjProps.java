/*
 * Holds the settings of an XML transform operation as plain mutable references: an input given as
 * a URL, Reader, InputStream or DOM Document, a transform Document with its own system id string,
 * an int option that starts at -1, an output Writer or OutputStream, and a lazily created map of
 * string name/value pairs. The constructor and every public accessor wrap their field work in the
 * same tracing protocol. When BaseTracingAspect.ajc$if_0() is true, TracingAspect gets a before
 * call, then an after-returning call with the result, or an after-throwing call with any
 * Throwable, which is then rethrown. The static initializer must build the JoinPoint.StaticPart
 * descriptors first, because every traced call hands one of them to Factory.makeJP. No method
 * validates or copies its argument, and none checks which input or output fields are set, so
 * deciding which one applies is left to the caller.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.net.URL;
import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.w3c.dom.Document;

/**
 * Instances are mutable and have no synchronization; the fields are plain non-volatile references,
 * so an object filled on one thread and read on another needs ordering supplied from outside.
 */
public class DfXMLTransformOpObjProps extends DfOpObjProps {
    /**
     * Input location kept exactly as given; it is null until setURL is called, and nothing in this
     * class opens or reads it.
     */
    private URL m_oURLSpec;
    /**
     * Character input source; this object only stores the reference and never reads or closes it,
     * so closing stays with whoever supplied it.
     */
    private Reader m_oReader;
    /**
     * Byte input source, stored and returned as is; setting it does not clear the URL, Reader or
     * DOM inputs, so several inputs can be set at once.
     */
    private InputStream m_oInpStream;
    /**
     * Input as an already parsed DOM document; getInputDom hands back this same instance.
     */
    private Document m_oInpDom;
    /**
     * Document kept apart from the input DOM; its companion string is m_transformDomSystemId, and
     * the two are set by separate calls and never checked against each other.
     */
    private Document m_oTransformDom;
    /**
     * Int option that the constructor sets to -1; setTransformOption accepts any int, and no value
     * is interpreted in this class.
     */
    private int m_iTransformOption;
    /**
     * Character output sink; the constructor never assigns it, so it starts as Java's default
     * null.
     */
    private Writer m_oWriter;
    /**
     * Byte output sink, also starting null; it is independent of m_oWriter, and both may be set at
     * the same time.
     */
    private OutputStream m_oOutStream;
    /**
     * System id string paired with m_oTransformDom; null after construction.
     */
    private String m_transformDomSystemId;

    /**
     * One static descriptor per traced member, shared by all instances; each traced call passes
     * its own descriptor with this and its arguments to Factory.makeJP, so swapping descriptors
     * would misreport which member ran.
     */
    private static final JoinPoint.StaticPart jpConstructor;
    private static final JoinPoint.StaticPart jpGetURL;
    private static final JoinPoint.StaticPart jpGetTransformDomSystemId;
    private static final JoinPoint.StaticPart jpGetTransformOption;
    private static final JoinPoint.StaticPart jpGetWriter;
    private static final JoinPoint.StaticPart jpGetOutStream;
    private static final JoinPoint.StaticPart jpGetXSLTParameters;
    private static final JoinPoint.StaticPart jpGetReader;
    private static final JoinPoint.StaticPart jpGetInputStream;
    private static final JoinPoint.StaticPart jpGetInputDom;
    private static final JoinPoint.StaticPart jpGetTransformDom;
    private static final JoinPoint.StaticPart jpSetTransformDomSystemId;
    private static final JoinPoint.StaticPart jpSetTransformOption;
    private static final JoinPoint.StaticPart jpSetWriter;
    private static final JoinPoint.StaticPart jpSetOutStream;
    private static final JoinPoint.StaticPart jpSetXSLTParameter;
    private static final JoinPoint.StaticPart jpSetURL;
    private static final JoinPoint.StaticPart jpSetReader;
    private static final JoinPoint.StaticPart jpSetInputStream;
    private static final JoinPoint.StaticPart jpSetInputDom;
    private static final JoinPoint.StaticPart jpSetTransformDom;
    /**
     * Name/value pairs, created on the first setXSLTParameter call; the field stays null until
     * then, and getXSLTParameters returns that null rather than an empty map.
     */
    private HashMap m_xsltParams;

    // Join point descriptors used by the tracing aspect
    static {
        try {
            // The Factory ties every descriptor below to this class and its source file name;
            // Class.forName on the class now being initialized returns it without a fresh load,
            // and a ClassNotFoundException would go to the catch below.
            Factory aspectFactory = new Factory("DfXMLTransformOpObjProps.java", Class.forName("com.seldevia.operations.impl.DfXMLTransformOpObjProps"));

            // Each method descriptor records the join point kind, a modifiers string, the method
            // name, the declaring type, colon-terminated parameter types and names, an empty
            // exception list and the return type; a change to a method's signature should be
            // matched in its descriptor.
            jpGetURL = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "getURL", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", "", "java.net.URL"), 31);
            jpSetURL = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "setURL", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "java.net.URL:", "oURL:", "", "void"), 36);
            jpGetTransformDomSystemId = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "getTransformDomSystemId", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", "", "java.lang.String"), 81);
            jpSetTransformDomSystemId = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "setTransformDomSystemId", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "java.lang.String:", "systemId:", "", "void"), 86);
            jpGetTransformOption = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "getTransformOption", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", "", "int"), 91);
            jpSetTransformOption = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "setTransformOption", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "int:", "iOption:", "", "void"), 96);
            jpGetWriter = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "getWriter", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", "", "java.io.Writer"), 101);
            jpSetWriter = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "setWriter", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "java.io.Writer:", "oWriter:", "", "void"), 106);
            jpGetOutStream = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "getOutStream", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", "", "java.io.OutputStream"), 111);
            jpSetOutStream = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "setOutStream", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "java.io.OutputStream:", "oStream:", "", "void"), 116);
            // setXSLTParameter is the only two-argument method, so both parameter types and both
            // names are listed, each followed by a colon.
            jpSetXSLTParameter = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "setXSLTParameter", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "java.lang.String:java.lang.String:", "name:value:", "", "void"), 121);
            jpGetXSLTParameters = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "getXSLTParameters", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", "", "java.util.HashMap"), 128);
            jpGetReader = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "getReader", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", "", "java.io.Reader"), 41);
            // The constructor uses an initialization descriptor built by makeConstructorSig, which
            // carries no name or return type.
            jpConstructor = aspectFactory.makeSJP("initialization", aspectFactory.makeConstructorSig("1", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", ""), 136);
            jpSetReader = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "setReader", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "java.io.Reader:", "oReader:", "", "void"), 46);
            jpGetInputStream = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "getInputStream", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", "", "java.io.InputStream"), 51);
            jpSetInputStream = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "setInputStream", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "java.io.InputStream:", "oStream:", "", "void"), 56);
            jpGetInputDom = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "getInputDom", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", "", "org.w3c.dom.Document"), 61);
            jpSetInputDom = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "setInputDom", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "org.w3c.dom.Document:", "oInputDom:", "", "void"), 66);
            jpGetTransformDom = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "getTransformDom", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "", "", "", "org.w3c.dom.Document"), 71);
            jpSetTransformDom = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "setTransformDom", "com.seldevia.operations.impl.DfXMLTransformOpObjProps", "org.w3c.dom.Document:", "oDom:", "", "void"), 76);
        } catch (Throwable thrown) {
            // Any failure here is thrown on unchanged through rethrow$; the throw statement means
            // the final static fields need no assignment on this path, and the JVM then reports a
            // non-Error failure as an ExceptionInInitializerError, leaving the class unusable.
            throw rethrow$(thrown);
        }
    }

    /**
     * Resets the inputs, the transform document and its system id to null and the option to -1,
     * and reports the initialization to TracingAspect before and after; m_oWriter, m_oOutStream
     * and m_xsltParams keep their default null.
     */
    public DfXMLTransformOpObjProps() {
        // The join point is built at most once per call, only when an advice call first needs it,
        // and is then reused by the later advice calls of the same call.
        JoinPoint point = null;
        try {
            // The gate is checked again before each advice call, so if its result changes partway
            // through a call, only the stages that see it true are reported.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // For the constructor the join point's this and target are both the new
                    // object, and it carries no arguments.
                    point = Factory.makeJP(jpConstructor, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // -1 is the option value a new object reports until setTransformOption stores another.
            this.m_iTransformOption = -1;
            this.m_oURLSpec = null;
            this.m_oReader = null;
            this.m_oInpStream = null;
            this.m_oInpDom = null;
            this.m_oTransformDom = null;
            this.m_iTransformOption = -1;
            this.m_transformDomSystemId = null;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpConstructor, this, this);
                }
                // The after-returning call for the constructor receives only the join point, with
                // no result value.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpConstructor, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            // Rethrows the original object unchanged; because the try block can only throw
            // unchecked throwables, Java allows this without a throws clause.
            throw e;
        }
    }

    /**
     * Returns the stored URL, or null if none was set; the value is read once into tempRetVal so
     * that after-returning sees exactly what the caller gets.
     */
    public URL getURL() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetURL, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            URL tempRetVal = this.m_oURLSpec;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetURL, this, this);
                }
                // Getters pass their returned value to after-returning, while the setters pass
                // null in this position.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tempRetVal, point);
            }

            return tempRetVal;
        } catch (Throwable e) {
            // Reading a field of this cannot throw, so only the tracing calls themselves, such as
            // aspectOf, makeJP or an advice method, can reach this handler.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetURL, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Stores oURL as given, null included; passing null clears an earlier URL without touching the
     * other inputs.
     */
    public void setURL(URL oURL) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // Setters build the join point with their argument, so the tracing aspect can
                    // see the value about to be stored.
                    point = Factory.makeJP(jpSetURL, this, this, oURL);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.m_oURLSpec = oURL;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetURL, this, this, oURL);
                }
                // Null stands in for the void result in the after-returning call.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetURL, this, this, oURL);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Hands back the same Reader instance that setReader stored, so reading through it advances it
     * for every holder of that reference.
     */
    public Reader getReader() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetReader, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            Reader tempRetVal = this.m_oReader;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetReader, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tempRetVal, point);
            }

            return tempRetVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetReader, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Replaces any earlier Reader; the old one is dropped from this object without being closed.
     */
    public void setReader(Reader oReader) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetReader, this, this, oReader);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.m_oReader = oReader;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetReader, this, this, oReader);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetReader, this, this, oReader);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the stored byte stream or null; no stream is opened from the URL here, even when
     * only the URL has been set.
     */
    public InputStream getInputStream() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetInputStream, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            InputStream tempRetVal = this.m_oInpStream;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetInputStream, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tempRetVal, point);
            }

            return tempRetVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetInputStream, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Stores the stream reference; if the before advice throws, the assignment is skipped and the
     * field keeps its old value.
     */
    public void setInputStream(InputStream oStream) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetInputStream, this, this, oStream);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.m_oInpStream = oStream;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetInputStream, this, this, oStream);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetInputStream, this, this, oStream);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the input Document itself, not a copy, so changes made through it show up for every
     * later reader of this object.
     */
    public Document getInputDom() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetInputDom, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            Document tempRetVal = this.m_oInpDom;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetInputDom, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tempRetVal, point);
            }

            return tempRetVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetInputDom, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Stores the Document as the input DOM; this does not clear m_oReader, m_oInpStream or
     * m_oURLSpec.
     */
    public void setInputDom(Document oInputDom) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetInputDom, this, this, oInputDom);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.m_oInpDom = oInputDom;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetInputDom, this, this, oInputDom);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetInputDom, this, this, oInputDom);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the transform Document exactly as stored, or null after construction.
     */
    public Document getTransformDom() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetTransformDom, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            Document tempRetVal = this.m_oTransformDom;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetTransformDom, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tempRetVal, point);
            }

            return tempRetVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetTransformDom, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Sets the transform document without touching m_transformDomSystemId; an earlier system id
     * stays in place unless setTransformDomSystemId is also called.
     */
    public void setTransformDom(Document oDom) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetTransformDom, this, this, oDom);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.m_oTransformDom = oDom;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetTransformDom, this, this, oDom);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetTransformDom, this, this, oDom);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the string stored by setTransformDomSystemId, or null if it was never called.
     */
    public String getTransformDomSystemId() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetTransformDomSystemId, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            String tempRetVal = this.m_transformDomSystemId;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetTransformDomSystemId, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tempRetVal, point);
            }

            return tempRetVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetTransformDomSystemId, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Stores the system id independently of the transform document; no format check is made, and
     * null clears it.
     */
    public void setTransformDomSystemId(String systemId) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetTransformDomSystemId, this, this, systemId);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.m_transformDomSystemId = systemId;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetTransformDomSystemId, this, this, systemId);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetTransformDomSystemId, this, this, systemId);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the option, which is -1 unless setTransformOption stored another value.
     */
    public int getTransformOption() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetTransformOption, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            int tempRetVal = this.m_iTransformOption;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The int is boxed only when the gate is open, because after-returning takes an
                // Object; the caller still receives the primitive.
                Object boxedRetVal = Conversions.intObject(tempRetVal);
                if (point == null) {
                    point = Factory.makeJP(jpGetTransformOption, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(boxedRetVal, point);
            }

            return tempRetVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetTransformOption, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Accepts any int, negatives included, with no range check; for example, setTransformOption(3)
     * makes getTransformOption return 3 until the next call.
     */
    public void setTransformOption(int iOption) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // The argument is boxed for the join point's argument array; each of the three
                    // sites boxes it again only if it is the one that builds the join point.
                    point = Factory.makeJP(jpSetTransformOption, this, this, Conversions.intObject(iOption));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.m_iTransformOption = iOption;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetTransformOption, this, this, Conversions.intObject(iOption));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetTransformOption, this, this, Conversions.intObject(iOption));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the Writer or null; it starts null because the constructor never assigns it.
     */
    public Writer getWriter() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetWriter, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            Writer tempRetVal = this.m_oWriter;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetWriter, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tempRetVal, point);
            }

            return tempRetVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetWriter, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Stores the Writer; this class never flushes or closes either the new Writer or one it
     * replaces.
     */
    public void setWriter(Writer oWriter) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetWriter, this, this, oWriter);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.m_oWriter = oWriter;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetWriter, this, this, oWriter);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetWriter, this, this, oWriter);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the byte output stream or null; it is set only through setOutStream.
     */
    public OutputStream getOutStream() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetOutStream, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            OutputStream tempRetVal = this.m_oOutStream;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetOutStream, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tempRetVal, point);
            }

            return tempRetVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetOutStream, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Stores the stream without checking m_oWriter, so both outputs can be set at once and
     * choosing between them is left to the caller.
     */
    public void setOutStream(OutputStream oStream) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetOutStream, this, this, oStream);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            this.m_oOutStream = oStream;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetOutStream, this, this, oStream);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetOutStream, this, this, oStream);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Adds or replaces one map entry, creating the map on first use; a repeated name overwrites
     * the earlier value, so setting p to a and then p to b leaves a single entry, p mapped to b.
     */
    public void setXSLTParameter(String name, String value) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetXSLTParameter, this, this, name, value);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Because of this lazy creation the map exists only after at least one parameter has
            // been set, which is why getXSLTParameters can return null.
            if (this.m_xsltParams == null) {
                this.m_xsltParams = new HashMap();
            }

            // HashMap accepts null names and values, so a null name is stored as an ordinary key
            // and a null value replaces any earlier one.
            this.m_xsltParams.put(name, value);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetXSLTParameter, this, this, name, value);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpSetXSLTParameter, this, this, name, value);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the live map, not a copy, or null if setXSLTParameter was never called; callers must
     * check for null, and any change they make to the map changes this object's parameters.
     */
    public HashMap getXSLTParameters() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetXSLTParameters, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            HashMap tempRetVal = this.m_xsltParams;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetXSLTParameters, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(tempRetVal, point);
            }

            return tempRetVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(jpGetXSLTParameters, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    // Rethrows any throwable unchecked
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails, and the original throwable
        // leaves as it is even when it is a checked exception; the RuntimeException return type
        // only lets callers write throw rethrow$(...), since the method never returns normally.
        throw (T) thrown;
    }
}
