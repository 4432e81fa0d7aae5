package com.seldevia.operations.nodeactions;

import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * Destroys the node's object, or every version of it when the operation asks so; a checkout
 * of the session user is cancelled first.
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfDeleteObject extends DfNodeAction
{
    public void execute(IDfOperationNode node) throws DfException
    {
        setNode(node);
        IDfSysObject object = ((IOperationNode) node).getObject();
        // With no object there is nothing to destroy.
        if (object == null)
            return;
        // DfPreDelete lets through only a lock of the session user, which goes with the object
        if (object.isCheckedOut())
            object.cancelCheckout();
        // With the property set, the whole version tree goes; otherwise only this version does.
        if (getOperation().getProperties().getBoolean("DeleteAllVersions"))
            object.destroyAllVersions();
        else
            object.destroy();
    }
}
