package com.seldevia.vdm.impl;
import com.seldevia.fc.client.IDfVirtualDocument;
import com.seldevia.fc.client.IDfVirtualDocumentNode;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class VDFileManagerInternal
{
    private File m_file;
    private boolean m_modified;

    // Copies the content file of the source node over the content file of the target node.
    public static void synch(IDfVirtualDocumentNode targetNode, IDfVirtualDocumentNode sourceNode)
            throws DfException
    {
        // Both nodes must implement INodeInternal, or the cast throws ClassCastException before
        // any file is opened.
        VDFileManagerInternal tf = getInstance((INodeInternal)targetNode);
        VDFileManagerInternal sf = getInstance((INodeInternal)sourceNode);

        FileInputStream in = null;
        FileOutputStream out = null;

        try
        {
            in = new FileInputStream(sf.getAbsolutePath());
            out = new FileOutputStream(tf.getAbsolutePath());
            // The source gets a shared lock over its whole range and the target an exclusive lock.
            // Both are released when the streams close in the finally block.
            in.getChannel().lock(0L, Long.MAX_VALUE, true);
            out.getChannel().lock();

            int c;
            while ((c = in.read())!= -1)
            {
                out.write(c);
            }
            // The modified flag is copied only after the whole copy succeeds, so an IOException
            // leaves the target's flag as it was.
            tf.m_modified = sf.isModified();
        }
        catch (IOException ioe)
        {
            throw new DfException("Failed to sunchronize content!", ioe);
        }
        finally
        {
            try
            {
                if (in != null)
                {
                    in.close();
                }
                if (out != null)
                {
                    out.close();
                }
            }
            catch (IOException ioe)
            {
                // Close failures are only logged, so a copy that finished still counts as
                // successful.
                DfLogger.warn(VDFileManagerInternal.class, "DFC_CORE_EXCEPTION_IGNORED", null, ioe);
            }
        }
    }

    public static void cancelChanges(IDfVirtualDocument vdoc, String objectId)
            throws DfException
    {
        // A null document is ignored without error.
        if (vdoc != null)
        {
            getInstance((INodeInternal)vdoc.getRootNode()).cancelChangesInternal(vdoc.getRootNode(), objectId);
        }
    }

    public static void removeDocuments(IDfVirtualDocument vdoc)
            throws DfException
    {
        if (vdoc != null)
        {
            getInstance((INodeInternal)vdoc.getRootNode()).removeDocuments(vdoc.getRootNode());
        }
    }

    public String getAbsolutePath()
    {
        return m_file.getAbsolutePath();
    }

    public boolean isModified()
    {
        return m_modified;
    }

    // True when the content file exists on disk.
    public boolean exported()
    {
        return m_file.exists();
    }

    public void appendNode(INodeInternal node)
            throws DfException
    {
        Operation operation = new Operation("AppendEntity");
        HashMap entityArgs = new HashMap();
        // Arguments are keyed by the node's contain description, and each entry holds that node's
        // own argument map.
        operation.m_args.put(node.getContainDesc(), entityArgs);

        entityArgs.put("systemId", generateObjectDRL(node));

        IDfVirtualDocumentNode parent = node.getParent();
        // The operation runs on the parent, because it changes the parent's list of children.
        execute(parent, operation);
    }

    public void insertNodeAsFirst(INodeInternal node)
            throws DfException
    {
        Operation operation = new Operation("InsertEntityAsFirst");
        HashMap entityArgs = new HashMap();
        operation.m_args.put(node.getContainDesc(), entityArgs);

        entityArgs.put("systemId", generateObjectDRL(node));

        IDfVirtualDocumentNode parent = node.getParent();
        execute(parent, operation);
    }

    // Inserts the node directly above or below the given sibling node.
    public void insertNode(INodeInternal node, INodeInternal relativeNode, boolean above)
            throws DfException
    {
        Operation operation = new Operation(above ? "InsertEntityAbove" : "InsertEntityBelow");
        HashMap entityArgs = new HashMap();
        operation.m_args.put(node.getContainDesc(), entityArgs);

        entityArgs.put("systemId", generateObjectDRL(node));
        // The sibling is identified three ways: by name, by relationship id and by relation DRL.
        entityArgs.put("targetNodeName", relativeNode.getContainDesc());
        entityArgs.put("targetNodeRelationId", relativeNode.getRelationshipId().getId());
        entityArgs.put("targetNodeDRL", generateRelationDRL(relativeNode));

        IDfVirtualDocumentNode parent = node.getParent();
        execute(parent, operation);
    }

    public void moveNodeAsFirst(INodeInternal node)
            throws DfException
    {
        Operation operation = new Operation("MoveEntityAsFirst");
        // Unlike the insert operations, the value here is the relation DRL string itself, not a
        // nested argument map.
        operation.m_args.put(node.getContainDesc(), generateRelationDRL(node));

        IDfVirtualDocumentNode parent = node.getParent();
        execute(parent, operation);
    }

}
