package com.seldevia.fc.client.impl.bof.classmgmt;

import javassist.CtClass;
import javassist.ClassPool;

import java.util.List;

/**
 * Produces the classes a class loader defines for a class name: the class itself first, then any
 * classes made along with it. Classes left unmodified may be loaded the usual way instead.
 */
public interface IClassTransformer
{
    public abstract List<CtClass> transform(ClassPool pool, String className) throws ClassNotFoundException;
}
