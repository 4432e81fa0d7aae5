package com.seldevia.fc.common;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The simple message trace of the COM interface: messages are written to the trace file (or,
 * while none is set, to the log under this class's name) when the trace level is high enough.
 * Level 0 traces nothing.
 */
public final class DfTrace
{
    private DfTrace()
    {
    }

    public static synchronized int getTraceLevel()
    {
        return s_traceLevel;
    }

    public static synchronized void setTraceLevel(int level)
    {
        s_traceLevel = level;
    }

    public static synchronized String getTraceFileName()
    {
        return s_traceFileName;
    }

    /**
     * Writes the trace to the named file from now on (appending to it).
     */
    public static synchronized void setTraceFileName(String fileName)
    {
        // Closing first makes the next message open the new file.
        closeTrace();
        s_traceFileName = fileName;
    }

    public static synchronized void flushTrace()
    {
        // The writer does not flush on println, so lines reach the file only here or on close.
        if (s_writer != null)
            s_writer.flush();
    }

    public static synchronized void closeTrace()
    {
        if (s_writer != null)
        {
            s_writer.close();
            s_writer = null;
        }
    }

    /**
     * Traces the message when tracing is on (level above 0).
     */
    public static void traceMsg(String msg)
    {
        traceMsgCond(1, msg);
    }

    /**
     * Traces the message when the trace level is at least triggerLevel.
     */
    public static synchronized void traceMsgCond(int triggerLevel, String msg)
    {
        // Traces when the level is above 0 and at least triggerLevel; e.g. level 2 traces triggers
        // 1 and 2, not 3.
        if (s_traceLevel <= 0 || s_traceLevel < triggerLevel)
            return;
        StringBuffer line = new StringBuffer();
        if (s_traceTime)
            line.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date())).append(' ');
        if (s_traceThreads)
            line.append('[').append(Thread.currentThread().getName()).append("] ");
        line.append(msg);
        // With no file name set, or when the file cannot be opened, the line goes to the debug
        // log.
        PrintWriter writer = getWriter();
        if (writer != null)
            writer.println(line);
        else
            DfLogger.debug(DfTrace.class, line.toString(), null, null);
    }

    public static synchronized void setTraceTime(boolean enable)
    {
        s_traceTime = enable;
    }

    public static synchronized boolean getTraceTime()
    {
        return s_traceTime;
    }

    public static synchronized void setTraceThreads(boolean enable)
    {
        s_traceThreads = enable;
    }

    public static synchronized boolean getTraceThreads()
    {
        return s_traceThreads;
    }

    /**
     * Called only from a synchronized method, which guards s_writer.
     */
    private static PrintWriter getWriter()
    {
        // The file is opened on the first traced message after a name is set; a failed open is
        // retried and warned about on each later message.
        if (s_writer == null && s_traceFileName != null && s_traceFileName.length() > 0)
        {
            try
            {
                // Opened for appending, so earlier contents of the file are kept.
                s_writer = new PrintWriter(new FileWriter(s_traceFileName, true));
            }
            catch (IOException e)
            {
                DfLogger.warn(DfTrace.class, "Cannot open trace file " + s_traceFileName, null, e);
            }
        }
        return s_writer;
    }

    private static int s_traceLevel = 0;
    private static String s_traceFileName = null;
    private static boolean s_traceTime = false;
    private static boolean s_traceThreads = false;
    private static PrintWriter s_writer = null;
}
