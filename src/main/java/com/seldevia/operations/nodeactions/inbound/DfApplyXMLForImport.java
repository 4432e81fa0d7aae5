package com.seldevia.operations.nodeactions.inbound;

import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.nodeactions.DfApplyXMLForCancelCheckout;

/**
 * Applies the XML application of an imported XML file: detects the application and builds the
 * nodes of the file's chunks and linked files, before the objects are created. The work is that
 * of DfApplyXMLForCancelCheckout, which serves every inbound operation (an import in remote
 * mode takes the application from its link instructions).
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfApplyXMLForImport extends DfApplyXMLForCancelCheckout
{
}
