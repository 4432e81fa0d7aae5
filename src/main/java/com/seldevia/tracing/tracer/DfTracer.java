package com.seldevia.tracing.tracer;

import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.tracing.impl.MethodContext;
import com.seldevia.fc.tracing.impl.Tracing;
import com.seldevia.tracing.core.Parameter;

/**
 * Tracing for calls that do not go through the tracing aspect (such as the calls made through the
 * COM bridge): entries, exits and messages go to the library's tracer.
 */
public final class DfTracer
{
    private DfTracer()
    {
    }

    public static boolean isEnabled()
    {
        return Tracing.isEnabled();
    }

    /**
     * Logs a message under the given category; while tracing is on, it shows in the trace.
     */
    public static void message(String category, String message)
    {
        DfLogger.debug(category, message, null, null);
    }

    /**
     * @param depth not used: the tracer keeps the call depth of each thread itself
     */
    public static void traceMethodEntrance(String methodName, int depth, Parameter[] parameters,
                                           Class targetClass, Object target, String returnType)
    {
        // Checked first so no argument array or context is built while tracing is off.
        if (!Tracing.isEnabled())
            return;
        // parameters itself must not be null; a null entry is traced as a null argument.
        Object[] args = new Object[parameters.length];
        for (int i = 0; i < parameters.length; i++)
            args[i] = parameters[i] == null ? null : parameters[i].getValue();
        Tracing.traceMethodEntrance(new MethodContext(target, targetClass, methodName, null, null, false, args));
    }

    /**
     * Traces the end of a call: a thrown exception when there is one, otherwise the result.
     */
    public static void traceMethodExit(String methodName, int depth, Class targetClass, Object target,
                                       Throwable throwable, Object result)
    {
        if (!Tracing.isEnabled())
            return;
        // An exception takes precedence: the result is not traced when throwable is set.
        if (throwable != null)
        {
            Tracing.traceMethodException(new MethodContext(target, targetClass, methodName, null, null, false, throwable));
        }
        else
        {
            // The result's runtime class is reported, not a declared type: returning a String
            // gives String.class, returning null gives Void.TYPE.
            Class returnType = result == null ? Void.TYPE : result.getClass();
            Tracing.traceMethodExit(new MethodContext(target, targetClass, methodName, null, null, false, result, returnType));
        }
    }
}
