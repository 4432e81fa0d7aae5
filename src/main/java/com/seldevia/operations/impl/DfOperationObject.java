package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfObject;

/**
 * Holds the id counter, the owning operation and a flag for skipping node actions.
 */
public abstract class DfOperationObject extends DfObject
{
  /**
   * Static, so every instance of every subclass shares one counter.
   */
  private static int s_nextIdKey;
  private IOperation m_oOperation;
  boolean shouldIgnoreNodeActions;

}
