/*
 * Keeps checked-out, viewed and local file entries, inline descendants, application support
 * documents and housekeeping settings as one flat set of named string values in a single file.
 * Each read or change goes through a Key, whose constructor reloads the whole file into the shared
 * m_values; each change then rewrites the whole file through save. A file entry is bound to this
 * registry by attach: create methods only bind it, add methods write it through
 * DfFileEntry.updateRegistry, and load builds and fills one from stored values. Sections are
 * listed by ids, which finds entries by their ObjID value, and findByPath loads each listed entry
 * to compare its paths.
 */
package com.seldevia.registry;

import com.seldevia.fc.common.DfConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfId;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfPreferences;
import com.seldevia.fc.common.IDfId;
import com.seldevia.fc.common.IDfList;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * The client registry kept in a properties file in the user directory. Every entry is a key made of
 * its section and id ("Checkout\<object id>\FileName" ...); the file is read afresh before each
 * read and change, so that every registry object sees what the others wrote, and each change is
 * written to the file at once.
 */
public class DfClientRegistry implements IDfClientRegistryInternal
{
    private static final String REGISTRY_FILE = "ClientRegistry.properties";
    /**
     * A single backslash that ends both the section and the id in every name, so a match on the
     * prefix "section\id\" never catches a longer id that merely starts with the same characters.
     */
    private static final String SEPARATOR = "\\";
    private static final String CHECKED_OUT = "Checkout";
    private static final String VIEWED = "View";
    private static final String LOCAL = "LocalFiles";
    private static final String INLINE = "InlineDescendants";
    private static final String APP_SUPPORT = "ApplicationSupportDocuments";
    private static final String HOUSE_KEEPING = "HouseKeeping";
    /**
     * Every entry written by an add method stores its own id under this name, and ids() lists a
     * section only by names ending in it; the housekeeping entry has none, so it is never listed.
     */
    private static final String OBJECT_ID = "ObjID";

    private final File m_file;
    /**
     * One in-memory copy shared by every Key and entry of this registry; refresh replaces its
     * content, so a value set here lasts only until the next reload unless save writes it first.
     */
    private final Properties m_values = new Properties();

    public DfClientRegistry() throws DfException
    {
        // When the file is missing, setLastHouseKeeping below saves the first timestamp, and that
        // save also creates the file and its parent directories, so later registries find the file
        // present.
        m_file = new File(getUserDirectory(), REGISTRY_FILE);
        // A new registry starts its housekeeping clock now.
        if (!m_file.exists())
            getHouseKeepingObject().setLastHouseKeeping();
    }

    public String getUserDirectory() throws DfException
    {
        return DfPreferences.getInstance().getUserDirectory();
    }

    public String getCheckoutDirectory() throws DfException
    {
        return DfPreferences.getInstance().getCheckoutDirectory();
    }

    public String getExportDirectory() throws DfException
    {
        return DfPreferences.getInstance().getExportDirectory();
    }

    /**
     * Only binds a new entry to this registry; nothing is written until the entry is passed to
     * addCheckedOutObject.
     */
    public IDfCheckedOutObject createCheckedOutObject(IDfId objectId) throws DfException
    {
        return (IDfCheckedOutObject) attach(new DfCheckedOutObject(objectId.toString()));
    }

    public void addCheckedOutObject(IDfCheckedOutObject checkedOutObject) throws DfException
    {
        // The entry must be a DfClientRegistryObject; attach rebinds it here before updateRegistry
        // writes its values and saves the file.
        attach((DfClientRegistryObject) checkedOutObject).updateRegistry();
    }

    public IDfList getCheckedOutObjects() throws DfException
    {
        return loadAll(CHECKED_OUT);
    }

    public IDfCheckedOutObject getCheckedOutObjectById(IDfId objectId) throws DfException
    {
        // Null when no stored name starts with "Checkout\<id>\".
        return (IDfCheckedOutObject) load(CHECKED_OUT, objectId.toString());
    }

    public IDfCheckedOutObject getCheckedOutObjectByPath(String filePath) throws DfException
    {
        return (IDfCheckedOutObject) findByPath(CHECKED_OUT, filePath);
    }

    public void removeCheckedOutObject(IDfCheckedOutObject checkedOutObject) throws DfException
    {
        // Deletes every value of this one entry and saves; the other entries and sections stay.
        remove(CHECKED_OUT, checkedOutObject.getObjectId());
    }

    public IDfViewedObject createViewedObject(IDfId objectId) throws DfException
    {
        return (IDfViewedObject) attach(new DfViewedObject(objectId.toString()));
    }

    public void addViewedObject(IDfViewedObject viewedObject) throws DfException
    {
        attach((DfClientRegistryObject) viewedObject).updateRegistry();
    }

    public IDfList getViewedObjects() throws DfException
    {
        return loadAll(VIEWED);
    }

    public IDfViewedObject getViewedObjectById(IDfId objectId) throws DfException
    {
        return (IDfViewedObject) load(VIEWED, objectId.toString());
    }

    public IDfViewedObject getViewedObjectByPath(String filePath) throws DfException
    {
        return (IDfViewedObject) findByPath(VIEWED, filePath);
    }

    public void removeViewedObject(IDfViewedObject viewedObject) throws DfException
    {
        remove(VIEWED, viewedObject.getObjectId());
    }

    public IDfLocalObject createLocalObject(IDfId objectId) throws DfException
    {
        return (IDfLocalObject) attach(new DfLocalObject(objectId.toString()));
    }

    public void addLocalObject(IDfLocalObject localObject) throws DfException
    {
        attach((DfClientRegistryObject) localObject).updateRegistry();
    }

    public IDfLocalObject getLocalObjectById(IDfId objectId) throws DfException
    {
        return (IDfLocalObject) load(LOCAL, objectId.toString());
    }

    public IDfLocalObject getLocalObjectByPath(String filePath) throws DfException
    {
        return (IDfLocalObject) findByPath(LOCAL, filePath);
    }

    public void removeLocalObject(IDfLocalObject localObject) throws DfException
    {
        remove(LOCAL, localObject.getObjectId());
    }

    public IDfInlineDescendantInternal createInlineDescendantObject(IDfId objectId, IDfId rootId) throws DfException
    {
        // Unlike the file entries this holder is not bound to the registry; it is stored only
        // through addInlineDescendant.
        return new DfInlineDescendant(objectId, rootId);
    }

    public synchronized void addInlineDescendant(IDfInlineDescendantInternal inlineDescendant) throws DfException
    {
        // Building the Key reloads the file while this synchronized method holds the lock, so the
        // save below writes back every other entry as it now stands plus these two values.
        Key key = new Key(INLINE, inlineDescendant.getObjectId().toString());
        key.setStringValue(OBJECT_ID, inlineDescendant.getObjectId().toString());
        key.setStringValue("RootId", inlineDescendant.getRootId().toString());
        save();
    }

    public IDfInlineDescendantInternal getInlineDescendant(IDfId objectId) throws DfException
    {
        Key key = new Key(INLINE, objectId.toString());
        if (!key.exists())
            return null;
        return new DfInlineDescendant(objectId, new DfId(key.getStringValue("RootId")));
    }

    public void removeInlineDescendant(IDfId objectId) throws DfException
    {
        remove(INLINE, objectId.toString());
    }

    public IDfAppSupportDocumentInternal createAppSupportDocument(String docbaseName, String user, String applicationName, IDfId objectId) throws DfException
    {
        return new DfAppSupportDocument(docbaseName, user, applicationName, objectId);
    }

    public synchronized void addAppSupportDocument(IDfAppSupportDocumentInternal appSupportDocument) throws DfException
    {
        // The id joins all four fields, so there is one entry per docbase, user, application and
        // object; adding the same four again overwrites the earlier values.
        Key key = new Key(APP_SUPPORT, appSupportDocumentId(appSupportDocument.getDocbaseName(),
            appSupportDocument.getUser(), appSupportDocument.getApplicationName(), appSupportDocument.getObjectId()));
        key.setStringValue("DocbaseName", appSupportDocument.getDocbaseName());
        key.setStringValue("User", appSupportDocument.getUser());
        key.setStringValue("ApplicationName", appSupportDocument.getApplicationName());
        key.setStringValue(OBJECT_ID, appSupportDocument.getObjectId().toString());
        key.setStringValue("FileName", appSupportDocument.getFilePath());
        key.setIntValue("VStamp", appSupportDocument.getVStamp());
        Calendar lastModified = appSupportDocument.getLastModified();
        // A null date is stored as an empty string, which loadAppSupportDocument reads back as no
        // date; any other date is stored as epoch milliseconds.
        key.setStringValue("LastModified", lastModified == null ? null : String.valueOf(lastModified.getTimeInMillis()));
        save();
    }

    public IDfAppSupportDocumentInternal getAppSupportDocument(String docbaseName, String user, String applicationName, IDfId objectId) throws DfException
    {
        Key key = new Key(APP_SUPPORT, appSupportDocumentId(docbaseName, user, applicationName, objectId));
        return key.exists() ? loadAppSupportDocument(key) : null;
    }

    public void removeAppSupportDocument(String docbaseName, String user, String applicationName, IDfId objectId) throws DfException
    {
        remove(APP_SUPPORT, appSupportDocumentId(docbaseName, user, applicationName, objectId));
    }

    public IDfList getApplicationSupportDocuments() throws DfException
    {
        IDfList list = new DfList();
        // Only entries that carry an ObjID value are listed, which addAppSupportDocument always
        // writes.
        for (String id : ids(APP_SUPPORT))
            list.append(loadAppSupportDocument(new Key(APP_SUPPORT, id)));
        return list;
    }

    public IDfHouseKeepingObject getHouseKeepingObject() throws DfException
    {
        // A single fixed entry, "HouseKeeping\Settings\"; this Key reads the file now and the
        // object's getters reload it again on each call.
        return new DfHouseKeepingObject(new Key(HOUSE_KEEPING, "Settings"));
    }

    /**
     * Returns the registry key of one entry; the entries call it to write themselves.
     */
    IDfRegistry getKey(String section, String id) throws DfException
    {
        // Constructing the Key reloads the file, so the values an entry sets go onto a current
        // copy before it saves.
        return new Key(section, id);
    }

    /**
     * Reads the file again; the values of a missing file are none.
     */
    private synchronized void refresh() throws DfException
    {
        // Clearing first makes names deleted from the file since the last read disappear here as
        // well; a missing file leaves the registry empty.
        m_values.clear();
        if (!m_file.exists())
            return;
        try (InputStream in = new FileInputStream(m_file)) {
            m_values.load(in);
        } catch (IOException e) {
            throw new DfException(e);
        }
    }

    synchronized void save() throws DfException
    {
        // mkdirs lets the first save succeed before the user directory exists; store then replaces
        // the file with all of m_values, so a change must follow a reload, as Key does, or it
        // would write back stale values.
        if (m_file.getParentFile() != null)
            m_file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(m_file)) {
            m_values.store(out, null);
        } catch (IOException e) {
            throw new DfException(e);
        }
    }

    private DfClientRegistryObject attach(DfClientRegistryObject registryObject)
    {
        // Binding gives the entry the registry that its updateRegistry and loadFromRegistry use
        // for keys and saving.
        registryObject.setClientRegistry(this);
        return registryObject;
    }

    private DfClientRegistryObject load(String section, String objectId) throws DfException
    {
        // Null for an id with no stored values; the check itself reads the file.
        if (!new Key(section, objectId).exists())
            return null;
        DfClientRegistryObject registryObject;
        // The section picks the class; any section other than Checkout and View yields a local
        // entry, so only the three file sections are passed here.
        if (section.equals(CHECKED_OUT))
            registryObject = new DfCheckedOutObject(objectId);
        else if (section.equals(VIEWED))
            registryObject = new DfViewedObject(objectId);
        else
            registryObject = new DfLocalObject(objectId);
        // loadFromRegistry builds its own Key, so a loaded entry costs two reads of the file: one
        // for the existence check and one here.
        attach(registryObject).loadFromRegistry(objectId);
        return registryObject;
    }

    private IDfList loadAll(String section) throws DfException
    {
        IDfList list = new DfList();
        // The id set was read fresh by ids(); each entry is then loaded on its own.
        for (String id : ids(section))
            list.append(load(section, id));
        return list;
    }

    private DfClientRegistryObject findByPath(String section, String filePath) throws DfException
    {
        if (filePath == null)
            return null;
        // Both sides are made absolute, so "a.txt" given with the working directory /w matches a
        // stored "/w/a.txt".
        File file = new File(filePath).getAbsoluteFile();
        for (String id : ids(section)) {
            DfClientRegistryObject registryObject = load(section, id);
            List<String> paths = new ArrayList<String>();
            // A viewed entry can hold several files and each of them is compared; the other
            // entries compare their single file path.
            if (registryObject instanceof DfViewedObject) {
                IDfList filePaths = ((DfViewedObject) registryObject).getFilePaths();
                for (int i = 0; i < filePaths.getCount(); i++)
                    paths.add(filePaths.getString(i));
            } else {
                paths.add(registryObject.getFilePath());
            }
            for (String path : paths) {
                // Null or empty stored paths never match; the first matching entry in the id set
                // is returned.
                if (path != null && path.length() != 0 && new File(path).getAbsoluteFile().equals(file))
                    return registryObject;
            }
        }
        return null;
    }

    private synchronized void remove(String section, String id) throws DfException
    {
        refresh();
        // With the trailing separator, removing id "12" leaves the values of an entry with id
        // "123".
        String prefix = section + SEPARATOR + id + SEPARATOR;
        // stringPropertyNames returns a set not backed by m_values, so removing names while
        // looping over it is allowed.
        for (String name : m_values.stringPropertyNames()) {
            if (name.startsWith(prefix))
                m_values.remove(name);
        }
        // The file is rewritten even when no name matched.
        save();
    }

    private synchronized Set<String> ids(String section) throws DfException
    {
        refresh();
        Set<String> ids = new LinkedHashSet<String>();
        String prefix = section + SEPARATOR;
        for (String name : m_values.stringPropertyNames()) {
            // For "Checkout\0901\ObjID" the prefix "Checkout\" (9 characters) and the suffix
            // "\ObjID" (6 characters) are cut off, leaving the id "0901"; the set drops
            // duplicates.
            if (name.startsWith(prefix) && name.endsWith(SEPARATOR + OBJECT_ID))
                ids.add(name.substring(prefix.length(), name.length() - OBJECT_ID.length() - SEPARATOR.length()));
        }
        return ids;
    }

    private static String appSupportDocumentId(String docbaseName, String user, String applicationName, IDfId objectId)
    {
        // For example "docbase|user|app|0900"; a null part appears as the text "null".
        return docbaseName + "|" + user + "|" + applicationName + "|" + objectId;
    }

    private DfAppSupportDocument loadAppSupportDocument(Key key) throws DfException
    {
        DfAppSupportDocument document = new DfAppSupportDocument(key.getStringValue("DocbaseName"),
            key.getStringValue("User"), key.getStringValue("ApplicationName"), new DfId(key.getStringValue(OBJECT_ID)));
        document.setFilePath(key.getStringValue("FileName"));
        // A missing VStamp reads as -1, the same as the default of a new DfAppSupportDocument.
        document.setVStamp(key.getIntValue("VStamp"));
        String lastModified = key.getStringValue("LastModified");
        // An empty value leaves the date null; otherwise it is the millisecond count written by
        // addAppSupportDocument.
        if (lastModified.length() != 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(Long.parseLong(lastModified));
            document.setLastModified(cal);
        }
        return document;
    }

    /**
     * The values of one entry, stored under "section\id\".
     */
    private class Key implements IDfRegistry
    {
        /**
         * "section\id\", put in front of each value name of the entry.
         */
        private final String m_prefix;

        /** Made for each read or change of an entry, it reads the file afresh. */
        Key(String section, String id) throws DfException
        {
            m_prefix = section + SEPARATOR + id + SEPARATOR;
            refresh();
        }

        boolean exists()
        {
            // Locks on the registry because refresh replaces the same m_values this loop reads.
            synchronized (DfClientRegistry.this) {
                for (String name : m_values.stringPropertyNames()) {
                    if (name.startsWith(m_prefix))
                        return true;
                }
                return false;
            }
        }

        public String getStringValue(String name)
        {
            synchronized (DfClientRegistry.this) {
                // A missing value reads as an empty string, never null, so callers test its
                // length.
                return m_values.getProperty(m_prefix + name, DfConstants.EMPTY_STRING);
            }
        }

        public void setStringValue(String name, String value)
        {
            synchronized (DfClientRegistry.this) {
                // Properties cannot hold a null value, so null is stored as an empty string, which
                // later reads the same as a value never set.
                m_values.setProperty(m_prefix + name, value == null ? DfConstants.EMPTY_STRING : value);
            }
        }

        public int getIntValue(String name) throws DfException
        {
            String value = getStringValue(name);
            // Missing or empty values read as -1, which callers treat as unset; surrounding spaces
            // are trimmed, and any other non-number raises DfException.
            if (value.length() == 0)
                return -1;
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new DfException(e);
            }
        }

        public void setIntValue(String name, int value)
        {
            setStringValue(name, String.valueOf(value));
        }

        /**
         * Tells a stored empty value apart from a missing one, which getStringValue cannot.
         */
        public boolean isValueNamePresent(String name)
        {
            synchronized (DfClientRegistry.this) {
                return m_values.containsKey(m_prefix + name);
            }
        }
    }

    /**
     * Base of the three file entries: writes the common fields, then the entry's own ones.
     */
    private abstract static class DfFileEntry extends DfClientRegistryObject
    {
        private final String m_section;

        DfFileEntry(String section, String objectId)
        {
            super(objectId);
            m_section = section;
        }

        public void updateRegistry() throws DfException
        {
            // Holding the registry's lock across the reload in getKey, the setters and save stops
            // another thread of this registry from reloading m_values in between and dropping the
            // values just set.
            synchronized (getClientRegistry()) {
                IDfRegistry key = getClientRegistry().getKey(m_section, getObjectId());
                // Written on every update so that ids() keeps listing the entry.
                key.setStringValue(OBJECT_ID, getObjectId());
                // The common fields are set first, then the subclass's own, and all go to the file
                // in the one save.
                updateRegistry(key);
                updateValues(key);
                getClientRegistry().save();
            }
        }

        public void loadFromRegistry(String objectId) throws DfException
        {
            IDfRegistry key = getClientRegistry().getKey(m_section, objectId);
            loadFromRegistry(key, objectId);
            loadValues(key);
            // A freshly loaded entry counts as unchanged until one of its setters runs.
            setIsDirty(false);
        }

        abstract void updateValues(IDfRegistry key) throws DfException;

        abstract void loadValues(IDfRegistry key) throws DfException;
    }

    private static class DfCheckedOutObject extends DfFileEntry implements IDfCheckedOutObjectInternal
    {
        private boolean m_createdAsLocalCopy;
        private boolean m_keepLocalFile;
        private String m_modified;
        private String m_userName;
        private String m_version;
        private String m_masterObjectId;
        private final List<String> m_sharedDocuments = new ArrayList<String>();
        private final List<String> m_referenceObjectIds = new ArrayList<String>();

        DfCheckedOutObject(String objectId)
        {
            super(CHECKED_OUT, objectId);
        }

        public boolean getCreatedAsLocalCopy()
        {
            return m_createdAsLocalCopy;
        }

        public void setCreatedAsLocalCopy(boolean createdAsLocalCopy)
        {
            m_createdAsLocalCopy = createdAsLocalCopy;
            // Each setter marks the entry as changed; the value reaches the file only through
            // updateRegistry.
            setIsDirty(true);
        }

        public boolean getKeepLocalFile()
        {
            return m_keepLocalFile;
        }

        public void setKeepLocalFile(boolean keepLocalFile)
        {
            m_keepLocalFile = keepLocalFile;
            setIsDirty(true);
        }

        public String getModified()
        {
            return m_modified;
        }

        public void setModified(String modified)
        {
            m_modified = modified;
            setIsDirty(true);
        }

        public String getUserName()
        {
            return m_userName;
        }

        public void setUserName(String userName)
        {
            m_userName = userName;
            setIsDirty(true);
        }

        public String getVersion()
        {
            return m_version;
        }

        public void setVersion(String version)
        {
            m_version = version;
            setIsDirty(true);
        }

        public String getMasterObjectId()
        {
            return m_masterObjectId;
        }

        public void setMasterObjectId(String masterObjectId)
        {
            m_masterObjectId = masterObjectId;
            setIsDirty(true);
        }

        public IDfList getSharedDocuments() throws DfException
        {
            IDfList list = new DfList();
            for (String id : m_sharedDocuments)
                list.appendId(new DfId(id));
            return list;
        }

        public void addSharedDocument(IDfId parentId)
        {
            // A parent id already present is ignored and leaves the changed flag as it was.
            if (!m_sharedDocuments.contains(parentId.toString())) {
                m_sharedDocuments.add(parentId.toString());
                setIsDirty(true);
            }
        }

        public void removeSharedDocument(IDfId parentId)
        {
            if (m_sharedDocuments.remove(parentId.toString()))
                setIsDirty(true);
        }

        public void addReferenceObjectId(String objectId)
        {
            if (!m_referenceObjectIds.contains(objectId)) {
                m_referenceObjectIds.add(objectId);
                setIsDirty(true);
            }
        }

        public void clearModifiedAttrs()
        {
            // Only the changed flag is reset; the values stay as they are.
            setIsDirty(false);
        }

        void updateValues(IDfRegistry key) throws DfException
        {
            key.setStringValue("CreatedAsLocalCopy", convertBoolean(m_createdAsLocalCopy));
            key.setStringValue("KeepLocalFile", convertBoolean(m_keepLocalFile));
            key.setStringValue("Modified", convertString(m_modified));
            key.setStringValue("UserName", convertString(m_userName));
            key.setStringValue("Version", convertString(m_version));
            key.setStringValue("MasterObjectId", convertString(m_masterObjectId));
            // Lists are stored as one newline-joined string and read back by split.
            key.setStringValue("SharedDocuments", join(m_sharedDocuments));
            key.setStringValue("ReferenceObjectIds", join(m_referenceObjectIds));
        }

        void loadValues(IDfRegistry key) throws DfException
        {
            // Only the exact text "True" reads as true; a missing or any other value reads as
            // false.
            m_createdAsLocalCopy = "True".equals(key.getStringValue("CreatedAsLocalCopy"));
            m_keepLocalFile = "True".equals(key.getStringValue("KeepLocalFile"));
            m_modified = key.getStringValue("Modified");
            m_userName = key.getStringValue("UserName");
            m_version = key.getStringValue("Version");
            String masterObjectId = key.getStringValue("MasterObjectId");
            // A missing master id becomes null rather than an empty string.
            m_masterObjectId = masterObjectId.length() == 0 ? null : masterObjectId;
            // split appends to the current list, so loading into a new entry gives exactly the
            // stored ids.
            split(key.getStringValue("SharedDocuments"), m_sharedDocuments);
            split(key.getStringValue("ReferenceObjectIds"), m_referenceObjectIds);
        }
    }

    private static class DfViewedObject extends DfFileEntry implements IDfViewedObject
    {
        private final List<String> m_filePaths = new ArrayList<String>();

        DfViewedObject(String objectId)
        {
            super(VIEWED, objectId);
        }

        public void setFilePath(String filePath)
        {
            // The path is also added to the list unless it is null, empty or already there, so the
            // list holds every path ever set.
            super.setFilePath(filePath);
            if (filePath != null && filePath.length() != 0 && !m_filePaths.contains(filePath))
                m_filePaths.add(filePath);
        }

        public IDfList getFilePaths() throws DfException
        {
            IDfList list = new DfList();
            for (String path : m_filePaths)
                list.appendString(path);
            return list;
        }

        public void addFilePath(String filePath)
        {
            // A path already in the list is ignored and does not mark the entry as changed.
            if (!m_filePaths.contains(filePath)) {
                m_filePaths.add(filePath);
                setIsDirty(true);
            }
        }

        public void removeFilePath(String filePath)
        {
            // For paths [p1, p2] with p1 current, removing p1 makes p2 current; removing the last
            // path leaves the current path empty.
            if (m_filePaths.remove(filePath)) {
                // The single file path follows the list, so it never names a removed file.
                if (filePath.equals(getFilePath()))
                    super.setFilePath(m_filePaths.isEmpty() ? DfConstants.EMPTY_STRING : m_filePaths.get(0));
                setIsDirty(true);
            }
        }

        void updateValues(IDfRegistry key) throws DfException
        {
            // All paths are stored in one newline-joined value; findByPath compares each of them.
            key.setStringValue("FilePaths", join(m_filePaths));
        }

        void loadValues(IDfRegistry key) throws DfException
        {
            split(key.getStringValue("FilePaths"), m_filePaths);
        }
    }

    private static class DfLocalObject extends DfFileEntry implements IDfLocalObject
    {
        private String m_localFileCreated;
        private String m_docbaseObjectModified;
        private String m_chronicleId;
        private String m_userName;
        private String m_version;

        DfLocalObject(String objectId)
        {
            super(LOCAL, objectId);
        }

        public void setLocalFileCreated(String localFileCreated)
        {
            m_localFileCreated = localFileCreated;
            setIsDirty(true);
        }

        public void setDocbaseObjectModified(String docbaseObjectModified)
        {
            m_docbaseObjectModified = docbaseObjectModified;
            setIsDirty(true);
        }

        public void setChronicleId(String chronicleId)
        {
            m_chronicleId = chronicleId;
            setIsDirty(true);
        }

        public void setUserName(String userName)
        {
            m_userName = userName;
            setIsDirty(true);
        }

        public void setVersion(String version)
        {
            m_version = version;
            setIsDirty(true);
        }

        void updateValues(IDfRegistry key) throws DfException
        {
            // All five fields are written on each update, so one left null is stored as an empty
            // string.
            key.setStringValue("LocalFileCreated", convertString(m_localFileCreated));
            key.setStringValue("DocbaseObjectModified", convertString(m_docbaseObjectModified));
            key.setStringValue("ChronicleId", convertString(m_chronicleId));
            key.setStringValue("UserName", convertString(m_userName));
            key.setStringValue("Version", convertString(m_version));
        }

        void loadValues(IDfRegistry key) throws DfException
        {
            // Values never stored load as empty strings, not null.
            m_localFileCreated = key.getStringValue("LocalFileCreated");
            m_docbaseObjectModified = key.getStringValue("DocbaseObjectModified");
            m_chronicleId = key.getStringValue("ChronicleId");
            m_userName = key.getStringValue("UserName");
            m_version = key.getStringValue("Version");
        }
    }

    /**
     * A plain holder of the two ids; the registry stores them as "ObjID" and "RootId".
     */
    private static class DfInlineDescendant implements IDfInlineDescendantInternal
    {
        private final IDfId m_objectId;
        private final IDfId m_rootId;

        DfInlineDescendant(IDfId objectId, IDfId rootId)
        {
            m_objectId = objectId;
            m_rootId = rootId;
        }

        public IDfId getObjectId()
        {
            return m_objectId;
        }

        public IDfId getRootId()
        {
            return m_rootId;
        }
    }

    private static class DfAppSupportDocument implements IDfAppSupportDocumentInternal
    {
        private final String m_docbaseName;
        private final String m_user;
        private final String m_applicationName;
        private final IDfId m_objectId;
        private String m_filePath;
        /**
         * -1 stands for no VStamp, matching what getIntValue returns for a missing value.
         */
        private int m_vStamp = -1;
        private Calendar m_lastModified;

        DfAppSupportDocument(String docbaseName, String user, String applicationName, IDfId objectId)
        {
            m_docbaseName = docbaseName;
            m_user = user;
            m_applicationName = applicationName;
            m_objectId = objectId;
        }

        public String getDocbaseName()
        {
            return m_docbaseName;
        }

        public String getUser()
        {
            return m_user;
        }

        public String getApplicationName()
        {
            return m_applicationName;
        }

        public IDfId getObjectId()
        {
            return m_objectId;
        }

        public String getFilePath()
        {
            return m_filePath;
        }

        public void setFilePath(String filePath)
        {
            m_filePath = filePath;
        }

        public int getVStamp()
        {
            return m_vStamp;
        }

        public void setVStamp(int vStamp)
        {
            m_vStamp = vStamp;
        }

        public Calendar getLastModified()
        {
            return m_lastModified;
        }

        public void setLastModified(Calendar lastModified)
        {
            m_lastModified = lastModified;
        }
    }

    private class DfHouseKeepingObject implements IDfHouseKeepingObject
    {
        /**
         * Holds only the fixed prefix; the values themselves are read through the registry's
         * shared m_values.
         */
        private final Key m_key;

        DfHouseKeepingObject(Key key)
        {
            m_key = key;
        }

        public Calendar getLastHouseKeeping() throws DfException
        {
            // The Key was made when this object was, so the file is reloaded here to see values
            // written since.
            refresh();
            String lastRun = m_key.getStringValue("LastHouseKeeping");
            // Empty means housekeeping has never been recorded, giving null.
            return lastRun.length() == 0 ? null : DfRegistryUtils.formatLastModified(lastRun);
        }

        public void setLastHouseKeeping() throws DfException
        {
            // The lock spans the reload, the change and the save, so no other thread of this
            // registry reloads m_values in between.
            synchronized (DfClientRegistry.this) {
                refresh();
                m_key.setStringValue("LastHouseKeeping", DfRegistryUtils.formatLastModified(Calendar.getInstance()));
                save();
            }
        }

        public int getHouseKeepingFrequency() throws DfException
        {
            refresh();
            // -1 when the frequency has not been set.
            return m_key.getIntValue("HouseKeepingFrequency");
        }

        public int getViewedFilesCleanupFrequency() throws DfException
        {
            refresh();
            return m_key.getIntValue("ViewedFilesCleanupFrequency");
        }
    }

    private static String join(List<String> values)
    {
        StringBuilder joined = new StringBuilder();
        for (String value : values) {
            // The separator goes only between values: [a, b] becomes "a\nb" and an empty list
            // becomes "".
            if (joined.length() != 0)
                joined.append('\n');
            joined.append(value);
        }
        return joined.toString();
    }

    private static void split(String joined, List<String> values)
    {
        // Empty text adds nothing, so an empty list comes back empty; otherwise "a\nb\na" adds a
        // and b once each, after any values already in the list.
        if (joined == null || joined.length() == 0)
            return;
        for (String value : joined.split("\n")) {
            if (!values.contains(value))
                values.add(value);
        }
    }
}
