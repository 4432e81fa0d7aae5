package com.seldevia.operations.nodes.internal;

import com.seldevia.services.config.IContext;

/**
 * Node context holding type, format and object id as plain strings that callers set and read.
 */
public interface INodeContextInternal extends IContext
{

	public abstract String getDocbaseType();

	public abstract String getFormat();

	public abstract void setDocbaseType(String docbase_type);

	public abstract void setFormat(String format);

	public abstract String getObjectId();

	public abstract void setObjectId(String id);

}
