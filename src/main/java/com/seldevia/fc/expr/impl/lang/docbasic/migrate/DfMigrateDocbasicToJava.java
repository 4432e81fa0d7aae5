/*
 * Converts Docbasic validation expressions stored in a repository into generated Java classes, and
 * records the results as validation module and relation objects. The constructor only stores the
 * session and options and checks that no transaction is open. migrate then checks permissions and
 * repository support, queries dm_func_expr rows joined with dm_aggr_domain, and groups adjacent
 * rows that share a routine_id into CodeObjInfo entries, each holding ExprInfo items. In list-only
 * mode the entries are written to a text buffer; otherwise parseExprs builds and optionally
 * verifies one class per entry, and saveData stores each entry in its own transaction. Errors go
 * into one shared list, and reaching the configured maximum stops the run.
 */
package com.seldevia.fc.expr.impl.lang.docbasic.migrate;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfRelation;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSessionManager;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfType;
import com.seldevia.fc.client.IDfUser;
import com.seldevia.fc.client.impl.IType;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfLoginInfo;
import com.seldevia.fc.expr.DfExprCodeGenException;
import com.seldevia.fc.expr.DfJavaExprInstallException;
import com.seldevia.fc.expr.IDfCodeGenContext;
import com.seldevia.fc.expr.IDfMigrationOptions;
import com.seldevia.fc.expr.IDfMigrationResult;
import com.seldevia.fc.expr.impl.codegen.DfCodeGenUtil;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds the state of a single migration run and also serves as its result: after migrate returns
 * or throws, callers read getNumErrors, getErrorList, getListOfSkippedTypes,
 * getListOfMigratedExpressions and getExprListString. No list field is ever cleared, so calling
 * migrate a second time on the same instance appends to what the first run collected. The methods
 * that have a join-point field report entry, normal return and thrown exceptions to TracingAspect
 * when the tracing condition holds.
 */
final class DfMigrateDocbasicToJava implements IDfMigrationConstants, IDfMigrationResult {
    /**
     * Session used for every query, object fetch, lock and transaction in the run.
     * validateSessionState checks it once in the constructor, and saveData opens and closes one
     * transaction on it per code object.
     */
    private IDfSession m_session;
    /**
     * Options are cast to the concrete DfMigrationOptions class, so passing any other
     * IDfMigrationOptions implementation fails with a ClassCastException at construction. The
     * options choose the list type (all, types or expression ids), the selection criteria, the
     * package name, list-only mode and class verification.
     */
    private DfMigrationOptions m_options;
    /**
     * One entry per run of adjacent result rows that share a routine_id, in query order.
     * buildListOfCodeObjInfos fills the list, and parseExprs, saveData, dumpExprs and
     * getListOfMigratedExpressions each walk it in that same order.
     */
    private LinkedList<CodeObjInfo> m_listCodeObjInfos;
    /**
     * Every error counted against the limit, in the order it was added by addException. Its size
     * is the error count that handleExprException and handleCodeObjException compare with
     * m_nMaxErrors. The abort exception receives this same list through setExceptionList.
     */
    private LinkedList<DfJavaExprInstallException> m_listErrors;
    /**
     * Error limit read from the options when the object is built. Both handlers abort once the
     * error count is greater than or equal to this value. With a limit of 3, the third recorded
     * error aborts the run. With a limit of 0 or less, the first error already does, because the
     * size is then 1.
     */
    private int m_nMaxErrors;
    /**
     * User record of the session, fetched at the start of migrate. verifyUserPerms uses it for the
     * superuser test. It is null until migrate runs.
     */
    private IDfUser m_user;
    /**
     * Login name of the session, set with m_user. verifyUserPerms compares it with the owner
     * attribute of each expression's type.
     */
    private String m_strUserName;
    /**
     * Text of the expression listing. It is created only by dumpExprs in list-only mode and stays
     * null otherwise, in which case getExprListString returns an empty string.
     */
    private StringBuffer m_bufDump;
    /**
     * Set by validateSessionState in the constructor. migrate refuses to start when it is false.
     */
    private boolean m_bValidSessionState;
    /**
     * Exception thrown while the session state was being checked. It stays null when the state was
     * invalid only because a transaction was active, so migrate's exception then has no cause.
     */
    private DfException m_validSessionStateError;
    /**
     * Type names that were left out of the run. A name can appear more than once: rows of an
     * inaccessible type need not be adjacent in the result, and each routine of a type that has no
     * dmi_expr_code row adds the name again.
     */
    private IDfList m_listSkippedTypes;
    /**
     * Static join-point descriptions, one per traced method or constructor, built in the static
     * initializer. Each method turns its own description into a JoinPoint lazily, and only while
     * tracing is on.
     */
    private static final JoinPoint.StaticPart jpMigrate;
    private static final JoinPoint.StaticPart jpGetNumErrors;
    private static final JoinPoint.StaticPart jpGetErrorList;
    private static final JoinPoint.StaticPart jpGetListOfSkippedTypes;
    private static final JoinPoint.StaticPart jpGetListOfMigratedExpressions;
    private static final JoinPoint.StaticPart jpGetExprListString;
    private static final JoinPoint.StaticPart jpVerifyUserPerms;
    private static final JoinPoint.StaticPart jpVerifyDocbaseSetup;
    private static final JoinPoint.StaticPart jpBuildListOfCodeObjInfos;
    private static final JoinPoint.StaticPart jpGetACLInfoForRoutine;
    private static final JoinPoint.StaticPart jpIsTypeAccessible;
    private static final JoinPoint.StaticPart jpIterateToNextType;
    private static final JoinPoint.StaticPart jpGetRepeatingInfo;
    private static final JoinPoint.StaticPart jpSetQueryString;
    private static final JoinPoint.StaticPart jpGetQueryType;
    private static final JoinPoint.StaticPart jpBuildAllQuery;
    private static final JoinPoint.StaticPart jpBuildTypeQuery;
    private static final JoinPoint.StaticPart jpBuildSingleTypeQuery;
    private static final JoinPoint.StaticPart jpBuildTypeListQuery;
    private static final JoinPoint.StaticPart jpBuildExprQuery;
    private static final JoinPoint.StaticPart jpAppendInList;
    private static final JoinPoint.StaticPart jpParseExprs;
    private static final JoinPoint.StaticPart jpFindExistingObjects;
    private static final JoinPoint.StaticPart jpFindExistingValModules;
    private static final JoinPoint.StaticPart jpFindExistingValRelations;
    private static final JoinPoint.StaticPart jpSaveData;
    private static final JoinPoint.StaticPart jpSaveDataForObject;
    private static final JoinPoint.StaticPart jpCreateRelations;
    private static final JoinPoint.StaticPart jpCreateRelation;
    private static final JoinPoint.StaticPart jpCreateModuleJarRelation;
    private static final JoinPoint.StaticPart jpUpdateRelation;
    private static final JoinPoint.StaticPart jpGenerateExprMethods;
    private static final JoinPoint.StaticPart jpGenerateExprMethod;
    private static final JoinPoint.StaticPart jpCreateCodeGenContext;
    private static final JoinPoint.StaticPart jpHandleExprException;
    private static final JoinPoint.StaticPart jpHandleCodeObjException;
    private static final JoinPoint.StaticPart jpDumpExprs;
    private static final JoinPoint.StaticPart jpDumpExprsTo;
    private static final JoinPoint.StaticPart jpVerifyClass;
    private static final JoinPoint.StaticPart jpAddException;
    private static final JoinPoint.StaticPart jpFetchAndLockCodeObj;
    private static final JoinPoint.StaticPart jpValidateSessionState;
    private static final JoinPoint.StaticPart jpVerifyPermissions;
    private static final JoinPoint.StaticPart jpVerifyOwnsAllTypes;
    private static final JoinPoint.StaticPart jpBuildOwnsAllTypesQuery;
    private static final JoinPoint.StaticPart jpAppendSkippedType;
    private static final JoinPoint.StaticPart jpConstructor;

    static {
        // Any failure while building the descriptions is rethrown unchecked through sneakyThrow,
        // so the class fails to initialize instead of leaving the final fields unset.
        try {
            // The Factory is tied to this class, loaded by its fully qualified name, and to the
            // file name recorded in each description.
            Factory factory = new Factory("DfMigrateDocbasicToJava.java", Class.forName("com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava"));
            jpMigrate = factory.makeSJP("method-execution", factory.makeMethodSig("1", "migrate", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "com.seldevia.fc.expr.DfJavaExprInstallException:", "void"), 42);
            jpGetNumErrors = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getNumErrors", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "int"), 81);
            jpGetErrorList = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getErrorList", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "com.seldevia.fc.common.IDfList"), 86);
            jpGetListOfSkippedTypes = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getListOfSkippedTypes", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "com.seldevia.fc.common.IDfList"), 104);
            jpGetListOfMigratedExpressions = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getListOfMigratedExpressions", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "com.seldevia.fc.common.IDfList"), 109);
            jpGetExprListString = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExprListString", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "java.lang.String"), 145);
            jpVerifyUserPerms = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyUserPerms", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.client.IDfType:", "t:", "com.seldevia.fc.expr.DfJavaExprInstallException:com.seldevia.fc.common.DfException:", "void"), 153);
            jpVerifyDocbaseSetup = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyDocbaseSetup", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "com.seldevia.fc.common.DfException:", "void"), 164);
            jpBuildListOfCodeObjInfos = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildListOfCodeObjInfos", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "com.seldevia.fc.common.DfException:", "void"), 202);
            jpGetACLInfoForRoutine = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getACLInfoForRoutine", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "java.lang.String:", "strRoutineId:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.ACLInfo"), 278);
            jpIsTypeAccessible = factory.makeSJP("method-execution", factory.makeMethodSig("2", "isTypeAccessible", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "java.lang.String:", "strTypeName:", "", "boolean"), 317);
            jpIterateToNextType = factory.makeSJP("method-execution", factory.makeMethodSig("2", "iterateToNextType", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.client.IDfCollection:java.lang.String:", "c:strTypeName:", "com.seldevia.fc.common.DfException:", "boolean"), 330);
            jpGetRepeatingInfo = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getRepeatingInfo", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.ExprInfo:java.lang.StringBuffer:", "exprInfo:bufWithQryStart:", "com.seldevia.fc.common.DfException:", "void"), 341);
            jpSetQueryString = factory.makeSJP("method-execution", factory.makeMethodSig("2", "setQueryString", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.client.IDfQuery:", "q:", "", "void"), 396);
            jpGetQueryType = factory.makeSJP("method-execution", factory.makeMethodSig("2", "getQueryType", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "int"), 415);
            jpBuildAllQuery = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildAllQuery", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "java.lang.String"), 420);
            jpBuildTypeQuery = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildTypeQuery", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "java.lang.String"), 449);
            jpBuildSingleTypeQuery = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildSingleTypeQuery", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "java.util.List:", "list:", "", "java.lang.String"), 463);
            jpBuildTypeListQuery = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildTypeListQuery", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "java.util.List:", "list:", "", "java.lang.String"), 499);
            jpBuildExprQuery = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildExprQuery", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "java.lang.String"), 541);
            jpAppendInList = factory.makeSJP("method-execution", factory.makeMethodSig("a", "appendInList", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "java.util.List:java.lang.StringBuffer:", "list:b:", "", "void"), 565);
            jpParseExprs = factory.makeSJP("method-execution", factory.makeMethodSig("2", "parseExprs", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "com.seldevia.fc.expr.DfJavaExprInstallException:com.seldevia.fc.common.DfException:", "void"), 578);
            jpFindExistingObjects = factory.makeSJP("method-execution", factory.makeMethodSig("2", "findExistingObjects", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.CodeObjInfo:", "codeObjInfo:", "com.seldevia.fc.common.DfException:", "void"), 627);
            jpFindExistingValModules = factory.makeSJP("method-execution", factory.makeMethodSig("2", "findExistingValModules", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.CodeObjInfo:", "codeObjInfo:", "com.seldevia.fc.common.DfException:", "void"), 637);
            jpFindExistingValRelations = factory.makeSJP("method-execution", factory.makeMethodSig("2", "findExistingValRelations", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.CodeObjInfo:", "codeObjInfo:", "com.seldevia.fc.common.DfException:", "void"), 666);
            jpSaveData = factory.makeSJP("method-execution", factory.makeMethodSig("2", "saveData", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "com.seldevia.fc.expr.DfJavaExprInstallException:", "void"), 699);
            // saveData is overloaded, so the per-object overload gets its own description, told
            // apart from jpSaveData by its parameter types. dumpExprs is handled the same way,
            // with jpDumpExprsTo.
            jpSaveDataForObject = factory.makeSJP("method-execution", factory.makeMethodSig("2", "saveData", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.CodeObjInfo:com.seldevia.fc.expr.IDfCodeGenContext:", "codeObjInfo:context:", "com.seldevia.fc.expr.DfJavaExprInstallException:com.seldevia.fc.common.DfException:", "void"), 752);
            jpCreateRelations = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createRelations", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.CodeObjInfo:com.seldevia.fc.common.IDfId:", "codeObjInfo:idModule:", "com.seldevia.fc.common.DfException:", "void"), 780);
            jpCreateRelation = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createRelation", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.ExprInfo:com.seldevia.fc.common.IDfId:", "exprInfo:idModule:", "com.seldevia.fc.common.DfException:", "void"), 798);
            jpCreateModuleJarRelation = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createModuleJarRelation", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.common.IDfId:com.seldevia.fc.common.IDfId:", "idModule:idJar:", "com.seldevia.fc.common.DfException:", "void"), 813);
            jpUpdateRelation = factory.makeSJP("method-execution", factory.makeMethodSig("2", "updateRelation", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.ExprInfo:", "exprInfo:", "com.seldevia.fc.common.DfException:", "void"), 840);
            jpGenerateExprMethods = factory.makeSJP("method-execution", factory.makeMethodSig("2", "generateExprMethods", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.CodeObjInfo:com.seldevia.fc.expr.IDfCodeGenContext:", "codeObjInfo:context:", "com.seldevia.fc.expr.DfJavaExprInstallException:", "void"), 860);
            jpGenerateExprMethod = factory.makeSJP("method-execution", factory.makeMethodSig("2", "generateExprMethod", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.ExprInfo:com.seldevia.fc.expr.IDfCodeGenContext:", "exprInfo:context:", "com.seldevia.fc.expr.DfJavaExprInstallException:com.seldevia.fc.common.DfException:", "void"), 903);
            jpCreateCodeGenContext = factory.makeSJP("method-execution", factory.makeMethodSig("2", "createCodeGenContext", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "com.seldevia.fc.expr.DfJavaExprInstallException:", "com.seldevia.fc.expr.IDfCodeGenContext"), 941);
            jpHandleExprException = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleExprException", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "java.lang.Exception:com.seldevia.fc.expr.impl.lang.docbasic.migrate.CodeObjInfo:com.seldevia.fc.expr.impl.lang.docbasic.migrate.ExprInfo:", "e:codeObjInfo:exprInfo:", "com.seldevia.fc.expr.DfJavaExprInstallException:", "void"), 964);
            jpHandleCodeObjException = factory.makeSJP("method-execution", factory.makeMethodSig("2", "handleCodeObjException", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.DfJavaExprInstallException:com.seldevia.fc.expr.impl.lang.docbasic.migrate.CodeObjInfo:", "e:codeObjInfo:", "", "com.seldevia.fc.expr.DfJavaExprInstallException"), 1008);
            jpDumpExprs = factory.makeSJP("method-execution", factory.makeMethodSig("2", "dumpExprs", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "void"), 1033);
            jpDumpExprsTo = factory.makeSJP("method-execution", factory.makeMethodSig("2", "dumpExprs", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "java.lang.StringBuffer:", "b:", "", "void"), 1042);
            jpVerifyClass = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyClass", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "java.lang.String:[B:com.seldevia.fc.expr.impl.lang.docbasic.migrate.CodeObjInfo:", "strClassName:classContent:codeObjInfo:", "com.seldevia.fc.expr.DfJavaExprInstallException:", "void"), 1059);
            jpAddException = factory.makeSJP("method-execution", factory.makeMethodSig("2", "addException", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.DfJavaExprInstallException:", "e:", "", "void"), 1074);
            jpFetchAndLockCodeObj = factory.makeSJP("method-execution", factory.makeMethodSig("2", "fetchAndLockCodeObj", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.CodeObjInfo:", "codeObjInfo:", "com.seldevia.fc.common.DfException:", "void"), 1081);
            jpValidateSessionState = factory.makeSJP("method-execution", factory.makeMethodSig("2", "validateSessionState", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "", "void"), 1087);
            jpVerifyPermissions = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyPermissions", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "com.seldevia.fc.expr.DfJavaExprInstallException:com.seldevia.fc.common.DfException:", "void"), 1107);
            jpVerifyOwnsAllTypes = factory.makeSJP("method-execution", factory.makeMethodSig("2", "verifyOwnsAllTypes", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "com.seldevia.fc.expr.DfJavaExprInstallException:com.seldevia.fc.common.DfException:", "void"), 1117);
            jpBuildOwnsAllTypesQuery = factory.makeSJP("method-execution", factory.makeMethodSig("2", "buildOwnsAllTypesQuery", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "", "", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.client.IDfQuery"), 1156);
            jpAppendSkippedType = factory.makeSJP("method-execution", factory.makeMethodSig("2", "appendSkippedType", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "java.lang.String:", "strTypeName:", "", "void"), 1184);
            // The constructor is described as an initialization join point rather than a method
            // execution. Its signature lists both constructor parameters so the tracing advice can
            // report them.
            jpConstructor = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.expr.impl.lang.docbasic.migrate.DfMigrateDocbasicToJava", "com.seldevia.fc.client.IDfSession:com.seldevia.fc.expr.IDfMigrationOptions:", "session:options:", ""), 29);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Stores the session and options, creates the empty lists, reads the error limit and records
     * whether the session is usable. Nothing here throws for an unusable session; the result is
     * kept and acted on by migrate. A null options argument fails at getMaxErrors with a
     * NullPointerException.
     */
    public DfMigrateDocbasicToJava(IDfSession session, IDfMigrationOptions options) {
        // Each tracing point first checks whether the JoinPoint already exists. Whichever of the
        // before, after-returning or after-throwing advice runs first creates it, and the others
        // reuse it.
        JoinPoint jp = null;
        try {
            // Tracing advice runs only when the shared tracing condition is true. When tracing is
            // off, the method body runs with no JoinPoint created at all.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpConstructor, this, this, session, options);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            m_session = session;
            m_options = (DfMigrationOptions)options;
            m_listCodeObjInfos = new LinkedList<>();
            m_listErrors = new LinkedList<>();
            m_nMaxErrors = options.getMaxErrors();
            // Gets its first entries from appendSkippedType during buildListOfCodeObjInfos. The
            // getter hands this same object out.
            m_listSkippedTypes = new DfList(2);
            // Must follow the assignment of m_session, because the check asks that session whether
            // a transaction is active.
            validateSessionState();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpConstructor, this, this, session, options);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpConstructor, this, this, session, options);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            // The catch parameter is rethrown unchanged after the after-throwing advice. Because
            // it is never reassigned, Java's precise rethrow limits it to the exceptions the try
            // body can throw, so the constructor needs no throws clause.
            throw e;
        }
    }

    /**
     * Runs the whole migration in a fixed order: session check, user capture, permission check,
     * repository check, list building, then either the listing or parsing followed by saving. The
     * sync object is updated only after a full save completes. Any DfException that is not already
     * a DfJavaExprInstallException is wrapped, and the result getters stay usable after a failure.
     */
    public void migrate() throws DfJavaExprInstallException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpMigrate, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // The stored cause is null when a transaction was active, and is the check's own
            // exception when the check failed.
            if (!m_bValidSessionState) {
                throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_INVALID_SESSION_STATE", new String[0], m_validSessionStateError);
            }
            try {
                // The user and login name must be captured before verifyPermissions and
                // parseExprs, because verifyUserPerms reads both fields for every expression it
                // checks.
                m_user = m_session.getUser(null);
                m_strUserName = m_session.getLoginUserName();
                // Permissions are checked before any repository query. A non-privileged user is
                // rejected before the expression list is even built.
                verifyPermissions();
                // Stops with an error that lists every missing repository item, so no expression
                // is read from a repository that lacks the validation types or the relation type.
                verifyDocbaseSetup();
                buildListOfCodeObjInfos();
                // In list-only mode nothing is parsed or saved. The grouped expressions are only
                // written to m_bufDump, which getExprListString then returns.
                if (m_options.getListExprsOnly()) {
                    dumpExprs();
                } else {
                    // parseExprs throws once the error limit is reached, and then saveData does
                    // not run for any code object.
                    parseExprs();
                    saveData();
                    // Reached only when parsing and every per-object save succeeded.
                    DfMigrationUtilities.updateSyncObject(m_session);
                }
            } catch (DfJavaExprInstallException ce) {
                throw ce;
            } catch (DfException dfe) {
                // Other repository errors are wrapped with their message. Unchecked exceptions,
                // such as the RuntimeException from setQueryString or appendSkippedType, are not
                // caught here and leave migrate as they are.
                throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_ERROR", new String[]{dfe.getMessage()}, dfe);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpMigrate, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpMigrate, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Counts every error recorded so far, at expression level and at code-object level. The two
     * handlers call this method to decide whether the limit has been reached.
     */
    public int getNumErrors() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetNumErrors, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            int ret = m_listErrors.size();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                Object object = Conversions.intObject(ret);
                if (jp == null) {
                    jp = Factory.makeJP(jpGetNumErrors, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, jp);
            }
            return ret;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetNumErrors, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public IDfList getErrorList() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetErrorList, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // Builds a new list of the errors' toString forms on each call. Any error whose append
            // throws a DfException is silently dropped, so the list can be shorter than
            // getNumErrors.
            DfList retval = new DfList(2, m_listErrors.size());
            for (DfJavaExprInstallException e : m_listErrors) {
                try {
                    retval.appendString(e.toString());
                } catch (DfException dfe) {}
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetErrorList, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, jp);
            }
            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetErrorList, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Returns the internal list itself, so changes a caller makes to it are seen by this object
     * and by later calls.
     */
    public IDfList getListOfSkippedTypes() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetListOfSkippedTypes, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfList ret = m_listSkippedTypes;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetListOfSkippedTypes, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, jp);
            }
            return ret;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetListOfSkippedTypes, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Builds one four-element entry per valid expression of each code object with at least one
     * valid expression: type name, dm_func_expr id, module id and expression text, at indexes 0 to
     * 3. The module id is the one recorded by saveData for that code object, so the list reflects
     * a completed save.
     */
    public IDfList getListOfMigratedExpressions() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetListOfMigratedExpressions, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfList retval = new DfList(4096);
            for (CodeObjInfo codeObjInfo : m_listCodeObjInfos) {
                ExprInfo exprInfo;
                // Code objects with no valid expression are skipped as a whole, without looking at
                // their ExprInfo items.
                if (codeObjInfo.getValidExprCount() <= 0) continue;
                Iterator it = codeObjInfo.getExprInfos();
                while (it.hasNext()) {
                    exprInfo = (ExprInfo)it.next();
                    // Only expressions that generateExprMethods marked valid are listed; invalid
                    // ones stay in the code object but are left out here.
                    if (!exprInfo.isValid()) continue;
                    IDfList exprElem = new DfList(2);
                    try {
                        exprElem.append(codeObjInfo.getTypeName());
                        exprElem.append(exprInfo.getFuncExprId().toString());
                        exprElem.append(codeObjInfo.getModuleId().toString());
                        exprElem.append(exprInfo.getExpression());
                        retval.append(exprElem);
                    } catch (DfException dfe) {
                        // The getter declares no checked exceptions, so a DfException while
                        // appending is rethrown unchecked.
                        throw new RuntimeException(dfe);
                    }
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetListOfMigratedExpressions, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, jp);
            }
            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetListOfMigratedExpressions, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    public String getExprListString() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetExprListString, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // While no listing exists, the result is an empty string rather than null.
            String s = m_bufDump == null ? "" : m_bufDump.toString();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetExprListString, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, jp);
            }
            return s;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetExprListString, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Lets an expression through when the login name equals its type's owner attribute or the user
     * is a superuser; otherwise it throws with the login name and type name. generateExprMethod
     * calls this for each expression whose type it found, so an ownership failure counts as one
     * expression error.
     */
    private void verifyUserPerms(IDfType t) throws DfJavaExprInstallException, DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyUserPerms, this, this, t);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // The superuser test runs only when the user is not the owner, because the &&
            // short-circuits once the name matches.
            if (!m_strUserName.equals(t.getString("owner")) && !m_user.isSuperUser()) {
                throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_NOT_TYPEOWNER_OR_SUPERUSER", new String[]{m_strUserName, t.getName()});
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyUserPerms, this, this, t);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyUserPerms, this, this, t);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Checks that the repository has the dmc_validation_module and dmc_validation_relation types
     * and a dm_relation_type named dmc_expr_to_module. If any is missing, the exception names all
     * the missing items in one comma-separated string.
     */
    private void verifyDocbaseSetup() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyDocbaseSetup, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfType tValModule = m_session.getType("dmc_validation_module");
            IDfType tValRelation = m_session.getType("dmc_validation_relation");
            // Looked up by qualification: a null result means no relation type with that name
            // exists.
            IDfPersistentObject valRelType = m_session.getObjectByQualification("dm_relation_type WHERE relation_name = 'dmc_expr_to_module'");
            if (tValModule == null || tValRelation == null || valRelType == null) {
                // The separator starts empty so the first missing item has no leading comma.
                // Example: with the module type and the relation type missing, the text is
                // "dmc_validation_module, dmc_expr_to_module relation type".
                String sep = "";
                StringBuffer b = new StringBuffer(128);
                if (tValModule == null) {
                    b.append("dmc_validation_module");
                    sep = ", ";
                }
                if (tValRelation == null) {
                    b.append(sep).append("dmc_validation_relation");
                    sep = ", ";
                }
                if (valRelType == null) {
                    b.append(sep).append("dmc_expr_to_module relation type");
                }
                throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_NO_DOCBASE_SUPPORT", new String[]{b.toString()});
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyDocbaseSetup, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyDocbaseSetup, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Runs the selection query chosen by setQueryString and turns its rows into ExprInfo items.
     * Rows are grouped into CodeObjInfo entries by routine_id, and only adjacent rows are merged:
     * a routine_id that appears again after another one starts a new entry. Rows whose type is not
     * accessible are skipped and their type is recorded. The collection is closed even when
     * reading fails.
     */
    private void buildListOfCodeObjInfos() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildListOfCodeObjInfos, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // Tracks the code object that new expressions are added to. It changes only when the
            // routine_id of the current row differs from the previous one.
            CodeObjInfo lastCodeObjInfo = null;
            // A sentinel for "no routine yet"; the lastCodeObjInfo null test below also covers the
            // first row.
            String strLastRoutineId = "$";
            IDfCollection c = null;
            // The query prefix is built once. getRepeatingInfo cuts the buffer back to the
            // constant prefix length on each call and appends the current expression id, so the
            // prefix length must match GET_EXPR_TEXT_AND_TYPES_QRY_BEGIN_LEN.
            StringBuffer bufQry = new StringBuffer(128);
            bufQry.append("SELECT r_object_id, expression_text, type_name from dm_func_expr where r_object_id = '");
            try {
                IDfId idCodeObj;
                ACLInfo aclInfo;
                DfQuery q = new DfQuery();
                // Sets the DQL from the list type in the options; an unknown list type throws a
                // RuntimeException here.
                this.setQueryString(q);
                DfLogger.debug(this, "Build list query: {0}", new String[]{q.getDQL()}, null);
                c = q.execute(m_session, 1);
                rows:
                while (c.next()) {
                    boolean hasMore;
                    ExprInfo exprInfo;
                    String strTypeName = c.getString("type_name");
                    // Skips whole runs of rows whose type cannot be read. Example: for types A, A,
                    // B with A inaccessible, A is recorded, the cursor moves to the B row and B is
                    // tested. If the rows run out while skipping, the labelled break leaves the
                    // row loop.
                    while (!this.isTypeAccessible(strTypeName)) {
                        this.appendSkippedType(strTypeName);
                        hasMore = this.iterateToNextType(c, strTypeName);
                        if (!hasMore) break rows;
                        strTypeName = c.getString("type_name");
                    }
                    // Expression text and the full type list are not in the selection query;
                    // getRepeatingInfo loads them for this expression with a second query.
                    exprInfo = new ExprInfo(c.getId("r_object_id"), c.getString("routine_name"), c.getInt("expression_type"), c.getInt("expression_lang"), c.getInt("expression_kind"), strTypeName);
                    this.getRepeatingInfo(exprInfo, bufQry);
                    idCodeObj = c.getId("routine_id");
                    String strRoutineId = idCodeObj.toString();
                    // A new entry is started for the first row and whenever the routine_id
                    // changes. Grouping therefore depends on the result order, which the query
                    // builders set with ORDER BY e.parent_id, e.r_object_id.
                    if (lastCodeObjInfo == null || !strLastRoutineId.equals(strRoutineId)) {
                        lastCodeObjInfo = new CodeObjInfo(idCodeObj);
                        lastCodeObjInfo.setTypeName(exprInfo.getType());
                        strLastRoutineId = strRoutineId;
                        // Reads owner and ACL data from the dmi_expr_code row of the routine.
                        aclInfo = this.getACLInfoForRoutine(strLastRoutineId);
                        // Without a dmi_expr_code row the type is recorded as skipped, but the
                        // entry is still added to the list, with no ACL information.
                        if (aclInfo == null) {
                            this.appendSkippedType(strTypeName);
                        } else {
                            lastCodeObjInfo.setACLInfo(aclInfo);
                        }
                        m_listCodeObjInfos.add(lastCodeObjInfo);
                    }
                    lastCodeObjInfo.addExprInfo(exprInfo);
                }
            } finally {
                // Close failures are ignored, so an error from close cannot hide an exception
                // thrown by the loop.
                if (c != null) {
                    try {
                        c.close();
                    } catch (Exception exception) {}
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildListOfCodeObjInfos, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildListOfCodeObjInfos, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Reads owner_name, acl_name and acl_domain of the dmi_expr_code row whose id is the routine
     * id. Only the first row is used. Returns null when there is none, which the caller treats as
     * a skipped type.
     */
    private ACLInfo getACLInfoForRoutine(String strRoutineId) throws DfException {
        JoinPoint jp = null;
        try {
            ACLInfo ret;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetACLInfoForRoutine, this, this, strRoutineId);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            StringBuffer b = new StringBuffer(128);
            // The id is placed inside a quoted DQL literal; here it comes from an IDfId's string
            // form.
            b.append("SELECT owner_name, acl_name, acl_domain FROM dmi_expr_code WHERE r_object_id = '").append(strRoutineId).append("'");
            DfQuery q = new DfQuery();
            q.setDQL(b.toString());
            IDfCollection c = q.execute(m_session, 1003);
            try {
                if (c.next()) {
                    String strOwnerName = c.getString("owner_name");
                    String strACLName = c.getString("acl_name");
                    String strACLDomain = c.getString("acl_domain");
                    ret = new ACLInfo(strACLName, strACLDomain, strOwnerName);
                } else {
                    ret = null;
                }
            } finally {
                try {
                    // Closing is done in finally; a close failure is only logged, so the result or
                    // the query's exception still leaves the method.
                    c.close();
                } catch (Exception e) {
                    DfLogger.warn(this, "DFC_CORE_EXCEPTION_IGNORED", null, e);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetACLInfoForRoutine, this, this, strRoutineId);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, jp);
            }
            return ret;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetACLInfoForRoutine, this, this, strRoutineId);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Decides whether rows of this type are migrated. A type counts as accessible when
     * DfMigrationUtilities.getType returns an object. A DfException during the lookup counts as
     * not accessible, so that type's rows are skipped instead of ending the run.
     */
    private boolean isTypeAccessible(String strTypeName) {
        JoinPoint jp = null;
        try {
            boolean ret;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpIsTypeAccessible, this, this, strTypeName);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            try {
                IDfType type = DfMigrationUtilities.getType(m_session, strTypeName);
                ret = type != null;
            } catch (DfException dfe) {
                ret = false;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                Object object = Conversions.booleanObject(ret);
                if (jp == null) {
                    jp = Factory.makeJP(jpIsTypeAccessible, this, this, strTypeName);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, jp);
            }
            return ret;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpIsTypeAccessible, this, this, strTypeName);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Moves the cursor past every following row that has the same type_name. It returns true when
     * the cursor stands on the first row of a different type, and false when the rows ran out.
     * Example: on the first of rows A, A, B with type A, two calls to next reach B and the result
     * is true.
     */
    private boolean iterateToNextType(IDfCollection c, String strTypeName) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpIterateToNextType, this, this, c, strTypeName);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // The cursor is assumed to stand on a row of strTypeName, so the first next moves away
            // from it before the comparison starts.
            boolean hasMore = c.next();
            while (hasMore) {
                String type = c.getString("type_name");
                if (!type.equals(strTypeName)) break;
                hasMore = c.next();
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                Object object = Conversions.booleanObject(hasMore);
                if (jp == null) {
                    jp = Factory.makeJP(jpIterateToNextType, this, this, c, strTypeName);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, jp);
            }
            return hasMore;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpIterateToNextType, this, this, c, strTypeName);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Runs a second query for one dm_func_expr object and copies its repeating type_name values
     * and its expression text into the ExprInfo. If the query returns no row, the ExprInfo gets
     * neither object types nor text. The buffer argument is reused across calls, and the prefix up
     * to the constant length stays in place.
     */
    private void getRepeatingInfo(ExprInfo exprInfo, StringBuffer bufWithQryStart) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetRepeatingInfo, this, this, exprInfo, bufWithQryStart);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // Truncation drops the id and suffix left by the previous call while keeping the
            // prefix, so one buffer serves every expression of the run.
            bufWithQryStart.setLength(GET_EXPR_TEXT_AND_TYPES_QRY_BEGIN_LEN);
            bufWithQryStart.append(exprInfo.getFuncExprId().toString()).append("' ORDER BY r_object_id");
            DfQuery q = new DfQuery();
            q.setDQL(bufWithQryStart.toString());
            IDfCollection c = q.execute(m_session, 1);
            try {
                int nExprElems;
                if (c.next()) {
                    // All values of the repeating type_name attribute are kept.
                    // generateExprMethods later rejects an expression with more than one type.
                    int nObjTypes = c.getValueCount("type_name");
                    String[] arrStrTypes = new String[nObjTypes];
                    for (int i = 0; i < nObjTypes; ++i) {
                        arrStrTypes[i] = c.getRepeatingString("type_name", i);
                    }
                    exprInfo.setObjectTypes(arrStrTypes);
                    nExprElems = c.getValueCount("expression_text");
                    // The buffer is sized from the value count before any segment is appended.
                    exprInfo.initExprBuf(nExprElems);
                    // A single text value is read directly from the collection row. With several
                    // values, the object itself is fetched and every value is read from it in
                    // index order, so the segments are joined in stored order.
                    if (nExprElems == 1) {
                        exprInfo.appendExprSegment(c.getRepeatingString("expression_text", 0));
                    } else {
                        IDfPersistentObject pobj = m_session.getObject(exprInfo.getFuncExprId());
                        for (int i = 0; i < nExprElems; ++i) {
                            exprInfo.appendExprSegment(pobj.getRepeatingString("expression_text", i));
                        }
                    }
                }
            } finally {
                try {
                    c.close();
                } catch (Exception e) {
                    DfLogger.warn(this, "DFC_CORE_EXCEPTION_IGNORED", null, e);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetRepeatingInfo, this, this, exprInfo, bufWithQryStart);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetRepeatingInfo, this, this, exprInfo, bufWithQryStart);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Maps the list type to a query builder: 0 selects all expressions, 1 selects by type names
     * and 2 selects by expression ids. Any other value throws a RuntimeException, which migrate
     * does not wrap because it catches only DfException.
     */
    private void setQueryString(IDfQuery q) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpSetQueryString, this, this, q);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            switch (m_options.getListType()) {
                case 0: {
                    q.setDQL(this.buildAllQuery());
                    break;
                }
                case 1: {
                    q.setDQL(this.buildTypeQuery());
                    break;
                }
                case 2: {
                    q.setDQL(this.buildExprQuery());
                    break;
                }
                default: {
                    throw new RuntimeException("Bad list type in DfMigrationOptions: " + m_options.getListType());
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpSetQueryString, this, this, q);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpSetQueryString, this, this, q);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Returns the selection criteria, 1 to 4, which decide which already-migrated expressions are
     * left out. Each builder calls it again in its default branch to put the bad value into the
     * message.
     */
    private int getQueryType() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetQueryType, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            int n = m_options.getExprSelectionCriteria();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                Object object = Conversions.intObject(n);
                if (jp == null) {
                    jp = Factory.makeJP(jpGetQueryType, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(object, jp);
            }
            return n;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGetQueryType, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Selects every expression with expression_lang 1, expression_type 0 and expression_kind '1',
     * joined with its dm_aggr_domain row for the type name. The AS aliases fix the column names
     * that buildListOfCodeObjInfos reads. The selection criteria add a NOT IN filter on existing
     * relations, and the ORDER BY gives the row order that grouping relies on.
     */
    private String buildAllQuery() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildAllQuery, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            StringBuffer buffer = new StringBuffer(256);
            buffer.append("SELECT e.r_object_id AS \"r_object_id\", e.parent_id AS \"parent_id\", e.routine_id AS \"routine_id\", e.routine_name AS \"routine_name\", e.expression_type AS \"expression_type\", e.expression_lang AS \"expression_lang\", e.expression_kind AS \"expression_kind\", d.type_name AS \"type_name\" FROM dm_func_expr e, dm_aggr_domain d");
            switch (this.getQueryType()) {
                // Criteria 1 leaves out every expression that is already the parent of any
                // validation relation.
                case 1: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1' AND e.r_object_id NOT IN (SELECT parent_id FROM dmc_validation_relation)");
                    break;
                }
                // Criteria 2 leaves out only expressions whose relation has has_implementation set
                // and whose module has implementation_enabled set, so related but unimplemented
                // expressions are selected again.
                case 2: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1' AND e.r_object_id NOT IN (SELECT r.parent_id FROM dmc_validation_relation r, dmc_validation_module m WHERE r.child_id = m.r_object_id AND r.has_implementation = 1 AND m.implementation_enabled = 1)");
                    break;
                }
                // Criteria 3 leaves out expressions whose relation has expr_enabled set and whose
                // module is enabled.
                case 3: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1' AND e.r_object_id NOT IN (SELECT r.parent_id FROM dmc_validation_relation r, dmc_validation_module m WHERE r.child_id = m.r_object_id AND r.expr_enabled = 1 AND m.implementation_enabled = 1)");
                    break;
                }
                // Criteria 4 applies no relation filter and selects every matching expression.
                // With this value saveData(CodeObjInfo, ...) also asks the module maker to replace
                // existing modules.
                case 4: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1'");
                    break;
                }
                // Any other criteria value throws an unchecked IllegalArgumentException before a
                // query is built.
                default: {
                    throw new IllegalArgumentException("Bad selection type: " + this.getQueryType());
                }
            }
            buffer.append(" ORDER BY e.parent_id ASC, e.r_object_id ASC");
            String ret = buffer.toString();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildAllQuery, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, jp);
            }
            return ret;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildAllQuery, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Chooses between an equality test for exactly one type name and an IN list for any other
     * count. An empty list goes to buildTypeListQuery, whose IN clauses then hold no values.
     */
    private String buildTypeQuery() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildTypeQuery, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            List listTypes = m_options.getList();
            String ret = listTypes.size() == 1 ? this.buildSingleTypeQuery(listTypes) : this.buildTypeListQuery(listTypes);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildTypeQuery, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, jp);
            }
            return ret;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildTypeQuery, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Same selection as buildAllQuery, limited to one type name. The name is escaped once and used
     * twice: in the outer WHERE and in the NOT IN subquery, which also limits the relations it
     * looks at to that type. Example: a type name containing a single quote is written with the
     * quote doubled.
     */
    private String buildSingleTypeQuery(List list) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildSingleTypeQuery, this, this, list);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            StringBuffer buffer = new StringBuffer(256);
            String strType = escapeQuotes((String)list.get(0));
            buffer.append("SELECT e.r_object_id AS \"r_object_id\", e.parent_id AS \"parent_id\", e.routine_id AS \"routine_id\", e.routine_name AS \"routine_name\", e.expression_type AS \"expression_type\", e.expression_lang AS \"expression_lang\", e.expression_kind AS \"expression_kind\", d.type_name AS \"type_name\" FROM dm_func_expr e, dm_aggr_domain d");
            switch (this.getQueryType()) {
                case 1: {
                    // The subquery declares its own e and d aliases, which shadow the outer ones
                    // inside the parentheses, so the outer join is not affected.
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND d.type_name = '").append(strType).append("' AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1' AND e.r_object_id NOT IN (SELECT r.parent_id from dmc_validation_relation r, dmc_validation_module m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name = '").append(strType).append("')");
                    break;
                }
                case 2: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND d.type_name = '").append(strType).append("' AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1' AND e.r_object_id NOT IN (SELECT r.parent_id from dmc_validation_relation r, dmc_validation_module m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name = '").append(strType).append("' AND r.has_implementation = 1 AND m.implementation_enabled = 1)");
                    break;
                }
                case 3: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND d.type_name = '").append(strType).append("' AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1' AND e.r_object_id NOT IN (SELECT r.parent_id from dmc_validation_relation r, dmc_validation_module m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name = '").append(strType).append("' AND r.expr_enabled = 1 AND m.implementation_enabled = 1)");
                    break;
                }
                case 4: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND d.type_name = '").append(strType).append("' AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1'");
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Bad selection type: " + this.getQueryType());
                }
            }
            buffer.append(" ORDER BY e.parent_id ASC, e.r_object_id ASC");
            String ret = buffer.toString();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildSingleTypeQuery, this, this, list);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, jp);
            }
            return ret;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildSingleTypeQuery, this, this, list);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Same selection as buildSingleTypeQuery for several type names. appendInList is called twice
     * in each case, once for the outer IN and once for the subquery's IN, so both use the same
     * escaped and quoted names.
     */
    private String buildTypeListQuery(List list) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildTypeListQuery, this, this, list);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            StringBuffer buffer = new StringBuffer(256);
            buffer.append("SELECT e.r_object_id AS \"r_object_id\", e.parent_id AS \"parent_id\", e.routine_id AS \"routine_id\", e.routine_name AS \"routine_name\", e.expression_type AS \"expression_type\", e.expression_lang AS \"expression_lang\", e.expression_kind AS \"expression_kind\", d.type_name AS \"type_name\" FROM dm_func_expr e, dm_aggr_domain d");
            switch (this.getQueryType()) {
                case 1: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND d.type_name IN ( ");
                    DfMigrateDocbasicToJava.appendInList(list, buffer);
                    buffer.append(" ) AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1' AND e.r_object_id NOT IN (SELECT r.parent_id from dmc_validation_relation r, dmc_validation_module m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name IN ( ");
                    DfMigrateDocbasicToJava.appendInList(list, buffer);
                    buffer.append(" ) )");
                    break;
                }
                case 2: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND d.type_name IN ( ");
                    DfMigrateDocbasicToJava.appendInList(list, buffer);
                    buffer.append(") AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1' AND e.r_object_id NOT IN (SELECT r.parent_id from dmc_validation_relation r, dmc_validation_module m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name IN ( ");
                    DfMigrateDocbasicToJava.appendInList(list, buffer);
                    buffer.append(" ) AND r.has_implementation = 1 AND m.implementation_enabled = 1)");
                    break;
                }
                case 3: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND d.type_name IN ( ");
                    DfMigrateDocbasicToJava.appendInList(list, buffer);
                    buffer.append(") AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1' AND e.r_object_id NOT IN (SELECT r.parent_id from dmc_validation_relation r, dmc_validation_module m, dm_func_expr e, dm_aggr_domain d WHERE r.child_id = m.r_object_id AND r.parent_id = e.r_object_id AND e.parent_id = d.r_object_id AND d.type_name IN ( ");
                    DfMigrateDocbasicToJava.appendInList(list, buffer);
                    buffer.append(" ) AND r.expr_enabled = 1 AND m.implementation_enabled = 1)");
                    break;
                }
                case 4: {
                    buffer.append("  WHERE e.parent_id = d.r_object_id AND d.type_name IN ( ");
                    DfMigrateDocbasicToJava.appendInList(list, buffer);
                    buffer.append(" ) AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1'");
                    break;
                }
                default: {
                    throw new IllegalArgumentException("Bad selection type: " + this.getQueryType());
                }
            }
            buffer.append(" ORDER BY e.parent_id ASC, e.r_object_id ASC");
            String ret = buffer.toString();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildTypeListQuery, this, this, list);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, jp);
            }
            return ret;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildTypeListQuery, this, this, list);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Selects explicitly named dm_func_expr ids, still limited to lang 1, type 0 and kind '1'. The
     * selection criteria are not consulted here, so the named expressions are selected whatever
     * relations they already have. One id gives an equality test, more ids give an IN list.
     */
    private String buildExprQuery() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildExprQuery, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            StringBuffer buffer = new StringBuffer(256);
            List list = m_options.getList();
            int nExprs = list.size();
            buffer.append("SELECT e.r_object_id AS \"r_object_id\", e.parent_id AS \"parent_id\", e.routine_id AS \"routine_id\", e.routine_name AS \"routine_name\", e.expression_type AS \"expression_type\", e.expression_lang AS \"expression_lang\", e.expression_kind AS \"expression_kind\", d.type_name AS \"type_name\" FROM dm_func_expr e, dm_aggr_domain d");
            if (nExprs == 1) {
                // The id is escaped before it is embedded in the quoted literal.
                String strExprId = escapeQuotes((String)list.get(0));
                buffer.append("  WHERE e.parent_id = d.r_object_id AND e.r_object_id = '").append(strExprId).append("' AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1'");
            } else {
                buffer.append("  WHERE e.parent_id = d.r_object_id AND e.r_object_id IN ( ");
                DfMigrateDocbasicToJava.appendInList(list, buffer);
                buffer.append(" ) AND e.expression_lang = 1 AND e.expression_type = 0 AND e.expression_kind = '1'");
            }
            buffer.append(" ORDER BY e.parent_id ASC, e.r_object_id ASC");
            String ret = buffer.toString();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildExprQuery, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, jp);
            }
            return ret;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildExprQuery, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Appends the list's strings as comma-separated, quoted and escaped DQL literals with no
     * spaces. Example: a, b gives 'a','b'. An empty list appends nothing. The method is static, so
     * its JoinPoint has null this and target.
     */
    private static void appendInList(List list, StringBuffer b) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpAppendInList, null, null, list, b);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            Iterator it = list.iterator();
            String sep = "";
            while (it.hasNext()) {
                String type = (String)it.next();
                b.append(sep).append('\'').append(escapeQuotes(type)).append('\'');
                sep = ",";
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpAppendInList, null, null, list, b);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpAppendInList, null, null, list, b);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    // Doubles single quotes so the value can be embedded in a quoted DQL literal.
    private static String escapeQuotes(String value) {
        // Example: O'Brien becomes O''Brien. A null value is returned unchanged as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Generates one class per code object, each with a new code-generation context named after the
     * code object and placed in the configured package. The class bytes and package are stored on
     * the CodeObjInfo, and the class is optionally verified. A code-object error is counted by
     * handleCodeObjException. When that returns an abort exception, the loop stops, every later
     * entry is marked failed and the exception is thrown.
     */
    private void parseExprs() throws DfJavaExprInstallException, DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpParseExprs, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            DfJavaExprInstallException maxErrExc = null;
            Iterator it = m_listCodeObjInfos.iterator();
            while (it.hasNext()) {
                CodeObjInfo codeObjInfo = (CodeObjInfo)it.next();
                // Created outside the inner try, so a failure here leaves the method directly and
                // is not counted against the error limit.
                IDfCodeGenContext context = DfCodeGenUtil.createCodeGenContext();
                context.setClassName(codeObjInfo.getClassName());
                context.setPackageName(m_options.getPackageName());
                try {
                    this.generateExprMethods(codeObjInfo, context);
                    // Taken after every expression of the code object has been handled, so the
                    // class holds only the methods whose parse succeeded.
                    byte[] classContent = context.getClassAsByteArray();
                    codeObjInfo.setClassContent(classContent);
                    // The package name is read back from the context instead of from the options,
                    // so it records whatever the context used.
                    codeObjInfo.setPackageName(context.getPackageName());
                    String strClassName = context.getQualifiedClassName();
                    // With verification off, the class content is already stored and the next code
                    // object follows.
                    if (!m_options.getVerifyClasses()) continue;
                    this.verifyClass(strClassName, classContent, codeObjInfo);
                } catch (DfJavaExprInstallException ce) {
                    maxErrExc = this.handleCodeObjException(ce, codeObjInfo);
                    // processing stops once the error limit is reached
                    if (maxErrExc != null) break;
                }
            }
            // The iterator continues after the entry that hit the limit, which its handler has
            // already marked failed. All later entries are marked too, so no entry without
            // generated content appears unfailed.
            if (maxErrExc != null) {
                while (it.hasNext()) {
                    CodeObjInfo info = (CodeObjInfo)it.next();
                    info.setFailed(true);
                }
                throw maxErrExc;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpParseExprs, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpParseExprs, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Looks up the existing validation module of the code object and, only if one is found, its
     * relations. Only entries that have a module get a relation map.
     */
    private void findExistingObjects(CodeObjInfo codeObjInfo) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFindExistingObjects, this, this, codeObjInfo);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            this.findExistingValModules(codeObjInfo);
            if (codeObjInfo.hasModule()) {
                this.findExistingValRelations(codeObjInfo);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFindExistingObjects, this, this, codeObjInfo);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFindExistingObjects, this, this, codeObjInfo);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Finds a dmc_validation_module whose expr_code_object_id is this code object's id. Only the
     * first row is used, and when there is no row the code object keeps no existing module.
     */
    private void findExistingValModules(CodeObjInfo codeObjInfo) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFindExistingValModules, this, this, codeObjInfo);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            StringBuffer bufQry = new StringBuffer(128);
            bufQry.append("SELECT r_object_id, expr_code_object_id FROM dmc_validation_module WHERE expr_code_object_id = '").append(codeObjInfo.getCodeObjId()).append("'");
            DfQuery q = new DfQuery();
            q.setDQL(bufQry.toString());
            IDfCollection c = q.execute(m_session, 3);
            try {
                if (c.next()) {
                    codeObjInfo.setExistingModule(c.getId("r_object_id"));
                }
            } finally {
                try {
                    c.close();
                } catch (Exception e) {
                    DfLogger.warn(this, "DFC_CORE_EXCEPTION_IGNORED", null, e);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFindExistingValModules, this, this, codeObjInfo);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFindExistingValModules, this, this, codeObjInfo);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Maps each expression id (the relation's parent_id, as a string) to the id of its
     * dmc_validation_relation that points at the existing module. If an expression has several
     * such relations, the last row read wins. The map is set even when it is empty.
     */
    private void findExistingValRelations(CodeObjInfo codeObjInfo) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFindExistingValRelations, this, this, codeObjInfo);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            StringBuffer bufQry = new StringBuffer(128);
            // getExistingModuleId is set only when findExistingValModules found a module;
            // findExistingObjects calls this method only in that case.
            bufQry.append("SELECT r_object_id, parent_id FROM dmc_validation_relation WHERE child_id = '").append(codeObjInfo.getExistingModuleId().toString()).append("'");
            DfQuery q = new DfQuery();
            q.setDQL(bufQry.toString());
            IDfCollection c = q.execute(m_session, 3);
            Map mapFuncExprToValRel = new TreeMap();
            try {
                while (c.next()) {
                    mapFuncExprToValRel.put(c.getString("parent_id"), c.getId("r_object_id"));
                }
                codeObjInfo.setFuncExprToValRelMap(mapFuncExprToValRel);
            } finally {
                try {
                    c.close();
                } catch (Exception e) {
                    DfLogger.warn(this, "DFC_CORE_EXCEPTION_IGNORED", null, e);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFindExistingValRelations, this, this, codeObjInfo);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFindExistingValRelations, this, this, codeObjInfo);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Stores each code object that is not marked failed, in a transaction of its own: lock the
     * code object, look up existing objects, write the module and relations, commit. One
     * code-generation context is shared by all objects. The first failure aborts that object's
     * transaction and ends the loop with an exception naming the code object. Objects committed
     * before it stay committed.
     */
    private void saveData() throws DfJavaExprInstallException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpSaveData, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfCodeGenContext context = this.createCodeGenContext();
            for (CodeObjInfo codeObjInfo : m_listCodeObjInfos) {
                // Records whether beginTrans succeeded, so abortTrans is called only for a
                // transaction that was really opened.
                boolean bInTrans = false;
                // Entries marked failed by the error handling are skipped.
                if (codeObjInfo.isFailed()) continue;
                try {
                    m_session.beginTrans();
                    bInTrans = true;
                    this.fetchAndLockCodeObj(codeObjInfo);
                    this.findExistingObjects(codeObjInfo);
                    this.saveData(codeObjInfo, context);
                    m_session.commitTrans();
                } catch (Throwable t) {
                    // If the abort itself fails, that failure is thrown instead. Its message
                    // carries both messages and the code object id, and it is chained to the abort
                    // error.
                    if (bInTrans) {
                        try {
                            m_session.abortTrans();
                        } catch (DfException e) {
                            throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_ABORT_TRANS_FAIL_AFTER_ERROR", new Object[]{t.getMessage(), e.getMessage(), codeObjInfo.getCodeObjId().toString()}, e);
                        }
                    }
                    // The original throwable is kept as the cause, and its toString goes into the
                    // message together with the code object id.
                    String[] args = new String[]{codeObjInfo.getCodeObjId().toString(), t.toString()};
                    throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_CODEOBJ_ERROR", args, t);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpSaveData, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpSaveData, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Writes one code object's module and relations. Class content is passed only when at least
     * one expression is valid; otherwise the module maker gets null. An existing module is
     * updated, and replaced when the criteria is 4; otherwise a new module is created. The
     * relations, the module-to-jar relation and the module id on the CodeObjInfo follow in that
     * order.
     */
    private void saveData(CodeObjInfo codeObjInfo, IDfCodeGenContext context) throws DfJavaExprInstallException, DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpSaveDataForObject, this, this, codeObjInfo, context);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            byte[] classContent = null;
            if (codeObjInfo.getValidExprCount() > 0) {
                classContent = codeObjInfo.getClassContent();
            }
            DfValidationModuleMaker mm = new DfValidationModuleMaker(m_session, context, codeObjInfo, classContent);
            boolean bReplace = m_options.getExprSelectionCriteria() == 4;
            // hasModule reflects what findExistingValModules found earlier in the same
            // transaction.
            IDfId idModule = codeObjInfo.hasModule() ? mm.update(bReplace) : mm.create();
            // Relations are created only after the module id is known, since each relation points
            // its child at that module.
            this.createRelations(codeObjInfo, idModule);
            // The jar id comes from the module maker after create or update.
            // createModuleJarRelation does nothing when either id is null or a null id.
            this.createModuleJarRelation(idModule, mm.getJarId());
            // Recorded last, so getListOfMigratedExpressions sees a module id only for code
            // objects whose relations were also written.
            codeObjInfo.setModuleId(idModule);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpSaveDataForObject, this, this, codeObjInfo, context);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpSaveDataForObject, this, this, codeObjInfo, context);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Gives each expression of the code object a relation to the module, valid or not. An
     * expression that already has a relation gets it updated; any other expression gets a new one
     * pointing at idModule.
     */
    private void createRelations(CodeObjInfo codeObjInfo, IDfId idModule) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateRelations, this, this, codeObjInfo, idModule);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            Iterator it = codeObjInfo.getExprInfos();
            while (it.hasNext()) {
                ExprInfo exprInfo = (ExprInfo)it.next();
                if (exprInfo.hasRelation()) {
                    this.updateRelation(exprInfo);
                    continue;
                }
                this.createRelation(exprInfo, idModule);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateRelations, this, this, codeObjInfo, idModule);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateRelations, this, this, codeObjInfo, idModule);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Saves a new dmc_validation_relation named dmc_expr_to_module, with the expression as parent
     * and the module as child. expr_enabled and has_implementation are both set from the
     * expression's validity, so an expression whose parse failed is linked but disabled.
     */
    private void createRelation(ExprInfo exprInfo, IDfId idModule) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateRelation, this, this, exprInfo, idModule);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfId idExpr = exprInfo.getFuncExprId();
            boolean bValid = exprInfo.isValid();
            IDfRelation relation = (IDfRelation)m_session.newObject("dmc_validation_relation");
            relation.setParentId(idExpr);
            relation.setChildId(idModule);
            relation.setRelationName("dmc_expr_to_module");
            relation.setBoolean("expr_enabled", bValid);
            relation.setBoolean("has_implementation", bValid);
            relation.save();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateRelation, this, this, exprInfo, idModule);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateRelation, this, this, exprInfo, idModule);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Links the module to its jar with a dm_relation named dmc_module_to_jar, once. If a relation
     * with the same parent, child and name already exists, nothing is written, so saving the same
     * module again adds no duplicate.
     */
    private void createModuleJarRelation(IDfId idModule, IDfId idJar) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateModuleJarRelation, this, this, idModule, idJar);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // isNull is checked after the null checks, so a missing id and a null id both skip the
            // link.
            if (idModule != null && idJar != null && !idModule.isNull() && !idJar.isNull()) {
                StringBuffer b = new StringBuffer(80);
                b.append("dm_relation WHERE parent_id = '").append(idModule.toString()).append("' AND child_id = '").append(idJar.toString()).append("' AND relation_name = '").append("dmc_module_to_jar").append("'");
                IDfRelation relation = (IDfRelation)m_session.getObjectByQualification(b.toString());
                if (relation == null) {
                    relation = (IDfRelation)m_session.newObject("dm_relation");
                    relation.setParentId(idModule);
                    relation.setChildId(idJar);
                    relation.setRelationName("dmc_module_to_jar");
                    relation.save();
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateModuleJarRelation, this, this, idModule, idJar);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateModuleJarRelation, this, this, idModule, idJar);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Refreshes the flags of an expression's existing relation from its current validity, so a
     * previously failed expression that now parses becomes enabled and the reverse. If no object
     * comes back for the stored relation id, a new relation is created through createRelation
     * instead.
     */
    private void updateRelation(ExprInfo exprInfo) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpUpdateRelation, this, this, exprInfo);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            boolean bValid = exprInfo.isValid();
            IDfRelation relation = (IDfRelation)m_session.getObject(exprInfo.getExistingRelationId());
            if (relation != null) {
                relation.setBoolean("expr_enabled", bValid);
                relation.setBoolean("has_implementation", bValid);
                relation.save();
            } else {
                this.createRelation(exprInfo, exprInfo.getParent().getCodeObjId());
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpUpdateRelation, this, this, exprInfo);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpUpdateRelation, this, this, exprInfo);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Parses every expression of the code object into the shared context and marks each one valid
     * or invalid. An expression with more than one object type, or with an unsupported id type
     * part or expression type, fails before parsing. Each failure is passed to
     * handleExprException, which throws only when the error limit is reached; otherwise the loop
     * continues with the next expression.
     */
    private void generateExprMethods(CodeObjInfo codeObjInfo, IDfCodeGenContext context) throws DfJavaExprInstallException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGenerateExprMethods, this, this, codeObjInfo, context);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            Iterator it = codeObjInfo.getExprInfos();
            while (it.hasNext()) {
                ExprInfo exprInfo = (ExprInfo)it.next();
                try {
                    // The type part of the dm_func_expr id must equal 85 and the expression type
                    // must be 0; any other pair is rejected as unsupported.
                    int nObjType = exprInfo.getFuncExprId().getTypePart();
                    int type = exprInfo.getExprType();
                    // The type-count test comes first, so an expression that fails both tests is
                    // reported as having multiple types.
                    if (exprInfo.getNumObjectTypes() > 1) {
                        throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_MULT_TYPES_NOT_SUPPORTED", new String[]{exprInfo.getFuncExprId().toString()});
                    }
                    if (nObjType != 85 || type != 0) {
                        // The type part is reported in hexadecimal and the expression type in
                        // decimal, along with the expression id.
                        throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_UNSUPPORTED_EXPR_SYNTAX", new String[]{exprInfo.getFuncExprId().toString(), Integer.toHexString(nObjType), Integer.toString(type)});
                    }
                    this.generateExprMethod(exprInfo, context);
                    exprInfo.setValid(true);
                } catch (Exception e) {
                    exprInfo.setValid(false);
                    this.handleExprException(e, codeObjInfo, exprInfo);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGenerateExprMethods, this, this, codeObjInfo, context);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGenerateExprMethods, this, this, codeObjInfo, context);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Prepares the context with the expression's type and parses the text as Docbasic under the
     * expression's name. When a type name is present, the type must exist and pass verifyUserPerms
     * before its lite type is set. Without a type name, parsing runs with whatever type the
     * context last held. A parse error is rethrown as a migration exception tied to the expression
     * id.
     */
    private void generateExprMethod(ExprInfo exprInfo, IDfCodeGenContext context) throws DfJavaExprInstallException, DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGenerateExprMethod, this, this, exprInfo, context);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            String strExpr = exprInfo.getExpression();
            String strExprName = exprInfo.getExprName();
            String strTypeName = exprInfo.getType();
            if (strTypeName != null) {
                IDfType type = DfMigrationUtilities.getType(m_session, strTypeName);
                if (type == null) {
                    String[] args = new String[]{strTypeName, exprInfo.getFuncExprId().toString()};
                    throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_TYPE_NOT_FOUND", args);
                }
                this.verifyUserPerms(type);
                // The type object is cast to the internal IType interface to get its lite type;
                // any other IDfType implementation fails here with a ClassCastException.
                ILiteType liteType = ((IType)type).getTypeLiteType();
                context.setType(liteType);
            }
            try {
                DfLogger.debug(this, "Parsing: \"{0}\"", new String[]{strExpr}, null);
                context.parseExpr("docbasic", strExpr, strExprName);
            } catch (DfExprCodeGenException cge) {
                // The failing text is logged at warn level; the generation error itself goes on as
                // the cause.
                DfLogger.warn(this, "Error parsing: \"{0}\"", new String[]{strExpr}, null);
                throw new DfJavaExprInstallException(exprInfo.getFuncExprId(), cge);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGenerateExprMethod, this, this, exprInfo, context);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpGenerateExprMethod, this, this, exprInfo, context);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Wraps a code-generation setup failure as a migration exception, so saveData can declare only
     * DfJavaExprInstallException.
     */
    private IDfCodeGenContext createCodeGenContext() throws DfJavaExprInstallException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateCodeGenContext, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfCodeGenContext context;
            try {
                context = DfCodeGenUtil.createCodeGenContext();
            } catch (DfExprCodeGenException cge) {
                throw new DfJavaExprInstallException(cge);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateCodeGenContext, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(context, jp);
            }
            return context;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpCreateCodeGenContext, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Records one expression failure. Non-migration exceptions are wrapped with the expression id,
     * the code object id and a message, which falls back to toString when getMessage is null. Once
     * the error count reaches the limit, an abort exception carrying the whole error list is
     * thrown and the code object is marked failed. Below the limit it returns and the caller goes
     * on.
     */
    private void handleExprException(Exception e, CodeObjInfo codeObjInfo, ExprInfo exprInfo) throws DfJavaExprInstallException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpHandleExprException, this, this, new Object[]{e, codeObjInfo, exprInfo});
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            boolean bIsCvtExc = e instanceof DfJavaExprInstallException;
            // The expression is marked invalid here as well as in the caller, so it is invalid
            // even when this handler is called from elsewhere.
            exprInfo.setValid(false);
            DfJavaExprInstallException cause;
            if (bIsCvtExc) {
                cause = (DfJavaExprInstallException)e;
            } else {
                String msg = e.getMessage();
                if (msg == null) {
                    msg = e.toString();
                }
                cause = new DfJavaExprInstallException("DFC_VALEXPR_MGRT_EXPR_ERROR", new String[]{exprInfo.getFuncExprId().toString(), codeObjInfo.getCodeObjId().toString(), msg}, e);
            }
            this.addException(cause);
            // Example: with a limit of 2, the first error leaves the count at 1 and returns; the
            // second makes it 2, and the run aborts.
            if (this.getNumErrors() >= m_nMaxErrors) {
                String[] args = new String[]{Integer.toString(m_nMaxErrors)};
                DfJavaExprInstallException ce = new DfJavaExprInstallException("DFC_VALEXPR_MGRT_ABORTED_MAX_ERRORS", args, e);
                ce.setExceptionList(m_listErrors);
                codeObjInfo.setFailed(true);
                throw ce;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpHandleExprException, this, this, new Object[]{e, codeObjInfo, exprInfo});
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpHandleExprException, this, this, new Object[]{e, codeObjInfo, exprInfo});
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, jp);
            }
            throw t;
        }
    }

    /**
     * Records one code-object failure and tells the caller whether to stop. An abort exception
     * from the expression handler is returned unchanged and not counted again. Any other exception
     * is added, and if the count has reached the limit a new abort exception is returned with the
     * code object marked failed. A null result means go on.
     */
    private DfJavaExprInstallException handleCodeObjException(DfJavaExprInstallException e, CodeObjInfo codeObjInfo) {
        JoinPoint jp = null;
        try {
            DfJavaExprInstallException ret = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpHandleCodeObjException, this, this, e, codeObjInfo);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // Aborts are recognised by message id, so an abort built anywhere with that id passes
            // through uncounted.
            if ("DFC_VALEXPR_MGRT_ABORTED_MAX_ERRORS".equals(e.getMessageId())) {
                ret = e;
            } else {
                this.addException(e);
                if (this.getNumErrors() >= m_nMaxErrors) {
                    String[] args = new String[]{Integer.toString(m_nMaxErrors)};
                    DfJavaExprInstallException ce = new DfJavaExprInstallException("DFC_VALEXPR_MGRT_ABORTED_MAX_ERRORS", args, e);
                    codeObjInfo.setFailed(true);
                    ce.setExceptionList(m_listErrors);
                    ret = ce;
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpHandleCodeObjException, this, this, e, codeObjInfo);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(ret, jp);
            }
            return ret;
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpHandleCodeObjException, this, this, e, codeObjInfo);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, jp);
            }
            throw t;
        }
    }

    /**
     * Creates the listing buffer on first use and appends the grouped expressions to it. A second
     * call appends again instead of replacing the text.
     */
    private void dumpExprs() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpDumpExprs, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            if (m_bufDump == null) {
                m_bufDump = new StringBuffer(2048);
            }
            this.dumpExprs(m_bufDump);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpDumpExprs, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpDumpExprs, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Writes each expression of each code object in list order through
     * ExprInfo.toString(StringBuffer), followed by the platform line separator. Code objects with
     * no expressions add nothing.
     */
    private void dumpExprs(StringBuffer b) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpDumpExprsTo, this, this, b);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            String nl = System.getProperty("line.separator");
            for (CodeObjInfo codeObjInfo : m_listCodeObjInfos) {
                Iterator itExprs = codeObjInfo.getExprInfos();
                while (itExprs.hasNext()) {
                    ExprInfo exprInfo = (ExprInfo)itExprs.next();
                    exprInfo.toString(b);
                    b.append(nl);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpDumpExprsTo, this, this, b);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpDumpExprsTo, this, this, b);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Checks the generated bytes with DfSimpleClassVerifier. A failure throws with the qualified
     * class name, the code object id and the verifier's message, and parseExprs counts it as a
     * code-object error.
     */
    private void verifyClass(String strClassName, byte[] classContent, CodeObjInfo codeObjInfo) throws DfJavaExprInstallException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyClass, this, this, new Object[]{strClassName, classContent, codeObjInfo});
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            DfSimpleClassVerifier scv = new DfSimpleClassVerifier();
            DfSimpleClassVerifier.VerificationResult vr = scv.verifyClass(strClassName, classContent);
            if (!vr.isVerified()) {
                String[] args = new String[]{strClassName, codeObjInfo.getCodeObjId().toString(), vr.getMessage()};
                throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_VERIFICATION_FAILED", args);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyClass, this, this, new Object[]{strClassName, classContent, codeObjInfo});
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyClass, this, this, new Object[]{strClassName, classContent, codeObjInfo});
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Appends without checking for duplicates; the list's size is the error count used for the
     * limit.
     */
    private void addException(DfJavaExprInstallException e) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpAddException, this, this, e);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            m_listErrors.add(e);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpAddException, this, this, e);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable t) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpAddException, this, this, e);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, jp);
            }
            throw t;
        }
    }

    /**
     * Locks the code object inside the transaction that saveData opened, so no other session
     * changes it while its module and relations are written. The fetched object must be an
     * IDfSysObject, or the cast fails.
     */
    private void fetchAndLockCodeObj(CodeObjInfo codeObjInfo) throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFetchAndLockCodeObj, this, this, codeObjInfo);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfSysObject sobj = (IDfSysObject)m_session.getObject(codeObjInfo.getCodeObjId());
            sobj.lock();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFetchAndLockCodeObj, this, this, codeObjInfo);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpFetchAndLockCodeObj, this, this, codeObjInfo);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Marks the session usable unless a transaction is already active, since saveData opens its
     * own transactions. If the check itself throws, the error is logged and kept as the cause for
     * migrate.
     */
    private void validateSessionState() {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpValidateSessionState, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            m_bValidSessionState = true;
            try {
                if (m_session.isTransactionActive()) {
                    m_bValidSessionState = false;
                }
            } catch (DfException dfe) {
                DfLogger.error(this, "Unable to ascertain session state", new String[0], dfe);
                m_bValidSessionState = false;
                m_validSessionStateError = dfe;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpValidateSessionState, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpValidateSessionState, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Superusers and system administrators skip the ownership check; other users must own every
     * listed type. The later per-expression check in verifyUserPerms accepts only the owner or a
     * superuser.
     */
    private void verifyPermissions() throws DfJavaExprInstallException, DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyPermissions, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            IDfUser user = m_session.getUser(null);
            if (!user.isSuperUser() && !user.isSystemAdmin()) {
                this.verifyOwnsAllTypes();
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyPermissions, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyPermissions, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Requires a non-privileged user to own each type named in the options. Migrating all
     * expressions is always refused for such a user, with "*" as the type in the message. For a
     * type list, the first listed type the user does not own ends the check with an error naming
     * it. Names with no dm_type row produce no row and no error here.
     */
    private void verifyOwnsAllTypes() throws DfJavaExprInstallException, DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyOwnsAllTypes, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            // Owner names are compared with the user record's name here, while verifyUserPerms
            // compares them with the login name.
            String strUserName = m_session.getUser(null).getUserName();
            // List type 0 means all expressions, so no finite set of types can be checked for
            // ownership.
            if (m_options.getListType() == 0) {
                String[] args = new String[]{strUserName, "*"};
                throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_NOT_TYPEOWNER_OR_SUPERUSER", args);
            }
            IDfQuery query = this.buildOwnsAllTypesQuery();
            IDfCollection c = query.execute(m_session, 1003);
            try {
                while (c.next()) {
                    if (c.getString("owner").equals(strUserName)) continue;
                    String strTypeName = c.getString("name");
                    String[] args = new String[]{strUserName, strTypeName};
                    throw new DfJavaExprInstallException("DFC_VALEXPR_MGRT_NOT_TYPEOWNER_OR_SUPERUSER", args);
                }
            } finally {
                try {
                    c.close();
                } catch (Exception e) {
                    DfLogger.warn(this, "DFC_CORE_EXCEPTION_IGNORED", null, e);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyOwnsAllTypes, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpVerifyOwnsAllTypes, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Builds a dm_type query for the type names in the options, each escaped and quoted, with
     * commas between them. Example: a and b give name in ('a','b'). An empty list gives name in
     * ().
     */
    private IDfQuery buildOwnsAllTypesQuery() throws DfException {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildOwnsAllTypesQuery, this, this);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            StringBuffer b = new StringBuffer(128);
            b.append("SELECT r_object_id, name, \"owner\" FROM dm_type where name in (");
            IDfList listTypeNames = m_options.getListOfTypeNames();
            String sep = ",";
            int n = listTypeNames.getCount();
            for (int i = 0; i < n; ++i) {
                b.append("'").append(escapeQuotes(listTypeNames.getString(i))).append("'");
                // No comma is added after the last name; for n names, n minus 1 commas are
                // written.
                if (i >= n - 1) continue;
                b.append(sep);
            }
            b.append(")");
            // The query object comes from DfClientX, while the other queries in this class create
            // DfQuery directly.
            IDfQuery retval = new DfClientX().getQuery();
            retval.setDQL(b.toString());
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildOwnsAllTypesQuery, this, this);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, jp);
            }
            return retval;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpBuildOwnsAllTypesQuery, this, this);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Records a skipped type name. The method declares no checked exceptions, so a DfException
     * from the list is rethrown unchecked and is not wrapped by migrate.
     */
    private void appendSkippedType(String strTypeName) {
        JoinPoint jp = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpAppendSkippedType, this, this, strTypeName);
                }
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
            }
            try {
                m_listSkippedTypes.append(strTypeName);
            } catch (DfException dfe) {
                throw new RuntimeException(dfe);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpAppendSkippedType, this, this, strTypeName);
                }
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                if (jp == null) {
                    jp = Factory.makeJP(jpAppendSkippedType, this, this, strTypeName);
                }
                tracingAspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, jp);
            }
            throw e;
        }
    }

    /**
     * Migrates from the command line: docbase user password [type name ... | expression id ...].
     * With no names every new expression is migrated; ids (16 hexadecimal digits) select the
     * expressions, other names the types. Prints what was migrated, what was skipped and the
     * errors.
     */
    public static void main(String[] args) throws DfException {
        // Fewer than three arguments print the usage and end the process with status 2.
        if (args.length < 3) {
            System.err.println("Usage: DfMigrateDocbasicToJava docbase user password [type name ... | expression id ...]");
            System.exit(2);
        }
        // Everything after docbase, user and password is treated as a name; with exactly three
        // arguments the list is empty.
        List<String> names = Arrays.asList(args).subList(3, args.length);
        // ids is true only when at least one name is given and every name is an object id. A mix
        // of ids and type names is treated as a type list.
        boolean ids = !names.isEmpty();
        for (String name : names)
            ids &= DfId.isObjectId(name);
        DfMigrationOptions options = new DfMigrationOptions();
        // No names give list type 0 (all expressions), ids only give 2 and anything else gives 1;
        // see setQueryString.
        options.setList(names.isEmpty() ? 0 : (ids ? 2 : 1), names);

        DfClientX clientX = new DfClientX();
        IDfLoginInfo loginInfo = clientX.getLoginInfo();
        loginInfo.setUser(args[1]);
        loginInfo.setPassword(args[2]);
        IDfSessionManager sessionManager = clientX.getLocalClient().newSessionManager();
        sessionManager.setIdentity(args[0], loginInfo);
        // The session comes from a session manager with the given login for the docbase, and is
        // released in the finally block below.
        IDfSession session = sessionManager.getSession(args[0]);
        try {
            DfMigrateDocbasicToJava migration = new DfMigrateDocbasicToJava(session, options);
            try {
                // A migration exception is reported but does not skip the output below, so skipped
                // types and errors are printed after a failure too.
                migration.migrate();
                IDfList migrated = migration.getListOfMigratedExpressions();
                System.out.println("Migrated expressions: " + migrated.getCount());
                for (int i = 0; i < migrated.getCount(); i++) {
                    IDfList expr = migrated.getList(i);
                    // Prints the type name, expression id and expression text of each migrated
                    // expression; the module id at index 2 is not shown.
                    System.out.println("  " + expr.getString(0) + " " + expr.getString(1) + ": " + expr.getString(3));
                }
            } catch (DfJavaExprInstallException e) {
                System.out.println("Migration stopped: " + e.getMessage());
            }
            IDfList skipped = migration.getListOfSkippedTypes();
            System.out.println("Skipped types: " + skipped.getCount());
            for (int i = 0; i < skipped.getCount(); i++)
                System.out.println("  " + skipped.getString(i));
            IDfList errors = migration.getErrorList();
            System.out.println("Errors: " + migration.getNumErrors());
            for (int i = 0; i < errors.getCount(); i++)
                System.out.println("  " + errors.getString(i));
        } finally {
            // Released even when construction or output throws.
            sessionManager.release(session);
        }
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it: the cast to the type variable
     * is unchecked and erased, so the original exception object leaves unchanged. The
     * RuntimeException return type lets the static initializer write throw sneakyThrow(t); the
     * method always throws and never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
