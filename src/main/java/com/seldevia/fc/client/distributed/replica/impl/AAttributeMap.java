/*
 * Base for maps tied to one attribute of one replica object; both are fixed at construction and
 * exposed through getters.
 */
package com.seldevia.fc.client.distributed.replica.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.impl.IPersistentObject;

public abstract class AAttributeMap
{
  private final IPersistentObject m_replica;
  private final String m_attributeName;

  /**
   * Package-private, so subclasses must live in this package; the cast requires the replica to be
   * an IPersistentObject.
   */
  AAttributeMap(IDfPersistentObject replica, String attributeName)
  {
    this.m_replica = ((IPersistentObject)replica);
    this.m_attributeName = attributeName;
  }

  public String getAttributeName()
  {
    return this.m_attributeName;
  }

  public IPersistentObject getReplica()
  {
    return this.m_replica;
  }
}
