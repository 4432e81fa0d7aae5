package com.seldevia.fc.common;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.common.impl.preferences.annotation.BooleanConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.DirectoryConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.FileConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.IntegerConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.Preference;
import com.seldevia.fc.common.impl.preferences.annotation.StringConstraint;

/**
 * Each public constant is a preference key, and its annotations carry the description, aliases,
 * default and allowed range. The string value is the property name. Renaming a Java constant is
 * harmless, but changing its string changes which setting it refers to. Old names belong in alias
 * so that existing configurations still match.
 */
public class DfPreferences extends TypedPreferences {

    /**
     * ${dfc.config.dir} is a placeholder. Per the description, it resolves to the directory
     * holding dfc.properties.
     */
    @Preference(
            description = ("Fully qualified file name of the keystore file holding the PKI credentials for DFC." +
                    "<p/>" +
                    "Defaults to dfc.keystore in the same directory where the property file (dfc.properies) is found."))
    @FileConstraint(defaultValue = "${dfc.config.dir}/dfc.keystore")
    public static final String DFC_SECURITY_KEYSTORE_FILE = "dfc.security.keystore.file";

    /**
     * Routed through PasswordHandler rather than read as a plain string. This is the keystore
     * password, separate from the private key password below.
     */
    @Preference(
            handler = PasswordHandler.class, dynamic = true,
            description = ("Password to gain access to the keystore holding the PKI credentials for DFC.<p/>" +
                    " see also dfc.security.keystore.file"))
    @StringConstraint(defaultValue = "dfc")
    public static final String DFC_SECURITY_KEYSTORE_PASSWORD = "dfc.security.keystore.password";

    /**
     * Also routed through PasswordHandler. Unlocks the private key inside the keystore opened with
     * dfc.security.keystore.password.
     */
    @Preference(
            handler = PasswordHandler.class, dynamic = true,
            description = ("Password to gain access to the private key of the PKI credentials for DFC. </p>" +
                    " see also dfc.security.keystore.file and dfc.security.keystore.password"))
    @StringConstraint(defaultValue = "!!dfc!!")
    public static final String DFC_SECURITY_KEYSTORE_PRIVATEKEY_PASSWD =
            "dfc.security.keystore.privatekey.password";


    /**
     * Seconds, from 0 to 300. The default 30 keeps an on-demand session for half a minute.
     */
    @Preference(dynamic = true, description = ("The interval of time in seconds which a dynamic handle holds on to a session " +
            "which it dynamically created on demand."))
    @IntegerConstraint(defaultValue = 30, minValue = 0, maxValue = 300)
    public static final String DFC_SESSION_DYNAMIC_DELAY = "dfc.session.dynamic_delay";

    /**
     * From 1 to 100000 per session. The alias max_collection_count maps the short name.
     */
    @Preference(description = ("The maximum number of collections that a session is allowed to have open."),
            alias = "max_collection_count")
    @IntegerConstraint(defaultValue = 1000, minValue = 1, maxValue = 100000)
    public static final String DFC_SESSION_MAX_COLLECTION_COUNT = "dfc.session.max_collection_count";

    /**
     * From 1 to 100000 for the whole DFC instance. The alias max_session_count maps the short
     * name.
     */
    @Preference(description = ("The maximum number of sessions that this DFC instance can have open."),
            alias = "max_session_count")
    @IntegerConstraint(defaultValue = 1000, minValue = 1, maxValue = 100000)
    public static final String DFC_SESSION_MAX_COUNT = "dfc.session.max_count";

    /**
     * From 0 to 20. At 0, a deadlock error is returned to the application without retry.
     */
    @Preference(dynamic = true, description = ("The maximum number of times to automatically retry certain kinds of RPCs " +
            "that are victoms of a database deadlock. After the number of retries " +
            "has been exhausted a error is returned to the application."))
    @IntegerConstraint(defaultValue = 5, minValue = 0, maxValue = 20)
    public static final String DFC_SESSION_MAX_DEADLOCK_RETRIES = "dfc.session.max_deadlock_retries";

    /**
     * From 0 to 5, default 1. At 0, an I/O error is returned on the first failure.
     */
    @Preference(dynamic = true, description = ("The maximum number of times to automatically retry certain kinds of RPCs " +
            "that are victoms of an I/O error. After the number of retries " +
            "has been exhausted a error is returned to the application."))
    @IntegerConstraint(defaultValue = 1, minValue = 0, maxValue = 5)
    public static final String DFC_SESSION_MAX_ERROR_RETRIES = "dfc.session.max_error_retries";

    /**
     * Per the description, failover doubles the effective count. The default 2 gives 4 retries,
     * and the maximum 10 gives 20. Keep that factor in mind when changing the range.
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
     * No minValue or maxValue, so only the default 0 is fixed here. Per the description, 0 means
     * DFC sets no time limit of its own and the TCP/IP timeout applies.
     */
    @Preference(description = ("The amount of time in seconds to wait for a response from a repository server. If " +
            "set to 0 then DFC will not impose a time limit of its own and will rely upon the " +
            "standard TCP/IP timeout."),
            alias = "connect_timeout")
    @IntegerConstraint(defaultValue = 0)
    public static final String DFC_SESSION_CONNECT_TIMEOUT = "dfc.session.connect_timeout";

    /**
     * No bounds are declared. The default 0 means no delay between the retries counted by
     * dfc.session.max_connect_retries.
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
     * Two aliases are accepted. One of them differs from the key only as "enabled" versus
     * "enable".
     */
    @Preference(
            dynamic = true, description = "Controls whether session pooling is enabled.",
            alias = {"connect_pooling_enabled", "dfc.session.pool.enabled"})
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_SESSION_POOL_ENABLE = "dfc.session.pool.enable";

    /**
     * Seconds, from 1 to 300. The alias dfc.session.pool.timeout maps the older name. Applies to
     * the level 1 pool only.
     */
    @Preference(dynamic = true, description = ("The interval of time in seconds that sessions are kept in the level 1 pool of " +
            "the associated session manager."),
            alias = "dfc.session.pool.timeout")
    @IntegerConstraint(defaultValue = 5, minValue = 1, maxValue = 300)
    public static final String DFC_SESSION_POOL_EXPIRATION_INTERVAL = "dfc.session.pool.expiration_interval";

    /**
     * Not marked dynamic, has no lower bound and keeps the alias connect_recycle_interval. Its
     * description matches dfc.session.reuse_limit word for word, so edit both if the text changes.
     */
    @Preference(description = ("Specifies the maximum number of times a particular session can be reused out of the level2 " +
            "session pool. Once the limit is reached the session is disconnected and a new one obtained. " +
            "The limit prevents the repository server process from becoming too big because memory use " +
            "gradually grows on the server each time the session is reused."),
            alias = "connect_recycle_interval")
    @IntegerConstraint(defaultValue = 100)
    public static final String CONNECT_RECYCLE_INTERVAL = "dfc.session.recycle_interval";

    /**
     * Same description as dfc.session.recycle_interval, but marked dynamic, with no alias and a
     * lower bound of 1, so zero or negative values fall outside the constraint.
     */
    @Preference(dynamic = true, description = ("Specifies the maximum number of times a particular session can be reused out of the level2 " +
            "session pool. Once the limit is reached the session is disconnected and a new one obtained. " +
            "The limit prevents the repository server process from becoming too big because memory use " +
            "gradually grows on the server each time the session is reused."))
    @IntegerConstraint(defaultValue = 100, minValue = 1)
    public static final String DFC_SESSSION_REUSE_LIMIT = "dfc.session.reuse_limit";

    /**
     * level2 is the default. With level1, sessions expiring from a session manager are
     * disconnected instead of being placed in the global pool.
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
     * Four allowed values, with try_native_first as the default. The alias secure_connect_default
     * maps the short name.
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
     * Default true. The description warns not to disable it where Content Server's own processes
     * run.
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
     * The default false allows disconnect through the strong handle only. Setting true is the
     * compatibility path the description warns about.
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
     * Marked deprecated and, unlike the weak-disconnect option, not dynamic. The default false
     * keeps setDocbaseScope on strong handles only.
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
     * Seconds, from 1 to 3600. The default 120 checks every two minutes.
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
     * The default is the empty entry in validValues. The description ties it to using surrogate
     * tickets only when needed. The default must stay in validValues or it would fail its own
     * constraint.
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
     * Default true. The alias dfc.storagepolicy.diagnostics.enabled maps the older name. Per the
     * description, false is for diagnostics only.
     */
    @Preference(
            dynamic = true,
            description = ("Use storage policies to determine the storage locations for new content. "
                    + "Setting this to False disables the use of storage policies."
                    + "Do this only for diagnostic purposes. "), alias = "dfc.storagepolicy.diagnostics.enabled")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_STORAGEPOLICY_ENABLE = "dfc.storagepolicy.enable";

    /**
     * Default false, so rule errors remain fatal to save or checkin. Not marked dynamic.
     */
    @Preference(
            description = ("Do not raise fatal errors if wrong attribute names appear in storage policy "
                    + "rules.  Such errors result in exceptions that would cause the save/checkin to fail.  "
                    + "Instead, log the errors to the log file. "), alias = "dfc.storagepolicy.ignore.rule.errors")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_STORAGEPOLICY_IGNORE_RULE_ERRORS =
            "dfc.storagepolicy.ignore_rule_errors";

    /**
     * No bounds are declared. Per the description, 0 turns caching off entirely, and the default
     * 30 allows cached data for up to 30 seconds.
     */
    @Preference(
            description = ("Maximum time interval in seconds during which the storage policy engine " +
                    "can use cached information.  A value of zero means never use cached information."), alias = "dfc.storagepolicy.validation.interval")
    @IntegerConstraint(defaultValue = 30)
    public static final String DFC_STORAGEPOLICY_VALIDATION_INTERVAL =
            "dfc.storagepolicy.validation_interval";

    @DirectoryConstraint(
            defaultValue = "${dfc.data.dir}/apptoken",
            create = true)
    @Preference(dynamic = true, description = "")
    public static final String DFC_TOKENSTORAGE_DIR = "dfc.tokenstorage.dir";

    /**
     * Default false. The alias token_storage_enabled maps the short name. Tokens are looked up in
     * dfc.tokenstorage.dir.
     */
    @Preference(
            alias = "token_storage_enabled", dynamic = true,
            description = ("token_storage_enabled determines whether a connection request should attempt to "
                    + " locate a docbase specific application access control token in the token storage area and include "
                    + " that token implicitly as part of the connect request."))
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TOKENSTORAGE_ENABLE = "dfc.tokenstorage.enable";

    /**
     * Aliases include r_trace_level, which is read here as a boolean switch.
     */
    @Preference(
            alias = { "dfc.tracing.enabled", "r_trace_level" }, dynamic = true,
            description = ("Turns tracing on and off. "))
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TRACING_ENABLE = "dfc.tracing.enable";

    /**
     * Only standard and compact are accepted. Per the description, compact orders entries by
     * method entrance.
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
     * Default false. Adds extra detail to each trace entry.
     */
    @Preference(dynamic = true, description = "Determines whether extra detailed information is included in the trace output.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TRACING_VERBOSE = "dfc.tracing.verbose";

    /**
     * standard writes a single file. thread and user split the output per thread or per user.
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
     * Controls the units of the first two trace columns. The value date enables
     * dfc.tracing.date_format.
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
     * The lower bound is -1 rather than 0 or 1, and no upper bound is set. The default 1 shows a
     * single nesting level.
     */
    @Preference(
            dynamic = true, description = "Number of method call nesting levels to display in the trace.", alias = "dfc.tracing.stackDepth")
    @IntegerConstraint(defaultValue = 1, minValue = -1)
    public static final String DFC_TRACING_MAX_STACK_DEPTH = "dfc.tracing.max_stack_depth";

    /**
     * Repeating. Each value is a java.util.regex.Pattern, matched case sensitively against the
     * thread name.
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
     * Repeating. Matches the session user's login name.
     */
    @Preference(
            dynamic = true,
            description = "Filters the trace output to only those calls where the session's user"
                    + " login name matches the filter expression. ",
            repeating = true)
    @StringConstraint
    public static final String DFC_TRACING_USER_NAME_FILTER = "dfc.tracing.user_name_filter";

    /**
     * Repeating, using a simplified syntax rather than a regex. Tracing stays on for the thread
     * until the matched method exits.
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
     * Per the description, this has an effect only when at least one method name filter is
     * configured.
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
     * Default false. Adds RPC information to the trace.
     */
    @Preference(dynamic = true, description = "Controls whether RPC information is included in the trace. ")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TRACING_INCLUDE_RPCS = "dfc.tracing.include_rpcs";

    /**
     * Default true. Adds the external session ID and the session manager's identity hash code next
     * to the user.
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
     * Per the description, entries show N/A until a session-bound method has been called.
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

    /**
     * No defaultValue is given here, unlike most other boolean preferences in this class.
     */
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
     * Default -1 with no bounds. Per the description, this is set together with
     * dfc.tracing.date_format when a custom date format changes the column width.
     */
    @Preference(
            dynamic = true,
            description = ("If an alternative date format is configured, you should also provide a value " +
                    "for this option, so tracing will know how wide to make the date column."))
    @IntegerConstraint(defaultValue = -1)
    public static final String DFC_TRACING_DATE_COLUMN_WIDTH =
            "dfc.tracing.date_column_width";

    /**
     * Applies only when dfc.tracing.timing_style is date. Must be valid java.text.SimpleDateFormat
     * syntax.
     */
    @Preference(dynamic = true,
            description = ("If the timing style is set to 'date', this parameter allows you to specify an "
                    + "alternate date format.  The format string must conform to the syntax supported "
                    + "by the Java class java.text.SimpleDateFormat. "))
    @StringConstraint
    public static final String DFC_TRACING_DATE_FORMAT = "dfc.tracing.date_format";

    /**
     * Defaults under the data dir. create = true asks for the directory to be created.
     */
    @Preference(
            dynamic = true,
            description = ("Identifies the directory in which trace files should be placed."))
    @DirectoryConstraint(
            defaultValue = "${dfc.data.dir}/logs",
            create = true)
    public static final String DFC_TRACING_DIR = "dfc.tracing.dir";

    /**
     * Uses defaultValues because the preference is repeating. The two package names become the
     * initial category list that the level and additivity lists pair with.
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
     * Repeating, with one level per category in dfc.tracing.log.category. The description gives no
     * other pairing rule, so keep the two lists aligned when adding or removing categories. A
     * prototypeValue is given rather than a defaultValue. Every value must be one of the listed
     * level names.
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
     * Repeating, paired with dfc.tracing.log.category like dfc.tracing.log.level. A prototypeValue
     * of false is given rather than a defaultValue.
     */
    @Preference(
            dynamic = true,
            description = ("For each additional logging category defined in dfc.tracing.log.category this specifies the"
                            + "log4j additivity setting. Normally you do not need to set this preference. The default is normally the correct setting."),
            repeating = true)
    @BooleanConstraint(prototypeValue = false)
    public static final String DFC_TRACING_LOG_ADDITIVITY = "dfc.tracing.log.additivity";

    /**
     * Used only in standard file creation mode, giving names of the form <prefix>.<timestamp>.log.
     */
    @Preference(
            dynamic = true,
            description = ("Specifies the prefix string to place in from of trace file names when in standard file"
                    + "creation mode. In standard file creation mode, the tracing infrastructure names "
                    + "log files <file_prefix>.<timestamp>.log."))
    @StringConstraint(defaultValue = "dfctrace")
    public static final String DFC_TRACING_FILE_PREFIX = "dfc.tracing.file_prefix";

    /**
     * No default, and mustExist = false, so the file may be absent. Per the description, any
     * non-null value replaces the path built from directory, prefix and creation mode.
     */
    @Preference(
            dynamic = true, alias = "r_trace_file",
            description = ("Sets a specific file path to use for tracing output. Normally DFC automatically "
                    + "generates a trace file path based on the other settings (directory, prefix, mode, time, etc). "
                    + "When this preference has a non-null value then it is used as the explicit trace file path."))
    @FileConstraint(mustExist = false)
    public static final String DFC_TRACING_FILE_OVERRIDE = "dfc.tracing.file_override";

    /**
     * Default 1. Once the count is exceeded, the oldest backup is removed first.
     */
    @Preference(dynamic = true,
            description = ("The number of backups that DFC will keep. Whenever the trace file rolls over, DFC "
                    + "will backup the old one. The oldest backup files get deleted first when the configured number "
                    + "of backups has been exceeded. "))
    @IntegerConstraint(defaultValue = 1)
    public static final String DFC_TRACING_MAX_BACKUP_INDEX = "dfc.tracing.max_backup_index";

    /**
     * Held as a string constraint, so "100MB" is not range-checked as a number here. The unit
     * suffix is part of the value.
     */
    @Preference(dynamic = true, description = "Specifies the maximum size that the trace file can reach before it rolls over.")
    @StringConstraint(defaultValue = "100MB")
    public static final String DFC_TRACING_MAX_FILE_SIZE = "dfc.tracing.max_file_size";
    
    /**
     * The range is 0 to 100000 with a default of 120. The alias uses a dotted "currency.check"
     * segment where the key has "currency_check_interval".
     */
    @Preference(
			description = ("Controls how often the validation expression needs to checked for consistency with the"
							+ " server. See IDfQuery.setCurrencyCheckValue for more info."),
			alias = "dfc.validation.expr.currency.check")
	@IntegerConstraint(defaultValue = 120, minValue = 0, maxValue = 100000)
	public static final String DFC_VALIDATION_EXPR_CURRENCY_CHECK_INTERVAL = "dfc.validation.expr.currency_check_interval";

    /**
     * No explicit default. Output appears only when logging is at DEBUG level.
     */
    @Preference(
            description = ("Controls whether to log all the validation expression activities. Logging " +
                    "must be set to DEBUG level."))
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_DEBUG_ALL = "dfc.validation.expr.debug.all";

    /**
     * Per the description, output appears only for expressions evaluated in Docbasic, and only at
     * DEBUG level.
     */
    @Preference(
            description = ("Controls whether to log validation expression evaluation activities. " +
                    "You will only see a log statement if the expression was evaluated in Docbasic. " +
                    "Logging must be set to DEBUG level."))
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_DEBUG_EVAL = "dfc.validation.expr.debug.eval";

    /**
     * Covers bytecode generation, including stack size and local count. Needs DEBUG level logging.
     */
    @Preference(
            description = ("Controls whether to log validation expression bytecode generation activities. " +
                    "It also prints the stack size and the number of locals. " +
                    "Logging must be set to DEBUG level."))
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_DEBUG_CODE = "dfc.validation.expr.debug.code";

    /**
     * Covers parsing only. Needs DEBUG level logging.
     */
    @Preference(
            description = ("Controls whether to log validation expression parsing activities. " +
                    "Logging must be set to DEBUG level."))
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_DEBUG_TREE = "dfc.validation.expr.debug.tree";
    

}
