/*
 * Works out which XML application governs a node's file, copies that application's settings into
 * the operation, and then builds child nodes from the file's content. The static execute makes a
 * fresh instance and runs executeInternal, which first reads the file's encoding. It then settles
 * on an application name from the node, its category, the file's doctype or a default, and
 * resolves it to an application folder and a dm_xml_config object. Next it downloads the DTD or
 * schema support files and hands the node to the HTML or XML node builder. Any downloaded remote
 * files are removed in a finally block once the work ends.
 */
package com.seldevia.xml;

import com.seldevia.com.DfClientX;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFolder;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.IDfProperties;
import com.seldevia.operations.DfCancelCheckoutOperation;
import com.seldevia.operations.IDfOperationInternal;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.operations.common.DfResources;
import com.seldevia.operations.impl.DfOpConstants;
import com.seldevia.operations.impl.DfOperationError;
import com.seldevia.operations.impl.DfOperationObject;
import com.seldevia.operations.impl.DfXMLUtils;
import com.seldevia.operations.impl.IExportOperation;
import com.seldevia.operations.impl.INodeRelationship;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import com.seldevia.registry.IDfClientRegistryInternal;
import com.seldevia.xml.common.DfAssert;
import com.seldevia.xml.common.DfEncodingInfo;
import com.seldevia.xml.common.DfXMLDeclException;
import com.seldevia.xml.common.DfXMLObjectFactory;
import com.seldevia.xml.common.IDfXMLApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DfDetectAppAndBuildNodes
{
  /**
   * Built in executeInternal from the node's session, so it is null until execute runs and is tied
   * to that session.
   */
  private DfXMLUtils m_utils;
  /**
   * Keeps "xml_link" from being appended to CompoundRelationNames more than once by this instance.
   */
  private boolean m_compoundRelationNameAdded;

  public DfDetectAppAndBuildNodes()
  {
    m_utils = null;
    m_compoundRelationNameAdded = false;
  }

  /**
   * A new instance per call means the two fields start fresh for every node processed.
   */
  public static void execute(IDfOperationNode node)
    throws DfException
  {
    new DfDetectAppAndBuildNodes().executeInternal(node);
  }

  /**
   * Each early exit is a labeled break to a plain return, so node building is skipped but the
   * finally cleanup still runs. Errors found on the way are reported on the node through
   * reportError rather than thrown; only exceptions from reading or building propagate.
   */
  private void executeInternal(IDfOperationNode inode)
    throws DfException
  {
    // The cast requires the concrete node implementation; any other IDfOperationNode fails here
    // with a ClassCastException.
    com.seldevia.operations.nodes.impl.DfOperationNode dfNode = (com.seldevia.operations.nodes.impl.DfOperationNode)inode;
    DfOperationObject operationObject = dfNode.getOperationObject();
    IDfOperationInternal operation = (IDfOperationInternal)dfNode.getOperation();
    IDfSession session = dfNode.getSession();
    m_utils = new DfXMLUtils(session);
    boolean isModeRemote = operation.isEnabledRemoteMode();
    String dirPath = null;
    String serializedXMLFileName = null;
    FileInputStream appStream = null;
label0:
    {
label1:
        {
label2:
            {
                try
                {
                    String filePath = dfNode.getFile().getFullPath();
                    // Runs before any name resolution, so the encoding is stored on the operation
                    // object even if processing stops later. It is also reused below to open a
                    // reader for the doctype.
                    DfEncodingInfo encodingInfo = determineEncodingFromFile(filePath, operationObject);
                    String xmlAppName = dfNode.getXMLApplicationName();
                    IDfId xmlAppId = dfNode.getXMLApplicationID();
                    IDfId xmlAppFolderId = null;
                    String dtdSystemID = null;
                    // When the node already carries an application id, the whole lookup below is
                    // skipped. The folder is then found through that object's name, and
                    // dtdSystemID stays null, so no support documents are downloaded on this path.
                    if(xmlAppId != null)
                    {
                        String xmlAppFolder = ((IDfSysObject)session.getObject(xmlAppId)).getObjectName();
                        xmlAppFolderId = DfXMLUtils.getXMLApplicationId(session, xmlAppFolder);
                    } else
                    {
                        // A name that is really an object id naming a folder in this repository is
                        // swapped for the folder's own name, with the folder id kept. The docbase
                        // id is decimal, but ids embed it in hex: docbase 255 becomes "ff", so the
                        // name must contain "ff".
                        if(xmlAppName != null && xmlAppName.length() > 0 && DfUtil.isObjectId(xmlAppName))
                        {
                            int id = Integer.parseInt(session.getDocbaseId());
                            if(xmlAppName.indexOf(Integer.toHexString(id)) > -1)
                            {
                                xmlAppFolderId = new DfId(xmlAppName);
                                IDfFolder folder = (IDfFolder)session.getObject(xmlAppFolderId);
                                xmlAppName = folder.getObjectName();
                            }
                        }
                        // On checkin, only nodes reached through child, inline entity, entity or
                        // NDATA child links are processed. Any other parent link ends the work
                        // here without building nodes.
                        if(operation.getName().equals("Checkin"))
                        {
                            INodeRelationship edge = dfNode.getParentNodeRelation();
                            if(edge != null)
                            {
                                String containType = edge.getLinkType();
                                if(!DfOpConstants.CHILD_LINK.equals(containType) && !DfOpConstants.INLINE_ENTITY.equals(containType) && !DfOpConstants.ENTITY.equals(containType) && !DfOpConstants.NDATA_CHILD_LINK.equals(containType))
                                    break label0;
                            }
                            String category = operationObject.getACategory();
                            // On checkin a non-empty category takes precedence over the name on
                            // the node: clearing the name makes the category branch below pick it
                            // up.
                            if(category != null && category.length() > 0 && xmlAppName != null)
                                xmlAppName = null;
                        }
                        if(xmlAppName == null || xmlAppName.length() == 0)
                        {
                            xmlAppName = operationObject.getACategory();
                            if(xmlAppName != null && xmlAppName.length() != 0)
                            {
                                // A category that names no known application is reported as error
                                // 1071 and processing stops. Cancel checkout skips the report but
                                // still stops.
                                if(DfXMLUtils.getXMLApplicationId(session, xmlAppName) == null)
                                {
                                    if(!(operation instanceof DfCancelCheckoutOperation))
                                    {
                                        String resultString = DfOperationError.getStringForErrorCode(1071);
                                        resultString = DfResources.doStringSubstitution(resultString, "%XML_APP%", xmlAppName);
                                        operation.reportError(dfNode, 1071, resultString, null);
                                    }
                                    break label1;
                                }
                            } else
                            {
                                IDfXMLDocType xmlDocType = null;
                                try
                                {
                                    // Without a category, the file's doctype is parsed to learn
                                    // the application it declares. A missing file becomes error
                                    // 2817 and other read or declaration failures are wrapped.
                                    xmlDocType = DfXMLUtils.getXMLDoctype(DfXMLObjectFactory.getReader(filePath, encodingInfo));
                                }
                                catch(FileNotFoundException e)
                                {
                                    throw DfXMLUtils.generateDfException(new DfException(2817));
                                }
                                catch(IOException e)
                                {
                                    throw DfXMLUtils.generateDfException(e);
                                } catch (DfXMLDeclException e)
                                {
                                    throw DfXMLUtils.generateDfException(e);
                                }
                                xmlAppName = xmlDocType.getXMLApplication();
                                if(xmlAppName == null || xmlAppName.length() <= 0)
                                {
                                    // When the doctype names no application, the first candidate
                                    // from the application list is used.
                                    IDfList xmlAppFolderList = m_utils.getApplicationList(xmlDocType, filePath);
                                    if(xmlAppFolderList != null && xmlAppFolderList.getCount() > 0)
                                    {
                                        // entries are "<id>,<name>"
                                        String xmlAppStr = xmlAppFolderList.getString(0);
                                        int pos = xmlAppStr.indexOf(",");
                                        // Keeps only the text after the first comma. With no comma
                                        // indexOf gives -1, so substring(0) keeps the whole entry.
                                        xmlAppName = xmlAppStr.substring(pos + 1, xmlAppStr.length());
                                    }
                                }
                            }
                        }
                        // With nothing found, the default application is chosen by whether the
                        // file tests as HTML.
                        if(xmlAppName == null || xmlAppName.length() == 0)
                            if(m_utils.isHTML(dfNode.getFile().getFullPath()))
                                xmlAppName = "Default HTML Application";
                            else
                                xmlAppName = "Default XML Application";
                        // An application named "Ignore", in any letter case, means the file is
                        // left without child nodes.
                        if(xmlAppName.equalsIgnoreCase("Ignore"))
                            break label1;
                        DfLogger.debug(this, "XML Application name: " + xmlAppName, null, null);
                        operationObject.setXMLApplicationName(xmlAppName);
                        String schema = null;
                        // Only the first matching dm_xml_application row is used, and the
                        // collection is closed in finally even if reading it throws.
                        if(xmlAppFolderId == null)
                        {
                            if(xmlAppName != null && xmlAppName.length() > 0)
                            {
                                String queryStr = "select r_object_id, dtd_system_id, namespace from dm_xml_application where object_name=" + DfUtil.toQuotedString(xmlAppName);
                                IDfQuery query = new DfQuery();
                                query.setDQL(queryStr);
                                IDfCollection coll = query.execute(session, 1003);
                                try
                                {
                                    if(coll.next())
                                    {
                                        xmlAppFolderId = coll.getId(DfDocbaseConstants.R_OBJECT_ID);
                                        dtdSystemID = coll.getString(DfDocbaseConstants.DTD_SYSTEM_ID);
                                        schema = coll.getString(DfDocbaseConstants.SCHEMA_LOCATION);
                                    }
                                }
                                finally
                                {
                                    coll.close();
                                }
                            }
                        } else
                        {
                            IDfFolder folder = (IDfFolder)session.getObject(xmlAppFolderId);
                            dtdSystemID = folder.getString(DfDocbaseConstants.DTD_SYSTEM_ID);
                            schema = folder.getString(DfDocbaseConstants.SCHEMA_LOCATION);
                        }
                        // an XML schema location takes the place of the DTD
                        if(schema != null && schema.length() > 0 && schema.indexOf(".xsd") != -1)
                            dtdSystemID = schema;
                        // An application that cannot be found is reported as error 1074 and
                        // processing stops.
                        if(xmlAppFolderId == null)
                        {
                            String resultString = DfOperationError.getStringForErrorCode(1074);
                            resultString = DfResources.doStringSubstitution(resultString, "%XML_APP%", xmlAppName);
                            operation.reportError(dfNode, 1074, resultString, null);
                            DfLogger.error(this, resultString, null, null);
                            break label2;
                        }
                        String xmlAppFolder = xmlAppFolderId.toString();
                        // The configuration must sit in the application's folder and carry the
                        // application's own name. If none matches, error 1075 is reported and
                        // processing stops.
                        String queryStr = "select r_object_id from dm_xml_config where FOLDER(ID(" + DfUtil.toQuotedString(xmlAppFolder) + ")) and object_name=" + DfUtil.toQuotedString(xmlAppName);
                        IDfQuery query = new DfQuery();
                        query.setDQL(queryStr);
                        IDfCollection coll = query.execute(session, 1003);
                        IDfId xmlAppId2 = null;
                        try
                        {
                            if(coll.next())
                                xmlAppId2 = coll.getId(DfDocbaseConstants.R_OBJECT_ID);
                        }
                        finally
                        {
                            coll.close();
                        }
                        if(xmlAppId2 == null)
                        {
                            String resultString = DfOperationError.getStringForErrorCode(1075);
                            resultString = DfResources.doStringSubstitution(resultString, "%XML_CONFIG%", xmlAppName);
                            operation.reportError(dfNode, 1075, resultString, null);
                            DfLogger.error(this, resultString, null, null);
                            break label2;
                        }
                        // From here on xmlAppId refers to the dm_xml_config object, matching the
                        // case where the node supplied an id directly.
                        xmlAppId = xmlAppId2;
                    }
                    IDfSysObject xmlApp = (IDfSysObject)session.getObject(xmlAppId);
                    // Overwrites the name set earlier with the configuration object's name, so
                    // both paths end with the same value.
                    operationObject.setXMLApplicationName(xmlApp.getObjectName());
                    String configLocator;
                    // the config locator always resolves to the application's own id
                    try
                    {
                        configLocator = xmlApp.getString("config_locator");
                        if(configLocator != null && configLocator.length() > 0)
                        {
                            IDfId configIdFromLocator = new DfId(configLocator);
                            if(configIdFromLocator.getDocbaseId().equals(xmlAppId.getDocbaseId()))
                                configLocator = xmlAppId.toString();
                            else
                                configLocator = xmlAppId.toString();
                        }
                    }
                    catch(DfException e)
                    {
                        // A failed read of config_locator falls back to the configuration's own
                        // id, as does an empty value just below.
                        configLocator = xmlAppId.toString();
                    }
                    if(configLocator == null || configLocator.length() == 0)
                        configLocator = xmlAppId.toString();
                    operationObject.setXMLConfigLocator(configLocator);
                    String fileName = xmlApp.getObjectName();
                    // In remote mode the support files go to a subdirectory of the remote
                    // directory named after the configuration object. Otherwise they go to the
                    // client registry's user directory, which the finally block leaves in place.
                    if(isModeRemote)
                    {
                        File dir = new File(operation.getRemoteDirectory(), fileName);
                        dirPath = dir.getAbsolutePath();
                    }
                    if(dirPath == null || dirPath.length() == 0)
                    {
                        IDfClientRegistryInternal registry = operation.getClientRegistry();
                        dirPath = registry.getUserDirectory();
                    }
                    IDfProperties opProperties = operation.getProperties();
                    IDfXMLApp app;
                    try
                    {
                        // A configuration that cannot be loaded is reported as error 1076 and
                        // processing stops, with the finally cleanup still running.
                        app = m_utils.getSerializedXMLApplication(xmlAppId);
                    }
                    catch(DfException e)
                    {
                        String resultString = DfOperationError.getStringForErrorCode(1076);
                        resultString = DfResources.doStringSubstitution(resultString, "%XML_CONFIG%", xmlAppName);
                        operation.reportError(dfNode, 1076, resultString, e);
                        DfLogger.error(this, resultString, null, e);
                        break label0;
                    }
                    // The DTD validation, WIP and DDS validation flags are copied into the
                    // operation's properties, where later steps of the same operation can read
                    // them.
                    opProperties.putBoolean("DTDValidation", app.getValidation().isDTDValidation());
                    opProperties.putBoolean("AllowWIP", app.getWip().canAllowWip());
                    if(app.isPeerLinkRuleEnabled() && !m_compoundRelationNameAdded)
                    {
                        // The list is created and stored when absent, so the append below always
                        // lands in the operation's properties.
                        IDfList compoundRelationNames = operation.getProperties().getList("CompoundRelationNames");
                        if(compoundRelationNames == null)
                        {
                            compoundRelationNames = new DfList();
                            operation.getProperties().putList("CompoundRelationNames", compoundRelationNames);
                        }
                        compoundRelationNames.appendString("xml_link");
                        m_compoundRelationNameAdded = true;
                    }
                    opProperties.putBoolean("DDSValidation", app.getDDSValidation().isDDSValidation());
                    if(dtdSystemID != null && dtdSystemID.length() > 0)
                    {
                        // A separate export operation fetches the DTD or schema and its support
                        // documents into dirPath. The path it reports for the downloaded DTD is
                        // then copied into this operation's properties.
                        IExportOperation exportOperation = (IExportOperation)(new DfClientX()).getExportOperation();
                        (new DfXMLUtils(session)).downloadXMLApplicationSupportDocuments(exportOperation, xmlAppName, dtdSystemID, isModeRemote, dirPath);
                        String dtdPath = exportOperation.getProperties().getString("DownloadedDTDPath");
                        if(dtdPath != null && dtdPath.length() > 0)
                            opProperties.putString("DownloadedDTDPath", dtdPath);
                    }
                    try
                    {
                        // The file is tested for HTML again, which decides between the HTML and
                        // XML builders. Exceptions other than DfException are wrapped so callers
                        // only see DfException.
                        if(m_utils.isHTML(dfNode.getFile().getFullPath()))
                        {
                            DfBuildNodeFromHTML htmlNodeBuilder = new DfBuildNodeFromHTML();
                            htmlNodeBuilder.execute(dfNode);
                        } else
                        {
                            DfBuildNodeFromXML xmlNodeBuilder = new DfBuildNodeFromXML();
                            xmlNodeBuilder.execute(dfNode);
                        }
                    }
                    catch(DfException ex)
                    {
                        throw ex;
                    }
                    catch(Exception e)
                    {
                        throw DfXMLUtils.generateDfException(e);
                    }
                }
                catch(DfAssert.AssertionException e)
                {
                    // Assertion failures become a DfException whose message combines the
                    // assertion's class name and its text, and the failure is logged.
                    DfException dfException = new DfException();
                    String msg = e.getClass().getName() + " - " + e.getMessage();
                    dfException.setMessage(msg);
                    DfLogger.error(this, msg, null, e);
                    throw dfException;
                }
                finally
                {
                    // Runs only when appStream is set, and the serialized file is deleted even if
                    // close fails.
                    if(appStream != null)
                        try
                        {
                            appStream.close();
                        }
                        catch(IOException _ex) { }
                        finally
                        {
                            (new File(serializedXMLFileName)).delete();
                        }
                    // in remote mode, remove the downloaded support documents and their directory
                    if(isModeRemote && dirPath != null && dirPath.length() > 0)
                    {
                        // Deletes only the direct entries of the directory and then the directory
                        // itself. list returns null when the path is not a readable directory, and
                        // then only the final delete is tried.
                        File file = new File(dirPath);
                        String fileList[] = file.list();
                        if(fileList != null)
                        {
                            for(int i = 0; i < fileList.length; i++)
                            {
                                String filePath = dirPath + File.separator + fileList[i];
                                (new File(filePath)).delete();
                            }

                        }
                        file.delete();
                    }
                }
                return;
            }
            return;
        }
        return;
    }

  }

  /**
   * Reads the encoding from the file and stores it on the operation object before returning it. A
   * missing file becomes error 2817, and other I/O or XML declaration failures are wrapped as
   * DfException.
   */
  private DfEncodingInfo determineEncodingFromFile(String filePath, DfOperationObject operationObject)
    throws DfException
  {
    DfEncodingInfo ei;
    try
    {
        ei = (DfEncodingInfo)m_utils.getEncodingInfoFromFile(filePath);
        operationObject.setEncodingInfo(ei);
    }
    catch(FileNotFoundException e)
    {
        throw DfXMLUtils.generateDfException(new DfException(2817));
    }
    catch(IOException e)
    {
        throw DfXMLUtils.generateDfException(e);
    } catch (DfXMLDeclException e)
    {
        throw DfXMLUtils.generateDfException(e);
    }
    return ei;
  }

}
