package com.seldevia.operations.impl;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;
import com.seldevia.xml.common.DfEndPrologException;
import com.seldevia.xml.common.DfErrorHandler;
import com.seldevia.xml.common.DfParserFactory;
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.StringTokenizer;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.DefaultHandler;

public class DfXMLUtils implements IDfXMLUtilsInternal, IDfXMLUtils {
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

    /**
     * Reads from reader only as far as the root element's start tag and returns what it found.
     * That covers the DTD public and system ids, the root element name, a schema reference from
     * the root attributes, and the xml_app value of a dctm processing instruction before the root.
     * Fields not found are left as DfXMLDocType creates them. Parse and read failures surface as
     * DfException.
     */
    public static IDfXMLDocType getXMLDoctype(Reader reader) throws DfException {
        JoinPoint point = null;
        try {
            // Each method in this file is wrapped the same way: a before hook, the body, then
            // afterReturning or afterThrowing. The join point is built lazily once and reused by
            // all three hooks. The enabled check is repeated at each hook, so the hooks run only
            // while tracing is on.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_9, null, null, reader);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Created before parsing so the handler callbacks can fill it in. It is returned even
            // when no prolog field was found.
            IDfXMLDocType xmlDocType = new DfXMLDocType();
            XMLReader parser = DfParserFactory.newXMLReader(false, false);
            // Reads only the prolog and the root element, then stops the parse.
            class quickSniffHandler extends DefaultHandler implements LexicalHandler {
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

                static {
                    Factory factory;
                    try {
                        // This string must equal the binary name of the local class. Renaming the
                        // class, or declaring another local class of the same name earlier in this
                        // file, changes that name and makes class initialization fail with
                        // NoClassDefFoundError.
                        factory = new Factory("DfXMLUtils.java", Class.forName("com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler"));
                    }
                    catch (ClassNotFoundException ex) {
                        throw new NoClassDefFoundError(ex.getMessage());
                    }
                    // Each static part records a handler method's name, parameter types and names,
                    // and declared exceptions for tracing. A change to a handler signature must be
                    // mirrored here, or traces will describe the wrong method.
                    ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startDTD", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:java.lang.String:java.lang.String:", "name:publicId:systemId:", "org.xml.sax.SAXException:", "void"), 411);
                    ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startElement", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:java.lang.String:java.lang.String:org.xml.sax.Attributes:", "namespaceURI:localName:rawName:atts:", "org.xml.sax.SAXException:", "void"), 419);
                    ajc$tjp_10 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "com.seldevia.operations.IDfXMLDocType:", "arg0:", ""), 407);
                    ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "processingInstruction", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:java.lang.String:", "target:data:", "org.xml.sax.SAXException:", "void"), 454);
                    ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resolveEntity", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:java.lang.String:", "publicId:systemId:", "org.xml.sax.SAXException:", "org.xml.sax.InputSource"), 469);
                    ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endDTD", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "", "", "org.xml.sax.SAXException:", "void"), 476);
                    ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startEntity", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:", "name:", "org.xml.sax.SAXException:", "void"), 480);
                    ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endEntity", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "java.lang.String:", "name:", "org.xml.sax.SAXException:", "void"), 484);
                    ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "startCDATA", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "", "", "org.xml.sax.SAXException:", "void"), 488);
                    ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "endCDATA", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "", "", "org.xml.sax.SAXException:", "void"), 492);
                    ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "comment", "com.seldevia.operations.impl.DfXMLUtils$1quickSniffHandler", "[C:int:int:", "ch:start:length:", "org.xml.sax.SAXException:", "void"), 496);
                }

                /**
                 * Captures xmlDocType from the enclosing method, and the tracing join point
                 * records it as the constructor argument. All callbacks write into that one
                 * object.
                 */
                quickSniffHandler() {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_10, this, this, xmlDocType);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_10, this, this, xmlDocType);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_10, this, this, xmlDocType);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void startDTD(String name, String publicId, String systemId) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { name, publicId, systemId });
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        // Absent or empty ids are skipped, so the field is never overwritten with
                        // an empty string.
                        if (publicId != null && publicId.length() > 0) {
                            xmlDocType.setDTDPublicId(publicId);
                        }
                        if (systemId != null && systemId.length() > 0) {
                            xmlDocType.setDTDSystemId(systemId);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { name, publicId, systemId });
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { name, publicId, systemId });
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void startElement(String namespaceURI, String localName, String rawName, Attributes atts) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { namespaceURI, localName, rawName, atts });
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        // rawName is the qualified name with any prefix, for example ns:book
                        // rather than book.
                        xmlDocType.setRootElement(rawName);
                        int numAtts = atts.getLength();
                        for (int i = 0; i < numAtts; i++) {
                            String attrName = atts.getQName(i);
                            String value = atts.getValue(i);
                            String token = null;
                            // An attribute counts when its qualified name contains any of the
                            // three markers anywhere in it, so prefixed names match too. Its value
                            // is split on plain spaces only, and every token ending in the suffix
                            // is stored. The last such token across all root attributes wins, and
                            // a root with no match leaves the schema untouched.
                            if (attrName.indexOf(DfXMLUtils.access$000()) > -1
                                    || attrName.indexOf(DfXMLUtils.access$100()) > -1
                                    || attrName.indexOf(DfXMLUtils.access$200()) > -1) {
                                StringTokenizer tokenizer = new StringTokenizer(value, " ");
                                while (tokenizer.hasMoreTokens()) {
                                    token = tokenizer.nextToken();
                                    if (token.endsWith(DfXMLUtils.access$300())) {
                                        xmlDocType.setSchema(token);
                                    }
                                }
                            }
                        }
                        // The root element has been seen; end the parse here.
                        throw new DfEndPrologException();
                    }
                    catch (Throwable t) {
                        // On every normal sniff this path runs, because the body always ends by
                        // throwing the stop exception. The tracing hook therefore records each
                        // successful call as a throw, and this method has no afterReturning hook.
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_1, this, this, new Object[] { namespaceURI, localName, rawName, atts });
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void processingInstruction(String target, String data) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_2, this, this, target, data);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        // Only processing instructions that come before the root element reach
                        // here, since the parse stops at the root.
                        if (target.equals("dctm")) {
                            int pos = data.indexOf("xml_app=");
                            // Example: data xml_app="Book" has length 14 and pos 0, so
                            // substring(9, 13) yields Book. The 9 skips the 8 characters of
                            // "xml_app=" plus the opening quote, and the final character is
                            // dropped as the closing quote. Text written after that quote would
                            // end up in the value, minus its last character.
                            if (pos != -1) {
                                // Value between the quotes after "xml_app="
                                xmlDocType.setXMLApplication(data.substring(pos + 9, data.length() - 1));
                            }
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_2, this, this, target, data);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_2, this, this, target, data);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public InputSource resolveEntity(String publicId, String systemId) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_3, this, this, publicId, systemId);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        // External entities are never loaded; an empty source is returned instead.
                        StringReader stringReader = new StringReader("");
                        // The DTD ids still reach startDTD, but declarations in the external
                        // subset, such as default attribute values, are not applied to the root
                        // element's attributes.
                        InputSource source = new InputSource(stringReader);
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_3, this, this, publicId, systemId);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(source, point1);
                        }
                        return source;
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_3, this, this, publicId, systemId);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                /**
                 * This and the lexical callbacks below have nothing to record. They satisfy
                 * LexicalHandler and carry only the tracing hooks.
                 */
                @Override
                public void endDTD() throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_4, this, this);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_4, this, this);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_4, this, this);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void startEntity(String name) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_5, this, this, name);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_5, this, this, name);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_5, this, this, name);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void endEntity(String name) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_6, this, this, name);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_6, this, this, name);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_6, this, this, name);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void startCDATA() throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_7, this, this);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_7, this, this);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_7, this, this);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void endCDATA() throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_8, this, this);
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_8, this, this);
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_8, this, this);
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }

                @Override
                public void comment(char[] ch, int start, int length) throws SAXException {
                    JoinPoint point1 = null;
                    try {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_9, this, this, new Object[] { ch, Conversions.intObject(start), Conversions.intObject(length) });
                            }
                            aspect1.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point1);
                        }
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_9, this, this, new Object[] { ch, Conversions.intObject(start), Conversions.intObject(length) });
                            }
                            aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point1);
                        }
                    }
                    catch (Throwable t) {
                        if (BaseTracingAspect.ajc$if_0()) {
                            TracingAspect aspect1 = TracingAspect.aspectOf();
                            if (point1 == null) {
                                point1 = Factory.makeJP(ajc$tjp_9, this, this, new Object[] { ch, Conversions.intObject(start), Conversions.intObject(length) });
                            }
                            aspect1.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point1);
                        }
                        throw t;
                    }
                }
            }
            // One object serves as content, lexical and entity handler, so all callbacks fill the
            // same doc type.
            quickSniffHandler handler = new quickSniffHandler();
            try {
                parser.setContentHandler(handler);
                parser.setErrorHandler(new DfErrorHandler());
                // The lexical handler is set as a property rather than through a setter. Without
                // it startDTD never fires and the DTD ids stay unset. A parser that does not
                // recognise the property throws SAXNotRecognizedException, a SAXException, which
                // the catch below reports as DFC_XML_PARSE_EXCEPTION.
                parser.setProperty("http://xml.org/sax/properties/lexical-handler", handler);
                // External entity lookups go to the handler, which answers with an empty source.
                parser.setEntityResolver(handler);
                InputSource inputSource = new InputSource(reader);
                // The input is a character stream, so an encoding named in the XML declaration
                // does not change how the characters are decoded.
                parser.parse(inputSource);
            }
            catch (DfEndPrologException ex) {}
            catch (SAXException ex) {
                // Any other SAX failure, including a malformed prolog or a rejected property, is
                // wrapped under this key with the cause attached.
                throw new DfException("DFC_XML_PARSE_EXCEPTION", ex);
            }
            catch (IOException ex) {
                DfException dfException = new DfException(ex);
                // The message becomes the exception class name, " - ", then its message, for
                // example "java.io.FileNotFoundException - doc.xml". A null message shows as
                // "null".
                dfException.setMessage(ex.getClass().getName() + " - " + ex.getMessage());
                throw dfException;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_9, null, null, reader);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(xmlDocType, point);
            }
            return xmlDocType;
        }
        catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_9, null, null, reader);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
            }
            throw t;
        }
    }
}
