/*
 * Declares the contract for turning ACS requests into DMS messages and delivering them. Callers
 * resolve a destination for an ACS or a BOCS server within a session, build one message from the
 * request array with server type, message type, priority and a long value, then send messages one
 * at a time or as an array. Lookups and building report failure as DfException; sending reports it
 * as DfDmsException.
 */
package com.seldevia.fc.client.acs.impl.dms.acs;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.IDfAcsRequest;
import com.seldevia.fc.client.acs.impl.dms.DfDmsException;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestination;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessagePriority;
import com.seldevia.fc.client.acs.internal.IAcsDmsMessageType;
import com.seldevia.fc.client.content.internal.AcsServerType;
import com.seldevia.fc.common.DfException;

public abstract interface IAcsMessageFactory
{
  public abstract IAcsDmsMessageDestination getAcsDestination( IDfSession paramIDfSession, String paramString1, String paramString2 )
    throws DfException;

  public abstract IAcsDmsMessageDestination getBocsDestination( IDfSession paramIDfSession, String paramString1, String paramString2 )
    throws DfException;

  /**
   * Takes the whole request array and returns a single message, so one call covers every request
   * passed in.
   */
  public abstract IAcsDmsMessage getMessage( IDfSession paramIDfSession, IDfAcsRequest[] paramArrayOfIDfAcsRequest, String paramString1, AcsServerType paramAcsServerType, String paramString2, IAcsDmsMessageType paramIAcsDmsMessageType, String paramString3, IAcsDmsMessagePriority paramIAcsDmsMessagePriority, long paramLong )
    throws DfException;

  public abstract void send( IAcsDmsMessage paramIAcsDmsMessage )
    throws DfDmsException;

  /**
   * The array form lets a caller hand over several built messages in one call instead of looping
   * over the single-message send.
   */
  public abstract void send( IAcsDmsMessage[] paramArrayOfIAcsDmsMessage )
    throws DfDmsException;
}
