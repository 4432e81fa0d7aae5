package com.seldevia.operations;

import com.seldevia.fc.common.IDfId;
import com.seldevia.operations.contentpackage.IDfContentPackageItem;
import java.util.Iterator;

/**
 * The package items an operation was given, by the id of their object, and the ids of the
 * objects the operation makes mapped to the ids they came from.
 */
public interface IDfContentPackageItemMapInternal
{
    /**
     * One object id may have several items.
     */
    void addItem(IDfId objectId, IDfContentPackageItem item);

    /**
     * The items of the object with the given id, or of the object it came from.
     */
    Iterator<IDfContentPackageItem> getItems(IDfId objectId);

    /**
     * Lets getItems find, through newId, the items of the object it came from.
     */
    void addToIdMapping(IDfId newId, IDfId originalId);
}
