package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfObject;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract base for objects handled by an operation. Each public or protected member listed below
 * has one JoinPoint.StaticPart. Each is built once when the class initializes and is shared by
 * every instance and thread, so the descriptors are not rebuilt per call.
 */
public abstract class DfOperationObject extends DfObject {
   /**
    * These descriptors are static final, so each must be assigned exactly once in the static block
    * and never afterwards. For methods, the suffix follows source line order: 0 is getId at line
    * 40 and 113 is setEncodingInfo at line 697. The constructor comes after them at 114, though
    * its line, 29, is the lowest.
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
   private static final JoinPoint.StaticPart ajc$tjp_17;
   private static final JoinPoint.StaticPart ajc$tjp_18;
   private static final JoinPoint.StaticPart ajc$tjp_19;
   private static final JoinPoint.StaticPart ajc$tjp_20;
   private static final JoinPoint.StaticPart ajc$tjp_21;
   private static final JoinPoint.StaticPart ajc$tjp_22;
   private static final JoinPoint.StaticPart ajc$tjp_23;
   private static final JoinPoint.StaticPart ajc$tjp_24;
   private static final JoinPoint.StaticPart ajc$tjp_25;
   private static final JoinPoint.StaticPart ajc$tjp_26;
   private static final JoinPoint.StaticPart ajc$tjp_27;
   private static final JoinPoint.StaticPart ajc$tjp_28;
   private static final JoinPoint.StaticPart ajc$tjp_29;
   private static final JoinPoint.StaticPart ajc$tjp_30;
   private static final JoinPoint.StaticPart ajc$tjp_31;
   private static final JoinPoint.StaticPart ajc$tjp_32;
   private static final JoinPoint.StaticPart ajc$tjp_33;
   private static final JoinPoint.StaticPart ajc$tjp_34;
   private static final JoinPoint.StaticPart ajc$tjp_35;
   private static final JoinPoint.StaticPart ajc$tjp_36;
   private static final JoinPoint.StaticPart ajc$tjp_37;
   private static final JoinPoint.StaticPart ajc$tjp_38;
   private static final JoinPoint.StaticPart ajc$tjp_39;
   private static final JoinPoint.StaticPart ajc$tjp_40;
   private static final JoinPoint.StaticPart ajc$tjp_41;
   private static final JoinPoint.StaticPart ajc$tjp_42;
   private static final JoinPoint.StaticPart ajc$tjp_43;
   private static final JoinPoint.StaticPart ajc$tjp_44;
   private static final JoinPoint.StaticPart ajc$tjp_45;
   private static final JoinPoint.StaticPart ajc$tjp_46;
   private static final JoinPoint.StaticPart ajc$tjp_47;
   private static final JoinPoint.StaticPart ajc$tjp_48;
   private static final JoinPoint.StaticPart ajc$tjp_49;
   private static final JoinPoint.StaticPart ajc$tjp_50;
   private static final JoinPoint.StaticPart ajc$tjp_51;
   private static final JoinPoint.StaticPart ajc$tjp_52;
   private static final JoinPoint.StaticPart ajc$tjp_53;
   private static final JoinPoint.StaticPart ajc$tjp_54;
   private static final JoinPoint.StaticPart ajc$tjp_55;
   private static final JoinPoint.StaticPart ajc$tjp_56;
   private static final JoinPoint.StaticPart ajc$tjp_57;
   private static final JoinPoint.StaticPart ajc$tjp_58;
   private static final JoinPoint.StaticPart ajc$tjp_59;
   private static final JoinPoint.StaticPart ajc$tjp_60;
   private static final JoinPoint.StaticPart ajc$tjp_61;
   private static final JoinPoint.StaticPart ajc$tjp_62;
   private static final JoinPoint.StaticPart ajc$tjp_63;
   private static final JoinPoint.StaticPart ajc$tjp_64;
   private static final JoinPoint.StaticPart ajc$tjp_65;
   private static final JoinPoint.StaticPart ajc$tjp_66;
   private static final JoinPoint.StaticPart ajc$tjp_67;
   private static final JoinPoint.StaticPart ajc$tjp_68;
   private static final JoinPoint.StaticPart ajc$tjp_69;
   private static final JoinPoint.StaticPart ajc$tjp_70;
   private static final JoinPoint.StaticPart ajc$tjp_71;
   private static final JoinPoint.StaticPart ajc$tjp_72;

   // AspectJ join point descriptors for the woven members of this class
   static {
      // Class.forName declares the checked ClassNotFoundException, and a static initializer may
      // not throw checked exceptions. That is why the whole setup sits in a try whose catch hands
      // any Throwable to rethrow$ and throws what it returns.
      try {
         // Factory takes the source file name and the class. Together with the line number passed
         // to each makeSJP, they give each descriptor its source location, for example
         // "DfOperationObject.java" line 40 for getId. Class.forName names this same class during
         // its own static initialization. It returns the class this thread is already initializing
         // rather than starting a second initialization.
         Factory factory = new Factory("DfOperationObject.java",
               Class.forName("com.seldevia.operations.impl.DfOperationObject"));
         // The first makeSJP argument is the join point kind: "method-execution" for methods,
         // "initialization" for the constructor. makeMethodSig takes, in order: modifiers as a
         // decimal java.lang.reflect.Modifier bit set ("1" is public), method name, declaring
         // type, parameter types, parameter names, declared exceptions and return type. Each list
         // entry ends in a colon, and an empty string means none. So getId takes no parameters and
         // declares only DfException.
         ajc$tjp_0 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getId", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 40);
         // The trailing integer is the source line reported for this join point, 45 here. If a
         // method moves in the source and this number is not updated, the reported location points
         // at the old line.
         ajc$tjp_1 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getObjectId", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 45);
         // Assignments run in string order of the field names (0, 1, 10, 100, 101, ... 109, 11,
         // 110, ...), not numeric order. Each builds an independent descriptor, so the order has
         // no effect; only the single assignment per field matters.
         ajc$tjp_10 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getContentType", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 99);
         // getOperation declares no exceptions, hence the empty string, unlike object-backed
         // getters such as getId that list DfException. The exception list must match what the
         // method itself declares, or the descriptor describes a different signature from the one
         // it is attached to.
         ajc$tjp_100 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getOperation", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "", "com.seldevia.operations.impl.IOperation"), 617);
         // Parameter types and names are paired by position. Here the single type
         // "com.seldevia.operations.IDfOperationNode:" goes with the single name "node:", and
         // each string holds one colon-terminated entry per parameter.
         ajc$tjp_101 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "remove", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.operations.IDfOperationNode:", "node:", "com.seldevia.fc.common.DfException:",
               "void"), 622);
         // Parameter names are recorded as written in the source, for example "skipaction:".
         // Renaming a parameter changes what the signature's getParameterNames reports only if
         // this string is changed too.
         ajc$tjp_102 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setIgnoreNodeAction",
               "com.seldevia.operations.impl.DfOperationObject", "boolean:", "skipaction:", "", "void"), 640);
         ajc$tjp_103 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getIgnoreNodeAction",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "boolean"), 645);
         ajc$tjp_104 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setIsDRL", "com.seldevia.operations.impl.DfOperationObject",
               "boolean:", "isDRL:", "", "void"), 650);
         ajc$tjp_105 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isDRL", "com.seldevia.operations.impl.DfOperationObject", "", "", "",
               "boolean"), 655);
         ajc$tjp_106 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isReadOnlyXMLStatus",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "boolean"), 660);
         ajc$tjp_107 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setIsReadOnlyXMLStatus",
               "com.seldevia.operations.impl.DfOperationObject", "boolean:", "readOnlyXMLStatusFlag:", "",
               "void"), 665);
         ajc$tjp_108 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isXMLProcessingDone",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "boolean"), 670);
         ajc$tjp_109 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setIsXMLProcessingDone",
               "com.seldevia.operations.impl.DfOperationObject", "boolean:", "fProcessingDone:", "", "void"),
               675);
         ajc$tjp_11 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getObjectType", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 104);
         ajc$tjp_110 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setXMLConfigLocator",
               "com.seldevia.operations.impl.DfOperationObject", "java.lang.String:", "drlStr:", "", "void"),
               680);
         ajc$tjp_111 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getXMLConfigLocator",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "java.lang.String"), 685);
         ajc$tjp_112 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getEncodingInfo", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "", "com.seldevia.xml.common.DfEncodingInfo"), 690);
         // Accessor pairs are not evenly spaced. getPermit and setPermit sit at 124 and 129, five
         // apart, while getEncodingInfo and setEncodingInfo sit at 690 and 697. Each line number
         // has to be taken from its own method, not derived from a neighbour.
         ajc$tjp_113 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setEncodingInfo", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.xml.common.DfEncodingInfo:", "encodingInfo:", "", "void"), 697);
         // The constructor descriptor uses kind "initialization" and makeConstructorSig, which has
         // no name or return type. Its arguments are modifiers, declaring type, parameter types,
         // parameter names and exceptions. It covers construction with one IOperation argument
         // named oOperation and declares no exceptions.
         ajc$tjp_114 = factory.makeSJP("initialization",
               factory.makeConstructorSig("1", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.operations.impl.IOperation:", "oOperation:", ""), 29);
         ajc$tjp_12 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setObjectType", "com.seldevia.operations.impl.DfOperationObject",
               "java.lang.String:", "strType:", "com.seldevia.fc.common.DfException:", "void"), 109);
         ajc$tjp_13 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isObjectIdValid", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "", "boolean"), 114);
         ajc$tjp_14 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setContentType", "com.seldevia.operations.impl.DfOperationObject",
               "java.lang.String:", "strDocFormat:", "com.seldevia.fc.common.DfException:", "void"), 119);
         ajc$tjp_15 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getPermit", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "", "int"), 124);
         ajc$tjp_16 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setPermit", "com.seldevia.operations.impl.DfOperationObject", "int:",
               "iPermit:", "", "void"), 129);
         ajc$tjp_17 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getObjectName", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 134);
         ajc$tjp_18 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setObjectName", "com.seldevia.operations.impl.DfOperationObject",
               "java.lang.String:", "objectName:", "com.seldevia.fc.common.DfException:", "void"), 139);
         ajc$tjp_19 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isVirtualDoc", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "boolean"), 144);
         // setObjectId is at line 58, while getObjectId is at 45 and getOperationNodes at 64. The
         // gaps vary with the length of each method body; getObject at 424 is followed by
         // getChronicleId at 443, so no fixed stride can be assumed.
         ajc$tjp_2 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setObjectId", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.fc.common.IDfId:", "objectId:", "com.seldevia.fc.common.DfException:", "void"),
               58);
         ajc$tjp_20 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getRootObjectId", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "", "com.seldevia.fc.common.IDfId"), 149);
         ajc$tjp_21 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setRootObjectId", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.fc.common.IDfId:", "oId:", "", "void"), 154);
         ajc$tjp_22 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getACategory", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 159);
         ajc$tjp_23 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setACategory", "com.seldevia.operations.impl.DfOperationObject",
               "java.lang.String:", "strACategory:", "com.seldevia.fc.common.DfException:", "void"), 164);
         ajc$tjp_24 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getNodeWithXMLChanges",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "",
               "com.seldevia.operations.nodes.impl.DfOperationNode"), 169);
         ajc$tjp_25 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setNodeWithXMLChanges",
               "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.operations.nodes.impl.DfOperationNode:", "oNode:", "", "void"), 174);
         ajc$tjp_26 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getIsDone", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "", "boolean"), 179);
         ajc$tjp_27 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setIsDone", "com.seldevia.operations.impl.DfOperationObject",
               "boolean:", "fIsDone:", "", "void"), 184);
         ajc$tjp_28 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isReadOnly", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "", "boolean"), 189);
         ajc$tjp_29 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setIsReadOnly", "com.seldevia.operations.impl.DfOperationObject",
               "boolean:", "fReadOnly:", "", "void"), 194);
         ajc$tjp_3 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getOperationNodes", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 64);
         ajc$tjp_30 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getPrimaryFolderId", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "", "com.seldevia.fc.common.IDfId"), 199);
         ajc$tjp_31 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setPrimaryFolderId", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.fc.common.IDfId:", "oPrimaryFolderId:", "", "void"), 204);
         ajc$tjp_32 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getFolderIdFromDeepDirectory",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "com.seldevia.fc.common.IDfId"),
               209);
         ajc$tjp_33 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setFolderIdFromDeepDirectory",
               "com.seldevia.operations.impl.DfOperationObject", "com.seldevia.fc.common.IDfId:",
               "oFolderIdFromDeepDir:", "", "void"), 214);
         ajc$tjp_34 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getCheckinVersion", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "", "int"), 219);
         ajc$tjp_35 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setCheckinVersion", "com.seldevia.operations.impl.DfOperationObject",
               "int:", "iCheckinVer:", "", "void"), 224);
         ajc$tjp_36 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getSymbolicVersionLabels",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "java.lang.String"), 229);
         ajc$tjp_37 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setSymbolicVersionLabels",
               "com.seldevia.operations.impl.DfOperationObject", "java.lang.String:", "strSymbVers:", "", "void"),
               234);
         ajc$tjp_38 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getFileSpecForRegistration",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "com.seldevia.operations.IDfFile"),
               239);
         ajc$tjp_39 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setFileSpecForRegistration",
               "com.seldevia.operations.impl.DfOperationObject", "com.seldevia.operations.IDfFile:",
               "oFileSpec:", "", "void"), 244);
         ajc$tjp_4 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isInlineEntRegEntry",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "boolean"), 69);
         ajc$tjp_40 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getRetainLock", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "", "boolean"), 249);
         ajc$tjp_41 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setRetainLock", "com.seldevia.operations.impl.DfOperationObject",
               "boolean:", "fLock:", "", "void"), 254);
         ajc$tjp_42 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getNodeName", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "", "java.lang.String"), 259);
         ajc$tjp_43 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setNodeName", "com.seldevia.operations.impl.DfOperationObject",
               "java.lang.String:", "strNodeName:", "", "void"), 264);
         ajc$tjp_44 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getDestination", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "", "java.lang.Object"), 269);
         ajc$tjp_45 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setDestination", "com.seldevia.operations.impl.DfOperationObject",
               "java.lang.Object:", "destinationObj:", "", "void"), 274);
         ajc$tjp_46 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getFileFormatRecognizer",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "",
               "com.seldevia.operations.DfFormatRecognizer"), 279);
         ajc$tjp_47 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setFileFormatRecognizer",
               "com.seldevia.operations.impl.DfOperationObject", "com.seldevia.operations.DfFormatRecognizer:",
               "oFormatRecognizer:", "", "void"), 284);
         ajc$tjp_48 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getSession", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "", "com.seldevia.fc.client.IDfSession"), 289);
         ajc$tjp_49 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setSession", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.fc.client.IDfSession:", "oSession:", "", "void"), 294);
         ajc$tjp_5 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setInlineEntRegEntry",
               "com.seldevia.operations.impl.DfOperationObject", "boolean:", "fIsInlineEntRegEntry:", "", "void"),
               74);
         ajc$tjp_50 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isXmlSkipNode", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "", "boolean"), 299);
         ajc$tjp_51 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setXmlSkipNode", "com.seldevia.operations.impl.DfOperationObject",
               "boolean:", "fXmlSkipNode:", "", "void"), 304);
         ajc$tjp_52 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getXmlPolicyId", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "", "com.seldevia.fc.common.IDfId"), 309);
         ajc$tjp_53 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setXmlPolicyId", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.fc.common.IDfId:", "oXmlPolicyId:", "", "void"), 314);
         ajc$tjp_54 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getXmlPolicyState", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "", "java.lang.String"), 319);
         ajc$tjp_55 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setXmlPolicyState", "com.seldevia.operations.impl.DfOperationObject",
               "java.lang.String:", "strXmlPolicyState:", "", "void"), 324);
         ajc$tjp_56 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getXmlPolicyScope", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "", "java.lang.String"), 329);
         ajc$tjp_57 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setXmlPolicyScope", "com.seldevia.operations.impl.DfOperationObject",
               "java.lang.String:", "strXmlPolicyScope:", "", "void"), 334);
         // Getter and setter names are not always symmetric: shouldDeleteLocalFile pairs with
         // setDeleteLocalFile, and canCancelCheckout with setCanCancelCheckout. Each name string
         // has to match its own method exactly rather than being formed from its partner's name.
         ajc$tjp_58 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "shouldDeleteLocalFile",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "boolean"), 339);
         ajc$tjp_59 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setDeleteLocalFile", "com.seldevia.operations.impl.DfOperationObject",
               "boolean:", "fDelLocalFile:", "", "void"), 344);
         ajc$tjp_6 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isWorkFilesRegEntry",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "boolean"), 79);
         ajc$tjp_60 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "canCancelCheckout", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "", "boolean"), 349);
         ajc$tjp_61 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setCanCancelCheckout",
               "com.seldevia.operations.impl.DfOperationObject", "boolean:", "cancelCheckoutFlag:", "", "void"),
               354);
         ajc$tjp_62 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getParentIdReferences",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "com.seldevia.fc.common.IDfList"),
               359);
         ajc$tjp_63 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setParentIdReferences",
               "com.seldevia.operations.impl.DfOperationObject", "com.seldevia.fc.common.IDfList:",
               "parentIdReferences:", "", "void"), 364);
         ajc$tjp_64 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setPersistPropsFromSysObject",
               "com.seldevia.operations.impl.DfOperationObject", "com.seldevia.fc.client.IDfSysObject:",
               "oObject:", "com.seldevia.fc.common.DfException:", "void"), 369);
         ajc$tjp_65 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setCopyPersistProps",
               "com.seldevia.operations.impl.DfOperationObject", "com.seldevia.fc.common.DfBasicAttributes:",
               "oProps:", "", "void"), 374);
         ajc$tjp_66 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getUpdateRegistryType",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "int"), 379);
         ajc$tjp_67 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setUpdateRegistryType",
               "com.seldevia.operations.impl.DfOperationObject", "int:", "iUpdateRegistryType:", "", "void"),
               384);
         ajc$tjp_68 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getUpdateRegistryAction",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "int"), 389);
         ajc$tjp_69 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setUpdateRegistryAction",
               "com.seldevia.operations.impl.DfOperationObject", "int:", "iUpdateRegistryAction:", "", "void"),
               394);
         ajc$tjp_7 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setWorkFilesRegEntry",
               "com.seldevia.operations.impl.DfOperationObject", "boolean:", "fIsWorkFilesRegEntry:", "", "void"),
               84);
         // Modifier "4" is java.lang.reflect.Modifier.PROTECTED, so isVDRoot is recorded as
         // protected, while the neighbouring setIsVDRoot is public ("1"). A change to a method's
         // access has to be mirrored in this string, or the descriptor reports the old access.
         ajc$tjp_70 = factory.makeSJP("method-execution",
               factory.makeMethodSig("4", "isVDRoot", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "", "boolean"), 399);
         ajc$tjp_71 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setIsVDRoot", "com.seldevia.operations.impl.DfOperationObject",
               "boolean:", "isVDRoot:", "", "void"), 404);
         ajc$tjp_72 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isVDRootAssembly", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "", "boolean"), 409);
         ajc$tjp_73 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setIsVDRootAssembly",
               "com.seldevia.operations.impl.DfOperationObject", "boolean:", "isVDRootAssembly:", "", "void"),
               414);
         ajc$tjp_74 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getIsLocked", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "boolean"), 419);
         ajc$tjp_75 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getObject", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfSysObject"), 424);
         ajc$tjp_76 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getChronicleId", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 443);
         ajc$tjp_77 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getVersionLabels", "com.seldevia.operations.impl.DfOperationObject",
               "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfVersionLabels"), 449);
         ajc$tjp_78 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setVersionLabels", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.fc.client.IDfVersionLabels:", "vlabel:", "com.seldevia.fc.common.DfException:",
               "void"), 454);
         ajc$tjp_79 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getTitle", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "com.seldevia.fc.common.DfException:", "java.lang.String"), 460);
         ajc$tjp_8 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getCompoundArchitecture",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "com.seldevia.fc.common.DfException:",
               "java.lang.String"), 89);
         ajc$tjp_80 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getVStamp", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "com.seldevia.fc.common.DfException:", "int"), 465);
         ajc$tjp_81 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getFileSpec", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "", "com.seldevia.operations.IDfFile"), 470);
         ajc$tjp_82 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setFileSpec", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.operations.IDfFile:", "fileSpec:", "", "void"), 475);
         ajc$tjp_83 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isReplica", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "com.seldevia.fc.common.DfException:", "boolean"), 480);
         ajc$tjp_84 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isReference", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "boolean"), 485);
         ajc$tjp_85 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isInlineEntity", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "boolean"), 490);
         ajc$tjp_86 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setIsInlineEntity", "com.seldevia.operations.impl.DfOperationObject",
               "boolean:", "isInline:", "com.seldevia.fc.common.DfException:", "void"), 495);
         ajc$tjp_87 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setSysObjectInternal",
               "com.seldevia.operations.impl.DfOperationObject", "com.seldevia.fc.client.IDfSysObject:",
               "oObject:", "com.seldevia.fc.common.DfException:", "void"), 501);
         ajc$tjp_88 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getXMLApplicationName",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "java.lang.String"), 506);
         ajc$tjp_89 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setXMLApplicationName",
               "com.seldevia.operations.impl.DfOperationObject", "java.lang.String:", "applicationName:", "",
               "void"), 511);
         ajc$tjp_9 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setCompoundArchitecture",
               "com.seldevia.operations.impl.DfOperationObject", "java.lang.String:", "compoundArchitecture:",
               "com.seldevia.fc.common.DfException:", "void"), 94);
         ajc$tjp_90 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getXMLApplicationID",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "com.seldevia.fc.common.IDfId"),
               516);
         ajc$tjp_91 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setXMLApplicationID",
               "com.seldevia.operations.impl.DfOperationObject", "com.seldevia.fc.common.IDfId:",
               "applicationID:", "", "void"), 521);
         ajc$tjp_92 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setMacResourceFilePath",
               "com.seldevia.operations.impl.DfOperationObject", "java.lang.String:", "filePath:", "", "void"),
               526);
         ajc$tjp_93 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getMacResourceFilePath",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "java.lang.String"), 531);
         ajc$tjp_94 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isLockedByOperation",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "", "boolean"), 540);
         ajc$tjp_95 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setLockedByOperation",
               "com.seldevia.operations.impl.DfOperationObject", "boolean:", "fLocked:", "", "void"), 545);
         ajc$tjp_96 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "addReferenceObjectId",
               "com.seldevia.operations.impl.DfOperationObject", "com.seldevia.fc.common.IDfId:",
               "refObjectId:", "", "void"), 549);
         ajc$tjp_97 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getReferenceObjectIds",
               "com.seldevia.operations.impl.DfOperationObject", "", "", "",
               "com.seldevia.fc.client.IDfEnumeration"), 554);
         ajc$tjp_98 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "isRoot", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "com.seldevia.fc.common.DfException:", "boolean"), 563);
         // getNextIdKey is the only other member recorded with "4" (protected); every other method
         // and the constructor here carry "1" (public).
         ajc$tjp_99 = factory.makeSJP("method-execution",
               factory.makeMethodSig("4", "getNextIdKey", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "", "com.seldevia.fc.common.IDfId"), 584);
      } catch (Throwable undeclared$) {
         // Anything thrown while building the descriptors goes through rethrow$, and the result is
         // thrown out of the static initializer. This includes a ClassNotFoundException from
         // Class.forName. An exception escaping a static initializer fails initialization of this
         // class. The failure surfaces at whatever first touches the class, and any later use gets
         // NoClassDefFoundError, so a failure here makes the whole class unusable.
         throw rethrow$(undeclared$);
      }
   }
}
