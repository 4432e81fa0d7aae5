package com.seldevia.operations.impl;
import com.seldevia.fc.common.DfObject;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds one static join-point descriptor per advised method execution or initialization of this
 * class. The descriptors are built once, in the static initializer, and only read afterwards.
 */
public class DfOperationPropertiesCache extends DfObject {
    /**
     * Each ajc$tjp_N field is final and is assigned exactly once in the static block. A second
     * assignment, or a path that leaves one unassigned, would not compile.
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

    // Static join point descriptors for the method-execution and initialization join points.
    static {
        // Every descriptor is built inside one try block. If any construction step throws, none of
        // the fields is published and class initialization does not finish normally.
        try {
            // One Factory serves every descriptor so they all share the same source file name and
            // declaring class. The file name is only a label carried into each descriptor; it is
            // not opened or read.
            Factory factory = new Factory("DfOperationPropertiesCache.java",
                    Class.forName("com.seldevia.operations.impl.DfOperationPropertiesCache"));
            // The makeMethodSig arguments follow a fixed order: modifiers, method name, declaring
            // type, parameter types, parameter names, declared exceptions, return type. The
            // trailing number passed to makeSJP is the source line recorded for that join point.
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getUpdateRegistryType",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "int"), 194);
            // The parameter types and parameter names are colon-separated lists, each ending with
            // a colon. They must line up one for one, so "DfOperationObject:" pairs with
            // "oObject:". An empty string means the method takes no parameters.
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getUpdateRegistryType",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "int"), 199);
            // Descriptors are assigned in lexical order of their field suffix, not numeric order,
            // which is why tjp_10 follows tjp_1. Because each assignment is independent, the order
            // has no effect on the result.
            ajc$tjp_10 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setFileSystemDestDir",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strDir:", "",
                    "void"), 300);
            // For this overload the parameter type is the checkout subtype, not the base
            // DfOperationObject. The signature must name the exact declared type, or the
            // descriptor will not describe the method it stands for.
            ajc$tjp_100 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "enableExportDescendants",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfCheckoutOperationObject:java.lang.Boolean:",
                    "oObject:exportDescendants:", "", "void"), 1267);
            ajc$tjp_101 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isEnabledExportDescendants",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfCheckoutOperationObject:", "oObject:", "",
                    "java.lang.Boolean"), 1275);
            // The no-argument and the DfOperationObject overloads of a property get separate
            // descriptors with different line numbers. Merging them would make both executions
            // report the same signature.
            ajc$tjp_102 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSession",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.client.IDfSession"), 1283);
            ajc$tjp_103 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getSession",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.client.IDfSession"), 1288);
            ajc$tjp_104 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSession",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.client.IDfSession:",
                    "oSession:", "", "void"), 1304);
            // For two parameters, both the type list and the name list hold two colon-terminated
            // entries, in matching order.
            ajc$tjp_105 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setSession",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.client.IDfSession:",
                    "oObject:oSession:", "", "void"), 1309);
            ajc$tjp_106 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getTransDestSysObj",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.client.IDfSysObject"), 1333);
            ajc$tjp_107 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getTransDestSysObj",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.client.IDfSysObject"), 1338);
            ajc$tjp_108 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setTransDestSysObj",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.fc.client.IDfSysObject:", "oTransDestSysObj:", "", "void"), 1354);
            ajc$tjp_109 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setTransDestSysObj",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.client.IDfSysObject:",
                    "oObject:oTransDestSysObj:", "", "void"), 1359);
            ajc$tjp_11 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setFileSystemDestDir",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "oObject:strDir:", "", "void"),
                    305);
            ajc$tjp_110 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getInputObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 1383);
            ajc$tjp_111 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getInputObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 1388);
            ajc$tjp_112 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setInputObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "inputObjId:", "", "void"), 1404);
            ajc$tjp_113 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setInputObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:inputObjId:", "", "void"), 1409);
            ajc$tjp_114 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getStyleSheetObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 1433);
            ajc$tjp_115 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getStyleSheetObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 1438);
            ajc$tjp_116 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setStyleSheetObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "styleSheetObjId:", "", "void"), 1454);
            ajc$tjp_117 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setStyleSheetObjIdForTransformation",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:styleSheetObjId:", "", "void"), 1459);
            // This accessor is public ("1") while most per-object accessors here are protected
            // ("4"). The modifiers string has to match the declared access of each method.
            ajc$tjp_118 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getExecImportAfterTransform",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.Boolean"), 1483);
            ajc$tjp_119 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setExecImportAfterTransform",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.Boolean:",
                    "oObject:fExecImpAfterTrans:", "", "void"), 1494);
            ajc$tjp_12 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getContentPageNumber",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "int"), 321);
            ajc$tjp_120 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isNodeXml", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "", "", "", "boolean"), 1502);
            ajc$tjp_121 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isNodeXml", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1507);
            ajc$tjp_122 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setNodeIsXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fNodeIsXml:", "", "void"),
                    1523);
            ajc$tjp_123 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setNodeIsXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fNodeIsXml:", "", "void"),
                    1528);
            ajc$tjp_124 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isChildLinkXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 1545);
            ajc$tjp_125 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isChildLinkXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1550);
            ajc$tjp_126 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setChildLinkXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fChildLinkXml:", "",
                    "void"), 1566);
            ajc$tjp_127 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setChildLinkXml",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fChildLinkXml:", "", "void"),
                    1571);
            ajc$tjp_128 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isEntity", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "", "", "", "boolean"), 1588);
            ajc$tjp_129 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEntity", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1593);
            ajc$tjp_13 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContentPageNumber",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "int"), 326);
            ajc$tjp_130 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setEntity", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "boolean:", "fEntity:", "", "void"), 1609);
            ajc$tjp_131 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setEntity", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fEntity:", "", "void"), 1614);
            ajc$tjp_132 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isXmlSkipNode",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 1631);
            ajc$tjp_133 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isXmlSkipNode",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1636);
            ajc$tjp_134 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXmlSkipNode",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fXmlSkipNode:", "",
                    "void"), 1652);
            ajc$tjp_135 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXmlSkipNode",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fXmlSkipNode:", "", "void"),
                    1657);
            ajc$tjp_136 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXmlPolicyId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 1674);
            ajc$tjp_137 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXmlPolicyId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:oXmlPolicyId:", "", "void"), 1682);
            ajc$tjp_138 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXmlPolicyState",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.String"), 1690);
            ajc$tjp_139 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXmlPolicyState",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "oObject:strXmlPolicyState:",
                    "", "void"), 1698);
            ajc$tjp_14 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setContentPageNumber",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "int:", "iPageNumber:", "", "void"),
                    341);
            ajc$tjp_140 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXmlPolicyScope",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.String"), 1706);
            ajc$tjp_141 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXmlPolicyScope",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "oObject:strXmlPolicyScope:",
                    "", "void"), 1714);
            ajc$tjp_142 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "shouldDeleteLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 1722);
            ajc$tjp_143 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "shouldDeleteLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1727);
            ajc$tjp_144 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setDeleteLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fDelLocalFile:", "",
                    "void"), 1743);
            ajc$tjp_145 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setDeleteLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fDelLocalFile:", "", "void"),
                    1748);
            ajc$tjp_146 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "canCancelCheckout",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "boolean"), 1765);
            ajc$tjp_147 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setCanCancelCheckout",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "operationObject:cancelCheckoutFlag:",
                    "", "void"), 1780);
            ajc$tjp_148 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setCanCancelCheckoutDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "cancelCheckoutFlag:", "",
                    "void"), 1793);
            ajc$tjp_149 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "keepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "operationObject:", "",
                    "boolean"), 1801);
            ajc$tjp_15 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setContentPageNumber",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:int:", "oNode:iPageNumber:", "", "void"), 346);
            ajc$tjp_150 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setKeepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:boolean:",
                    "operationObject:keepLocalFileFlag:", "", "void"), 1816);
            ajc$tjp_151 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setKeepLocalFileDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "keepLocalFileFlag:", "",
                    "void"), 1828);
            ajc$tjp_152 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getParentIdReferences",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.common.IDfList"), 1836);
            ajc$tjp_153 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setParentIdReferences",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfList:",
                    "operationObject:parentIdReferences:", "", "void"), 1849);
            ajc$tjp_154 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getXMLProlog",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "operationObject:", "",
                    "java.lang.String"), 1858);
            ajc$tjp_155 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setXMLProlog",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:java.lang.String:",
                    "operationObject:xmlProlog:", "", "void"), 1873);
            ajc$tjp_156 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXMLPrologDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "xmlProlog:", "",
                    "void"), 1889);
            ajc$tjp_157 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isNodeNameValid",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "boolean"), 1897);
            ajc$tjp_158 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsNodeNameValid",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "operationObject:nodeNameValidFlag:",
                    "", "void"), 1912);
            ajc$tjp_159 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsNodeNameValidDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "nodeNameValidFlag:", "",
                    "void"), 1924);
            ajc$tjp_16 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPageModifier",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "java.lang.String"), 357);
            ajc$tjp_160 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isAppSupportDocument",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:", "operationObject:", "",
                    "boolean"), 1932);
            ajc$tjp_161 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsAppSupportDocument",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:boolean:",
                    "operationObject:appSupportDocumentFlag:", "", "void"), 1947);
            ajc$tjp_162 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsAppSupportDocumentDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "appSupportDocumentFlag:",
                    "", "void"), 1960);
            ajc$tjp_163 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "canApplyXML",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:", "operationObject:", "",
                    "boolean"), 1968);
            ajc$tjp_164 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCanApplyXML",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:boolean:",
                    "operationObject:applyXMLFlag:", "", "void"), 1983);
            ajc$tjp_165 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setCanApplyXMLDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "applyXMLFlag:", "",
                    "void"), 1995);
            ajc$tjp_166 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGrammarObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.common.IDfId"), 2003);
            ajc$tjp_167 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGrammarObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:com.seldevia.fc.common.IDfId:",
                    "operationObject:dtdObjectId:", "", "void"), 2018);
            ajc$tjp_168 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setDTDObjectIdDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "dtdObjectId:", "", "void"), 2030);
            ajc$tjp_169 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXMLApplicationName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "java.lang.String"),
                    2038);
            ajc$tjp_17 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setPageModifier",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "operObj:pageModifier:", "",
                    "void"), 365);
            ajc$tjp_170 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXMLApplicationName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:",
                    "operationObject:applicationName:", "", "void"), 2050);
            ajc$tjp_171 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXMLApplicationID",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.common.IDfId"), 2062);
            ajc$tjp_172 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXMLApplicationID",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "operationObject:applicationID:", "", "void"), 2074);
            ajc$tjp_173 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMacResourceFilePath",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "operationObject:filePath:",
                    "", "void"), 2083);
            ajc$tjp_174 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMacResourceFilePath",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "java.lang.String"),
                    2093);
            ajc$tjp_175 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getGrammarFilePath",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:", "operationObject:", "",
                    "java.lang.String"), 2105);
            ajc$tjp_176 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setGrammarFilePath",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:java.lang.String:",
                    "operationObject:dtdFilePath:", "", "void"), 2120);
            ajc$tjp_177 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setDTDFilePathDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "dtdFilePath:",
                    "", "void"), 2136);
            ajc$tjp_178 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isReadOnlyXMLStatus",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "boolean"), 2144);
            ajc$tjp_179 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsReadOnlyXMLStatus",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:",
                    "operationObject:readOnlyXMLStatusFlag:", "", "void"), 2159);
            ajc$tjp_18 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFormat", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "java.lang.String"), 376);
            ajc$tjp_180 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsReadOnlyXMLStatusDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "readOnlyXMLStatusFlag:",
                    "", "void"), 2171);
            ajc$tjp_181 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isVDEditable",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "operationObject:", "",
                    "boolean"), 2179);
            ajc$tjp_182 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsVDEditable",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:boolean:",
                    "operationObject:vdEditableFlag:", "", "void"), 2194);
            ajc$tjp_183 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsVDEditableDef",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "vdEditableFlag:", "",
                    "void"), 2206);
            ajc$tjp_184 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isVDRoot", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "boolean"), 2214);
            ajc$tjp_185 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsVDRoot",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "operationObject:isVDRoot:", "",
                    "void"), 2228);
            ajc$tjp_186 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isVDRootAssembly",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "", "boolean"), 2240);
            ajc$tjp_187 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsVDRootAssembly",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "operationObject:isVDRoot:", "",
                    "void"), 2254);
            ajc$tjp_188 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSecondaryFolderForNewObject",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.common.IDfList"), 2274);
            // This is the only method-execution signature in the upper block that lists a declared
            // exception, DfException. The exceptions field is also colon-terminated; empty means
            // none are declared.
            ajc$tjp_189 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addSecondaryFolderForNewObject",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:com.seldevia.fc.common.IDfId:",
                    "operationObject:oId:", "com.seldevia.fc.common.DfException:", "void"), 2287);
            ajc$tjp_19 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setFormat", "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "operObj:formatName:", "",
                    "void"), 384);
            ajc$tjp_190 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isWriteProtected",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strDir:", "",
                    "boolean"), 2300);
            ajc$tjp_191 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getExternalVariable",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "varName:", "",
                    "java.lang.String"), 2315);
            ajc$tjp_192 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getExternalVariables",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.util.Hashtable"),
                    2322);
            ajc$tjp_193 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setExternalVariable",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:java.lang.String:",
                    "varName:value:", "", "void"), 2329);
            ajc$tjp_194 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getXSLTParameters",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.util.HashMap"), 2336);
            ajc$tjp_195 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setXSLTParameter",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:java.lang.String:",
                    "paramName:value:", "", "void"), 2344);
            ajc$tjp_196 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledDCTMAttrsInXML",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfExportOperationObject:", "opObject:", "",
                    "java.lang.Boolean"), 2351);
            ajc$tjp_197 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableDCTMAttrsinXML",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfExportOperationObject:java.lang.Boolean:",
                    "opObject:value:", "", "void"), 2359);
            ajc$tjp_198 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledOLELinksProcessing",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "opObject:", "",
                    "java.lang.Boolean"), 2367);
            ajc$tjp_199 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableOLELinksProcessing",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:java.lang.Boolean:",
                    "opObject:value:", "", "void"), 2375);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpdateRegistryType",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "int:", "iUpdateRegistryType:", "",
                    "void"), 214);
            ajc$tjp_20 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isKeepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 395);
            ajc$tjp_200 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setEncodingInfo",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.xml.common.DfEncodingInfo:",
                    "opObject:encodingInfo:", "", "void"), 2383);
            ajc$tjp_201 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getEncodingInfo",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "opObject:", "",
                    "com.seldevia.xml.common.DfEncodingInfo"), 2391);
            ajc$tjp_202 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledFullTextIndex",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:", "opObject:", "",
                    "java.lang.Boolean"), 2399);
            ajc$tjp_203 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableFullTextIndex",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.inbound.impl.DfInboundOperationObject:java.lang.Boolean:",
                    "opObject:value:", "", "void"), 2407);
            ajc$tjp_204 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDownloadContent",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "operObj:shouldDownloadContent:", "",
                    "void"), 2417);
            ajc$tjp_205 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "shouldDownloadContent",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "boolean"), 2425);
            // Modifiers "0" marks this method as package-private, so no access keyword appears on
            // its declaration.
            ajc$tjp_206 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "addReferenceObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "operationObject:refObjectId:", "", "void"), 2435);
            ajc$tjp_207 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "getReferenceObjectIds",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.client.IDfEnumeration"), 2450);
            // The signature string spells the method name exactly as declared, including
            // "Tranfer". It must not be corrected here unless the method itself is renamed, or the
            // names will no longer match.
            ajc$tjp_208 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setAcsTranferPreferences",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences:",
                    "operationObject:acsTransferPreferences:", "", "void"), 2464);
            ajc$tjp_209 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getAcsTransferPreferences",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operationObject:", "",
                    "com.seldevia.fc.client.acs.impl.DfAcsTransferPreferences"), 2472);
            ajc$tjp_21 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isKeepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "boolean"), 400);
            ajc$tjp_210 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getLogicalStartPage",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "int"), 2477);
            ajc$tjp_211 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getLogicalEndPage",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "int"), 2490);
            ajc$tjp_212 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setLogicalPageRange",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:int:int:", "operObj:startPage:endPage:", "",
                    "void"), 2503);
            ajc$tjp_213 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isLogicalPageRangeSet",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "operObj:", "", "boolean"), 2517);
            // The parameters here are a String and a ByteArrayOutputStream, not an operation
            // object. This pair of methods keys its data on the string argument alone.
            ajc$tjp_214 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMacInfoResForkStream",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "java.lang.String:java.io.ByteArrayOutputStream:", "macInfo:bos:", "", "void"), 2525);
            ajc$tjp_215 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getResForkStreamFromMacInfo",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "macInfo:", "",
                    "java.io.ByteArrayOutputStream"), 2532);
            // This is the only descriptor of kind "initialization". It is built with
            // makeConstructorSig, which takes no method name and no return type, and describes the
            // public no-argument constructor.
            ajc$tjp_216 = factory.makeSJP("initialization",
                    factory.makeConstructorSig("1", "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "",
                    ""), 2556);
            ajc$tjp_22 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setKeepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fKeep:", "", "void"), 416);
            ajc$tjp_23 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setKeepLocalFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:boolean:", "oNode:fKeep:", "", "void"), 421);
            ajc$tjp_24 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSourceFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 432);
            // This overload takes a DfMoveNode, so the descriptor names that node type rather than
            // IDfOperationNode or DfOperationObject.
            ajc$tjp_25 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSourceFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.nodes.impl.DfMoveNode:", "node:", "", "com.seldevia.fc.common.IDfId"),
                    437);
            ajc$tjp_26 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSourceFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "sourceFolderId:", "", "void"), 451);
            ajc$tjp_27 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSourceFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.nodes.impl.DfMoveNode:com.seldevia.fc.common.IDfId:",
                    "node:sourceFolderId:", "", "void"), 459);
            ajc$tjp_28 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDestinationFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 475);
            ajc$tjp_29 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDestinationFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "com.seldevia.fc.common.IDfId"), 480);
            ajc$tjp_3 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setUpdateRegistryType",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:int:", "oObject:iUpdateRegistryType:", "", "void"),
                    220);
            ajc$tjp_30 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDestinationFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "oId:", "", "void"), 496);
            ajc$tjp_31 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDestinationFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:com.seldevia.fc.common.IDfId:", "oNode:oId:", "",
                    "void"), 501);
            ajc$tjp_32 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFileSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.operations.IDfFile"), 512);
            ajc$tjp_33 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFileSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "com.seldevia.operations.IDfFile"),
                    517);
            ajc$tjp_34 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.operations.IDfFile:",
                    "oFile:", "", "void"), 533);
            ajc$tjp_35 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:com.seldevia.operations.IDfFile:", "oNode:oFile:", "",
                    "void"), 538);
            ajc$tjp_36 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getTransformSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.Object"), 546);
            ajc$tjp_37 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTransformSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "java.lang.Object"), 551);
            ajc$tjp_38 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setTransformSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.Object:", "oValue:", "",
                    "void"), 567);
            ajc$tjp_39 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setTransformSpec",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:java.lang.Object:", "oNode:oValue:", "", "void"), 572);
            ajc$tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getUpdateRegistryAction",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "int"), 238);
            ajc$tjp_40 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getTransformDest",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.Object"), 586);
            ajc$tjp_41 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getTransformDest",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.Object"), 591);
            ajc$tjp_42 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setTransformDest",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.Object:", "oValue:", "",
                    "void"), 607);
            ajc$tjp_43 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setTransformDest",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.Object:", "oObject:oValue:", "", "void"),
                    612);
            ajc$tjp_44 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getInpFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.String"), 636);
            ajc$tjp_45 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getInpFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "java.lang.String"), 641);
            ajc$tjp_46 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setInpFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strFormat:", "",
                    "void"), 657);
            ajc$tjp_47 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setInpFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:java.lang.String:", "oNode:strFormat:", "", "void"),
                    662);
            ajc$tjp_48 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getOutputFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.String"), 676);
            ajc$tjp_49 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOutputFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "java.lang.String"), 681);
            ajc$tjp_5 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getUpdateRegistryAction",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "int"), 243);
            ajc$tjp_50 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setOutputFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strFormat:", "",
                    "void"), 697);
            ajc$tjp_51 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOutputFormatTrans",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:java.lang.String:", "oNode:strFormat:", "", "void"),
                    702);
            ajc$tjp_52 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getIsFileDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 716);
            ajc$tjp_53 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getIsFileDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "boolean"), 721);
            ajc$tjp_54 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsFileDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fIsDirectory:", "",
                    "void"), 737);
            ajc$tjp_55 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsFileDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:boolean:", "oNode:fIsDirectory:", "", "void"), 742);
            ajc$tjp_56 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getIsInlineEntity",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 759);
            ajc$tjp_57 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getIsInlineEntity",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:", "oNode:", "", "boolean"), 764);
            ajc$tjp_58 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setIsInlineEntity",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fIsInlineEntity:", "",
                    "void"), 780);
            ajc$tjp_59 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsInlineEntity",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.IDfOperationNode:boolean:", "oNode:fIsInlineEntity:", "", "void"), 785);
            ajc$tjp_6 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setUpdateRegistryAction",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "int:", "iUpdateRegistryAction:", "",
                    "void"), 258);
            ajc$tjp_60 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getRootObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 802);
            ajc$tjp_61 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getRootObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 807);
            ajc$tjp_62 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setRootObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "oRootObjId:", "", "void"), 823);
            ajc$tjp_63 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setRootObjectId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:oRootObjId:", "", "void"), 828);
            ajc$tjp_64 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getPrimaryFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 853);
            ajc$tjp_65 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getPrimaryFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 858);
            ajc$tjp_66 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setPrimaryFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "oPrimaryFolderId:", "", "void"), 874);
            ajc$tjp_67 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setPrimaryFolderId",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:oPrimaryFolderId:", "", "void"), 879);
            ajc$tjp_68 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFolderIdFromDeepDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfId"), 897);
            ajc$tjp_69 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFolderIdFromDeepDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.fc.common.IDfId"), 902);
            ajc$tjp_7 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setUpdateRegistryAction",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:int:", "oObject:iUpdateRegistryAction:", "",
                    "void"), 264);
            ajc$tjp_70 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFolderIdFromDeepDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.fc.common.IDfId:",
                    "oFolderIdFromDeepDir:", "", "void"), 918);
            ajc$tjp_71 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFolderIdFromDeepDirectory",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.fc.common.IDfId:",
                    "oObject:oFolderIdFromDeepDir:", "", "void"), 923);
            ajc$tjp_72 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCheckinVersion",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "int"), 941);
            ajc$tjp_73 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getCheckinVersion",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "int"), 946);
            ajc$tjp_74 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCheckinVersion",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "int:", "iCheckinVer:", "", "void"),
                    962);
            ajc$tjp_75 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setCheckinVersion",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:int:", "oObject:iCheckinVer:", "", "void"), 967);
            ajc$tjp_76 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSymbolicVersionLabels",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.String"), 991);
            ajc$tjp_77 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getSymbolicVersionLabels",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.String"), 996);
            ajc$tjp_78 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSymbolicVersionLabels",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strSymbVers:",
                    "", "void"), 1012);
            ajc$tjp_79 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setSymbolicVersionLabels",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "oObject:strSymbVers:", "",
                    "void"), 1017);
            ajc$tjp_8 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFileSystemDestDir",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.String"), 282);
            ajc$tjp_80 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFileSpecForRegistration",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.operations.IDfFile"), 1041);
            ajc$tjp_81 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFileSpecForRegistration",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.operations.IDfFile"), 1046);
            ajc$tjp_82 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileSpecForRegistration",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.operations.IDfFile:",
                    "oFileSpec:", "", "void"), 1062);
            ajc$tjp_83 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileSpecForRegistration",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.operations.IDfFile:",
                    "oObject:oFileSpec:", "", "void"), 1067);
            ajc$tjp_84 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getLocalFilesForCleanup",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.fc.common.IDfList"), 1091);
            // This method declares DfException, so the exceptions field lists it in the same
            // colon-terminated form as the parameter lists.
            ajc$tjp_85 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addLocalFileForCleanup",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "com.seldevia.operations.IDfFile:",
                    "localFileToDelete:", "com.seldevia.fc.common.DfException:", "void"), 1100);
            ajc$tjp_86 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRetainLock",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "boolean"), 1108);
            ajc$tjp_87 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getRetainLock",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "boolean"), 1113);
            ajc$tjp_88 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setRetainLock",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "boolean:", "fLock:", "", "void"),
                    1129);
            ajc$tjp_89 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setRetainLock",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:boolean:", "oObject:fLock:", "", "void"), 1134);
            ajc$tjp_9 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFileSystemDestDir",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.String"), 287);
            ajc$tjp_90 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getNodeName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "", "java.lang.String"), 1151);
            ajc$tjp_91 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getNodeName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "", "java.lang.String"), 1156);
            ajc$tjp_92 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setNodeName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "java.lang.String:", "strNodeName:",
                    "", "void"), 1172);
            ajc$tjp_93 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setNodeName",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:java.lang.String:", "oObject:strNodeName:", "",
                    "void"), 1177);
            ajc$tjp_94 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFileFormatRecognizer",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache", "", "", "",
                    "com.seldevia.operations.DfFormatRecognizer"), 1201);
            ajc$tjp_95 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getFileFormatRecognizer",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:", "oObject:", "",
                    "com.seldevia.operations.DfFormatRecognizer"), 1206);
            ajc$tjp_96 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileFormatRecognizer",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.DfFormatRecognizer:", "oFormatRecognizer:", "", "void"), 1222);
            ajc$tjp_97 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setFileFormatRecognizer",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.impl.DfOperationObject:com.seldevia.operations.DfFormatRecognizer:",
                    "oObject:oFormatRecognizer:", "", "void"), 1227);
            ajc$tjp_98 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledNamelessGetFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:", "oObject:", "",
                    "java.lang.Boolean"), 1251);
            ajc$tjp_99 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableNamelessGetFile",
                    "com.seldevia.operations.impl.DfOperationPropertiesCache",
                    "com.seldevia.operations.outbound.impl.DfOutboundOperationObject:java.lang.Boolean:",
                    "oObject:fNamelessFile:", "", "void"), 1259);
        } catch (Throwable throwable) {
            // Any Throwable raised while building the descriptors, including
            // ClassNotFoundException from Class.forName, passes through rethrow$ and out of the
            // static initializer. After that, the class cannot be initialized.
            throw rethrow$(throwable);
        }
    }
}
