/*
 * Static helpers for string quoting and escaping, converting strings to booleans, numbers, ids and
 * times, joining arguments with commas, formatting bundle messages, converting session date
 * formats, reading streams and files, splitting file names, caching server versions, and finding
 * this machine's host name and IPv6 use. Each traced method has the same shape: when the tracing
 * switch BaseTracingAspect.ajc$if_0() is on, it builds a JoinPoint from a StaticPart set up in the
 * static block and calls the aspect's before advice. It then runs its body, reports the result
 * through afterReturning, or reports any Throwable through afterThrowing and rethrows it. Shared
 * state is the per-docbase server version table, the cached IPv6 answer guarded by the class lock,
 * and the patterns compiled at class load. Host name lookups run from canUseIPV6 and
 * getMyHostNameForPrivilegedDfc through getMyHostName and a privileged action into
 * getMyHostNameImpl.
 */
package com.seldevia.fc.common;

import java.util.Hashtable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import com.seldevia.fc.common.impl.ExceptionCompatability;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import org.aspectj.lang.JoinPoint.StaticPart;
import com.seldevia.fc.client.IDfSession;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.Collection;
import java.util.LinkedList;
import com.seldevia.fc.impl.util.UrlUtil;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import com.seldevia.operations.common.DfBase64Encoder;
import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.AccessController;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import com.seldevia.fc.client.security.internal.AuthenticationMgr;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.SortedMap;
import java.util.TreeMap;
/**
 * Comma-joining helpers for two to eight string values. Each call is reported to the tracing
 * aspect on entry, on return and when it throws.
 * <p>
 *  Provides utility functions.
 */
public class DfUtil
{
    /**
     * TRUE and FALSE are the two spellings toString(boolean) produces; toBoolean(String) reads "T"
     * back as true, and reads "F" as false only because it matches none of the accepted true
     * spellings.
     */
    public static final String TRUE="T";
    public static final String FALSE="F";
	/**
	 * Maps a docbase id to the version parts parsed by getServerVersionAsArray; entries are added
	 * on the first lookup for an id and nothing in this class removes them. Hashtable synchronizes
	 * each single get and put, but the check and the put are separate calls, so two threads may
	 * both parse the same version and the later put wins with equal content.
	 */
	private static Hashtable s_serverVersionTable = new Hashtable();
	 /**
	  * Group 1 is greedy, so the split falls on the last slash or backslash: "/home/u/f.txt" gives
	  * "/home/u" and "f.txt". Group 1 needs at least one character before that separator, so a
	  * root-level name such as "/f.txt" does not match at all.
	  */
	 private static final String PATH_FILE_REGEX = "^(.+)(/|\\\\)(.+)$";
	/**
	 * Regular expression splitting a fully qualified file name into its path
	 * (group 1) and its file name (group 3).
	 */
	    private static final Pattern m_pattern_pathOrFile;
    private static final String slash = "/";
    private static final String backSlash = "\\";
    private static final String doubleBackSlash = "\\\\";
    /**
     * getMyHostNameImpl tests the fully qualified pattern before this plain host name pattern, so
     * a name that matches both is filed only as fully qualified.
     */
    private static final Pattern m_hnRegex;
    private static final Pattern m_fqdnRegex;
    /**
     * Stays null until canUseIPV6 first finishes its lookup; it is read and written only while
     * holding the DfUtil class lock.
     */
    private static Boolean s_isDualSTack;
    /**
     * getMyHostNameForPrivilegedDfc builds a new String from these characters on each call when
     * anonymous privilege is on, in place of a real host name lookup.
     */
    private static final char DAI[];

    /**
     * Reading Gremlin.hnRegex here makes the JVM initialize Gremlin first, because its pattern
     * strings are non-final static fields; Gremlin's static block assigns both before control
     * comes back, so the compile calls see the assigned strings. Static blocks run in textual
     * order, so these patterns exist before the second block builds the join point descriptors.
     */
    static
    {
        m_pattern_pathOrFile = Pattern.compile(PATH_FILE_REGEX);
        // The host name patterns are held by Gremlin; the anonymous host name stays empty.
        m_hnRegex = Pattern.compile(Gremlin.hnRegex);
        m_fqdnRegex = Pattern.compile(Gremlin.fqdnRegex);
        DAI = new char[0];
    }

    // Join point descriptors of the traced methods below.
    static
    {
        // The Factory ties every descriptor to DfUtil.class. Each makeSJP call records one
        // method's kind, modifiers as java.lang.reflect.Modifier bits ("9" public static, "10"
        // private static, "1" public), name, declaring class, colon-separated parameter types and
        // names, thrown types and return type. The traced methods read these final fields on every
        // makeJP call, and static initialization assigns them before any method can run.
        Factory factory = new Factory("DfUtil.java", DfUtil.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "toQuotedString", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "s:", "", "java.lang.String"), 108);
        ajc$tjp_1 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "fromQuotedString", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "s:", "", "java.lang.String"), 175);
        ajc$tjp_2 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "escapeQuotedString", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "s:", "", "java.lang.String"), 231);
        ajc$tjp_3 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "escapeNonPrintableString", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "s:", "", "java.lang.String"), 279);
        ajc$tjp_4 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "replaceString", "com.seldevia.fc.common.DfUtil", "java.lang.String:char:java.lang.String:", "str:find:replaceStr:", "", "java.lang.String"), 318);
        ajc$tjp_5 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getEolString", "com.seldevia.fc.common.DfUtil", "", "", "", "java.lang.String"), 376);
        ajc$tjp_6 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "toBoolean", "com.seldevia.fc.common.DfUtil", "char:", "val:", "", "boolean"), 407);
        ajc$tjp_7 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "toBoolean", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "value:", "", "boolean"), 454);
        ajc$tjp_8 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "toDouble", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "str:", "", "double"), 491);
        ajc$tjp_9 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "toId", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "arg:", "", "com.seldevia.fc.common.IDfId"), 530);
        ajc$tjp_10 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "toTime", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "arg:", "", "com.seldevia.fc.common.IDfTime"), 565);
        // The constructor is described as an initialization join point rather than a method
        // execution; the DfUtil() constructor passes this descriptor to makeJP with the new
        // instance as both this and target.
        ajc$tjp_73 = factory.makeSJP("initialization", factory.makeConstructorSig("1", "com.seldevia.fc.common.DfUtil", "", "", ""), 75);
        ajc$tjp_24 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "buildArgs", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.String:", "arg1:arg2:", "", "java.lang.String"), 627);
        ajc$tjp_25 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "buildArgs", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.String:java.lang.String:", "arg1:arg2:arg3:", "", "java.lang.String"), 683);
        ajc$tjp_26 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "buildArgs", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "arg1:arg2:arg3:arg4:", "", "java.lang.String"), 732);
        ajc$tjp_27 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "buildArgs", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "arg1:arg2:arg3:arg4:arg5:", "", "java.lang.String"), 783);
        ajc$tjp_28 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "buildArgs", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "arg1:arg2:arg3:arg4:arg5:arg6:", "", "java.lang.String"), 839);
        ajc$tjp_29 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "buildArgs", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "arg1:arg2:arg3:arg4:arg5:arg6:arg7:", "", "java.lang.String"), 901);
        ajc$tjp_30 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "buildArgs", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "arg1:arg2:arg3:arg4:arg5:arg6:arg7:arg8:", "", "java.lang.String"), 969);
        ajc$tjp_31 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "buildArgs", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:java.lang.String:", "arg1:arg2:arg3:arg4:arg5:arg6:arg7:arg8:arg9:", "", "java.lang.String"), 1060);
        ajc$tjp_32 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getTypeString", "com.seldevia.fc.common.DfUtil", "int:", "attr:", "", "java.lang.String"), 1143);
        ajc$tjp_33 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDFCBundleString", "com.seldevia.fc.common.DfUtil", "int:", "errorCode:", "", "java.lang.String"), 1213);
        ajc$tjp_34 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getBundleString", "com.seldevia.fc.common.DfUtil", "java.util.ResourceBundle:java.lang.String:", "bundle:key:", "", "java.lang.String"), 1251);
        ajc$tjp_35 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getFormattedBundleString", "com.seldevia.fc.common.DfUtil", "java.util.ResourceBundle:java.lang.String:java.lang.Object[]:", "bundle:key:msgArgs:", "", "java.lang.String"), 1299);
        ajc$tjp_36 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "formatString", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.Object[]:", "pattern:args:", "", "java.lang.String"), 1339);
        ajc$tjp_37 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "substStringParams", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.Object[]:", "msg:args:", "", "java.lang.String"), 1396);
        ajc$tjp_38 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "sessionFormatToJavaFormat", "com.seldevia.fc.common.DfUtil", "java.lang.String:boolean:", "dateFormatString:enforceFourDigitYear:", "", "java.lang.String"), 1490);
        ajc$tjp_50 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "rmdir", "com.seldevia.fc.common.DfUtil", "java.io.File:", "dir:", "", "void"), 1903);
        ajc$tjp_51 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "isObjectId", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "id:", "", "boolean"), 1953);
        ajc$tjp_52 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getByteArrayOutputStream", "com.seldevia.fc.common.DfUtil", "java.io.File:", "file:", "com.seldevia.fc.common.DfException:", "java.io.ByteArrayOutputStream"), 1985);
        ajc$tjp_53 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getListAsString", "com.seldevia.fc.common.DfUtil", "com.seldevia.fc.common.IDfList:java.lang.String:boolean:boolean:", "idfList:separator:escapeCommas:bQuotedString:", "com.seldevia.fc.common.DfException:", "java.lang.String"), 2054);
        ajc$tjp_54 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "searchAndReplace", "com.seldevia.fc.common.DfUtil", "java.lang.String:java.lang.String:java.lang.String:", "sourceStr:searchStr:replaceStr:", "", "java.lang.String"), 2122);
        ajc$tjp_55 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "appendToBuffer", "com.seldevia.fc.common.DfUtil", "java.lang.String:int:int:java.lang.StringBuffer:", "source:startPosition:endPosition:buffer:", "", "void"), 2195);
        ajc$tjp_56 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "removeWhitespace", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "value:", "", "java.lang.String"), 2228);
        ajc$tjp_57 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getFileFromUrl", "com.seldevia.fc.common.DfUtil", "java.net.URL:", "url:", "", "java.io.File"), 2318);
        ajc$tjp_58 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getDocbaseId", "com.seldevia.fc.common.DfUtil", "java.lang.String:", "objectId:", "", "java.lang.String"), 2354);
        ajc$tjp_59 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "copy", "com.seldevia.fc.common.DfUtil", "com.seldevia.fc.common.IDfList:", "list:", "", "com.seldevia.fc.common.IDfList"), 2388);
        ajc$tjp_68 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getMyHostName", "com.seldevia.fc.common.DfUtil", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 2691);
        ajc$tjp_69 = factory.makeSJP("method-execution", factory.makeMethodSig("9", "canUseIPV6", "com.seldevia.fc.common.DfUtil", "", "", "", "boolean"), 2821);
        ajc$tjp_70 = factory.makeSJP("method-execution", factory.makeMethodSig("10", "getMyHostNameImpl", "com.seldevia.fc.common.DfUtil", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 2892);
    }

    /**
     * The string form of a message argument; null gives "".
     */
    public static String toString(Object value)
    {
        return value == null ? "" : value.toString();
    }

    public static String toString(int value)
    {
        return Integer.toString(value);
    }

    /**
     * A boolean as the server writes it: "T" or "F".
     */
    public static String toString(boolean value)
    {
        return value ? TRUE : FALSE;
    }

    /**
     * The int value of a string; an empty or non-numeric string gives 0.
     */
    public static int toInt(String value)
    {
        if (value == null)
            return 0;
        // Surrounding blanks are trimmed, so " 42 " gives 42; "4.2", "" and "12abc" all raise
        // NumberFormatException and give 0. A value beyond int range, such as "3000000000", also
        // fails to parse and gives 0, so 0 cannot tell a real zero from bad input.
        try
        {
            return Integer.parseInt(value.trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    /**
     * Joins the string forms of the values, putting the delimiter between them.
     */
    public static String toDelimitedString(Collection<?> values, String delimiter)
    {
        StringBuffer buffer = new StringBuffer();
        for (Object value : values)
        {
            // The delimiter test looks at what is already in the buffer, not at the value's
            // position, so a first value whose string form is empty adds no delimiter: ["", "b"]
            // with "," gives "b", while ["a", "", "b"] gives "a,,b".
            if (buffer.length() > 0)
                buffer.append(delimiter);
            // StringBuffer.append(Object) writes the text "null" for a null value, unlike
            // toString(Object) above, which gives "".
            buffer.append(value);
        }
        return buffer.toString();
    }



    // Each member reports entry, return and failure to the tracing aspect while tracing is enabled;
    // the join point is only built once it is first needed.
    public DfUtil() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_73, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_73, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
            return;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_73, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            // The same Throwable object is rethrown, so the caller sees exactly the failure it
            // would have seen without tracing; the aspect only observes it.
            throw throwable;
        }
    }

    /**
     * Wraps s in single quotes and doubles each single quote inside it, so it's becomes 'it''s'.
     * Null gives "" and an empty string gives ''. A string that already starts and ends with a
     * quote is returned unchanged, so quoting the result a second time leaves it as it is.
     */
    public static String toQuotedString(String s) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, null, null, s);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String result;
            if (s == null)
                result = "";
            else
            if (s.length() == 0)
                result = "''";
            else
            if (s.startsWith("'") && s.endsWith("'"))
            {
                result = s;
            } else
            {
                int k = 0;
                StringBuffer sb = new StringBuffer();
                sb.append("'");
                // k is set to the quote just found, so the next substring starts with that quote
                // and each quote ends up written twice. Tracing it's: j is 2, "it" and a quote are
                // appended and k becomes 2; no further quote exists, so "'s" and the closing quote
                // follow, giving 'it''s'.
                for (int j = s.indexOf('\''); j != -1; j = s.indexOf('\'', k + 1))
                {
                    sb.append(s.substring(k, j));
                    sb.append("'");
                    k = j;
                }

                sb.append(s.substring(k, s.length()));
                sb.append("'");
                result = sb.toString();
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, null, null, s);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, null, null, s);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Reverses toQuotedString. Only a string that both starts and ends with a quote is changed;
     * anything else, null included, comes back as the same reference it was given.
     */
    public static String fromQuotedString(String s) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, null, null, s);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String result;
            if (s == null || !s.startsWith("'") || !s.endsWith("'"))
            {
                result = s;
            } else
            {
                StringBuffer sb = new StringBuffer(s.length());
                int j = s.length() - 1;
                // The loop walks the characters between the outer quotes; on a quote followed by
                // another inner quote it skips the second one, so 'it''s' gives it's. A lone inner
                // quote is kept. The one-character string "'" starts and ends with a quote, j is
                // 0, the loop never runs, and "" is returned.
                for (int k = 1; k < j; k++)
                {
                    char c = s.charAt(k);
                    sb.append(c);
                    if (c == '\'' && k + 1 < j && s.charAt(k + 1) == '\'')
                        k++;
                }

                result = sb.toString();
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, null, null, s);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, null, null, s);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Doubles each single quote the way toQuotedString does, but adds no outer quotes and does not
     * skip input that is already quoted: it's gives it''s, 'a' gives ''a'', and null gives "".
     */
    public static String escapeQuotedString(String s) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, null, null, s);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            int j = 0;
            StringBuffer sb = new StringBuffer();
            if (s != null)
            {
                for (int i = s.indexOf('\''); i != -1; i = s.indexOf('\'', j + 1))
                {
                    sb.append(s.substring(j, i));
                    sb.append("'");
                    j = i;
                }

                sb.append(s.substring(j, s.length()));
            }
            String result = sb.toString();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, null, null, s);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, null, null, s);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Turns the five XML special characters into entities: a<b & "c" gives a&lt;b &amp;
     * &quot;c&quot;. Other characters, control characters included, pass through unchanged. Each
     * replaceAll takes a regex, but none of these five is special in a regex and no replacement
     * holds $ or a backslash, so each acts as a plain replacement. A null s fails on the first
     * replaceAll with NullPointerException, which reaches afterThrowing and is rethrown.
     */
    public static String escapeNonPrintableString(String s) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, null, null, s);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String result = s;
            // "&" is replaced first. Otherwise the "&" in each entity added by the later
            // replacements would itself be escaped again, so "<" would end as "&amp;lt;".
            result = result.replaceAll("&", "&amp;");
            result = result.replaceAll("<", "&lt;");
            result = result.replaceAll(">", "&gt;");
            result = result.replaceAll("\"", "&quot;");
            result = result.replaceAll("'", "&apos;");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, null, null, s);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, null, null, s);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Replaces every occurrence of the single character find with replaceStr:
     * replaceString("a,b,c", ',', "\\,") gives a\,b\,c. Null str gives "", and a null replaceStr
     * is appended by StringBuffer as the text null. getListAsString uses this to escape commas
     * inside list items.
     */
    public static String replaceString(String str, char find, String replaceStr) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, null, null, new Object[] {
                        str, Conversions.charObject(find), replaceStr
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            int j = 0;
            StringBuffer sb = new StringBuffer();
            if (str != null)
            {
                // j moves one past each match, so the next search starts after the replaced
                // character and text coming from replaceStr is never searched again, even when it
                // contains find.
                for (int i = str.indexOf(find); i != -1; i = str.indexOf(find, j))
                {
                    sb.append(str.substring(j, i));
                    sb.append(replaceStr);
                    j = i + 1;
                }

                sb.append(str.substring(j, str.length()));
            }
            String result = sb.toString();
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, null, null, new Object[] {
                        str, Conversions.charObject(find), replaceStr
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return result;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, null, null, new Object[] {
                        str, Conversions.charObject(find), replaceStr
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Reads the line.separator system property on every call rather than caching it, so a later
     * change to the property is seen by the next call.
     */
    public static String getEolString() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_5, null, null);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String s = System.getProperty("line.separator");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_5, null, null);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s, point);
            }
            return s;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_5, null, null);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Only 'T', 't' and '1' give true; every other character, 'Y' and 'F' included, gives false.
     */
    public static boolean toBoolean(char val) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_6, null, null, Conversions.charObject(val));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean flag;
            switch (val)
            {
            default:
                flag = false;
                break;

            case 'T':
            case 't':
            case '1':
                flag = true;
                break;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The flag is boxed only to hand it to the after-returning advice; the caller
                // still receives the primitive value.
                Object result = Conversions.booleanObject(flag);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_6, null, null, Conversions.charObject(val));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return flag;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_6, null, null, Conversions.charObject(val));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Accepts "t", "1" and "true" in any letter case, so "TRUE" and "T" are true. Null, "", "yes"
     * and " t" with a leading blank are false, because the value is not trimmed before comparison.
     */
    public static boolean toBoolean(String value) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_7, null, null, value);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean flag;
            if (value == null)
                flag = false;
            else
                flag = value.equalsIgnoreCase("t") || value.equalsIgnoreCase("1") || value.equalsIgnoreCase("true");
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(flag);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_7, null, null, value);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return flag;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_7, null, null, value);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * Parses with Double.valueOf, which trims surrounding blanks and accepts forms such as "1e3"
     * (1000.0), "NaN" and "Infinity". A string it rejects with NumberFormatException gives 0.0;
     * any other exception is not caught here, so it is traced and rethrown.
     */
    public static double toDouble(String str) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_8, null, null, str);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            double d;
            try {
                d = Double.valueOf(str);
            } catch (NumberFormatException nfe) {
                d = 0.0D;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.doubleObject(d);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_8, null, null, str);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return d;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_8, null, null, str);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * A null argument maps to the DfId.DF_NULLID constant without calling DfId.valueOf; any other
     * string, an empty one included, goes to DfId.valueOf.
     */
    public static IDfId toId(String arg) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_9, null, null, arg);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IDfId id;
            if (arg == null)
                id = DfId.DF_NULLID;
            else
                id = DfId.valueOf(arg);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_9, null, null, arg);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(id, point);
            }
            return id;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_9, null, null, arg);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    /**
     * The argument goes to DfTime.valueOf as it is, null included; unlike toId there is no
     * separate null branch here.
     */
    public static IDfTime toTime(String arg) {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_10, null, null, arg);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IDfTime time = DfTime.valueOf(arg);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_10, null, null, arg);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(time, point);
            }
            return time;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_10, null, null, arg);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    // Static join point descriptors handed to the tracing aspect.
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
    private static final JoinPoint.StaticPart ajc$tjp_73;


    private static final JoinPoint.StaticPart ajc$tjp_24;
    private static final JoinPoint.StaticPart ajc$tjp_25;
    private static final JoinPoint.StaticPart ajc$tjp_26;
    private static final JoinPoint.StaticPart ajc$tjp_27;
    private static final JoinPoint.StaticPart ajc$tjp_28;
    private static final JoinPoint.StaticPart ajc$tjp_29;
    private static final JoinPoint.StaticPart ajc$tjp_30;

    /**
     * Unlike the longer overloads, a non-null arg1 with a null arg2 is returned exactly as given,
     * even when arg1 is empty. Otherwise arg1 is written if non-empty and arg2 follows after a
     * comma if non-empty: ("a", "b") gives a,b; ("", "b") and (null, "b") give ,b; ("a", "") gives
     * a; (null, null) gives "".
     */
    public static String buildArgs(String arg1, String arg2) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_24, null, null, arg1, arg2) : joinPoint;
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            String result;
            if (arg2 == null && arg1 != null) {
                result = arg1;
            } else {
                // 64 is only the starting capacity; the buffer grows for longer arguments.
                StringBuffer buffer = new StringBuffer(64);
                if (arg1 != null && arg1.length() != 0) {
                    buffer.append(arg1);
                }
                if (arg2 != null && arg2.length() != 0) {
                    buffer.append(",").append(arg2);
                }
                result = buffer.toString();
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_24, null, null, arg1, arg2) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, joinPoint);
            }
            return result;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_24, null, null, arg1, arg2) : joinPoint);
            }
            throw throwable;
        }
    }

    public static String buildArgs(String arg1, String arg2, String arg3) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_25, null, null, new Object[]{arg1, arg2, arg3}) : joinPoint;
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Built from the last argument backwards; a missing argument in the middle keeps its position as an empty field
            String args = "";
            // Tracing ("a", null, "c"): arg3 gives ",c"; arg2 is missing but args is not empty, so
            // a bare comma is added, ",,c"; arg1 then makes it "a,,c". A missing argument at the
            // end leaves nothing behind, ("a", "b", null) gives a,b, and a missing arg1 keeps the
            // leading comma, (null, "b", null) gives ,b. Null and "" are treated alike.
            if (arg3 != null && arg3.length() != 0) {
                args = "," + arg3;
            }
            if (arg2 != null && arg2.length() != 0) {
                args = "," + arg2 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg1 != null && arg1.length() != 0) {
                args = arg1 + args;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_25, null, null, new Object[]{arg1, arg2, arg3}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(args, joinPoint);
            }
            return args;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_25, null, null, new Object[]{arg1, arg2, arg3}) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Same backward build as the three-argument form with one more step; each step either prefixes
     * a comma and its value, or a bare comma when something non-empty already follows. (null, "b",
     * null, "d") gives ,b,,d, and ("a", null, null, null) gives a.
     */
    public static String buildArgs(String arg1, String arg2, String arg3, String arg4) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_26, null, null, new Object[]{arg1, arg2, arg3, arg4}) : joinPoint;
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            String args = "";
            if (arg4 != null && arg4.length() != 0) {
                args = "," + arg4;
            }
            if (arg3 != null && arg3.length() != 0) {
                args = "," + arg3 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg2 != null && arg2.length() != 0) {
                args = "," + arg2 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg1 != null && arg1.length() != 0) {
                args = arg1 + args;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_26, null, null, new Object[]{arg1, arg2, arg3, arg4}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(args, joinPoint);
            }
            return args;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_26, null, null, new Object[]{arg1, arg2, arg3, arg4}) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Five positions under the same rule: (null, null, "c", null, null) gives ,,c. The result
     * holds one field per position up to the last non-empty argument, so the comma count is that
     * position minus one; all five missing gives "".
     */
    public static String buildArgs(String arg1, String arg2, String arg3, String arg4, String arg5) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_27, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5}) : joinPoint;
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            String args = "";
            if (arg5 != null && arg5.length() != 0) {
                args = "," + arg5;
            }
            if (arg4 != null && arg4.length() != 0) {
                args = "," + arg4 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg3 != null && arg3.length() != 0) {
                args = "," + arg3 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg2 != null && arg2.length() != 0) {
                args = "," + arg2 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg1 != null && arg1.length() != 0) {
                args = arg1 + args;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_27, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(args, joinPoint);
            }
            return args;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_27, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5}) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Six positions: ("a", null, null, null, null, "f") gives a,,,,,f, five commas for six fields,
     * because each missing middle argument adds a bare comma once something non-empty follows it.
     */
    public static String buildArgs(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_28, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6}) : joinPoint;
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            String args = "";
            if (arg6 != null && arg6.length() != 0) {
                args = "," + arg6;
            }
            if (arg5 != null && arg5.length() != 0) {
                args = "," + arg5 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg4 != null && arg4.length() != 0) {
                args = "," + arg4 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg3 != null && arg3.length() != 0) {
                args = "," + arg3 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg2 != null && arg2.length() != 0) {
                args = "," + arg2 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg1 != null && arg1.length() != 0) {
                args = arg1 + args;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_28, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(args, joinPoint);
            }
            return args;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_28, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6}) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Values are not escaped: an argument holding a comma, such as "x,y" as arg1 with "z" as arg2
     * and the rest null, yields x,y,z, which any reader that splits on commas sees as three
     * fields.
     */
    public static String buildArgs(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_29, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7}) : joinPoint;
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            String args = "";
            if (arg7 != null && arg7.length() != 0) {
                args = "," + arg7;
            }
            if (arg6 != null && arg6.length() != 0) {
                args = "," + arg6 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg5 != null && arg5.length() != 0) {
                args = "," + arg5 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg4 != null && arg4.length() != 0) {
                args = "," + arg4 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg3 != null && arg3.length() != 0) {
                args = "," + arg3 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg2 != null && arg2.length() != 0) {
                args = "," + arg2 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg1 != null && arg1.length() != 0) {
                args = arg1 + args;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_29, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(args, joinPoint);
            }
            return args;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_29, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7}) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Eight positions; empty strings count as missing in every position, so ("", "b", "", "", "",
     * "", "", "") gives ,b: the empty tail adds nothing, arg2 adds ",b", and the empty arg1 leaves
     * the leading comma.
     */
    public static String buildArgs(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) {
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_30, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8}) : joinPoint;
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            String args = "";
            if (arg8 != null && arg8.length() != 0) {
                args = "," + arg8;
            }
            if (arg7 != null && arg7.length() != 0) {
                args = "," + arg7 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg6 != null && arg6.length() != 0) {
                args = "," + arg6 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg5 != null && arg5.length() != 0) {
                args = "," + arg5 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg4 != null && arg4.length() != 0) {
                args = "," + arg4 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg3 != null && arg3.length() != 0) {
                args = "," + arg3 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg2 != null && arg2.length() != 0) {
                args = "," + arg2 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            if (arg1 != null && arg1.length() != 0) {
                args = arg1 + args;
            }
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_30, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(args, joinPoint);
            }
            return args;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_30, null, null, new Object[]{arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8}) : joinPoint);
            }
            throw throwable;
        }
    }



	private static final StaticPart ajc$tjp_31;
	private static final StaticPart ajc$tjp_32;
	private static final StaticPart ajc$tjp_33;
	private static final StaticPart ajc$tjp_34;
	private static final StaticPart ajc$tjp_35;
	private static final StaticPart ajc$tjp_36;
	private static final StaticPart ajc$tjp_37;
	private static final StaticPart ajc$tjp_38;

	/**
	 * Nine positions built the same way as the shorter overloads; only the argument count differs,
	 * so a change to the joining rule has to be made in each overload to keep them consistent.
	 * ("a", seven nulls, "i") gives a,,,,,,,,i with eight commas.
	 */
	public static String buildArgs(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9)
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_31, (Object)null, (Object)null, new Object[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 });
				aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String argList = "";
			if(arg9 != null && arg9.length() != 0)
				argList = "," + arg9;
			if(arg8 != null && arg8.length() != 0)
				argList = "," + arg8 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg7 != null && arg7.length() != 0)
				argList = "," + arg7 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg6 != null && arg6.length() != 0)
				argList = "," + arg6 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg5 != null && arg5.length() != 0)
				argList = "," + arg5 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg4 != null && arg4.length() != 0)
				argList = "," + arg4 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg3 != null && arg3.length() != 0)
				argList = "," + arg3 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg2 != null && arg2.length() != 0)
				argList = "," + arg2 + argList;
			else
			if(!argList.equals(""))
				argList = "," + argList;
			if(arg1 != null && arg1.length() != 0)
				argList = arg1 + argList;
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_31, (Object)null, (Object)null, new Object[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 });
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(argList, point);
			}
			return argList;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_31, (Object)null, (Object)null, new Object[] { arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9 });
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}


	public static String getTypeString(int attr)
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_32, (Object)null, (Object)null, Conversions.intObject(attr));
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String retval = "";
			// A code with no case, such as 6 or -1, leaves retval at its starting value "", so a
			// caller cannot tell an unknown code apart from a case that maps to nothing.
			switch(attr)
			{
			case 0: // '\0'
				retval = "boolean";
				break;
		
			case 1: // '\001'
				retval = "int";
				break;
			case 2: // '\002'
				retval = "String";
				break;
			case 3: // '\003'
				retval = "IDfId";
				break;
			case 4: // '\004'
				retval = "IDfTime";
				break;
			case 5: // '\005'
				retval = "double";
				break;
			case 1024: 
				retval = "Object";
				break;
			case 1025: 
				retval = "IDfValue";
				break;
			case 4096: 
				retval = "IDfList";
				break;
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_32, (Object)null, (Object)null, Conversions.intObject(attr));
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, point);
			}
			return retval;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_32, (Object)null, (Object)null, Conversions.intObject(attr));
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

	/**
	 * The error code is first turned into a message key by
	 * ExceptionCompatability.mapErrorCodeToMessageId, then looked up in the bundle from
	 * DfcMessages.getResourceBundle() through getBundleString, so a key missing from that bundle
	 * comes back as the key text rather than as an exception.
	 */
	public static String getDFCBundleString(int errorCode)
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_33, (Object)null, (Object)null, Conversions.intObject(errorCode));
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String result = getBundleString(DfcMessages.getResourceBundle(), ExceptionCompatability.mapErrorCodeToMessageId(errorCode));
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_33, (Object)null, (Object)null, Conversions.intObject(errorCode));
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_33, (Object)null, (Object)null, Conversions.intObject(errorCode));
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

	/**
	 * A key missing from the bundle returns the key itself, so callers always get some text back.
	 * A null bundle or null key is not checked here; the resulting NullPointerException is traced
	 * and rethrown.
	 */
	public static String getBundleString(ResourceBundle bundle, String key)
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_34, null, null, bundle, key);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String result;
			try
			{
				result = bundle.getString(key);
			}
	
			catch(MissingResourceException mre)
			{
				result = key;
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_34, null, null, bundle, key);
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_34, null, null, bundle, key);
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

	/**
	 * Lookup then formatting: the bundle text, or the key when the bundle lacks it, becomes the
	 * pattern for formatString, so both %1-style and {0}-style texts are filled in, and even a
	 * missing key gets its arguments substituted if it happens to hold placeholders.
	 */
	public static String getFormattedBundleString(ResourceBundle bundle, String key, Object msgArgs[])
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_35, null, null, new Object[] { bundle, key, msgArgs });
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String result = formatString(getBundleString(bundle, key), msgArgs);
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_35, null, null, new Object[] { bundle, key, msgArgs });
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_35, null, null, new Object[] { bundle, key, msgArgs });
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

	/**
	 * Chooses between two placeholder styles with one test: any "%1" in the pattern sends the
	 * whole text to substStringParams, otherwise MessageFormat.format fills {0}-style
	 * placeholders. A pattern that uses only %2 or %3 therefore goes to MessageFormat, where % is
	 * not special, and keeps them as literal text. A null pattern fails at indexOf and is traced
	 * and rethrown.
	 */
	public static String formatString(String pattern, Object args[])
	{
		// the join point always reports the arguments as passed in
		Object originalArgs[] = args;
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_36, null, null, pattern, originalArgs);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String result = null;
			// A null args array becomes an empty one so that substStringParams can read
			// args.length and MessageFormat gets an array; with no arguments, MessageFormat leaves
			// {0} as written and substStringParams puts "" in place of %1.
			if(args == null)
				args = new Object[0];
			// The test is for the two characters %1 only; substStringParams then also handles %2
			// and %3 in the same text.
			if(pattern.indexOf("%1") >= 0)
	
				result = substStringParams(pattern, args);
			else
			try
			{
				// MessageFormat treats a single quote as the start of quoted text, so a pattern
				// such as "can't see {0}" loses the quote and prints {0} literally, giving cant
				// see {0}; literal quotes in such patterns have to be written as two quotes.
				result = MessageFormat.format(pattern, args);
			}
			catch(IllegalArgumentException e)
			{
				// An IllegalArgumentException, raised for example by the unclosed brace in "value
				// {0", is logged without the pattern or a cause, and the raw pattern is returned
				// unformatted instead of failing the caller.
				DfLogger.error(com.seldevia.fc.common.DfUtil.class, "The message being set has an invalid Java MessageFormat Pattern.", null, null);
				result = pattern;
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_36, null, null, pattern, originalArgs);
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_36, null, null, pattern, originalArgs);
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}

//  Format a message string.  This routine substitutes %1, %2 and %3 with
//    arguments 0, 1 and 2; a missing argument becomes an empty string.
	private static String substStringParams(String msg, Object args[])
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_37, null, null, msg, args);
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			// args is never null here, because formatString, the only caller in this class,
			// replaces null with an empty array; msg.length() + 256 is only a starting capacity
			// for the output.
			StringBuffer buffer = new StringBuffer(msg.length() + 256);
			// len stops one short of the end because a % needs a following character to form a
			// placeholder; high marks how much of msg has already been copied to the buffer.
			int len = msg.length() - 1;
			int index = 0;
			int high = 0;
			Object tmpStr = null;
			int inc = 0;
			// The index >= i test also ends the loop once no % remains, since indexOf then returns
			// -1. After each pass i moves past a replaced placeholder by 2, or past a plain % by
			// 1, capped at len so the loop test ends the scan.
			for(int i = 0; i < len && (index = msg.indexOf("%", i)) >= i; i = Math.min(index + inc, len))
			{
				boolean isReplace = true;
				// A % at index len is the last character of msg; it gets a blank so that it falls
				// to the default case and stays in the text.
				char indexChar = index >= len ? ' ' : msg.charAt(index + 1);
				inc = 2;
				switch(indexChar)
				{
				// Any % not followed by 1, 2 or 3, such as %4 or %d, is left as written and only
				// the search moves on by one. Tracing "%%1" with {"A"}: the first % is skipped,
				// the second is replaced, and the copied "%" in front gives %A.
				default:
					isReplace = false;
					inc = 1;
					break;
	
				case 49: // '1'
					tmpStr = args.length <= 0 ? ""
	
							: args[0];
					break;
	
				case 50: // '2'
					tmpStr = args.length <= 1 ? ""
	
							: args[1];
					break;
	
				case 51: // '3'
					tmpStr = args.length <= 2 ? ""
	
							: args[2];
					break;
				}
				// Text from high up to the %, then the argument's string form, are appended, and
				// high skips the two placeholder characters. Tracing "x%1y" with {"A"}: index is
				// 1, "x" is copied, "A" appended, high becomes 3, i reaches len and the loop ends,
				// and the tail "y" is added after it, giving xAy.
				if(isReplace)
				{
					buffer.append(msg.substring(high, index));
					// toString(Object) turns a null array element into "", the same as a
					// placeholder with no argument at all, so %2 with a one-element array also
					// vanishes from the text.
					buffer.append(toString(tmpStr));
					high = index + inc;
				}
			}
	
			buffer.append(msg.substring(high));
			String retval = buffer.toString();
	
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_37, null, null, msg, args);
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(retval, point);
			}
			return retval;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_37, null, null, msg, args);
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}


//  This method translates a session date format string to a Java format string.
//  The date part is made of numeric fields (12 = month, 31 = day, 95 or 1995 = year);
//  an optional time part follows after a space (12 or 24 = hour, 0 = minutes then seconds).
	public static String sessionFormatToJavaFormat(String dateFormatString, boolean enforceFourDigitYear)
	{
		JoinPoint point = null;
		try
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect tracingaspect = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_38, null, null, dateFormatString, Conversions.booleanObject(enforceFourDigitYear));
				tracingaspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
			}
			String result;
			// Only null is handled up front; an empty or all-blank string gives the tokenizer no
			// token, so nextToken throws NoSuchElementException, which is traced and rethrown.
			if(dateFormatString == null)
			{
				result = "";
			}
			else
			{
				StringBuffer javaPattern = new StringBuffer();
				// Blanks separate the date token from the optional time token; any third token is
				// never read.
				StringTokenizer tokenizer = new StringTokenizer(dateFormatString, " ");
				String str = tokenizer.nextToken();
				int i = 0;
				int startIndex = 0;
				int length = str.length();
				boolean more;
				// Each pass reads one run of digits, maps its number to a pattern letter group,
				// then copies the single character that ended the run, such as / or -. Tracing
				// 12/31/1995: "12" gives MM and /, "31" gives dd and /, "1995" gives yyyy, and the
				// end marker '\0' adds nothing, so the date part is MM/dd/yyyy.
				for(more = true; more; more = i < length)
				{
					// collect the digits of the next field; ch is the separator after it
					char ch;
					// The inner loop stops at the first non-digit, or one past the end where ch
					// becomes '\0'; i then points at that separator, which the pass copies and
					// steps over.
					for(ch = str.charAt(i); Character.isDigit(ch); ch = ++i < length ? str.charAt(i) : '\0') { }
					String dateVal = str.substring(startIndex, i);
					// toInt gives 0 for an empty run, so a leading non-digit or two separators in
					// a row map to no letters here; numbers without a case, such as 7, are
					// dropped, but the separator after them is still copied.
					switch(toInt(dateVal))
					{
					default:
						break;
	
					case 1995: 
						javaPattern.append("yyyy");
						break;
	
					// 95 marks a two-digit year; enforceFourDigitYear widens it to yyyy, so
					// 12/31/95 gives MM/dd/yyyy instead of MM/dd/yy.
					case 95:
						if(enforceFourDigitYear)
							javaPattern.append("yyyy");
						else
							javaPattern.append("yy");
						break;
	
					case 12:
						javaPattern.append("MM");
						break;
	
					case 31:
						javaPattern.append("dd");
						break;
					}
					if(ch != '\0')
						javaPattern.append(ch);
					i++;
					startIndex = i;
				}
				if(tokenizer.hasMoreTokens())
				{
					javaPattern.append(" ");
					String timePostfix = "";
					// firstPart tells the two zero fields apart: the first 0 becomes minutes and
					// every later one seconds. Tracing 12:00:00: 12 gives hh and sets the " a"
					// suffix, 00 gives mm, the next 00 gives ss, and the suffix is added at the
					// end, so "12/31/1995 12:00:00" becomes MM/dd/yyyy hh:mm:ss a. With 24:00:00
					// the time part is HH:mm:ss with no suffix.
					boolean firstPart = true;
					str = tokenizer.nextToken();
					i = 0;
					startIndex = 0;
					length = str.length();
					for(more = true; more; more = i < length)
					{
						char ch;
						for(ch = str.charAt(i); Character.isDigit(ch); ch = ++i < length ? str.charAt(i) : '\0') { }
						String dateVal = str.substring(startIndex, i);
						switch(toInt(dateVal))
						{
						default:
							break;
	
						// toInt("00") is 0, so both "0" and "00" fields land here; an empty run
						// between two separators also parses as 0 and takes the next minutes or
						// seconds slot.
						case 0:
							if(firstPart)
							{
								javaPattern.append("mm");
								firstPart = false;
							} else
							{
								javaPattern.append("ss");
							}
							break;
	
						case 12:
							javaPattern.append("hh");
							timePostfix = " a";
							break;
	
						case 24:
							javaPattern.append("HH");
							break;
						}
						if(ch != '\0')
							javaPattern.append(ch);
						i++;
						startIndex = i;
					}
					// The AM/PM marker is appended after the whole time part, so it follows the
					// seconds, not the hour field that asked for it.
					javaPattern.append(timePostfix);
				}
				result = javaPattern.toString();
			}
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect1 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_38, null, null, dateFormatString, Conversions.booleanObject(enforceFourDigitYear));
				aspect1.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
			}
			return result;
		}
		catch(Throwable throwable)
		{
			if(BaseTracingAspect.ajc$if_0())
			{
				TracingAspect aspect2 = TracingAspect.aspectOf();
				if(point == null)
					point = Factory.makeJP(ajc$tjp_38, null, null, dateFormatString, Conversions.booleanObject(enforceFourDigitYear));
				aspect2.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
			}
			throw throwable;
		}
	}




    /**
     * Reads the stream to its end and decodes it with the encoding from getDefaultEncoding; null
     * gives "". The reader wraps the caller's stream and is not closed here, so the stream stays
     * open and closing it is left to the caller.
     */
    static public String streamToString(InputStream input)
        throws UnsupportedEncodingException, IOException
    {
        if (input == null)
        {
            return "";
        }

        // Decoding uses getDefaultEncoding rather than the platform charset, and the loop reads
        // until the end of the stream.
        Reader reader = new InputStreamReader(input, getDefaultEncoding());
        try
        {
            final int BUFSIZE = 1024;
            char[] buff = new char[BUFSIZE];
            StringBuffer sbuff = new StringBuffer(BUFSIZE);
            for (;;)
            {
                // read may return fewer than BUFSIZE characters; only len of them are appended
                // each time, and -1 marks the end of the stream.
                int len = reader.read(buff, 0, BUFSIZE);
                if (len == -1)
                {
                    break;
                }

                sbuff.append(buff, 0, len);
            }
            return sbuff.toString();
        } finally
        {
            // Reset stream to beginning state for reuse, where the stream can
            if (input.markSupported())
            {
                // reset returns the stream to its last mark; for a ByteArrayInputStream with no
                // explicit mark that is position 0, so the same stream can be read again after
                // this call.
                input.reset();
            }
        }
    }

    /**
     * Default encoding used for string conversion.
     * 
     * @return default encoding
     */
    static public String getDefaultEncoding()
    {
        // streamToString decodes with this name, so changing it changes how every stream passed
        // there is decoded.
        return "UTF-8";
    }

    /**
     * Split a string into pieces whose UTF8 byte length is not longer than
     * the specified maximum UTF8 length.
     * 
     * @param str
     * @param maxUTF8Len
     */
    static public Collection splitByMaxUTF8Length(String str, int maxUTF8Len)
    {
        LinkedList pieces = new LinkedList();
        int len = str.length();
        int start = 0;
        int curStart = 0;
        int curLen = 0;
        int thisLen;

        // Each char is sized by its UTF-8 byte count, 1, 2 or 3, from its range alone; a surrogate
        // char is above 0x07FF and counts as 3 on its own.
        for (int i = 0; i < len; i++)
        {
            char ch = str.charAt(i);
            if (ch <= 0x007F)
            { // 0000 0000 - 0000 007F --> 0xxxxxxx
                thisLen = 1;
            } else if (ch > 0x07FF)
            { // 0000 0800 - 0000 FFFF --> 1110xxxx 10xxxxxx 10xxxxxx
                thisLen = 3;
            } else
            { // 0000 0080 - 0000 07FF --> 110xxxxx 10xxxxxx
                thisLen = 2;
            }

            curLen += thisLen;
            // When the running count reaches the limit exactly, the current char closes the piece;
            // when it goes over, the piece ends before this char and the char opens the next piece
            // with its own length. Tracing "abcd" with limit 2 gives ab and cd; "aé" with limit 2
            // reaches 3 at é, so a is cut off and é starts the next piece.
            if (curLen >= maxUTF8Len)
            {
                if (curLen == maxUTF8Len)
                {
                    curStart = i + 1;
                    curLen = 0;
                } else
                {
                    curStart = i;
                    curLen = thisLen;
                }
                pieces.add(str.substring(start, curStart));
                start = curStart;
            }
        }

        // Whatever is left after the last cut becomes the final piece; when a cut fell exactly at
        // the end, start equals len and nothing more is added, and empty input gives an empty
        // list.
        if (start < len)
        {
            pieces.add(str.substring(start, len));
        }

        return pieces;
    }

    /**
     * Externalize a string using standard java serialization.
     * 
     * @param str
     * @param out
     * @throws IOException
     */
    static public void writeExternalString(String str, ObjectOutput out)
        throws IOException
    {
		// writeObject records null and repeated strings through the object stream's own handles,
		// so the value has to be read back with readObject, as readExternalString does, not with
		// readUTF.
		out.writeObject(str);
		return;
    }
    
    
    /**
     * Deserialize a string.
     * 
     * @param in
     * @throws IOException
     */
    static public String readExternalString(ObjectInput in)
        throws IOException
    {
        try {
    			// The cast expects the next object to be the String written by
    			// writeExternalString; a different type fails with ClassCastException, which is
    			// not caught here.
    			return (String)in.readObject();
    		}
    		catch (ClassNotFoundException e) {
    			DfLogger.error(DfUtil.class, "This error should not occur.", null,e);
    			// String is a core class, so this path is reached only when the stream holds some
    			// other object whose class cannot be loaded; the checked exception is logged and
    			// wrapped in the unchecked DfCriticalException.
    			throw new DfCriticalException(e);
    		}
    }
    
    
    /**
     * Null-aware equality: two nulls are equal, a null first argument and a non-null second are
     * not, and otherwise obj1.equals decides, so the result follows obj1's own equals even when it
     * is not symmetric.
     */
    static public boolean isEqual(Object obj1, Object obj2)
    {
        if (obj1 == null)
        {
            return obj2 == null;
        }
        else
        {
            return obj1.equals(obj2);
        }
    }
    
    
	/**
	 * Compares only the major part of the cached version: "4.3" and "5.0" pass, "3.9" fails. A
	 * major part that is not a number makes parseInt throw NumberFormatException.
	 */
	static public boolean isServerVersion4OrHigher(IDfSession session)
		throws DfException {
		String[] version = getServerVersionAsArray(session);
		return Integer.parseInt(version[0]) >= 4;
	}
	
	/**
	 * Same test as above with 5 as the threshold: "5.0" and "6.2" pass, "4.9" fails.
	 */
	static public boolean isServerVersion5OrHigher(IDfSession session)
		throws DfException {
		String[] version = getServerVersionAsArray(session);
		return Integer.parseInt(version[0]) >= 5;
	}
	
	/**
	 * Major and minor both count here: 5.3 and 6.0 pass, 5.2 fails. A version with no minor part
	 * leaves version[1] null, and parseInt(null) throws NumberFormatException.
	 */
	static public boolean isServerVersion53rHigher(IDfSession session)
		throws DfException {
		String[] version = getServerVersionAsArray(session);
		int major =  Integer.parseInt(version[0]);
		int minor =  Integer.parseInt(version[1]);
	
		return ((major > 5) || ((major == 5) && (minor >= 3)));
	}
	
	/**
	 * Same major-only test with 6 as the threshold: "6.0" passes, "5.7" fails.
	 */
	static public boolean isServerVersion6OrHigher(IDfSession session)
		throws DfException {
		String[] version = getServerVersionAsArray(session);
		return Integer.parseInt(version[0]) >= 6;
	}
	
	// Parsed server versions, cached per docbase id
	
	static public String[] getServerVersionAsArray(IDfSession session)
    throws DfException
{
	// The docbase id is the cache key, so all sessions to one docbase share one parsed array, and
	// the session's server version is read only on the first call for that id.
	String docbaseId = session.getDocbaseId();
	
    String[] version = (String[])s_serverVersionTable.get(docbaseId);
    if (version == null)
    {
        String serverVersionString = session.getServerVersion();
        int blank = serverVersionString.indexOf(' ');
        if (blank>=0)
        {
            serverVersionString = serverVersionString.substring(0,blank);
        }
        version = new String[4];
        int index = 0;
        int preIndex = 0;
        // At most four dot-separated parts are kept: "6.5" gives {"6", "5", null, null}, and in
        // "1.2.3.4.5" the fifth part is dropped because the loop stops after index 3.
        for (int i=0; i<4; i++)
        {
            index = serverVersionString.indexOf('.', preIndex);
            if (index != -1)
            {
                version[i] = serverVersionString.substring(preIndex, index);
                preIndex = index + 1;
            }
            else
            {
                version[i] = serverVersionString.substring(preIndex);
                break;
            }
        }
        
        // The stored array is the same one returned to callers, so a change a caller makes to it
        // is seen by every later call for that docbase id.
        s_serverVersionTable.put(docbaseId, version);
    }
    return version;
}
	
	
	/**
	 * Opens the file read-only just to ask its length and closes it in finally whether length
	 * succeeds or not; a missing or unreadable path throws FileNotFoundException from the
	 * constructor before the try.
	 */
	public static long getFileLength(String path) throws FileNotFoundException, IOException
	{
	    RandomAccessFile raf = new RandomAccessFile(path, "r");
	    try
	    {
	        return raf.length();
	    }
	    finally
	    {
	        raf.close();
	    }
	}
    


	// join point descriptors used by the tracing aspect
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

	/**
	 * Deletes dir and everything under it depth-first: files are deleted, subdirectories go
	 * through rmdir again, and dir itself is deleted last. The results of delete are ignored, so
	 * an entry that cannot be deleted is left behind and the method still returns normally. A null
	 * dir does nothing; a plain file passed as dir has listFiles return null, so only that file is
	 * deleted.
	 */
	public static void rmdir(File dir)
	{
		JoinPoint jp = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				// Here the join point is built as soon as tracing is on, so the later null checks
				// only matter when tracing was off at entry and switched on before the method
				// finished.
				jp = Factory.makeJP(ajc$tjp_50, null, null, dir);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp);
			}
			File[] files;
			if (dir != null)
			{
				files = dir.listFiles();
				if (files != null)
				{
					for (File file : files)
					{
						if (file.isDirectory())
						{
							// Each recursive call is traced on its own, so a tree of nested
							// directories produces one entry and one return report per directory.
							rmdir(file);
						}
						else
						{
							file.delete();
						}
					}
				}
				dir.delete();
			}
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp == null) {
					jp = Factory.makeJP(ajc$tjp_50, null, null, dir);
				}
				// A void method has no result, so null is reported to the after-returning advice.
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp);
			}
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp == null) {
					jp = Factory.makeJP(ajc$tjp_50, null, null, dir);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp);
			}
			throw exception;
		}
	}

	/**
	 * Delegates the check to DfId.isObjectId; this wrapper only adds tracing and boxes the answer
	 * for the after-returning advice.
	 */
	public static boolean isObjectId(String id)
	{
		JoinPoint jp_ = null;
		boolean rtVal_ = false;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_51, null, null, id);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = DfId.isObjectId(id);
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_51, null, null, id);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(rtVal_), jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_51, null, null, id);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * Reads the whole file into memory in 4096-byte chunks and returns the filled stream, so its
	 * size is bounded only by the heap. Any IOException, including a missing file from the
	 * FileInputStream constructor, becomes a DfException that carries only the message text, not
	 * the original exception.
	 */
	public static ByteArrayOutputStream getByteArrayOutputStream(File file)
			throws DfException
	{
		JoinPoint jp_ = null;
		ByteArrayOutputStream rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_52, null, null, file);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			// The body runs in an anonymous object's get$0 method; it reads the file parameter
			// from the enclosing method, and whatever get$0 returns or throws goes through the
			// same tracing as a direct body would.
			rtVal_ = new Object() { public ByteArrayOutputStream get$0() throws DfException {
				FileInputStream fis = null;
				ByteArrayOutputStream bos = null;

				try {
					fis = new FileInputStream(file);

					bos = new ByteArrayOutputStream();

					int BUF_SIZE = 4096;
					byte[] temp = new byte[BUF_SIZE];
					int len;
					// read returns -1 at end of file; each round copies the len bytes actually
					// read, which may be fewer than BUF_SIZE.
					while ((len = fis.read(temp, 0, BUF_SIZE)) >= 0) {
						bos.write(temp, 0, len);
					}
				} catch (IOException ie) {
					DfException dfExcp = new DfException();
					dfExcp.setMessage(ie.getMessage());
					throw dfExcp;
				} finally {
					// The input is closed on every path; a failure while closing is ignored so it
					// cannot replace the returned stream or the DfException thrown above.
					try {
						if (fis != null) {
							fis.close();
						}
					}
					catch (IOException e)
					{
						// a failed close is ignored
					}
				}

				return bos;
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_52, null, null, file);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_52, null, null, file);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * Joins the string forms of the list's non-null items, each followed by separator, then drops
	 * the final character. With separator "," this removes the trailing comma, so [a, b] gives
	 * a,b; since exactly one character is dropped, the trailing separator disappears completely
	 * only when it is one character long.
	 */
	public static String getListAsString(IDfList idfList, String separator, boolean escapeCommas, boolean bQuotedString)
			throws DfException
	{
		JoinPoint jp_ = null;
		String rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_53, null, null, new Object[] { idfList, separator, Conversions.booleanObject(escapeCommas), Conversions.booleanObject(bQuotedString) });
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public String get$0() throws DfException {
				String returnStr;
				// A null or empty list gives "" without looking at separator or the flags.
				if ((idfList == null) || (idfList.getCount() == 0))
				{
					returnStr = "";
				}
				else
				{
					int count = idfList.getCount();
					// 64 characters per item is only a starting capacity for the buffer.
					StringBuffer buf = new StringBuffer(64 * count);
					for (int i = 0; i < count; i++) {
						Object currItem = idfList.get(i);

						// Null items are skipped together with their separator, so [a, null, b]
						// gives a,b.
						if (currItem != null)
						{
							String currStr = currItem.toString();
							// With escapeCommas each comma inside an item becomes \, so an item
							// b,c stays distinct from two items: [a, b,c] gives a,b\,c. The
							// replaceString call is traced as its own join point.
							if (escapeCommas)
							{
								currStr = replaceString(currStr, ',', "\\,");
							}
							buf.append(currStr);
							buf.append(separator);
						}
					}
					buf.deleteCharAt(buf.length() - 1);
					String retval = buf.toString();
					// bQuotedString wraps the joined text with toQuotedString, which also doubles
					// inner quotes, so the example above becomes 'a,b\,c'.
					if (bQuotedString) {
						retval = toQuotedString(retval);
					}

					returnStr = retval;
				}
				return returnStr;
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_53, null, null, new Object[] { idfList, separator, Conversions.booleanObject(escapeCommas), Conversions.booleanObject(bQuotedString) });
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_53, null, null, new Object[] { idfList, separator, Conversions.booleanObject(escapeCommas), Conversions.booleanObject(bQuotedString) });
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * Replaces each non-overlapping occurrence of searchStr from left to right: "aXbXc" with X and
	 * -- gives a--b--c, and "aaa" with aa and b gives ba. If any argument is null or empty,
	 * sourceStr is returned unchanged, so this method cannot delete text by replacing it with "".
	 */
	public static String searchAndReplace(String sourceStr, String searchStr, String replaceStr)
	{
		JoinPoint jp_ = null;
		String rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_54, null, null, new Object[] { sourceStr, searchStr, replaceStr });
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public String get$0() {
				String outputStr;
				if ((sourceStr == null) || (sourceStr.length() == 0) || (searchStr == null) || (searchStr.length() == 0) || (replaceStr == null) || (replaceStr.length() == 0))
				{
					outputStr = sourceStr;
				}
				else
				{
					int index = 0;
					int lastIndex = 0;
					// The buffer is created on the first match only; when nothing matches, the
					// original String instance is returned without copying.
					StringBuffer buffer = null;

					int sourceStrLen = sourceStr.length();
					int searchStrLen = searchStr.length();

					while ((index = sourceStr.indexOf(searchStr, index)) != -1)
					{
						if (buffer == null)
						{
							buffer = new StringBuffer(sourceStrLen);
						}

						appendToBuffer(sourceStr, lastIndex, index, buffer);
						buffer.append(replaceStr);
						// The search resumes after the matched text, which keeps matches from
						// overlapping and keeps replaceStr, already in the buffer, from being
						// searched again.
						index += searchStrLen;
						lastIndex = index;
					}

					if (buffer != null) {
						appendToBuffer(sourceStr, lastIndex, sourceStrLen, buffer);
						outputStr = buffer.toString();
					} else {
						outputStr = sourceStr;
					}
				}

				return outputStr;
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_54, null, null, new Object[] { sourceStr, searchStr, replaceStr });
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_54, null, null, new Object[] { sourceStr, searchStr, replaceStr });
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * Copies source characters from startPosition up to but not including endPosition, one at a
	 * time; equal positions append nothing. searchAndReplace calls it once per gap before a match
	 * and once for the tail, and each of those calls is traced.
	 */
	private static void appendToBuffer(String source, int startPosition, int endPosition, StringBuffer buffer)
	{
		JoinPoint jp_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_55, null, null, new Object[] { source, Conversions.intObject(startPosition), Conversions.intObject(endPosition), buffer });
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			for (int i = startPosition; i < endPosition; i++)
			{
				buffer.append(source.charAt(i));
			}
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_55, null, null, new Object[] { source, Conversions.intObject(startPosition), Conversions.intObject(endPosition), buffer });
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(null, jp_);
			}
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_55, null, null, new Object[] { source, Conversions.intObject(startPosition), Conversions.intObject(endPosition), buffer });
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * Nothing is removed: every character that Character.isWhitespace accepts, tab and newline
	 * included, is changed into one blank, so the length stays the same and "a\tb\nc" gives "a b
	 * c". A non-breaking space is not whitespace to that test and stays. A string with no
	 * whitespace is returned as the same instance, and a null value fails on toCharArray with
	 * NullPointerException.
	 */
	public static String removeWhitespace(String value)
	{
		JoinPoint jp_ = null;
		String rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_56, null, null, value);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public String get$0() {
				char[] buf = value.toCharArray();
				boolean hasWhitespace = false;
				for (int i = 0; i < buf.length; i++) {
					if (Character.isWhitespace(buf[i])) {
						buf[i] = ' ';
						hasWhitespace = true;
					}

				}

				String returnStr;
				if (hasWhitespace) {
					returnStr = new String(buf);
				}
				else {
					returnStr = value;
				}

				return returnStr;
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_56, null, null, value);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_56, null, null, value);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	// Reverses the UTF-8 bytes, XORs each with 0xB6 and hex-encodes the result.
	public static String obfuscate(String value) {
		try {
			StringBuffer sb = new StringBuffer();
			// A null value fails here with NullPointerException; unlike most methods in this
			// class, this one is not traced.
			byte[] bytes = value.getBytes("UTF-8");

			int length = bytes.length;

			// Swapping pairs from both ends reverses the byte array in place, and with an odd
			// length the middle byte stays put. Bytes are reversed, not characters, so the bytes
			// of a multi-byte character also come out in reverse order.
			for (int i = 0; i < length / 2; ++i) {
				byte b = bytes[i];
				bytes[i] = bytes[(length - i - 1)];
				bytes[(length - i - 1)] = b;
			}

			int i = 0; for (int limit = bytes.length; i < limit; ++i) {
				// Each byte is XORed, masked to 0..255 and written as two lowercase hex digits, a
				// single digit getting a leading 0. "ab" is bytes 0x61 0x62, reversed to 0x62
				// 0x61, which become d4 and d7, so the output is d4d7, always twice as long as the
				// byte count.
				byte b = (byte)(bytes[i] ^ 0xB6);

				String newDigits = Integer.toHexString(b & 0xFF);
				if (newDigits.length() == 1) {
					sb.append('0');
				}

				sb.append(newDigits);
			}

			// Every Java platform is required to support UTF-8, so the catch is not expected to
			// run; if it ever did, control falls through to the DfCriticalException below.
			return sb.toString(); } catch (UnsupportedEncodingException e) {
		}
		throw new DfCriticalException("UTF-8 should always be supported");
	}

	/**
	 * UrlUtil.extractFilePath picks out the file path; when it yields null the result is null,
	 * otherwise a new File for that path, which does not have to exist.
	 */
	public static File getFileFromUrl(URL url)
	{
		JoinPoint jp_ = null;
		File rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_57, null, null, url);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public File get$0() {
				File fileOut = null;
				String filePath = UrlUtil.extractFilePath(url);
				if (filePath != null) {
					fileOut = new File(filePath);
				}

				return fileOut;
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_57, null, null, url);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_57, null, null, url);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * Takes the six characters at offsets 2 to 7 of the id: for the 16-character id
	 * "0900000180001234" the result is 000001. Null, or an id of 8 characters or fewer, gives
	 * null.
	 */
	public static String getDocbaseId(String objectId)
	{
		JoinPoint jp_ = null;
		String rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_58, null, null, objectId);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = (objectId != null) && (objectId.length() > 8) ? objectId.substring(2, 8) : null;
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_58, null, null, objectId);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_58, null, null, objectId);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}

	/**
	 * Builds a new DfList from list through its constructor; a DfException from that constructor
	 * is wrapped in the unchecked DfRuntimeException, so callers of copy need no throws clause.
	 */
	public static IDfList copy(IDfList list)
	{
		JoinPoint jp_ = null;
		IDfList rtVal_ = null;
		try {
			if (BaseTracingAspect.ajc$if_0()) {
				jp_ = Factory.makeJP(ajc$tjp_59, null, null, list);
				TracingAspect.aspectOf().ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(jp_);
			}
			rtVal_ = new Object() { public IDfList get$0() {
				try {
					return new DfList(list);
				} catch (DfException e) {
					throw new DfRuntimeException("Failed to copy IDfList", e);
				}
			} }.get$0();
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_59, null, null, list);
				}
				TracingAspect.aspectOf().ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(rtVal_, jp_);
			}
			return rtVal_;
		} catch (final Throwable exception) {
			if (BaseTracingAspect.ajc$if_0()) {
				if (jp_ == null) {
					jp_ = Factory.makeJP(ajc$tjp_59, null, null, list);
				}
				TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(exception, jp_);
			}
			throw exception;
		}
	}


	/**
	 * Returns the path + fileName in one string.<br>
	 * Exactly one platform separator is placed between the two parts.
	 * If one of them is null, the other one is returned.
	 * 
	 * @param path
	 *            directory containing file
	 * @param fileName
	 *            name of the file
	 * @return combined path and filename
	 */
	public static String appendPath(String path, String fileName) {
		String ret = path;
		if (null == path)
			ret = fileName;
		else if (null == fileName)
			ret = path;
		else {
			// With / as File.separator, ("/tmp", "a.txt") and ("/tmp/", "/a.txt") both give
			// /tmp/a.txt. Only one leading separator is removed from fileName, an empty fileName
			// still gets the separator, ("/tmp", "") giving /tmp/, and two nulls give null.
			if (!path.endsWith(File.separator))
				path += File.separator;
			if (fileName.startsWith(File.separator))
				ret = path + fileName.substring(File.separator.length());
			else
				ret = path + fileName;
		}
		return ret;
	}

	/**
	 * Given a "fully qualified (platform file) name" determines the
	 * corresponding path only or null if not applicable.
	 * 
	 * @param fqfn
	 *            To be split. I.e <code>"c:\\path\\filename"</code>.
	 * @return Path. I.e <code>"c:\\path\\"</code>.
	 * @throws DfException
	 * @see #splitFqfnIntoFqPathAndName(String, String[])
	 * @see #getNameFromFqfn(String)
	 */
	public static String getPathFromFqfn(final String fqfn) throws DfException {
		// The assert only runs with assertions enabled (-ea); without them a null fqfn goes on to
		// splitFqfnIntoFqPathAndName and fails there with NullPointerException. Index 0 holds the
		// path ending in its separator, or null when the pattern does not match.
		assert (null != fqfn && 0 < fqfn.length());
		return splitFqfnIntoFqPathAndName(fqfn, null)[0];
	}

	/**
	 * Given a "fully qualified (platform file) name" determines the
	 * corresponding filename or null if not applicable.
	 * 
	 * @param fqfn
	 *            To be split. I.e <code>"c:\\path\\filename"</code>.
	 * @return e.g "filename".
	 * @throws DfException
	 * @see #isFilenameFqfn(String, boolean)
	 * @see #splitFqfnIntoFqPathAndName(String, String[])
	 * @see #getPathFromFqfn(String)
	 */
	public static String getNameFromFqfn(final String fqfn) throws DfException {
		assert (null != fqfn && 0 < fqfn.length());
		// Index 1 of the split: "/home/u/f.txt" gives f.txt, while an input the pattern does not
		// match, such as "/f.txt", gives null.
		return splitFqfnIntoFqPathAndName(fqfn, null)[1];
	}

	/**
	 * @return if fqfn == path/name, with path != null && name != null
	 * @see #splitFqfnIntoFqPathAndName(String, String[])
	 */
	public static boolean isFilenameFqfn(final String fqfn, boolean doThrow) throws DfException {
		// True only when both the path and the name are present and non-empty. With doThrow false,
		// any exception from the split, the DfException for a relative or network path included,
		// gives false; with doThrow true the same exception is rethrown to the caller.
		String[] r = null;
		try {
			r = splitFqfnIntoFqPathAndName(fqfn, null);
		} catch (Exception e) {
			/* Ok, probably is no File name. No Problem. */
			if (doThrow)
				throw e;
			else
				return false;
		}
		return ((null != r[0] && 0 < r[0].length()) && (null != r[1] && 0 < r[1].length()));
	}

	/**
	 * Splits fqfn into its path and file name.<br>
	 * fqfn must always be a full qualified file name.<br>
	 * A distinction between a <code>java.io.File</code> and a real physical
	 * file can
	 * not be made. Therefore the caller must make sure fqfn is intended to be a
	 * file name on a machine fqfn points to and not on something else. <br>
	 * Syntax does not apply to <i>..\\..\\path\\file</i>.
	 * 
	 * @param fqfn
	 *            To be split. I.e <code>"c:\\path\\filename"</code>.
	 * @param pathAtIx0fnAtIx1
	 *            If <i>null</i> or shorter than 2 (hint: be careful with: output parameter) a new
	 *            array will be created, otherwise
	 *            the reference of <i>pathAtIx0fnAtIx1</i> is used without any
	 *            access to its values.
	 * @return pathAtIx0fnAtIx1, index 0: ends with separator or <i>null</i>, index 1: filename or null.
	 * @throws DfException
	 * @see #isFilenameFqfn(String, boolean) (try {} catch {} example)
	 * @see #getNameFromFqfn(String)
	 * @see #getPathFromFqfn(String)
	 */
	public static String[] splitFqfnIntoFqPathAndName(final String fqfn, final String[] pathAtIx0fnAtIx1)
			throws DfException {
		assert (null != fqfn && 0 < fqfn.length());
		// Two leading backslashes and a leading dot are refused on every platform, before the
		// platform is even checked.
		if (fqfn.startsWith("\\\\"))
			throw new DfException("win remote files not supported, {0}", new Object[] { fqfn }, null);
		if (fqfn.startsWith("."))
			throw new DfException("relative pathname not allowed, {0}", new Object[] { fqfn }, null);
		// Windows is detected by "Win" appearing in the os.name property, so the same input can
		// pass on one platform and be refused on another: C:\dir\f.txt passes on Windows and fails
		// the leading-slash test elsewhere.
		final String platform = System.getProperty("os.name");
		boolean isWin = platform.matches(".*Win.*");
		String _fqfn = fqfn;
		// on windows a leading slash before a drive letter is dropped
		if (_fqfn.startsWith("/") && ':' == _fqfn.charAt(2) && ('/' == _fqfn.charAt(3) || '\\' == _fqfn.charAt(3))
				&& isWin)
			_fqfn = _fqfn.substring(1);
		// On Windows the second character must be the drive colon and the third a slash or
		// backslash, so C:f.txt and \dir\f.txt are refused; elsewhere only a leading slash is
		// required.
		if (isWin && (':' != _fqfn.charAt(1)))
			throw new DfException("relative pathname not allowed, {0}", new Object[] { _fqfn }, null);
		if (isWin && ('/' != _fqfn.charAt(2) && '\\' != _fqfn.charAt(2)))
			throw new DfException("relative pathname not allowed, {0}", new Object[] { _fqfn }, null);
		if (!isWin && !_fqfn.startsWith("/"))
			throw new DfException("relative pathname not allowed, {0}", new Object[] { _fqfn }, null);
		final String[] ret;
		// reuse the caller's array if it is large enough
		if (null != pathAtIx0fnAtIx1 && 2 <= pathAtIx0fnAtIx1.length) {
			ret = pathAtIx0fnAtIx1;
			// The caller's entries are cleared first, so when the pattern does not match, both
			// stay null instead of keeping values from an earlier call.
			ret[0] = null;
			ret[1] = null;
		} else
			ret = new String[2];
		// group 1: path, group 3: file name
		// Note: also may return an array with all values == null
		final Matcher matcher = m_pattern_pathOrFile.matcher(_fqfn);
		// Tracing /home/u/f.txt on a non-Windows system: group 1 is /home/u, which holds a slash
		// but does not end with one, so the path becomes /home/u/, and the name is f.txt.
		if (matcher.matches()) {
			ret[0] = matcher.group(1); // path
			int slash = ret[0].indexOf("/");
			int bslash = ret[0].indexOf("\\");
			// The separator appended is the kind found in the path, slash first: C:\dir gets a
			// backslash, C:/dir a slash, and a path holding both kinds, such as C:/a\b, gets a
			// slash.
			if (-1 != slash && !ret[0].endsWith("/"))
				ret[0] += "/";
			else if (-1 != bslash && !ret[0].endsWith("\\"))
				if (-1 != slash) // should not occur
					throw new DfCriticalException("DFC_SECURITY_ILLEGAL_STATE", new Object[] { ret[0] });
				else
					ret[0] += "\\";
			ret[1] = matcher.group(3); // name
		}
		return ret;
	}

	/**
	 * Converts a DER encoded certificate to PEM format, with line breaks every 64 characters.
	 * 
	 * @param derFormCertificate
	 *            DER encoded certificate.
	 * @return Pem format string.
	 * @throws DfException
	 */
	public static String der2pem(final byte[] derFormCertificate) throws DfException {
		final ByteArrayInputStream bais = new ByteArrayInputStream(derFormCertificate);
		final ByteArrayOutputStream baos = new ByteArrayOutputStream();
		final DfBase64Encoder e = new DfBase64Encoder(bais, baos);
		try {
			e.process();
		} catch (IOException ex) {
			throw new DfException(ex);
		}
		// ByteArrayOutputStream.toString decodes the encoder's output bytes with the platform
		// default charset.
		final String ret = baos.toString();
		String charCert = ret;
		try {
			// makeLines first removes the encoder's own \n line breaks, then rewraps the text at
			// 64 characters, ending each line with \n.
			charCert = makeLines(ret, 64);
		} catch (IOException ex) {
			throw new DfException(ex);
		}
		final StringBuffer output = new StringBuffer(2048);
		output.append("-----BEGIN CERTIFICATE-----");
		output.append('\n');
		output.append(charCert);
		// makeLines ends every non-empty result with \n, so this adds one only when the encoded
		// body is empty, keeping the END line on a line of its own; no newline follows the END
		// line.
		if (!charCert.endsWith("\n"))
			output.append('\n');
		output.append("-----END CERTIFICATE-----");
		return output.toString();
	}

	/**
	 * String manipulation: Insert line breaks (\n) into text.<br>
	 * The original line breaks (<code>"\n"</code>) are removed first, every row ends with a line break.
	 *
	 * @param txt
	 *            String source text.
	 * @param lineLength
	 *            Desired max rowsize.
	 * @return
	 *         Result text.
	 * @throws IOException
	 */
	public static String makeLines(final String txt, final int lineLength) throws IOException {
		/* first remove all line breaks, then reflow the text body */
		final String txt1 = txt.replaceAll("\n", "");
		final char[] cbuf = new char[lineLength];
		final StringReader sr = new StringReader(txt1);
		int count;
		final StringWriter sw = new StringWriter(2000);
		// read fills up to lineLength characters at a time; each chunk, the last one possibly
		// shorter, is written with a \n after it. "abcdefg" with lineLength 3 gives abc\ndef\ng\n,
		// and an empty text gives "" since the first read returns -1. Only \n is removed
		// beforehand, so \r characters stay in the text and count toward the line length.
		while (-1 < (count = sr.read(cbuf, 0, lineLength))) {
			sw.write(cbuf, 0, count);
			sw.append('\n');
		}
		return sw.toString();
	}

	/**
	 * Returns the computer's host name to <b>trusted dfc</b>.<br>
	 * If the property {@link DfPreferences#isPrivilegeAnonymous()} is enabled
	 * an anonymous host name is returned instead.
	 */
	public static String getMyHostNameForPrivilegedDfc() throws DfException {
		try {
			// The lookup runs inside AccessController.doPrivileged, so the permissions of the code
			// calling this method do not limit host name resolution. With DfPreferences' anonymous
			// privilege on, the name comes from DAI and no lookup is made.
			return AccessController.doPrivileged(new PrivilegedExceptionAction<String>() {
				public String run() throws DfException {
					if (DfPreferences.getInstance().isPrivilegeAnonymous()) {
						return new String(DAI);
					} else {
						return getMyHostName();
					}
				}
			});
		} catch (PrivilegedActionException e) {
			// run can throw no checked exception except DfException, so the cause of a
			// PrivilegedActionException is always one and the cast holds; unchecked exceptions
			// from run pass through doPrivileged without this wrapping.
			throw (DfException) e.getCause();
		}
	}


  private static final JoinPoint.StaticPart ajc$tjp_68;
  private static final JoinPoint.StaticPart ajc$tjp_69;
  private static final JoinPoint.StaticPart ajc$tjp_70;

  /**
   * Same privileged path as the method above, without the anonymous option: the action's run calls
   * getMyHostNameImpl, and a DfException from it is unwrapped from PrivilegedActionException and
   * rethrown. Nothing is cached, so each call resolves the host again.
   */
  public static String getMyHostName() throws DfException
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_68, null, null);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      try
      {
        String hostName = (String)AccessController.doPrivileged(new PrivilegedExceptionAction()
        {
          // Descriptors for the action's own run method and its construction, assigned in the
          // action's static block below.
          private static final JoinPoint.StaticPart runJp;
          private static final JoinPoint.StaticPart initJp;

          // Traces the construction of this action.
          {
            JoinPoint joinPoint = null;
            try
            {
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(initJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
              }
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(initJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
              }
            }
            catch (Throwable thrown)
            {
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(initJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
              }
              throw thrown;
            }
          }

          // run is traced as its own join point, so one lookup shows up as nested reports:
          // getMyHostName, the action's construction, run, and getMyHostNameImpl.
          public String run()
            throws DfException
          {
            JoinPoint joinPoint = null;
            try
            {
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(runJp, this, this);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
              }
              String name = name = getMyHostNameImpl();
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(runJp, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(name, joinPoint);
              }
              return name;
            }
            catch (Throwable thrown)
            {
              if (BaseTracingAspect.ajc$if_0())
              {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (joinPoint == null)
                  joinPoint = Factory.makeJP(runJp, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
              }
              throw thrown;
            }
          }

          // A failure while building these descriptors would be a Throwable that a static block
          // cannot declare; rethrow lets it propagate as it is, and the throw keyword in front is
          // needed only for the block to compile, since rethrow never returns normally.
          static
          {
            try
            {
              Factory factory = new Factory("DfUtil.java", DfUtil.class);
              runJp = factory.makeSJP("method-execution", factory.makeMethodSig("1", "run", "", "", "", "com.seldevia.fc.common.DfException:", "java.lang.String"), 1633);
              initJp = factory.makeSJP("initialization", factory.makeConstructorSig("0", "", "", "", "com.seldevia.fc.common.DfException:"), 1631);
            }
            catch (Throwable thrown)
            {
              throw rethrow(thrown);
            }
          }
        });
        String returnValue = hostName;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_68, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returnValue, joinPoint);
        }
        return hostName;
      }
      catch (PrivilegedActionException e)
      {
        throw ((DfException)e.getCause());
      }
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_68, null, null);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  public static boolean canUseIPV6()
  {
    JoinPoint joinPoint = null;
    try
    {
      boolean result;
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_69, null, null);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      boolean dualStack;

      // The result is cached; addresses starting with "2002" (6to4) do not count.
      synchronized (DfUtil.class)
      {
        // The class lock covers both the cache check and the lookup, so concurrent first callers
        // wait for one DNS resolution instead of each doing their own, and later callers just read
        // the cached Boolean.
        if (s_isDualSTack != null)
        {
          dualStack = s_isDualSTack.booleanValue();
          result = dualStack;
          if (BaseTracingAspect.ajc$if_0())
          {
            TracingAspect aspect = TracingAspect.aspectOf();
            if (joinPoint == null)
              joinPoint = Factory.makeJP(ajc$tjp_69, null, null);
            aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(dualStack), joinPoint);
          }
          return result;
        }
        dualStack = false;
        // Any exception, such as a DfException from getMyHostName or an UnknownHostException,
        // leaves dualStack false, and that false is cached like a real answer; no code in this
        // class clears s_isDualSTack, so the lookup is not retried.
        try
        {
          InetAddress[] addresses = InetAddress.getAllByName(getMyHostName());
          for (InetAddress address : addresses)
            if ((address instanceof Inet6Address))
            {
              String hostAddress = address.getHostAddress();
              // getHostAddress gives the textual IPv6 form; a single address outside the excluded
              // prefix is enough to make the answer true, and later addresses cannot turn it back
              // to false.
              if (!hostAddress.startsWith("2002"))
                dualStack = true;
            }
        }
        catch (Exception ignored)
        {
        }
        s_isDualSTack = Boolean.valueOf(dualStack);
        result = dualStack;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_69, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(Conversions.booleanObject(dualStack), joinPoint);
        }
        return result;
      }
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_69, null, null);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  /**
   * Resolves the local host's canonical name to all its addresses, takes each address's canonical
   * host name, and files it in one of four sorted maps by whether the address is site-local and
   * whether the name matches the fully qualified or the plain host name pattern. Names matching
   * neither pattern are dropped, and if none is kept a DfException is thrown.
   */
  private static String getMyHostNameImpl()
    throws DfException
  {
    JoinPoint joinPoint = null;
    try
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
        aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
      }
      // TreeMap keys sort in String order, so within one group the alphabetically first name wins:
      // between beta.lan and alpha.lan, alpha.lan is returned. Two addresses with the same name
      // keep only the later one, and only the keys are read below.
      SortedMap privFqdnIa = new TreeMap();
      SortedMap privHnIa = new TreeMap();

      SortedMap pubFqdnIa = new TreeMap();

      SortedMap pubHnIa = new TreeMap();

      String hostName = null;
      try
      {
        InetAddress localHost = InetAddress.getLocalHost();
        InetAddress[] addresses = InetAddress.getAllByName(localHost.getCanonicalHostName());
        // isSiteLocalAddress is the InetAddress test for private-range addresses; loopback and
        // link-local addresses fail it and are filed with the public names here.
        for (InetAddress address : addresses)
          if (address.isSiteLocalAddress())
          {
            hostName = address.getCanonicalHostName();
            // The fully qualified pattern is tried first, so a name matching both patterns goes
            // into the fully qualified map only.
            if (m_fqdnRegex.matcher(hostName).matches())
              privFqdnIa.put(hostName, address);
            else if (m_hnRegex.matcher(hostName).matches())
              privHnIa.put(hostName, address);
          }
          else
          {
            hostName = address.getCanonicalHostName();
            if (m_fqdnRegex.matcher(hostName).matches())
              pubFqdnIa.put(hostName, address);
            else if (m_hnRegex.matcher(hostName).matches())
              pubHnIa.put(hostName, address);
          }
      }
      catch (UnknownHostException e)
      {
        // An unresolvable local host name becomes a DfException with key DFC_SECURITY_HOSTNAME and
        // the UnknownHostException as its cause; the same key without a cause is thrown at the end
        // when no name qualified.
        throw new DfException("DFC_SECURITY_HOSTNAME", null, e);
      }
      // Preference: public FQDN, public host name, private FQDN, private host name.
      String chosen;
      String result;
      // Each branch returns the first key of the first non-empty map in preference order, so later
      // maps are consulted only when all earlier ones are empty.
      if (0 < pubFqdnIa.size())
      {
        chosen = (String)pubFqdnIa.keySet().iterator().next();
        result = chosen;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(chosen, joinPoint);
        }
        return result;
      }
      if (0 < pubHnIa.size())
      {
        chosen = (String)pubHnIa.keySet().iterator().next();
        result = chosen;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(chosen, joinPoint);
        }
        return result;
      }
      if (0 < privFqdnIa.size())
      {
        chosen = (String)privFqdnIa.keySet().iterator().next();
        result = chosen;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(chosen, joinPoint);
        }
        return result;
      }
      if (0 < privHnIa.size())
      {
        chosen = (String)privHnIa.keySet().iterator().next();
        result = chosen;
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(chosen, joinPoint);
        }
        return result;
      }
      // Reached only when all four maps are empty, meaning no canonical name matched either
      // pattern.
      throw new DfException("DFC_SECURITY_HOSTNAME", null, null);
    }
    catch (Throwable thrown)
    {
      if (BaseTracingAspect.ajc$if_0())
      {
        TracingAspect aspect = TracingAspect.aspectOf();
        if (joinPoint == null)
          joinPoint = Factory.makeJP(ajc$tjp_70, null, null);
        aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
      }
      throw thrown;
    }
  }

  /**
   * The cast to T is unchecked and erased at run time, so the original Throwable, checked or not,
   * leaves through a method that declares no checked exception to its caller once T is inferred as
   * RuntimeException. The return type only lets callers write throw rethrow(x); no value is ever
   * returned.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
    throws T
  {
    throw (T)thrown;
  }

  /**
   * Holds the two host name pattern strings read by DfUtil's static block. It is abstract, so no
   * instance of it is created directly, and its private constructor is traced the same way as
   * DfUtil's.
   */
  private static abstract class Gremlin extends AuthenticationMgr
  {
    /**
     * Assigned by the static block below before DfUtil compiles them; the compiled m_hnRegex and
     * m_fqdnRegex do not follow later changes to these public, non-final fields.
     */
    public static String hnRegex;
    public static String fqdnRegex;
    private static final JoinPoint.StaticPart constructorJp;

    private Gremlin()
    {
      // super() runs AuthenticationMgr's constructor before any tracing here, so a failure there
      // is not reported under this join point.
      super();
      JoinPoint joinPoint = null;
      try
      {
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(constructorJp, this, this);
          aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
        }
      }
      catch (Throwable thrown)
      {
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(constructorJp, this, this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
        }
        throw thrown;
      }
      // The before advice and the after-returning advice sit in two separate try blocks around an
      // empty body; a failure in either is reported as afterThrowing and rethrown.
      try
      {
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(constructorJp, this, this);
          aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(joinPoint);
        }
        return;
      }
      catch (Throwable thrown)
      {
        if (BaseTracingAspect.ajc$if_0())
        {
          TracingAspect aspect = TracingAspect.aspectOf();
          if (joinPoint == null)
            joinPoint = Factory.makeJP(constructorJp, this, this);
          aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(thrown, joinPoint);
        }
        throw thrown;
      }
    }

    static
    {
      try
      {
        // Class.forName on the class now being initialized returns it without starting
        // initialization again, because the same thread is already running Gremlin's static block.
        Factory factory = new Factory("DfUtil.java", Class.forName("com.seldevia.fc.common.DfUtil$Gremlin"));
        constructorJp = factory.makeSJP("initialization", factory.makeConstructorSig("2", "com.seldevia.fc.common.DfUtil$Gremlin", "", "", ""), 1791);
      }
      catch (Throwable thrown)
      {
        throw rethrow(thrown);
      }
      // The pattern strings are assigned only after the descriptor is built; an exception above
      // stops Gremlin's initialization, and the DfUtil static block that reads these fields fails
      // along with it.
      hnRegex = "";

      fqdnRegex = "";
    }

    /**
     * Gremlin's own copy of the rethrow helper, used by its static block to pass a Throwable
     * through without declaring it.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown)
      throws T
    {
      throw (T)thrown;
    }
  }
}
