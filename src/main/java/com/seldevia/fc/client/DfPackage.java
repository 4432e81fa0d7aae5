package com.seldevia.fc.client;

/**
 * A workflow package (dmi_package): objects routed between activities.
 */
public class DfPackage extends DfPersistentObject
{
    public DfPackage()
    {
    }
}
