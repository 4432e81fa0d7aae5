package com.seldevia.operations.impl;

import com.seldevia.fc.client.DfQuery;
import com.seldevia.fc.client.IDfCollection;
import com.seldevia.fc.client.IDfFormat;
import com.seldevia.fc.client.IDfQuery;
import com.seldevia.fc.client.IDfSession;
import com.seldevia.fc.common.DfDocbaseConstants;
import com.seldevia.fc.common.DfException;
import com.seldevia.fc.common.DfList;
import com.seldevia.fc.common.DfUtil;
import com.seldevia.fc.common.IDfList;
import com.seldevia.operations.IDfFile;
import com.seldevia.operations.IDfOperationNode;
import com.seldevia.operations.contentpackage.IDfClientFile;
import com.seldevia.operations.nodes.impl.IOperationNode;
import com.seldevia.fc.client.IDfVersionLabels;
import com.seldevia.operations.common.DfDRL;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Helpers shared by the operations, their nodes and their actions.
 */
public class DfOpUtils
{
    /** The longest base name given to a file made by an operation */
    private static final int FILE_NAME_MAX_LENGTH = 245;

    /**
     * True when the node hangs under its parent by a containment or assembly edge of the inline
     * entity kind.
     */
    public static boolean isInlineEntity(IDfOperationNode node) throws DfException
    {
        if (node == null)
            return false;
        // The node must be an IOperationNode, else the cast throws.
        INodeRelationship parentEdge = ((IOperationNode) node).getParentNodeRelation();
        if (parentEdge == null || parentEdge.getType() == null)
            return false;
        String type = parentEdge.getType();
        // equals is called on the constant, so a null link type gives false.
        return (type.equals(DfDocbaseConstants.DMR_CONTAINMENT) || type.equals(DfDocbaseConstants.DM_ASSEMBLY))
                && DfOpConstants.INLINE_ENTITY.equals(parentEdge.getLinkType());
    }

    /** The text after the last dot of the name, or an empty string */
    public static String getFileNameExtension(String name)
    {
        if (name == null)
            return "";
        int dot = name.lastIndexOf('.');
        int separator = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        // A dot before the last separator belongs to a directory: "dir.v2/file" gives "",
        // "a.tar.gz" gives "gz", "name." gives "".
        return (dot < 0 || dot < separator) ? "" : name.substring(dot + 1);
    }

    /** The file extension of the repository format */
    public static String getFileExtensionToUse(String formatName, IDfSession session) throws DfException
    {
        IDfFormat format = session.getFormat(formatName);
        // An unknown format gives an empty extension.
        return format == null ? "" : format.getDOSExtension();
    }

    /**
     * The names of the repository formats whose file extension is the given one; with
     * defaultOnly, only the formats marked as the default for it when there are any.
     */
    public static IDfList queryFormatNamesByExtension(String extension, IDfSession session, boolean defaultOnly)
            throws DfException
    {
        IDfList names = new DfList();
        IDfList defaultNames = new DfList();
        if (extension == null || extension.length() == 0)
            return names;
        // Both sides are lower cased, so "PDF" and "pdf" match the same formats.
        String dql = "select name, default_storage from dm_format where lower(dos_extension) = '"
                + DfUtil.escapeQuotedString(extension.toLowerCase()) + "' order by name";
        IDfCollection collection = new DfQuery(dql).execute(session, IDfQuery.DF_READ_QUERY);
        try
        {
            while (collection.next())
            {
                names.appendString(collection.getString("name"));
                // A format counts as a default when its default_storage id is set.
                if (!collection.getId("default_storage").isNull())
                    defaultNames.appendString(collection.getString("name"));
            }
        }
        finally
        {
            collection.close();
        }
        // With defaultOnly but no default among them, all the names are returned.
        return (defaultOnly && defaultNames.getCount() > 0) ? defaultNames : names;
    }

    /**
     * The name given, stripped of the characters a file name may not hold, cut to the longest
     * name allowed; a name left empty becomes the operation's default file name.
     */
    public static String createValidBaseFileName(IOperation operation, String objName) throws DfException
    {
        StringBuffer fileName = new StringBuffer();
        if (objName != null)
        {
            for (int i = 0; i < objName.length(); i++)
            {
                char ch = objName.charAt(i);
                if (DfFile.isValidCharForFileName(ch))
                    fileName.append(ch);
            }
        }
        // The cut comes before the trim, so 300 valid characters give at most 245, fewer if the
        // cut ends in blanks.
        if (fileName.length() > FILE_NAME_MAX_LENGTH)
            fileName.setLength(FILE_NAME_MAX_LENGTH);
        String result = fileName.toString().trim();
        if (result.length() == 0)
        {
            // Text 1000 of the operation's resources, else "untitled".
            String defaultName = operation == null ? null : operation.getResources().getString(1000);
            result = (defaultName == null || defaultName.length() == 0) ? "untitled" : defaultName;
        }
        return result;
    }

    /**
     * A path in dirPath for the file suggestedName.extension that names no existing file: a
     * number is put after the name until the path is free. A blank separator stands for the
     * platform's.
     */
    public static String createUniqueFilename(String dirPath, String suggestedName, String extension,
            char fileSeparator) throws DfException
    {
        // A blank separator stands for the platform's.
        char separator = fileSeparator == ' ' ? File.separatorChar : fileSeparator;
        StringBuffer dir = new StringBuffer(dirPath == null ? "" : dirPath);
        // An empty dirPath leaves a bare file name, taken from the working directory.
        if (dir.length() > 0 && dir.charAt(dir.length() - 1) != separator)
            dir.append(separator);
        String ext = extension == null ? "" : extension;
        // "pdf" and ".pdf" both become ".pdf".
        if (ext.length() > 0 && ext.charAt(0) != '.')
            ext = "." + ext;
        String baseName = suggestedName;
        // The extension is compared ignoring case and dropped, so "Report.PDF" with "pdf" does not
        // become "Report.PDF.pdf". suggestedName must not be null.
        if (ext.length() > 0 && baseName.toUpperCase().endsWith(ext.toUpperCase()))
            baseName = baseName.substring(0, baseName.length() - ext.length());
        String fullPath = dir + baseName + ext;
        // The number goes right after the name: "report.pdf", then "report1.pdf", "report2.pdf"
        // and on.
        for (int fileNumber = 1; new File(fullPath).exists(); fileNumber++)
            fullPath = dir + baseName + fileNumber + ext;
        return fullPath;
    }

    /** The name of a new object made from the file: the file name without its extension */
    public static String getDefaultObjectName(IDfFile file, IDfOperationNode node) throws DfException
    {
        String name = file == null ? null : file.getName();
        if (name == null && node != null)
            name = ((IOperationNode) node).getName();
        // Only a dot after the first character counts, so ".profile" stays whole and "a.b.c" gives
        // "a.b".
        if (name != null && name.lastIndexOf('.') > 0)
            name = name.substring(0, name.lastIndexOf('.'));
        return name;
    }

    /** The name of a new object made from the file the client names */
    public static String getDefaultObjectName(IDfClientFile file, IDfOperationNode node) throws DfException
    {
        String name = file == null ? null : new File(file.getFullPath()).getName();
        if (name == null && node != null)
            name = ((IOperationNode) node).getName();
        if (name != null && name.lastIndexOf('.') > 0)
            name = name.substring(0, name.lastIndexOf('.'));
        return name;
    }

    /** Clears the read only flag of the file */
    public static void makeFileWriteable(String filePath)
    {
        File file = new File(filePath);
        // Only an existing file that cannot be written is touched.
        if (file.exists() && !file.canWrite())
            file.setWritable(true);
    }

    /** Deletes the file, and its mac resource file when it has one */
    public static void deleteFileInternal(IDfFile file)
    {
        if (file == null)
            return;
        String resourcePath = file.getMacResourcePath();
        // The resource file is deleted before the data file.
        if (resourcePath != null && resourcePath.length() > 0)
            new File(resourcePath).delete();
        file.deleteFile();
    }

    /** True when the type is the cabinet type or a subtype of it */
    public static boolean isCabinet(String typeName, IDfSession session) throws DfException
    {
        if (typeName == null)
            return false;
        // The exact name answers without looking the type up.
        if (typeName.equals("dm_cabinet"))
            return true;
        return session.getType(typeName).isSubTypeOf("dm_cabinet");
    }

    /** Replaces every occurrence of oldString in contentStr by newString */
    public static String replace(String contentStr, String oldString, String newString)
    {
        // An empty oldString returns the text unchanged; replacing "" would put newString between
        // every character.
        if (contentStr == null || oldString == null || oldString.length() == 0)
            return contentStr;
        // A null newString deletes each occurrence.
        return contentStr.replace(oldString, newString == null ? "" : newString);
    }

    /**
     * A file name for the node's object that every file system takes: its name with the
     * characters outside printable ASCII replaced by '_', else its object id; with the extension.
     */
    public static String getI18NSafeFileName(String extension, IOperationNode node) throws DfException
    {
        String name = node.getName();
        StringBuffer safeName = new StringBuffer();
        if (name != null)
        {
            for (int i = 0; i < name.length(); i++)
            {
                char ch = name.charAt(i);
                // Only ' ' to '~' are kept, and then only characters valid in file names.
                safeName.append(ch >= ' ' && ch < 127 && DfFile.isValidCharForFileName(ch) ? ch : '_');
            }
        }
        // A name left blank gives way to the object id when the node has one.
        if (safeName.toString().trim().length() == 0 && node.getObjectId() != null)
            safeName = new StringBuffer(node.getObjectId().getId());
        // The extension is added unless the name already ends in "." plus it, compared with case.
        if (extension != null && extension.length() > 0 && !safeName.toString().endsWith("." + extension))
            safeName.append('.').append(extension);
        return safeName.toString();
    }

    /** The path of the resource fork file of a data file: "._name" beside it (AppleDouble) */
    public static String createPathForMacResFile(String dataFilePath)
    {
        File dataFile = new File(dataFilePath);
        // "/a/b/doc.txt" gives "/a/b/._doc.txt"; a path with no directory gives "._doc.txt".
        return new File(dataFile.getParentFile(), "._" + dataFile.getName()).getPath();
    }

    /** Writes the resource fork file of the data file with the Mac type and creator of the format */
    public static File generateMacResFile(IDfFormat format, File dataFile) throws DfException
    {
        File resFile = new File(createPathForMacResFile(dataFile.getPath()));
        try
        {
            DataOutputStream out = new DataOutputStream(new FileOutputStream(resFile));
            try
            {
                generateMacResStream(format.getMacType(), format.getMacCreator(), dataFile, out);
            }
            finally
            {
                // The stream is closed even when writing fails, and the failure is raised as a
                // DfException naming the file.
                out.close();
            }
        }
        catch (IOException e)
        {
            throw new DfException("Cannot write the resource file " + resFile, e);
        }
        return resFile;
    }

    /**
     * Writes an AppleDouble header holding the Finder information (type and creator, four
     * characters each) of a Mac file.
     */
    public static void generateMacResStream(String macType, String macCreator, File dataFile, DataOutputStream out)
            throws DfException
    {
        try
        {
            // AppleDouble magic number, then version 2.
            out.writeInt(0x00051607);
            out.writeInt(0x00020000);
            // 16 byte filler, so the header is 4 + 4 + 16 = 24 bytes, as DfMacFormatRecognizer
            // reads it.
            out.write(new byte[16]);
            // One entry follows.
            out.writeShort(1);
            // Entry id 9, the id DfMacFormatRecognizer looks for as FINDER_INFO_ENTRY.
            out.writeInt(9);
            // Offset 38: 26 bytes of header and entry count, then the one 12 byte entry
            // descriptor.
            out.writeInt(26 + 12);
            // Length 32: 4 bytes of type, 4 of creator and 24 zero bytes.
            out.writeInt(32);
            out.write(fourChars(macType));
            out.write(fourChars(macCreator));
            out.write(new byte[24]);
            out.flush();
        }
        catch (IOException e)
        {
            throw new DfException("Cannot write the resource fork", e);
        }
    }

    private static byte[] fourChars(String text)
    {
        // Short or null text is padded with spaces; longer text is cut to four characters, each
        // cast to its low byte.
        byte[] bytes = new byte[] {' ', ' ', ' ', ' '};
        if (text != null)
        {
            for (int i = 0; i < 4 && i < text.length(); i++)
                bytes[i] = (byte) text.charAt(i);
        }
        return bytes;
    }

    /** The default ACL a new copy takes in the repository of the session, as useACL names it */
    public static String getDefaultACL(IDfSession session) throws DfException
    {
        // Any code not listed here gives "USER".
        switch (session.getDefaultACL())
        {
            case 1:
                return "FOLDER";
            case 2:
                return "TYPE";
            case 4:
                return "NONE";
            default:
                return "USER";
        }
    }

    /** The ids of the relations of the given name whose parent is the node's object */
    public static IDfList getRelationIds(String relationshipName, IOperationNode node) throws DfException
    {
        // The node must have an object id; both values are quote escaped.
        String dql = "select r_object_id from dm_relation where relation_name = '"
                + DfUtil.escapeQuotedString(relationshipName) + "' and parent_id = '"
                + DfUtil.escapeQuotedString(node.getObjectId().getId()) + "'";
        return queryIds(dql, node.getSession());
    }

    /** The ids of the containments whose parent is the node's object */
    public static IDfList getContainmentIds(IOperationNode node) throws DfException
    {
        String dql = "select r_object_id from dmr_containment where parent_id = '"
                + DfUtil.escapeQuotedString(node.getObjectId().getId()) + "' order by order_no";
        return queryIds(dql, node.getSession());
    }

    private static IDfList queryIds(String dql, IDfSession session) throws DfException
    {
        IDfList ids = new DfList();
        IDfCollection collection = new DfQuery(dql).execute(session, IDfQuery.DF_READ_QUERY);
        try
        {
            while (collection.next())
                ids.appendId(collection.getId("r_object_id"));
        }
        finally
        {
            collection.close();
        }
        return ids;
    }

    /** The version labels, separated by commas */
    public static String getVersionLabels(IDfVersionLabels labels) throws DfException
    {
        StringBuffer text = new StringBuffer();
        // Null labels give an empty string; two labels give e.g. "1.0,CURRENT".
        for (int i = 0; labels != null && i < labels.getVersionLabelCount(); i++)
        {
            if (i > 0)
                text.append(',');
            text.append(labels.getVersionLabel(i));
        }
        return text.toString();
    }

    /** The repository locator of the object with the given id (specType: DfDRL.OBJECT_ID ...) */
    public static String getDRL(String docbaseName, String objectId, int specType)
    {
        return DfDRL.makeDRL(docbaseName, objectId, specType);
    }

    /** The helpers of the platform this client runs on */
    public static Object getPlatformUtils()
    {
        return new DfVDMPlatformUtils();
    }
}
