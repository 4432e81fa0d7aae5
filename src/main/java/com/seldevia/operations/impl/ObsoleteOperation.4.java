package com.seldevia.operations.impl;

import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfObject;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;
import com.seldevia.fc.common.impl.DfNotSerializableProperties;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.nodes.impl.DfOperationNode;
import java.net.URL;

import org.w3c.dom.Document;

/**
 * Base for operations whose settings live in m_properties under string keys; sessions go through
 * getOperationCache(), nodes through getNodes().
 */
public abstract class ObsoleteOperation extends DfObject implements IOperation
{

    protected DfNotSerializableProperties m_properties;



    /**
     * Looks up by the id's string form; the cast throws ClassCastException if that entry holds
     * another type.
     */
    public DfNodeRelationship getNodeRelation(IDfId relationId)
                                        throws DfException
    {
        DfNodeRelationship relationship =
                (DfNodeRelationship) getNodeRelations().get(relationId.toString());

        return relationship;
    }


    protected boolean getUseDeepFolders()
                                      throws DfException
    {
        //Assume true by default
        boolean retval = false;
        // First read of an unset flag stores true, so later reads see true even if nothing ever
        // called setUseDeepFolders.
        if (!m_properties.containsProperty("UseDeepFolders"))
        {
            retval = true;
            m_properties.putBoolean("UseDeepFolders", retval);
        }
        else
            retval = m_properties.getBoolean("UseDeepFolders");

        return retval;

    }


    protected void setUseDeepFolders(boolean deepFolders)
                              throws DfException
    {
        m_properties.putBoolean("UseDeepFolders", deepFolders);

    }


    public IDfSession getSession()
    {
        IDfSession session = getOperationCache().getSession();

        return session;
    }


    public void setSession(IDfSession session)
    {
        getOperationCache().setSession(session);

    }


    /**
     * Returns whatever object was stored by setTransformation, without type checking.
     */
    public Object getTransformation()
                             throws DfException
    {
        Object transformation = m_properties.get("TransformationObject");

        return transformation;
    }


    public void setTransformation(Object transformObj)
                           throws DfException
    {
        m_properties.put("TransformationObject", transformObj);
    }


    public Object getDestination()
                          throws DfException
    {
        Object destination = m_properties.get("TransformDestination");

        return destination;
    }


    public void setDestination(Object destinationObj)
                        throws DfException
    {
        m_properties.put("TransformDestination", destinationObj);

    }


    /**
     * Returns the operation object of the first node whose file path matches, or null if none does
     * or there are no nodes.
     */
    public DfOperationObject getOperationObjectByFile(IDfFile fileSpec)
                                               throws DfException
    {
        DfOperationObject retval = null;
        IDfList nodes = getNodes();
        int count = 0;
        if (nodes != null)
            count = nodes.getCount();

        for (int index = 0; index < count; index++)
        {
            DfOperationNode node = (DfOperationNode) nodes.get(index);
            DfOperationObject obj = node.getOperationObject();
            IDfFile file = node.getFile();
            if (file != null)
            {
                // Matches on full-path string equality, so two specs naming one file by different
                // path text do not match. A null fileSpec throws NullPointerException once a node
                // with a file is reached.
                if (fileSpec.getFullPath().equals(file.getFullPath()))
                {
                    retval = obj;
                    break;
                }
            }
        }

        return retval;
    }


    /**
     * Same first-match search as by file, comparing with URL.equals; a null url throws once a node
     * with a URL is reached.
     */
    public DfOperationObject getOperationObjectByURL(URL url)
                                              throws DfException
    {
        DfOperationObject retval = null;
        IDfList nodes = getNodes();
        int count = 0;
        if (nodes != null)
            count = nodes.getCount();

        for (int index = 0; index < count; index++)
        {
            DfOperationNode node = (DfOperationNode) nodes.get(index);
            DfOperationObject obj = node.getOperationObject();
            URL urlSpec = node.getURL();
            if (urlSpec != null)
                if (url.equals(urlSpec))
                {
                    retval = obj;
                    break;
                }
        }

        return retval;
    }


    /**
     * Same first-match search, comparing the given Document to each node's input DOM with equals;
     * nodes with no input DOM are skipped.
     */
    public DfOperationObject getOperationObjectByDom(Document dom)
                                              throws DfException
    {
        DfOperationObject retval = null;
        IDfList nodes = getNodes();
        int count = 0;
        if (nodes != null)
            count = nodes.getCount();

        for (int index = 0; index < count; index++)
        {
            DfOperationNode node = (DfOperationNode) nodes.get(index);
            DfOperationObject obj = node.getOperationObject();
            Document nodeDom = node.getInputDom();
            if (nodeDom != null)
                if (dom.equals(nodeDom))
                {
                    retval = obj;
                    break;
                }
        }

        return retval;
    }

}
