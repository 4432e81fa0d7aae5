/*
 * Holds a node's key/value settings, such as docbase type, format and object id, in the map
 * inherited from ConfigContext. When a key has no value here, it reads the value from the
 * operation context given at construction.
 */
package com.seldevia.operations.nodes.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.impl.config.ConfigContext;
import com.seldevia.operations.impl.config.IOperationContext;
import com.seldevia.operations.nodes.internal.INodeContextInternal;

public class NodeContext extends ConfigContext
  implements INodeContextInternal
{
  private static final String OBJECTID = "objectId";
  public static final String DOCBASE_TYPE = "type";
  public static final String FORMAT = "format";
  private IOperationContext m_operationContext;

  /**
   * Each set call sits in a try block whose catch drops any DfException, so the constructor never
   * throws. Passing a null operationContext turns off the fallback in get.
   */
  public NodeContext(String strType, String strFormat, IOperationContext operationContext)
  {
    try
    {
      set(DOCBASE_TYPE, strType);
      set("format", strFormat);
      m_operationContext = operationContext;
    }
    catch (DfException dfe)
    {
    }
  }

  public String getDocbaseType()
  {
    return get(DOCBASE_TYPE);
  }

  public String getFormat()
  {
    return get("format");
  }

  /**
   * Reads through the overridden get, so an id stored only on the operation context is also
   * returned.
   */
  public String getObjectId()
  {
    return get(OBJECTID);
  }

  public void setObjectId(String strId)
  {
    try
    {
      set(OBJECTID, strId);
    }
    catch (DfException dfe)
    {
    }
  }

  public void setDocbaseType(String strVal)
  {
    try
    {
      set(DOCBASE_TYPE, strVal);
    }
    catch (DfException dfe)
    {
    }
  }

  public void setFormat(String strVal)
  {
    try
    {
      set("format", strVal);
    }
    catch (DfException dfe)
    {
    }
  }

  /**
   * For example, with no "format" stored here and "xml" in the operation context, get("format")
   * returns "xml". A non-null value stored on this node always wins over the operation context.
   */
  @Override
  public String get(String strKey)
  {
    String strValue = super.get(strKey);
    // Fall back to the operation context when this node has no value of its own
    if ((strValue == null) && (m_operationContext != null))
    {
      strValue = m_operationContext.get(strKey);
    }
    return strValue;
  }

  /**
   * Prints only this node's own map, so values reached through the operation-context fallback do
   * not appear.
   */
  @Override
  public String toString()
  {
    return m_map.toString();
  }
}
