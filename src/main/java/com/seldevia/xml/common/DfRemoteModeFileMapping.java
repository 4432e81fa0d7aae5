package com.seldevia.xml.common;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * In remote mode the files of a document are copies of the client's files: this maps each copy to
 * the client file it stands for, so links written against the client's paths can be followed.
 */
public class DfRemoteModeFileMapping implements java.io.Serializable
{
    private final Map<String, String> m_originalByPath = new HashMap<String, String>();
    private final Map<String, String> m_pathByOriginal = new HashMap<String, String>();

    /** The client path of a copied file, or null if the file is not a copy. */
    public String getOriginalFilePath(String filePath)
    {
        return filePath == null ? null : m_originalByPath.get(normalize(filePath));
    }

    /**
     * The copy of the file a link points to: target is resolved against the client path of the
     * file holding the link (parentFilePath), then mapped to its copy; defaultPath when the target
     * has no copy.
     */
    public String getTargetPath(String target, String parentFilePath, String defaultPath)
    {
        String parentOriginal = getOriginalFilePath(parentFilePath);
        // Relative links were written against the client's folders, so the base is the client
        // original of the holding file when known, and the file itself otherwise.
        File base = new File(parentOriginal != null ? parentOriginal : parentFilePath).getParentFile();
        File targetFile = new File(target);
        // When the holding file has no parent folder, the target is used as given.
        String original = targetFile.isAbsolute() || base == null ? targetFile.getPath() : new File(base, target).getPath();
        String path = m_pathByOriginal.get(normalize(original));
        return path != null ? path : defaultPath;
    }

    private static String normalize(String path)
    {
        // Both lookups go through this, giving absolute URI paths with "." and ".." removed and
        // forward slashes, so "a/./b.xml" and "a/b.xml" find the same entry.
        return new File(path).getAbsoluteFile().toURI().normalize().getPath();
    }
}
