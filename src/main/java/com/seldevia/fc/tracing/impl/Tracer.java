package com.seldevia.fc.tracing.impl;

import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.impl.util.StringUtil;
import com.seldevia.fc.tracing.IUserTracingInfo;
import com.seldevia.fc.tracing.impl.TraceItemFactory.Log4jWrapperFactory;
import com.seldevia.fc.tracing.impl.TracerLayout.Field;
import com.seldevia.fc.tracing.impl.appenders.MultiplexingAppender;
import com.seldevia.fc.tracing.impl.appenders.PerThreadAppender;
import com.seldevia.fc.tracing.impl.appenders.PerUserAppender;
import com.seldevia.fc.tracing.impl.triggers.MaxDepthTrigger;
import com.seldevia.fc.tracing.impl.triggers.MethodFilterTrigger;
import com.seldevia.fc.tracing.impl.triggers.TemporaryDisablerTrigger;
import com.seldevia.fc.tracing.impl.triggers.ThreadNameTrigger;
import com.seldevia.fc.tracing.impl.triggers.TracingTrigger;
import com.seldevia.fc.tracing.impl.triggers.UserNameTrigger;
import com.seldevia.fc.tracing.impl.triggers.VerbosityTrigger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import org.apache.log4j.Appender;
import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.FileAppender;
import org.apache.log4j.Level;
import org.apache.log4j.LogManager;
import org.apache.log4j.Logger;
import org.apache.log4j.RollingFileAppender;
import org.apache.log4j.spi.LoggingEvent;

/**
 * <p>Tracer is the class that maintains tracing state.  When tracing is enabled,
 * an instance of Tracer is created which will keep track of tracing state.
 * This class will keep track of the tracing triggers and used the trigger list
 * to decide if method tracing should be done at any given method entrance.</p>
 * 
 * <p>This class will also cache the objects that are used for log file
 * management (log4j Logger and Appender objects) and configure them.  This
 * class does NOT validate the information found in the TracingConfig
 * instance passed to the constructor.</p> 
 * 
 */
public class Tracer
{
    /**
     * <p>Constructor for the Tracer.</p>
     * 
     * @param config    the tracing configuration to use when configuring this
     *                  Tracer instance.
     */
    Tracer(TracingConfig config)
    {
        m_tracerId = getNextId();
        m_callDepthListeners = new LinkedList<CallDepthListener>();
        // The triggers are chained in the order they are added, and the chain is checked from the
        // first one. The temporary disabler is therefore always checked first. The max-depth
        // trigger is added before the thread, user and method filters.
        configureTemporaryDisabler();
        configureVerbosityFilter(config);
        configureDepth(config);
        configureThreads(config);
        configureUsers(config);
        configureMethodFilter(config);
        
        // The logger must exist before configureMethodTracer runs, because the item factories read
        // m_logger's name.
        configureLogger(config);
        configureMethodTracer(config);
        
        // The complete user info (session id or RPC count) is needed whenever either of these
        // columns is printed.
        m_needCompleteUserInfo = config.getIncludeSessionId()
                || config.getDisplayRpcCount();
        m_includeRpcs = config.getIncludeRpcs();
        // The listener list is wrapped after all the configure steps have run, so triggers can
        // still register listeners during construction. A call to addCallDepthListener after
        // construction throws UnsupportedOperationException.
        m_callDepthListeners = Collections.unmodifiableList(m_callDepthListeners);
    }
    
    public void close()
    {
        unconfigureLogger();
    }
    
    public Logger getLogger()
    {
        return m_logger;
    }
    
    /**
     * <p>Returns the user information for the current thread, as known to this
     * Tracer instance.  Care must be taken when
     * using this method, and it should only be used when also calling
     * {@link #updateThreadRpcCount(int)}.  The need to have a tracer-aware
     * thread context is necessitated by the fact that multiple tracers may
     * use the same thread and we need to keep each tracer's view of the
     * current thread's information separate.  Therefore, this method should
     * only be used for a brief period of time while recording trace events.</p>
     * 
     * @return The user information for the current thread, as known to this
     *         tracer instance, or null if there is none.  In compact (one-line)
     *         tracing mode, a copy of the information is returned.
     */
    public IUserTracingInfo getThreadUserInfo()
    {
        IUserTracingInfo retval =
                getThreadTraceContext().getThreadUserInfo();
        if (retval == null)
        {
            return retval;
        }
        if (m_isOneLine)
        {
            // In compact mode a copy is returned. A one-line item can then keep its values while
            // the thread's shared info keeps changing.
            retval = retval.clone();
        }
        return retval;
    }
    
    /**
     * <p>When using the {@link #getThreadUserInfo()} method, care must be taken
     * to always explicitly set the user information RPC count to the appropriate
     * value.  The need to have a tracer-aware thread context is necessitated
     * by the fact that multiple tracers may use the same thread and we need to
     * keep each tracer's view of the current thread's information separate.</p>
     * 
     * @param newRpcCount RPC count to set.
     */
    public void updateThreadRpcCount(int newRpcCount)
    {
        // This changes the info held by the thread's context, which is not the copy returned by
        // getThreadUserInfo in compact mode.
        IUserTracingInfo info = 
            getThreadTraceContext().getThreadUserInfo();
        if (info != null)
        {
            info.setRpcCount(newRpcCount);
        }
    }
    
    /**
     * <p>Returns whether the tracer has a TracingTrigger of a MethodFilterTrigger.</p>
     *
     * @return true if there is a method filter.  False otherwise.
     */
    public boolean hasMethodFilters()
    {
        return m_hasMethodFilters;
    }
    
    /**
     * <p>Resets the tracing triggers of this tracer.</p>
     */
    void reset()
    {
        if (m_triggers != null)
        {
            m_triggers.reset();
        }
    }
    
    /**
     * <p>In this method, we create the TemporaryDisablerTrigger, which allows
     * tracing to be temporarily disabled.</p>
     */
    private void configureTemporaryDisabler()
    {
        getTriggers().add(new TemporaryDisablerTrigger());
    }
    
    /**
     * <p>In this method, we initialize the trigger that is responsible for
     * applying method tracing verbosity.</p>
     * 
     * @param    config    configuration to use when building this filter.
     */
    private void configureVerbosityFilter(TracingConfig config)
    {
        getTriggers().add(new VerbosityTrigger(config));
    }
    
    /**
     * <p>In this method, we initialize the trigger which will do thread-name
     * filtering, if such a filter has been configured.</p>
     * 
     * @param    config    configuration to use when building this filter.
     */
    private void configureThreads(TracingConfig config)
    {
        Pattern pattern = config.getThreadNameFilterPattern();
        if (pattern != null)
        {
            getTriggers().add(new ThreadNameTrigger(pattern));
        }
    }
    
    /**
     * <p>In this method, we initialize the trigger which will do user name
     * filtering, if such a filter has been configured.</p>
     * 
     * @param    config    configuration to use when building this filter.
     */
    private void configureUsers(TracingConfig config)
    {
        Pattern pattern = config.getUserNameFilterPattern();
        if (pattern != null)
        {
            getTriggers().add(new UserNameTrigger(this, pattern));
        }
    }
    
    /**
     * <p>In this method, we initialize the trigger which limits the traced
     * call depth, if a maximum stack depth has been configured.</p>
     * 
     * @param config    configuration to use when building this filter.
     */
    private void configureDepth(TracingConfig config)
    {
        int depth;
        // A value of -1 means that no depth limit is set. The trigger is told whether method-name
        // filters exist, because those filters act as entrance points.
        if ((depth = config.getMaxStackDepth()) != -1)
        {            
            String[] ep = config.getMethodNameFilterExprs();
            boolean hasEntrancePoints = ((ep != null) && (ep.length > 0));
            getTriggers().add(new MaxDepthTrigger(this, depth, hasEntrancePoints));
        }
    }
    
    /**
     * <p>In this method, we initialize the trigger which will do method name
     * filtering, if such a filter has been configured.</p>
     * 
     * @param    config    configuration to use when building this filter.
     */
    private void configureMethodFilter(TracingConfig config)
    {
        // The flag is set only here, so it is true exactly when a MethodFilterTrigger is in the
        // chain.
        if (config.hasMethodFilter())
        {
            m_hasMethodFilters = true;
            getTriggers().add(
                    new MethodFilterTrigger(
                            config.getMethodNameFilterExprs(),
                            config.getPrintStackOnMethodMatch()));
        }
    }
    
    /**
     * This method will reset all the objects that were set by previous
     * use of the tracer (setting back previous values, closing 
     * appenders so any buffer contents will get flushed, etc).
     */
    private void unconfigureLogger()
    {
        // revert the objects we decoupled
        for (LoggerConfig savedLoggerConfig : m_savedLoggerConfigs)
        {
            // The saved loggers are looked up by name again. Appenders are removed only if they
            // are still attached, so a logger that was never given an appender is just restored.
            Logger logger = Logger.getLogger(savedLoggerConfig.getName());
            if (logger.isAttached(m_appender))
            {
                logger.removeAppender(m_appender);
            }
            if (logger.isAttached(m_redirectingAppender))
            {
                logger.removeAppender(m_redirectingAppender);
            }
            logger.setLevel(savedLoggerConfig.getLevel());
            logger.setAdditivity(savedLoggerConfig.getAdditivity());
        }
        m_savedLoggerConfigs.clear();
        

        // close the appenders (so they can cleanly flush any buffers)
        if (m_appender != null)
        {
            // The appenders are closed only after they have been detached from every logger, so no
            // event reaches a closed appender.
            m_appender.close();
            m_appender = null;
        }
        if (m_redirectingAppender != null)
        {
            m_redirectingAppender.close();
            m_redirectingAppender = null;
        }
    }
    
    /**
     * <p>This method takes care of configuring logging for this tracer.
     * Take note that whenever a tracer is closing, we do a hard
     * reset of manipulated values such as logger level, appender
     * reference and the appender itself.  These are temporary values 
     * that do not need to be preserved.</p>
     * 
     * @param    config    configuration to use when building the logger.
     */
    private void configureLogger(TracingConfig config)
    {
    	/* Verify if tracing has been setup externally.
    	 * If that is the case, we won't overwrite anything and will simply
    	 * not do anything. */
    	m_logger = LogManager.exists(EXTERNAL_LOGGER_NAME);
    	// When an externally configured logger exists, no appender is created. m_appender stays
    	// null, and getFilePath() cannot be used in that case.
    	if (m_logger != null)
    	{
    		DfLogger.info(this, "Found logger {0} already configured. " +
    				"Will use it and ignore logger-specific configuration " +
    				"in dfc.properties", 
    				new String[] { EXTERNAL_LOGGER_NAME },
    				null);
    	}
    	else
    	{
    		DfLogger.debug(this, "No logger is configured for {0}. " +
    				"Tracing will programmatically configure its logger",
    				new String[] {LOGGER_NAME},
    				null);
    		// set the values we need to change
    		m_appender = configureAppender(config);
    		m_appender.setLayout(configureTracerLayout(config));
    		m_appender.setName(APPENDER_NAME);
    		
            m_logger = Logger.getLogger(LOGGER_NAME);

            // save the old logger config
            m_savedLoggerConfigs.clear();
            m_savedLoggerConfigs.add(
                    new LoggerConfig(m_logger.getName(),
                            m_logger.getLevel(), m_logger.getAdditivity()));

            // modify the logger
            m_logger.setLevel(Level.DEBUG);
            // Additivity is turned off so trace lines go only to the trace appender and not to the
            // root logger's appenders as well.
            m_logger.setAdditivity(false);
            m_logger.addAppender(m_appender);

            // configure the redirections
            m_redirectingAppender = new RedirectingAppender();
            m_redirectingAppender.setName(REDIRECTING_APPENDER_NAME);
            for (LoggerConfig loggerConfig : config.getLoggerConfigs())
            {
                Logger logger = Logger.getLogger(loggerConfig.getName());
                m_savedLoggerConfigs.add(
                        new LoggerConfig(logger.getName(),
                                logger.getLevel(), logger.getAdditivity()));
                logger.setLevel(loggerConfig.getLevel());
                logger.setAdditivity(loggerConfig.getAdditivity());
                logger.addAppender(m_redirectingAppender);
            }
    	}
    }
    
    /**
     * <p>This method creates the TracerLayout object used by this instance.</p>
     * 
     * @param    config    configuration to use for choosing the format.
     * @return    the TracerLayout instance to use for the tracer appender.
     */
    private TracerLayout configureTracerLayout(TracingConfig config)
    {
        boolean isOneLine = 
            (config.getTracingMode() == TracingMode.COMPACT);
        
        LinkedList<Field> listFields = new LinkedList<Field>();
        // Compact lines carry a duration column, because enter and exit share one line. Standard
        // mode uses an ENTER_EXIT marker instead, and it may use a date timestamp.
        if (isOneLine)
        {
            listFields.add(Field.TIMESTAMP);
            listFields.add(Field.DURATION);
        }
        else
        {
            if (config.getTimingStyle() == TimingStyle.DATE)
            {
                listFields.add(Field.TIMESTAMP_DATE);
            }
            else
            {
                listFields.add(Field.TIMESTAMP);
            }
        }        
        
        if (config.getIncludeSessionId())
        {
            listFields.add(Field.USER_INFO);
        }
        else
        {
            listFields.add(Field.USER);
        }
        
        listFields.add(Field.THREAD);
        if (!isOneLine)
        {
            listFields.add(Field.ENTER_EXIT);
        }
        if (config.getDisplayRpcCount()) listFields.add(Field.RPC_COUNT);

        listFields.add(Field.CALL_DEPTH);
        listFields.add(Field.CLASS_IDENTIFIER);
        listFields.add(Field.METHOD);
        listFields.add(Field.ARGS);
        listFields.add(Field.RETURN_VALUE);
        listFields.add(Field.MESSAGE);
        listFields.add(Field.EXCEPTION);
        
        return new TracerLayout(
                listFields.toArray(new Field[listFields.size()]),
                configureLayoutConfig(config));
    }
    
    /**
     * <p>This method will create and initialize the configuration
     * for the TracerLayout class.</p>
     * 
     * @param    config    configuration to use for building the layout config.
     * @return    the Config instance to use for the layout instance.
     */
    private TracerLayout.Config configureLayoutConfig(TracingConfig config)
    {
        DateFormat format = config.getDateFormat();
        // Without a configured format, the default pattern is used, for example
        // "2024/01/05-13:04:09.7". The ".S" field prints milliseconds without zero padding.
        if (format == null) format = s_format;
        
        TracerLayout.Config retval =
            new TracerLayout.Config(format);
        retval.setTimestampWidth(config.getTimingStyle());
        if (config.getDateColumnWidth() > 0)
        {
            retval.setDateWidth(config.getDateColumnWidth());
        }
        if (config.getTracingMode() == TracingMode.COMPACT)
        {
            retval.setDurationWidth(config.getTimingStyle());
        }
        if (config.getPrintExceptionStack())
        {
            retval.setPrintExcStack(true);
        }
        return retval;
    }
    
    /**
     * <p>Returns the appender to use based on the configuration: a
     * MultiplexingAppender, a rolling file appender, or a console appender
     * if no log file could be configured.</p>
     * 
     * @param config    configuration to use.
     * @return    the appender to use for this tracer.
     */
    private Appender configureAppender(TracingConfig config)
    {
        Appender retval;
        try
        {
            // A per-thread or per-user file is used only when no explicit file path is given. An
            // override always selects a single rolling file.
            if ((config.getFileCreationMode() != FileCreationMode.STANDARD)
                    && (StringUtil.isEmptyOrNull(config.getFilePathOverride())))
            {
                // using a per-thread or per-user tracer appender
                MultiplexingAppender a = createMultiplexingAppender(config);
                // The base path has no ".log" suffix; the multiplexing appender completes the name
                // for each file.
                a.setBaseFilePath(getFilePath(config, true));
                a.setMaxFileSize(config.getMaxFileSize());
                a.setMaxBackupIndex(config.getMaxBackupIndex());
                retval = a;
            }
            else
            {
                // using a standard appender
                retval = configureRollingAppender(config);
            }
        }
        catch (IOException ioe)
        {
            DfLogger.error(this, 
                    "Unable to configure log appender for trace. A console " +
                    "appender will be used instead",
                    null,
                    ioe);
            // This fallback covers only an IOException, including the FileNotFoundException thrown
            // when no usable directory is found.
            retval = new ConsoleAppender();
        }
        return retval;
    }
    
    /**
     * <p>This method will configure a standard appender based on the
     * configuration provided.</p>
     * 
     * @param config    configuration to use for configuring the appender
     * @return    the appender to use if we are utilizing a max file size
     * @throws IOException    we are unable to configure a log file for this
     *                        tracer (unable to create the directory, not
     *                        permission to write to a directory, etc).
     */
    private Appender configureRollingAppender(TracingConfig config)
    throws IOException
    {
        String traceFile = getFilePath(config, false);
        final RollingFileAppender a = new RollingFileAppender();
        // The file is opened without appending, so an existing file with the same name is
        // truncated. Output is unbuffered.
        a.setFile(traceFile, false, false, 0);
        a.setMaxFileSize(config.getMaxFileSize());
        a.setMaxBackupIndex(config.getMaxBackupIndex());
        Appender retval = a;
        DfLogger.debug(this, "Tracing writing to the log {0}", 
                new String[] {traceFile}, null);
        return retval;
    }
    
    private MultiplexingAppender createMultiplexingAppender(TracingConfig config)
    {
        if (config.getFileCreationMode() == FileCreationMode.THREAD)
        {
            return new PerThreadAppender();
        }
        else
        {
            return new PerUserAppender();
        }
    }
    
    /**
     * <p>This method takes care of configuring the method tracer for the
     * configured mode (one-line tracing or enter/exit tracing).</p>
     * 
     * @param    config    configuration to use when building the method tracer.
     */
    private void configureMethodTracer(TracingConfig config)
    {
        TracingMode tracingMode = config.getTracingMode();
        if (tracingMode == TracingMode.STANDARD)
        {
            m_isOneLine = false;
            TraceItemFactory itemFactory =
                createEnterExitItemFactory(config);                
            m_methodTracer =
                new EnterAndExitTracer(this, itemFactory);
        }
        else if (tracingMode == TracingMode.COMPACT)
        {
            m_isOneLine = true;
            TraceItemFactory itemFactory =
                createOneLineItemFactory(config);
            m_methodTracer = new OneLineTracer(this, itemFactory);
        }
        else
        {
            // This is reached when the mode is neither STANDARD nor COMPACT, and it makes the
            // constructor fail after the logger has already been configured.
            throw new IllegalArgumentException("Bad tracing style argument");
        }
    }
    
    /**
     * <p>Returns the correct method trace item factory to use for the
     * tracer, based on the configuration.</p>
     * 
     * @param    config    configuration used for creating an item factory.
     * @return     factory
     */
    private TraceItemFactory createEnterExitItemFactory(TracingConfig config)
    {
        TraceItemFactory itemFactory;
        switch (config.getTimingStyle())
        {
            case NANOSECONDS:
                itemFactory = TraceItemFactory.TRACEITEMNANOSFACTORY;
                break;
            case MILLISECONDS:
                itemFactory = TraceItemFactory.TRACEITEMMILLISFACTORY;
                break;
            case MILLISECONDS_FROM_START:
                itemFactory = TraceItemFactory.TRACEITEMMILLISJVMSTARTFACTORY;
                break;
            case SECONDS:
                itemFactory = TraceItemFactory.TRACEITEMSECSFACTORY;
                break;
            case DATE:
                itemFactory = TraceItemFactory.TRACEITEMDATEFACTORY;
                break;
            default:
                DfLogger.warn(this,
                    "Illegal timing style ({0}) for tracing mode ({1}).  " +
                    "Will use {2} instead.",
                    new String[] {
                        config.getTimingStyle().toString(),
                        TracingMode.STANDARD.toString(),
                        TimingStyle.MILLISECONDS.toString()},
                    null);
                itemFactory = TraceItemFactory.TRACEITEMMILLISFACTORY;
                break;
        }
        
        // An external logger gets no TracerLayout on any appender, so the items are wrapped to
        // format themselves with the layout.
        if (m_logger.getName().equals(EXTERNAL_LOGGER_NAME))
        {
            itemFactory =
                new Log4jWrapperFactory(
                        itemFactory,
                        configureTracerLayout(config));
        }
        return itemFactory;
    }
    
    /**
     * <p>Returns the correct method trace item factory to use for the
     * tracer, based on the configuration.</p>
     * 
     * @param    config    configuration used for creating an item factory.
     * @return    the trace item factory to use for one-line tracing.
     */
    private TraceItemFactory createOneLineItemFactory(TracingConfig config)
    {
        TraceItemFactory itemFactory;
        // Compact mode cannot use DATE, so that value falls to the default branch and uses
        // milliseconds.
        switch (config.getTimingStyle())
        {
            case NANOSECONDS:
                itemFactory = TraceItemFactory.TRACEITEMNANOSFACTORY;
                break;
            case MILLISECONDS:
            // Compact mode has no JVM-start timing, so this value is traced as plain milliseconds.
            case MILLISECONDS_FROM_START: // mapped to regular ms
                itemFactory = TraceItemFactory.TRACEITEMMILLISFACTORY;
                break;
            case SECONDS:
                itemFactory = TraceItemFactory.TRACEITEMSECSFACTORY;
                break;
            default:
                DfLogger.warn(this,
                    "Illegal timing style ({0}) for tracing mode ({1}).  " +
                    "Will use {2} instead.",
                    new String[] {
                        config.getTimingStyle().toString(),
                        TracingMode.COMPACT.toString(),
                        TimingStyle.MILLISECONDS.toString()},
                    null);
                itemFactory = TraceItemFactory.TRACEITEMMILLISFACTORY;
                break;
        }
        
        if (m_logger.getName().equals(EXTERNAL_LOGGER_NAME))
        {
            itemFactory =
                new Log4jWrapperFactory(
                        itemFactory,
                        configureTracerLayout(config));
        }
        return itemFactory;
    }   
       
    /**
     * <p>Method used to check for tracing triggers for a given method
     * tracing context.</p>
     * 
     * @param    context        the MethodContext describing the method being
     *                            traced at this time.
     * @param    isEntrance        true if the MethodContext is for an entrance.
     * 
     * @return    true if tracing should occur.
     */
    private boolean isTriggered(MethodContext context, boolean isEntrance)
    {    
        // if tracing is globally disabled, don't check for triggers.
        if (!Tracing.isEnabled()) return false;
        // An empty or missing trigger list means that every event is traced.
        return ((m_triggers == null) || 
        		(m_triggers.isTriggered(this, context, isEntrance)));
    }
    
    private TriggerList getTriggers()
    {        
        if (m_triggers == null)
        {
            m_triggers = new TriggerList(); 
        }
        return m_triggers;
    }
    
    static class TriggerList
    {
        private TracingTrigger m_first;
        private TracingTrigger m_last;
        
        public TriggerList()
        {            
        }
        
        public boolean isTriggered(Tracer tracer, MethodContext context,
                boolean isEntrance)
        {
            // An empty list traces everything. Otherwise the first trigger decides, and it passes
            // the check on down its chain.
            if (m_first == null) return true;
            return m_first.isTriggered(tracer, context, isEntrance);
        }
        
        public void reset()
        {
            if (m_first != null) m_first.reset();
        }
        
        public void add(TracingTrigger trigger)
        {
            if (m_first == null)
            {
                m_first = trigger;
                m_last = trigger;
            }
            else
            {
                // The new trigger is appended to the end of the chain, so the trigger order
                // follows the order of add calls.
                m_last.addNext(trigger);
                m_last = trigger;
            }
        }
    }
    
    public ThreadTraceContext getThreadTraceContext()
    {
        return s_context.get(this);
    }
    
    public void traceMethodEntrance(MethodContext methodContext)
    {
        // Tracing is disabled on the thread before the trigger check and before the depth change.
        // An excluded method's own entrance therefore still goes through the triggers while the
        // thread is flagged as disabled.
        disableIfExcluded(methodContext);
        if (isTriggered(methodContext, true))
        {                   
            m_methodTracer.traceMethodEntrance(this, methodContext);
       }
        // The depth is raised after the entrance is traced, so the entrance line shows the
        // caller's depth. The exit lowers it before tracing, so the matching exit line shows the
        // same depth. For example, an entrance seen at depth 2 raises it to 3, and the exit lowers
        // it back to 2 before printing.
        adjustCallDepth(1);
    }
    
    public void traceMethodExit(MethodContext methodContext)
    {        
        // The exception path unwinds the depth the same way as a normal exit, so the entrance and
        // exit counts stay balanced.
        adjustCallDepth(-1);
        if (isTriggered(methodContext, false))
        {
            m_methodTracer.traceMethodExit(this, methodContext);
            getThreadTraceContext().postTrace(this);
        }
        // This undoes disableIfExcluded, and it runs only after the exit has been traced.
        enableIfExcluded(methodContext);
    }
    
    public void traceMethodException(MethodContext methodContext)
    {
        adjustCallDepth(-1);
        if (isTriggered(methodContext, false))
        {
            m_methodTracer.traceMethodException(this, methodContext);
            getThreadTraceContext().postTrace(this);
        }
        enableIfExcluded(methodContext);
    }
    
    public void traceRpcEntrance(RpcContext rpcContext)
    {
        disableIfExcluded(rpcContext);
        // The depths are raised even when RPC tracing is off, so the call depths of nested methods
        // stay correct.
        if (m_includeRpcs && isTriggered(rpcContext, true))
        {
            m_methodTracer.traceRpcEntrance(this, rpcContext);
        }
        adjustCallDepth(1);
        adjustRpcDepth(1);
    }
    
    public void traceRpcExit(RpcContext rpcContext)
    {
        // Both the call depth and the RPC depth are lowered even when RPCs are not traced, because
        // the entrance always raised both.
        adjustCallDepth(-1);
        adjustRpcDepth(-1);
        if (m_includeRpcs && isTriggered(rpcContext, false))
        {
            m_methodTracer.traceRpcExit(this, rpcContext);
            getThreadTraceContext().postTrace(this);
        }     
        enableIfExcluded(rpcContext);
    }
    
    public void traceRpcException(RpcContext rpcContext)
    {
        adjustCallDepth(-1);
        adjustRpcDepth(-1);
        if (m_includeRpcs && isTriggered(rpcContext, false))
        {
            m_methodTracer.traceRpcException(this, rpcContext);
            getThreadTraceContext().postTrace(this);
        }
        enableIfExcluded(rpcContext);
    }
    
    public void traceLogEvent(LoggingEvent event)
    {
        LogEventContext eventContext = new LogEventContext(event);
        if (isTriggered(eventContext, false))
        {
            m_methodTracer.traceLogEvent(this, eventContext);
        }
    }
    
    public int adjustCallDepth(int delta)
    {
        // This uses the plain get(), not get(this), so the depth change is applied to the thread's
        // context without resetting it to this tracer. The depth counted here carries over when
        // another tracer takes the context.
        return s_context.get().adjustCallDepth(delta);
    }
    
    public int adjustRpcDepth(int delta)
    {
        return s_context.get().adjustRpcDepth(delta);
    }
    
    public int getCallDepth(boolean fromMark)
    {
        return s_context.get(this).getCallDepth(fromMark);
    }
    
    public int getRpcDepth(boolean fromMark)
    {
        return s_context.get(this).getRpcDepth(fromMark);
    }
    
    private void disableIfExcluded(MethodContext methodContext)
    {
        if (methodContext.isExcluded())
        {
            getThreadTraceContext().disableTracing();
        }
    }
    
    private void enableIfExcluded(MethodContext methodContext)
    {
        if (methodContext.isExcluded())
        {
            getThreadTraceContext().enableTracing();
        }
    }
    
    public void addCallDepthListener(CallDepthListener l)
    {
        m_callDepthListeners.add(l);
    }
    
    public int getTracerId()
    {
        return m_tracerId;
    }
    
    /**
     * <p>This method is used by the tracer to notify listeners that a call
     * depth has been reached.  This method only passes on to listeners the
     * information found in the given event.</p>
     */
    void notifyCallDepthListeners(CallDepthEvent event)
    {
        for (CallDepthListener l : m_callDepthListeners)
        {
            l.callDepthReached(event);
        }
    }
    
    /**
     * <p>Tells the Tracer to update the thread context to disable tracing
     * on the current thread.</p>
     */
    void disableTracingOnThread()
    {
        getThreadTraceContext().disableTracing();
    }
    
    /**
     * <p>Tells the Tracer to update the thread context to enable tracing (if
     * it was previously disabled) on the current thread.</p>
     */
    void enableTracingOnThread()
    {
        getThreadTraceContext().enableTracing();
    }
    
    /**
     * @return  true if we need to trace complete user info (session id and RPC
     *          count). 
     */
    boolean getCompleteUserInfo()
    {
        return m_needCompleteUserInfo;
    }
    
    private String getFilePath(TracingConfig config, boolean isBasePath)
    throws FileNotFoundException
    {
        if (!StringUtil.isEmptyOrNull(config.getFilePathOverride()))
        {
            return config.getFilePathOverride();
        }
        else
        {
            StringBuilder b = new StringBuilder(128);
            getLogDirectory(config, b);
            getTraceFileName(config, b, isBasePath);
            return b.toString();
        }
    }
    
    private void getLogDirectory(TracingConfig config, StringBuilder b)
    throws FileNotFoundException
    {
        String sep = System.getProperty("file.separator");
        
        String traceDir = config.getTraceFileDirectory();
        // Fallback order: the configured directory, then the data directory's Logs folder, then
        // the working directory, then the temp directory. If all of them fail,
        // FileNotFoundException is thrown.
        if ((traceDir == null)
            || (traceDir.length() == 0)
            || (!checkDir(traceDir)))
        {
            String configuredDir = traceDir;
            traceDir =
                DfPreferences.access().getDataDirectory()
                + sep + "Logs";

            // either the configured dir could not be used, or no dir
            // was configured at all.
            String msg =
                ((configuredDir != null) && (configuredDir.length() != 0))
                    ? "The tracer could not use the configured directory.  " +
                      "It will attempt to use: {0}"
                    : "No tracing directory was configured.  The tracer will " +
                      "attempt to use: {0}";
            DfLogger.warn(this, msg, new String[] { traceDir }, null);
            
            if (!checkDir(traceDir))
            {
                // don't have access to a dir (permission denied when
                // creating the folder, etc).
                String oldDir = traceDir;
                traceDir = System.getProperty("user.dir");
                DfLogger.warn(this, 
                    "The tracer could not use the directory {0}.  " +
                    "It will attempt to use the current working directory: {1}",
                    new String[] { oldDir, traceDir },
                    null);
                if (!checkDir(traceDir))
                {
                    traceDir = System.getProperty("java.io.tmpdir");
                    DfLogger.warn(this, 
                        "The tracer could not use the current working " +
                        "directory.  It will attempt to use the temporary " +
                        "directory: {0}",
                        new String[] { traceDir },
                        null);
                    if (!checkDir(traceDir))
                    {
                        throw new FileNotFoundException();
                    }
                }
            }
        }
        b.append(traceDir).append(sep);
    }
    
    private void getTraceFileName(
            TracingConfig config, 
            StringBuilder b, 
            boolean isBasePath)
    {
        b.append(config.getTraceFilePrefix())
         .append(".")
         .append(System.currentTimeMillis());
        if (!isBasePath)
        {
            b.append(".log");
        }
    }
    
    private boolean checkDir(String dir)
    {
        boolean retval;
        File fDir = new File(dir);
        if (fDir.exists())
        {
            retval = fDir.isDirectory() && canWrite(fDir);
        }
        else
        {
            // A missing directory is created with all its parents before the write check.
            retval = fDir.mkdirs() && canWrite(fDir);
        }
        if (!retval)
        {
            logDirectoryError(fDir);
        }
        return retval;
    }
    
    /**
     * <p>If canWrite() returns true, we can write to the file or directory.
     * Otherwise, if we are given a directory, we check to see if we can
     * create a file in the dir.</p>
     * 
     * @return    true if we can write to/in the directory, false otherwise.
     */
    private boolean canWrite(File f)
    {
        // File.canWrite can report false even where files can still be created. In that case a
        // directory is probed by creating and deleting a scratch file.
        if (f.canWrite())
        {
            return true;
        }
        else if (f.isDirectory())
        {
            try
            {
                File f2 = new File(f.getCanonicalPath() + File.separator + "_trace_tmp");
                // The return value of createNewFile is ignored. The probe counts as a success
                // unless an IOException is thrown.
                f2.createNewFile();
                f2.delete();
                return true;
            }
            catch (IOException ioe)
            {
                return false;
            }
        }
        else
        {
            return false;
        }
    }
    
    private void logDirectoryError(File f)
    {
        String[] args = new String[] { f.getAbsolutePath() };
        // This is called only after checkDir fails. It re-checks the directory to choose the most
        // specific message.
        if (!f.exists())
        {
            DfLogger.warn(this, "The directory {0} does not exist and it could not be created",
                args,
                null);
        }
        else if (!f.isDirectory())
        {
            DfLogger.warn(this, "The path specified as the trace log directory ({0}) is not a directory",
                args,
                null);
        }
        else if (!canWrite(f))
        {
            DfLogger.warn(this,
                "The tracer cannot use the configured directory {0} " +
                "because it does not have permission to write to it",
                args,
                null);
        }
        else
        {
            DfLogger.warn(this, "There was an unknown issue with the directory configured for tracing: {0}",
                args,
                null);
        }
    }
    
    private static int getNextId()
    {
        // This is not synchronized. The ids only need to differ so that thread contexts can tell
        // tracers apart.
        return s_tracerId++;
    }

    public String getFilePath()
    {
        // This cast assumes the rolling file appender, which is a FileAppender.
        return ((FileAppender)m_appender).getFile();
    }

    
    private List<LoggerConfig> m_savedLoggerConfigs =
        new ArrayList<LoggerConfig>();
    private Appender m_appender;
    private Appender m_redirectingAppender;
    private Logger m_logger;
    private TriggerList m_triggers;
    private MethodTracer m_methodTracer;
    private List<CallDepthListener> m_callDepthListeners;
    private boolean m_needCompleteUserInfo;
    private boolean m_includeRpcs;
    private boolean m_isOneLine;
    private boolean m_hasMethodFilters;
    private int m_tracerId;
    private static ThreadTraceContextLocal s_context =
        new ThreadTraceContextLocal();
    private static int s_tracerId = 0;   

    static final class ThreadTraceContextLocal
    extends ThreadLocal<ThreadTraceContext>
    {
        @Override
        protected synchronized ThreadTraceContext initialValue()
        {
            return new ThreadTraceContext();
        }
        
        public ThreadTraceContext get(Tracer tracer)
        {
            // The thread's context is shared by every tracer that runs on this thread. When a
            // different tracer last used it, it is reset to this tracer first, so each tracer sees
            // its own depths and user info.
            ThreadTraceContext retval = get();
            if (retval.getTracerId() != tracer.getTracerId())
            {
                retval.reset(tracer);
            }
            return retval;
        }
    }

    /**
     * This is an instance field despite the s_ prefix, so each tracer gets its own format object.
     */
    private SimpleDateFormat s_format =
        new SimpleDateFormat("yyyy/MM/dd-HH:mm:ss.S");
    private static final String LOGGER_NAME =
        "com.seldevia.fc.tracing.impl.Logger";
    private static final String APPENDER_NAME =
        "com.seldevia.fc.tracing.impl.Appender";
    private static final String REDIRECTING_APPENDER_NAME =
        "com.seldevia.fc.tracing.impl.RedirectingAppender";
    private static final String EXTERNAL_LOGGER_NAME =
        "com.seldevia.fc.tracing.DFCTrace";
}
