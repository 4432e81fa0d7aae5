package com.seldevia.fc.client;

/**
 * A service: a business object that is not bound to one repository object; it tells its version and
 * vendor and whether it can stand in for a given version.
 */
public interface IDfService
{
    /**
     * None of these three methods declares DfException, so callers need no handling for it.
     */
    public String getVersion();

    public String getVendorString();

    public boolean isCompatible(String version);
}
