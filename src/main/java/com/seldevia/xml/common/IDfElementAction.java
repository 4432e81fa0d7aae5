package com.seldevia.xml.common;

/**
 * What is done for an element selected by a rule, at its start and at its end.
 */
public interface IDfElementAction
{
    /**
     * Runs when the selected element opens; end runs when that element closes.
     */
    public void start(DfContextStack c) throws Exception;

    public void end(DfContextStack c) throws Exception;
}
