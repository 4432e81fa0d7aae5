/*
 * Declares an empty package-private class with no declared members.
 */
package com.seldevia.fc.client.impl.session;

 class SessionManager$1 {
}
