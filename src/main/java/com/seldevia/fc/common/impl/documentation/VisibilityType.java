package com.seldevia.fc.common.impl.documentation;

/**
 * Who a class or member is meant for: everyone (PUBLIC) or the library itself (INTERNAL).
 */
public enum VisibilityType
{
    PUBLIC,
    INTERNAL
}
