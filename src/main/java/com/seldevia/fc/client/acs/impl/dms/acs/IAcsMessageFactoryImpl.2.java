/*
 * Declares a narrower contract: it has the same destination lookups and sends as the factory, but
 * each lookup takes one string instead of two, and each send takes a leading string next to one
 * message or an array of messages.
 */
package com.seldevia.fc.client.acs.impl.dms.acs;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.dms.DfDmsException;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessageDestination;
import com.seldevia.fc.common.DfException;

public abstract interface IAcsMessageFactoryImpl
{
	public abstract IAcsDmsMessageDestination getAcsDestination(IDfSession paramIDfSession, String paramString)
			throws DfException;

	public abstract IAcsDmsMessageDestination getBocsDestination(IDfSession paramIDfSession, String paramString)
			throws DfException;

	public abstract void send(String paramString, IAcsDmsMessage paramIAcsDmsMessage)
			throws DfDmsException;

	public abstract void send(String paramString, IAcsDmsMessage[] paramArrayOfIAcsDmsMessage)
			throws DfDmsException;
}
