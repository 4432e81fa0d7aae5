package com.seldevia.fc.common;
import com.seldevia.fc.common.impl.preferences.PreferencesManager;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.common.impl.preferences.annotation.BooleanConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.IntegerConstraint;
import com.seldevia.fc.common.impl.preferences.annotation.Preference;
import com.seldevia.fc.common.impl.preferences.annotation.StringConstraint;
import java.util.List;

/**
 * Each public String constant is a preference key name, and the annotations on it carry the type,
 * range, default and flags. Changing a key string changes the name under which that setting is
 * looked up. Any alias on the same annotation keeps the alternate name tied to this key.
 */
public class DfPreferences extends TypedPreferences {
    public static final String REG_MODE_WINDOWS;
    public static final String REG_MODE_FILE;
    /**
     * The alias differs from the key only in using a dot where the key has an underscore. Both
     * spellings refer to this one preference, so neither should be reused for a different setting.
     */
    @Preference(alias = "dfc.validation.expr.disable.java", description = "Controls whether to disable validation expression evaluation using java.")
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_DISABLE_JAVA = "dfc.validation.expr.disable_java";
    /**
     * This BooleanConstraint gives no defaultValue, so the annotation's own default applies. The
     * neighbouring entry at 23 sets false explicitly.
     */
    @Preference(description = "Controls whether to allow validation expression evaluation using native expression library.")
    @BooleanConstraint
    public static final String DFC_VALIDATION_EXPR_LOAD_NATIVE_LIBRARY = "dfc.validation.expr.load_native_library";
    /**
     * The accepted range is 0 to 100000 and the default is 300. Zero is inside the range, so code
     * reading this value has to cope with an interval of 0.
     */
    @Preference(alias = "dfc.validation.overrides.currency.check", description = "Controls how often the validation overrides needs to be reinstantiated.")
    @IntegerConstraint(minValue = 0, maxValue = 100000, defaultValue = 300)
    public static final String DFC_VALIDATION_OVERRIDES_CURRENCY_CHECK_INTERVAL = "dfc.validation.overrides.currency_check_interval";
    @Preference(description = "Controls whether validation java overrides is enabled.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_VALIDATION_OVERRIDES_ENABLE = "dfc.validation.overrides.enable";
    /**
     * The allowed range starts at -1, and the default is also -1. Raising minValue to 0 would
     * reject the default value.
     */
    @Preference(alias = "dfc.max.vdm.children.flush.count")
    @IntegerConstraint(minValue = -1, maxValue = 100000, defaultValue = -1)
    public static final String DFC_VDM_MAX_CHILD_FLUSH_COUNT = "dfc.vdm.max_child_flush_count";
    @Preference(dynamic = true)
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_XML_ENCODE_SPECIAL_CHARS_IN_ATTR_VAL = "dfc.xml.encode_special_chars_in_attrs";
    /**
     * The default comes from the field named DEFAULT_RECORD_INLINE_DESCENDANTS, which is
     * referenced only by this string. Renaming that field without updating this text breaks the
     * link, and the compiler will not catch it.
     */
    @Preference(alias = "dfc.recordInlineDescendants", defaultValueFromField = "DEFAULT_RECORD_INLINE_DESCENDANTS", description = "Record inline descendants in the registry.")
    @BooleanConstraint
    public static final String DFC_XML_RECORD_INLINE_DESCENDANTS = "dfc.xml.record_inline_descendants";
    @Preference(alias = "dfc.strictURI", description = "Conform strictly to the URI syntax within XML files during outbound operations such as export and checkout.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_XML_USE_STRICT_URI = "dfc.xml.use_strict_uri";
    /**
     * Like the other dynamic = true entries, this boolean is flagged dynamic and defaults to true.
     */
    @Preference(dynamic = true)
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_LDAP_BOF_VALIDATE_PASSWORD = "dfc.ldap.bof.validate_password";
    @Preference(dynamic = true)
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_LWO_ALLOW_PROPAGATING_CHANGES = "dfc.lwo.allow_propagating_changes";
    @Preference(dynamic = true)
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_LWO_LOG_MATERIALIZE_STACK = "dfc.lwo.log_materialize_stack";
    /**
     * The deprecated keys keep their type constraints and defaults, so they stay declared
     * preferences. Their descriptions state that any value set for them is ignored.
     */
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = true)
    public static final String BLOCK_DURING_RPC = "block_during_rpc";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @StringConstraint
    public static final String CLIENT_OS_CODEPAGE = "client_os_codepage";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = false)
    public static final String CONNECT_CALLBACK_ENABLED = "connect_callback_enabled";
    /**
     * This and the following callback and data keys are repeating, so each can hold several
     * integer values. Every value defaults to 0.
     */
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONNECT_FAILURE_CALLBACK = "connect_failure_callback";
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONNECT_FAILURE_DATA = "connect_failure_data";
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONNECT_SUCCESS_CALLBACK = "connect_success_callback";
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONNECT_SUCCESS_DATA = "connect_success_data";
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONTENT_CALLBACK_DATA = "content_callback_data";
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String CONTENT_CALLBACK_FUNCTION = "content_callback_function";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String EXCEPTION_COUNT = "exception_count";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String EXCEPTION_COUNT_INTERVAL = "exception_count_interval";
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String NETWORK_CALLBACK_DATA = "network_callback_data";
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String NETWORK_CALLBACK_FUNCTION = "network_callback_function";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = true)
    public static final String NETWORK_ENABLED = "network_enabled";
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String NEW_CONNECTION_CALLBACK = "new_connection_callback";
    @Preference(deprecated = true, repeating = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String NEW_CONNECTION_DATA = "new_connection_data";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = false)
    public static final String TERMINATE_ON_EXCEPTION = "terminate_on_exception";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 0)
    public static final String TRACE_CALLBACK = "trace_callback";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_TRACING_COMBINE_DMCL = "dfc.tracing.combineDMCL";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = false)
    public static final String DFC_TRACING_COMPACT_MODE = "dfc.tracing.compactMode";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_TRACING_RECORD_PARAMETERS = "dfc.tracing.recordParameters";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = true)
    public static final String DFC_TRACING_RECORD_RETURN_VALUE = "dfc.tracing.recordReturnValue";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 100)
    public static final String LOCAL_DISKFULL_WARN = "local_diskfull_warn";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = false)
    public static final String USE_LOCAL_ALWAYS = "use_local_always";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @BooleanConstraint(defaultValue = false)
    public static final String USE_LOCAL_ON_COPY = "use_local_on_copy";
    @Preference(deprecated = true, description = "No longer used. The value is ignored.")
    @IntegerConstraint(defaultValue = 30)
    public static final String MAX_CONNECTION_PER_SESSION = "max_connection_per_session";
    /**
     * This entry is deprecated yet still marked dynamic. It is the only deprecated key here that
     * carries dynamic = true.
     */
    @Preference(deprecated = true, dynamic = true, description = "Superceeded by client_persistent_caching.")
    @BooleanConstraint(defaultValue = false)
    public static final String CACHE_QUERIES = "cache_queries";
    @Preference(deprecated = true, description = "Disables the use of consistency check rules for client persistent caches.")
    @BooleanConstraint(defaultValue = false)
    public static final String FORCE_COHERENCY_CHECKS = "force_coherency_checks";
    @Preference(deprecated = true, description = "The number of RPC calls for all sessions in the current DFC instance. This is a cumulative total, incrementing by one each time an RPC call is made during a session.")
    @IntegerConstraint(defaultValue = 0)
    public static final String NETWORK_REQUESTS = "network_requests";
    @Preference(deprecated = true, description = "The Operating System login name for the process in which the current DFC instance is running.")
    @StringConstraint(defaultValue = "${user.name}")
    public static final String R_PROCESS_USER_NAME = "r_process_user_name";
    @Preference(deprecated = true, description = "The Operating System login domain for the process in which the current DFC instance is running.")
    @StringConstraint
    public static final String R_PROCESS_DOMAIN_NAME = "r_process_domain_name";
    /**
     * This constraint has no minValue or maxValue, so any integer is accepted as the port.
     */
    @Preference(description = "The port on which the connector server for this DFC instance will listen.Default value is 9589.", dynamic = false)
    @IntegerConstraint(defaultValue = 9589)
    public static final String DFC_JMX_CONNECTOR_PORT = "dfc.jmx.connector.port";
    @Preference(description = "The user name for a user with readonly permissions for managingthis property file through JMX.This user cannot set any values when connected from a JMX clientDefault value is empty string.", dynamic = false)
    @StringConstraint(defaultValue = "dfcjmxuser")
    public static final String DFC_JMX_CONNECTOR_READONLY_USER = "dfc.jmx.connector.readonly.user";
    /**
     * PasswordHandler is attached to this key and to the read-write password. The defaults of both
     * are fixed literal strings rather than empty values.
     */
    @Preference(description = "The password for the user with readonly permissions.Default value is empty string", dynamic = false, handler = PasswordHandler.class)
    @StringConstraint(defaultValue = "!readonly!")
    public static final String DFC_JMX_CONNECTOR_READONLY_PASSWORD = "dfc.jmx.connector.readonly.password";
    @Preference(description = "The user name for a user with read-write permissions for managingthis property file through JMX.This user can set any value when connected from a JMX clientDefault value is dfcjmxadmin.", dynamic = false)
    @StringConstraint(defaultValue = "dfcjmxadmin")
    public static final String DFC_JMX_CONNECTOR_READWRITE_USER = "dfc.jmx.connector.readwrite.user";
    @Preference(description = "The password for the user with readonly permissions.Default value is empty string.This default value should be overriden with an encrypyted value of the password encrypted usingRegistryPasswordUtils.If the default value is not overridden a warning is logged.", dynamic = false, handler = PasswordHandler.class)
    @StringConstraint(defaultValue = "!readwrite!")
    public static final String DFC_JMX_CONNECTOR_READWRITE_PASSWORD = "dfc.jmx.connector.readwrite.password";
    @Preference(description = "This is the domain name of the MBeanServer with which the MBeans will be registered.If this field is left balnk then the platform MBeanServer is used.Default value is empty string.", dynamic = false)
    @StringConstraint(defaultValue = "")
    public static final String DFC_JMX_MBEANSERVER_DOMAIN = "dfc.jmx.mbeanserver.domain";
    /**
     * The default is a fully qualified class name held as plain text. Moving or renaming that
     * class leaves this default pointing at a name the compiler never checks.
     */
    @Preference(description = "This field has the fully qualified name of the class implementing the IDfMBeanServerProviderinterface.This class should be visible to DFC for it to load and instantiate it. This class gives handlesto the MBeanServer of the container for which it is defined. If dfc.jmx.mode property is set to container, then thisfield cannot be empty.", dynamic = false)
    @StringConstraint(defaultValue = "com.seldevia.fc.common.impl.preferences.DefaultMBeanServerProvider")
    public static final String DFC_JMX_MBEAN_SERVER_PROVIDER = "dfc.jmx.mbean_server_provider";
    /**
     * The batch size must be from 1 to 1000, with a default of 20. Because it is marked dynamic,
     * readers should fetch it each time rather than cache it.
     */
    @Preference(dynamic = true, description = "default insert batch size")
    @IntegerConstraint(minValue = 1, maxValue = 1000, defaultValue = 20)
    public static final String DFC_BATCHMANAGER_MAX_BATCH_SIZE = "dfc.batchmanager.max_batch_size";
    /**
     * Here minValue and maxValue are both 1, so 1 is the only value that passes the constraint.
     * Supporting any other version means widening maxValue first.
     */
    @Preference(dynamic = true, description = "default operations customization package version")
    @IntegerConstraint(minValue = 1, maxValue = 1, defaultValue = 1)
    public static final String DFC_OPERATIONS_CUSTOMIZATION_VERSION = "dfc.operations.customization.version";
    private static final String[] CORRELATED_DOCBROKER_SET;
    private static final String[] CORRELATED_TRACING_LOG_SET;
    private static final String[] ACS_CORRELATED_PROTOCOL_HANDLER_SET;
    /**
     * This field is named in defaultValueFromField at 32, so its name is part of that preference's
     * definition.
     */
    public static final boolean DEFAULT_RECORD_INLINE_DESCENDANTS;
    public static final Boolean DEFAULT_DIAGNOSTICS_MODE;
    public static final String DEFAULT_CODEPAGE;
    public static final String DEFAULT_DATE_FORMAT;
    public static final String DEFAULT_LANGUAGE;
    public static final String DEFAULT_TIMEZONE;
    public static final String DEFAULT_VERSION;
    public static final boolean DEFAULT_VERIFY_REGISTRATION;
    private static DfPreferences s_activeInstance;
    private static DfPreferences s_persistentInstance;
    private static PreferencesManager s_preferencesManager;
    private static List<RawPreferenceMetadata> s_rawPreferenceMetadata;
}
