package com.seldevia.fc.client;

/**
 * A collection over the bytes of one content; the rows hold the content in pieces.
 */
public interface IDfContentCollection extends IDfCollection
{
}
