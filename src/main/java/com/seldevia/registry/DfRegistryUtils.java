/*
 * Fills client-registry entries for checked-out, viewed and local files from either a repository
 * sys object or an operation object, and looks entries up by object ID or by file path. The three
 * public fill methods hand the shared fields (paths, content identifiers, repository, broker,
 * user, format, name, title, type, stamp) to fillClientRegistryObject and then add fields of their
 * own. For most fields a null operation object means the value is read from the sys object,
 * otherwise from the operation object. Timestamps pass through the formatLastModified overloads,
 * which share two static SimpleDateFormat instances, each guarded by its own lock object. The
 * constructor and every method except rethrow$ run inside the same AspectJ tracing sequence:
 * before advice, then after-returning advice with the result, or after-throwing advice followed by
 * rethrowing the original throwable.
 */
package com.seldevia.registry;

import com.seldevia.fc.client.IDfEnumeration;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.acs.impl.common.request.impl.ContentIdentifier;
import com.seldevia.fc.client.impl.ISysObject;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfTime;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.impl.DfOperationObject;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Holds no instance state; every helper is static, so the public constructor only runs the tracing
 * hooks.
 */
public class DfRegistryUtils {

    /**
     * The pattern gives a three-letter day name, three-letter month, two-digit day, 24-hour time
     * and four-digit year, separated by spaces. Locale.US fixes the day and month names to
     * English, so text written on one machine parses on another. The time zone is the JVM default
     * at class load.
     */
    private static final SimpleDateFormat LAST_MODIFIED_DATE_FORMAT_US_LOCALE = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy", Locale.US);
    /**
     * SimpleDateFormat keeps mutable parse and format state between calls, so every use of the
     * US-locale formatter, whether formatting or parsing, synchronizes on this object.
     */
    private static final Object MUTEX_LAST_MODIFIED_DATE_FORMAT_US_LOCALE = new Object();
    /**
     * Same pattern with the JVM default locale captured when the class loads. Only the String
     * overload of formatLastModified uses it, as a second parsing attempt.
     */
    private static final SimpleDateFormat LAST_MODIFIED_DATE_FORMAT_DEFAULT_LOCALE = new SimpleDateFormat("EEE MMM dd HH:mm:ss yyyy");
    /**
     * Lock for the default-locale formatter, kept apart from the US one so that callers of one
     * formatter never wait on the other.
     */
    private static final Object MUTEX_LAST_MODIFIED_DATE_FORMAT_DEFAULT_LOCALE = new Object();
    /**
     * Replacement prefix used when retrying a value that starts with INCORRECT_THU.
     */
    private static final String CORRECT_THU = "Thu";
    /**
     * Prefix the String parser checks for after a failed US-locale parse; such a value is retried
     * with CORRECT_THU in its first three characters.
     */
    private static final String INCORRECT_THU = "Thr";
    /**
     * Join-point descriptors: one per traced method and one, index 12, for the constructor. Each
     * is assigned exactly once in the static initializer and is passed to Factory.makeJP only when
     * tracing is on.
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

    static {
        try {
            // Builds each descriptor from fixed signature strings and resolves the class by name.
            // Any throwable raised here, including ClassNotFoundException, escapes through
            // rethrow$ without being declared.
            Factory factory = new Factory("DfRegistryUtils.java", Class.forName("com.seldevia.registry.DfRegistryUtils"));
            // The index in each field name, not the order of these assignments, ties a descriptor
            // to its method.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "fillCheckedOutObject", "com.seldevia.registry.DfRegistryUtils", "com.seldevia.registry.IDfCheckedOutObject:com.seldevia.fc.client.IDfSysObject:com.seldevia.operations.impl.DfOperationObject:java.lang.String:boolean:java.lang.String:com.seldevia.fc.client.acs.impl.common.request.impl.ContentIdentifier:", "registryObject:sysObject:operationObject:filePath:keepLocalFile:folderPath:contentIdentifier:", "", "void"), 30);
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "fillViewedObject", "com.seldevia.registry.DfRegistryUtils", "com.seldevia.registry.IDfViewedObject:com.seldevia.fc.client.IDfSysObject:com.seldevia.operations.impl.DfOperationObject:java.lang.String:java.lang.String:com.seldevia.fc.client.acs.impl.common.request.impl.ContentIdentifier:", "registryObject:sysObject:operationObject:filePath:folderPath:contentIdentifier:", "", "void"), 125);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getUserName", "com.seldevia.registry.DfRegistryUtils", "com.seldevia.fc.client.IDfSession:", "session:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 537);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "constructVersionLabel", "com.seldevia.registry.DfRegistryUtils", "com.seldevia.fc.client.IDfSysObject:", "sysObject:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 542);
            ajc$tjp_12 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.registry.DfRegistryUtils", "", "", ""), 21);
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "fillLocalObject", "com.seldevia.registry.DfRegistryUtils", "com.seldevia.registry.IDfLocalObject:com.seldevia.fc.client.IDfSysObject:com.seldevia.operations.impl.DfOperationObject:java.lang.String:java.lang.String:", "registryObject:sysObject:operationObject:filePath:folderPath:", "", "void"), 133);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "fillClientRegistryObject", "com.seldevia.registry.DfRegistryUtils", "com.seldevia.registry.IDfClientRegistryObject:com.seldevia.fc.client.IDfSysObject:com.seldevia.operations.impl.DfOperationObject:java.lang.String:java.lang.String:com.seldevia.fc.client.acs.impl.common.request.impl.ContentIdentifier:", "registryObject:sysObject:operationObject:filePath:folderPath:contentIdentifier:", "", "void"), 220);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "formatLastModified", "com.seldevia.registry.DfRegistryUtils", "java.util.Date:", "date:", "", "java.lang.String"), 390);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "formatLastModified", "com.seldevia.registry.DfRegistryUtils", "java.util.Calendar:", "value:", "", "java.lang.String"), 398);
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "formatLastModified", "com.seldevia.registry.DfRegistryUtils", "java.lang.String:", "value:", "com.seldevia.fc.common.DfException:", "java.util.Calendar"), 407);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getFilePathFromObjectId", "com.seldevia.registry.DfRegistryUtils", "com.seldevia.registry.IDfClientRegistryInternal:com.seldevia.fc.common.IDfId:", "clientReg:objectId:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 448);
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getObjectIdFromFilePath", "com.seldevia.registry.DfRegistryUtils", "com.seldevia.registry.IDfClientRegistryInternal:java.lang.String:", "clientReg:filePath:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.IDfId"), 485);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "removeViewedObjectPath", "com.seldevia.registry.DfRegistryUtils", "com.seldevia.registry.IDfClientRegistryInternal:com.seldevia.registry.IDfViewedObject:java.lang.String:", "clientReg:itemToRemove:filePath:", "com.seldevia.fc.common.DfException:", "void"), 524);
        } catch (Throwable th) {
            // rethrow$ never returns; the throw keyword is there so Java's definite-assignment
            // rules for the final fields are met.
            throw rethrow$(th);
        }
    }

    /**
     * Does nothing but signal the tracing aspect.
     */
    public DfRegistryUtils() {
        // The join point is created lazily and at most once, only when tracing is enabled; every
        // method below repeats this pattern.
        JoinPoint thisJoinPoint = null;
        try {
            // ajc$if_0 is checked before each advice call, so when it returns false no join-point
            // object is created at all.
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_12, this, this);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_12, this, this);
                }
                // After-returning advice runs only if the before advice did not throw; a throwable
                // from either one goes to the catch below.
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(ajc$tjp_12, this, this);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            // The original throwable is rethrown unchanged after the after-throwing advice, so
            // tracing neither swallows nor wraps an error.
            throw th;
        }
    }

    /**
     * Fills a checked-out entry: shared fields first, then the local-copy flags, the file's
     * modification time, user name, version labels, the master object ID for replicas and, when an
     * operation object is given, its reference object IDs. Either sysObject or operationObject
     * must be non-null, and when operationObject is null sysObject must also be an ISysObject. A
     * DfException from any single repository read is swallowed and leaves only that field unset.
     */
    public static void fillCheckedOutObject(IDfCheckedOutObject registryObject, IDfSysObject sysObject, DfOperationObject operationObject, String filePath, boolean keepLocalFile, String folderPath, ContentIdentifier contentIdentifier) {
        JoinPoint.StaticPart staticPart = ajc$tjp_0;
        // The primitive flag is boxed so that the argument array handed to the tracing join point
        // holds only objects.
        Object[] objArr = {registryObject, sysObject, operationObject, filePath, Conversions.booleanObject(keepLocalFile), folderPath, contentIdentifier};
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // Runs first because it sets the file path and repository identity, which none of the
            // setters below touch.
            fillClientRegistryObject(registryObject, sysObject, operationObject, filePath, folderPath, contentIdentifier);
            registryObject.setCreatedAsLocalCopy(false);
            registryObject.setKeepLocalFile(keepLocalFile);
            // File.lastModified returns 0 when the file is missing or unreadable, so the stored
            // text is then the epoch instant in the JVM default time zone rather than an error. A
            // null filePath throws NullPointerException here.
            registryObject.setModified(formatLastModified(new Date(new File(filePath).lastModified())));
            try {
                // The session comes from the sys object only when there is no operation object;
                // the cast requires sysObject to be an ISysObject.
                if (operationObject == null) {
                    registryObject.setUserName(getUserName(((ISysObject) sysObject).getObjectSession()));
                } else {
                    registryObject.setUserName(getUserName(operationObject.getSession()));
                }
            } catch (DfException e) {
            }
            try {
                if (operationObject == null) {
                    // Without an operation object the labels are joined by constructVersionLabel;
                    // with one, DfOpUtils formats the operation's own labels.
                    registryObject.setVersion(constructVersionLabel(sysObject));
                } else {
                    registryObject.setVersion(DfOpUtils.getVersionLabels(operationObject.getVersionLabels()));
                }
            } catch (DfException e) {
            }
            try {
                // Stays null for non-replicas, so the master object ID is set only for replicas.
                IDfId masterObjectId = null;
                if (operationObject == null) {
                    if (sysObject.isReplica()) {
                        masterObjectId = sysObject.getRemoteId();
                    }
                } else if (operationObject.isReplica()) {
                    // The operation branch can be reached with a null sysObject, so the object is
                    // fetched from the operation before its remote ID is read. The parameter is
                    // reassigned, but nothing later in the method reads it.
                    if (sysObject == null) {
                        sysObject = operationObject.getObject();
                    }
                    masterObjectId = sysObject.getRemoteId();
                }
                if (masterObjectId != null) {
                    registryObject.setMasterObjectId(masterObjectId.toString());
                }
            } catch (DfException e) {
            }
            // Reference IDs come only from operation objects and are stored as strings. Here
            // registryObject must also implement IDfCheckedOutObjectInternal, or the cast throws
            // ClassCastException, and each element of the enumeration must be an IDfId.
            if (operationObject != null) {
                IDfId thisId = null;
                IDfEnumeration enumeration = operationObject.getReferenceObjectIds();
                while (enumeration.hasMoreElements()) {
                    thisId = (IDfId) enumeration.nextElement();
                    ((IDfCheckedOutObjectInternal) registryObject).addReferenceObjectId(thisId.toString());
                }
            }
            registryObject.clearModifiedAttrs();
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            // Only DfExceptions from the individual field reads are caught inside. Anything else,
            // such as a NullPointerException, reaches the caller after the after-throwing advice.
            throw th;
        }
    }

    /**
     * Fills a viewed entry with the shared fields only. Unlike the checked-out and local variants,
     * it sets no timestamps, user name or version.
     */
    public static void fillViewedObject(IDfViewedObject registryObject, IDfSysObject sysObject, DfOperationObject operationObject, String filePath, String folderPath, ContentIdentifier contentIdentifier) {
        JoinPoint.StaticPart staticPart = ajc$tjp_1;
        Object[] objArr = {registryObject, sysObject, operationObject, filePath, folderPath, contentIdentifier};
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // The content identifier is forwarded as given, so a null one leaves the content and
            // resource-fork identifiers untouched.
            fillClientRegistryObject(registryObject, sysObject, operationObject, filePath, folderPath, contentIdentifier);
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Fills a local-file entry: the shared fields without a content identifier, the file's
     * modification time as the created time, the repository modification time, chronicle ID, user
     * name and version labels. As in fillCheckedOutObject, each failed repository read is
     * swallowed per field.
     */
    public static void fillLocalObject(IDfLocalObject registryObject, IDfSysObject sysObject, DfOperationObject operationObject, String filePath, String folderPath) {
        JoinPoint.StaticPart staticPart = ajc$tjp_2;
        Object[] objArr = {registryObject, sysObject, operationObject, filePath, folderPath};
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // Passes null for the content identifier, so this method never sets content or
            // resource-fork identifiers on local entries.
            fillClientRegistryObject(registryObject, sysObject, operationObject, filePath, folderPath, null);
            // Stores the local file's last-modified time in the created field. A missing file
            // yields the epoch instant, because File.lastModified returns 0.
            registryObject.setLocalFileCreated(formatLastModified(new Date(new File(filePath).lastModified())));
            IDfTime currentModifyDate = null;
            try {
                // The repository modification date is read only when there is no operation object.
                // With one, currentModifyDate stays null and the docbase-modified field is left
                // unset.
                if (operationObject == null) {
                    currentModifyDate = sysObject.getModifyDate();
                }
            } catch (DfException e) {
            }
            if (currentModifyDate != null) {
                registryObject.setDocbaseObjectModified(formatLastModified(currentModifyDate.getDate()));
            }
            try {
                if (operationObject == null) {
                    registryObject.setChronicleId(sysObject.getChronicleId().toString());
                } else {
                    registryObject.setChronicleId(operationObject.getChronicleId().toString());
                }
            } catch (DfException e) {
            }
            try {
                if (operationObject == null) {
                    registryObject.setUserName(getUserName(((ISysObject) sysObject).getObjectSession()));
                } else {
                    registryObject.setUserName(getUserName(operationObject.getSession()));
                }
            } catch (DfException e) {
            }
            try {
                if (operationObject == null) {
                    registryObject.setVersion(constructVersionLabel(sysObject));
                } else {
                    registryObject.setVersion(DfOpUtils.getVersionLabels(operationObject.getVersionLabels()));
                }
            } catch (DfException e) {
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Sets the fields shared by every kind of entry. The session comes from operationObject when
     * present, otherwise from sysObject cast to ISysObject. If both are null, or sysObject is not
     * an ISysObject, the resulting exception is not caught here. Each repository read has its own
     * DfException handler, so a failing attribute leaves only its own field unset.
     */
    private static void fillClientRegistryObject(IDfClientRegistryObject registryObject, IDfSysObject sysObject, DfOperationObject operationObject, String filePath, String folderPath, ContentIdentifier contentIdentifier) {
        JoinPoint.StaticPart staticPart = ajc$tjp_3;
        Object[] objArr = {registryObject, sysObject, operationObject, filePath, folderPath, contentIdentifier};
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // Both paths are stored exactly as passed, null included, before any step that can
            // fail.
            registryObject.setFilePath(filePath);
            registryObject.setFolderPath(folderPath);
            // The two content identifiers are copied only when a ContentIdentifier is supplied;
            // otherwise the entry keeps whatever values it already held.
            if (contentIdentifier != null) {
                registryObject.setContentIdentifier(contentIdentifier.getContentIdentifier());
                registryObject.setResourceForkIdentifier(contentIdentifier.getResourceForkIdentifier());
            }
            IDfSession thisSession = null;
            if (operationObject == null) {
                thisSession = ((ISysObject) sysObject).getObjectSession();
            } else {
                thisSession = operationObject.getSession();
            }
            try {
                registryObject.setDocbaseId(thisSession.getDocbaseId());
            } catch (DfException e) {
            }
            try {
                registryObject.setDocbaseName(thisSession.getDocbaseName());
            } catch (DfException e) {
            }
            try {
                IDfTypedObject searchedBroker = thisSession.getDocbrokerMap();
                // Host name and port are joined with two commas; for example, host "h1" and port
                // "4000" give "h1,,4000".
                String docbroker = searchedBroker.getString("host_name") + ",," + searchedBroker.getString("port_number");
                registryObject.setDocbroker(docbroker);
            } catch (DfException e) {
            }
            try {
                registryObject.setDomainName(thisSession.getLoginInfo().getDomain());
            } catch (DfException e) {
            }
            try {
                registryObject.setUser(thisSession.getUser(null).getUserLoginName());
            } catch (DfException e) {
            }
            try {
                IDfFormat format = null;
                // With an operation object, the format is looked up by the operation's content
                // type; otherwise the sys object's own format is used.
                if (operationObject == null) {
                    format = sysObject.getFormat();
                } else {
                    format = thisSession.getFormat(operationObject.getContentType());
                }
                if (format != null) {
                    registryObject.setFormat(format.getName());
                    registryObject.setFormatDescription(format.getDescription());
                } else {
                    registryObject.setFormat(DfConstants.EMPTY_STRING);
                    registryObject.setFormatDescription(DfConstants.EMPTY_STRING);
                }
            } catch (DfException e) {
            }
            try {
                if (operationObject == null) {
                    registryObject.setObjectName(sysObject.getObjectName());
                } else {
                    registryObject.setObjectName(operationObject.getObjectName());
                }
            } catch (DfException e) {
            }
            try {
                if (operationObject == null) {
                    registryObject.setTitle(sysObject.getTitle());
                } else {
                    registryObject.setTitle(operationObject.getTitle());
                }
            } catch (DfException e) {
            }
            try {
                if (operationObject == null) {
                    registryObject.setType(sysObject.getTypeName());
                } else {
                    registryObject.setType(operationObject.getObjectType());
                }
            } catch (DfException e) {
            }
            try {
                if (operationObject == null) {
                    registryObject.setVStamp(sysObject.getVStamp());
                } else {
                    registryObject.setVStamp(operationObject.getVStamp());
                }
            } catch (DfException e) {
            }
            try {
                if (operationObject != null) {
                    registryObject.setType(operationObject.getObjectType());
                }
            } catch (DfException e) {
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Formats a Date with the US-locale pattern while holding that formatter's lock, so day names
     * always come out in English, for example "Thu", whatever the JVM default locale is.
     */
    public static String formatLastModified(Date date) {
        JoinPoint.StaticPart staticPart = ajc$tjp_4;
        // date2 only serves as the argument handed to the tracing join point.
        Date date2 = date;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, date2);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            String formatted = null;
            // The shared formatter keeps state between calls, so formatting happens under its
            // lock. The string is built inside the block and returned after it.
            synchronized (MUTEX_LAST_MODIFIED_DATE_FORMAT_US_LOCALE) {
                formatted = LAST_MODIFIED_DATE_FORMAT_US_LOCALE.format(date);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, date2);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(formatted, thisJoinPoint);
            }
            return formatted;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, date2);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Does the same as the Date overload for the Calendar's instant. The Calendar's own time zone
     * is not used, because the formatter applies its JVM-default zone.
     */
    public static String formatLastModified(Calendar value) {
        JoinPoint.StaticPart staticPart = ajc$tjp_5;
        Calendar calendar = value;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, calendar);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            String formatted = null;
            synchronized (MUTEX_LAST_MODIFIED_DATE_FORMAT_US_LOCALE) {
                formatted = LAST_MODIFIED_DATE_FORMAT_US_LOCALE.format(value.getTime());
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, calendar);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(formatted, thisJoinPoint);
            }
            return formatted;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, calendar);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Parses text in the pattern back into a Calendar through three routes in order. It first
     * tries the US-locale formatter. If that fails and the text starts with "Thr", it calls itself
     * recursively with those three characters replaced by "Thu"; otherwise it tries the
     * default-locale formatter. A DfException carrying the ParseException message is thrown only
     * when the last route fails.
     */
    public static Calendar formatLastModified(String value) throws DfException {
        JoinPoint.StaticPart staticPart = ajc$tjp_6;
        String str = value;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, str);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            // A fresh Calendar in the default zone and locale; only its time is replaced by the
            // parsed instant.
            Calendar cal = Calendar.getInstance();
            try {
                synchronized (MUTEX_LAST_MODIFIED_DATE_FORMAT_US_LOCALE) {
                    // parse throws ParseException on text it cannot read. SimpleDateFormat is
                    // lenient by default, so an out-of-range field such as a day of 32 rolls over
                    // instead of failing.
                    cal.setTime(LAST_MODIFIED_DATE_FORMAT_US_LOCALE.parse(value));
                }
            } catch (ParseException pe) {
                // Values with the misspelled day name "Thr" are retried with "Thu".
                if (value.startsWith(INCORRECT_THU)) {
                    // Keeps everything after the first three characters, so "Thr" plus the rest
                    // becomes "Thu" plus the rest. The recursion cannot repeat, since the new text
                    // starts with "Thu", and a failure inside it surfaces as that call's
                    // DfException. A "Thr" value is never tried with the default-locale formatter
                    // in its original spelling.
                    cal = formatLastModified(CORRECT_THU + value.substring(3));
                } else {
                    try {
                        synchronized (MUTEX_LAST_MODIFIED_DATE_FORMAT_DEFAULT_LOCALE) {
                            // Second attempt, for text written with the JVM default locale's day
                            // and month names.
                            cal.setTime(LAST_MODIFIED_DATE_FORMAT_DEFAULT_LOCALE.parse(value));
                        }
                    } catch (ParseException e) {
                        // Only the message of the ParseException is copied into the new
                        // DfException; this code does not attach the ParseException as a cause.
                        DfException dfExcp = new DfException();
                        dfExcp.setMessage(e.getMessage());
                        throw dfExcp;
                    }
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, str);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(cal, thisJoinPoint);
            }
            return cal;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, str);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Finds the local file path recorded for a repository object ID, checking checked-out, then
     * local, then viewed entries. The first kind that has an entry wins. A null or empty path on
     * that entry becomes null, and the search does not go on to the later kinds even then. Null is
     * also returned when no kind has an entry.
     */
    public static String getFilePathFromObjectId(IDfClientRegistryInternal clientReg, IDfId objectId) throws DfException {
        JoinPoint.StaticPart staticPart = ajc$tjp_7;
        // registry and id only serve as the arguments for the tracing join point.
        IDfClientRegistryInternal registry = clientReg;
        IDfId id = objectId;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, registry, id);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            IDfClientRegistryObject regObject = null;
            regObject = clientReg.getCheckedOutObjectById(objectId);
            if (regObject == null) {
                regObject = clientReg.getLocalObjectById(objectId);
            }
            if (regObject == null) {
                regObject = clientReg.getViewedObjectById(objectId);
            }
            String thePath = null;
            if (regObject != null) {
                thePath = regObject.getFilePath();
                if (thePath == null || thePath.length() == 0) {
                    thePath = null;
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, registry, id);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(thePath, thisJoinPoint);
            }
            return thePath;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, registry, id);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * The reverse of getFilePathFromObjectId: looks the file path up in checked-out, then local,
     * then viewed entries and turns the first match's object ID text into a DfId. A matched entry
     * whose ID is null or empty yields null without trying the later kinds.
     */
    public static IDfId getObjectIdFromFilePath(IDfClientRegistryInternal clientReg, String filePath) throws DfException {
        JoinPoint.StaticPart staticPart = ajc$tjp_8;
        IDfClientRegistryInternal registry = clientReg;
        String path = filePath;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, registry, path);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            IDfClientRegistryObject regObject = null;
            regObject = clientReg.getCheckedOutObjectByPath(filePath);
            if (regObject == null) {
                regObject = clientReg.getLocalObjectByPath(filePath);
            }
            if (regObject == null) {
                regObject = clientReg.getViewedObjectByPath(filePath);
            }
            DfId objectId = null;
            if (regObject != null) {
                String theId = regObject.getObjectId();
                if (theId != null && theId.length() != 0) {
                    // The DfId is built straight from the stored text; no check on its form is
                    // made here.
                    objectId = new DfId(theId);
                }
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, registry, path);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(objectId, thisJoinPoint);
            }
            return objectId;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, registry, path);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Detaches one file path from a viewed entry. If no paths remain, the whole entry is removed
     * from the registry; otherwise the entry with its remaining paths is written back through
     * updateRegistry. A DfException from any of these calls propagates after tracing.
     */
    public static void removeViewedObjectPath(IDfClientRegistryInternal clientReg, IDfViewedObject itemToRemove, String filePath) throws DfException {
        JoinPoint.StaticPart staticPart = ajc$tjp_9;
        Object[] objArr = {clientReg, itemToRemove, filePath};
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            itemToRemove.removeFilePath(filePath);
            // The count is read after the removal. If filePath was one of its paths, an entry with
            // two paths drops to one and is updated, while an entry with one path drops to zero
            // and is removed.
            if (itemToRemove.getFilePaths().getCount() == 0) {
                clientReg.removeViewedObject(itemToRemove);
            } else {
                itemToRemove.updateRegistry();
            }
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, thisJoinPoint);
            }
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, objArr);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Returns the login user name straight from the session. fillClientRegistryObject instead
     * fills its user field from the user object's login name. Callers swallow the DfException
     * thrown here.
     */
    private static String getUserName(IDfSession session) throws DfException {
        JoinPoint.StaticPart staticPart = ajc$tjp_10;
        IDfSession idfSession = session;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, idfSession);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            String loginUserName = session.getLoginUserName();
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, idfSession);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(loginUserName, thisJoinPoint);
            }
            return loginUserName;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, idfSession);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Joins all of the object's version labels in index order, separated by commas with no spaces.
     * An object with no labels gives an empty string. The capacity of 50 only presizes the buffer
     * and does not limit the length.
     */
    private static String constructVersionLabel(IDfSysObject sysObject) throws DfException {
        JoinPoint.StaticPart staticPart = ajc$tjp_11;
        IDfSysObject idfSysObject = sysObject;
        JoinPoint thisJoinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, idfSysObject);
                }
                TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(thisJoinPoint);
            }
            StringBuffer buffer = new StringBuffer(50);
            int count = sysObject.getVersionLabelCount();
            for (int i = 0; i < count; i++) {
                // A comma is added before every label except the first, so there is no leading or
                // trailing separator; for example, labels "2.1", "CURRENT" and "approved" give
                // "2.1,CURRENT,approved".
                if (i != 0) {
                    buffer.append(',');
                }
                buffer.append(sysObject.getVersionLabel(i));
            }
            String constructed = buffer.toString();
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, idfSysObject);
                }
                TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(constructed, thisJoinPoint);
            }
            return constructed;
        } catch (Throwable th) {
            if (BaseTracingAspect.ajc$if_0()) {
                if (thisJoinPoint == null) {
                    thisJoinPoint = Factory.makeJP(staticPart, null, null, idfSysObject);
                }
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(th, thisJoinPoint);
            }
            throw th;
        }
    }

    /**
     * Throws any Throwable without declaring it: the cast to the type parameter is unchecked and
     * erased, so no checked-exception rule applies at the call site. The RuntimeException return
     * type lets a caller write "throw rethrow$(th)", although the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
