package com.seldevia.xml.common;

/**
 * Assertions on the structure of XML application configurations.
 */
public class DfAssert
{
    /**
     * Thrown when a configuration is not as its DTD requires.
     */
    public static class AssertionException extends RuntimeException
    {
        /**
         * Unchecked, so configuration checks can throw it without declaring it.
         */
        public AssertionException(String message)
        {
            super(message);
        }
    }
}
