package com.seldevia.operations.nodes.internal;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfCheckoutNode;

/**
 * Internal extension of the public checkout node. The setters here adjust how the node fetches and
 * exports content.
 */
@Visibility(visibility = VisibilityType.INTERNAL)
public interface ICheckoutNodeInternal extends IDfCheckoutNode
{
	void enableNamelessGetFile(boolean enabled);

	String getXMLApplicationName();

	boolean isApplicationSupportDocument();

	void enableExportDescendants(boolean enabled) throws DfException;
}
