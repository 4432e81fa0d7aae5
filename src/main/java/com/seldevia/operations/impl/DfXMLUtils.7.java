package com.seldevia.operations.impl;
import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfPersistentObject;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.client.IDfSysObject;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.IDfXMLDocType;
import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;
import com.seldevia.operations.common.DfDRL;
import com.seldevia.operations.nodes.impl.IOperationNode;

public class DfXMLUtils implements IDfXMLUtilsInternal, IDfXMLUtils
{
  public IDfList getApplicationList(IDfXMLDocType doctype) throws DfException
  {
    return getApplicationListHelper(doctype, null);
  }
  public IDfList getApplicationList(IDfXMLDocType doctype,
                                    IDfFile xmlFileToDetermineFormat)
                                        throws DfException
  {
    return getApplicationListHelper(doctype, xmlFileToDetermineFormat);
  }
  public IDfList getApplicationList(IDfXMLDocType doctype,
                                    String xmlFileName) throws DfException
  {
    return getApplicationListHelper(doctype, xmlFileName);
  }
  public IDfList getApplicationList(IDfXMLDocType doctype,
                                    IDfSysObject xmlDocument) throws DfException
  {
    return getApplicationListHelper(doctype, xmlDocument);
  }
  public IDfList getApplicationList(IDfXMLDocType doctype,
                                    IDfFormat xmlFormat) throws DfException
  {
    return getApplicationListHelper(doctype, xmlFormat);
  }
  public IDfList getApplicationList(String xmlFileApplication) throws DfException
  {
    // quotes are doubled so the name stays a single DQL string literal
    String escapedApplication = xmlFileApplication == null ? null : xmlFileApplication.replace("'", "''");
    String xmlQuery = "select r_object_id, object_name from dm_xml_application where object_name='"
        + escapedApplication + "'";
    IDfQuery query = new DfQuery();
    query.setDQL(xmlQuery);
    IDfCollection coll = null;
    // One id is appended per matching row, so no match gives an empty list, never null.
    IDfList applications = new DfList();
    try
    {
     coll = query.execute(m_session, 1003);
     while (coll.next())
     {
       applications.appendId(coll.getId(DfDocbaseConstants.R_OBJECT_ID));
     }
    }
    finally
    {
      // The collection is closed even when next() or getId() throws.
      if (coll != null)
      coll.close();
    }
    return applications;
  }

  /**
   * The instance lookups use this session, so it must be set before they are called.
   */
  protected IDfSession m_session;

  public static IDfId getObjectIdFromDRL(IDfSession session, String drl) throws DfException
  {
    DfDRL drlObj = null;
    IDfId childObjectId = null;
    IDfId childChronId = null;
    String bindingLabel = null;
    if (drl.indexOf("dctm://") != -1)
    {
      try
      {
        drlObj = new DfDRL(drl);
      }
      catch (DfException e)
      {
        // A DRL that fails to parse yields null rather than an exception.
        return null;
      }
    }
    if (drlObj != null && drlObj.isDRLValid())
    {
      int typeOfObj = drlObj.typeOfObjSpec();
      if (typeOfObj == 4)
      {
        // the spec names a relation object that points at the child's chronicle
        String objIdStr = drlObj.objSpec();
        IDfPersistentObject relationObj = session.getObject(new DfId(objIdStr));
        // The prefix decides which relation attributes name the child: component_id and
        // version_label for this prefix, child_id and child_label otherwise.
        if (objIdStr.startsWith("05"))
        {
          childChronId = relationObj.getId(DfDocbaseConstants.COMPONENT_ID);
          bindingLabel = relationObj.getString(DfDocbaseConstants.VERSION_LABEL);
        }
        else
        {
          childChronId = relationObj.getId(DfDocbaseConstants.CHILD_ID);
          bindingLabel = relationObj.getString(DfDocbaseConstants.CHILD_LABEL);
        }
        // An empty label on the relation falls back to the parent's resolution label, then to
        // CURRENT, so the lookup below is always pinned to one version.
        if (bindingLabel.length() == 0)
        {
          // no label on the relation: use the parent's resolution label, else CURRENT
          IDfId parentId = relationObj.getId(DfDocbaseConstants.PARENT_ID);
          if (parentId != null && !parentId.isNull())
          {
            IDfSysObject parObj = (IDfSysObject) session.getObject(parentId);
            bindingLabel = parObj.getResolutionLabel();
            if (bindingLabel == null || bindingLabel.length() == 0)
            {
              bindingLabel = "CURRENT";
            }
          }
          else
          {
            bindingLabel = "CURRENT";
          }
        }
        String qualStr = bindingLabel.length() == 0
            ? "dm_sysobject where i_chronicle_id='" + childChronId + "'"
            : "dm_sysobject(all) where i_chronicle_id='" + childChronId
            + "' and any r_version_label='" + bindingLabel.replace("'", "''") + "'";
        // No match leaves childObjectId null.
        IDfSysObject sysObj = (IDfSysObject) session.getObjectByQualification(qualStr);
        if (sysObj != null)
        {
          childObjectId = sysObj.getObjectId();
        }
      }
      else if (typeOfObj == 0)
      {
        String objectName = drlObj.objSpec();
        IDfSysObject sysObj = (IDfSysObject) session.getObjectByPath(objectName);
        if (sysObj != null)
        {
          childObjectId = sysObj.getObjectId();
        }
      }
      else if (typeOfObj == 3)
      {
        String objId = drlObj.objSpec();
        childObjectId = new DfId(objId);
      }
      else if (typeOfObj == 2)
      {
        String chronId = drlObj.objSpec();
        String version = drlObj.versionLabel();
        // The version label wins over the version number; with neither, the query omits (all) and
        // so matches only the current version of the chronicle.
        if (version.length() == 0)
        {
          version = drlObj.versionNumber();
        }
        // quotes are doubled so the values stay single DQL string literals
        String escapedChronId = chronId == null ? null : chronId.replace("'", "''");
        String queryStr = null;
        if (version != null && version.length() != 0)
        {
          queryStr = "dm_sysobject(all) where i_chronicle_id='" + escapedChronId
              + "' and any r_version_label='" + version.replace("'", "''") + "'";
        }
        else
        {
          queryStr = "dm_sysobject where i_chronicle_id='" + escapedChronId + "'";
        }
        IDfSysObject sysObj = (IDfSysObject) session.getObjectByQualification(queryStr);
        if (sysObj != null)
        {
          childObjectId = sysObj.getObjectId();
        }
      }
    }
    return childObjectId;
  }

  public IDfId getObjectIdFromDRL(String iDRL) throws DfException
  {
    return getObjectIdFromDRL(m_session, iDRL);
  }
  public static String getParseableFileExt() 
  {
    DfOpResources resourceBundle = new DfOpResources();
    StringBuffer extBuf = getFileExtensions(resourceBundle, 
      2000, 2099);
    if (extBuf.length() == 0)
    {
      extBuf.append("xml");
    }
    // The result always ends with ';', e.g. "xml;" when the bundle supplies no extensions.
    return extBuf.append(';').toString();
  }
  /**
   * True only when the operation holds a node with XML changes and that node's id differs from
   * this node's; false when there is none or it is this node.
   */
  public static boolean isNodeWithXMLChanges(IOperationNode node) throws DfException {
    IDfOperationNode otherNode = node.getOperationObject().getNodeWithXMLChanges();
    return otherNode != null && !otherNode.getId().equals( node.getId() );
  }
}
