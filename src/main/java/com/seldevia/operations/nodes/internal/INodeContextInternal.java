package com.seldevia.operations.nodes.internal;

import com.seldevia.services.config.IContext;

/**
 * Internal interface to a context object. Used for the internal storage of various
 * state information that should not be visible from outside the library.	
 */
public interface INodeContextInternal extends IContext {

    /**
     * Getter and setter pairs for type, format and object id. The id is held as a String, not an
     * IDfId.
     */
    String getDocbaseType();
    String getFormat();
    void setDocbaseType(String docbaseType);
    void setFormat(String format);
    String getObjectId();
    void setObjectId(String id);
}
