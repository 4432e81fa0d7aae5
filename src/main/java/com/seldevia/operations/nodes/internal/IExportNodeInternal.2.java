package com.seldevia.operations.nodes.internal;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfExportNode;

/**
 * Internal export-node extension. Its flags change how content is fetched and what goes into
 * exported XML.
 */
@Visibility(visibility = VisibilityType.INTERNAL)
public interface IExportNodeInternal extends IDfExportNode
{

    public void enableNamelessGetFile(boolean enabled);

    public void enableDCTMAttrsInXML(boolean enabled);

    public String getXMLApplicationName();

    public boolean isApplicationSupportDocument();
}
