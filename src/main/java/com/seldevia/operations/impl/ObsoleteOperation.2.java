package com.seldevia.operations.impl;
import com.seldevia.fc.common.DfObject;
import org.aspectj.lang.JoinPoint.StaticPart;
import org.aspectj.runtime.reflect.Factory;

/**
 * Abstract base for operations that carries AspectJ static join point descriptors, one per member
 * of this class, so woven advice can read each member's name, signature and source line without
 * reflection at call time.
 */
public abstract class ObsoleteOperation extends DfObject implements IOperation
{
    /**
     * Counter for edge identifiers. The static initializer sets it to 1, so the first value handed
     * out is 1 and 0 is never issued by the counter. It is static, so all instances of all
     * subclasses share one sequence.
     */
    private static long s_nextEdgeId;
    /**
     * Each ajc$tjp_N field holds one immutable join point descriptor. It is built once during
     * class initialization and read by advice on every execution of the matching member. The
     * suffix N is only a key; it carries no meaning about member order.
     */
    private static final StaticPart ajc$tjp_0;
    private static final StaticPart ajc$tjp_1;
    private static final StaticPart ajc$tjp_2;
    private static final StaticPart ajc$tjp_3;
    private static final StaticPart ajc$tjp_4;
    private static final StaticPart ajc$tjp_5;
    private static final StaticPart ajc$tjp_6;
    private static final StaticPart ajc$tjp_7;
    private static final StaticPart ajc$tjp_8;
    private static final StaticPart ajc$tjp_9;
    private static final StaticPart ajc$tjp_10;
    private static final StaticPart ajc$tjp_11;
    private static final StaticPart ajc$tjp_12;
    private static final StaticPart ajc$tjp_13;
    private static final StaticPart ajc$tjp_14;
    private static final StaticPart ajc$tjp_15;
    private static final StaticPart ajc$tjp_16;
    private static final StaticPart ajc$tjp_17;
    private static final StaticPart ajc$tjp_18;
    private static final StaticPart ajc$tjp_19;
    private static final StaticPart ajc$tjp_20;
    private static final StaticPart ajc$tjp_21;
    private static final StaticPart ajc$tjp_22;
    private static final StaticPart ajc$tjp_23;
    private static final StaticPart ajc$tjp_24;
    private static final StaticPart ajc$tjp_25;
    private static final StaticPart ajc$tjp_26;
    private static final StaticPart ajc$tjp_27;
    private static final StaticPart ajc$tjp_28;
    private static final StaticPart ajc$tjp_29;
    private static final StaticPart ajc$tjp_30;
    private static final StaticPart ajc$tjp_31;
    private static final StaticPart ajc$tjp_32;
    private static final StaticPart ajc$tjp_33;
    private static final StaticPart ajc$tjp_34;
    private static final StaticPart ajc$tjp_35;
    private static final StaticPart ajc$tjp_36;
    private static final StaticPart ajc$tjp_37;
    private static final StaticPart ajc$tjp_38;
    private static final StaticPart ajc$tjp_39;
    private static final StaticPart ajc$tjp_40;
    private static final StaticPart ajc$tjp_41;
    private static final StaticPart ajc$tjp_42;
    private static final StaticPart ajc$tjp_43;
    private static final StaticPart ajc$tjp_44;
    private static final StaticPart ajc$tjp_45;
    private static final StaticPart ajc$tjp_46;
    private static final StaticPart ajc$tjp_47;
    private static final StaticPart ajc$tjp_48;
    private static final StaticPart ajc$tjp_49;
    private static final StaticPart ajc$tjp_50;
    private static final StaticPart ajc$tjp_51;
    private static final StaticPart ajc$tjp_52;
    private static final StaticPart ajc$tjp_53;
    private static final StaticPart ajc$tjp_54;
    private static final StaticPart ajc$tjp_55;
    private static final StaticPart ajc$tjp_56;
    private static final StaticPart ajc$tjp_57;
    private static final StaticPart ajc$tjp_58;
    private static final StaticPart ajc$tjp_59;
    private static final StaticPart ajc$tjp_60;
    private static final StaticPart ajc$tjp_61;
    private static final StaticPart ajc$tjp_62;
    private static final StaticPart ajc$tjp_63;
    private static final StaticPart ajc$tjp_64;
    private static final StaticPart ajc$tjp_65;
    private static final StaticPart ajc$tjp_66;
    private static final StaticPart ajc$tjp_67;
    private static final StaticPart ajc$tjp_68;
    private static final StaticPart ajc$tjp_69;
    private static final StaticPart ajc$tjp_70;
    private static final StaticPart ajc$tjp_71;
    /**
     * The static initializer assigns descriptors with suffixes up to 132, so every suffix it
     * assigns needs a matching declaration here. Adding or removing a woven member means changing
     * both places together.
     */
    private static final StaticPart ajc$tjp_72;

    // Join point descriptors for the woven members of this class
    static {
        // Everything that builds descriptors sits in one try block. Any failure, including the
        // class lookup below, is passed to a single handler, so class initialization either
        // finishes completely or fails as a whole.
        try {
            // The Factory ties every descriptor it creates to this source file name and this
            // class. Class.forName resolves the class by its fully qualified name, so the string
            // must be changed if the class is renamed or moved; otherwise the lookup throws and
            // initialization fails.
            Factory factory = new Factory("ObsoleteOperation.java",
                    Class.forName("com.seldevia.operations.impl.ObsoleteOperation"));
            // Every makeSJP call takes three arguments: the join point kind ("method-execution"
            // here), a signature, and the source line the advice reports. makeMethodSig takes, in
            // order: modifiers as a hexadecimal string, the method name, the declaring type, the
            // parameter types, the parameter names, the declared exceptions and the return type.
            // Here "9" in hex is 9, which is public (1) plus static (8).
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("9", "getOperation", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "operationName:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.IDfOperation"), 39);
            // In the parameter type, parameter name and exception lists, each entry ends with a
            // colon, so one entry looks like "java.lang.Object:". An empty string means the list
            // is empty. The type list and the name list must line up entry by entry.
            ajc$tjp_1 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "add", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.Object:", "newObject:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.IDfOperationNode"), 81);
            // A method with two parameters lists two types and two names, each ending with a
            // colon. Here "nodeToAdd:nodeList:" pairs with a DfOperationNode and an IDfList in
            // that order.
            ajc$tjp_10 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addNodeAndDescendentsToList",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.nodes.impl.DfOperationNode:com.seldevia.fc.common.IDfList:",
                    "nodeToAdd:nodeList:", "com.seldevia.fc.common.DfException:", "void"), 351);
            // Assignments follow the string order of their suffixes (0, 1, 10, 100, ...) rather
            // than numeric order. The order does not matter, because each call is independent and
            // writes its own final field.
            ajc$tjp_100 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getClientRegistryFile",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "", "java.lang.String"), 3064);
            // A method with no parameters and no checked exceptions passes empty strings for all
            // three lists.
            ajc$tjp_101 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isAborted", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "", "boolean"), 3069);
            // "1" is the hex modifier string for public. This describes a public setter with one
            // boolean parameter and a void return type.
            ajc$tjp_102 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setIsAborted", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "isAborted:", "", "void"), 3074);
            // The method name is written here exactly as it appears in the class, including its
            // spelling. A descriptor whose name does not match the real member would report a
            // signature that does not exist.
            ajc$tjp_103 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "get4_2CompatibiltyMode",
                    "com.seldevia.operations.impl.ObsoleteOperation", "com.seldevia.fc.client.IDfSession:",
                    "session:", "com.seldevia.fc.common.DfException:", "boolean"), 3080);
            // The trailing number is the source line reported for this join point. It must move
            // with the method if the method moves, or advice will report a stale location.
            ajc$tjp_104 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "set4_2CompatibilityMode",
                    "com.seldevia.operations.impl.ObsoleteOperation", "boolean:", "compatibilityMode:", "", "void"),
                    3093);
            // Parameter types are fully qualified names, so a type from another package, such as
            // IOperationNode relations or the impl DfOperationObject, must be spelled with its
            // full package.
            ajc$tjp_105 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createOperationNode",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:com.seldevia.operations.impl.INodeRelationship:com.seldevia.operations.impl.DfOperationObject:",
                    "parentNode:parentEdge:operationObject:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.IDfOperationNode"), 3106);
            // The parameter name m_noOfNodesCreated is recorded as it stands. Advice that reads
            // parameter names sees exactly this string.
            ajc$tjp_106 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "updateProgressReport",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:int:", "node:m_noOfNodesCreated:",
                    "com.seldevia.fc.common.DfException:", "void"), 3112);
            ajc$tjp_107 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMacOption", "com.seldevia.operations.impl.ObsoleteOperation",
                    "int:", "option:", "", "void"), 3138);
            ajc$tjp_108 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getMacOption", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "", "int"), 3143);
            ajc$tjp_109 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setMacInfoResForkStream",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:java.io.ByteArrayOutputStream:", "macInfo:bos:", "", "void"), 3148);
            ajc$tjp_11 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "execute", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 400);
            // The return type is also fully qualified, here java.io.ByteArrayOutputStream.
            // Primitive types such as int, boolean, void and char are written bare.
            ajc$tjp_110 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getResForkStreamFromMacInfo",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:", "macInfo:", "",
                    "java.io.ByteArrayOutputStream"), 3155);
            ajc$tjp_111 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addPackage", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.contentpackage.IDfContentPackage:", "contentPkg:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 3167);
            ajc$tjp_112 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "orphanCompoundChildNodes",
                    "com.seldevia.operations.impl.ObsoleteOperation", "com.seldevia.operations.IDfOperationNode:",
                    "toNode:", "com.seldevia.fc.common.DfException:", "void"), 3187);
            ajc$tjp_113 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addPkgItemToNodeMap",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.contentpackage.IDfContentPackageItem:com.seldevia.operations.IDfOperationNode:",
                    "item:node:", "", "void"), 3248);
            // "4" in hex is protected. Members marked protected, private or package-private are
            // still described here, so advice covers them too.
            ajc$tjp_114 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "populateNodesFromPkgItems",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "void"), 3254);
            ajc$tjp_115 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPopulator", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "canonicalName:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.IDfNodePopulator"), 3283);
            ajc$tjp_116 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "createProperties", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "", "com.seldevia.fc.common.impl.DfNotSerializableProperties"), 3288);
            // "2" in hex is private.
            ajc$tjp_117 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "createPopulatorStep",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.steps.impl.ObsoleteOperationStep"), 3297);
            // "19" is hexadecimal, so its value is 0x19 = 25 = 16 + 8 + 1, which is final, static
            // and public. Reading it as decimal 19 would give a different set of modifiers.
            ajc$tjp_118 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("19", "getNextRelationId", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "", "com.seldevia.fc.common.IDfId"), 3314);
            ajc$tjp_119 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContext", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "", "com.seldevia.operations.IDfOperationContext"), 3329);
            ajc$tjp_12 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getErrors", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 486);
            ajc$tjp_120 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNodePopulatorContext",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.impl.INodePopulatorContext"), 3398);
            ajc$tjp_121 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setNodePopulatorContext",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.INodePopulatorContext:", "populatorContext:", "", "void"), 3404);
            ajc$tjp_122 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDefaultDefinition",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.impl.IOperationDefinition"), 3408);
            ajc$tjp_123 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDefaultDefinition",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.IOperationDefinition:", "opDef:", "", "void"), 3414);
            ajc$tjp_124 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOperationExecutionEngine",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.IOperationExecutionEngine:", "engine:", "", "void"), 3419);
            ajc$tjp_125 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationExecutionEngine",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.impl.IOperationExecutionEngine"), 3423);
            ajc$tjp_126 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setContext", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.config.IOperationContext:", "opContext:", "", "void"), 3429);
            // A method with several parameters keeps the types and names in declaration order.
            // Here that is a String stepName followed by a boolean isIterative.
            ajc$tjp_127 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createOperationStep",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:boolean:",
                    "stepName:isIterative:", "", "com.seldevia.operations.steps.impl.IOperationStep"), 3433);
            ajc$tjp_128 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addSession", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "", "void"), 3440);
            // getSession has two descriptors, this one for the String overload and another for the
            // overload with no parameters. The parameter type list is the only thing that tells
            // them apart.
            ajc$tjp_129 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSession", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "docbaseName:", "", "com.seldevia.fc.client.IDfSession"), 3443);
            ajc$tjp_13 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "resetErrors", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "void"), 508);
            ajc$tjp_130 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDefinition", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "",
                    "com.seldevia.operations.impl.IOperationDefinition"), 3448);
            ajc$tjp_131 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getObjectIdList", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "java.util.Hashtable"), 3453);
            // This descriptor uses the "initialization" kind with makeConstructorSig instead of a
            // method signature. A constructor signature has no name or return type: it gives
            // modifiers, declaring type, parameter types, parameter names and exceptions. "4"
            // means the constructor is protected.
            ajc$tjp_132 = factory.makeSJP("initialization",
                    factory.makeConstructorSig("4", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "strOperationClassName:", "com.seldevia.fc.common.DfException:"), 3352);
            ajc$tjp_14 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSteps", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 520);
            ajc$tjp_15 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getKeepLocalFile", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "boolean"), 548);
            ajc$tjp_16 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setKeepLocalFile", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "keepFile:", "com.seldevia.fc.common.DfException:", "void"), 561);
            ajc$tjp_17 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getProperties", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "", "com.seldevia.fc.common.IDfProperties"), 566);
            // Checked exceptions are listed the same way as parameters, each ending with a colon.
            // Advice can tell that reportError declares DfException from this field alone.
            ajc$tjp_18 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "reportError", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:int:java.lang.String:com.seldevia.fc.common.IDfException:",
                    "node:errorCode:message:dfException:", "com.seldevia.fc.common.DfException:", "void"), 583);
            ajc$tjp_19 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getResources", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOpResources"), 646);
            ajc$tjp_2 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationClassName",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "", "java.lang.String"), 126);
            ajc$tjp_20 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "throwException", "com.seldevia.operations.impl.ObsoleteOperation",
                    "int:", "exceptionNumber:", "com.seldevia.fc.common.DfException:", "void"), 678);
            ajc$tjp_21 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationMonitor",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.IDfOperationMonitor"), 704);
            // Both the parameter and the return value are IDfOperationMonitor, so this setter
            // returns a monitor instead of void. Changing the method's return type means changing
            // this last string too.
            ajc$tjp_22 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOperationMonitor",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationMonitor:", "monitor:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationMonitor"), 731);
            ajc$tjp_23 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getContentPackageItemMap",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.IDfContentPackageItemMapInternal"), 744);
            ajc$tjp_24 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setContentPackageItemMap",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfContentPackageItemMapInternal:", "pkgItemMap:", "", "void"), 749);
            ajc$tjp_25 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getPopulators", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 757);
            ajc$tjp_26 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "logError", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationError:", "error:", "com.seldevia.fc.common.DfException:",
                    "void"), 783);
            ajc$tjp_27 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addRootNode", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:", "newRootNode:",
                    "com.seldevia.fc.common.DfException:", "void"), 801);
            ajc$tjp_28 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjects",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "java.util.Hashtable"), 816);
            ajc$tjp_29 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addOperationObject", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.DfOperationObject:", "newObject:",
                    "com.seldevia.fc.common.DfException:", "void"), 842);
            ajc$tjp_3 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setOperationClassName",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:", "strClassName:", "",
                    "void"), 131);
            ajc$tjp_30 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectById",
                    "com.seldevia.operations.impl.ObsoleteOperation", "com.seldevia.fc.common.IDfId:", "objectId:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 855);
            ajc$tjp_31 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDefaultDestinationDirectory",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "java.lang.String"), 860);
            ajc$tjp_32 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "addNodeRelation", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.impl.DfNodeRelationship:", "newRelation:",
                    "com.seldevia.fc.common.DfException:", "void"), 909);
            ajc$tjp_33 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNodeRelations", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "java.util.Hashtable"), 924);
            ajc$tjp_34 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNodeRelation", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.fc.common.IDfId:", "relationId:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.impl.DfNodeRelationship"), 950);
            ajc$tjp_35 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getUseDeepFolders", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "boolean"), 1040);
            ajc$tjp_36 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setUseDeepFolders", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "deepFolders:", "com.seldevia.fc.common.DfException:", "void"), 1064);
            // This is the getSession overload with no parameters. Its line number differs from the
            // String overload's, which helps tell the two apart in reported output.
            ajc$tjp_37 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSession", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "", "com.seldevia.fc.client.IDfSession"), 1076);
            ajc$tjp_38 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSession", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.fc.client.IDfSession:", "session:", "", "void"), 1090);
            ajc$tjp_39 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getTransformation", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "java.lang.Object"), 1103);
            ajc$tjp_4 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "removeNode", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:", "nodeToRemove:",
                    "com.seldevia.fc.common.DfException:", "void"), 146);
            ajc$tjp_40 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setTransformation", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.Object:", "transformObj:", "com.seldevia.fc.common.DfException:", "void"), 1123);
            ajc$tjp_41 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDestination", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "java.lang.Object"), 1136);
            ajc$tjp_42 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setDestination", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.Object:", "destinationObj:", "com.seldevia.fc.common.DfException:", "void"), 1152);
            ajc$tjp_43 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectByFile",
                    "com.seldevia.operations.impl.ObsoleteOperation", "com.seldevia.operations.IDfFile:",
                    "fileSpec:", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.impl.DfOperationObject"), 1166);
            ajc$tjp_44 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectByURL",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.net.URL:", "url:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 1222);
            ajc$tjp_45 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectByDom",
                    "com.seldevia.operations.impl.ObsoleteOperation", "org.w3c.dom.Document:", "dom:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 1274);
            ajc$tjp_46 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectByReader",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.io.Reader:", "reader:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 1328);
            ajc$tjp_47 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNode", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.contentpackage.IDfContentPackageItem:", "item:", "",
                    "com.seldevia.operations.IDfOperationNode"), 1373);
            ajc$tjp_48 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationObjectByInputStream",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.io.InputStream:", "inputStream:",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.impl.DfOperationObject"), 1387);
            ajc$tjp_49 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getCopyOptionsFlag", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "int"), 1448);
            ajc$tjp_5 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationType", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 224);
            ajc$tjp_50 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRetainLock", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "boolean"), 1458);
            ajc$tjp_51 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setRetainLock", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "fRetainLock:", "com.seldevia.fc.common.DfException:", "void"), 1469);
            ajc$tjp_52 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setCheckinVersion", "com.seldevia.operations.impl.ObsoleteOperation",
                    "int:", "checkinVersion:", "com.seldevia.fc.common.DfException:", "void"), 1479);
            ajc$tjp_53 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getSymbolicVersionLabels",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "java.lang.String"), 1494);
            ajc$tjp_54 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setSymbolicVersionLabels",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:", "labels:",
                    "com.seldevia.fc.common.DfException:", "void"), 1508);
            ajc$tjp_55 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enablePopulateWithReferences",
                    "com.seldevia.operations.impl.ObsoleteOperation", "boolean:", "shouldPopulateWithReferences:", "",
                    "void"), 1520);
            ajc$tjp_56 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledPopulateWithReferences",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "", "boolean"), 1525);
            ajc$tjp_57 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDTDSystemId", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.nodes.impl.DfOperationNode:", "m_node:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 1538);
            ajc$tjp_58 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDescription", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1558);
            ajc$tjp_59 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "succeeded", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.Object:", "object:", "com.seldevia.fc.common.DfException:", "boolean"), 1583);
            ajc$tjp_6 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getName", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 251);
            ajc$tjp_60 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "abort", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "void"), 1737);
            ajc$tjp_61 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "setCanUndo", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "canUndo:", "com.seldevia.fc.common.DfException:", "void"), 1764);
            ajc$tjp_62 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "canUndo", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "boolean"), 1774);
            ajc$tjp_63 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "shouldGetFilePathFromRegistry",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "boolean"), 1788);
            ajc$tjp_64 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "shouldImportReferencedFiles",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "boolean"), 1810);
            ajc$tjp_65 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "isBeingAborted", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "boolean"), 1831);
            ajc$tjp_66 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createValidBaseFileName",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:", "objName:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 1845);
            ajc$tjp_67 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFileExtensionToUse",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:com.seldevia.fc.client.IDfSession:", "formatName:session:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 1912);
            ajc$tjp_68 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getUseLongFilename", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "formatName:", "com.seldevia.fc.common.DfException:", "boolean"), 1941);
            ajc$tjp_69 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isValidShortFileNameChar",
                    "com.seldevia.operations.impl.ObsoleteOperation", "char:", "ch:", "", "boolean"), 1954);
            ajc$tjp_7 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRootNodes", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 278);
            // Five parameters are given in order, ending with a primitive char fileSeparator. Any
            // change to the method's parameter list has to be copied into both lists here.
            ajc$tjp_70 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createUniqueFilename",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:java.lang.String:java.lang.String:boolean:char:",
                    "dirPath:suggestedName:extension:useLongFilename:fileSeparator:",
                    "com.seldevia.fc.common.DfException:", "java.lang.String"), 2025);
            ajc$tjp_71 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "processChildrenForInlineEntityAndSharedByDocument",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.nodes.impl.DfOperationNode:com.seldevia.fc.common.IDfId:boolean:",
                    "node:parentId:isInline:", "com.seldevia.fc.common.DfException:", "void"), 2171);
            ajc$tjp_72 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "sameOperationCheckout",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.nodes.impl.DfOperationNode:", "node:",
                    "com.seldevia.fc.common.DfException:", "boolean"), 2219);
            ajc$tjp_73 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getDestinationFolderId",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.fc.common.IDfId"), 2252);
            ajc$tjp_74 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isCheckedOutFileModified",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.nodes.impl.DfOperationNode:", "node:", "", "boolean"), 2261);
            ajc$tjp_75 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRelationDql", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "nodeObjId:", "com.seldevia.fc.common.DfException:", "java.lang.String"),
                    2308);
            ajc$tjp_76 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getClientRegistry", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.registry.IDfClientRegistryInternal"), 2339);
            ajc$tjp_77 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "registerClientRegistry",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.registry.IDfClientRegistryInternal:", "clientReg:", "", "void"), 2382);
            ajc$tjp_78 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "registerFilePathResolver",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfFilePathResolver:", "filePathResolver:", "", "void"), 2387);
            ajc$tjp_79 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getFilePathResolver",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "",
                    "com.seldevia.operations.IDfFilePathResolver"), 2392);
            ajc$tjp_8 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "clearCachedNodes", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "", "void"), 300);
            // A private method that takes a DfRemoteRegistry. Its descriptor records the registry
            // type by its full package name.
            ajc$tjp_80 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "parseRegistryInstructionsAndLoadRegistry",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:com.seldevia.registry.DfRemoteRegistry:java.lang.String:",
                    "registryInstructions:registry:remoteDirpath:", "com.seldevia.fc.common.DfException:", "void"),
                    2406);
            // "0" means no modifiers, which is package-private access.
            ajc$tjp_81 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "processInlineDescendants",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.registry.DfRemoteRegistry:org.w3c.dom.Node:", "registry:inlinedescendantNode:",
                    "com.seldevia.fc.common.DfException:", "void"), 2488);
            ajc$tjp_82 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("0", "processRegistryData",
                    "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:com.seldevia.registry.DfRemoteRegistry:org.w3c.dom.Node:java.lang.String:",
                    "mode:registry:parentNode:remoteDirPath:", "com.seldevia.fc.common.DfException:", "void"), 2559);
            // The parameter type is the raw java.util.Hashtable with no generic arguments. The
            // signature records only the erased type.
            ajc$tjp_83 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("2", "processReferences", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.util.Hashtable:org.w3c.dom.Node:java.lang.String:",
                    "parentTargetAbsPathToChildReferences:itemNode:targetAbsPath:",
                    "com.seldevia.fc.common.DfException:", "void"), 2782);
            ajc$tjp_84 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableRegistryUpdatesForInlineDescendants",
                    "com.seldevia.operations.impl.ObsoleteOperation", "boolean:", "shouldEnableRegUpdates:", "",
                    "void"), 2837);
            ajc$tjp_85 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isInlineRegistryProcessingRequired",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "boolean"), 2845);
            ajc$tjp_86 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getObjects", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 2880);
            ajc$tjp_87 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "enableRemoteMode", "com.seldevia.operations.impl.ObsoleteOperation",
                    "boolean:", "isModeRemote:", "", "void"), 2914);
            ajc$tjp_88 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isEnabledRemoteMode",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "", "boolean"), 2921);
            ajc$tjp_89 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setRemoteDirectory", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "dirPath:", "", "void"), 2926);
            ajc$tjp_9 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getNodes", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 312);
            ajc$tjp_90 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isCompoundDocument", "com.seldevia.operations.impl.ObsoleteOperation",
                    "com.seldevia.operations.IDfOperationNode:", "node:", "com.seldevia.fc.common.DfException:",
                    "boolean"), 2942);
            ajc$tjp_91 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getRemoteDirectory", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "", "java.lang.String"), 2978);
            ajc$tjp_92 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getOperationCache", "com.seldevia.operations.impl.ObsoleteOperation",
                    "", "", "", "com.seldevia.operations.impl.DfOperationPropertiesCache"), 2983);
            ajc$tjp_93 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("4", "getNewObjects", "com.seldevia.operations.impl.ObsoleteOperation", "",
                    "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfList"), 2988);
            ajc$tjp_94 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createNode", "com.seldevia.operations.impl.ObsoleteOperation", "", "",
                    "com.seldevia.fc.common.DfException:", "com.seldevia.operations.IDfOperationNode"), 3033);
            ajc$tjp_95 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "createOperationObject",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "com.seldevia.fc.common.DfException:",
                    "com.seldevia.operations.impl.DfOperationObject"), 3039);
            ajc$tjp_96 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "isWriteProtected", "com.seldevia.operations.impl.ObsoleteOperation",
                    "java.lang.String:", "strDir:", "", "boolean"), 3044);
            ajc$tjp_97 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "disableRegistryUpdates",
                    "com.seldevia.operations.impl.ObsoleteOperation", "boolean:", "disableRegistryUpdates:", "",
                    "void"), 3049);
            ajc$tjp_98 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "areDisabledRegistryUpdates",
                    "com.seldevia.operations.impl.ObsoleteOperation", "", "", "", "boolean"), 3054);
            ajc$tjp_99 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "setClientRegistryFile",
                    "com.seldevia.operations.impl.ObsoleteOperation", "java.lang.String:", "clientRegistryFilePath:",
                    "", "void"), 3059);
            // The edge counter is set only after every descriptor has been built without error. If
            // an earlier step throws, initialization fails before this line runs, and the class
            // cannot be used.
            s_nextEdgeId = 1L;
        } catch (Throwable undeclared$) {
            // Catching Throwable also catches ClassNotFoundException and runtime errors from the
            // Factory calls. They are rethrown through one helper, so a static initializer that
            // may not declare checked exceptions can still let them escape, and class
            // initialization fails with the original cause.
            throw rethrow$(undeclared$);
        }
    }
}
