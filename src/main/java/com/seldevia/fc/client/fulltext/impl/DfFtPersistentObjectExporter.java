/*
 * Writes a persistent object into the DOM document of the context. It first adds a dmftmetadata
 * element holding the object's attributes, then a dmftcontents element built from the context's
 * content list, and appends both to the root element. The constructor casts the context to
 * IDfFtExportContextInternal, so any other kind of context fails there. Subclasses reach the
 * context through getContext.
 */
package com.seldevia.fc.client.fulltext.impl;

import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.fulltext.internal.IDfFtContentSpec;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContext;
import com.seldevia.fc.client.fulltext.internal.IDfFtExportContextInternal;
import com.seldevia.fc.client.fulltext.internal.IDfFtUriSpec;
import com.seldevia.fc.client.impl.typeddata.ILiteType;
import com.seldevia.fc.common.DfException;

import java.util.Iterator;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Exports a persistent object for indexing: its attributes under dmftmetadata, and the contents
 * of the context under dmftcontents, in the root element of the document.
 */
public class DfFtPersistentObjectExporter implements IIndexingExporter
{
    public DfFtPersistentObjectExporter(IDfFtExportContext context, IDfPersistentObject object)
    {
        // Throws ClassCastException when the context is not the internal kind.
        m_context = (IDfFtExportContextInternal) context;
        m_object = object;
    }

    protected IDfFtExportContextInternal getContext()
    {
        return m_context;
    }

    public void export(ILiteType liteType) throws DfException
    {
        Document document = m_context.getDocument();
        Element root = document.getDocumentElement();
        Element metadata = document.createElement("dmftmetadata");
        String typeName = m_object.getString("r_object_type");
        metadata.appendChild(DfFtExportContext.exportPersistentObjectAttributes(m_object, document, typeName,
            m_object.getObjectId().getId(), m_context.getAttributesToExclude(), liteType));
        root.appendChild(metadata);
        // Contents are exported after the metadata, so dmftmetadata comes before dmftcontents
        // under the root.
        exportContents(root);
    }

    /**
     * Adds the element of each content of the context that could be made.
     */
    protected void exportContents(Element root) throws DfException
    {
        Element contents = m_context.getDocument().createElement("dmftcontents");
        for (Iterator it = m_context.getContentList().iterator(); it.hasNext();)
        {
            Object o = it.next();
            Element content = null;
            // Items of neither kind, and items for which the context returns no element (null),
            // are skipped without error.
            if (o instanceof IDfFtContentSpec)
                content = m_context.makeContentElement((IDfFtContentSpec) o);
            else if (o instanceof IDfFtUriSpec)
                content = m_context.makeContentElement((IDfFtUriSpec) o);
            if (content != null)
                contents.appendChild(content);
        }
        // An empty dmftcontents is not added, so the root has no contents element when no content
        // could be exported.
        if (contents.hasChildNodes())
            root.appendChild(contents);
    }

    private final IDfFtExportContextInternal m_context;
    private final IDfPersistentObject m_object;
}
