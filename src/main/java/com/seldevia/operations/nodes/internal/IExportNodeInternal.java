/*
 * Internal-visibility extension of the export node contract that adds toggles for nameless file
 * retrieval and attributes in XML, plus XML application queries.
 */
package com.seldevia.operations.nodes.internal;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfExportNode;

@Visibility(visibility = VisibilityType.INTERNAL)
public interface IExportNodeInternal extends IDfExportNode {
    void enableNamelessGetFile(boolean enable);
    void enableDCTMAttrsInXML(boolean doit);
    String getXMLApplicationName();
    boolean isApplicationSupportDocument();
}
