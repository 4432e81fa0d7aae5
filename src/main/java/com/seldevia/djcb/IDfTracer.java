package com.seldevia.djcb;

/**
 * The tracer that DfClientX hands to the COM clients.
 */
public interface IDfTracer
{
}
