package com.seldevia.fc.client.fulltext.internal;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * The export context as the exporters and the exported objects drive it.
 */
public interface IDfFtExportContextInternal extends IDfFtExportContext
{
    /**
     * Adds the root element of the document, keyed by the exported object.
     */
    public void addRoot(IDfId id);

    public Element makeContentElement(IDfFtContentSpec contentSpec) throws DfException;

    public Element makeContentElement(IDfFtUriSpec uriSpec) throws DfException;

    /**
     * Removes the contents the exported SysObject may not include.
     */
    public void filterUnauthSysObjContent(IDfSysObject exportObject) throws DfException;

    /**
     * Removes the SysObject contents, that a plain persistent object may not include.
     */
    public void filterUnauthPersistentObjCont(IDfPersistentObject exportObject) throws DfException;

    /**
     * The result of this export. Its document is the one to index.
     */
    public IDfFtExportResult getResult() throws DfException;

    /**
     * @return a context on a new document, for the custom export of the object.
     */
    public IDfFtExportContextInternal getExportContextForCustom();

    /**
     * Brings what a custom export wrote into its own document (see getExportContextForCustom) into
     * this document, for the object forId.
     */
    public void importCustomContent(Document from, IDfId forId) throws DfException;

    public IDfFtBatchOpManager getBatchOpManager();

    public DfFtServerVersion getServerVersion();

    /**
     * Makes a content element that refers to the content by URI. deleteAfterIndexing and mimeType
     * mean what they mean in IDfFtUriSpec.
     */
    public Element makeContentReferenceElement(String uri, boolean deleteAfterIndexing, String mimeType) throws DfException;

    public IDfFtFileStoreMap getFileStoreMap();

    public boolean isExportSysObject(IDfSysObject so) throws DfException;
}
