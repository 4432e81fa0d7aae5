package com.seldevia.fc.common;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class DfUtil {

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
            // Whether tracing is on is checked again at every report. If tracing is switched on
            // partway through a call, the return or failure may be reported without an entry.
            // Building the join point lazily covers that case.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_73, this, this);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$6$509ea924(point);
            }
            return;
        } catch (Throwable throwable) {
            // Any failure in the body is reported to the aspect, and only when tracing is enabled.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_73, this, this);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            // The same throwable is rethrown unchanged, so tracing never swallows or wraps an
            // exception.
            throw throwable;
        }
    }

    public static String toQuotedString(String s) {
        // The argument is held in its own local so that the join point reports the value as passed
        // in.
        String input = s;
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, null, null, input);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String s1;
            if (s == null)
                s1 = "";
            else
            if (s.length() == 0)
                s1 = "''";
            else
            if (s.startsWith("'") && s.endsWith("'"))
            {
                // A value already wrapped in single quotes is returned as is, without doubling any
                // quotes inside it. A lone "'" counts as wrapped, because it both starts and ends
                // with a quote.
                s1 = s;
            } else
            {
                int k = 0;
                // The result is built as: opening quote, then each segment up to a quote followed
                // by one extra quote, then the tail, then the closing quote.
                StringBuffer sb = new StringBuffer();
                sb.append("'");
                for (int j = s.indexOf('\''); j != -1; j = s.indexOf('\'', k + 1))
                {
                    sb.append(s.substring(k, j));
                    sb.append("'");
                    // k moves onto the quote just doubled, so the next segment copies it a second
                    // time. The next search starts at k+1 so the same quote is not found again.
                    // "it's" becomes "'it''s'".
                    k = j;
                }

                // The tail from the last quote (or from 0 if there was none) is copied before the
                // closing quote is added.
                sb.append(s.substring(k, s.length()));
                sb.append("'");
                s1 = sb.toString();
            }
            String s2 = s1;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, null, null, input);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s2, point);
            }
            return s2;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_0, null, null, input);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public static String fromQuotedString(String s) {
        String input = s;
        // point stays null until a report needs it, so no join point is built when tracing is off.
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, null, null, input);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            String s1;
            // null and any string not wrapped in single quotes come back unchanged. Only a value
            // that starts and ends with a quote is unescaped.
            if (s == null || !s.startsWith("'") || !s.endsWith("'"))
            {
                s1 = s;
            } else
            {
                StringBuffer sb = new StringBuffer(s.length());
                // j is the index of the closing quote. The loop copies only the characters between
                // the outer quotes, so "''" and "'" both give "".
                int j = s.length() - 1;
                // The loop stops before index j, so the closing quote is never appended.
                for (int k = 1; k < j; k++)
                {
                    char c = s.charAt(k);
                    sb.append(c);
                    // A doubled quote collapses to one by skipping its second half. The k + 1 < j
                    // test keeps the closing quote from being taken as that second half. "'it''s'"
                    // becomes "it's", and a single inner quote is kept as is.
                    if (c == '\'' && k + 1 < j && s.charAt(k + 1) == '\'')
                        k++;
                }

                s1 = sb.toString();
            }
            String s2 = s1;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, null, null, input);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s2, point);
            }
            return s2;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_1, null, null, input);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public static String escapeQuotedString(String s) {
        String input = s;
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, null, null, input);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            int j = 0;
            StringBuffer sb = new StringBuffer();
            // null gives "", not null.
            if (s != null)
            {
                // This doubles quotes the same way toQuotedString does, but adds no surrounding
                // quotes. "it's" becomes "it''s".
                for (int i = s.indexOf('\''); i != -1; i = s.indexOf('\'', j + 1))
                {
                    sb.append(s.substring(j, i));
                    sb.append("'");
                    j = i;
                }

                // The tail is copied here. With no quotes in s, the whole string is copied
                // unchanged.
                sb.append(s.substring(j, s.length()));
            }
            String s1 = sb.toString();
            String s2 = s1;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, null, null, input);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s2, point);
            }
            return s2;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_2, null, null, input);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public static String escapeNonPrintableString(String s) {
        String input = s;
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, null, null, input);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // s must not be null, because the first replaceAll call dereferences it.
            String s1 = s;
            // "&" is replaced first. Otherwise the "&" in each entity added by the later
            // replacements would itself be escaped again, so "<" would end as "&amp;lt;".
            s1 = s1.replaceAll("&", "&amp;");
            s1 = s1.replaceAll("<", "&lt;");
            s1 = s1.replaceAll(">", "&gt;");
            s1 = s1.replaceAll("\"", "&quot;");
            s1 = s1.replaceAll("'", "&apos;");
            String string = s1;
            String s2 = s1;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, null, null, input);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s2, point);
            }
            return string;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_3, null, null, input);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public static String replaceString(String str, char find, String replaceStr) {
        String input = str;
        char charArg = find;
        String replacement = replaceStr;
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, null, null, new Object[] {
                        input, Conversions.charObject(charArg), replacement
                    });
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            int j = 0;
            StringBuffer sb = new StringBuffer();
            // A null str gives "". A null replaceStr is passed straight to StringBuffer.append.
            if (str != null)
            {
                // The search resumes at j, the index just past the last match, so text from
                // replaceStr is never searched. replaceString("a.b", '.', "::") gives "a::b".
                for (int i = str.indexOf(find); i != -1; i = str.indexOf(find, j))
                {
                    sb.append(str.substring(j, i));
                    sb.append(replaceStr);
                    // j skips the matched character, so it is dropped from the output and replaced
                    // only by replaceStr.
                    j = i + 1;
                }

                // The text after the last match (or all of str if find never occurs) is copied
                // last.
                sb.append(str.substring(j, str.length()));
            }
            String s1 = sb.toString();
            String s2 = s1;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, null, null, new Object[] {
                        input, Conversions.charObject(charArg), replacement
                    });
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s2, point);
            }
            return s2;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_4, null, null, new Object[] {
                        input, Conversions.charObject(charArg), replacement
                    });
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public static String getEolString() {
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_5, null, null);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // This is the platform line separator taken from the system property, not a fixed
            // "\n".
            String s = System.getProperty("line.separator");
            String s1 = s;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_5, null, null);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(s1, point);
            }
            return s1;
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

    public static boolean toBoolean(char val) {
        char value = val;
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_6, null, null, Conversions.charObject(value));
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean flag;
            // Only 'T', 't' and '1' are true. Every other character, including 'Y' and 'y', is
            // false.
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
            boolean flag1 = flag;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                // The result is boxed only inside the enabled branch, so a call with tracing off
                // allocates nothing for the trace.
                Object result = Conversions.booleanObject(flag1);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_6, null, null, Conversions.charObject(value));
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return flag1;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_6, null, null, Conversions.charObject(value));
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public static boolean toBoolean(String value) {
        String input = value;
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_7, null, null, input);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            boolean flag;
            // null is false. Otherwise only "t", "1" and "true" are true, in any letter case.
            // "yes" and "on" are false.
            if (value == null)
                flag = false;
            else
                flag = value.equalsIgnoreCase("t") || value.equalsIgnoreCase("1") || value.equalsIgnoreCase("true");
            boolean flag1 = flag;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.booleanObject(flag1);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_7, null, null, input);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return flag1;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_7, null, null, input);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public static double toDouble(String str) {
        String input = str;
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_8, null, null, input);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            double d;
            // An unparsable string gives 0.0, so callers cannot tell it apart from "0". A null str
            // makes Double.valueOf throw NullPointerException, which this catch does not handle,
            // so it propagates.
            try {
                d = Double.valueOf(str);
            } catch (NumberFormatException nfe) {
                d = 0.0D;
            }
            double d1 = d;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                Object result = Conversions.doubleObject(d1);
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_8, null, null, input);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(result, point);
            }
            return d1;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_8, null, null, input);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public static IDfId toId(String arg) {
        String input = arg;
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_9, null, null, input);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            IDfId idfid;
            // null maps to DfId.DF_NULLID rather than being passed to DfId.valueOf.
            if (arg == null)
                idfid = DfId.DF_NULLID;
            else
                idfid = DfId.valueOf(arg);
            IDfId idfid1 = idfid;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_9, null, null, input);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(idfid1, point);
            }
            return idfid1;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_9, null, null, input);
                aspect.ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, point);
            }
            throw throwable;
        }
    }

    public static IDfTime toTime(String arg) {
        String input = arg;
        JoinPoint point = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_10, null, null, input);
                aspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(point);
            }
            // arg goes to DfTime.valueOf without any null check here.
            IDfTime idftime = DfTime.valueOf(arg);
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_10, null, null, input);
                aspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(idftime, point);
            }
            return idftime;
        } catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect aspect = TracingAspect.aspectOf();
                if (point == null)
                    point = Factory.makeJP(ajc$tjp_10, null, null, input);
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
}
