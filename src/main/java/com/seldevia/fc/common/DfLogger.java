package com.seldevia.fc.common;

import com.seldevia.fc.common.impl.GlobalResourceBundle;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Logging front end over log4j. The source of a message (an object, its class, or a category
 * name) picks the log4j category; the message is formatted with its parameters the way
 * DfUtil.formatString does ("{0}" or "%1" placeholders).
 */
@Visibility(visibility=VisibilityType.PUBLIC)
public final class DfLogger
{
    private DfLogger()
    {
    }

    public static void trace(Object source, String message, Object[] params, Throwable t)
    {
        log(source, Level.TRACE, message, params, t);
    }

    public static void debug(Object source, String message, Object[] params, Throwable t)
    {
        log(source, Level.DEBUG, message, params, t);
    }

    public static void info(Object source, String message, Object[] params, Throwable t)
    {
        log(source, Level.INFO, message, params, t);
    }

    public static void warn(Object source, String message, Object[] params, Throwable t)
    {
        log(source, Level.WARN, message, params, t);
    }

    public static void error(Object source, String message, Object[] params, Throwable t)
    {
        log(source, Level.ERROR, message, params, t);
    }

    public static void fatal(Object source, String message, Object[] params, Throwable t)
    {
        log(source, Level.FATAL, message, params, t);
    }

    public static boolean isDebugEnabled(Object source)
    {
        return getLogger(source).isDebugEnabled();
    }

    public static boolean isWarnEnabled(Object source)
    {
        // log4j 1.x Logger has no isWarnEnabled, so the level is tested directly.
        return getLogger(source).isEnabledFor(Level.WARN);
    }

    private static Logger getLogger(Object source)
    {
        // A null source logs to the root logger. A String names the category, a Class gives its
        // name, and any other object gives its runtime class.
        if (source == null)
            return Logger.getRootLogger();
        if (source instanceof String)
            return Logger.getLogger((String)source);
        if (source instanceof Class)
            return Logger.getLogger((Class<?>)source);
        return Logger.getLogger(source.getClass());
    }

    private static void log(Object source, Level level, String message, Object[] params, Throwable t)
    {
        Logger logger = getLogger(source);
        // The level is checked first, so the bundle lookup and formatting are skipped when the
        // level is disabled.
        if (!logger.isEnabledFor(level))
            return;
        logger.log(level, formatMessage(message, params), t);
    }

    /**
     * A message id found in the message bundles gives its text; the text is then formatted with
     * the parameters, if any.
     */
    private static String formatMessage(String message, Object[] params)
    {
        if (message == null)
            return null;
        String text = message;
        GlobalResourceBundle bundle = GlobalResourceBundle.getInstance();
        // The message is tried as a bundle key first, so literal text that equals a key is
        // replaced by the bundle's text.
        if (bundle.containsKey(message))
            text = bundle.getString(message);
        // Without parameters, placeholders stay in the text as written.
        if (params != null && params.length > 0)
            text = DfUtil.formatString(text, params);
        return text;
    }
}
