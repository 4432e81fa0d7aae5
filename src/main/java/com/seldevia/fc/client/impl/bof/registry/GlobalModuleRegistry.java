package com.seldevia.fc.client.impl.bof.registry;

import com.seldevia.fc.client.DfClient;
import com.seldevia.fc.client.IDfGlobalModuleRegistry;
import com.seldevia.fc.common.DfPreferences;

import java.io.File;

/**
 * The modules known to the client whatever the docbase: the intrinsic ones, and those of the
 * development registry file the preferences name (dfc.bof.development_registry.file).
 */
public class GlobalModuleRegistry implements IDfGlobalModuleRegistry
{
    /**
     * The registry last read and the file name it came from. Both are read and written only inside
     * the synchronized getDevelopmentRegistry.
     */
    private static DevelopmentRegistry s_developmentRegistry;
    private static String s_developmentRegistryFile;

    /**
     * The module of that kind and name in the development registry, or null when it lists none
     * or no file is named. The file is read again when the preference names another one.
     */
    public static IModuleMetadata lookupDevelopmentModule(ModuleType moduleType, String name)
    {
        DevelopmentRegistry registry = getDevelopmentRegistry();
        String className = (registry == null) ? null : registry.lookup(moduleType, name);
        if (className == null)
            return null;
        // A development module has no object id or docbase, reports the running client's version,
        // version stamp "1" and an empty minimum client version, and is never intrinsic,
        // dynamically provisioned or privileged.
        return new ModuleMetadata(null, name, null, DfClient.getDFCVersion(), "1", "", className, null, null,
                                  moduleType, false, false, false, null);
    }

    private static synchronized DevelopmentRegistry getDevelopmentRegistry()
    {
        String fileName = DfPreferences.getInstance().getDevelopmentRegistryFile();
        // An unset or empty preference disables the lookup. The registry already read is kept, and
        // it is reused without rereading if the same name is set again.
        if (fileName == null || fileName.length() == 0)
            return null;
        // Compared by file name only, so an edited file under the same name is not read again.
        if (!fileName.equals(s_developmentRegistryFile))
        {
            s_developmentRegistry = new DevelopmentRegistry(new File(fileName));
            s_developmentRegistryFile = fileName;
        }
        return s_developmentRegistry;
    }

    /**
     * The module of that kind (any kind for null) and name, or null.
     */
    public IModuleMetadata lookup(ModuleType moduleType, String name)
    {
        // Looks only in the intrinsic registry, passing no docbase. The development registry is
        // consulted only through lookupDevelopmentModule.
        return IntrinsicModuleRegistry.getInstance().lookup(moduleType, name, null);
    }
}
