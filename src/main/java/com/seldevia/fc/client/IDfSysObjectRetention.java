package com.seldevia.fc.client;

import com.seldevia.fc.common.DfException;

/**
 * Retention of a sysobject: whether retainers keep it from being changed or destroyed.
 */
public interface IDfSysObjectRetention
{
    /**
     * These are two separate checks, so a caller that must rule out both kinds needs both calls.
     */
    public boolean isObjectUnderRetention() throws DfException;

    public boolean isObjectUnderRetentionHold() throws DfException;
}
