package com.seldevia.fc.common;

import com.seldevia.dmcl.impl.NativeCodeIndicator;
import com.seldevia.fc.client.impl.VersionFinder;
import com.seldevia.fc.common.impl.preferences.PreferencesManager;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Typed preference set whose class-wide state is held in static fields: the active and persistent
 * instances, the preferences manager and the raw metadata list. All of them stay null when class
 * initialization ends, so the first caller has to create the instances. Every default below is
 * read from the running JVM once, while this class initializes.
 */
public class DfPreferences extends TypedPreferences
{
    /**
     * Assigned in the static block rather than at the declaration, so it is not a compile-time
     * constant. Callers read the field at run time, and it cannot be used as a switch case label.
     */
    public static final String REG_MODE_WINDOWS;
    public static final String REG_MODE_FILE;
    /**
     * Private key groups whose members belong together. Nested classes reach private arrays like
     * these through the static accessors whose static parts are built below: access$200 returns a
     * String[], and access$300 and access$500 take one.
     */
    private static final String[] CORRELATED_DOCBROKER_SET;
    private static final String[] CORRELATED_TRACING_LOG_SET;
    private static final String[] ACS_CORRELATED_PROTOCOL_HANDLER_SET;
    /**
     * Each DEFAULT_ value is captured while this class initializes. Later changes to the default
     * locale, time zone, charset or system properties do not change it.
     */
    public static final boolean DEFAULT_RECORD_INLINE_DESCENDANTS;
    /**
     * Boxed, unlike the other defaults. It is set from a boolean expression, so it is never null.
     */
    public static final Boolean DEFAULT_DIAGNOSTICS_MODE;
    public static final String DEFAULT_CODEPAGE;
    public static final String DEFAULT_DATE_FORMAT;
    public static final String DEFAULT_LANGUAGE;
    public static final String DEFAULT_TIMEZONE;
    public static final String DEFAULT_VERSION;
    public static final boolean DEFAULT_VERIFY_REGISTRATION;
    /**
     * The static parts built below mark getPersistentInstance and isInstanceInitialized as static
     * synchronized, which means they lock DfPreferences.class. access() is static without
     * synchronized, so it does not take that lock.
     */
    private static DfPreferences s_activeInstance;
    private static DfPreferences s_persistentInstance;
    private static PreferencesManager s_preferencesManager;
    /**
     * Null until filled. getRawPreferenceMetadata takes a java.lang.reflect.Field, so entries are
     * built from this class's fields by reflection.
     */
    private static List<RawPreferenceMetadata> s_rawPreferenceMetadata;
    /**
     * One JoinPoint.StaticPart per advised method or constructor. Each is built once in the static
     * block and then shared by every execution of that member. The number in a field's name
     * matches the assignment below, not the order of the methods in the class.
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
    
    static {
        // Everything below runs while the class initializes. Any Throwable leaves the class
        // unusable for the rest of the JVM's life: the first failure surfaces as an error, and
        // later uses fail with NoClassDefFoundError.
        try {
            // Class.forName on this same class, from the thread already initializing it, returns
            // the Class at once and does not run this block again. The file name and class label
            // every static part made by this factory.
            final Factory factory = new Factory("DfPreferences.java", Class.forName("com.seldevia.fc.common.DfPreferences"));
            // makeMethodSig takes, in order: the modifiers as a hexadecimal string, the method
            // name, the declaring type, the parameter types, the parameter names, the thrown
            // types, and the return type. List entries are terminated by ':'. Here "29" is 0x29 =
            // public (0x1) | static (0x8) | synchronized (0x20), and both lists are empty for a
            // no-argument method.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("29", "getPersistentInstance", "com.seldevia.fc.common.DfPreferences", "", "", "", "com.seldevia.fc.common.DfPreferences"), 68);
            // "a" is 0xA = private (0x2) | static (0x8).
            ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "initialize", "com.seldevia.fc.common.DfPreferences", "", "", "", "void"), 76);
            // Assignments are ordered by the text of the index ("10", "100", "101", … "11"), not
            // by its value. They do not depend on one another, so that order only matters relative
            // to the default computations further down. Here "boolean:" / "value:" describes a
            // single boolean parameter named value.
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
            // An index-taking getter: the int parameter is recorded as "int:" with the name
            // "index:".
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
            // This private static method is called below to compute DEFAULT_LANGUAGE. Its static
            // part is created here first, so it already exists when that call runs.
            ajc$tjp_215 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "getDefaultLanguage", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 1496);
            ajc$tjp_216 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLdapBofValidatePassword", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1809);
            ajc$tjp_217 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLdapBofValidatePassword", "com.seldevia.fc.common.DfPreferences", "boolean:", "validate:", "com.seldevia.fc.common.DfException:", "void"), 1814);
            ajc$tjp_218 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllowLightObjectParentChanges", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1819);
            ajc$tjp_219 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setAllowLightObjectParentChanges", "com.seldevia.fc.common.DfPreferences", "boolean:", "allowChanges:", "com.seldevia.fc.common.DfException:", "void"), 1824);
            ajc$tjp_22 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isExportDirectoryDefaulted", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 466);
            ajc$tjp_220 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLogMaterializeStack", "com.seldevia.fc.common.DfPreferences", "", "", "", "boolean"), 1829);
            ajc$tjp_221 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setLogMaterializeStack", "com.seldevia.fc.common.DfPreferences", "boolean:", "logStack:", "com.seldevia.fc.common.DfException:", "void"), 1834);
            // "1008" is 0x1008 = static (0x8) | synthetic (0x1000). These are the accessor methods
            // that let nested classes reach private members of DfPreferences. x0 and x1 are their
            // generated parameter names.
            ajc$tjp_222 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$000", "com.seldevia.fc.common.DfPreferences", "java.lang.reflect.Field:", "x0:", "", "com.seldevia.fc.common.DfPreferences$RawPreferenceMetadata"), 50);
            ajc$tjp_223 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$200", "com.seldevia.fc.common.DfPreferences", "", "", "", "[Ljava.lang.String;"), 50);
            // "[Ljava.lang.String;" is the JVM name for String[]. The signature reads
            // (DfPreferences, String[]) returning int and declaring DfException.
            ajc$tjp_224 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$300", "com.seldevia.fc.common.DfPreferences", "com.seldevia.fc.common.DfPreferences:[Ljava.lang.String;:", "x0:x1:", "com.seldevia.fc.common.DfException:", "int"), 50);
            ajc$tjp_225 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$400", "com.seldevia.fc.common.DfPreferences", "com.seldevia.fc.common.DfPreferences:java.lang.String:", "x0:x1:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.impl.preferences.TypedPreferences$PreferenceMetadata"), 50);
            ajc$tjp_226 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$500", "com.seldevia.fc.common.DfPreferences", "com.seldevia.fc.common.DfPreferences:[Ljava.lang.String;:", "x0:x1:", "com.seldevia.fc.common.DfException:", "int"), 50);
            ajc$tjp_227 = factory.makeSJP("method-execution", factory.makeMethodSig("1008", "access$600", "com.seldevia.fc.common.DfPreferences", "com.seldevia.fc.common.DfPreferences:java.lang.String:", "x0:x1:", "com.seldevia.fc.common.DfException:", "com.seldevia.fc.common.impl.preferences.TypedPreferences$PreferenceMetadata"), 50);
            // An "initialization" join point for the private ("2") constructor taking boolean
            // persistent. It uses makeConstructorSig, which has no name or return-type argument.
            ajc$tjp_228 = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.common.DfPreferences", "boolean:", "persistent:", ""), 347);
            ajc$tjp_23 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRegistryMode", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 471);
            ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRegistryFile", "com.seldevia.fc.common.DfPreferences", "", "", "", "java.lang.String"), 476);
            ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionMaxDeadlockRetries", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 481);
            ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "setSessionMaxDeadlockRetries", "com.seldevia.fc.common.DfPreferences", "int:", "value:", "", "void"), 486);
            ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionMaxErrorRetries", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 491);
            ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSessionMaxOpenRetries", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 496);
            ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDocbrokerHostCount", "com.seldevia.fc.common.DfPreferences", "", "", "", "int"), 501);
            // "9" is 0x9 = public | static, without synchronized, unlike getPersistentInstance
            // above.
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
            // definePreference is private ("2"). It takes the nested RawPreferenceMetadata type,
            // written with '$' as DfPreferences$RawPreferenceMetadata, plus a boolean persistent
            // flag.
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
            // adjustDefaultDatePattern is private static and is called below for
            // DEFAULT_DATE_FORMAT. Its static part must be assigned before that call, which this
            // ordering guarantees.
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
            // "11" is 0x11 = public (0x1) | final (0x10). The method takes a java.util.Properties
            // and a boolean named initialLoad.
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
            // String literals are already interned, so this yields the same object as the literal
            // "windows" anywhere else. Comparisons by == and by equals() therefore agree for the
            // literal.
            REG_MODE_WINDOWS = "windows".intern();
            REG_MODE_FILE = "file".intern();
            // These keys are treated as one group. Changing the names or the count here changes
            // which keys are handled together.
            CORRELATED_DOCBROKER_SET = new String[] { "dfc.docbroker.host", "dfc.docbroker.port", "dfc.docbroker.timeout", "dfc.docbroker.protocol", "dfc.docbroker.service" };
            // These tracing log keys are treated as one group, in the same way as the docbroker
            // set.
            CORRELATED_TRACING_LOG_SET = new String[] { "dfc.tracing.log.category", "dfc.tracing.log.level", "dfc.tracing.log.additivity" };
            // Two keys per ACS protocol handler entry. The static parts above show
            // getAcsProtocolHandlerClassName(int) and getAcsProtocolHandlerProtocol(int) taking an
            // index.
            ACS_CORRELATED_PROTOCOL_HANDLER_SET = new String[] { "dfc.acs.protocol.handler.class_name", "dfc.acs.protocol.handler.protocol" };
            // Depends on the host operating system of the running JVM. One shared configuration
            // can therefore give different defaults on different machines.
            DEFAULT_RECORD_INLINE_DESCENDANTS = DfSystem.isOSWindows();
            // True whenever the DebugSessionManager system property is set to any value, including
            // an empty string. It must be set before this class loads; setting it afterwards has
            // no effect on this default.
            DEFAULT_DIAGNOSTICS_MODE = (System.getProperty("DebugSessionManager") != null);
            // The canonical name of the JVM default charset, for example "UTF-8". It follows the
            // platform encoding in effect at JVM start.
            DEFAULT_CODEPAGE = Charset.defaultCharset().name();
            // A no-argument SimpleDateFormat uses the default locale's short date and time
            // pattern. Under en_US this is, for example, "M/d/yy h:mm a". That pattern is then
            // passed through adjustDefaultDatePattern before it is stored.
            DEFAULT_DATE_FORMAT = adjustDefaultDatePattern(new SimpleDateFormat().toPattern());
            DEFAULT_LANGUAGE = getDefaultLanguage();
            // The default time zone's ID, for example "Europe/Paris", captured once. A later
            // TimeZone.setDefault does not change it.
            DEFAULT_TIMEZONE = TimeZone.getDefault().getID();
            DEFAULT_VERSION = VersionFinder.getDFCVersion();
            // True only when NativeCodeIndicator reports no native JNI code present. Registration
            // verification is therefore on by default for pure-Java runs.
            DEFAULT_VERIFY_REGISTRATION = !NativeCodeIndicator.isNativeJNICodePresent();
            // These four statics are nulled last. If any call above (adjustDefaultDatePattern,
            // getDefaultLanguage, VersionFinder, and so on) stored an instance or metadata here,
            // it is discarded. Nothing earlier in this block may rely on these fields keeping a
            // value.
            DfPreferences.s_activeInstance = null;
            DfPreferences.s_persistentInstance = null;
            DfPreferences.s_preferencesManager = null;
            DfPreferences.s_rawPreferenceMetadata = null;
        } catch (Throwable undeclared$) {
            // Whatever rethrow$ returns is thrown, so this block never completes normally after a
            // failure. A non-Error throwable escaping a static initializer reaches callers wrapped
            // in ExceptionInInitializerError.
            throw rethrow$(undeclared$);
        }
    }
}
