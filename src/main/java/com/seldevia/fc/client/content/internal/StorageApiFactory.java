/*
 * Supplies one shared StorageApi instance, created when the class initializes, to every caller.
 */
package com.seldevia.fc.client.content.internal;

import com.seldevia.fc.client.content.impl.StorageApi;

public class StorageApiFactory
{
  private static final IStorageApi s_storeageApi = new StorageApi();

  public static IStorageApi getInstance()
  {
    return s_storeageApi;
  }
}
