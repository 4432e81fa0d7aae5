/*
 * Builds the folder part of an operation node tree once a document's chunks have been parsed.
 * endDocument calls SetLocationForChunks, which walks each mapped chunk, turns each location
 * template into a folder path (resolving aliases and relative steps against a parent or start
 * folder), and calls SetLocation. SetLocation gives every distinct resolved path a single folder
 * node, shared through m_newFolderNodes, and hangs the chunk under it. The resulting folder keys
 * are then passed to DfSetMetadata to apply folder metadata.
 */
package com.seldevia.xml;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfBasicAttributes;
import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.common.DfDRL;
import com.seldevia.operations.common.DfResources;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.IOperation;
import com.seldevia.operations.inbound.impl.DfInboundOperationObject;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.xml.common.DfConfigOutputHandler;
import com.seldevia.xml.common.DfContextStack;
import com.seldevia.xml.common.DfLocationInfo;
import com.seldevia.xml.common.DfMapping;
import com.seldevia.xml.common.DfNodeMappingKey;
import com.seldevia.xml.common.DfSetMetadata;
import com.seldevia.xml.common.IDfNodeTreeBuilder;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class DfNodeTreeBuilder extends DfConfigOutputHandler implements IDfNodeTreeBuilder
{
   /**
    * Operation that errors are reported to; SetLocation also uses its session to run DRL queries.
    */
   protected IOperation m_operation;
   /**
    * Cache from resolved folder path (or object id) to the folder node created for it, so chunks
    * that target the same location share one folder node instead of each creating its own.
    */
   private Hashtable m_newFolderNodes;
   /**
    * Mapping that SetLocation adds each folder node to under a fresh key.
    */
   private DfMapping m_nodeMapping;
   /**
    * Session used only by resolveAlias to resolve alias references in path templates.
    */
   private IDfSession m_session;

   public DfNodeMappingKey SetLocation(DfNodeMappingKey nodeKey, String strPath,
      String strFolderType) throws DfException
   {
      // The chunk node is fetched first so that errors raised below can be reported against it.
      IOperationNode oChunkNode = getNodeMappingValue(nodeKey);
      IOperationNode oNewFolderNode = null;
      try
      {
         // A plain path is used unchanged; only a valid DRL is rewritten, and an invalid DRL also
         // falls through as the raw string.
         String strResolvedPath = strPath;
         if (isDRL(strPath))
         {
            DfDRL oDrl = new DfDRL(strPath);
            if (oDrl.isDRLValid())
            {
               int nSpecType = oDrl.typeOfObjSpec();
               switch (nSpecType)
               {
                  case 1: //query spec, resolve it to an object id
                  {
                     String querySpec = oDrl.objSpec();
                     // For example, a spec of "dm_folder where object_name='x'" becomes "select
                     // r_object_id from dm_folder where object_name='x'".
                     String queryString ="select r_object_id from " + querySpec;
                     IDfQuery oQuery = new DfQuery();
                     oQuery.setDQL(queryString);
                     IDfCollection oRegCol = oQuery.execute(m_operation.getSession(), 1003);
                     try
                     {
                        // Only the first row is used; if the query returns no rows,
                        // strResolvedPath keeps the original DRL string.
                        if (oRegCol.next())
                        {
                           strResolvedPath = oRegCol.getString("r_object_id");
                        }
                     }
                     finally
                     {
                        // The collection is closed in finally so it is released even when reading
                        // the row throws.
                        oRegCol.close();
                     }
                     break;
                  }
                  case 3:
                    strResolvedPath = oDrl.objSpec();
                     break;
                  case 0:
                     strResolvedPath = oDrl.objSpec();
                     break;
                  // Any other spec type cannot be mapped to a folder, so the error is reported on
                  // the chunk's operation, logged and thrown, and no folder node is created.
                  default:
                  {
                     DfException oDF = new DfException();
                     String strErr = DfOperationError.getStringForErrorCode(1077);
                     strErr = DfResources.doStringSubstitution(strErr, "%FOLDER_NAME%", strPath);
                     oDF.setMessage(strErr);
                     oChunkNode.getOperation().reportError(oChunkNode, 1077, strErr, oDF);
                     DfLogger.error(this, strErr, null, oDF);
                     throw oDF;
                  }

               }
            }
         }
         // Reuses an existing folder node for the same resolved path; a new one is created and
         // cached only on the first request for that path.
         oNewFolderNode = (IOperationNode)m_newFolderNodes.get(strResolvedPath);
         if (oNewFolderNode == null)
         {
            oNewFolderNode = createFolderNode(strFolderType, strResolvedPath);
            m_newFolderNodes.put(strResolvedPath, oNewFolderNode);
         }
      }
      catch( IOException ioExcept )
      {
         // Any IOException raised in the try block is wrapped in a DfException, reported against
         // the chunk with error code 0, logged and rethrown.
         DfException oDF = new DfException(ioExcept);
         String strErr = "IOException: " + ioExcept.getMessage();
         oDF.setMessage(strErr);
         oChunkNode.getOperation().reportError(oChunkNode, 0, strErr, oDF);
         DfLogger.error(this, strErr, null, oDF);
         throw oDF;
      }
      // The chunk becomes a child of the folder node, whether that node was just created or
      // reused.
      oNewFolderNode.appendChild(oChunkNode);

      IDfId folderId = oNewFolderNode.getOperationObject().getObjectId();
      DfBasicAttributes oBasicProps = (DfBasicAttributes)oNewFolderNode.getOperationObject().getOpProperties().getPersistentProps();
      // Folder ids are recorded on the chunk only when the folder node's properties hold a valid
      // object id. The first such folder becomes the primary folder and every later one is added
      // as a secondary folder, so call order decides which location is primary.
      if ((oBasicProps.isObjectIdValid()))
      {
         DfInboundOperationObject oInbObj = (DfInboundOperationObject)oChunkNode.getOperationObject();
         if (oInbObj.getPrimaryFolderId() == null)
            oInbObj.setPrimaryFolderId(folderId);
         else
            oInbObj.addSecondaryFolderForNewObject(folderId);
      }
      //put the folder node in nodeMapping under a new key
      DfNodeMappingKey folderNodeKey = new DfNodeMappingKey();
      // The folder node is stored under a newly created key so that later lookups can find it in
      // the node mapping.
      m_nodeMapping.set(folderNodeKey, oNewFolderNode);

      // The returned key is what callers hand to DfSetMetadata to apply folder metadata.
      return getNodeMappingKey(oNewFolderNode);
   }

   /**
    * Runs the end-of-document steps in a fixed order: prolog first, then chunk locations, then
    * repeating attributes.
    */
   public void endDocument(DfContextStack c) throws Exception
   {
      AddPrologToNodes();
      SetLocationForChunks(c);
      setRepeatingAttrsOnNodes();
   }

   /**
    * Replaces an alias reference starting at the first '%' with its resolved value; a template
    * without '%' is returned unchanged.
    */
   private String resolveAlias(String strAliasTemplate) throws DfException
   {
      int nIndex = strAliasTemplate.indexOf("%");
      if (nIndex != -1) //it is GTE 0
      {
         //first try everything from the % on as the alias, i.e. "%MyAlias";
         //if that fails, try only the part up to the next /
         //i.e. "%MyAlias/MyPathWithinAlias"
         String strAlias = strAliasTemplate.substring(nIndex); //remove all up to the %
         // First tries the whole rest of the template as the alias. For "%A/sub" that means
         // "%A/sub", which normally fails and falls back to "%A".
         String strResolvedAlias = m_session.resolveAlias(null, strAlias);
         if (strResolvedAlias == null || strResolvedAlias.length() <= 0)
         {
            //Note we will get here if the strAlias is invalid
            int nIndex2 = strAliasTemplate.indexOf("/", nIndex); //first / after the alias start
            if (nIndex2 != -1)
            {
               // For "%A/sub" the alias is "%A"; if it resolves to "/root", the result is
               // "/root/sub". If this also fails, the template is returned unchanged.
               strAlias = strAliasTemplate.substring(nIndex, nIndex2);
               strResolvedAlias = m_session.resolveAlias(null, strAlias);
               if (strResolvedAlias != null && strResolvedAlias.length() > 0)
               {
                  strAliasTemplate = strResolvedAlias + strAliasTemplate.substring(nIndex2);
               }
            }
         }
         else
         {
            // When the whole tail resolved and the template starts with the alias, the resolved
            // value replaces the entire template.
            if (nIndex == 0)
            {
               strAliasTemplate = strResolvedAlias;
            }
            else
            {
               strAliasTemplate = strAliasTemplate.substring(0, nIndex-1) + strResolvedAlias;
            }
         }
      }
      return strAliasTemplate;
   }

   /**
    * Walks every chunk in the chunk list and gives each unmapped chunk its folder locations.
    * Chunks without a node mapping are skipped.
    */
   public void SetLocationForChunks(DfContextStack c) throws Exception
   {
      Vector oChunkList = getChunkList();
      int nSize = oChunkList.size();
      for (int nChunk = 0; nChunk<nSize; nChunk++)
      {
         DfNodeMappingKey nodeKey = (DfNodeMappingKey)oChunkList.elementAt(nChunk);
         DfOperationNode oChunkNode = (DfOperationNode)getNodeMappingValue(nodeKey);
         if (oChunkNode != null) //got node mapping
         {
            String strChunkId = nodeKey.getObjectId();
            DfLocationInfo oCurLoc = nodeKey.getLocationInfo();
            //a read-only chunk that gets an object of its own is not mapped to a location
            DfInboundOperationObject oOpObj = (DfInboundOperationObject)oChunkNode.getOperationObject();
            // Read-only chunks that become objects of their own are left out of location mapping
            // entirely.
            if (oChunkNode.isReadOnly() && oOpObj.shouldMakeObjectForChunk())
            {
               continue;
            }
            // Only chunks without an object id are placed in folders; chunks that already have an
            // id keep their existing location.
            if (strChunkId == null || strChunkId.length() == 0 ) //need to map
            {
               DfLocationInfo oParentLocation = oCurLoc.getParentLocationInfo();
               // The parent-relative branch applies only when the node has no destination folder
               // and a parent location with entries exists. Otherwise the start-folder branch
               // below is used.
               if (oChunkNode.getDestinationFolderId() == null && oParentLocation != null &&
                   (oParentLocation == null || oParentLocation.getLocationInfo() != null))
               {
                  Vector vParentLoc = oParentLocation.getLocationInfo();
                  if (vParentLoc != null)
                  {
                     Enumeration efString = vParentLoc.elements();
                     // Each entry of the current location is processed once for every parent
                     // location entry, so two parent entries lead to two SetLocation calls per
                     // current entry.
                     while (efString.hasMoreElements())
                     {
                        DfLocationInfo.DfLocationInfoEntry oParentLocInfo = (DfLocationInfo.DfLocationInfoEntry)efString.nextElement();
                        String strResolved = oParentLocInfo.getResolvedPath();
                        // The parent path is read from the repository only once and then cached on
                        // the parent entry with setResolvedPath.
                        if (strResolved == null || strResolved.length() == 0)
                        {
                           //we resolve the parent folder path the first time we need it.
                           IDfOperationNode oParent = (IDfOperationNode)getNodeMappingValue(nodeKey);
                           DfOperationNode oFNode = (DfOperationNode)oParent.getParent();
                           if (oFNode != null)
                           {
                              IDfId oId = oFNode.getObjectId();
                              if (oId != null && !oId.isNull())//should have obj id for folder
                              {
                                 IDfSession oSess = oFNode.getSession();
                                 IDfSysObject oSysObj = (IDfSysObject)oSess.getObject(oId);
                                 // Uses the first folder of the parent object and that folder's
                                 // first path. If the parent node or its id is missing,
                                 // strResolved stays empty or null.
                                 IDfId oFolderId = oSysObj.getFolderId(0);
                                 IDfFolder oFolder = (IDfFolder)oSess.getObject(oFolderId);
                                 strResolved = oFolder.getFolderPath(0);
                                 oParentLocInfo.setResolvedPath(strResolved);
                              }
                           }
                        }
                        Vector oEntries = oCurLoc.getLocationInfo();
                        Enumeration eLoc = oEntries.elements();
                        while (eLoc.hasMoreElements())
                        {
                           DfLocationInfo.DfLocationInfoEntry oLocInfo = (DfLocationInfo.DfLocationInfoEntry)eLoc.nextElement();
                           String strPathTemplate = oLocInfo.getTemplateValue();
                           String strFolderType = oLocInfo.getFolderType();
                           if (strPathTemplate != null && strPathTemplate.length() != 0)
                           {
                              // Aliases are expanded before relative resolution, so "%A/../x" is
                              // resolved against the alias value rather than the parent path.
                              strPathTemplate = resolveAlias(strPathTemplate);
                              String strFolderPath = getResolvedPath(strPathTemplate, strResolved);
                              oLocInfo.setResolvedPath(strFolderPath);
                              DfNodeMappingKey folderNodeKey = SetLocation(nodeKey, strFolderPath, strFolderType);
                              DfSetMetadata.setMetadata(folderNodeKey, oLocInfo.getFolderMetaData(), this, nodeKey.getXMLChunk(), null, null, null, c);
                           }
                           else //no template, use the parent path as is
                           {
                              // With no template, the chunk goes directly into the parent's
                              // folder. If no parent path could be found, the path is still
                              // recorded but no folder node is made.
                              oLocInfo.setResolvedPath(strResolved);
                              if (strResolved != null)
                              {
                                 DfNodeMappingKey folderNodeKey = SetLocation(nodeKey, oLocInfo.getResolvedPath(), strFolderType);
                                 DfSetMetadata.setMetadata(folderNodeKey, oLocInfo.getFolderMetaData(), this, nodeKey.getXMLChunk(), null, null, null, c);
                              }
                           }
                        }
                     }
                  }
               }
               else
               {
                  // Without a usable parent location, templates are resolved against the start
                  // folder of the chunk's own location.
                  String strStartFolder = oCurLoc.getStartFolder();
                  Vector oEntries = oCurLoc.getLocationInfo();
                  Enumeration eLoc = oEntries.elements();
                  while (eLoc.hasMoreElements())
                  {
                     DfLocationInfo.DfLocationInfoEntry oLocInfo = (DfLocationInfo.DfLocationInfoEntry)eLoc.nextElement();
                     String strPathTemplate = oLocInfo.getTemplateValue();
                     String strFolderType = oLocInfo.getFolderType();
                     if (strPathTemplate != null && strPathTemplate.length() != 0)
                     {
                        strPathTemplate = resolveAlias(strPathTemplate);
                        String strFolderPath = getResolvedPath(strPathTemplate, strStartFolder);
                        oLocInfo.setResolvedPath(strFolderPath);
                        DfNodeMappingKey folderNodeKey = SetLocation(nodeKey, strFolderPath, strFolderType);
                        DfSetMetadata.setMetadata(folderNodeKey, oLocInfo.getFolderMetaData(), this, nodeKey.getXMLChunk(), null, null, null, c);
                     }
                     else //no template, only record the start folder
                     {
                        // An entry with no template only records the start folder as its path; no
                        // folder node or metadata is created for it.
                        oLocInfo.setResolvedPath(strStartFolder);
                     }
                  }
               }
            }
         }
      }
   }

	/**
	 * Returns the fully qualified folder path, given a template of the path to be derived.
	 * The template path may be relative to the path passed in, or an absolute (i.e. explicit)
	 * path.  If the template path is absolute, that path will be returned as the fully qualified
	 * path, otherwise the two paths will be concatenated properly.
	 * @param strPathTemplate String path template to find the fully qualified folder path of
	 * @param strParentPath String parent path a relative template is resolved against
	 * @return String fully qualified path resolved from the template
	 * @exception DfException
	 */
	private String getResolvedPath(String strPathTemplate, String strParentPath)
	throws DfException
	{
		// A DRL template is returned as is and is later resolved by SetLocation; strParentPath is
		// ignored for it.
		String strResolved = strPathTemplate;
		if (isDRL(strPathTemplate))//accept drl
		{
		   strResolved = strPathTemplate;
		}
		else
		{
    		// Trailing slashes are removed from both paths so that joining them cannot produce
    		// "//".
    		char []carrPath;
    		//Start with a valid starting path
    		if (strParentPath == null)
                strParentPath = DfConstants.EMPTY_STRING;
            //Trailing slashes are stripped off both paths (except after a relative step) so that they
            //can be joined without doubled slashes.
            if(strParentPath.endsWith("/"))
            	strParentPath = strParentPath.substring(0, strParentPath.length()-1);
			// A trailing "./" is kept so that the "./" branch below can still match it. For
			// example, "./" with parent "/a" gives "/a/", which the final trim turns into "/a".
			if (strPathTemplate.endsWith("/") && !strPathTemplate.endsWith("./"))
				strPathTemplate = strPathTemplate.substring(0, strPathTemplate.length()-1);
    		//each leading ../ strips one sub-path off the parent path
    		if (strPathTemplate.startsWith("/")) //then it was an absolute path, return it fully qualified
    		    strResolved = strPathTemplate;
    		else if (strPathTemplate.startsWith("./")) //then the "current folder" was specified, just add it to relative path
    		    strResolved = strParentPath + strPathTemplate.substring(1);
    		else if (strPathTemplate.startsWith("../"))
    		{
    			// Counts the leading "../" steps. For "../../x", nPos goes from 3 to 6 and the
    			// count from 1 to 2; the loop stops because "x" does not start with "../".
    			int nRelativeCount = 1; //in ../ terms
                int nPos = 3;
    		    int nLen = strPathTemplate.length();
    			while (strPathTemplate.startsWith("../", nPos) && nPos < nLen)
    			{
                    nPos = nPos+3;
    			    ++nRelativeCount;
    			}
    			//i.e. relative path root + pathtemplate relative
    			carrPath = strParentPath.toCharArray();
    			int nSubPathCount = 0;
    			// Scans the parent path from the end and counts slashes. For parent "/a/b/c" and
    			// count 2, the second slash from the right is at index 2, giving "/a/" + "x" =
    			// "/a/x".
    			for (int i=carrPath.length-1; i>=0; i--)
    			{
    			    if (carrPath[i]=='/')
    			    {
                        ++nSubPathCount;
                        if (nSubPathCount == nRelativeCount)
                        {
                            //found the ancestor path the template is relative to.
                            strResolved = strParentPath.substring(0, i+1) + strPathTemplate.substring(3*nRelativeCount);
                            break;
                        }
    			    }
                }
                // More steps than slashes, such as "../../x" against "/a", are reported as error
                // 1068 and logged without throwing, and the parent path itself is used.
                if   (nSubPathCount != nRelativeCount)//went above the root
                {
                    String strErr = DfOperationError.getStringForErrorCode(1068);
                    strErr = DfResources.doStringSubstitution(strErr, "%PARENT_PATH%", strParentPath);
                    m_operation.reportError(null, 1068, strErr, null);
                    DfLogger.error(this, strErr, null, null);
                    strResolved = strParentPath;
                }
    		}
            else //relative path, append to current
            {
                // A plain relative template is appended with a slash. With a null or empty parent,
                // "x" becomes "/x".
                strResolved = strParentPath + '/' + strPathTemplate;
            }
            // Removes a trailing slash left by the "./" case, but a lone "/" is kept as the root
            // path.
            if (strResolved.length() > 1 && strResolved.endsWith("/"))
                strResolved = strResolved.substring(0, strResolved.length()-1);
		}

		return strResolved;
	}

}
