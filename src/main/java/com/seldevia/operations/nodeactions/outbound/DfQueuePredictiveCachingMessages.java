/*
 * Finds the content object holding page 0 of the node's object, in the node's resolved format,
 * with a read query on dmr_content. It then asks the operation's message sender to queue one
 * precache message per server name, each built from that content's id and full size. Objects with
 * no pages, or with no content in that format, queue nothing. A message that cannot be built is
 * recorded on the operation object, and the loop moves on to the next server.
 */
package com.seldevia.operations.nodeactions.outbound;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.precache.IDfPredictiveCachingMessageSender;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.outbound.impl.DfPredictiveCachingNode;
import com.seldevia.operations.outbound.impl.DfPredictiveCachingOperation;
import com.seldevia.operations.outbound.impl.DfPredictiveCachingOperationObject;

/**
 * Queues, for the node's object, a precache message for its first content page to each server
 * of the operation.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfQueuePredictiveCachingMessages extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfPredictiveCachingNode cachingNode = (DfPredictiveCachingNode) node;
        DfPredictiveCachingOperation operation = (DfPredictiveCachingOperation) getOperation();
        IDfSysObject object = cachingNode.getObject();
        // A null object or one with zero content pages has nothing to precache.
        if (object == null || object.getPageCount() == 0)
            return;
        IDfSession session = cachingNode.getSession();
        // Both values go between single quotes in the DQL, so each is passed through
        // escapeQuotedString first.
        String dql = "select r_object_id, full_content_size from dmr_content where any parent_id = '"
                + DfUtil.escapeQuotedString(object.getObjectId().getId()) + "' and full_format = '"
                + DfUtil.escapeQuotedString(cachingNode.getResolvedFormat()) + "' and any page = 0";
        IDfId contentId = null;
        long contentSize = 0;
        IDfCollection collection = new DfQuery(dql).execute(session, IDfQuery.DF_READ_QUERY);
        try
        {
            // Only the first row is read. If several contents match, the one used is whichever the
            // query returns first.
            if (collection.next())
            {
                contentId = collection.getId("r_object_id");
                contentSize = collection.getInt("full_content_size");
            }
        }
        finally
        {
            // Closing in finally frees the collection even when reading the row throws.
            collection.close();
        }
        // No matching content in the resolved format means no messages.
        if (contentId == null)
            return;
        IDfPredictiveCachingMessageSender sender = operation.getMessageSender();
        DfPredictiveCachingOperationObject source = (DfPredictiveCachingOperationObject) cachingNode.getOperationObject();
        // Each server gets its own message for the same content, so an empty server list queues
        // none.
        for (String serverName : operation.getServerNames())
        {
            try
            {
                sender.addMessage(source, sender.getMessageFactory().newMessage(session, contentId, contentSize, serverName));
            }
            catch (DfException e)
            {
                // a message that cannot be made (no such cache server) is reported with those not sent
                source.addMessageError(e.getMessage());
            }
        }
    }
}
