package com.seldevia.djcb;

/**
 * The logger handed to the COM clients by DfClientX.getLogger.
 */
public class DfDjcbLogger implements IDfLogger
{
}
