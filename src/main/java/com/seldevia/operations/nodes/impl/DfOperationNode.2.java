package com.seldevia.operations.nodes.impl;
import com.seldevia.fc.common.DfObject;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract base node. Its static part holds one AspectJ join-point description per advised method
 * and for the constructor. These are built once when the class is initialized and shared by every
 * instance.
 */
public abstract class DfOperationNode extends DfObject implements IOperationNode
{
    /**
     * Each ajc$tjp_N field is a blank static final, so it must be assigned exactly once in the
     * static block below. The suffix N is only a key that links a field to its makeSJP call. It
     * does not follow method order, source order or assignment order.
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
    
    static {
        // Everything is built inside one try, so a failure on any entry leaves none of these
        // fields usable. Class initialization then fails through the catch below instead of
        // leaving a half-built set of descriptions.
        try {
            // The Factory ties every signature below to this file name and this class.
            // Class.forName loads the class by its fully qualified name, so the string must track
            // the package and class name if either is renamed. Class.forName declares the checked
            // ClassNotFoundException, which is one reason the block needs the catch.
            final Factory factory = new Factory("DfOperationNode.java", Class.forName("com.seldevia.operations.nodes.impl.DfOperationNode"));
            // makeMethodSig takes, in order: modifiers, method name, declaring type, parameter
            // types, parameter names, declared exceptions and return type. List entries end with a
            // colon, and an empty string means an empty list. Here getId takes no parameters and
            // declares one exception, "com.seldevia.fc.common.DfException:". The trailing 87 is
            // the source line reported as this join point's location.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getId", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 87);
            // An empty exceptions string means the signature declares no checked exceptions. Here
            // getOperation returns IDfOperation and lists none. The strings are plain text, so
            // they must be edited by hand if the real method's throws clause or return type
            // changes.
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOperation", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.operations.IDfOperation"), 92);
            // The statements run in the text order of the suffixes ("0", "1", "10", "100", ...),
            // not in numeric order. Each assignment stands alone, so reordering or inserting
            // entries does not change any result.
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRoot", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 165);
            ajc$tjp_100 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMacOption", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "int"), 1600);
            // For a one-parameter method, the type list and name list each hold one
            // colon-terminated entry. Here that is "java.lang.String:" and "filePath:". The two
            // lists are matched by position.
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
            // Parameter types and names pair up by position. Here the first type (IDfOperation)
            // goes with "operation", the second (IDfOperationNode) with "parentNode", and the
            // third (IDfNodeRelationship) with "parentEdge". Adding, removing or reordering a
            // parameter means editing both lists in step.
            ajc$tjp_112 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setParentInfo", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.IDfOperation:com.seldevia.operations.IDfOperationNode:com.seldevia.operations.IDfNodeRelationship:", "operation:parentNode:parentEdge:", "", "void"), 1784);
            ajc$tjp_113 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContext", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.nodes.internal.INodeContextInternal"), 1799);
            ajc$tjp_114 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setXMLApplicationID", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.fc.common.IDfId:", "appId:", "", "void"), 1845);
            ajc$tjp_115 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getXMLApplicationID", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "", "com.seldevia.fc.common.IDfId"), 1850);
            // This is the only "initialization" join point, and it is built with
            // makeConstructorSig. That signature has no name or return-type argument, since the
            // declaring type stands for the constructor. It records the single constructor taking
            // an IDfOperation named oOper and declaring DfException.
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
            // The modifier string holds the java.lang.reflect.Modifier bit values as a decimal
            // number. "1" is PUBLIC and "4" is PROTECTED, so getNewObjectName is described as
            // protected. A visibility change on the real method needs the matching change here.
            ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "getNewObjectName", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 874);
            ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setNewObjectName", "com.seldevia.operations.nodes.impl.DfOperationNode", "java.lang.String:", "newObjectName:", "com.seldevia.fc.common.DfException:", "void"), 891);
            ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDefaultNewObjectName", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 906);
            ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectType", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 927);
            ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPrimaryFolderId", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 940);
            ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFolderIdFromDeepDirectory", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 955);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOperationObject", "com.seldevia.operations.nodes.impl.DfOperationNode", "com.seldevia.operations.impl.DfOperationObject:", "oOpObject:", "", "void"), 120);
            ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getParentRelationshipType", "com.seldevia.operations.nodes.impl.DfOperationNode", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 970);
            // Modifier "4" again marks a protected method (initProperties). Only the string
            // records this, so keep it in line with the declaration.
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
            // "9" is the sum of bit values 1 (PUBLIC) and 8 (STATIC), which describes
            // getRecursiveChildren as public static. Its three parameters (session, myNode,
            // children) are listed by type and name in matching order.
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
            // Parameter types may mix primitives and reference types. Here "int:" pairs with
            // errorCode, "java.lang.String:" with message, and IDfException with dfException. The
            // declared exception list is separate, holding only DfException.
            ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "reportError", "com.seldevia.operations.nodes.impl.DfOperationNode", "int:java.lang.String:com.seldevia.fc.common.IDfException:", "errorCode:message:dfException:", "com.seldevia.fc.common.DfException:", "void"), 1590);
            ajc$tjp_99 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMacOption", "com.seldevia.operations.nodes.impl.DfOperationNode", "int:", "option:", "", "void"), 1595);
        }
        catch (Throwable t) {
            // Any Throwable from the Factory or from Class.forName is passed to rethrow$ and
            // thrown from here. The static block never completes normally after a failure, which
            // is what lets every blank final above count as definitely assigned where it
            // completes.
            throw rethrow$(t);
        }
    }
}
