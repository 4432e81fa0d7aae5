package com.seldevia.xml;

import com.seldevia.fc.client.DfDocument;

/**
 * The configuration document of an XML application (dm_xml_config), kept in the application's
 * folder under the application's name.
 */
public class DfXmlConfigPersObject extends DfDocument
{
    /**
     * Has no state of its own; everything is inherited from DfDocument.
     */
    public DfXmlConfigPersObject()
    {
    }
}
