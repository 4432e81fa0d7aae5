package com.seldevia.operations.nodeactions.outbound;

import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.nodeactions.DfNodeAction;
import com.seldevia.operations.nodes.outbound.impl.DfOutboundOperationNode;
import java.io.File;

/**
 * Makes the local directory of a folder node, named after the folder, in the node's destination
 * directory, and makes it the destination directory of the nodes under the folder; the folder
 * node itself is then done, as it has no content. The
 * directories made are listed in the operation property CreatedDirectories, so that an abort
 * can remove them.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfCreateDirectory extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfOutboundOperationNode outNode = (DfOutboundOperationNode) node;
        IDfSysObject object = outNode.getObject();
        // A node whose object is not a folder is left alone.
        if (!(object instanceof IDfFolder))
            return;
        // The folder name is made valid as a file base name before it becomes a path.
        String name = DfOpUtils.createValidBaseFileName(getOperation(), object.getObjectName());
        File directory = new File(outNode.getDestinationDirectory(), name);
        // An existing directory is reused and not listed, so an abort removes only directories
        // this operation made. Only this path is listed, though mkdirs may also make its parents.
        if (!directory.isDirectory())
        {
            if (!directory.mkdirs())
            {
                reportError(1000, "Cannot create the directory " + directory.getPath(), null);
                // On failure the folder node's actions stop, and its children keep their own
                // destination directory.
                outNode.setIgnoreNodeActions(true);
                return;
            }
            IDfProperties properties = getOperation().getProperties();
            IDfList created = properties.getList("CreatedDirectories");
            if (created == null)
            {
                created = new DfList();
                properties.putList("CreatedDirectories", created);
            }
            created.appendString(directory.getPath());
        }
        IDfList children = outNode.getChildren();
        for (int i = 0; i < children.getCount(); i++)
        {
            // Only outbound children are given the new directory.
            if (children.get(i) instanceof DfOutboundOperationNode)
                ((DfOutboundOperationNode) children.get(i)).setDestinationDirectory(directory.getPath());
        }
        // a folder has no content to fetch or register
        outNode.setIgnoreNodeActions(true);
    }
}
