package com.seldevia.registry;

import com.seldevia.fc.common.DfException;

/**
 * One key of the client registry: named string and integer values that a registry entry reads and
 * writes.
 */
public interface IDfRegistry
{
    /**
     * Values are addressed by name; strings and integers have separate read and write methods.
     */
    public String getStringValue(String name) throws DfException;

    public void setStringValue(String name, String value) throws DfException;

    public int getIntValue(String name) throws DfException;

    public void setIntValue(String name, int value) throws DfException;

    public boolean isValueNamePresent(String name) throws DfException;
}
