package com.seldevia.fc.internal.reshousekeeper;

/**
 * A resource that holds something outside the Java heap (a file lock, a channel ...) and frees it
 * when disposed.
 */
public interface IDisposableResource
{
}
