package com.seldevia.fc.common;

/**
 * Marks an object that stands in Java for an object implemented on the COM side of the bridge.
 */
public interface IBaseComBridgeObj
{
}
