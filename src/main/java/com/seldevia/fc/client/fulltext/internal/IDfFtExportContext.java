/*
 * Gives an object that is being exported for full-text indexing what it needs to add itself. It
 * gets the session, the DOM document, the export options, the attributes to leave out and the
 * operation. It also gets factories for the content and URI specs that make up the content list.
 * It can report messages through addMessage and ask whether the user is a superuser.
 */
package com.seldevia.fc.client.fulltext.internal;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.IDfId;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;

/**
 * What an object sees of the export of itself for full-text indexing.
 */
public interface IDfFtExportContext
{
    public IDfSession getSession() throws DfException;

    public Document getDocument();

    public IDfFtOptions getOptions();

    /**
     * @return the contents to export: IDfFtContentSpec and IDfFtUriSpec.
     */
    public List getContentList() throws DfException;

    public Set getAttributesToExclude();

    public void addMessage(String message);

    public IDfFtContentSpec makeFtContentSpec(IDfId sysObjectId, int page, String format, String pageModifier);

    /**
     * The custom metadata given here is what the spec's getCustomMetaDataMap reports.
     */
    public IDfFtContentSpec makeFtContentSpec(IDfId sysObjectId, int page, String format, String pageModifier, Map customMetaDataMap);

    public String getOperation();

    public IDfFtUriSpec makeFtUriSpec(String uri, boolean delete, String mimeType);

    public IDfFtUriSpec makeFtUriSpec(String uri, boolean delete, String mimeType, Map customMetaDataMap);

    public boolean isSuperUser();
}
