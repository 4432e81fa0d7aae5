/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.seldevia.fc.client.impl.bof.cache;

class InboundModuleMetadata$1
{
}
