package com.seldevia.dmcl.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.impl.util.holders.IntHolder;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Runs API commands given as strings ("method,session,arguments..."), the way the native API takes
 * them: the method name picks the handler, which reads the remaining arguments. Method names are
 * matched without regard to case. Only the methods that have a handler here can be run; any other is
 * refused as unknown.
 */
public final class DmclApi
{
    /**
     * The one instance, so every caller shares one ApiContext.
     */
    private static final DmclApi s_instance = new DmclApi();

    /**
     * Keys are the lower-case names; filled only in the constructor and only read afterwards.
     */
    private final Map<String, MethodEntry> m_methods = new HashMap<String, MethodEntry>();
    private final ApiContext m_apiContext = new ApiContext();

    private DmclApi()
    {
        // Codes follow the order of registration: prune 1, setperformers 2. Reordering these lines
        // changes the codes desc reports.
        register("prune", IDfSession.DM_EXEC, new PruneHandler());
        register("setperformers", IDfSession.DM_EXEC, new SetPerformersHandler());
    }

    public static DmclApi getInstance()
    {
        return s_instance;
    }

    private void register(String name, int type, AbstractMethodHandler handler)
    {
        // The size before the put gives codes counted from 1.
        m_methods.put(name, new MethodEntry(name, m_methods.size() + 1, type, handler));
    }

    private MethodEntry getMethod(String name, int type)
        throws DfException
    {
        MethodEntry entry = m_methods.get(name.trim().toLowerCase(Locale.ENGLISH));
        // A known name of the wrong kind is refused exactly like an unknown one.
        if (entry == null || entry.m_type != type)
            throw newUnknownMethodException(name);
        return entry;
    }

    public boolean exec(String command)
        throws DfException
    {
        CommandTokenizer tokenizer = new CommandTokenizer(command);
        String method = tokenizer.nextToken();
        // The handler gets the method token as given and the tokenizer placed on the argument
        // after it.
        return getMethod(method, IDfSession.DM_EXEC).m_handler.exec(m_apiContext, method, tokenizer);
    }

    /**
     * No get method has a handler here, so every get command is refused as unknown.
     */
    public String get(String command)
        throws DfException
    {
        // The exception names the first token as given, untrimmed.
        throw newUnknownMethodException(new CommandTokenizer(command).nextToken());
    }

    /**
     * No set method has a handler here, so every set command is refused as unknown.
     */
    public boolean set(String command, String value)
        throws DfException
    {
        throw newUnknownMethodException(new CommandTokenizer(command).nextToken());
    }

    /**
     * No method takes bytes here; every command is refused as unknown, named by its first token.
     */
    public byte[] getBytes(String command)
        throws DfException
    {
        throw newUnknownMethodException(new CommandTokenizer(command).nextToken());
    }

    /**
     * No method takes bytes here; every command is refused as unknown, named by its first token.
     */
    public boolean setBytes(String command, byte[] value)
        throws DfException
    {
        throw newUnknownMethodException(new CommandTokenizer(command).nextToken());
    }

    private static DfException newUnknownMethodException(String method)
    {
        return new DfException("DM_API_E_BADMETHOD", new Object[] {
            method
        });
    }

    /**
     * Describes the method of a command: gives its name, and fills in its code, its kind (get, set,
     * exec) and its classification (0 for every method here).
     */
    public String desc(String command, IntHolder code, IntHolder type, IntHolder classification)
        throws DfException
    {
        String method = new CommandTokenizer(command).nextToken();
        // Unlike getMethod, no check of the kind: any registered method is described.
        MethodEntry entry = m_methods.get(method.trim().toLowerCase(Locale.ENGLISH));
        if (entry == null)
            throw newUnknownMethodException(method);
        code.value = entry.m_code;
        type.value = entry.m_type;
        classification.value = 0;
        // The registered lower-case name, not the spelling of the command.
        return entry.m_name;
    }

    private static final class MethodEntry
    {
        private final String m_name;
        private final int m_code;
        private final int m_type;
        private final AbstractMethodHandler m_handler;

        MethodEntry(String name, int code, int type, AbstractMethodHandler handler)
        {
            m_name = name;
            m_code = code;
            m_type = type;
            m_handler = handler;
        }
    }
}
