package com.seldevia.fc.client.impl;

import com.seldevia.fc.client.IDfFormat;

/**
 * Internal view of a format object.
 */
public interface IFormat extends IPersistentObject, IDfFormat
{
}
