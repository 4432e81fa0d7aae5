/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package com.seldevia.fc.client;

public interface IDfVDMNumberingScheme
{
}
