/*
 * Base class for the nodes of an operation's tree. Each node pairs a DfOperationObject, which
 * holds per-item state such as object id, file, format and persistent attributes, with a property
 * bag for parent links, new-object data and input sources. A parent keeps its children in a list,
 * while each child finds its parent through its own property bag, so appendChild and setParentInfo
 * must both be called to link two nodes both ways. Most accessors delegate to the operation object
 * or to the owning operation's cache, keyed by this node, so setOperationObject must run before
 * they are used. Derived views such as the node context, the format recognizer and XML application
 * lookups are built on first use and cached. Content package items feed attribute values into the
 * persistent properties through the handle* methods.
 */
package com.seldevia.operations.nodes.impl;

import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfProperties;
import com.seldevia.fc.common.IDfException;
import com.seldevia.fc.common.IDfBasicAttributes;
import com.seldevia.operations.DfFormatRecognizer;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import org.w3c.dom.Document;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfOperation;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.nodes.internal.INodeContextInternal;
import java.util.HashMap;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.contentdetectors.IDfCDScanDocument;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.outbound.impl.IOutboundOperation;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfClientRegistryInternal;
import java.io.File;
import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.common.DfValue;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.IDfValue;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.contentpackage.IDfDataValue;
import com.seldevia.operations.contentpackage.impl.DfContentPackageItem;
import com.seldevia.operations.contentpackage.impl.IDfDataValueInternal;
import com.seldevia.operations.impl.config.IOperationContext;

/**
 * Extends DfObject and implements IOperationNode; the constructor sets no parent, so a newly built
 * node counts as a root until setParentInfo gives it one.
 */
public abstract class DfOperationNode extends DfObject implements IOperationNode
{

    /**
     * Property bag shared through fixed keys: "Operation", "ParentOperationNode",
     * "ParentOperationEdge", "NewObject", "NewObjectId", "NewObjectName", "HasDoneStep" and the
     * Node* input-source keys. It is protected, so subclasses can store their own entries, but
     * those must not reuse these names or they would overwrite parent links or new-object data.
     */
    protected IDfProperties m_properties;
    /**
     * Counter shared by every node in the class loader, starting at 0; it is read and incremented
     * only under the class lock in the constructor, so each node gets a distinct number.
     */
    private static long s_nextNodeId=0L;
    /**
     * The operation this node belongs to, set once in the constructor; it is cast to IOperation
     * wherever internal calls such as clearCachedNodes or the operation cache are needed.
     */
    private IDfOperation m_oOperation;
    /**
     * Per-item state of the node; it stays null until setOperationObject is called, and most
     * getters and setters dereference it directly, so it must be set before they are used.
     */
    private DfOperationObject m_oOpObject;
    /**
     * Node-level mac option held in a single byte; 0 means unset and makes getEffectiveMacOption
     * fall back to the operation's option.
     */
    private byte m_macOption;
    /**
     * Cache, created on first need, of category names already found to have XML applications; only
     * positive answers are stored, so a category with none is looked up again on every call.
     */
    private HashMap m_xmlAppMap;
    /**
     * Node context cached by getContext; setOperationObject clears it so the next call rebuilds it
     * from the new object's type, format and id.
     */
    private INodeContextInternal m_nodeContext;
    /**
     * One AspectJ join point static part per method of this class, plus one for the constructor,
     * each filled in by the static block below with the member's signature and source location.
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
    private static final JoinPoint.StaticPart ajc$tjp_115;
    private static final JoinPoint.StaticPart ajc$tjp_116;
    
    static {
        // Any failure in this block goes through rethrow$, so the class fails to initialize
        // instead of loading with null join point fields.
        try {
            // The class is looked up by its full name as a string, so moving or renaming the class
            // without changing this string makes class initialization fail.
            final Factory factory = new Factory("DfOperationNode.java", Class.forName("com.seldevia.operations.nodes.impl.DfOperationNode"));
            // makeMethodSig takes, in order: modifiers, method name, declaring type, parameter
            // types, parameter names, declared exceptions and return type. List entries end with a
            // colon, and an empty string means an empty list. Here getId takes no parameters and
            // declares one exception, "com.seldevia.fc.common.DfException:". The trailing 87 is
            // the source line reported as this join point's location.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 87);
            // Every join point here has the kind "method-execution"; the first argument of
            // makeMethodSig holds the modifier bits, where "1" is public.
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOperation", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.operations.IDfOperation"), 92);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 165);
            ajc$tjp_100 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMacOption", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "int"), 1600);
            ajc$tjp_101 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMacResourceFilePath", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.lang.String:", "filePath:", "", "void"), 1605);
            ajc$tjp_102 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMacResourceFilePath", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "java.lang.String"), 1610);
            ajc$tjp_103 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEffectiveMacOption", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "int"), 1617);
            ajc$tjp_104 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addReferenceObjectId", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.fc.common.IDfId:", "refObjectId:", "", "void"), 1628);
            ajc$tjp_105 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReferenceObjectIds", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.fc.client.IDfEnumeration"), 1633);
            ajc$tjp_106 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPersistentProperties", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.fc.common.IDfBasicAttributes"), 1638);
            ajc$tjp_107 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleSingleValueAttrs", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.contentpackage.IDfContentPackageItem:", "pkgItem:", "", "void"), 1643);
            ajc$tjp_108 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleAppendRepeatingAttrs", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.contentpackage.IDfContentPackageItem:", "pkgItem:", "com.seldevia.fc.common.DfException:", "void"), 1677);
            ajc$tjp_109 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "handleReplaceRepeatingAttrs", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.contentpackage.IDfContentPackageItem:", "pkgItem:", "com.seldevia.fc.common.DfException:", "void"), 1699);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObject", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfSysObject"), 185);
            ajc$tjp_110 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isCompoundDocument", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 1721);
            ajc$tjp_111 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isInlineEntity", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 1764);
            ajc$tjp_112 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setParentInfo", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.IDfOperation:com.seldevia.operations.IDfOperationNode:com.seldevia.operations.IDfNodeRelationship:", "operation:parentNode:parentEdge:", "", "void"), 1784);
            ajc$tjp_113 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContext", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.nodes.internal.INodeContextInternal"), 1799);
            ajc$tjp_114 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setXMLApplicationID", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.fc.common.IDfId:", "appId:", "", "void"), 1845);
            ajc$tjp_115 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getXMLApplicationID", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.fc.common.IDfId"), 1850);
            // The only "initialization" join point, built from a constructor signature instead of
            // a method signature; it has no method name or return type.
            ajc$tjp_116 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.IDfOperation:", "oOper:", "com.seldevia.fc.common.DfException:"), 42);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEffectiveObject", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfSysObject"), 198);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectId", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 209);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEffectiveObjectId", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 215);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChronicleId", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 225);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNewObject", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfSysObject"), 232);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNewObjectId", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 238);
            ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFile", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.operations.IDfFile"), 249);
            ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFile", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.IDfFile:", "newFile:", "", "void"), 260);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParent", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 99);
            ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getProperties", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.fc.common.IDfProperties"), 265);
            ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setURL", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.net.URL:", "url:", "", "void"), 283);
            ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getURL", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "java.net.URL"), 301);
            ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReader", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.io.Reader:", "reader:", "", "void"), 315);
            ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReader", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "java.io.Reader"), 333);
            ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInputStream", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.io.InputStream:", "inputStream:", "", "void"), 342);
            ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInputStream", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "java.io.InputStream"), 354);
            ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setInputDom", "com.seldevia.operations.nodes.impl.DfOperationNode", "org.w3c.dom.Document:", "dom:", "", "void"), 368);
            ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getInputDom", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "org.w3c.dom.Document"), 386);
            ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTransformDom", "com.seldevia.operations.nodes.impl.DfOperationNode", "org.w3c.dom.Document:", "transformDom:", "", "void"), 400);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParentNodeRelation", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.operations.impl.INodeRelationship"), 105);
            ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTransformDom", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "org.w3c.dom.Document"), 419);
            ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "appendChild", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.IDfOperationNode:", "node:", "com.seldevia.fc.common.DfException:", "void"), 431);
            ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasDoneStep", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 441);
            ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setHasDoneStep", "com.seldevia.operations.nodes.impl.DfOperationNode", "boolean:", "done:", "com.seldevia.fc.common.DfException:", "void"), 447);
            ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldIgnoreNodeActions", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "boolean"), 453);
            ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIgnoreNodeActions", "com.seldevia.operations.nodes.impl.DfOperationNode", "boolean:", "skipaction:", "", "void"), 459);
            ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isReadOnly", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 465);
            ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsReadOnly", "com.seldevia.operations.nodes.impl.DfOperationNode", "boolean:", "isReadOnly:", "", "void"), 471);
            ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeChild", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.IDfOperationNode:", "child:", "com.seldevia.fc.common.DfException:", "void"), 484);
            ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "removeChildren", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "void"), 527);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEdgeProperties", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfProperties"), 110);
            ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasContent", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 553);
            ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFormat", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 567);
            ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getResolvedFormat", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 572);
            ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultFormat", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 589);
            ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFormat", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.lang.String:", "strFormatName:", "", "void"), 619);
            ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChildByEdgeId", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.fc.common.IDfId:", "edgeId:", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.nodes.impl.IOperationNode"), 641);
            ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isLockedBySessionUser", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 685);
            ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCDScanDocument", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.operations.contentdetectors.IDfCDScanDocument"), 709);
            ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCDScanDocument", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.contentdetectors.IDfCDScanDocument:", "scanDocument:", "", "void"), 732);
            ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isNodeCompound", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "boolean"), 744);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOperationObject", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.operations.impl.DfOperationObject"), 115);
            ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSession", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.fc.client.IDfSession"), 795);
            ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOperationInternal", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.operations.impl.IOperation"), 807);
            ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "throwException", "com.seldevia.operations.nodes.impl.DfOperationNode", "int:", "exceptionNumber:", "com.seldevia.fc.common.DfException:", "void"), 822);
            ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultPrimaryFolderIdForNewChild", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 836);
            // Modifier "4" marks a protected member, as with getNewObjectName and the other
            // protected accessors below.
            ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getNewObjectName", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 874);
            ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNewObjectName", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.lang.String:", "newObjectName:", "com.seldevia.fc.common.DfException:", "void"), 891);
            ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultNewObjectName", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 906);
            ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectType", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 927);
            ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrimaryFolderId", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 940);
            ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFolderIdFromDeepDirectory", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 955);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOperationObject", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.impl.DfOperationObject:", "oOpObject:", "", "void"), 120);
            ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParentRelationshipType", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 970);
            ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "initProperties", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "void"), 990);
            ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getCheckinVersion", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "int"), 995);
            ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setCheckinVersion", "com.seldevia.operations.nodes.impl.DfOperationNode", "int:", "checkinVersion:", "com.seldevia.fc.common.DfException:", "void"), 1000);
            ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSymbolicVersionLabels", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1014);
            ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setSymbolicVersionLabels", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.lang.String:", "strNewVersionLabels:", "com.seldevia.fc.common.DfException:", "void"), 1029);
            ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getKeepLocalFile", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 1042);
            ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContentPageNumber", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "int"), 1047);
            ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFileSpecForRegistration", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfFile"), 1060);
            ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setFileSpecForRegistration", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.IDfFile:", "fileToRegister:", "com.seldevia.fc.common.DfException:", "void"), 1079);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getChildren", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 125);
            ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocalFilesForCleanup", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 1092);
            ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "addLocalFileForCleanup", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.IDfFile:", "localFileToDelete:", "com.seldevia.fc.common.DfException:", "void"), 1103);
            ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRetainLock", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 1115);
            ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRetainLock", "com.seldevia.operations.nodes.impl.DfOperationNode", "boolean:", "fRetainLock:", "com.seldevia.fc.common.DfException:", "void"), 1127);
            ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSession", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.fc.client.IDfSession:", "session:", "com.seldevia.fc.common.DfException:", "void"), 1139);
            ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getDestination", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.Object"), 1150);
            ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDestination", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.lang.Object:", "destinationObj:", "com.seldevia.fc.common.DfException:", "void"), 1162);
            ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "setName", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.lang.String:", "name:", "com.seldevia.fc.common.DfException:", "void"), 1168);
            ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1174);
            ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getDefaultSuggestedFileFormat", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1179);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasChildren", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 147);
            ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getFileFormatRecognizer", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.DfFormatRecognizer"), 1193);
            ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isMacProcessingRequired", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "boolean"), 1255);
            ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEffectiveMacResFilePath", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.lang.String:", "dataFilePath:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1274);
            ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "causesCycle", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 1312);
            ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setupFilePathFromClientRegistry", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "void"), 1386);
            // Modifier "9" is public (1) plus static (8), matching the static
            // getRecursiveChildren.
            ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getRecursiveChildren", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.fc.client.IDfSession:com.seldevia.operations.nodes.impl.DfOperationNode:com.seldevia.fc.common.IDfList:", "session:myNode:children:", "com.seldevia.fc.common.DfException:", "void"), 1455);
            ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFilePath", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1503);
            ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "populateNodeFromPkgItem", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.contentpackage.IDfContentPackageItem:", "pkgItem:", "com.seldevia.fc.common.DfException:", "void"), 1510);
            ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUpdateRegistryType", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "int"), 1515);
            ajc$tjp_89 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUpdateRegistryType", "com.seldevia.operations.nodes.impl.DfOperationNode", "int:", "iUpdateRegistryType:", "", "void"), 1520);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isRoot", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "boolean"), 158);
            ajc$tjp_90 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUpdateRegistryAction", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "int"), 1525);
            ajc$tjp_91 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setUpdateRegistryAction", "com.seldevia.operations.nodes.impl.DfOperationNode", "int:", "iUpdateRegistryAction:", "", "void"), 1530);
            ajc$tjp_92 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDestinationFolderId", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 1535);
            ajc$tjp_93 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIsFileDirectory", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "boolean"), 1540);
            ajc$tjp_94 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsFileDirectory", "com.seldevia.operations.nodes.impl.DfOperationNode", "boolean:", "fIsDirectory:", "", "void"), 1545);
            ajc$tjp_95 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setXMLApplicationName", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.lang.String:", "appName:", "", "void"), 1550);
            ajc$tjp_96 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getXMLApplicationName", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "java.lang.String"), 1555);
            ajc$tjp_97 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFileName", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1569);
            ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reportError", "com.seldevia.operations.nodes.impl.DfOperationNode", "int:java.lang.String:com.seldevia.fc.common.IDfException:", "errorCode:message:dfException:", "com.seldevia.fc.common.DfException:", "void"), 1590);
            ajc$tjp_99 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMacOption", "com.seldevia.operations.nodes.impl.DfOperationNode", "int:", "option:", "", "void"), 1595);
        }
        catch (Throwable t) {
            // rethrow$ never returns; it throws t unchanged. Because a static initializer cannot
            // declare checked exceptions, this lets a checked exception from Class.forName escape,
            // and the JVM then wraps it in ExceptionInInitializerError unless it is an Error.
            throw rethrow$(t);
        }
    }

    /**
     * Returns the content type set on the operation object, falling back to getDefaultFormat when
     * that is null or empty; getContext relies on this to fill in a missing format.
     */
    public String getResolvedFormat() throws DfException {
        String sFormat = getFormat();
        if ((sFormat == null) || (sFormat.length() == 0)) {
            sFormat = getDefaultFormat();
        }
        return sFormat;
    }

    /**
     * The operation object's content type is consulted only for a node bound to a real repository
     * object, meaning a non-null id that is not the null id. Otherwise, or when that gives
     * nothing, the format suggested by the file's recognizer is used. The result is null for a
     * node with no object and no file.
     */
    public String getDefaultFormat() throws DfException {
        String defaultFormat = null;
        IDfId idObj = getObjectId();
        if ((idObj != null) && (!idObj.isNull())) {
            defaultFormat = getOperationObject().getContentType();
        }
        if ((defaultFormat == null) || (defaultFormat.length() == 0)) {
            defaultFormat = getDefaultSuggestedFileFormat();
        }
        return defaultFormat;
    }

    /**
     * Writes the name as the operation object's content type, which getFormat and
     * getResolvedFormat read back; a cached node context is not rebuilt by this call.
     */
    public void setFormat(String strFormatName) {
        try {
            getOperationObject().setContentType(strFormatName);
        } catch (DfException dfe) {
            // the format stays unchanged when the content type cannot be set
        }
    }

    /**
     * Scans a copy of the children in list order and returns the first one whose parent edge has
     * the given relation id, or null when none matches. Each child must carry a parent edge,
     * because getRelationId is called on it without a null check.
     */
    public IOperationNode getChildByEdgeId(IDfId idEdge) throws DfException {
        IOperationNode result = null;
        IDfList listChildren = getChildren();
        int nNodes = listChildren.getCount();
        for (int i = 0; i < nNodes; i++) {
            IOperationNode node = (IOperationNode) listChildren.get(i);
            if (!node.getParentNodeRelation().getRelationId().equals(idEdge))
                continue;
            result = node;
            break;
        }
        return result;
    }

    /**
     * Reads the lock flag from the persistent properties, which must be a DfBasicAttributes
     * because they are cast to it.
     */
    public boolean isLockedBySessionUser() throws DfException {
        DfBasicAttributes attrOpParams = (DfBasicAttributes) getOperationObject().getOpProperties().getPersistentProps();
        boolean lockedBySessionUser = attrOpParams.getIsLockedByCurrentUser();
        return lockedBySessionUser;
    }

    public IDfCDScanDocument getCDScanDocument() {
        return null;
    }

    public void setCDScanDocument(IDfCDScanDocument doc) {
    }

    /**
     * Checks in this order: no effective object id gives false; a non-empty compound architecture
     * gives true; an XML configuration file gives false; otherwise a non-empty category other than
     * "ignore", in any case, gives true. A DfException at any step leaves the result false.
     */
    public boolean isNodeCompound() {
        boolean result = false;
        try {
            if (getEffectiveObjectId() == null)
                return false;
            // Tested before the XML configuration check, so a configuration file that has a
            // compound architecture still counts as compound.
            String compundArchitecture = getOperationObject().getCompoundArchitecture();
            if ((compundArchitecture != null) && (compundArchitecture.length() > 0))
                return true;
            if (DfXMLUtils.isXmlConfigurationFile(this)) {
                return false;
            }
            String sACategory = getOperationObject().getACategory();
            result = (sACategory != null) && (sACategory.length() > 0) && (!sACategory.equalsIgnoreCase("ignore"));
        } catch (DfException dfe) {
        }
        return result;
    }

    /**
     * The session is the one held by the operation object, the same one setSession writes, so it
     * is null until that object has one.
     */
    public IDfSession getSession() {
        return getOperationObject().getSession();
    }

    /**
     * The constructor accepts only an IOperation, so this cast holds for any node built through
     * it.
     */
    public IOperation getOperationInternal() {
        return (IOperation) getOperation();
    }

    /**
     * Passes the number to the operation's own throwException; this method adds no handling of its
     * own.
     */
    public void throwException(int number) throws DfException {
        ((IOperation) getOperation()).throwException(number);
    }

    /**
     * Returns the stored primary folder id. If none is stored, it takes the first folder (index 0)
     * of the effective object and saves it on the operation object, so later calls skip the
     * lookup. With neither a stored id nor an object, it returns null and stores nothing.
     */
    public IDfId getDefaultPrimaryFolderIdForNewChild() throws DfException {
        DfOperationObject operObj = getOperationObject();
        IDfId folderId = operObj.getPrimaryFolderId();
        if (folderId == null) {
            IDfSysObject sysObj = getEffectiveObject();
            if (sysObj != null) {
                // getEffectiveObject prefers the newly made object, so the folder comes from that
                // object whenever one exists.
                folderId = sysObj.getFolderId(0);
                operObj.setPrimaryFolderId(folderId);
            }
        }
        return folderId;
    }

    protected String getNewObjectName() throws DfException {
        String name = null;
        return name;
    }
  
  /**
   * This method return effective mac resource file path
   */
  public String getEffectiveMacResFilePath(String dataFilePath) throws DfException {
    // The candidate path comes from the first source that yields one: the path stored on the
    // operation object, then the node file's own mac resource path, then a path built from
    // dataFilePath. A null dataFilePath with no earlier source leaves the candidate null.
    String macResFilePath = getMacResourceFilePath();
    if (macResFilePath == null) {
      IDfFile nodeFile = getFile();
      if (nodeFile != null)
        macResFilePath = nodeFile.getMacResourcePath();
    }
    if (macResFilePath == null)
      if (dataFilePath == null) {
        macResFilePath = null;
      } else {
        macResFilePath = DfOpUtils.createPathForMacResFile(dataFilePath);
      }

    // Only a path naming an existing file is returned, and it is stored back so the next call
    // finds it first. A stored path whose file is gone yields null without trying the later
    // sources.
    if (macResFilePath != null)
    {
      DfFile macResFile = new DfFile(macResFilePath);
      if (macResFile.exists())
      {
        setMacResourceFilePath(macResFilePath);
        return macResFilePath;
      }
      else {
        macResFilePath = null;
      }
    }

    return macResFilePath;
  }

  /**
   * Method to check whether this node repeats one of its ancestors (same object id,
   * chronicle id or file path) and so would cause a cycle
   *
   * @return <code>true</code> if a cycle would be caused, <code>false</code> if not.
   * @throws DfException
   */
  public boolean causesCycle() throws DfException {
    boolean retval = false;
    // The node's own object id, chronicle id and file are read once and compared against every
    // ancestor up to the root; a single match on any of the three is enough to report a cycle.
    IDfId objectId = getObjectId();
    IDfId chronId = getChronicleId();
    IDfFile fileSpec = getFile();

    // Walks parent links only, so it sees exactly the ancestors set through setParentInfo. Each
    // ancestor is cast to DfOperationNode, so ancestors must be of that type.
    for (IDfOperationNode ancestor = getParent(); ancestor != null;) {
      IDfId ancestorObjectId = ((DfOperationNode)ancestor).getObjectId();
      // Null ids and null-id values never match, so two nodes that have no repository object are
      // never treated as a cycle on the id test.
      if ((objectId != null) && (ancestorObjectId != null) && (objectId.isNull() == false) && (ancestorObjectId.isNull() == false) && (objectId.equals(ancestorObjectId)))
      {
        retval = true;
        break;
      }
      IDfId ancestorChronId = ((DfOperationNode)ancestor).getChronicleId();
      // The same test on chronicle ids, which catches an ancestor with a different object id but
      // an equal chronicle id.
      if ((chronId != null) && (ancestorChronId != null) && (chronId.isNull() == false) && (ancestorChronId.isNull() == false) && (chronId.equals(ancestorChronId)))
      {
        retval = true;
        break;
      }
      IDfFile ancestorFileSpec = ((DfOperationNode)ancestor).getFile();
      // Full paths are compared without regard to case, so C:\Docs\A.xml and c:\docs\a.xml match;
      // if either node has no file, this test is skipped.
      if ((fileSpec != null) && (ancestorFileSpec != null) && (fileSpec.getFullPath().equalsIgnoreCase(ancestorFileSpec.getFullPath())))
      {
        retval = true;
        break;
      }
      ancestor = ancestor.getParent();
    }

    return retval;
  }


  /**
   * If node does not have file set setup a file path from valid client registry entry.
   */
  public void setupFilePathFromClientRegistry() {
    // Any DfException during the lookup is swallowed and the node's file stays as it was, so
    // callers cannot tell a failed lookup from a missing registry entry.
    try {
      IOperation cachedOp = (IOperation)getOperation();
      // Delete is excluded by name, ignoring case, and the operation itself must ask for registry
      // paths; a node that already has a file keeps it untouched.
      if ((!(cachedOp.getName().equalsIgnoreCase("Delete"))) && (cachedOp.shouldGetFilePathFromRegistry())) {
        IDfFile fileSpec = getFile();
        if (fileSpec == null) {
          IDfId operationNodeId = getObjectId();
          // Registry entries are found by object id, so only nodes bound to a real repository
          // object can be looked up.
          if ((operationNodeId != null) && (!(operationNodeId.isNull()))) {
            IDfClientRegistryInternal clientRegistry = cachedOp.getClientRegistry();
            String path = null;
            // This name test is case-sensitive, unlike the Delete test above. A Transformation
            // takes the path from the checked-out entry for the id; every other operation goes
            // through DfRegistryUtils.
            if (cachedOp.getName().equals("Transformation")) {
              IDfCheckedOutObject cDr = clientRegistry.getCheckedOutObjectById(operationNodeId);
              if (cDr != null)
                path = cDr.getFilePath();
            } else {
              path = DfRegistryUtils.getFilePathFromObjectId(clientRegistry, operationNodeId);
            }

            // The registry path is used only if the file exists on local disk at this moment, so a
            // stale entry leaves the node without a file.
            if ((path != null) && (new File(path).exists())) {
              IDfFile dfFile = new DfFile(path);
              setFile(dfFile);
            }
          }
        }
      }
    }
    catch (DfException e)
    {
    }
  }



  /**
   * Convenience method to get a list of all of the descendents of a particular node.
   * 
   * @param session
   * @param myNode
   * @param children A list to which children will be added.
   * @throws DfException
   */
  public static void getRecursiveChildren(IDfSession session, DfOperationNode myNode, IDfList children)
    throws DfException
  {
    // The node's operation must implement IOutboundOperation because it is cast to it; the
    // external-reference setting is read again at each level from that level's node.
    IOutboundOperation pluginOperationImpl = (IOutboundOperation)myNode.getOperationInternal();
    boolean shouldIncludeExtRefs = pluginOperationImpl.shouldIncludeExternalRefs();
    IDfList childList = myNode.getChildren();
    // Appends descendants depth-first in pre-order: each child goes into the list before its own
    // descendants, and siblings keep their child-list order. For example, a node A with children B
    // (which has child C) and D yields B, C, D.
    int count = childList.getCount();
    if (count > 0) {
      // One DfXMLUtils per level, bound to the given session; it is used only for the XML test on
      // child-link children.
      DfXMLUtils utils = new DfXMLUtils();
      utils.setSession(session);
      INodeRelationship edge;
      for (int i = 0; i < count; ++i) {
        DfOperationNode childNode = (DfOperationNode)childList.get(i);
        edge = childNode.getParentNodeRelation();
        // A child with no parent edge is neither added to the list nor descended into.
        if (edge != null) {
          String edgeType = edge.getType();
          // Only containment and assembly edges count; a child linked by any other relationship
          // type is skipped together with its whole subtree.
          if ((!DfDocbaseConstants.DMR_CONTAINMENT.equals(edgeType)) && (!DfDocbaseConstants.DM_ASSEMBLY.equals(edgeType))) continue;
          String containType = edge.getLinkType();
          // The link type is compared to the child-link constant ignoring case, and it must be
          // non-null on containment and assembly edges because equalsIgnoreCase is called on it.
          boolean childLinkFlag = containType.equalsIgnoreCase(DfOpConstants.CHILD_LINK);

          boolean xmlFlag = false;
          if ((childLinkFlag) && (shouldIncludeExtRefs))
          {
            // The XML test on the child's file path runs only when external references are
            // included; otherwise xmlFlag stays false and the child is always descended into.
            xmlFlag = utils.isXML(childNode.getFilePath());
          }

          children.append(childNode);
          // A child-link child whose file is XML is listed, but its own children are not, so the
          // walk stops at that referenced XML document.
          if ((childLinkFlag) && (xmlFlag == true))
          {
            continue;
          }
          getRecursiveChildren(session, childNode, children);
        }
      }
    }
  }

  /**
   * Null when the node has no file; getRecursiveChildren uses this path for its XML test.
   */
  public String getFilePath() throws DfException {
    IDfFile file = getFile();
    return file == null ? null : file.getFullPath();
  }

  /**
   * Registers this node against the package item in the operation's map and copies no attribute
   * values; the handle* methods below do the copying.
   */
  public void populateNodeFromPkgItem(IDfContentPackageItem pkgItem)
    throws DfException
  {
    IOperation operation = (IOperation)getOperation();
    operation.addPkgItemToNodeMap(pkgItem, this);
  }

  /**
   * Returns the update registry type
   * 
   * @return the update registry type
   */
  public int getUpdateRegistryType() {
    // The registry type and action are stored on the operation object, so they follow that object
    // rather than the node itself.
    return getOperationObject().getUpdateRegistryType();
  }

  /**
   * Sets the update registry type
   * 
   * @param iUpdateRegistryType
   *          the update registry type
   */
  public void setUpdateRegistryType(int iUpdateRegistryType) {
    getOperationObject().setUpdateRegistryType(iUpdateRegistryType);
  }

  /**
   * Returns the update registry action
   * 
   * @return the update registry action
   */
  public int getUpdateRegistryAction() {
    return getOperationObject().getUpdateRegistryAction();
  }

  /**
   * Sets the update registry action
   * 
   * @param iUpdateRegistryAction
   *          the update registry action
   */
  public void setUpdateRegistryAction(int iUpdateRegistryAction) {
    getOperationObject().setUpdateRegistryAction(iUpdateRegistryAction);
  }

  /**
   * Get the destination folder id from the operation cache.
   * 
   * @return the destination folder id
   * @throws DfException
   */
  public IDfId getDestinationFolderId()
    throws DfException
  {
    // The operation cache is asked with this node as the key, so the answer is looked up per node
    // within the operation.
    return getOperationInternal().getOperationCache().getDestinationFolderId(this);
  }

    /**
     * Copies each single-valued attribute of the package item into the persistent properties,
     * overwriting any existing value with the same name. The item must be a DfContentPackageItem
     * and the properties a DfBasicAttributes, because both are cast.
     */
    public void handleSingleValueAttrs(IDfContentPackageItem pkgItem) throws DfException {
        //copy single value attributes from the content package item to the operation object's persistent properties
        DfContentPackageItem contentPkgItem = (DfContentPackageItem) pkgItem;
        DfOperationObject oplObj = getOperationObject();
        DfBasicAttributes oBasicProps = (DfBasicAttributes) oplObj.getOpProperties().getPersistentProps();
        IDfEnumeration enuAttrNames = contentPkgItem.getAttrNames();

        while (enuAttrNames.hasMoreElements()) {
            String attrName = (String) enuAttrNames.nextElement();
            IDfDataValue attrVal = contentPkgItem.getAttrValue(attrName);
            int iDataType = attrVal.getDataType();

            // Data type codes map to typed setters: 0 boolean, 1 integer, 2 string, 4 time, 5
            // double. Any other code, such as 3, matches no case and is skipped without error.
            switch (iDataType) {
                case 0:
                    oBasicProps.putBoolean(attrName, attrVal.asBoolean());
                    break;
                case 1:
                    oBasicProps.putInt(attrName, attrVal.asInteger());
                    break;
                case 2:
                	String strValue = attrVal.asString();
                	// A null string is stored as the empty-string constant instead of null.
                	oBasicProps.putString(attrName,    (strValue == null) ? DfConstants.EMPTY_STRING : strValue);
                	break;
                case 4:
                	 IDfTime dtValue = attrVal.asDateTime();
                	 // A null time is stored as DfTime.DF_NULLDATE, so readers get a null-date
                	 // value rather than null.
                	 oBasicProps.putTime(attrName,   (dtValue == null) ? DfTime.DF_NULLDATE : dtValue);
                    break;
                case 5:
                    oBasicProps.putDouble(attrName, attrVal.asDouble());
            }
        }
    }

    /**
     * Walks the item's append-style repeating attribute names and passes each collected list to
     * appendRepeatingValues, where handleReplaceRepeatingAttrs passes the same kind of list to
     * setRepeatingValues.
     */
    public void handleAppendRepeatingAttrs(IDfContentPackageItem pkgItem) throws DfException {
        //copy repeating attributes from content package item to the operation object's persistent properties that are marked "append" style
        DfContentPackageItem contentPkgItem = (DfContentPackageItem) pkgItem;
        DfOperationObject oplObj = getOperationObject();
        DfBasicAttributes oBasicProps = (DfBasicAttributes) oplObj.getOpProperties().getPersistentProps();
        IDfEnumeration enuAttrNames = contentPkgItem.getAppendRepeatingAttrNames();

        while (enuAttrNames.hasMoreElements()) {
            String attrName = (String) enuAttrNames.nextElement();

            // Append the repeating values set in the content package item to the
            // operation object's persistent properties.
            IDfList vList = new DfList(1024, contentPkgItem.getRepeatingAttrValueCount(attrName));
            // Values are collected in the item's enumeration order; the list is sized from the
            // item's value count for this attribute.
            IDfEnumeration enuVal = contentPkgItem.getRepeatingAttrValues(attrName);

            while (enuVal.hasMoreElements()) {
                IDfDataValue oDataValue = (IDfDataValue) enuVal.nextElement(); //pkg item value
                // asObject is taken from the internal interface, so every value the item returns
                // must implement IDfDataValueInternal; each value is wrapped with its own data
                // type.
                IDfValue valToPush = new DfValue(((IDfDataValueInternal) oDataValue).asObject(), oDataValue.getDataType());
                vList.append(valToPush);
            }

            oBasicProps.appendRepeatingValues(attrName, vList);
        }
    }

    /**
     * The same walk as handleAppendRepeatingAttrs, but over the replace-style names, and each
     * collected list is handed to setRepeatingValues.
     */
    public void handleReplaceRepeatingAttrs(IDfContentPackageItem pkgItem) throws DfException {
        //copy repeating attributes from content package item to the operation object's persistent properties that are marked "replace" style
        DfContentPackageItem contentPkgItem = (DfContentPackageItem) pkgItem;
        DfOperationObject oplObj = getOperationObject();
        DfBasicAttributes oBasicProps = (DfBasicAttributes) oplObj.getOpProperties().getPersistentProps();
        IDfEnumeration enuAttrNames = contentPkgItem.getReplaceRepeatingAttrNames();

        while (enuAttrNames.hasMoreElements()) {
            String attrName = (String) enuAttrNames.nextElement();
            // An attribute with zero values yields an empty list, which is still passed on for
            // that name.
            int iAttrValCount = contentPkgItem.getRepeatingAttrValueCount(attrName);
            IDfList vList = new DfList(1024, iAttrValCount);
            IDfEnumeration enuVal = contentPkgItem.getRepeatingAttrValues(attrName);

            while (enuVal.hasMoreElements()) {
                IDfDataValue oDataValue = (IDfDataValue) enuVal.nextElement();
                IDfValue valToPush = new DfValue(((IDfDataValueInternal) oDataValue).asObject(), oDataValue.getDataType());
                vList.append(valToPush);
            }

            oBasicProps.setRepeatingValues(attrName, vList);
        }
    }

    /**
     * A non-empty compound architecture in the persistent properties decides the answer at once.
     * Otherwise a non-empty category is looked up as an XML application name. Unlike
     * isNodeCompound, this reads the persistent properties and lets DfException propagate.
     */
    public boolean isCompoundDocument() throws DfException {
        boolean retval = false;
        DfOperationObject oplObj = getOperationObject();
        DfBasicAttributes oBasicProps = (DfBasicAttributes) oplObj.getOpProperties().getPersistentProps();

        if (oBasicProps.getCompoundArchitecture() != null
                && oBasicProps.getCompoundArchitecture().length() > 0) {
            retval = true;
        }
        else {
            String sAppExt = oBasicProps.getCategory();

            if (sAppExt != null && sAppExt.length() > 0) {
                IDfXMLUtils xmlUtils = new DfXMLUtils(getSession());

                if (m_xmlAppMap == null) {
                    m_xmlAppMap = new HashMap();
                }

                // A category cached by an earlier call answers true without asking for the
                // application list; the map belongs to this node, so other nodes ask again.
                if (m_xmlAppMap.containsKey(sAppExt)) {
                    retval = true;
                }
                else {
                    // A category with no applications, or a null list, is not cached, so each
                    // later call asks again.
                    IDfList xmlAppList = xmlUtils.getApplicationList(sAppExt);
                    if (xmlAppList != null && xmlAppList.getCount() > 0) {
                        retval = true;
                        m_xmlAppMap.put(sAppExt, Boolean.TRUE);
                    }
                }
            }
        }
        return retval;
    }

    /**
     * True only when the parent edge is a containment or assembly edge whose link type equals the
     * inline-entity constant, compared case-sensitively. A root node, which has no edge, is never
     * inline.
     */
    public boolean isInlineEntity() throws DfException {
        boolean result = false;
        INodeRelationship parentEdge = getParentNodeRelation();

        if (parentEdge != null) {
            String strType = parentEdge.getType();

            if ((DfDocbaseConstants.DMR_CONTAINMENT.equals(strType) ||
                    DfDocbaseConstants.DM_ASSEMBLY.equals(strType)) &&
                    DfOpConstants.INLINE_ENTITY.equals(parentEdge.getLinkType())) {
                result = true;
            }
        }
        return result;
    }

    /**
     * The operation is always written. The parent and edge are written only when at least one of
     * them is non-null, so a call with both null keeps any earlier parent. The parent's children
     * list is not touched; appendChild does that.
     */
    public void setParentInfo(IDfOperation operation, IDfOperationNode parentNode, IDfNodeRelationship parentEdge) {
        m_properties.put("Operation", operation);
        if (parentNode != null || parentEdge != null) {
            m_properties.put("ParentOperationNode", parentNode);
            m_properties.put("ParentOperationEdge", parentEdge);
        }
    }

    /**
     * Built once and cached until setOperationObject clears it, so later changes to the format or
     * object type made through other setters do not reach an already built context.
     */
    public INodeContextInternal getContext() throws DfException {
        if (m_nodeContext == null) {
            String strObjType = getObjectType();
            // A node with no object type that stands for a directory is treated as a dm_folder.
            if (strObjType == null && getIsFileDirectory()) {
                strObjType = "dm_folder";
            }

            String strFormat = getFormat();
            // Directories get no resolved format, so their format stays null unless one was set
            // explicitly.
            if (strFormat == null && !getIsFileDirectory()) {
                strFormat = getResolvedFormat();
                // an unresolved format is treated as no format
                if ("unknown".equalsIgnoreCase(strFormat)) {
                    strFormat = null;
                }
            }

            // Any format that DfXMLUtils recognizes as XML for this operation is collapsed to the
            // single name "xml", so contexts for different XML formats all carry the same format.
            if (strFormat != null && strFormat.length() > 0) {
                DfXMLUtils xmlUtils = new DfXMLUtils();
                xmlUtils.setSession(getSession());
                if (xmlUtils.isXML(strFormat, getOperationInternal())) {
                    strFormat = "xml";
                }
            }

            // The operation's context must be an IOperationContext because it is cast to it.
            m_nodeContext = new NodeContext(strObjType, strFormat, (IOperationContext) getOperation().getContext());

            IDfId pobjId = getObjectId();
            if (pobjId != null) {
                // A non-null id that does not pass isObjectId leaves the context without an object
                // id.
                if (pobjId.isObjectId()) {
                    m_nodeContext.setObjectId(pobjId.getId());
                }
            }
        }
        return m_nodeContext;
    }

    public void setXMLApplicationID(IDfId appId) {
        getOperationObject().setXMLApplicationID(appId);
    }

    public IDfId getXMLApplicationID() {
        return getOperationObject().getXMLApplicationID();
    }

    /**
     * Key used when the node has no repository object: "_node_" followed by the counter value, for
     * example "_node_0" for the first node made.
     */
    private IDfId m_nodeId;
    /**
     * Direct children in insertion order, without duplicates; only the methods of this class
     * change it, and getChildren hands out copies.
     */
    private IDfList m_children;
    /**
     * Edge properties, created on first request; null until getEdgeProperties is called.
     */
    private IDfProperties m_edgeProperties;

    /**
     * Takes the operation and gives the node a unique key; no operation object or parent is set
     * here, so setOperationObject and setParentInfo must follow.
     */
    public DfOperationNode(IOperation operation)
    {
        m_oOperation = operation;
        long nodeNumber;
        // The class lock makes the read-and-increment of the shared counter atomic across threads,
        // so two nodes built at once never get the same number.
        synchronized (DfOperationNode.class)
        {
            nodeNumber = s_nextNodeId++;
        }
        m_nodeId = new DfId("_node_" + nodeNumber);
        m_children = new DfList();
        try
        {
            // If initProperties fails, the node gets an empty property bag without the "Operation"
            // entry instead of failing construction.
            initProperties();
        }
        catch (DfException e)
        {
            m_properties = new DfProperties();
        }
    }

    /**
     * Overridable hook run from the constructor; an override must leave m_properties non-null,
     * since nearly every method reads it.
     */
    protected void initProperties() throws DfException
    {
        m_properties = new DfProperties();
        m_properties.put("Operation", m_oOperation);
    }

    /** The id of the node's repository object, else the node's own key */
    public IDfId getId() throws DfException
    {
        // Example: a node whose object id is null or the null id reports its key, such as
        // "_node_3"; once bound to an object, it reports that object's id.
        IDfId objectId = getObjectId();
        return (objectId != null && !objectId.isNull()) ? objectId : m_nodeId;
    }

    public IDfOperation getOperation()
    {
        return m_oOperation;
    }

    /**
     * Follows parent links up to the top, calling getParent twice per step; the parent chain must
     * end in a node with no parent for this loop to finish.
     */
    public IDfOperationNode getRoot() throws DfException
    {
        IDfOperationNode node = this;
        while (node.getParent() != null)
            node = node.getParent();
        return node;
    }

    /**
     * Read from the property bag under the key that setParentInfo writes; null for a root.
     */
    public IDfOperationNode getParent() throws DfException
    {
        return (IDfOperationNode) m_properties.get("ParentOperationNode");
    }

    /**
     * The same kind of lookup for the edge, but a DfException from the bag becomes null, so
     * callers need not handle it.
     */
    public INodeRelationship getParentNodeRelation()
    {
        INodeRelationship relation;
        try
        {
            relation = (INodeRelationship) m_properties.get("ParentOperationEdge");
        }
        catch (DfException e)
        {
            relation = null;
        }
        return relation;
    }

    /**
     * Null for a root node, which has no parent edge.
     */
    public String getParentRelationshipType() throws DfException
    {
        INodeRelationship relation = getParentNodeRelation();
        return relation == null ? null : relation.getType();
    }

    public boolean isRoot() throws DfException
    {
        return getParent() == null;
    }

    /**
     * Returns the live property bag, not a copy; writes through it change this node's parent links
     * and new-object data.
     */
    public IDfProperties getProperties()
    {
        return m_properties;
    }

    /** The properties of the edge from the parent to this node */
    public IDfProperties getEdgeProperties() throws DfException
    {
        // Created on the first call and kept, so all callers share one bag.
        if (m_edgeProperties == null)
            m_edgeProperties = new DfProperties();
        return m_edgeProperties;
    }

    public DfOperationObject getOperationObject()
    {
        return m_oOpObject;
    }

    /**
     * Replacing the operation object drops the cached node context, since that context was built
     * from the old object's type, format and id.
     */
    public void setOperationObject(DfOperationObject oOpObject)
    {
        m_oOpObject = oOpObject;
        m_nodeContext = null;
    }

    /**
     * Returns a new list holding the same child nodes, so adding to or removing from the result
     * does not change this node's children.
     */
    public IDfList getChildren() throws DfException
    {
        IDfList children = new DfList();
        for (int i = 0; i < m_children.getCount(); i++)
            children.append(m_children.get(i));
        return children;
    }

    public boolean hasChildren() throws DfException
    {
        return m_children.getCount() > 0;
    }

    /**
     * A node already present is ignored. The operation's cached nodes are cleared on every call,
     * even when nothing changed, and the child's parent link is not set here.
     */
    public void appendChild(IDfOperationNode node) throws DfException
    {
        if (m_children.findIndex(node) < 0)
            m_children.append(node);
        ((IOperation) m_oOperation).clearCachedNodes();
    }

    /**
     * Removing a node that is not a child changes nothing but still clears the operation's node
     * cache.
     */
    public void removeChild(IDfOperationNode child) throws DfException
    {
        int index = m_children.findIndex(child);
        if (index >= 0)
            m_children.remove(index);
        ((IOperation) m_oOperation).clearCachedNodes();
    }

    /**
     * Empties the list in one step and clears the cache; the removed nodes keep their own parent
     * links.
     */
    public void removeChildren() throws DfException
    {
        m_children.removeAll();
        ((IOperation) m_oOperation).clearCachedNodes();
    }

    public IDfSysObject getObject() throws DfException
    {
        return getOperationObject().getObject();
    }

    /** The object this node made, else the object it was made from */
    public IDfSysObject getEffectiveObject() throws DfException
    {
        IDfSysObject object = getNewObject();
        return object != null ? object : getObject();
    }

    public IDfId getObjectId() throws DfException
    {
        return getOperationObject().getObjectId();
    }

    /**
     * The new object id wins when it is non-null and not the null id, mirroring
     * getEffectiveObject.
     */
    public IDfId getEffectiveObjectId() throws DfException
    {
        IDfId id = getNewObjectId();
        return (id != null && !id.isNull()) ? id : getObjectId();
    }

    public IDfId getChronicleId() throws DfException
    {
        return getOperationObject().getChronicleId();
    }

    /** The object this node made (kept on the node while it is not yet saved), or null */
    public IDfSysObject getNewObject() throws DfException
    {
        // No new object id, or a null id, means there is no new object.
        IDfId id = getNewObjectId();
        if (id == null || id.isNull())
            return null;
        // The cached "NewObject" is used only while its id matches "NewObjectId", so an object
        // left over after the id changes is ignored.
        IDfSysObject newObject = (IDfSysObject) m_properties.get("NewObject");
        if (newObject != null && id.equals(newObject.getObjectId()))
            return newObject;
        // Otherwise the object is fetched from the session by id; with no session, the result is
        // null.
        return getSession() == null ? null : (IDfSysObject) getSession().getObject(id);
    }

    public IDfId getNewObjectId() throws DfException
    {
        return (IDfId) m_properties.get("NewObjectId");
    }

    /**
     * Null when no file spec is set; hasContent, getName and the mac path logic all handle that
     * case.
     */
    public IDfFile getFile()
    {
        return getOperationObject().getFileSpec();
    }

    public void setFile(IDfFile newFile)
    {
        getOperationObject().setFileSpec(newFile);
    }

    public String getFileName() throws DfException
    {
        IDfFile file = getFile();
        return file == null ? null : file.getName();
    }

    /**
     * Input sources such as the URL, reader, stream and DOMs live in the property bag under Node*
     * keys; passing null removes the key.
     */
    public void setURL(URL url)
    {
        putValue("NodeURL", url);
    }

    public URL getURL()
    {
        return (URL) getValue("NodeURL");
    }

    public void setReader(Reader reader)
    {
        putValue("NodeReader", reader);
    }

    public Reader getReader()
    {
        return (Reader) getValue("NodeReader");
    }

    public void setInputStream(InputStream inputStream)
    {
        putValue("NodeInputStream", inputStream);
    }

    public InputStream getInputStream()
    {
        return (InputStream) getValue("NodeInputStream");
    }

    public void setInputDom(Document dom)
    {
        putValue("NodeInputDom", dom);
    }

    public Document getInputDom()
    {
        return (Document) getValue("NodeInputDom");
    }

    public void setTransformDom(Document transformDom)
    {
        putValue("NodeTransformDom", transformDom);
    }

    public Document getTransformDom()
    {
        return (Document) getValue("NodeTransformDom");
    }

    /**
     * Removing on null keeps null values out of the bag, so the getters return null both for
     * values never set and for values cleared.
     */
    private void putValue(String key, Object value)
    {
        if (value == null)
            m_properties.remove(key);
        else
            m_properties.put(key, value);
    }

    /**
     * Bag errors become null, so the typed getters above need not declare DfException.
     */
    private Object getValue(String key)
    {
        Object value;
        try
        {
            value = m_properties.get(key);
        }
        catch (DfException e)
        {
            value = null;
        }
        return value;
    }

    /**
     * The flag is kept in the bag under "HasDoneStep", the same key setHasDoneStep writes.
     */
    public boolean hasDoneStep() throws DfException
    {
        return m_properties.getBoolean("HasDoneStep");
    }

    public void setHasDoneStep(boolean done) throws DfException
    {
        m_properties.putBoolean("HasDoneStep", done);
    }

    public boolean shouldIgnoreNodeActions()
    {
        return getOperationObject().getIgnoreNodeAction();
    }

    public void setIgnoreNodeActions(boolean skipaction)
    {
        getOperationObject().setIgnoreNodeAction(skipaction);
    }

    public boolean isReadOnly() throws DfException
    {
        return getOperationObject().isReadOnly();
    }

    public void setIsReadOnly(boolean isReadOnly)
    {
        getOperationObject().setIsReadOnly(isReadOnly);
    }

    /** True when the object has content, or, for a node with no object, when it has a file */
    public boolean hasContent() throws DfException
    {
        // An object with zero pages has no content even if a local file exists, because the object
        // check decides first.
        IDfSysObject object = getObject();
        if (object != null)
            return object.getPageCount() > 0;
        IDfFile file = getFile();
        // A directory never counts as content, even though its path exists.
        return file != null && file.exists() && !getIsFileDirectory();
    }

    public String getFormat() throws DfException
    {
        return getOperationObject().getContentType();
    }

    /**
     * Stored in the bag, not on the operation object; getDefaultNewObjectName reads it back.
     */
    public void setNewObjectName(String newObjectName) throws DfException
    {
        m_properties.putString("NewObjectName", newObjectName);
    }

    /** The name given for the new object, else the name of the file without its extension */
    public String getDefaultNewObjectName() throws DfException
    {
        // Example: with no name set and the file "report.final.doc", the result is "report.final";
        // ".profile" keeps its dot, since lastIndexOf gives 0, which is not greater than 0.
        String name = m_properties.getString("NewObjectName");
        if (name == null || name.length() == 0)
        {
            name = getFileName();
            if (name != null && name.lastIndexOf('.') > 0)
                name = name.substring(0, name.lastIndexOf('.'));
        }
        return name;
    }

    public String getObjectType() throws DfException
    {
        return getOperationObject().getObjectType();
    }

    public IDfId getPrimaryFolderId() throws DfException
    {
        return getOperationObject().getPrimaryFolderId();
    }

    public IDfId getFolderIdFromDeepDirectory() throws DfException
    {
        return getOperationObject().getFolderIdFromDeepDirectory();
    }

    protected int getCheckinVersion() throws DfException
    {
        return getOperationObject().getCheckinVersion();
    }

    protected void setCheckinVersion(int checkinVersion) throws DfException
    {
        getOperationObject().setCheckinVersion(checkinVersion);
    }

    public String getSymbolicVersionLabels() throws DfException
    {
        return getOperationObject().getSymbolicVersionLabels();
    }

    protected void setSymbolicVersionLabels(String strNewVersionLabels) throws DfException
    {
        getOperationObject().setSymbolicVersionLabels(strNewVersionLabels);
    }

    /**
     * Answered by the operation cache for this node rather than read from the operation object.
     */
    public boolean getKeepLocalFile() throws DfException
    {
        return getOperationInternal().getOperationCache().isKeepLocalFile(this);
    }

    public int getContentPageNumber() throws DfException
    {
        return getOperationInternal().getOperationCache().getContentPageNumber(this);
    }

    /** The file to record in the registry: the one set for it, else the node's file */
    public IDfFile getFileSpecForRegistration() throws DfException
    {
        // A registration file set explicitly overrides the node's working file.
        IDfFile file = getOperationObject().getFileSpecForRegistration();
        return file != null ? file : getFile();
    }

    public void setFileSpecForRegistration(IDfFile fileToRegister) throws DfException
    {
        getOperationObject().setFileSpecForRegistration(fileToRegister);
    }

    /**
     * The cleanup list belongs to the operation cache and is asked for without a node key, so it
     * is shared by the whole operation.
     */
    public IDfList getLocalFilesForCleanup() throws DfException
    {
        return getOperationInternal().getOperationCache().getLocalFilesForCleanup();
    }

    /**
     * Adds to that shared list; the file is not tied to this node.
     */
    public void addLocalFileForCleanup(IDfFile localFileToDelete) throws DfException
    {
        getOperationInternal().getOperationCache().addLocalFileForCleanup(localFileToDelete);
    }

    public boolean getRetainLock() throws DfException
    {
        return getOperationObject().getRetainLock();
    }

    public void setRetainLock(boolean fRetainLock) throws DfException
    {
        getOperationObject().setRetainLock(fRetainLock);
    }

    /**
     * This is also the session getSession returns, since both go through the operation object.
     */
    public void setSession(IDfSession session) throws DfException
    {
        getOperationObject().setSession(session);
    }

    protected Object getDestination() throws DfException
    {
        return getOperationObject().getDestination();
    }

    public void setDestination(Object destinationObj) throws DfException
    {
        getOperationObject().setDestination(destinationObj);
    }

    protected void setName(String name) throws DfException
    {
        getOperationObject().setNodeName(name);
    }

    /** The name set for the node, else the object's name, else the file's name */
    public String getName() throws DfException
    {
        // Example: with no node name and no object, a file "a.txt" gives "a.txt"; an empty object
        // name also falls through to the file name.
        String name = getOperationObject().getNodeName();
        if ((name == null || name.length() == 0) && getObject() != null)
            name = getObject().getObjectName();
        if (name == null || name.length() == 0)
            name = getFileName();
        return name;
    }

    /** The format the recognizer of the node's file suggests first, or null */
    protected String getDefaultSuggestedFileFormat() throws DfException
    {
        DfFormatRecognizer recognizer = getFileFormatRecognizer();
        return recognizer == null ? null : recognizer.getDefaultSuggestedFileFormat();
    }

    /** The format recognizer of the node's file, made on first use; null for a node with no file */
    protected DfFormatRecognizer getFileFormatRecognizer() throws DfException
    {
        // The recognizer is cached on the operation object; a new one is made from the file's full
        // path only when there is both a file and a session.
        DfFormatRecognizer recognizer = getOperationObject().getFileFormatRecognizer();
        IDfFile file = getFile();
        if (recognizer == null && file != null && getSession() != null)
        {
            recognizer = new DfFormatRecognizer(getSession(), file.getFullPath(), null);
            getOperationObject().setFileFormatRecognizer(recognizer);
        }
        return recognizer;
    }

    /**
     * Uses the effective option, so a node without its own option follows the operation's.
     */
    public boolean isMacProcessingRequired()
    {
        return getEffectiveMacOption() != 0;
    }

    /**
     * The directory flag is kept in the operation cache under this node, not on the operation
     * object.
     */
    public boolean getIsFileDirectory()
    {
        return getOperationInternal().getOperationCache().getIsFileDirectory(this);
    }

    public void setIsFileDirectory(boolean fIsDirectory)
    {
        getOperationInternal().getOperationCache().setIsFileDirectory(this, fIsDirectory);
    }

    public void setXMLApplicationName(String appName)
    {
        getOperationObject().setXMLApplicationName(appName);
    }

    public String getXMLApplicationName()
    {
        return getOperationObject().getXMLApplicationName();
    }

    public void reportError(int errorCode, String message, IDfException dfException) throws DfException
    {
        // Passes this node along so the operation can tie the error to it.
        getOperation().reportError(this, errorCode, message, dfException);
    }

    public void setMacOption(int option)
    {
        // Narrowing to a byte keeps only the low 8 bits: 300 is stored as 44, and 256 as 0, which
        // then counts as unset.
        m_macOption = (byte) option;
    }

    public int getMacOption()
    {
        return m_macOption;
    }

    /** The mac option of the node, else that of the operation */
    public int getEffectiveMacOption()
    {
        // Example: a node option of 0 with an operation option of 2 gives 2; a node option of 1
        // gives 1 whatever the operation holds.
        return m_macOption != 0 ? m_macOption : getOperationInternal().getMacOption();
    }

    /**
     * This stored path is the first one getEffectiveMacResFilePath tries, and that method writes
     * an existing path back here.
     */
    public void setMacResourceFilePath(String filePath)
    {
        getOperationObject().setMacResourceFilePath(filePath);
    }

    public String getMacResourceFilePath()
    {
        return getOperationObject().getMacResourceFilePath();
    }

    public void addReferenceObjectId(IDfId refObjectId)
    {
        getOperationObject().addReferenceObjectId(refObjectId);
    }

    public IDfEnumeration getReferenceObjectIds()
    {
        return getOperationObject().getReferenceObjectIds();
    }

    /**
     * The same persistent properties that the handle* methods fill and that isCompoundDocument
     * reads.
     */
    public IDfBasicAttributes getPersistentProperties()
    {
        return getOperationObject().getOpProperties().getPersistentProps();
    }

    public String toString()
    {
        String text;
        try
        {
            // Example: "Report (_node_2)"; if getName or getId throws, only the node key is shown.
            text = getName() + " (" + getId() + ")";
        }
        catch (DfException e)
        {
            text = m_nodeId.toString();
        }
        return text;
    }

    /**
     * Throws its argument cast to T, which erasure makes Throwable at run time, so checked
     * exceptions pass through without being declared; the RuntimeException return type lets
     * callers write throw rethrow$(t) so the statement ends the path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
