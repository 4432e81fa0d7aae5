package com.seldevia.dmcl.impl;

import com.seldevia.fc.common.DfException;

/**
 * Runs one API method given as a command string; the tokenizer holds the arguments that follow the
 * method name.
 */
public abstract class AbstractMethodHandler
{
    protected AbstractMethodHandler()
    {
    }

    /**
     * method is the name as the command spelled it, untrimmed and in its own case;
     * remainingCommand is already past it.
     */
    public abstract boolean exec(ApiContext apiContext, String method, CommandTokenizer remainingCommand) throws DfException;
}
