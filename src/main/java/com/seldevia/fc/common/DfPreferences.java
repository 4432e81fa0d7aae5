package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.common.impl.preferences.annotation.BooleanConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.DirectoryConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.FileConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.IntegerConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.Preference;
import com.seldevia.fc.common.impl.preferences.annotation.StringConstraint;
import com.seldevia.fc.common.impl.preferences.PreferencesManager;
import java.util.List;
import com.seldevia.dmcl.impl.NativeCodeIndicator;
import com.seldevia.fc.client.impl.VersionFinder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.client.IDfTypedObject;
import com.seldevia.fc.client.attributehandler.DfAbstractAttributeFilter;
import com.seldevia.fc.client.impl.docbase.DocbaseDateFormat;
import com.seldevia.fc.client.impl.docbase.DocbaseLocaleUtility;
import com.seldevia.fc.impl.util.DateFormatUtil;
import com.seldevia.fc.impl.util.RegistryPasswordUtils;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.tracing.impl.annotation.Mask;
import com.seldevia.operations.common.DfBase64FormatException;
import java.util.Locale;
import java.util.Enumeration;
import java.net.NetworkInterface;
import java.net.SocketException;
import javax.crypto.IllegalBlockSizeException;
import com.seldevia.fc.client.attributehandler.IDfAttributeHandler;
import com.seldevia.fc.common.impl.logging.LoggingConfigurator;
import com.seldevia.fc.impl.util.TimeZoneUtil;
import com.seldevia.fc.tracing.impl.Tracing;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import org.aspectj.runtime.internal.Conversions;
import com.seldevia.fc.client.attributehandler.DfDirectoryFilter;
import com.seldevia.fc.client.attributehandler.DfFileFilter;
import com.seldevia.fc.client.attributehandler.DfIntegerFilter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Properties;
import com.seldevia.fc.client.impl.docbase.DocbaseCharSetUtility;
import java.util.Iterator;
import java.util.Set;
/**
 * Preference keys used by DFC, each declared with its description and constraints.
 * <p>
 * The constant values are compile-time String constants, so Java copies them into every class that
 * reads them. Changing a key's value needs those callers recompiled, or they keep looking up the
 * old name.
 * <p>
 * Each public constant is a preference key, and its annotations carry the description, aliases,
 * default and allowed range. The string value is the property name. Renaming a Java constant is
 * harmless, but changing its string changes which setting it refers to. Old names belong in alias
 * so that existing configurations still match.
 * <p>
 * Each public String constant is a preference key name, and the annotations on it carry the type,
 * range, default and flags. Changing a key string changes the name under which that setting is
 * looked up. Any alias on the same annotation keeps the alternate name tied to this key.
 * <p>
 * Typed preference set whose class-wide state is held in static fields: the active and persistent
 * instances, the preferences manager and the raw metadata list. All of them stay null when class
 * initialization ends, so the first caller has to create the instances. Every default below is
 * read from the running JVM once, while this class initializes.
 * <p>
 * Typed accessors for individual named preferences. Each method reads or writes exactly one
 * preference key. It wraps that access in before, after-returning and after-throwing advice from
 * TracingAspect, which runs only while BaseTracingAspect.ajc$if_0() is true.
 * <p>
 * Typed accessors for individual DFC preference keys. Every public method has the same shape: it
 * notifies the tracing aspect before the read or write, passes the result to it on return, passes
 * any Throwable to it on failure, and then rethrows.
 * <p>
 * Typed accessors over TypedPreferences. Every accessor wraps a single keyed read or write in the
 * same tracing envelope: a before call, an afterReturning call with the result, and an
 * afterThrowing call that reports the error and rethrows it.
 */
public class DfPreferences extends TypedPreferences
{
    ///////////////////////////////////////////////////////////////////////////
    // preference group names
    ///////////////////////////////////////////////////////////////////////////

    /**
     * group name for system behavior
     */
    public static final String GROUP_DFC = "dfc";

    /**
     * group name for BOF behavior
     */
    public static final String GROUP_BOF = "dfc.bof";

    /**
     * group name for ACS
     */
    public static final String GROUP_ACS = "dfc.acs";

    /**
     * group name for BOCS
     */
    public static final String GROUP_BOCS = "dfc.bocs";

    /**
     * group name for diagnostics behavior
     */
    public static final String GROUP_DIAGNOSTICS = "dfc.diagnostics";

    /**
     * group name for tracing behavior
     */
    public static final String GROUP_TRACING = "dfc.tracing";

    /**
     * group name for xml
     */
    public static final String GROUP_XML = "dfc.xml";

    /**
     * group name for search
     */
    public static final String GROUP_SEARCH = "dfc.search";

    /**
     * group name for storage policy
     */
    public static final String GROUP_STORAGE_POLICY = "dfc.storage";

    /**
     * group name for data folders
     */
    public static final String GROUP_DATA_DIR = "dfc.data";




    /**
     * Group name for Registry group
     */
    public static final String GROUP_REGISTRY = "dfc.registry";


    ///////////////////////////////////////////////////////////////////////////
    // Preference fields
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Name for DFC instance
     */
    @Preference(
        description =
          "A name for the DFC instance. The name is used when addressing the instance within JMX and is also used as the alias " +
          "of the PKI identity credentials (private key and certificate) in the keystore. If you have multiple instances of DFC " +
          "running on the same physical system then you should assign each a unique name."
    )
    @StringConstraint(
        defaultValue = "dfc"
    )
    public static final String DFC_NAME = GROUP_DFC + ".name";

    /**
     * configuration directory
     */
    @Preference(
        description =
          "The directory from which the configuration file was read." +
          "<p/>" +
          "This is a read-only property that is initialized at system startup time."
    )
    @StringConstraint()
    public static final String DFC_CONFIG_DIR = GROUP_DFC + ".config.dir";


    /**
     * Configuration file
     */
    @Preference(
          alias = "ini_file_path",
        description =
          "The URL for the configuration file currently in use." +
          "<p/>" +
          "This is a read-only property that is initialized at system startup time."
    )
    @StringConstraint()
    public static final String DFC_CONFIG_FILE = GROUP_DFC + ".config.file";

    /**
     * dfc data directory
     */
    @Preference(
        description =
"The root directory of a tree of directories containing data used by DFC. If 'user.dir' system property is not set, " +
"then the  location  defaulted to the 'current working directory'/documentum "
    )
    @DirectoryConstraint(
        defaultValue = "${user.dir}/documentum",
        create = true
    )
    public static final String DFC_DATA_DIR = GROUP_DATA_DIR + ".dir";


    /**
     * user specific dfc data directory
     */
    @Preference(
        alias = "dfc.user.dir",
        description =
          "The root directory for user-specific data used by DFC. This is normally the same as the dfc.data.dir. " +
          "In certain single-user applications this may sometimes be set differently " +
          "but that is not common, especially in application server environments."
    )
    @DirectoryConstraint(
        defaultValue = "${dfc.data.dir}",
        create = true
    )
    public static final String DFC_DATA_USER_DIR = GROUP_DATA_DIR + ".user_dir";

    /**
     * user specific dfc check out directory
     */
    @Preference(
          alias = "dfc.checkout.dir",
        description =
          "The directory in which DFC stores content files corresponding to checked out objects. " +
          "This is primary used for legacy single-user applications. When UCF is used in an application " +
          "server environment this directory is not significant."
    )
    @DirectoryConstraint(
        defaultValue = "${dfc.data.user_dir}/checkout",
        create = true
    )
    public static final String DFC_DATA_CHECKOUT_DIR = GROUP_DATA_DIR + ".checkout_dir";


    /**
     * user specific dfc export directory
     */
    @Preference(
        alias = "dfc.export.dir",
        description = "The directory in which DFC stores content files corresponding to objects transferred to " +
            "the client machine but not checked out" +
            "checked out objects. " +
            "This is primary used for legacy single-user applications. When UCF is used in an application " +
            "server environment this directory is not significant."
    )
    @DirectoryConstraint(
        defaultValue = "${dfc.data.user_dir}/export",
        create = true
    )
    public static final String DFC_DATA_EXPORT_DIR = GROUP_DATA_DIR + ".export_dir";

    /**
     * Disk space limit for local content files
     */
    @Preference(
          alias = "local_diskfull_limit",
        description =
          "Specifies how much disk space (in megabytes) is available to the local" +
          "content area. " +
          "A value of 0, the default, means there is no limit on the size of the" +
          "local content area. " +
          "An error is reported on a getfile request once the limit is reached."
    )
    @IntegerConstraint(
        defaultValue = 0
    )
    public static final String DFC_DATA_LOCAL_DISKFULL_LIMIT = GROUP_DATA_DIR + ".local_diskfull_limit";

    /**
     * interval between checks for disk space used for local files
     */
    @Preference(

    )
    @IntegerConstraint(
            defaultValue = 1
    )
    public static final String DFC_DATA_LOCAL_DISKFULL_CHECK_INTERVAL = GROUP_DATA_DIR + ".local_diskfull_check_interval";

    /**
     * Controls whether local content is cleaned on startup
     */
    @Preference(
        alias = "local_clean_on_init",
        description = "Indicates whether DFC purges the client local area whenever DFC is started."
    )
    @BooleanConstraint(
        defaultValue = true
    )
    public static final String DFC_DATA_LOCAL_CLEAN_ON_INIT = GROUP_DATA_DIR + ".local_clean_on_init";

    /**
     * Automatically clean local content when disk limit reached
     */
    @Preference(
        alias = "local_purge_on_diskfull",
        description =
          "When a getfile request will result in disk space usage in the local content " +
          "area that exceeds dfc.data.local_diskfull_limit, this " +
          "preference controls whether existing local content for the current session " +
          "will be purged to free up space. The getfile request will succeed if " +
          "enough disk space is reclaimed by the purge."
    )
    @BooleanConstraint(
        defaultValue = true
    )
    public static final String DFC_DATA_LOCAL_CLEAN_ON_DISKFULL = GROUP_DATA_DIR + ".local_purge_on_diskfull";


    /**
     * registry mode
     */
    @Preference(
            handler = RegistryModeHandler.class,
        description =
          "The type of registry implementation to use. If the value is \"windows\" " +
          "then the Windows" +
          "registry is used to store registry data. If the value is \"file\" then a " +
          "file is used to store registry data."
    )
    @StringConstraint(
        defaultValue = "file",
        validValues = {"windows", "file"}
    )
    public static final String DFC_REGISTRY_MODE = GROUP_REGISTRY + ".mode";

    /**
     * registry file used by DFC
     */
    @Preference(
        description = "Absolute path to the registry file (if the registry mode is \"file\")."
    )
    @FileConstraint(
        defaultValue = "${dfc.data.user_dir}/documentum.ini",
        mustExist = false
    )
    public static final String DFC_REGISTRY_FILE = GROUP_REGISTRY + ".file";


    /**
     * Interval (in seconds) for checking for changes to configuration files
     */
    @Preference(
        alias = "dfc.config.timeout",
        description =
          "The interval in seconds that DFC waits between checks for updates to configuration files. " +
          "Some of the files that use this preference include dfc.properties, dbor.properties, and log4j.properties."
    )
    @IntegerConstraint(
        defaultValue = 30,
        minValue = 1,
        maxValue = 360
    )
    public static final String DFC_CONFIG_CHECK_INTERVAL = GROUP_DFC + ".config.check_interval";

    /**
     * application codes for new sessions
     */
    @Preference(
          alias = "application_code",
        repeating = true,
        dynamic = true,
        description =
          "The default application codes for new sessions that are created. The application code identifies " +
          "the application-controlled objects that the session can modify. If there are no application codes present here " +
          "then the session cannot modify any application-controlled objects." +
          "<p/>" +
          "Application codes can contain only alphanumeric characters and the underscore character. " +
          "They cannot contain spaces nor can they start with the characters dm_. Codes beginning " +
          "with dm_ are reserved for use by Documentum."
    )
    @StringConstraint()
    public static final String DFC_APPLICATION_CODE = GROUP_DFC + ".application_code";

    /**
     * Controls batching of query data between server and client and rdbms
     * (actually a hint in some cases -- see description)
     */
    @Preference(
            alias = "batch_hint_size",
        dynamic = true,
            description =
"This controls BOTH the client to server and server to Database batching of query data. It can "+
"be used to affect the performance based on the performance of the network links. It is a hint in the "+
"sense that there is no guarantee that the value will be honored; for example if the number is too large it will "+
"be rounded down."+
"<p/>" +
"For client to server traffic it controls the number of "+
"rows transported each time a new batch of rows is needed in while processing "+
"a query collection. For server to Database traffic this affects the number "+
"of rows returned each time a database table is accessed."+
"<p/>" +
"The default value is usually adequate. Sometimes a larger value can improve "+
"performance in a high latency environment."
    )
    @IntegerConstraint(
        defaultValue = 50,
        minValue = 1,
        maxValue = 1000
    )
    public static final String DFC_BATCH_HINT_SIZE = GROUP_DFC + ".batch_hint_size";

    /**
     * session emulated codepage
     */
    @Preference(
              alias = "client_codepage",
            dynamic = true,
            handler = CodepageHandler.class,
        defaultValueFromField = "DEFAULT_CODEPAGE",
        description =
          "client_codepage specifies the character set used by native applications that " +
          "are accessing DFC through the DMCL emulation. " +
          "Only the following character sets are officially supported: UTF-8, " +
          "ISO_8859-1, Shift_JIS, EUC-JP," +
          "EUC-KR." +
          "<p/>" +
          "NOTE: normally, this value is taken from the the client host's OS environment. " +
          "There is normally no need to specify this value."
    )
    @StringConstraint()
    public static final String DFC_CODEPAGE = GROUP_DFC + ".codepage";

    /**
     * session date format in java format
     */
    @Preference(
              alias = "client_date_format",
            dynamic = true,
            handler = DateFormatHandler.class,
        defaultValueFromField = "DEFAULT_DATE_FORMAT",
        description =
          "The default date format used for interpretting date values specified by the application. It is generally best practice for the application to provide the date format explicitly" +
          "when working with date values. If, however, the application does not specify " +
          "the date format then this default is used." +
          "<p/>" +
          "The date format can be specied using the syntax of the Java SimpleDateFormat class."
    )
    @StringConstraint()
    public static final String DFC_DATE_FORMAT = GROUP_DFC + ".date_format";

    /**
     * session emulated locale in the form of "language" or "language_country"
     */
    @Preference(
              alias = "client_locale",
              handler = LocaleHandler.class,
        defaultValueFromField = "DEFAULT_LANGUAGE",
        description =
          "Specifies the default locale for all repository sessions. The session locale is used, for " +
          "example, to control which NLS-specific Data Dictionary strings the server will serve " +
          "to the session." +
          "<p/>" +
          "At present, only the following specific simple locale strings are fully supported: en," +
          "de," +
          "es," +
          "fr," +
          "it," +
          "ja," +
          "ko." +
          "<p/>" +
          "In general, the format of the value string is based on Java locale strings. The " +
          "form of a Java locale string is <languagecode>[_<countrycode>]. For example, this " +
          "is the Java locale string for British English: en_GB." +
          "<p/>" +
          "Normally this value is taken from the the client JVM environment and there " +
          "is no need to specify avalue"
    )
    @StringConstraint()
    public static final String DFC_LOCALE = GROUP_DFC + ".locale";

    /**
     * client timezone id
     */
    @Preference(
              handler = TimeZoneHandler.class,
        defaultValueFromField = "DEFAULT_TIMEZONE",
        description =
          "The timezone of this DFC instance." +
          "<p/> " +
          "This value is initialized from the Java Virtual Machine at startup time and " +
          "normally doesn't need to be specified. Legal values are the timezone IDs supported by the Java Virtual Machine."
    )
    @StringConstraint()
    public static final String DFC_TIME_ZONE = GROUP_DFC + ".time_zone";


    /**
     * DFC version
     */
    @Preference(
          alias = "r_dmcl_version",
        defaultValueFromField = "DEFAULT_VERSION",
        description = "The version of DFC." +
            "<p/>" +
            "This is a read-only preference that is initialized at system startup."
    )
    @StringConstraint()
    public static final String DFC_VERSION = GROUP_DFC + ".version";

    /**
     * Whether DFC verifies at startup that its identity is published in the global registry
     */
    @Preference(
            dynamic = true,
        defaultValueFromField = "DEFAULT_VERIFY_REGISTRATION",
        description =
          "Controls if DFC shall check at each startup after the first whether its identity is published in the global registry. If this flag is true and the identity is not found " +
          "in the GR, then it will also be published. This flag does not affect first startup behavior, which " +
          "is as if this flag value is true, regardless of its actual value. " +
          "(Note that dfc.privilege.enable must also be true for the identity to be published.). " +
"First means every time a new identity has been created, as for instance the first startup of a new installation, or the first startup after the PKI credentials are created anew after having been destroyed for whatever reason."
    )
    @BooleanConstraint()
    public static final String DFC_VERIFY_REGISTRATION = GROUP_DFC + ".verify_registration";

    /**
     * defines how often dfc verifies acs projection
     */
    @Preference(
        alias = "dfc.acs.avail.refresh.frequency",
        description =
        "Defines how often dfc verifies acs projection,specified in seconds."
    )
    @IntegerConstraint(
        defaultValue = 60 * 6,
        minValue = 0,
        maxValue = 10000000
    )
    public static final String DFC_ACS_AVAIL_REFRESH_INTERVAL = GROUP_ACS + ".avail.refresh_interval";

    /**
     * This key resolves to "dfc.acs.check_availability", GROUP_ACS plus the suffix. With dynamic
     * set, definePreference passes true for the dynamic flag on the active instance as well. A
     * preference without it gets that flag only on the persistent instance, because
     * definePreference passes persistent || data.dynamic. No handler class is named and a
     * BooleanConstraint creates none, so the metadata handler stays null and the boxed default
     * true is the only constraint data carried.
     */
    @Preference(
        dynamic = true,
        description =
            "Indicates whether to verify if ACS server projects."
    )
    @BooleanConstraint (
        defaultValue =  true
    )
    public static final String DFC_ACS_CHECK_AVAILABILITY = GROUP_ACS + ".check_availability";

    /**
     * defines how often dfc verifies that docbase related config objects are
     * modified
     */
    @Preference(
            alias = "dfc.acs.config.refresh.frequency",
        description =
        "Defines how often dfc verifies that docbase related config objects are modified, " +
        "specified in seconds."
    )
    @IntegerConstraint(
        defaultValue = 60 * 2,
        minValue = 0,
        maxValue = 10000000
    )
    public static final String DFC_ACS_CONFIG_REFRESH_INTERVAL = GROUP_ACS + ".config.refresh_interval";

    /**
     * defines how often dfc verifies that global registry related config
     * objects are modified
     */
    @Preference(
          alias = "dfc.acs.network_locations.refresh.frequency",
        description =
        "Defines how often dfc verifies that global registry related config " +
        "objects are modified, specified in seconds."
    )
    @IntegerConstraint(
        defaultValue = 60 * 2,
        minValue = 0,
        maxValue = 10000000
    )
    public static final String DFC_ACS_GR_REFRESH_INTERVAL = GROUP_ACS + ".gr.refresh_interval";

    /**
     * defines correlated ACS protocol handler class
     */
    @Preference(
            repeating = true,
        description =
        "URL Handler - class name, that constructs ACS/BOCS URL for corresponding protocol. " +
        "This class has to be available during runtime."
    )
    @StringConstraint()
    public static final String ACS_CORRELATED_PROTOCOL_HANDLER_CLASS_NAME = GROUP_ACS + ".protocol.handler.class_name";

    /**
     * defines correlated ACS protocol
     */
    @Preference(
            repeating = true,
        description =
        " Name of the protocol that is to be handled by the corresponding URL handler."
    )
    @StringConstraint()
    public static final String ACS_CORRELATED_PROTOCOL_HANDLER_PROTOCOL = GROUP_ACS + ".protocol.handler.protocol";

    /**
     * charset of admin ldif files, default UTF-8
     */
    @Preference(
               alias ="dfc.admin.ldif.file.charset"
    )
    @StringConstraint( defaultValue = "UTF-8")
    public static final String DFC_ADMIN_LDIF_FILE_CHARSET = GROUP_DFC + ".admin.ldif_file_charset";

    /**
     * file name extension of mac resource files
     */
    @Preference(
            description = "Filename extension to use for mac resource files."
    )
    @StringConstraint(defaultValue = "adp")
    public static final String DFC_APPLEDOUBLE_RESOURCE_FILE_EXT = GROUP_DFC + ".appledouble.resource_file_ext";

    /**
     * This key resolves to "dfc.bocs.check.keep_number" and is read by
     * getBocsCheckKeepNumberOfCycles. During initialize, getRawPreferenceMetadata checks the
     * default 6 against the bounds 0 and 1000 and throws DfRuntimeException if it fell outside
     * them. With no handler named, the bounds go into a DfIntegerFilter(0, 1000). The older name
     * "dfc.cacs.check.keep.number" is registered through defineAlias, so configurations that still
     * use it reach this key.
     */
    @Preference(
            alias = "dfc.cacs.check.keep.number",
            description = "Maximum number of attempts that DFC makes to connect to an unavailable BOCS"
    )
    @IntegerConstraint(
            defaultValue = 6,
            minValue = 0,
            maxValue = 1000
    )
    public static final String DFC_BOCS_CHECK_KEEP_NUMBER = GROUP_BOCS + ".check.keep_number";

    /**
     * This key resolves to "dfc.bocs.check.http_method" and is returned as stored by
     * getBocsCheckHttpMethod. The StringConstraint lists no validValues, so
     * getRawPreferenceMetadata builds no StringValuesHandler and any text is accepted, including
     * text that is not an HTTP method name. Only the default "GET" is fixed here.
     */
    @Preference(
        alias = "dfc.cacs.check.http.method",
        description = "HTTP method name that dfc uses to connect to unavailable BOCS."
    )
    @StringConstraint(
        defaultValue = "GET"
    )
    public static final String DFC_BOCS_CHECK_HTTP_METHOD = GROUP_BOCS + ".check.http_method";

    /**
     * whether to append jar names in bof cache
     */
    @Preference(
            alias = "dfc.cache.append.name"
            , description = "Controls whether to append jar names to the files in the BOF cache."
    )
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_BOF_CACHE_APPEND_NAME = GROUP_BOF + ".cache.append_name";

    /**
     * Interval between checks on consistency of BOF cache
     */
    @Preference(
            alias = "dfc.bof.cacheconsistency.interval",
        description =
          "Interval in seconds that DFC waits between checks for consistency of its module cache."
    )
    @IntegerConstraint(
            defaultValue = 60
    )
    public static final String DFC_BOF_CACHE_CURRENCY_CHECK_INTERVAL = GROUP_BOF + ".cache.currency_check_interval";


    /**
     * Interval between cleanups of the BOF cache
     */
    @Preference(
        alias = {"dfc.housekeeping.cleanup.interval", "dfc.resources.cleanup_interval"},
        description =
          "Interval in days between housekeeping cleanup of unused resources in the BOF cache."
    )
    @IntegerConstraint(
            defaultValue = 7
    )
    public static final String DFC_BOF_CACHE_CLEANUP_INTERVAL = GROUP_BOF + ".cache.cleanup_interval";


    /**
     * This key is built from GROUP_DFC rather than GROUP_BOF, but "dfc" +
     * ".bof.cache.enable_preload" yields "dfc.bof.cache.enable_preload", the same text GROUP_BOF +
     * ".cache.enable_preload" would yield. The key therefore sits beside the other BOF cache keys.
     * dynamic is not set, so on the active instance definePreference receives false for the
     * dynamic flag and true only on the persistent one.
     */
    @Preference(
            alias = "dfc.bof.registry.preload.enabled",
        description =
          "Load services from the global registry into the local cache on startup. DFC uses cached information, even beyond the specified interval for consistency checking, if " +
          "the global registry becomes unavailable. Because global registry information tends to be relatively static, this provides important protection against network or Content Server outages."
    )
    @BooleanConstraint(
        defaultValue = true
    )
    public static final String DFC_BOF_CACHE_ENABLE_PRELOAD = GROUP_DFC + ".bof.cache.enable_preload";


    /**
     * Prefer the Java extension loader in BOF class loaders
     */
    @Preference(
        description =
          "Prefer the Java extension loader for sandboxed BOF class loaders. By default, all sandboxed BOF class " +
          "loaders prefer the Java extension class loader, then the BOF class loader itself, and finally the parent " +
          "class loader. For some application servers which do not prefer the Java extension loader (eg. WebSphere in " +
          "PARENT_LAST mode), this behavior conflicts, and can cause problems (eg. java.lang.VerifyErrors)."
    )
    @BooleanConstraint(
        defaultValue = true
    )
    public static final String DFC_BOF_CLASSLOADER_ENABLE_EXTENSION_LOADER_FIRST = GROUP_BOF + ".classloader.enable_extension_loader_first";

    /**
     * File of the development registry
     */
    @Preference(
        dynamic = true,
        description =
          "Path to a properties file of modules under development. Each entry maps a module name to \"<type>,<class>\", " +
          "the type being one of type, service, aspect or module. A module that is not intrinsic is looked up there. " +
          "Empty for none."
    )
    @FileConstraint(mustExist = false)
    public static final String DFC_BOF_DEVELOPMENT_REGISTRY_FILE = GROUP_BOF + ".development_registry.file";



    /**
     * directory containing persistent caches
     */
    @Preference(
        description = "The root directory for the area where DFC stores its persistent caches."
    )
    @DirectoryConstraint(
        defaultValue = "${dfc.data.dir}/cache",
        create = true
    )
    public static final String DFC_CACHE_DIR = GROUP_DFC + ".cache.dir";

    /**
     * Enables persistent caching
     */
    @Preference(
            alias = "client_persistent_caching",
            dynamic = true,
            description = "Enables or disables client persistent caching."
    )
    @BooleanConstraint(
            defaultValue = true
    )
    public static final String DFC_CACHE_ENABLE_PERSISTENCE = GROUP_DFC + ".cache.enable_persistence";

    /**
     * Interval between writes of client persistent caches to disk
     */
    @Preference(
          alias = "client_cache_write_interval"
        , description = "Controls how often client persistent caches are written to disk."
    )
    @IntegerConstraint(
            defaultValue = 3600
    )
    public static final String DFC_CACHE_WRITE_INTERVAL = GROUP_DFC + ".cache.write_interval";

    /**
     * allowed size for the Data Dictionary in memory cache
     */
    @Preference(
        description =
          "Controls the size of the Data Dictionary in memory cache. The entry consists " +
          "of docbase name, type name, attribute name, business policy id, state and locale."
    )
    @IntegerConstraint(
            defaultValue = 500,
            minValue = 1,
            maxValue = 10000
    )
    public static final String DFC_CACHE_DDINFO_SIZE = GROUP_DFC + ".cache.ddinfo.size";


    /**
     * Limits the number of objects held in the in memory client cache.
     */
    @Preference(
          alias = "client_cache_size"
        , description = ""
    )
    @IntegerConstraint(
            defaultValue = 1000,
            minValue = 1,
            maxValue = 100000
    )
    public static final String DFC_CACHE_OBJECT_SIZE = GROUP_DFC + ".cache.object.size";

    /**
     * histories of queries and results are held in the in memory client cache subcache
     */
    @Preference
    @IntegerConstraint(
            defaultValue = 500,
            minValue = 1,
            maxValue = 10000
    )
    public static final String DFC_CACHE_QUERY_SIZE = GROUP_DFC + ".cache.query.size";

    /**
     * caches repeating types are held in the in memory client cache subcache
     */
    @Preference(
            alias = "dfc.cache.type.globalCacheSize"
    )
    @IntegerConstraint(
            defaultValue = 500,
            minValue = 1,
            maxValue = 10000
    )
    public static final String DFC_CACHE_TYPE_SIZE = GROUP_DFC + ".cache.type.size";



    /**
     * Format cache
     */
    @Preference(
        dynamic = true
    )
    @IntegerConstraint(
            defaultValue = 300,
            minValue = 0,
            maxValue =  24 * 60 * 60
    )
    public static final String DFC_CACHE_FORMAT_CURRENCY_CHECK_INTERVAL = GROUP_DFC + ".cache.format.currency_check_interval";


    /**
     * Store cache
     */
    @Preference(
        dynamic = true
    )
    @IntegerConstraint(
            defaultValue = 300,
            minValue = 0,
            maxValue =  24 * 60 * 60
    )
    public static final String DFC_CACHE_STORE_CURRENCY_CHECK_INTERVAL = GROUP_DFC + ".cache.store.currency_check_interval";

    /**
     * Type cache
     */
    @Preference(
        dynamic = true,
        description =
          ""
    )
    @IntegerConstraint(
            defaultValue = 300,
            minValue = 0,
            maxValue =  24 * 60 * 60
    )
    public static final String DFC_CACHE_TYPE_CURRENCY_CHECK_INTERVAL = GROUP_DFC + ".cache.type.currency_check_interval";

    /**
     * Enable scoping queries.
     */
    @Preference(
        dynamic = false,
        description =
          "Enables or disables currency scoping."
    )
    @BooleanConstraint(
            defaultValue = true
    )
    public static final String DFC_CACHE_CURRENCY_SCOPING_ENABLE = GROUP_DFC + ".cache.currency_scoping.enable";

    /**
     * Number of currency scoped query results that can be cached simultaneously
     */
    @Preference(
            description =
                    "Defines limit on the number of query results that can be cached in memory.",
            dynamic = false
    )
    @IntegerConstraint(
            defaultValue = 5,
            minValue = 0, maxValue = 1024
    )
    public static final String DFC_CACHE_CURRENCY_SCOPING_QUERY_RESULT_MAX_COUNT = GROUP_DFC + ".cache.currency_scoping.query_result_max_count";
    /**
     * if a value set in an attribute is too long to fit, it is truncated if
     * this is true, or an exception is thrown otherwise.
     */
    @Preference(
            dynamic = true,
        description =
          "Controls the behavior when a value is too large to fit into the target attribute. When set to true " +
          "DFC will silently discard any extra data that will not fit in the target field. This is backward " +
          "compatible behavior with older DFC and DMCL versions but is dangerous because it can result " +
          "in data loss or corruption. When set to false DFC will throw an exception when the value cannot fit" +
          "in the target attribute."
    )
    @BooleanConstraint(
        defaultValue = false
    )
    public static final String DFC_COMPATIBILITY_TRUNCATE_LONG_VALUES = GROUP_DFC + ".compatibility.truncate_long_values";

    /**
     * This key resolves to "dfc.compatibility.return_null_when_no_values", default true. The
     * description ends in + "", which adds nothing to the stored text. Because dynamic is set,
     * both the active and the persistent instance receive the dynamic flag for this key.
     */
    @Preference(
            dynamic = true,
        description =
          "Controls the behavior when a program asks for a value at index 0 from   a repeating attribute that " +
          "has no values. When set to true, DFC will return null when no values exists. This is the backward " +
          "compatible behavior but means that  a failed request for index 0 behaves differently than a failed" +
          "request for index 1. When set to false DFC will throw an exception when no repeating values exist. " +
          "Throwing an exception is a newer behavior that is more consistent with other  repeating attribute " +
          "accesses. It means a request for a non-existent entry at index 0 will return the same exception as " +
          "a non-existent entry at index 1 " +
       ""
    )
    @BooleanConstraint(
            defaultValue = true
    )
    public static final String DFC_COMPATIBILITY_RETURN_NULL_WHEN_NO_VALUES = GROUP_DFC + ".compatibility.return_null_when_no_values";


    /**
     * Determines if the informational messages returned by the server upon a
     * session creation request will be retained.
     */
    @Preference(
            dynamic = true,
         description =
          "Controls whether informational messages returned by the server at session establishment time are " +
          "preserved." +
          "<p/>" +
          "These messages are usually ignored by applications and sometimes " +
          "the messages actually get in the way if the application is not careful. It is typically more " +
          "convenient to simply discard these unnecessary messages to avoid any problems. If," +
          "however, your legacy application relies upon the informational messages then you can ask that they be preserved."
    )
    @BooleanConstraint(
        defaultValue = true
    )
    public static final String DFC_COMPATIBILITY_PRESERVE_SESSION_INFO_MESSAGES = GROUP_DFC + ".compatibility.preserve_session_info_messages";

    /**
     * Local content directory for a client session
     */
    @Preference(
        alias = "local_path",
        dynamic = true,
        description =
          "The location of the client local area in which temporary document content " +
          "files are copied for viewing when getfile requests are made which do not give " +
          "a specific filename in which to place the content." +
          "<p/>" +
          "When set, the value should give the name of an existing directory in which the client application has permission to create subdirectories and files."
    )
    @DirectoryConstraint(create = true,
     defaultValue = "${dfc.data.user_dir}/local")
    public static final String DFC_DATA_LOCAL_DIR = GROUP_DATA_DIR + ".local_dir";

    /**
     * umask controls the permissions of the directories and files created by
     * dfc in its local content area
     */
    @Preference(
        alias = "umask",
        description =
          "The default UNIX permissions that are used when directories and files" +
          "are creted by DFC."
    )
    @IntegerConstraint(
        defaultValue = 0,
        minValue = 0,
        maxValue = 511
    )
    public static final String DFC_DATA_UMASK = GROUP_DATA_DIR + ".umask";

    /**
     * Controls the number of times DFC will attempt to transfer data to a
     * Centera (CA) store if a failure occurs
     */
    @Preference(
        alias = "castore_write_max_attempts",
        dynamic = true,
        description =
          "The maximum number of times DFC will retry transferring content to a CA store."
    )
    @IntegerConstraint(
        defaultValue = 3,
        minValue = 1,
        maxValue = 15
    )
    public static final String DFC_CONTENT_CASTORE_MAX_WRITE_ATTEMPTS = GROUP_DFC + ".content.castore.max_write_attempts";


    /**
     * interval between content transfer attempts in the CA store
     */
    @Preference(
          alias = "castore_write_sleep_interval",
        dynamic = true,
        description = "The number of seconds DFC will wait after an error transferring " +
       "content to CA store before attempting the first retry. After each subsequent error " +
           "DFC waits longer."
    )
    @IntegerConstraint(
        defaultValue = 3,
        minValue = 0,
        maxValue = (24 * 60 * 60)
    )
    public static final String DFC_CONTENT_CASTORE_WRITE_SLEEP_INTERVAL = GROUP_DFC + ".content.castore.write_sleep_interval";

    /**
     * is content in external store is static
     */
    @Preference(
          alias = "extern_store_content_static",
        dynamic = true,
        description =
          "Setting this value to true indicates that content in ALL the external " +
          "stores accessed by this DFC is immutable. Generally DFC avoids " +
          "caching content in an external store becuause the content is considered to " +
          "be outside the contol and may be changed causing cached cached to become out of date. " +
          "Setting this value to true can improve performance by avoiding reads of " +
          "content in an external store. However if the content in the external store " +
          "does change setting this value to true can lead to DFC returning out of date " +
          "content. Because setting this value to true applies to ALL external " +
          "stores it is recomended to set 'a_content_static' on individual stores as appropriate instead."
    )
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_CONTENT_EXTERN_STORE_CONTENT_STATIC = GROUP_DFC + ".content.extern_store_content_static";



    /**
     * From here on the keys are written as string literals instead of a GROUP_ constant plus a
     * suffix, so editing a GROUP_ value does not move them. The single alias "use_compression" is
     * bound to "dfc.content.use_compression" by the defineAlias loop in definePreference. The
     * BooleanConstraint default false is boxed into the metadata.
     */
    @Preference(alias = "use_compression", description="When set to T this causes content tunnelling to use data compression. This is recommended when network latency is high.  Thus for phone connections compression is recommended.  For standard, local area, network connections compression is not recommended.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_CONTENT_USE_COMPRESSION = "dfc.content.use_compression";
    /**
     * Read by getUseContentServer and by isUseContentServerDefaulted. The second lets a caller
     * tell the default true apart from a value set to true explicitly, a difference the
     * description gives meaning to for connections made to an explicit server.
     */
    @Preference(alias = "use_content_server", description="The value affects which Content Server DFC uses to read and write content directly. This value does not apply to content DFC accesses through ACS. If the value is explicitly set to false, uses the repository data server for reading both properties and content. By default, DFC will accesses a separate content server if one exists unless the application connects to a specific server. If the value is explicitly set to true DFC will accesses a separate content server if one exists, even if the application connected using an explicit server.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_CONTENT_USE_CONTENT_SERVER = "dfc.content.use_content_server";
    /**
     * defaultValueFromField overrides the BooleanConstraint default. getRawPreferenceMetadata
     * reads DEFAULT_DIAGNOSTICS_MODE, which is System.getProperty("DebugSessionManager") != null,
     * and replaces defaultValue with it and prototypeValue with an empty array. Example: starting
     * the JVM with -DDebugSessionManager makes the default true, even though the constraint here
     * says false.
     */
    @Preference(alias="dfc.resources.diagnostics.enabled", defaultValueFromField = "DEFAULT_DIAGNOSTICS_MODE", description = "Enables or disables diagnostics which detect failures by the application to properly release resources such as sessions and collections. When enabled a log message will be generated when certain resources are garbage collected without first being closed or released by the application.<p/>Note that there is some performance overhead for this diagnostic so you may not want to use it on a production system unless you are diagnosing a particular problem.")
    @BooleanConstraint(defaultValue=false)
    public static final String DFC_DIAGNOSTICS_RESOURCES_ENABLE = "dfc.diagnostics.resources.enable";
    /**
     * Written by setThrowWarnings with the literal key text, so this string and the one in that
     * setter must stay identical. Because dynamic is set, the dynamic flag is true on both
     * instances.
     */
    @Preference(dynamic = true, description = "Controls whether warnings from the repository are converted into exceptions. Normally warnings from the repository are simply placed in the message buffer by  default and are only noticed it the application explicitly asks for them. When this property is set to true then warnings are converted into exceptions. This helps your program to notice unusual conditions that might have  otherwise gone unnoticed.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_DIAGNOSTICS_EXCEPTION_THROW_WARNINGS = "dfc.diagnostics.exception.throw_warnings";
    /**
     * Read by getIncludeExceptionStack, which returns the value without the tracing envelope. The
     * default is false, and like the other keys in this group it is dynamic.
     */
    @Preference(dynamic = true, description = "Controls whether the exception stack is included as part of the message text for exceptions. Normally in Java the exception stack is readily available through standard Java mechanisms and is not part of the message text. Sometimes, however, when going through Docbasic or the COM bridge or other third party layers the stack is not readily available for display. Using this preference you can force the exception stack to be included as part of the message text so it is available in some of the special cases where it is otherwise not.<p/>This is a special diagnostic option that would not normally be turned on for a production system.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_DIAGNOSTICS_EXCEPTION_INCLUDE_STACK = "dfc.diagnostics.exception.include_stack";
    /**
     * shouldWarnAboutRenamedPreference and setWarnAboutRenamedPreference both pass the literal
     * "dfc.diagnostics.preference.warn_about_rename" rather than this constant, so renaming the
     * key text here without editing them would leave them addressing an undefined key.
     */
    @Preference(dynamic = true, description = "Controls whether a warning is generated when an old name is used for a renamed preference.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_DIAGNOSTICS_PREFERENCE_WARN_ABOUT_RENAME = "dfc.diagnostics.preference.warn_about_rename";
    /**
     * Read and written by shouldWarnAboutDeprecatedPreference and
     * setWarnAboutDeprecatedPreference, again through the literal key text. The deprecated flag on
     * other preferences, passed into the base definePreference, is what this setting relates to.
     */
    @Preference(dynamic = true, description = "Controls whether a warning is generated when a deprecated preference is accessed.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_DIAGNOSTICS_PREFERENCE_WARN_ABOUT_DEPRECATION = "dfc.diagnostics.preference.warn_about_deprecation";
    /**
     * The getter is spelled shouldWarnAboutDcmlCall and the setter setWarnAboutDmclCall. Both pass
     * the literal "dfc.diagnostics.warn_about_dmcl_call", so they act on the same value despite
     * the different method names.
     */
    @Preference(dynamic = true, description = "Controls whether a warning is generated when a deprecated DMCL call is made.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_DIAGNOSTICS_WARN_ABOUT_DMCL_CALL = "dfc.diagnostics.warn_about_dmcl_call";
    /**
     * Only the alias and the default true are declared. A BooleanConstraint with no named handler
     * leaves the metadata handler null, so any boolean value is stored without further checks.
     */
    @Preference(alias = "auto_request_forward", description = "Controls whether a connection request should be forwarded to secondary connection brokers.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_DOCBROKER_AUTO_REQUEST_FORWARD = "dfc.docbroker.auto_request_forward";
    /**
     * No handler is named and validValues is non-empty, so getRawPreferenceMetadata wraps the list
     * in a StringValuesHandler. The match ignores case: "RANDOM" is accepted and stored as
     * "RANDOM", and "roundrobin" throws IllegalArgumentException naming "sequential" and "random".
     */
    @Preference(alias = "docbroker_search_order", description = "Determines whether the connection request is sent first to the primary connection broker or to a randomly selected connection broker (that has been configured).")
    @StringConstraint(defaultValue = "sequential", validValues = {"sequential", "random"})
    public static final String DFC_DOCBROKER_SEARCH_ORDER = "dfc.docbroker.search_order";
    /**
     * Only a default of 0 is given, so minValue and maxValue come from the annotation's own
     * defaults. getRawPreferenceMetadata still checks 0 against them and passes them to a
     * DfIntegerFilter, because no handler class is named.
     */
    @Preference(alias = "debug_dbid", description = "The ID for the repository when operating in connection broker bypass mode. This is a rarely used diagnostic option that allows connection to a repository without a connection broker.")
    @IntegerConstraint(defaultValue = 0)
    public static final String DFC_DOCBROKER_DEBUG_DOCBASE_ID = "dfc.docbroker.debug.docbase_id";
    /**
     * A plain string with no validValues and no handler, so any host text is stored as given.
     */
    @Preference(alias = "debug_host", description = "The host name for the repository when operating in connection broker bypass mode. This is a rarely used diagnostic option that allows connection to a repository without a connection broker.")
    @StringConstraint()
    public static final String DFC_DOCBROKER_DEBUG_HOST = "dfc.docbroker.debug.host";
    /**
     * The named handler receives the integer bounds: getRawPreferenceMetadata looks up
     * DocbrokerIntegerFilter's public (int, int) constructor and calls it with 0 and 65535. This
     * key is not in CORRELATED_DOCBROKER_SET, so after the value is set equalizeDocbrokerSet finds
     * no match and pads nothing.
     */
    @Preference(alias = "debug_port", handler = DocbrokerIntegerFilter.class, description = "The port number for the repository when operating in connection broker bypass mode. This is a rarely used diagnostic option that allows connection to a repository without a connection broker.")
    @IntegerConstraint(defaultValue = 0, minValue=0, maxValue=65535)
    public static final String DFC_DOCBROKER_DEBUG_PORT = "dfc.docbroker.debug.port";
    /**
     * A single-valued string with no handler. Unlike "dfc.docbroker.service" it is not repeating
     * and not listed in CORRELATED_DOCBROKER_SET, so setting it never pads other lists.
     */
    @Preference(alias = "debug_service", description = "The service for the repository when operating in connection broker bypass mode. This is a rarely used diagnostic option that allows connection to a repository without a connection broker.")
    @StringConstraint()
    public static final String DFC_DOCBROKER_DEBUG_SERVICE = "dfc.docbroker.debug.service";
    /**
     * The first of five correlated broker lists. Both aliases feed the one repeating key, and
     * DocbrokerFilter pads the other four lists after each set. prototypeValue "localhost" is what
     * equalizeRepeatingAttributeLengths appends when this list is shorter than the longest in the
     * set. Example: two ports and one host give hosts [h, "localhost"].
     */
    @Preference(alias = {"primary_host", "backup_host"}, repeating=true, dynamic = true, handler = DocbrokerFilter.class, description = "The host machine name for each configured connection broker.")
    @StringConstraint(prototypeValue = "localhost")
    public static final String DFC_DOCBROKER_HOST = "dfc.docbroker.host";
    /**
     * The prototype 1489 fills missing ports. With one host and no port configured, loadProperties
     * pads the port list to [1489]. The bounds 0 and 65535 reach DocbrokerIntegerFilter through
     * its (int, int) constructor. The default check in getRawPreferenceMetadata uses
     * defaultValue() even though defaultValues() supplies the repeating default.
     */
    @Preference(alias = {"primary_port", "backup_port"}, repeating=true, dynamic = true, handler = DocbrokerIntegerFilter.class, description = "The port number for each configured connection broker.")
    @IntegerConstraint(prototypeValue = 1489, minValue=0, maxValue=65535)
    public static final String DFC_DOCBROKER_PORT = "dfc.docbroker.port";
    /**
     * Because DocbrokerFilter is named, getRawPreferenceMetadata builds no StringValuesHandler
     * from validValues. A set goes to DocbrokerFilter.set, which stores the value and then pads
     * the set. Padding appends the prototype "rpc_static".
     */
    @Preference(alias = {"primary_protocol", "backup_protocol"}, repeating=true, dynamic = true, handler = DocbrokerFilter.class, description = "The protocol for each configured connection broker. There is currently only one legal value for this property so you should never need to specify or change it.")
    @StringConstraint(prototypeValue = "rpc_static", validValues = {"rpc_static"})
    public static final String DFC_DOCBROKER_PROTOCOL = "dfc.docbroker.protocol";
    /**
     * Like the protocol list, this one is padded with its prototype "dmdocbroker" whenever another
     * broker list grows, and its validValues list produces no StringValuesHandler because
     * DocbrokerFilter is named.
     */
    @Preference(alias = {"primary_service", "backup_service"}, repeating=true, dynamic = true, handler = DocbrokerFilter.class, description = "The service name for each configured connection broker. There is currently only one legal value for this property so you should never need to specify or change it.")
    @StringConstraint(prototypeValue = "dmdocbroker", validValues = {"dmdocbroker"})
    public static final String DFC_DOCBROKER_SERVICE = "dfc.docbroker.service";
    /**
     * The prototype 0 fills missing timeouts, and its bounds 0..60 reach DocbrokerIntegerFilter.
     * Example: adding a third host through DocbrokerFilter leaves the timeout list one short, so
     * equalizeRepeatingAttributeLengths appends 0 to it.
     */
    @Preference(alias = {"primary_timeout", "backup_timeout"}, repeating=true, dynamic = true, handler = DocbrokerIntegerFilter.class, description = "The amount of time in seconds to wait for a response from a connection broker. If set to 0 then DFC will not impose a time limit of its own and will rely upon the standard TCP/IP timeout.")
    @IntegerConstraint(prototypeValue = 0, minValue = 0, maxValue=60)
    public static final String DFC_DOCBROKER_TIMEOUT = "dfc.docbroker.timeout";
    /**
     * Read by getIncludeExceptionDecoration without tracing. The default is true and the key is
     * dynamic.
     */
    @Preference(dynamic = true, description="Specifies whether extra embelishments should be added to the exception message. Some of the extra embelishments historcally added by DFC include an abbreviated exception class name, the thread name, a (deprecated) error code, and a \"next\" exception. By default these embelishments are included for backward compatibility. The extra information, however, generally does not add value and makes the message harder to read. You may choose to omit the extra information to simply the messages.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_EXCEPTION_INCLUDE_DECORATION = "dfc.exception.include_decoration";
    /**
     * Read by getIncludeExceptionId without tracing. The default is true and the key is dynamic.
     */
    @Preference(dynamic = true, description = "Controls whether the message identifier is included in the exception message. Including the message identifier is typically useful when trying to identify exceptions during discussions with technical support. Omitting the message identifier generates a simpler message that more closely follows typical Java style.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_EXCEPTION_INCLUDE_ID = "dfc.exception.include_id";    
    /**
     * The alias moves the older dfc.bof.registry.username name onto this key. It is read by
     * getGlobalRegistryUsername and has no handler, so any text is accepted.
     */
    @Preference(alias = "dfc.bof.registry.username", dynamic = true, description = "The username that is used to access the global registry.")
    @StringConstraint(defaultValue = "dm_bof_registry")
    public static final String DFC_GLOBALREGISTRY_USERNAME = "dfc.globalregistry.username";
    /**
     * PasswordHandler is this key's handler. On set, encryptIfNecessary keeps text that already
     * decrypts and encrypts anything that fails to decode. On get, any non-empty stored value is
     * decrypted. The alias maps the older dfc.bof.registry.password name here.
     */
    @Preference(alias = "dfc.bof.registry.password", dynamic = true, handler = PasswordHandler.class, description = "The password that is used to access the global registry. You can provide the password in plain text or encrypted. DFC recognizes the output of our encryption tool (see below) and decrypts encrypted passwords before using them. To create an encrypted password, execute the following at a command prompt:<p/>java com.seldevia.fc.tools.RegistryPasswordUtils <password><p/>The utility sends the encrypted password to the standard output.")
    @StringConstraint(defaultValue = "password")
    public static final String DFC_GLOBALREGISTRY_PASSWORD = "dfc.globalregistry.password";
    /**
     * No default is given, so the StringConstraint's own default applies. Read by
     * getGlobalRegistryRepository.
     */
    @Preference(alias = "dfc.bof.registry.repository", dynamic = true, description = "The name of the repository containing the the global registry. The repository must project to a connection broker that DFC has access to.")
    @StringConstraint()
    public static final String DFC_GLOBALREGISTRY_REPOSITORY = "dfc.globalregistry.repository";
    @Preference(alias = "dfc.bof.registry.domain", dynamic = true, description = "The domain that is used to access the global registry.")
    @StringConstraint(defaultValue = "")
    public static final String DFC_GLOBALREGISTRY_DOMAIN = "dfc.globalregistry.domain";
    /**
     * Declared as a StringConstraint with the text "60", so the interval is stored and returned as
     * text. With no validValues and no handler, nothing checks that it is a number or limits its
     * range.
     */
    @Preference(alias = "dfc.bof.registry.connect.attempt.interval", description = "The interval in seconds that DFC waits between attempts to log in to the global registry. A high value can resist attempts to obtain unauthorized access to the global registry.")    
    @StringConstraint(defaultValue = "60")
    public static final String DFC_GLOBALREGISTRY_CONNECT_ATTEMPT_INTERVAL = "dfc.globalregistry.connect_attempt_interval";
    /**
     * No handler is named, so the eight levels become a StringValuesHandler. Example: "debug"
     * passes the case-insensitive check and is stored in lower case. "VERBOSE" throws
     * IllegalArgumentException listing all eight names.
     */
    @Preference(dynamic = true, description = "Controls whether a stack trace is include with log messages that would not otherwise include a stack trace. This is a diagnostic option that is used when debugging certain kinds of problems and would not typically be used during normal operations of a production system.")
    @StringConstraint(defaultValue="OFF", validValues = {"ALL", "DEBUG", "INFO", "WARN", "ERROR", "FATAL", "OFF", "TRACE"})
    public static final String DFC_LOGGING_LEVEL_TO_FORCE_STACK = "dfc.logging.level_to_force_stack";
    /**
     * A dynamic boolean, default false, with no handler.
     */
    @Preference(dynamic = true, description = "Controls the amount of information that is included in certain types of log messages. When set to true additional log messages may be generated and other messages may include extra information.")    
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_LOGGING_VERBOSE = "dfc.logging.verbose";        
    /**
     * MachineIdHandler returns the stored value when it is non-empty. Otherwise its get builds an
     * id from the hardware address of the first network interface that reports one. Written by
     * setMachineId and read by getMachineId.
     */
    @Preference(dynamic = true, handler = MachineIdHandler.class, description = "The unique machine identifier that is used to support application tokens. If needed, this should typically be set to the MAC address of the network adapter on your system.")
    @StringConstraint()
    public static final String DFC_MACHINE_ID = "dfc.machine.id";
    /**
     * The bounds 1..10000 go into a DfIntegerFilter, and the default 10 is checked against them
     * during initialize.
     */
    @Preference(description = "The number of object IDs that are allocated in a batch each time a new object id is needed and there are no more available IDs from the previous batch.")
    @IntegerConstraint(defaultValue = 10, minValue = 1, maxValue=10000)
    public static final String DFC_OBJECT_ID_BATCH_SIZE = "dfc.object.id_batch_size";
    /**
     * dynamic = false is explicit here. The active instance therefore gets the dynamic flag false,
     * and only the persistent instance gets it true. Read by isPrivilegeEnabled.
     */
    @Preference(description = "Flag to toggle the ability of DFC to exercise privilege escalation. It controls, among the rest, if dfc attempts to publish its identity to the global registry when such identity is created. (If false, dfc will not attempt to publish its itentity.)", dynamic = false)
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_PRIVILEGE_ENABLE = "dfc.privilege.enable";
    /**
     * dynamic = false; read by isPrivilegeAnonymous. The default false keeps the host name as the
     * identifying value unless configured otherwise.
     */
    @Preference(description = "Flag to toggle which affine information will be used to identify this client when authenticating with the server.  If false, the dns name of the host will be used (ir its IP address if none exists).  If true, the anonymous string will be used.  The value of true is appropriate only in a low security environment.", dynamic = false)
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_PRIVILEGE_ANONYMOUS = "dfc.privilege.use_anonymous_hostname";
    /**
     * A plain string with no default and no handler, reached also through the alias
     * "ref_binding_label".
     */
    @Preference(alias = "ref_binding_label", description = "Defines which document version to fetch when accessing a remote document. If this attribute is defined, its value overrides the binding specified in the dm_reference object when a mirror object is dereferenced using IDfSysObject.dereferenceMirror.")    
    @StringConstraint()
    public static final String DFC_REFERENCE_BINDING_LABEL = "dfc.reference.binding_label";
    /**
     * Only a lower bound is given. maxValue comes from the annotation default, and both go into
     * DfIntegerFilter. getRelationshipSchemaExpirationInterval and
     * setRelationshipSchemaExpirationInterval read and write it. The default is 30, described as
     * minutes.
     */
    @Preference(dynamic = true, description = "Interval in minutes before relationship schema expires, forcing reinitialization")
    @IntegerConstraint(defaultValue = 30, minValue = 1)
    @SuppressWarnings({"PointlessBooleanExpression"})
    public static final String DFC_RELATIONSHIP_SCHEMA_EXPIRATION_INTERVAL = "dfc.relationship.schema_expiration_interval";
    /**
     * The bounds 0..1000 and default 20 go through the same default check and DfIntegerFilter as
     * the other integer keys.
     */
    @Preference(alias = "dfc.search.docbase.brokers", description = "Number of broker threads supporting execution of the Documentum repository part of a query. One broker supports execution of the query for each repository selected for this query.")
    @IntegerConstraint(defaultValue = 20, minValue = 0, maxValue=1000)
    public static final String DFC_SEARCH_DOCBASE_BROKER_COUNT = "dfc.search.docbase.broker_count";
    /**
     * The key sits under dfc.search.external_sources while the aliases use dfc.search.ecis.
     * definePreference calls defineAlias once per array entry, in array order. The default is
     * "JSP".
     */
    @Preference(alias = {"dfc.search.ecis.adapter.domain","dfc.search.ecis.adapter.domain"}, description = "Subdomain containing the source available to DFC.  By default, DFC uses the default domain of the standalone FS2 WEB client")
    @StringConstraint(defaultValue = "JSP")
    public static final String DFC_SEARCH_ECIS_ADAPTER_DOMAIN = "dfc.search.external_sources.adapter.domain";
    /**
     * Two older names alias this key. The bounds 0..1000 and default 30 go into DfIntegerFilter.
     */
    @Preference(alias = {"dfc.search.ecis.brokers","dfc.search.ecis.broker_count"}, description = "Number of broker threads supporting execution of the ECIS part of a query. One broker supports the execution of the query for all external sources selected for this query.")
    @IntegerConstraint(defaultValue = 30, minValue = 0, maxValue=1000)
    public static final String DFC_SEARCH_ECIS_BROKER_COUNT = "dfc.search.external_sources.broker_count";
    /**
     * The alias keeps the old dfc.search.ecis.enable name working. This is a dynamic boolean,
     * default false.
     */
    @Preference(alias = "dfc.search.ecis.enable", dynamic = true, description = "Use ECIS. Setting this to True tells DFC to use ECIS in addition to Content Server's basic search facilities.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_SEARCH_ECIS_ENABLE = "dfc.search.external_sources.enable";
    /**
     * The host string has no handler, so any text is stored.
     */
    @Preference(alias = "dfc.search.ecis.host", dynamic = true, description = "RMI registry host to connect to FS2 Server. The FS2 Development Guide chapter on the application SDK explains the RMI registry.")
    @StringConstraint(defaultValue = "localhost")
    public static final String DFC_SEARCH_ECIS_HOST = "dfc.search.external_sources.host";
    /**
     * PasswordHandler applies, so a plain-text value set here is stored encrypted.
     */
    @Preference(alias = "dfc.search.ecis.password", dynamic = true, handler = PasswordHandler.class, description="Default credentials to connect to FS2 server as guest.")
    @StringConstraint(defaultValue = "askonce")
    public static final String DFC_SEARCH_ECIS_PASSWORD = "dfc.search.external_sources.password";
    /**
     * The bounds 0..65535 and default 3005 go into DfIntegerFilter.
     */
    @Preference(alias = "dfc.search.ecis.port", dynamic = true, description="RMI registry port to connect to FS2 Server. The FS2 Development Guide chapter on the application SDK explains the RMI registry.")
    @IntegerConstraint(defaultValue = 3005,  minValue=0, maxValue=65535)
    public static final String DFC_SEARCH_ECIS_PORT = "dfc.search.external_sources.port";
    /**
     * A dynamic boolean with default false and no handler.
     */
    @Preference(alias = "dfc.search.ecis.ssl.enable", dynamic = true, description="Enable encryption of results and content sent from the FS2 server to the DFC client. ")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_SEARCH_ECIS_SSL_ENABLE = "dfc.search.external_sources.ssl.enable";
    /**
     * The description is joined from two literals with no space between "certificate." and "This".
     */
    @Preference(alias = "dfc.search.ecis.ssl.keystore", dynamic = true, description="Define a keystore where to find DFC client certificate and keys and FS2 Server trusted certificate."
            + "This keystore is a file available locally on the machine where the DFC resides.")
    @StringConstraint()
    public static final String DFC_SEARCH_ECIS_SSL_KEYSTORE = "dfc.search.external_sources.ssl.keystore";
    /**
     * The keystore password is also routed through PasswordHandler: encrypted on set when it does
     * not already decrypt, and decrypted on get.
     */
    @Preference(alias = "dfc.search.ecis.ssl.keystore_password", dynamic = true, description="Define the password for the keystore file used for communication with the FS2 server.",
            handler = PasswordHandler.class)
    @StringConstraint()
    public static final String DFC_SEARCH_ECIS_SSL_KEYSTORE_PASSWORD = "dfc.search.external_sources.ssl.keystore_password";
    /**
     * The value is in milliseconds. The default 180000 is three minutes (180000 / 1000 / 60), and
     * the upper bound 10000000 is about 2.8 hours.
     */
    @Preference(alias={"dfc.search.ecis.access.timeout","dfc.search.ecis.request_timeout"},dynamic = true,description="Time in milliseconds to wait for answer from FS2 server.")
    @IntegerConstraint(defaultValue = 180000,minValue = 0, maxValue = 10000000)
    public static final String DFC_SEARCH_ECIS_REQUEST_TIMEOUT = "dfc.search.external_sources.request_timeout";    
    /**
     * Plain string, default "xtrim.RmiApi", with two older aliases.
     */
    @Preference(alias={"dfc.search.ecis.name","dfc.search.ecis.rmi_name"},description="RMI Registry symbolic name associated with FS2 API.")
    @StringConstraint(defaultValue = "xtrim.RmiApi")
    public static final String DFC_SEARCH_ECIS_RMI_NAME = "dfc.search.external_sources.rmi_name";
    /**
     * Plain string with two aliases and the default "guest".
     */
    @Preference(alias={"dfc.search.ecis.login","dfc.search.ecis.username"}, dynamic = true, description="Default credentials to connect to FS2 server as guest.")
    @StringConstraint(defaultValue = "guest")
    public static final String DFC_SEARCH_ECIS_USERNAME = "dfc.search.external_sources.username";
    
    /**
     * No defaultValue is given. getRawPreferenceMetadata compares the annotation's default against
     * 0..65535 and throws during initialize if it fell outside.
     */
    @Preference(alias = "dfc.search.ecis.backup.port", dynamic = true, description = "RMI registry port to connect to the backup FS2 Server. The FS2 Development Guide chapter "
    		+ "on the application SDK explains the RMI registry.")
    @IntegerConstraint(minValue = 0, maxValue=65535)
    public static final String DFC_SEARCH_ECIS_BACKUP_PORT = "dfc.search.external_sources.backup.port";
    
    /**
     * Backup host, a dynamic string with no handler.
     */
    @Preference(alias = "dfc.search.ecis.backup.host", dynamic = true, description = "RMI registry host to connect to the backup FS2 Server. "
    		+ "The FS2 Development Guide chapter on the application SDK explains the RMI registry.")
    @StringConstraint()
    public static final String DFC_SEARCH_ECIS_BACKUP_HOST = "dfc.search.external_sources.backup.host";
    
    /**
     * Only minValue is given. The default 300000 ms equals five minutes (300000 / 60000).
     */
    @Preference(alias = "dfc.search.ecis.retry.period", dynamic = true, description = "Time in milliseconds before retrying to connect to the main FS2 server "
    		+ "(after having switch to the backup FS2 server).")
    @IntegerConstraint(defaultValue=300000, minValue = 0)
    public static final String DFC_SEARCH_ECIS_RETRY_PERIOD = "dfc.search.external_sources.retry.period";

    
    /**
     * Read by isFullTextSearchEnabled. The default is true, and the old name
     * dfc.search.fulltext.enabled is an alias.
     */
    @Preference(alias="dfc.search.fulltext.enabled",dynamic=true,description="Use the Content Server full-text engine (for example, FAST). "
    		+ "If you set this to False, DFC replaces DQL full-text clauses by LIKE clauses on the following attributes: object_name, title, subject. ")
    @BooleanConstraint(defaultValue=true)
    public static final String DFC_SEARCH_FULLTEXT_ENABLE="dfc.search.fulltext.enable";    
    /**
     * The bounds 1..10000000 with default 1000 go into DfIntegerFilter.
     */
    @Preference(alias="dfc.search.maxresults",dynamic=true,description="Maximum number of results to retrieve by a query search.")
    @IntegerConstraint(defaultValue=1000, minValue=1, maxValue=10000000)    
    public static final String DFC_SEARCH_MAX_RESULTS = "dfc.search.max_results";
    /**
     * The per-source limit defaults to 350, within the same 1..10000000 bounds as the overall
     * limit. Nothing here ties the two together.
     */
    @Preference(alias="dfc.search.maxresults_per_source",dynamic=true,description="Maximum number of results to retrieve per source by a query search.")
    @IntegerConstraint(defaultValue=350, minValue=1, maxValue=10000000)        
    public static final String DFC_SEARCH_MAX_RESULTS_PER_SOURCE = "dfc.search.max_results_per_source";

    // Search engine

    @Preference(alias="dfc.search.formatcache.timeout",dynamic=true,description="Time in milliseconds between refreshes of the cache of docbase formats.")
    @IntegerConstraint(defaultValue=1200000, minValue=0, maxValue=10000000)
    public static final String DFC_SEARCH_FORMATCACHE_REFRESH_INTERVAL = "dfc.search.formatcache.refresh_interval";
    /**
     * The value is in milliseconds. The default 1200000 is twenty minutes (1200000 / 60000), and
     * the bounds are 0..10000000.
     */
    @Preference(alias="dfc.search.sourcecache.timeout",dynamic=true,description="Time in milliseconds between refreshes of the search source map cache.")
    @IntegerConstraint(defaultValue=1200000, minValue=0, maxValue=10000000)
    public static final String DFC_SEARCH_SOURCECACHE_REFRESH_INTERVAL = "dfc.search.sourcecache.refresh_interval";
    /**
     * Same bounds and twenty-minute default as the source cache interval. Only the alias differs.
     */
    @Preference(alias="dfc.search.typecache.timeout",dynamic=true,description="Time in milliseconds between refreshes of the cache of type information.")
    @IntegerConstraint(defaultValue=1200000, minValue=0, maxValue=10000000)
    public static final String DFC_SEARCH_TYPECACHE_REFRESH_INTERVAL = "dfc.search.typecache.refresh_interval";

    /**
     * Read by getDqlHintFile and written by setDqlHintFile, both through the literal
     * "dfc.dqlhints.file".
     */
    @Preference(dynamic = true, description="The name of the XML file defining the DQL hints rules.<p/>")
    @StringConstraint()
    public static final String DQL_HINTS_FILE_PROPERTY = "dfc.dqlhints.file";

    /**
     * Read and written by getSearchRankingFile and setSearchRankingFile. A plain string, so no
     * file check is made.
     */
    @Preference(dynamic = true, description="You can configure the weighting of criteria used for ranking the relevancy of search results.<p/>Weights for relevancy ranking are configured in a file named dfc?searchranking.xml. You can specify a file as the value of this property.<p/>")
    @StringConstraint()
    public static final String DFC_SEARCH_RANKING_FILE_PROPERTY = "dfc.searchranking.file";
    
    



    /**
     * FileConstraint gives DfFileFilter the annotation's mustExist value. The default text refers
     * to the dfc.config.dir preference, so it depends on that read-only value. Read by
     * getSecurityKeystoreFile.
     */
    @Preference(
            description = ("Fully qualified file name of the keystore file holding the PKI credentials for DFC." +
                    "<p/>" +
                    "Defaults to dfc.keystore in the same directory where the property file (dfc.properies) is found."))
    @FileConstraint(defaultValue = "${dfc.config.dir}/dfc.keystore")
    public static final String DFC_SECURITY_KEYSTORE_FILE = "dfc.security.keystore.file";

    /**
     * Dynamic and routed through PasswordHandler. Read by getSecurityKeystorePasswd.
     */
    @Preference(
            handler = PasswordHandler.class, dynamic = true,
            description = ("Password to gain access to the keystore holding the PKI credentials for DFC.<p/>" +
                    " see also dfc.security.keystore.file"))
    @StringConstraint(defaultValue = "dfc")
    public static final String DFC_SECURITY_KEYSTORE_PASSWORD = "dfc.security.keystore.password";

    /**
     * The key string spans two lines in the constant. PasswordHandler applies, as for the keystore
     * password. Read by getSecurityKeystorePrivateKeyPassword.
     */
    @Preference(
            handler = PasswordHandler.class, dynamic = true,
            description = ("Password to gain access to the private key of the PKI credentials for DFC. </p>" +
                    " see also dfc.security.keystore.file and dfc.security.keystore.password"))
    @StringConstraint(defaultValue = "!!dfc!!")
    public static final String DFC_SECURITY_KEYSTORE_PRIVATEKEY_PASSWD =
            "dfc.security.keystore.privatekey.password";


    /**
     * The bounds 0..300 seconds with default 30 go into DfIntegerFilter.
     */
    @Preference(dynamic = true, description = ("The interval of time in seconds which a dynamic handle holds on to a session " +
            "which it dynamically created on demand."))
    @IntegerConstraint(defaultValue = 30, minValue = 0, maxValue = 300)
    public static final String DFC_SESSION_DYNAMIC_DELAY = "dfc.session.dynamic_delay";

    /**
     * The alias "max_collection_count" feeds this key. The bounds are 1..100000 and the default is
     * 1000.
     */
    @Preference(description = ("The maximum number of collections that a session is allowed to have open."),
            alias = "max_collection_count")
    @IntegerConstraint(defaultValue = 1000, minValue = 1, maxValue = 100000)
    public static final String DFC_SESSION_MAX_COLLECTION_COUNT = "dfc.session.max_collection_count";

    /**
     * Read by getMaximumSessionCount. The bounds are 1..100000 and the default is 1000.
     */
    @Preference(description = ("The maximum number of sessions that this DFC instance can have open."),
            alias = "max_session_count")
    @IntegerConstraint(defaultValue = 1000, minValue = 1, maxValue = 100000)
    public static final String DFC_SESSION_MAX_COUNT = "dfc.session.max_count";

    /**
     * Read by getSessionMaxDeadlockRetries. The bounds are 0..20 and the default is 5.
     */
    @Preference(dynamic = true, description = ("The maximum number of times to automatically retry certain kinds of RPCs " +
            "that are victoms of a database deadlock. After the number of retries " +
            "has been exhausted a error is returned to the application."))
    @IntegerConstraint(defaultValue = 5, minValue = 0, maxValue = 20)
    public static final String DFC_SESSION_MAX_DEADLOCK_RETRIES = "dfc.session.max_deadlock_retries";

    /**
     * Read by getSessionMaxErrorRetries. The bounds are 0..5 and the default is 1.
     */
    @Preference(dynamic = true, description = ("The maximum number of times to automatically retry certain kinds of RPCs " +
            "that are victoms of an I/O error. After the number of retries " +
            "has been exhausted a error is returned to the application."))
    @IntegerConstraint(defaultValue = 1, minValue = 0, maxValue = 5)
    public static final String DFC_SESSION_MAX_ERROR_RETRIES = "dfc.session.max_error_retries";

    /**
     * Read by getSessionMaxOpenRetries, whose name differs from this key's. The bounds are 0..10
     * and the default is 2; the description says retries double, so 2 becomes 4 attempts in
     * practice.
     */
    @Preference(
            dynamic = true, description = ("The maximum number of times to retry session establishment." +
            "<p/>" +
            "Early on during session establishment certain kinds of errors can occur that are " +
            "often recoverable. These errors are typically caused by high server load. This is the " +
            "number of times to retry before giving up." +
            "<p/>" +
            "The setting of this value is a little confusing. It turns out that internal failover " +
            "logic has a side effect of causing this number to be doubled. This means that if you " +
            "set a value of 3 here, you really get 2 x 3 = 6 retries because of the internal failover logic."),
            alias = "connect_retry_limit")
    @IntegerConstraint(defaultValue = 2, minValue = 0, maxValue = 10)
    public static final String DFC_SESSION_MAX_CONNECT_RETRIES = "dfc.session.max_connect_retries";

    /**
     * Only the default 0 is given. The bounds are the annotation defaults, checked during
     * initialize like every other integer key.
     */
    @Preference(description = ("The amount of time in seconds to wait for a response from a repository server. If " +
            "set to 0 then DFC will not impose a time limit of its own and will rely upon the " +
            "standard TCP/IP timeout."),
            alias = "connect_timeout")
    @IntegerConstraint(defaultValue = 0)
    public static final String DFC_SESSION_CONNECT_TIMEOUT = "dfc.session.connect_timeout";

    /**
     * The key string spans two lines in the constant. Only the default 0 is given.
     */
    @Preference(description = ("The interval in seconds between connection retry attempts to the server." +
            "<p/>" +
            "Early on during session establishment certain kinds of errors can occur that are " +
            "often recoverable. These errors are typically caused by high server load. " +
            "DFC automatically retries session establishment in these cases. This preference defines " +
            "the amount of time to delay between successive retry attempts"),
            alias = "connect_retry_interval")
    @IntegerConstraint(defaultValue = 0)
    public static final String DFC_SESSION_CONNECT_RETRY_INTERVAL =
            "dfc.session.connect_retry_interval";

    /**
     * Two older names alias this dynamic boolean. Read by isSessionPoolEnabled.
     */
    @Preference(
            dynamic = true, description = "Controls whether session pooling is enabled.",
            alias = {"connect_pooling_enabled", "dfc.session.pool.enabled"})
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_SESSION_POOL_ENABLE = "dfc.session.pool.enable";

    /**
     * The bounds 1..300 seconds with default 5. The old name dfc.session.pool.timeout is an alias.
     */
    @Preference(dynamic = true, description = ("The interval of time in seconds that sessions are kept in the level 1 pool of " +
            "the associated session manager."),
            alias = "dfc.session.pool.timeout")
    @IntegerConstraint(defaultValue = 5, minValue = 1, maxValue = 300)
    public static final String DFC_SESSION_POOL_EXPIRATION_INTERVAL = "dfc.session.pool.expiration_interval";

    /**
     * Declares "dfc.session.recycle_interval" with default 100. getSessionReuseLimit reads the
     * separate "dfc.session.reuse_limit" key below, not this one, even though both carry the same
     * description.
     */
    @Preference(description = ("Specifies the maximum number of times a particular session can be reused out of the level2 " +
            "session pool. Once the limit is reached the session is disconnected and a new one obtained. " +
            "The limit prevents the repository server process from becoming too big because memory use " +
            "gradually grows on the server each time the session is reused."),
            alias = "connect_recycle_interval")
    @IntegerConstraint(defaultValue = 100)
    public static final String CONNECT_RECYCLE_INTERVAL = "dfc.session.recycle_interval";

    /**
     * This key, not the recycle interval, is what getSessionReuseLimit returns. The constant name
     * is spelled DFC_SESSSION_REUSE_LIMIT, and callers must use that spelling.
     */
    @Preference(dynamic = true, description = ("Specifies the maximum number of times a particular session can be reused out of the level2 " +
            "session pool. Once the limit is reached the session is disconnected and a new one obtained. " +
            "The limit prevents the repository server process from becoming too big because memory use " +
            "gradually grows on the server each time the session is reused."))
    @IntegerConstraint(defaultValue = 100, minValue = 1)
    public static final String DFC_SESSSION_REUSE_LIMIT = "dfc.session.reuse_limit";

    /**
     * No handler is named, so "level1" and "level2" become a StringValuesHandler. "LEVEL1" is
     * accepted and stored as given.
     */
    @Preference(
            dynamic = true,
            description = ("Defines the amount of pooling that is done when session pooling is enabled." +
                    "<p/>" +
                    "Level 1 pooling means that sessions are only pooled in the session manager to which they belong. " +
                    "Sessions in the level 1 pool can only be reused by the same session manager. The sessions live " +
                    "in the level 1 pool for a relatively short period of time after which they are disconnected." +
                    "<p/>" +
                    "Level 2 pooling means that in addition to the session manager pooling, sessions are pooled " +
                    "globally. After a sessions expires from the level 1 session manager pool it is placed " +
                    "in the level 2 global pool. Sessions in the level 2 global pool are then available to be " +
                    "reused by other session managers."))
    @StringConstraint(
            defaultValue = "level2",
            validValues = {"level1", "level2"})
    public static final String DFC_SESSION_POOL_MODE = "dfc.session.pool.mode";

    /**
     * The four modes become a StringValuesHandler. setSessionSecureConnectDefault stores the value
     * through the base setter, and getSessionSecureConnectDefault reads it back.
     */
    @Preference(
            alias = "secure_connect_default", dynamic = true,
            description = ("Determines type of TCP/IP socket that is used to establish a repository session."))
    @StringConstraint(
            defaultValue = "try_native_first",
            validValues = {"native", "try_native_first", "secure", "try_secure_first"})
    public static final String DFC_SESSION_SECURE_CONNECT_DEFAULT =
            "dfc.session.secure_connect_default";

    /**
     * Read by isTrustedLoginAllowed through the literal key. The default is true.
     */
    @Preference(
            dynamic = true,
            description = ("Used to control the Content Server policy of allowing client programs running on " +
                    "the Content Server machine itself to establish sessions without providing new credentials " +
                    "(provided the programs are running in the user account for which the session is being established). " +
                    " Setting this to false is recommended in instances where Web Applications (or others " +
                    "that expose direct user login) are deployed on the Content Server machine.  " +
                    "Trusted login should not be disabled in the DFC instance which hosts the Content Server internal " +
                    "processes as several functions (java method server, server jobs) rely on it."))
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_SESSION_ALLOW_TRUSTED_LOGIN =
            "dfc.session.allow_trusted_login";

    /**
     * A dynamic boolean, default false, with no handler.
     */
    @Preference(
            dynamic = true,
            description = ("Used to control whether a session can be disconnected through a weak "
                    + "session handle. By default such a thing is not allowed because it is dangerous and "
                    + "often a source of application bugs. It is much safer to always disconnect through the "
                    + "strong handle that was obtained at \"connect\" time. <p/>"
                    + "For compatibility with certain older applications you can use this option to enable disconnect "
                    + "through a weak session handle. It is recommended that you avoid using this option. "
                    + "The application should be fixed instead. Enabling this option can allow application "
                    + "logic bugs to cause all sorts of nasty and hard to detect session management problems."))
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_COMPATIBILITY_ALLOW_WEAK_DISCONNECT =
            "dfc.compatibility.allow_weak_disconnect";

    /**
     * deprecated = true is passed through definePreference to the base class. Unlike its
     * neighbour, this key is not dynamic.
     */
    @Preference(
            deprecated = true,
            description = ("Used to control whether a session can set docbase scope through a weak "
                    + "session handle. By default such a thing is not allowed because it is dangerous and "
                    + "often a source of application bugs. It is much safer to always setDocbaseScope through the "
                    + "strong handle that was obtained at \"connect\" time. <p/>"
                    + "For compatibility with certain older applications you can use this option to enable setDocbaseScope "
                    + "through a weak session handle. It is recommended that you avoid using this option. "
                    + "The application should be fixed instead. Enabling this option can allow application "
                    + "logic bugs to cause all sorts of nasty and hard to detect session management problems."))
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_COMPATIBILITY_WEAK_SETDOCBASESCOPE =
            "dfc.compatibility.allow_weak_setdocbasescope";

    /**
     * The bounds 1..3600 seconds with default 120.
     */
    @Preference(
            dynamic = true,
            description = ("The interval of time in seconds between checks for surrogate login tickets " +
                    "that are about to expire." +
                    "<p/>" +
                    "Surrogate login tickets are tickets generated internally by the session manager to " +
                    "support the use of tickets and other kinds of external credentials with session " +
                    "managers."))
    @IntegerConstraint(defaultValue = 120, minValue = 1, maxValue = 3600)
    public static final String DFC_SESSION_SURROGATE_CHECK_INTERVAL =
            "dfc.session.surrogate.check_interval";

    /**
     * The empty string is one of the three listed values. Because the list is non-empty,
     * StringValuesHandler checks every set, and "" matches "" so clearing the value is allowed.
     * Read by getSessionSurrogateMode.
     */
    @Preference(
            dynamic = true,
            description = ("Determines whether the session managers should use surrogate login tickets. " +
                    "By default surrogate login tickets will only used if needed. You can set " +
                    "this preference, however, to always use surrogate tickets or to never use " +
                    "surrogate tickets." +
                    "<p/>" +
                    "Surrogate login tickets are tickets generated internally by the session manager " +
                    "to support the use of tickets and other kinds of external credentials with " +
                    "session managers."))
    @StringConstraint(
            defaultValue = "",
            validValues = {"", "never", "always"})
    public static final String DFC_SESSION_SURROGATE_MODE =
            "dfc.session.surrogate.mode";

    /**
     * The alias maps the older storagepolicy diagnostics name to this boolean, default true.
     */
    @Preference(
            dynamic = true,
            description = ("Use storage policies to determine the storage locations for new content. "
                    + "Setting this to False disables the use of storage policies."
                    + "Do this only for diagnostic purposes. "), alias = "dfc.storagepolicy.diagnostics.enabled")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_STORAGEPOLICY_ENABLE = "dfc.storagepolicy.enable";

    /**
     * A non-dynamic boolean, default false, with an older alias.
     */
    @Preference(
            description = ("Do not raise fatal errors if wrong attribute names appear in storage policy "
                    + "rules.  Such errors result in exceptions that would cause the save/checkin to fail.  "
                    + "Instead, log the errors to the log file. "), alias = "dfc.storagepolicy.ignore.rule.errors")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_STORAGEPOLICY_IGNORE_RULE_ERRORS =
            "dfc.storagepolicy.ignore_rule_errors";

    /**
     * The default 30 is in seconds. Only the default is given, so the bounds come from the
     * annotation.
     */
    @Preference(
            description = ("Maximum time interval in seconds during which the storage policy engine " +
                    "can use cached information.  A value of zero means never use cached information."), alias = "dfc.storagepolicy.validation.interval")
    @IntegerConstraint(defaultValue = 30)
    public static final String DFC_STORAGEPOLICY_VALIDATION_INTERVAL =
            "dfc.storagepolicy.validation_interval";

    /**
     * The annotations are looked up by type, so putting DirectoryConstraint above Preference
     * changes nothing. The directory filter is built with create = true. setTokenStorageDir and
     * getTokenStorageDir use this key.
     */
    @DirectoryConstraint(
            defaultValue = "${dfc.data.dir}/apptoken",
            create = true)
    @Preference(dynamic = true, description = "")
    public static final String DFC_TOKENSTORAGE_DIR = "dfc.tokenstorage.dir";

    /**
     * Written by setTokenStorageEnabled and read by isTokenStorageEnabled.
     */
    @Preference(
            alias = "token_storage_enabled", dynamic = true,
            description = ("token_storage_enabled determines whether a connection request should attempt to "
                    + " locate a docbase specific application access control token in the token storage area and include "
                    + " that token implicitly as part of the connect request."))
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TOKENSTORAGE_ENABLE = "dfc.tokenstorage.enable";

    /**
     * Two older names alias this dynamic boolean, one of them "r_trace_level".
     */
    @Preference(
            alias = { "dfc.tracing.enabled", "r_trace_level" }, dynamic = true,
            description = ("Turns tracing on and off. "))
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TRACING_ENABLE = "dfc.tracing.enable";

    /**
     * The two modes become a StringValuesHandler, default "compact".
     */
    @Preference(dynamic = true,
            description = ("Determines whether the tracing output records method entry and exit on separate lines as " +
                    "they occur or whether everything (the method arguments and return value) is recorded " +
                    "a single line. In compact (single-line) mode, the trace entries will appear in the order " +
                    "of method entrance."))
    @StringConstraint(
            defaultValue = "compact",
            validValues = {"standard", "compact"})
    public static final String DFC_TRACING_MODE = "dfc.tracing.mode";

    /**
     * A dynamic boolean, default false.
     */
    @Preference(dynamic = true, description = "Determines whether extra detailed information is included in the trace output.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TRACING_VERBOSE = "dfc.tracing.verbose";

    /**
     * Three creation modes checked case-insensitively by StringValuesHandler.
     */
    @Preference(
            dynamic = true,
            description = ("Determines the trace file creation policy for tracing. By default, all " +
                    "tracing information is logged to a single file. Using this property, tracing " +
                    "can be configured so it creates a separate log file for each user, or for each thread "))
    @StringConstraint(
            defaultValue = "standard",
            validValues = {"standard", "thread", "user"})
    public static final String DFC_TRACING_FILE_CREATION_MODE = "dfc.tracing.file_creation_mode";

    /**
     * Six timing styles, default "seconds", checked by StringValuesHandler.
     */
    @Preference(
            dynamic = true,
            description = ("The first column of a tracing log entry records the time of the call entrance " +
                    "or exit for enter_and_exit mode. It records the time " +
                    "of the method entrance in compact mode.  In compact mode, the " +
                    "second column displays the duration of that call (the difference " +
                    "between the time of method entrance and method exit).  This setting will affect " +
                    "the units displayed in these columns. "))
    @StringConstraint(
            defaultValue = "seconds",
            validValues = {"no_timing", "nanoseconds", "milliseconds", "milliseconds_from_start", "date", "seconds"})
    public static final String DFC_TRACING_TIMING_STYLE = "dfc.tracing.timing_style";

    /**
     * Only a lower bound of -1 is given. The default 1 must also be within the annotation's
     * default maximum, or initialize throws.
     */
    @Preference(
            dynamic = true, description = "Number of method call nesting levels to display in the trace.", alias = "dfc.tracing.stackDepth")
    @IntegerConstraint(defaultValue = 1, minValue = -1)
    public static final String DFC_TRACING_MAX_STACK_DEPTH = "dfc.tracing.max_stack_depth";

    /**
     * A repeating string. getRawPreferenceMetadata reads defaultValues() for it rather than
     * defaultValue().
     */
    @Preference(dynamic = true,
            description = ("Filters the trace output to only those threads whose name matches the filter. "
                    + "The filter is a regular expression (see the Javadoc for the class java.util.regex.Pattern "
                    + "for syntax). An example filter might be 'Thread-[4-6]'.  This would match the threads named "
                    + "'Thread-4', 'Thread-5' or 'Thread-6'.  The filter is case sensitive. "),
            repeating = true)
    @StringConstraint
    public static final String DFC_TRACING_THREAD_NAME_FILTER = "dfc.tracing.thread_name_filter";

    /**
     * A repeating string with no handler, so each value is stored as given.
     */
    @Preference(
            dynamic = true,
            description = "Filters the trace output to only those calls where the session's user"
                    + " login name matches the filter expression. ",
            repeating = true)
    @StringConstraint
    public static final String DFC_TRACING_USER_NAME_FILTER = "dfc.tracing.user_name_filter";

    /**
     * A repeating string, again with no handler.
     */
    @Preference(
            dynamic = true,
            description = ("This is a repeating attribute that specifies those methods to trace. "
                    + "Unlike the user and thread filters, the method name filter uses a simplified "
                    + "syntax for performance reasons.  When a thread enters a method which matches "
                    + "one of the filters, tracing will be turned on for that thread.  All DFC calls "
                    + "made within the context of that method will be traced. Tracing continues for that "
                    + "thread until the method that was matched is exited."),
            repeating = true)
    @StringConstraint
    public static final String DFC_TRACING_METHOD_NAME_FILTER = "dfc.tracing.method_name_filter";

    /**
     * A dynamic boolean, default false.
     */
    @Preference(
            dynamic = true,
            description = ("This is bit of an odd-ball property that was added in response to a " +
                    "request from the performance team and I am not sure that we should " +
                    "document it. When one or more method name filters are configured " +
                    "and this property is set to true, the tracing infrastructure will " +
                    "print a stack trace to the DFC log file. The purpose is to provide a " +
                    "way to log all the different code paths that result in a call to a " +
                    "particular method or methods."))
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TRACING_PRINT_STACK_ON_METHOD_MATCH =
            "dfc.tracing.print_stack_on_method_match";

    /**
     * A dynamic boolean, default false.
     */
    @Preference(dynamic = true, description = "Controls whether RPC information is included in the trace. ")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TRACING_INCLUDE_RPCS = "dfc.tracing.include_rpcs";

    /**
     * Unlike the other include flags, this defaults to true.
     */
    @Preference(
            dynamic = true,
            description = ("Controls whether session ID information is included in the trace. By "
                    + "default, all entries in the trace log will record the associated user (if "
                    + "that information is available from the call context). When this property is "
                    + "set to true, the external session ID (e.g.: s1, s2) and the identity hash code "
                    + "of the associated session manager is printed along with the user."))
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_TRACING_INCLUDE_SESSION_ID = "dfc.tracing.include_session_id";

    /**
     * A dynamic boolean, default false.
     */
    @Preference(
            dynamic = true,
            description = ("When this property is set to true, each entry in the trace log "
                    + "will record the current RPC count for that connection.  The RPC count "
                    + "is ascertainable only after a method is called on an object which "
                    + "has an associated session.  Hence, many entries in the trace log will "
                    + "have the value N/A for the RPC  count. "))
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TRACING_INCLUDE_RPC_COUNT = "dfc.tracing.include_rpc_count";

    @Preference(
            dynamic = true,
            description = ("Determines whether tracing should print the exception stack when a method "
                    + "call results in an exception.  Normally, the tracing will only log the name "
                    + "and message of the exception.  If this set to true, underneath the line "
                    + "recording the method exit, the entire stack trace for the exception will "
                    + "be logged (prefixed with an indent and exclamation marks)."))
    @BooleanConstraint
    public static final String DFC_TRACING_PRINT_EXCEPTION_STACK =
            "dfc.tracing.print_exception_stack";

    /**
     * The default -1 has no explicit bounds. initialize throws if the annotation's default
     * minValue is above -1.
     */
    @Preference(
            dynamic = true,
            description = ("If an alternative date format is configured, you should also provide a value " +
                    "for this option, so tracing will know how wide to make the date column."))
    @IntegerConstraint(defaultValue = -1)
    public static final String DFC_TRACING_DATE_COLUMN_WIDTH =
            "dfc.tracing.date_column_width";

    /**
     * A plain string with no format check here. The date pattern handler applies only to
     * "dfc.date_format".
     */
    @Preference(dynamic = true,
            description = ("If the timing style is set to 'date', this parameter allows you to specify an "
                    + "alternate date format.  The format string must conform to the syntax supported "
                    + "by the Java class java.text.SimpleDateFormat. "))
    @StringConstraint
    public static final String DFC_TRACING_DATE_FORMAT = "dfc.tracing.date_format";

    /**
     * The default text refers to the dfc.data.dir preference, and the directory filter is built
     * with create = true.
     */
    @Preference(
            dynamic = true,
            description = ("Identifies the directory in which trace files should be placed."))
    @DirectoryConstraint(
            defaultValue = "${dfc.data.dir}/logs",
            create = true)
    public static final String DFC_TRACING_DIR = "dfc.tracing.dir";

    /**
     * Repeating, so the two defaultValues become this key's default list. It belongs to
     * CORRELATED_TRACING_LOG_SET. Example: with its two default categories and no levels set,
     * loadProperties appends "DEBUG" twice to the level list.
     */
    @Preference(
            dynamic = true,
            repeating = true,
            description = ("Defines additional logging categories to be included in the trace output."))
    @StringConstraint(
            defaultValues = {"com.seldevia.fc.client.impl.session",
                    "com.seldevia.fc.client.impl.connection"})
    public static final String DFC_TRACING_LOG_CATEGORY = "dfc.tracing.log.category";

    /**
     * No handler is named and validValues is non-empty, so StringValuesHandler checks each level.
     * The prototype "DEBUG" is what padding appends.
     */
    @Preference(
            dynamic = true,
            description = ("For each additional logging category defined in dfc.tracing.log.category this specifies the"
                            + "logging level to set for that category."),
            repeating = true)
    @StringConstraint(prototypeValue = "DEBUG",
            validValues = { "ALL", "DEBUG", "INFO", "WARN", "ERROR", "FATAL", "OFF", "TRACE" })
    public static final String DFC_TRACING_LOG_LEVEL = "dfc.tracing.log.level";

    /**
     * The prototype false is appended when the additivity list is shorter than the category list.
     */
    @Preference(
            dynamic = true,
            description = ("For each additional logging category defined in dfc.tracing.log.category this specifies the"
                            + "log4j additivity setting. Normally you do not need to set this preference. The default is normally the correct setting."),
            repeating = true)
    @BooleanConstraint(prototypeValue = false)
    public static final String DFC_TRACING_LOG_ADDITIVITY = "dfc.tracing.log.additivity";

    /**
     * A dynamic string, default "dfctrace".
     */
    @Preference(
            dynamic = true,
            description = ("Specifies the prefix string to place in from of trace file names when in standard file"
                    + "creation mode. In standard file creation mode, the tracing infrastructure names "
                    + "log files <file_prefix>.<timestamp>.log."))
    @StringConstraint(defaultValue = "dfctrace")
    public static final String DFC_TRACING_FILE_PREFIX = "dfc.tracing.file_prefix";

    /**
     * mustExist = false builds a DfFileFilter(false). The old name "r_trace_file" is an alias.
     */
    @Preference(
            dynamic = true, alias = "r_trace_file",
            description = ("Sets a specific file path to use for tracing output. Normally DFC automatically "
                    + "generates a trace file path based on the other settings (directory, prefix, mode, time, etc). "
                    + "When this preference has a non-null value then it is used as the explicit trace file path."))
    @FileConstraint(mustExist = false)
    public static final String DFC_TRACING_FILE_OVERRIDE = "dfc.tracing.file_override";

    /**
     * A dynamic integer, default 1.
     */
    @Preference(dynamic = true,
            description = ("The number of backups that DFC will keep. Whenever the trace file rolls over, DFC "
                    + "will backup the old one. The oldest backup files get deleted first when the configured number "
                    + "of backups has been exceeded. "))
    @IntegerConstraint(defaultValue = 1)
    public static final String DFC_TRACING_MAX_BACKUP_INDEX = "dfc.tracing.max_backup_index";

    /**
     * Stored as the text "100MB". Nothing in this class parses the size.
     */
    @Preference(dynamic = true, description = "Specifies the maximum size that the trace file can reach before it rolls over.")
    @StringConstraint(defaultValue = "100MB")
    public static final String DFC_TRACING_MAX_FILE_SIZE = "dfc.tracing.max_file_size";
    
    /**
     * The bounds 0..100000 with default 120. This block is indented with tabs, which does not
     * affect the value.
     */
    @Preference(
			description = ("Controls how often the validation expression needs to checked for consistency with the"
							+ " server. See IDfQuery.setCurrencyCheckValue for more info."),
			alias = "dfc.validation.expr.currency.check")
	@IntegerConstraint(defaultValue = 120, minValue = 0, maxValue = 100000)
	public static final String DFC_VALIDATION_EXPR_CURRENCY_CHECK_INTERVAL = "dfc.validation.expr.currency_check_interval";

    /**
     * No default is given, so the BooleanConstraint annotation default applies to this and the
     * next three debug flags.
     */
    @Preference(
            description = ("Controls whether to log all the validation expression activities. Logging " +
                    "must be set to DEBUG level."))
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_DEBUG_ALL = "dfc.validation.expr.debug.all";

    /**
     * A non-dynamic boolean with no handler.
     */
    @Preference(
            description = ("Controls whether to log validation expression evaluation activities. " +
                    "You will only see a log statement if the expression was evaluated in Docbasic. " +
                    "Logging must be set to DEBUG level."))
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_DEBUG_EVAL = "dfc.validation.expr.debug.eval";

    /**
     * A non-dynamic boolean with no handler.
     */
    @Preference(
            description = ("Controls whether to log validation expression bytecode generation activities. " +
                    "It also prints the stack size and the number of locals. " +
                    "Logging must be set to DEBUG level."))
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_DEBUG_CODE = "dfc.validation.expr.debug.code";

    /**
     * A non-dynamic boolean with no handler.
     */
    @Preference(
            description = ("Controls whether to log validation expression parsing activities. " +
                    "Logging must be set to DEBUG level."))
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_DEBUG_TREE = "dfc.validation.expr.debug.tree";
    



    /**
     * An older name is an alias. The default comes from the annotation.
     */
    @Preference(alias = "dfc.validation.expr.disable.java", description = "Controls whether to disable validation expression evaluation using java.")
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_DISABLE_JAVA = "dfc.validation.expr.disable_java";
    /**
     * A non-dynamic boolean with the annotation's default.
     */
    @Preference(description = "Controls whether to allow validation expression evaluation using native expression library.")
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_LOAD_NATIVE_LIBRARY = "dfc.validation.expr.load_native_library";
    /**
     * The bounds 0..100000 with default 300.
     */
    @Preference(alias = "dfc.validation.overrides.currency.check", description = "Controls how often the validation overrides needs to be reinstantiated.")
    @IntegerConstraint(minValue = 0, maxValue = 100000, defaultValue = 300)
    public static final String DFC_VALIDATION_OVERRIDES_CURRENCY_CHECK_INTERVAL = "dfc.validation.overrides.currency_check_interval";
    /**
     * A boolean, default false.
     */
    @Preference(description = "Controls whether validation java overrides is enabled.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_VALIDATION_OVERRIDES_ENABLE = "dfc.validation.overrides.enable";
    /**
     * The bounds -1..100000 with default -1. Read by getVdmMaxChildFlushCount.
     */
    @Preference(alias = "dfc.max.vdm.children.flush.count")
    @IntegerConstraint(minValue = -1, maxValue = 100000, defaultValue = -1)
    public static final String DFC_VDM_MAX_CHILD_FLUSH_COUNT = "dfc.vdm.max_child_flush_count";
    /**
     * A dynamic boolean, default true, with no description text.
     */
    @Preference(dynamic = true)
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_XML_ENCODE_SPECIAL_CHARS_IN_ATTR_VAL = "dfc.xml.encode_special_chars_in_attrs";
    /**
     * defaultValueFromField points at DEFAULT_RECORD_INLINE_DESCENDANTS, which holds
     * DfSystem.isOSWindows(). The default is therefore true on Windows and false elsewhere,
     * whatever the annotation would give. Read by getRecordInlineDescendants.
     */
    @Preference(alias = "dfc.recordInlineDescendants", defaultValueFromField = "DEFAULT_RECORD_INLINE_DESCENDANTS", description = "Record inline descendants in the registry.")
    @BooleanConstraint
    public static final String DFC_XML_RECORD_INLINE_DESCENDANTS = "dfc.xml.record_inline_descendants";
    /**
     * Read by isStrictURI. The default is true.
     */
    @Preference(alias = "dfc.strictURI", description = "Conform strictly to the URI syntax within XML files during outbound operations such as export and checkout.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_XML_USE_STRICT_URI = "dfc.xml.use_strict_uri";
    /**
     * Read by getLdapBofValidatePassword and written by setLdapBofValidatePassword.
     */
    @Preference(dynamic = true)
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_LDAP_BOF_VALIDATE_PASSWORD = "dfc.ldap.bof.validate_password";
    /**
     * Read and written by getAllowLightObjectParentChanges and setAllowLightObjectParentChanges.
     */
    @Preference(dynamic = true)
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_LWO_ALLOW_PROPAGATING_CHANGES = "dfc.lwo.allow_propagating_changes";
    /**
     * Read and written by getLogMaterializeStack and setLogMaterializeStack.
     */
    @Preference(dynamic = true)
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_LWO_LOG_MATERIALIZE_STACK = "dfc.lwo.log_materialize_stack";
    /**
     * The deprecated keys have bare names with no dotted prefix. They are still defined, with
     * defaults, so that reading them does not fail.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = true)
    public static final String BLOCK_DURING_RPC = "block_during_rpc";
    /**
     * A deprecated string with no default.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @StringConstraint
    public static final String CLIENT_OS_CODEPAGE = "client_os_codepage";
    /**
     * A deprecated boolean, default false.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = false)
    public static final String CONNECT_CALLBACK_ENABLED = "connect_callback_enabled";
    /**
     * This key is repeating, so getRawPreferenceMetadata uses defaultValues(), boxed into
     * Integer[], as the default. defaultValue() = 0 is still the value checked against the bounds.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONNECT_FAILURE_CALLBACK = "connect_failure_callback";
    /**
     * Same repeating integer shape as the failure callback.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONNECT_FAILURE_DATA = "connect_failure_data";
    /**
     * Same repeating integer shape.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONNECT_SUCCESS_CALLBACK = "connect_success_callback";
    /**
     * Same repeating integer shape.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONNECT_SUCCESS_DATA = "connect_success_data";
    /**
     * Same repeating integer shape.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONTENT_CALLBACK_DATA = "content_callback_data";
    /**
     * Same repeating integer shape.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONTENT_CALLBACK_FUNCTION = "content_callback_function";
    /**
     * Single-valued and deprecated, default 0.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String EXCEPTION_COUNT = "exception_count";
    /**
     * Single-valued and deprecated, default 0.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String EXCEPTION_COUNT_INTERVAL = "exception_count_interval";
    /**
     * Repeating and deprecated.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String NETWORK_CALLBACK_DATA = "network_callback_data";
    /**
     * Repeating and deprecated.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String NETWORK_CALLBACK_FUNCTION = "network_callback_function";
    /**
     * A deprecated boolean, default true.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = true)
    public static final String NETWORK_ENABLED = "network_enabled";
    /**
     * Repeating and deprecated.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String NEW_CONNECTION_CALLBACK = "new_connection_callback";
    /**
     * Repeating and deprecated.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String NEW_CONNECTION_DATA = "new_connection_data";
    /**
     * A deprecated boolean.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = false)
    public static final String TERMINATE_ON_EXCEPTION = "terminate_on_exception";
    /**
     * A deprecated integer, default 0.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String TRACE_CALLBACK = "trace_callback";
    /**
     * A deprecated key under dfc.tracing with camel-case naming.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_TRACING_COMBINE_DMCL = "dfc.tracing.combineDMCL";
    /**
     * A deprecated camel-case tracing key.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TRACING_COMPACT_MODE = "dfc.tracing.compactMode";
    /**
     * A deprecated camel-case tracing key.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_TRACING_RECORD_PARAMETERS = "dfc.tracing.recordParameters";
    /**
     * A deprecated camel-case tracing key.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_TRACING_RECORD_RETURN_VALUE = "dfc.tracing.recordReturnValue";
    /**
     * A deprecated integer, default 100.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 100)
    public static final String LOCAL_DISKFULL_WARN = "local_diskfull_warn";
    /**
     * A deprecated boolean.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = false)
    public static final String USE_LOCAL_ALWAYS = "use_local_always";
    /**
     * A deprecated boolean.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = false)
    public static final String USE_LOCAL_ON_COPY = "use_local_on_copy";
    /**
     * A deprecated integer, default 30.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 30)
    public static final String MAX_CONNECTION_PER_SESSION = "max_connection_per_session";
    /**
     * Deprecated but dynamic, so the active instance still gets the dynamic flag for it.
     */
    @Preference(deprecated = true, dynamic = true, description = "Superceeded by client_persistent_caching.")
    @BooleanConstraint(defaultValue = false)
    public static final String CACHE_QUERIES = "cache_queries";
    /**
     * A deprecated boolean, default false.
     */
    @Preference(deprecated = true, description = "Disables the use of consistency check rules for client persistent caches.")
    @BooleanConstraint(defaultValue = false)
    public static final String FORCE_COHERENCY_CHECKS = "force_coherency_checks";
    /**
     * A deprecated integer, default 0.
     */
    @Preference(deprecated = true, description = "The number of RPC calls for all sessions in the current DFC instance. This is a cumulative total, incrementing by one each time an RPC call is made during a session.")
    @IntegerConstraint(defaultValue = 0)
    public static final String NETWORK_REQUESTS = "network_requests";
    /**
     * The default text refers to the user.name system property.
     */
    @Preference(deprecated = true, description = "The Operating System login name for the process in which the current DFC instance is running.")
    @StringConstraint(defaultValue = "${user.name}")
    public static final String R_PROCESS_USER_NAME = "r_process_user_name";
    /**
     * A deprecated string with no default.
     */
    @Preference(deprecated = true, description = "The Operating System login domain for the process in which the current DFC instance is running.")
    @StringConstraint
    public static final String R_PROCESS_DOMAIN_NAME = "r_process_domain_name";
    /**
     * Only a default is given, so the bounds come from the annotation. Read by
     * getJMXConnectorServerPort.
     */
    @Preference(description = "The port on which the connector server for this DFC instance will listen.Default value is 9589.", dynamic = false)
    @IntegerConstraint(defaultValue = 9589)
    public static final String DFC_JMX_CONNECTOR_PORT = "dfc.jmx.connector.port";
    /**
     * A non-dynamic string. Read by getJMXReadOnlyUser.
     */
    @Preference(description = "The user name for a user with readonly permissions for managingthis property file through JMX.This user cannot set any values when connected from a JMX clientDefault value is empty string.", dynamic = false)
    @StringConstraint(defaultValue = "dfcjmxuser")
    public static final String DFC_JMX_CONNECTOR_READONLY_USER = "dfc.jmx.connector.readonly.user";
    /**
     * PasswordHandler applies. Read by getJMXReadOnlyPassword.
     */
    @Preference(description = "The password for the user with readonly permissions.Default value is empty string", dynamic = false, handler = PasswordHandler.class)
    @StringConstraint(defaultValue = "!readonly!")
    public static final String DFC_JMX_CONNECTOR_READONLY_PASSWORD = "dfc.jmx.connector.readonly.password";
    /**
     * Read by getJMXReadWriteUser.
     */
    @Preference(description = "The user name for a user with read-write permissions for managingthis property file through JMX.This user can set any value when connected from a JMX clientDefault value is dfcjmxadmin.", dynamic = false)
    @StringConstraint(defaultValue = "dfcjmxadmin")
    public static final String DFC_JMX_CONNECTOR_READWRITE_USER = "dfc.jmx.connector.readwrite.user";
    /**
     * PasswordHandler applies. Read by getJMXReadWritePassword.
     */
    @Preference(description = "The password for the user with readonly permissions.Default value is empty string.This default value should be overriden with an encrypyted value of the password encrypted usingRegistryPasswordUtils.If the default value is not overridden a warning is logged.", dynamic = false, handler = PasswordHandler.class)
    @StringConstraint(defaultValue = "!readwrite!")
    public static final String DFC_JMX_CONNECTOR_READWRITE_PASSWORD = "dfc.jmx.connector.readwrite.password";
    /**
     * Read by getMBeanServerDomainName. An empty value is described as selecting the platform
     * server.
     */
    @Preference(description = "This is the domain name of the MBeanServer with which the MBeans will be registered.If this field is left balnk then the platform MBeanServer is used.Default value is empty string.", dynamic = false)
    @StringConstraint(defaultValue = "")
    public static final String DFC_JMX_MBEANSERVER_DOMAIN = "dfc.jmx.mbeanserver.domain";
    /**
     * The default names a provider class. Read by getMBeanServerProvider, which returns the text
     * without loading it.
     */
    @Preference(description = "This field has the fully qualified name of the class implementing the IDfMBeanServerProviderinterface.This class should be visible to DFC for it to load and instantiate it. This class gives handlesto the MBeanServer of the container for which it is defined. If dfc.jmx.mode property is set to container, then thisfield cannot be empty.", dynamic = false)
    @StringConstraint(defaultValue = "com.seldevia.fc.common.impl.preferences.DefaultMBeanServerProvider")
    public static final String DFC_JMX_MBEAN_SERVER_PROVIDER = "dfc.jmx.mbean_server_provider";
    /**
     * The bounds 1..1000 with default 20. Read by getBatchManagerMaxBatchSize.
     */
    @Preference(dynamic = true, description = "default insert batch size")
    @IntegerConstraint(minValue = 1, maxValue = 1000, defaultValue = 20)
    public static final String DFC_BATCHMANAGER_MAX_BATCH_SIZE = "dfc.batchmanager.max_batch_size";
    /**
     * minValue and maxValue are both 1, so DfIntegerFilter is built with bounds 1 and 1, and the
     * default 1 passes the declaration check.
     */
    @Preference(dynamic = true, description = "default operations customization package version")
    @IntegerConstraint(minValue = 1, maxValue = 1, defaultValue = 1)
    public static final String DFC_OPERATIONS_CUSTOMIZATION_VERSION = "dfc.operations.customization.version";


    /**
     * Assigned "windows".intern() in the static block. RegistryModeHandler compares the lowercased
     * value to it.
     */
    public static final String REG_MODE_WINDOWS;
    /**
     * Assigned "file".intern(). This is the other mode RegistryModeHandler accepts.
     */
    public static final String REG_MODE_FILE;
    /**
     * The five repeating broker keys that loadProperties and the broker handlers keep at equal
     * lengths. The literals in the static block must match the constants' text.
     */
    private static final String[] CORRELATED_DOCBROKER_SET;
    /**
     * Category, level and additivity lists padded together after each load.
     */
    private static final String[] CORRELATED_TRACING_LOG_SET;
    /**
     * The ACS class-name and protocol lists, padded together so getAcsProtocolHandlerCount applies
     * to both.
     */
    private static final String[] ACS_CORRELATED_PROTOCOL_HANDLER_SET;
    /**
     * Each DEFAULT_ value is captured while this class initializes. Later changes to the default
     * locale, time zone, charset or system properties do not change it.
     * This field is named in defaultValueFromField at 32, so its name is part of that preference's
     * definition.
     */
    public static final boolean DEFAULT_RECORD_INLINE_DESCENDANTS;
    /**
     * Boxed Boolean so that getRawPreferenceMetadata can hand it out as the default object
     * directly.
     */
    public static final Boolean DEFAULT_DIAGNOSTICS_MODE;
    /**
     * The JVM default charset name at class initialization. It is the default for "dfc.codepage".
     */
    public static final String DEFAULT_CODEPAGE;
    /**
     * The default locale's SimpleDateFormat pattern after adjustDefaultDatePattern.
     */
    public static final String DEFAULT_DATE_FORMAT;
    /**
     * The result of getDefaultLanguage, a supported locale name with English as fallback.
     */
    public static final String DEFAULT_LANGUAGE;
    /**
     * TimeZone.getDefault().getID() at class initialization.
     */
    public static final String DEFAULT_TIMEZONE;
    /**
     * Taken from VersionFinder.getDFCVersion().
     */
    public static final String DEFAULT_VERSION;
    /**
     * True only when NativeCodeIndicator reports no native JNI code.
     */
    public static final boolean DEFAULT_VERIFY_REGISTRATION;
    /**
     * Lazily created by initialize. It is non-null after the first getInstance, and
     * isInstanceInitialized tests only this field.
     */
    private static DfPreferences s_activeInstance;
    /**
     * Created together with s_activeInstance, with persistent = true, so every preference gets the
     * dynamic flag.
     */
    private static DfPreferences s_persistentInstance;
    /**
     * Built from both instances in initialize. It is never read in this class.
     */
    private static PreferencesManager s_preferencesManager;
    /**
     * Filled before either constructor runs. The private constructor iterates this list.
     */
    private static List<RawPreferenceMetadata> s_rawPreferenceMetadata;
    /**
     * Static part of the join point for getPersistentInstance. Each call builds a full JoinPoint
     * from it only while tracing is active.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Built with the signature of initialize.
     */
    private static final JoinPoint.StaticPart ajc$tjp_1;
    /**
     * Built with the signature of isInstanceInitialized.
     */
    private static final JoinPoint.StaticPart ajc$tjp_2;
    /**
     * Built with the signature of access.
     */
    private static final JoinPoint.StaticPart ajc$tjp_3;
    /**
     * Built with the signature of getRawPreferenceMetadataFromAnnotations.
     */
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
    /**
     * Used by setThrowWarnings, which passes its boxed flag as the join point argument.
     */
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
    private static final JoinPoint.StaticPart ajc$tjp_117;
    private static final JoinPoint.StaticPart ajc$tjp_118;
    private static final JoinPoint.StaticPart ajc$tjp_119;
    private static final JoinPoint.StaticPart ajc$tjp_120;
    private static final JoinPoint.StaticPart ajc$tjp_121;
    private static final JoinPoint.StaticPart ajc$tjp_122;
    private static final JoinPoint.StaticPart ajc$tjp_123;
    private static final JoinPoint.StaticPart ajc$tjp_124;
    private static final JoinPoint.StaticPart ajc$tjp_125;
    private static final JoinPoint.StaticPart ajc$tjp_126;
    private static final JoinPoint.StaticPart ajc$tjp_127;
    private static final JoinPoint.StaticPart ajc$tjp_128;
    private static final JoinPoint.StaticPart ajc$tjp_129;
    private static final JoinPoint.StaticPart ajc$tjp_130;
    private static final JoinPoint.StaticPart ajc$tjp_131;
    private static final JoinPoint.StaticPart ajc$tjp_132;
    private static final JoinPoint.StaticPart ajc$tjp_133;
    private static final JoinPoint.StaticPart ajc$tjp_134;
    private static final JoinPoint.StaticPart ajc$tjp_135;
    private static final JoinPoint.StaticPart ajc$tjp_136;
    private static final JoinPoint.StaticPart ajc$tjp_137;
    private static final JoinPoint.StaticPart ajc$tjp_138;
    private static final JoinPoint.StaticPart ajc$tjp_139;
    private static final JoinPoint.StaticPart ajc$tjp_140;
    private static final JoinPoint.StaticPart ajc$tjp_141;
    private static final JoinPoint.StaticPart ajc$tjp_142;
    private static final JoinPoint.StaticPart ajc$tjp_143;
    private static final JoinPoint.StaticPart ajc$tjp_144;
    private static final JoinPoint.StaticPart ajc$tjp_145;
    private static final JoinPoint.StaticPart ajc$tjp_146;
    private static final JoinPoint.StaticPart ajc$tjp_147;
    private static final JoinPoint.StaticPart ajc$tjp_148;
    private static final JoinPoint.StaticPart ajc$tjp_149;
    private static final JoinPoint.StaticPart ajc$tjp_150;
    private static final JoinPoint.StaticPart ajc$tjp_151;
    /**
     * The numbering jumps here: ajc$tjp_153 to ajc$tjp_166 are declared further down, next to the
     * accessors that use them.
     */
    private static final JoinPoint.StaticPart ajc$tjp_152;
    private static final JoinPoint.StaticPart ajc$tjp_167;
    private static final JoinPoint.StaticPart ajc$tjp_168;
    private static final JoinPoint.StaticPart ajc$tjp_169;
    private static final JoinPoint.StaticPart ajc$tjp_170;
    private static final JoinPoint.StaticPart ajc$tjp_171;
    private static final JoinPoint.StaticPart ajc$tjp_172;
    private static final JoinPoint.StaticPart ajc$tjp_173;
    private static final JoinPoint.StaticPart ajc$tjp_174;
    private static final JoinPoint.StaticPart ajc$tjp_175;
    private static final JoinPoint.StaticPart ajc$tjp_176;
    private static final JoinPoint.StaticPart ajc$tjp_177;
    private static final JoinPoint.StaticPart ajc$tjp_178;
    private static final JoinPoint.StaticPart ajc$tjp_179;
    private static final JoinPoint.StaticPart ajc$tjp_180;
    private static final JoinPoint.StaticPart ajc$tjp_181;
    /**
     * ajc$tjp_182 to ajc$tjp_196 are declared beside their accessors further down.
     */
    private static final JoinPoint.StaticPart ajc$tjp_197;
    private static final JoinPoint.StaticPart ajc$tjp_198;
    private static final JoinPoint.StaticPart ajc$tjp_199;
    private static final JoinPoint.StaticPart ajc$tjp_200;
    private static final JoinPoint.StaticPart ajc$tjp_201;
    private static final JoinPoint.StaticPart ajc$tjp_202;
    private static final JoinPoint.StaticPart ajc$tjp_203;
    private static final JoinPoint.StaticPart ajc$tjp_204;
    private static final JoinPoint.StaticPart ajc$tjp_205;
    private static final JoinPoint.StaticPart ajc$tjp_206;
    private static final JoinPoint.StaticPart ajc$tjp_207;
    private static final JoinPoint.StaticPart ajc$tjp_208;
    private static final JoinPoint.StaticPart ajc$tjp_209;
    private static final JoinPoint.StaticPart ajc$tjp_210;
    private static final JoinPoint.StaticPart ajc$tjp_211;
    private static final JoinPoint.StaticPart ajc$tjp_212;
    private static final JoinPoint.StaticPart ajc$tjp_213;
    private static final JoinPoint.StaticPart ajc$tjp_214;
    private static final JoinPoint.StaticPart ajc$tjp_215;
    private static final JoinPoint.StaticPart ajc$tjp_216;
    private static final JoinPoint.StaticPart ajc$tjp_217;
    private static final JoinPoint.StaticPart ajc$tjp_218;
    private static final JoinPoint.StaticPart ajc$tjp_219;
    private static final JoinPoint.StaticPart ajc$tjp_220;
    private static final JoinPoint.StaticPart ajc$tjp_221;
    private static final JoinPoint.StaticPart ajc$tjp_222;
    private static final JoinPoint.StaticPart ajc$tjp_223;
    private static final JoinPoint.StaticPart ajc$tjp_224;
    /**
     * Built from a constructor signature with the "initialization" kind rather than
     * "method-execution". ajc$tjp_225 to 227 are declared near the access$ helpers.
     */
    private static final JoinPoint.StaticPart ajc$tjp_228;
    
    static {
        // Any Throwable from the static block goes through rethrow$, which throws it unchanged.
        // Class initialization then fails with it, wrapped by the JVM in
        // ExceptionInInitializerError when it is not an Error.
        try {
            // Class.forName on this class during its own initialization returns the class already
            // being initialized by this thread.
            final Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences"));
            // Each makeSJP call pairs a join point kind with a method signature. The signature
            // strings give parameter types, parameter names and thrown types as colon-terminated
            // lists, then the return type.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("29", "getPersistentInstance", "com.seldevia.fc.common.DfPreferences", "", "", "", "com.seldevia.fc.common.DfPreferences"), 68);
            // The signatures are created in this mixed order, but each lands in the field named by
            // its number, so order does not matter.
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "initialize", "com.seldevia.fc.common.DfPreferences", "", "", "", "void"), 76);
            ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLoggingVerbose", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 406);
            ajc$tjp_100 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLogValidationExprEval", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 856);
            ajc$tjp_101 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValidationExprCurrencyCheckInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 861);
            ajc$tjp_102 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getValidationOverridesCurrencyCheckInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 866);
            ajc$tjp_103 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isValidationOverridesEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 871);
            ajc$tjp_104 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDisableJavaExprEvaluation", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 876);
            ajc$tjp_105 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLoadExprLibrary", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 881);
            ajc$tjp_106 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBOFCacheCurrencyCheckInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 886);
            ajc$tjp_107 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBofCacheCleanupInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 891);
            ajc$tjp_108 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCacheDirectory", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 896);
            ajc$tjp_109 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldAppendJarNamesToFilesInCache", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 901);
            ajc$tjp_11 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isTracingEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 411);
            ajc$tjp_110 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isServicesPreloadEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 906);
            ajc$tjp_111 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isExtensionLoaderFirstEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 911);
            ajc$tjp_112 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionSurrogateMode", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 916);
            ajc$tjp_113 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionSurrogateCheckInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 921);
            ajc$tjp_114 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionSurrogateCheckInterval", "com.seldevia.fc.common.DfPreferences", "int:", "value:", "", "void"), 926);
            ajc$tjp_115 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldTruncateLongValues", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 931);
            ajc$tjp_116 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTruncateLongValues", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 936);
            ajc$tjp_117 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldReturnNullWhenNoValues", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 941);
            ajc$tjp_118 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setReturnNullWhenNoValues", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 946);
            ajc$tjp_119 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldPreserveSessionInfoMessages", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 951);
            ajc$tjp_12 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTracingEnabled", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 416);
            ajc$tjp_120 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setPreserveSessionInfoMessages", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 956);
            ajc$tjp_121 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGlobalRegistryRepository", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 961);
            ajc$tjp_122 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGlobalRegistryRepository", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "value:", "", "void"), 970);
            ajc$tjp_123 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGlobalRegistryUsername", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 975);
            ajc$tjp_124 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGlobalRegistryUsername", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "value:", "", "void"), 984);
            ajc$tjp_125 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGlobalRegistryPassword", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 990);
            ajc$tjp_126 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGlobalRegistryPassword", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "value:", "", "void"), 1002);
            ajc$tjp_127 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGlobalRegistryDomain", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1007);
            ajc$tjp_128 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setGlobalRegistryDomain", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "value:", "", "void"), 1016);
            ajc$tjp_129 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getGlobalRegistryConnectAttemptInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1022);
            ajc$tjp_13 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTracingStackDepth", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 421);
            ajc$tjp_130 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEcisRmiRegistryHost", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1027);
            ajc$tjp_131 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setEcisRmiRegistryHost", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "host:", "", "void"), 1032);
            ajc$tjp_132 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEcisRmiRegistryPort", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1037);
            ajc$tjp_133 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isEcisRmiSslEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1042);
            ajc$tjp_134 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEcisRmiSslKeyStore", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1047);
            ajc$tjp_135 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEcisRmiSslKeyStorePassword", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1053);
            ajc$tjp_136 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getECISRmiName", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1058);
            ajc$tjp_137 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEcisLoginName", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1063);
            ajc$tjp_138 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEcisLoginPwd", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1068);
            ajc$tjp_139 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEcisSubDomainName", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1073);
            ajc$tjp_14 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLoggingLevelToForceStack", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 426);
            ajc$tjp_140 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMaxEcisBrokers", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1078);
            ajc$tjp_141 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMaxDocbaseBrokers", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1083);
            ajc$tjp_142 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEcisRequestTimeout", "com.seldevia.fc.common.DfPreferences", "", "", "", "long"), 1088);
            ajc$tjp_143 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isECIOptionEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1093);
            ajc$tjp_144 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setECIOptionEnabled", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 1098);
            ajc$tjp_145 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBackupEcisRmiRegistryHost", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1103);
            ajc$tjp_146 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getEcisRetryPeriod", "com.seldevia.fc.common.DfPreferences", "", "", "", "long"), 1108);
            ajc$tjp_147 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBackupEcisRmiRegistryPort", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1113);
            ajc$tjp_148 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMaxSearchResults", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1118);
            ajc$tjp_149 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMaxSearchResultsPerSource", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1123);
            ajc$tjp_15 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLoggingShowStackLevel", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "value:", "", "void"), 431);
            ajc$tjp_150 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSearchSourceCacheRefreshInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "long"), 1128);
            ajc$tjp_151 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSearchFormatCacheRefreshInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "long"), 1133);
            ajc$tjp_152 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSearchTypeCacheRefreshInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "long"), 1138);
            ajc$tjp_153 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isFullTextSearchEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1143);
            ajc$tjp_154 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDqlHintFile", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1148);
            ajc$tjp_155 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDqlHintFile", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "file:", "", "void"), 1153);
            ajc$tjp_156 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSearchRankingFile", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1158);
            ajc$tjp_157 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSearchRankingFile", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "file:", "", "void"), 1163);
            ajc$tjp_158 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVdmMaxChildFlushCount", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1168);
            ajc$tjp_159 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsAvailabilityRefreshInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1173);
            ajc$tjp_16 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataDirectory", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 436);
            ajc$tjp_160 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsConfigRefreshInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1178);
            ajc$tjp_161 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsGrRefreshInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1183);
            ajc$tjp_162 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsProtocolHandlerCount", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1193);
            ajc$tjp_163 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsProtocolHandlerClassName", "com.seldevia.fc.common.DfPreferences", "int:", "index:", "", "java.lang.String"), 1205);
            ajc$tjp_164 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAcsProtocolHandlerProtocol", "com.seldevia.fc.common.DfPreferences", "int:", "index:", "", "java.lang.String"), 1217);
            ajc$tjp_165 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBocsCheckKeepNumberOfCycles", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1222);
            ajc$tjp_166 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBocsCheckHttpMethod", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1227);
            ajc$tjp_167 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCheckAcsAvailability", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1232);
            ajc$tjp_168 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCheckAcsAvailability", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 1240);
            ajc$tjp_169 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLdifFileCharSetName", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1245);
            ajc$tjp_17 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUserDirectory", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 441);
            ajc$tjp_170 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePolicyEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1250);
            ajc$tjp_171 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setStoragePolicyEnabled", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 1255);
            ajc$tjp_172 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIgnoreStorageRuleErrors", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1260);
            ajc$tjp_173 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePolicyValidationInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1265);
            ajc$tjp_174 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConfigFile", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1270);
            ajc$tjp_175 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConfigDir", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1275);
            ajc$tjp_176 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConfigCheckInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1280);
            ajc$tjp_177 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityKeystoreFile", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1285);
            ajc$tjp_178 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityKeystorePasswd", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1290);
            ajc$tjp_179 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getName", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1295);
            ajc$tjp_18 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isUserDirectoryDefaulted", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 446);
            ajc$tjp_180 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSecurityKeystorePrivateKeyPassword", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1301);
            ajc$tjp_181 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSpecialCharInAttrValEncoded", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1306);
            ajc$tjp_182 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isPrivilegeEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1311);
            ajc$tjp_183 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isPrivilegeAnonymous", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1316);
            ajc$tjp_184 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getVerifyRegistration", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1321);
            ajc$tjp_185 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setVerifyRegistration", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 1326);
            // Setters that declare DfException list it in the thrown-types argument
            // ("com.seldevia.fc.common.DfException:"). Getters leave that argument empty.
            ajc$tjp_186 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTokenStorageEnabled", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "com.seldevia.fc.common.DfException:", "void"), 1334);
            ajc$tjp_187 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isTokenStorageEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1339);
            ajc$tjp_188 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setTokenStorageDir", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "dir:", "com.seldevia.fc.common.DfException:", "void"), 1347);
            ajc$tjp_189 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTokenStorageDir", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1352);
            ajc$tjp_19 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCheckoutDirectory", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 451);
            ajc$tjp_190 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionSecureConnectDefault", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "value:", "", "void"), 1361);
            ajc$tjp_191 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionSecureConnectDefault", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1366);
            ajc$tjp_192 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setMachineId", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "value:", "", "void"), 1374);
            ajc$tjp_193 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMachineId", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1379);
            ajc$tjp_194 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRelationshipSchemaExpirationInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1384);
            ajc$tjp_195 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setRelationshipSchemaExpirationInterval", "com.seldevia.fc.common.DfPreferences", "int:", "value:", "", "void"), 1389);
            ajc$tjp_196 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocalDiskfullLimit", "com.seldevia.fc.common.DfPreferences", "", "", "", "long"), 1394);
            ajc$tjp_197 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocalDiskfullCheckInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1399);
            ajc$tjp_198 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isLocalCleanOnInit", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1404);
            ajc$tjp_199 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isCleanOnDiskfull", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1409);
            // For a static method, the static part alone is recorded here; the calls later pass
            // null for this and target.
            ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("29", "isInstanceInitialized", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 104);
            ajc$tjp_20 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isCheckoutDirectoryDefaulted", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 456);
            ajc$tjp_200 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDisregardSessionAuthentication", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1422);
            ajc$tjp_201 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isTrustedLoginAllowed", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1427);
            ajc$tjp_202 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isWeakDisconnectAllowed", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1432);
            ajc$tjp_203 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWeakDisconnectAllowed", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 1437);
            ajc$tjp_204 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isWeakSetDocbaseScopeAllowed", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1442);
            ajc$tjp_205 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWeakSetDocbaseScopeAllowed", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 1447);
            ajc$tjp_206 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getJMXConnectorServerPort", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1451);
            ajc$tjp_207 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getJMXReadOnlyUser", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1456);
            ajc$tjp_208 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getJMXReadOnlyPassword", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1461);
            ajc$tjp_209 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getJMXReadWriteUser", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1466);
            ajc$tjp_21 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getExportDirectory", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 461);
            ajc$tjp_210 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getJMXReadWritePassword", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1471);
            ajc$tjp_211 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMBeanServerDomainName", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1476);
            ajc$tjp_212 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMBeanServerProvider", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1481);
            ajc$tjp_213 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getOperationsCustomizationVersion", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 1486);
            ajc$tjp_214 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setOperationsCustomizationVersion", "com.seldevia.fc.common.DfPreferences", "int:", "version:", "", "void"), 1491);
            ajc$tjp_215 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getDefaultLanguage", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1496);
            ajc$tjp_216 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLdapBofValidatePassword", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1809);
            ajc$tjp_217 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLdapBofValidatePassword", "com.seldevia.fc.common.DfPreferences", "boolean:", "validate:", "com.seldevia.fc.common.DfException:", "void"), 1814);
            ajc$tjp_218 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllowLightObjectParentChanges", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1819);
            ajc$tjp_219 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAllowLightObjectParentChanges", "com.seldevia.fc.common.DfPreferences", "boolean:", "allowChanges:", "com.seldevia.fc.common.DfException:", "void"), 1824);
            ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isExportDirectoryDefaulted", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 466);
            ajc$tjp_220 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLogMaterializeStack", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1829);
            ajc$tjp_221 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLogMaterializeStack", "com.seldevia.fc.common.DfPreferences", "boolean:", "logStack:", "com.seldevia.fc.common.DfException:", "void"), 1834);
            // access$000 takes a Field and returns RawPreferenceMetadata, the same shape as
            // getRawPreferenceMetadata.
            ajc$tjp_222 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$000", "com.seldevia.fc.common.DfPreferences", "java.lang.reflect.Field:", "x0:", "", "com.seldevia.fc.common.DfPreferences$RawPreferenceMetadata"), 50);
            // access$200 returns a String array and takes no argument.
            ajc$tjp_223 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$200", "com.seldevia.fc.common.DfPreferences", "", "", "", "[Ljava.lang.String;"), 50);
            // access$300 takes the preferences and a String array and returns an int, the same
            // shape as access$500 further down.
            ajc$tjp_224 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$300", "com.seldevia.fc.common.DfPreferences", "com.seldevia.fc.common.DfPreferences:[Ljava.lang.String;:", "x0:x1:", "com.seldevia.fc.common.DfException:", "int"), 50);
            // Its field ajc$tjp_225 is declared further down and used by access$400.
            ajc$tjp_225 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$400", "com.seldevia.fc.common.DfPreferences", "com.seldevia.fc.common.DfPreferences:java.lang.String:", "x0:x1:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.impl.preferences.TypedPreferences$PreferenceMetadata"), 50);
            ajc$tjp_226 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$500", "com.seldevia.fc.common.DfPreferences", "com.seldevia.fc.common.DfPreferences:[Ljava.lang.String;:", "x0:x1:", "com.seldevia.fc.common.DfException:", "int"), 50);
            ajc$tjp_227 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$600", "com.seldevia.fc.common.DfPreferences", "com.seldevia.fc.common.DfPreferences:java.lang.String:", "x0:x1:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.impl.preferences.TypedPreferences$PreferenceMetadata"), 50);
            // The constructor join point, built with makeConstructorSig. Its parameter list is the
            // single boolean named persistent.
            ajc$tjp_228 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.common.DfPreferences", "boolean:", "persistent:", ""), 347);
            ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRegistryMode", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 471);
            ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRegistryFile", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 476);
            ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionMaxDeadlockRetries", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 481);
            ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionMaxDeadlockRetries", "com.seldevia.fc.common.DfPreferences", "int:", "value:", "", "void"), 486);
            ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionMaxErrorRetries", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 491);
            ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionMaxOpenRetries", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 496);
            ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbrokerHostCount", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 501);
            ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "access", "com.seldevia.fc.common.DfPreferences", "", "", "", "com.seldevia.fc.common.DfPreferences"), 114);
            ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbrokerHost", "com.seldevia.fc.common.DfPreferences", "int:", "index:", "", "java.lang.String"), 506);
            ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbrokerPort", "com.seldevia.fc.common.DfPreferences", "int:", "index:", "", "int"), 511);
            ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbrokerNetworkProtocol", "com.seldevia.fc.common.DfPreferences", "int:", "index:", "", "java.lang.String"), 516);
            ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbrokerTimeout", "com.seldevia.fc.common.DfPreferences", "int:", "index:", "", "int"), 521);
            ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRecordInlineDescendants", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 526);
            ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isStrictURI", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 531);
            ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "areResourceDiagnosticsEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 536);
            ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldThrowWarnings", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 541);
            ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setThrowWarnings", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 546);
            ajc$tjp_39 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldWarnAboutRenamedPreference", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 551);
            ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getRawPreferenceMetadataFromAnnotations", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.util.List"), 132);
            ajc$tjp_40 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWarnAboutRenamedPreference", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 556);
            ajc$tjp_41 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldWarnAboutDeprecatedPreference", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 561);
            ajc$tjp_42 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWarnAboutDeprecatedPreference", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 566);
            ajc$tjp_43 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "shouldWarnAboutDcmlCall", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 571);
            ajc$tjp_44 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setWarnAboutDmclCall", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 576);
            ajc$tjp_45 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMacResourceFileExt", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 581);
            ajc$tjp_46 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getQueryCacheSize", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 586);
            ajc$tjp_47 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectCacheSize", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 591);
            ajc$tjp_48 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDDInfoCacheSize", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 596);
            ajc$tjp_49 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTypeCacheSize", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 601);
            ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getRawPreferenceMetadata", "com.seldevia.fc.common.DfPreferences", "java.lang.reflect.Field:", "f:", "", "com.seldevia.fc.common.DfPreferences$RawPreferenceMetadata"), 152);
            ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFormatCurrencyCheckInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 606);
            ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoreCurrencyCheckInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 611);
            ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTypeCurrencyCheckInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 616);
            ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isCurrencyScopingEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 621);
            ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCurrencyScopingMaximumQueryResultCount", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 626);
            ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getMaximumSessionCount", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 631);
            ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isSessionPoolEnabled", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 636);
            ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionPoolEnabled", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 641);
            ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionPoolExpirationInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 646);
            ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionPoolExpirationInterval", "com.seldevia.fc.common.DfPreferences", "int:", "value:", "", "void"), 651);
            // The definePreference signature taking RawPreferenceMetadata and boolean.
            ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "definePreference", "com.seldevia.fc.common.DfPreferences", "com.seldevia.fc.common.DfPreferences$RawPreferenceMetadata:boolean:", "data:persistent:", "", "void"), 358);
            ajc$tjp_60 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionReuseLimit", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 656);
            ajc$tjp_61 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionReuseLimit", "com.seldevia.fc.common.DfPreferences", "int:", "value:", "", "void"), 661);
            ajc$tjp_62 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionDynamicDelay", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 666);
            ajc$tjp_63 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionDynamicDelay", "com.seldevia.fc.common.DfPreferences", "int:", "value:", "", "void"), 671);
            ajc$tjp_64 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionPoolMode", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 676);
            ajc$tjp_65 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionPoolMode", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "mode:", "", "void"), 681);
            ajc$tjp_66 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocalDir", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 686);
            ajc$tjp_67 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLocalDir", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "value:", "", "void"), 691);
            ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataUmask", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 696);
            ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUseCompression", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 701);
            ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "adjustDefaultDatePattern", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "pattern:", "", "java.lang.String"), 384);
            ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isExternStoreContentStatic", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 706);
            ajc$tjp_71 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIsExternStoreContentStatic", "com.seldevia.fc.common.DfPreferences", "boolean:", "v:", "", "void"), 711);
            ajc$tjp_72 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getUseContentServer", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 716);
            ajc$tjp_73 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCAStoreMaxWriteAttempts", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 721);
            ajc$tjp_74 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCAStoreMaxWriteAttempts", "com.seldevia.fc.common.DfPreferences", "int:", "count:", "", "void"), 726);
            ajc$tjp_75 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCAStoreWriteSleepInterval", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 731);
            ajc$tjp_76 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCAStoreWriteSleepInterval", "com.seldevia.fc.common.DfPreferences", "int:", "v:", "", "void"), 736);
            ajc$tjp_77 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isUseContentServerDefaulted", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 741);
            ajc$tjp_78 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationCodeCount", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 746);
            ajc$tjp_79 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getApplicationCode", "com.seldevia.fc.common.DfPreferences", "int:", "index:", "", "java.lang.String"), 751);
            // The loadProperties signature with Properties and boolean.
            ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("11", "loadProperties", "com.seldevia.fc.common.DfPreferences", "java.util.Properties:boolean:", "persistentValues:initialLoad:", "", "void"), 392);
            ajc$tjp_80 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getObjectIdBatchSize", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 756);
            ajc$tjp_81 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLocale", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 761);
            ajc$tjp_82 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTimeZone", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 766);
            ajc$tjp_83 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCodepage", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 771);
            ajc$tjp_84 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setCodepage", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "value:", "", "void"), 776);
            ajc$tjp_85 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDateFormat", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 781);
            ajc$tjp_86 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setDateFormat", "com.seldevia.fc.common.DfPreferences", "java.lang.String:", "value:", "", "void"), 786);
            ajc$tjp_87 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isDateFormatDefaulted", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 791);
            ajc$tjp_88 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBatchHintSize", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 796);
            ajc$tjp_89 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReferenceBindingLabel", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 801);
            ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isLoggingVerbose", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 401);
            ajc$tjp_90 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getBatchManagerMaxBatchSize", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 806);
            ajc$tjp_91 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIncludeExceptionStack", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 811);
            ajc$tjp_92 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIncludeExceptionStack", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 816);
            ajc$tjp_93 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIncludeExceptionId", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 821);
            ajc$tjp_94 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIncludeExceptionId", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 826);
            ajc$tjp_95 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getIncludeExceptionDecoration", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 831);
            ajc$tjp_96 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setIncludeExceptionDecoration", "com.seldevia.fc.common.DfPreferences", "boolean:", "value:", "", "void"), 836);
            ajc$tjp_97 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLogValidationExprAll", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 841);
            ajc$tjp_98 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLogValidationExprCode", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 846);
            ajc$tjp_99 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLogValidationExprTree", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 851);
            // Interning lets RegistryModeHandler compare its own interned value. It uses equals
            // anyway.
            REG_MODE_WINDOWS = "windows".intern();
            REG_MODE_FILE = "file".intern();
            // The order here fixes the order in which equalizeRepeatingAttributeLengths pads the
            // lists; each list is padded with its own prototype.
            CORRELATED_DOCBROKER_SET = new String[] { "dfc.docbroker.host", "dfc.docbroker.port", "dfc.docbroker.timeout", "dfc.docbroker.protocol", "dfc.docbroker.service" };
            // These three literals must equal DFC_TRACING_LOG_CATEGORY, DFC_TRACING_LOG_LEVEL and
            // DFC_TRACING_LOG_ADDITIVITY.
            CORRELATED_TRACING_LOG_SET = new String[] { "dfc.tracing.log.category", "dfc.tracing.log.level", "dfc.tracing.log.additivity" };
            // Must equal the two ACS protocol handler keys declared above.
            ACS_CORRELATED_PROTOCOL_HANDLER_SET = new String[] { "dfc.acs.protocol.handler.class_name", "dfc.acs.protocol.handler.protocol" };
            // Fixed at class initialization from the host OS. It becomes the default through
            // defaultValueFromField.
            DEFAULT_RECORD_INLINE_DESCENDANTS = DfSystem.isOSWindows();
            // True only when the DebugSessionManager system property is set at class
            // initialization. Any value, even empty, counts.
            DEFAULT_DIAGNOSTICS_MODE = (System.getProperty("DebugSessionManager") != null);
            // Charset.defaultCharset() is read once, so later changes to the file.encoding
            // property have no effect here.
            DEFAULT_CODEPAGE = Charset.defaultCharset().name();
            // The no-argument SimpleDateFormat uses the default locale's pattern, which is passed
            // through DateFormatUtil.addSeconds and then convertToFourDigitYear.
            DEFAULT_DATE_FORMAT = adjustDefaultDatePattern(new SimpleDateFormat().toPattern());
            // Calls the static helper further down. It may log through DfLogger while this class
            // is still initializing.
            DEFAULT_LANGUAGE = getDefaultLanguage();
            DEFAULT_TIMEZONE = TimeZone.getDefault().getID();
            DEFAULT_VERSION = VersionFinder.getDFCVersion();
            // The negation makes verification default on when no native code is present, and off
            // when it is.
            DEFAULT_VERIFY_REGISTRATION = !NativeCodeIndicator.isNativeJNICodePresent();
            // Both instances, the manager and the metadata list start null. getInstance and
            // getPersistentInstance fill them on first use.
            DfPreferences.s_activeInstance = null;
            DfPreferences.s_persistentInstance = null;
            DfPreferences.s_preferencesManager = null;
            DfPreferences.s_rawPreferenceMetadata = null;
        } catch (Throwable undeclared$) {
            // Throws the caught Throwable unchanged. The return type lets the statement be written
            // as throw.
            throw rethrow$(undeclared$);
        }
    }



    /**
     * The handler for "dfc.date_format". It normalizes a pattern, validates it against the session
     * locale, and stores the adjusted form.
     */
    static class DateFormatHandler extends DfAbstractAttributeFilter
    {

        /**
         * The no-argument constructor is what getRawPreferenceMetadata calls through
         * Class.newInstance.
         */
        public DateFormatHandler()
        {
        }

        /**
         * This overrides set only, so reads return the stored adjusted pattern unchanged.
         */
        @Override
        public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
            throws DfException
        {
        	// Only this exact text is rewritten, replacing the mi minutes token and the month mm
        	// with Java's MM and mm. "DD/MM/YYYY hh:mi:ss" is not matched. A null value throws
        	// NullPointerException here.
        	if(value.equals("dd/mm/yyyy hh:mi:ss"))
        		value="dd/MM/yyyy hh:mm:ss";
            // The value kept for the error message is taken after the special-case rewrite, so a
            // failure reports the rewritten pattern.
            String declaredFormat = value;
            // Unlike adjustDefaultDatePattern, this path adds seconds only and does not convert
            // the year.
            String value1 = adjustDatePattern(value);
            // The warning carries both the old and the new pattern, and it is logged only when
            // addSeconds changed something.
            if(!value.equals(value1))
                DfLogger.warn(this, "DFC_PREFERENCE_DATE_FORMAT_CHANGE", new Object[] {
                    value, value1
                }, null);
            value = value1;
            try
            {
                // validate the pattern against the preferences' locale
                Locale loc = DocbaseLocaleUtility.getLocale(((DfPreferences)object).getLocale());
               // Constructing a DocbaseDateFormat is the validation. The object is discarded, and
               // an invalid pattern raises IllegalArgumentException.
               new DocbaseDateFormat(value, loc);
            }
            catch(IllegalArgumentException e)
            {
                // Converts the unchecked parse failure into the checked DfException that set
                // declares.
                throw DfException.newIllegalDateFormatException(declaredFormat);
            }
            // Stores the adjusted pattern, not the caller's text.
            super.set(object, attributeName, valueIndex, value);
        }

        private String adjustDatePattern(String pattern)
        {
           // A separate method from adjustDefaultDatePattern, so only the default value also gets
           // the four-digit year conversion.
           return DateFormatUtil.addSeconds(pattern);
        }

    }

    /**
     * The handler for "dfc.registry.mode". It accepts "windows" only on a Windows host and "file"
     * everywhere.
     */
    static class RegistryModeHandler extends DfAbstractAttributeFilter
    {

        @Override
        public void set(IDfTypedObject object, String attributeName, int valueIndex, String value)
            throws DfException
        {
            // toLowerCase() without a locale uses the default locale. "FILE" becomes "file", and a
            // null value throws NullPointerException.
            String newValue = value.toLowerCase().intern();
            // A Windows value on another OS is rejected before anything is stored.
            if(newValue.equals(DfPreferences.REG_MODE_WINDOWS))
            {
                if(!DfSystem.isOSWindows())
                    throw new IllegalArgumentException("Invalid registry mode for non-Windows system");
            } else
            if(!newValue.equals(DfPreferences.REG_MODE_FILE))
                throw new IllegalArgumentException("Invalid registry mode");
            // Stores the lowercased, interned text, so "File" is kept as "file".
            super.set(object, attributeName, valueIndex, newValue);
        }

        /**
         * The public no-argument constructor lets getRawPreferenceMetadata instantiate this
         * handler with Class.newInstance.
         */
        public RegistryModeHandler()
        {
        }
    }

    /**
     * The handler of the password keys. Values are encrypted on the way in and decrypted on the
     * way out.
     */
    static class PasswordHandler extends DfAbstractAttributeFilter
    {

        /**
         * Mask is an annotation from the tracing package, placed on the result and on the set
         * argument.
         */
        @Override
        @Mask
        public String get(IDfTypedObject object, String attributeName, int valueIndex)
            throws DfException
        {
            // Reads the stored, encrypted form through the base filter.
            String result = super.get(object, attributeName, valueIndex);

            // An empty or null stored value is returned unchanged, without a decryption attempt.
            if(StringUtil.isEmptyOrNull(result))
                return result;
            // Decryption failures propagate as DfException to the caller of get.
            return RegistryPasswordUtils.decrypt(result);
        }

        @Override
        public void set(IDfTypedObject object, String attributeName, int valueIndex, @Mask String value)
            throws DfException
        {
            // Text that already decrypts is stored as given, so setting a value read back from
            // another store does not encrypt it twice.
            value = encryptIfNecessary(value);
            super.set(object, attributeName, valueIndex, value);
        }

        // a value that already decrypts is stored as is; otherwise it is treated as plain text
        private String encryptIfNecessary(@Mask String value)
            throws DfException
        {
            // Decryption is used as the test: success means the value is already in encrypted
            // form.
            try
            {
                RegistryPasswordUtils.decrypt(value);
                return value;
            }
            catch(DfException e)
            {
                // Only these two causes, a Base64 format error or a wrong block size, mean plain
                // text. Example: a plain value that is not valid Base64 fails decoding and is
                // encrypted. Any other DfException is rethrown.
                if((e.getCause() instanceof DfBase64FormatException) || (e.getCause() instanceof IllegalBlockSizeException))
                {
                    return RegistryPasswordUtils.encrypt(value);
                }
                throw e;
            }
        }

        /**
         * Needed by Class.newInstance in getRawPreferenceMetadata.
         */
        public PasswordHandler()
        {
        }
    }




	/**
	 * The class lock guards the lazy creation. A second thread waits here until initialize has
	 * filled both instances. This method itself has no tracing advice.
	 */
	public static synchronized DfPreferences getInstance() {
		// Checks only the active instance. initialize sets both instances in one call, so the
		// persistent one is filled too.
		if (s_activeInstance == null) {
			initialize();
		}

		return s_activeInstance;
	}

	/**
	 * Synchronized on the class, like getInstance, so the two cannot both run initialize.
	 */
	public static synchronized DfPreferences getPersistentInstance() {
		// The join point is built at most once per call. Each advice site builds it if it is still
		// null, then reuses it.
		JoinPoint point = null;

		DfPreferences result;
		try {
			// The guard is checked again at each advice site, so tracing switched on or off during
			// a call can give before advice without its matching after advice.
			if (BaseTracingAspect.ajc$if_0()) {
				// aspectOf returns the aspect's singleton instance.
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					// Static method, so this and target are both null.
					point = Factory.makeJP(ajc$tjp_0, null, null);
				}

				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}

			// Triggers initialize if the persistent instance has not been created yet.
			if (s_persistentInstance == null) {
				initialize();
			}

			result = s_persistentInstance;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_0, null, null);
				}

				// The after-returning advice receives the instance as the returned value.
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_0, null, null);
				}

				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}

			// Java's precise rethrow lets this throw without a throws clause, because the try body
			// throws only unchecked exceptions.
			throw e;
		}

		return result;
	}

	/**
	 * Called only from getInstance and getPersistentInstance, which already hold the class lock,
	 * so it needs no lock of its own.
	 */
	private static void initialize() {
		JoinPoint point = null;

		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_1, null, null);
				}

				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}

			// Must come first, because the private constructor iterates s_rawPreferenceMetadata
			// and would hit a null list otherwise.
			s_rawPreferenceMetadata = getRawPreferenceMetadataFromAnnotations();
			// Constructed with persistent = false, so only dynamic preferences get the dynamic
			// flag.
			s_activeInstance = new DfPreferences(false);
			// With persistent = true, every preference gets the dynamic flag.
			s_persistentInstance = new DfPreferences(true);
			// The manager receives both instances after they are fully defined.
			s_preferencesManager = new PreferencesManager(s_activeInstance, s_persistentInstance);
			// The callbacks run after s_activeInstance is set. A callback that calls getInstance
			// re-enters the held class lock and gets the new instance instead of starting
			// initialize again.
			LoggingConfigurator.onPreferencesInitialized();
			// Tracing is told after logging, in that order.
			Tracing.onPreferencesInitialized();

			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_1, null, null);
				}

				// The method is void, so null is reported as the returned value.
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
			}

		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_1, null, null);
				}

				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}

			throw e;
		}
	}

	/**
	 * Unlike getInstance, it never triggers initialize. It only reports whether the active
	 * instance exists.
	 */
	public static synchronized boolean isInstanceInitialized() {
		JoinPoint point = null;

		boolean result;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_2, null, null);
				}

				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}

			// Tests only the active instance.
			boolean initialized = s_activeInstance != null;
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				// The primitive result is boxed for the advice only when tracing is on.
				Object returned = Conversions.booleanObject(initialized);
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_2, null, null);
				}

				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
			}

			result = initialized;
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_2, null, null);
				}

				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}

			throw e;
		}

		return result;
	}

	/**
	 * Not synchronized itself. The locking happens in getInstance, which it calls.
	 */
	public static DfPreferences access() {
		JoinPoint point = null;

		DfPreferences result;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_3, null, null);
				}

				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}

			// Delegates to getInstance, so the first call to access also initializes.
			result = DfPreferences.getInstance();
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_3, null, null);
				}

				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
		} catch (Throwable e) {
			if (BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if (point == null) {
					point = Factory.makeJP(ajc$tjp_3, null, null);
				}

				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
			}

			throw e;
		}

		return result;
	}

	// Replaces a requested locale with the best supported one before storing it.
	static class LocaleHandler extends DfAbstractAttributeFilter {
		/**
		 * The join point for set, created in the static block below.
		 */
		private static final JoinPoint.StaticPart ajc$tjp_0;
		/**
		 * The join point for the constructor.
		 */
		private static final JoinPoint.StaticPart ajc$tjp_1;

		static {
			// The handler's own static block. A failure goes through this class's rethrow$.
			try {
				Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences$LocaleHandler"));
				ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.seldevia.fc.common.DfPreferences$LocaleHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:java.lang.String:", "object:attributeName:valueIndex:requestedLanguage:", "com.seldevia.fc.common.DfException:", "void"), 1544);
				ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.common.DfPreferences$LocaleHandler", "", "", ""), 1540);
			} catch (Throwable undeclared) {
				throw rethrow$(undeclared);
			}
		}

		/**
		 * The parameter name requestedLanguage matches the signature recorded in ajc$tjp_0.
		 */
		public void set(IDfTypedObject object, String attributeName, int valueIndex, String requestedLanguage) throws DfException {
			JoinPoint point = null;

			try {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						// All four arguments go into the join point, the int boxed with
						// Conversions.intObject.
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), requestedLanguage});
					}

					aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
				}

				// Replaces the request with the best supported locale name. A null from the lookup
				// means no supported match.
				String supportedLanguage = DocbaseLocaleUtility.getBestFitSupportedLocaleName(requestedLanguage);
				// An unsupported request throws IllegalArgumentException before anything is
				// stored.
				if (supportedLanguage == null) {
					throw new IllegalArgumentException("Invalid or unsupported locale - " + requestedLanguage);
				}

				// The debug message is logged only when the stored name differs from the request.
				if (!supportedLanguage.equals(requestedLanguage)) {
					// Logs with this handler instance as the source.
					DfLogger.debug(DfPreferences.LocaleHandler.this, "DFC_PREFERENCE_LOCALE_MODIFIED", new Object[]{requestedLanguage, supportedLanguage}, (Throwable)null);
				}

				// Stores the supported name, not the requested one.
				super.set(object, attributeName, valueIndex, supportedLanguage);
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					// The method is void, so null is the value passed to after-returning.
					Object returned = null;
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), requestedLanguage});
					}

					aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
				}

			} catch (Throwable e) {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), requestedLanguage});
					}

					aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
				}

				throw e;
			}
		}

		/**
		 * The constructor does no work of its own. Only the tracing advice runs.
		 */
		public LocaleHandler() {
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

					// The constructor uses the after-returning variant that takes no returned
					// value.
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

		/**
		 * The unchecked cast to T lets a checked Throwable leave without being declared. Callers
		 * write throw rethrow$(...) to satisfy the compiler's flow analysis.
		 */
		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	// Rejects time zone values that are not valid or not supported.
	static class TimeZoneHandler extends DfAbstractAttributeFilter {
		/**
		 * The join point for set.
		 */
		private static final JoinPoint.StaticPart ajc$tjp_0;
		private static final JoinPoint.StaticPart ajc$tjp_1;

		static {
			try {
				Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences$TimeZoneHandler"));
				ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.seldevia.fc.common.DfPreferences$TimeZoneHandler", "com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:java.lang.String:", "object:attributeName:valueIndex:value:", "com.seldevia.fc.common.DfException:", "void"), 1562);
				ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.common.DfPreferences$TimeZoneHandler", "", "", ""), 1558);
			} catch (Throwable undeclared) {
				throw rethrow$(undeclared);
			}
		}

		/**
		 * The value is stored unchanged if valid. No best-fit mapping is done, unlike
		 * LocaleHandler.
		 */
		public void set(IDfTypedObject object, String attributeName, int valueIndex, String value) throws DfException {
			JoinPoint point = null;

			try {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
					}

					aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
				}

				// Validity is decided by TimeZoneUtil.isValidTimeZone. An invalid ID throws
				// IllegalArgumentException naming the value.
				if (!TimeZoneUtil.isValidTimeZone(value)) {
					throw new IllegalArgumentException("Invalid or unsupported time zone - " + value);
				}

				// Reached only for IDs accepted above.
				super.set(object, attributeName, valueIndex, value);
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					Object returned = null;
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
					}

					aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
				}

			} catch (Throwable e) {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
					}

					aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
				}

				throw e;
			}
		}

		/**
		 * An empty constructor wrapped in tracing advice.
		 */
		public TimeZoneHandler() {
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

		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * One preference's parsed annotation data, built by getRawPreferenceMetadata. It is shared
	 * unchanged by the active and the persistent instance.
	 */
	private static class RawPreferenceMetadata {
		/**
		 * The value of the constant field, which is the key name, not the field's Java name.
		 */
		public String preferenceName;
		/**
		 * A single object, or an array for a repeating preference: String[], Boolean[] or
		 * Integer[]. It is replaced wholesale by defaultValueFromField when that is set.
		 */
		public Object defaultValue;
		/**
		 * The value appended when a correlated list is padded. It becomes an empty Object[] when
		 * defaultValueFromField is used.
		 */
		public Object prototypeValue;
		/**
		 * Null for boolean keys and for string keys without validValues unless a handler class is
		 * named.
		 */
		public IDfAttributeHandler handler;
		/**
		 * Chooses between defaultValue and defaultValues in getRawPreferenceMetadata.
		 */
		public boolean repeating;
		/**
		 * ORed with the instance's persistent flag in definePreference.
		 */
		public boolean dynamic;
		public boolean deprecated;
		public String description;
		/**
		 * Each entry becomes a defineAlias call to preferenceName.
		 */
		public String[] aliases;
		private static final JoinPoint.StaticPart ajc$tjp_0;
		private static final JoinPoint.StaticPart ajc$tjp_1;

		static {
			try {
				Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences$RawPreferenceMetadata"));
				ajc$tjp_0 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.common.DfPreferences$RawPreferenceMetadata", "", "", ""), 117);
				ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("1000", "com.seldevia.fc.common.DfPreferences$RawPreferenceMetadata", "com.seldevia.fc.common.DfPreferences$1:", "x0:", ""), 117);
			} catch (Throwable undeclared) {
				throw rethrow$(undeclared);
			}
		}

		/**
		 * Private, and only the enclosing class creates these.
		 */
		private RawPreferenceMetadata() {
			JoinPoint point = null;

			try {
				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this);
					}

					aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
				}

				if (BaseTracingAspect.ajc$if_0()) {
					TracingAspect aspect = TracingAspect.aspectOf();
					if (point == null) {
						point = Factory.makeJP(ajc$tjp_0, this, this);
					}

					aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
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

		private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}






  private static List<RawPreferenceMetadata> getRawPreferenceMetadataFromAnnotations() {
    final List<RawPreferenceMetadata> metadata = new ArrayList<>();
    // locking down this call with a privileged action so that it
    // is not required to grant reflection permissions to this code base.
    AccessController.doPrivileged(new PrivilegedAction<Void>() {
      public Void run() {
        for (Field f : DfPreferences.class.getDeclaredFields()) {
          // Fields without @Preference, such as the DEFAULT_ values and join point parts, are
          // skipped.
          if (f.isAnnotationPresent(Preference.class)) {
            // A DfRuntimeException from a bad declaration escapes run and doPrivileged, and aborts
            // initialize.
            metadata.add(getRawPreferenceMetadata(f));
          }
        }

        return null;
      }
    });
    // The list is returned after run completes, so it is fully filled.
    return metadata;
  }

  /**
   * Builds the metadata of one field. Every declaration error is logged as fatal and thrown as
   * DfRuntimeException, so a bad annotation stops initialize.
   */
  private static RawPreferenceMetadata getRawPreferenceMetadata(Field f) {
    Object defaultValue = null;
    Object prototypeValue;
    IDfAttributeHandler handler = null;
    final String preferenceName;
    try {
      // Reads the static field. For DFC_BATCH_HINT_SIZE this yields "dfc.batch_hint_size".
      preferenceName = (String)f.get(null);
    } catch (IllegalAccessException ex) {
      String fieldName = f.getName();
      DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_CONSTRAINT_DECLARATION_ERROR",
                     new Object[]{fieldName}, ex);
      throw new DfRuntimeException("Unable to get value of preference constant: \"" +
                                   fieldName + "\"");
    }
    // Non-null, because the caller only passes fields that carry Preference.
    Preference preference = f.getAnnotation(Preference.class);

    // The branches are tried in the order String, Directory, File, Boolean, Integer. A field with
    // two constraints uses the first in that order.
    if (f.isAnnotationPresent(StringConstraint.class)) {
      StringConstraint stringConstraint = f.getAnnotation(StringConstraint.class);
      // A repeating key uses defaultValues(), a single key defaultValue().
      if (preference.repeating()) {
        defaultValue = stringConstraint.defaultValues();
      } else {
        defaultValue = stringConstraint.defaultValue();
      }

      prototypeValue = stringConstraint.prototypeValue();

      // A StringValuesHandler is built only when validValues is non-empty and no handler class is
      // named. A named handler, such as DocbrokerFilter, takes the place of the list.
      if (stringConstraint.validValues().length > 0 &&
          preference.handler() == IDfAttributeHandler.class) {
        handler = new StringValuesHandler(stringConstraint.validValues());
      }
    } else if (f.isAnnotationPresent(DirectoryConstraint.class)) {
      DirectoryConstraint directoryConstraint = f.getAnnotation(DirectoryConstraint.class);
      if (preference.repeating()) {
        defaultValue = directoryConstraint.defaultValues();
      } else {
        defaultValue = directoryConstraint.defaultValue();
      }
      prototypeValue = directoryConstraint.prototypeValue();

      // Always a DfDirectoryFilter. Since handler is then non-null, the named-handler step below
      // never replaces it.
      handler = new DfDirectoryFilter(directoryConstraint.create());
    } else if (f.isAnnotationPresent(FileConstraint.class)) {
      FileConstraint fileConstraint = f.getAnnotation(FileConstraint.class);
      if (preference.repeating()) {
        defaultValue = fileConstraint.defaultValues();
      } else {
        defaultValue = fileConstraint.defaultValue();
      }
      prototypeValue = fileConstraint.prototypeValue();

      // Always a DfFileFilter carrying mustExist, even when a handler class is named.
      handler = new DfFileFilter(fileConstraint.mustExist());
    } else if (f.isAnnotationPresent(BooleanConstraint.class)) {
      BooleanConstraint booleanConstraint = f.getAnnotation(BooleanConstraint.class);
      if (preference.repeating()) {
        // Annotation members hold boolean[], so the values are boxed one by one into Boolean[].
        boolean[] primitiveValues = booleanConstraint.defaultValues();
        Boolean[] values = new Boolean[primitiveValues.length];
        for (int ii = 0, limit = primitiveValues.length; ii < limit; ++ii) {
          values[ii] = primitiveValues[ii];
        }
        defaultValue = values;
      } else {
        // Autoboxed to Boolean. No handler is created for booleans unless one is named.
        defaultValue = booleanConstraint.defaultValue();
      }
      prototypeValue = booleanConstraint.prototypeValue();
    } else if (f.isAnnotationPresent(IntegerConstraint.class)) {
      IntegerConstraint integerConstraint = f.getAnnotation(IntegerConstraint.class);
      if (preference.repeating()) {
        // The int[] values are boxed into Integer[] the same way.
        int[] primitiveValues = integerConstraint.defaultValues();
        Integer[] values = new Integer[primitiveValues.length];
        for (int ii = 0, limit = primitiveValues.length; ii < limit; ++ii) {
          values[ii] = primitiveValues[ii];
        }
        defaultValue = values;
      } else {
        defaultValue = integerConstraint.defaultValue();
      }

      prototypeValue = integerConstraint.prototypeValue();
      int maxValue = integerConstraint.maxValue();
      int minValue = integerConstraint.minValue();

      // The check uses defaultValue() even for repeating keys. Example: the umask default 0 lies
      // within 0..511 and passes, while a default of 600 would throw here.
      if (integerConstraint.defaultValue() < minValue) {
        DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_CONSTRAINT_DECLARATION_ERROR",
                       new Object[]{preferenceName}, null);
        throw new DfRuntimeException("The default value for the \"" + preferenceName +
                                     "\" preference was less than the minimum value");
      } else if (integerConstraint.defaultValue() > maxValue) {
        DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_CONSTRAINT_DECLARATION_ERROR",
                       new Object[]{preferenceName}, null);
        throw new DfRuntimeException("The default value for the \"" + preferenceName +
                                     "\" preference was more than the maximum value");
      }

      // With no handler named, the bounds become a DfIntegerFilter.
      if (preference.handler() == IDfAttributeHandler.class) {
        handler = new DfIntegerFilter(minValue, maxValue);
      } else {
        try {
          // getConstructor finds only a public (int, int) constructor. DocbrokerIntegerFilter has
          // one.
          Constructor c = preference.handler().
            getConstructor(int.class, int.class);
          // The bounds are autoboxed into the newInstance varargs.
          handler = (IDfAttributeHandler)c.newInstance(minValue, maxValue);
        } catch (Exception ex) {
          DfLogger.fatal(DfPreferences.class,
                         "DFC_PREFERENCE_HANDLER_INSTANTIATION_ERROR",
                         new Object[]{preferenceName}, ex);
          throw new DfRuntimeException("Unable to instantiate custom handler \"" +
                                       preference.handler() +
                                       "\" with integer constraints for preference: \"" +
                                       preferenceName + "\"", ex);
        }
      }
    } else {
      // Every @Preference field must carry one of the five constraints. Otherwise initialize fails
      // here.
      DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_NO_CONSTRAINT_PROVIDED_ERROR",
                     new Object[]{preferenceName}, null);
      throw new DfRuntimeException("A mandatory constraint annotation was not provided for the \"" +
                                   preferenceName + "\" preference");
    }

    // A named handler is created here only if no branch above set one. This covers named string
    // and boolean handlers such as PasswordHandler or MachineIdHandler.
    if (preference.handler() != IDfAttributeHandler.class &&
        null == handler) {
      Class handlerClass = preference.handler();

      try {
        // Class.newInstance needs a no-argument constructor accessible from this class.
        handler = (IDfAttributeHandler)handlerClass.newInstance();
      } catch (Exception ex) {
        DfLogger.fatal(DfPreferences.class,
                       "DFC_PREFERENCE_HANDLER_INSTANTIATION_ERROR",
                       new Object[]{preferenceName}, ex);
        throw new DfRuntimeException("Unable to instantiate custom handler \"" +
                                     preference.handler() + "\" for preference: \"" + preferenceName + "\"", ex);
      }
    }

    // An empty name means no field was named.
    String fieldName = preference.defaultValueFromField();
    if (!fieldName.equals("")) {
      try {
        // getField finds public fields only. All DEFAULT_ fields are public static.
        Field defaultValueField = DfPreferences.class.getField(fieldName);

        // A primitive field such as DEFAULT_RECORD_INLINE_DESCENDANTS comes back boxed as Boolean.
        defaultValue = defaultValueField.get(null);
        // The prototype is cleared whenever the default comes from a field.
        prototypeValue = new Object[0];
      } catch (NoSuchFieldException ex) {
        DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_CONSTRAINT_DECLARATION_ERROR",
                       new Object[]{preferenceName}, ex);
        throw new DfRuntimeException("Preference \"" + preferenceName +
                                     "\" specified non-existent variable for default value: \"" + preference.defaultValueFromField() + "\"");
      } catch (IllegalAccessException ex) {
        DfLogger.fatal(DfPreferences.class, "DFC_PREFERENCE_CONSTRAINT_DECLARATION_ERROR",
                       new Object[]{preferenceName}, ex);
        throw new DfRuntimeException("Preference \"" + preferenceName +
                                     "\" specified non-accessible variable for default value: \"" + preference.defaultValueFromField() + "\"");
      }
    }

    // Copies every annotation attribute into the record. The handler is shared by both instances.
    RawPreferenceMetadata datum = new RawPreferenceMetadata();
    datum.defaultValue = defaultValue;
    datum.prototypeValue = prototypeValue;
    datum.deprecated = preference.deprecated();
    datum.description = preference.description();
    datum.dynamic = preference.dynamic();
    datum.handler = handler;
    datum.preferenceName = preferenceName;
    datum.repeating = preference.repeating();
    datum.aliases = preference.alias();

    return datum;
  }

  /**
   * Private, so only initialize constructs instances, and only after s_rawPreferenceMetadata is
   * filled.
   */
  private DfPreferences(boolean persistent) {
    super();

    for (RawPreferenceMetadata metadata :
         s_rawPreferenceMetadata) {
      // Defines every preference in list order on this instance.
      definePreference(metadata, persistent);
    }
  }

  private void definePreference(RawPreferenceMetadata data,
                                boolean persistent) {
    // The seventh argument is true on the persistent instance for every key, and on the active
    // instance only for dynamic keys.
    definePreference(data.preferenceName,
                     data.defaultValue,
                     data.prototypeValue,
                     data.handler,
                     data.repeating,
                     persistent || data.dynamic,
                     data.deprecated,
                     data.description);

    String[] aliases = data.aliases;
    // Annotation arrays are never null, so the null test only guards the loop. An empty alias list
    // defines nothing.
    if (null != aliases &&
        aliases.length > 0) {
      for (String alias : aliases) {
        // Each alias points at the preference name, not at another alias.
        defineAlias(alias,
                    data.preferenceName);
      }
    }
  }

  /**
   * Used only for DEFAULT_DATE_FORMAT: seconds are added first, then the year is made four-digit.
   */
  private static String adjustDefaultDatePattern(String pattern) {
    String result = DateFormatUtil.addSeconds(pattern);
    result = DateFormatUtil.convertToFourDigitYear(result);

    return result;
  }

  @Override
  public final void loadProperties(Properties persistentValues, boolean initialLoad) {
    // The base class loads the values first. Padding must follow, or a broker host without a
    // matching port would leave the lists misaligned.
    super.loadProperties(persistentValues, initialLoad);
    // Example: hosts [a, b] with port [1489] become ports [1489, 1489], and the timeout, protocol
    // and service lists are filled with their prototypes up to length 2.
    equalizeRepeatingAttributeLengths(CORRELATED_DOCBROKER_SET);
    equalizeRepeatingAttributeLengths(CORRELATED_TRACING_LOG_SET);
    // Keeps the ACS class-name and protocol lists aligned for the index accessors.
    equalizeRepeatingAttributeLengths(ACS_CORRELATED_PROTOCOL_HANDLER_SET);
  }



    /**
     * Writes "dfc.diagnostics.exception.throw_warnings". The parameter is named flag while the
     * recorded signature says value; only the type matters to the join point.
     */
    public void setThrowWarnings(boolean flag)
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				// The boolean is boxed so the join point can carry it as its single argument.
				point = Factory.makeJP(ajc$tjp_38, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		// Writes through the base setter. Any handler behaviour is left to the base class.
		setBooleanUnchecked("dfc.diagnostics.exception.throw_warnings", flag);
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_38, this, this, Conversions.booleanObject(flag));
			}
			// A void method, so null is reported as the returned value.
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
		}
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_38, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		// Rethrows the original Throwable after the after-throwing advice.
		throw t;
	}
    }

    /**
     * Default false. Returns whether renamed keys should warn.
     */
    public boolean shouldWarnAboutRenamedPreference()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_39, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		// The key is written as a literal and must match
		// DFC_DIAGNOSTICS_PREFERENCE_WARN_ABOUT_RENAME.
		boolean bool = getBooleanUnchecked("dfc.diagnostics.preference.warn_about_rename");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			// The boxed copy exists only for the advice. The primitive is what is returned.
			Object result = Conversions.booleanObject(bool);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_39, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return bool;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_39, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Sets the rename warning flag. The key is dynamic, so either instance may receive it.
     */
    public void setWarnAboutRenamedPreference(boolean flag)
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_40, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		setBooleanUnchecked("dfc.diagnostics.preference.warn_about_rename", flag);
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_40, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
		}
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_40, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Returns whether deprecated keys should warn. Default false.
     */
    public boolean shouldWarnAboutDeprecatedPreference()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_41, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		boolean bool = getBooleanUnchecked("dfc.diagnostics.preference.warn_about_deprecation");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.booleanObject(bool);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_41, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return bool;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_41, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * The write counterpart of shouldWarnAboutDeprecatedPreference, through the same literal key.
     */
    public void setWarnAboutDeprecatedPreference(boolean flag)
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_42, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		setBooleanUnchecked("dfc.diagnostics.preference.warn_about_deprecation", flag);
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_42, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
		}
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_42, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Despite the spelling Dcml, it reads the dmcl key.
     */
    public boolean shouldWarnAboutDcmlCall()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_43, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		boolean bool = getBooleanUnchecked("dfc.diagnostics.warn_about_dmcl_call");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.booleanObject(bool);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_43, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return bool;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_43, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Writes the same key the Dcml getter reads.
     */
    public void setWarnAboutDmclCall(boolean flag)
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_44, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		setBooleanUnchecked("dfc.diagnostics.warn_about_dmcl_call", flag);
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_44, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, point);
		}
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_44, this, this, Conversions.booleanObject(flag));
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * The default is "adp". Any text is allowed, since there is no validValues list.
     */
    public String getMacResourceFileExt()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_45, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		String s = getStringUnchecked("dfc.appledouble.resource_file_ext");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_45, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, point);
          }
          return s;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_45, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Within 1..10000. The default 500 applies until a configuration sets it.
     */
    public int getQueryCacheSize()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_46, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		// Reads the int through the base getter.
		int iSize = getIntUnchecked("dfc.cache.query.size");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(iSize);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_46, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return iSize;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_46, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Within 1..100000, default 1000. Also reachable under the alias "client_cache_size".
     */
    public int getObjectCacheSize()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_47, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		int iSize = getIntUnchecked("dfc.cache.object.size");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(iSize);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_47, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return iSize;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_47, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Within 1..10000, default 500.
     */
    public int getDDInfoCacheSize()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_48, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		int iSize = getIntUnchecked("dfc.cache.ddinfo.size");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(iSize);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_48, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return iSize;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_48, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Default 500, also under the alias dfc.cache.type.globalCacheSize.
     */
    public int getTypeCacheSize()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_49, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		int iSize = getIntUnchecked("dfc.cache.type.size");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(iSize);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_49, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return iSize;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_49, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Within 0..86400 seconds (24 * 60 * 60), default 300.
     */
    public int getFormatCurrencyCheckInterval()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_50, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		int i = getIntUnchecked("dfc.cache.format.currency_check_interval");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(i);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_50, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return i;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_50, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }

    /**
     * Same bounds and default as the format interval: 0..86400, default 300.
     */
    public int getStoreCurrencyCheckInterval()
    {
        JoinPoint point = null;
        try {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_51, this, this);
			}
			aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
		}
		int i = getIntUnchecked("dfc.cache.store.currency_check_interval");
          if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			Object result = Conversions.intObject(i);
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_51, this, this);
			}
			aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
          }
          return i;
	} catch(Throwable t) {
		if(BaseTracingAspect.ajc$if_0()) {
			TracingAspect aspect = TracingAspect.aspectOf();
			if(point == null) {
				point = Factory.makeJP(ajc$tjp_51, this, this);
			}
			aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(t, point);
		}
		throw t;
	}
    }




	// Static join points handed to the tracing aspect
	private static final JoinPoint.StaticPart ajc$tjp_153;
	private static final JoinPoint.StaticPart ajc$tjp_154;
	private static final JoinPoint.StaticPart ajc$tjp_155;
	private static final JoinPoint.StaticPart ajc$tjp_156;
	private static final JoinPoint.StaticPart ajc$tjp_157;
	private static final JoinPoint.StaticPart ajc$tjp_158;
	private static final JoinPoint.StaticPart ajc$tjp_159;
	private static final JoinPoint.StaticPart ajc$tjp_160;
	private static final JoinPoint.StaticPart ajc$tjp_161;
	private static final JoinPoint.StaticPart ajc$tjp_162;
	private static final JoinPoint.StaticPart ajc$tjp_163;
	private static final JoinPoint.StaticPart ajc$tjp_164;
	private static final JoinPoint.StaticPart ajc$tjp_165;
	private static final JoinPoint.StaticPart ajc$tjp_166;

	/**
	 * Reads "dfc.search.fulltext.enable", default true.
	 */
	public boolean isFullTextSearchEnabled() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_153, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			boolean result = getBooleanUnchecked("dfc.search.fulltext.enable");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.booleanObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_153, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_153, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Returns the stored file name. Nothing checks that it exists.
	 */
	public String getDqlHintFile() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_154, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			String result = getStringUnchecked("dfc.dqlhints.file");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_154, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_154, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Stores the text as given, since the key has only a StringConstraint.
	 */
	public void setDqlHintFile(String file) {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_155, this, this, file);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			setStringUnchecked("dfc.dqlhints.file", file);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_155, this, this, file);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
			// The explicit return ends the try before the catch.
			return;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_155, this, this, file);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Returns "dfc.searchranking.file" as stored.
	 */
	public String getSearchRankingFile() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_156, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			String result = getStringUnchecked("dfc.searchranking.file");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_156, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_156, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Stores the file name with no existence check.
	 */
	public void setSearchRankingFile(String file) {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_157, this, this, file);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			setStringUnchecked("dfc.searchranking.file", file);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_157, this, this, file);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
			}
			return;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_157, this, this, file);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Within -1..100000, default -1.
	 */
	public int getVdmMaxChildFlushCount() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_158, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			int result = getIntUnchecked("dfc.vdm.max_child_flush_count");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_158, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_158, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Seconds within 0..10000000. The default is 360 (60 * 6).
	 */
	public int getAcsAvailabilityRefreshInterval() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_159, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			int result = getIntUnchecked("dfc.acs.avail.refresh_interval");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_159, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_159, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Default 120 seconds (60 * 2).
	 */
	public int getAcsConfigRefreshInterval() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_160, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			int result = getIntUnchecked("dfc.acs.config.refresh_interval");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_160, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_160, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Default 120 seconds, same bounds as the config interval.
	 */
	public int getAcsGrRefreshInterval() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_161, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			int result = getIntUnchecked("dfc.acs.gr.refresh_interval");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_161, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_161, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Counts only class names. After loadProperties, the protocol list has been padded to the same
	 * length, so the count also bounds getAcsProtocolHandlerProtocol.
	 */
	public int getAcsProtocolHandlerCount() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_162, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			// The count of the repeating value, not its content.
			int result = getValueCountUnchecked("dfc.acs.protocol.handler.class_name");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_162, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_162, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * The index should be below getAcsProtocolHandlerCount. What happens outside that range is up
	 * to the base getter.
	 */
	public String getAcsProtocolHandlerClassName(int index) {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_163, this, this, Conversions.intObject(index));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			String result = getRepeatingStringUnchecked("dfc.acs.protocol.handler.class_name", index);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_163, this, this, Conversions.intObject(index));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_163, this, this, Conversions.intObject(index));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Reads from the protocol list at the same index as the class name. A padded entry holds that
	 * key's prototype.
	 */
	public String getAcsProtocolHandlerProtocol(int index) {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_164, this, this, Conversions.intObject(index));
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			String result = getRepeatingStringUnchecked("dfc.acs.protocol.handler.protocol", index);
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_164, this, this, Conversions.intObject(index));
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_164, this, this, Conversions.intObject(index));
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Within 0..1000, default 6.
	 */
	public int getBocsCheckKeepNumberOfCycles() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_165, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			int result = getIntUnchecked("dfc.bocs.check.keep_number");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				Object returned = Conversions.intObject(result);
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_165, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_165, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}

	/**
	 * Returns the stored method name, default "GET".
	 */
	public String getBocsCheckHttpMethod() {
		JoinPoint joinPoint = null;
		try {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_166, this, this);
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
			}
			String result = getStringUnchecked("dfc.bocs.check.http_method");
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_166, this, this);
				aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
			}
			return result;
		} catch(Throwable thrown) {
			if(BaseTracingAspect.ajc$if_0()) {
				TracingAspect aspect = TracingAspect.aspectOf();
				if(joinPoint == null)
					joinPoint = Factory.makeJP(ajc$tjp_166, this, this);
				aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
			}
			throw thrown;
		}
	}



    private static final JoinPoint.StaticPart ajc$tjp_182;
    private static final JoinPoint.StaticPart ajc$tjp_183;
    private static final JoinPoint.StaticPart ajc$tjp_184;
    private static final JoinPoint.StaticPart ajc$tjp_185;
    private static final JoinPoint.StaticPart ajc$tjp_186;
    private static final JoinPoint.StaticPart ajc$tjp_187;
    private static final JoinPoint.StaticPart ajc$tjp_188;
    private static final JoinPoint.StaticPart ajc$tjp_189;
    private static final JoinPoint.StaticPart ajc$tjp_190;
    private static final JoinPoint.StaticPart ajc$tjp_191;
    private static final JoinPoint.StaticPart ajc$tjp_192;
    private static final JoinPoint.StaticPart ajc$tjp_193;
    private static final JoinPoint.StaticPart ajc$tjp_194;
    private static final JoinPoint.StaticPart ajc$tjp_195;
    private static final JoinPoint.StaticPart ajc$tjp_196;
    
    /**
     * dynamic = false applies, so only the persistent instance defines it with the dynamic flag.
     */
    public boolean isPrivilegeEnabled() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_182, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // Reads "dfc.privilege.enable", default true.
            final boolean result = this.getBooleanUnchecked("dfc.privilege.enable");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                final Object returned = Conversions.booleanObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_182, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_182, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Reads "dfc.privilege.use_anonymous_hostname", default false.
     */
    public boolean isPrivilegeAnonymous() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_183, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final boolean result = this.getBooleanUnchecked("dfc.privilege.use_anonymous_hostname");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                final Object returned = Conversions.booleanObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_183, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_183, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * The default comes from DEFAULT_VERIFY_REGISTRATION, which is true when no native JNI code is
     * present.
     */
    public boolean getVerifyRegistration() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_184, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final boolean result = this.getBooleanUnchecked("dfc.verify_registration");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                final Object returned = Conversions.booleanObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_184, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_184, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Writes the dynamic verification flag.
     */
    public void setVerifyRegistration(final boolean value) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_185, this, this, Conversions.booleanObject(value));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setBooleanUnchecked("dfc.verify_registration", value);
            // Declared only to pass null to after-returning.
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_185, this, this, Conversions.booleanObject(value));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_185, this, this, Conversions.booleanObject(value));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Declares DfException, while its body throws only unchecked exceptions.
     */
    public void setTokenStorageEnabled(final boolean value) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_186, this, this, Conversions.booleanObject(value));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setBooleanUnchecked("dfc.tokenstorage.enable", value);
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_186, this, this, Conversions.booleanObject(value));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_186, this, this, Conversions.booleanObject(value));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Reads "dfc.tokenstorage.enable", default false.
     */
    public boolean isTokenStorageEnabled() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_187, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final boolean result = this.getBooleanUnchecked("dfc.tokenstorage.enable");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                final Object returned = Conversions.booleanObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_187, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_187, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * The directory is created, since the filter is built with create = true.
     */
    public void setTokenStorageDir(final String dir) throws DfException {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_188, this, this, dir);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setStringUnchecked("dfc.tokenstorage.dir", dir);
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_188, this, this, dir);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_188, this, this, dir);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * The default text refers to dfc.data.dir.
     */
    public String getTokenStorageDir() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_189, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final String result = this.getStringUnchecked("dfc.tokenstorage.dir");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_189, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_189, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * StringValuesHandler limits the value to the four listed modes, ignoring case.
     */
    public void setSessionSecureConnectDefault(final String value) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_190, this, this, value);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setStringUnchecked("dfc.session.secure_connect_default", value);
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_190, this, this, value);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_190, this, this, value);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Returns the stored mode, default "try_native_first".
     */
    public String getSessionSecureConnectDefault() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_191, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final String result = this.getStringUnchecked("dfc.session.secure_connect_default");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_191, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_191, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * A stored non-empty id is what MachineIdHandler returns in place of the hardware address.
     */
    public void setMachineId(final String value) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_192, this, this, value);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setStringUnchecked("dfc.machine.id", value);
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_192, this, this, value);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_192, this, this, value);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Returns the stored id as read by the base getter.
     */
    public String getMachineId() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_193, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final String result = this.getStringUnchecked("dfc.machine.id");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_193, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_193, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * The value is in minutes, at least 1, default 30.
     */
    public int getRelationshipSchemaExpirationInterval() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_194, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final int result = this.getIntUnchecked("dfc.relationship.schema_expiration_interval");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                final Object returned = Conversions.intObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_194, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_194, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Passes the value to the base setter. The bounds are the DfIntegerFilter built for this key.
     */
    public void setRelationshipSchemaExpirationInterval(final int value) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_195, this, this, Conversions.intObject(value));
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            this.setIntUnchecked("dfc.relationship.schema_expiration_interval", value);
            Object returned = null;
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_195, this, this, Conversions.intObject(value));
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_195, this, this, Conversions.intObject(value));
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }
    
    /**
     * Declared with IntegerConstraint but read as long through getLongUnchecked. 0, the default,
     * means no limit, per the description.
     */
    public long getLocalDiskfullLimit() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_196, this, this);
                }
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            final long result = this.getLongUnchecked("dfc.data.local_diskfull_limit");
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                // Boxed as Long for the advice.
                final Object returned = Conversions.longObject(result);
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_196, this, this);
                }
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, point);
            }
            return result;
        }
        catch (Throwable e) {
            if (BaseTracingAspect.ajc$if_0()) {
                final TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null) {
                    point = Factory.makeJP(DfPreferences.ajc$tjp_196, this, this);
                }
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(e, point);
            }
            throw e;
        }
    }




	/**
	 * Not traced. Returns the domain as stored.
	 */
	public String getMBeanServerDomainName()
	{
		return getStringUnchecked("dfc.jmx.mbeanserver.domain");
	}



	/**
	 * Returns the class name as text; nothing here loads it.
	 */
	public String getMBeanServerProvider()
	{
		return getStringUnchecked("dfc.jmx.mbean_server_provider");
	}



	// Falls back to English when the JVM default language is not supported
	private static String getDefaultLanguage()
	{
		// The JVM default locale's language code, such as "de".
		String platformDefaultValue = Locale.getDefault().getLanguage();
		String supportedValue =
			DocbaseLocaleUtility.getBestFitSupportedLocaleName(platformDefaultValue);

		// Falls back to "en" when no supported match exists.
		if (supportedValue == null)
			supportedValue = Locale.ENGLISH.getLanguage();

		// Logs a debug message only when the result differs from the platform language.
		if (!supportedValue.equals(platformDefaultValue))
		{
			DfLogger.debug(DfPreferences.class,
				"DFC_PREFERENCE_LOCALE_JVM_DEFAULT_MODIFIED",
				new Object[] { platformDefaultValue, supportedValue }, null);
		}

		return supportedValue;
	}



	/**
	 * Within 1..1, so only 1 passes DfIntegerFilter's bounds.
	 */
	public int getOperationsCustomizationVersion()
	{
		return getIntUnchecked("dfc.operations.customization.version");
	}



	/**
	 * Writes through the base setter, where the filter built with bounds 1 and 1 is attached.
	 */
	public void setOperationsCustomizationVersion(int version)
	{
		setIntUnchecked("dfc.operations.customization.version", version);
	}



	/**
	 * Default true, dynamic.
	 */
	public boolean getLdapBofValidatePassword()
	{
		return getBooleanUnchecked("dfc.ldap.bof.validate_password");
	}



	/**
	 * Declares DfException for callers.
	 */
	public void setLdapBofValidatePassword(boolean validate) throws DfException
	{
		setBooleanUnchecked("dfc.ldap.bof.validate_password", validate);
	}



	/**
	 * Reads "dfc.lwo.allow_propagating_changes", default false.
	 */
	public boolean getAllowLightObjectParentChanges()
	{
		return getBooleanUnchecked("dfc.lwo.allow_propagating_changes");
	}



	/**
	 * Writes the same key.
	 */
	public void setAllowLightObjectParentChanges(boolean allowChanges)
			throws DfException
	{
		setBooleanUnchecked("dfc.lwo.allow_propagating_changes", allowChanges);
	}



	/**
	 * Default false.
	 */
	public boolean getLogMaterializeStack()
	{
		return getBooleanUnchecked("dfc.lwo.log_materialize_stack");
	}



	/**
	 * Writes "dfc.lwo.log_materialize_stack".
	 */
	public void setLogMaterializeStack(boolean logStack) throws DfException
	{
		setBooleanUnchecked("dfc.lwo.log_materialize_stack", logStack);
	}




   /**
    * Accepts only values that match one of the given strings, ignoring case.
    * An empty list of strings accepts any value.
    */
   static class StringValuesHandler extends DfAbstractAttributeFilter {
       /**
        * The join point for set.
        */
       private static final JoinPoint.StaticPart ajc$tjp_0;
       private static final JoinPoint.StaticPart ajc$tjp_1;

       static {
           // The handler's static block also records the assertion status.
           try {
               Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences$StringValuesHandler"));
               ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.seldevia.fc.common.DfPreferences$StringValuesHandler","com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:java.lang.String:", "object:attributeName:valueIndex:value:", "com.seldevia.fc.common.DfException:", "void"), 1684);
               ajc$tjp_1 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.common.DfPreferences$StringValuesHandler", "[Ljava.lang.String;:", "strings:", ""), 1678);
               // The assertion status of the outer DfPreferences class decides whether the null
               // check in the constructor runs.
               $assertionsOff = !DfPreferences.class.desiredAssertionStatus();
           } catch (Throwable fault) {
               throw rethrow$(fault);
           }
       }

       /**
        * The given array is stored by reference. Its order is the order used in the error message.
        */
       private String[] m_values;
       private static final boolean $assertionsOff;


       /**
        * Called from getRawPreferenceMetadata with the annotation's validValues.
        */
       public StringValuesHandler(String[] strings) {
           JoinPoint joinPoint = null;
           try {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, this, this, (Object) strings);
                   }
                   aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
               }
               // Runs only when assertions are enabled. Otherwise a null array is stored, and set
               // later fails at m_values.length.
               if (!$assertionsOff && strings == null) {
                   throw new AssertionError("String values argument cannot be null");
               }
               m_values = strings;
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspectOf = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, this, this, (Object) strings);
                   }
                   aspectOf.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
               }
           } catch (Throwable fault) {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, this, this, (Object) strings);
                   }
                   aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
               }
               throw fault;
           }
       }

       @Override
       public void set(IDfTypedObject object, String attributeName, int valueIndex, String value) throws DfException {
           JoinPoint joinPoint = null;
           try {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                   }
                   aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
               }
               // An empty list skips the check, so every value is stored.
               if (m_values.length > 0) {
                   boolean valid = false;
                   String[] values = m_values;
                   int length = values.length;
                   for (int i = 0; i < length; i++) {
                       String validValue = values[i];
                       // The comparison ignores case. A null value never matches, so it is
                       // rejected whenever the list is non-empty.
                       if (validValue.equalsIgnoreCase(value)) {
                           valid = true;
                           break;
                       }
                   }
                   if (!valid) {
                       // Example message: Invalid value specified, must be among the following:
                       // "level1" "level2".
                       StringBuffer message = new StringBuffer("Invalid value specified, must be among the following:");
                       String[] strArr = m_values;
                       length = strArr.length;
                       for (int i2 = 0; i2 < length; i2++) {
                           String allowedValue = strArr[i2];
                           message.append(' ');
                           message.append('\"');
                           message.append(allowedValue);
                           message.append('\"');
                       }
                       throw new IllegalArgumentException(message.toString());
                   }
               }
               // The value is stored with the caller's casing.
               super.set(object, attributeName, valueIndex, value);
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspectOf = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                   }
                   aspectOf.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
               }
           } catch (Throwable fault) {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                   }
                   aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
               }
               throw fault;
           }
       }

       private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
           throw (T) thrown;
       }
   }
   
   /**
    * Accepts a codepage that Java knows by name, or one that maps to such a name
    * through the docbase character set names.
    */
   static class CodepageHandler extends DfAbstractAttributeFilter {
	   /**
	    * Assigned in the second static block below, which runs after the first in textual order.
	    */
	   private static final Set<String> AVAILABLE_IDS;
       private static final JoinPoint.StaticPart ajc$tjp_0;
       private static final JoinPoint.StaticPart ajc$tjp_1;
       private static final JoinPoint.StaticPart ajc$tjp_2;

       static {
           try {
               Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences$CodepageHandler"));
               // The set signature.
               ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "set", "com.seldevia.fc.common.DfPreferences$CodepageHandler","com.seldevia.fc.client.IDfTypedObject:java.lang.String:int:java.lang.String:", "object:attributeName:valueIndex:value:", "com.seldevia.fc.common.DfException:", "void"), 1512);
               ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "isAvailableId", "com.seldevia.fc.common.DfPreferences$CodepageHandler", "java.lang.String:", "id:", "", "boolean"), 1526);
               ajc$tjp_2 = factory.makeSJP("initialization", factory.makeConstructorSig("0", "com.seldevia.fc.common.DfPreferences$CodepageHandler", "", "", ""), 1508);
           } catch (Throwable fault) {
               throw rethrow$(fault);
           }
       }

       /**
        * Package-private. Class.newInstance from the outer class can still reach it.
        */
       CodepageHandler() {
           JoinPoint joinPoint = null;
           try {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
                   }
                   aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
               }
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
                   }
                   aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
               }
           } catch (Throwable fault) {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
                   }
                   aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
               }
               throw fault;
           }
       }

       @Override
       public void set(final IDfTypedObject object, String attributeName, final int valueIndex, String value) throws DfException {
           JoinPoint joinPoint = null;
           try {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                   }
                   aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
               }
               String codepage = value;
               // Example: "utf-8" matches "UTF-8" case-insensitively and is stored as "utf-8".
               if (!isAvailableId(value)) {
                   // Used only when the given name is not a canonical charset name.
                   String mappedValue = DocbaseCharSetUtility.getJavaCharSetName(value);
                   // A null mapping matches nothing, so it also leads to the exception.
                   if (!isAvailableId(mappedValue)) {
                       throw new IllegalArgumentException("Invalid or unsupported codepage - " + value);
                   }
                   codepage = mappedValue;
               }
               // Stores the given or mapped name, not the canonical key.
               super.set(object, attributeName, valueIndex, codepage);
                if (BaseTracingAspect.ajc$if_0()) {
                    TracingAspect aspectOf = TracingAspect.aspectOf();
                    if (joinPoint == null) {
                        joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                    }
                    aspectOf.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, joinPoint);
                }
           } catch (Throwable fault) {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_0, this, this, new Object[]{object, attributeName, Conversions.intObject(valueIndex), value});
                   }
                   aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
               }
               throw fault;
           }
       }

       static {
           // Charset.availableCharsets returns canonical names only, so aliases are absent from
           // this set.
           AVAILABLE_IDS = Charset.availableCharsets().keySet();
       }

       /**
        * A linear, case-insensitive scan over the canonical names.
        */
       private static boolean isAvailableId(String id) {
           JoinPoint joinPoint = null;
           try {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, null, null, id);
                   }
                   aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
               }
               boolean found = false;
               Iterator it = AVAILABLE_IDS.iterator();
               while (it.hasNext()) {
                   // equalsIgnoreCase(null) is false, so a null id returns false.
                   if (((String) it.next()).equalsIgnoreCase(id)) {
                       found = true;
                       break;
                   }
               }
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspectOf = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, null, null, id);
                   }
                   aspectOf.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(found), joinPoint);
               }
               return found;
           } catch (Throwable fault) {
               if (BaseTracingAspect.ajc$if_0()) {
                   TracingAspect aspect = TracingAspect.aspectOf();
                   if (joinPoint == null) {
                       joinPoint = Factory.makeJP(ajc$tjp_1, null, null, id);
                   }
                   aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
               }
               throw fault;
           }
       }

       private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
           throw (T) thrown;
       }
   }

   private static final JoinPoint.StaticPart ajc$tjp_225;
   private static final JoinPoint.StaticPart ajc$tjp_226;
   private static final JoinPoint.StaticPart ajc$tjp_227;

   /**
    * The top-level copy used by the main static block.
    */
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
       throw (T) thrown;
   }

   // Traced accessors that let the nested classes reach private members of this class.
   static TypedPreferences.PreferenceMetadata access$400(DfPreferences x0, String x1) throws DfException {
       // Returns the metadata of the named preference from the given instance.
       JoinPoint joinPoint = null;
       try {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_225, null, null, x0, x1);
               }
               aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
           }
           // A DfException from getPreference reaches the after-throwing advice, then the caller.
           TypedPreferences.PreferenceMetadata preference = x0.getPreference(x1);
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf2 = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_225, null, null, x0, x1);
               }
               aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(preference, joinPoint);
           }
           return preference;
       } catch (Throwable fault) {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf3 = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_225, null, null, x0, x1);
               }
               aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
           }
           throw fault;
       }
   }

   /**
    * Returns the longest value count among the given keys.
    */
   static int access$500(DfPreferences x0, String[] x1) throws DfException {
       JoinPoint joinPoint = null;
       try {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_226, null, null, x0, x1);
               }
               aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
           }
           // The same computation equalizeRepeatingAttributeLengths uses for its target length.
           int valueCount = x0.computeMaximumValueCount(x1);
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf2 = TracingAspect.aspectOf();
               Object result = Conversions.intObject(valueCount);
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_226, null, null, x0, x1);
               }
               aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
           }
           return valueCount;
       } catch (Throwable fault) {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf3 = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_226, null, null, x0, x1);
               }
               aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
           }
           throw fault;
       }
   }
   
   /**
    * Identical in effect to access$400, with its own join point ajc$tjp_227.
    */
   static TypedPreferences.PreferenceMetadata access$600(DfPreferences x0, String x1) throws DfException {
       JoinPoint joinPoint = null;
       try {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_227, null, null, x0, x1);
               }
               aspectOf.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
           }
           TypedPreferences.PreferenceMetadata preference = x0.getPreference(x1);
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf2 = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_227, null, null, x0, x1);
               }
               aspectOf2.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(preference, joinPoint);
           }
           return preference;
       } catch (Throwable fault) {
           if (BaseTracingAspect.ajc$if_0()) {
               TracingAspect aspectOf3 = TracingAspect.aspectOf();
               if (joinPoint == null) {
                   joinPoint = Factory.makeJP(ajc$tjp_227, null, null, x0, x1);
               }
               aspectOf3.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(fault, joinPoint);
           }
           throw fault;
       }
   }

    // Plain accessors of single preferences.

    public boolean isExtensionLoaderFirstEnabled()
    {
        // Default true, not dynamic. Read without tracing.
        return getBooleanUnchecked(DFC_BOF_CLASSLOADER_ENABLE_EXTENSION_LOADER_FIRST);
    }

    public String getDevelopmentRegistryFile()
    {
        // Has no default, and mustExist = false gives a DfFileFilter(false).
        return getStringUnchecked(DFC_BOF_DEVELOPMENT_REGISTRY_FILE);
    }

    /**
     * The port of the JMX connector; the connector is started only when it is set.
     */
    public int getJMXConnectorServerPort()
    {
        // Default 9589. The bounds come from the annotation defaults.
        return getIntUnchecked(DFC_JMX_CONNECTOR_PORT);
    }

    public String getJMXReadOnlyUser()
    {
        // Returns the stored user name.
        return getStringUnchecked(DFC_JMX_CONNECTOR_READONLY_USER);
    }

    public String getJMXReadOnlyPassword()
    {
        // The key's handler is PasswordHandler. Its get decrypts non-empty values.
        return getStringUnchecked(DFC_JMX_CONNECTOR_READONLY_PASSWORD);
    }

    public String getJMXReadWriteUser()
    {
        // Returns the read-write user name.
        return getStringUnchecked(DFC_JMX_CONNECTOR_READWRITE_USER);
    }

    public String getJMXReadWritePassword()
    {
        // Same handler arrangement as the read-only password.
        return getStringUnchecked(DFC_JMX_CONNECTOR_READWRITE_PASSWORD);
    }

    public String getSessionSurrogateMode()
    {
        // One of "", "never" or "always", enforced by StringValuesHandler.
        return getStringUnchecked("dfc.session.surrogate.mode");
    }

    public int getSessionSurrogateCheckInterval()
    {
        // 1..3600 seconds, default 120.
        return getIntUnchecked("dfc.session.surrogate.check_interval");
    }

    public boolean shouldTruncateLongValues()
    {
        // Default false. True means overlong values are cut rather than rejected.
        return getBooleanUnchecked(DFC_COMPATIBILITY_TRUNCATE_LONG_VALUES);
    }

    public boolean shouldPreserveSessionInfoMessages()
    {
        // Default true.
        return getBooleanUnchecked(DFC_COMPATIBILITY_PRESERVE_SESSION_INFO_MESSAGES);
    }

    public String getDataDirectory()
    {
        // The default text refers to the user.dir system property, and the directory is created by
        // DfDirectoryFilter.
        return getStringUnchecked(DFC_DATA_DIR);
    }

    public String getUserDirectory()
    {
        // Defaults to the text "${dfc.data.dir}". The old name dfc.user.dir is an alias.
        return getStringUnchecked(DFC_DATA_USER_DIR);
    }

    public String getCheckoutDirectory()
    {
        // The default refers to dfc.data.user_dir, which in turn refers to dfc.data.dir. Changing
        // the data directory moves this default too.
        return getStringUnchecked(DFC_DATA_CHECKOUT_DIR);
    }

    public String getExportDirectory()
    {
        // Also derived from dfc.data.user_dir, with the export suffix.
        return getStringUnchecked(DFC_DATA_EXPORT_DIR);
    }

    public boolean isTrustedLoginAllowed()
    {
        // Default true.
        return getBooleanUnchecked("dfc.session.allow_trusted_login");
    }

    public int getSessionMaxDeadlockRetries()
    {
        // 0..20, default 5.
        return getIntUnchecked(DFC_SESSION_MAX_DEADLOCK_RETRIES);
    }

    public int getSessionMaxErrorRetries()
    {
        // 0..5, default 1.
        return getIntUnchecked(DFC_SESSION_MAX_ERROR_RETRIES);
    }

    public int getSessionMaxOpenRetries()
    {
        // Reads "dfc.session.max_connect_retries" (0..10, default 2), even though the method name
        // says Open.
        return getIntUnchecked(DFC_SESSION_MAX_CONNECT_RETRIES);
    }

    public boolean getRecordInlineDescendants()
    {
        // The default follows the host OS through DEFAULT_RECORD_INLINE_DESCENDANTS.
        return getBooleanUnchecked(DFC_XML_RECORD_INLINE_DESCENDANTS);
    }

    public boolean isStrictURI()
    {
        // Default true.
        return getBooleanUnchecked(DFC_XML_USE_STRICT_URI);
    }

    public int getMaximumSessionCount()
    {
        // 1..100000, default 1000.
        return getIntUnchecked(DFC_SESSION_MAX_COUNT);
    }

    public boolean isSessionPoolEnabled()
    {
        // Default true. Two older names alias it.
        return getBooleanUnchecked(DFC_SESSION_POOL_ENABLE);
    }

    public int getSessionReuseLimit()
    {
        // Reads "dfc.session.reuse_limit" (minimum 1, default 100), not
        // "dfc.session.recycle_interval".
        return getIntUnchecked(DFC_SESSSION_REUSE_LIMIT);
    }

    public boolean getUseContentServer()
    {
        // Default true. isUseContentServerDefaulted tells an unset value from an explicit one.
        return getBooleanUnchecked(DFC_CONTENT_USE_CONTENT_SERVER);
    }

    public String getLocale()
    {
        // Set through LocaleHandler, so the stored name is always the supported best fit.
        return getStringUnchecked(DFC_LOCALE);
    }

    public String getTimeZone()
    {
        // The default is the JVM time zone ID captured at class initialization.
        return getStringUnchecked(DFC_TIME_ZONE);
    }

    public String getDateFormat()
    {
        // The stored pattern has already passed DateFormatHandler, so it is the adjusted,
        // validated form.
        return getStringUnchecked(DFC_DATE_FORMAT);
    }

    public int getBatchHintSize()
    {
        // 1..1000, default 50.
        return getIntUnchecked(DFC_BATCH_HINT_SIZE);
    }

    public int getBatchManagerMaxBatchSize()
    {
        // 1..1000, default 20.
        return getIntUnchecked(DFC_BATCHMANAGER_MAX_BATCH_SIZE);
    }

    public boolean getIncludeExceptionStack()
    {
        // Default false.
        return getBooleanUnchecked(DFC_DIAGNOSTICS_EXCEPTION_INCLUDE_STACK);
    }

    public boolean getIncludeExceptionId()
    {
        // Default true.
        return getBooleanUnchecked(DFC_EXCEPTION_INCLUDE_ID);
    }

    public boolean getIncludeExceptionDecoration()
    {
        // Default true.
        return getBooleanUnchecked(DFC_EXCEPTION_INCLUDE_DECORATION);
    }

    public String getGlobalRegistryRepository()
    {
        // No default is declared.
        return getStringUnchecked(DFC_GLOBALREGISTRY_REPOSITORY);
    }

    public String getGlobalRegistryUsername()
    {
        // The default comes from the StringConstraint.
        return getStringUnchecked(DFC_GLOBALREGISTRY_USERNAME);
    }

    public String getGlobalRegistryPassword()
    {
        // PasswordHandler is the handler of this key, and its get decrypts a non-empty stored
        // value.
        return getStringUnchecked(DFC_GLOBALREGISTRY_PASSWORD);
    }

    public String getName()
    {
        // Default "dfc".
        return getStringUnchecked(DFC_NAME);
    }

    public String getSecurityKeystoreFile()
    {
        // The default is derived from the dfc.config.dir preference.
        return getStringUnchecked(DFC_SECURITY_KEYSTORE_FILE);
    }

    public String getSecurityKeystorePasswd()
    {
        // PasswordHandler handles this key.
        return getStringUnchecked(DFC_SECURITY_KEYSTORE_PASSWORD);
    }

    public String getSecurityKeystorePrivateKeyPassword()
    {
        // PasswordHandler handles this key.
        return getStringUnchecked(DFC_SECURITY_KEYSTORE_PRIVATEKEY_PASSWD);
    }

    /**
     * Whether dfc.content.use_content_server was left at its default rather than set.
     */
    public boolean isUseContentServerDefaulted()
    {
        // isDefaulted belongs to the base class.
        return isDefaulted(DFC_CONTENT_USE_CONTENT_SERVER);
    }

    /**
     * Pads the shorter preferences of a correlated set with their prototype values, so that every
     * preference of the set has as many values as the longest one.
     */
    private int equalizeRepeatingAttributeLengths(String[] names)
    {
        // Any DfException is converted to DfRuntimeException, so loadProperties and the handlers
        // need not declare it.
        try
        {
            // The target length is the longest list in the set. Example: 3 hosts and 1 timeout
            // give 3.
            int count = computeMaximumValueCount(names);
            for (String name : names)
            {
                TypedPreferences.PreferenceMetadata preference = getPreference(name);
                // Appends the prototype until the list reaches the target. Lists already at the
                // target are left alone.
                while (getValueCount(name) < count)
                    appendString(name, preference.getPrototypeValue());
            }
            // Returns the common length, which no caller here uses.
            return count;
        }
        catch (DfException e)
        {
            throw new DfRuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Handler of the string connection broker preferences: after a value is set, the other
     * broker preferences are padded to the same number of values.
     */
    static class DocbrokerFilter extends DfAbstractAttributeFilter
    {
        /**
         * Used through Class.newInstance.
         */
        public DocbrokerFilter()
        {
            super();
        }

        @Override
        public void set(IDfTypedObject object, String attributeName, int valueIndex, String value) throws DfException
        {
            // Stores first, so a set that lengthens this list is seen when the other lists are
            // padded. Example: setting host index 2 on a two-host list makes 3 hosts, then ports
            // get 1489 appended.
            super.set(object, attributeName, valueIndex, value);
            equalizeDocbrokerSet(object, attributeName);
        }
    }

    /**
     * Handler of the integer connection broker preferences: checks the range, sets the value and
     * pads the other broker preferences to the same number of values.
     */
    static class DocbrokerIntegerFilter extends DfIntegerFilter
    {
        /**
         * Called through getConstructor(int, int) with the key's bounds.
         */
        public DocbrokerIntegerFilter(int minValue, int maxValue)
        {
            super(minValue, maxValue);
        }

        @Override
        public void set(IDfTypedObject object, String attributeName, int valueIndex, String value) throws DfException
        {
            // The base filter runs first with the bounds from the constructor. Padding follows
            // only if it returned normally.
            super.set(object, attributeName, valueIndex, value);
            equalizeDocbrokerSet(object, attributeName);
        }
    }

    /**
     * Pads the broker set only when attributeName is one of the five keys in
     * CORRELATED_DOCBROKER_SET. "dfc.docbroker.debug.port" matches none, so setting it pads
     * nothing.
     */
    private static void equalizeDocbrokerSet(IDfTypedObject object, String attributeName)
    {
        for (String name : CORRELATED_DOCBROKER_SET)
        {
            // An exact, case-sensitive match.
            if (name.equals(attributeName))
            {
                ((DfPreferences)object).equalizeRepeatingAttributeLengths(CORRELATED_DOCBROKER_SET);
                return;
            }
        }
    }

    /**
     * Handler of the machine id: when none is set, the hardware (MAC) address of the first network
     * interface that has one is used, in hexadecimal.
     */
    static class MachineIdHandler extends DfAbstractAttributeFilter
    {
        /**
         * Used through Class.newInstance.
         */
        public MachineIdHandler()
        {
            super();
        }

        @Override
        public String get(IDfTypedObject object, String attributeName, int valueIndex) throws DfException
        {
            // A non-empty stored id always wins over the hardware address.
            String value = super.get(object, attributeName, valueIndex);
            if (!StringUtil.isEmptyOrNull(value))
                return value;
            try
            {
                // getNetworkInterfaces may return null when no interfaces exist, hence the null
                // check in the loop.
                Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
                while (interfaces != null && interfaces.hasMoreElements())
                {
                    // Loopback and virtual interfaces often return null or an empty array and are
                    // skipped.
                    byte[] address = interfaces.nextElement().getHardwareAddress();
                    if (address != null && address.length > 0)
                    {
                        StringBuffer id = new StringBuffer();
                        for (byte b : address)
                            id.append(String.format("%02X", b & 0xff));
                        // The computed id is returned but not stored, so it is computed again on
                        // every get.
                        return id.toString();
                    }
                }
            }
            catch (SocketException e)
            {
                // A socket failure is logged at debug level and does not propagate.
                DfLogger.debug(MachineIdHandler.class, "No network interface gives a machine id", null, e);
            }
            // Returns the stored empty or null value when no interface has a hardware address.
            return value;
        }
    }
}
