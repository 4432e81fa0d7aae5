package com.seldevia.fc.client.impl.session;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;

import java.io.ByteArrayInputStream;

/**
 * Every method here takes a session with referenceScopableSession and hands it back with
 * dereferenceSession. Most are final, so subclasses cannot skip that pairing.
 */
abstract class SessionHandle implements IDfSession, ISession
{
  public final boolean lock(int timeoutInMsec)
  {
    // The reference is taken before the try, so a failure while acquiring it releases nothing.
    // Once acquired, the finally releases it even when the delegate throws.
    ISession session = referenceScopableSession();
    try
    {
      return session.lock(timeoutInMsec);
    }
    finally
    {
      // Every exit path, including a DfException from the delegate, reaches this release of the
      // reference taken above.
      dereferenceSession(session);
    }
  }

  public final boolean unlock()
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.unlock();
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  public final String getDMCLSessionId()
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.getDMCLSessionId();
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  public final boolean isRemote()
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.isRemote();
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  public final boolean isAdopted()
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.isAdopted();
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  public final void traceDMCL(int level, String traceFile)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      session.traceDMCL(level, traceFile);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * This method is not final, unlike most here, so a subclass may override it; an override must
   * keep the reference and release pairing.
   */
  public boolean isServerTraceOptionSet(String optionName)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.isServerTraceOptionSet(optionName);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  public void setServerTraceLevel(int level, String facility)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      session.setServerTraceLevel(level, facility);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  public final String apiGet(String cmd, String args)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.apiGet(cmd, args);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  public final boolean apiSet(String cmd, String args, String value)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.apiSet(cmd, args, value);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  public final boolean apiExec(String cmd, String args)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.apiExec(cmd, args);
    }
    finally
    {
      dereferenceSession(session);
    }
  }

  /**
   * The stream is returned only after the finally has released the session reference.
   */
  public final ByteArrayInputStream apiGetBytes(String cmd, String args, String buf, String buflen, int length)
    throws DfException
  {
    ISession session = referenceScopableSession();
    try
    {
      return session.apiGetBytes(cmd, args, buf, buflen, length);
    }
    finally
    {
      dereferenceSession(session);
    }
  }
}
