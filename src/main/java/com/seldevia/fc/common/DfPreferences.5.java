package com.seldevia.fc.common;
import com.seldevia.fc.common.impl.preferences.TypedPreferences;

/**
 * Declares no members of its own; all behaviour comes from TypedPreferences.
 */
public class DfPreferences extends TypedPreferences
{
}
