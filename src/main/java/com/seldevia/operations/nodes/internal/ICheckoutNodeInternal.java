/*
 * Internal-visibility extension of the checkout node contract that adds toggles for nameless file
 * retrieval and descendant export, plus queries about the XML application.
 */
package com.seldevia.operations.nodes.internal;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfCheckoutNode;

@Visibility(visibility = VisibilityType.INTERNAL)
public interface ICheckoutNodeInternal extends IDfCheckoutNode {
    void enableNamelessGetFile(boolean enable);
    String getXMLApplicationName();
    boolean isApplicationSupportDocument();
    /**
     * Only this toggle is declared to throw DfException.
     */
    void enableExportDescendants(boolean enable) throws DfException;

}
