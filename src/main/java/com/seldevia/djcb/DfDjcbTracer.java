package com.seldevia.djcb;

/**
 * The tracer handed to the COM clients by DfClientX.getTracer.
 */
public class DfDjcbTracer implements IDfTracer
{
}
