package com.seldevia.operations;

import com.seldevia.operations.contentpackage.IDfServerFile;

/**
 * Turns a file reference found in a document into the path of the file it names.
 */
public interface IDfFilePathResolver
{
    /**
     * Returns the path of target, as referenced from the file at basePath, or null.
     */
    String resolvePath(String basePath, String target);

    /**
     * Returns the file named by target, as referenced from the file at basePath, or null.
     */
    IDfServerFile resolvePathToFile(String basePath, String target);
}
