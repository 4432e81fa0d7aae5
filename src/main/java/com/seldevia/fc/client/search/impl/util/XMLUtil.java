/*
 * Parses XML streams into DOM documents, optionally validating them against a DTD. It also writes
 * documents back out as UTF-8 and offers lookups and builders for elements, attributes and text
 * values. read builds a DOM parser and makes every external entity resolve to empty input. When
 * validation is on, it adds DTDErrorHandler and, if both a DTD id and content are given,
 * DTDEntityResolver, so that one DTD is served from memory. Validation errors leave the parser as
 * a SAXException wrapping a DfSearchException, which read unwraps; any other parse failure becomes
 * a DfQueryFormatException. Each method and constructor also builds an AspectJ join point and,
 * while tracing is active, reports entry, normal return and any thrown exception to TracingAspect.
 */
package com.seldevia.fc.client.search.impl.util;

import com.seldevia.fc.client.search.DfQueryFormatException;
import com.seldevia.fc.client.search.DfSearchException;
import com.seldevia.fc.client.search.impl.config.DfSearchMessages;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.internal.xml.IXMLOutputFormat;
import com.seldevia.fc.internal.xml.IXMLSerializer;
import com.seldevia.fc.internal.xml.XMLUtilsFactory;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Holds only static helpers and no instance state, so concurrent calls share nothing here. Each
 * call to createDOMDocument, read or write creates its own XMLUtilsFactory.
 */
public class XMLUtil {

    /**
     * Error handler installed only for validating parses. It keeps the stream name so that log
     * messages and the exception arguments can say which input failed.
     */
    private static class DTDErrorHandler implements ErrorHandler {

        /**
         * Logs the warning at warn level and returns normally, so the parser goes on and the
         * document can still be returned by read.
         */
        public void warning(SAXParseException spe)
            throws SAXException {
            org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this, spe);
            // BaseTracingAspect.ajc$if_0 decides whether tracing is active. When it is not,
            // tracingAspect stays null and every advice call below is skipped, leaving only the
            // logging.
            TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
            // The catch reports any throwable to the after-throwing advice and then rethrows that
            // same object, so callers see exactly what the body threw.
            try
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                if (DfLogger.isWarnEnabled(this))
                    DfLogger.warn(this, DfSearchMessages.getString("XML_WARNING", getInfo(spe)), null, null);
                if (tracingAspect != null)
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
            }
            catch (Throwable throwable)
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                throw throwable;
            }
            return;
        }

        /**
         * Turns a recoverable validation error into a hard failure. It logs at error level, then
         * throws a SAXException whose message is XML_VALIDATION_ERROR and whose wrapped exception
         * is a DfSearchException. read matches that message and unwraps the DfSearchException.
         */
        public void error(SAXParseException spe)
            throws SAXException {
            org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, spe);
            TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
            try
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                // info is built before logging and passed to the DfSearchException as its message
                // arguments. These are the same four values that are formatted into the log text.
                String info[] = getInfo(spe);
                DfLogger.error(this, DfSearchMessages.getString("XML_VALIDATION_ERROR", getInfo(spe)), null, null);
                com.seldevia.fc.client.search.DfSearchException dse = new DfSearchException("XML_VALIDATION_ERROR", info);
                // The message text is the key read compares against, so changing it here without
                // changing read would make validation errors surface as XML_SYNTAX_ERROR instead.
                throw new SAXException("XML_VALIDATION_ERROR", dse);
            }
            catch (Throwable throwable)
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                throw throwable;
            }
        }

        /**
         * Rethrows the parse exception unchanged, with no logging. Because its message is the
         * parser's own text and not XML_VALIDATION_ERROR, read reports it as a
         * DfQueryFormatException with key XML_SYNTAX_ERROR.
         */
        public void fatalError(SAXParseException spe)
            throws SAXException {
            org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_2, this, this, spe);
            TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
            try
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                throw spe;
            }
            catch (Throwable throwable)
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                throw throwable;
            }
        }

        /**
         * Collects the values used to fill in the XML_WARNING and XML_VALIDATION_ERROR messages,
         * in a fixed order: stream name, line, column, parser message.
         */
        private String[] getInfo(SAXParseException spe) {
            org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_3, this, this, spe);
            TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
            try
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                String info[] = {
                    m_xmlStreamName, Integer.toString(spe.getLineNumber()), Integer.toString(spe.getColumnNumber()), spe.getMessage()
                };
                Object result = info;
                if (tracingAspect != null)
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                return ((String []) (result));
            }
            catch (Throwable throwable)
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                throw throwable;
            }
        }

        /**
         * Never null after construction, because the constructor substitutes "-" for a null name.
         */
        private String m_xmlStreamName;
        /**
         * One static join point part per traced member of this class: tjp_0 to tjp_3 for warning,
         * error, fatalError and getInfo, and tjp_4 for the constructor. Each is created once in
         * the static block below and reused on every call.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;
        private static final JoinPoint.StaticPart ajc$tjp_2;
        private static final JoinPoint.StaticPart ajc$tjp_3;
        private static final JoinPoint.StaticPart ajc$tjp_4;

        static  {
            try
            {
                // If the join point parts cannot be built, the throwable is rethrown unchecked and
                // class initialization fails. The handler then cannot be loaded at all.
                Factory factory = new Factory("XMLUtil.java", Class.forName("com.seldevia.fc.client.search.impl.util.XMLUtil$DTDErrorHandler"));
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "warning", "com.seldevia.fc.client.search.impl.util.XMLUtil$DTDErrorHandler", "org.xml.sax.SAXParseException:", "spe:", "org.xml.sax.SAXException:", "void"), 418);
                ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "error", "com.seldevia.fc.client.search.impl.util.XMLUtil$DTDErrorHandler", "org.xml.sax.SAXParseException:", "spe:", "org.xml.sax.SAXException:", "void"), 426);
                ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "fatalError", "com.seldevia.fc.client.search.impl.util.XMLUtil$DTDErrorHandler", "org.xml.sax.SAXParseException:", "spe:", "org.xml.sax.SAXException:", "void"), 435);
                ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getInfo", "com.seldevia.fc.client.search.impl.util.XMLUtil$DTDErrorHandler", "org.xml.sax.SAXParseException:", "spe:", "", "[Ljava.lang.String;"), 440);
                ajc$tjp_4 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.search.impl.util.XMLUtil$DTDErrorHandler", "java.lang.String:", "xmlStreamName:", ""), 413);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Private: instances are created only by enableDTDValidation, one per validating parse.
         */
        private DTDErrorHandler(String xmlStreamName) {
            org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_4, this, this, xmlStreamName);
            TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
            try
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                // The "-" placeholder keeps the first message argument non-null when callers of
                // read pass no stream name.
                m_xmlStreamName = xmlStreamName == null ? "-" : xmlStreamName;
                if (tracingAspect != null)
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
            }
            catch (Throwable throwable)
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                throw throwable;
            }
        }

    }

    /**
     * Entity resolver that serves exactly one DTD from a string held in memory. It is installed by
     * enableDTDValidation only when both the DTD id and its content are supplied.
     */
    private static class DTDEntityResolver implements EntityResolver {

        /**
         * Matches on the public identifier alone; the system identifier is ignored. A document
         * whose DOCTYPE public id equals m_dtdId gets m_dtdContent, and any other entity gets
         * empty input, so nothing outside the supplied DTD is fetched.
         */
        public InputSource resolveEntity(String publicId, String systemId)
            throws SAXException, IOException {
            org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, this, this, publicId, systemId);
            TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
            try
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                // m_dtdId is the receiver of equals, so a null publicId from the parser simply
                // fails the match and yields empty input instead of raising an exception. A fresh
                // StringReader is created on each call, because a reader can be consumed only
                // once.
                InputSource inputsource = m_dtdId.equals(publicId) ? new InputSource(new StringReader(m_dtdContent)) : new InputSource(new StringReader(""));
                if (tracingAspect != null)
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(inputsource, joinpoint);
                return inputsource;
            }
            catch (Throwable throwable)
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                throw throwable;
            }
        }

        /**
         * Both fields are set once by the constructor and never reassigned afterwards.
         */
        private String m_dtdId;
        private String m_dtdContent;
        /**
         * tjp_0 is the join point part for resolveEntity and tjp_1 for the constructor.
         */
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;

        static  {
            try
            {
                Factory factory = new Factory("XMLUtil.java", Class.forName("com.seldevia.fc.client.search.impl.util.XMLUtil$DTDEntityResolver"));
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "resolveEntity", "com.seldevia.fc.client.search.impl.util.XMLUtil$DTDEntityResolver", "java.lang.String:java.lang.String:", "publicId:systemId:", "org.xml.sax.SAXException:java.io.IOException:", "org.xml.sax.InputSource"), 468);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.search.impl.util.XMLUtil$DTDEntityResolver", "java.lang.String:java.lang.String:", "dtdId:dtdContent:", ""), 461);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Requires both arguments to be non-null. The assertion checks this only when assertions
         * are enabled for XMLUtil, and enableDTDValidation already guards the call with the same
         * null test.
         */
        private DTDEntityResolver(String dtdId, String dtdContent) {
            org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, this, this, dtdId, dtdContent);
            TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
            try
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                // $assertionsDisabled belongs to the enclosing XMLUtil, so this check follows
                // XMLUtil's assertion status, not this nested class's.
                if (!$assertionsDisabled && (dtdId == null || dtdContent == null))
                    throw new AssertionError();
                m_dtdId = dtdId;
                m_dtdContent = dtdContent;
                if (tracingAspect != null)
                    tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
            }
            catch (Throwable throwable)
            {
                if (tracingAspect != null)
                    tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                throw throwable;
            }
        }

    }


    /**
     * Has no effect beyond tracing, since every helper is static and there are no fields to set.
     */
    public XMLUtil() {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_15, this, this);
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
        }
        catch (Throwable throwable)
        {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Returns a new empty DOM Document built from a non-validating DOM parser, ready for
     * createNode calls. Each call builds a new factory and parser, so documents from separate
     * calls share no parser state.
     */
    public static Document createDOMDocument() {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_0, null, null);
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            DocumentBuilder domBuilder = (new XMLUtilsFactory()).getParserFactory().getDOMParser();
            Document document = domBuilder.newDocument();
            Object result = document;
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return document;
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Parses without DTD validation, without a stream name and without an in-memory DTD. External
     * entities still resolve to empty input, through the resolver that the five-argument read
     * installs.
     */
    public static Document read(InputStream is)
        throws DfSearchException, IOException {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_1, null, null, is);
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            Document document = read(is, false, null, null, null);
            Object result = document;
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return document;
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Returns the parsed document or fails with a DfSearchException; an IOException from reading
     * the stream passes through unchanged. The stream is read by the parser and is not closed
     * here, so closing it stays with the caller.
     */
    public static Document read(InputStream is, boolean dtdValidation, String xmlStreamName, String dtdId, String dtdContent)
        throws DfSearchException, IOException {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_2, null, null, new Object[] {
            is, Conversions.booleanObject(dtdValidation), xmlStreamName, dtdId, dtdContent
        });
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            // The validation flag is passed to the parser factory, and enableDTDValidation asserts
            // that the resulting builder really does validate.
            DocumentBuilder domBuilder = (new XMLUtilsFactory()).getParserFactory().getDOMParser(dtdValidation);
            // Installed before enableDTDValidation, which may replace it with a DTDEntityResolver.
            // Reversing the order would make the catch-all empty resolver win, so the supplied DTD
            // would never be served. Without any resolver, the parser would try to load external
            // DTDs and entities from their system ids.
            domBuilder.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            // A DTDErrorHandler is set only here. Without validation, the builder keeps the
            // parser's own default error handling.
            if (dtdValidation)
                enableDTDValidation(domBuilder, xmlStreamName, dtdId, dtdContent);
            Document document;
            try {
                document = domBuilder.parse(is);
            } catch (SAXException se) {
                // Validation errors carry the DfSearchException built by DTDErrorHandler
                String sMessage = se.getMessage();
                // Only DTDErrorHandler.error produces this message. Its wrapped exception is
                // always the DfSearchException it built, which is rethrown as is so that its
                // XML_VALIDATION_ERROR key and location arguments reach the caller.
                if (sMessage.equals("XML_VALIDATION_ERROR"))
                    throw (DfSearchException)se.getException();
                // Everything else from the parser, including fatalError's rethrown parse
                // exception, is reported as XML_SYNTAX_ERROR with the SAXException attached.
                throw new DfQueryFormatException("XML_SYNTAX_ERROR", se);
            }
            Object result = document;
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return document;
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Serializes only the root element subtree returned by getDocumentElement. Nodes that are
     * siblings of the root, such as a DOCTYPE or top-level comments, are not passed to the
     * serializer. The stream is left open.
     */
    public static void write(Document doc, OutputStream os)
        throws IOException {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_3, null, null, doc, os);
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            XMLUtilsFactory xmlUtilsFactory = new XMLUtilsFactory();
            IXMLSerializer xmlSerializer = xmlUtilsFactory.getXMLSerializer();
            IXMLOutputFormat outputFormat = xmlUtilsFactory.getXMLOutputFormat();
            // The output format is fixed to UTF-8, plain XML method, no indentation and no
            // whitespace preservation, and it is applied before the output stream is set and
            // serialization begins.
            outputFormat.setEncoding("UTF-8");
            outputFormat.setMethod("xml");
            outputFormat.setIndenting(false);
            outputFormat.setPreserveSpace(false);
            xmlSerializer.setOutputFormat(outputFormat);
            xmlSerializer.setOutputStream(os);
            xmlSerializer.serialize(doc.getDocumentElement());
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
        }
        catch (Throwable throwable)
        {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
        return;
    }

    /**
     * Searches the whole document, at any depth and in document order, and returns the first
     * element with that tag name. For example, with two Filter elements nested in different
     * branches, the one whose start tag appears first wins.
     */
    public static Node getNode(Document doc, String nodeName, boolean required)
        throws DfSearchException {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_4, null, null, new Object[] {
            doc, nodeName, Conversions.booleanObject(required)
        });
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            Node node = null;
            NodeList nodes = doc.getElementsByTagName(nodeName);
            // An empty NodeList leaves node null. The required check then decides between
            // returning null and throwing.
            if (nodes != null && nodes.getLength() > 0)
                node = nodes.item(0);
            // With required set, a missing element Query fails with the detail "<Query>".
            // throwXMLFormatError always throws, so the return below is reached only on success or
            // when the element is optional.
            if (node == null && required)
                throwXMLFormatError("<" + nodeName + ">");
            Node result = node;
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return result;
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Unlike the document-wide search, a non-null parent limits the search to that parent's direct
     * children, so deeper descendants with the same name are not found. A null parent falls back
     * to the document-wide getNode, which does its own required check.
     */
    public static Node getNode(Document doc, Node parent, String nodeName, boolean required)
        throws DfSearchException {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_5, null, null, new Object[] {
            doc, parent, nodeName, Conversions.booleanObject(required)
        });
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            Node node;
            if (parent == null)
                node = getNode(doc, nodeName, required);
            else {
                node = getNodeItemInNode(parent, nodeName);
                if (node == null && required)
                    throwXMLFormatError("<" + nodeName + ">");
            }
            Node result = node;
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return result;
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Scans only the direct children of parentNode and returns the first whose node name equals
     * nodeName, or null. A null nodeName always yields null, because the name test is skipped for
     * every child. Text and comment children have names such as #text, so they match only if asked
     * for by that name.
     */
    public static Node getNodeItemInNode(Node parentNode, String nodeName) {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_6, null, null, parentNode, nodeName);
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            Node node = null;
            NodeList children = parentNode.getChildNodes();
            if (children != null)
            {
                for (int i = 0; i < children.getLength(); i++)
                {
                    Node childNode = children.item(i);
                    if (nodeName != null && childNode.getNodeName().equals(nodeName))
                    {
                        node = childNode;
                        break;
                    }
                }

            }
            Node result = node;
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return result;
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Returns the matching direct children in document order, never null. A null childName selects
     * every child, including whitespace text nodes between elements.
     */
    public static Node[] getChildNodes(Node node, String childName, boolean required)
        throws DfSearchException {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_7, null, null, new Object[] {
            node, childName, Conversions.booleanObject(required)
        });
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            // The initial capacity of 10 is only a sizing hint; the list grows as needed.
            List childNodes = new ArrayList(10);
            NodeList children = node.getChildNodes();
            if (children != null)
            {
                for (int i = 0; i < children.getLength(); i++)
                {
                    Node childNode = children.item(i);
                    if (childName == null || childNode.getNodeName().equals(childName))
                        childNodes.add(childNode);
                }

            }
            // With required set and no match, the detail names both levels, for example
            // "<Query><Filter>". With a null childName it reads "<Query><null>", which happens
            // only when the node has no children at all.
            if (childNodes.size() == 0 && required)
                throwXMLFormatError("<" + node.getNodeName() + "><" + childName + ">");
            Object result = (Node[])childNodes.toArray(new Node[childNodes.size()]);
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return ((Node [])result);
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Reads one attribute by its qualified name. Non-element nodes have a null attribute map and
     * so always count as missing.
     */
    public static String getAttribute(Node node, String attrName, boolean required)
        throws DfSearchException {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_8, null, null, new Object[] {
            node, attrName, Conversions.booleanObject(required)
        });
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            String value = null;
            NamedNodeMap attributes = node.getAttributes();
            if (attributes != null)
            {
                Node temp = attributes.getNamedItem(attrName);
                if (temp != null)
                    value = temp.getNodeValue();
            }
            // An attribute that is present but empty has the value "", not null, so it satisfies
            // required. A missing attribute id on Filter fails with the detail "<Filter id=... >".
            if (value == null && required)
                throwXMLFormatError("<" + node.getNodeName() + " " + attrName + "=... >");
            String result = value;
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return result;
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Reads text only from the node's first child; later children are never examined. For example,
     * <A>x</A> gives "x", but <A><!--c-->x</A> or <A><B/></A> gives null, because the first child
     * is not text.
     */
    public static String getValue(Node node, boolean required)
        throws DfSearchException {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_9, null, null, node, Conversions.booleanObject(required));
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            String value = null;
            NodeList nodes = node.getChildNodes();
            // An empty element such as <A/> has no children, so value stays null and the required
            // check decides the outcome.
            if (nodes != null && nodes.getLength() > 0)
            {
                Node child = nodes.item(0);
                // Only a leading text node carries the value
                if (child.getNodeType() == 3)
                    value = child.getNodeValue();
            }
            if (value == null && required)
                throwXMLFormatError("<" + node.getNodeName() + ">...");
            String result = value;
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return result;
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Collects the text of each direct child named Value, in document order. For example,
     * <Terms><Value>a</Value><Value>b</Value></Terms> gives {"a", "b"}.
     */
    public static String[] getValues(Node node, boolean required)
        throws DfSearchException {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_10, null, null, node, Conversions.booleanObject(required));
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            List values = new ArrayList(10);
            NodeList nodes = node.getChildNodes();
            if (nodes != null)
            {
                for (int i = 0; i < nodes.getLength(); i++)
                {
                    Node child = nodes.item(i);
                    // The literal "Value" matches the VALUE constant. Children with any other name
                    // are skipped without error, even when required is set.
                    if (child.getNodeName().equals("Value"))
                    {
                        // The required flag is passed on to getValue. When required is set, a
                        // Value child without leading text makes the whole call fail with
                        // "<Value>..." instead of being skipped. When it is not set, such children
                        // are dropped and the result is shorter.
                        String value = getValue(child, required);
                        if (value != null)
                            values.add(value);
                    }
                }

            }
            // This check can fail only when there are no Value children at all, because with
            // required set each Value child either adds a string or has already thrown.
            if (values.size() == 0 && required)
                throwXMLFormatError("<" + node.getNodeName() + "><" + "Value" + ">");
            Object result = (String[])values.toArray(new String[values.size()]);
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return ((String []) (result));
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Never returns normally: it always throws a DfQueryFormatException whose single message
     * argument is the tag-shaped detail built by the caller. Because it returns void, the compiler
     * cannot see this, which is why callers still have a return after calling it.
     */
    public static void throwXMLFormatError(String detailledArg)
        throws DfSearchException {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_11, null, null, detailledArg);
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            // The detail is passed to the DfQueryFormatException constructor as a one-element
            // argument array.
            Object args = new Object[] {
                detailledArg
            };
            throw new DfQueryFormatException(((Object []) (args)));
        }
        catch (Throwable throwable)
        {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Creates an element with no attributes by passing null name and value arrays to the
     * six-argument form.
     */
    public static Node createNode(Document doc, Node parentNode, String childName, String childvalue) {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_12, null, null, new Object[] {
            doc, parentNode, childName, childvalue
        });
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            Node node = createNode(doc, parentNode, childName, childvalue, null, null);
            Node result = node;
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return result;
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Appends to parentNode a new element named childName that carries the given attributes and
     * one text child. It returns the new element, so further children can be added under it. doc
     * must be the document that owns parentNode, otherwise DOM rejects the append.
     */
    public static Node createNode(Document doc, Node parentNode, String childName, String childvalue, String attributeNames[], String attributeValues[]) {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_13, null, null, new Object[] {
            doc, parentNode, childName, childvalue, attributeNames, attributeValues
        });
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            // Created with a null namespace URI, so childName is used as a plain unprefixed name,
            // matching how getNodeItemInNode and getChildNodes compare node names.
            Element attrNode = doc.createElementNS(null, childName);
            if (attributeNames != null)
            {
                // Names and values are paired by index, so attributeValues must have at least as
                // many entries as attributeNames, or an ArrayIndexOutOfBoundsException is thrown.
                // Extra values are ignored. A repeated name keeps the last value set.
                for (int i = 0; i < attributeNames.length; i++)
                    attrNode.setAttributeNS(null, attributeNames[i], attributeValues[i]);

            }
            // A text child is always added, even when childvalue is empty, so getValue later reads
            // it back from the first child.
            Node nodetextValue = doc.createTextNode(childvalue);
            attrNode.appendChild(nodetextValue);
            // The element is attached only after its attributes and text are complete, so
            // parentNode never holds a partly built child.
            parentNode.appendChild(attrNode);
            Object result = attrNode;
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
            return ((Node) (result));
        }
        catch (Throwable throwable) {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    /**
     * Must be called only with a builder that validates, which read ensures by creating it with
     * dtdValidation true.
     */
    private static void enableDTDValidation(DocumentBuilder domBuilder, String xmlStreamName, String dtdId, String dtdContent) {
        org.aspectj.lang.JoinPoint joinpoint = Factory.makeJP(ajc$tjp_14, null, null, new Object[] {
            domBuilder, xmlStreamName, dtdId, dtdContent
        });
        TracingAspect tracingAspect = BaseTracingAspect.ajc$if_0() ? TracingAspect.aspectOf() : null;
        try
        {
            if (tracingAspect != null)
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
            if (!$assertionsDisabled && !domBuilder.isValidating())
                throw new AssertionError();
            // A new handler is created per parse, holding that parse's stream name for its
            // messages.
            domBuilder.setErrorHandler(new DTDErrorHandler(xmlStreamName));
            // With either the id or the content missing, the empty resolver that read installed
            // stays in place, so any DTD the document names resolves to empty input.
            if (dtdId != null && dtdContent != null)
                domBuilder.setEntityResolver(new DTDEntityResolver(dtdId, dtdContent));
            if (tracingAspect != null)
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinpoint);
        }
        catch (Throwable throwable)
        {
            if (tracingAspect != null)
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
            throw throwable;
        }
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Element name that getValues looks for under a node.
     */
    public static final String VALUE = "Value";
    /**
     * Set once, at the end of the static block, from the class's desired assertion status. It
     * controls the assertions in enableDTDValidation and in DTDEntityResolver's constructor.
     */
    private static final boolean $assertionsDisabled;
    /**
     * One static join point part per traced member: tjp_0 to tjp_14 for the static methods and
     * tjp_15 for the constructor. Each is created once below and shared by every call.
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

    static  {
        try
        {
            // All join point parts are built before any method can run, because the static block
            // completes before first use of the class. Any failure here is rethrown unchecked and
            // leaves XMLUtil unusable.
            Factory factory = new Factory("XMLUtil.java", Class.forName("com.seldevia.fc.client.search.impl.util.XMLUtil"));
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "createDOMDocument", "com.seldevia.fc.client.search.impl.util.XMLUtil", "", "", "", "org.w3c.dom.Document"), 57);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "read", "com.seldevia.fc.client.search.impl.util.XMLUtil", "java.io.InputStream:", "is:", "com.seldevia.fc.client.search.DfSearchException:java.io.IOException:", "org.w3c.dom.Document"), 71);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getValues", "com.seldevia.fc.client.search.impl.util.XMLUtil", "org.w3c.dom.Node:boolean:", "node:required:", "com.seldevia.fc.client.search.DfSearchException:", "[Ljava.lang.String;"), 295);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "throwXMLFormatError", "com.seldevia.fc.client.search.impl.util.XMLUtil", "java.lang.String:", "detailledArg:", "com.seldevia.fc.client.search.DfSearchException:", "void"), 327);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "createNode", "com.seldevia.fc.client.search.impl.util.XMLUtil", "org.w3c.dom.Document:org.w3c.dom.Node:java.lang.String:java.lang.String:", "doc:parentNode:childName:childvalue:", "", "org.w3c.dom.Node"), 337);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "createNode", "com.seldevia.fc.client.search.impl.util.XMLUtil", "org.w3c.dom.Document:org.w3c.dom.Node:java.lang.String:java.lang.String:[Ljava.lang.String;:[Ljava.lang.String;:", "doc:parentNode:childName:childvalue:attributeNames:attributeValues:", "", "org.w3c.dom.Node"), 358);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "enableDTDValidation", "com.seldevia.fc.client.search.impl.util.XMLUtil", "javax.xml.parsers.DocumentBuilder:java.lang.String:java.lang.String:java.lang.String:", "domBuilder:xmlStreamName:dtdId:dtdContent:", "", "void"), 390);
            ajc$tjp_15 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.client.search.impl.util.XMLUtil", "", "", ""), 448);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "read", "com.seldevia.fc.client.search.impl.util.XMLUtil", "java.io.InputStream:boolean:java.lang.String:java.lang.String:java.lang.String:", "is:dtdValidation:xmlStreamName:dtdId:dtdContent:", "com.seldevia.fc.client.search.DfSearchException:java.io.IOException:", "org.w3c.dom.Document"), 91);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "write", "com.seldevia.fc.client.search.impl.util.XMLUtil", "org.w3c.dom.Document:java.io.OutputStream:", "doc:os:", "java.io.IOException:", "void"), 119);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getNode", "com.seldevia.fc.client.search.impl.util.XMLUtil", "org.w3c.dom.Document:java.lang.String:boolean:", "doc:nodeName:required:", "com.seldevia.fc.client.search.DfSearchException:", "org.w3c.dom.Node"), 146);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getNode", "com.seldevia.fc.client.search.impl.util.XMLUtil", "org.w3c.dom.Document:org.w3c.dom.Node:java.lang.String:boolean:", "doc:parent:nodeName:required:", "com.seldevia.fc.client.search.DfSearchException:", "org.w3c.dom.Node"), 167);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getNodeItemInNode", "com.seldevia.fc.client.search.impl.util.XMLUtil", "org.w3c.dom.Node:java.lang.String:", "parentNode:nodeName:", "", "org.w3c.dom.Node"), 184);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getChildNodes", "com.seldevia.fc.client.search.impl.util.XMLUtil", "org.w3c.dom.Node:java.lang.String:boolean:", "node:childName:required:", "com.seldevia.fc.client.search.DfSearchException:", "[Lorg.w3c.dom.Node;"), 210);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getAttribute", "com.seldevia.fc.client.search.impl.util.XMLUtil", "org.w3c.dom.Node:java.lang.String:boolean:", "node:attrName:required:", "com.seldevia.fc.client.search.DfSearchException:", "java.lang.String"), 241);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getValue", "com.seldevia.fc.client.search.impl.util.XMLUtil", "org.w3c.dom.Node:boolean:", "node:required:", "com.seldevia.fc.client.search.DfSearchException:", "java.lang.String"), 268);
        } catch (Throwable t) {
            throw rethrow(t);
        }
        // Evaluated after the join point parts, so a failure above leaves this unset, but in that
        // case class initialization has already failed.
        $assertionsDisabled = !XMLUtil.class.desiredAssertionStatus();
    }
}
