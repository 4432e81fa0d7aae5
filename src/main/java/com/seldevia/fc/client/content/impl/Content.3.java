package com.seldevia.fc.client.content.impl;

import com.seldevia.fc.client.DfPersistentObject;
import com.seldevia.fc.client.distributed.replica.ReplicaClassInfo;
import com.seldevia.fc.client.impl.objectmanager.IntrinsicObject;
import com.seldevia.fc.common.DfException;

/**
 * Accessor class over the persistent content object's attributes; each getter and setter reads or
 * writes one attribute by its string name, so a renamed attribute fails only when the call runs,
 * not at compile time.
 */
@IntrinsicObject
@ReplicaClassInfo(
allowForwarding = false
)
public class Content extends DfPersistentObject implements IContent
{
    
    /**
     * Only a setter for x_range appears here, while y_range and z_range each have a getter and
     * setter.
     */
    public void setXRange(int range)
        throws DfException
    {
        setInt("x_range", range);
    }
    
    public int getYRange()
        throws DfException
    {
        return getInt("y_range");
    }
    
    public void setYRange(int range)
        throws DfException
    {
        setInt("y_range", range);
    }
    
    public int getZRange()
        throws DfException
    {
        return getInt("z_range");
    }
    
    public void setZRange(int range)
        throws DfException
    {
        setInt("z_range", range);
    }
    
    public String getEncoding()
        throws DfException
    {
        return getString("encoding");
    }
    
    public void setEncoding(String encoding)
        throws DfException
    {
        setString("encoding", encoding);
    }
    
    public int getLoss()
        throws DfException
    {
        return getInt("loss");
    }
    
    public void setLoss(int loss)
        throws DfException
    {
        setInt("loss", loss);
    }
    
    public String getTransformPath()
        throws DfException
    {
        return getString("transform_path");
    }
    
    public void setTransformPath(String path)
        throws DfException
    {
        setString("transform_path", path);
    }
    
    public String getSetClient()
        throws DfException
    {
        return getString("set_client");
    }
    
    /**
     * Writes the value unchanged; nothing here checks it against getMaxSetClientAttrLength.
     */
    public void setSetClient(String str)
        throws DfException
    {
        setString("set_client", str);
    }
    
    /**
     * Returns the declared maximum length of the set_client attribute, not the length of the value
     * currently stored in it.
     */
    private int getMaxSetClientAttrLength()
        throws DfException
    {
        return getAttr("set_client").getLength();
    }
    
    public String getSetFile()
        throws DfException
    {
        return getString("set_file");
    }
}
