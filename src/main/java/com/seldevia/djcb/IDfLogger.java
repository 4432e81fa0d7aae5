package com.seldevia.djcb;

/**
 * The logger that DfClientX hands to the COM clients.
 */
public interface IDfLogger
{
}
