/*
 * Hands out client-side helper objects and forwards calls to static services. It creates new
 * query, list, id, time, login, permit and similar objects, passes trace settings through to the
 * static DfTrace API, maps operation names to operation objects, builds virtual documents through
 * reflection and walks virtual document trees from encoded tokens. Every method and the
 * constructor wrap their work in the same tracing pattern. When BaseTracingAspect.ajc$if_0()
 * returns true, they lazily build a JoinPoint from a static part prepared in the class initializer
 * and call TracingAspect's before, afterReturning or afterThrowing advice. Instances hold no
 * fields of their own, so shared state lives only in static places such as DfTrace and the
 * join-point static parts. The typed operation getters route through getOperation or
 * getNewOperation, and getNewOperation calls the traced getLocalClient, so one call can produce
 * several nested trace events.
 */
package com.seldevia.com;

import com.seldevia.djcb.DfDjcbLogger;
import com.seldevia.djcb.DfDjcbTracer;
import com.seldevia.djcb.IDfLogger;
import com.seldevia.djcb.IDfTracer;
import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.DfDborEntry;
import com.seldevia.fc.client.DfEnumeration;
import com.seldevia.fc.client.DfGetObjectOptions;
import com.seldevia.fc.client.DfIteratorWrapper;
import com.seldevia.fc.client.DfPermit;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfClient;
import com.seldevia.fc.client.IDfDborEntry;
import com.seldevia.fc.client.IDfDocbrokerClient;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfGetObjectOptions;
import com.seldevia.fc.client.IDfPermit;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.client.acs.IDfAcsClient;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.impl.DfAcsClient;
import com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences;
import com.seldevia.fc.client.impl.docbroker.DocbrokerClient;
import com.seldevia.fc.client.qb.DfQueryMgr;
import com.seldevia.fc.client.qb.IDfQueryMgr;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfLoginInfo;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfTrace;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.DfSimpleEncoderDecoder;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.DfFormatRecognizer;
import com.seldevia.operations.IDfCancelCheckoutOperation;
import com.seldevia.operations.IDfCheckinOperation;
import com.seldevia.operations.IDfCheckoutOperation;
import com.seldevia.operations.IDfCopyOperation;
import com.seldevia.operations.IDfDeleteOperation;
import com.seldevia.operations.IDfExportOperation;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfFormatRecognizer;
import com.seldevia.operations.IDfImportOperation;
import com.seldevia.operations.IDfMoveOperation;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.IDfOperationManager;
import com.seldevia.operations.IDfPredictiveCachingOperation;
import com.seldevia.operations.IDfValidationOperation;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.operations.IDfXMLTransformOperation;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.contentpackage.IDfContentPackageFactory;
import com.seldevia.operations.contentpackage.impl.DfContentPackageFactory;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfMacFormatRecognizer;
import com.seldevia.operations.impl.DfXMLDocType;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.ObsoleteOperation;
import com.seldevia.registry.DfClientRegistry;
import com.seldevia.registry.IDfClientRegistry;
import com.seldevia.xml.xdql.DfXmlQuery;
import com.seldevia.xml.xdql.IDfXmlQuery;
import com.seldevia.xml.xquery.DfXQuery;
import com.seldevia.xml.xquery.IDfXQuery;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.util.Enumeration;
import java.util.Iterator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * The class declares no instance fields, so any instance behaves like any other. Each returned
 * object is either built new on each call or taken from a static accessor such as
 * DfClient.getLocalClient, DfContentPackageFactory.getInstance or DfAcsClient.getInstance. The
 * fixed serialVersionUID near the end pins the serial identity, so Java serialization does not
 * compute a new one when members are added or changed.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfClientX extends DfObject implements IDfClientX, Serializable {
    static {
        // The static block fills every join-point static part before any instance or method can
        // run. Each part pairs a kind string with a signature built from plain strings. After a
        // leading code string, the signature holds the method name, the declaring type, the
        // colon-terminated parameter types, the colon-terminated parameter names, the
        // colon-terminated declared exceptions and the return type. The strings are not checked
        // against the real methods. When a method's parameters, exceptions or return type change,
        // the matching strings here need the same change, or the join points will describe the old
        // signature.
        try {
            // The Factory is bound to this class's source name and to the class object. Looking
            // the class up by its own name with Class.forName is the one step in this block that
            // declares ClassNotFoundException.
            Factory factory = new Factory("DfClientX.java", Class
                    .forName("com.seldevia.com.DfClientX"));
            // getLocalClient takes no arguments, so its type and name lists are empty. The
            // exception slot records DfException, matching the method's throws clause.
            getLocalClientJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getLocalClient",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.fc.client.IDfClient"), 44);
            // getLoginInfo declares no exceptions, so its exception slot is the empty string
            // rather than a colon-terminated list.
            getLoginInfoJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getLoginInfo",
                            "com.seldevia.com.DfClientX", "", "", "",
                            "com.seldevia.fc.common.IDfLoginInfo"), 49);
            getPropertiesJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getProperties",
                            "com.seldevia.com.DfClientX", "", "", "",
                            "com.seldevia.fc.common.IDfProperties"), 102);
            // A single-parameter method lists one type and one name, each ending in a colon, in
            // the same order as the declaration.
            getIdJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getId", "com.seldevia.com.DfClientX",
                            "java.lang.String:", "id:", "",
                            "com.seldevia.fc.common.IDfId"), 107);
            // Two parameters appear as two colon-terminated entries in each list, in declaration
            // order: time first, then pattern.
            getTimeJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getTime", "com.seldevia.com.DfClientX",
                            "java.lang.String:java.lang.String:", "time:pattern:",
                            "", "com.seldevia.fc.common.IDfTime"), 112);
            getEnumerationJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getEnumeration",
                            "com.seldevia.com.DfClientX",
                            "java.util.Enumeration:", "en:", "",
                            "com.seldevia.fc.client.IDfEnumeration"), 117);
            getEnumerationFromIteratorJp = factory.makeSJP(
                    "method-execution", factory.makeMethodSig("1",
                            "getEnumerationFromIterator",
                            "com.seldevia.com.DfClientX", "java.util.Iterator:",
                            "it:", "", "com.seldevia.fc.client.IDfEnumeration"),
                    122);
            // The return type slot takes the primitive name int. The method itself boxes its
            // result before passing it to the advice.
            getTraceLevelJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTraceLevel",
                            "com.seldevia.com.DfClientX", "", "", "", "int"),
                    127);
            // setTraceLevel returns nothing, which its return slot records as void.
            setTraceLevelJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setTraceLevel",
                            "com.seldevia.com.DfClientX", "int:", "level:", "",
                            "void"), 132);
            getTraceFileNameJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTraceFileName",
                            "com.seldevia.com.DfClientX", "", "", "",
                            "java.lang.String"), 137);
            setTraceFileNameJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setTraceFileName",
                            "com.seldevia.com.DfClientX", "java.lang.String:",
                            "fileName:", "", "void"), 142);
            flushTraceJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "flushTrace", "com.seldevia.com.DfClientX",
                            "", "", "", "void"), 147);
            getQueryJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getQuery", "com.seldevia.com.DfClientX",
                            "", "", "", "com.seldevia.fc.client.IDfQuery"), 54);
            closeTraceJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "closeTrace", "com.seldevia.com.DfClientX",
                            "", "", "", "void"), 152);
            traceMsgJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "traceMsg", "com.seldevia.com.DfClientX",
                            "java.lang.String:", "msg:", "", "void"), 157);
            traceMsgCondJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "traceMsgCond",
                            "com.seldevia.com.DfClientX",
                            "int:java.lang.String:", "triggerLevel:msg:", "",
                            "void"), 162);
            parseExceptionJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "parseException",
                            "com.seldevia.com.DfClientX", "java.lang.String:",
                            "streamedExc:", "",
                            "com.seldevia.fc.common.IDfException"), 167);
            getQueryMgrJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getQueryMgr",
                            "com.seldevia.com.DfClientX", "", "", "",
                            "com.seldevia.fc.client.qb.IDfQueryMgr"), 172);
            // Three parameters give three type entries and three name entries in matching order.
            // The boolean parameter is written as the primitive type name.
            getVirtualDocumentJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getVirtualDocument",
                            "com.seldevia.com.DfClientX",
                            "com.seldevia.fc.client.IDfSysObject:java.lang.String:boolean:",
                            "rootObject:lateBindingValue:followRootAssembly:",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.fc.client.IDfVirtualDocument"), 185);
            // getOperation records the caller's argument under the name operationName. Its join
            // points are built from a saved copy of that argument, because the method may reassign
            // operationName.
            getOperationJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getOperation",
                            "com.seldevia.com.DfClientX", "java.lang.String:",
                            "operationName:",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfOperation"), 270);
            getFileJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getFile", "com.seldevia.com.DfClientX",
                            "java.lang.String:", "filePath:",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfFile"), 297);
            getFormatRecognizerJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFormatRecognizer",
                            "com.seldevia.com.DfClientX",
                            "com.seldevia.fc.client.IDfSession:java.lang.String:java.lang.String:",
                            "session:filePath:suggestedFormat:",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfFormatRecognizer"), 303);
            getMacFormatRecognizerJp = factory.makeSJP("method-execution",
                    factory
                            .makeMethodSig(
                                    "1",
                                    "getMacFormatRecognizer",
                                    "com.seldevia.com.DfClientX",
                                    "com.seldevia.fc.client.IDfSession:java.lang.String:java.lang.String:java.lang.String:",
                                    "session:dataForkPath:resForkPath:suggestedFormat:",
                                    "com.seldevia.fc.common.DfException:",
                                    "com.seldevia.operations.IDfFormatRecognizer"),
                    309);
            getGetObjectOptionsJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGetObjectOptions",
                            "com.seldevia.com.DfClientX", "", "", "",
                            "com.seldevia.fc.client.IDfGetObjectOptions"), 60);
            getClientRegistryJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getClientRegistry",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.registry.IDfClientRegistry"), 314);
            getDFCVersionJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getDFCVersion",
                            "com.seldevia.com.DfClientX", "", "", "",
                            "java.lang.String"), 319);
            getLocalClient32Jp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getLocalClient32",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.fc.client.IDfClient"), 324);
            setTraceTimeJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "setTraceTime", "com.seldevia.com.DfClientX",
                            "boolean:", "fEnable:", "", "void"), 329);
            getTraceTimeJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getTraceTime", "com.seldevia.com.DfClientX",
                            "", "", "", "boolean"), 334);
            setTraceThreadsJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setTraceThreads",
                            "com.seldevia.com.DfClientX", "boolean:", "fEnable:",
                            "", "void"), 339);
            getTraceThreadsJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTraceThreads",
                            "com.seldevia.com.DfClientX", "", "", "", "boolean"),
                    344);
            // getVirtualDocumentNodeFromToken records session and token. Like getOperation, it
            // saves the caller's token, because the body trims the token in place.
            getVirtualDocumentNodeFromTokenJp = factory.makeSJP(
                    "method-execution", factory.makeMethodSig("1",
                            "getVirtualDocumentNodeFromToken",
                            "com.seldevia.com.DfClientX",
                            "com.seldevia.fc.client.IDfSession:java.lang.String:",
                            "session:token:",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.fc.client.IDfVirtualDocumentNode"),
                    353);
            // This and getNewOperation's part use the leading string "2", while every other method
            // part uses "1". These are the two private methods. The name string keeps the method's
            // upper-case VDM spelling.
            recursiveGetVdmNodeFromTokenJp = factory.makeSJP(
                    "method-execution", factory.makeMethodSig("2",
                            "recursiveGetVDMNodeFromToken",
                            "com.seldevia.com.DfClientX",
                            "com.seldevia.fc.client.IDfVirtualDocumentNode:java.lang.String:java.lang.String:",
                            "node:previousId:tokenToParse:",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.fc.client.IDfVirtualDocumentNode"),
                    452);
            // The name string uses the method's capitalised spelling,
            // ByteArrayInputStreamToString, exactly as the method is declared.
            byteArrayInputStreamToStringJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "ByteArrayInputStreamToString",
                            "com.seldevia.com.DfClientX",
                            "java.io.ByteArrayInputStream:", "bais:", "",
                            "java.lang.String"), 577);
            getXmlQueryJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getXmlQuery", "com.seldevia.com.DfClientX",
                            "", "", "", "com.seldevia.xml.xdql.IDfXmlQuery"), 65);
            stringToByteArrayOutputStreamJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "StringToByteArrayOutputStream",
                            "com.seldevia.com.DfClientX", "java.lang.String:",
                            "s:", "", "java.io.ByteArrayOutputStream"), 601);
            getXQueryJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getXQuery", "com.seldevia.com.DfClientX",
                            "", "", "", "com.seldevia.xml.xquery.IDfXQuery"), 70);
            getDborEntryJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getDborEntry", "com.seldevia.com.DfClientX",
                            "", "", "", "com.seldevia.fc.client.IDfDborEntry"), 75);
            serializeObjectJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "serializeObject", "com.seldevia.com.DfClientX",
                            "java.lang.Object:", "object:", "",
                            "java.lang.String"), 82);
            deserializeObjectJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "deserializeObject",
                            "com.seldevia.com.DfClientX", "java.lang.String:",
                            "image:", "com.seldevia.fc.common.DfException:",
                            "java.lang.Object"), 92);
            getListJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getList", "com.seldevia.com.DfClientX",
                            "", "", "", "com.seldevia.fc.common.IDfList"), 97);
            // The recorded name is getXMLUtils, which matches the method, even though the field
            // holding the part is spelled getXmlUtilsJp.
            getXmlUtilsJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getXMLUtils", "com.seldevia.com.DfClientX",
                            "", "", "", "com.seldevia.operations.IDfXMLUtils"),
                    632);
            getNewOperationJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("2", "getNewOperation",
                            "com.seldevia.com.DfClientX", "java.lang.String:",
                            "operationType:",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfOperation"), 638);
            getImportOperationJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getImportOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfImportOperation"), 645);
            getCheckinOperationJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCheckinOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfCheckinOperation"), 650);
            getExportOperationJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getExportOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfExportOperation"), 655);
            // getPredictiveCachingOperation declares DfException because it goes through
            // getOperation, which can throw it.
            getPredictiveCachingOperationJp = factory.makeSJP(
                    "method-execution", factory.makeMethodSig("1",
                            "getPredictiveCachingOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfPredictiveCachingOperation"),
                    660);
            getCheckoutOperationJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCheckoutOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfCheckoutOperation"), 665);
            getCancelCheckoutOperationJp = factory.makeSJP(
                    "method-execution", factory.makeMethodSig("1",
                            "getCancelCheckoutOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfCancelCheckoutOperation"),
                    670);
            getCopyOperationJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getCopyOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfCopyOperation"), 675);
            getDeleteOperationJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getDeleteOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfDeleteOperation"), 680);
            getMoveOperationJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getMoveOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfMoveOperation"), 685);
            getXMLTransformOperationJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getXMLTransformOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfXMLTransformOperation"), 690);
            getValidationOperationJp = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getValidationOperation",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.operations.IDfValidationOperation"), 695);
            // getContentPackageFactory declares no exceptions, so the exception slot is empty,
            // unlike the operation getters around it.
            getContentPackageFactoryJp = factory
                    .makeSJP(
                            "method-execution",
                            factory
                                    .makeMethodSig(
                                            "1",
                                            "getContentPackageFactory",
                                            "com.seldevia.com.DfClientX",
                                            "",
                                            "",
                                            "",
                                            "com.seldevia.operations.contentpackage.IDfContentPackageFactory"),
                            700);
            getTracerJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getTracer", "com.seldevia.com.DfClientX",
                            "", "", "", "com.seldevia.djcb.IDfTracer"), 705);
            getLoggerJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getLogger", "com.seldevia.com.DfClientX",
                            "", "", "", "com.seldevia.djcb.IDfLogger"), 710);
            getXMLDocTypeJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getXMLDocType",
                            "com.seldevia.com.DfClientX", "", "", "",
                            "com.seldevia.operations.IDfXMLDocType"), 715);
            getPermitJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getPermit", "com.seldevia.com.DfClientX",
                            "", "", "", "com.seldevia.fc.client.IDfPermit"), 720);
            getDocbrokerClientJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getDocbrokerClient",
                            "com.seldevia.com.DfClientX", "", "",
                            "com.seldevia.fc.common.DfException:",
                            "com.seldevia.fc.client.IDfDocbrokerClient"), 725);
            getAcsTransferPreferencesJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getAcsTransferPreferences",
                            "com.seldevia.com.DfClientX", "", "", "",
                            "com.seldevia.fc.client.acs.IDfAcsTransferPreferences"),
                    730);
            getAcsClientJp = factory.makeSJP("method-execution", factory
                    .makeMethodSig("1", "getAcsClient",
                            "com.seldevia.com.DfClientX", "", "", "",
                            "com.seldevia.fc.client.acs.IDfAcsClient"), 735);
            // The constructor's part has the initialization kind and is built with
            // makeConstructorSig. That signature has no method name or return type, only the
            // declaring type and empty parameter and exception lists.
            constructorJp = factory.makeSJP("initialization", factory
                    .makeConstructorSig("1", "com.seldevia.com.DfClientX", "",
                            "", ""), 39);
        } catch (ClassNotFoundException e) {
            // The join-point fields are static finals assigned only in this block. Java requires
            // each to be definitely assigned when the block completes normally, so rethrowing as
            // an Error is the only way out when the lookup fails. The class then fails to
            // initialise, and any later use of it raises NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * Creates an instance with no state of its own. The body does nothing beyond tracing the
     * construction through the before and afterReturning advice. The afterThrowing advice runs
     * only if that tracing itself throws.
     */
    public DfClientX()
    {
        // Starts as null and is built at most once per call. Whichever advice runs first creates
        // it, later advice in the same call reuses it, and no JoinPoint is allocated when tracing
        // is off throughout.
        JoinPoint joinPoint = null;
        try {
            // The tracing flag is read again before each advice call rather than once per call.
            // Tracing switched on partway through a call still produces the later events, and the
            // null check on joinPoint covers that case.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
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
                // Completion of a constructor goes to a different afterReturning advice that takes
                // no result argument. The methods below use an overload that also receives their
                // return value, or null for void methods.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable, checked or unchecked, including one raised by the before advice, is
            // offered to the afterThrowing advice before it leaves the constructor.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(constructorJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            // The exception is rethrown unchanged. No throws clause is needed because Java lets an
            // effectively final caught exception be rethrown with only the checked types its try
            // block can throw.
            throw e;
        }
    }

    /**
     * getLocalClient - returns the local DfClient
     */
    public IDfClient getLocalClient() throws DfException {
        // Stays null unless tracing is on when an advice point is reached. The same holds for the
        // joinPoint local in every method below.
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLocalClientJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Delegates to the static DfClient.getLocalClient, so every DfClientX instance returns
            // what that accessor returns. getNewOperation reaches the local client through this
            // method, and getLocalClient32 makes the same static call.
            IDfClient result = DfClient.getLocalClient();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLocalClientJp, this, this);
                }
                // The afterReturning advice receives the actual client object, so what is traced
                // is exactly what the caller gets back.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLocalClientJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            // A DfException from DfClient.getLocalClient leaves through here after afterThrowing
            // has seen it, so callers get the original exception.
            throw e;
        }
    }

    /**
     * get member info class - an implementation of the IDfLoginInfo interface
     */
    public IDfLoginInfo getLoginInfo() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLoginInfoJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // A fresh DfLoginInfo is built on every call, so changes a caller makes to it do not
            // reach objects handed to other callers.
            DfLoginInfo result = new DfLoginInfo();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLoginInfoJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLoginInfoJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * get member query class - an implementation of the IDfQuery interface
     */
    public IDfQuery getQuery() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getQueryJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // A new DfQuery per call; this class caches nothing, so two callers never share query
            // objects through it.
            DfQuery result = new DfQuery();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getQueryJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getQueryJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * get member get options class - an implementation of the IDfGetObjectOptions
     * interface
     */
    public IDfGetObjectOptions getGetObjectOptions() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getGetObjectOptionsJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Returns a new default DfGetObjectOptions each time. Any option values come only from
            // DfGetObjectOptions's own constructor, since nothing is set here.
            DfGetObjectOptions result = new DfGetObjectOptions();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getGetObjectOptionsJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getGetObjectOptionsJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Returns a new DfXmlQuery per call, behind the same tracing pattern as the other factory
     * methods, and declares no checked exceptions.
     */
    public IDfXmlQuery getXmlQuery ()
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXmlQueryJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // The concrete type is held in a local, but callers only see the IDfXmlQuery
            // interface.
            DfXmlQuery result = new DfXmlQuery();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXmlQueryJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXmlQueryJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Returns a new DfXQuery per call. Like getXmlQuery, it has no arguments to capture, so its
     * join points record only this.
     */
    public IDfXQuery getXQuery ()
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXQueryJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            DfXQuery result = new DfXQuery();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXQueryJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXQueryJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * get member get dbor entry class - an implementation of the IDfDborEntry
     * interface
     */
    public IDfDborEntry getDborEntry() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDborEntryJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Each call builds a new DfDborEntry with no fields set here.
            DfDborEntry result = new DfDborEntry();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDborEntryJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDborEntryJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * serializeObject - serialize any Java Serializable Object to a string
     */
    public String serializeObject(Object object) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The object to serialise becomes the single join-point argument, so the
                    // before advice sees the value that is about to be encoded.
                    joinPoint = Factory.makeJP(serializeObjectJp, this, this, object);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            String str;
            try {
                // DfSimpleEncoderDecoder does all the encoding. Any Exception it throws, checked
                // or unchecked, is caught just below.
                str = DfSimpleEncoderDecoder.serializeObjectToString(object);
            } catch (Exception e) {
                // Wrapping the failure in DfRuntimeException lets the method keep a signature with
                // no checked exceptions and still fail with the cause attached. The wrapper then
                // reaches the outer catch, goes to afterThrowing and is rethrown. Errors are not
                // Exceptions, so they skip this wrapper and go straight to the outer catch.
                throw new DfRuntimeException("Object could not be serialized", e);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(serializeObjectJp, this, this, object);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, joinPoint);
            }
            return str;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(serializeObjectJp, this, this, object);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * deserializeObject - deserialize a previously serialized Java Serializable
     * Object from its string form
     */
    public Object deserializeObject(String image) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(deserializeObjectJp, this, this, image);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Unlike serializeObject, this method wraps nothing: whatever
            // deserializeObjectFromString throws, including a DfException, goes to afterThrowing
            // and is rethrown as it is. The image is read by the same DfSimpleEncoderDecoder that
            // serializeObject writes with.
            Object result = DfSimpleEncoderDecoder.deserializeObjectFromString(image);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(deserializeObjectJp, this, this, image);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(deserializeObjectJp, this, this, image);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * get member list class - an implementation of the IDfList interface
     */
    public IDfList getList() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getListJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // A new empty DfList per call; nothing is added to it here.
            DfList result = new DfList();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getListJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getListJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * get member properties class - an implementation of the IDfProperties interface
     */
    public IDfProperties getProperties() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPropertiesJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Each call builds a new DfProperties with nothing set.
            DfProperties result = new DfProperties();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPropertiesJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPropertiesJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * returns an instance of DfId implementing IDfId interface
     * 
     * @param id
     * @return <code>DfId</code> instance implementing IDfID
     */
    public IDfId getId(String id) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getIdJp, this, this, id);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Wraps the given string in a new DfId without any check in this method, so null and
            // malformed ids are handled by DfId's constructor alone.
            DfId result = new DfId(id);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getIdJp, this, this, id);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getIdJp, this, this, id);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * returns an instance of DfTime implementing IDfTime interface
     * 
     * @param time
     * @param pattern
     * @return <code>DfTime</code> instance implementing IDfTime
     */
    public IDfTime getTime(String time, String pattern) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTimeJp, this, this, time, pattern);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Both the time text and its pattern go straight to DfTime. The pair is also captured
            // as the two join-point arguments, time first.
            DfTime result = new DfTime(time, pattern);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTimeJp, this, this, time, pattern);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTimeJp, this, this, time, pattern);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * returns an instance of DfEnumeration implementing IDfEnumeration
     * interface encapsulating a Java enumeration
     */
    public IDfEnumeration getEnumeration(Enumeration en) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getEnumerationJp, this, this, en);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Wraps the caller's Enumeration in a DfEnumeration. The wrapper is built around the
            // caller's object, and nothing is read from it here.
            DfEnumeration result = new DfEnumeration(en);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getEnumerationJp, this, this, en);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getEnumerationJp, this, this, en);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * returns an instance of DfIteratorWrapper implementing IDfEnumeration
     * interface encapsulating a Java iterator
     */
    public IDfEnumeration getEnumerationFromIterator(Iterator it) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getEnumerationFromIteratorJp, this, this, it);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Adapts an Iterator instead of an Enumeration: DfIteratorWrapper is the
            // IDfEnumeration used here, so this method and getEnumeration return the same
            // interface from different sources.
            DfIteratorWrapper result = new DfIteratorWrapper(it);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getEnumerationFromIteratorJp, this, this, it);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getEnumerationFromIteratorJp, this, this, it);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // getTraceLevel
    public int getTraceLevel() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceLevelJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Reads the level from the static DfTrace. The value is shared by all DfClientX
            // instances and by any code that uses DfTrace directly.
            int result = DfTrace.getTraceLevel();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceLevelJp, this, this);
                }
                // The int is boxed with Conversions.intObject because the advice receives the
                // result as an Object.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.intObject(result), joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceLevelJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // setTraceLevel
    public void setTraceLevel(int level) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The requested level is boxed for the join point and captured before DfTrace
                    // changes. The before advice therefore runs while the old level is still in
                    // force.
                    joinPoint = Factory.makeJP(setTraceLevelJp, this, this, Conversions.intObject(level));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // This changes global state: the new level applies to every DfClientX and to all users
            // of DfTrace, not just to this instance.
            DfTrace.setTraceLevel(level);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(setTraceLevelJp, this, this, Conversions.intObject(level));
                }
                // A void method has no result, so null is passed to the same afterReturning advice
                // that value-returning methods use.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(setTraceLevelJp, this, this, Conversions.intObject(level));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // getTraceFileName
    public String getTraceFileName() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceFileNameJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Returns the trace file name held by the static DfTrace, whichever instance or caller
            // last set it.
            String str = DfTrace.getTraceFileName();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceFileNameJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, joinPoint);
            }
            return str;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceFileNameJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // setTraceFileName
    public void setTraceFileName(String fileName) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(setTraceFileNameJp, this, this, fileName);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Passes the name to DfTrace unchanged; how null or empty names are treated is left to
            // DfTrace.setTraceFileName.
            DfTrace.setTraceFileName(fileName);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(setTraceFileNameJp, this, this, fileName);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(setTraceFileNameJp, this, this, fileName);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // flushTrace
    public void flushTrace() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(flushTraceJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Flushes the shared DfTrace output. The tracing advice around this call runs through
            // TracingAspect, not through this flush.
            DfTrace.flushTrace();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(flushTraceJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(flushTraceJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // closeTrace
    public void closeTrace() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(closeTraceJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Closes the shared DfTrace output for all users, not just for this instance. What
            // later trace calls do after that depends on DfTrace.
            DfTrace.closeTrace();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(closeTraceJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(closeTraceJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // traceMsg
    public void traceMsg(String msg) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(traceMsgJp, this, this, msg);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Writes the message through DfTrace with no level check in this method.
            DfTrace.traceMsg(msg);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(traceMsgJp, this, this, msg);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(traceMsgJp, this, this, msg);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // traceMsgCond
    public void traceMsgCond(int triggerLevel, String msg) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The arguments are captured in declaration order: the boxed trigger level
                    // first, then the message.
                    joinPoint = Factory.makeJP(traceMsgCondJp, this, this, Conversions.intObject(triggerLevel), msg);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Passes the trigger level straight through; whether the message is written at the
            // current level is decided inside DfTrace.traceMsgCond, not here.
            DfTrace.traceMsgCond(triggerLevel, msg);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(traceMsgCondJp, this, this, Conversions.intObject(triggerLevel), msg);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(traceMsgCondJp, this, this, Conversions.intObject(triggerLevel), msg);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // parseException
    public IDfException parseException(String streamedExc) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(parseExceptionJp, this, this, streamedExc);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Rebuilds an exception object from its streamed string form through the static
            // DfException.parseException, and returns it typed as IDfException. The method only
            // returns it and never throws it.
            IDfException result = DfException.parseException(streamedExc);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(parseExceptionJp, this, this, streamedExc);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(parseExceptionJp, this, this, streamedExc);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // This is used to get an instance of the implementation class for IDfQueryMgr
    public IDfQueryMgr getQueryMgr() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getQueryMgrJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Returns a new DfQueryMgr on every call, typed as IDfQueryMgr.
            DfQueryMgr result = new DfQueryMgr();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getQueryMgrJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getQueryMgrJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Builds a virtual document for rootObject. It loads the VirtualDocument implementation class
     * by its name string and invokes that class's (IDfSysObject, String, boolean) constructor
     * through reflection. The version label is resolved before the constructor runs. Every
     * reflection failure, from loading the class to constructing it, becomes a DfException with
     * code 2304 carrying the cause's message.
     */
    public IDfVirtualDocument getVirtualDocument (IDfSysObject rootObject, String lateBindingValue, boolean followRootAssembly) throws DfException
    {
        // Class handles for the implementation and for the three constructor parameter types,
        // filled in by the lookups below before getConstructor uses them.
        Class clsVirtualDocument, clsrootObject, clslateBindingValue, clsFollowRootAssembly;
        IDfVirtualDocument retval;
        Constructor constructor;
        Object constructorArgs [];

        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The trace arguments use the caller's original lateBindingValue, not the
                    // resolved label, and box the boolean. The join point therefore records
                    // exactly what was passed in.
                    joinPoint = Factory.makeJP(getVirtualDocumentJp, this, this,
                            new Object [] {rootObject, lateBindingValue, Conversions.booleanObject(followRootAssembly)});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // The label is chosen in this order: a non-empty lateBindingValue first, then the root
            // object's resolution label, then the literal CURRENT. For example, a null
            // lateBindingValue and a root whose resolution label is empty give CURRENT.
            String lateBindingVersionLabel = lateBindingValue;
            if (lateBindingVersionLabel == null || lateBindingVersionLabel.length() == 0)
            {
                // Only reached when no label was given. rootObject must then be non-null,
                // otherwise the call throws NullPointerException, which reaches afterThrowing.
                lateBindingVersionLabel = rootObject.getResolutionLabel();
                if (lateBindingVersionLabel == null || lateBindingVersionLabel.length() == 0)
                    lateBindingVersionLabel = "CURRENT";
            }

            try
            {
                // Class.forName loads and initialises the named class. A missing class, or one
                // whose initialisation fails with an Exception, is caught below and rewrapped.
                clsVirtualDocument = Class.forName ("com.seldevia.vdm.impl.VirtualDocument");
                clsrootObject = Class.forName ("com.seldevia.fc.client.IDfSysObject");
                clslateBindingValue = Class.forName ("java.lang.String");
                // The third parameter type is the primitive boolean.class, not Boolean.class, so
                // getConstructor only matches a constructor that declares a primitive boolean.
                clsFollowRootAssembly = boolean.class;
            }
            catch (Exception e)
            {
                // Each of the three reflection steps maps its failure to the same DfException code
                // 2304 with the cause's message. The three steps are therefore told apart only by
                // that message.
                throw new DfException(2304, e.getMessage());
            }

            Class [] constructorParms = new Class [] {clsrootObject, clslateBindingValue, clsFollowRootAssembly};

            try
            {
                // getConstructor finds only public constructors whose parameter types match the
                // three classes exactly and in this order. NoSuchMethodException and
                // SecurityException land in the catch below.
                constructor = clsVirtualDocument.getConstructor(constructorParms);
            }
            catch (Exception e)
            {
                throw new DfException(2304, e.getMessage());
            }

            // The resolved label is passed here, and the boolean is boxed, because
            // Constructor.newInstance takes Object arguments and unboxes them to fit the primitive
            // parameter.
            constructorArgs = new Object [] {rootObject, lateBindingVersionLabel, Boolean.valueOf(followRootAssembly)};

            try
            {
                // newInstance can throw InstantiationException, IllegalAccessException,
                // IllegalArgumentException, or InvocationTargetException when the constructor
                // itself throws. The cast sits inside the same try, so a ClassCastException is
                // also caught as Exception and becomes DfException 2304.
                retval = (IDfVirtualDocument) constructor.newInstance(constructorArgs);
            }
            catch (Exception e)
            {
                throw new DfException(2304, e.getMessage());
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getVirtualDocumentJp, this, this,
                            new Object [] {rootObject, lateBindingValue, Conversions.booleanObject(followRootAssembly)});
                }
                // The built document is both the traced result and the returned value; a failure
                // in any step above has already left the method.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getVirtualDocumentJp, this, this,
                            new Object [] {rootObject, lateBindingValue, Conversions.booleanObject(followRootAssembly)});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Maps an operation name to an operation object. Eight names go through the operation manager
     * via getNewOperation, and every other name, including the renamed XMLTransform, is looked up
     * by ObsoleteOperation.getOperation. Names are compared with equals, so matching is
     * case-sensitive. A null name raises a DfException before any lookup.
     */
    public IDfOperation getOperation (String operationName) throws DfException
    {
        // Keeps the caller's name for every join point, because operationName may be reassigned
        // below. Traces therefore show XMLTransform even when Transformation is the name that was
        // looked up.
        String requestedName = operationName;
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getOperationJp, this, this, requestedName);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            IDfOperation result;

            // The check comes after the before advice, so a null name is still traced as a call
            // and then reported through afterThrowing.
            if (operationName == null)
                throw new DfException(" Must provide valid operation name, null is not supported");

            // XMLTransform is served by the Transformation operation
            if (operationName.equals("XMLTransform"))
            {
                // Transformation is not among the eight names checked below, so an XMLTransform
                // request always ends up in ObsoleteOperation, the same place
                // getXMLTransformOperation's direct request for Transformation goes.
                operationName = "Transformation";
            }

            // these operations come from the operation manager, all others from ObsoleteOperation
            if (operationName.equals("Import") ||
                    operationName.equals("Export") ||
                    operationName.equals("Copy") ||
                    operationName.equals("Move") ||
                    operationName.equals("Checkin") ||
                    operationName.equals("Checkout") ||
                    operationName.equals("CancelCheckout") ||
                    operationName.equals("Delete"))
            {
                // For example, getOperation("Checkout") returns getNewOperation("Checkout"), which
                // asks a new operation manager for that type. getOperation("checkout") does not
                // match any of the eight names and goes to ObsoleteOperation instead.
                result = getNewOperation(operationName);
            }
            else
            {
                // Receives the name after the XMLTransform rename. Whatever ObsoleteOperation
                // returns or throws for an unknown name is passed through unchanged.
                result = ObsoleteOperation.getOperation(operationName);
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getOperationJp, this, this, requestedName);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getOperationJp, this, this, requestedName);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    //DfFile
    public IDfFile getFile (String filePath) throws DfException
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getFileJp, this, this, filePath);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Wraps the path in a new DfFile. The path and the file are not checked in this
            // method.
            IDfFile result = new DfFile (filePath);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getFileJp, this, this, filePath);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getFileJp, this, this, filePath);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    //DfFormatRecognizer
    public IDfFormatRecognizer getFormatRecognizer (IDfSession session, String filePath, String suggestedFormat) throws DfException
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // Three arguments are passed as one Object array in parameter order. The
                    // JoinPoint factory calls used elsewhere in this class take at most two
                    // separate arguments.
                    joinPoint = Factory.makeJP(getFormatRecognizerJp, this, this,
                            new Object []{session, filePath, suggestedFormat});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Builds a DfFormatRecognizer from the session, the file path and a suggested format.
            // Anything its constructor throws reaches afterThrowing and is rethrown.
            IDfFormatRecognizer result = new DfFormatRecognizer (session, filePath, suggestedFormat);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getFormatRecognizerJp, this, this,
                            new Object []{session, filePath, suggestedFormat});
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getFormatRecognizerJp, this, this,
                            new Object []{session, filePath, suggestedFormat});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    //DfFormatRecognizer (for Mac support)
    public IDfFormatRecognizer getMacFormatRecognizer (IDfSession session, String dataForkPath, String resForkPath, String suggestedFormat) throws DfException
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // Four arguments are captured as an Object array in declaration order, so the
                    // join point lists the session first and the suggested format last.
                    joinPoint = Factory.makeJP(getMacFormatRecognizerJp, this, this,
                            new Object []{session, dataForkPath, resForkPath, suggestedFormat});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Works like getFormatRecognizer but takes two paths, dataForkPath and resForkPath,
            // and hands both to DfMacFormatRecognizer ahead of the suggested format.
            IDfFormatRecognizer result = new DfMacFormatRecognizer (session, dataForkPath, resForkPath, suggestedFormat);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getMacFormatRecognizerJp, this, this,
                            new Object []{session, dataForkPath, resForkPath, suggestedFormat});
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getMacFormatRecognizerJp, this, this,
                            new Object []{session, dataForkPath, resForkPath, suggestedFormat});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    // This is used to get an instance of the implementation class for IDfClientRegistry
    public IDfClientRegistry getClientRegistry() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getClientRegistryJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Returns a new DfClientRegistry per call. The declared DfException covers anything
            // its constructor throws.
            DfClientRegistry result = new DfClientRegistry();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getClientRegistryJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getClientRegistryJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public String getDFCVersion() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDFCVersionJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Returns the string from the static DfClient.getDFCVersion; nothing is computed or
            // cached in this method.
            String str = DfClient.getDFCVersion();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDFCVersionJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(str, joinPoint);
            }
            return str;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDFCVersionJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfClient getLocalClient32() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLocalClient32Jp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Makes the same DfClient.getLocalClient call as getLocalClient and so returns the
            // same result. Only the trace static part differs, so the join points record this
            // method's own name.
            IDfClient result = DfClient.getLocalClient();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLocalClient32Jp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLocalClient32Jp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public void setTraceTime(boolean fEnable) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The flag is boxed with Conversions.booleanObject so that it can sit in the
                    // join point's Object argument list.
                    joinPoint = Factory.makeJP(setTraceTimeJp, this, this, Conversions.booleanObject(fEnable));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Sets a global DfTrace option that applies to every DfClientX and every DfTrace user.
            DfTrace.setTraceTime(fEnable);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(setTraceTimeJp, this, this, Conversions.booleanObject(fEnable));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(setTraceTimeJp, this, this, Conversions.booleanObject(fEnable));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public boolean getTraceTime() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceTimeJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Reads the current DfTrace setting. The boxed copy is only for the advice, and the
            // primitive is what the caller receives.
            boolean flag = DfTrace.getTraceTime();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceTimeJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(flag), joinPoint);
            }
            return flag;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceTimeJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public void setTraceThreads(boolean fEnable) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(setTraceThreadsJp, this, this, Conversions.booleanObject(fEnable));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Like setTraceTime, this changes process-wide DfTrace state rather than anything held
            // by this instance.
            DfTrace.setTraceThreads(fEnable);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(setTraceThreadsJp, this, this, Conversions.booleanObject(fEnable));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(setTraceThreadsJp, this, this, Conversions.booleanObject(fEnable));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public boolean getTraceThreads() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceThreadsJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Returns the current DfTrace threads setting, which may have been changed through
            // DfTrace directly rather than through this class.
            boolean flag = DfTrace.getTraceThreads();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceThreadsJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(flag), joinPoint);
            }
            return flag;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTraceThreadsJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Turns a token into a node of a virtual document. The token has the form
     * rootId[_part[_part...]][|suffix], where the suffix is either FA, which sets
     * followRootAssembly, or a version label used instead of CURRENT. The root object is fetched
     * from the session and opened as a virtual document, and recursiveGetVDMNodeFromToken resolves
     * the remaining underscore-separated parts. A null or empty token, or a null object returned
     * by the session, gives null rather than an exception.
     */
    public IDfVirtualDocumentNode getVirtualDocumentNodeFromToken(
            IDfSession session, String token)throws DfException
    {
        // Kept for the join points because token is cut down in place below, so traces always show
        // the full token including any suffix.
        String requestedToken = token;
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getVirtualDocumentNodeFromTokenJp, this, this, session, requestedToken);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            IDfVirtualDocumentNode retVal = null;

            // A null or empty token skips all parsing and leaves retVal null, which is then traced
            // and returned like any other result.
            if (token != null && token.length() != 0) {
                String resolutionLabel = "CURRENT";
                boolean followRootAssembly = false;

                // Only the first '|' counts, and everything after it is the suffix. A token with
                // no '|' keeps CURRENT and no root assembly following.
                int Separator = token.indexOf('|');

                if (Separator != -1) {
                    String temp = token.substring (Separator+1);

                    // FA and a label exclude each other: with FA the label stays CURRENT, and with
                    // any other suffix followRootAssembly stays false. For example, "A_B|FA" gives
                    // CURRENT and true, "A_B|v2" gives v2 and false, and "A|" sets the label to
                    // the empty string.
                    if ( temp.compareTo("FA") == 0)
                        followRootAssembly = true;
                    else
                        resolutionLabel = temp;

                    // The suffix is removed before the id parsing below, so an underscore inside a
                    // label is never taken as a path separator.
                    token = token.substring(0, Separator);
                }

                // Without a '_' separator the token names only the root node
                boolean isRootNodeOnly = false;
                // Splits at the first '_' only. The part before it is the root id, and the rest,
                // which may hold more '_' separators, is left for the recursive walk.
                int index = token.indexOf('_');
                String parentId = null;
                if ( index != -1) {
                    parentId = token.substring( 0, index);
                    token = token.substring( index + 1);
                }
                else {
                    // The whole remaining token is then the root id, and no tree walk follows.
                    parentId = token;
                    isRootNodeOnly = true;
                }

                // Only a null return is handled by the check below; exceptions from getObject
                // propagate. The cast requires the fetched object to be an IDfSysObject, otherwise
                // a ClassCastException goes through afterThrowing.
                IDfSysObject parent = (IDfSysObject) session.getObject(new DfId(parentId));
                if ( parent == null ) {
                    retVal = null;
                }
                else {
                    // The resolved label and the FA flag both reach asVirtualDocument, so the tree
                    // walked below already reflects that version choice.
                    IDfVirtualDocument vdm = parent.asVirtualDocument (resolutionLabel, followRootAssembly);
                    IDfVirtualDocumentNode rootVDMNode = vdm.getRootNode();

                    if (isRootNodeOnly) {
                        retVal = rootVDMNode;
                    }
                    else {
                        // The root id is passed as previousId because the first child part may be
                        // written relative to it; recursiveGetVDMNodeFromToken rebuilds each full
                        // id from the one before.
                        retVal = recursiveGetVDMNodeFromToken (rootVDMNode, parentId, token);
                    }
                }
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getVirtualDocumentNodeFromTokenJp, this, this, session, requestedToken);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retVal, joinPoint);
            }

            return retVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getVirtualDocumentNodeFromTokenJp, this, this, session, requestedToken);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Walks one level per call. It takes the leading underscore-separated part of tokenToParse,
     * reads an optional -n order suffix and rebuilds the full chronicle id from the part and
     * previousId. Among node's children whose selected object has that chronicle id, it picks the
     * one at position n, counting from zero. It then recurses on that child with the rest of the
     * token, returns the child when no parts remain, and returns null when no child matches.
     * Example: previousId "A" and token "B-1_C" select the second child with id B, then that
     * child's first child with id C.
     */
    private IDfVirtualDocumentNode recursiveGetVDMNodeFromToken (IDfVirtualDocumentNode node, String previousId, String tokenToParse) throws DfException
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    // The three arguments go into an Object array in order, and each recursive
                    // call builds its own join point, so every tree level produces its own trace
                    // events.
                    joinPoint = Factory.makeJP(recursiveGetVdmNodeFromTokenJp, this, this,
                            new Object [] {node, previousId, tokenToParse});
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            IDfVirtualDocumentNode retVal;

            // A null or empty remainder means the current node is the target. A token ending in
            // '_', such as "A_", therefore resolves to the node reached so far.
            if (tokenToParse == null || tokenToParse.length() == 0) {
                retVal = node;
            }
            else {
                // The first '_' splits the part for this level from the parts for deeper levels;
                // -1 means this is the last level.
                int separatorIndex = tokenToParse.indexOf('_');

                String currentString;

                // If no separator found then only self-id exists.
                if ( separatorIndex != -1){
                    currentString = tokenToParse.substring(0, separatorIndex);
                }
                else
                    currentString = tokenToParse;

                int orderNumber  = 0;
                // indexOf finds the first '-', so "B-1" gives the id part B and order 1. Without a
                // '-', the order stays 0 and the first matching child is chosen.
                int orderNumberIndex = currentString.indexOf('-');

                if ( orderNumberIndex != -1) {
                    String tobe = currentString.substring(orderNumberIndex + 1);
                    // new Integer parses the suffix as a decimal int. A non-numeric suffix such as
                    // "B-x" throws NumberFormatException, which leaves through afterThrowing. A
                    // negative order never matches, because the match counter starts at 0.
                    orderNumber    = (new Integer(tobe)).intValue();
                    currentString = currentString.substring(0, orderNumberIndex);
                }

                // The token holds only the trailing part of the id that differs from the previous id
                String newParentId;
                // The rebuilt id keeps the leading characters of previousId and replaces its last
                // currentString.length() characters with currentString. For example, previousId
                // "abcdef" and part "xy" give "abcd" plus "xy", which is "abcdxy". A part as long
                // as previousId replaces it whole, and the rebuilt id becomes previousId for the
                // next level.
                int separator2 = currentString.length();
                int separatorDiff = previousId.length()-separator2;

                if ( separatorDiff == 0){
                    newParentId = currentString;
                }
                else {
                    newParentId = previousId.substring(0, previousId.length() - currentString.length());
                    newParentId = newParentId.concat(currentString);
                }

                retVal = null;
                // Children are scanned in index order, and that order is what gives the order
                // number its meaning.
                int cnt = node.getChildCount();
                // Counts matching children seen so far. It starts at -1 so that the first match
                // pre-increments it to 0.
                int tmp = -1;
                for( int i=0; i<cnt; i++){
                    IDfVirtualDocumentNode tempNode = node.getChild(i);
                    // Children are matched on the chronicle id of their selected object, not on
                    // any id of the node itself.
                    IDfId tempId =  tempNode.getSelectedObject().getChronicleId();

                    // Because && short-circuits, tmp is incremented only for children whose id
                    // matches, so it counts matches, not positions. For example, with children X,
                    // B, Y, B and order 1, the first B makes tmp 0 and is skipped, and the second
                    // B makes tmp 1 and is chosen.
                    if ( (tempId.equals(new DfId(newParentId))) && (orderNumber == ++tmp)){
                        if ( separatorIndex == -1)
                            retVal = tempNode;
                        else
                            retVal = recursiveGetVDMNodeFromToken(tempNode, newParentId, tokenToParse.substring(separatorIndex + 1));
                        // Stops at the first hit. If the loop ends without one, retVal stays null,
                        // and that null is what every enclosing level returns.
                        break;
                    }
                }
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(recursiveGetVdmNodeFromTokenJp, this, this,
                            new Object [] {node, previousId, tokenToParse});
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retVal, joinPoint);
            }

            return retVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(recursiveGetVdmNodeFromTokenJp, this, this,
                            new Object [] {node, previousId, tokenToParse});
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Reads the remaining content of bais as text through DfUtil.streamToString, then resets the
     * stream so the caller can read the same bytes again. Encoding and I/O failures are logged as
     * warnings and give an empty string instead of an exception.
     */
    public String ByteArrayInputStreamToString(ByteArrayInputStream bais){
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(byteArrayInputStreamToStringJp, this, this, bais);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // This default is what the caller receives when either catch below runs.
            String retval = "";

            try {
                // ByteArrayInputStream.reset moves back to the mark, which is the start of the
                // data unless mark was called. The finally block therefore rewinds whether or not
                // the read succeeded. bais must be non-null, because reset is called on it even
                // after a failure.
                retval = DfUtil.streamToString(bais);
            } catch (UnsupportedEncodingException e) {
                // Both catches log the same way and leave retval empty. An unchecked exception
                // from streamToString skips them and goes through afterThrowing instead.
                DfLogger.warn(this, "ByteArrayInputStreamToString", null, e);
            } catch (IOException e) {
                DfLogger.warn(this, "ByteArrayInputStreamToString", null, e);
            } finally {
                // Rewind the stream so it can be read again
                bais.reset();
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(byteArrayInputStreamToStringJp, this, this, bais);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(byteArrayInputStreamToStringJp, this, this, bais);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * Encodes s into a new in-memory byte stream using DfUtil.getDefaultEncoding; a null or empty
     * string gives a stream of size zero. Encoding failures are logged as errors, and the stream
     * is still returned, holding whatever bytes were written before the failure.
     */
    public ByteArrayOutputStream StringToByteArrayOutputStream(String s){
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(stringToByteArrayOutputStreamJp, this, this, s);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            ByteArrayOutputStream retval = new ByteArrayOutputStream();

            if (s == null || s.length() == 0){
                // Write two zero bytes and reset, so the returned stream is empty
                byte[] emptyData = new byte[2];
                emptyData[0] = 0;
                emptyData[1] = 0;
                // reset sets the count back to zero, so size() is 0 and toByteArray() is empty.
                // The two bytes written first cannot be read back.
                retval.write(emptyData, 0, emptyData.length);
                retval.reset();
            }
            else {

                try {
                    // If the encoding name is not supported, this constructor throws
                    // UnsupportedEncodingException, an IOException, which the catch below logs.
                    // retval is then returned empty.
                    OutputStreamWriter out = new OutputStreamWriter(retval, DfUtil.getDefaultEncoding());
                    out.write(s);
                    // flush pushes the writer's buffered bytes into retval. Without it, some or
                    // all of the text could still sit in the writer when retval is returned.
                    out.flush();
                } catch (IOException e) {
                    // The error is logged with this instance as its source, and no exception
                    // reaches the caller.
                    DfLogger.error(this, "Failed conversion of the String into ByteArrayOutputStream", null, e);
                }
            }

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(stringToByteArrayOutputStreamJp, this, this, s);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(stringToByteArrayOutputStreamJp, this, this, s);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfXMLUtils getXMLUtils() {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXmlUtilsJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Returns a new DfXMLUtils on every call, typed as IDfXMLUtils.
            DfXMLUtils retval = new DfXMLUtils();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXmlUtilsJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXmlUtilsJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /*
     * used for the new operation framework
     */
    private IDfOperation getNewOperation (String operationType) throws DfException
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getNewOperationJp, this, this, operationType);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Each call asks the local client for a new operation manager. getLocalClient is this
            // class's traced method, so one call produces nested trace events for both methods.
            IDfOperationManager opManager = getLocalClient().newOperationManager ();

            // The two null arguments are passed to the manager unchanged; what they mean is up to
            // IDfOperationManager.getOperation.
            IDfOperation result = opManager.getOperation (operationType, null, null);

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getNewOperationJp, this, this, operationType);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getNewOperationJp, this, this, operationType);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfImportOperation getImportOperation() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getImportOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Narrows the generic operation to the import interface. If the manager returns an
            // object of another type, the ClassCastException goes through afterThrowing like any
            // other failure. The check-in, export, check-out, cancel-checkout, copy, delete and
            // move getters below follow the same pattern with their own names.
            IDfImportOperation result = (IDfImportOperation) getNewOperation("Import");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getImportOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getImportOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfCheckinOperation getCheckinOperation() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCheckinOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Uses the name Checkin, one of the eight names that getOperation also sends to the
            // operation manager, so both routes give the same kind of object.
            IDfCheckinOperation result = (IDfCheckinOperation) getNewOperation("Checkin");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCheckinOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCheckinOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfExportOperation getExportOperation() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getExportOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Export goes straight to getNewOperation, skipping getOperation's name checks.
            IDfExportOperation result = (IDfExportOperation) getNewOperation("Export");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getExportOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getExportOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfPredictiveCachingOperation getPredictiveCachingOperation()throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPredictiveCachingOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Goes through the public getOperation rather than getNewOperation. PredictiveCaching
            // is not one of the eight manager names, so ObsoleteOperation supplies the object, and
            // getOperation adds its own trace events.
            IDfPredictiveCachingOperation result = (IDfPredictiveCachingOperation) getOperation("PredictiveCaching");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPredictiveCachingOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPredictiveCachingOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfCheckoutOperation getCheckoutOperation() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCheckoutOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Checkout is requested from a new operation manager obtained through getLocalClient,
            // as in the other direct getters.
            IDfCheckoutOperation result = (IDfCheckoutOperation) getNewOperation("Checkout");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCheckoutOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCheckoutOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfCancelCheckoutOperation getCancelCheckoutOperation()
            throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCancelCheckoutOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // The name CancelCheckout must match getOperation's list exactly; the two places spell
            // it the same way.
            IDfCancelCheckoutOperation result = (IDfCancelCheckoutOperation) getNewOperation("CancelCheckout");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCancelCheckoutOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCancelCheckoutOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfCopyOperation getCopyOperation() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCopyOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Copy goes through getNewOperation and is cast to IDfCopyOperation.
            IDfCopyOperation result = (IDfCopyOperation) getNewOperation("Copy");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCopyOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getCopyOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfDeleteOperation getDeleteOperation() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDeleteOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Delete takes the same path through the operation manager as the other direct
            // getters.
            IDfDeleteOperation result = (IDfDeleteOperation) getNewOperation("Delete");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDeleteOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDeleteOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfMoveOperation getMoveOperation() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getMoveOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Move goes through getNewOperation like the other direct getters, and any manager
            // failure surfaces as a DfException or cast failure.
            IDfMoveOperation result = (IDfMoveOperation) getNewOperation("Move");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getMoveOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getMoveOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfXMLTransformOperation getXMLTransformOperation()
            throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXMLTransformOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Asks getOperation for Transformation directly. That name is not in the manager list,
            // so the object comes from ObsoleteOperation, the same as a
            // getOperation("XMLTransform") call.
            IDfXMLTransformOperation result = (IDfXMLTransformOperation) getOperation("Transformation");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXMLTransformOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXMLTransformOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfValidationOperation getValidationOperation() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getValidationOperationJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Validation goes through getOperation to ObsoleteOperation, because it is not one of
            // the eight manager names.
            IDfValidationOperation result = (IDfValidationOperation) getOperation("Validation");

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getValidationOperationJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }

            return result;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getValidationOperationJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfContentPackageFactory getContentPackageFactory ()
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getContentPackageFactoryJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Uses whatever DfContentPackageFactory.getInstance supplies instead of constructing a
            // new factory, unlike most getters in this class.
            IDfContentPackageFactory retval = DfContentPackageFactory.getInstance();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getContentPackageFactoryJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getContentPackageFactoryJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfTracer getTracer(){
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTracerJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // A new DfDjcbTracer per call. It is a separate object from the static DfTrace used by
            // the trace methods above.
            IDfTracer retval = new DfDjcbTracer();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTracerJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getTracerJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfLogger getLogger(){
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLoggerJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // A new DfDjcbLogger per call, separate from the DfLogger calls used by the stream
            // helpers above.
            IDfLogger retval = new DfDjcbLogger();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLoggerJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getLoggerJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfXMLDocType getXMLDocType (){
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXMLDocTypeJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Builds a new DfXMLDocType each call, typed as IDfXMLDocType.
            DfXMLDocType retval = new DfXMLDocType ();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXMLDocTypeJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getXMLDocTypeJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfPermit getPermit (){
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPermitJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Returns a new DfPermit with nothing set here.
            DfPermit retval = new DfPermit ();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPermitJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getPermitJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfDocbrokerClient getDocbrokerClient() throws DfException
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDocbrokerClientJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Constructs a new DocbrokerClient. The method declares DfException, and anything the
            // constructor throws goes through afterThrowing.
            DocbrokerClient retval = new DocbrokerClient();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDocbrokerClientJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getDocbrokerClientJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfAcsTransferPreferences getAcsTransferPreferences ()
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getAcsTransferPreferencesJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // A new DfAcsTransferPreferences per call, holding only what its own constructor sets.
            DfAcsTransferPreferences retval = new DfAcsTransferPreferences ();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getAcsTransferPreferencesJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getAcsTransferPreferencesJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    public IDfAcsClient getAcsClient ()
    {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getAcsClientJp, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }

            // Uses DfAcsClient.getInstance rather than constructing a new object, like
            // getContentPackageFactory.
            IDfAcsClient retval = DfAcsClient.getInstance ();

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getAcsClientJp, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, joinPoint);
            }

            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(getAcsClientJp, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, joinPoint);
            }
            throw e;
        }
    }

    /**
     * A fixed serial identity for this class, so its serialized form does not depend on the
     * identity Java would otherwise compute from the class's members.
     */
    private static final long serialVersionUID = -4986051094388696341L;
    /**
     * Static parts, one per traced method, assigned once in the static initializer and shared by
     * all instances. Each call combines its part with this and the current arguments to build a
     * JoinPoint.
     */
    private static final JoinPoint.StaticPart getLocalClientJp;
    private static final JoinPoint.StaticPart getLoginInfoJp;
    private static final JoinPoint.StaticPart getQueryJp;
    private static final JoinPoint.StaticPart getGetObjectOptionsJp;
    private static final JoinPoint.StaticPart getXmlQueryJp;
    private static final JoinPoint.StaticPart getXQueryJp;
    private static final JoinPoint.StaticPart getDborEntryJp;
    private static final JoinPoint.StaticPart serializeObjectJp;
    private static final JoinPoint.StaticPart deserializeObjectJp;
    private static final JoinPoint.StaticPart getListJp;
    private static final JoinPoint.StaticPart getPropertiesJp;
    private static final JoinPoint.StaticPart getIdJp;
    private static final JoinPoint.StaticPart getTimeJp;
    private static final JoinPoint.StaticPart getEnumerationJp;
    private static final JoinPoint.StaticPart getEnumerationFromIteratorJp;
    private static final JoinPoint.StaticPart getTraceLevelJp;
    private static final JoinPoint.StaticPart setTraceLevelJp;
    private static final JoinPoint.StaticPart getTraceFileNameJp;
    private static final JoinPoint.StaticPart setTraceFileNameJp;
    private static final JoinPoint.StaticPart flushTraceJp;
    private static final JoinPoint.StaticPart closeTraceJp;
    private static final JoinPoint.StaticPart traceMsgJp;
    private static final JoinPoint.StaticPart traceMsgCondJp;
    private static final JoinPoint.StaticPart parseExceptionJp;
    private static final JoinPoint.StaticPart getQueryMgrJp;
    private static final JoinPoint.StaticPart getVirtualDocumentJp;
    private static final JoinPoint.StaticPart getOperationJp;
    private static final JoinPoint.StaticPart getFileJp;
    private static final JoinPoint.StaticPart getFormatRecognizerJp;
    private static final JoinPoint.StaticPart getMacFormatRecognizerJp;
    private static final JoinPoint.StaticPart getClientRegistryJp;
    private static final JoinPoint.StaticPart getDFCVersionJp;
    private static final JoinPoint.StaticPart getLocalClient32Jp;
    private static final JoinPoint.StaticPart setTraceTimeJp;
    private static final JoinPoint.StaticPart getTraceTimeJp;
    private static final JoinPoint.StaticPart setTraceThreadsJp;
    private static final JoinPoint.StaticPart getTraceThreadsJp;
    private static final JoinPoint.StaticPart getVirtualDocumentNodeFromTokenJp;
    /**
     * Static part for the private recursive walker. Every recursion level uses this same part with
     * different arguments.
     */
    private static final JoinPoint.StaticPart recursiveGetVdmNodeFromTokenJp;
    private static final JoinPoint.StaticPart byteArrayInputStreamToStringJp;
    private static final JoinPoint.StaticPart stringToByteArrayOutputStreamJp;
    private static final JoinPoint.StaticPart getXmlUtilsJp;
    /**
     * Static part for the private getNewOperation, which the typed operation getters and
     * getOperation reach.
     */
    private static final JoinPoint.StaticPart getNewOperationJp;
    private static final JoinPoint.StaticPart getImportOperationJp;
    private static final JoinPoint.StaticPart getCheckinOperationJp;
    private static final JoinPoint.StaticPart getExportOperationJp;
    private static final JoinPoint.StaticPart getPredictiveCachingOperationJp;
    private static final JoinPoint.StaticPart getCheckoutOperationJp;
    private static final JoinPoint.StaticPart getCancelCheckoutOperationJp;
    private static final JoinPoint.StaticPart getCopyOperationJp;
    private static final JoinPoint.StaticPart getDeleteOperationJp;
    private static final JoinPoint.StaticPart getMoveOperationJp;
    private static final JoinPoint.StaticPart getXMLTransformOperationJp;
    private static final JoinPoint.StaticPart getValidationOperationJp;
    private static final JoinPoint.StaticPart getContentPackageFactoryJp;
    private static final JoinPoint.StaticPart getTracerJp;
    private static final JoinPoint.StaticPart getLoggerJp;
    private static final JoinPoint.StaticPart getXMLDocTypeJp;
    private static final JoinPoint.StaticPart getPermitJp;
    private static final JoinPoint.StaticPart getDocbrokerClientJp;
    private static final JoinPoint.StaticPart getAcsTransferPreferencesJp;
    private static final JoinPoint.StaticPart getAcsClientJp;
    /**
     * Static part used only by the constructor, and the only part built with a constructor
     * signature.
     */
    private static final JoinPoint.StaticPart constructorJp;
}
