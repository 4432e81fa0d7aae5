package com.seldevia.xml.common;

import com.seldevia.fc.common.DfLogger;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Logs parser warnings and stops the parse on errors and fatal errors.
 */
public class DfErrorHandler implements ErrorHandler
{
    /**
     * Warnings are only logged, and the parse goes on.
     */
    public void warning(SAXParseException e) throws SAXException
    {
        DfLogger.warn(this, e.getMessage(), null, e);
    }

    /**
     * Rethrowing makes recoverable errors, such as validity errors, end the parse just as fatal
     * errors do.
     */
    public void error(SAXParseException e) throws SAXException
    {
        throw e;
    }

    public void fatalError(SAXParseException e) throws SAXException
    {
        throw e;
    }
}
