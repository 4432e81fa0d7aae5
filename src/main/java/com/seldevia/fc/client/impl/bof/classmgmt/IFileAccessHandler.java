package com.seldevia.fc.client.impl.bof.classmgmt;

/**
 * Access to cached module files.
 */
public interface IFileAccessHandler
{
}
