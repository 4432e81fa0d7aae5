/*
 * Holds a fixed set of shared URL command constants, each fetched once from AcsUrlCommandFactory
 * when the class is first initialized.
 */
package com.seldevia.fc.client.acs.internal;

import com.seldevia.fc.client.acs.impl.internal.AcsUrlCommandFactory;

public class AcsUrlCommands
{
  /**
   * These fields are set in declaration order during class initialization; if any factory call
   * throws, the class fails to initialize and none of the constants can be read.
   */
  public static final IAcsUrlCommand MOVE = AcsUrlCommandFactory.getMoveCommand();
  public static final IAcsUrlCommand PARK = AcsUrlCommandFactory.getParkCommand();
  public static final IAcsUrlCommand STORE = AcsUrlCommandFactory.getStoreCommand();
  public static final IAcsUrlCommand WRITE = AcsUrlCommandFactory.getWriteCommand();
  public static final IAcsUrlCommand WRITE2 = AcsUrlCommandFactory.getWrite2Command();
  public static final IAcsUrlCommand BRING = AcsUrlCommandFactory.getBringCommand();
  public static final IAcsUrlCommand READ = AcsUrlCommandFactory.getReadCommand();
  public static final IAcsUrlCommand GETPAGE = AcsUrlCommandFactory.getGetPageCommand();
  public static final IAcsUrlCommand GETPAGECOUNT = AcsUrlCommandFactory.getGetPageCountCommand();
  public static final IAcsUrlCommand PRECACHE = AcsUrlCommandFactory.getPrecacheCommand();

  // Constants holder; not instantiable.
  private AcsUrlCommands()
  {
  }
}
