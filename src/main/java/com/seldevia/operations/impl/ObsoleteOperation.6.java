package com.seldevia.operations.impl;

import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.registry.DfRegistryUtils;
import com.seldevia.registry.IDfCheckedOutObject;
import com.seldevia.registry.IDfClientRegistryInternal;
import java.io.File;
import java.util.Date;

/**
 * Abstract base class for all operation implementations
 * It provides the support methods used by various operations.
 */
@SuppressWarnings("deprecation")
public abstract class ObsoleteOperation extends DfObject implements IOperation
{
    /**
     * Returns false for control characters and for the punctuation characters
     * that may not appear in a short file name.
     */
    public boolean isValidShortFileNameChar(char ch) {
        boolean isValidChar = true;
        // Control characters are rejected here, but the switch below still runs; it rejects only
        // the printable punctuation listed.
        if (ch <= '\u001f' || ch == '\u007f')
            isValidChar = false;

        switch (ch)
        {
            case ' ':
            case '!':
            case '"':
            case '#':
            case '$':
            case '%':
            case '&':
            case '\'':
            case '(':
            case ')':
            case '*':
            case '+':
            case ',':
            case '-':
            case '.':
            case '/':
            case ':':
            case ';':
            case '<':
            case '=':
            case '>':
            case '?':
            case '@':
            case '[':
            case '\\':
            case ']':
            case '^':
            case '_':
            case '`':
            case '{':
            case '|':
            case '}':
            case '~':
                isValidChar = false;
                break;
            default:
                break;
        }
        return isValidChar;
    }

    /**
     * Returns a unique name using the supplied suggested name, directory,
     * extension if any.  Method checks if a file already exists with the
     * returned name and modifies the name to make it unique.
     *
     * @param dirPath Directory name
     * @param suggestedName Proposed filename
     * @param extension file extension
     * @param useLongFilename use long file name?
     * @param fileSeparator separator to use; a blank means the platform separator
     * @return unique name
     * @throws DfException
     */
    public String createUniqueFilename(String dirPath, String suggestedName,
    String extension, boolean useLongFilename,
    char fileSeparator) throws DfException
    {
        String retval = null;

        StringBuffer dir     = null;
        char idx = fileSeparator;      // a blank separator means the platform separator
        if (idx == ' ')
            idx = (File.separator).charAt(0);
        StringBuffer ext = null;
        StringBuffer fileName = null;
        String ucFilename = null;
        String baseFileName = null;
        int totalPathLength = 0;
        int lenDifference   = 0;
        int allowenceForUniqueNumbers = 4;
        int numberOfChars   = 0;
        char currentChar    = ' ';
        StringBuffer fullPath = null;
        File theFile = null;
        int fileNumber = 0;
        String fileNumberString = null;
        String upperSuggestedName;
        String upperExtension;

        //sizes for short name and full path
        int shortNameSize = 8;
        int maxFullPathSize = 250;

        dir = new StringBuffer(dirPath);

        // A separator is added only when it is missing, so a dirPath that already ends in one
        // doesn't get a doubled separator. An empty dirPath stays empty, which makes the path
        // relative.
        if ( dir.length() > 0 && (dir.charAt(dir.length() - 1) != idx) )
            dir.append(idx);

        ext = new StringBuffer(extension);

        // A dot is put in front only when one is missing, so "txt" and ".txt" give the same
        // result.
        if (ext.length() > 0 && ext.charAt(0) != '.' )
            ext.insert(0, '.');

        fileName = new StringBuffer();

        // Strip the extension if the suggested name already ends with it
        upperSuggestedName = suggestedName.toUpperCase();
        upperExtension = ext.toString().toUpperCase();
        // The match ignores case, and the cut uses ext's length, which includes the added dot.
        // With an empty extension endsWith("") is true and nothing is removed.
        if ( upperSuggestedName.endsWith(upperExtension) ) {
        	suggestedName = suggestedName.substring(0,suggestedName.length() - ext.length());
        }

        if (useLongFilename)
        {
            //add suggested name as is
            fileName.append(suggestedName);
        }
        else
        {
            // For a short filename keep the first 8 valid characters of the suggested name
            int sizeFileName = shortNameSize; // max name size: 8.3
            // skip invalid file name characters
            numberOfChars = suggestedName.length();
            for (int cnt = 0; cnt < numberOfChars; cnt++)
            {
                currentChar = suggestedName.charAt(cnt);
                if (isValidShortFileNameChar(currentChar))
                {
                    fileName.append(currentChar);
                    // Only characters that pass the check count toward the 8. Scanning stops at 8,
                    // so a name with fewer valid characters can come out shorter, or even empty.
                    if (fileName.length() == sizeFileName)
                        break;
                }
            }
        }
        // Four characters are kept in reserve so a counter suffix still fits under the 250 limit.
        // Example: dir 240, name 8, ext 4 gives 256, 6 over, so the name drops to 2 characters.
        totalPathLength = (fileName.length() + ext.length() + dir.length()) + allowenceForUniqueNumbers ;
        if (totalPathLength > maxFullPathSize)
        {
             lenDifference = (totalPathLength - maxFullPathSize);
             // The name is never cut to zero or below; if the overflow is as long as the name or
             // longer, the path is left over the limit.
             if (lenDifference < fileName.length())
                 fileName.setLength(fileName.length() - lenDifference);
        }

        ucFilename = fileName.toString();
        baseFileName = ucFilename;

        while (true)
        {
            fullPath = new StringBuffer();

            fullPath.append(dir.toString());
            fullPath.append(fileName.toString());
            fullPath.append(ext.toString());

            theFile = new File(fullPath.toString());
            // fileName goes through a range of names and
            // the first one that does not exist yet is returned.
            if (!theFile.exists())
            {
                retval = fullPath.toString();
                break;
            }

            // The counter starts at 0, so the first retry after the plain name is the base with
            // "0" appended, then "1", and so on. It only grows, so the loop ends at the first name
            // with no existing file.
            fileNumberString = (String.valueOf(fileNumber++)).trim();

            // For short names, shorten the base so that base and number fit in 8 characters.
            if (!useLongFilename)
                if (baseFileName.length() + fileNumberString.length() > 8)
                    baseFileName = baseFileName.substring(0, fileName.length() - fileNumberString.length());

            fileName = new StringBuffer();
            fileName.append(baseFileName);
            fileName.append(fileNumberString);
        }
        return retval;

    }

    /*
     * Marks the inline entity children of the node (and, for inline parents or children checked out
     * in the same operation, their descendants) with the given root object id, and records
     * the parent id on every non-inline child.
     */
    public void processChildrenForInlineEntityAndSharedByDocument(DfOperationNode node, IDfId parentId, boolean inline) throws DfException
    {
        // a non-inline call on an inline entity does nothing
        if(inline == false && DfOpUtils.isInlineEntity(node))
        {
           // This guard works only on the top-level call; recursive calls always pass inline as
           // true.
           return;
        }
        //do the same for each of it's children
        boolean hasChildren = node.hasChildren();
        if(hasChildren)
        {
            IDfList childList = node.getChildren();
            for(int i = 0 ; i  < childList.getCount(); i++)
            {
                DfOperationNode childNode = (DfOperationNode)childList.get(i);
                boolean inlineFlag = DfOpUtils.isInlineEntity(childNode);
                if(inlineFlag)
                {
                	childNode.getOperationObject().setInlineEntRegEntry(true);
                	childNode.getOperationObject().setWorkFilesRegEntry(false);
                	childNode.getOperationObject().setRootObjectId(parentId);
                	// Every inline descendant gets the same root id, the one passed in at the top,
                	// not its own direct parent's id.
                	processChildrenForInlineEntityAndSharedByDocument(childNode, parentId, true);
                }
                else
                {
               	   // A non-inline child is marked only under an inline parent or when it is
               	   // checked out together with its parent. In both cases its descendants are then
               	   // walked as inline.
               	   if(inline  || sameOperationCheckout(childNode) )
               	   {
                	    childNode.getOperationObject().setInlineEntRegEntry(true);
                	    childNode.getOperationObject().setWorkFilesRegEntry(true);
                	    childNode.getOperationObject().setRootObjectId(parentId);
                        processChildrenForInlineEntityAndSharedByDocument(childNode, parentId, true);
               	   }
                    DfOperationObject operationObject = childNode.getOperationObject();
                   // record the parent on the child so all parents of a shared child are known
                   IDfList parentIds = operationObject.getParentIdReferences();
                   // The list is created lazily and put on the operation object, so later calls
                   // append to the same list. A child reached from several parents gets every
                   // parent id, and reaching it again adds duplicates.
                   if (parentIds == null)
                   {
                       parentIds = new DfList();
                       operationObject.setParentIdReferences(parentIds);
                   }
                   parentIds.appendId(parentId);
                }
            }
        }
    }

    /**
     * Returns true if the node is a child link in a checkout operation that also
     * contains its parent, and the node has a file.
     */
    private boolean sameOperationCheckout(DfOperationNode childNode) throws DfException
    {
    	boolean retValue = false;
		boolean inSameOperation=false;
    	INodeRelationship relation = childNode.getParentNodeRelation();
        if (relation.getLinkType() == DfOpConstants.CHILD_LINK)
        {
        	String opType = childNode.getOperation().getOperationType();
        	boolean isCheckout = opType.equals("Checkout");
        	DfOperationNode parent = (DfOperationNode)(childNode.getParent());
        	String parentObjectId = parent.getObjectId().getId();
        	//loop over the operation nodes to see if the parent is in the same operation.
        	IDfList nodes = childNode.getOperation().getNodes();
        	for(int i = 0;i < nodes.getCount();i++)
        	{
        		DfOperationNode nextNode = (DfOperationNode)(nodes.get(i));
        		// This matches on object id, so any node in the operation with the parent's id
        		// counts as the parent.
        		if(parentObjectId.equals(nextNode.getObjectId().getId()))
        		{
        			inSameOperation = true;
        			break;
        		}
        	}
    	    // Both must hold: the operation is a checkout, and the parent node is in the same
    	    // operation. A child without a file still gives false.
    	    if(isCheckout && inSameOperation)
    	    {
    		    IDfFile file = childNode.getEffectiveObject().getFile(null);
    		    if(file != null)
    			    retValue = true;
    	    }
        }
        return retValue;
    }

    /**
    * Return the Destination Folder Id from the operation cache.
    * @return DestinationFolderId
    */
    public IDfId getDestinationFolderId() throws DfException
    {

        return getOperationCache().getDestinationFolderId();
    }

    /**
     * Return flag indicating if checked out file text content has been modified.
     * @param node
     * @return boolean
     */
    public boolean isCheckedOutFileModified(DfOperationNode node)
    {
        // Starts out true, so a missing registry entry or any DfException counts as modified.
        boolean modified = true;
        try
        {
        	IDfFile file = node.getFile();
		IDfClientRegistryInternal registry = getClientRegistry();
        	String fullPath = file.getFullPath();
        	IDfCheckedOutObject obj = registry.getCheckedOutObjectByPath(fullPath);
            if (obj != null)
            {
        	    String originalModDate = obj.getModified();
        	    File actualFile = new File(fullPath);
        	    String fileModDate = DfRegistryUtils.formatLastModified(new Date(actualFile.lastModified()));
        	    // A null recorded date, or one that differs from the file's current timestamp,
        	    // counts as modified. The comparison ignores case because both dates are strings
        	    // formatted by DfRegistryUtils.
        	    modified = !(originalModDate != null && originalModDate.equalsIgnoreCase(fileModDate));
            }
        }
        catch(DfException ex)
        {
            // treat the file as modified
            modified = true;
        }
        return modified;
   }

    /**
     * get the dql statement for dm_relation using the object id and Peer_Relation_Names.
     * @param objId Object Id
     *
     * @result string
     */
    public String getRelationDql(String objId) throws DfException
    {
        IDfList relationNames = null;
        int cnt = 0;
        String sql = null;
        StringBuffer str = new StringBuffer(200);
        str.append("select r_object_id, description, child_id from dm_relation where parent_id = '");
        // Single quotes are doubled so the id can't close the DQL string literal early. A null
        // objId becomes the text "null".
        str.append(String.valueOf(objId).replace("'", "''")).append("'");
        relationNames = getProperties().getList("Peer_Relation_Names");
        if (relationNames != null)
        {
            cnt = relationNames.getCount();
            if (cnt > 0)
            {
                str.append(" and (");
                for (int i=0; i<cnt; i++)
                {
                    // The relation names are joined with "or" inside parentheses so they don't
                    // loosen the parent_id condition. With no names, or an empty list, there is no
                    // name filter at all.
                    if (i > 0)
                        str.append(" or ");
                    str.append("relation_name = '").append(String.valueOf(relationNames.get(i)).replace("'", "''")).append("'");
                }
                str.append(")");
            }
        }
        sql = str.toString();
        return sql;
    }

}
