package com.seldevia.operations.impl.precache;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.acs.impl.dms.message.IAcsDmsMessage;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

/**
 * Makes the messages that ask a content cache server to fetch a content ahead of its use.
 */
public interface IDfPredictiveCachingMessageFactory
{
    /** The message asking the named cache server of the session's repository for the content */
    IAcsDmsMessage newMessage(IDfSession session, IDfId contentId, long contentSize, String serverName)
            throws DfException;
}
