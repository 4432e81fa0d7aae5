/*
 * Declares the registry record of a downloaded application support document. It is identified by
 * repository name, user, application name and object id, which are read-only, while its file path,
 * version stamp and modification time can be changed.
 */
package com.seldevia.registry;

import com.seldevia.fc.common.IDfId;

import java.util.Calendar;

/**
 * A registry entry for a downloaded XML application support document.
 */
public interface IDfAppSupportDocumentInternal
{
    public String getDocbaseName();

    public String getUser();

    public String getApplicationName();

    public IDfId getObjectId();

    public String getFilePath();

    public void setFilePath(String filePath);

    public int getVStamp();

    public void setVStamp(int vStamp);

    public Calendar getLastModified();

    public void setLastModified(Calendar lastModified);
}
