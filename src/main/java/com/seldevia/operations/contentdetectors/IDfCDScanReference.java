package com.seldevia.operations.contentdetectors;

import com.seldevia.fc.common.IDfId;

/**
 * A reference a content detector found in a document: the file or object it names and the
 * relation it stands for.
 */
public interface IDfCDScanReference
{
    /** The id of the relation the reference stands for, when it already exists */
    IDfId getObjectId();

    /** The object the reference names, or null when it names a local file */
    IDfId getReferencedObjectId();

    IDfId getChronicleId();

    String getVersionLabel();

    /** The local file the reference names */
    String getFilePath();

    /** The relation type: containment, or a relation */
    String getReferenceType();

    String getReferenceName();

    /** A further attribute of the reference (r_object_type, copy_behavior ...), or null */
    String getValue(String name);
}
