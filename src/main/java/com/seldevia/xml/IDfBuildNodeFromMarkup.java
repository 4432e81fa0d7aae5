package com.seldevia.xml;

import com.seldevia.fc.common.DfException;
import com.seldevia.operations.IDfOperationNode;

import org.xml.sax.SAXException;

/**
 * Builds the child nodes of an operation node from the markup (XML or HTML) of its file.
 */
public interface IDfBuildNodeFromMarkup
{
    /**
     * Implementations may cast node to concrete types such as DfOperationNode.
     */
    public void execute(IDfOperationNode node) throws SAXException, DfException;
}
