package com.seldevia.operations.nodes.outbound.impl;

import com.seldevia.fc.client.acs.impl.common.request.impl.ContentIdentifier;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.IDfOperationNode;

/**
 * Helpers for the nodes whose content goes to local files.
 */
public class OutboundNodeUtils
{
    /**
     * The identifiers of the content (and resource fork) the node's file was made from, as the
     * content fetch recorded them on the node; null when none was recorded.
     */
    public static ContentIdentifier getContentIdentifier(IDfOperationNode node) throws DfException
    {
        IDfProperties properties = node.getProperties();
        String contentId = properties.getString("ContentIdentifier");
        // An empty ContentIdentifier counts as none. The resource fork identifier is passed on as
        // read and may be null.
        if (contentId == null || contentId.length() == 0)
            return null;
        return new ContentIdentifier(contentId, properties.getString("ResourceForkIdentifier"));
    }
}
