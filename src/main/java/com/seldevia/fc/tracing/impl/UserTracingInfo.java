/*
 * Holds what tracing reports about a session's user as a small value object. User, session id and
 * session manager hash are fixed at construction; the RPC count is the one field that can change,
 * through setRpcCount. clone makes a field-by-field copy, so a copy taken before a later
 * setRpcCount keeps the older count.
 */
package com.seldevia.fc.tracing.impl;

import com.seldevia.fc.tracing.IUserTracingInfo;

/**
 * User, session, session manager hash and RPC count of a session, as tracing prints them.
 */
public class UserTracingInfo implements IUserTracingInfo
{
   public UserTracingInfo(String user, String sessionId, int sessionManagerIdHash, int rpcCount)
   {
      m_user = user;
      m_sessionId = sessionId;
      m_sessionManagerIdHash = sessionManagerIdHash;
      m_rpcCount = rpcCount;
   }

   public String getUser()
   {
      return m_user;
   }

   public String getSessionId()
   {
      return m_sessionId;
   }

   public int getSessionManagerIdHash()
   {
      return m_sessionManagerIdHash;
   }

   public int getRpcCount()
   {
      return m_rpcCount;
   }

   public void setRpcCount(int rpcCount)
   {
      m_rpcCount = rpcCount;
   }

   @Override
   public IUserTracingInfo clone()
   {
      // Object.clone copies every field; the checked CloneNotSupportedException is rethrown as an
      // InternalError rather than declared.
      try
      {
         return (IUserTracingInfo) super.clone();
      }
      catch (CloneNotSupportedException e)
      {
         throw new InternalError(e.toString());
      }
   }

   private final String m_user;
   private final String m_sessionId;
   private final int m_sessionManagerIdHash;
   /**
    * The only non-final field, so that setRpcCount can change it; each clone holds its own count.
    */
   private int m_rpcCount;
}
