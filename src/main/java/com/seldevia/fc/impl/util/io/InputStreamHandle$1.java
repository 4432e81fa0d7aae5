/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.seldevia.fc.impl.util.io;

class InputStreamHandle$1
{
}
