/*
 * Declares the fields shared by checked-out, viewed and local registry entries, whose interfaces
 * all extend this one. These cover the object id, name, title, local file path, type and format,
 * repository id, name and docbroker, folder path, domain, user and version stamp. The object id is
 * read-only and is kept as a String rather than an IDfId. updateRegistry is the only member that
 * declares DfException.
 */
package com.seldevia.registry;

import com.seldevia.fc.common.DfException;

/**
 * The fields every client registry entry (checked out, viewed or local file) records about a
 * repository object and its local file.
 */
public interface IDfClientRegistryObject
{
    public String getObjectId();

    public String getObjectName();

    public void setObjectName(String objName);

    public String getTitle();

    public void setTitle(String title);

    public String getFilePath();

    public void setFilePath(String filePath);

    public String getType();

    public void setType(String type);

    public String getFormat();

    public void setFormat(String format);

    public String getFormatDescription();

    public void setFormatDescription(String formatDesc);

    public String getDocbaseId();

    public void setDocbaseId(String docbaseId);

    public String getDocbaseName();

    public void setDocbaseName(String docbaseName);

    public String getDocbroker();

    public void setDocbroker(String docbrokerName);

    public String getFolderPath();

    public void setFolderPath(String folderPath);

    public String getDomainName();

    public void setDomainName(String domainName);

    public String getUser();

    public void setUser(String user);

    public int getVStamp();

    public void setVStamp(int vStamp);

    /**
     * The content and resource fork identifiers can only be set through this interface; it has no
     * getters for them.
     */
    public void setContentIdentifier(String contentIdentifier);

    public void setResourceForkIdentifier(String resourceForkIdentifier);

    /**
     * DfClientRegistryObjectBase keeps the registry an entry belongs to, so an implementation of
     * this call has a registry to write the entry back to.
     */
    public void updateRegistry() throws DfException;
}
