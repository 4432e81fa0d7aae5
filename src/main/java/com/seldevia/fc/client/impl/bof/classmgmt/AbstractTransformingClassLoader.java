/*
 * Defines classes through Javassist whenever a subclass supplies a transformer for the requested
 * name, and otherwise falls back to the superclass's loading. The transformer's classes come from
 * a fresh class pool that reads bytes through this loader. Each resulting class is defined under a
 * code source derived from its class-file URL, after package definition and sealing checks against
 * that source's jar manifest. Manifests are cached per URL. Nested classes of classes this loader
 * already defined are found here directly rather than delegated, so they share the defining
 * loader.
 */
package com.seldevia.fc.client.impl.bof.classmgmt;

import com.seldevia.fc.common.DfLogger;
import com.seldevia.fc.common.DfRuntimeException;
import com.seldevia.fc.impl.security.action.GetPropertyAction;
import com.seldevia.fc.impl.util.UrlUtil;
import javassist.ClassPool;
import javassist.CtClass;
import javassist.LoaderClassPath;
import javassist.NotFoundException;

import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.AccessController;
import java.security.CodeSigner;
import java.security.CodeSource;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

public abstract class AbstractTransformingClassLoader extends DelayedDelegationClassLoader
{
    protected AbstractTransformingClassLoader(ClassLoader parent, String description)
    {
        super(parent, description);
        // Keyed by code-source URL; null manifests are stored too, so a jar without one is not
        // reopened.
        m_manifestCache = new HashMap<>();
    }

    protected abstract IClassTransformer getTransformer(String s);

    protected abstract void setTransformer(String s, IClassTransformer iclasstransformer);

    static {
        // Read once in a privileged block so lookup does not depend on the caller's permissions;
        // it is sent as a request property when opening non-file jar URLs.
        JAVA_VERSION = AccessController.doPrivileged(new GetPropertyAction("java.version"));
    }

    @Override
    protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
    {
        // Resolution is deferred to the end so both branches resolve only once, and only when
        // requested.
        Class clazz;
        if ((clazz = findLoadedClass(name)) == null)
        {
            // For "a.B$C", if "a.B" was defined by this loader, "a.B$C" is found here; otherwise
            // normal delegation applies.
            if (isInnerClassOfClassLoadedByThisLoader(name))
            {
                clazz = findClass(name);
                logLoading(clazz);
            } else
            {
                clazz = super.loadClass(name, false);
            }
        }
        if (resolve)
        {
            resolveClass(clazz);
        }
        return clazz;
    }

    private boolean isInnerClassOfClassLoadedByThisLoader(String name)
    {
        // Only the text before the first '$' is checked, so "a.B$C$D" tests "a.B"; names without
        // '$' never qualify.
        int pos = name.indexOf('$');
        if (pos < 0)
        {
            return false;
        }
        Class parent = findLoadedClass(name.substring(0, pos));
        if (parent != null)
        {
            return equals(parent.getClassLoader());
        }
        return false;
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException
    {
        Class clazz;
        // A null transformer means the name is not handled here and the superclass lookup is used.
        IClassTransformer transformer = getTransformer(name);
        if (transformer != null)
        {
            ClassPool cpool = getClassPool();
            List ctClasses = transformer.transform(cpool, name);
            // With the default hook returning false, every transformed list is defined here,
            // modified or not.
            if (isAnyClassModified(ctClasses) || !shouldDelegateUnmodifiedClasses(ctClasses))
            {
                // Defines the classes from last to first; the first class of the list is the one returned
                CtClass ctClass;
                clazz = null;
                // For a list [A, A$1], A$1 is defined first and A last, so clazz ends as A; an
                // empty list leaves clazz null.
                for (int idx = ctClasses.size(); --idx >= 0;)
                {
                    ctClass = (CtClass) ctClasses.get(idx);
                    clazz = define(ctClass);
                    // Registering the transformer under each defined name lets later lookups of
                    // those names find it.
                    setTransformer(ctClass.getName(), transformer);
                }
            } else
            {
                clazz = super.findClass(name);
            }
        } else
        {
            clazz = super.findClass(name);
        }
        return clazz;
    }

    private ClassPool getClassPool()
    {
        // A new pool per call keeps per-class edits apart; childFirstLookup searches this loader's
        // class path before the default parent pool.
        ClassPool cpool = new ClassPool(ClassPool.getDefault());
        cpool.insertClassPath(new LoaderClassPath(this));
        cpool.childFirstLookup = true;
        return cpool;
    }

    private boolean isAnyClassModified(List<CtClass> ctClasses)
    {
        for (Iterator itor = ctClasses.iterator(); itor.hasNext();)
        {
            CtClass ctClass = (CtClass) itor.next();
            if (ctClass.isModified())
            {
                return true;
            }
        }

        return false;
    }

    /**
     * Subclasses may return true to let unmodified transformed classes load through the superclass
     * instead.
     */
    protected boolean shouldDelegateUnmodifiedClasses(List<CtClass> list)
    {
        return false;
    }

    private Class<?> define(CtClass ctClass)
    {
        Class res = null;
        try
        {
            URL url = getCodeSourceURL(ctClass);
            // Package checks run before defineClass so a sealing violation stops the class from
            // being defined.
            handlePackaging(ctClass.getName(), url);
            CodeSource cs = null;
            if (url != null)
            {
                // No signers are attached; a null URL gives a null code source.
                cs = new CodeSource(url, (CodeSigner[]) null);
            }
            byte[] data = ctClass.toBytecode();
            res = defineClass(ctClass.getName(), data, 0, data.length, cs);
            DfLogger.debug(this, "Defined class {0}, source={1}, loader={2}", new Object[]{
                ctClass.getName(), url, this
            }, null);
        } catch (RuntimeException e)
        {
            // Runtime exceptions, including SecurityException from sealing checks, pass through
            // unwrapped; checked ones such as IOException are wrapped below.
            throw e;
        } catch (Exception e)
        {
            throw DfRuntimeException.newDefineClassFailedException(ctClass.getName(), getURL(ctClass), e);
        }
        return res;
    }

    private static URL getCodeSourceURL(CtClass ctClass)
    {
        URL res = null;
        URL url = getURL(ctClass);
        if (url != null)
        {
            // For "a.b.C" the path is "a/b/C.class", which is handed to UrlUtil.extractCodeSource
            // together with the class-file URL.
            String path = ctClass.getName().replace('.', '/').concat(".class");
            res = UrlUtil.extractCodeSource(url, path);
        }
        return res;
    }

    private void handlePackaging(String className, URL url) throws IOException
    {
        int pos = className.lastIndexOf('.');
        // Classes in the default package have no dot and skip package handling.
        if (pos != -1)
        {
            String packageName = className.substring(0, pos);
            Package pkg = getPackage(packageName);
            if (pkg != null)
            {
                if (pkg.isSealed())
                {
                    // A sealed package accepts new classes only from the URL it was sealed with.
                    if (!pkg.isSealed(url))
                    {
                        throw new SecurityException("sealing violation: package " + packageName + " is sealed");
                    }

                } else if (isSealingRequested(packageName, getManifest(url)))
                {
                    throw new SecurityException("sealing violation: can't seal package " + packageName + ": already loaded");
                }

            } else
            {
                Manifest manifest = getManifest(url);
                if (manifest != null)
                {
                    definePackage(packageName, manifest, url);
                } else
                {
                    // Without a manifest the package is defined with no spec, version or seal
                    // information.
                    definePackage(packageName, null, null, null, null, null, null, null);
                }
                DfLogger.debug(this, "Defined package {0}, source={1}, loader={2}", new Object[]{
                    packageName, url, this
                }, null);
            }
        }
    }

    private Manifest getManifest(URL url) throws IOException
    {
        // A null URL yields null and is not cached.
        if (url == null)
        {
            return null;
        }
        if (m_manifestCache.containsKey(url))
        {
            return m_manifestCache.get(url);
        }
        JarFile jarFile = getJarFile(url);
        Manifest manifest = (jarFile == null) ? null : jarFile.getManifest();
        m_manifestCache.put(url, manifest);
        return manifest;
    }

    private JarFile getJarFile(URL url) throws IOException
    {
        if ("file".equals(url.getProtocol()))
        {
            // A file URL ending in '/' is a directory, not a jar, so null is returned.
            if (!url.getPath().endsWith("/"))
            {
                return new JarFile(UrlUtil.decode(url.getPath()), false);
            }
        } else
        {
            try
            {
                // Non-file URLs are wrapped as "jar:<url>!/" to obtain the jar through
                // JarURLConnection.
                URL jarUrl = new URL("jar", "", -1, url + "!/", null);
                URLConnection urlconnection = jarUrl.openConnection();
                urlconnection.setRequestProperty("UA-Java-Version", AbstractTransformingClassLoader.JAVA_VERSION);
                return ((JarURLConnection) urlconnection).getJarFile();
            } catch (IOException e)
            {
                // Access failures are logged and treated as no jar, so the class is still defined
                // without manifest data.
                DfLogger.warn(this, "DFC_BOF_JAR_ACCESS_FAILURE", new Object[]{url}, e);
            }
        }
        return null;
    }

    private static URL getURL(CtClass ctClass)
    {
        try
        {
            // Javassist throws rather than returning null when the class has no resolvable
            // location.
            return ctClass.getURL();
        } catch (NotFoundException ex)
        {
            // the class has no known location
        }
        return null;
    }

    private static boolean isSealingRequested(String packageName, Manifest manifest)
    {
        boolean sealed = false;
        if (manifest != null)
        {
            String path = packageName.replace('.', '/').concat("/");
            String value = null;
            // Per-entry attributes for "a/b/" take precedence; main attributes are used only if
            // the entry has no Sealed value.
            Attributes attributes = manifest.getAttributes(path);
            if (attributes != null)
            {
                value = attributes.getValue(Attributes.Name.SEALED);
            }

            if (value == null)
            {
                attributes = manifest.getMainAttributes();
                if (attributes != null)
                {
                    value = attributes.getValue(Attributes.Name.SEALED);
                }
            }

            // An entry with "Sealed: false" and main "Sealed: true" gives false, since the entry
            // value is not null.
            sealed = "true".equalsIgnoreCase(value);
        }
        return sealed;
    }

    private Map<URL, Manifest> m_manifestCache;
    static final String JAVA_VERSION;

}
