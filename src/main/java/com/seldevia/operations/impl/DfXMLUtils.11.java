package com.seldevia.operations.impl;

import com.seldevia.operations.IDfXMLUtils;
import com.seldevia.operations.IDfXMLUtilsInternal;

public class DfXMLUtils implements IDfXMLUtilsInternal, IDfXMLUtils
{
    private static String NO_NAMESPACE_SCHEMA_LOCATION;
    private static String SCHEMA_LOCATION;
    private static String SCHEMA_LOCATION_ALT;
    private static String SCHEMA_EXTENSION;

    /**
     * Extracts the anchor part of a description, either from a "#" marker or
     * from a "DMS_ANCHOR" marker. Returns null when neither marker is found.
     */
    public static String getAnchorFromDescription(String anchorToken) {
        String anchorValue = null;
        if (anchorToken != null) {
            // A "#" at index 0 is not treated as a marker; only a later "DMS_ANCHOR" can still
            // give a result.
            if (anchorToken.indexOf("#") > 0) {
                // Drops the last two underscore-separated parts, then keeps the text from "#" on,
                // marker included. For example, "doc#sec_12_3" gives "#sec". The "#" must come
                // before the second-to-last underscore.
                int endIndex = anchorToken.lastIndexOf("_");
                anchorValue = anchorToken.substring(0, endIndex);
                endIndex = anchorValue.lastIndexOf("_");
                anchorValue = anchorValue.substring(0, endIndex);
                endIndex = anchorValue.indexOf("#");
                anchorValue = anchorValue.substring(endIndex);
            } else if (anchorToken.indexOf("DMS_ANCHOR") > 0) {
                int endIndex = anchorToken.lastIndexOf("_");
                anchorValue = anchorToken.substring(0, endIndex);
                endIndex = anchorValue.lastIndexOf("_");
                anchorValue = anchorValue.substring(0, endIndex);
                endIndex = anchorToken.indexOf("DMS_ANCHOR");
                // skips the marker and the separator that follows it
                anchorValue = anchorToken.substring(endIndex + 11);
            }
        }
        return anchorValue;
    }

}
