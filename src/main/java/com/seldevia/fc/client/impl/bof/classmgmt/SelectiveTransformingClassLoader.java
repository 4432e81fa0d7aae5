/*
 * Keeps one transformer per class name in a map guarded by the loader's own lock, so only names
 * registered through setTransformer get one, and any other name looks up null.
 */
package com.seldevia.fc.client.impl.bof.classmgmt;

import java.util.HashMap;
import java.util.Map;

/**
 * A transforming class loader that transforms only the classes a transformer was registered for.
 */
public class SelectiveTransformingClassLoader extends AbstractTransformingClassLoader
{
    private final Map<String, IClassTransformer> m_transformers = new HashMap<String, IClassTransformer>();

    public SelectiveTransformingClassLoader(ClassLoader parent, String description)
    {
        super(parent, description);
    }

    protected synchronized IClassTransformer getTransformer(String className)
    {
        return m_transformers.get(className);
    }

    protected synchronized void setTransformer(String className, IClassTransformer transformer)
    {
        // A later registration for the same name replaces the earlier one.
        m_transformers.put(className, transformer);
    }
}
