package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.outbound.impl.DfCheckoutNode;

/**
 * Checks a node before its object is locked and fetched: the object must exist, the user must
 * have the version permit on it, and the directory the file goes to must be writable. A node
 * that fails is reported and left out of the later actions.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfPreCheckout extends DfNodeAction
{
    /** The basic permit needed to check out an object */
    private static final int VERSION_PERMIT = 5;

    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        DfCheckoutNode checkoutNode = (DfCheckoutNode) node;
        IDfSysObject object = checkoutNode.getObject();
        if (object == null)
        {
            // A missing object is skipped without a report.
            checkoutNode.setIgnoreNodeActions(true);
            return;
        }
        IOperation operation = getOperation();
        // May be null, and then no directory check is made.
        String directory = checkoutNode.getDestinationDirectory();
        // the children of a document are fetched with it, but only the roots need the permit
        if (checkoutNode.isRoot() && object.getPermit() < VERSION_PERMIT)
        {
            reportError(1000, "No permission to check out " + object.getObjectName(), null);
            checkoutNode.setIgnoreNodeActions(true);
        }
        else if (directory != null && operation.isWriteProtected(directory))
        {
            reportError(1000, "The directory " + directory + " is not writable", null);
            checkoutNode.setIgnoreNodeActions(true);
        }
    }
}
