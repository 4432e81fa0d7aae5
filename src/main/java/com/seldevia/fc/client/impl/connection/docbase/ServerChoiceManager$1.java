/*
 * Declares a package-private class with no fields or methods.
 */
package com.seldevia.fc.client.impl.connection.docbase;

class ServerChoiceManager$1
{
}
