/*
 * Represents a repository system object on the client. Its attribute values, content pages,
 * version labels, folder links, pending ACL edits, lifecycle state and retainers are staged
 * locally and sent to the server through DocbaseApi calls. Many edits are not written to
 * attributes at once. They are queued in the extended data under underscore keys such as
 * _ADD_LABEL_, _ACC_OPERATION_, _DIST_FOLDER_LINK_ and the _NEW_..._RETAINER_ID_ lists, and they
 * are picked up by the next save or checkin. Content and containment edits live in lazily created
 * ContentManager and ContainmentManager instances. doSaveImpl and doCheckinImpl prepare these
 * managers first, then save the object and the managers in one retried transaction. Server-side
 * transitions such as promote, unlock and disassemble end with requestDelayedDataRefresh, while
 * init, onDataRefresh and onDataStale rebuild or drop the cached ACL view, permit data and
 * managers.
 */
package com.seldevia.fc.client;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.DfList;
import com.seldevia.vdm.impl.IContainmentEdge;
import java.io.InputStream;
import java.io.IOException;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.client.content.impl.ContentManager;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.IAliasResolution;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.client.impl.security.CombinedPermitData;
import com.seldevia.vdm.impl.AssemblyManager;
import com.seldevia.vdm.impl.ContainmentManager;
import java.util.Map;
import java.util.Set;
import java.util.HashMap;
import java.util.HashSet;
import com.seldevia.fc.client.attributehandler.DfReadOnlyAttributeHandler;
import com.seldevia.fc.client.impl.typeddata.DataConverter;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.client.impl.session.ISession;
import com.seldevia.fc.client.impl.typeddata.AggregateLiteType;
import com.seldevia.fc.client.impl.typeddata.ITypedData;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.client.distributed.impl.IReference;
import com.seldevia.fc.client.impl.AnnotationManager;
import com.seldevia.fc.client.impl.connection.LiteTypeManager;
import com.seldevia.fc.client.relationship.IDfRelatable;
import com.seldevia.fc.client.relationship.internal.IRelatableInternal;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.impl.util.Functor;
import java.util.ArrayList;
import java.util.List;
import com.seldevia.fc.client.distributed.replica.ReplicaMethodBehavior;
import com.seldevia.fc.client.distributed.replica.ReplicaRedirectPolicy;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.impl.util.reflection.proxy.IProxyHandler;
import com.seldevia.fc.client.impl.IPersistentObject;
import com.seldevia.fc.common.DfTime;
import com.seldevia.fc.client.impl.objectmanager.TypeMechanics;
import com.seldevia.fc.client.impl.util.TransactionalFunctorWithRetry;
import com.seldevia.fc.client.impl.IFolder;
import com.seldevia.fc.client.impl.typeddata.Attribute;
import com.seldevia.fc.client.impl.typeddata.ValueLengthException;
import com.seldevia.fc.client.impl.util.VersionLabel;
import java.util.StringTokenizer;
import java.util.Vector;
import com.seldevia.fc.client.impl.security.ExtendedPermitData;
import com.seldevia.fc.client.impl.security.PermitData;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.client.content.impl.saver.ContentSaverFactory;
import com.seldevia.fc.client.content.impl.saver.IContentSaver;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import com.seldevia.fc.client.impl.IPolicy;
import java.lang.reflect.Constructor;
import com.seldevia.fc.client.impl.docbase.DocbaseApi;
import com.seldevia.fc.client.content.impl.IStore;
import com.seldevia.fc.client.content.impl.StoreManager;
import com.seldevia.fc.client.acs.DfContentTransferCapabilities;
import com.seldevia.fc.client.acs.impl.content.availability.AcsContentAvailability;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.client.acs.impl.content.saver.IContentSaverManager;
import com.seldevia.fc.client.acs.impl.content.saver.ILocalFileInfo;
import com.seldevia.fc.client.content.IDfContentAvailability;
import com.seldevia.fc.client.acs.IDfAcsTransferPreferences;
import com.seldevia.fc.client.acs.IDfContentTransferCapability;
import com.seldevia.fc.client.acs.impl.DfAcsClient;
import com.seldevia.fc.client.acs.impl.IAcsClient;
import com.seldevia.fc.client.acs.impl.outbound.export.AcsExportSysObjectImpl;
import com.seldevia.fc.client.content.internal.IParkedContentInfo;
import com.seldevia.fc.client.fulltext.impl.DfFtSysObjectExporter;
import com.seldevia.fc.client.fulltext.impl.IIndexingExporter;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContext;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContextInternal;
import com.seldevia.fc.client.impl.collection.TypedDataCollection;
import com.seldevia.fc.client.impl.typeddata.ITypedDataIterator;
import java.util.Collection;

/**
 * These helper, interface and template classes are named only as strings, so renaming or moving
 * any of them compiles cleanly and fails only when the annotation is read at runtime.
 * <p>
 * The replica helper, extras interface and template are named by string, so the compiler won't
 * flag renaming those classes here.
 * <p>
 * The helper and extras classes are named by plain strings, so renaming those classes is not
 * caught at compile time.
 * <p>
 * Methods that record a system object's folder links, unlink it, list its locations,
 * and read its permits.
 * Members used here and declared elsewhere in the class:
 *   protected boolean isLinkedToFolder(IDfId folderId) throws DfException
 *   private synchronized CombinedPermitData getPermitDataForSessionUser() throws DfException
 *   private CombinedPermitData getPermitDataForOtherUser(String accessorName) throws DfException
 *   public String resolveAlias(String scopeAlias) throws DfException
 * <p>
 * Permission and ACL operation methods: <code>hasPermission</code>, <code>grant</code>, <code>doGrant</code>,
 * <code>grantPermit</code> and their private helpers.
 * <p>
 * This class runs lifecycle promote and demote operations against the server. Each public entry
 * point delegates to a protected do* method, and every method emits before, after-returning and
 * after-throwing trace events.
 * <p>
 * Typed accessors over sys-object attributes. Each public method reads or writes one named
 * attribute and reports entry, normal return and any thrown exception to TracingAspect. The
 * replica helper, extras interface and extras template are named here only as strings, so renaming
 * or moving those classes is not caught when this class compiles.
 */
@ReplicaClassInfo(helperName="com.seldevia.fc.client.distributed.replica.impl.ReplicaSysObjectHelper", extrasInterface="com.seldevia.fc.client.distributed.replica.impl.IReplicaSysObjectExtras", extrasTemplate="com.seldevia.fc.client.distributed.replica.impl.__SysObjectReplicaExtras__")
@IntrinsicObject
public class DfSysObject extends DfPersistentObject implements ISysObject, IAliasResolution, IDfSysObjectInternal, IDfSysObjectRetention
{
    static {
        // Builds the static join point descriptions used by the tracing reports of this class.
        Factory factory = new Factory("DfSysObject.java", DfSysObject.class);
        // Each makeSJP call pairs a join point kind with a signature. The signature is built from
        // a modifier string, the method name, the declaring type, colon-separated parameter types
        // and names, the declared exceptions and the return type. The trailing integer is the
        // source position the tracer prints. Each method's tracing code passes the field with the
        // matching number to Factory.makeJP. If a method is renamed or its parameters change and
        // the descriptor is not updated, traces keep reporting the old signature.
        ajc$tjp_0 = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "init", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 881);
        ajc$tjp_1 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onDataRefresh", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 919);
        ajc$tjp_2 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "setValues", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "void"), 960);
        ajc$tjp_3 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getContentTypeOnServer", "com.seldevia.fc.client.DfSysObject", "", "", "",
                "java.lang.String"), 1015);
        // ajc$tjp_188 through ajc$tjp_196 describe the rendition methods. Their parameter name
        // lists let a trace label each argument, so they must follow any change to those methods'
        // parameters.
        ajc$tjp_188 = factory.makeSJP("method-execution",
            factory.makeMethodSig("11", "addRenditionEx2", "com.seldevia.fc.client.DfSysObject", "java.lang.String:java.lang.String:int:java.lang.String:java.lang.String:boolean:boolean:boolean:", "srcPath:fmt:page:pageModifier:store:fDelet:fPreserve:fPrimary:", "com.seldevia.fc.common.DfException:",
                "void"), 2891);
        ajc$tjp_189 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "addRenditionEx3", "com.seldevia.fc.client.DfSysObject", "java.lang.String:java.lang.String:int:java.lang.String:java.lang.String:boolean:boolean:boolean:java.lang.String:", "srcPath:fmt:page:pageModifier:store:fDelet:fPreserve:fPrimary:srcOverride:", "com.seldevia.fc.common.DfException:",
                "void"), 2938);
        ajc$tjp_190 = factory.makeSJP("method-execution",
            factory.makeMethodSig("2", "getMyHostName", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 2985);
        ajc$tjp_191 = factory.makeSJP("method-execution",
            factory.makeMethodSig("24", "doAddRendition", "com.seldevia.fc.client.DfSysObject", "java.lang.String:java.lang.String:int:java.lang.String:java.lang.String:boolean:boolean:boolean:java.lang.String:[Ljava.lang.Object;:", "source:fmt:page:pageModifier:store:fDelet:fPreserve:fPrimary:srcOverride:hints:", "com.seldevia.fc.common.DfException:",
                "void"), 3021);
        ajc$tjp_192 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getRenditions", "com.seldevia.fc.client.DfSysObject", "java.lang.String:", "attrList:", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.client.IDfCollection"), 3070);
        ajc$tjp_193 = factory.makeSJP("method-execution",
            factory.makeMethodSig("21", "removeContent", "com.seldevia.fc.client.DfSysObject", "int:", "page:", "com.seldevia.fc.common.DfException:",
                "void"), 3109);
        ajc$tjp_194 = factory.makeSJP("method-execution",
            factory.makeMethodSig("11", "removeRendition", "com.seldevia.fc.client.DfSysObject", "java.lang.String:", "fmt:", "com.seldevia.fc.common.DfException:",
                "void"), 3140);
        ajc$tjp_195 = factory.makeSJP("method-execution",
            factory.makeMethodSig("11", "removeRenditionEx", "com.seldevia.fc.client.DfSysObject", "java.lang.String:int:boolean:", "fmt:page:checkIn:", "com.seldevia.fc.common.DfException:",
                "void"), 3171);
        ajc$tjp_196 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "removeRenditionEx2", "com.seldevia.fc.client.DfSysObject", "java.lang.String:int:java.lang.String:boolean:", "fmt:page:pageModifier:checkIn:", "com.seldevia.fc.common.DfException:",
                "void"), 3211);
        // ajc$tjp_217 through ajc$tjp_226 describe the promote scheduling and demote methods that
        // report to the tracer themselves. doPromote, doCancelScheduledDemote and the suspend and
        // resume methods build no join points.
        ajc$tjp_217 = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "doSchedulePromote", "com.seldevia.fc.client.DfSysObject", "java.lang.String:com.seldevia.fc.common.IDfTime:boolean:[Ljava.lang.Object;:", "targetState:date:bForce:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 3462);
        ajc$tjp_218 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "cancelScheduledPromote", "com.seldevia.fc.client.DfSysObject", "com.seldevia.fc.common.IDfTime:", "date:", "com.seldevia.fc.common.DfException:",
                "void"), 3515);
        ajc$tjp_219 = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "doCancelScheduledPromote", "com.seldevia.fc.client.DfSysObject", "com.seldevia.fc.common.IDfTime:[Ljava.lang.Object;:", "date:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 3552);
        ajc$tjp_220 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "canDemote", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "boolean"), 3595);
        ajc$tjp_221 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "demote", "com.seldevia.fc.client.DfSysObject", "java.lang.String:boolean:", "targetState:bBase:", "com.seldevia.fc.common.DfException:",
                "void"), 3644);
        ajc$tjp_222 = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "doDemote", "com.seldevia.fc.client.DfSysObject", "java.lang.String:boolean:[Ljava.lang.Object;:", "targetState:bBase:extendedOptions:", "com.seldevia.fc.common.DfException:",
                "void"), 3679);
        ajc$tjp_223 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "scheduleDemote", "com.seldevia.fc.client.DfSysObject", "java.lang.String:com.seldevia.fc.common.IDfTime:", "targetState:date:", "com.seldevia.fc.common.DfException:",
                "void"), 3718);
        ajc$tjp_224 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "scheduleDemoteEx", "com.seldevia.fc.client.DfSysObject", "java.lang.String:com.seldevia.fc.common.IDfTime:boolean:", "targetState:date:demoteToBase:", "com.seldevia.fc.common.DfException:",
                "void"), 3751);
        ajc$tjp_225 = factory.makeSJP("method-execution",
            factory.makeMethodSig("4", "doScheduleDemote", "com.seldevia.fc.client.DfSysObject", "java.lang.String:com.seldevia.fc.common.IDfTime:[Ljava.lang.Object;:", "targetState:date:extendedArgs:", "com.seldevia.fc.common.DfException:",
                "void"), 3789);
        ajc$tjp_226 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "cancelScheduledDemote", "com.seldevia.fc.client.DfSysObject", "com.seldevia.fc.common.IDfTime:", "date:", "com.seldevia.fc.common.DfException:",
                "void"), 3832);
        // ajc$tjp_348 through ajc$tjp_362 describe the traced accessors, from setFullText down to
        // getImplicitVersionLabel, in the order they appear below.
        ajc$tjp_348 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "setFullText", "com.seldevia.fc.client.DfSysObject", "boolean:", "fullTxt:", "com.seldevia.fc.common.DfException:",
                "void"), 4806);
        ajc$tjp_349 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getLogEntry", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 4852);
        ajc$tjp_350 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "setLogEntry", "com.seldevia.fc.client.DfSysObject", "java.lang.String:", "logEntry:", "com.seldevia.fc.common.DfException:",
                "void"), 4887);
        ajc$tjp_351 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getLockOwner", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 4922);
        ajc$tjp_352 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getLockDate", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfTime"), 4957);
        ajc$tjp_353 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getLockMachine", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 4992);
        ajc$tjp_354 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getAntecedentId", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfId"), 5026);
        ajc$tjp_355 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getChronicleId", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "com.seldevia.fc.common.IDfId"), 5061);
        ajc$tjp_356 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getLatestFlag", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "boolean"), 5095);
        ajc$tjp_357 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getVersionLabelCount", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "int"), 5132);
        ajc$tjp_358 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getVersionLabel", "com.seldevia.fc.client.DfSysObject", "int:", "index:", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 5169);
        ajc$tjp_359 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "findVersionLabel", "com.seldevia.fc.client.DfSysObject", "java.lang.String:", "label:", "com.seldevia.fc.common.DfException:",
                "int"), 5204);
        ajc$tjp_360 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onChildArrive", "com.seldevia.fc.client.DfSysObject", "com.seldevia.fc.client.IDfLightObject:com.seldevia.fc.common.IDfId:", "child:versionStamp:", "com.seldevia.fc.common.DfException:",
                "void"), 5244);
        ajc$tjp_361 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onChildLeave", "com.seldevia.fc.client.DfSysObject", "com.seldevia.fc.client.IDfLightObject:com.seldevia.fc.common.IDfId:", "child:versionStamp:", "com.seldevia.fc.common.DfException:",
                "void"), 5281);
        ajc$tjp_362 = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "getImplicitVersionLabel", "com.seldevia.fc.client.DfSysObject", "", "", "com.seldevia.fc.common.DfException:",
                "java.lang.String"), 5318);
        // ajc$tjp_452 is the initialization join point of the public no-argument constructor. It
        // is reported before and after that constructor's field setup.
        ajc$tjp_452 = factory.makeSJP("initialization",
            factory.makeConstructorSig("1", "com.seldevia.fc.client.DfSysObject", "", "", ""), 834);
    }
    /**
     * Declared explicitly so Java serialization does not derive an id from the class shape.
     * Changing the value makes previously serialized instances fail to load with an
     * InvalidClassException.
     */
    static final long serialVersionUID = 2168851188719415216L;
    /**
     * Names of the stored attributes of the type. Several methods below spell the same names as
     * string literals, for example r_version_label, i_folder_id and a_storage_type, so renaming a
     * constant here does not reach those call sites.
     */
    private static final String OBJECT_NAME = "object_name";
    protected static final String OBJECT_TYPE = "r_object_type";
    private static final String TITLE = "title";
    private static final String SUBJECT = "subject";
    private static final String AUTHORS = "authors";
    private static final String KEYWORDS = "keywords";
    private static final String APPLICATION_TYPE = "a_application_type";
    private static final String STATUS = "a_status";
    private static final String CREATION_DATE = "r_creation_date";
    private static final String MODIFY_DATE = "r_modify_date";
    private static final String MODIFIER = "r_modifier";
    private static final String ACCESS_DATE = "r_access_date";
    private static final String IS_HIDDEN = "a_is_hidden";
    private static final String IS_DELETED = "i_is_deleted";
    private static final String RETENTION_DATE = "a_retention_date";
    private static final String ARCHIVE = "a_archive";
    private static final String COMPOUND_ARCHITECTURE = "a_compound_architecture";
    private static final String LINK_RESOLVED = "a_link_resolved";
    /**
     * Protected rather than private so subclasses can use the same attribute name. The link and
     * unlink helpers keep this count in step with the number of i_folder_id values.
     */
    protected static final String REFERENCE_CNT = "i_reference_cnt";
    private static final String HAS_FOLDER = "i_has_folder";
    private static final String FOLDER_ID = "i_folder_id";
    private static final String COMPOSITE_ID = "r_composite_id";
    private static final String COMPOSITE_LABEL = "r_composite_label";
    private static final String COMPONENT_LABEL = "r_component_label";
    private static final String ORDER_NO = "r_order_no";
    private static final String LINK_CNT = "r_link_cnt";
    private static final String LINK_HIGH_CNT = "r_link_high_cnt";
    private static final String ASSEMBLED_FROM_ID = "r_assembled_from_id";
    private static final String FRZN_ASSEMBLY_CNT = "r_frzn_assembly_cnt";
    private static final String HAS_FRZN_ASSEMBLY = "r_has_frzn_assembly";
    private static final String RESOLUTION_LABEL = "resolution_label";
    private static final String IS_VIRTUAL_DOC = "r_is_virtual_doc";
    protected static final String CONTENTS_ID = "i_contents_id";
    private static final String CONTENT_TYPE = "a_content_type";
    private static final String PAGE_CNT = "r_page_cnt";
    protected static final String CONTENT_SIZE = "r_content_size";
    private static final String FULL_TEXT = "a_full_text";
    private static final String STORAGE_TYPE = "a_storage_type";
    protected static final String CABINET_ID = "i_cabinet_id";
    private static final String OWNER_NAME = "owner_name";
    private static final String OWNER_PERMIT = "owner_permit";
    private static final String GROUP_NAME = "group_name";
    private static final String GROUP_PERMIT = "group_permit";
    private static final String WORLD_PERMIT = "world_permit";
    private static final String ANTECEDENT_ID = "i_antecedent_id";
    protected static final String CHRONICLE_ID = "i_chronicle_id";
    private static final String LATEST_FLAG = "i_latest_flag";
    private static final String LOCK_OWNER = "r_lock_owner";
    private static final String LOCK_DATE = "r_lock_date";
    private static final String LOCK_MACHINE = "r_lock_machine";
    private static final String LOG_ENTRY = "log_entry";
    private static final String VERSION_LABEL = "r_version_label";
    private static final String BRANCH_CNT = "i_branch_cnt";
    private static final String DIRECT_DSC = "i_direct_dsc";
    private static final String IMMUTABLE_FLAG = "r_immutable_flag";
    private static final String FROZEN_FLAG = "r_frozen_flag";
    private static final String HAS_EVENTS = "r_has_events";
    private static final String ACL_DOMAIN = "acl_domain";
    private static final String ACL_NAME = "acl_name";
    private static final String SPECIAL_APP = "a_special_app";
    private static final String IS_REFERENCE = "i_is_reference";
    private static final String CREATOR_NAME = "r_creator_name";
    private static final String IS_PUBLIC = "r_is_public";
    private static final String POLICY_ID = "r_policy_id";
    private static final String RESUME_STATE = "r_resume_state";
    private static final String CURRENT_STATE = "r_current_state";
    private static final String ALIAS_SET_ID = "r_alias_set_id";
    private static final String EFFECTIVE_DATE = "a_effective_date";
    private static final String EXPIRATION_DATE = "a_expiration_date";
    private static final String PUBLISH_FORMATS = "a_publish_formats";
    private static final String EFFECTIVE_LABEL = "a_effective_label";
    private static final String EFFECTIVE_FLAG = "a_effective_flag";
    private static final String CATEGORY = "a_category";
    private static final String LANGUAGE_CODE = "language_code";
    private static final String IS_TEMPLATE = "a_is_template";
    private static final String CONTROLLING_APP = "a_controlling_app";
    protected static final String FULL_CONTENT_SIZE = "r_full_content_size";
    private static final String EXTENDED_PROPERTIES = "a_extended_properties";
    private static final String IS_SIGNED = "a_is_signed";
    private static final String LAST_REVIEW_DATE = "a_last_review_date";
    private static final String RETAIN_UNTIL = "i_retain_until";
    private static final String ASPECT_NAME = "r_aspect_name";
    private static final String RETAINER_ID = "i_retainer_id";
    private static final String SHARING_PARENT = "i_sharing_parent";
    /**
     * Keys of the extended data, not attributes of the type. They hold pending ACL defaults,
     * accessor operations, remote folder links, labels to add and audit markers, which are
     * collected before the next save or checkin rather than applied at once.
     */
    private static final String _ACL_DEFAULT_ = "_ACL_DEFAULT_";
    private static final String _ACL_DOMAIN_ = "_ACL_DOMAIN_";
    private static final String _ACL_FORCE_ = "_ACL_FORCE_";
    private static final String _ACL_NAME_ = "_ACL_NAME_";
    /**
     * _ACC_OPERATION_ through _ACC_APPLICATION_PERMIT_ form parallel repeating lists.
     * addAclOperationEntry appends one value to each list, so index i across all of them describes
     * the i-th queued accessor operation. removeAllAclOperationEntries clears them together so the
     * indexes stay aligned.
     */
    private static final String _ACC_OPERATION_ = "_ACC_OPERATION_";
    private static final String _ACC_NAME_ = "_ACC_NAME_";
    private static final String _ACC_PERMIT_TYPE_ = "_ACC_PERMIT_TYPE_";
    private static final String _ACC_PERMIT_ = "_ACC_PERMIT_";
    private static final String _ACC_XPERMIT_ = "_ACC_XPERMIT_";
    private static final String _ACC_APPLICATION_PERMIT_ = "_ACC_APPLICATION_PERMIT_";
    private static final String _ACC_ISGROUP_ = "_ACC_ISGROUP_";
    /**
     * Ids of folders in other repositories that this object is to be linked to. doSaveImpl reads
     * them before saving, and createRemoteFolderLinks turns each one into a reference object
     * afterwards. fixupFolderIds also parks and restores ids here when a copy moves between
     * repositories.
     */
    private static final String _DIST_FOLDER_LINK_ = "_DIST_FOLDER_LINK_";
    /**
     * Labels queued by addLabel. dropLabel takes a label out of this queue before it looks at the
     * stored r_version_label values.
     */
    private static final String _ADD_LABEL_ = "_ADD_LABEL_";
    /**
     * One true value per audited mark or unmark. _E_UNMARK_LABEL holds each dropped label at the
     * same index as its _E_UNMARK_ entry.
     */
    private static final String _E_MARK_ = "_E_MARK_";
    private static final String _E_UNMARK_ = "_E_UNMARK_";
    private static final String _E_UNMARK_LABEL = "_E_UNMARK_LABEL";
    /**
     * Operation codes for _ACC_OPERATION_. doGrant, doGrantPermit and setACLForMirror pass the
     * literal 1, which equals ACC_OPERATION_GRANT.
     */
    private static final int ACC_OPERATION_GRANT = 1;
    private static final int ACC_OPERATION_REVOKE = -1;
    /**
     * Codes written to _ACL_DEFAULT_ by useACL through convertToAclDefaultNumber. A stored 0 means
     * no default is pending, which is what isAclDefaultChangePending tests.
     */
    private static final int ACL_DEFAULT_UNDEFINED = 0;
    private static final int ACL_DEFAULT_FOLDER = 1;
    private static final int ACL_DEFAULT_TYPE = 2;
    private static final int ACL_DEFAULT_USER = 3;
    private static final int ACL_DEFAULT_NONE = 4;
    private static final String EMPTY_STATE_ATTRIBUTE = "";
    private static final int MAXIMUM_DEADLOCK_RETRIES = 10;
    /**
     * Same value as the parentType default used by getVdmPathDQL and the table named in the
     * getLocations query.
     */
    public static final String TYPE_NAME = "dm_sysobject";
    /**
     * ACL of this object, loaded lazily by getAclView. addAclOperationEntry and onDataStale clear
     * it, so a view loaded before a queued change or a data reload is not served afterwards.
     */
    private IDfACL m_aclView;
    /**
     * Session-user permits cached by getPermitDataForSessionUser. They are reused only while the
     * session's permit cache marker still equals m_permitCacheMarker.
     */
    private CombinedPermitData m_cachedPermitData;
    /**
     * Created on demand by getContentManager. doSaveImpl reads this field directly, so a save
     * involves content work only when an earlier call has already created the manager.
     */
    private ContentManager m_contentManager;
    /**
     * Created on demand by getContainmentManager. Save-as-new and checkin create it for virtual
     * documents, while doSaveImpl uses it only if it already exists.
     */
    private ContainmentManager m_containmentManager;
    /**
     * Created on demand by getAssemblyManager and cleared by resetAssemblyManager.
     */
    private AssemblyManager m_assemblyManager;
    /**
     * Content type as it was when the data was last loaded, captured by setValues. getContentType
     * reflects local edits, so the two values differ after a local format change until the next
     * refresh.
     */
    private String m_contentTypeOnServer;
    /**
     * Session permit cache marker seen when m_cachedPermitData was fetched. When the session later
     * reports a different marker, the permits are fetched again.
     */
    private int m_permitCacheMarker;
    /**
     * Set by setStorageTypeModifiedByUser and cleared by onDataStale. It separates a storage area
     * the user chose from one set through setStorageTypeInternal, which leaves the flag alone.
     */
    private boolean m_userSetStorageType;

    /**
     * Flag used in checkout.
     */
    private boolean m_disallowRelockFlag;
    /**
     * Attribute names that copyRelevantData leaves out when save-as-new copies values into the new
     * object.
     */
    private static final Set<String> s_excludeSetForCopy;
    /**
     * Attribute handlers consulted by getAttributeHandler before the superclass's handlers. Keys
     * are attribute names; many are computed names that start with an underscore.
     */
    private static final Map<String, IDfAttributeHandler> s_handlerMap;
        
    /**
     * Attributes reported as federated-global by isFederatedGlobalAttribute. The set is filled in
     * the static block below.
     */
    private static final Set<String> s_federatedGlobalAttributes;
    /**
     * Public names of the retainer lists in the extended data. The retention methods below spell
     * the same strings as literals, so the two must stay equal.
     */
    public static final String NEW_REMOVED_RETAINER = "_NEW_REMOVED_RETAINER_ID_";
    public static final String NEW_ATTACHED_RETAINER = "_NEW_ATTACHED_RETAINER_ID_";
    public static final String NEW_SWAPPED_IN_RETAINER = "_NEW_SWAPPED_IN_RETAINER_ID_";
    public static final String NEW_SWAPPED_OUT_RETAINER = "_NEW_SWAPPED_OUT_RETAINER_ID_";

    /**
     * Static initializers run in textual order, so this block runs after the join point block
     * above. Constructing each handler first initializes its nested class, whose own static block
     * builds the join point descriptors that the handler's constructor reports with.
     */
    static
    {
        s_federatedGlobalAttributes = new HashSet();

        // Handlers for computed and specially treated attributes
        s_handlerMap = new HashMap();
        // Underscore keys have no stored value; each handler derives one from the object. For
        // example, _permit answers with getPermit() written as a decimal string, and
        // _content_state has one value per content page.
        s_handlerMap.put("_alias_set", new AliasSetHandler());
        s_handlerMap.put("_masterdocbase", new MasterDocbaseHandler());
        s_handlerMap.put("_current_state", new CurrentStateHandler());
        s_handlerMap.put("_resume_state", new ResumeStateHandler());
        s_handlerMap.put("_policy_name", new PolicyNameHandler());
        s_handlerMap.put("_content_state", new ContentStateHandler());
        s_handlerMap.put("_containid", new ContainIdHandler());
        s_handlerMap.put("_componentid", new ComponentIdHandler());
        s_handlerMap.put("_permit", new PermitHandler());
        s_handlerMap.put("_xpermit", new XPermitHandler());
        s_handlerMap.put("_xpermit_names", new XPermitNamesHandler());
        s_handlerMap.put("_xpermit_list", new XPermitListHandler());
        s_handlerMap.put("_accessor_name", new AccessorNameHandler());
        s_handlerMap.put("_accessor_permit", new AccessorPermitHandler());
        s_handlerMap.put("_accessor_xpermit", new AccessorXPermitHandler());
        s_handlerMap.put("_accessor_xpermit_names", new AccessorXPermitNamesHandler());
        s_handlerMap.put("_accessor_app_permit", new AccessorApplicationPermitHandler());
        // Each _allow_ key maps to a handler built with the permission name minus that prefix.
        // This is the same stripping hasPermission applies, so _allow_delete_object becomes
        // delete_object.
        s_handlerMap.put("_allow_change_location", new AllowHandler("change_location"));
        s_handlerMap.put("_allow_change_permit", new AllowHandler("change_permit"));
        s_handlerMap.put("_allow_change_state", new AllowHandler("change_state"));
        s_handlerMap.put("_allow_execute_proc", new AllowHandler("execute_proc"));
        s_handlerMap.put("_allow_change_owner", new AllowHandler("change_owner"));
        s_handlerMap.put("_allow_delete_object", new AllowHandler("delete_object"));
        s_handlerMap.put("_acl_ref_valid", new AclRefValidHandler());

        // These are stored attributes, yet access to them goes through a registered handler rather
        // than straight to the typed data.
        s_handlerMap.put("group_permit", new GroupPermitHandler());
        s_handlerMap.put("owner_permit", new OwnerPermitHandler());
        s_handlerMap.put("world_permit", new WorldPermitHandler());

        s_handlerMap.put("i_retain_until", new RetainHandler());
        s_handlerMap.put("a_storage_type", new StorageTypeHandler());

        // Attributes that are not carried over to a copy
        s_excludeSetForCopy = new HashSet();
        s_excludeSetForCopy.add("r_version_label");
        s_excludeSetForCopy.add("r_lock_owner");
        s_excludeSetForCopy.add("r_lock_machine");
        s_excludeSetForCopy.add("a_archive");
        s_excludeSetForCopy.add("i_chronicle_id");
        s_excludeSetForCopy.add("i_antecedent_id");
        s_excludeSetForCopy.add("i_branch_cnt");
        s_excludeSetForCopy.add("i_direct_dsc");
        s_excludeSetForCopy.add("r_immutable_flag");
        s_excludeSetForCopy.add("r_assembled_from_id");
        s_excludeSetForCopy.add("r_frozen_flag");
        s_excludeSetForCopy.add("r_frzn_assembly_cnt");
        s_excludeSetForCopy.add("i_is_replica");
        s_excludeSetForCopy.add("r_has_events");
        s_excludeSetForCopy.add("i_latest_flag");
        s_excludeSetForCopy.add("r_creation_date");
        s_excludeSetForCopy.add("owner_name");
        s_excludeSetForCopy.add("acl_domain");
        s_excludeSetForCopy.add("acl_name");
        s_excludeSetForCopy.add("owner_permit");
        s_excludeSetForCopy.add("group_permit");
        s_excludeSetForCopy.add("world_permit");
        s_excludeSetForCopy.add("i_retain_until");
        s_excludeSetForCopy.add("i_sharing_parent");
        s_excludeSetForCopy.add("r_aspect_name");

        // Ownership, permit, ACL and full-text attributes. The same names also appear in the list
        // returned by getLocalAttributeNames.
        s_federatedGlobalAttributes.add("owner_name");
        s_federatedGlobalAttributes.add("owner_permit");
        s_federatedGlobalAttributes.add("group_name");
        s_federatedGlobalAttributes.add("group_permit");
        s_federatedGlobalAttributes.add("world_permit");

        s_federatedGlobalAttributes.add("acl_domain");
        s_federatedGlobalAttributes.add("acl_name");

        s_federatedGlobalAttributes.add("a_full_text");
    }

    /**
     * Read-only handler for _xpermit. It answers with the session user's extended permit as a
     * decimal string; attributeName and valueIndex go to the tracer but do not affect the value.
     */
    private static class XPermitHandler extends DfReadOnlyAttributeHandler {

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            // The join point is created only when tracing is on and then reused, so the before,
            // after-returning and after-throwing reports of one call carry the same JoinPoint.
            JoinPoint joinpoint = null;

            try {
                // The tracing switch is tested again at each report point, so the join point is
                // built only when a report is actually made.
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }

                // A null accessor name makes getPermitData pick the session user, whose permit
                // data is cached.
                String s = Integer.toString(((DfSysObject) object).getXPermit(null));
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
                }
                return s;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                // The original exception is rethrown unchanged, so callers see the same
                // DfException or RuntimeException that the computation raised, after the tracer
                // has recorded it.
                throw throwable;
            }
        }

        /**
         * Does nothing except report construction to the tracer. One stateless instance is shared
         * through s_handlerMap by every object.
         */
        private XPermitHandler() {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        private static final JoinPoint.StaticPart ajc$tjp_0;

        private static final JoinPoint.StaticPart ajc$tjp_1;

        private static final JoinPoint.StaticPart ajc$tjp_2;

        // Join point descriptors used by the tracing aspect
        static {
            // Class.forName declares a checked exception that a static initializer cannot throw,
            // so any failure is passed through rethrow$ instead of being wrapped.
            try {
                Factory factory = new Factory("DfSysObject.java",
                        Class.forName("com.seldevia.fc.client.DfSysObject$XPermitHandler"));

                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "get",
                                "com.seldevia.fc.client.DfSysObject$XPermitHandler",
                                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
                                "object:attributeName:valueIndex:",
                                "com.seldevia.fc.common.DfException:", "java.lang.String"),
                        4505);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2",
                        "com.seldevia.fc.client.DfSysObject$XPermitHandler", "", "", ""), 4501);

                ajc$tjp_2 = factory
                        .makeSJP(
                                "initialization",
                                factory.makeConstructorSig("1000",
                                        "com.seldevia.fc.client.DfSysObject$XPermitHandler",
                                        "com.seldevia.fc.client.DfSysObject$1:", "x0:", ""),
                                4501);
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        /**
         * Throws the given Throwable through an unchecked cast to the generic T, which erases to
         * Throwable, so checked exceptions escape without wrapping. The RuntimeException return
         * type only lets callers write throw rethrow$(e) and satisfy definite-assignment rules.
         */
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    /**
     * Read-only handler for _permit. It answers with the session user's basic permit from
     * getPermit as a decimal string.
     */
    private static class PermitHandler extends DfReadOnlyAttributeHandler {

        private static final JoinPoint.StaticPart ajc$tjp_0;

        private static final JoinPoint.StaticPart ajc$tjp_1;

        private static final JoinPoint.StaticPart ajc$tjp_2;

        // Join point descriptors used by the tracing aspect
        static {
            // Same loading pattern as XPermitHandler: descriptors for get and for the constructor,
            // with failures rethrown unwrapped.
            try {
                Factory factory = new Factory("DfSysObject.java",
                        Class.forName("com.seldevia.fc.client.DfSysObject$PermitHandler"));

                ajc$tjp_0 = factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "get",
                                "com.seldevia.fc.client.DfSysObject$PermitHandler",
                                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
                                "object:attributeName:valueIndex:",
                                "com.seldevia.fc.common.DfException:", "java.lang.String"),
                        4497);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2",
                        "com.seldevia.fc.client.DfSysObject$PermitHandler", "", "", ""), 4493);

                ajc$tjp_2 = factory
                        .makeSJP(
                                "initialization",
                                factory.makeConstructorSig("1000",
                                        "com.seldevia.fc.client.DfSysObject$PermitHandler",
                                        "com.seldevia.fc.client.DfSysObject$1:", "x0:", ""),
                                4493);
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }

                // getPermit is final and asks on behalf of the session user, so this value comes
                // from the cached CombinedPermitData while the permit cache marker is unchanged.
                String s = Integer.toString(((DfSysObject) object).getPermit());
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
                }
                return s;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Stateless like XPermitHandler; the body only reports construction to the tracer.
         */
        private PermitHandler() {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Read-only repeating handler for _content_state. getValueCount gives the page count and get
     * returns the content state of page valueIndex, so the computed attribute has one value per
     * page.
     */
    private static class ContentStateHandler extends DfReadOnlyAttributeHandler {

        private static final JoinPoint.StaticPart ajc$tjp_0;

        private static final JoinPoint.StaticPart ajc$tjp_1;

        private static final JoinPoint.StaticPart ajc$tjp_2;

        private static final JoinPoint.StaticPart ajc$tjp_3;

        // Join point descriptors used by the tracing aspect
        static {
            try {
                Factory factory = new Factory("DfSysObject.java",
                        Class.forName("com.seldevia.fc.client.DfSysObject$ContentStateHandler"));

                ajc$tjp_0 = factory
                        .makeSJP(
                                "method-execution",
                                factory
                                        .makeMethodSig(
                                                "1",
                                                "get",
                                                "com.seldevia.fc.client.DfSysObject$ContentStateHandler",
                                                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:",
                                                "object:attributeName:valueIndex:",
                                                "com.seldevia.fc.common.DfException:",
                                                "java.lang.String"),
                                4484);
                ajc$tjp_1 = factory
                        .makeSJP(
                                "method-execution",
                                factory
                                        .makeMethodSig(
                                                "1",
                                                "getValueCount",
                                                "com.seldevia.fc.client.DfSysObject$ContentStateHandler",
                                                "com.seldevia.fc.client.IDfTypedObject:java.lang.String:",
                                                "object:attributeName:",
                                                "com.seldevia.fc.common.DfException:", "int"),
                                4489);
                ajc$tjp_2 = factory.makeSJP("initialization",
                        factory.makeConstructorSig("2",
                                "com.seldevia.fc.client.DfSysObject$ContentStateHandler", "", "",
                                ""), 4480);

                ajc$tjp_3 = factory.makeSJP(
                        "initialization",
                        factory.makeConstructorSig("1000",
                                "com.seldevia.fc.client.DfSysObject$ContentStateHandler",
                                "com.seldevia.fc.client.DfSysObject$1:", "x0:", ""), 4480);
            } catch (Throwable throwable) {
                throw rethrow$(throwable);
            }
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }

                // valueIndex is used as the page number. For example, valueIndex 2 asks the
                // content manager for the state of page 2, and the int is converted to its string
                // form.
                String s = DataConverter.convertToString(((DfSysObject) object).getContentState(valueIndex));
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, joinpoint);
                }
                return s;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_0, this, this,
                                new Object[] {object, attributeName, Conversions.intObject(valueIndex)});
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        @Override
        public int getValueCount(IDfTypedObject object, String attributeName) throws DfException {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this, object, attributeName);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }

                // Through getContentStateCount this equals r_page_cnt, so an object without pages
                // reports zero values and get is not expected to be called.
                int i = ((DfSysObject) object).getContentStateCount();
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    // The count is boxed only for the tracer; the caller receives the unboxed
                    // value.
                    Object result = Conversions.intObject(i);
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this, object, attributeName);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinpoint);
                }
                return i;
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_1, this, this, object, attributeName);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        /**
         * Stateless handler; construction is only reported to the tracer.
         */
        private ContentStateHandler() {
            JoinPoint joinpoint = null;

            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinpoint);
                }
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinpoint);
                }
            } catch (Throwable throwable) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (joinpoint == null) {
                        joinpoint = Factory.makeJP(ajc$tjp_2, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinpoint);
                }
                throw throwable;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
    /**
     * Static parts for the constructor, init, onDataRefresh, setValues and getContentTypeOnServer
     * join points. They are assigned in the first static block, which runs before any instance
     * exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;
    private static JoinPoint.StaticPart ajc$tjp_3;
    private static JoinPoint.StaticPart ajc$tjp_452;

    /**
     * Traced through ajc$tjp_452. The body only sets the cache fields to their empty starting
     * values.
     */
    public DfSysObject() {
        // The join point is only built when tracing is enabled.
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_452, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // These values are the Java defaults already. No manager or cache exists until first
            // use, and each getter builds its own.
            this.m_aclView = null;
            this.m_cachedPermitData = null;
            this.m_contentManager = null;
            this.m_containmentManager = null;
            this.m_userSetStorageType = false;
            this.m_assemblyManager = null;
            this.m_permitCacheMarker = 0;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_452, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_452, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Prepares a newly created or loaded object. The superclass sets up the data first, because
     * setValues reads isNew, the type name and the object id and writes attributes into that data.
     */
    @Override
    protected void init() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            super.init();
            // setValues needs the data that super.init prepares, so it must run second.
            this.setValues();

            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_0, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * After the superclass reloads the values, setValues runs again so that m_contentTypeOnServer
     * matches the freshly loaded content type.
     */
    @Override
    public void onDataRefresh() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            super.onDataRefresh();
            this.setValues();

            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_1, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Fills defaults for a new object and snapshots the content type. It is called from both init
     * and onDataRefresh.
     */
    private void setValues() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // Only a new object that is not an unmaterialized light object gets defaults: its type
            // name, its own id as chronicle id so it roots a new version tree, the labels 1.0 then
            // CURRENT, and the folder and latest flags. r_version_label is cleared first, so
            // repeated calls do not append duplicates. Label 1.0 lands at index 0, which dropLabel
            // refuses to drop and getImplicitVersionLabel reads.
            if (this.isNew() && !this.isUnmaterializedLightObject()) {
                this.setStringInternal("r_object_type", this.getTypeName());
                this.setIdInternal("i_chronicle_id", this.getObjectId());
                this.removeAllInternal("r_version_label");
                this.appendStringInternal("r_version_label", "1.0");
                this.appendStringInternal("r_version_label", "CURRENT");
                this.setBooleanInternal("i_has_folder", true);
                this.setBooleanInternal("i_latest_flag", true);
            }

            // Recorded on every call, so after a refresh it holds the loaded value rather than a
            // local edit.
            this.m_contentTypeOnServer = this.getContentType();

            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_2, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Returns the snapshot taken by setValues, not the current attribute. For example, after
     * setContentType("pdf") on an object loaded with "crtext", this still returns "crtext" until
     * the next refresh.
     */
    public String getContentTypeOnServer() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }

            // The value may be null if neither init nor onDataRefresh has run on this instance.
            String contentType = this.m_contentTypeOnServer;

            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(contentType, point);
            }

            return contentType;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_3, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }

            throw e;
        }
    }

    /**
     * Read-only handler for _masterdocbase. getMasterDocbase throws UnsupportedOperationException
     * for references and replicas, and that exception passes through the tracing report unchanged.
     */
    private static class MasterDocbaseHandler extends DfReadOnlyAttributeHandler {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;

        private MasterDocbaseHandler() {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }

            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }

                throw e;
            }
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                // For objects that are neither references nor replicas, this is the id of the
                // session's repository as a string.
                String masterDocbase = ((DfSysObject)object).getMasterDocbase();

                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(masterDocbase, point);
                }

                return masterDocbase;
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }

                throw e;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            // Loads the get and constructor descriptors for this handler; a failure is rethrown
            // unwrapped.
            try {
                Factory factory = new Factory("DfSysObject.java", Class.forName("com.seldevia.fc.client.DfSysObject$MasterDocbaseHandler"));
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.seldevia.fc.client.DfSysObject$MasterDocbaseHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:", "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 4427);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.DfSysObject$MasterDocbaseHandler", "", "", ""), 4423);
            } catch (Throwable e) {
                throw rethrow$(e);
            }
        }
    }

    /**
     * Read-only handler for _alias_set. It answers with the name of the alias set attached to the
     * object.
     */
    private static class AliasSetHandler extends DfReadOnlyAttributeHandler {
        private static final JoinPoint.StaticPart ajc$tjp_0;
        private static final JoinPoint.StaticPart ajc$tjp_1;

        private AliasSetHandler() {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
                }

            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_1, this, this);
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }

                throw e;
            }
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException {
            JoinPoint point = null;
            try {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
                }

                // An object without an alias set id yields an empty string rather than null.
                String aliasSet = ((DfSysObject)object).getAliasSet();

                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(aliasSet, point);
                }

                return aliasSet;
            } catch (Throwable e) {
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspect = TracingAspect.aspectOf();
                    if (point == null) {
                        point = Factory.makeJP(ajc$tjp_0, this, this, new Object[] { object, attributeName, Conversions.intObject(valueIndex) });
                    }
                    aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
                }

                throw e;
            }
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            try {
                Factory factory = new Factory("DfSysObject.java", Class.forName("com.seldevia.fc.client.DfSysObject$AliasSetHandler"));
                ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "get", "com.seldevia.fc.client.DfSysObject$AliasSetHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:", "object:attributeName:valueIndex:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 4419);
                ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.client.DfSysObject$AliasSetHandler", "", "", ""), 4415);
            } catch (Throwable e) {
                throw rethrow$(e);
            }
        }
    }

    /**
     * Drops every cache tied to the loaded values: the ACL view, the session user's permits, the
     * content and containment managers, the user-set storage flag and the relatable. Pending
     * content changes are discarded through resetContentManager rather than kept for a later save.
     * Synchronized so a concurrent getter cannot rebuild a cache halfway through the reset.
     */
    @Override
    public synchronized void onDataStale() {
        super.onDataStale();
        m_aclView = null;
        m_cachedPermitData = null;
        resetContentManager();
        resetContainmentManager();
        m_userSetStorageType = false;
        m_relatable = null;
    }

    /**
     * dropChangedContent runs before the reference is cleared, so pending content edits are
     * released rather than left in a manager that nothing can reach.
     */
    public void resetContentManager() {
        if (m_contentManager != null)
            m_contentManager.dropChangedContent();
        m_contentManager = null;
    }

    /**
     * Synchronized like getAssemblyManager, so a reset cannot interleave with lazy creation.
     */
    public synchronized void resetAssemblyManager() {
        m_assemblyManager = null;
    }

    /**
     * Discards the manager together with any containment edits it holds; the next
     * getContainmentManager call builds a fresh one.
     */
    public void resetContainmentManager() {
        m_containmentManager = null;
    }

    /**
     * The per-class map is checked first. For example, _permit gets PermitHandler and
     * i_retain_until gets RetainHandler, while a name absent from the map falls back to the
     * superclass handler.
     */
    @Override
    protected IDfAttributeHandler getAttributeHandler(String attrName) {
        IDfAttributeHandler handler = s_handlerMap.get(attrName);
        if (handler != null) {
            return handler;
        }
        return super.getAttributeHandler(attrName);
    }

    @Override
    public boolean isDeleted() throws DfException {
        // i_is_deleted is read raw, bypassing handlers, and either source reporting deletion is
        // enough.
        return super.isDeleted() || getBooleanRaw("i_is_deleted");
    }

    public void saveLock() throws DfException {
        // keepLock true asks for the checkout lock to be kept; null means no version labels are
        // added.
        saveEx(true, null);
    }

    /**
     * Saves through doSaveImpl. bForceLock becomes the _KEEP_LOCK_ flag, and rawVersionLabel is a
     * comma-separated list of labels queued before sending. os is not read here.
     */
    @Override
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected synchronized void doSave(boolean bForceLock, String rawVersionLabel, Object[] os) throws DfException {
        // On failure the cached data may no longer match the server, so schedule a refresh
        try {
            // Only DfException and RuntimeException are caught. Each one schedules a delayed
            // refresh and is then rethrown as is.
            doSaveImpl(bForceLock, rawVersionLabel);
        } catch (DfException d_exc) {
            requestDelayedDataRefresh();
            throw d_exc;
        } catch (RuntimeException rt) {
            requestDelayedDataRefresh();
            throw rt;
        }
    }

    /**
     * True only when all of the following hold: a retainer was attached or removed before this
     * save, the object names a storage area, a content-addressable store of that name exists with
     * a retention attribute name, and that store either requires a retention value or has a
     * non-null default retention date. Every other path yields false.
     */
    private boolean hasCAStoreRetentionChanged() throws DfException {
        boolean bComputedValue = false;
        ITypedData exData = getExtendedData();
        if (exData.hasAttr("_NEW_ATTACHED_RETAINER_ID_")
                || exData.hasAttr("_NEW_REMOVED_RETAINER_ID_")) {
            String storeName = getString("a_storage_type");
            if (StringUtil.isEmptyOrNull(storeName)) {
                bComputedValue = false;
            } else {
                IDfSession session = getObjectSession();
                // Single quotes in the store name are doubled so the name stays one quoted literal
                // in the qualification; for example, a'b becomes a''b.
                IDfPersistentObject storeObj = session.getObjectByQualification("dm_ca_store where name = '"
                        + storeName.replace("'", "''") + "'");
                if (storeObj != null) {
                    if (StringUtil.isEmptyOrNull(storeObj.getString("a_retention_attr_name"))) {
                        bComputedValue = false;
                    } else {
                        IDfTime defRetentionDate = storeObj.getTime("a_default_retention_date");
                        if (storeObj.getBoolean("a_retention_attr_required")
                                || defRetentionDate != null && !defRetentionDate.isNullDate()) {
                            bComputedValue = true;
                        } else {
                            bComputedValue = false;
                        }
                    }
                } else {
                    bComputedValue = false;
                }
            }
        }
        return bComputedValue;
    }

    /**
     * Guards a shareable parent object against changes that would have to reach its children. A
     * retention change in a retention-enabled store throws the cannot-change-shared-parent
     * exception, and so does a modified parent attribute that the child type full-text indexes.
     */
    private void verifyPropagatingAttributesChanged() throws DfException {
        if (hasCAStoreRetentionChanged()) {
            throw DfException.newCannotChangeSharedParentException();
        }

        // Only a dirty object is checked further, since a clean save changes no attribute values.
        if (isDirty()) {
            IDfSession session = getObjectSession();
            ITypedData data = getData(false);
            // i_sharing_type holds the id of the child type. That type's description tells which
            // attributes are indexed.
            IDfType child = (IDfType) session.getObject(getId("i_sharing_type"));
            String childName = child.getName();
            IDfTypeInfo typeInfo = (IDfTypeInfo) session.getTypeDescription(childName, null, null, null);
            // When the child type has neither full-text support base nor full-text-only indexed
            // attributes, the attribute walk is skipped.
            if (typeInfo.hasFullTextSupportBase() || typeInfo.hasFullTextOnlyFtIndexAttrs()) {
                AggregateLiteType childType = (AggregateLiteType) ((ISession) session).getLiteType(childName);
                IDfType parent = getType();
                int parentAttrCount = parent.getTypeAttrCount();
                int nParentAttr = 0;
                while (nParentAttr < parentAttrCount) {
                    String parentAttrName = parent.getTypeAttrNameAt(nParentAttr);
                    if (data.isModified(parentAttrName)) {
                        // object_name may change in every case. subject and title may change when
                        // the child type has its own attribute of that name. Any other modified
                        // attribute that the type indexes blocks the save: a modified, indexed
                        // keywords throws, while a modified object_name passes.
                        if (!parentAttrName.equals("object_name")
                                && (!parentAttrName.equals("subject") || !childType.getChildType()
                                        .hasAttr("subject"))
                                && (!parentAttrName.equals("title") || !childType.getChildType()
                                        .hasAttr("title"))
                                && typeInfo.isAttrFullTextIndexed(parentAttrName)) {
                            throw DfException.newCannotChangeSharedParentException();
                        }
                    }
                    ++nParentAttr;
                }
            }
        }
    }

    /**
     * The object has the sharing-type attribute but no sharing-parent attribute, so it is itself a
     * parent that children may share.
     */
    private boolean isShareable() throws DfException {
        return hasAttr("i_sharing_type") && !hasAttr("i_sharing_parent");
    }

    /**
     * The object carries a sharing parent equal to its own id.
     */
    private boolean isMaterialized() throws DfException {
        return hasAttr("i_sharing_parent") && getObjectId().equals(getId("i_sharing_parent"));
    }

  private void setStorageTypeForShareableIfNeeded()
    throws DfException
  {
    // A new shareable or materialized object with an empty storage type receives the type's
    // default storage area by name. When the type has no default storage id, the value stays
    // empty.
    if ((isNew()) && (((isShareable()) || (isMaterialized()))) && (getStorageType().length() == 0))
    {
      IDfTypeInfo typeInfo = (IDfTypeInfo)getObjectSession().getTypeDescription(getTypeName(), null, null, null);
      IDfId defaultStorageId = typeInfo.getDefaultStorageId();
      if (!defaultStorageId.isNull())
      {
        IDfPersistentObject defStorage = getObjectSession().getObject(defaultStorageId);
        setStorageType(defStorage.getString("name"));
      }
    }
  }

  private void verifyStorageTypeForSharedParentUnchanged()
    throws DfException
  {
    // Applies to dirty shareable objects that have a child type; a_storage_type is tested only
    // when the save data contains it.
    if ((isDirty()) && (isShareable()) && (!getId("i_sharing_type").isNull()))
    {
      ITypedData saveData = getSaveData();
      if (saveData.hasAttr("a_storage_type"))
      {
        if (saveData.isModified("a_storage_type")) {
          throw DfException.newCannotChangeSharedParentException();
        }
      }
    }
  }

  private void doSaveImpl(boolean keepLock, String versionLabels)
    throws DfException
  {
    // The session alias set and the keep-lock choice are placed in the extended data for this
    // save.
    getExtendedData().setString("_SESSION_ALIAS_SET_", getObjectSession().getAliasSet());
    getExtendedData().setBoolean("_KEEP_LOCK_", keepLock);

    if ((!StringUtil.isEmptyOrNull(versionLabels)) && (!StringUtil.isEmptyOrNull(versionLabels))) {
      // Labels queued here get no audit entries, unlike those added by mark.
      addLabels(versionLabels, false);
    }
    // Manager fields are copied into locals before the functor is built. Every evaluation of the
    // functor then uses the same instances, even if the fields are reset in the meantime.
    ContentManager contentManager = m_contentManager;
    ContainmentManager containmentManager = m_containmentManager;
    AnnotationManager annotationManager = getAnnotationManager();
    IDfRelatable relatable = m_relatable;
    // The lite-type cache version is read once and sent with the save call, so every retry reports
    // the same value.
    final int cacheVStamp = LiteTypeManager.getInstance(getObjectSession().getDocbaseName()).getCacheVStamp();

    // Managers are prepared before the shared-parent checks and before any server call.
    if (contentManager != null) {
      contentManager.prepareForSave();
    }
    if (containmentManager != null) {
      containmentManager.prepareForSave();
    }
    // Verification runs before the default storage area is filled in. Otherwise that automatic
    // assignment on a new shareable object would count as a modification of a_storage_type and
    // fail the check.
    verifyStorageTypeForSharedParentUnchanged();
    setStorageTypeForShareableIfNeeded();
    // The propagation check is skipped for light objects, for objects whose sharing type is null,
    // and when preferences allow light-object parent changes.
    if (hasAttr("i_sharing_type")) {
      if ((!getId("i_sharing_type").isNull()) && 
        (!DfPreferences.access().getAllowLightObjectParentChanges()) && (!(this instanceof IDfLightObject))) {
        verifyPropagatingAttributesChanged();
      }

    }

    // Saves the object together with its dependent managers; runs in a transaction when more than one object is involved.
    Functor potentiallyTransactionalProcessing = new Functor()
    {
      // The object is saved first, with its save method, id, save data and the cache version.
      // Content, containment, annotations (for notes only) and relation updates follow, and
      // updateStateAfterSave runs last.
      @Override
      public Object evaluate() throws DfException {
        DfSysObject.this.getDocbaseApi().parameterizedSave(DfSysObject.this.getSaveMethod(), DfSysObject.this.getObjectId(), DfSysObject.this.getSaveData(), cacheVStamp);
        if (contentManager != null) {
          contentManager.save();
        }
        if (containmentManager != null) {
          containmentManager.save();
        }
        if ((DfSysObject.this.isNote()) && 
          (annotationManager != null)) {
          annotationManager.save();
        }

        if (relatable != null) {
          ((IRelatableInternal)relatable).applyUpdatesIdempotent();
        }
        DfSysObject.this.updateStateAfterSave();
        return null;
      }
    };
    // Collected before the save; the remote references are created afterwards from this list.
    List remoteFolderIds = getRemoteFolderIdsForNewRemoteLinks();
    // A plain attribute save is a single server call made directly. When a content, containment,
    // annotation or relation helper takes part, the whole functor runs in a transaction that is
    // retried on deadlock.
    boolean multiObjectOperation = (contentManager != null) || (containmentManager != null) || (annotationManager != null) || (relatable != null);

    if (multiObjectOperation) {
      evaluateUnderTransactionWithDeadlockRetry(potentiallyTransactionalProcessing);
    } else {
      potentiallyTransactionalProcessing.evaluate();
    }
    // Runs after the transaction and outside it, so if creating a remote reference fails, the
    // object itself is already saved.
    createRemoteFolderLinks(remoteFolderIds);
  }

  /**
   * Returns the pending remote folder ids in the reverse of their recorded order, because the loop
   * counts down; recorded [A, B, C] gives [C, B, A]. An object without the key gives an empty
   * list.
   */
  private List<IDfId> getRemoteFolderIdsForNewRemoteLinks()
    throws DfException
  {
    List folderIds = new ArrayList();
    ITypedData extendedData = getExtendedData();
    if (extendedData.hasAttr("_DIST_FOLDER_LINK_"))
    {
      for (int i = extendedData.getValueCount("_DIST_FOLDER_LINK_") - 1; i >= 0; i--)
      {
        folderIds.add(extendedData.getRepeatingId("_DIST_FOLDER_LINK_", i));
      }
    }
    return folderIds;
  }

  /**
   * For each remote folder, a reference object is created and saved in that folder's repository
   * session. It points at this object's chronicle, links into the folder, binds to the CURRENT
   * version label and starts with a usage count of 1.
   */
  private void createRemoteFolderLinks(List<IDfId> remoteFolderIds)
    throws DfException
  {
    for (IDfId remoteId : remoteFolderIds)
    {
      ISession m_session = getObjectSession().getRelatedSession(remoteId);
      IReference reference = (IReference)m_session.newObject("dm_reference");
      reference.setReferenceById(getChronicleId());
      reference.setLocalFolderLink(remoteId.getId());
      reference.setReferenceInfo("Link Reference");
      reference.setBindingCondition("VERSION_LABEL");
      reference.setBindingLabel("CURRENT");
      reference.setUsageCount(1);
      reference.save();
    }
  }

  public IDfId saveAsNew(boolean shareContent)
    throws DfException
  {
    // Copies relations and passes no extended arguments, so storage areas are not kept and the
    // copy is made in the object's original session.
    return doSaveAsNew(shareContent, true, NO_ARGS);
  }

  public IDfId saveAsNew(boolean shareContent, boolean copyRelations, boolean keepStorageAreasForRenditions, IDfSession targetSession)
    throws DfException
  {
    // Layout read by getKeepStorageAreas and getTargetSession: index 0 holds the keep-storage flag
    // and index 1 the target session.
    Object[] extendedArgs = { Boolean.valueOf(keepStorageAreasForRenditions), targetSession };
    return doSaveAsNew(shareContent, copyRelations, extendedArgs);
  }

    /**
     * Overridable entry point for save-as-new; the work is done in doSaveAsNewImpl.
     */
    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.SPECIAL, runtimeTest = "isGlobalChange()", preDoLocalExtraLogic = "{$1=false;}")
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected IDfId doSaveAsNew(boolean shareContent, boolean copyRelations, Object extendedArgs[]) throws DfException
    {
        return doSaveAsNewImpl(shareContent, copyRelations, extendedArgs);
    }


    // extendedArgs[0] holds the "keep storage areas" flag
    public static boolean getKeepStorageAreas(Object extendedArgs[])
    {
        // A null or empty array gives false; otherwise index 0 must hold a Boolean.
        boolean flag = false;
        if(extendedArgs != null && extendedArgs.length > 0)
            flag = ((Boolean)extendedArgs[0]).booleanValue();
        return flag;
    }

    // extendedArgs[1] holds an optional target session; otherwise the object's original session is used
    public static ISession getTargetSession(ISysObject sysObject, Object extendedArgs[]) {
        // A null array, a one-element array or a null second element falls back to the object's
        // original session.
        if(extendedArgs != null && extendedArgs.length > 1 && extendedArgs[1] != null) return (ISession) extendedArgs[1];
        else return sysObject.getOriginalSession();
    }

    private IDfId doSaveAsNewImpl(final boolean shareContent, final boolean copyRelations, final Object extendedArgs[]) throws DfSysObjectException, DfException {
        // A never-saved object has nothing to copy from and is rejected.
        if(isNew()) throw DfSysObjectException.newNewSaveNewException(this);
        // READ permission is demanded only when the object has content to copy.
        if(!getContentsId().isNull() && !hasPermission("READ", null)) throw DfSysObjectSecurityException.newNoReadAccessException(this);
        final boolean keepStorageAreas = getKeepStorageAreas(extendedArgs);
        final ISession targetSession = getTargetSession(this, extendedArgs);
        final ContentManager contentManager = getContentManager();
        // Virtual documents get a containment manager even if none existed, so their parts are
        // copied; other objects use one only if it already exists.
        final ContainmentManager containmentManager = isVirtualDocument() ? getContainmentManager() : m_containmentManager;
        // Managers are prepared outside the transaction, before any server call.
        if(contentManager != null) contentManager.prepareForSaveAsNew(shareContent, keepStorageAreas);
        if(containmentManager != null) containmentManager.prepareForSaveAsNew(shareContent, keepStorageAreas);
        // Runs as one retried transaction: build the copy, transfer content before the copy is
        // saved, save the copy, save its content, then copy relations and containment when
        // copyRelations is true. The new object's id is the result.
        return (IDfId)evaluateUnderTransactionWithDeadlockRetry(new Functor() {

            @Override
            public Object evaluate() throws DfException {
                ISysObject newObject = DfSysObject.this.makeCopyForSaveAsNew(targetSession);
                if(contentManager != null) contentManager.transferContentForSaveAsNew(newObject, shareContent, keepStorageAreas);
                newObject.saveInternal(false, null, null);
                if(contentManager != null) contentManager.saveAsNew(newObject, shareContent, keepStorageAreas);
                if(copyRelations) {
                    ((ISession) DfSysObject.this.getSession()).getDocbaseApi().relationCopy(DfSysObject.this.getObjectId(), newObject.getObjectId());
                    // Containment is copied only inside the copyRelations branch, so passing
                    // copyRelations false also leaves the virtual document's parts behind.
                    if (containmentManager != null) containmentManager.saveAsNew(newObject, shareContent, keepStorageAreas);
                }
                return newObject.getObjectId();
            }

        });
    }

    /**
     * Hook for subclasses. The base class creates a new object of this type in the target session.
     */
    protected ISysObject newObjectForSaveAsNew(ISession targetSession) throws DfException {
        return (ISysObject)targetSession.newObject(getTypeName());
    }

    /**
     * Builds the unsaved copy: aspects, values minus the excluded set, a clone of the extended
     * data and security, then the _SAVE_AS_NEW_ flag. When the target repository differs, the
     * policy and folder ids are adjusted and _DIST_SAVE_AS_NEW_ is set.
     */
    protected ISysObject makeCopyForSaveAsNew(ISession targetSession) throws DfException {
        ISysObject copy = newObjectForSaveAsNew(targetSession);
        copyAspects(copy);
        copyRelevantData(copy);
        copyExtendedData(copy);
        intelligentlyCopySecurity(copy);
        copy.getExtendedData().setBoolean("_SAVE_AS_NEW_", true);
        // Repositories are compared by docbase name.
        if(!getObjectSession().getDocbaseName().equals(copy.getObjectSession().getDocbaseName())) {
            fixupPolicy(copy);
            fixupFolderIds(copy);
            copy.getExtendedData().setBoolean("_DIST_SAVE_AS_NEW_", true);
        }
        return copy;
    }

    private void copyAspects(ISysObject copy) throws DfException
    {
        // Raw reads. An aspect already on the copy is not appended again; a copy with [a] and a
        // source with [a, b] ends with [a, b].
        int limit = getValueCountRaw("r_aspect_name");
        String aspectName = null;
        for(int i = 0; i < limit; i++)
        {
            aspectName = getRepeatingStringRaw("r_aspect_name", i);
            if(copy.findString("r_aspect_name", aspectName) == -1) copy.appendString("r_aspect_name", aspectName);
        }

        // The copy's object factory is notified after the copy's aspect names are set.
        copy.getObjectFactory().onCopyObject(copy);
    }

    /**
     * Marks every aspect attribute as modified, so checkin and branch send their values. Objects
     * without aspects are left untouched.
     */
    private void markAspectDataModified() throws DfException
    {
        if(getValueCountRaw("r_aspect_name") > 0)
        {
            ITypedData data = getData(false);
            ILiteType type = data.getType();
            int limit = type.getAttrCount();
            for(int i = 0; i < limit; i++) if(type.getAttr(i).isAspectAttr()) data.setModified(i, true);

        }
    }

	protected void copyRelevantData(ISysObject copy) throws DfException {
		// Copies every value of this object's data except the names in s_excludeSetForCopy into
		// the copy's data.
		copy.getData(true).copyValuesFrom(getData(false), s_excludeSetForCopy);
	}

	private void copyExtendedData(ISysObject target) throws DfException {
		ITypedData extData = getExtendedData();
		// The target receives a clone rather than this object's ITypedData instance.
		target.setExtendedData((ITypedData) extData.clone());
	}

	private void intelligentlyCopySecurity(ISysObject copy) throws DfException {
		// A locally changed owner is kept. Otherwise the copy is owned by the user of the copy's
		// session.
		if (isModified("owner_name")) {
			copy.setOwnerName(getOwnerName());
		} else {
			ISession session = copy.getObjectSession();
			copy.setOwnerName(session.getUser(null).getUserName());
		}
		// Permits are copied only when they were changed locally; unchanged ones stay as the new
		// object received them.
		if (isModified("owner_permit")) {
			copy.setOwnerPermit(getOwnerPermit());
		}
		if (isModified("world_permit")) {
			copy.setWorldPermit(getWorldPermit());
		}
		if (isModified("group_permit")) {
			copy.setGroupPermit(getGroupPermit());
		}
		// With a pending default-ACL change, no ACL is copied. If the owners differ and no ACL
		// name or domain was changed, the source ACL is named both in the extended data and in the
		// attributes. Otherwise the ACL is copied only when both objects share the same session
		// object; a copy with the same owner made in another session gets no ACL set here.
		if (!isAclDefaultChangePending())
			if ((!getOwnerName().equals(copy.getOwnerName())) && (!isAclDomainOrNameChangePending())) {
				copy.getExtendedData().setString("_ACL_DOMAIN_", getACLDomain());
				copy.getExtendedData().setString("_ACL_NAME_", getACLName());
				copy.setACLDomain(getACLDomain());
				copy.setACLName(getACLName());
			} else if (getObjectSession() == copy.getObjectSession()) {
				copy.setACLDomain(getACLDomain());
				copy.setACLName(getACLName());
			}
	}

	/**
	 * When the policy belongs to another repository or is a replica policy, the copy loses its
	 * policy, alias set and states, which are set to -1. The internal setters need the
	 * implementation behind the proxy.
	 */
	private void fixupPolicy(ISysObject copyProxy) throws DfException {
		if (isRemoteOrReplicaPolicy(copyProxy.getObjectSession())) {
			DfSysObject copy = (DfSysObject) ((IProxyHandler) copyProxy).____getImp____();
			copy.setIdInternal("r_policy_id", DfId.DF_NULLID);
			copy.setIdInternal("r_alias_set_id", DfId.DF_NULLID);
			copy.setIntInternal("r_resume_state", -1);
			copy.setIntInternal("r_current_state", -1);
		}
	}

	private boolean isRemoteOrReplicaPolicy(ISession destinationSession) throws DfException {
		// No policy attached means there is nothing to fix.
		if (getPolicyId().isNull())
			return false;
		if (isForeignId(destinationSession, getPolicyId()))
			return true;
		IDfPolicy policy = (IDfPolicy) destinationSession.getObject(getPolicyId());
		return policy.isReplica();
	}

	private static boolean isForeignId(ISession session, IDfId id) throws DfException {
		// Compares the numeric id of the session's repository with the repository id embedded in
		// the given id.
		return session.getDocbase().getId() != id.getNumericDocbaseId();
	}

	private void fixupFolderIds(ISysObject copyProxy) throws DfException {
		// Casts through the proxy handler to reach the internal setters.
		DfSysObject copy = (DfSysObject) ((IProxyHandler) copyProxy).____getImp____();
		// Park links to folders of other docbases in the extended data
		for (int i = copy.getValueCount("i_folder_id") - 1; i >= 0; i--) {
			// Walked from the end because removeInternal shifts later values down; counting up
			// would skip the value after each removal.
			IDfId folderId = copy.getFolderId(i);
			// A foreign folder, unless an unlink is pending for it, moves to _DIST_FOLDER_LINK_,
			// and i_reference_cnt drops by one per moved id. For a copy in repository B with
			// folders [a1 from A, b1 from B], a1 is parked and b1 stays.
			if ((isForeignId(copy.getObjectSession(), folderId)) && (!isUnlinkPending(copy, folderId))) {
				copy.getExtendedData().appendId("_DIST_FOLDER_LINK_", folderId);
				copy.removeInternal("i_folder_id", i);
				copy.decrementIntInternal("i_reference_cnt");
			}
		}
		// Restore parked links that are local to the copy's docbase
		ITypedData extendedData = copy.getExtendedData();
		// Parked ids that belong to the copy's own repository come back into i_folder_id with the
		// count raised. Counting down keeps remove from disturbing the indexes still to be
		// visited.
		for (int i = extendedData.getValueCount("_DIST_FOLDER_LINK_") - 1; i >= 0; i--) {
			IDfId folderId = extendedData.getRepeatingId("_DIST_FOLDER_LINK_", i);
			if (!isForeignId(copy.getObjectSession(), folderId)) {
				copy.appendIdInternal("i_folder_id", folderId);
				copy.incrementIntInternal("i_reference_cnt");
				extendedData.remove("_DIST_FOLDER_LINK_", i);
			}
		}
	}

	/**
	 * Only folders record pending unlinks under _NEW_UNLINK_ID_; other objects report false.
	 */
	private boolean isUnlinkPending(ISysObject copy, IDfId folderId) throws DfException {
		boolean result = false;
		if ((copy instanceof IDfFolder)) {
			result = copy.getExtendedData().findId("_NEW_UNLINK_ID_", folderId) >= 0;
		}
		return result;
	}

	public final void checkout() throws DfException {
		// Passes no label, compound architecture value or special application value.
		checkoutEx(null, null, null);
	}

	public IDfId checkoutEx(String versionLabel, String compoundArchValue, String specialAppValue) throws DfException {
		// Delegates with no extended arguments.
		return doCheckout(versionLabel, compoundArchValue, specialAppValue, NO_ARGS);
	}

	public void setDisallowRelockFlag(boolean flag) {
		// Read by doCheckout and passed to the server's checkout call. Nothing here resets it
		// after use.
		m_disallowRelockFlag = flag;
	}

	private static JoinPoint.StaticPart ajc$tjp_30;
	private static JoinPoint.StaticPart ajc$tjp_31;
	private static JoinPoint.StaticPart ajc$tjp_32;
	private static JoinPoint.StaticPart ajc$tjp_33;
	private static JoinPoint.StaticPart ajc$tjp_34;
	private static JoinPoint.StaticPart ajc$tjp_35;
	private static JoinPoint.StaticPart ajc$tjp_36;
	private static JoinPoint.StaticPart ajc$tjp_37;
	private static JoinPoint.StaticPart ajc$tjp_38;
	private static JoinPoint.StaticPart ajc$tjp_39;
	private static JoinPoint.StaticPart ajc$tjp_40;
    /**
     * Read by doCheckout to fill the server call's relock argument.
     */
    private boolean getDisallowRelockFlag()
    {
        return m_disallowRelockFlag;
    }

    /**
     * Checks out the object. If the server returns another object than this one,
     * that object receives the new data.
     */
    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.SPECIAL, runtimeTest = "true")
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected IDfId doCheckout(String versionLabel, String compoundArchValue, String specialAppValue, Object[]
            parametersForMethod) throws DfException
    {
        // A new object that roots its own version tree has never been saved, so it cannot be
        // checked out.
        if (isNew() && getChronicleId().equals(getObjectId()))
            throw DfSysObjectException.newCantCheckoutNewException(this);

        LiteTypeManager typeMgr = LiteTypeManager.getInstance(getObjectSession().getDocbaseName());
        ITypedData oldData = getData(false);
        // The server call also receives the lite-type cache version and, for light objects, their
        // save data.
        ITypedData newData = getDocbaseApi()
                .sysObjCheckout(getObjectId(), getTypeName(), getChronicleId(), versionLabel, compoundArchValue,
                            specialAppValue, getDisallowRelockFlag(), getDataForCheckout(), typeMgr.getCacheVStamp());
        IPersistentObject checkedOutObject = this;
        // When the server answers with another object id, the data goes to that object, fetched
        // through the session cache, and that object's current data serves as the old data.
        if (!newData.getObjectId().equals(getObjectId()))
        {
            checkedOutObject = (IPersistentObject)getOriginalSession().getObjectWithCaching(newData.getObjectId(), null,
                                                                                null, null, false, false, false);
            oldData = checkedOutObject.getData(false);
        }
        // The returned data replaces the old data of whichever object was checked out.
        checkedOutObject.replaceData(oldData, newData, false, false);
        return newData.getObjectId();
    }

    /**
     * Returns the save data of a light object to send with the checkout, otherwise null.
     * @throws DfException
     */
    private ITypedData getDataForCheckout() throws DfException
    {
        // Only light objects send their unsaved values with the checkout.
        if (this instanceof IDfLightObject)
            return getSaveData();
        return null;
    }

    /**
     * Cancels a checkout on the object on which it is invoked, releasing the lock.
     * @throws DfException if the cancel checkout operation fails to succeed
     */
    public final void cancelCheckout() throws DfException
    {
        doCancelCheckout(false, null, null, null);
    }

    /**
     * Cancels a checkout on the object on which it is invoked, releasing the lock.
     * @param sendMail If true, sends an email message announcing the unlocking
     * @param compoundArchValue the compound architecture value passed to the unlock
     * @param specialAppValue the special application value passed to the unlock
     * @throws DfException if the cancel checkout operation fails to succeed
     */
    public void cancelCheckoutEx(boolean sendMail, String compoundArchValue, String specialAppValue) throws DfException
    {
        doCancelCheckout(sendMail, compoundArchValue, specialAppValue, null);
    }

    /**
     * Cancels a checkout on the object on which it is invoked, releasing the lock.
     * Does nothing for a new object that has never been saved or for an object that
     * is not checked out.
     * @param sendMail Pass true to send an email message announcing the unlocking,
     *                 otherwise pass false
     * @param compoundArchValue the compound architecture value passed to the unlock
     * @param specialAppValue the special application value passed to the unlock
     * @throws DfException if the cancel checkout operation fails to succeed
     */
    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH)
    @Visibility(visibility = VisibilityType.PUBLIC)
    public void doCancelCheckout(boolean sendMail, String compoundArchValue, String specialAppValue, Object[]
            parametersForMethod) throws DfException
    {
        // A new root object and an object without a lock owner skip the server call. After
        // unlocking, the lock attributes are reread later rather than cleared locally.
        if(!(isNew() && getObjectId().equals(getChronicleId())) && isCheckedOut())
        {
            getDocbaseApi().sysObjUnlock(getObjectId(), sendMail, compoundArchValue, specialAppValue);
            requestDelayedDataRefresh();
        }
    }

    /**
     * Checks in the new version of the object.
     * @param keepLock Pass true to keep the lock on the checked out file, otherwise pass false
     * @param versionLabels optional comma separated version label values for the modified version
     * @throws DfException thrown by checkinEx
     */
    public final IDfId checkin(boolean keepLock, String versionLabels) throws DfException
    {
        return checkinEx(keepLock, versionLabels, null, null, null, null);
    }

    /**
     * Checks in the new version of the object.
     * @param keepLock Pass true to keep the lock on the checked out file, otherwise pass false
     * @param versionLabels optional comma separated version label values for the new version
     * @param oldCompoundArchValue the compound architecture value for the old version
     * @param oldSpecialAppValue the special application value for the old version
     * @param newCompoundArchValue the compound architecture value for the new version
     * @param newSpecialAppValue the special application value for the new version
     * @throws DfException if the checkinEx operation fails to succeed
     */
    public IDfId checkinEx(boolean keepLock, String versionLabels, String oldCompoundArchValue,
                           String oldSpecialAppValue, String newCompoundArchValue, String newSpecialAppValue)
            throws DfException
    {
        // Delegates with no extended arguments.
        return doCheckin(keepLock, versionLabels, oldCompoundArchValue, oldSpecialAppValue, newCompoundArchValue,
                         newSpecialAppValue, NO_ARGS);
    }

    /**
     * Checks in with the given retain until date set for the call; the previous
     * date is restored afterwards.
     * @param retainUntil retain until date
     * @throws DfException
     */
    private ITypedData checkinWithRetainUntilDate(IDfTime retainUntil) throws DfException
    {
        // Saved before the change so the finally block can put it back.
        IDfTime origRetainDate = getRetainUntilDate();

        ITypedData newObjectData;

        try
        {
            // A null date is sent as the null date.
            if (retainUntil == null)
                retainUntil = DfTime.DF_NULLDATE;
            setTimeInternal("i_retain_until", retainUntil);
            newObjectData = getDocbaseApi().parameterizedCheckin(getCheckinMethod(), getObjectId(), getSaveData());
        }
        finally
        {
            // Runs even when the checkin fails, so the object keeps its original retain-until
            // value. An object holding date D that is checked in with null sends the null date and
            // then holds D again.
            setTimeInternal("i_retain_until", origRetainDate);
        }
        return newObjectData;
    }

	/**
	 * Returns the id of the new version. On DfException or RuntimeException, the object's data is
	 * scheduled for refresh before the exception is rethrown.
	 */
	@ReplicaMethodBehavior(value = ReplicaRedirectPolicy.SPECIAL, runtimeTest = "true")
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected synchronized IDfId doCheckin(boolean keepLock,
			String versionLabels, String oldCompoundArchValue,
			String oldSpecialAppValue, String newCompoundArchValue,
			String newSpecialAppValue, Object[] extensions) throws DfException {
		try {
			ISysObject newObject = doCheckinImpl(keepLock, versionLabels,
					oldCompoundArchValue, oldSpecialAppValue,
					newCompoundArchValue, newSpecialAppValue);
			return newObject.getObjectId();
		} catch (final DfException e) {
			this.requestDelayedDataRefresh();
			throw e;
		} catch (final RuntimeException e) {
			this.requestDelayedDataRefresh();
			throw e;
		}

	}

	private ISysObject doCheckinImpl(boolean keepLock, String versionLabels,
			String oldCompoundArchValue, String oldSpecialAppValue,
			String newCompoundArchValue, String newSpecialAppValue)
			throws DfException, DfSysObjectException {
		// The object must be locked by the login user. Any other state, including no lock at all,
		// ends in the not-checked-out exception at the bottom.
		String lockOwner = getLockOwner();
		if ((!(StringUtil.isEmptyOrNull(lockOwner)))
				&& (lockOwner.equals(getObjectSession().getLoginUserName()))) {
			// The alias set, the keep-lock flag and any non-empty compound architecture or special
			// application values for the old and new versions go into the extended data.
			getExtendedData().setString("_SESSION_ALIAS_SET_",
					getObjectSession().getAliasSet());
			getExtendedData().setBoolean("_KEEP_LOCK_", keepLock);
			if (!(StringUtil.isEmptyOrNull(oldCompoundArchValue)))
				getExtendedData().setString("_COMP_ARCH_OLD_",
						oldCompoundArchValue);
			if (!(StringUtil.isEmptyOrNull(oldSpecialAppValue)))
				getExtendedData().setString("_SPEC_APP_OLD_",
						oldSpecialAppValue);
			if (!(StringUtil.isEmptyOrNull(newCompoundArchValue)))
				getExtendedData().setString("_COMP_ARCH_NEW_",
						newCompoundArchValue);
			if (!(StringUtil.isEmptyOrNull(newSpecialAppValue)))
				getExtendedData().setString("_SPEC_APP_NEW_",
						newSpecialAppValue);

			// Without labels, the new version gets CURRENT; otherwise each comma-separated label
			// is queued without audit.
			if (StringUtil.isEmptyOrNull(versionLabels))
				addLabel("CURRENT", false);
			else
				addLabels(versionLabels, false);

			// Unlike a save, checkin creates the content manager if needed, so prepareForCheckin
			// is called without a null test. Its result is the retain-until date sent with the
			// checkin.
			ContentManager contentManager = getContentManager();
			ContainmentManager containmentManager = isVirtualDocument() ? getContainmentManager()
					: this.m_containmentManager;

			IDfTime retainUntil = contentManager.prepareForCheckin();
			if (containmentManager != null)
				containmentManager.prepareForCheckin();

			// The object factory hook and the aspect marking run before the transaction, so the
			// aspect values are part of the checkin data.
			getObjectFactory().onCheckinObject(this);
			markAspectDataModified();

			// Builds the new version and copies content, relations and containment in one retried transaction
			ISysObject newObject = (ISysObject) evaluateUnderTransactionWithDeadlockRetry(new Functor() {
				@Override
				public Object evaluate() throws DfException {
					// The checkin call, the creation of the new object from the returned data, the
					// content checkin, the relation copy and the containment checkin all run
					// inside one retried transaction.
					ITypedData data = DfSysObject.this.checkinWithRetainUntilDate(retainUntil);
					ISysObject newObject = (ISysObject) DfSysObject.this.getObjectManager()
							.makeObject(data);

					if (contentManager != null)
						contentManager.checkin(newObject);
					((ISession) DfSysObject.this.getSession())
							.getDocbaseApi().relationCopy(
									DfSysObject.this.getObjectId(), newObject
											.getObjectId());

					if (containmentManager != null)
						containmentManager.checkin(newObject);
					return newObject;
				}
			});

			// A new version with a policy attached is scheduled for a refresh; one without a
			// policy is not.
			if (!(newObject.getPolicyId().equals(DfId.DF_NULLID)))
				newObject.requestDelayedDataRefresh();

			// This object's data is scheduled for refresh as well, after the transaction has
			// completed.
			requestDelayedDataRefresh();
			return newObject;
		}

		throw DfSysObjectException.newNotCheckedOutException(this);
	}

	/**
	 * Wraps the functor in TransactionalFunctorWithRetry with this object's session and whether
	 * the object is new, and returns whatever the functor returns.
	 */
	private Object evaluateUnderTransactionWithDeadlockRetry(Functor functor)
			throws DfException {
		Functor retryFunctor = new TransactionalFunctorWithRetry(
				getObjectSession(), functor, isNew());

		return retryFunctor.evaluate();
	}

	/**
	 * The checkin method name comes from the type mechanics chosen by the object id.
	 */
	private String getCheckinMethod() {
		return TypeMechanics.getInstance(getObjectId()).getCheckinMethod();
	}

	public boolean isCheckedOut() throws DfException {
		// A null or empty lock owner means the object is not checked out.
		return (!(StringUtil.isEmptyOrNull(getLockOwner())));
	}

	public boolean isCheckedOutBy(String userName) throws DfException {
		// A null or empty user name means the login user. The comparison is exact and
		// case-sensitive.
		if (StringUtil.isEmptyOrNull(userName))
			userName = getObjectSession().getLoginUserName();
		return getLockOwner().equals(userName);
	}

	public void prune(boolean keepLabels) throws DfException {
		doPrune(keepLabels, NO_ARGS);
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doPrune(boolean fVersionLabels, Object[] args)
			throws DfException {
		// A never-saved object has no versions on the server, so it is only marked deleted
		// locally.
		if (isNew()) {
			markObjectDeleted();
			return;
		}
		boolean fSucess = getDocbaseApi().paramatarizedPrune(getPruneMethod(),
				getObjectId(), fVersionLabels);
		// When the server reports success, pruning with labels kept only flushes this object from
		// the cache, while a full prune marks it deleted. A false result leaves the object
		// untouched.
		if (fSucess) {
			if (fVersionLabels)
				flushObjectFromCache();
			else
				markObjectDeleted();
		}
	}

	private String getPruneMethod() {
		return TypeMechanics.getInstance(getObjectId()).getPruneMethod();
	}

	public void destroyAllVersions() throws DfException {
		doDestroyAllVersions(NO_ARGS);
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doDestroyAllVersions(Object[] args) throws DfException {
		// Loads the version tree's root by chronicle id and prunes from it without keeping labels,
		// then marks this object deleted.
		IDfSysObject so = (IDfSysObject) getObjectSession().getObject(
				getIdRaw("i_chronicle_id"));
		so.prune(false);
		markObjectDeleted();
	}

	public void forceDelete(String cabinetId) throws DfException {
		destroyEx2(true, cabinetId);
	}

	public void forceDeleteSharedParentWithChildren(
			boolean fRetainReplicaContent, String cabinet) throws DfException {
		destroyEx3(fRetainReplicaContent, cabinet, true);
	}

	public IDfCollection getVersions(String attr) throws DfException {
		// Default columns used when none are given.
		if (StringUtil.isEmptyOrNull(attr))
			attr = "r_version_label,r_modify_date,r_modifier,log_entry,object_name,r_object_type,a_content_type,r_lock_owner,r_link_cnt,r_object_id,i_is_replica";
		// Selects across all versions sharing this chronicle id, newest modification first, with
		// the object id breaking ties.
		String dql = "select " + attr + " from " + getTypeName()
				+ " (all) where i_chronicle_id_i = " + "id('" + getChronicleId()
				+ "') order by r_modify_date desc,r_object_id";
		DfQuery query = new DfQuery(dql);
		return query.execute(getObjectSession(), 0);
	}

	public IDfVersionPolicy getVersionPolicy() throws DfException {
		// A new policy object is built on every call.
		return new DfVersionPolicy(this);
	}

	public IDfId branch(String versionLabels) throws DfException {
		return doBranch(versionLabels, NO_ARGS);
	}

	private String getBranchMethod() {
		return TypeMechanics.getInstance(getObjectId()).getBranchMethod();
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	@ReplicaMethodBehavior(value = ReplicaRedirectPolicy.SPECIAL, runtimeTest = "true")
	protected IDfId doBranch(String versionLabels, Object[] args)
			throws DfException {
		// Aspect values are marked modified so they are sent with the branch.
		getObjectFactory().onCheckinObject(this);
		markAspectDataModified();
		ITypedData td = getDocbaseApi().parameterizedBranch(getBranchMethod(),
				getObjectId(), getChronicleId(), getTypeName(), versionLabels);
		// The object is flushed from the session cache after branching. The new branch's id comes
		// from the returned data.
		getObjectSession().flushObject(getObjectId());
		return td.getObjectId();
	}

	public void mark(String label) throws DfException {
		doMark(label, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doMark(String versionLabels, Object[] args)
			throws DfException {
		// Labels are queued with audit entries, unlike those queued by save or checkin.
		addLabels(versionLabels, true);
	}
	private void addLabels(String commaDelimitedLabelList, boolean audit)
			throws DfException {
		assert commaDelimitedLabelList != null;
		// Splits on commas only. Empty tokens are dropped but spaces are kept, so "draft, review"
		// passes "draft" and " review" to addLabel.
		StringTokenizer tokener = new StringTokenizer(
				commaDelimitedLabelList, ",");
		while (tokener.hasMoreTokens()) {
			addLabel(tokener.nextToken(), audit);
		}
	}

	private void addLabel(String labelString, boolean audit) throws DfException {
		// Empty and null labels are ignored.
		if (!(StringUtil.isEmptyOrNull(labelString))) {
			VersionLabel label = new VersionLabel(labelString);
			// An implicit label is accepted only when it is a major implicit label; any other
			// implicit label raises the internal-label exception.
			if (label.isImplicit() && !(label.isMajorImplicit())) {
				throw DfSysObjectException.newInternalLabelException(this,
						label.toString());
			}
			// The queue is created as a repeating attribute with the length limit of
			// r_version_label, so an overlong label fails when it is appended.
			if (!(getExtendedData().hasAttr("_ADD_LABEL_"))) {
				getExtendedData().addAttr("_ADD_LABEL_", true, 2,
						getAttr("r_version_label").getLength());
			}
			appendLabelToExtendedData(label.toString());
			if (audit) {
				// One audit marker is appended per label queued with auditing.
				getExtendedData().appendBoolean("_E_MARK_", true);
			}
		}
	}

	private void appendLabelToExtendedData(String label) throws DfException {
		try {
			// A label already in the queue is not appended again.
			int which = getExtendedData().findString("_ADD_LABEL_", label);
			if (which < 0)
				getExtendedData().appendString("_ADD_LABEL_", label);
		} catch (ValueLengthException e) {
			// With truncation enabled, a warning is added and the label is cut to the length the
			// attribute allows, then appended through this same method. With an allowed length of
			// 32, a 40-character label keeps its first 32 characters. Without truncation the
			// exception propagates.
			if (DfPreferences.getInstance().shouldTruncateLongValues()) {
				getObjectSession().addMessage(2,
						"DM_OBJECT_W_SET_ATTR_STRING_TOO_LONG",
						new Object[] { "r_version_label" });
				Attribute attribute = (Attribute) getAttr("r_version_label");
				int allowedLength = attribute.getAllowedLength(label);
				appendLabelToExtendedData(label.substring(0, allowedLength));
			} else {
				throw e;
			}
		}
	}

	public void unmark(String versionLabels) throws DfException {
		doUnmark(versionLabels, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doUnmark(String versionLabels, Object[] args)
			throws DfException {
		// Labels are dropped with audit entries.
		dropLabels(versionLabels, true);
	}

	private void dropLabels(String commaDelimitedLabelList, boolean audit)
			throws DfException {
		// Same comma splitting as addLabels.
		assert commaDelimitedLabelList != null;
		StringTokenizer tokener = new StringTokenizer(
				commaDelimitedLabelList, ",");
		while (tokener.hasMoreTokens()) {
			dropLabel(tokener.nextToken(), audit);
		}
	}

	private void dropLabel(String label, boolean audit) throws DfException {
		// CURRENT cannot be dropped. A label still queued in _ADD_LABEL_ is only taken out of the
		// queue, with no audit entry.
		if (!(StringUtil.isEmptyOrNull(label))) {
			if (label.equals("CURRENT")) {
				throw DfSysObjectException.newCantDropLabelException(this,
						label);
			}
			int valueIndex;
			if (getExtendedData().hasAttr("_ADD_LABEL_")) {
				valueIndex = getExtendedData().findString("_ADD_LABEL_",
						label);
				if (valueIndex >= 0) {
					getExtendedData().remove("_ADD_LABEL_", valueIndex);
					return;
				}
			}
			// Index 0 holds the implicit version label and is refused; a label that is not found
			// raises no-such-label. With labels [1.0, CURRENT, draft], dropping draft removes
			// index 2, while dropping 1.0 hits index 0 and throws.
			valueIndex = findString("r_version_label", label);
			if (valueIndex > 0) {
				remove("r_version_label", valueIndex);
				if (audit) {
					getExtendedData().appendBoolean("_E_UNMARK_", true);
					getExtendedData().appendString("_E_UNMARK_LABEL", label);
				}
			} else if (valueIndex == 0) {
				throw DfSysObjectException.newCantDropLabelException(this,
						label);
			} else
				throw DfSysObjectException.newNoSuchLabelException(this, label);
		}
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	public IDfVersionLabels getVersionLabels() throws DfException {
		// The labels are read into a new Vector at the time of the call.
		Vector labels = new Vector();
		int limit = getValueCount("r_version_label");
		for (int i = 0; i < limit; ++i)
			labels.addElement(getRepeatingString("r_version_label", i));
		return new DfVersionLabels(getObjectId(), labels);
	}

	public void link(String folderSpec) throws DfException {
		doLink(folderSpec, NO_ARGS);
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doLink(String folderSpec, Object[] args) throws DfException {
		// A null spec raises NullPointerException; an empty spec fails at charAt(0) with
		// StringIndexOutOfBoundsException.
		if (folderSpec == null) {
			throw new NullPointerException("folderSpec");
		}
		// A spec starting with % is an alias, resolved on the server against the session alias
		// set.
		if (folderSpec.charAt(0) == '%') {
			folderSpec = resolveAlias(folderSpec);
		}
		IDfFolder folder = getOriginalSession().getFolderBySpecification(
				folderSpec);
		// Linking a folder into itself is refused.
		if (folder.getObjectId().equals(getObjectId())) {
			throw DfSysObjectException.newCircularLinkException(this);
		}
		// A link that exists locally, or is pending for a remote folder, counts as already linked.
		if (isLinkedToFolder(folder.getObjectId())) {
			throw DfSysObjectException.newAlreadyLinkedException(this,
					folderSpec);
		}
		((IFolder) folder).onLink(this);
		// The folder has been notified already. The object now records the link in its own
		// attributes for a folder of the same repository, or in _DIST_FOLDER_LINK_ otherwise.
		if (isInSameDocbase((IPersistentObject) folder))
			updateAttributesForLink(folder);
		else
			updateAttributesForDistributedLink(folder);
	}

	protected boolean isLinkedToFolder(IDfId folderId) throws DfException {
		// Local links are checked first; pending remote links are searched only when the key
		// exists.
		if (findId("i_folder_id", folderId) >= 0) {
			return true;
		}
		return ((getExtendedData().hasAttr("_DIST_FOLDER_LINK_")) && (getExtendedData()
				.findId("_DIST_FOLDER_LINK_", folderId) >= 0));
	}

    void updateAttributesForLink(IDfFolder folder) throws DfException {
        // Keeps i_reference_cnt in step with the number of i_folder_id values.
        appendIdInternal("i_folder_id", folder.getObjectId());
        incrementIntInternal("i_reference_cnt");
    }

    private void updateAttributesForDistributedLink(IDfFolder folder) throws DfException {
        // Recorded only in the extended data; the reference object is created after the next save.
        getExtendedData().appendId("_DIST_FOLDER_LINK_", folder.getObjectId());
    }

    public void unlink(String folderSpec) throws DfException {
        this.doUnlink(folderSpec, NO_ARGS);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doUnlink(String folderSpec, Object[] args) throws DfException {
        // Same argument handling as doLink, including alias resolution.
        if (folderSpec == null) {
            throw new NullPointerException("folderSpec");
        }
        if (folderSpec.charAt(0) == '%') {
            folderSpec = this.resolveAlias(folderSpec);
        }

        IDfSession session = this.getOriginalSession();
        IDfFolder folder = session.getFolderBySpecification(folderSpec);
        if (folder.getObjectId().equals(this.getObjectId())) {
            throw DfSysObjectException.newCircularLinkException(this);
        }
        // Unlinking requires an existing local link or a pending remote link.
        if (!this.isLinkedToFolder(folder.getObjectId())) {
            throw DfSysObjectException.newNotLinkedException(this, folderSpec);
        }

        ((IFolder) folder).onUnlink(this);

        // The folder is notified first; then the link is removed from the attributes or from the
        // pending remote list.
        if (this.isInSameDocbase((IPersistentObject) folder)) {
            this.updateAttributesForUnlink(folder);
        } else {
            this.updateAttributesForDistributedUnlink(folder);
        }
    }

    void updateAttributesForUnlink(IDfFolder folder) throws DfException {
        // Removes the first matching folder id and lowers the reference count by one.
        int index = this.findId("i_folder_id", folder.getObjectId());
        if (index >= 0) {
            this.removeInternal("i_folder_id", index);
        }
        this.decrementIntInternal("i_reference_cnt");
    }

    private void updateAttributesForDistributedUnlink(IDfFolder folder) throws DfException {
        // Drops the folder from the pending remote links.
        this.getExtendedData().removeId("_DIST_FOLDER_LINK_", folder.getObjectId());
    }

    public IDfCollection getLocations(String attrNames) throws DfException {
        IDfQuery query;
        // Sort columns: the default attribute list adds object_name and r_object_id as the first
        // two columns and orders by both, while a caller's list is ordered by its first column
        // only.
        String sSubString2 = "1";
        if (attrNames == null || attrNames.length() == 0) {
            sSubString2 += ",2";
            attrNames = "object_name as dm_query_sortby0,r_object_id as dm_query_sortby,object_name,title,r_object_type,a_content_type,r_lock_owner,r_link_cnt,r_object_id,i_is_replica";
        }

        // The union collects two kinds of location. The first is the virtual documents that
        // contain this version, meaning containment rows for its chronicle whose version label is
        // empty or one of this object's labels. The second is the folders listed in its
        // i_folder_id.
        String sQueryString = "select distinct " + attrNames + " from dm_sysobject where r_object_id_i in (" +
                "select all parent_id_i from dmr_containment where component_id_i = (select all i_chronicle_id_i from dm_sysobject(all) where r_object_id_i = id('" +
                this.getObjectId() + "')) and (version_label is nullstring or (version_label is not nullstring and version_label" +
                " in (select all r_version_label from dm_sysobject(all) where r_object_id_i = id('" +
                this.getObjectId() + "')))))" + " union select all " + attrNames + " from dm_folder where r_object_id_i in (select all i_folder_id from dm_sysobject (all)" + " where r_object_id_i = id('" +
                this.getObjectId() + "')) order by " + sSubString2;
        query = new DfQuery(sQueryString);
        return query.execute(this.getObjectSession(), 0);
    }

    public final int getPermit() throws DfException {
        // A null accessor means the session user, so the cached permit data is used.
        return this.getPermitEx((String) null);
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ON_GLOBAL_CHANGE_AND_RUNTIME_TEST, runtimeTest = "isFederated()")
    public int getPermitEx(String userName) throws DfException {
        // Basic permit of the given user, or of the session user when the name is null, empty or
        // equal to the login name.
        return this.getPermitData(userName).getPermit();
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ON_GLOBAL_CHANGE_AND_RUNTIME_TEST, runtimeTest = "isFederated()")
    public int getXPermit(String accessorName) throws DfException {
        // Extended permit value, with the same user rules as getPermitEx.
        return this.getPermitData(accessorName).getExtendedPermit();
    }

    private CombinedPermitData getPermitData(String accessorName) throws DfException {
        CombinedPermitData data;
        // Session-user data is cached; any other accessor costs a server round trip on each call.
        if (this.isSessionUser(accessorName)) {
            data = this.getPermitDataForSessionUser();
        } else {
            data = this.getPermitDataForOtherUser(accessorName);
        }
        return data;
    }

    private boolean isSessionUser(String accessorName) throws DfException {
        // Null, empty and the login name all mean the session user.
        return accessorName == null || accessorName.length() == 0 ||
                accessorName.equals(this.getObjectSession().getLoginUserName());
    }

    public boolean hasPermission(String permissionName, String accessorName) throws DfException {
        if (permissionName == null) {
            throw new NullPointerException("permission");
        }
        // accept both "_allow_<name>" and "<name>"
        if (permissionName.startsWith("_allow_")) {
            // Drops the seven-character prefix, so _allow_change_owner becomes change_owner.
            permissionName = permissionName.substring(7);
        }
        // The check uses the combined basic and extended permit data of the accessor.
        return getPermitData(accessorName).has(permissionName);
    }

    @Override
    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ON_GLOBAL_CHANGE_AND_RUNTIME_TEST, runtimeTest = "isFederated()")
    public String getXPermitNames(String strAccessorName)
            throws DfException {
        // Joins the accessor's extended permit names with commas.
        return DfUtil.toDelimitedString(getPermitData(strAccessorName).getExtendedPermitNames(), ",");
    }

    @Override
    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ON_GLOBAL_CHANGE_AND_RUNTIME_TEST, runtimeTest = "isFederated()")
    public String getXPermitList() throws DfException {
        // Read from the cached ACL view rather than from the server.
        return (getAclView().getXPermitList());
    }

    @Override
    public void grant(String strAccessorName, int iPermitValue, String strExtendedPermitName)
            throws DfException {
        Object[] oa = NO_ARGS;
        // Delegates with no extended arguments.
        doGrant(strAccessorName, iPermitValue, strExtendedPermitName, oa);
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.RUNTIME_TEST, runtimeTest = "isFederated()")
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doGrant(String strAccessorName, int iPermitValue, String strExtendedPermitName,
                           Object[] applicationPermits)
            throws DfException {
        // A null or empty accessor name raises IllegalArgumentException before anything is queued.
        verifyAccessorNamePresent(strAccessorName);
        PermitData permitData = new PermitData(iPermitValue);
        // An extended permit is queued only when a name is given.
        ExtendedPermitData extPermitData = StringUtil.isEmptyOrNull(strExtendedPermitName)
                ? null
                : new ExtendedPermitData(strExtendedPermitName);

        // Queued as a grant (1) with permit type 0 and no application permit; the
        // applicationPermits argument is not read here.
        addAclOperationEntry(1, strAccessorName, 0, permitData, extPermitData, null);
    }

    private void verifyAccessorNamePresent(String strAccessorName) {
        if (StringUtil.isEmptyOrNull(strAccessorName))
            throw new IllegalArgumentException("accessor name is null or empty");
    }

    /**
     * Appends one value to each parallel list, using 0 for a missing basic permit and -1 for a
     * missing extended permit. An extended-only grant to group writers adds 1, writers, its type,
     * 0, the encoded extended value and null.
     */
    private synchronized void addAclOperationEntry(int operation, String strAccessorName, int permitType,
                                                   PermitData permData, ExtendedPermitData xpermData,
                                                   String applicationPermits)
            throws DfException {

        getExtendedData().appendInt("_ACC_OPERATION_", operation);
        getExtendedData().appendString("_ACC_NAME_", strAccessorName);
        getExtendedData().appendInt("_ACC_PERMIT_TYPE_", permitType);

        if (permData != null) {
            getExtendedData().appendInt("_ACC_PERMIT_", permData.getValue());
        } else {
            getExtendedData().appendInt("_ACC_PERMIT_", 0);
        }
        if (xpermData != null) {
            getExtendedData().appendInt("_ACC_XPERMIT_", xpermData.getValueWithNormalBitEncoding());
        } else {
            getExtendedData().appendInt("_ACC_XPERMIT_", -1);
        }
        getExtendedData().appendString("_ACC_APPLICATION_PERMIT_", applicationPermits);
        // the cached ACL view no longer reflects the pending operations
        m_aclView = null;
    }

    @Override
    public void grantPermit(IDfPermit permit) throws DfException {
        Object[] oa = NO_ARGS;
        // Delegates with no extended arguments.
        doGrantPermit(permit, oa);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doGrantPermit(IDfPermit permit, Object[] applicationPermits)
            throws DfException {
        verifyAccessorNamePresent(permit.getAccessorName());
        // A permit type the repository cannot handle is rejected before anything is queued.
        verifyDocbaseCanHandlePermit(permit.getPermitType());
        addAclOperationEntry(1, permit);
    }

    private synchronized void addAclOperationEntry(int operation, IDfPermit permit)
            throws DfException {

        // Types 0 and 3 carry an integer permit, types 1 and 4 extended permit names, and types 2,
        // 5, 6 and 7 a string application permit. Any other type raises IllegalArgumentException.
        switch (permit.getPermitType()) {
            case 0:
            case 3:
                addAclOperationEntry(operation, permit.getAccessorName(), permit
                                .getPermitType(),
                        new PermitData(permit.getPermitValueInt()), null, null);
                break;
            case 1:
            case 4:
                addAclOperationEntry(operation, permit.getAccessorName(), permit
                                .getPermitType(), null, new ExtendedPermitData(permit
                                .getPermitValueString()),
                        null);
                break;
            case 2:
            case 5:
                addAclOperationEntry(operation, permit.getAccessorName(), permit
                                .getPermitType(), null, null,
                        permit.getPermitValueString());
                break;
            case 6:
            case 7:
                addAclOperationEntry(operation, permit.getAccessorName(), permit
                                .getPermitType(), null, null,
                        permit.getPermitValueString());
                break;
            default:
                throw new IllegalArgumentException("unknown permit type");
        }
    }

	/* Maps an ACL default name (case-insensitive) to its numeric code. */
	private int convertToAclDefaultNumber(String defaultAssignment)
			throws DfSysObjectException {
		// For example, "Folder" gives 1 and "none" gives 4; anything else raises the
		// invalid-source exception.
		int val = 0;
		if (defaultAssignment.equalsIgnoreCase("FOLDER")) {
			val = 1;
		} else if (defaultAssignment.equalsIgnoreCase("TYPE")) {
			val = 2;
		} else if (defaultAssignment.equalsIgnoreCase("USER")) {
			val = 3;
		} else if (defaultAssignment.equalsIgnoreCase("NONE")) {
			val = 4;
		} else {
			throw DfSysObjectException.newInvalidSourceException(this,
					defaultAssignment);
		}
		return val;
	}

	public void revertACL() throws DfException {
        // aclOnly true makes doRevert discard only the queued ACL operations.
        this.revertEx(true);
    }

	@Override
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doRevert(boolean aclOnly, Object[] extendedArgs)
			throws DfException {

		// With aclOnly, nothing is reloaded; the superclass revert runs only for a full revert.
		if (aclOnly) {
			removeAllAclOperationEntries();
		} else {
			super.doRevert(aclOnly, extendedArgs);
		}

	}

	private synchronized void removeAllAclOperationEntries() throws DfException {
		// Clears the six lists together so they stay aligned. When the operation list is absent,
		// nothing is cleared.
		if (getExtendedData().hasAttr("_ACC_OPERATION_")) {
			getExtendedData().removeAll("_ACC_OPERATION_");
			getExtendedData().removeAll("_ACC_NAME_");
			getExtendedData().removeAll("_ACC_PERMIT_TYPE_");
			getExtendedData().removeAll("_ACC_PERMIT_");
			getExtendedData().removeAll("_ACC_XPERMIT_");
			getExtendedData().removeAll("_ACC_APPLICATION_PERMIT_");
		}
	}

	public boolean getAclRefValid() throws DfException {

		// True only in an ACL repository session with no ACL change pending.
		if (getObjectSession().isACLDocbase()) {
			if (isAclChangePending()) {
				return false;
			}
			return true;
		}
		return false;
	}

    private boolean isAclChangePending()
            throws DfException
    {
        // Any change to the group name or the permits, any queued accessor operation, or a pending
        // default ACL counts as a pending ACL change.
        ITypedData curData = getData(false);
        if(curData.isModified("group_name"))
            return true;
        if(curData.isModified("owner_permit"))
            return true;
        if(curData.isModified("group_permit"))
            return true;
        if(curData.isModified("world_permit"))
            return true;
        if(getExtendedData().hasAttr("_ACC_OPERATION_") && getExtendedData().getValueCount("_ACC_OPERATION_") > 0)
            return true;
        return isAclDefaultChangePending();
    }

	private boolean isAclDefaultChangePending() throws DfException {
		// A missing key or the code 0 means no default change is pending.
		return (getExtendedData().hasAttr("_ACL_DEFAULT_"))&&(getExtendedData().getInt("_ACL_DEFAULT_") != 0);
	}

	private boolean isAclDomainOrNameChangePending() throws DfException {
		// Either an explicit ACL domain change or an explicit ACL name change.
		return (isModified("acl_domain")) || (isModified("acl_name"));
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	public IDfFormat getFormat() throws DfException {
		// Looks up the format by the current content type, including a local change not yet saved.
		return getObjectSession().getFormat(getContentType());
	}

	public void decrementPageCount() throws DfException {
		// Internal decrement; no lower bound is checked here.
		decrementIntInternal("r_page_cnt");
	}

	public void incrementPageCount() throws DfException {
		incrementIntInternal("r_page_cnt");
	}

	@ReplicaMethodBehavior(value = ReplicaRedirectPolicy.NEVER, allowOperation = false)
	public void setPageCount(int pageCount) throws DfException {
		// A negative count raises IllegalArgumentException; zero is allowed.
		if (pageCount < 0) {
			throw new IllegalArgumentException("Invalid page count "
					+ pageCount);
		}
		setIntInternal("r_page_cnt", pageCount);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	public Double getDoubleContentAttr(String fileName, String format, int page,
			String attr) throws DfException {
		// Delegates to the content manager.
		return getContentManager().getDoubleContentAttr(fileName, format, page,
				attr);
	}

	public final void setFile(String fileName) throws DfException {
		// Uses the current content type, page 0 and no other file.
		setFileEx(fileName, getContentType(), 0, null);
	}

	public void setFileEx(String fileName, String content_format, int page,
			String otherFileName) throws DfException {
		doSetFile(fileName, content_format, page, otherFileName, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected synchronized void doSetFile(String fileName,
			String content_format, int page, String otherFileName, Object params[])
			throws DfException {
		// Both files must exist and be readable locally before a saver is created.
		verifyFiles(fileName, otherFileName, "setfile");
		IContentSaver cs = null;
		// The saver reads the file directly and carries this client's host name.
		cs = ContentSaverFactory.getInstance().newDirectContentSaver(fileName,
				otherFileName, getMyHostName(), fileName);
		getContentManager().setFile("setfile", cs, content_format, page);
	}

	public void setPath(String fileName, String content_format, int page,
			String otherFileName) throws DfException {
		doSetPath(fileName, content_format, page, otherFileName, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected synchronized void doSetPath(String filePath,
			String content_format, int page, String otherFileName, Object params[])
			throws DfException {
		// Unlike doSetFile, the path is not checked locally before the saver is built.
		IContentSaver cs = null;
		cs = ContentSaverFactory.getInstance().newDirectContentSaver(filePath,
				otherFileName, getMyHostName(), filePath);
		getContentManager().setFile("setpath", cs, content_format, page);
	}

	public final void appendContent(ByteArrayOutputStream bos)
			throws DfException {
		appendContentEx(bos, false);
	}

	public synchronized void appendContentEx(ByteArrayOutputStream bos,
			boolean flipover) throws DfException {
		// With flipover, the bytes become the other content of the last page, so a 3-page object
		// gets them on page 2. With no pages, the index passed is -1.
		if (flipover) {
			// attach the bytes as the other content of the last page
			getContentManager().setOtherStream(
					new ByteArrayInputStream(bos.toByteArray()), null,
					getPageCount() - 1, bos.size());
		} else {
			// Otherwise the bytes become a new page appended after the existing ones.
			IContentSaver cs = ContentSaverFactory.getInstance()
					.newDirectContentSaver(
							new ByteArrayInputStream(bos.toByteArray()),
							bos.size(), null, 0L, getMyHostName(), null);
			getContentManager().appendStream(cs);

		}
	}

	public final void appendFile(String fileName) throws DfException {
		// No other file.
		appendFileEx(fileName, null);
	}

	public void appendFileEx(String fileName, String otherFile)
			throws DfException {
		doAppendFile(fileName, otherFile, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected synchronized void doAppendFile(String fileSpec,
			String filterSpec, Object args[]) throws DfException {
		// Checks the file and the optional filter file before creating the saver.
		verifyFiles(fileSpec, filterSpec, "appendfile");
		IContentSaver cs = ContentSaverFactory.getInstance()
				.newDirectContentSaver(fileSpec, filterSpec,
						getMyHostName(), fileSpec);
		getContentManager().appendFile(cs);
	}

	private void verifyFiles(String fileName, String filterName, String command)
			throws DfException {
		// A null or empty file name raises no-file. A missing or unreadable file raises
		// cannot-access, and the filter file is checked only when one is given.
		if (fileName == null || fileName.length() == 0)
			throw DfSysObjectException.newNoFileException(this, command);
		File file = new File(fileName);
		if (!file.exists() || !file.canRead())
			throw DfSysObjectException.newCantAccessFileException(this,
					fileName);
		if (filterName != null && filterName.length() > 0) {
			file = new File(filterName);
			if (!file.exists() || !file.canRead())
				throw DfSysObjectException.newCantAccessFileException(this,
						filterName);
		}
	}

	public final void insertContent(ByteArrayOutputStream content, int pagenum)
			throws DfException {
		// Inserts primary content, not other content.
		insertContentEx(content, pagenum, false);
	}

	public synchronized void insertContentEx(ByteArrayOutputStream content,
			int pagenum, boolean other) throws DfException {
		// With other, the bytes become the other content of the given page instead of a new page.
		if (other) {
			getContentManager().setOtherStream(
					new ByteArrayInputStream(content.toByteArray()), null,
					pagenum, content.size());
		} else {
			IContentSaver cs = ContentSaverFactory.getInstance()
					.newDirectContentSaver(
							new ByteArrayInputStream(content.toByteArray()),
							content.size(), null, 0L, getMyHostName(), null);
			getContentManager().insertStream(cs, pagenum);
		}
	}

	public final void insertFile(String fileName, int page) throws DfException {
		insertFileEx(fileName, page, null);
	}

	public void insertFileEx(String fileName, int page, String filterName)
			throws DfException {
		doInsertFile(fileName, page, filterName, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected synchronized void doInsertFile(String fileSpec, int pagenum,
			String filterSpec, Object args[]) throws DfException {
		// Same checks as doAppendFile; the content manager inserts the file at pagenum.
		verifyFiles(fileSpec, filterSpec, "insertfile");
		IContentSaver cs = ContentSaverFactory.getInstance()
				.newDirectContentSaver(fileSpec, filterSpec,
						getMyHostName(), fileSpec);
		getContentManager().insertFile(cs, pagenum);
	}

	public final void addRendition(String path, String format)
			throws DfException {
		// Page 0, default storage, not atomic.
		addRenditionEx(path, format, 0, null, false);
	}

	public final void addRenditionEx(String path, String format, int page,
			String storageName, boolean atomic) throws DfException {
		// atomic is passed in the fDelet position, with no page modifier and with preserve and
		// primary both false.
		addRenditionEx2(path, format, page, null, storageName, atomic, false, false);
	}
    private static JoinPoint.StaticPart ajc$tjp_188;
    private static JoinPoint.StaticPart ajc$tjp_189;
    private static JoinPoint.StaticPart ajc$tjp_190;
    private static JoinPoint.StaticPart ajc$tjp_191;
    private static JoinPoint.StaticPart ajc$tjp_192;
    private static JoinPoint.StaticPart ajc$tjp_193;
    private static JoinPoint.StaticPart ajc$tjp_194;
    private static JoinPoint.StaticPart ajc$tjp_195;
    private static JoinPoint.StaticPart ajc$tjp_196;

    public final void addRenditionEx2(String srcPath, String fmt, int page, String pageModifier, String store,
            boolean fDelet, boolean fPreserve, boolean fPrimary) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    // The argument array is built only when tracing is on and no join point exists
                    // yet; once built, the same point serves the later reports.
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary)
                    };
                    point = Factory.makeJP(ajc$tjp_188, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Forwards with no source override.
            addRenditionEx3(srcPath, fmt, page, pageModifier, store, fDelet, fPreserve, fPrimary, null);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary)
                    };
                    point = Factory.makeJP(ajc$tjp_188, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary)
                    };
                    point = Factory.makeJP(ajc$tjp_188, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public void addRenditionEx3(String srcPath, String fmt, int page, String pageModifier, String store, boolean fDelet,
            boolean fPreserve, boolean fPrimary, String srcOverride) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride
                    };
                    point = Factory.makeJP(ajc$tjp_189, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Forwards with no extended arguments; the surrounding tracing reports all nine
            // arguments.
            doAddRendition(srcPath, fmt, page, pageModifier, store, fDelet, fPreserve, fPrimary, srcOverride,
                    NO_ARGS);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride
                    };
                    point = Factory.makeJP(ajc$tjp_189, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            srcPath, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride
                    };
                    point = Factory.makeJP(ajc$tjp_189, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    private String getMyHostName() throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_190, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Reads r_host_name from the session configuration. Each direct content saver built in
            // this class carries it.
            String hostName = getObjectSession().getSessionConfig().getString("r_host_name");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_190, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(hostName,
                        point);
            }
            return hostName;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_190, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @ReplicaMethodBehavior(runtimeTest = "true", value = ReplicaRedirectPolicy.SPECIAL)
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected synchronized void doAddRendition(String source, String fmt, int page, String pageModifier, String store,
            boolean fDelet, boolean fPreserve, boolean fPrimary, String srcOverride, Object hints[])
            throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            source, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride, hints
                    };
                    point = Factory.makeJP(ajc$tjp_191, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Checks the source and override files before the saver is built.
            verifyFiles(source, srcOverride, "addrendition");
            IContentSaver cs = ContentSaverFactory.getInstance().newDirectContentSaver(source, srcOverride,
                    getMyHostName(), source);
            // The content manager records the rendition with the given page, modifier, store and
            // flags.
            getContentManager().addRendition(cs, fmt, page, pageModifier, store, fDelet, fPreserve, fPrimary);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            source, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride, hints
                    };
                    point = Factory.makeJP(ajc$tjp_191, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            source, fmt, Conversions.intObject(page), pageModifier, store,
                            Conversions.booleanObject(fDelet), Conversions.booleanObject(fPreserve),
                            Conversions.booleanObject(fPrimary), srcOverride, hints
                    };
                    point = Factory.makeJP(ajc$tjp_191, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public IDfCollection getRenditions(String attrList) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_192, this, this, attrList);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String attrs = attrList;
            if (attrList == null || attrList.length() == 0) {
                // Default columns used when none are given.
                attrs = "full_format,content_size,set_time,set_file";
            }
            // Matches content objects whose parent list contains this object at page 0 within the
            // same repeating index, so renditions of other pages are not listed.
            String dql = "select " + attrs + " from dmr_content where any(parent_id_i=id('" + getObjectId()
                    + "') and page=0)";
            DfQuery q = new DfQuery(dql);
            IDfCollection retVal = q.execute(getObjectSession(), 0);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_192, this, this, attrList);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retVal,
                        point);
            }
            return retVal;
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_192, this, this, attrList);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public synchronized void removeContent(int page) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_193, this, this, Conversions.intObject(page));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Delegates the page removal to the content manager.
            getContentManager().removeContent(page);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_193, this, this, Conversions.intObject(page));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_193, this, this, Conversions.intObject(page));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final void removeRendition(String fmt) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_194, this, this, fmt);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Page 0, without checkin.
            removeRenditionEx(fmt, 0, false);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_194, this, this, fmt);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(ajc$tjp_194, this, this, fmt);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public final void removeRenditionEx(String fmt, int page, boolean checkIn) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_195, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // No page modifier.
            removeRenditionEx2(fmt, page, null, checkIn);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_195, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_195, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    public void removeRenditionEx2(String fmt, int page, String pageModifier, boolean checkIn) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), pageModifier, Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_196, this, this, args);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Forwards with no extended arguments.
            doRemoveRendition(fmt, page, pageModifier, checkIn, NO_ARGS);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), pageModifier, Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_196, this, this, args);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null,
                        point);
            }
        } catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    Object[] args = {
                            fmt, Conversions.intObject(page), pageModifier, Conversions.booleanObject(checkIn)
                    };
                    point = Factory.makeJP(ajc$tjp_196, this, this, args);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.SPECIAL, runtimeTest="true")
    protected synchronized void doRemoveRendition(String fmt, int page, String modifier, boolean atomic, Object[] extras) throws DfException {
        // The parameter named atomic receives the checkIn value passed to the public methods.
        getContentManager().removeRendition(fmt, page, modifier, atomic);
    }

    @Override
    public void bindFile(int page, IDfId srcId, int srcPageNumber) throws DfException {
        // Delegates with no extended arguments.
        doBindFile(page, srcId, srcPageNumber, NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
    protected synchronized void doBindFile(int page, IDfId srcId, int srcPageNumber, Object[] args) throws DfException {
        getContentManager().bindFile(page, srcId, srcPageNumber);
    }

    @Override
    @Deprecated
    public void mount(String pathName) throws DfException {
        // Declared but unsupported; any call throws.
        throw new UnsupportedOperationException("The mount command is not supported");
    }

    /**
     * doSaveImpl uses this test to decide whether the annotation manager is saved.
     */
    private boolean isNote() {
        // 65 is the type part of a note object's id
        return getObjectId().getTypePart() == 65;
    }

    @Override
    public void addNote(IDfId documentId, boolean allowDelete) throws DfException {
        // A plain system object cannot receive notes, so any call throws.
        throw new DfException("DM_DFCSYSOBJECT_E_INVALID_NOTE_OBJECT", new Object[] {getObjectId()});
    }

    @Override
    public void removeNote(IDfId noteId) throws DfException {
        // Only a note object can be detached from this object; any other object raises the
        // invalid-note exception.
        IDfPersistentObject note = getSession().getObject(noteId);
        if(note instanceof IDfNote) {
            ((IDfNote) note).removeNoteEx(getObjectId());
        }
        else {
            throw new DfException("DM_DFCSYSOBJECT_E_INVALID_NOTE_OBJECT", new Object[] {noteId});
        }
    }

    /**
     * Verifies that a policy change is allowed for this object.
     * @throws DfException if isStateTransition is true and a transaction is active
     * @throws DfException if object is new or dirty
     */
    private void verifyPolicyChangeAllowed(String methodName, boolean isStateTransition) throws DfException {
        // Immediate transitions are refused inside an open transaction, while scheduling methods
        // pass false and skip that test. All callers need a saved, clean object.
        if (isStateTransition && getObjectSession().isTransactionActive()) {
            throw DfException.newCantWithOpenTranException(methodName);
        }
        if (isNew() || isDirty()) {
            throw new DfException("DM_POLICY_E_MUST_SAVE", new Object[] {});
        }
    }

    @Override
    public void attachPolicy(IDfId policyId, String state, String scope) throws DfException {
        // No extended arguments.
        doAttachPolicy(policyId, state, scope, null);
    }

    @Override
    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
    public void setPolicyInfo(IDfId pId, int currentState, int resumeState, IDfId aliasSet, boolean isAttach) throws DfException {
        // The policy and the alias set are written only when attaching; both states are set in
        // either case.
        if(isAttach) {
            setIdInternal("r_policy_id", pId);
            setIdInternal("r_alias_set_id", aliasSet);
        }
        setIntInternal("r_resume_state", resumeState);
        setIntInternal("r_current_state", currentState);
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doAttachPolicy(IDfId attachPolicyId, String pstrStateNameOrIndex, String appMgrQual,
            Object[] refs) throws DfException {
        // Refused inside a transaction or with unsaved changes. The attach itself runs on the
        // server, and the data is reread later.
        verifyPolicyChangeAllowed("attach", true);
        // A missing policy id is sent to the server as "default".
        String policyIdStr;
        if (attachPolicyId == null || attachPolicyId.isNull())
            policyIdStr = "default";
        else
            policyIdStr = attachPolicyId.toString();
        getDocbaseApi().sysObjectAttach(getObjectId(), policyIdStr, pstrStateNameOrIndex,
                appMgrQual, getObjectSession().getAliasSet());
        requestDelayedDataRefresh();
    }

    public void detachPolicy() throws DfException {
        // Passes no references.
        doDetachPolicy(null);
    }

    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doDetachPolicy(Object[] refs) throws DfException {
        // Same checks as attach, including the refusal inside an open transaction.
        verifyPolicyChangeAllowed("attach", true);
        getDocbaseApi().sysObjectDetachPolicy(getObjectId());
        requestDelayedDataRefresh();
    }

    public void promote(String pstrStateNameOrIndex, boolean fLeadStartingState, boolean fTestOnly) throws DfException {
        // Delegates with no extended arguments.
        doPromote(pstrStateNameOrIndex, fLeadStartingState, fTestOnly, NO_ARGS);
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
    @Visibility(visibility = VisibilityType.PUBLIC)
    protected void doPromote(String pstrStateNameOrIndex, boolean fLeadStartingState, boolean fTestOnly,
            Object[] refs) throws DfException {
        // The state name is resolved before the policy checks here, whereas doDemote checks first.
        String promoteStateName = getStateNameFromStateNameOrIndex(pstrStateNameOrIndex);
        verifyPolicyChangeAllowed("promote", true);
        // Immediate promote: the fifth flag is false and the date is the null date. Only the
        // cancel call passes true in that position.
        getDocbaseApi().sysObjectPromote(getObjectId(), promoteStateName, fLeadStartingState,
                fTestOnly, false, DfTime.DF_NULLDATE);
        requestDelayedDataRefresh();
    }

    private String getStateNameFromStateNameOrIndex(String stateNameOrIndex) throws DfException {
        // A positive integer is a state index on the attached policy, so "2" becomes that policy's
        // state name at index 2. Any other text is returned unchanged as a state name.
        if (StringUtil.isPositiveInteger(stateNameOrIndex)) {
            int stateIndex = StringUtil.getInt(stateNameOrIndex);
            IDfPolicy p = (IDfPolicy) getObjectSession().getObject(getPolicyId());
            return p.getStateName(stateIndex);
        }
        return stateNameOrIndex;
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public String getPreviousStateName() throws DfException {
        // Null when no policy is attached.
        String previousStateName = null;
        IDfId bp_id = getPolicyId();
        if (bp_id != null && !bp_id.isNull()) {
            IDfSession session = getObjectSession();
            IPolicy p = (IPolicy) session.getObject(bp_id);
            previousStateName = p.getPreviousStateNameForStateNo(getCurrentState());
        }
        return previousStateName;
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public String getNextStateName() throws DfException {
        // Null when no policy is attached.
        String nextStateName = null;
        IDfId bp_id = getPolicyId();
        if (bp_id != null && !bp_id.isNull()) {
            IDfSession session = getObjectSession();
            IPolicy p = (IPolicy) session.getObject(bp_id);
            nextStateName = p.getNextStateNameForStateNo(getCurrentState());
        }
        return nextStateName;
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public boolean canPromote() throws DfException {
        // False when no policy is attached; otherwise the policy decides from the current state
        // number.
        boolean fCanPromote = false;
        IDfId bp_id = getPolicyId();
        if (bp_id != null && !bp_id.isNull()) {
            IDfSession session = getObjectSession();
            IPolicy p = (IPolicy) session.getObject(bp_id);
            fCanPromote = p.canPromote(getCurrentState());
        }
        return fCanPromote;
    }

    public void schedulePromote(String pstrStateNameOrIndex, IDfTime schedDate, boolean fLeadingState)
            throws DfException {
        // Passes no extended arguments.
        doSchedulePromote(pstrStateNameOrIndex, schedDate, fLeadingState, null);
    }
  private static JoinPoint.StaticPart ajc$tjp_217;
  private static JoinPoint.StaticPart ajc$tjp_218;
  private static JoinPoint.StaticPart ajc$tjp_219;
  private static JoinPoint.StaticPart ajc$tjp_220;
  private static JoinPoint.StaticPart ajc$tjp_221;
  private static JoinPoint.StaticPart ajc$tjp_222;
  private static JoinPoint.StaticPart ajc$tjp_223;
  private static JoinPoint.StaticPart ajc$tjp_224;
  private static JoinPoint.StaticPart ajc$tjp_225;
  private static JoinPoint.StaticPart ajc$tjp_226;
  
  @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty=false)
  @Visibility(visibility=VisibilityType.PUBLIC)
  protected void doSchedulePromote(String targetState, IDfTime date, boolean bForce, Object[] extendedArgs)
    throws DfException
  {
    // the join point records the arguments as passed, before the date default is applied
    IDfTime originalDate = date;
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        // The join point records the date as passed, before the null-date default below is
        // applied.
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_217, this, this, new Object[] { targetState, originalDate, Conversions.booleanObject(bForce), extendedArgs });
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // Scheduling passes false, so it is allowed inside an open transaction, but the object must
      // still be saved and clean.
      verifyPolicyChangeAllowed("promote", false);
      if (date == null) {
        date = DfTime.DF_NULLDATE;
      }
      String str = getStateNameFromStateNameOrIndex(targetState);
      // Scheduled promote: the same server call as an immediate promote, with the force flag in
      // the third position and the given or null date.
      getDocbaseApi().sysObjectPromote(getObjectId(), str, bForce, false, false, date);
      requestDelayedDataRefresh();
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_217, this, this, new Object[] { targetState, originalDate, Conversions.booleanObject(bForce), extendedArgs });
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_217, this, this, new Object[] { targetState, originalDate, Conversions.booleanObject(bForce), extendedArgs });
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  public void cancelScheduledPromote(IDfTime date)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_218, this, this, date);
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // No extended arguments.
      doCancelScheduledPromote(date, null);
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_218, this, this, date);
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_218, this, this, date);
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty=false)
  @Visibility(visibility=VisibilityType.PUBLIC)
  protected void doCancelScheduledPromote(IDfTime date, Object[] extendedArgs)
    throws DfException
  {
    IDfTime originalDate = date;
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_219, this, this, originalDate, extendedArgs);
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      verifyPolicyChangeAllowed("promote", false);
      if (date == null) {
        date = DfTime.DF_NULLDATE;
      }
      // Cancel form: no state, the fifth flag true, and the given date or the null date.
      getDocbaseApi().sysObjectPromote(getObjectId(), null, false, false, true, date);
      requestDelayedDataRefresh();
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_219, this, this, originalDate, extendedArgs);
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_219, this, this, originalDate, extendedArgs);
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
  public boolean canDemote()
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_220, this, this);
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // False when no policy is attached.
      boolean bool = false;
      IDfId localIDfId = getPolicyId();
      if ((localIDfId != null) && (!localIDfId.isNull()))
      {
        IDfSession localIDfSession = getObjectSession();
        IPolicy localIPolicy = (IPolicy)localIDfSession.getObject(localIDfId);
        bool = localIPolicy.canDemote(getCurrentState());
      }
      if (BaseTracingAspect.ajc$if_0())
      {
        // The result is boxed only for the tracer; the caller gets the primitive.
        Object result = Conversions.booleanObject(bool);
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_220, this, this);
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, localJoinPoint);
      }
      return bool;
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_220, this, this);
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  public void demote(String targetState, boolean bBase)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_221, this, this, targetState, Conversions.booleanObject(bBase));
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // No extended options.
      doDemote(targetState, bBase, null);
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_221, this, this, targetState, Conversions.booleanObject(bBase));
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_221, this, this, targetState, Conversions.booleanObject(bBase));
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty=false)
  @Visibility(visibility=VisibilityType.PUBLIC)
  protected void doDemote(String targetState, boolean bBase, Object[] extendedOptions)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_222, this, this, new Object[] { targetState, Conversions.booleanObject(bBase), extendedOptions });
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // The checks run before the state name is resolved.
      verifyPolicyChangeAllowed("demote", true);
      String str = getStateNameFromStateNameOrIndex(targetState);
      // Immediate demote with bBase and the null date.
      getDocbaseApi().sysObjectDemote(getObjectId(), str, bBase, false, DfTime.DF_NULLDATE);
      requestDelayedDataRefresh();
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_222, this, this, new Object[] { targetState, Conversions.booleanObject(bBase), extendedOptions });
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_222, this, this, new Object[] { targetState, Conversions.booleanObject(bBase), extendedOptions });
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  public void scheduleDemote(String targetState, IDfTime date)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_223, this, this, targetState, date);
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // demoteToBase is false.
      scheduleDemoteEx(targetState, date, false);
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_223, this, this, targetState, date);
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_223, this, this, targetState, date);
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  public void scheduleDemoteEx(String targetState, IDfTime date, boolean demoteToBase)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_224, this, this, new Object[] { targetState, date, Conversions.booleanObject(demoteToBase) });
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // The base flag travels as the first extended argument, which doScheduleDemote reads back.
      doScheduleDemote(targetState, date, new Object[] { Boolean.valueOf(demoteToBase) });
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_224, this, this, new Object[] { targetState, date, Conversions.booleanObject(demoteToBase) });
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_224, this, this, new Object[] { targetState, date, Conversions.booleanObject(demoteToBase) });
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty=false)
  @Visibility(visibility=VisibilityType.PUBLIC)
  protected void doScheduleDemote(String targetState, IDfTime date, Object[] extendedArgs)
    throws DfException
  {
    IDfTime originalDate = date;
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_225, this, this, new Object[] { targetState, originalDate, extendedArgs });
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // Allowed inside a transaction, like the other scheduling calls.
      verifyPolicyChangeAllowed("demote", false);
      if (date == null) {
        date = DfTime.DF_NULLDATE;
      }
      // the first extended argument, when given, is the demote-to-base flag
      boolean bool = (extendedArgs != null) && (extendedArgs.length > 0) ? ((Boolean)extendedArgs[0]).booleanValue() : false;
      String str = getStateNameFromStateNameOrIndex(targetState);
      // Scheduled demote: the fourth flag is false and the given or null date is sent; the cancel
      // form passes true in that position.
      getDocbaseApi().sysObjectDemote(getObjectId(), str, bool, false, date);
      requestDelayedDataRefresh();
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_225, this, this, new Object[] { targetState, originalDate, extendedArgs });
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_225, this, this, new Object[] { targetState, originalDate, extendedArgs });
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }
  
  public void cancelScheduledDemote(IDfTime date)
    throws DfException
  {
    JoinPoint localJoinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_226, this, this, date);
        }
        TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(localJoinPoint);
      }
      // No extended arguments.
      doCancelScheduledDemote(date, null);
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_226, this, this, date);
        }
        TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, localJoinPoint);
      }
    }
    catch (Throwable localThrowable)
    {
      if (BaseTracingAspect.ajc$if_0()) {
        if (localJoinPoint == null) {
          localJoinPoint = Factory.makeJP(ajc$tjp_226, this, this, date);
        }
        TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(localThrowable, localJoinPoint);
      }
      throw localThrowable;
    }
  }

   @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
   @Visibility(visibility = VisibilityType.PUBLIC)
   protected void doCancelScheduledDemote(IDfTime date, Object[] args)
         throws DfException
   {
      verifyPolicyChangeAllowed("demote", false);
      if (date == null)
      {
         date = DfTime.DF_NULLDATE;
      }
      // Cancel form: no state, no base demotion, the fourth flag true, and the given or null date.
      getDocbaseApi().sysObjectDemote(getObjectId(), null, false, true, date);
      requestDelayedDataRefresh();
   }
   
   public void suspend(String state, boolean override,
         boolean fTestOnly) throws DfException
   {
      // No extended arguments.
      doSuspend(state, override, fTestOnly, null);
   }

   @Visibility(visibility = VisibilityType.PUBLIC)
   @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
   protected void doSuspend(String state, boolean override,
         boolean fTestOnly, Object[] args) throws DfException
   {
      // Immediate suspend is refused inside a transaction.
      verifyPolicyChangeAllowed("suspend", true);
      String stateName = getStateNameFromStateNameOrIndex(state);
      // The fifth flag is false and the date is null; the cancel form passes true in that
      // position.
      getDocbaseApi().sysObjectSuspend(getObjectId(), stateName,
            override, fTestOnly, false, DfTime.DF_NULLDATE);
      requestDelayedDataRefresh();

   }

   @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
   public boolean canSuspend() throws DfException
   {
      // False when no policy is attached.
      boolean canSuspend = false;
      IDfId id = getPolicyId();
      if (id != null && !id.isNull())
      {
         IDfSession sess = getObjectSession();
         IPolicy pol = (IPolicy) sess.getObject(id);
         canSuspend = pol.canSuspend(getCurrentState());
      }
      return canSuspend;
   }

   @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
   public boolean isSuspended() throws DfException
   {
      // The object counts as suspended when the policy calls its current state an exception state;
      // without a policy, the result is false.
      boolean isSuspended = false;
      IDfId id = getPolicyId();
      if (id != null && !id.isNull())
      {
         IDfSession sess = getObjectSession();
         IPolicy pol = (IPolicy) sess.getObject(id);
         isSuspended = pol.isExceptionState(getCurrentState());
      }
      return isSuspended;
   }

   public void scheduleSuspend(String state, IDfTime date,
         boolean override) throws DfException
   {
      // No extended arguments.
      doScheduleSuspend(state, date, override, null);

   }
   
   @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
   @Visibility(visibility = VisibilityType.PUBLIC)
   protected void doScheduleSuspend(String state, IDfTime date,
         boolean override, Object[] args) throws DfException
   {
      // Scheduling is allowed inside a transaction; a null date becomes the null date.
      verifyPolicyChangeAllowed("suspend", false);
      if (date == null)
      {
         date = DfTime.DF_NULLDATE;
      }
      String stateName = getStateNameFromStateNameOrIndex(state);
      getDocbaseApi().sysObjectSuspend(getObjectId(), stateName,
            override, false, false, date);
      requestDelayedDataRefresh();


   }

   

   public void cancelScheduledSuspend(IDfTime date) throws DfException
   {
      
      // No extended arguments.
      doCancelScheduledSuspend(date, null);

   }

   @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
   @Visibility(visibility = VisibilityType.PUBLIC)
   protected void doCancelScheduledSuspend(IDfTime date, Object[] args)
         throws DfException
   {
      // Cancel form of suspend: no state, and the fifth flag true.
      verifyPolicyChangeAllowed("suspend", false);
      if (date == null)
      {
         date = DfTime.DF_NULLDATE;
      }
      getDocbaseApi().sysObjectSuspend(getObjectId(), null, false, false, true,
            date);
      requestDelayedDataRefresh();

   }

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doDisassemble(Object args[]) throws DfException {
		// Advised by TracingAspect
		try {
			// Asks the server to expunge the assembly. On success the data is reread later; a
			// failure is wrapped in the cannot-disassemble exception with the server error as its
			// cause.
			getObjectSession().getDocbaseApi().sysObjExpungeAssembly(getObjectId());
			requestDelayedDataRefresh();
		} catch (DfException e) {
			throw new DfException("DM_SYSOBJECT_E_CANT_DISASSEMBLE", new Object[] { getObjectId() }, e);
		}
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	public void freeze(boolean freezeComponents) throws DfException {
		// No extended arguments.
		doFreeze(freezeComponents, NO_ARGS);
	}

	protected AnnotationManager getAnnotationManager() {
		// The base class has no annotation manager, so doSaveImpl counts no annotation work for
		// plain objects.
		return null;
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doFreeze(boolean freezeComponents, Object args[]) throws DfException {
		// Advised by TracingAspect
		if (!isDirty() && isFrozen())
			throw new DfException("DM_SYSOBJECT_E_FROZEN", new Object[] { getObjectName() });
		// A clean object that is already frozen is refused. Freezing components requires a
		// non-null assembled-from id.
		if (freezeComponents && (getAssembledFromId() == null || getAssembledFromId().isNull()))
			throw new DfException("DM_SYSOBJECT_E_NOCOMPS_TO_FREEZE", new Object[] { getObjectName() });
		// Both flags are set locally, and the _FREEZE_COMPONENTS_ and _E_FREEZE_ markers are
		// placed in the extended data for the next save.
		setBoolean("r_immutable_flag", true);
		setBoolean("r_frozen_flag", true);
		getExtendedData().setBoolean("_FREEZE_COMPONENTS_", freezeComponents);
		getExtendedData().setBoolean("_E_FREEZE_", true);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	public void unfreeze(boolean thawComponents) throws DfException {
		// No extended arguments.
		doUnfreeze(thawComponents, NO_ARGS);
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected void doUnfreeze(boolean thawComponents, Object args[]) throws DfException {
		// Advised by TracingAspect
		if (!isFrozen())
			throw new DfException("DM_SYSOBJECT_E_NOT_FROZEN", new Object[] { getObjectName() });
		if (thawComponents && (getAssembledFromId() == null || getAssembledFromId().isNull()))
			throw new DfException("DM_SYSOBJECT_E_NOCOMPS_TO_THAW", new Object[] { getObjectName() });
		// Immutability is lifted only when there are no branches, the direct descendant value is
		// F, and the frozen assembly count is at most 1 with the has-frozen flag or at most 0
		// without it. A count of 1 with the flag clears immutability; a count of 2 keeps the
		// object immutable. The frozen flag is cleared either way.
		if (getBranchCount() == 0 && getDirectDescendant().equalsIgnoreCase("F") && (getFrozenAssemblyCount() <= 1 && getHasFrozenAssembly() || getFrozenAssemblyCount() <= 0 && !getHasFrozenAssembly()))
			setBoolean("r_immutable_flag", false);
		setBoolean("r_frozen_flag", false);
		getExtendedData().setBoolean("_THAW_COMPONENTS_", thawComponents);
		getExtendedData().setBoolean("_E_UNFREEZE_", true);
	}

	public IDfVirtualDocument asVirtualDocument(String lateBindingValue, boolean followRootAssembly) throws DfException {
		return doAsVirtualDocument(lateBindingValue, followRootAssembly, NO_ARGS);
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected IDfVirtualDocument doAsVirtualDocument(String lateBindingValue, boolean followRootAssembly, Object args[]) throws DfException {
		// Advised by TracingAspect
		IDfVirtualDocument retval = null;
		// The late-binding label falls back to the object's resolution label, then to CURRENT.
		String lateBindingVersionLabel = lateBindingValue;
		if (lateBindingVersionLabel == null || lateBindingVersionLabel.length() == 0) {
			lateBindingVersionLabel = getResolutionLabel();
			if (lateBindingVersionLabel == null || lateBindingVersionLabel.length() == 0)
				lateBindingVersionLabel = "CURRENT";
		}
		Class virtualDocumentClass = null;
		Class rootObjectParamClass = null;
		Class lateBindingValueParamClass = null;
		Class followRootAssemblyParamClass = null;
		try {
			// The virtual document class is loaded by name at runtime rather than referenced
			// directly; a missing class becomes a DfException with code 2304.
			virtualDocumentClass = Class.forName("com.seldevia.vdm.impl.VirtualDocument");
			rootObjectParamClass = Class.forName("com.seldevia.fc.client.IDfSysObject");
			lateBindingValueParamClass = Class.forName("java.lang.String");
			followRootAssemblyParamClass = Boolean.TYPE;
		} catch (Exception e) {
			throw new DfException(2304, e.getMessage());
		}
		Class parameterTypes[] = { rootObjectParamClass, lateBindingValueParamClass, followRootAssemblyParamClass };
		Constructor virtualDocumentConstructor = null;
		try {
			// The constructor must take an IDfSysObject, a String and a boolean; a missing one
			// fails the same way.
			virtualDocumentConstructor = virtualDocumentClass.getConstructor(parameterTypes);
		} catch (Exception e) {
			throw new DfException(2304, e.getMessage());
		}
		Object initArgs[] = { this, lateBindingVersionLabel, followRootAssembly };
		try {
			// A failure inside the constructor keeps its cause on the DfException.
			retval = (IDfVirtualDocument) virtualDocumentConstructor.newInstance(initArgs);
		} catch (Exception e) {
			DfException e2 = new DfException(2304, e.getMessage());
			e2.initCause(e);
			throw e2;
		}
		return retval;
	}

	public IDfId addReference(IDfId folderId, String bindingCondition, String bindingLabel) throws DfException {
		// No extended arguments.
		return doAddReference(folderId, bindingCondition, bindingLabel, NO_ARGS);
	}

    /**
     * Make a reference from the current object
     * @param folderId the folderId where the reference link should be made. If null is used no reference link is created
     * @param bindingCondition target binding condition
     * @param bindingLabel target binding label
     * @return the object id of the mirror object.
     * @throws DfException if operation fails
     */
    @Visibility(visibility=VisibilityType.PUBLIC)
    protected IDfId doAddReference(IDfId folderId, String bindingCondition, String bindingLabel, Object[] os)
        throws DfException
    {
        // get session related to the folder id
        ISession session = getObjectSession().getRelatedSession(folderId);
        // The reference is created in the session related to the folder id. The folder link,
        // binding condition and label are set only when given, and the result is the reference's
        // mirror object id after the reference is saved.
        IDfPersistentObject obj = session.newObject("dm_reference");
        obj.setId("reference_by_id", getObjectId());
        if(folderId != null && !folderId.isNull())
        {
            obj.setId("local_folder_link", folderId);
        }
        if(bindingCondition != null)
        {
            obj.setString("binding_condition", bindingCondition);
        }
        if(bindingLabel != null)
        {
            obj.setString("binding_label", bindingLabel);
        }
        obj.save();
        return obj.getId("r_mirror_object_id");
    }

    public void refreshReference()
        throws DfException
    {
    
        // No extended arguments.
        doRefreshReference(NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    protected void doRefreshReference(Object[] os)
        throws DfException
    {
        // nothing to refresh at this level
    }

    public IDfId getRemoteId() throws DfException
    {
        // At this level the remote id is the object's own id.
        return getObjectId();
    }

    public String resolveAlias(String scopeAlias)
        throws DfException
    {
    
        // No extended arguments.
        return doResolveAlias(scopeAlias, NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    protected String doResolveAlias(String scopeAlias, Object[] os)
        throws DfException
    {
        // A null alias raises NullPointerException; otherwise the server resolves it against the
        // session alias set.
        if(scopeAlias == null)
        {
            throw new NullPointerException("scopeAlias");
        } 
        else
        {         
            return getDocbaseApi().aliasSetResolveAlias(getObjectId(), scopeAlias, getObjectSession().getAliasSet());
        }
    }

    public String print(String printer, boolean printCover, boolean saveOutput,
                        int numCopies, int startingContentPage, int endingContentPage)
        throws DfException
    {
    
        // No extended arguments.
        return doPrint(
            printer,
            printCover,
            saveOutput,
            numCopies,
            startingContentPage,
            endingContentPage,
            NO_ARGS);
    }

    @Visibility(visibility=VisibilityType.PUBLIC)
    protected String doPrint(String printer, boolean printCover, boolean saveOutput,
                           int numCopies, int startingContentPage, int endingContentPage, Object[] os)
        throws DfException
    {
    
        long pageCount = getPageCount();
        // An object without pages has nothing to print.
        if (pageCount == 0)
            throw new DfException("DM_SYSOBJECT_E_NOCONTENT_TO_PRINT");
        
        // A starting page beyond the page count is refused: with 3 pages, 4 fails and 3 passes.
        // The ending page is passed on unchecked.
        if (startingContentPage > pageCount)
            throw new DfException("DM_SYSOBJECT_E_INVALID_PAGE_NUM", new Object[]
            {
                Integer.valueOf(startingContentPage), getObjectId(),
                Long.valueOf(pageCount)
            });
        
        // A basic permit below 3 is reported as lacking read access.
        if(getPermit() < 3)
            throw new DfException("DM_SYSOBJECT_E_NO_READ_ACCESS", new Object[] {
                getObjectId()
            });
        else
        {
            DocbaseApi dapi = getDocbaseApi();
            return dapi.outputDoc(getObjectId(), printer,
                    startingContentPage, endingContentPage,
                    printCover, saveOutput, numCopies);
        }
    }

    public IDfId queue(String queueOwner, String event, int priority,
        boolean sendMail, IDfTime dueDate, String message)
        throws DfException
    {
    
        // No extended arguments.
        return doQueue(
            queueOwner,
            event,
            priority,
            sendMail,
            dueDate,
            message,
            NO_ARGS);
    }
  // Tracing join point descriptors
  private static JoinPoint.StaticPart ajc$tjp_279;
  private static JoinPoint.StaticPart ajc$tjp_280;
  private static JoinPoint.StaticPart ajc$tjp_281;
  private static JoinPoint.StaticPart ajc$tjp_282;
  private static JoinPoint.StaticPart ajc$tjp_283;
  private static JoinPoint.StaticPart ajc$tjp_284;
  private static JoinPoint.StaticPart ajc$tjp_285;
  private static JoinPoint.StaticPart ajc$tjp_286;
  private static JoinPoint.StaticPart ajc$tjp_287;

  @Visibility(visibility=VisibilityType.PUBLIC)
  protected IDfId doQueue(String queueOwner, String event, int priority, boolean sendMail, IDfTime dueDate, String message, Object[] os)
    throws DfException
  {
    // The server call takes priority before event, the reverse of this method's parameter order,
    // and adds the session alias set.
    return getDocbaseApi().inboxItemAppend(getObjectId(), queueOwner, priority, event, sendMail, message, dueDate, getObjectSession().getAliasSet());
  }

  public IDfCollection getRouters(String additionalAttributes, String orderBy)
    throws DfException
  {
    String whereClause = "";
    String selectClause = "";

    String id = getObjectId().toString();
    IDfQuery q = new DfQuery();

    // Extra columns are appended after router_id with a leading comma.
    if ((additionalAttributes != null) && (additionalAttributes.length() > 0))
    {
      selectClause = ", " + additionalAttributes;
    }

    // whereClause holds the order by clause. An empty orderBy leaves the order to the server.
    if ((orderBy != null) && (orderBy.length() > 0))
    {
      whereClause = " order by " + orderBy;
    }

    // Matches tasks whose package id or task package id equals this object's id.
    q.setDQL("select distinct router_id" + selectClause + " from dm_tasks_all " + "where package_id = " + "'" + id + "' " + "or task_package_id = " + "'" + id + "'" + whereClause);

    IDfCollection result = q.execute(getObjectSession(), 0);

    return result;
  }

  public IDfCollection getWorkflows(String additionalAttributes, String orderBy)
    throws DfException
  {
    String whereClause = "";
    String selectClause = "";

    IDfQuery q = new DfQuery();

    if ((additionalAttributes != null) && (additionalAttributes.length() > 0))
    {
      selectClause = ", " + additionalAttributes;
    }

    if ((orderBy != null) && (orderBy.length() > 0))
    {
      whereClause = " order by " + orderBy;
    }

    // Matches packages whose component ids include this object's id; extra columns and ordering
    // work as in getRouters.
    q.setDQL("select distinct r_workflow_id" + selectClause + " from dmi_package " + "where any r_component_id = " + "'" + getObjectId().toString() + "'" + whereClause);

    IDfCollection result = q.execute(getObjectSession(), 0);

    return result;
  }

  @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
  public String getExceptionStateName()
    throws DfException
  {
    // Null when no policy is attached.
    String exceptState = null;

    IDfId polId = getPolicyId();
    if ((polId != null) && (!polId.isNull()))
    {
      IDfSession session = getObjectSession();
      IPolicy p = (IPolicy)session.getObject(polId);
      exceptState = p.getExceptionStateNameForStateNo(getCurrentState());
    }

    return exceptState;
  }

  public IDfId addDigitalSignature(String userName, String reason)
    throws DfException
  {
    // No extended arguments.
    return doAddDigitalSignature(userName, reason, NO_ARGS);
  }

  @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
  @Visibility(visibility=VisibilityType.PUBLIC)
  protected IDfId doAddDigitalSignature(String userName, String reason, Object[] os)
    throws DfException
  {
    ISession session = getObjectSession();
    // A null user name means the login user.
    if (userName == null)
      userName = session.getLoginUserName();

    // Records a dm_adddigsignature audit event for this object and its chronicle and returns the
    // audit entry's id.
    IDfId auditId = getDocbaseApi().createAuditForEvent(getObjectId(), getChronicleId(), "dm_adddigsignature", userName, reason);

    return auditId;
  }

  public IDfId addESignature(String userName, String password, String signatureJustification, String formatToSign, String hashAlgorithm, String preSignatureHash, String signatureMethodName, String applicationProperties, String passThroughArgument1, String passThroughArgument2)
    throws DfException
  {
    // No extended arguments.
    return doAddESignature(userName, password, signatureJustification, formatToSign, hashAlgorithm, preSignatureHash, signatureMethodName, applicationProperties, passThroughArgument1, passThroughArgument2, NO_ARGS);
  }

  @ReplicaMethodBehavior(value=ReplicaRedirectPolicy.SPECIAL, runtimeTest="true")
  protected IDfId doAddESignature(String userName, String password, String signatureJustification, String formatToSign, String hashAlgorithm, String preSignatureHash, String signatureMethodName, String applicationProperties, String passThroughArgument1, String passThroughArgument2, Object[] os)
    throws DfException
  {
    // The object's version stamp is sent with the signature request.
    int versionStamp = getVStamp();
    return getDocbaseApi().addESignature(getObjectId(), versionStamp, userName, password, signatureJustification, formatToSign, hashAlgorithm, preSignatureHash, signatureMethodName, applicationProperties, passThroughArgument1, passThroughArgument2);
  }

  public void verifyESignature()
    throws DfException
  {
    // No extended arguments.
    doVerifyESignature(NO_ARGS);
  }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
    protected void doVerifyESignature(Object[] args) throws DfException {
        // Asks the server to verify the signatures on this object.
        getDocbaseApi().verifyESignature(getObjectId());
    }

    public String getStorageTypeEx(String formatName, int pageNumber, String pageModifier) throws DfException {
        // Only a null format with page 0 reads a_storage_type; any other combination looks up the
        // store of that content. A null format on another page means the object's content type, so
        // page 1 of a pdf object looks for pdf content on page 1.
        if ((formatName != null) || (pageNumber != 0)) {
            if (formatName == null) {
                formatName = getContentType();
            }

            String result = null;

            StringBuffer dql = new StringBuffer(256);
            dql.append("SELECT s.name ");
            dql.append(" FROM dmr_content c, dm_format f, dm_store s ");
            dql.append(" WHERE c.format = f.r_object_id ");
            dql.append(" AND c.storage_id = s.r_object_id ");
            dql.append(" AND f.name = '");
            // Single quotes are doubled in the format and page modifier values.
            dql.append(String.valueOf(formatName).replace("'", "''"));
            dql.append("' AND ANY (c.page = ");
            dql.append(pageNumber);

            // A null modifier matches only content whose modifier is empty.
            if (pageModifier == null) {
                dql.append(" AND c.page_modifier IS NULLSTRING");
            } else {
                dql.append(" AND c.page_modifier = '");
                dql.append(pageModifier.replace("'", "''"));
                dql.append('\'');
            }

            dql.append(" AND c.parent_id = id('");
            dql.append(getObjectId().getId());
            dql.append("'))");
            DfQuery query = new DfQuery(dql.toString());
            IDfCollection coll = query.execute(getObjectSession(), 0);
            try {
                // Only the first row is read, and no matching content gives null. The collection
                // is closed in every case.
                if (coll.next()) {
                    result = coll.getString(coll.getAttr(0).getName());
                }
            } finally {
                coll.close();
            }

            return result;
        }
        return getString("a_storage_type");
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.NEVER, allowOperation = false)
    public void setRetainUntilDate(IDfTime retentionDate, String storeName) throws DfException {
        // The object must be saved and clean, and a store name must be given.
        if ((this.isNew()) || (this.isDirty())) {
            throw DfSysObjectException.newImproperStateException(this);
        }

        if ((storeName == null) || (storeName.equals(""))) {
            throw DfSysObjectException.newImproperStateException(this);
        }

        StoreManager sm = getObjectSession().getDocbase().getStoreManager();
        IStore store = sm.getStore(storeName, getObjectSession());
        // The store must name a retention attribute; otherwise the not-retention-enabled exception
        // is raised.
        String retentionAttrName = store.getRetentionAttrName();
        if (StringUtil.isEmptyOrNull(retentionAttrName)) {
            throw DfSysObjectException.newNotRetentionEnabledException(this, storeName);
        }
        // The content manager records the date, and the object is saved at once.
        this.getContentManager().setRetainUntil(storeName, retentionDate, retentionAttrName);
        this.save();
    }

    // Retainer changes are recorded as id lists in the object's extended data.
    private boolean findRetainerId(String attrName, IDfId id) throws DfException {
        // A missing list means the id is not there.
        ITypedData ed = this.getExtendedData();
        if (!ed.hasAttr(attrName)) {
            return false;
        }
        int index = ed.findId(attrName, id);
        return index >= 0;
    }

    private void addRetainerId(String attrName, IDfId id) throws DfException {
        ITypedData ed = this.getExtendedData();
        // Duplicates are not filtered here; the callers check first.
        ed.appendId(attrName, id);
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.NEVER, allowOperation = false)
    public void applyRetention(IDfId retainerId) throws DfException {
        // A retainer pending removal simply stays attached. One that is attached, pending attach
        // or pending swap-in raises already-attached; otherwise it is queued for attachment.
        // Attaching r1 twice before a save makes the second call find r1 pending and throw.
        if (findRetainerId("_NEW_REMOVED_RETAINER_ID_", retainerId)) {
            this.getExtendedData().removeId("_NEW_REMOVED_RETAINER_ID_", retainerId);
        } else if ((findRetainerId("_NEW_ATTACHED_RETAINER_ID_", retainerId)) || (findRetainerId("_NEW_SWAPPED_IN_RETAINER_ID_", retainerId))) {
            throw DfSysObjectException.newRetainerAlreadyAttachedException(this, retainerId);
        } else if (findRetainerId(retainerId) >= 0) {
            throw DfSysObjectException.newRetainerAlreadyAttachedException(this, retainerId);
        } else {
            addRetainerId("_NEW_ATTACHED_RETAINER_ID_", retainerId);
        }
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.NEVER, allowOperation = false)
    public void removeRetention(IDfId retainerId) throws DfException {
        // A retainer pending removal or swap-out counts as not attached. A pending attachment is
        // simply withdrawn, an attached retainer is queued for removal, and anything else raises
        // not-attached.
        if ((findRetainerId("_NEW_REMOVED_RETAINER_ID_", retainerId)) || (findRetainerId("_NEW_SWAPPED_OUT_RETAINER_ID_", retainerId))) {
            throw DfSysObjectException.newRetainerNotAttachedException(this, retainerId);
        } else if (findRetainerId("_NEW_ATTACHED_RETAINER_ID_", retainerId)) {
            this.getExtendedData().removeId("_NEW_ATTACHED_RETAINER_ID_", retainerId);
        } else if (findRetainerId(retainerId) >= 0) {
            addRetainerId("_NEW_REMOVED_RETAINER_ID_", retainerId);
        } else {
            throw DfSysObjectException.newRetainerNotAttachedException(this, retainerId);
        }
    }

    public final boolean canSwapRetainer(IDfId oldRetainerId, IDfId newRetainerId) throws DfException {
        // Final; subclasses customize through doCanSwapRetainer.
        return doCanSwapRetainer(oldRetainerId, newRetainerId);
    }

    protected boolean doCanSwapRetainer(IDfId oldRetainerId, IDfId newRetainerId) throws DfException {
        // The base class allows every swap.
        return true;
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.NEVER, allowOperation = false)
    public void swapRetainer(IDfId oldRetainerId, IDfId newRetainerId) throws DfException {
        // The old retainer must be attached and not pending removal; the new one must be neither
        // attached nor pending attach.
        if ((findRetainerId("_NEW_REMOVED_RETAINER_ID_", oldRetainerId)) || (findRetainerId(oldRetainerId) < 0)) {
            throw DfSysObjectException.newRetainerNotAttachedException(this, oldRetainerId);
        }
        if ((findRetainerId("_NEW_ATTACHED_RETAINER_ID_", newRetainerId)) || (findRetainerId(newRetainerId) >= 0)) {
            throw DfSysObjectException.newRetainerAlreadyAttachedException(this, newRetainerId);
        }
        // Neither retainer may already take part in a pending swap. Passing this and
        // canSwapRetainer queues the pair.
        if ((findRetainerId("_NEW_SWAPPED_OUT_RETAINER_ID_", oldRetainerId)) ||
                (findRetainerId("_NEW_SWAPPED_IN_RETAINER_ID_", newRetainerId))) {
            throw DfSysObjectException.alreadyCallSwapRetainerException(this,
                    oldRetainerId, newRetainerId);
        }
        if (canSwapRetainer(oldRetainerId, newRetainerId)) {
            addRetainerId("_NEW_SWAPPED_OUT_RETAINER_ID_", oldRetainerId);
            addRetainerId("_NEW_SWAPPED_IN_RETAINER_ID_", newRetainerId);
        }
    }
	public void collectRetainers(ITypedData collectedInto)
	throws DfException
	{
		// Pending attachments come first, then attached retainers that are not pending removal,
		// all appended under _NEW_ATTACHED_RETAINER_ID_ of the target. Pending [r3] with attached
		// [r1, r2] and r2 pending removal gives [r3, r1].
		int value = getNewRetainerCount();
		for (int i = 0; i < value; i++) {
			collectedInto.appendId("_NEW_ATTACHED_RETAINER_ID_", getNewRetainer(i));
		}
		value = getRetainerCount();
		for (int i = 0; i < value; i++) {
			if (!(findRetainerId("_NEW_REMOVED_RETAINER_ID_", getRetainerId(i)))) {
				collectedInto.appendId("_NEW_ATTACHED_RETAINER_ID_", getRetainerId(i));
			}
		}
		// Swap entries are copied with getId and setId as single values.
		if (getExtendedData().hasAttr("_NEW_SWAPPED_IN_RETAINER_ID_")) {
			collectedInto.setId("_NEW_SWAPPED_IN_RETAINER_ID_", getExtendedData().getId("_NEW_SWAPPED_IN_RETAINER_ID_"));
		}
		if (getExtendedData().hasAttr("_NEW_SWAPPED_OUT_RETAINER_ID_"))
			collectedInto.setId("_NEW_SWAPPED_OUT_RETAINER_ID_", getExtendedData().getId("_NEW_SWAPPED_OUT_RETAINER_ID_"));
	}

	private int getNewRetainerCount()
	throws DfException
	{
		int value;
		// Zero when nothing is pending.
		if (getExtendedData().hasAttr("_NEW_ATTACHED_RETAINER_ID_"))
			value = getExtendedData().getValueCount("_NEW_ATTACHED_RETAINER_ID_");
		else {
			value = 0;
		}
		return value;
	}

	private IDfId getNewRetainer(int position)
	throws DfException
	{
		return getExtendedData().getRepeatingId("_NEW_ATTACHED_RETAINER_ID_", position);
	}

	public int getRetainerCount()
	throws DfException
	{
		// Counts attached retainers as stored, ignoring pending changes.
		return getValueCount("i_retainer_id");
	}

	public IDfId getRetainerId(int position)
	throws DfException
	{
		return getRepeatingId("i_retainer_id", position);
	}

	private int findRetainerId(IDfId retainerId)
	throws DfException
	{
		// Index of the retainer among the stored ids, negative when absent.
		return findId("i_retainer_id", retainerId);
	}

	/**
	 * Does nothing in the base class.
	 */
	public void onObjectRetained()
	throws DfException
	{
	}

	public boolean isObjectUnderRetention()
	throws DfException
	{
		boolean retVal = false;

		// A deleted object is not under retention here. Otherwise each retainer is loaded from the
		// server until one has a status other than 2.
		if (getBoolean("i_is_deleted") == false) {
			int limit = getRetainerCount();
			for (int i = 0; i < limit; i++) {
				IDfId retainerId = getRetainerId(i);
				IDfRetainer retainer = (IDfRetainer)getObjectSession().getObject(retainerId);

				if (retainer.getRetentionStatus() != 2) {
					retVal = true;
					break;
				}
			}
		}
		return retVal;
	}

	public boolean isObjectUnderRetentionHold()
	throws DfException
	{
		boolean retVal = false;

		if (getBoolean("i_is_deleted") == false) {
			int limit = getRetainerCount();
			for (int i = 0; i < limit; i++) {
				IDfId retainerId = getRetainerId(i);
				IDfRetainer retainer = (IDfRetainer)getObjectSession().getObject(retainerId);

				// Same walk, but the retainer must also have aging method 2.
				if ((retainer.getRetentionStatus() != 2) && (retainer
						.getAgingMethod() == 2)) {
					retVal = true;
					break;
				}
			}
		}

		return retVal;
	}

	public void setACLForMirror(boolean useExistingMirrorACL, IDfACL dfacl)
	throws DfException
	{
		ITypedData td = getExtendedData();
		// With an existing mirror ACL, the object just names that ACL. Otherwise each accessor of
		// the given ACL is queued as a grant, from the last accessor to the first, and the ACL
		// name and domain are cleared. Either way, the three permit attributes are marked
		// unmodified.
		if (useExistingMirrorACL) {
			setACLDomain(dfacl.getDomain());
			setACLName(dfacl.getObjectName());
		} else {
			for (int i = dfacl.getAccessorCount() - 1; i >= 0; i--) {
				td.appendInt("_ACC_OPERATION_", 1);
				td.appendString("_ACC_NAME_", dfacl
						.getAccessorName(i));
				td.appendInt("_ACC_PERMIT_", dfacl
						.getAccessorPermit(i));
				// This path also fills _ACC_ISGROUP_, a list that addAclOperationEntry does not
				// write.
				td.appendBoolean("_ACC_ISGROUP_", dfacl.isGroup(i));
				td.appendInt("_ACC_XPERMIT_", dfacl
						.getAccessorXPermit(i));
				td.appendInt("_ACC_PERMIT_TYPE_", dfacl
						.getAccessorPermitType(i));
				td.appendString("_ACC_APPLICATION_PERMIT_", dfacl
						.getAccessorApplicationPermit(i));
			}
			setACLDomain("");
			setACLName("");
		}
		setModified("owner_permit", false);
		setModified("group_permit", false);
		setModified("world_permit", false);
	}

	public boolean isTransferableFromAcs(String format, int page, String pageModifier)
	throws DfException
	{
		// Same test as the outbound bypass.
		return doCanBypassDfcForOutboundContent(
				format, page, pageModifier, NO_ARGS);
	}
	@Override
	public final boolean canBypassDfcForOutboundContent(String formatName, int pageNumber, String pageModifier) throws DfException {
		boolean retCode;
		// Delegates with no extended arguments.
		retCode = doCanBypassDfcForOutboundContent(formatName, pageNumber, pageModifier, NO_ARGS);
		return retCode;
	}

	@Override
	public final boolean canBypassDfcForInboundContent(String formatName, int pageNumber, String pageModifier) throws DfException {
		boolean retCode;
		// Delegates with no extended arguments.
		retCode = doCanBypassDfcForInboundContent(formatName, pageNumber, pageModifier, NO_ARGS);
		return retCode;
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected boolean doCanBypassDfcForOutboundContent(String fmt, int pageno, String pageModifier, Object[] extendedArgs) throws DfException {
		boolean retCode;
		// Outbound bypass needs an object that is neither compound nor a reference, with the READ
		// transfer capability.
		retCode = !isCompound() && !isReference() && isContentTransferCapabilityEnabled(null, DfContentTransferCapabilities.READ);
		return retCode;
	}

	@ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
	@Visibility(visibility = VisibilityType.PUBLIC)
	protected boolean doCanBypassDfcForInboundContent(String fmt, int pageno, String pageModifier, Object[] extendedArgs) throws DfException {
		boolean retCode;
		// Inbound bypass needs only the WRITE capability.
		retCode = isContentTransferCapabilityEnabled(null, DfContentTransferCapabilities.WRITE);
		return retCode;
	}

	@Override
	public String getContentEncryptionMode(String formatName, int pageNo, String pageModifier) throws DfException {
		return doGetContentEncryptionMode(formatName, pageNo, pageModifier, NO_ARGS);
	}

	@Visibility(visibility = VisibilityType.PUBLIC)
	protected String doGetContentEncryptionMode(String formatName, int pageNo, String pageModifier, Object[] extendedArgs) throws DfException {
		// Content in an encrypted store answers "require"; otherwise the mode comes from the ACS
		// availability settings for this object.
		return (isInEncryptedStore(formatName, pageNo, pageModifier)) ? "require" : AcsContentAvailability.getInstance().getBocsEncryptionMode(this);
	}

	private boolean isInEncryptedStore(String formatName, int pageNo, String pageModifier) throws DfException {
		boolean isInEncryptedStore = false;
		// A failure while asking is treated as not encrypted.
		try {
			isInEncryptedStore = getContentManager().isInEncryptedStore(formatName, pageNo, pageModifier);
		} catch (DfException e) {
			isInEncryptedStore = false;
		}
		return isInEncryptedStore;
	}

	// A compound architecture, or any category other than "ignore", marks the object as compound.
	private boolean isCompound() {
		boolean ret = false;
		// Unchecked reads. An empty architecture with category "Ignore" is not compound, while
		// category "xml" is.
		String compoundArchitecture = getStringUnchecked("a_compound_architecture");
		if (compoundArchitecture != null && compoundArchitecture.length() > 0) {
			ret = true;
		} else {
			String category = getStringUnchecked(DfDocbaseConstants.A_CATEGORY);
			if (category != null && category.length() > 0) {
				ret = !(category.equalsIgnoreCase("ignore"));
			}
		}
		return ret;
	}

	public boolean areAttributesModifiable() throws DfException {
		// Attributes are modifiable only when the session user's permit data has version access,
		// the object is neither immutable nor frozen, and it is either unlocked or locked by the
		// login user.
		CombinedPermitData cperm = getPermitData(null);
		boolean ischeckedout = false;
		if (cperm.hasVersion() && !this.isImmutable() && !this.isFrozen()) {
			String lockOwner = this.getLockOwner();
			IDfSession session = getObjectSession();
			ischeckedout = (lockOwner.equals("")) || (lockOwner.equals(session.getLoginUserName()));
		}
		return ischeckedout;
	}
    // Static join point descriptors used by the tracing aspect.
    private static JoinPoint.StaticPart ajc$tjp_348;
    private static JoinPoint.StaticPart ajc$tjp_349;
    private static JoinPoint.StaticPart ajc$tjp_350;
    private static JoinPoint.StaticPart ajc$tjp_351;
    private static JoinPoint.StaticPart ajc$tjp_352;
    private static JoinPoint.StaticPart ajc$tjp_353;
    private static JoinPoint.StaticPart ajc$tjp_354;
    private static JoinPoint.StaticPart ajc$tjp_355;
    private static JoinPoint.StaticPart ajc$tjp_356;
    private static JoinPoint.StaticPart ajc$tjp_357;
    private static JoinPoint.StaticPart ajc$tjp_358;
    private static JoinPoint.StaticPart ajc$tjp_359;
    private static JoinPoint.StaticPart ajc$tjp_360;
    private static JoinPoint.StaticPart ajc$tjp_361;
    private static JoinPoint.StaticPart ajc$tjp_362;

    /**
     * a_full_text is also one of the federated-global attributes.
     */
    public void setFullText(boolean fullTxt) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_348, this, this, Conversions.booleanObject(fullTxt));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            setBoolean("a_full_text", fullTxt);
            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_348, this, this, Conversions.booleanObject(fullTxt));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_348, this, this, Conversions.booleanObject(fullTxt));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public String getLogEntry() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_349, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            String str = getString("log_entry");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_349, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    str, joinPoint);
            }
            return str;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_349, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public void setLogEntry(String logEntry) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_350, this, this, logEntry);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            setString("log_entry", logEntry);
            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_350, this, this, logEntry);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_350, this, this, logEntry);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public String getLockOwner() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_351, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // An empty owner means unlocked; isCheckedOut and doCheckinImpl rely on this value.
            String str = getString("r_lock_owner");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_351, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    str, joinPoint);
            }
            return str;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_351, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public IDfTime getLockDate() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_352, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IDfTime time = getTime("r_lock_date");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_352, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    time, joinPoint);
            }
            return time;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_352, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public String getLockMachine() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_353, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            String str = getString("r_lock_machine");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_353, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    str, joinPoint);
            }
            return str;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_353, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public IDfId getAntecedentId() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_354, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            IDfId id = getId("i_antecedent_id");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_354, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    id, joinPoint);
            }
            return id;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_354, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public IDfId getChronicleId() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_355, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Shared by the versions of one tree. setValues seeds it with the object's own id for
            // a new object, and getVersions queries by it.
            IDfId id = getId("i_chronicle_id");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_355, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    id, joinPoint);
            }
            return id;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_355, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public boolean getLatestFlag() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_356, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // setValues sets it to true for a new object.
            boolean bool = getBoolean("i_latest_flag");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(bool);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_356, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
            return bool;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_356, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public int getVersionLabelCount() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_357, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Counts stored labels only, not those queued in _ADD_LABEL_.
            int count = getValueCount("r_version_label");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.intObject(count);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_357, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
            return count;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_357, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public String getVersionLabel(int index) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_358, this, this, Conversions.intObject(index));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Index 0 holds the implicit label on objects set up by setValues.
            String str = getRepeatingString("r_version_label", index);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_358, this, this, Conversions.intObject(index));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    str, joinPoint);
            }
            return str;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_358, this, this, Conversions.intObject(index));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public int findVersionLabel(String label) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_359, this, this, label);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Negative when the label is absent, which dropLabel relies on.
            int position = findString("r_version_label", label);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.intObject(position);
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_359, this, this, label);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
            return position;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_359, this, this, label);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public void onChildArrive(IDfLightObject child, IDfId versionStamp) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_360, this, this, child, versionStamp);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Nothing happens between the reports; the base class takes no action for an arriving
            // child.
            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_360, this, this, child, versionStamp);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_360, this, this, child, versionStamp);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public void onChildLeave(IDfLightObject child, IDfId versionStamp) throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_361, this, this, child, versionStamp);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Likewise, nothing happens for a leaving child.
            Object result = null;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_361, this, this, child, versionStamp);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    result, joinPoint);
            }
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_361, this, this, child, versionStamp);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    public String getImplicitVersionLabel() throws DfException {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_362, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Index 0 of r_version_label, where setValues places the implicit label.
            String str = getVersionLabel(0);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_362, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(
                    str, joinPoint);
            }
            return str;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null) {
                    joinPoint = Factory.makeJP(ajc$tjp_362, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(
                    throwable, joinPoint);
            }
            throw throwable;
        }
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public IDfId getComponentId(int index) throws DfException {
        // Creates the containment manager on demand.
        return getContainmentManager().getComponentId(index);
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public int getContainIdCount() throws DfException {
        return getContainmentManager().getContainIdCount();
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public IDfId getContainId(int index) throws DfException {
        return getContainmentManager().getContainId(index);
    }

    public String getMasterDocbase() throws DfException {
        // References and replicas are not supported; other objects report the session repository
        // id.
        if (isReference() || isReplica()) {
            throw new UnsupportedOperationException("Not implemented yet");
        }
        return getObjectSession().getDocbaseId();
    }

    public String getAliasSet() throws DfException {
        // An empty string when no alias set is attached.
        if (getAliasSetId().isNull()) {
            return "";
        }

        IDfAliasSet aliasSet = (IDfAliasSet)getObjectSession().getObject(getAliasSetId());
        return aliasSet.getObjectName();
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ALWAYS)
    public void setContentSaverManager(IContentSaverManager contentSaverManager, String formatName, int pageNumber) throws DfException {
        String pageModifier = null;
        // When inbound ACS bypass is possible, content comes from the manager's saver. Otherwise
        // the local file and its resource fork go through setFileEx, which checks them.
        if ( doCanBypassDfcForInboundContent(formatName, pageNumber, pageModifier, NO_ARGS) ) {
            IContentSaver contentSaver = contentSaverManager.getContentSaver(getObjectId(), getObjectName(), formatName,
                    pageNumber, pageModifier);

            getContentManager().setFile("setfile", contentSaver, formatName, pageNumber);

        }else{
            ILocalFileInfo localFileInfo = contentSaverManager.getLocalFileInfo();

            setFileEx(localFileInfo.getPath(), formatName, pageNumber, localFileInfo.getResourceForkPath());
        }
    }

    public void appendContentSaverManager(IContentSaverManager contentSaverManager) throws DfException {
        String formatName = getFormat().getName();
        // The page count is the index of the page about to be appended, so 2 for a two-page
        // object.
        int pageNumber = getPageCount();
        String pageModifier = null;

        if ( doCanBypassDfcForInboundContent(formatName, pageNumber, pageModifier, NO_ARGS) ) {
            IContentSaver contentSaver = contentSaverManager.getContentSaver(getObjectId(), getObjectName(), formatName,
                    pageNumber, pageModifier);

            getContentManager().appendFile(contentSaver);

        }else{
            ILocalFileInfo localFileInfo = contentSaverManager.getLocalFileInfo();

            appendFileEx(localFileInfo.getPath(), localFileInfo.getResourceForkPath());
        }
    }

    public void insertContentSaverManager(IContentSaverManager contentSaverManager, int pageNumber) throws DfException {
        String formatName = getFormat().getName();
        String pageModifier = null;

        // Same choice as setContentSaverManager, inserting at pageNumber.
        if ( doCanBypassDfcForInboundContent(formatName, pageNumber, pageModifier, NO_ARGS) ) {
            IContentSaver contentSaver = contentSaverManager.getContentSaver(getObjectId(), getObjectName(), formatName,
                    pageNumber, pageModifier);
            getContentManager().insertFile(contentSaver, pageNumber);

        }else{
            ILocalFileInfo localFileInfo = contentSaverManager.getLocalFileInfo();

            insertFileEx(localFileInfo.getPath(), pageNumber, localFileInfo.getResourceForkPath());

        }
    }

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.SPECIAL, runtimeTest = "true")
    public void addContentSaverManagerForRendition(IContentSaverManager contentSaverManager,
                                                   String formatName, int pageNumber,
                                                   String pageModifier, String storageName,
                                                   boolean atomic, boolean keep, boolean batch) throws DfException {
        // The local-file path goes through addRenditionEx3 with the same flags.
        if ( doCanBypassDfcForInboundContent(formatName, pageNumber, pageModifier, NO_ARGS) ) {
            IContentSaver contentSaver = contentSaverManager.getContentSaver(getObjectId(), getObjectName(), formatName,
                    pageNumber, pageModifier);
            getContentManager().addRendition(contentSaver, formatName, pageNumber,
                    pageModifier, storageName, atomic, keep, batch);

        }else{
            ILocalFileInfo localFileInfo = contentSaverManager.getLocalFileInfo();
            addRenditionEx3(localFileInfo.getPath(), formatName, pageNumber,
                            pageModifier, storageName, atomic, keep, batch, localFileInfo.getResourceForkPath());

        }
    }

    public IDfContentAvailability getContentAvailability(String formatName, int pageNumber, String pageModifier, String networkLocationIdentifier) throws DfException {
        // Availability is computed from the parked content info of the requested content.
        return AcsContentAvailability.getInstance().getContentReadAvailability(getSession(),
                getParkedContentInfo(formatName, pageNumber, pageModifier), networkLocationIdentifier, this);
    }

    public boolean isContentTransferCapabilityEnabled(String networkLocationIdentifier, IDfContentTransferCapability capability)
            throws DfException
    {
        // Asks the ACS client whether the capability is enabled for this object at the given
        // network location.
        IAcsClient client = (IAcsClient) DfAcsClient.getInstance();
        return client.isContentTransferCapabilityEnabledForObject(getSession(),
                networkLocationIdentifier, this, capability);
    }

    @ReplicaMethodBehavior(ReplicaRedirectPolicy.ON_GLOBAL_CHANGE)
    public IParkedContentInfo getParkedContentInfo(String formatName, int pageNumber, String pageModifier) throws DfException {
        // Delegates to the content manager.
        return getContentManager().getParkedContentInfo(formatName, pageNumber, pageModifier);
    }

    public IDfEnumeration getAcsRequests(String fileFormat, int pageNumber, String pageModifier, IDfAcsTransferPreferences transferPreferences)
            throws DfException
    {
        // Delegates to the ACS export helper.
        return AcsExportSysObjectImpl.getAcsRequests(this, fileFormat, pageNumber, pageModifier, transferPreferences);
    }

    final void truncateLinksToMe() throws DfException {
        // Clears the local folder links and resets the count to 0 together.
        removeAllInternal("i_folder_id");
        setIntInternal("i_reference_cnt", 0);
    }

    public void setFoldersForNewMirrorObject(IFolder parentFolder)
            throws DfException
    {
        // A new mirror starts with no links, then gets at most the given parent folder.
        truncateLinksToMe();
        if (parentFolder != null) {
            updateAttributesForLink(parentFolder);
        }
    }

    public void checkPermission(String requiredPermitId)
            throws DfException
    {
        // Uses the cached session-user permits. A missing permit raises the specific security
        // exception for BROWSE, DELETE, READ, RELATE, VERSION or WRITE, and the generic one for
        // any other name.
        CombinedPermitData permitData = getPermitDataForSessionUser();
        if (!permitData.has(requiredPermitId))
        {
            if ("BROWSE".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoBrowseAccessException(this);
            }
            if ("DELETE".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoDeleteAccessException(this);
            }
            if ("READ".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoReadAccessException(this);
            }
            if ("RELATE".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoRelateAccessException(this);
            }
            if ("VERSION".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoVersionAccessException(this);
            }
            if ("WRITE".equals(requiredPermitId)) {
                throw DfSysObjectSecurityException.newNoWriteAccessException(this);
            }
            throw DfSysObjectSecurityException.newSecurityException(this);
        }
    }

    public boolean isStorageTypeModified()
            throws DfException
    {
        // True when a_storage_type has a local change, whoever made it.
        return isModified("a_storage_type");
    }

    public void setStorageTypeModifiedByUser() {
        // Set here and cleared by onDataStale.
        this.m_userSetStorageType = true;
    }

    public boolean isStorageTypeModifiedByUser() throws DfException {
        return this.m_userSetStorageType;
    }

    @Override
    protected IIndexingExporter getIndexExporter(IDfFtExportContext context)
            throws DfException
    {
        // The exporter's default content list is filled before it is returned.
        DfFtSysObjectExporter se = new DfFtSysObjectExporter(context, this);
        se.initializeDefaultContentList();
        return se;
    }

    @Override
    protected void filterUnauthorizedContent(IDfFtExportContextInternal context)
            throws DfException
    {
        context.filterUnauthSysObjContent(this);
    }
    
    @Override
    protected boolean isFederatedGlobalAttribute(String strAttrName)
    {
        // Membership test against the static set filled at class load.
        return s_federatedGlobalAttributes.contains(strAttrName);
    }
    
    /**
     * Gets the names of the local attributes, i.e. the attributes that are not federated.
     * 
     * @return A new Collection containing the names of the local attributes
     */
    public static Collection<String> getLocalAttributeNames()
    {
        // A new list is built on each call, so callers may change it. The names overlap with
        // s_federatedGlobalAttributes for ownership, permits, ACL and full text.
        Collection<String> result = new ArrayList<>();
        result.add("r_access_date");
        result.add("i_folder_id");
        result.add("r_is_public");
        result.add("i_cabinet_id");
        result.add("i_reference_cnt");
        result.add("a_storage_type");
        result.add("a_full_text");
        result.add("owner_name");
        result.add("group_name");
        result.add("owner_permit");
        result.add("group_permit");
        result.add("world_permit");
        result.add("acl_name");
        result.add("acl_domain");
        result.add("i_is_reference");
        return result;
    }
    
    /**
     * On-demand trigger of the conditional retention processing on this object. This may advance the object
     * to the retention stage if the conditional retained object is found to be ready for the phase.
     * 
     * <B>PRECONDITIONS:</B>
     * This call must be made on an existing object.
     * 
     * <B>POSTCONDITIONS:</B>
     * Attributes are refreshed
     * 
     * <B>EXCEPTIONS:</B>
     * If an error occurs, a {@link DfException DfException} will be thrown.
     * 
     * @exception com.seldevia.fc.common.DfException
     */
    public void triggerConditionalRetention() throws DfException
    {
        // A new object is refused before any server version check.
        if (isNew())
        {
            // we currently dont support this functionality for new objects
            throw new IllegalStateException(
                    "Cannot trigger new SysObject using triggerConditionalRetention");
        }
    
        // this operation requires a server of version 6.0 or higher
        if (!DfUtil.isServerVersion6OrHigher(getSession()))
        {
            // Older servers are refused with an error naming the operation and the required
            // version.
            throw new DfException(
                519,
                "TriggerConditionalRetention",
                "6.0",
                null
            );
        }
    
        ITypedData resultObj = getObjectSession().getDocbaseApi()
                .triggerConditionalRetention(getObjectId());
        // A false result from the server raises a plain DfException.
        boolean isSuccess = resultObj.getBoolean("result");
        if (!isSuccess)
            throw new DfException();

        // since this request may change some of the data
        // we request a refresh of our cached data
        requestDelayedDataRefresh();
    }
    
    public long getContentSize(int pageNo, String fmt, String modifier) throws DfException
    {
        // The content manager takes format, page and modifier, a different order from this
        // method's parameters.
        return getContentManager().getContentSize(fmt, pageNo, modifier);
    }
    
    public long getOtherFileSize(int pageNo, String fmt, String modifier) throws DfException
    {
        // Same reordering as getContentSize.
        return getContentManager().getOtherFileSize(fmt, pageNo, modifier);
    }

    public IDfCollection getVdmPath(IDfId rootId,
                                    boolean terseFlag,
                                    String attrNames) throws DfException
    { 
        // check rootid
        if ((rootId != null) && !rootId.isObjectId())
        {
            // A null root is allowed; a non-null root must be an object id.
            throw new IllegalArgumentException("rootId specified " + rootId
                            + " is not a valid object Id ");
        }

        // issue request
        ITypedDataIterator tdi = getObjectSession()
                .getDocbaseApi().getVDMPathQuery(getObjectId(), rootId,
                        terseFlag, attrNames);
        // No result from the server is an error.
        if (tdi == null) 
        {
            throw new DfException("DM_SYSOBJECT_E_VDMPATH",
                    new Object[] {getObjectId()}); 
        }

        // Wraps the iterator as a collection on this session.
        IDfCollection collec = TypedDataCollection.newInstance(tdi,
                getObjectSession()); 
        return collec;
    }
    
    public IDfCollection getVdmPathDQL(IDfId rootId, boolean terseFlag,
                                       String parentType,
                                       String searchLabel,
                                       String sortFields) throws DfException
    {
        // check arguments
        if ((rootId != null) && !rootId.isObjectId())
        {
            throw new IllegalArgumentException("rootId specified " + rootId
                            + " is not a valid object Id ");
        }

        // A null label and null sort fields become empty strings, and a missing parent type
        // becomes dm_sysobject.
        if (searchLabel == null)
        {
            searchLabel = "";
        }

        if (sortFields == null)
        {
            sortFields = "";
        }

        if (StringUtil.isEmptyOrNull(parentType))
        {
            parentType = "dm_sysobject";
        }

        // check sortfields
        if (sortFields.indexOf("i_chronicle_id") != -1)
        {
            // Any sort field text containing i_chronicle_id is refused, for example
            // "i_chronicle_id desc".
            throw new DfException("DM_API_E_VDMPATH_SORTBY",
                            new Object[] {DfDocbaseConstants.I_CHRONICLE_ID});
        }

        // issue request
        ITypedDataIterator tdi = getObjectSession().getDocbaseApi()
            .getVDMPathDQLQuery(getObjectId(), rootId, terseFlag, parentType,
                            searchLabel, sortFields);
        if (tdi == null) 
        {
            throw new DfException("DM_SYSOBJECT_E_VDMPATHDQL",
                    new Object[] {getObjectId()}); 
        }

        // generate collection
        IDfCollection collec = TypedDataCollection.newInstance(tdi,
                getObjectSession()); 
        return collec;
    }

    // Typed accessors of the sysobject attributes.

    public String getObjectName() throws DfException {
        // Plain typed accessors of stored attributes follow.
        return getString(OBJECT_NAME);
    }

    public void setObjectName(String value) throws DfException {
        setString(OBJECT_NAME, value);
    }

    public String getTitle() throws DfException {
        return getString(TITLE);
    }

    public void setTitle(String value) throws DfException {
        setString(TITLE, value);
    }

    public IDfTime getModifyDate() throws DfException {
        return getTime(MODIFY_DATE);
    }

    public String getACLName() throws DfException {
        return getString(ACL_NAME);
    }

    public void setACLName(String value) throws DfException {
        // A change to acl_name counts as a domain-or-name change for intelligentlyCopySecurity.
        setString(ACL_NAME, value);
    }

    public String getACLDomain() throws DfException {
        return getString(ACL_DOMAIN);
    }

    public void setACLDomain(String value) throws DfException {
        setString(ACL_DOMAIN, value);
    }

    public String getOwnerName() throws DfException {
        return getString(OWNER_NAME);
    }

    public void setOwnerName(String value) throws DfException {
        // A local owner change is what intelligentlyCopySecurity keeps for a copy.
        setString(OWNER_NAME, value);
    }

    public int getOwnerPermit() throws DfException {
        return getInt(OWNER_PERMIT);
    }

    public int getGroupPermit() throws DfException {
        return getInt(GROUP_PERMIT);
    }

    public int getWorldPermit() throws DfException {
        return getInt(WORLD_PERMIT);
    }

    public IDfId getPolicyId() throws DfException {
        // A null id means no lifecycle policy is attached.
        return getId(POLICY_ID);
    }

    public int getCurrentState() throws DfException {
        return getInt(CURRENT_STATE);
    }

    public IDfId getAliasSetId() throws DfException {
        return getId(ALIAS_SET_ID);
    }

    public IDfId getAssembledFromId() throws DfException {
        return getId(ASSEMBLED_FROM_ID);
    }

    public boolean getHasFrozenAssembly() throws DfException {
        return getBoolean(HAS_FRZN_ASSEMBLY);
    }

    public int getFrozenAssemblyCount() throws DfException {
        return getInt(FRZN_ASSEMBLY_CNT);
    }

    public String getCompoundArchitecture() throws DfException {
        return getString(COMPOUND_ARCHITECTURE);
    }

    public void setCompoundArchitecture(String value) throws DfException {
        setString(COMPOUND_ARCHITECTURE, value);
    }

    public int getLinkCount() throws DfException {
        return getInt(LINK_CNT);
    }

    public String getContentType() throws DfException {
        return getString(CONTENT_TYPE);
    }

    public void setContentType(String value) throws DfException {
        setString(CONTENT_TYPE, value);
    }

    public int getPageCount() throws DfException {
        return getInt(PAGE_CNT);
    }

    public IDfId getContentsId() throws DfException {
        return getId(CONTENTS_ID);
    }

    public String getStorageType() throws DfException {
        return getString(STORAGE_TYPE);
    }

    public void setStorageType(String value) throws DfException {
        setString(STORAGE_TYPE, value);
    }

    public String getResolutionLabel() throws DfException {
        return getString(RESOLUTION_LABEL);
    }

    public IDfTime getRetainUntilDate() throws DfException {
        return getTime(RETAIN_UNTIL);
    }

    public int getBranchCount() throws DfException {
        return getInt(BRANCH_CNT);
    }

    public String getDirectDescendant() throws DfException {
        return getString(DIRECT_DSC);
    }

    public boolean isVirtualDocument() throws DfException {
        return getBoolean(IS_VIRTUAL_DOC);
    }

    public boolean isFrozen() throws DfException {
        return getBoolean(FROZEN_FLAG);
    }

    public boolean isImmutable() throws DfException {
        return getBoolean(IMMUTABLE_FLAG);
    }

    public boolean isReference() throws DfException {
        return getBoolean(IS_REFERENCE);
    }

    public int getFolderIdCount() throws DfException {
        return getValueCount(FOLDER_ID);
    }

    public IDfId getFolderId(int index) throws DfException {
        return getRepeatingId(FOLDER_ID, index);
    }

    public String getCurrentStateName() throws DfException {
        // Empty when no policy is attached; otherwise the policy names the current state number.
        if (getPolicyId().isNull())
            return "";
        return ((IDfPolicy)getObjectSession().getObject(getPolicyId())).getStateName(getCurrentState());
    }

    public IDfACL getACL() throws DfException {
        // Fetched from the session on each call, unlike the cached getAclView.
        return getObjectSession().getACL(getACLDomain(), getACLName());
    }

    /**
     * Gives the object the ACL named by the type of default: "folder", "type", "user" or "none".
     */
    public void useACL(String aclType) throws DfException {
        // For example, "folder" stores 1; an unknown name throws before anything is stored.
        getExtendedData().setInt(_ACL_DEFAULT_, convertToAclDefaultNumber(aclType));
    }

    public synchronized ContentManager getContentManager() {
        // Created lazily under the object's lock, so two threads get the same manager.
        if (m_contentManager == null)
            m_contentManager = new ContentManager(this);
        return m_contentManager;
    }

    public synchronized ContainmentManager getContainmentManager() {
        // Same lazy creation as getContentManager.
        if (m_containmentManager == null)
            m_containmentManager = new ContainmentManager(this);
        return m_containmentManager;
    }

    public int getContentStateCount() throws DfException {
        // One content state per page.
        return getPageCount();
    }

    public int getContentState(int page) throws DfException {
        // Per-page state from the content manager.
        return getContentManager().getContentState(page);
    }

    public String getFile(String fileName) throws DfException {
        // Primary content of page 0 in the default format.
        return getFileEx2(fileName, null, 0, null, false);
    }

    public String getFileEx(String fileName, String formatName, int page, boolean other) throws DfException {
        return getFileEx2(fileName, formatName, page, null, other);
    }

    public String getFileEx2(String fileName, String formatName, int page, String pageModifier, boolean other) throws DfException {
        // Delegates to the content manager.
        return getContentManager().getFile(fileName, formatName, page, pageModifier, other);
    }

    public IDfCollection getCollectionForContentEx3(String format, int page, String pageModifier, boolean other) throws DfException {
        return getContentManager().getCollection(format, page, pageModifier, other);
    }

    /**
     * The primary content of page 0, read into memory.
     */
    public ByteArrayInputStream getContent() throws DfException {
        // Primary content of page 0 is read fully into memory, so large content costs heap.
        InputStream in = getContentManager().getStream(null, 0, null, false);
        try {
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Reads in 8 KB chunks until read returns -1, then wraps a copy of the bytes in a
                // new input stream.
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n >= 0; n = in.read(buffer))
                    bytes.write(buffer, 0, n);
                return new ByteArrayInputStream(bytes.toByteArray());
            } finally {
                // The source stream is closed even when reading fails, and an IOException becomes
                // a DfException.
                in.close();
            }
        } catch (IOException e) {
            throw DfException.convert(e);
        }
    }

    public boolean setContent(ByteArrayOutputStream content) throws DfException {
        return setContentEx2(content, null, 0, false);
    }

    public boolean setContentEx(ByteArrayOutputStream content, String format, int page) throws DfException {
        return setContentEx2(content, format, page, false);
    }

    /**
     * Sets the content (or, with other, the other file) of a page from bytes in memory.
     */
    public boolean setContentEx2(ByteArrayOutputStream content, String format, int page, boolean other) throws DfException {
        // The bytes go into the other-file slot when other is true, otherwise into the primary
        // slot. The result is true whenever no exception is thrown.
        byte[] bytes = content.toByteArray();
        IContentSaver saver = other
            ? ContentSaverFactory.getInstance().newDirectContentSaver(null, 0, new ByteArrayInputStream(bytes), bytes.length, getMyHostName(), null)
            : ContentSaverFactory.getInstance().newDirectContentSaver(new ByteArrayInputStream(bytes), bytes.length, null, 0, getMyHostName(), null);
        getContentManager().setStream(saver, format, page);
        return true;
    }

    public IDfId appendPart(IDfId componentId, String versionLabel, boolean useNodeVerLabel, boolean followAssembly, int copyChild) throws DfException {
        // No containment type or description.
        return doAppendPart(componentId, versionLabel, useNodeVerLabel, followAssembly, copyChild, null, null, NO_ARGS);
    }

    public void removePart(IDfId containmentId, double orderNo, boolean orderNoFlag) throws DfException {
        // No extended arguments.
        doRemovePart(containmentId, orderNo, orderNoFlag, NO_ARGS);
    }

    public void setOwnerPermit(int value) throws DfException {
        // Goes through setInt, so it counts as a modification that intelligentlyCopySecurity and
        // isAclChangePending see.
        setInt(OWNER_PERMIT, value);
    }

    public void setGroupPermit(int value) throws DfException {
        setInt(GROUP_PERMIT, value);
    }

    public void setWorldPermit(int value) throws DfException {
        setInt(WORLD_PERMIT, value);
    }

    /**
     * The permits of the session user, kept until the session's permit cache marker changes.
     */
    private synchronized CombinedPermitData getPermitDataForSessionUser() throws DfException {
        // Cached data fetched at marker 4 is reused while the session still reports 4. Once it
        // reports 5, the server is asked again and the new marker is stored.
        if (m_cachedPermitData == null || m_permitCacheMarker != getObjectSession().getPermitCacheMarker()) {
            m_cachedPermitData = getPermitDataFromServer(getObjectSession().getLoginUserName());
            m_permitCacheMarker = getObjectSession().getPermitCacheMarker();
        }
        return m_cachedPermitData;
    }

    /**
     * Other users' permits are not cached; every call asks the server.
     */
    private CombinedPermitData getPermitDataForOtherUser(String accessorName) throws DfException {
        // Every call asks the server.
        return getPermitDataFromServer(accessorName);
    }

    private CombinedPermitData getPermitDataFromServer(String accessorName) throws DfException {
        // Two server calls, one for the basic permit and one for the extended permit.
        return new CombinedPermitData(getDocbaseApi().sysObjGetPermit(getObjectId(), accessorName), getDocbaseApi().sysObjGetXPermit(getObjectId(), accessorName));
    }

    /**
     * The ACL the object names, read once and kept until the object's data changes.
     */
    synchronized IDfACL getAclView() throws DfException {
        // Loaded once and reused until addAclOperationEntry or onDataStale clears it.
        if (m_aclView == null)
            m_aclView = getObjectSession().getACL(getACLDomain(), getACLName());
        return m_aclView;
    }

    /**
     * Whether the object is in the repository of this object's session.
     */
    private boolean isInSameDocbase(IPersistentObject object) throws DfException {
        // Compares the repository parts of the two ids.
        return object.getObjectId().getDocbaseId().equals(getObjectId().getDocbaseId());
    }

    /**
     * The index of the folder among the object's folders, or -1.
     */
    public int findFolderId(IDfId folderId) throws DfException {
        // Negative when the folder is not linked locally.
        return findId(FOLDER_ID, folderId);
    }

    /**
     * Retains the content, in the object's own storage area, until the date.
     */
    public void setRetainUntilDate(IDfTime retentionDate) throws DfException {
        // Uses the object's own storage area; an empty one makes the two-argument form throw.
        setRetainUntilDate(retentionDate, getStorageType());
    }

    /**
     * Changes a containment of this virtual document: its binding, order and copy behaviour.
     */
    public void updatePartEx(IDfId containmentId, String versionLabel, double orderNumber, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc) throws DfException {
        // No extended arguments.
        doUpdatePart(containmentId, versionLabel, orderNumber, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, NO_ARGS);
    }

    /**
     * Sets the storage area without marking it as chosen by the user.
     */
    public void setStorageTypeInternal(String storageType) throws DfException {
        // Unlike setStorageTypeModifiedByUser, this does not mark the value as chosen by the user.
        setStringInternal(STORAGE_TYPE, storageType);
    }

    /**
     * A sysobject may have content on every page, for reading and writing; object classes whose
     * objects hold no content override this.
     */
    public boolean isContentAccessSupported(boolean writeAccess, int page) {
        // The base class allows content access on every page.
        return true;
    }

    public void setContentSize(long newSize) throws DfException {
        // Internal setters for values that the content code maintains.
        setLongInternal(CONTENT_SIZE, newSize);
    }

    public void setContentsId(IDfId newContentsId) throws DfException {
        setIdInternal(CONTENTS_ID, newContentsId);
    }

    public void setLinkCount(int newLinkCount) throws DfException {
        setIntInternal(LINK_CNT, newLinkCount);
    }

    public void setLinkHighCount(int newLinkHighCount) throws DfException {
        setIntInternal(LINK_HIGH_CNT, newLinkHighCount);
    }

    public synchronized AssemblyManager getAssemblyManager() throws DfException {
        // Created lazily under the object's lock.
        if (m_assemblyManager == null)
            m_assemblyManager = new AssemblyManager(this);
        return m_assemblyManager;
    }

    public IDfId appendPartEx(IDfId componentId, String versionLabel, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc) throws DfException {
        // No extended arguments.
        return doAppendPart(componentId, versionLabel, useNodeVerLabel, followAssembly, copyChild, containType, containDesc, NO_ARGS);
    }

    public int getPartition() throws DfException {
        // Zero when the type has no partition attribute.
        return hasAttr("i_partition") ? getInt("i_partition") : 0;
    }

    // The lifecycle resume operations, like suspend above.

    @ReplicaMethodBehavior(value = ReplicaRedirectPolicy.ALWAYS_WITH_REFRESH, allowDirty = false)
    protected void doResume(String state, boolean toBase, boolean override, boolean fTestOnly, Object[] args) throws DfException {
        // Immediate resume is refused inside a transaction; the sixth flag is false and the date
        // is null.
        verifyPolicyChangeAllowed("resume", true);
        String stateName = getStateNameFromStateNameOrIndex(state);
        getDocbaseApi().sysObjectResume(getObjectId(), stateName, toBase, override, fTestOnly, false, DfTime.DF_NULLDATE);
        requestDelayedDataRefresh();
    }

    protected void doScheduleResume(String state, IDfTime date, boolean toBase, boolean override, Object[] args) throws DfException {
        // Scheduled resume is allowed inside a transaction.
        verifyPolicyChangeAllowed("resume", false);
        if (date == null)
            date = DfTime.DF_NULLDATE;
        String stateName = getStateNameFromStateNameOrIndex(state);
        getDocbaseApi().sysObjectResume(getObjectId(), stateName, toBase, override, false, false, date);
        requestDelayedDataRefresh();
    }

    protected void doCancelScheduledResume(IDfTime date, Object[] args) throws DfException {
        verifyPolicyChangeAllowed("resume", false);
        if (date == null)
            date = DfTime.DF_NULLDATE;
        // Cancel form: no state, and the sixth flag true.
        getDocbaseApi().sysObjectResume(getObjectId(), null, false, false, false, true, date);
        requestDelayedDataRefresh();
    }

    // Event registration for the object.

    protected void doRegisterEvent(String message, String event, int priority, boolean sendMail, Object[] args) throws DfException {
        // Registers the event for this object on the server; the last flag sent is false.
        getDocbaseApi().eventRegister(getObjectId(), message, event, priority, sendMail, false);
    }

    protected void doUnRegisterEvent(String event, Object[] args) throws DfException {
        // Removes the login user's registration for the event.
        getDocbaseApi().eventUnRegister(getObjectId(), event, getObjectSession().getLoginUserName());
    }

    // Value changes that subclasses (light objects) intercept.

    protected void doSetString(String attrName, int valueIndex, String value, Object[] args) throws DfException {
        // The base class applies value changes directly.
        setRepeatingString(attrName, valueIndex, value);
    }

    protected void doInsertString(String attrName, int valueIndex, String value, Object[] args) throws DfException {
        insertString(attrName, valueIndex, value);
    }

    /**
     * Removes the values from start to end, both included.
     */
    protected void doRemove(String attrName, int start, int end, Object[] args) throws DfException {
        // Removes from the end backwards so earlier indexes stay valid: start 1 and end 3 removes
        // 3, then 2, then 1.
        for (int i = end; i >= start; i--)
            remove(attrName, i);
    }

    protected void doSetIsVirtualDocument(boolean treatAsVirtual, Object[] args) throws DfException {
        // Writes r_is_virtual_doc through the normal setter.
        setBoolean(IS_VIRTUAL_DOC, treatAsVirtual);
    }

    // Virtual document parts, through the containment manager.

    protected IDfId doAppendPart(IDfId componentId, String versionLabel, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc, Object[] args) throws DfException {
        // Returns the id of the containment edge the manager created.
        return ((IContainmentEdge)getContainmentManager().appendPart(componentId, versionLabel, useNodeVerLabel, followAssembly, copyChild, containType, containDesc)).getObjectId();
    }

    protected IDfId doInsertPart(IDfId componentId, String versionLabel, IDfId beforeContainId, double orderNo, boolean orderNoFlag, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc, Object[] args) throws DfException {
        // Same as doAppendPart, with an insertion point before the given containment.
        return ((IContainmentEdge)getContainmentManager().insertPart(componentId, versionLabel, beforeContainId, orderNo, orderNoFlag, useNodeVerLabel, followAssembly, copyChild, containType, containDesc)).getObjectId();
    }

    protected void doRemovePart(IDfId containmentId, double orderNo, boolean orderNoFlag, Object[] args) throws DfException {
        // Delegates to the containment manager.
        getContainmentManager().removePart(containmentId, orderNo, orderNoFlag);
    }

    protected void doUpdatePart(IDfId containmentId, String versionLabel, double orderNumber, boolean useNodeVerLabel, boolean followAssembly, int copyChild, String containType, String containDesc, Object[] args) throws DfException {
        // The containment object is loaded, changed and saved at once, apart from this object's
        // own save. Its type and description change only when given.
        IDfPersistentObject containment = getObjectSession().getObject(containmentId);
        containment.setString(DfDocbaseConstants.VERSION_LABEL, versionLabel);
        containment.setDouble(DfDocbaseConstants.ORDER_NO, orderNumber);
        containment.setBoolean(DfDocbaseConstants.USE_NODE_VER_LABEL, useNodeVerLabel);
        containment.setBoolean(DfDocbaseConstants.FOLLOW_ASSEMBLY, followAssembly);
        containment.setInt(DfDocbaseConstants.COPY_CHILD, copyChild);
        if (containType != null)
            containment.setString(DfDocbaseConstants.A_CONTAIN_TYPE, containType);
        if (containDesc != null)
            containment.setString(DfDocbaseConstants.A_CONTAIN_DESC, containDesc);
        containment.save();
    }

    /**
     * Builds an assembly of the virtual document into this object and gives the collection of its
     * components; it runs as the ASSEMBLE server method on this object.
     */
    protected IDfCollection doAssemble(IDfId virtualDocumentId, int interruptFrequency, String qualification, String nodesortList, Object[] args) throws DfException {
        // Arguments go as three parallel lists of names, type codes and string values. With no
        // qualification and no sort list, only VIRTUAL_DOCUMENT_ID and INTERRUPT_FREQUENCY are
        // sent.
        IDfList names = new DfList();
        IDfList types = new DfList();
        IDfList values = new DfList();
        names.appendString("VIRTUAL_DOCUMENT_ID");
        types.appendString("ID");
        values.appendString(virtualDocumentId.getId());
        names.appendString("INTERRUPT_FREQUENCY");
        types.appendString("I");
        values.appendString(String.valueOf(interruptFrequency));
        if (qualification != null) {
            names.appendString("QUALIFICATION");
            types.appendString("S");
            values.appendString(qualification);
        }
        if (nodesortList != null) {
            names.appendString("NODESORT_LIST");
            types.appendString("S");
            values.appendString(nodesortList);
        }
        // Runs the ASSEMBLE server method on this object's id.
        return getObjectSession().apply(getObjectId().getId(), "ASSEMBLE", names, types, values);
    }
}
