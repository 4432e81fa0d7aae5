package com.seldevia.fc.client;

/**
 * The attribute description as named from this package; its data type codes and accessors are those
 * of com.seldevia.fc.common.IDfAttr.
 */
public interface IDfAttr extends com.seldevia.fc.common.IDfAttr
{
}
