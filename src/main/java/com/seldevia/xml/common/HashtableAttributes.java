/*
 * Builds SAX attributes from a hashtable, one per entry, named by its key with no namespace URI.
 */
package com.seldevia.xml.common;

import com.seldevia.fc.common.DfConstants;

import java.util.Enumeration;
import java.util.Hashtable;

import org.xml.sax.helpers.AttributesImpl;

class HashtableAttributes extends AttributesImpl {
    HashtableAttributes(Hashtable h) {
        Enumeration keys = h.keys();

        while(keys.hasMoreElements())
        {
            // Each key and value must be a String, or these casts throw ClassCastException.
            String name = (String) keys.nextElement();
            String value = (String) h.get(name);
            addAttribute(DfConstants.EMPTY_STRING, name, name, "cdata", value);
        }
    }
}
