package com.seldevia.fc.common;
import com.seldevia.fc.tracing.impl.aspects.BaseTracingAspect;
import com.seldevia.fc.tracing.impl.aspects.TracingAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Comma-joining helpers for two to eight string values. Each call is reported to the tracing
 * aspect on entry, on return and when it throws.
 */
public class DfUtil {
    /**
     * There is one static part per overload, from the two-value form up to the eight-value form,
     * so each trace is tied to the signature that was called. Keep these in step with the makeJP
     * calls that use them.
     */
    private static final JoinPoint.StaticPart ajc$tjp_24;
    private static final JoinPoint.StaticPart ajc$tjp_25;
    private static final JoinPoint.StaticPart ajc$tjp_26;
    private static final JoinPoint.StaticPart ajc$tjp_27;
    private static final JoinPoint.StaticPart ajc$tjp_28;
    private static final JoinPoint.StaticPart ajc$tjp_29;
    private static final JoinPoint.StaticPart ajc$tjp_30;

    /**
     * Joins two values with a comma. It never returns null; when both values are null or empty it
     * returns "".
     */
    public static String buildArgs(String arg1, String arg2) {
        String traced1 = arg1;
        String traced2 = arg2;
        // The join point is built only when tracing is on at some hook. Later hooks of the same
        // call then reuse it, so before, after-returning and after-throwing all see one object.
        JoinPoint joinPoint = null;
        try {
            // Each hook checks the tracing switch on its own. If tracing is switched on during the
            // call, the after hook can fire without a before hook and builds the join point at
            // that moment.
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_24, null, null, traced1, traced2) : joinPoint;
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            String result;
            // A null second value returns the first one as given, including an empty string. A
            // non-null empty second value goes through the buffer instead, which yields the same
            // text.
            if (arg2 == null && arg1 != null) {
                result = arg1;
            } else {
                StringBuffer buffer = new StringBuffer(64);
                // Null and empty are treated alike, so a missing first value keeps the comma
                // before the second: (null, "b") and ("", "b") both give ",b".
                if (arg1 != null && arg1.length() != 0) {
                    buffer.append(arg1);
                }
                // A null or empty second value adds nothing, not even a comma: ("a", "") gives
                // "a", and (null, null) gives "".
                if (arg2 != null && arg2.length() != 0) {
                    buffer.append(",").append(arg2);
                }
                result = buffer.toString();
            }
            // The tracer receives the same reference that is returned.
            String returned = result;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_24, null, null, traced1, traced2) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
            }
            return result;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_24, null, null, traced1, traced2) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Three-value form. Unlike the two-value form, it has no early return for a null last value,
     * and null and empty are treated alike throughout. The result is never null.
     */
    public static String buildArgs(String arg1, String arg2, String arg3) {
        String traced1 = arg1;
        String traced2 = arg2;
        String traced3 = arg3;
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_25, null, null, new Object[]{traced1, traced2, traced3}) : joinPoint;
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // Built from the last argument backwards; a missing argument in the middle keeps its position as an empty field
            String args = "";
            // The last value starts the string. If it is null or empty, the string stays empty and
            // no comma is written for it.
            if (arg3 != null && arg3.length() != 0) {
                args = "," + arg3;
            }
            if (arg2 != null && arg2.length() != 0) {
                args = "," + arg2 + args;
            } else if (!args.equals("")) {
                args = "," + args;
            }
            // The first value takes no leading comma. An absent first value therefore leaves the
            // string starting with a comma when anything follows, e.g. (null, "b", "c") gives
            // ",b,c".
            if (arg1 != null && arg1.length() != 0) {
                args = arg1 + args;
            }
            String result = args;
            String returned = args;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_25, null, null, new Object[]{traced1, traced2, traced3}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
            }
            return result;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_25, null, null, new Object[]{traced1, traced2, traced3}) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * The same rule extended to four positions. Example: ("a", null, "c", null) gives "a,,c".
     */
    public static String buildArgs(String arg1, String arg2, String arg3, String arg4) {
        String traced1 = arg1;
        String traced2 = arg2;
        String traced3 = arg3;
        String traced4 = arg4;
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_26, null, null, new Object[]{traced1, traced2, traced3, traced4}) : joinPoint;
                tracingAspect.ajc$before$com_seldevia_fc_tracing_impl_aspects_TracingAspect$3$cbec3e36(joinPoint);
            }
            // A slot becomes an empty field only once something later in the list has been
            // written.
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
            String result = args;
            String returned = args;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_26, null, null, new Object[]{traced1, traced2, traced3, traced4}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
            }
            return result;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_26, null, null, new Object[]{traced1, traced2, traced3, traced4}) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Five positions. Example: (null, "b", null, null, "e") gives ",b,,,e".
     */
    public static String buildArgs(String arg1, String arg2, String arg3, String arg4, String arg5) {
        String traced1 = arg1;
        String traced2 = arg2;
        String traced3 = arg3;
        String traced4 = arg4;
        String traced5 = arg5;
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_27, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5}) : joinPoint;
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
            String result = args;
            String returned = args;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_27, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
            }
            return result;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_27, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5}) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Six positions. The number of commas before the last value is its position minus one, e.g.
     * five nulls then "f" gives ",,,,,f".
     */
    public static String buildArgs(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6) {
        String traced1 = arg1;
        String traced2 = arg2;
        String traced3 = arg3;
        String traced4 = arg4;
        String traced5 = arg5;
        String traced6 = arg6;
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_28, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5, traced6}) : joinPoint;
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
            String result = args;
            String returned = args;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_28, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5, traced6}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
            }
            return result;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_28, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5, traced6}) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Seven positions. A run of absent values at the end leaves no trailing commas: ("a", "b",
     * null, null, null, null, null) gives "a,b".
     */
    public static String buildArgs(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7) {
        String traced1 = arg1;
        String traced2 = arg2;
        String traced3 = arg3;
        String traced4 = arg4;
        String traced5 = arg5;
        String traced6 = arg6;
        String traced7 = arg7;
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_29, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5, traced6, traced7}) : joinPoint;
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
            String result = args;
            String returned = args;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_29, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5, traced6, traced7}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
            }
            return result;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_29, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5, traced6, traced7}) : joinPoint);
            }
            throw throwable;
        }
    }

    /**
     * Eight positions, the widest form. More values would need another overload with its own
     * static part.
     */
    public static String buildArgs(String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) {
        String traced1 = arg1;
        String traced2 = arg2;
        String traced3 = arg3;
        String traced4 = arg4;
        String traced5 = arg5;
        String traced6 = arg6;
        String traced7 = arg7;
        String traced8 = arg8;
        JoinPoint joinPoint = null;
        try {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_30, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5, traced6, traced7, traced8}) : joinPoint;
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
            String result = args;
            String returned = args;
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect tracingAspect = TracingAspect.aspectOf();
                joinPoint = joinPoint == null ? Factory.makeJP(ajc$tjp_30, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5, traced6, traced7, traced8}) : joinPoint;
                tracingAspect.ajc$afterReturning$com_seldevia_fc_tracing_impl_aspects_TracingAspect$9$b2797f1(returned, joinPoint);
            }
            return result;
        }
        catch (Throwable throwable) {
            if (BaseTracingAspect.ajc$if_0()) {
                TracingAspect.aspectOf().ajc$afterThrowing$com_seldevia_fc_tracing_impl_aspects_TracingAspect$12$cbec3e36(throwable, joinPoint == null ? Factory.makeJP(ajc$tjp_30, null, null, new Object[]{traced1, traced2, traced3, traced4, traced5, traced6, traced7, traced8}) : joinPoint);
            }
            throw throwable;
        }
    }
}
