/*
 * Represents one repository object taking part in an operation and spreads its state over three
 * places: fields on the instance, the persistent and operation properties returned by the
 * subclass's getOpProperties, and entries in the owning operation's cache, reached through
 * getOperation().getOperationCache() with this instance passed along. Each object is bound to its
 * operation at construction and finds its nodes by scanning that operation's node list for nodes
 * holding this very instance. Many accessors run inside a tracing wrapper, which hands one join
 * point to TracingAspect's before, after-returning and after-throwing advice, and only while
 * BaseTracingAspect.ajc$if_0() is true. getNextIdKey draws keys from a counter shared by the whole
 * class.
 */
package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfList;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.xml.common.DfEncodingInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.IDfFile;
import org.aspectj.runtime.internal.Conversions;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.operations.DfFormatRecognizer;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfVersionLabels;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.nodes.impl.DfOperationNode;

/**
 * Holds the id counter, the owning operation and a flag for skipping node actions.
 */
public abstract class DfOperationObject extends DfObject
{
  /**
   * Shared by every instance of every subclass. It starts at the int default of 0 and is read and
   * advanced only under the class lock in getNextIdKey.
   */
  private static int s_nextIdKey;
  /**
   * The operation this object belongs to, set once by the constructor. Every cache-backed accessor
   * reaches the operation cache through it, and getOperationNodes and remove act on its node list.
   */
  private IOperation m_oOperation;
  /**
   * Package-private, so classes in this package can read it directly. It is also set and read
   * through setIgnoreNodeAction and getIgnoreNodeAction, and is false until set.
   */
  boolean shouldIgnoreNodeActions;
   /**
    * One static descriptor per member signature listed in the initializer below. A traced method
    * must pass the descriptor whose signature names that method; setIsReadOnly, for example, uses
    * ajc$tjp_29.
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
   private static final JoinPoint.StaticPart ajc$tjp_73;
   private static final JoinPoint.StaticPart ajc$tjp_74;
   private static final JoinPoint.StaticPart ajc$tjp_75;
   private static final JoinPoint.StaticPart ajc$tjp_76;
   private static final JoinPoint.StaticPart ajc$tjp_77;
   private static final JoinPoint.StaticPart ajc$tjp_78;
   private static final JoinPoint.StaticPart ajc$tjp_79;
   private static final JoinPoint.StaticPart ajc$tjp_80;
   private static final JoinPoint.StaticPart ajc$tjp_81;
   private static final JoinPoint.StaticPart ajc$tjp_82;
   private static final JoinPoint.StaticPart ajc$tjp_83;
   private static final JoinPoint.StaticPart ajc$tjp_84;
   private static final JoinPoint.StaticPart ajc$tjp_85;
   private static final JoinPoint.StaticPart ajc$tjp_86;
   private static final JoinPoint.StaticPart ajc$tjp_87;
   private static final JoinPoint.StaticPart ajc$tjp_88;
   private static final JoinPoint.StaticPart ajc$tjp_89;
   private static final JoinPoint.StaticPart ajc$tjp_90;
   private static final JoinPoint.StaticPart ajc$tjp_91;
   private static final JoinPoint.StaticPart ajc$tjp_92;
   private static final JoinPoint.StaticPart ajc$tjp_93;
   private static final JoinPoint.StaticPart ajc$tjp_94;
   private static final JoinPoint.StaticPart ajc$tjp_95;
   private static final JoinPoint.StaticPart ajc$tjp_96;
   private static final JoinPoint.StaticPart ajc$tjp_97;
   private static final JoinPoint.StaticPart ajc$tjp_98;
   private static final JoinPoint.StaticPart ajc$tjp_99;
   private static final JoinPoint.StaticPart ajc$tjp_100;
   private static final JoinPoint.StaticPart ajc$tjp_101;
   private static final JoinPoint.StaticPart ajc$tjp_102;
   private static final JoinPoint.StaticPart ajc$tjp_103;
   private static final JoinPoint.StaticPart ajc$tjp_104;
   private static final JoinPoint.StaticPart ajc$tjp_105;
   private static final JoinPoint.StaticPart ajc$tjp_106;
   private static final JoinPoint.StaticPart ajc$tjp_107;
   private static final JoinPoint.StaticPart ajc$tjp_108;
   private static final JoinPoint.StaticPart ajc$tjp_109;
   private static final JoinPoint.StaticPart ajc$tjp_110;
   private static final JoinPoint.StaticPart ajc$tjp_111;
   private static final JoinPoint.StaticPart ajc$tjp_112;
   private static final JoinPoint.StaticPart ajc$tjp_113;
   private static final JoinPoint.StaticPart ajc$tjp_114;

   // AspectJ join point descriptors for the woven members of this class
   static {
      // Class.forName declares a checked exception, and a static initializer cannot throw one, so
      // any Throwable is caught below and handed to rethrow$.
      try {
         // One factory, tied to this class and its source file name, builds every descriptor, so
         // each static part reports the same declaring type.
         Factory factory = new Factory("DfOperationObject.java",
               Class.forName("com.seldevia.operations.impl.DfOperationObject"));
         // The first argument is the join point kind. makeMethodSig takes, in order, modifiers,
         // name, declaring type, parameter types, parameter names, exception types and return
         // type. The modifier string "1" is the public bit of java.lang.reflect.Modifier.
         ajc$tjp_0 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getId", "com.seldevia.operations.impl.DfOperationObject", "", "",
               "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 40);
         ajc$tjp_1 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getObjectId", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 45);
         // Assignments follow the text order of the index (0, 1, 10, 100, 101 and so on), not
         // numeric order, so find a descriptor by searching for its full field name.
         ajc$tjp_10 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "getContentType", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 99);
         // getOperation declares no exceptions, so the exception-types argument is an empty
         // string. getId and getObjectId above instead list DfException with a trailing colon.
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
         // A primitive parameter is named by its primitive type, here "boolean:". Traced setters
         // such as setIsReadOnly box such arguments with Conversions before building the join
         // point.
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
         ajc$tjp_113 = factory.makeSJP("method-execution",
               factory.makeMethodSig("1", "setEncodingInfo", "com.seldevia.operations.impl.DfOperationObject",
               "com.seldevia.xml.common.DfEncodingInfo:", "encodingInfo:", "", "void"), 697);
         // The only descriptor of kind "initialization". It is built with makeConstructorSig,
         // which takes no name or return type, and describes the one-argument constructor taking
         // the operation.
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
         // Because the arguments are positional, an entry with no exceptions passes an empty
         // string rather than leaving the argument out. This one fills both the parameter and the
         // exception slots.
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
         // Used by setIsReadOnly. Its parameter name fReadOnly matches that method's parameter,
         // and no exception is listed, matching its missing throws clause.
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
         // Return type java.lang.Object, because getDestination hands back whatever untyped
         // destination the cache holds.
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
         // Used by getSession. No exception is listed, matching a method that passes through
         // whatever the cache call throws.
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
         // Modifier string "4" is the protected bit of java.lang.reflect.Modifier, matching the
         // protected declaration of isVDRoot further down.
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
         // getObject lists DfException because it may fetch the object through the session.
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
         // Also "4", since getNextIdKey is protected. The empty parameter strings and the IDfId
         // return type match that method.
         ajc$tjp_99 = factory.makeSJP("method-execution",
               factory.makeMethodSig("4", "getNextIdKey", "com.seldevia.operations.impl.DfOperationObject", "",
               "", "", "com.seldevia.fc.common.IDfId"), 584);
      } catch (Throwable undeclared$) {
         // rethrow$ throws the caught Throwable unchanged, so a failure here surfaces with its own
         // type when the class first loads.
         throw rethrow$(undeclared$);
      }
   }

    /**
     * Stores the read-only flag in the operation properties, where isReadOnly reads it. The body
     * runs inside the tracing pattern that every traced accessor in this class follows.
     */
    public void setIsReadOnly(boolean fReadOnly)
    {
        // Created lazily and then reused, so the before and after advice of one call see the same
        // join point. While tracing is off, no join point is built at all.
        JoinPoint point = null;
        try
        {
            // The tracing switch is checked again before each piece of advice. If it turns on
            // partway through a call, the null check builds the join point at that moment, and
            // after advice can run without a matching before.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // A join point carries its arguments as objects, so the flag is boxed with
                // Conversions.booleanObject. The box is made only on this traced path.
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_29, this, this, Conversions.booleanObject(fReadOnly));
                // Before advice runs ahead of the real work, so it sees the argument before the
                // properties change.
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // An exception here, including a NullPointerException if getOpProperties returns null,
            // skips the after-returning advice and lands in the catch block.
            getOpProperties().setReadOnly(fReadOnly);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_29, this, this, Conversions.booleanObject(fReadOnly));
                // A void method reports null as its result. This call sits inside the try, so an
                // exception from the after-returning advice is itself reported to the
                // after-throwing advice and then rethrown.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch(Throwable e)
        {
            // Runs for any Throwable, errors included. The same exception object is then rethrown,
            // so callers see its original type and stack trace.
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_29, this, this, Conversions.booleanObject(fReadOnly));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Reads the primary folder id that the operation cache keeps for this object, looked up by
     * passing this instance. No field here holds it.
     */
    public IDfId getPrimaryFolderId()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_30, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The whole chain runs inside the try, so a failure from the operation or its cache
            // reaches the after-throwing advice before it reaches the caller.
            IDfId primaryFolderId = getOperation().getOperationCache().getPrimaryFolderId(this);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_30, this, this);
                // The id is passed to the after-returning advice as it is, with no boxing, since
                // IDfId is already an object. A null result is passed through unchanged.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(primaryFolderId, point);
            }
            return primaryFolderId;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_30, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Stores the id in the operation cache against this instance, and getPrimaryFolderId returns
     * it. This method does no null check on the argument.
     */
    public void setPrimaryFolderId(IDfId oPrimaryFolderId)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The join point records oPrimaryFolderId as its argument, so the trace shows the
                // id being set, not the previous one.
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_31, this, this, oPrimaryFolderId);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // If this throws, the before advice has already run but the after-returning advice
            // never does; the catch block reports the failure instead.
            getOperation().getOperationCache().setPrimaryFolderId(this, oPrimaryFolderId);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_31, this, this, oPrimaryFolderId);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_31, this, this, oPrimaryFolderId);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the folder id the cache holds under its deep-directory entry for this object, which
     * setFolderIdFromDeepDirectory fills. It is a separate entry from the primary folder id.
     */
    public IDfId getFolderIdFromDeepDirectory()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_32, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // A result of null, if the cache has none, is returned and traced like any other
            // value; no default is substituted here.
            IDfId folderIdFromDeepDirectory = getOperation().getOperationCache().getFolderIdFromDeepDirectory(this);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_32, this, this);
                // Reuses the join point built for the before advice, unless tracing was off when
                // the call began, in which case the null check above built it just now.
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(folderIdFromDeepDirectory, point);
            }
            return folderIdFromDeepDirectory;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_32, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Writes the deep-directory folder id into the cache for this object. Nothing in this class
     * ties it to the primary folder id set by setPrimaryFolderId.
     */
    public void setFolderIdFromDeepDirectory(IDfId oFolderIdFromDeepDir)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_33, this, this, oFolderIdFromDeepDir);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The argument goes to the cache unchanged. The traced argument, the before advice and
            // the cache all receive the same reference.
            getOperation().getOperationCache().setFolderIdFromDeepDirectory(this, oFolderIdFromDeepDir);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_33, this, this, oFolderIdFromDeepDir);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_33, this, this, oFolderIdFromDeepDir);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the check-in version number held in the operation cache for this object, as set by
     * setCheckinVersion.
     */
    public int getCheckinVersion()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_34, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            int checkinVersion = getOperation().getOperationCache().getCheckinVersion(this);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The int is boxed with Conversions.intObject only inside the tracing branch, so
                // an untraced call returns the primitive with no allocation. A stored 2, for
                // example, is reported to the advice as an Integer of value 2.
                Object result = Conversions.intObject(checkinVersion);
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_34, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return checkinVersion;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_34, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Records the check-in version in the operation cache for this object. This method does no
     * range check, so zero or negative values reach the cache as given.
     */
    public void setCheckinVersion(int iCheckinVer)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The int argument is boxed only for the join point; the cache still receives the
                // primitive iCheckinVer.
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_35, this, this, Conversions.intObject(iCheckinVer));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getOperation().getOperationCache().setCheckinVersion(this, iCheckinVer);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_35, this, this, Conversions.intObject(iCheckinVer));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_35, this, this, Conversions.intObject(iCheckinVer));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the symbolic version labels string the cache holds for this object, in whatever form
     * setSymbolicVersionLabels passed it. This class neither splits nor parses it.
     */
    public String getSymbolicVersionLabels()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_36, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // A single string comes back, not a list, so any separation of several labels is up to
            // whoever set it.
            String symbolicVersionLabels = getOperation().getOperationCache().getSymbolicVersionLabels(this);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_36, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(symbolicVersionLabels, point);
            }
            return symbolicVersionLabels;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_36, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Hands the labels string to the cache as one value for this object. It passes through
     * unchanged, so a null or empty string reaches the cache as it is.
     */
    public void setSymbolicVersionLabels(String strSymbVers)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The string argument needs no boxing, so it goes into the join point directly.
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_37, this, this, strSymbVers);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getOperation().getOperationCache().setSymbolicVersionLabels(this, strSymbVers);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_37, this, this, strSymbVers);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_37, this, this, strSymbVers);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the file spec the cache holds for registration. This entry is separate from the file
     * spec in the operation properties that getFileSpec returns.
     */
    public IDfFile getFileSpecForRegistration()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_38, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // The cache is asked with this instance, so two operation objects for the same
            // repository object can hold different registration file specs.
            IDfFile fileSpecForRegistration = getOperation().getOperationCache().getFileSpecForRegistration(this);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_38, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(fileSpecForRegistration, point);
            }
            return fileSpecForRegistration;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_38, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Sets the registration file spec in the operation cache. It does not touch the operation
     * properties' file spec set by setFileSpec.
     */
    public void setFileSpecForRegistration(IDfFile oFileSpec)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_39, this, this, oFileSpec);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getOperation().getOperationCache().setFileSpecForRegistration(this, oFileSpec);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_39, this, this, oFileSpec);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_39, this, this, oFileSpec);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Reports the retain-lock flag the cache keeps for this object. It is separate from
     * getIsLocked, which reads the operation properties.
     */
    public boolean getRetainLock()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_40, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean retainLock = getOperation().getOperationCache().getRetainLock(this);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // Boxed only for the advice; the primitive retainLock is what the caller gets.
                Object result = Conversions.booleanObject(retainLock);
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_40, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return retainLock;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_40, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Stores the retain-lock flag for this object in the cache. getRetainLock reads the same
     * entry.
     */
    public void setRetainLock(boolean fLock)
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The boolean is boxed once for the join point and that object is reused by the
                // after advice of this call.
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_41, this, this, Conversions.booleanObject(fLock));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            getOperation().getOperationCache().setRetainLock(this, fLock);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_41, this, this, Conversions.booleanObject(fLock));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
            }
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_41, this, this, Conversions.booleanObject(fLock));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    /**
     * Returns the node name held in the operation cache for this object. It is not derived from
     * the nodes that getOperationNodes finds.
     */
    public String getNodeName()
    {
        JoinPoint point = null;
        try
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_42, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String nodeName = getOperation().getOperationCache().getNodeName(this);
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_42, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(nodeName, point);
            }
            return nodeName;
        }
        catch(Throwable e)
        {
            if(BaseTracingAspect.ajc$if_0())
            {
                TracingAspect aspect = TracingAspect.aspectOf();
                if(point == null)
                    point = Factory.makeJP(ajc$tjp_42, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

/**
 * Stores the node name for this object in the cache. Nothing here checks it against the
 * operation's nodes, so it can differ from them.
 */
public void setNodeName(String strNodeName)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_43, this, this, strNodeName);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // A failure here leaves the name unset and reaches the caller through the catch block
        // after the after-throwing advice.
        getOperation().getOperationCache().setNodeName(this, strNodeName);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_43, this, this, strNodeName);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_43, this, this, strNodeName);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the object in the cache's transform-destination entry, typed only as Object. Callers
 * must know which kind of destination setDestination stored.
 */
public Object getDestination()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_44, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        // The method name and the cache entry name differ; search for getTransformDest and
        // setTransformDest when following this value.
        Object obj = getOperation().getOperationCache().getTransformDest(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_44, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(obj, point);
        }
        return obj;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_44, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Stores any object as this object's transform destination in the cache. No type or null check is
 * made here.
 */
public void setDestination(Object destinationObj)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_45, this, this, destinationObj);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setTransformDest(this, destinationObj);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_45, this, this, destinationObj);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_45, this, this, destinationObj);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the format recognizer the cache holds for this object, or whatever the cache gives when
 * none was set through setFileFormatRecognizer.
 */
public DfFormatRecognizer getFileFormatRecognizer()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_46, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        DfFormatRecognizer recognizer = getOperation().getOperationCache().getFileFormatRecognizer(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_46, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(recognizer, point);
        }
        return recognizer;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_46, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Hands the recognizer to the cache for this object. getFileFormatRecognizer returns what is
 * stored there.
 */
public void setFileFormatRecognizer(DfFormatRecognizer oFormatRecognizer)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_47, this, this, oFormatRecognizer);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setFileFormatRecognizer(this, oFormatRecognizer);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_47, this, this, oFormatRecognizer);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_47, this, this, oFormatRecognizer);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the session the operation cache holds for this object. getObject uses it to fetch the
 * repository object by id, and fails with a NullPointerException if this returns null when a fetch
 * is needed.
 */
public IDfSession getSession()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_48, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        IDfSession session = getOperation().getOperationCache().getSession(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_48, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(session, point);
        }
        return session;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_48, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Sets the session for this object in the cache. It must be set before getObject has to fetch an
 * object that is not already attached.
 */
public void setSession(IDfSession oSession)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_49, this, this, oSession);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setSession(this, oSession);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_49, this, this, oSession);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_49, this, this, oSession);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Reports the cache's XML skip-node flag for this object. The ignore-node-action flag, by
 * contrast, is kept in a field on this instance.
 */
public boolean isXmlSkipNode()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_50, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        boolean fSkipNode = getOperation().getOperationCache().isXmlSkipNode(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            // Boxed for the after-returning advice only; untraced calls do no boxing.
            Object result = Conversions.booleanObject(fSkipNode);
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_50, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
        }
        return fSkipNode;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_50, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Stores the skip-node flag in the cache; isXmlSkipNode reads the same entry back.
 */
public void setXmlSkipNode(boolean fXmlSkipNode)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_51, this, this, Conversions.booleanObject(fXmlSkipNode));
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setXmlSkipNode(this, fXmlSkipNode);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_51, this, this, Conversions.booleanObject(fXmlSkipNode));
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_51, this, this, Conversions.booleanObject(fXmlSkipNode));
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the XML policy id the cache holds for this object. It is one of three related cache
 * entries, with the policy state and scope below.
 */
public IDfId getXmlPolicyId()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_52, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        IDfId policyId = getOperation().getOperationCache().getXmlPolicyId(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_52, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(policyId, point);
        }
        return policyId;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_52, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Sets the XML policy id for this object in the cache. The policy state and scope are set
 * separately and are not cleared or checked here.
 */
public void setXmlPolicyId(IDfId oXmlPolicyId)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_53, this, this, oXmlPolicyId);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setXmlPolicyId(this, oXmlPolicyId);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_53, this, this, oXmlPolicyId);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_53, this, this, oXmlPolicyId);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the XML policy state string from the cache for this object, as stored by
 * setXmlPolicyState.
 */
public String getXmlPolicyState()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_54, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        String xmlPolicyState = getOperation().getOperationCache().getXmlPolicyState(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_54, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(xmlPolicyState, point);
        }
        return xmlPolicyState;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_54, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Stores the policy state string for this object. The value is not checked against the policy id
 * set by setXmlPolicyId.
 */
public void setXmlPolicyState(String strXmlPolicyState)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_55, this, this, strXmlPolicyState);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setXmlPolicyState(this, strXmlPolicyState);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_55, this, this, strXmlPolicyState);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_55, this, this, strXmlPolicyState);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Returns the XML policy scope string from the cache for this object, as stored by
 * setXmlPolicyScope.
 */
public String getXmlPolicyScope()
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_56, this, this);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        String xmlPolicyScope = getOperation().getOperationCache().getXmlPolicyScope(this);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_56, this, this);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(xmlPolicyScope, point);
        }
        return xmlPolicyScope;
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_56, this, this);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

/**
 * Stores the policy scope string for this object in the cache. It passes through unchanged, null
 * included.
 */
public void setXmlPolicyScope(String strXmlPolicyScope)
{
    JoinPoint point = null;
    try {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_57, this, this, strXmlPolicyScope);
            }
            aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
        }
        getOperation().getOperationCache().setXmlPolicyScope(this, strXmlPolicyScope);
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_57, this, this, strXmlPolicyScope);
            }
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
        }
    } catch (Throwable t) {
        if (BaseTracingAspect.ajc$if_0()) {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (point == null) {
                point = Factory.makeJP(ajc$tjp_57, this, this, strXmlPolicyScope);
            }
            aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
        }
        throw t;
    }
}

  /**
   * Unlike the accessors above, this pair reads and writes the cache with no tracing advice. The
   * flag is separate from the isVDRoot field kept on this instance.
   */
  public boolean isVDRootAssembly() {
    return getOperation().getOperationCache().isVDRootAssembly(this);
  }

  public void setIsVDRootAssembly(boolean isRoot) {
    getOperation().getOperationCache().setIsVDRootAssembly(this, isRoot);
  }

  /**
   * Reads the operation properties, not the cache entry behind getRetainLock.
   */
  public boolean getIsLocked() throws DfException {
    return getOpProperties().getIsLocked();
  }

  /**
   * Returns the repository object or null. An invalid object id gives null at once. A valid id
   * with an object already attached (through setSysObjectInternal or setPersistPropsFromSysObject)
   * returns that object. A valid id with none attached is fetched through getSession, and a null
   * id gives null.
   */
  public IDfSysObject getObject() throws DfException {
    IDfSysObject oSysObject = null;
    // Throws ClassCastException if the subclass's persistent properties are not DfBasicAttributes.
    DfBasicAttributes oBasicProps = (DfBasicAttributes) getOpProperties().getPersistentProps();

    if (oBasicProps.isObjectIdValid()) {
      oSysObject = oBasicProps.getSysObject();
      if (oSysObject == null) {
        // No cached object: fetch it from the session by its id
        IDfId objectId = oBasicProps.getObjectId();

        // Guards against both a missing id and the null id value, so no session call is made for
        // either.
        if ((objectId != null) && (!(objectId.isNull()))) {
          // The fetched object is returned but not attached to the attributes here, so a later
          // call that still finds none attached fetches through the session again.
          oSysObject = (IDfSysObject) getSession().getObject(objectId);
        }
      }
    }
    return oSysObject;
  }

  /**
   * This and the accessors after it, down to setIsInlineEntity, read or write the operation
   * properties directly, with no cache lookup and no tracing.
   */
  public IDfId getChronicleId() throws DfException {
    return getOpProperties().getChronicleId();
  }

  public IDfVersionLabels getVersionLabels() throws DfException {
    return getOpProperties().getVersionLabels();
  }

  public void setVersionLabels(IDfVersionLabels vlabel) throws DfException {
    getOpProperties().setVersionLabels(vlabel);
  }

  public String getTitle() throws DfException {
    return getOpProperties().getTitle();
  }

  public int getVStamp() throws DfException {
    return getOpProperties().getVStamp();
  }

  /**
   * Distinct from getFileSpecForRegistration, which reads the operation cache rather than the
   * properties.
   */
  public IDfFile getFileSpec() {
    return getOpProperties().getFileSpec();
  }

  public void setFileSpec(IDfFile spec) {
    getOpProperties().setFileSpec(spec);
  }

  public boolean isReplica() throws DfException {
    return getOpProperties().isReplica();
  }

  public boolean isReference() throws DfException {
    return getOpProperties().isReference();
  }

  public boolean isInlineEntity() throws DfException {
    return getOpProperties().isInlineEntity();
  }

    public void setIsInlineEntity(boolean inlineEntity) throws DfException {
        getOpProperties().setIsInlineEntity(inlineEntity);
    }

    /**
     * Attaches the object to the persistent attributes without reading its attributes;
     * setPersistPropsFromSysObject does both. While the object id is valid, getObject then returns
     * it without a session fetch.
     */
    public void setSysObjectInternal(IDfSysObject oObject) throws DfException {
        ((DfBasicAttributes) getOpProperties().getPersistentProps()).setSysObject(oObject);
    }

    /**
     * The XML application name and id and the Mac resource file path below are cache entries for
     * this object, reached without tracing.
     */
    public String getXMLApplicationName() {
        return getOperation().getOperationCache().getXMLApplicationName(this);
    }

    public void setXMLApplicationName(String applicationName) {
        getOperation().getOperationCache().setXMLApplicationName(this, applicationName);
    }

    public IDfId getXMLApplicationID() {
        return getOperation().getOperationCache().getXMLApplicationID(this);
    }

    public void setXMLApplicationID(IDfId applicationID) {
        getOperation().getOperationCache().setXMLApplicationID(this, applicationID);
    }

    public void setMacResourceFilePath(String filePath) {
        getOperation().getOperationCache().setMacResourceFilePath(this, filePath);
    }

    public String getMacResourceFilePath() {
        return getOperation().getOperationCache().getMacResourceFilePath(this);
    }

    // The lock state is not tracked; objects are never reported as locked by the operation.
    public boolean isLockedByOperation() {
        return false;
    }

    // Intentionally does nothing, see isLockedByOperation().
    public void setLockedByOperation(boolean value) {
    }

    /**
     * Adds one id to the cache's reference list for this object. Duplicates are not filtered here.
     */
    public void addReferenceObjectId(IDfId objectId) {
        getOperation().getOperationCache().addReferenceObjectId(this, objectId);
    }

    /**
     * Returns an enumeration over the ids given to addReferenceObjectId, as supplied by the cache.
     */
    public IDfEnumeration getReferenceObjectIds() {
        return getOperation().getOperationCache().getReferenceObjectIds(this);
    }

    /**
     * True when at least one of this object's nodes reports itself as a root; an object with no
     * nodes is not a root. Each call rebuilds the node list, so its cost grows with the number of
     * nodes in the whole operation.
     */
    public boolean isRoot() throws DfException {
        IDfList opNodesList = getOperationNodes();
        int count = opNodesList.getCount();
        for (int i = 0; i < count; i++) {
            // Every element of the list is cast to DfOperationNode, as getOperationNodes already
            // does when building it.
            DfOperationNode opNode = (DfOperationNode) opNodesList.get(i);
            if (opNode.isRoot()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a key of the form _new_N from a counter shared by the whole class. The first call in
     * a process yields "_new_0", the next "_new_1", and so on.
     */
    protected IDfId getNextIdKey() {
        // Capacity 10 is only the starting size; the buffer grows if the number is longer.
        StringBuffer idKey = new StringBuffer(10);
        idKey.append("_new_");

        // The post-increment reads and advances the static counter as one step under the class
        // lock, so two threads calling here never get the same number.
        synchronized (DfOperationObject.class) {
            idKey.append(s_nextIdKey++);
            if (s_nextIdKey == Long.MAX_VALUE) {
                s_nextIdKey = 0;
            }
        }

        // The key is wrapped as a DfId, so callers can hold it wherever a repository id is
        // expected.
        return new DfId(idKey.toString());
    }

    /**
     * These fields hold state directly on the instance, unlike the cache-backed accessors. They
     * start at false, null or 0 until set.
     */
    private boolean m_isDRL;
    private boolean m_readOnlyXMLStatus;
    private boolean m_xmlProcessingDone;
    private String m_xmlConfigLocator;
    private DfEncodingInfo m_encodingInfo;
    private int m_permit;
    private IDfId m_rootObjectId;
    /**
     * A reference to a node, not a copy; it is kept as set and never checked against
     * getOperationNodes.
     */
    private DfOperationNode m_nodeWithXMLChanges;
    private boolean m_isDone;
    private boolean m_inlineEntRegEntry;
    private boolean m_deleteLocalFile;
    private boolean m_workFilesRegEntry;
    private boolean m_canCancelCheckout;
    private IDfList m_parentIdReferences;
    /**
     * The registry type and action are seeded from the operation cache's defaults by the
     * constructor and can then be changed per object.
     */
    private int m_updateRegistryType;
    private int m_updateRegistryAction;
    private boolean m_isVDRoot;

    /**
     * Binds this object to its operation for life; no setter exists for it. The operation must not
     * be null, because its cache is read straight away.
     */
    public DfOperationObject(IOperation oOperation)
    {
        m_oOperation = oOperation;
        // Copies the cache's default registry type and action at construction. Later changes to
        // those defaults do not reach objects already built, and the per-object setters override
        // the copy.
        m_updateRegistryType = oOperation.getOperationCache().getUpdateRegistryType();
        m_updateRegistryAction = oOperation.getOperationCache().getUpdateRegistryAction();
    }

    /**
     * The properties kept by each kind of operation object.
     */
    public abstract DfOpObjProps getOpProperties();

    /** The key of this object in the operation: the id of the repository object, else its own id */
    public IDfId getId() throws DfException
    {
        IDfId objectId = getObjectId();
        // getObjectId never returns null, so the result turns on isNull. A new object whose id is
        // the null id falls back to the operation-properties id, while one with a repository id
        // returns that id.
        return (objectId != null && !objectId.isNull()) ? objectId : getOpProperties().getOpObjId();
    }

    /** The id of the repository object, or the null id when there is none */
    public IDfId getObjectId() throws DfException
    {
        IDfId objectId = getBasicAttributes().getObjectId();
        // Maps a missing id to DfId.DF_NULLID, so callers can test isNull instead of checking for
        // null.
        return objectId != null ? objectId : DfId.DF_NULLID;
    }

    public void setObjectId(IDfId objectId) throws DfException
    {
        // Written as the r_object_id attribute of the persistent attributes, with no null check on
        // the argument.
        getBasicAttributes().putId("r_object_id", objectId);
    }

    public boolean isObjectIdValid()
    {
        return getBasicAttributes().isObjectIdValid();
    }

    public String getContentType() throws DfException
    {
        // Read and written under the same attribute name, a_content_type, so the value
        // setContentType passes is what this returns.
        return getBasicAttributes().getString("a_content_type");
    }

    public void setContentType(String strDocFormat) throws DfException
    {
        getBasicAttributes().putString("a_content_type", strDocFormat);
    }

    public String getObjectType() throws DfException
    {
        // Uses the attributes' own accessor rather than a named attribute, as do getObjectName and
        // isVirtualDoc below.
        return getBasicAttributes().getObjectType();
    }

    public void setObjectType(String strType) throws DfException
    {
        getBasicAttributes().setObjectType(strType);
    }

    public String getObjectName() throws DfException
    {
        return getBasicAttributes().getObjectName();
    }

    public void setObjectName(String objectName) throws DfException
    {
        getBasicAttributes().setObjectName(objectName);
    }

    public boolean isVirtualDoc() throws DfException
    {
        return getBasicAttributes().isVirtualDoc();
    }

    public String getACategory() throws DfException
    {
        // Read through getCategory, while setACategory writes the a_category attribute directly.
        return getBasicAttributes().getCategory();
    }

    public void setACategory(String strACategory) throws DfException
    {
        getBasicAttributes().putString("a_category", strACategory);
    }

    public String getCompoundArchitecture() throws DfException
    {
        // Read through getCompoundArchitecture, while the setter writes the
        // a_compound_architecture attribute directly.
        return getBasicAttributes().getCompoundArchitecture();
    }

    public void setCompoundArchitecture(String compoundArchitecture) throws DfException
    {
        getBasicAttributes().putString("a_compound_architecture", compoundArchitecture);
    }

    public IOperation getOperation()
    {
        return m_oOperation;
    }

    /** The nodes of the operation that stand for this object */
    public IDfList getOperationNodes() throws DfException
    {
        // A new list on each call, so callers can change it without affecting the operation. It is
        // empty when no node holds this object.
        IDfList result = new DfList();
        IDfList nodes = m_oOperation.getNodes();
        for (int i = 0; i < nodes.getCount(); i++)
        {
            // Throws ClassCastException if the operation holds a node of another type.
            DfOperationNode node = (DfOperationNode) nodes.get(i);
            // An identity comparison: only nodes holding this very instance match, not another
            // object for the same repository id.
            if (node.getOperationObject() == this)
                result.append(node);
        }
        return result;
    }

    /** Removes the node from the operation */
    public void remove(IDfOperationNode node) throws DfException
    {
        // Delegated to the operation; this method does not check that the node belongs to this
        // object.
        m_oOperation.removeNode(node);
    }

    /**
     * Only stored here; this class does not itself read it to skip anything.
     */
    public void setIgnoreNodeAction(boolean skipaction)
    {
        shouldIgnoreNodeActions = skipaction;
    }

    public boolean getIgnoreNodeAction()
    {
        return shouldIgnoreNodeActions;
    }

    public void setIsDRL(boolean isDRL)
    {
        m_isDRL = isDRL;
    }

    public boolean isDRL()
    {
        return m_isDRL;
    }

    public boolean isReadOnlyXMLStatus()
    {
        return m_readOnlyXMLStatus;
    }

    public void setIsReadOnlyXMLStatus(boolean readOnlyXMLStatusFlag)
    {
        m_readOnlyXMLStatus = readOnlyXMLStatusFlag;
    }

    public boolean isXMLProcessingDone()
    {
        return m_xmlProcessingDone;
    }

    public void setIsXMLProcessingDone(boolean fProcessingDone)
    {
        m_xmlProcessingDone = fProcessingDone;
    }

    public void setXMLConfigLocator(String drlStr)
    {
        // Stored as given; this class neither parses nor checks the string.
        m_xmlConfigLocator = drlStr;
    }

    public String getXMLConfigLocator()
    {
        return m_xmlConfigLocator;
    }

    public DfEncodingInfo getEncodingInfo()
    {
        return m_encodingInfo;
    }

    public void setEncodingInfo(DfEncodingInfo encodingInfo)
    {
        m_encodingInfo = encodingInfo;
    }

    public int getPermit()
    {
        return m_permit;
    }

    public void setPermit(int iPermit)
    {
        m_permit = iPermit;
    }

    public IDfId getRootObjectId()
    {
        return m_rootObjectId;
    }

    public void setRootObjectId(IDfId oId)
    {
        m_rootObjectId = oId;
    }

    public DfOperationNode getNodeWithXMLChanges()
    {
        return m_nodeWithXMLChanges;
    }

    public void setNodeWithXMLChanges(DfOperationNode oNode)
    {
        m_nodeWithXMLChanges = oNode;
    }

    public boolean getIsDone()
    {
        return m_isDone;
    }

    public void setIsDone(boolean fIsDone)
    {
        m_isDone = fIsDone;
    }

    public boolean isReadOnly()
    {
        // Reads the flag that setIsReadOnly writes to the operation properties, so the pair agrees
        // even though only the setter is traced.
        return getOpProperties().isReadOnly();
    }

    public boolean isInlineEntRegEntry()
    {
        return m_inlineEntRegEntry;
    }

    public void setInlineEntRegEntry(boolean fIsInlineEntRegEntry)
    {
        m_inlineEntRegEntry = fIsInlineEntRegEntry;
    }

    public boolean shouldDeleteLocalFile()
    {
        return m_deleteLocalFile;
    }

    public void setDeleteLocalFile(boolean fDelLocalFile)
    {
        m_deleteLocalFile = fDelLocalFile;
    }

    public boolean isWorkFilesRegEntry()
    {
        return m_workFilesRegEntry;
    }

    public void setWorkFilesRegEntry(boolean fIsWorkFilesRegEntry)
    {
        m_workFilesRegEntry = fIsWorkFilesRegEntry;
    }

    public boolean canCancelCheckout()
    {
        return m_canCancelCheckout;
    }

    public void setCanCancelCheckout(boolean cancelCheckoutFlag)
    {
        m_canCancelCheckout = cancelCheckoutFlag;
    }

    public IDfList getParentIdReferences()
    {
        // Returns the list reference itself, so changes made by a caller show up in this object.
        return m_parentIdReferences;
    }

    public void setParentIdReferences(IDfList parentIdReferences)
    {
        m_parentIdReferences = parentIdReferences;
    }

    /** Reads the attributes of the object, and keeps the object */
    public void setPersistPropsFromSysObject(IDfSysObject oObject) throws DfException
    {
        // The attributes are read first and the object is attached second; if init throws, no
        // object is attached.
        getBasicAttributes().init(oObject);
        getBasicAttributes().setSysObject(oObject);
    }

    /** Takes the given attributes as the attributes of this object */
    public void setCopyPersistProps(DfBasicAttributes oProps)
    {
        // Replaces the persistent properties as a whole. getBasicAttributes reads them again on
        // each call, so every attribute accessor sees the new set at once, and it must be a
        // DfBasicAttributes for them to work.
        getOpProperties().setPersistentProps(oProps);
    }

    public int getUpdateRegistryType()
    {
        return m_updateRegistryType;
    }

    public void setUpdateRegistryType(int iUpdateRegistryType)
    {
        m_updateRegistryType = iUpdateRegistryType;
    }

    public int getUpdateRegistryAction()
    {
        return m_updateRegistryAction;
    }

    public void setUpdateRegistryAction(int iUpdateRegistryAction)
    {
        m_updateRegistryAction = iUpdateRegistryAction;
    }

    /**
     * Protected, unlike its public setter.
     */
    protected boolean isVDRoot()
    {
        return m_isVDRoot;
    }

    public void setIsVDRoot(boolean isVDRoot)
    {
        m_isVDRoot = isVDRoot;
    }

    private DfBasicAttributes getBasicAttributes()
    {
        // Fetched on each call rather than kept in a field, so replacing the persistent properties
        // takes effect at once. The cast throws ClassCastException if they are of another type.
        return (DfBasicAttributes) getOpProperties().getPersistentProps();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // T is erased, so this cast does nothing at run time and the original exception propagates
        // without a checked declaration. The RuntimeException return type lets callers write throw
        // rethrow$(t), though the method never returns.
        throw (T) thrown;
    }
}
