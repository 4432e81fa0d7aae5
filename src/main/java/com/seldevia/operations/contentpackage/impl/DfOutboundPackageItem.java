package com.seldevia.operations.contentpackage.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfContentPackage;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import com.seldevia.operations.impl.DfOpUtils;
import com.seldevia.operations.nodes.impl.IOperationNode;

/**
 * An item of a package whose content goes to a local file: the name the file should have, and
 * what the XML handling learns about the object.
 */
public class DfOutboundPackageItem extends DfContentPackageItem implements IDfOutboundPackageItemInternal
{
    private String m_idealFileName;
    private String m_idealFolderName;
    private boolean m_isXMLAppSupportDoc;
    private String m_xmlApplicationName;
    /**
     * Null until createI18NSafeName runs. getI18NSafeName returns it without computing it.
     */
    private String m_i18nSafeName;

    DfOutboundPackageItem(IDfContentPackage pkg, IDfContentPackageItem parentItem, IDfId objectId)
    {
        // Same package, parent and object as the base item. The outbound fields start as null or
        // false.
        super(pkg, parentItem, objectId);
    }

    public void setIdealFileName(String name)
    {
        m_idealFileName = name;
    }

    public String getIdealFileName()
    {
        return m_idealFileName;
    }

    public boolean isXMLAppSupportDoc()
    {
        return m_isXMLAppSupportDoc;
    }

    public void setIsXMLAppSupportDoc(boolean flag)
    {
        m_isXMLAppSupportDoc = flag;
    }

    public void setXMLApplicationName(String name)
    {
        m_xmlApplicationName = name;
    }

    public String getXMLApplicationName()
    {
        return m_xmlApplicationName;
    }

    /** A file name for the node's object made only of characters every file system takes */
    public void createI18NSafeName(String extension, IDfOperationNode node) throws DfException
    {
        // The node must be an IOperationNode, else the cast throws ClassCastException. A
        // DfException from DfOpUtils leaves the earlier name in place.
        m_i18nSafeName = DfOpUtils.getI18NSafeFileName(extension, (IOperationNode) node);
    }

    public String getI18NSafeName()
    {
        return m_i18nSafeName;
    }

    public void setIdealFolderName(String name)
    {
        m_idealFolderName = name;
    }

    public String getIdealFolderName()
    {
        return m_idealFolderName;
    }
}
