/*
 * Checked exception that carries only a message describing a failed action.
 */
package com.seldevia.fc.client.search.impl.execution.broker;

public class ActionException extends Exception
{
    public ActionException(String msg)
    {
        super(msg);
    }
}
