package com.seldevia.services.config;

import com.seldevia.fc.common.DfException;

/**
 * Named values describing the situation a configuration is looked up for.
 */
public interface IContext
{
    public String get(String key);

    /**
     * Setting a value can fail with DfException; reading one cannot.
     */
    public void set(String key, String value) throws DfException;
}
