/*
 * Builds display text for an exception-style message. A message key is looked up in a resource
 * bundle and formatted with arguments, or a string already in "[id] text" form is split back into
 * its id and text. The resulting id, text and arguments are kept in instance fields, which the
 * getters and getMessageWithoutStack read. Three static flags decide what extra detail is shown.
 * They keep their defaults until DfPreferences is initialized; from then on a lazily created
 * observer copies them from the preferences.
 */
package com.seldevia.fc.common.impl;

import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.impl.preferences.IPreferencesObserver;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;
import com.seldevia.fc.impl.util.StringUtil;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Holds a message with its id and arguments.
 */
public final class MessageHelper implements Serializable
{
    /**
     * Flag controlling the printing of the message id in front of the message.
     */
    private static boolean s_includeIdInMessage = true;

    /**
     * Flag controlling whether the Java stack trace is included in the message.
     */
    private static boolean s_includeStackInMessage = false;

    /**
     * Flag controlling whether additional details are included in toString().
     */
    private static boolean s_includeDecorationInToString = true;

    /**
     * Created at most once, by activatePreferenceObserverIfNecessary. It stays null until
     * DfPreferences is initialized, so until then the flags above keep their initial values.
     */
    private static PreferencesObserver s_preferenceObserver = null;

    /**
     * Constructs a new MessageHelper object.
     * @param message message
     * @param arguments arguments
     */
    public MessageHelper(String message, Object[] arguments)
    {
        setMessage(message, arguments);
    }

    public MessageHelper(String message, Object[] arguments, ResourceBundle bundle)
    {
        setMessage(message, arguments, bundle);
    }

    /**
     * Returns the stack trace of the given throwable, without a leading
     * name of this class.
     * @param t throwable
     * @return string
     */
    public String getMessageWithStack(Throwable t)
    {
        String stackTrace = getStackTraceAsString(t);
        String className = getClass().getName();
        // printStackTrace begins with the throwable's class name and then ": ", so the name plus
        // those two characters is cut off when it matches this class name.
        if (stackTrace.startsWith(className))
            return(stackTrace.substring(className.length() + 2));
        else
            return(stackTrace);
    }

    /**
     * Returns the message without stack.
     * @return string
     */
    public String getMessageWithoutStack()
    {
        // The id is left out when it equals the text, which happens when the key was empty or
        // missing from the bundle, so nothing is printed twice.
        if (shouldIncludeIdInMessage() && !m_messageId.equals(m_message))
        {
            if (m_messageId.startsWith("DM_"))
            {
                // For example, id "DM_X_E_Y" with text "bad" gives [DM_X_E_Y]error:  "bad", and
                // extractMessage turns that back into bad.
                return("[" + m_messageId + "]" + getSeverityString(m_messageId) + "  \"" +
                        m_message + "\"");
            }
            else
            {
                return("[" + m_messageId + "] " + m_message);
            }
        }
        else
            return(m_message);
    }

    private static String getSeverityString(String messageId)
    {
        // The checks run in this order, so an id containing both "_E_" and "_W_" gets "error:".
        // Any other id starting with DM_ also falls back to "error:".
        if      (messageId.indexOf("_E_") >= 0)  return("error:");
        else if (messageId.indexOf("_W_") >= 0)  return("warning:");
        else if (messageId.indexOf("_I_") >= 0)  return("info:");
        else if (messageId.indexOf("_F_") >= 0)  return("fatal:");
        else if (messageId.indexOf("_T_") >= 0)  return("info:");
        else if (messageId.startsWith("DM_"))     return("error:");
        else                                     return("");
    }

    public String getMessageId()
    {
        return m_messageId;
    }

    /**
     * Returns the arguments.
     * @return object array
     */
    public Object[] getArguments()
    {
        return m_arguments;
    }

    public void setMessage(String message, Object[] arguments)
    {
        setMessage(message, arguments, GlobalResourceBundle.getInstance());
    }

    private void setMessage(String message, Object[] arguments, ResourceBundle bundle)
    {
        m_arguments = arguments;

        // A string starting with "[" counts as already formatted. The arguments are stored but not
        // applied to it.
        if (message != null && isPreformatted(message))
        {
            m_messageId = extractMessageId(message);
            m_message = extractMessage(message);
            return;
        }

        try
        {
            // A null message becomes empty, which gives an empty text and id with no bundle
            // lookup.
            message = StringUtil.nullToEmpty(message);
            if (message.length() > 0)
            {
                // If the key is absent, getString throws MissingResourceException. The catch then
                // uses the message itself as the pattern and makes the id equal to the formatted
                // text.
                String pattern = bundle.getString(message);
                m_message = DfUtil.formatString(pattern, arguments);
            }
            else
            {
                m_message = message;
            }
            m_messageId = message;
        }
        catch (MissingResourceException mre)
        {
            m_message = DfUtil.formatString(message, arguments);
            m_messageId = m_message;
        }
    }

    private static boolean isPreformatted(String message)
    {
        return(message.startsWith("["));
    }

    private static String extractMessageId(String message)
    {
        // Expects a "]" in the message; without one, indexOf yields -1 and substring throws.
        return(message.substring(1, message.indexOf("]")));
    }

    private static String extractMessage(String message)
    {
        int messageBegin = 1;
        int messageEnd = message.length();

        // If there are unwanted chars at start or end, get rid of them...
        int temp = message.indexOf("]", messageBegin);
        if (temp >= 0)
            messageBegin = temp + 1;

        // A trailing newline, such as one left by printing, is dropped before the quote check.
        if (message.charAt(messageEnd-1) == '\n')
            messageEnd--;

        // The double-spaced ":  " marks the severity label written by getMessageWithoutStack, so
        // the text begins after it.
        temp = message.indexOf(":  ", messageBegin);
        if (temp >= 0)
            messageBegin = temp + 3;

        if (message.charAt(messageBegin) == '"')
        {
            messageBegin++;
            if (message.charAt(messageEnd-1) == '"')
                messageEnd--;
        }

        return(message.substring(messageBegin, messageEnd));
    }

    /**
     * Get the StackTrace for the given throwable.
     * @param t throwable
     * @return string
     */
    public static String getStackTraceAsString(Throwable t)
    {
        StringWriter sw  = new StringWriter();
        PrintWriter  pw  = new PrintWriter(sw);

        // Flushing makes sure everything written to the PrintWriter has reached the StringWriter
        // before it is read.
        t.printStackTrace(pw);
        pw.flush();
        return sw.toString();
    }

    /**
     * Bundles added here serve the two-argument setMessage, so a key is found only if its bundle
     * was registered before the message is built.
     */
    public static void registerResourceBundle(ResourceBundle bundle)
    {
        GlobalResourceBundle.getInstance().add(bundle);
    }

    private String m_messageId;
    private String m_message;
    private Object[] m_arguments;

    public static boolean shouldIncludeStackInMessage()
    {
        activatePreferenceObserverIfNecessary();
        return s_includeStackInMessage;
    }

    public static boolean shouldIncludeIdInMessage()
    {
        activatePreferenceObserverIfNecessary();
        return s_includeIdInMessage;
    }

    public static boolean shouldIncludeDecorationInToString()
    {
        activatePreferenceObserverIfNecessary();
        return s_includeDecorationInToString;
    }

    /**
     * Synchronized so that concurrent first calls create only one observer. Any Throwable is
     * swallowed and leaves the field null, so the next call tries again.
     */
    private static synchronized void activatePreferenceObserverIfNecessary()
    {
        try
        {
            if ((s_preferenceObserver == null) &&
                    DfPreferences.isInstanceInitialized())
            {
                s_preferenceObserver = new PreferencesObserver();
            }
        }
        catch (Throwable ex)
        {
            // harmless.
        }
    }

    private static class PreferencesObserver implements IPreferencesObserver
    {
        public PreferencesObserver()
        {
            DfPreferences.getInstance().addObserver(this);
            // Called once right away, so the flags match the current preferences without waiting
            // for a change; preferenceName is not used.
            update(DfPreferences.getInstance(), null);
        }

        public void update(TypedPreferences typedPreferences,
                           String preferenceName)
        {
            // The cast assumes that whoever notifies this observer passes a DfPreferences
            // instance.
            DfPreferences prefs = (DfPreferences) typedPreferences;
            s_includeIdInMessage = prefs.getIncludeExceptionId();
            s_includeStackInMessage = prefs.getIncludeExceptionStack();
            s_includeDecorationInToString = prefs.getIncludeExceptionDecoration();
        }
    }
}
