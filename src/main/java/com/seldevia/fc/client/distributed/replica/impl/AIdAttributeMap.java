/*
 * Base for maps that translate ID attribute values of a replica; subclasses supply the IDfId
 * mapping, and the string form delegates to it.
 */
package com.seldevia.fc.client.distributed.replica.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.IDfId;

public abstract class AIdAttributeMap extends AAttributeMap
{
  public AIdAttributeMap(IDfPersistentObject replica, String attributeName)
  {
    super(replica, attributeName);
  }

  /**
   * r_object_id counts without any lookup; other names are checked against the replica's lite
   * type.
   */
  protected boolean isMapNeeded()
    throws DfException
  {
    // data type 3 is the ID attribute type
    return (getAttributeName().equals("r_object_id")) || (getReplica().getLiteType().getAttr(getAttributeName()).getDataType() == 3);
  }

  /**
   * Parses the string into a DfId, maps it through the subclass, and returns the mapped id as a
   * string.
   */
  public String map(String attributeValue)
    throws DfException
  {
    IDfId id = new DfId(attributeValue);
    return map(id).getId();
  }

  public abstract IDfId map(IDfId id)
    throws DfException;
}
