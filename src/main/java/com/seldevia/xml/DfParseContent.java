package com.seldevia.xml;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfOperationNode;

/**
 * Parses the XML content of an operation node: finds the XML application of the file and builds
 * the child nodes its rules and links call for.
 */
public class DfParseContent
{
    /**
     * Only delegates: DfDetectAppAndBuildNodes does both the application detection and the node
     * building.
     */
    public static void execute(IDfOperationNode node) throws DfException
    {
        DfDetectAppAndBuildNodes.execute(node);
    }
}
