package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.common.impl.preferences.annotation.BooleanConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.DirectoryConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.FileConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.IntegerConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.Preference;
import com.seldevia.fc.common.impl.preferences.annotation.StringConstraint;

/**
 * Preference keys used by DFC, each declared with its description and constraints.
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
     * Key "dfc.acs.check_availability", with a default of true. It pairs with
     * DFC_ACS_AVAIL_REFRESH_INTERVAL above, whose default of 60 * 6 gives 360 seconds. This flag
     * is marked dynamic, but that interval is not. The two annotations therefore differ in that
     * attribute, and any change to one should be checked against the other. No alias is declared
     * here, whereas the interval keeps the alias "dfc.acs.avail.refresh.frequency", so only the
     * new-style key name is listed for this flag.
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
     * The key is GROUP_BOCS plus ".check.keep_number", giving "dfc.bocs.check.keep_number". The
     * alias "dfc.cacs.check.keep.number" is declared alongside it. The range is 0 to 1000 and the
     * default is 6. The minimum of 0 means a configuration may set zero attempts, and the
     * constraint does not reject that value. Any code that divides by this count, or loops on it,
     * has to cope with 0 as well as the upper bound of 1000. Unlike DFC_BOCS_CHECK_HTTP_METHOD
     * below, the description counts attempts, not seconds or a time interval.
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
     * The key is GROUP_BOCS plus ".check.http_method", giving "dfc.bocs.check.http_method", with
     * the alias "dfc.cacs.check.http.method" and a default of "GET". Unlike DFC_REGISTRY_MODE, the
     * StringConstraint lists no validValues, so the annotation itself does not limit the value to
     * particular HTTP method names. Any restriction on the allowed methods would have to be added
     * as validValues here.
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
     * This key is built from GROUP_DFC plus ".bof.cache.enable_preload", which gives
     * "dfc.bof.cache.enable_preload". Since GROUP_BOF is "dfc.bof", that is the same text as
     * GROUP_BOF plus ".cache.enable_preload", so the key sits in the BOF group even though it is
     * built from GROUP_DFC. Switching the constant to GROUP_BOF with the shorter suffix keeps the
     * key string unchanged. Changing only the group constant, without trimming the suffix, would
     * give "dfc.bof.bof.cache.enable_preload" and break existing configuration files. The alias
     * "dfc.bof.registry.preload.enabled" is declared as well, and the default is true, so
     * preloading from the global registry is on unless it is turned off.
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
     * Key "dfc.compatibility.return_null_when_no_values", with a default of true. The default is
     * the behaviour the description calls backward compatible: reading index 0 of an empty
     * repeating attribute returns null, while reading index 1 throws. Setting it to false makes
     * index 0 throw like every other missing index. Callers that test the index-0 result for null
     * would then get an exception instead. The preference is marked dynamic and declares no alias,
     * so only this key name is given in its annotation. The description ends by concatenating an
     * empty string, which adds nothing to the text.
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

}
