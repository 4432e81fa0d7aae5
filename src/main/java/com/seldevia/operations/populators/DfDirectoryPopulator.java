package com.seldevia.operations.populators;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.impl.documentation.Visibility;
import com.seldevia.fc.common.impl.documentation.VisibilityType;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfNodeRelationship;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfOperationNodeFactory;
import com.seldevia.operations.impl.DfFile;
import com.seldevia.operations.impl.DfNodeRelationship;
import com.seldevia.operations.nodes.impl.IOperationNode;

import java.io.File;

/**
 * Populates a node tree with the contents of a directory.  See DfPopulator class for more
 * information.
 *
 * The process method accepts an IDfFile, a java.io.File or a pathname (java.lang.String)
 * as an argument.
 *
 * @see com.seldevia.operations.populators.DfPopulator
 *
 */
@Visibility(visibility = VisibilityType.PUBLIC)
public class DfDirectoryPopulator extends DfPopulator
{
    /**
     * Default constructor
     */
    public DfDirectoryPopulator()
    {
        super();
    }

    /**
     * Populates a node tree with the contents of a directory.
     * Returns null if the argument is of an unsupported type or is not a directory.
     */
    public IDfOperationNode process(Object newObject)
        throws DfException
    {
        IDfFile fileSpec = null;
        File fileObj = null;

        // The type checks are not exclusive. If an object matches more than one, the last matching
        // branch sets both variables.
        if (newObject instanceof String) {
            fileSpec = new DfFile ((String) newObject);
            fileObj = new File ((String) newObject);
        }
        if(newObject instanceof IDfFile) {
            fileSpec = (IDfFile) newObject;
            fileObj = new File (((IDfFile) newObject).getFullPath ());
        }
        if (newObject instanceof File) {
            fileSpec = new DfFile (((File) newObject).getAbsolutePath ());
            fileObj = (File) newObject;
        }
        // Null or any other argument type ends here. Past this point fileObj is always set.
        if (fileSpec == null) {
            return null;
        }

        // A missing path or a regular file also yields null rather than an exception.
        return (fileObj.isDirectory () ) ? addDirectoryInternal (fileSpec, fileObj) : null;
    }

    /**
     * Adds a sub-node that has the contents of the input directory to the tree.
     */
    private IDfOperationNode addDirectoryInternal (IDfFile fileSpec, File fileObj)
    	throws DfException
    {
        // The node is flagged as a directory before its entries are added under it.
        IDfOperationNode folderNode = getContext ().getNodeFactory ().newNode (fileSpec);
        ((IOperationNode) folderNode).setIsFileDirectory (true);
        addDirectoryNode (fileObj, folderNode);
        return folderNode;
    }

    /**
     @param file - directory File
     @param folderNode - node of the directory

     Iterates through the contents of the directory and adds each entry to the node
     tree builder, linked to the directory node by a folder relationship.
     */
    private void addDirectoryNode (File file, IDfOperationNode folderNode)
    	throws DfException
    {
        // listFiles gives null on an I/O error, and then the folder node keeps no children. The
        // order of entries is not guaranteed.
        File[] fileList = file.listFiles ();
        if (fileList == null) {
            // directory could not be read
            return;
        }
        IDfNodeRelationship operationEdge;

        IDfOperationNodeFactory nodeFactory = getContext ().getNodeFactory ();
        for (int i = 0; i < fileList.length; ++i)
        {
            File fileObj = fileList[i];
            // Each entry gets its own folder-link edge from this directory node. Entries go to the
            // tree builder by path, without recursing here.
            operationEdge = nodeFactory.newNodeRelationship (folderNode.getId (), null, DfNodeRelationship.FOLDER_LINK);
            getContext ().getNodeTreeBuilder ().add (folderNode, operationEdge, fileObj.getPath ());
        }
    }

    /**
     * Returns the contents of the directory specified by the input argument
     */
    protected File[] getDirectoryContents (File fileSpec)
    {
        // This can return null, like listFiles above.
        return fileSpec.listFiles ();
    }
}
