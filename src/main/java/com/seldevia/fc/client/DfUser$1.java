/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.seldevia.fc.client;

class DfUser$1
{
}
