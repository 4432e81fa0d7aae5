package com.seldevia.fc.common;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.common.impl.preferences.annotation.BooleanConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.IntegerConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.Preference;
import com.seldevia.fc.common.impl.preferences.annotation.StringConstraint;

/**
 * The constant values are compile-time String constants, so Java copies them into every class that
 * reads them. Changing a key's value needs those callers recompiled, or they keep looking up the
 * old name.
 */
public class DfPreferences extends TypedPreferences
{
    /**
     * Each constant is the preference's current key. The alias gives another accepted name, and
     * the constraint annotation fixes the value's type and default.
     */
    @Preference(alias = "use_compression", description="When set to T this causes content tunnelling to use data compression. This is recommended when network latency is high.  Thus for phone connections compression is recommended.  For standard, local area, network connections compression is not recommended.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_CONTENT_USE_COMPRESSION = "dfc.content.use_compression";
    @Preference(alias = "use_content_server", description="The value affects which Content Server DFC uses to read and write content directly. This value does not apply to content DFC accesses through ACS. If the value is explicitly set to false, uses the repository data server for reading both properties and content. By default, DFC will accesses a separate content server if one exists unless the application connects to a specific server. If the value is explicitly set to true DFC will accesses a separate content server if one exists, even if the application connected using an explicit server.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_CONTENT_USE_CONTENT_SERVER = "dfc.content.use_content_server";
    /**
     * This constraint and defaultValueFromField both supply a default. The field is named only by
     * a string, so renaming DEFAULT_DIAGNOSTICS_MODE is not caught by the compiler. The alias also
     * uses a different word order from the key ("resources.diagnostics.enabled" versus
     * "diagnostics.resources.enable"), so both spellings must be kept in step when either is
     * edited.
     */
    @Preference(alias="dfc.resources.diagnostics.enabled", defaultValueFromField = "DEFAULT_DIAGNOSTICS_MODE", description = "Enables or disables diagnostics which detect failures by the application to properly release resources such as sessions and collections. When enabled a log message will be generated when certain resources are garbage collected without first being closed or released by the application.<p/>Note that there is some performance overhead for this diagnostic so you may not want to use it on a production system unless you are diagnosing a particular problem.")
    @BooleanConstraint(defaultValue=false)
    public static final String DFC_DIAGNOSTICS_RESOURCES_ENABLE = "dfc.diagnostics.resources.enable";
    @Preference(dynamic = true, description = "Controls whether warnings from the repository are converted into exceptions. Normally warnings from the repository are simply placed in the message buffer by  default and are only noticed it the application explicitly asks for them. When this property is set to true then warnings are converted into exceptions. This helps your program to notice unusual conditions that might have  otherwise gone unnoticed.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_DIAGNOSTICS_EXCEPTION_THROW_WARNINGS = "dfc.diagnostics.exception.throw_warnings";
    @Preference(dynamic = true, description = "Controls whether the exception stack is included as part of the message text for exceptions. Normally in Java the exception stack is readily available through standard Java mechanisms and is not part of the message text. Sometimes, however, when going through Docbasic or the COM bridge or other third party layers the stack is not readily available for display. Using this preference you can force the exception stack to be included as part of the message text so it is available in some of the special cases where it is otherwise not.<p/>This is a special diagnostic option that would not normally be turned on for a production system.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_DIAGNOSTICS_EXCEPTION_INCLUDE_STACK = "dfc.diagnostics.exception.include_stack";
    @Preference(dynamic = true, description = "Controls whether a warning is generated when an old name is used for a renamed preference.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_DIAGNOSTICS_PREFERENCE_WARN_ABOUT_RENAME = "dfc.diagnostics.preference.warn_about_rename";
    @Preference(dynamic = true, description = "Controls whether a warning is generated when a deprecated preference is accessed.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_DIAGNOSTICS_PREFERENCE_WARN_ABOUT_DEPRECATION = "dfc.diagnostics.preference.warn_about_deprecation";
    @Preference(dynamic = true, description = "Controls whether a warning is generated when a deprecated DMCL call is made.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_DIAGNOSTICS_WARN_ABOUT_DMCL_CALL = "dfc.diagnostics.warn_about_dmcl_call";
    @Preference(alias = "auto_request_forward", description = "Controls whether a connection request should be forwarded to secondary connection brokers.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_DOCBROKER_AUTO_REQUEST_FORWARD = "dfc.docbroker.auto_request_forward";
    /**
     * Only these two strings are accepted. The default "sequential" sends the request to the
     * primary broker first.
     */
    @Preference(alias = "docbroker_search_order", description = "Determines whether the connection request is sent first to the primary connection broker or to a randomly selected connection broker (that has been configured).")
    @StringConstraint(defaultValue = "sequential", validValues = {"sequential", "random"})
    public static final String DFC_DOCBROKER_SEARCH_ORDER = "dfc.docbroker.search_order";
    /**
     * No range is set on this ID. The default 0 sits alongside the port default of 0 used for
     * bypass mode.
     */
    @Preference(alias = "debug_dbid", description = "The ID for the repository when operating in connection broker bypass mode. This is a rarely used diagnostic option that allows connection to a repository without a connection broker.")
    @IntegerConstraint(defaultValue = 0)
    public static final String DFC_DOCBROKER_DEBUG_DOCBASE_ID = "dfc.docbroker.debug.docbase_id";
    @Preference(alias = "debug_host", description = "The host name for the repository when operating in connection broker bypass mode. This is a rarely used diagnostic option that allows connection to a repository without a connection broker.")
    @StringConstraint()
    public static final String DFC_DOCBROKER_DEBUG_HOST = "dfc.docbroker.debug.host";
    /**
     * This bypass-mode port uses the same 0 to 65535 bound and integer handler as the repeating
     * broker port.
     */
    @Preference(alias = "debug_port", handler = DocbrokerIntegerFilter.class, description = "The port number for the repository when operating in connection broker bypass mode. This is a rarely used diagnostic option that allows connection to a repository without a connection broker.")
    @IntegerConstraint(defaultValue = 0, minValue=0, maxValue=65535)
    public static final String DFC_DOCBROKER_DEBUG_PORT = "dfc.docbroker.debug.port";
    @Preference(alias = "debug_service", description = "The service for the repository when operating in connection broker bypass mode. This is a rarely used diagnostic option that allows connection to a repository without a connection broker.")
    @StringConstraint()
    public static final String DFC_DOCBROKER_DEBUG_SERVICE = "dfc.docbroker.debug.service";
    /**
     * The host, port, protocol, service and timeout preferences are all repeating, dynamic, and
     * use the same alias layout of primary first and backup second. Keeping that layout identical
     * across all five keeps the broker lists aligned when one of them is edited.
     */
    @Preference(alias = {"primary_host", "backup_host"}, repeating=true, dynamic = true, handler = DocbrokerFilter.class, description = "The host machine name for each configured connection broker.")
    @StringConstraint(prototypeValue = "localhost")
    public static final String DFC_DOCBROKER_HOST = "dfc.docbroker.host";
    /**
     * Unlike the string broker entries, this one goes through DocbrokerIntegerFilter rather than
     * DocbrokerFilter. The bypass-mode debug port shares that same handler. The range 0 to 65535
     * is the full TCP port range.
     */
    @Preference(alias = {"primary_port", "backup_port"}, repeating=true, dynamic = true, handler = DocbrokerIntegerFilter.class, description = "The port number for each configured connection broker.")
    @IntegerConstraint(prototypeValue = 1489, minValue=0, maxValue=65535)
    public static final String DFC_DOCBROKER_PORT = "dfc.docbroker.port";
    /**
     * With a single valid value, any other protocol string fails the constraint.
     */
    @Preference(alias = {"primary_protocol", "backup_protocol"}, repeating=true, dynamic = true, handler = DocbrokerFilter.class, description = "The protocol for each configured connection broker. There is currently only one legal value for this property so you should never need to specify or change it.")
    @StringConstraint(prototypeValue = "rpc_static", validValues = {"rpc_static"})
    public static final String DFC_DOCBROKER_PROTOCOL = "dfc.docbroker.protocol";
    /**
     * As with the protocol, "dmdocbroker" is the only value that passes.
     */
    @Preference(alias = {"primary_service", "backup_service"}, repeating=true, dynamic = true, handler = DocbrokerFilter.class, description = "The service name for each configured connection broker. There is currently only one legal value for this property so you should never need to specify or change it.")
    @StringConstraint(prototypeValue = "dmdocbroker", validValues = {"dmdocbroker"})
    public static final String DFC_DOCBROKER_SERVICE = "dfc.docbroker.service";
    /**
     * The range is 0 to 60 seconds. A non-zero value therefore caps the wait at one minute.
     */
    @Preference(alias = {"primary_timeout", "backup_timeout"}, repeating=true, dynamic = true, handler = DocbrokerIntegerFilter.class, description = "The amount of time in seconds to wait for a response from a connection broker. If set to 0 then DFC will not impose a time limit of its own and will rely upon the standard TCP/IP timeout.")
    @IntegerConstraint(prototypeValue = 0, minValue = 0, maxValue=60)
    public static final String DFC_DOCBROKER_TIMEOUT = "dfc.docbroker.timeout";
    @Preference(dynamic = true, description="Specifies whether extra embelishments should be added to the exception message. Some of the extra embelishments historcally added by DFC include an abbreviated exception class name, the thread name, a (deprecated) error code, and a \"next\" exception. By default these embelishments are included for backward compatibility. The extra information, however, generally does not add value and makes the message harder to read. You may choose to omit the extra information to simply the messages.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_EXCEPTION_INCLUDE_DECORATION = "dfc.exception.include_decoration";
    @Preference(dynamic = true, description = "Controls whether the message identifier is included in the exception message. Including the message identifier is typically useful when trying to identify exceptions during discussions with technical support. Omitting the message identifier generates a simpler message that more closely follows typical Java style.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_EXCEPTION_INCLUDE_ID = "dfc.exception.include_id";    
    /**
     * The registry preferences keep their "dfc.bof.registry" names as aliases under the newer
     * "dfc.globalregistry" keys. Removing an alias drops support for configurations written with
     * that name.
     */
    @Preference(alias = "dfc.bof.registry.username", dynamic = true, description = "The username that is used to access the global registry.")
    @StringConstraint(defaultValue = "dm_bof_registry")
    public static final String DFC_GLOBALREGISTRY_USERNAME = "dfc.globalregistry.username";
    /**
     * Every preference that holds a password names PasswordHandler, so the encrypted form
     * described here is accepted. A new secret preference needs the same handler to get that
     * treatment.
     */
    @Preference(alias = "dfc.bof.registry.password", dynamic = true, handler = PasswordHandler.class, description = "The password that is used to access the global registry. You can provide the password in plain text or encrypted. DFC recognizes the output of our encryption tool (see below) and decrypts encrypted passwords before using them. To create an encrypted password, execute the following at a command prompt:<p/>java com.seldevia.fc.tools.RegistryPasswordUtils <password><p/>The utility sends the encrypted password to the standard output.")
    @StringConstraint(defaultValue = "password")
    public static final String DFC_GLOBALREGISTRY_PASSWORD = "dfc.globalregistry.password";
    @Preference(alias = "dfc.bof.registry.repository", dynamic = true, description = "The name of the repository containing the the global registry. The repository must project to a connection broker that DFC has access to.")
    @StringConstraint()
    public static final String DFC_GLOBALREGISTRY_REPOSITORY = "dfc.globalregistry.repository";
    /**
     * An explicit empty string is given as the default here, while the repository preference above
     * declares no default at all.
     */
    @Preference(alias = "dfc.bof.registry.domain", dynamic = true, description = "The domain that is used to access the global registry.")
    @StringConstraint(defaultValue = "")
    public static final String DFC_GLOBALREGISTRY_DOMAIN = "dfc.globalregistry.domain";
    /**
     * This interval is declared as a string with default "60", not as an integer. No minimum or
     * maximum is checked by this constraint.
     */
    @Preference(alias = "dfc.bof.registry.connect.attempt.interval", description = "The interval in seconds that DFC waits between attempts to log in to the global registry. A high value can resist attempts to obtain unauthorized access to the global registry.")    
    @StringConstraint(defaultValue = "60")
    public static final String DFC_GLOBALREGISTRY_CONNECT_ATTEMPT_INTERVAL = "dfc.globalregistry.connect_attempt_interval";
    /**
     * The valid values are logging level names, and matching against them is exact. The default
     * OFF leaves stack traces off unless a level is chosen.
     */
    @Preference(dynamic = true, description = "Controls whether a stack trace is include with log messages that would not otherwise include a stack trace. This is a diagnostic option that is used when debugging certain kinds of problems and would not typically be used during normal operations of a production system.")
    @StringConstraint(defaultValue="OFF", validValues = {"ALL", "DEBUG", "INFO", "WARN", "ERROR", "FATAL", "OFF", "TRACE"})
    public static final String DFC_LOGGING_LEVEL_TO_FORCE_STACK = "dfc.logging.level_to_force_stack";
    @Preference(dynamic = true, description = "Controls the amount of information that is included in certain types of log messages. When set to true additional log messages may be generated and other messages may include extra information.")    
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_LOGGING_VERBOSE = "dfc.logging.verbose";        
    @Preference(dynamic = true, handler = MachineIdHandler.class, description = "The unique machine identifier that is used to support application tokens. If needed, this should typically be set to the MAC address of the network adapter on your system.")
    @StringConstraint()
    public static final String DFC_MACHINE_ID = "dfc.machine.id";
    /**
     * Each batch allocates between 1 and 10000 IDs. A value of 0 is rejected by the minimum, so a
     * batch always yields at least one ID.
     */
    @Preference(description = "The number of object IDs that are allocated in a batch each time a new object id is needed and there are no more available IDs from the previous batch.")
    @IntegerConstraint(defaultValue = 10, minValue = 1, maxValue=10000)
    public static final String DFC_OBJECT_ID_BATCH_SIZE = "dfc.object.id_batch_size";
    /**
     * The dynamic flag is set to false explicitly here and in the next preference, while most
     * other entries set it to true.
     */
    @Preference(description = "Flag to toggle the ability of DFC to exercise privilege escalation. It controls, among the rest, if dfc attempts to publish its identity to the global registry when such identity is created. (If false, dfc will not attempt to publish its itentity.)", dynamic = false)
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_PRIVILEGE_ENABLE = "dfc.privilege.enable";
    @Preference(description = "Flag to toggle which affine information will be used to identify this client when authenticating with the server.  If false, the dns name of the host will be used (ir its IP address if none exists).  If true, the anonymous string will be used.  The value of true is appropriate only in a low security environment.", dynamic = false)
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_PRIVILEGE_ANONYMOUS = "dfc.privilege.use_anonymous_hostname";
    @Preference(alias = "ref_binding_label", description = "Defines which document version to fetch when accessing a remote document. If this attribute is defined, its value overrides the binding specified in the dm_reference object when a mirror object is dereferenced using IDfSysObject.dereferenceMirror.")    
    @StringConstraint()
    public static final String DFC_REFERENCE_BINDING_LABEL = "dfc.reference.binding_label";
    /**
     * There is a minimum of 1 minute but no maximum on this interval.
     */
    @Preference(dynamic = true, description = "Interval in minutes before relationship schema expires, forcing reinitialization")
    @IntegerConstraint(defaultValue = 30, minValue = 1)
    @SuppressWarnings({"PointlessBooleanExpression"})
    public static final String DFC_RELATIONSHIP_SCHEMA_EXPIRATION_INTERVAL = "dfc.relationship.schema_expiration_interval";
    /**
     * The minimum is 0, so the broker count may be set to zero threads.
     */
    @Preference(alias = "dfc.search.docbase.brokers", description = "Number of broker threads supporting execution of the Documentum repository part of a query. One broker supports execution of the query for each repository selected for this query.")
    @IntegerConstraint(defaultValue = 20, minValue = 0, maxValue=1000)
    public static final String DFC_SEARCH_DOCBASE_BROKER_COUNT = "dfc.search.docbase.broker_count";
    @Preference(alias = {"dfc.search.ecis.adapter.domain","dfc.search.ecis.adapter.domain"}, description = "Subdomain containing the source available to DFC.  By default, DFC uses the default domain of the standalone FS2 WEB client")
    @StringConstraint(defaultValue = "JSP")
    public static final String DFC_SEARCH_ECIS_ADAPTER_DOMAIN = "dfc.search.external_sources.adapter.domain";
    /**
     * The first alias is the short form "brokers", and the second matches the current key's suffix
     * under the older ecis prefix.
     */
    @Preference(alias = {"dfc.search.ecis.brokers","dfc.search.ecis.broker_count"}, description = "Number of broker threads supporting execution of the ECIS part of a query. One broker supports the execution of the query for all external sources selected for this query.")
    @IntegerConstraint(defaultValue = 30, minValue = 0, maxValue=1000)
    public static final String DFC_SEARCH_ECIS_BROKER_COUNT = "dfc.search.external_sources.broker_count";
    @Preference(alias = "dfc.search.ecis.enable", dynamic = true, description = "Use ECIS. Setting this to True tells DFC to use ECIS in addition to Content Server's basic search facilities.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_SEARCH_ECIS_ENABLE = "dfc.search.external_sources.enable";
    @Preference(alias = "dfc.search.ecis.host", dynamic = true, description = "RMI registry host to connect to FS2 Server. The FS2 Development Guide chapter on the application SDK explains the RMI registry.")
    @StringConstraint(defaultValue = "localhost")
    public static final String DFC_SEARCH_ECIS_HOST = "dfc.search.external_sources.host";
    @Preference(alias = "dfc.search.ecis.password", dynamic = true, handler = PasswordHandler.class, description="Default credentials to connect to FS2 server as guest.")
    @StringConstraint(defaultValue = "askonce")
    public static final String DFC_SEARCH_ECIS_PASSWORD = "dfc.search.external_sources.password";
    /**
     * The default main server address is localhost port 3005, combining this entry with the host
     * default above.
     */
    @Preference(alias = "dfc.search.ecis.port", dynamic = true, description="RMI registry port to connect to FS2 Server. The FS2 Development Guide chapter on the application SDK explains the RMI registry.")
    @IntegerConstraint(defaultValue = 3005,  minValue=0, maxValue=65535)
    public static final String DFC_SEARCH_ECIS_PORT = "dfc.search.external_sources.port";
    @Preference(alias = "dfc.search.ecis.ssl.enable", dynamic = true, description="Enable encryption of results and content sent from the FS2 server to the DFC client. ")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_SEARCH_ECIS_SSL_ENABLE = "dfc.search.external_sources.ssl.enable";
    @Preference(alias = "dfc.search.ecis.ssl.keystore", dynamic = true, description="Define a keystore where to find DFC client certificate and keys and FS2 Server trusted certificate."
            + "This keystore is a file available locally on the machine where the DFC resides.")
    @StringConstraint()
    public static final String DFC_SEARCH_ECIS_SSL_KEYSTORE = "dfc.search.external_sources.ssl.keystore";
    @Preference(alias = "dfc.search.ecis.ssl.keystore_password", dynamic = true, description="Define the password for the keystore file used for communication with the FS2 server.",
            handler = PasswordHandler.class)
    @StringConstraint()
    public static final String DFC_SEARCH_ECIS_SSL_KEYSTORE_PASSWORD = "dfc.search.external_sources.ssl.keystore_password";
    /**
     * The value is in milliseconds. The default 180000 is 3 minutes, and the cap 10000000 is about
     * 2 hours 47 minutes. Zero is allowed by the range.
     */
    @Preference(alias={"dfc.search.ecis.access.timeout","dfc.search.ecis.request_timeout"},dynamic = true,description="Time in milliseconds to wait for answer from FS2 server.")
    @IntegerConstraint(defaultValue = 180000,minValue = 0, maxValue = 10000000)
    public static final String DFC_SEARCH_ECIS_REQUEST_TIMEOUT = "dfc.search.external_sources.request_timeout";    
    @Preference(alias={"dfc.search.ecis.name","dfc.search.ecis.rmi_name"},description="RMI Registry symbolic name associated with FS2 API.")
    @StringConstraint(defaultValue = "xtrim.RmiApi")
    public static final String DFC_SEARCH_ECIS_RMI_NAME = "dfc.search.external_sources.rmi_name";
    @Preference(alias={"dfc.search.ecis.login","dfc.search.ecis.username"}, dynamic = true, description="Default credentials to connect to FS2 server as guest.")
    @StringConstraint(defaultValue = "guest")
    public static final String DFC_SEARCH_ECIS_USERNAME = "dfc.search.external_sources.username";
    
    /**
     * Unlike the main FS2 port, which defaults to 3005, the backup port has no defaultValue. The
     * backup host at the next entry also has none.
     */
    @Preference(alias = "dfc.search.ecis.backup.port", dynamic = true, description = "RMI registry port to connect to the backup FS2 Server. The FS2 Development Guide chapter "
    		+ "on the application SDK explains the RMI registry.")
    @IntegerConstraint(minValue = 0, maxValue=65535)
    public static final String DFC_SEARCH_ECIS_BACKUP_PORT = "dfc.search.external_sources.backup.port";
    
    @Preference(alias = "dfc.search.ecis.backup.host", dynamic = true, description = "RMI registry host to connect to the backup FS2 Server. "
    		+ "The FS2 Development Guide chapter on the application SDK explains the RMI registry.")
    @StringConstraint()
    public static final String DFC_SEARCH_ECIS_BACKUP_HOST = "dfc.search.external_sources.backup.host";
    
    /**
     * The default 300000 ms is 5 minutes. Only a lower bound of 0 is set, so any larger int is
     * accepted.
     */
    @Preference(alias = "dfc.search.ecis.retry.period", dynamic = true, description = "Time in milliseconds before retrying to connect to the main FS2 server "
    		+ "(after having switch to the backup FS2 server).")
    @IntegerConstraint(defaultValue=300000, minValue = 0)
    public static final String DFC_SEARCH_ECIS_RETRY_PERIOD = "dfc.search.external_sources.retry.period";

    
    @Preference(alias="dfc.search.fulltext.enabled",dynamic=true,description="Use the Content Server full-text engine (for example, FAST). "
    		+ "If you set this to False, DFC replaces DQL full-text clauses by LIKE clauses on the following attributes: object_name, title, subject. ")
    @BooleanConstraint(defaultValue=true)
    public static final String DFC_SEARCH_FULLTEXT_ENABLE="dfc.search.fulltext.enable";    
    /**
     * At least one result is always requested, since the minimum is 1. The default is 1000.
     */
    @Preference(alias="dfc.search.maxresults",dynamic=true,description="Maximum number of results to retrieve by a query search.")
    @IntegerConstraint(defaultValue=1000, minValue=1, maxValue=10000000)    
    public static final String DFC_SEARCH_MAX_RESULTS = "dfc.search.max_results";
    /**
     * Nothing here ties this limit to dfc.search.max_results, so a per-source value above the
     * overall maximum passes both constraints. The defaults are 350 per source and 1000 overall.
     */
    @Preference(alias="dfc.search.maxresults_per_source",dynamic=true,description="Maximum number of results to retrieve per source by a query search.")
    @IntegerConstraint(defaultValue=350, minValue=1, maxValue=10000000)        
    public static final String DFC_SEARCH_MAX_RESULTS_PER_SOURCE = "dfc.search.max_results_per_source";

    // Search engine

    @Preference(alias="dfc.search.formatcache.timeout",dynamic=true,description="Time in milliseconds between refreshes of the cache of docbase formats.")
    @IntegerConstraint(defaultValue=1200000, minValue=0, maxValue=10000000)
    public static final String DFC_SEARCH_FORMATCACHE_REFRESH_INTERVAL = "dfc.search.formatcache.refresh_interval";
    /**
     * The default 1200000 ms is 20 minutes, the same as the format and type cache intervals. All
     * three share the 0 to 10000000 range.
     */
    @Preference(alias="dfc.search.sourcecache.timeout",dynamic=true,description="Time in milliseconds between refreshes of the search source map cache.")
    @IntegerConstraint(defaultValue=1200000, minValue=0, maxValue=10000000)
    public static final String DFC_SEARCH_SOURCECACHE_REFRESH_INTERVAL = "dfc.search.sourcecache.refresh_interval";
    @Preference(alias="dfc.search.typecache.timeout",dynamic=true,description="Time in milliseconds between refreshes of the cache of type information.")
    @IntegerConstraint(defaultValue=1200000, minValue=0, maxValue=10000000)
    public static final String DFC_SEARCH_TYPECACHE_REFRESH_INTERVAL = "dfc.search.typecache.refresh_interval";

    @Preference(dynamic = true, description="The name of the XML file defining the DQL hints rules.<p/>")
    @StringConstraint()
    public static final String DQL_HINTS_FILE_PROPERTY = "dfc.dqlhints.file";

    @Preference(dynamic = true, description="You can configure the weighting of criteria used for ranking the relevancy of search results.<p/>Weights for relevancy ranking are configured in a file named dfc?searchranking.xml. You can specify a file as the value of this property.<p/>")
    @StringConstraint()
    public static final String DFC_SEARCH_RANKING_FILE_PROPERTY = "dfc.searchranking.file";
    
    
}
