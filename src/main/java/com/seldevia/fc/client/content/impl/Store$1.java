/*
 * Declares Store$1, a package-private class with an empty body.
 */
package com.seldevia.fc.client.content.impl;

class Store$1
{
}
