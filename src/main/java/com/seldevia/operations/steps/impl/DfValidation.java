package com.seldevia.operations.steps.impl;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfExportNode;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationError;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.IExportOperation;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.nodes.impl.IOperationNode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The step of a validation operation. Each node with no local file of its own (the file a
 * checked-out or viewed document has in the client registry) is given one: the content of a
 * document is exported to a temporary directory, with no entry in the client registry, and the
 * text of a reader is written there. The node actions of the step (the parse of the content)
 * then run on each node, and the files made here are removed after.
 */
public class DfValidation extends ObsoleteOperationStep
{
    public DfValidation() throws DfException
    {
        super();
    }

    public boolean execute() throws DfException
    {
        // The operation is cast to IOperation for its nodes, session and error reporting.
        IOperation operation = (IOperation) getOperation();
        // Holds only the files this step makes, so the finally block removes these and nothing
        // else.
        IDfList files = new DfList();
        File directory = null;
        try
        {
            // A fresh directory per run, so two validations never share or remove each other's
            // files.
            directory = Files.createTempDirectory("dmvalidation").toFile();
            // Files must be in place before super.execute, since the node actions read each node's
            // file.
            getContentFiles(operation, directory, files);
            return super.execute();
        }
        catch (IOException e)
        {
            throw new DfException(e);
        }
        finally
        {
            // only the files made here: a node may have the local file of a checked-out or
            // viewed document, which stays
            for (int i = 0; i < files.getCount(); i++)
                ((IDfFile) files.get(i)).deleteFile();
            // File.delete removes a directory only once it is empty, so this runs after the files
            // are deleted.
            if (directory != null)
                directory.delete();
        }
    }

    /** Gives each node with no file of its own the file of its content; the files made are appended to files */
    private void getContentFiles(IOperation operation, File directory, IDfList files) throws DfException
    {
        // A separate export operation that shares the session and monitor of this one.
        IExportOperation export = (IExportOperation) new DfClientX().getExportOperation();
        export.setSession(operation.getSession());
        export.setDestinationDirectory(directory.getPath());
        // Exported copies must get no client registry entry, since they are removed when the step
        // ends.
        export.disableRegistryUpdates(true);
        export.setOperationMonitor(operation.getOperationMonitor());
        // Maps an export node id to the validation node it stands for, to bring the exported path
        // back to the right node.
        Map<String, IOperationNode> nodesByExportNode = new HashMap<String, IOperationNode>();
        IDfList nodes = operation.getNodes();
        for (int i = 0; i < nodes.getCount(); i++)
        {
            IOperationNode node = (IOperationNode) nodes.get(i);
            // A node that already has a file keeps it and is neither exported nor written.
            if (node.getFile() != null)
                continue;
            Reader reader = node.getReader();
            IDfSysObject object = node.getObject();
            // A reader comes before the document object when a node has both; a node with neither
            // is left without a file.
            if (reader != null)
            {
                IDfFile file = writeFile(reader, directory);
                files.append(file);
                node.setFile(file);
            }
            else if (object != null)
            {
                IDfExportNode exportNode = (IDfExportNode) export.add(object);
                nodesByExportNode.put(exportNode.getId().toString(), node);
            }
        }
        // No document was added, so the export is not run.
        if (nodesByExportNode.isEmpty())
            return;
        export.execute();
        IDfList exportNodes = export.getNodes();
        for (int i = 0; i < exportNodes.getCount(); i++)
        {
            IDfExportNode exportNode = (IDfExportNode) exportNodes.get(i);
            IOperationNode node = nodesByExportNode.get(exportNode.getId().toString());
            String filePath = exportNode.getFilePath();
            // A node whose export gave no path stays without a file.
            if (node != null && filePath != null && filePath.length() > 0)
            {
                IDfFile file = new DfFile(filePath);
                files.append(file);
                node.setFile(file);
            }
        }
        IDfList errors = export.getErrors();
        for (int i = 0; i < errors.getCount(); i++)
        {
            IDfOperationError error = (IDfOperationError) errors.get(i);
            IDfOperationNode errorNode = error.getNode();
            // An error with no node, or one not in the map, is reported against the operation with
            // a null node.
            IOperationNode node = errorNode == null ? null : nodesByExportNode.get(errorNode.getId().toString());
            operation.reportError(node, error.getErrorCode(), error.getMessage(), error.getException());
            // The failed node is skipped by the node actions of this step, which would find no
            // file.
            if (node != null)
                node.setIgnoreNodeActions(true);
        }
    }

    /**
     * Writes all of reader into a new "reader*.xml" file in directory, as UTF-8 whatever the
     * reader's source. The reader is read to its end and left open.
     */
    private static IDfFile writeFile(Reader reader, File directory) throws DfException
    {
        try
        {
            File file = File.createTempFile("reader", ".xml", directory);
            Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8);
            try
            {
                char[] buffer = new char[4096];
                // read returns -1 at the end of the reader.
                for (int n; (n = reader.read(buffer)) > 0; )
                    writer.write(buffer, 0, n);
            }
            finally
            {
                // Closing flushes the writer; it also runs when a read fails.
                writer.close();
            }
            return new DfFile(file.getPath());
        }
        catch (IOException e)
        {
            throw new DfException(e);
        }
    }
}
